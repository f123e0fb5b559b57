/*
 * Menu screen for visitor management. Each of three entries opens another screen through onClick,
 * which picks the target activity from the clicked view's id.
 */
package com.calnovia.manage.visitor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage.device.activity.OpenDoorRecordActivity;
import com.nnccom.manage.R;

/**
 * 访客管理
 */
public class VisitorChooseActivity extends BaseActivity {
    @Bind(R.id.invited_visitor_record)
    TextView invitedVisitorRecord;
    @Bind(R.id.visitor_record)
    TextView visitorRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_visitor_choose);
        ButterKnife.bind(this);

        setupToolBarObjects(R.drawable.icon_title_back_grey, "访客管理", null);
    }

    /**
     * Every click is first passed to the parent's onClick. An id outside the three cases returns
     * without starting anything, which also keeps intent assigned before it reaches startActivity.
     */
    @Override
    @OnClick({R.id.invited_visitor_record, R.id.visitor_record, R.id.visitor_open_record})
    public void onClick(View view) {
        super.onClick(view);
        Intent intent;
        switch (view.getId()) {
            case R.id.invited_visitor_record:
                intent = new Intent(this, VisitorCodeListActivity.class);
                break;
            case R.id.visitor_record:
                intent = new Intent(this, VisitorListActivity.class);
                break;
            case R.id.visitor_open_record:
                intent = new Intent(this, OpenDoorRecordActivity.class);
                // This is the only intent of the three that carries an extra: the string "6" under
                // "userType".
                intent.putExtra("userType", "6");
                break;
            default:
                return;
        }
        startActivity(intent);
    }
}

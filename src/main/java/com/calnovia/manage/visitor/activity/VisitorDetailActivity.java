/*
 * Shows one visitor invitation fetched from the server. onCreate reads the record id from the "id"
 * extra, and loadVisitor requests that record while a wait dialog is shown. On success the
 * returned entity is kept in visitor and written into the five text views. Tapping the name or
 * mobile view passes the stored record's values to MyTextView.showMaskedText.
 */
package com.calnovia.manage.visitor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.entity.bean.VisitorBean;
import com.calnovia.manage._comm.entity.result.VisitorResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.widget.MyTextView;
import com.nnccom.manage.R;

/**
 * 邀请码详情
 */
public class VisitorDetailActivity extends BaseActivity {
    @Bind(R.id.tv_name)
    MyTextView tvName;
    @Bind(R.id.tv_mobile)
    MyTextView tvMobile;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_owner)
    TextView tvOwner;

    private VisitorBean visitor;

    private String visitorId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_visitor_record_detail);
        ButterKnife.bind(this);

        setupToolBarObjects(R.drawable.icon_title_back_grey, "访客详情", null);

        visitorId = getIntent().getStringExtra("id");

        loadVisitor();
    }

    private void showVisitor(VisitorBean visitor) {
        tvName.setText(visitor.getName());
        tvMobile.setText(visitor.getMobile());
        // The date line joins visit time, three spaces, start time, " - " and end time. String
        // concatenation prints any null getter as "null".
        tvDate.setText(visitor.getVisitTime() + "   " + visitor.getStartTime() + " - " + visitor.getEndTime());
        tvAddress.setText(visitor.getAddress());
        tvOwner.setText(visitor.getUserName());
    }

    protected void loadVisitor() {
        showWaitDialog();
        ManageHttpApi.getVisitorDetail(visitorId, new HttpCallback.ResultCallback<VisitorResult>() {
            @Override
            public void onFinish() {
                // super.onFinish runs first, then the wait dialog opened at the start of
                // loadVisitor is closed.
                super.onFinish();
                dismissDialogs();
            }

            @Override
            public void onSuccess(BaseResponse<VisitorResult> response) {
                visitor = response.getResult().getEntity();
                showVisitor(visitor);
            }
        });
    }

    @OnClick({R.id.tv_mobile, R.id.tv_name})
    public void onViewClicked(View view) {
        MyTextView textView;

        switch (view.getId()) {
            case R.id.tv_name:
                // visitor stays null until onSuccess, so taps before the load completes, or after
                // it fails, do nothing.
                if (visitor == null) return;
                textView = tvName;
                // The fourth argument tells the call which field this is: "1" for the name here,
                // "2" for the mobile below. The record id and user type are passed with it.
                textView.showMaskedText(visitor.getName(), visitor.getId(), visitor.getUserType(), "1", false);
                break;
            case R.id.tv_mobile:
                if (visitor == null) return;
                textView = tvMobile;
                textView.showMaskedText(visitor.getMobile(), visitor.getId(), visitor.getUserType(), "2", false);
                break;
        }
    }
}

/*
 * Alarm-management menu that shows up to four category rows, each followed by a divider line. Once
 * the views are bound, initViews hides any row and its divider whose SettingUtils check returns
 * false. A tap on a visible row goes through onClick, which picks the target activity from the row
 * id. Row 1 also depends on the stored village type.
 */
package com.calnovia.manage.housewarning.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.SettingUtils;
import com.nnccom.manage.R;

/**
 * 告警管理
 */

public class WarnManageActivity extends BaseActivity {

    /**
     * layout1 to layout4 are the clickable rows, and line1 to line4 are the dividers that are
     * hidden together with the matching row.
     */
    @Bind(R.id.layout_warn_1)
    LinearLayout layout1;

    @Bind(R.id.layout_warn_2)
    LinearLayout layout2;

    @Bind(R.id.layout_warn_3)
    LinearLayout layout3;

    @Bind(R.id.layout_warn_4)
    LinearLayout layout4;

    @Bind(R.id.line1)
    View line1;
    @Bind(R.id.line2)
    View line2;

    @Bind(R.id.line3)
    View line3;

    @Bind(R.id.line4)
    View line4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warn_manage);
        // Binding must follow setContentView because the binder searches the inflated layout.
        // initViews runs after it because it reads the bound fields.
        ButterKnife.bind(this);

        setupToolBarObjects(R.drawable.icon_title_back_grey, "", null);

        initViews();
    }

    /**
     * 初始化控件
     */
    protected void initViews() {
        // The checks do not run in row order. longNoOpenHasFour controls row 4, houseErrHasFour
        // row 1, sensorWarnHasFour row 2 and cardWarnHasFour row 3. Each failed check hides both
        // the row and its divider.
        if (!SettingUtils.longNoOpenHasFour()) {
            layout4.setVisibility(View.GONE);
            line4.setVisibility(View.GONE);
        }
        if (!SettingUtils.houseErrHasFour()) {
            layout1.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
        }
        if (!SettingUtils.sensorWarnHasFour()) {
            layout2.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        }
        if (!SettingUtils.cardWarnHasFour()) {
            layout3.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);
        }
    }

    /**
     * The click wiring comes from the generated binder. This method first lets BaseActivity handle
     * the click and then opens a screen for whichever row was tapped.
     */
    @OnClick({R.id.layout_warn_1, R.id.layout_warn_2, R.id.layout_warn_3, R.id.layout_warn_4})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        Intent i;
        switch (view.getId()) {
            case R.id.layout_warn_1:
                // Calling equals on the literal keeps a null village type from throwing. Type "4"
                // opens IDNFHouseWarnActivity, and any other value opens
                // HouseWarningManageActivity.
                if ("4".equals(AppPreferences.getVillageType())) {
                    i = new Intent(this, IDNFHouseWarnActivity.class);
                } else {
                    i = new Intent(this, HouseWarningManageActivity.class);
                }
                break;
            case R.id.layout_warn_2:
                i = new Intent(this, DoorWarnActivity.class);
                break;
            case R.id.layout_warn_3:
                i = new Intent(this, CardWarnManageActivity.class);
                break;
            case R.id.layout_warn_4:
                i = new Intent(this, LongNoOpenActivity.class);
                break;
            // Returning here for unknown ids means i is always assigned before startActivity, and
            // other views never launch anything.
            default:
                return;
        }
        startActivity(i);
    }
}

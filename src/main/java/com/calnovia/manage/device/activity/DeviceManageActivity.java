/*
 * Shows the device management menu and opens the record screen for the row tapped. onCreate sets
 * the layout, binds the row clicks and calls initViews, which hides the open-door and card rows
 * when SettingUtils reports they do not apply. onClick maps the tapped row's id to an Intent. For
 * open-door records the user type decides between picking a village first and going straight to
 * the record list.
 */
package com.calnovia.manage.device.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.activity.SwitchVillageActivity;
import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.SettingUtils;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage.card.activity.CardRecordActivity;
import com.calnovia.manage.temperature.activity.BuildingListActivity;
import com.nnccom.manage.R;

public class DeviceManageActivity extends BaseActivity{

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_manage);
        ButterKnife.bind(this);

        setupToolBarObjects(R.drawable.icon_title_back_grey, "", null);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initMonitor() {
    }

    protected void initViews() {
        // 模拟器上跳过监控初始化
        if (AppConfig.leakCanaryEnabled && !StringUtils.isEmpty(AppConfig.lastError) && AppConfig.lastError.endsWith("0000000000")) {
            Log.d("initMonitorSdk", "模拟器，无法加载");
        } else
            initMonitor();

        // A hidden row keeps the listener the binder gave it, but a view that is GONE takes no
        // taps, so its screen can't be reached from this menu.
        if (!SettingUtils.deviceOpenDoorLogHasFour()) {
            findViewById(R.id.layout_open_door_record).setVisibility(View.GONE);
        }

        if (!SettingUtils.deviceCardRecordHasFour()) {
            findViewById(R.id.layout_card_record).setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.layout_open_door_record, R.id.layout_card_record, R.id.layout_temperature_record})
    @Override
    public void onClick(View view) {
        super.onClick(view);

        Intent intent = null;

        switch (view.getId()) {
            case R.id.layout_card_record: //打卡记录
                intent = new Intent(this, CardRecordActivity.class);
                break;

            case R.id.layout_open_door_record: //开门记录

                // User types "2", "3" and "4" first pass through SwitchVillageActivity with the
                // police code under "code"; any other type opens OpenDoorRecordActivity directly.
                if (AppPreferences.getUserType().equals("2") || AppPreferences.getUserType().equals("3") || AppPreferences.getUserType().equals("4")) {
                    intent = new Intent(this, SwitchVillageActivity.class);
                    intent.putExtra("code", AppPreferences.getPoliceCode());
                } else {
                    intent = new Intent(this, OpenDoorRecordActivity.class);//普通用户
                }
                break;

            case R.id.layout_temperature_record: //体温记录
                intent = new Intent(this, BuildingListActivity.class);
                break;
        }

        // intent stays null only when the id matches none of the three cases, so any other view
        // that reaches this handler starts nothing here.
        if (null != intent) startActivity(intent);
    }
}

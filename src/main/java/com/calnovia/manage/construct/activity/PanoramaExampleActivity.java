/*
 * Shows a static panorama example screen. onCreate loads the layout and sets a toolbar with a
 * return icon and a title, and onDestroy unregisters the activity from the default EventBus.
 */
package com.calnovia.manage.construct.activity;

import android.os.Bundle;

import com.calnovia.manage._comm.base.BaseActivity;
import com.nnccom.manage.R;

import org.greenrobot.eventbus.EventBus;

public class PanoramaExampleActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_panorama_example);
        initTitleBar();
    }

    protected void initTitleBar() {
        setupToolBarObjects(Integer.valueOf(R.drawable.icon_return), "全景图示例", "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

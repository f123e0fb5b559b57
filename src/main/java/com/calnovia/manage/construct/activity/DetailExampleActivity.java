/*
 * A static screen that shows the detail-image example layout under a back-arrow toolbar.
 */
package com.calnovia.manage.construct.activity;

import android.os.Bundle;

import com.calnovia.manage._comm.base.BaseActivity;
import com.nnccom.manage.R;

import org.greenrobot.eventbus.EventBus;

public class DetailExampleActivity extends BaseActivity {
    /**
     * Sets the back icon and the title text, with an empty right-hand label.
     */
    protected void setupTitleBar() {
        setupToolBarObjects(R.drawable.icon_return, "细节图示例", "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_example);
        setupTitleBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

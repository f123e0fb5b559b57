/*
 * Shows the waiting-for-approval screen. onCreate sets the layout, binds views, sets the toolbar
 * with the back icon, the title "等待审核" and a null third argument, then calls initData, which is
 * empty.
 */
package com.calnovia.manage._comm.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseActivity;
import com.nnccom.manage.R;

public class RegisterResultActivity extends BaseActivity {

    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_wait_auth);
        ButterKnife.bind(this);
        setupToolBarObjects(R.drawable.icon_title_back_grey, "等待审核", null);
        initData();
    }
}

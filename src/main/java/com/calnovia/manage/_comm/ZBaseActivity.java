/*
 * Base activity that inflates the shared base layout, binds its views, sets a back-icon toolbar
 * titled with the app name, and then calls the initData hook.
 */
package com.calnovia.manage._comm;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseActivity;
import com.nnccom.manage.R;

public class ZBaseActivity extends BaseActivity {

    /**
     * Empty hook for subclasses; it runs last in onCreate, after the views are bound and the
     * toolbar is set.
     */
    protected void initData() {};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_base);
        ButterKnife.bind(this);

        int titleRes = com.nnccom.manage.R.string.app_name;
        setupToolBarObjects(R.drawable.btn_back, getString(titleRes), null);

        initData();
    }
}

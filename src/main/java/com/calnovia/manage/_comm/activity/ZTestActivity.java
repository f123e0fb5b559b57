/*
 * Shows the activity_test layout with one bound button and a toolbar titled with the app name, and
 * initView is empty, so the button gets no behaviour here.
 */
package com.calnovia.manage._comm.activity;

import android.os.Bundle;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseActivity;
import com.nnccom.manage.R;

public class ZTestActivity extends BaseActivity {

    @Bind(R.id.btn)
    Button btn;

    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        ButterKnife.bind(this);
        setupToolBarObjects(R.drawable.btn_back, getString(com.nnccom.manage.R.string.app_name), null);

        initView();
    }
}

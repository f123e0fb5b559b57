/*
 * Opens the property-management entry screen with a back-arrow toolbar and three options: fees,
 * repair requests and complaints. Each option starts its own activity. The activity is the click
 * listener for all three.
 */
package com.calnovia.manage.property.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.calnovia.manage._comm.base.BaseActivity;
import com.nnccom.manage.R;

/**
 * 物业管理 - 入口：物业缴费、物业报修、投诉表扬
 */

public class PropertyManageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_manage);
        setupToolBar(R.drawable.icon_title_back_grey, null, "物业管理", null, null);
        // Passing this works because onClick below overrides the base activity's click handler.
        findViewById(R.id.tv_property_fee).setOnClickListener(this);
        findViewById(R.id.tv_property_repair).setOnClickListener(this);
        findViewById(R.id.tv_property_complaint).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base handler finishes the screen for the toolbar's back area.
        super.onClick(v);
        // Any other id, such as the toolbar's, is left to the super call above and starts nothing
        // here.
        switch (v.getId()) {
            case R.id.tv_property_fee:
                startActivity(new Intent(this, PropertyFeeActivity.class));
                break;
            case R.id.tv_property_repair:
                startActivity(new Intent(this, PropertyRepairActivity.class));
                break;
            case R.id.tv_property_complaint:
                startActivity(new Intent(this, PropertyComplaintActivity.class));
                break;
        }
    }
}

/*
 * Lets the user pick one of four types for a building user chosen on the previous screen and
 * confirm the choice in a dialog. onCreate copies the building and user details from the intent
 * extras set by ChooseBuildingUserActivity, then initListeners gives each option a click handler.
 * Every handler fills the same dialog with those details plus its own type code and shows it.
 */
package com.calnovia.manage.housewarning.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.app.App;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.listener.OnSingleClickListener;
import com.calnovia.manage._comm.widget.AddDpConfirmDialog;
import com.nnccom.manage.R;

/**
 * 选择类型界面
 */

public class ChooseDpTypeActivity extends BaseActivity {

    @Bind(R.id.tv_type_a)
    TextView tvTypeA;
    @Bind(R.id.tv_type_b)
    TextView tvTypeB;
    @Bind(R.id.tv_type_c)
    TextView tvTypeC;
    @Bind(R.id.tv_type_d)
    TextView tvTypeD;

    private String buildingName;
    private String name;
    private String mobile;
    private String identity;
    private String userType;
    private String userId;

    /**
     * Created on the first tap of any option and reused after that, so all four options share one
     * dialog whose contents are overwritten on each tap.
     */
    private AddDpConfirmDialog confirmDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_dp_type);
        ButterKnife.bind(this);

        App.getInstance().addActivity(this);

        // getStringExtra gives null for any key the caller did not set; these values go to the
        // dialog unchanged.
        buildingName = getIntent().getStringExtra("buildingName");
        name = getIntent().getStringExtra("name");
        mobile = getIntent().getStringExtra("mobile");
        identity = getIntent().getStringExtra("identity");
        userType = getIntent().getStringExtra("userType");
        userId = getIntent().getStringExtra("userId");

        initListeners();
    }

    protected void initListeners() {
        setupToolBarObjects(R.drawable.icon_return, "", "");
        tvTypeA.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (confirmDialog == null) confirmDialog = new AddDpConfirmDialog(ChooseDpTypeActivity.this);
                // Option A sends type code "1"; B, C and D below send "2", "3" and "4", and this
                // third argument is the only one that differs.
                confirmDialog.setDeploymentInfo(buildingName, name, "1", mobile, identity, userType, userId);
                confirmDialog.show();
            }
        });
        tvTypeB.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (confirmDialog == null) confirmDialog = new AddDpConfirmDialog(ChooseDpTypeActivity.this);
                confirmDialog.setDeploymentInfo(buildingName, name, "2", mobile, identity, userType, userId);
                confirmDialog.show();
            }
        });
        tvTypeC.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (confirmDialog == null) confirmDialog = new AddDpConfirmDialog(ChooseDpTypeActivity.this);
                confirmDialog.setDeploymentInfo(buildingName, name, "3", mobile, identity, userType, userId);
                confirmDialog.show();
            }
        });
        tvTypeD.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (confirmDialog == null) confirmDialog = new AddDpConfirmDialog(ChooseDpTypeActivity.this);
                confirmDialog.setDeploymentInfo(buildingName, name, "4", mobile, identity, userType, userId);
                confirmDialog.show();
            }
        });
    }
}

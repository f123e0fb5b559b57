/*
 * Identity step of registration. It takes a RegisterRequest from the "commBean" extra, fills in
 * any name and ID it already has, and on commit writes the trimmed inputs back, validates them and
 * submits through ManageHttpApi.registerUser. On success it opens RegisterResultActivity and asks
 * App to finish its tracked activities; on error it re-enables the commit button. onCreate
 * registers the activity with App before any of this happens.
 */
package com.calnovia.manage._comm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.app.App;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.entity.request.RegisterRequest;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.nnccom.manage.R;

public class AddIdentityInfoActivity extends BaseActivity {


    /**
     * Shared by initData and the click handler and changed in place; the "commBean" extra has to
     * be present because initData uses it without a null check.
     */
    private RegisterRequest registerRequest;
    @Bind(R.id.et_identity)
    EditText etIdentity;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.btn_commit)
    Button btnCommit;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().addActivity(this);
        setContentView(R.layout.activity_add_identity_info);

        ButterKnife.bind(this);
        // Read after binding and before initData, which uses both the views and this request.
        registerRequest = (RegisterRequest) getIntent().getSerializableExtra("commBean");
        initData();
    }


    /**
     * 初始化数据
     */
    protected void initData() {
        setupToolBarObjects(R.drawable.icon_title_back_grey, "", "");//设置标题栏

        if (!StringUtils.isEmpty(registerRequest.getName())) {
            etName.setText(registerRequest.getName());
        }

        if (!StringUtils.isEmpty(registerRequest.getIdentity())) {
            etIdentity.setText(registerRequest.getIdentity());
        }
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // The trimmed inputs go into the request before validation, so the request holds
                // them even when a check fails.
                registerRequest.setName(etName.getText().toString().trim());
                registerRequest.setIdentity(etIdentity.getText().toString().trim());

                // The checks run in order and only the first failure is shown: an empty name
                // reports 请输入真实姓名 without checking the ID number.
                String errorMsg = null;
                if (StringUtils.isEmpty(registerRequest.getName())) {
                    errorMsg = "请输入真实姓名";
                } else if (!StringUtils.isValidName(registerRequest.getName())) {
                    errorMsg = "请输入正确的姓名";
                } else if (StringUtils.isEmpty(registerRequest.getIdentity())) {
                    errorMsg = "请输入身份证号";
                } else if (!StringUtils.isIdCard(registerRequest.getIdentity())) {
                    errorMsg = "请输入正确的身份证号";
                }

                if (errorMsg != null) {
                    ToastUtils.showErrorToast(errorMsg);
                    return;
                }

                // Disabled to block a second submission while the request is running; only onError
                // turns it back on, because on success the screen moves on.
                btnCommit.setEnabled(false);
                showLoading("正在提交注册信息");
                ManageHttpApi.registerUser(registerRequest, new HttpCallback<CommResult>() {

                    @Override
                    public void onFinish() {
                        // Closes the loading dialog that was opened just before the request.
                        dismissDialogs();
                    }

                    @Override
                    public void onSuccess(BaseResponse<CommResult> out) {
                        // Starts the result screen before finishing the registration activities,
                        // so the result screen takes their place.
                        Intent intent = new Intent(AddIdentityInfoActivity.this, RegisterResultActivity.class);
                        startActivity(intent);
                        App.getInstance().finishActivities();
                    }

                    @Override
                    public void onError(Throwable t, String errorMessage) {
                        // The error path only restores the button; no message is shown here.
                        btnCommit.setEnabled(true);
                    }
                });
                break;
        }
    }
}

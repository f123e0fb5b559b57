/*
 * Resets a forgotten password by phone and SMS code. onCreate sets the layout, binds views, sets
 * the toolbar and enables touch interception through initData. onClick serves both the get-code
 * label and submit. The label validates the phone, requests a code and starts a 60-second
 * countdown on itself. Submit validates all four inputs in order and sends them to forgetPassword;
 * on success it saves the phone as the user name and closes. A loading dialog covers the request
 * until onFinish dismisses it.
 */
package com.calnovia.manage._comm.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.nnccom.manage.R;

public class ResetPwdActivity extends BaseActivity {
    @Bind(R.id.edit_phone)
    EditText editPhone;
    @Bind(R.id.edit_code)
    EditText editCode;
    @Bind(R.id.tv_get_code)
    TextView tvGetCode;
    @Bind(R.id.edit_pwd)
    EditText editPwd;
    @Bind(R.id.edit_pwd_confirm)
    EditText editPwdConfirm;

    /**
     * Seconds left on the get-code countdown; only startCountdown and the ticks it posts on the
     * main thread change it.
     */
    private long countdownSeconds;

    /**
     * Each call posts a new anonymous Runnable. The label is disabled while counting, so a later
     * call comes only after the previous chain has ended. Trace: the label shows "60秒", then 59
     * down to 1, and the sixtieth tick resets it to "获取验证码".
     */
    private void startCountdown() {
        countdownSeconds = 60;
        tvGetCode.setEnabled(false);
        tvGetCode.setText(countdownSeconds + "秒");
        tvGetCode.postDelayed(new Runnable() {
            @Override
            public void run() {
                countdownSeconds--;
                if (countdownSeconds > 0) {
                    tvGetCode.setText(countdownSeconds + "秒");
                    tvGetCode.postDelayed(this, 1000);
                    tvGetCode.setFocusable(false);
                } else {
                    tvGetCode.setEnabled(true);
                    tvGetCode.setText("获取验证码");
                    tvGetCode.removeCallbacks(this);
                }
            }
        }, 1000);
    }

    protected void initData() {
        setTouchInterceptEnabled(true);
    }

    @Override
    @OnClick({R.id.btn_submit, R.id.tv_get_code})
    public void onClick(View view) {
        // Lets BaseActivity see every click first, then dispatches on the view id.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_submit:
                // phone is final because the success callback reads it. Unlike the get-code
                // branch, these values are not trimmed, so surrounding spaces reach both
                // validation and the request.
                final String phone = editPhone.getText().toString();
                String verifyCode = editCode.getText().toString();
                String password = editPwd.getText().toString();
                String passwordComfirm = editPwdConfirm.getText().toString();
                // The checks stop at the first failure with one toast each: phone format, code,
                // password, confirmation, match, then format. Since the match is checked before
                // the format, both isValidPassword calls see the same string.
                if (!StringUtils.isPhoneNumber(phone)) {
                    ToastUtils.showErrorToast("请输入正确的手机号码");
                } else if (StringUtils.isEmpty(verifyCode)) {
                    ToastUtils.showErrorToast("请输入手机验证码");
                } else if (StringUtils.isEmpty(password)) {
                    ToastUtils.showErrorToast("请输入密码");
                } else if (StringUtils.isEmpty(passwordComfirm)) {
                    ToastUtils.showErrorToast("请确认密码");
                } else if (!password.equals(passwordComfirm)) {
                    ToastUtils.showErrorToast("密码与确认密码不一致");
                } else if (!StringUtils.isValidPassword(password) || !StringUtils.isValidPassword(passwordComfirm)) {
                    ToastUtils.showErrorToast("密码只能是6-12位字母加数字");
                } else {
                    showLoading("正在提交密码信息");
                    ManageHttpApi.forgetPassword(phone, password, verifyCode, new HttpCallback.ResultCallback<CommResult>() {
                        @Override
                        public void onSuccess(BaseResponse<CommResult> response) {
                            AppPreferences.setUserName(phone);
                            ToastUtils.showErrorToast("重置密码成功，请使用新密码登录");
                            finish();
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            dismissDialogs();
                        }
                    });
                }
                break;
            case R.id.tv_get_code:
                String mobile = editPhone.getText().toString().trim();
                if (!StringUtils.isPhoneNumber(mobile)) {
                    ToastUtils.showErrorToast("请输入正确的手机号码");
                } else {
                    // Reads and trims the field again, giving the same value as mobile. The
                    // response is ignored, and the countdown starts as soon as the request is
                    // issued.
                    ManageHttpApi.getVerifyCode(editPhone.getText().toString().trim(), "6", new HttpCallback.ResultCallback<CommResult>() {
                        @Override
                        public void onSuccess(BaseResponse<CommResult> response) {

                        }
                    });
                    startCountdown();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_reset_pwd);
        ButterKnife.bind(this);
        setupToolBarObjects(R.drawable.icon_title_back_grey, "", null);
        initData();
    }
}

/*
 * Lets a signed-in user change their password. onClick checks the three inputs in a fixed order,
 * hashes and Base64-encodes the old and new passwords, and sends them through ManageHttpApi. On
 * success it forces a logout, starts the login screen and finishes every activity held by
 * ActivityStack, so the user must sign in again with the new password. An isWeakPwd intent extra
 * hides the back arrow and makes Back finish the whole stack instead of returning to the previous
 * screen.
 */
package com.calnovia.manage._comm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.ActivityStack;
import com.calnovia.manage._comm.utils.PasswordHasher;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.utils.UserSession;
import com.nnccom.manage.R;

public class ChangePwdActivity extends BaseActivity {

    @Bind(R.id.edit_pwd)
    EditText editPwd;
    @Bind(R.id.edit_pwd_new)
    EditText editPwdNew;
    @Bind(R.id.edit_confirm)
    EditText editConfirm;
    /**
     * Set once in onCreate from the isWeakPwd extra, false when the extra is absent, and read by
     * applyWeakPwdMode and onBackPressed.
     */
    private boolean weakPwd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_change_pwd);
        ButterKnife.bind(this);
        setupToolBarObjects(R.drawable.icon_title_back_grey, "", null);

        weakPwd = getIntent().getBooleanExtra("isWeakPwd", false);
        applyWeakPwdMode();
    }

    @OnClick(R.id.btn_confirm)
    public void onClick() {
        String oPwd = editPwd.getText().toString();
        String nPwd = editPwdNew.getText().toString();
        String cPwd = editConfirm.getText().toString();
        // 校验
        if (StringUtils.isEmpty(oPwd)) {
            ToastUtils.showErrorToast("请输入原密码");
            return;
        }

        if (StringUtils.isEmpty(nPwd)) {
            ToastUtils.showErrorToast("请输入新密码");
            return;
        }

        if (StringUtils.isEmpty(cPwd)) {
            ToastUtils.showErrorToast("请确认新密码");
            return;
        }

        if (!nPwd.equals(cPwd)) {
            ToastUtils.showErrorToast("新密码与确认密码不一致");
            return;
        }
        // nPwd already equals cPwd here, so both calls give the same answer; the format check runs
        // only after the two entries match.
        if (!StringUtils.isValidPassword(nPwd)
                || !StringUtils.isValidPassword(cPwd)) {
            ToastUtils.showErrorToast("新密码只能是6-12位字母加数字");
            return;
        }

        // The loading dialog opened here is closed in the callback's onFinish.
        showLoading("正在修改密码");
        // 开始修改密码事务
        ManageHttpApi.updateHousePassword(StringUtils.base64Encode((PasswordHasher.hash(oPwd))),
                StringUtils.base64Encode(PasswordHasher.hash(nPwd)),
                new HttpCallback.ResultCallback<CommResult>() {

                    // Runs the base onFinish first, then closes the dialog shown before the
                    // request.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissDialogs();
                    }

                    @Override
                    public void onSuccess(BaseResponse<CommResult> response) {
                        ToastUtils.showErrorToast("修改密码成功，请重新登录");
                        // The session is cleared before the login screen starts; finishAll then
                        // closes the activities ActivityStack holds.
                        UserSession.getInstance().forceLogout();
                        startActivity(new Intent(ChangePwdActivity.this, LoginActivity.class));
                        ActivityStack.getInstance().finishAll();
                    }
                });
    }

    /**
     * INVISIBLE hides the toolbar's left layout but keeps its space in the layout.
     */
    protected void applyWeakPwdMode() {
        if (weakPwd) {
            leftLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // In weak-password mode Back finishes every activity in ActivityStack rather than popping
        // just this screen.
        if (weakPwd) {
            ActivityStack.getInstance().finishAll();
        } else {
            super.onBackPressed();
        }
    }
}

/*
 * Username and password login screen that also links to password reset and registration. onCreate
 * binds the views, and initData clears the stored session, records the version code and checks for
 * updates; onResume refills the username from preferences. The login button reads both fields,
 * rejects blanks with a toast, shows a loading dialog and calls UserSession.login. On success it
 * routes by the login result and closes itself, and two further handlers open the terms and
 * privacy pages in WebViewActivity.
 */
package com.calnovia.manage._comm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.utils.UserSession;
import com.calnovia.manage._comm.entity.result.LoginResult;
import com.calnovia.manage.housewarning.activity.PoliceHomeActivity;
import com.nnccom.manage.R;

public class LoginActivity extends BaseActivity {

    @Bind(R.id.et_user)
    EditText etUser;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.btn_login)
    TextView btnLogin;
    @Bind(R.id.tv_reset_pwd)
    TextView tvResetPwd;
    @Bind(R.id.tv_register)
    TextView tvRegister;
    private String username;
    private String password;

    /**
     * Both values are trimmed before the emptiness checks, so input of only spaces counts as empty
     * and is rejected before any request is made.
     */
    private void doLogin() {
        username = etUser.getText().toString().trim();
        password = etPassword.getText().toString().trim();
        if (StringUtils.isEmpty(username)) {
            ToastUtils.showErrorToast("请输入用户名");
            return;
        }
        if (StringUtils.isEmpty(password)) {
            ToastUtils.showErrorToast("请输入密码");
            return;
        }
        showLoading(getString(R.string.warn_login));
        UserSession.getInstance().login(username, password, new HttpCallback<LoginResult>() {
            @Override
            public void onFinish() {
                // Closes the loading dialog that was shown just before the request.
                dismissDialogs();
            }

            @Override
            public void onSuccess(BaseResponse<LoginResult> response) {
                Intent intent;
                LoginResult loginBean = response.getResult();
                //判断是否为弱密码
                if (loginBean.isWeekPassword()) {
                    ToastUtils.showToast("密码设置过于简单，请重新设置");
                    intent = new Intent(LoginActivity.this, ChangePwdActivity.class);
                    intent.putExtra("isWeakPwd", true);
                    startActivity(intent);
                } else {
                    // User type "g" or "h" leads to PoliceHomeActivity; any other type, including
                    // a missing or empty one, leads to MainHomeActivity. The login result travels
                    // along as the extra "CommBean".
                    if (!TextUtils.isEmpty(loginBean.getUserType())) {
                        if (loginBean.getUserType().equals("g") || loginBean.getUserType().equals("h")) {
                            intent = new Intent(LoginActivity.this, PoliceHomeActivity.class);
                        } else {
                            intent = new Intent(LoginActivity.this, MainHomeActivity.class);
                        }
                    } else {
                        intent = new Intent(LoginActivity.this, MainHomeActivity.class);
                    }
                    intent.putExtra("CommBean", loginBean);
                    startActivity(intent);
                }
                // Finishes in every success branch, so this screen is no longer on the back stack
                // behind the next one.
                finish();
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
            }
        });
    }

    /**
     * Runs once from onCreate; it clears whatever session UserSession holds, so opening the login
     * screen drops the previous login.
     */
    protected void initData() {
        setupToolBarObjects(R.drawable.icon_title_back_grey, "", "");
        setTouchInterceptEnabled(true);
        checkUpdate();
        UserSession.getInstance().clearSession();
        AppPreferences.setVersionCode(AppConfig.versionCode);
    }

    public void lowClick(View v) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("urlData", context.getResources().getString(R.string.h5_app_user_service));
        intent.putExtra("title", "使用条款");
        startActivity(intent);
    }

    @Override
    @OnClick({R.id.btn_login, R.id.tv_reset_pwd, R.id.tv_register})
    public void onClick(View v) {
        // The base class handles the click first, then the view id picks the action.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_login:
                doLogin();
                break;
            case R.id.tv_reset_pwd:
                Intent intent = new Intent(this, ResetPwdActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_register:
                intent = new Intent(this, AddPhoneActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the username field is refilled from preferences each time the
        // screen returns, overwriting anything typed.
        etUser.setText(AppPreferences.getUserName());
    }

    public void privacyClick(View v) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("urlData", context.getResources().getString(R.string.h5_app_user_privacy));
        intent.putExtra("title", "隐私政策");
        startActivity(intent);
    }
}

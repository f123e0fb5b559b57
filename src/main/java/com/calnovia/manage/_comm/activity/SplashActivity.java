/*
 * Decides the first screen after launch. On first launch an agreement dialog must be accepted
 * before services start; otherwise they start right away. loadConfig fires a startClient request
 * that stores the client id and user-type mapping when it returns, and, without waiting for it,
 * picks the next screen from the stored token and user name. navigateNext sends user types "g" and
 * "h" to PoliceHomeActivity, other types to MainHomeActivity, and a logged-out user to
 * LoginAndRegisterActivity unless offline with a valid stored login.
 */
package com.calnovia.manage._comm.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.calnovia.manage._comm.app.App;
import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.listener.OnDialogButtonListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.UserSession;
import com.calnovia.manage._comm.utils.common.NetworkUtils;
import com.calnovia.manage._comm.widget.AgreeInfoDialog;
import com.calnovia.manage.housewarning.activity.PoliceHomeActivity;
import com.nnccom.manage.R;

/**
 * 启动界面.
 */
public class SplashActivity extends BaseActivity {
    /**
     * Carries the accept step from the agreement dialog back into the activity: message 1 starts
     * services and loads the config, message 0 is ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler splashHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    break;

                case 1:
                    App.getInstance().initServices();
                    loadConfig();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        RelativeLayout rootLayout = findViewById(R.id.splash_root);

        //被带到前台时直接关闭
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        // The agreement dialog's accept path reaches the same initServices and loadConfig pair
        // through splashHandler, so both paths start services before the config request.
        if (AppPreferences.isFirstEnterApp()) {
            showAgreeDialog();
        } else {
            App.getInstance().initServices();
            loadConfig();
        }
    }

    /**
     * hasLogin is true when a token and user name are stored. Without a login, the app still opens
     * a home screen when the network is unavailable and the stored login is valid, using the same
     * user-type routing.
     */
    private void navigateNext(boolean hasLogin) {
        Intent intent;
        //如果已经登录
        if (hasLogin) {
            if (!TextUtils.isEmpty(AppPreferences.getUserType())) {
                if ((AppPreferences.getUserType().equals("g")) || (AppPreferences.getUserType().equals("h"))) {
                    intent = new Intent(SplashActivity.this, PoliceHomeActivity.class);
                } else {
                    intent = new Intent(SplashActivity.this, MainHomeActivity.class);
                }
            } else {
                intent = new Intent(SplashActivity.this, MainHomeActivity.class);
            }
        } else {  //未登录
            if (!NetworkUtils.isNetworkAvailable(SplashActivity.this) && AppPreferences.isLoginValid()) { //无网络显示上次登陆数据
                if (!TextUtils.isEmpty(AppPreferences.getUserType())) {
                    if ((AppPreferences.getUserType().equals("g")) || (AppPreferences.getUserType().equals("h"))) {
                        intent = new Intent(SplashActivity.this, PoliceHomeActivity.class);
                    } else {
                        intent = new Intent(SplashActivity.this, MainHomeActivity.class);
                    }
                } else {
                    intent = new Intent(SplashActivity.this, MainHomeActivity.class);
                }
            } else {
                intent = new Intent(SplashActivity.this, LoginAndRegisterActivity.class);
            }
        }
        // The splash finishes after starting the next screen so back does not return to it; the
        // current version code is stored afterwards.
        startActivity(intent);
        finish();

        AppPreferences.setVersionCode(AppConfig.versionCode);
    }

    /**
     * 加载配置
     */
    private void loadConfig() {
        ManageHttpApi.startClient(new HttpCallback.ResultCallback<CommResult>() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(BaseResponse<CommResult> response) {
                CommResult result = response.getResult();
                // The client id is stored on every success, but the user type, user id and system
                // user type only when the response carries a user type. The mapping is "a" to "1",
                // "g" to "3" and "h" to "2"; any other type is stored without a system user type.
                AppPreferences.setClientId(result.getClientId());
                if (result.getUserType() != null) {
                    AppPreferences.setUserType(result.getUserType());
                    AppPreferences.setUserId(result.getUserId());
                    if (AppPreferences.getUserType().equals("a")) {
                        AppPreferences.setSysUserType("1");
                    } else if (AppPreferences.getUserType().equals("g")) {
                        AppPreferences.setSysUserType("3");
                    } else if (AppPreferences.getUserType().equals("h")) {
                        AppPreferences.setSysUserType("2");
                    } else {
                        return;
                    }
                }

            }
        });

        //如果用户名和ID有问题
        if (StringUtils.isEmpty(AppPreferences.getTokenId())
                || StringUtils.isEmpty(AppPreferences.getUserName())) {
            // A missing token or user name counts as logged out; this check reads stored
            // preferences, so it does not see what the startClient response writes later.
            navigateNext(false);
            return;
        }

        // Restores the stored login into UserSession before the home screen opens.
        UserSession.getInstance().handleLoginResult(true, AppPreferences.getUserName(), "", null);
        navigateNext(true);
    }

    /**
     * Created once; later calls to showAgreeDialog do nothing while it exists.
     */
    private AgreeInfoDialog agreeDialog;

    private void showAgreeDialog() {
        if (agreeDialog == null) {
            agreeDialog = new AgreeInfoDialog(this);
            agreeDialog.setListener(new OnDialogButtonListener() {
                @Override
                public void onButtonClick(View view, View editView, int position) {
                    // Declining closes the dialog and the splash; accepting stores both the
                    // first-launch and agreement flags so the dialog is skipped next time, then
                    // continues through splashHandler.
                    if (position == 0) {       //点击不同意退出应用
                        agreeDialog.dismiss();
                        finish();
                    } else {
                        AppPreferences.setFirstEnterApp(false);
                        AppPreferences.setAgree(true);
                        agreeDialog.dismiss();
                        splashHandler.sendEmptyMessage(1);
                    }
                }
            });
            agreeDialog.show();
        }
    }

    /**
     * Back is ignored, so the user cannot leave the splash with the back key.
     */
    @Override
    public void onBackPressed() {

    }

}

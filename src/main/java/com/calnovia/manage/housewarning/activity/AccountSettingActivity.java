/*
 * Account settings screen with three actions: opening ChangePwdActivity, a dialog that leads to a
 * user cancellation request, and a confirmation dialog that signs out. Both dialogs are created on
 * the first tap and cached in fields. Their content and listeners are therefore set once, and
 * later taps only show them again. Both exit paths reset the user's session, restart LoginActivity
 * in a cleared task and finish this activity.
 */
package com.calnovia.manage.housewarning.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.activity.ChangePwdActivity;
import com.calnovia.manage._comm.activity.LoginActivity;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.listener.OnDialogButtonListener;
import com.calnovia.manage._comm.listener.OnSingleClickListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.utils.UserSession;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.widget.CommWarmPromptDialog;
import com.calnovia.manage._comm.widget.LogoutInfoDialog;
import com.nnccom.manage.R;

public class AccountSettingActivity extends BaseActivity {

    @Bind(R.id.layout_change_password)
    RelativeLayout layoutChangePassword;
    @Bind(R.id.layout_logout)
    RelativeLayout layoutLogout;
    @Bind(R.id.bt_sign_out)
    Button btSignOut;
    private CommWarmPromptDialog promptDialog;
    private LogoutInfoDialog logoutDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_setting);
        // The bind must run before setupViews, because the listeners are attached to these bound
        // fields.
        ButterKnife.bind(this);
        // Shows only a return icon, with empty title and right-hand text.
        setupToolBarObjects( R.drawable.icon_return, "" , "");
        setupViews();
    }

    protected void setupViews() {
        layoutChangePassword.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Plain navigation: this activity stays on the back stack underneath.
                startActivity(new Intent(AccountSettingActivity.this, ChangePwdActivity.class));
            }
        });

        layoutLogout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Built lazily and cached, so the listener is attached only once.
                if (logoutDialog == null) {
                    logoutDialog = new LogoutInfoDialog(AccountSettingActivity.this);
                    logoutDialog.setListener(new OnDialogButtonListener() {
                        @Override
                        public void onButtonClick(View diaView, View clickView, int index) {
                            logoutDialog.dismiss();
                            // Sends the same request as AccountCancellationActivity and handles
                            // success the same way: toast, clearSession, then login in a new
                            // cleared task.
                            ManageHttpApi.cancelUser(AppPreferences.getUserId(), new HttpCallback.ResultCallback<CommResult>() {
                                @Override
                                public void onSuccess(BaseResponse<CommResult> response) {
                                    ToastUtils.showErrorToast("注销成功");
                                    UserSession.getInstance().clearSession();
                                    // setFlags replaces any flags on this new intent. The intent
                                    // has none, so the result equals addFlags here.
                                    startActivity(new Intent(AccountSettingActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                    AccountSettingActivity.this.finish();
                                }
                            });
                        }
                    });
                }
                logoutDialog.show();
            }
        });

        btSignOut.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Cached like logoutDialog. The prompt content below is applied only when the
                // dialog is first built.
                if (promptDialog == null) {
                    promptDialog = new CommWarmPromptDialog(AccountSettingActivity.this);
                    // Sets the background, the message and two button labels. The cached instance
                    // keeps them for later shows.
                    promptDialog.showPromptWithBackground(R.drawable.bg_hw_promp,
                            "你确定要退出登录吗?", "取消", "确认");
                    promptDialog.setListener(new OnDialogButtonListener() {
                        @Override
                        public void onButtonClick(View diaView, View clickView, int index) {
                            promptDialog.dismiss();

                            // Index 0 only closes the dialog. Any other index signs out; for
                            // example, index 1 calls forceLogout, opens LoginActivity and finishes
                            // this screen.
                            if (index != 0) {
                                // This path calls forceLogout rather than the clearSession call
                                // used after a cancellation request.
                                UserSession.getInstance().forceLogout();
                                startActivity(new Intent(AccountSettingActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                // Finishing after startActivity removes this screen even though
                                // CLEAR_TASK already clears the task.
                                AccountSettingActivity.this.finish();
                            }
                        }
                    });
                }
                promptDialog.show();
            }
        });
    }
}

/*
 * Account cancellation screen. Tapping one text opens a confirmation dialog, and a button press in
 * that dialog sends a cancel request with the stored user id. On success it clears the session,
 * opens LoginActivity in a fresh task and finishes itself, so Back cannot return here. The dialog
 * is built on the first tap and reused after that.
 */
package com.calnovia.manage.housewarning.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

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
import com.calnovia.manage._comm.widget.LogoutInfoDialog;
import com.nnccom.manage.R;

public class AccountCancellationActivity extends BaseActivity {

    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    private LogoutInfoDialog logoutDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_cancellation);
        // The bind must follow setContentView, because the views are looked up in that layout.
        // setupViews relies on tvCancel being non-null.
        ButterKnife.bind(this);

        setupViews();
    }

    protected void setupViews() {
        // Sets the toolbar to a return icon, the screen title and an empty right-hand text.
        setupToolBarObjects(R.drawable.icon_return, "账号注销", "");

        tvCancel.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Created lazily and cached in the field, so later taps show the same dialog with
                // its listener already set.
                if (logoutDialog == null) {
                    logoutDialog = new LogoutInfoDialog(AccountCancellationActivity.this);
                    logoutDialog.setListener(new OnDialogButtonListener() {
                        @Override
                        public void onButtonClick(View diaView, View clickView, int index) {
                            // The dialog is dismissed before the request starts, so it is already
                            // closed when the response arrives.
                            logoutDialog.dismiss();
                            // This callback handles only success. The outcome of a failed request
                            // rests with HttpCallback.
                            ManageHttpApi.cancelUser(AppPreferences.getUserId(), new HttpCallback.ResultCallback<CommResult>() {
                                @Override
                                public void onSuccess(BaseResponse<CommResult> response) {
                                    ToastUtils.showErrorToast("注销成功");
                                    // The session is cleared before LoginActivity starts, so the
                                    // login screen finds no active user.
                                    UserSession.getInstance().clearSession();
                                    Intent loginIntent = new Intent(AccountCancellationActivity.this, LoginActivity.class);
                                    // NEW_TASK together with CLEAR_TASK empties the back stack, so
                                    // Back from login cannot reach screens of the cancelled
                                    // account.
                                    loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(loginIntent);
                                    AccountCancellationActivity.this.finish();
                                }
                            });
                        }
                    });
                }
                logoutDialog.show();
            }
        });
    }
}

/*
 * Runs the phone verification step. On creation it shows the number from the "phone" extra and
 * sends a code to it at once; when that request succeeds, it starts a 59 second resend countdown
 * on the get-code text. When the input view reports a complete code, the code is checked with the
 * server. On success the flow moves to identity entry or name entry, depending on
 * SettingUtils.isNeedIdentity, and carries the number and addType forward. The countdown timer is
 * shared by the first send, the manual resend in onClick and onDestroy, which cancels it.
 */
package com.calnovia.manage.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.app.App;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.listener.OnDialogButtonListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.SettingUtils;
import com.calnovia.manage._comm.widget.CommWarmPromptDialog;
import com.calnovia.manage._comm.widget.VerificationCodeInputView;
import com.nnccom.manage.R;

public class CheckCodeActivity extends BaseActivity {

    @Bind(R.id.et_code)
    VerificationCodeInputView etCode;
    @Bind(R.id.tv_get_code)
    TextView tvGetCode;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_desc)
    TextView tvDesc;

    /**
     * Both come from the starting intent; addType is never read here and is only handed to the
     * next screen.
     */
    private String phone, addType;
    /**
     * Created in initView and reused by every resend; it is started only after a send succeeds.
     */
    private CountDownTimer countDownTimer;
    /**
     * Created the first time the initial send fails with errorMsg "404", then reused.
     */
    private CommWarmPromptDialog promptDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_code);

        // Binding must come before initView, because initView dereferences etCode, tvPhone,
        // tvGetCode and tvDesc.
        ButterKnife.bind(this);
        App.getInstance().addActivity(this);
        phone = getIntent().getStringExtra("phone");
        addType = getIntent().getStringExtra("addType");
        initView();
    }

    protected void initView() {
        setupToolBarObjects(R.drawable.icon_title_back_grey, "", "");

        // Groups the number as 3-4-4 using its first three characters, the next four and the last
        // four, e.g. "12345678901" shows as "123 4567 8901"; for an 11-digit number the three
        // groups cover every digit.
        tvPhone.setText(phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(phone.length() - 4));
        etCode.setOnInputListener(new VerificationCodeInputView.OnInputListener() {
            @Override
            public void onComplete(String code) {
                // Runs once the input view reports a complete code; only a successful check moves
                // the flow forward.
                ManageHttpApi.checkVerifyCode(phone, code,  new HttpCallback.ResultCallback<CommResult>() {
                    @Override
                    public void onSuccess(BaseResponse<CommResult> response) {
                        Intent intent;
                        // Both branches pass the number under the key "mobile", not the "phone"
                        // key this activity received.
                        if (SettingUtils.isNeedIdentity()) {
                            intent = new Intent(CheckCodeActivity.this, AuthInfoActivity.class);
                            intent.putExtra("mobile", phone);
                            intent.putExtra("isEdit", false);
                        } else {
                            intent = new Intent(CheckCodeActivity.this, AddUserNameActivity.class);
                            intent.putExtra("mobile", phone);
                        }
                        intent.putExtra("addType", addType);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(Throwable ex, String errorMsg) {
                        // On a rejected code the message goes to tvDesc and the resend text is
                        // re-enabled; the countdown is not cancelled, so if it is still running
                        // its next tick disables the text again.
                        super.onError(ex, errorMsg);
                        tvDesc.setText(ex.getMessage());
                        tvGetCode.setText("重新获取验证码");
                        tvGetCode.setTextColor(getResources().getColor(R.color.black_666));
                        tvGetCode.setEnabled(true);
                    }
                });
            }

            @Override
            public void onInput() {

            }
        });

        if (null == countDownTimer) {
            // Counts down 59000 ms in 1000 ms steps; the label shows whole seconds by integer
            // division, e.g. 58400 ms left shows "58s后可重新发送".
            countDownTimer = new CountDownTimer(59000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Disabling on every tick keeps clicks on tv_get_code from reaching onClick
                    // while the countdown runs.
                    tvGetCode.setEnabled(false);
                    tvGetCode.setText(millisUntilFinished / 1000 + "s后可重新发送");
                    tvGetCode.setTextColor(getResources().getColor(R.color.black_999));
                }

                @Override
                public void onFinish() {
                    // Once the 59 s have elapsed, restores the resend label, its darker colour and
                    // clickability.
                    tvGetCode.setText("重新获取验证码");
                    tvGetCode.setTextColor(getResources().getColor(R.color.black_666));
                    tvGetCode.setEnabled(true);
                }
            };
        }

        // The first code is sent as soon as the screen opens, together with the village id stored
        // in AppPreferences.
        ManageHttpApi.sendVerifyCode(phone, AppPreferences.getVillageId(), new HttpCallback.ResultCallback<CommResult>() {
            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onSuccess(BaseResponse<CommResult> response) {
                // The countdown starts only on success, so a failed send does not lock the resend
                // text behind a countdown.
                countDownTimer.start();
            }

            @Override
            public void onError(Throwable ex, String errorMsg) {
                super.onError(ex, errorMsg);
                // An errorMsg equal to "404" ends the step: a prompt shows the message, and
                // pressing any of its buttons closes it and finishes this activity.
                if (errorMsg.equals("404")) {
                    if (null == promptDialog) {
                        promptDialog = new CommWarmPromptDialog(CheckCodeActivity.this);
                    }
                    promptDialog.showPromptText(ex.getMessage(), "", "知道了");
                    promptDialog.setListener(new OnDialogButtonListener() {
                        @Override
                        public void onButtonClick(View dialog, View dialogView, int position) {
                            promptDialog.dismiss();
                            finish();
                        }
                    });
                    promptDialog.show();
                } else {
                    // Any other error shows the message and makes the resend text visible and
                    // enabled, so the user can retry by hand.
                    tvDesc.setText(ex.getMessage());
                    tvGetCode.setText("重新获取验证码");
                    tvGetCode.setEnabled(true);
                    tvGetCode.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick({R.id.layout_left, R.id.tv_get_code})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_left:
                finish();
                break;
            case R.id.tv_get_code:
                // onCreate has already run initView, so the timer exists here and is reused rather
                // than replaced.
                if (null == countDownTimer) {
                    countDownTimer = new CountDownTimer(59000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            tvGetCode.setEnabled(false);
                            tvGetCode.setText(millisUntilFinished / 1000 + "s后可重新发送");
                            tvGetCode.setTextColor(getResources().getColor(R.color.black_999));
                        }

                        @Override
                        public void onFinish() {
                            tvGetCode.setText("重新获取验证码");
                            tvGetCode.setTextColor(getResources().getColor(R.color.black_666));
                            tvGetCode.setEnabled(true);
                        }
                    };
                }
                // Requests a new code; the 59 s countdown restarts once it has been sent.
                ManageHttpApi.sendVerifyCode(phone, AppPreferences.getVillageId(), new HttpCallback.ResultCallback<CommResult>() {
                    @Override
                    public void onSuccess(BaseResponse<CommResult> response) {
                        countDownTimer.start();
                    }

                    @Override
                    public void onError(Throwable ex, String errorMsg) {
                        // A failed resend only reports the message; no countdown starts, so the
                        // text stays clickable for another try.
                        super.onError(ex, errorMsg);
                        tvDesc.setText(ex.getMessage());
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling stops pending onTick and onFinish calls, which would otherwise update views
        // of a destroyed activity.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
    }
}

/*
 * Verifies the SMS code for a registration. onCreate takes the RegisterRequest from "commBean",
 * and initData shows its mobile, listens for input, requests a code and starts a 60-second resend
 * countdown. When the widget reports a complete code, onComplete checks it with the server. On
 * success it passes the same request to SetPasswordActivity; on error it shows the message and
 * re-enables resend. The countdown shares countdownSeconds and one Runnable posted on the resend
 * label, which onError also cancels.
 */
package com.calnovia.manage._comm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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
import com.calnovia.manage._comm.widget.VerificationCodeInputView;
import com.nnccom.manage.R;

public class RegisterEnterCodeActivity extends BaseActivity implements VerificationCodeInputView.OnInputListener {
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.verification_code)
    VerificationCodeInputView verificationCode;
    @Bind(R.id.tv_error_info)
    TextView tvErrorInfo;
    @Bind(R.id.code_time_count)
    TextView codeTimeCount;

    private RegisterRequest request;

    // 倒计时时长（秒）
    private long countdownSeconds;

    // 启动倒计时
    private void startCountdown() {
        // Trace: the label shows 60 now, then 59 down to 1 at one-second steps. The sixtieth tick
        // drops the value to 0 and re-enables the label, so resend opens about 60 seconds after
        // this call.
        countdownSeconds = 60;
        codeTimeCount.setEnabled(false);
        codeTimeCount.setText("重发验证码（" + countdownSeconds + "）");
        // Posting on the view runs each tick on the main thread, so the Runnable can change the
        // label directly.
        codeTimeCount.postDelayed(countdownRunnable, 1000);
    }

    // 倒计时任务
    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            countdownSeconds--;
            if (countdownSeconds > 0) {
                codeTimeCount.setText("重发验证码（" + countdownSeconds + "）");
                codeTimeCount.postDelayed(this, 1000);
            } else {
                codeTimeCount.setEnabled(true);
                codeTimeCount.setText("重发验证码");
                codeTimeCount.removeCallbacks(this);
            }
        }
    };

    @Override
    public void onComplete(String code) {
        // 输入完成，隐藏键盘
        hideKeyboard(RegisterEnterCodeActivity.this);
        // Sends the same request.getMobile() that initData and onViewClicked sent the code to, so
        // the check matches the number that received the SMS.
        ManageHttpApi.checkMessageCode(request.getMobile(), code, new HttpCallback.ResultCallback<CommResult>() {
            @Override
            public void onSuccess(BaseResponse<CommResult> response) {
                Intent intent = new Intent(RegisterEnterCodeActivity.this, SetPasswordActivity.class);
                intent.putExtra("commBean", request);
                startActivity(intent);
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                super.onError(e, errorMsg);
                tvErrorInfo.setVisibility(View.VISIBLE);
                tvErrorInfo.setText(e.getMessage());
                // 恢复为可获取状态
                codeTimeCount.setEnabled(true);
                codeTimeCount.setText("重发验证码");
                // Without this removal, a pending tick would write the countdown text back over
                // "重发验证码" and keep reposting, even though the label stays enabled.
                codeTimeCount.removeCallbacks(countdownRunnable);
            }
        });
    }

    @Override
    public void onInput() {

    }

    /**
     * Reads tvPhone, verificationCode and request, so it must run after ButterKnife.bind and after
     * the extra is read; onCreate keeps that order.
     */
    protected void initData() {
        setupToolBarObjects(R.drawable.icon_title_back_grey, "", "");
        tvPhone.setText(request.getMobile());

        verificationCode.setOnInputListener(this);

        // 立即发送一条短信
        ManageHttpApi.getVerifyCode(this.request.getMobile(), "5", new HttpCallback.ResultCallback<CommResult>() {
            @Override
            public void onSuccess(BaseResponse<CommResult> response) {

            }
        });
        // 启动60秒倒计时
        startCountdown();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().addActivity(this);
        setContentView(R.layout.activity_register_enter_code);
        ButterKnife.bind(this);
        request = (RegisterRequest) getIntent().getSerializableExtra("commBean");
        initData();
    }

    /**
     * While counting, the label is disabled, so this runs only after a countdown ends or after
     * onError cancels it. Hiding with INVISIBLE rather than GONE keeps the error line's height, so
     * the layout does not jump. Then the same "5" argument is sent again and the countdown
     * restarts from 60.
     */
    @OnClick(R.id.code_time_count)
    public void onViewClicked() {
        // 清除验证码
        verificationCode.clearCode();
        // 默认占用高度
        tvErrorInfo.setVisibility(View.INVISIBLE);

        // 立即发送一条短信
        ManageHttpApi.getVerifyCode(this.request.getMobile(), "5", new HttpCallback.ResultCallback<CommResult>() {
            @Override
            public void onSuccess(BaseResponse<CommResult> response) {

            }
        });
        // 启动60秒倒计时
        startCountdown();
    }
}

/*
 * Entry screen with a register button and a login button, each opening its own activity, plus a
 * double-back-to-exit rule. Taps are checked by ClickGuard before navigating, and a back press
 * exits the app only when it comes within two seconds of the previous one.
 */
package com.calnovia.manage._comm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.utils.ActivityStack;
import com.calnovia.manage._comm.utils.ClickGuard;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.nnccom.manage.R;

public class LoginAndRegisterActivity extends BaseActivity {

    /**
     * Time of the last back press that showed the warning; it starts at 0, so the first press
     * always warns.
     */
    private long lastBackPressTime;

    @Override
    public void onBackPressed() {
        long cur = System.currentTimeMillis();
        // Presses at t and at t+1500 ms exit the app through ActivityStack. Presses at t and at
        // t+2500 ms only warn again and restart the window. The base onBackPressed is never
        // called, so back never just closes this screen.
        if (cur - lastBackPressTime < 2000) {
            ActivityStack.getInstance().exitApp();
        } else {
            lastBackPressTime = cur;
            ToastUtils.showErrorToast("再按一次退出");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_and_register);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_register, R.id.btn_login})
    public void onViewClicked(View v) {
        // ClickGuard drops taps that come too soon after a previous one, on top of the binder's
        // own debouncing.
        if (ClickGuard.isRapidClick()) {
            return;
        }
        Intent intent;
        switch (v.getId()) {
            case R.id.btn_register:
                intent = new Intent(LoginAndRegisterActivity.this, AddPhoneActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_login:
                intent = new Intent(LoginAndRegisterActivity.this, LoginActivity.class);
                startActivity(intent);
                break;
        }
    }
}

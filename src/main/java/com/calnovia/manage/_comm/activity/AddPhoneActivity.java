/*
 * Starts registration by collecting a phone number. onTextChange shows the clear icon only while
 * the field has text. onViewClicked drops rapid repeat taps, then clears the field, opens the
 * terms or privacy page in a web view, or runs submitPhone. submitPhone checks the trimmed number,
 * saves it on this screen's RegisterRequest and passes that request as "commBean" to the
 * code-entry screen.
 */
package com.calnovia.manage._comm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.calnovia.manage._comm.app.App;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.utils.ClickGuard;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.request.RegisterRequest;
import com.nnccom.manage.R;

/**
 * 注册-输入手机号
 */
public class AddPhoneActivity extends BaseActivity {
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.iv_clear)
    ImageView ivClear;
    @Bind(R.id.btn_next)
    Button btnNext;
    /**
     * A new request is created with each instance of this screen, and the mobile number is the
     * first value set on it.
     */
    private RegisterRequest registerRequest = new RegisterRequest();

    protected void initView() {
        setupToolBarObjects(R.drawable.icon_title_back_grey, "", "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().addActivity(this);
        setContentView(R.layout.activity_add_phone);
        ButterKnife.bind(this);
        initView();
    }

    @OnTextChanged(R.id.et_phone)
    public void onTextChange(CharSequence s) {
        // Shows the clear icon for any non-empty text, including spaces only, even though
        // submitPhone trims them.
        ivClear.setVisibility(StringUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.btn_next, R.id.tv_terms, R.id.tv_policy, R.id.iv_clear})
    public void onViewClicked(View view) {
        // The rapid-click guard covers all four clickable views, so a quick second tap on the
        // clear icon is also ignored.
        if (ClickGuard.isRapidClick()) return;
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_clear:
                etPhone.setText("");
                break;
            case R.id.btn_next:
                submitPhone();
                break;
            case R.id.tv_terms:
                intent = new Intent(AddPhoneActivity.this, WebViewActivity.class);
                // Both links open the same web view screen, passing a URL from string resources
                // and a title.
                intent.putExtra("urlData", context.getResources().getString(R.string.h5_app_user_service));
                intent.putExtra("title", "使用条款");
                startActivity(intent);
                break;
            case R.id.tv_policy:
                intent = new Intent(AddPhoneActivity.this, WebViewActivity.class);
                intent.putExtra("urlData", context.getResources().getString(R.string.h5_app_user_privacy));
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
                break;
        }
    }

    /**
     * 提交手机号
     */
    private void submitPhone() {
        // Trimmed before both checks, so surrounding spaces neither count as input nor fail the
        // number check.
        String phone = etPhone.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showErrorToast("请输入手机号");
            return;
        }
        if (!StringUtils.isPhoneNumber(phone)) {
            ToastUtils.showErrorToast("请输入正确的手机号");
            return;
        }
        registerRequest.setMobile(phone);
        // Disabled before navigating so a second tap can't open the next screen twice. onRestart
        // re-enables it when the user returns.
        btnNext.setEnabled(false);
        Intent intent = new Intent(AddPhoneActivity.this, RegisterEnterCodeActivity.class);
        intent.putExtra("commBean", registerRequest);
        startActivity(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-enables next when the user comes back, for example to correct the number.
        btnNext.setEnabled(true);
    }
}

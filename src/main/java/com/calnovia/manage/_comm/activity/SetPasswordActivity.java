/*
 * Sets the password for a registration. onCreate registers with App, binds views and reads the
 * RegisterRequest from "commBean". Typing shows or hides the eye icon, and tapping the icon
 * switches the input between plain and masked text. Next trims, validates and stores the password
 * in the request, then sends it to ChooseAddressActivity under the same key. onRestart re-enables
 * next, which a successful click disables.
 */
package com.calnovia.manage._comm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.request.RegisterRequest;
import com.nnccom.manage.R;

public class SetPasswordActivity extends BaseActivity {
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.iv_show)
    ImageView ivShow;
    @Bind(R.id.btn_next)
    Button btnNext;

    private RegisterRequest request;

    protected void initData() {
        setupToolBarObjects(R.drawable.icon_title_back_grey, "", "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().addActivity(this);
        setContentView(R.layout.activity_set_password);
        ButterKnife.bind(this);
        request = (RegisterRequest) getIntent().getSerializableExtra("commBean");
        initData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 恢复按钮状态
        btnNext.setEnabled(true);
    }

    // 密码是否展现中，需要进行切换操作的标记变量
    private int passwordVisible = 0;

    @OnTextChanged(R.id.et_password)
    public void onTextChange(CharSequence text) {
        // Deleting the last character hides the icon, since an empty field has nothing to reveal;
        // typing one character shows it again.
        if (!StringUtils.isEmpty(text.toString())) {
            ivShow.setVisibility(View.VISIBLE);
        } else {
            ivShow.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_show, R.id.btn_next})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // The trimmed value is stored before validation, so a rejected password stays in
                // the request until the next click overwrites it.
                request.setPassword(etPassword.getText().toString().trim());
                if (StringUtils.isEmpty(request.getPassword())) {
                    ToastUtils.showErrorToast("请输入密码");
                } else if (!StringUtils.isValidPassword(request.getPassword())) {
                    ToastUtils.showErrorToast("密码只能是6-12位字母加数字");
                } else {
                    // 防止连击
                    btnNext.setEnabled(false);

                    Intent intent = new Intent(SetPasswordActivity.this, ChooseAddressActivity.class);
                    intent.putExtra("commBean", request);
                    startActivity(intent);
                }
                break;
            case R.id.iv_show:
                // The flag and the icon image flip together, so the icon always shows the current
                // mode.
                if (passwordVisible == 0) {
                    ivShow.setImageResource(R.drawable.icon_eye_gray_show);
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordVisible = 1;
                } else {
                    ivShow.setImageResource(R.drawable.icon_eye_gray_hide);
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordVisible = 0;
                }
                break;
        }
    }
}

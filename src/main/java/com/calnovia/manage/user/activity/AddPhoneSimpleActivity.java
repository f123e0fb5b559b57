/*
 * First step of adding a user by phone. The user types a mobile number, and the next button is
 * enabled only while the trimmed text is exactly 11 characters. Tapping next validates the number
 * and opens AuthInfoActivity with the number and the caller's addType. The submit button opens
 * AuthInfoActivity with addType only, and the back view finishes. onResume focuses the field and
 * asks for the soft keyboard to stay visible.
 */
package com.calnovia.manage.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.calnovia.manage._comm.app.App;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.nnccom.manage.R;

public class AddPhoneSimpleActivity extends BaseActivity {

    @Bind(R.id.et_user_phone)
    EditText etUserPhone;
    @Bind(R.id.phone_btn_next)
    Button btnNext;
    @Bind(R.id.bt_submit)
    Button btnSubmit;

    private String addType;

    @Override
    @OnClick({R.id.phone_btn_next,R.id.bt_submit,R.id.layout_left})
    public void onClick(View view) {
         switch (view.getId()){
             case R.id.phone_btn_next:

                 // The click repeats the checks even though onTextChanged already gates the button
                 // on length, because an 11-character entry still has to pass
                 // StringUtils.isPhoneNumber.
                 String phone =  etUserPhone.getText().toString().trim();
                 if (StringUtils.isEmpty(phone)) {
                     ToastUtils.showErrorToast("请输入手机号");
                     return;
                 }else {
                     if (!StringUtils.isPhoneNumber(phone)) {
                         ToastUtils.showErrorToast("请输入正确的手机号码");
                         return;
                     }else {
                         Intent intent = new Intent(this, AuthInfoActivity.class);
                         intent.putExtra("addType",addType);
                         intent.putExtra("mobile",phone);
                         startActivity(intent);
                     }
                 }

                 break;
             case R.id.bt_submit:
                 // Skips phone entry entirely: no mobile extra is set, so AuthInfoActivity
                 // receives only addType.
                 Intent intent = new Intent(this, AuthInfoActivity.class);
                 intent.putExtra("addType", addType);
                 startActivity(intent);

                 break;
             case R.id.layout_left:
                    finish();
                 break;
         }

    }

    @Override
    protected void onResume() {
        super.onResume();

        etUserPhone.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_add_phone_simple);
        ButterKnife.bind(this);

        // Registered with App so that a later finishActivities call can close this screen.
        App.getInstance().addActivity(this);
        addType = getIntent().getStringExtra("addType");
        setupToolBarObjects(R.drawable.icon_title_back_grey, "", "");

    }

    @OnTextChanged(R.id.et_user_phone)
    public void onTextChanged(CharSequence s) {
        String phone =  etUserPhone.getText().toString().trim();
        // Length is counted after trimming, so for example "12345678901" surrounded by spaces
        // counts as 11 and enables the button, while 10 or 12 characters disable it.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            btnNext.setBackground(getResources().getDrawable((R.drawable.bg_corner20_ef)));
            btnNext.setEnabled(false);
        } else {
            btnNext.setBackground(getResources().getDrawable((R.drawable.blue_btn_bg_selector_new_20)));
            btnNext.setEnabled(true);
            btnNext.setTextColor(getResources().getColor(R.color.white));
        }
    }



}

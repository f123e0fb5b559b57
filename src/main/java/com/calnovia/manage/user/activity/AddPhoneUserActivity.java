/*
 * Collects a phone number before a verification code is sent. The get-code button is enabled as
 * soon as the trimmed field is non-empty. A tap checks the number with StringUtils.isPhoneNumber
 * and then opens CheckCodeActivity with the number under the phone key and the caller's addType.
 * The back view finishes the screen.
 */
package com.calnovia.manage.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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

public class AddPhoneUserActivity extends BaseActivity {

    @Bind(R.id.et_user_phone)
    EditText etUserPhone;
    @Bind(R.id.bt_get_code)
    Button btGetCode;

    private String addType;

    @Override
    @OnClick({R.id.bt_get_code,R.id.layout_left})
    public void onClick(View view) {
         switch (view.getId()){
             case R.id.bt_get_code:

                 // Length is not checked while typing, so this click check is where malformed
                 // numbers are turned away with a toast.
                 if (StringUtils.isEmpty(etUserPhone.getText().toString().trim())) {
                     ToastUtils.showErrorToast("请输入手机号");
                     return;
                 }else {
                     if (!StringUtils.isPhoneNumber(etUserPhone.getText().toString().trim())) {
                         ToastUtils.showErrorToast("请输入正确的手机号码");
                         return;
                     }else {
                         Intent intent = new Intent(this, CheckCodeActivity.class);
                         // The key here is phone, whereas AddPhoneSimpleActivity passes the number
                         // under mobile.
                         intent.putExtra("phone",etUserPhone.getText().toString().trim());
                         intent.putExtra("addType",addType);
                         startActivity(intent);
                     }
                 }

                 break;
             case R.id.layout_left:
                    finish();
                 break;
         }

    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_add_phone_user);
        ButterKnife.bind(this);

        // Registered with App so that a later finishActivities call can close this screen.
        App.getInstance().addActivity(this);
        addType = getIntent().getStringExtra("addType");
        setupToolBarObjects(R.drawable.icon_title_back_grey, "", "");

    }

    @OnTextChanged(R.id.et_user_phone)
    public void onTextChanged(CharSequence s) {
        // Any non-blank text enables the button; a field holding only spaces trims to empty and
        // keeps it disabled.
        if (TextUtils.isEmpty(etUserPhone.getText().toString().trim())) {
            btGetCode.setBackground(getResources().getDrawable((R.drawable.bg_corner20_ef)));
          btGetCode.setEnabled(false);
        } else {
            btGetCode.setBackground(getResources().getDrawable((R.drawable.blue_btn_bg_selector_new_20)));
            btGetCode.setEnabled(true);
            btGetCode.setTextColor(getResources().getColor(R.color.white));
        }
    }



}

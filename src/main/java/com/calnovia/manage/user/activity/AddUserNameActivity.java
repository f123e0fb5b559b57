/*
 * Collects a resident's name while a user is being added. onCreate binds the views and reads the
 * mobile and addType extras. On submit, the input is trimmed, and an empty or invalid name gets an
 * error toast. A valid name goes to ChooseAddressActivity together with mobile and addType.
 */
package com.calnovia.manage.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.app.App;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.nnccom.manage.R;

public class AddUserNameActivity extends BaseActivity {
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.bt_submit)
    Button btSubmit;
    private String mobile;
    private String userName;
    private String addType;

    protected void initTitleBar() {
        setupToolBarObjects(R.drawable.icon_title_back_grey, "", "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_user_name);
        ButterKnife.bind(this);
        // Registers this screen with the App instance, the same object whose finishActivities the
        // success screen calls.
        App.getInstance().addActivity(this);
        Intent intent = getIntent();
        mobile = intent.getStringExtra("mobile");
        addType = intent.getStringExtra("addType");
        initTitleBar();
    }

    @OnClick({R.id.bt_submit, R.id.view_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_left:
                finish();
                break;
            case R.id.bt_submit:
                // Trimming first turns a name of only spaces into an empty string, so it gets the
                // empty-name toast rather than the validity check.
                userName = etName.getText().toString().trim();
                if (StringUtils.isEmpty(userName)) {
                    ToastUtils.showErrorToast("请输入姓名");
                    return;
                }
                // Only a name that passes StringUtils.isValidName moves on. This activity is not
                // finished, so backing out of the address screen returns here.
                if (StringUtils.isValidName(userName)) {
                    Intent intent = new Intent(AddUserNameActivity.this, ChooseAddressActivity.class);
                    intent.putExtra("mobile", mobile);
                    intent.putExtra("addType", addType);
                    intent.putExtra("name", userName);
                    startActivity(intent);
                } else {
                    ToastUtils.showErrorToast("姓名不允许输入特殊符号");
                }
                break;
        }
    }
}

/*
 * Lets the user pick the type they register as, stores the choice on the RegisterRequest passed in
 * as commBean, and forwards that request to ReferrerInfoActivity. onRadioCheck writes the type
 * each time a radio button becomes checked, and onViewClicked refuses to continue until a type is
 * set. The next button is disabled once tapped and re-enabled in onRestart when the user returns.
 */
package com.calnovia.manage._comm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CompoundButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.calnovia.manage._comm.app.App;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.entity.request.RegisterRequest;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.nnccom.manage.R;

public class ChooseManageUserTypeActivity extends BaseActivity {

    @Bind(R.id.btn_next)
    Button btnNext;
    /**
     * Arrives through the commBean extra and leaves under the same key with its type set.
     */
    private RegisterRequest registerRequest;

    protected void setupTitleBar() {
        setupToolBarObjects(R.drawable.icon_title_back_grey, "", "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().addActivity(this);
        setContentView(R.layout.activity_choose_manage_user_type);
        ButterKnife.bind(this);
        registerRequest = (RegisterRequest) getIntent().getSerializableExtra("commBean");
        setupTitleBar();
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        // An empty type means no radio button has been checked yet.
        if (StringUtils.isEmpty(registerRequest.getType())) {
            ToastUtils.showErrorToast("请选择用户类型");
            return;
        }
        btnNext.setEnabled(false);
        Intent intent = new Intent(ChooseManageUserTypeActivity.this, ReferrerInfoActivity.class);
        intent.putExtra("commBean", registerRequest);
        startActivity(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        btnNext.setEnabled(true);
    }

    @OnCheckedChanged({R.id.rb_wy, R.id.rb_fd, R.id.rb_mj})
    public void onRadioCheck(CompoundButton button, boolean isChecked) {
        // Unchecking the previous button also calls this method. Skipping that call stops the
        // button that lost its check from overwriting the type with its own value.
        if (!isChecked) {
            return;
        }
        // The type is stored as the strings "1", "2" or "3", matching the button that became checked.
        switch (button.getId()) {
            case R.id.rb_wy: //物业自己
                registerRequest.setType("1");
                break;
            case R.id.rb_fd://房东
                registerRequest.setType("2");
                break;
            case R.id.rb_mj: //门禁
                registerRequest.setType("3");
                break;
        }
    }
}

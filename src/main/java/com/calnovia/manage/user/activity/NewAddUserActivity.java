/*
 * Lets the operator choose how to add a resident: by phone, by card or by face. onClcik maps the
 * tapped entry to an addType of "1", "2" or "3" and to a target screen, then starts that screen
 * with addType as an extra. The card and face paths depend on SettingUtils.isNeedIdentity, and the
 * face path also depends on the village type.
 */
package com.calnovia.manage.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.app.App;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.ClickGuard;
import com.calnovia.manage._comm.utils.SettingUtils;
import com.nnccom.manage.R;

public class NewAddUserActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_user);
        ButterKnife.bind(this);
        App.getInstance().addActivity(this);
        setupToolBarObjects(R.drawable.icon_title_back_grey, "添加用户", "");
    }
    @OnClick({R.id.layout_left, R.id.layout_add_phone_user, R.id.layout_add_face_user, R.id.layout_add_card_user})
    public void onClcik(View v) {
        // This check comes on top of the binder's debouncing, so a tap that ClickGuard reports as
        // rapid opens nothing and does not finish the page.
        if (ClickGuard.isRapidClick()) {
            return;
        }
        Intent intent = null;
        String addType = null;
        switch (v.getId()) {
            case R.id.layout_add_phone_user:
                intent = new Intent(this, AddPhoneUserActivity.class);
                addType = "1";
                break;
            case R.id.layout_add_card_user:
                // When identity is needed, card users go to AuthInfoActivity; otherwise they go
                // straight to AddUserNameActivity.
                if (SettingUtils.isNeedIdentity()) {
                    intent = new Intent(this, AuthInfoActivity.class);
                } else {
                    intent = new Intent(this, AddUserNameActivity.class);
                }
                addType = "2";
                break;
            case R.id.layout_add_face_user:
                if (SettingUtils.isNeedIdentity()) {
                    // Village type "4" sends face users to AddPhoneSimpleActivity instead of
                    // AuthInfoActivity, and only when identity is needed.
                    if ("4".equals(AppPreferences.getVillageType())) {
                        intent = new Intent(this, AddPhoneSimpleActivity.class);
                    } else {
                        intent = new Intent(this, AuthInfoActivity.class);
                    }
                } else {
                    intent = new Intent(this, AddUserNameActivity.class);
                }
                addType = "3";
                break;
            // The back area leaves intent null, so the block below runs only for the three add
            // entries.
            case R.id.layout_left:
                finish();
                break;
        }
        if (intent != null) {
            intent.putExtra("addType", addType);
            startActivity(intent);
        }
    }

}

/*
 * Final screen for adding a resident. onCreate binds the views, registers the screen with App,
 * copies the intent extras into fields and then calls updateSuccessInfo. That method picks the
 * message and decides which add buttons and prompt to show, based on addType and the cardOpen and
 * faceOpen flags. onViewClicked then does one of several things: opens the next add step (phone,
 * card or face), opens the user's details or a new add flow, goes back, or closes the registered
 * screens through App.finishActivities.
 */
package com.calnovia.manage.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.app.App;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage.card.activity.AddCardActivity;
import com.nnccom.manage.R;

public class AddUserSuccessActivity extends BaseActivity {
    @Bind(R.id.tv_success_info)
    TextView tvSuccessInfo;
    @Bind(R.id.tv_success_info_all)
    TextView tvSuccessInfoAll;
    @Bind(R.id.bt_add_phone_user)
    Button btAddPhoneUser;
    @Bind(R.id.bt_add_card_user)
    Button btAddCardUser;
    @Bind(R.id.bt_add_face_user)
    Button btAddFaceUser;
    @Bind(R.id.add_prompt_layout)
    LinearLayout addPromptLayout;
    @Bind(R.id.bt_success)
    Button btSuccess;
    @Bind(R.id.bt_success_all)
    Button btSuccessAll;
    /**
     * Set from the extras in onCreate; cardOpen and faceOpen are compared with "1" and "0" to pick
     * the success layout.
     */
    private String cardOpen;
    private String mobileOpen;
    private String faceOpen;
    private String addType;
    private String userId;
    private String userType;

    /**
     * Starts from the layout's default visibilities and changes them case by case. An addType
     * other than "1", "2" or "3" changes nothing except the title bar.
     */
    protected void updateSuccessInfo() {
        setupToolBarObjects(R.drawable.icon_title_back_grey, "", "");
        // 添加手机号页面设置
        if (addType.equals("1")) {
            btAddCardUser.setVisibility(View.VISIBLE);
            btAddFaceUser.setVisibility(View.VISIBLE);
            tvSuccessInfo.setText("现在住户可以通过手机开门啦");
            // Example: cardOpen "1" and faceOpen "1" means card and face are both set up, so the
            // prompt and the single-method text are hidden and only the all-done text is shown. If
            // the flags match none of the three pairs, for example both "0", the phone text and
            // both buttons set just above stay as they are.
            if (!StringUtils.isEmpty(cardOpen) && cardOpen.equals("1") && !StringUtils.isEmpty(faceOpen) && faceOpen.equals("1")) {
                addPromptLayout.setVisibility(View.GONE);
                tvSuccessInfo.setVisibility(View.GONE);
                tvSuccessInfoAll.setVisibility(View.VISIBLE);
            } else if (!StringUtils.isEmpty(cardOpen) && cardOpen.equals("1") && !StringUtils.isEmpty(faceOpen) && faceOpen.equals("0")) {
                btAddCardUser.setVisibility(View.GONE);
                btAddFaceUser.setVisibility(View.VISIBLE);
                tvSuccessInfo.setText("现在住户可以通过手机开门、刷卡开门啦");
            } else if (!StringUtils.isEmpty(cardOpen) && cardOpen.equals("0") && !StringUtils.isEmpty(faceOpen) && faceOpen.equals("1")) {
                btAddCardUser.setVisibility(View.VISIBLE);
                btAddFaceUser.setVisibility(View.GONE);
                tvSuccessInfo.setText("现在住户可以通过手机开门、人脸开门啦");
            }
            // 添加卡
        } else if (addType.equals("2")) {
            // Any faceOpen other than "0" counts as face already set up, so the face button and
            // the prompt are hidden.
            if (!faceOpen.equals("0")) {
                btAddFaceUser.setVisibility(View.GONE);
                tvSuccessInfo.setText("现在住户可以通过刷卡开门、人脸开门啦");
                addPromptLayout.setVisibility(View.GONE);
            } else {
                btAddFaceUser.setVisibility(View.VISIBLE);
                tvSuccessInfo.setText("现在住户可以通过刷卡开门啦");
            }
            // 添加人脸页面设置
        } else if (addType.equals("3")) {
            // Same as the card branch: any cardOpen other than "0" hides the card button and the
            // prompt.
            if (!cardOpen.equals("0")) {
                btAddCardUser.setVisibility(View.GONE);
                tvSuccessInfo.setText("现在住户可以通过人脸开门、刷卡开门啦");
                addPromptLayout.setVisibility(View.GONE);
            } else {
                btAddCardUser.setVisibility(View.VISIBLE);
                tvSuccessInfo.setText("现在住户可以通过人脸开门啦");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_user_success);
        ButterKnife.bind(this);
        App.getInstance().addActivity(this);
        Intent intent = getIntent();
        addType = intent.getStringExtra("addType");
        cardOpen = intent.getStringExtra("cardOpen");
        faceOpen = intent.getStringExtra("faceOpen");
        mobileOpen = intent.getStringExtra("mobileOpen");
        userId = intent.getStringExtra("id");
        userType = intent.getStringExtra("userType");
        // Called only after every extra has been read, because it uses addType, cardOpen and
        // faceOpen.
        updateSuccessInfo();
    }

    @OnClick({R.id.bt_add_phone_user, R.id.bt_add_card_user, R.id.bt_add_face_user, R.id.layout_left, R.id.bt_success, R.id.bt_success_all, R.id.tv_check_user_info, R.id.tv_add_user})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.bt_add_phone_user:
                intent = new Intent(this, AddPhoneUserActivity.class);
                intent.putExtra("addType", addType);
                startActivity(intent);
                break;
            case R.id.bt_add_card_user:
                intent = new Intent(this, AddCardActivity.class);
                intent.putExtra("id", userId);
                intent.putExtra("userType", userType);
                intent.putExtra("addType", addType);
                startActivity(intent);
                break;
            case R.id.bt_add_face_user:
                intent = new Intent(this, AddFaceUserActivity.class);
                intent.putExtra("id", userId);
                intent.putExtra("userType", userType);
                intent.putExtra("addType", addType);
                startActivity(intent);
                break;
            case R.id.layout_left:
                finish();
                break;
            // Both done buttons share one case and call App.finishActivities instead of finish();
            // App is the same object this screen registered with in onCreate.
            case R.id.bt_success:
            case R.id.bt_success_all:
                App.getInstance().finishActivities();
                break;
            case R.id.tv_check_user_info:
                intent = new Intent(this, NewUserDetailActivity.class);
                intent.putExtra("id", userId);
                intent.putExtra("userType", userType);
                // Unlike the other targets, the details screen also gets flag "isSuccess".
                intent.putExtra("flag", "isSuccess");
                startActivity(intent);
                break;
            case R.id.tv_add_user:
                // The new add flow starts with no extras carried over.
                intent = new Intent(this, NewAddUserActivity.class);
                startActivity(intent);
                break;
        }
    }
}

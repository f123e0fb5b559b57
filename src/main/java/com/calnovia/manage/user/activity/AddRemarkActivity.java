/*
 * Last step of adding a user. It reads the name, mobile, identity, house, type, real type and time
 * range from the intent, takes a remark from the text field, and sends everything with
 * ManageHttpApi.addUser. The next button requires a remark of 1 to 15 trimmed characters, while
 * submit sends the text or null when it is blank. On success it posts an expanded event, picks the
 * next screen from addType, starts it and finishes the activities registered with App. On error it
 * shows the exception message in a reused prompt dialog.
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
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.listener.OnDialogButtonListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.utils.ClickGuard;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.widget.CommWarmPromptDialog;
import com.calnovia.manage.card.activity.AddCardActivity;
import com.nnccom.manage.R;

public class AddRemarkActivity extends BaseActivity {

    @Bind(R.id.et_user_phone)
    EditText etUserPhone;
    @Bind(R.id.phone_btn_next)
    Button btnNext;
    @Bind(R.id.bt_submit)
    Button btnSubmit;

    /**
     * Intent values read in onCreate; the ones sent go to addUser in the order addType, name,
     * identity, houseId, type, mobile, realType, startTime, endTime, followed by the remark.
     */
    private String name;
    private String mobile;
    private String houseId;
    private String address;
    private String addType;
    private String identity;
    private String type;
    private String realType;
    private String startTime;
    private String endTime;

    /**
     * Created on the first error and reused afterwards, so later errors only refresh its text and
     * listener.
     */
    private CommWarmPromptDialog warmPromptDialog;

    /**
     * Shared by the next and submit paths; the rapid-click guard runs before the wait dialog, so a
     * tap that ClickGuard reports as rapid sends no request and shows no dialog.
     */
    private void submitRemark(String remark) {
        if (ClickGuard.isRapidClick()) {
            return;
        }
        showWaitDialog();
        ManageHttpApi.addUser(
                addType,
                name,
                identity,
                houseId,
                type,
                mobile,
                realType,
                startTime,
                endTime,
                remark,
                new HttpCallback.ResultCallback<CommResult>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        dismissDialogs();
                    }

                    @Override
                    public void onSuccess(BaseResponse<CommResult> response) {

                        EventPublisher.postExpanded(true);


                        Intent intent = null;
                        // addType "1" leads to AddUserSuccessActivity with the server's card and
                        // face flags, "2" to AddCardActivity and "3" to AddFaceUserActivity. The
                        // user id and user type always come from the response, not from this
                        // screen's fields.
                        if(addType.equals("1")){
                            intent = new Intent(AddRemarkActivity.this, AddUserSuccessActivity.class);
                            intent.putExtra("cardOpen",response.getResult().getCardOpen());
                            intent.putExtra("addType",addType);
                            intent.putExtra("faceOpen",response.getResult().getFaceOpen());
                            intent.putExtra("id",response.getResult().getUserId());
                            intent.putExtra("userType",response.getResult().getUserType());

                        }else if(addType.equals("2")){
                            intent = new Intent(AddRemarkActivity.this, AddCardActivity.class);
                            intent.putExtra("id",response.getResult().getUserId());
                            intent.putExtra("userType",response.getResult().getUserType());
                            intent.putExtra("addType", addType);

                        }else if(addType.equals("3")){
                            intent = new Intent(AddRemarkActivity.this, AddFaceUserActivity.class);
                            intent.putExtra("id",response.getResult().getUserId());
                            intent.putExtra("userType",response.getResult().getUserType());
                            intent.putExtra("addType", addType);

                        }

                        // For an addType other than "1", "2" or "3" the intent stays null and no
                        // screen is started, yet the registered activities are still finished
                        // below.
                        if(null!=intent){
                            startActivity(intent);
                        }
                        // Runs after startActivity, so the next screen is already launched when
                        // the registered activities are closed; this screen is among them because
                        // onCreate registers it.
                        App.getInstance().finishActivities();
                    }

                    @Override
                    public void onError(Throwable e, String errorMsg) {
                        super.onError(e, errorMsg);

                        if (null == warmPromptDialog) {
                            warmPromptDialog = new CommWarmPromptDialog(AddRemarkActivity.this);
                        }
                        // The text comes from e.getMessage(), with an empty second text and a
                        // single acknowledge button.
                        warmPromptDialog.showPromptWithBackground(R.drawable.bg_hw_promp,
                                e.getMessage(), "", "知道了");
                        // Set again on every error; the listener only dismisses the dialog, which
                        // leaves the user on this screen to try again.
                        warmPromptDialog.setListener(new OnDialogButtonListener() {

                            @Override
                            public void onButtonClick(View v, View dialog, int which) {
                                warmPromptDialog.dismiss();
                            }
                        });
                        warmPromptDialog.show();

                    }
                });
    }


    @Override
    @OnClick({R.id.phone_btn_next, R.id.bt_submit, R.id.layout_left})
    public void onClick(View view) {

        // Holds the remark to submit: the trimmed text, or null when submit is tapped with a blank
        // field.
        String phone;
        switch (view.getId()) {

            // Submit does no validation: a blank field sends null as the remark, and text longer
            // than 15 characters is sent as typed.
            case R.id.bt_submit:
                phone = etUserPhone.getText().toString().trim();
                if (StringUtils.isEmpty(phone)) {
                    phone = null;
                }
                break;
            case R.id.phone_btn_next:
                phone = etUserPhone.getText().toString().trim();
                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.showErrorToast("请输入备注信息");
                    return;
                } else {
                    // The same 15-character limit as onTextChanged, checked again on click.
                    if (phone.length() > 15) {
                        ToastUtils.showErrorToast("备注信息最多15个字");
                        return;
                    }
                }
                break;
            // Back returns instead of breaking, so submitRemark is never reached from it.
            case R.id.layout_left:
                finish();
                return;
            // Any other id also returns without submitting.
            default:
                return;
        }
        submitRemark(phone);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_add_remark);
        ButterKnife.bind(this);

        App.getInstance().addActivity(this);
        // All extras are read as strings; any that the caller did not set stay null and are passed
        // to addUser as null.
        mobile = getIntent().getStringExtra("mobile");
        name = getIntent().getStringExtra("name");
        identity = getIntent().getStringExtra("identity");
        addType = getIntent().getStringExtra("addType");
        houseId = getIntent().getStringExtra("houseId");
        address = getIntent().getStringExtra("address");
        realType = getIntent().getStringExtra("realType");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        type = getIntent().getStringExtra("type");
        setupToolBarObjects(R.drawable.icon_title_back_grey, "", "");

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Focus together with the always-visible input mode brings up the keyboard each time the
        // screen resumes.
        etUserPhone.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

    }

    @OnTextChanged(R.id.et_user_phone)
    public void onTextChanged(CharSequence s) {
        String phone = etUserPhone.getText().toString().trim();
        // Enables next only for 1 to 15 trimmed characters; for example a 9-character remark
        // enables it and a 16-character one disables it, while submit is never disabled here.
        if (TextUtils.isEmpty(phone) || phone.length() > 15) {
            btnNext.setBackground(getResources().getDrawable((R.drawable.bg_corner20_ef)));
            btnNext.setEnabled(false);
        } else {
            btnNext.setBackground(getResources().getDrawable((R.drawable.blue_btn_bg_selector_new_20)));
            btnNext.setEnabled(true);
            btnNext.setTextColor(getResources().getColor(R.color.white));
        }
    }

}

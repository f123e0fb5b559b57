/*
 * Collects a person's name and mainland ID card number for real-name authentication, either typed
 * in or filled from an ID card scan. onCreate reads the edit flag, user id, user type, add type
 * and mobile from the starting Intent, and then initViews labels the button and requests an OCR
 * access token. In edit mode, submit sends the data straight to updateUserReal. Otherwise it looks
 * up users by the ID number and either prompts about the match or moves on to
 * ChooseAddressActivity. Scan results arrive through EventBus, and the non-mainland link hands the
 * same Intent values to AuthNonContinentInfoActivity.
 */
package com.calnovia.manage.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.app.App;
import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.b.IdentityPhotoEvent;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.listener.OnDialogButtonListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.utils.FileUtils;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.request.AuthNameRequest;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.ocr.CardVideoActivity;
import com.calnovia.manage._comm.widget.CommWarmPromptDialog;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.hjq.permissions.OnPermissionCallback;
import com.nnccom.manage.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AuthInfoActivity extends BaseActivity {
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_identity)
    EditText etIdentity;
    @Bind(R.id.bt_submit)
    Button btSubmit;
    /**
     * Holds the front-photo path taken from the last IdentityPhotoEvent.
     */
    private String token;
    /**
     * Reused across taps: each submit overwrites name and identity with the trimmed field text
     * before validation, so the request always carries the latest input.
     */
    private AuthNameRequest authRequest=new AuthNameRequest();
    /**
     * Created on the first lookup that returns a message and reused afterwards; its listener is
     * replaced on every such lookup.
     */
    private CommWarmPromptDialog warmPromptDialog;
    /**
     * 是否是修改实名认证
     */
    private boolean isEdit;

    /**
     * 用户id
     */
    private String userId;

    /**
     * 用户类型
     */
    private String userType;

    /**
     * addType and mobile come unchanged from the starting Intent; addType goes to the identity
     * lookup, and both go to ChooseAddressActivity and AuthNonContinentInfoActivity.
     */
    private String addType;
    private String mobile;

    /**
     * 初始化ocr识别的AccessToken
     */
    private void initOcrToken(){
        // Requests the OCR access token with the application context; the result is only logged,
        // not stored here, and no other step in this class waits for it.
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                Log.i("onResult","ocr access token received");
            }
            @Override
            public void onError(OCRError ocrError) {
                Log.d("onError",ocrError.getMessage());
            }
        }, getApplicationContext());
    }

    protected void initViews() {
        setupToolBarObjects(R.drawable.icon_title_back_grey,"","");
        // The label reflects the two flows: edit mode submits directly, while the other mode only
        // checks for a matching user and then continues to address selection.
        btSubmit.setText(isEdit ?"提交" : "下一步");
        initOcrToken();
    }

    @Subscribe
    public void onEventMainThread(IdentityPhotoEvent event) {
        token=event.getFrontPath();
        FileUtils.deleteRecursively(token);
        etName.setText(event.getName());
        etIdentity.setText(event.getIdNumber());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_info);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy. Without this call, IdentityPhotoEvent would
        // never reach this screen; without the unregister, the bus would keep a reference to the
        // destroyed activity.
        EventBus.getDefault().register(this);
        // Adds this screen to the App's activity list, the same App instance whose
        // finishActivities() the success paths call.
        App.getInstance().addActivity(this);
        // isEdit defaults to false when the extra is absent, which selects the lookup flow; the
        // string extras are null when absent.
        isEdit = getIntent().getBooleanExtra("isEdit",false);
        userId = getIntent().getStringExtra("id");
        userType = getIntent().getStringExtra("userType");
        addType = getIntent().getStringExtra("addType");
        mobile = getIntent().getStringExtra("mobile");
        // Runs last because it needs both the bound btSubmit and the isEdit value read above.
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.layout_left, R.id.iv_scan_info, R.id.bt_submit,R.id.go_to_non_continental})
    public void onViewClicked(View view) {
        // One handler serves all four views wired in the view binder, chosen here by id.
        switch (view.getId()) {
            case R.id.layout_left:
                //返回
                finish();
                break;
            case R.id.iv_scan_info:
                requestCameraPermission(this, new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Only justFirst=true is passed to the scanner. This screen reads no
                        // activity result, so the form is filled only through onEventMainThread.
                        Intent intent = new Intent(AuthInfoActivity.this, CardVideoActivity.class);
                        intent.putExtra("justFirst",true);
                        startActivity(intent);
                    }
                },"没有拍照权限，无法识别身份证");
                break;
            case R.id.bt_submit:
                // Edit path: it validates the input and sends the name and ID number straight to
                // updateUserReal for the Intent's userId and userType, with no lookup of other
                // users and without disabling the button.
                if (isEdit) {

                    authRequest.setImageUuid("");
                    authRequest.setName(etName.getText().toString().trim());
                    authRequest.setIdentity(etIdentity.getText().toString().trim());
                    // The name here only has to be non-empty, while the ID number must pass
                    // isIdCard; a blank or malformed number stops at the second toast.
                    if (StringUtils.isEmpty(authRequest.getName())){
                        ToastUtils.showErrorToast("请补充真实姓名");
                        return;
                    }
                    if (!(StringUtils.isIdCard(authRequest.getIdentity()))){
                        ToastUtils.showErrorToast("请填写正确的身份证信息");
                        return;
                    }
                    showLoading("正在提交实名认证信息");
                    // The "10" argument is the same real-name type code that the lookup path sends
                    // as realType to ChooseAddressActivity.
                    ManageHttpApi.updateUserReal(userId,
                            userType, authRequest.getName(), "10", authRequest.getIdentity(),
                            "", new HttpCallback<CommResult>() {
                                @Override
                                public void onError(Throwable e, String message) {

                                }

                                @Override
                                public void onFinish() {
                                    dismissDialogs();
                                }

                                @Override
                                public void onSuccess(BaseResponse<CommResult> result) {
                                    // Success publishes expanded true and index 1 and then calls
                                    // finishActivities; finish() is never called directly on this
                                    // path.
                                    ToastUtils.showErrorToast("实名认证提交成功");
                                    EventPublisher.postExpanded(true);
                                    EventPublisher.postIndex(1);
                                    App.getInstance().finishActivities();

                                }
                            });



                } else {
                    // Lookup path: the checks are the same as above. This path also disables the
                    // submit button for the whole request, so a second lookup cannot start while
                    // one is pending.
                    authRequest.setName(etName.getText().toString().trim());
                    authRequest.setIdentity(etIdentity.getText().toString().trim());
                    if (StringUtils.isEmpty(authRequest.getName())){
                        ToastUtils.showErrorToast("请补充真实姓名");
                        return;
                    }
                    if (!(StringUtils.isIdCard(authRequest.getIdentity()))){
                        ToastUtils.showErrorToast("请填写正确的身份证信息");
                        return;
                    }
                    //根据身份证号查询已有用户
                    btSubmit.setEnabled(false);
                    showWaitDialog();
                    ManageHttpApi.fetchUserByIdentity(authRequest.getIdentity(),
                            addType,
                            new HttpCallback.ResultCallback<CommResult>() {

                                @Override
                                public void onFinish() {
                                    // super.onFinish runs first, then the wait dialog is closed
                                    // and the button is re-enabled; this is the only place the
                                    // button is turned back on.
                                    super.onFinish();
                                    dismissDialogs();
                                    btSubmit.setEnabled(true);
                                }

                                @Override
                                public void onSuccess(BaseResponse<CommResult> result) {

                                    // A non-empty message from the lookup is shown in a two-button
                                    // prompt. An empty one skips the prompt and goes straight to
                                    // ChooseAddressActivity with the typed values.
                                    if(!StringUtils.isEmpty(result.getResult().getMessage())){

                                        if(warmPromptDialog == null){
                                            warmPromptDialog = new CommWarmPromptDialog(AuthInfoActivity.this);
                                        }

                                        // The text is set before the listener and before show(),
                                        // and the listener is replaced on each lookup, so the
                                        // button callback always captures the current result.
                                        warmPromptDialog.showPromptText(result.getResult().getMessage(), "否", "是");

                                        warmPromptDialog.setListener(new OnDialogButtonListener() {
                                            @Override
                                            public void onButtonClick(View v, View target, int which) {

                                                warmPromptDialog.dismiss();

                                                // Button index 0 continues to address selection with
                                                // the typed name and ID number, exactly like the
                                                // no-message branch; any other index opens the
                                                // matched user instead.
                                                if(which == 0) {

                                                    Intent intent = new Intent(AuthInfoActivity.this, ChooseAddressActivity.class);
                                                    intent.putExtra("mobile", mobile);
                                                    intent.putExtra("name", authRequest.getName());
                                                    intent.putExtra("identity",authRequest.getIdentity());
                                                    intent.putExtra("addType",addType);
                                                    //10：身份证
                                                    intent.putExtra("realType","10");
                                                    startActivity(intent);
                                                }else {

                                                    Intent intent = null;

                                                    // An isAuthenticate of "1" opens
                                                    // NewUserDetailActivity and any other value opens
                                                    // NewCheckUserActivity; both get the matched user's
                                                    // id and type from the result, not this screen's
                                                    // userId and userType.
                                                    if(result.getResult().getIsAuthenticate().equals("1")){
                                                        intent = new Intent(AuthInfoActivity.this,NewUserDetailActivity.class);
                                                    }else{
                                                        intent = new Intent(AuthInfoActivity.this,NewCheckUserActivity.class);
                                                    }

                                                    intent.putExtra("id",result.getResult().getUserId());
                                                    intent.putExtra("userType",result.getResult().getUserType());
                                                    startActivity(intent);

                                                    App.getInstance().finishActivities();
                                                }
                                            }
                                        });

                                        warmPromptDialog.show();

                                    } else {
                                        //跳转到下一个页面
                                        Intent intent = new Intent(AuthInfoActivity.this, ChooseAddressActivity.class);
                                        intent.putExtra("mobile", mobile);
                                        intent.putExtra("addType",addType);
                                        intent.putExtra("name", authRequest.getName());
                                        intent.putExtra("identity",authRequest.getIdentity());
                                        //10：身份证
                                        intent.putExtra("realType","10");
                                        startActivity(intent);
                                    }
                                }
                            });
                }
                break;
                // Hands the same five Intent values over to the non-mainland form, which submits
                // with type "6" instead of "10". finish() is not called here, so this screen stays
                // beneath it.
                case R.id.go_to_non_continental:
                    Intent intent = new Intent(AuthInfoActivity.this,AuthNonContinentInfoActivity.class);
                    intent.putExtra("id",userId);
                    intent.putExtra("userType",userType);
                    intent.putExtra("isEdit",isEdit);
                    intent.putExtra("addType",addType);
                    intent.putExtra("mobile",mobile);
                    startActivity(intent);
                    break;
        }
    }
}

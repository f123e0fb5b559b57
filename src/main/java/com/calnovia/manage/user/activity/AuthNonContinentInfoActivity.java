/*
 * Real-name authentication form for people without a mainland ID card. A name and a document
 * number are typed and checked, then either sent as an update in edit mode or used to look up
 * matching users before moving on. submitAuth validates the input and copies the trimmed text into
 * the name and identity fields, which the network callbacks and the started Intents read later.
 * Both branches disable the commit button before their request and re-enable it in onFinish.
 * Submissions carry the real-name type code "6", both in the update call and as realType for
 * ChooseAddressActivity.
 */
package com.calnovia.manage.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.app.App;
import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.listener.OnDialogButtonListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.utils.ClickGuard;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.utils.common.NetworkUtils;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.widget.CommWarmPromptDialog;
import com.nnccom.manage.R;

public class AuthNonContinentInfoActivity extends BaseActivity {
    @Bind(R.id.tv_auth_name)
    EditText tvAuthName;
    @Bind(R.id.tv_auth_info)
    EditText tvAuthInfo;
    @Bind(R.id.btn_commit)
    Button btnCommit;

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
     * 姓名
     */
    private String name;
    /**
     * 证件号码
     */
    private String identity;
    /**
     * Created on the first lookup that returns a message and reused afterwards; showPromptText,
     * setListener and show are called in that order each time.
     */
    private CommWarmPromptDialog warmPromptDialog;
    /**
     * addType and mobile come unchanged from the starting Intent; addType goes to the lookup, and
     * both go to ChooseAddressActivity.
     */
    private String addType;
    private String mobile;

    /**
     * 提交编辑的实名认证信息
     */
    private void submitEditAuth() {
        // Edit path: updates the record for the Intent's userId and userType with the validated
        // name, the identity and type "6". onFinish only restores the button, because submitAuth
        // shows no wait dialog before calling this method.
        ManageHttpApi.updateUserReal(userId, userType, name, "6", identity, "",
                new HttpCallback.ResultCallback<CommResult>() {

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        btnCommit.setEnabled(true);
                    }

                    @Override
                    public void onSuccess(BaseResponse<CommResult> result) {
                        // Success publishes expanded true and index 1 and then calls
                        // finishActivities, the same sequence as the mainland form's edit submit;
                        // finish() is not called here.
                        ToastUtils.showErrorToast("实名认证提交成功");
                        EventPublisher.postExpanded(true);
                        EventPublisher.postIndex(1);
                        App.getInstance().finishActivities();
                    }
                });
    }

    /**
     * The checks run in this order and stop at the first failure with a toast: empty name, a name
     * that isValidName rejects, empty document number, no network. For example, a name of three
     * spaces trims to empty and fails the first check.
     */
    public void submitAuth() {
        // The callbacks and Intents read these fields, not the EditTexts, so text edited after
        // tapping does not change a request already under way.
        name = tvAuthName.getText().toString().trim();
        identity = tvAuthInfo.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            ToastUtils.showErrorToast("请输入姓名");
            return;
        }
        if (!StringUtils.isValidName(name)) {
            ToastUtils.showErrorToast("输入的姓名不允许包含特殊字符");
            return;
        }
        // The document number is only required to be non-empty; no format check like isIdCard is
        // applied on this form.
        if (StringUtils.isEmpty(identity)) {
            ToastUtils.showErrorToast("请输入证件号码");
            return;
        }

        // The network check is the last gate and returns before the button is disabled, so a
        // failed check leaves the button usable.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, "请检查网络是否连接", Toast.LENGTH_SHORT).show();
            return;
        }

        // Disabled before either branch, and each branch's onFinish turns it back on.
        btnCommit.setEnabled(false);

        if (isEdit) {

            submitEditAuth();
        } else {
            // Only the lookup path shows the wait dialog, and its onFinish is the one that
            // dismisses it.
            showWaitDialog();

            ManageHttpApi.fetchUserByIdentity(identity,
                    addType,
                    new HttpCallback.ResultCallback<CommResult>() {

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            dismissDialogs();
                            btnCommit.setEnabled(true);
                        }

                        @Override
                        public void onSuccess(BaseResponse<CommResult> result) {

                            // A non-empty message is shown in the two-button prompt; an empty one
                            // goes straight to ChooseAddressActivity with the stored name,
                            // identity and type "6".
                            if (!StringUtils.isEmpty(result.getResult().getMessage())) {
                                if (warmPromptDialog == null) {
                                    warmPromptDialog = new CommWarmPromptDialog(context);
                                }

                                warmPromptDialog.showPromptText(result.getResult().getMessage(), "否", "是");

                                warmPromptDialog.setListener(new OnDialogButtonListener() {
                                    @Override
                                    public void onButtonClick(View v, View target, int which) {

                                        warmPromptDialog.dismiss();

                                        // Button index 0 continues to address selection with the
                                        // stored values; any other index opens the matched user's
                                        // page and then calls finishActivities.
                                        if (which == 0) {

                                            Intent intent = new Intent(context, ChooseAddressActivity.class);
                                            intent.putExtra("mobile", mobile);
                                            intent.putExtra("name", name);
                                            intent.putExtra("identity",identity);
                                            intent.putExtra("addType",addType);
                                            //6：非大陆
                                            intent.putExtra("realType","6");
                                            startActivity(intent);
                                        }else{

                                            Intent intent = null;

                                            // An isAuthenticate of "1" selects
                                            // NewUserDetailActivity and anything else selects
                                            // NewCheckUserActivity; the Intent carries the matched
                                            // user's id and type from the result.
                                            if(result.getResult().getIsAuthenticate().equals("1")){
                                                intent = new Intent(AuthNonContinentInfoActivity.this,NewUserDetailActivity.class);
                                            }else{
                                                intent = new Intent(AuthNonContinentInfoActivity.this,NewCheckUserActivity.class);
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
                                Intent intent = new Intent(context, ChooseAddressActivity.class);
                                intent.putExtra("mobile", mobile);
                                intent.putExtra("addType",addType);
                                intent.putExtra("name", name);
                                intent.putExtra("identity",identity);
                                //6：非大陆
                                intent.putExtra("realType","6");
                                startActivity(intent);
                            }
                        }
                    });
        }
    }

    protected void initViews() {

        setupToolBarObjects(R.drawable.icon_title_back_grey, "", "");
        // The label reflects the flow: edit mode submits directly, while the other mode leads to a
        // lookup and then the next screen.
        btnCommit.setText(isEdit ? "提交" : "下一步");
    }


    @OnClick({R.id.layout_left, R.id.btn_commit})
    @Override
    public void onClick(View v) {
        // ClickGuard adds a second rapid-click check on top of the binder's debouncing listeners;
        // a rejected tap does nothing at all, not even the back action.
        if (ClickGuard.isRapidClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.layout_left:
                finish();
                break;
            case R.id.btn_commit:
                submitAuth();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_non_continent_info);
        ButterKnife.bind(this);
        App.getInstance().addActivity(this);
        userId = getIntent().getStringExtra("id");
        userType = getIntent().getStringExtra("userType");
        // isEdit defaults to false when the extra is absent, and the string extras are null when
        // absent.
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        addType = getIntent().getStringExtra("addType");
        mobile = getIntent().getStringExtra("mobile");
        // Runs after binding and after reading isEdit, because it labels btnCommit from that flag.
        initViews();
    }
}

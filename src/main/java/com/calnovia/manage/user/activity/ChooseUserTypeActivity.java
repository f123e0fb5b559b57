/*
 * Lets the user pick one member type for a person whose details arrive as Intent extras, fetch
 * that type's validity period, choose start and end dates, and then either create the user or pass
 * everything on to a remark screen. In onCreate, the stored preference user type decides which
 * group of type rows is shown. onViewClicked keeps at most one of the eleven type buttons checked
 * and records its code in userType. Submit calls requestTypeTime; its success opens
 * showExpirationDateDialog, and the date chosen there leads either to AddRemarkActivity or to
 * submitUser. After a successful add, addType decides which screen comes next.
 */
package com.calnovia.manage.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.app.App;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.listener.OnDialogButtonListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.entity.result.TypeTimeResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.ClickGuard;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.widget.CommWarmPromptDialog;
import com.calnovia.manage._comm.widget.SelectExpirationDateDialog;
import com.calnovia.manage.card.activity.AddCardActivity;
import com.nnccom.manage.R;

/**
 * 选择用户类型
 */

public class ChooseUserTypeActivity extends BaseActivity {

    /**
     * These bound fields are assigned by ChooseUserTypeActivity$$ViewBinder during
     * ButterKnife.bind in onCreate and are null before that call.
     */
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.rb_employer)
    RadioButton rbEmployer;
    @Bind(R.id.rb_employee)
    RadioButton rbEmployee;
    @Bind(R.id.rb_householder)
    RadioButton rbHouseholder;
    @Bind(R.id.rb_family)
    RadioButton rbFamily;
    @Bind(R.id.rb_tenant)
    RadioButton rbTenant;
    @Bind(R.id.bt_submit)
    Button btSubmit;
    @Bind(R.id.house_tv1)
    TextView tv1;
    @Bind(R.id.house_tv3)
    TextView tv3;
    @Bind(R.id.house_tv4)
    TextView tv4;
    @Bind(R.id.house_lay1)
    LinearLayout lay1;
    @Bind(R.id.house_lay3)
    LinearLayout lay3;
    @Bind(R.id.house_lay4)
    LinearLayout lay4;
    @Bind(R.id.bzf_zsqr)
    RadioButton bzfZsqr;
    @Bind(R.id.bzf_gtsqr)
    RadioButton bzfGtsqr;
    @Bind(R.id.bzf_lsjzry)
    RadioButton bzfLsjzry;
    @Bind(R.id.gzf_zsqr)
    RadioButton gzfZsqr;
    @Bind(R.id.gzf_gtsqr)
    RadioButton gzfGtsqr;
    @Bind(R.id.gzf_lsjzry)
    RadioButton gzfLsjzry;
    /**
     * Created on the first failed add and reused on later failures.
     */
    private CommWarmPromptDialog warmPromptDialog;

    /**
     * Null until a type button is clicked, then holds the code of the last one clicked; it is sent
     * to fetchTimeByType, to addUser, and to AddRemarkActivity under the "type" key.
     */
    private String userType;//成员类别
    /**
     * Compared with "1", "2" and "3" in initViews and after a successful add, to choose the button
     * label and the next screen.
     */
    private String addType;
    private String houseId;
    private String mobile;
    private String name;
    private String address;
    private String identity;
    private String realType;

    /**
     * A new instance is built each time the date dialog opens; the field lets the selection
     * callback dismiss it.
     */
    private SelectExpirationDateDialog expirationDateDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_user_type);
        // Must follow setContentView, since the binder looks views up in the layout just set, and
        // must precede every use of tv1, lay1 and the other bound fields below.
        ButterKnife.bind(this);
        // The extras are copied into fields once here; addType and address must be set before
        // initViews reads them, and all of them are forwarded later by submitUser or by the
        // remark-screen branch.
        mobile = getIntent().getStringExtra("mobile");
        name = getIntent().getStringExtra("name");
        identity = getIntent().getStringExtra("identity");
        addType = getIntent().getStringExtra("addType");
        houseId = getIntent().getStringExtra("houseId");
        address = getIntent().getStringExtra("address");
        realType = getIntent().getStringExtra("realType");
        // Preference user type "4" hides the house_tv1/house_lay1 pair and shows the _3 and _4
        // pairs; any other value, null included, shows only the first pair. The same "4" check
        // later decides where date selection leads.
        if ("4".equals(AppPreferences.getUserType())) {
            tv1.setVisibility(View.GONE);
            lay1.setVisibility(View.GONE);

            tv3.setVisibility(View.VISIBLE);
            lay3.setVisibility(View.VISIBLE);

            tv4.setVisibility(View.VISIBLE);
            lay4.setVisibility(View.VISIBLE);
        } else {
            tv1.setVisibility(View.VISIBLE);
            lay1.setVisibility(View.VISIBLE);

            tv3.setVisibility(View.GONE);
            lay3.setVisibility(View.GONE);

            tv4.setVisibility(View.GONE);
            lay4.setVisibility(View.GONE);
        }

        // Registers this screen with App, which pairs with the finishActivities call made after a
        // successful add.
        App.getInstance().addActivity(this);
        initViews();
    }


    /**
     * This id list matches the clickable ids the binder wires, and each of them calls this method.
     */
    @OnClick({R.id.layout_left, R.id.rb_employer, R.id.rb_employee, R.id.rb_householder,
            R.id.rb_family, R.id.rb_tenant, R.id.bt_submit, R.id.bzf_zsqr,
            R.id.bzf_gtsqr, R.id.bzf_lsjzry, R.id.gzf_zsqr, R.id.gzf_gtsqr, R.id.gzf_lsjzry})
    public void onViewClicked(View view) {
        // Each type case clears the other ten type buttons by hand and records a code, while the
        // clicked button keeps its checked state, so at most one type is ever checked. Clicking an
        // already checked button records the same code again.
        switch (view.getId()) {
            case R.id.rb_employer:
                rbEmployee.setChecked(false);
                rbFamily.setChecked(false);
                rbHouseholder.setChecked(false);
                rbTenant.setChecked(false);
                bzfZsqr.setChecked(false);
                bzfGtsqr.setChecked(false);
                bzfLsjzry.setChecked(false);
                gzfZsqr.setChecked(false);
                gzfGtsqr.setChecked(false);
                gzfLsjzry.setChecked(false);
                // Codes per button: rb_employer 21, rb_employee 22, rb_householder 0, rb_family 1,
                // rb_tenant 2. The bzf_ rows get 31 to 33 and the gzf_ rows 41 to 43, in the order
                // zsqr, gtsqr, lsjzry.
                userType = "21";
                break;
            case R.id.rb_employee:
                rbEmployer.setChecked(false);
                rbFamily.setChecked(false);
                rbHouseholder.setChecked(false);
                rbTenant.setChecked(false);
                bzfZsqr.setChecked(false);
                bzfGtsqr.setChecked(false);
                bzfLsjzry.setChecked(false);
                gzfZsqr.setChecked(false);
                gzfGtsqr.setChecked(false);
                gzfLsjzry.setChecked(false);
                userType = "22";
                break;
            case R.id.rb_householder:
                rbEmployee.setChecked(false);
                rbFamily.setChecked(false);
                rbEmployer.setChecked(false);
                rbTenant.setChecked(false);
                bzfZsqr.setChecked(false);
                bzfGtsqr.setChecked(false);
                bzfLsjzry.setChecked(false);
                gzfZsqr.setChecked(false);
                gzfGtsqr.setChecked(false);
                gzfLsjzry.setChecked(false);
                userType = "0";
                break;
            case R.id.rb_family:
                rbEmployee.setChecked(false);
                rbEmployer.setChecked(false);
                rbHouseholder.setChecked(false);
                rbTenant.setChecked(false);
                bzfZsqr.setChecked(false);
                bzfGtsqr.setChecked(false);
                bzfLsjzry.setChecked(false);
                gzfZsqr.setChecked(false);
                gzfGtsqr.setChecked(false);
                gzfLsjzry.setChecked(false);
                userType = "1";
                break;
            case R.id.rb_tenant:
                rbEmployee.setChecked(false);
                rbFamily.setChecked(false);
                rbHouseholder.setChecked(false);
                rbEmployer.setChecked(false);
                bzfZsqr.setChecked(false);
                bzfGtsqr.setChecked(false);
                bzfLsjzry.setChecked(false);
                gzfZsqr.setChecked(false);
                gzfGtsqr.setChecked(false);
                gzfLsjzry.setChecked(false);
                userType = "2";
                break;
            case R.id.bzf_zsqr:
                rbEmployee.setChecked(false);
                rbFamily.setChecked(false);
                rbHouseholder.setChecked(false);
                rbEmployer.setChecked(false);
                rbTenant.setChecked(false);
                bzfGtsqr.setChecked(false);
                bzfLsjzry.setChecked(false);
                gzfZsqr.setChecked(false);
                gzfGtsqr.setChecked(false);
                gzfLsjzry.setChecked(false);
                userType = "31";
                break;
            case R.id.bzf_gtsqr:
                rbEmployee.setChecked(false);
                rbFamily.setChecked(false);
                rbHouseholder.setChecked(false);
                rbEmployer.setChecked(false);
                rbTenant.setChecked(false);
                bzfZsqr.setChecked(false);
                bzfLsjzry.setChecked(false);
                gzfZsqr.setChecked(false);
                gzfGtsqr.setChecked(false);
                gzfLsjzry.setChecked(false);
                userType = "32";
                break;
            case R.id.bzf_lsjzry:
                rbEmployee.setChecked(false);
                rbFamily.setChecked(false);
                rbHouseholder.setChecked(false);
                rbEmployer.setChecked(false);
                rbTenant.setChecked(false);
                bzfZsqr.setChecked(false);
                bzfGtsqr.setChecked(false);
                gzfZsqr.setChecked(false);
                gzfGtsqr.setChecked(false);
                gzfLsjzry.setChecked(false);
                userType = "33";
                break;
            case R.id.gzf_zsqr:
                rbEmployee.setChecked(false);
                rbFamily.setChecked(false);
                rbHouseholder.setChecked(false);
                rbEmployer.setChecked(false);
                rbTenant.setChecked(false);
                bzfZsqr.setChecked(false);
                bzfGtsqr.setChecked(false);
                bzfLsjzry.setChecked(false);
                gzfGtsqr.setChecked(false);
                gzfLsjzry.setChecked(false);
                userType = "41";
                break;
            case R.id.gzf_gtsqr:
                rbEmployee.setChecked(false);
                rbFamily.setChecked(false);
                rbHouseholder.setChecked(false);
                rbEmployer.setChecked(false);
                rbTenant.setChecked(false);
                bzfZsqr.setChecked(false);
                bzfGtsqr.setChecked(false);
                bzfLsjzry.setChecked(false);
                gzfZsqr.setChecked(false);
                gzfLsjzry.setChecked(false);
                userType = "42";
                break;
            case R.id.gzf_lsjzry:
                rbEmployee.setChecked(false);
                rbFamily.setChecked(false);
                rbHouseholder.setChecked(false);
                rbEmployer.setChecked(false);
                rbTenant.setChecked(false);
                bzfZsqr.setChecked(false);
                bzfGtsqr.setChecked(false);
                bzfLsjzry.setChecked(false);
                gzfZsqr.setChecked(false);
                gzfGtsqr.setChecked(false);
                userType = "43";
                break;
            case R.id.bt_submit:
                // If no type is recorded, the flow stops here with a toast and no request is made.
                if (StringUtils.isEmpty(userType)) {
                    ToastUtils.showToast("请选择用户类型");
                    return;
                }
                // Starts the chain that runs requestTypeTime, then the date dialog, then either
                // the remark screen or submitUser.
                requestTypeTime(userType);
                break;
            case R.id.layout_left:
                // Closes this screen without submitting anything.
                finish();
                break;
        }
    }

    /**
     * 提交创建
     */
    private void submitUser(String startTimes, String endTimes) {
        // Checked before showWaitDialog, so a rejected rapid call leaves no wait dialog open.
        if (ClickGuard.isRapidClick()) {
            return;
        }
        showWaitDialog();
        // addType, name, identity, houseId, mobile and realType come from the Intent; userType is
        // the chosen code and the two times come from the date dialog. The null argument passes no
        // value for that slot.
        ManageHttpApi.addUser(addType, name, identity, houseId, userType, mobile, realType, startTimes,
                endTimes, null, new HttpCallback.ResultCallback<CommResult>() {
                    @Override
                    public void onSuccess(BaseResponse<CommResult> resultBaseResponse) {
                        // Posted on every success, before whichever branch follows.
                        EventPublisher.postExpanded(true);
                        Intent intent;
                        // addType routes the result: "1" opens AddUserSuccessActivity with the
                        // card and face flags, "2" opens AddCardActivity and "3" opens
                        // AddFaceUserActivity, each given the new user id and type from the
                        // response. For example, addType "2" starts AddCardActivity with the
                        // extras id, userType and addType.
                        if (addType.equals("1")) {
                            intent = new Intent(ChooseUserTypeActivity.this, AddUserSuccessActivity.class);
                            intent.putExtra("cardOpen", resultBaseResponse.getResult().getCardOpen());
                            intent.putExtra("addType", addType);
                            intent.putExtra("faceOpen", resultBaseResponse.getResult().getFaceOpen());
                            intent.putExtra("id", resultBaseResponse.getResult().getUserId());
                            intent.putExtra("userType", resultBaseResponse.getResult().getUserType());
                        } else if (addType.equals("2")) {
                            intent = new Intent(ChooseUserTypeActivity.this, AddCardActivity.class);
                            intent.putExtra("id", resultBaseResponse.getResult().getUserId());
                            intent.putExtra("userType", resultBaseResponse.getResult().getUserType());
                            intent.putExtra("addType", addType);
                        } else if (addType.equals("3")) {
                            intent = new Intent(ChooseUserTypeActivity.this, AddFaceUserActivity.class);
                            intent.putExtra("id", resultBaseResponse.getResult().getUserId());
                            intent.putExtra("userType", resultBaseResponse.getResult().getUserType());
                            intent.putExtra("addType", addType);
                        } else {
                            // Any other addType opens no screen and only calls finishActivities.
                            App.getInstance().finishActivities();
                            return;
                        }
                        startActivity(intent);
                        // startActivity runs first, so the next screen is requested before App is
                        // asked to close its registered activities.
                        App.getInstance().finishActivities();
                    }

                    @Override
                    public void onError(Throwable throwable, String s) {
                        super.onError(throwable, s);
                        if (warmPromptDialog == null) {
                            warmPromptDialog = new CommWarmPromptDialog(ChooseUserTypeActivity.this);
                        }
                        // The message shown is throwable.getMessage(); the listener set below only
                        // dismisses the dialog.
                        warmPromptDialog.showPromptWithBackground(R.drawable.bg_hw_promp, throwable.getMessage(), "", "知道了");
                        warmPromptDialog.setListener(new OnDialogButtonListener() {
                            @Override
                            public void onButtonClick(View view, View rootView, int position) {
                                warmPromptDialog.dismiss();
                            }
                        });
                        warmPromptDialog.show();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after either outcome and closes the wait dialog opened at the start
                        // of submitUser.
                        dismissDialogs();
                    }
                });
    }

    /**
     * startTime and endTime are the bounds returned for the chosen type and seed the dialog; a new
     * dialog is built on each call unless ClickGuard rejects it.
     */
    private void showExpirationDateDialog(String startTime, String endTime) {
        if (ClickGuard.isRapidClick()) {
            return;
        }
        expirationDateDialog = new SelectExpirationDateDialog(this, startTime, endTime);
        expirationDateDialog.setListener(new SelectExpirationDateDialog.OnExpirationDateSelectedListener() {
            @Override
            public void onSelected(String startTimes, String endTimes) {
                expirationDateDialog.dismiss();
                // Same preference check as in onCreate: "4" hands all collected data plus the
                // chosen dates to AddRemarkActivity instead of creating the user here, and any
                // other value calls submitUser directly.
                if ("4".equals(AppPreferences.getUserType())) {
                    Intent intent = new Intent(ChooseUserTypeActivity.this, AddRemarkActivity.class);
                    intent.putExtra("mobile", mobile);
                    intent.putExtra("name", name);
                    intent.putExtra("addType", addType);
                    intent.putExtra("houseId", houseId);
                    intent.putExtra("address", address);
                    intent.putExtra("identity", identity);
                    intent.putExtra("realType", realType);
                    intent.putExtra("startTime", startTimes);
                    intent.putExtra("endTime", endTimes);
                    // The type code travels under the "type" key here, while the other extras keep
                    // the names they arrived with.
                    intent.putExtra("type", userType);
                    startActivity(intent);
                } else {
                    submitUser(startTimes, endTimes);
                }
            }
        });
        expirationDateDialog.show();
    }

    /**
     * 获取该用户类型的起止时间
     */
    private void requestTypeTime(String typeCode) {
        showWaitDialog();
        // Asks for the period tied to typeCode, together with the user id stored in
        // AppPreferences; the wait dialog opened above is closed in onFinish.
        ManageHttpApi.fetchTimeByType(AppPreferences.getUserId(), typeCode, new HttpCallback<TypeTimeResult>() {
            @Override
            public void onSuccess(BaseResponse<TypeTimeResult> resultBaseResponse) {
                // Only success opens the date dialog, seeded with the returned start and end
                // times; onError, onStart and cancel do nothing here.
                showExpirationDateDialog(resultBaseResponse.getResult().getStartTime(), resultBaseResponse.getResult().getEndTime());
            }

            @Override
            public void onError(Throwable throwable, String s) {
            }

            @Override
            public void onFinish() {
                dismissDialogs();
            }

            @Override
            public void onStart() {
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Runs at the end of onCreate, after binding and after the extras are read, because it uses
     * tvAddress, address and addType.
     */
    protected void initViews() {
        // Gives the toolbar the grey back icon and passes empty strings for the other two
        // arguments.
        setupToolBarObjects(Integer.valueOf(R.drawable.icon_title_back_grey), "", "");
        tvAddress.setText(address);
        // Only addType "1" changes the submit label; for other values the layout's text stays.
        if (addType.equals("1")) {
            btSubmit.setText("提交");
        }
    }
}

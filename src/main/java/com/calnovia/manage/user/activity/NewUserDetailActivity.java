/*
 * Shows one resident's record to a manager and lets the manager change it. onCreate reads the id,
 * user type, village id and flag from the launching intent. loadUserDetail then fetches the
 * record, and bindUserInfo fills the views and decides which rows and button labels apply. Most
 * edits (house, validity period, door-opening toggles, remark, reason) write into the shared
 * authRequest and send it through updateUserInfo or a similar call, and a success reloads the
 * whole record, so the screen redraws from fresh server data. Other screens report back through
 * EventBus events that trigger updates or reloads. Every click enters onViewClicked and is
 * dispatched by view id.
 */
package com.calnovia.manage.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.app.App;
import com.calnovia.manage._comm.b.DevicesEvent;
import com.calnovia.manage._comm.b.PageIndexEvent;
import com.calnovia.manage._comm.b.TitleEvent;
import com.calnovia.manage._comm.b.ReasonEvent;
import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.listener.ChooseListener;
import com.calnovia.manage._comm.listener.OnDialogButtonListener;
import com.calnovia.manage._comm.listener.OnRoomSelectListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.ImageUtils2;
import com.calnovia.manage._comm.utils.UserSession;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.FileUtils;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.bean.DeviceListBean;
import com.calnovia.manage._comm.entity.bean.MultiItemEntity;
import com.calnovia.manage._comm.entity.bean.RoomBean;
import com.calnovia.manage._comm.entity.bean.VillageListBean;
import com.calnovia.manage._comm.entity.request.AuthUserRequest;
import com.calnovia.manage._comm.entity.request.FlagRequest;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.entity.result.DeviceResult;
import com.calnovia.manage._comm.entity.result.ManagerInfoResult;
import com.calnovia.manage._comm.entity.result.NewUserInfoResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.widget.ChooseReasonDialog;
import com.calnovia.manage._comm.widget.CommWarmPromptDialog;
import com.calnovia.manage._comm.widget.NewChooseVillageDialog;
import com.calnovia.manage._comm.widget.SelectExpirationDateDialog;
import com.calnovia.manage.card.activity.AddCardActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.nnccom.manage.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 用户详情
 */
public class NewUserDetailActivity extends BaseActivity {

    /**
     * The generated binder fills these view fields during onCreate and nulls them on unbind. They
     * stay non-private so the binder can assign them directly.
     */
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_house)
    TextView tvHouse;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_add_time)
    TextView tvAddTime;
    @Bind(R.id.tv_real)
    TextView tvReal;
    @Bind(R.id.tv_face_real)
    TextView tvFaceReal;
    @Bind(R.id.tv_other_real)
    TextView tvOtherReal;
    @Bind(R.id.tv_set_door)
    TextView tvSetDoor;
    @Bind(R.id.tv_set_monitor)
    TextView tvSetMonitor;
    /**
     * Each load sets these toggles from the server's open flags. A click flips a toggle before the
     * handler runs, so the handlers flip it back when the user cancels, the account is blocked or
     * an open call fails.
     */
    @Bind(R.id.tb_action_phone)
    ToggleButton tbActionPhone;
    @Bind(R.id.tb_action_card)
    ToggleButton tbActionCard;
    @Bind(R.id.tb_action_face)
    ToggleButton tbActionFace;
    @Bind(R.id.tb_action_remote)
    ToggleButton tbActionRemote;
    @Bind(R.id.tv_expiration_date)
    TextView tvExpirationDate;
    @Bind(R.id.tv_audit_time)
    TextView tvAuditTime;
    @Bind(R.id.tv_audit_man)
    TextView tvAuditMan;
    @Bind(R.id.image_auth)
    ImageView imageAuth;
    @Bind(R.id.image_face_auth)
    ImageView imageFaceAuth;
    @Bind(R.id.layout_other_real)
    LinearLayout layoutOtherReal;
    @Bind(R.id.bt_freeze_account)
    Button btFreezeAccount;
    @Bind(R.id.layout_action_phone)
    LinearLayout layoutActionPhone;
    @Bind(R.id.layout_action_remote)
    RelativeLayout layoutActionRemote;
    /**
     * The divider is shown and hidden together with the remote-opening row, by user type.
     */
    @Bind(R.id.remote_divide)
    View remoteDivide;
    @Bind(R.id.layout_set_monitor)
    LinearLayout layoutSetMonitor;
    @Bind(R.id.tv_from)
    TextView tvFrom;
    @Bind(R.id.tv_reason)
    TextView tvReason;
    @Bind(R.id.layout_reason)
    LinearLayout layoutReason;
    @Bind(R.id.tv_card)
    TextView tvCard;
    @Bind(R.id.iv_show_name)
    ImageView ivShowName;
    @Bind(R.id.iv_show_mobile)
    ImageView ivShowMobile;
    @Bind(R.id.layout_card)
    LinearLayout layoutCard;
    @Bind(R.id.layout_remark)
    LinearLayout layout_remark;
    @Bind(R.id.remark_line)
    View remark_line;
    @Bind(R.id.tv_remark)
    TextView tv_remark;

    /**
     * One confirmation dialog is created lazily and reused by every prompt in this screen. Each
     * use sets new text and a new listener before show, so each confirmation reacts only to its
     * own buttons.
     */
    private CommWarmPromptDialog warmPromptDialog;
    private SelectExpirationDateDialog expirationDialog;//选择有效期弹框
    private NewChooseVillageDialog villageDialog;//选择小区弹框
    private ChooseReasonDialog reasonDialog;//选择冻结原因弹框

    //传入的参数
    private String userId;
    /**
     * userType decides which rows appear and how the account status is read. The code calls equals
     * on it directly, so the launching intent must supply it.
     */
    private String userType;
    /**
     * When this is non-empty and differs from the stored current village, a successful load
     * switches the session to this village.
     */
    private String villageId;
    /**
     * This is only tested for emptiness: when it is non-empty, a successful delete also calls
     * App.getInstance().finishActivities().
     */
    private String flag;
    //加载成功的用户信息
    private NewUserInfoResult userInfo;

    /**
     * bindUserInfo sets this flag and the freeze button reads it to choose between unfreezing and
     * freezing. It is also set to true for a user pending review, but the button checks the review
     * state first.
     */
    private boolean frozen;//是否被冻结或待审核
    /**
     * A single flag covers both the name and the mobile number, so one eye click reveals or hides
     * both. A load resets it to false whenever either value is present.
     */
    private boolean revealed;//是否全部显示，默认为false

    /**
     * This request is created once and never replaced, so every value set by an earlier action
     * stays in it and is resent with each later update or freeze call. onCreate seeds it with the
     * user id and, through setAvatar, the user type.
     */
    private AuthUserRequest authRequest = new AuthUserRequest();
    /**
     * Holds the freeze reasons copied from the last loaded errList, which feed both reason
     * dialogs.
     */
    private List<MultiItemEntity> reasons = new ArrayList<>();
    /**
     * Holds the position in reasons of the user's current reason, or -1 until a load finds a
     * match. A later load that finds no match keeps the old value.
     */
    private int reasonIndex = -1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /** 加载用户信息 */
    protected void loadUserDetail() {
        // The toolbar is set again on every reload, not only when the screen is created. The wait
        // dialog opened here is closed in onFinish.
        setupToolBarObjects(R.drawable.icon_title_back_grey, "查看住户信息", "");
        showWaitDialog();
        ManageHttpApi.fetchUserInfo(userId, userType, new HttpCallback.ResultCallback<NewUserInfoResult>() {
            @Override
            public void onFinish() {
                super.onFinish();
                dismissDialogs();
            }

            @Override
            public void onSuccess(BaseResponse<NewUserInfoResult> result) {
                // The order matters: userInfo must be assigned before bindUserInfo reads it, and
                // the village sync runs only after a load has succeeded.
                userInfo = result.getResult();
                bindUserInfo();
                syncVillageInfo();
            }
        });
    }

    /** 绑定数据 */
    private void bindUserInfo() {
        //判断是否开启备注
        if(!"4".equals(AppPreferences.getVillageType())){
            // The remark row and its divider stay visible only when the stored village type equals
            // "4"; for any other type both are hidden.
            layout_remark.setVisibility(View.GONE);
            remark_line.setVisibility(View.GONE);
        }
        //按用户类型显示开门方式
        if(userType.equals("1")){
            // For userType "1" the phone, remote and monitor rows are shown. For "2" they are
            // hidden, and any other value leaves the layout as it is.
            layoutActionPhone.setVisibility(View.VISIBLE);
            layoutActionRemote.setVisibility(View.VISIBLE);
            remoteDivide.setVisibility(View.VISIBLE);
            layoutSetMonitor.setVisibility(View.VISIBLE);
        } else if(userType.equals("2")){
            layoutActionPhone.setVisibility(View.GONE);
            layoutActionRemote.setVisibility(View.GONE);
            remoteDivide.setVisibility(View.GONE);
            layoutSetMonitor.setVisibility(View.GONE);
        }
        // The rules above use only userType and the stored village type. Everything inside this
        // branch needs the loaded record; without one, only the two eye icons are hidden.
        if(null != userInfo) {
            // A present name is masked as a single asterisk until the eye icon is clicked.
            if (!StringUtils.isEmpty(userInfo.getName())) {
                revealed = false;
                ivShowName.setVisibility(View.VISIBLE);
                tvName.setText("*");
            } else {
                ivShowName.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(userInfo.getMobile())) {
                revealed = false;
                ivShowMobile.setVisibility(View.VISIBLE);
                // The mask keeps the first three and the last four characters. For example,
                // "12345678901" has length 11, so substring(7) is "8901" and the view shows
                // "123****8901".
                tvPhone.setText(userInfo.getMobile().substring(0, 3) + "****" + userInfo.getMobile().substring(userInfo.getMobile().length() - 4));
            } else {
                ivShowMobile.setVisibility(View.GONE);
            }
            // The card row is visible only when a card id exists, although its text is set in
            // either case.
            if (StringUtils.isEmpty(userInfo.getCardId())) {
                layoutCard.setVisibility(View.GONE);
            } else {
                layoutCard.setVisibility(View.VISIBLE);
            }
            tvCard.setText(userInfo.getCardId());
            tvHouse.setText(userInfo.getHouseName());
            tvType.setText(userInfo.getTypeName());
            tvAddTime.setText(userInfo.getAddTime());
            tvFrom.setText(userInfo.getAddTypeName(context));
            // A verified user shows the badge with empty text. An unverified user hides the badge
            // and shows the not-verified label. The face row below follows the same pattern.
            if (userInfo.isRealVerified()) {
                imageAuth.setVisibility(View.VISIBLE);
                tvReal.setText("");
            } else {
                imageAuth.setVisibility(View.GONE);
                tvReal.setText("未实名");
            }
            if (userInfo.hasFace()) {
                imageFaceAuth.setVisibility(View.VISIBLE);
                tvFaceReal.setText("");
            } else {
                imageFaceAuth.setVisibility(View.GONE);
                tvFaceReal.setText("未认证");
            }
            // Only types "2", "21" and "22" show the extra-document row. If an image has been
            // uploaded, "2" and "21" label it a lease contract and "22" proof of employment;
            // otherwise the row reads not submitted.
            if (userInfo.getType().equals("2") || userInfo.getType().equals("21") || userInfo.getType().equals("22")) {
                layoutOtherReal.setVisibility(View.VISIBLE);
                if (userInfo.hasHouseImage()) {
                    switch (userInfo.getType()) {
                        case "2":
                        case "21":
                            tvOtherReal.setText("租赁合同");
                            break;
                        case "22":
                            tvOtherReal.setText("在职证明");
                            break;
                    }
                } else {
                    tvOtherReal.setText("未提交");
                }
            } else {
                layoutOtherReal.setVisibility(View.GONE);
            }
            // Device names come from separate requests, so the door and monitor rows fill in after
            // the rest of the screen.
            loadDeviceNames(userId, userType);//用户门禁信息

            tbActionPhone.setChecked(userInfo.isMobileOpen());
            tbActionCard.setChecked(userInfo.isCardOpen());
            tbActionFace.setChecked(userInfo.isFaceOpen());

            // Remote opening depends on phone opening. When phone opening is off, the remote row
            // (made visible above for type "1") is hidden again and its toggle is left unchanged.
            if (userInfo.isMobileOpen()) {
                tbActionRemote.setChecked(userInfo.isRemoteOpen());
            } else {
                layoutActionRemote.setVisibility(View.GONE);
            }
            // Shows the period as start, the word meaning "to", then end. authRequest gets its
            // start and end only when the manager picks a period in the dialog.
            tvExpirationDate.setText(userInfo.getStartTime() + " 至 " + userInfo.getEndTime());
            tvAuditTime.setText(userInfo.getAuthTime());
            tvAuditMan.setText(userInfo.getUpdateUser());
            // Pending review (isAuthenticate "2") takes precedence over the account status. The
            // button becomes an approve action, and frozen is set to true so the reason row shows.
            if ("2".equals(userInfo.getIsAuthenticate())) {//待审核
                layoutReason.setVisibility(View.VISIBLE);
                btFreezeAccount.setText("审核通过");
                frozen = true;
            } else {
                // The status is read per user type. Type "1" counts as frozen for any status other
                // than "0", and type "2" for any status other than "1". For example, type "2" with
                // status "2" shows the reason row and the unfreeze label.
                if (userType.equals("1")) {
                    if (!userInfo.getStatus().equals("0")) {//封停中，显示解封
                        layoutReason.setVisibility(View.VISIBLE);
                        btFreezeAccount.setText("解冻账号");
                        frozen = true;
                    } else {
                        layoutReason.setVisibility(View.GONE);
                        btFreezeAccount.setText("冻结账号");
                        frozen = false;
                    }
                } else if (userType.equals("2")) {
                    if (!userInfo.getStatus().equals("1")) {//封停中，显示解封
                        layoutReason.setVisibility(View.VISIBLE);
                        frozen = true;
                        btFreezeAccount.setText("解冻账号");
                    } else {
                        layoutReason.setVisibility(View.GONE);
                        btFreezeAccount.setText("冻结账号");
                        frozen = false;
                    }
                }
            }
            // The reason list is rebuilt on every load. While copying, an entry whose id equals
            // the user's reason id sets the label and reasonIndex; if several entries match, the
            // last one wins.
            if (userInfo.getErrList().size() > 0) {
                reasons.clear();
                for(int i=0; i<userInfo.getErrList().size(); i++) {
                    if(!StringUtils.isEmpty(userInfo.getReason())&&userInfo.getErrList().get(i).getId().equals(userInfo.getReason())) {
                        tvReason.setText(userInfo.getErrList().get(i).getName());
                        reasonIndex = i;
                    }
                    reasons.add(userInfo.getErrList().get(i));
                }

            }
            // A null remark leaves the text the view already had.
            if(userInfo.getRemarks()!=null){
                tv_remark.setText(userInfo.getRemarks());
            }
        } else {
            ivShowName.setVisibility(View.GONE);
            ivShowMobile.setVisibility(View.GONE);
        }

    }

    /** 加载门禁名称 */
    private void loadDeviceNames(String id, final String type) {
        // Joins the names of the devices whose isHave is true, separated by "、". For example, A
        // (has), B (not), C (has) gives "A、C", and a list with no matches clears the row.
        ManageHttpApi.distributeDevice(id, type, "door", new HttpCallback.ResultCallback<DeviceResult>() {
            @Override
            public void onSuccess(BaseResponse<DeviceResult> result) {
                List<DeviceListBean> list = result.getResult().getList();
                StringBuilder text = new StringBuilder();
                for (int i = 0; i < list.size(); i++) {
                    DeviceListBean bean = list.get(i);
                    if (bean.isHave()) {
                        if (text.length() > 0) {
                            text.append("、");
                        }
                        text.append(bean.getName());
                    }
                }
                tvSetDoor.setText(text.toString());
            }
        });

        // Monitor devices are fetched only for type "1", the only type for which bindUserInfo
        // shows the monitor row.
        if(type.equals("1")){
            ManageHttpApi.distributeDevice(id,type,"device", new HttpCallback.ResultCallback<DeviceResult>() {
                @Override
                public void onSuccess(BaseResponse<DeviceResult> result) {
                    List<DeviceListBean> list = result.getResult().getList();
                    StringBuilder text = new StringBuilder();
                    for (int i = 0; i < list.size(); i++) {
                        DeviceListBean bean = list.get(i);
                        if (bean.isHave()) {
                            if (text.length() > 0) {
                                text.append("、");
                            }
                            text.append(bean.getName());
                        }
                    }
                    tvSetMonitor.setText(text.toString());
                }
            });
        }
    }

    /** 同步小区信息 */
    private void syncVillageInfo() {
        // Does nothing when no village was passed or when it already equals the stored current
        // village. Otherwise it sends the village id to the server and saves the returned name and
        // type into the session, falling back to the app name when the server returns no name.
        if (StringUtils.isEmpty(villageId) || villageId.equals(AppPreferences.getVillageId())) return;
        ManageHttpApi.updateUser(new FlagRequest(villageId), new HttpCallback.ResultCallback<ManagerInfoResult>() {
            @Override
            public void onSuccess(BaseResponse<ManagerInfoResult> result) {
                UserSession.getInstance().saveVillage(new VillageListBean(villageId,
                        !StringUtils.isEmpty(result.getResult().getVillageName()) ? result.getResult().getVillageName() : getString(com.nnccom.manage.R.string.app_name),
                        String.valueOf(result.getResult().getVillageType())));
                // Village type "3" selects the company wording of the toast; any other type
                // selects the residential-community wording.
                ToastUtils.showErrorToast(result.getResult().getVillageType().equals("3") ? "已自动切换为当前用户公司" : "已自动切换为当前用户小区");
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_user_detail);
        // The views must be bound before loadUserDetail, because bindUserInfo writes to them. The
        // EventBus registration pairs with the unregister call in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        userId = getIntent().getStringExtra("id");
        userType = getIntent().getStringExtra("userType");
        villageId = getIntent().getStringExtra("villageId");
        flag = getIntent().getStringExtra("flag");
        // Every later update sends these two seeded values along with whatever else authRequest
        // holds by then.
        authRequest.setUserId(userId);
        authRequest.setAvatar(userType);
        loadUserDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Replaces a device row with names sent from another screen, joined by two spaces, for example
     * A, B gives "A  B". Text "door" selects the door row and any other text the monitor row. A
     * null list leaves both rows as they are.
     */
    @SuppressWarnings("unused")
    @Subscribe
    public void onEventMainThread(DevicesEvent event) {
        if (event.getDevices() == null) return;

        StringBuilder text = new StringBuilder();
        for (int i = 0; i < event.getDevices().size(); i++) {
            text.append(event.getDevices().get(i).getName());
            if (i != event.getDevices().size() - 1) {
                text.append("  ");
            }
        }
        if (event.getText().equals("door")) {
            tvSetDoor.setText(text.toString());
        } else {
            tvSetMonitor.setText(text.toString());
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEventMainThread(PageIndexEvent event) {
        // Any positive index reloads the record; zero and negative values are ignored.
        if (event.getIndex() > 0) {
            loadUserDetail();
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEventMainThread(TitleEvent event) {
        // The title becomes the remark: it is stored in authRequest, shown immediately and then
        // sent. A successful reload then shows the server's value.
        authRequest.setRemark(event.getTitle());
        tv_remark.setText(event.getTitle());
        updateUserInfo();
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEventMainThread(ReasonEvent event) {
        // The event's type is stored through setHouseId and sent together with everything
        // authRequest already holds.
        authRequest.setHouseId(event.getType());
        updateUserInfo();
    }

    /**
     * Both this annotation and the generated binder route clicks here. Most branches dereference
     * userInfo, so they assume a load has completed.
     */
    @OnClick({R.id.view_left, R.id.bt_delete, R.id.layout_expiration_date, R.id.view_help, R.id.layout_house, R.id.layout_type,
            R.id.layout_real, R.id.layout_face_real, R.id.layout_set_door, R.id.layout_set_monitor, R.id.tb_action_phone, R.id.tb_action_card,
            R.id.tb_action_face, R.id.tb_action_remote, R.id.layout_other_real, R.id.layout_reason, R.id.iv_show_name, R.id.iv_show_mobile,R.id.layout_remark,
            R.id.bt_freeze_account})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.view_left:
                finish();
                break;
            case R.id.layout_house://点击更换房屋
                // The village dialog is created once and reused. Each opening preselects the
                // current unit and house and sets a new selection listener.
                if (villageDialog == null) {
                    villageDialog = new NewChooseVillageDialog(this);
                }
                // Preselects the user's current unit and house.
                villageDialog.setSelection(userInfo.getUnitId(), userInfo.getHouseId());
                villageDialog.setChooseListener(new OnRoomSelectListener() {
                    @Override
                    public void onRoomSelected(String id, RoomBean bean) {
                        villageDialog.dismiss();
                        // A chosen room closes the dialog; confirmHouseChange ignores the user's
                        // current house and otherwise asks for confirmation.
                        confirmHouseChange(bean.getId());
                    }
                });
                villageDialog.show();
                break;
            case R.id.layout_type://类型变更
                intent = new Intent(this, ChangeUserTypeActivity.class);
                intent.putExtra("type", userInfo.getType());
                startActivity(intent);
                break;
            case R.id.layout_real://实名认证
                // A verified user opens the verified-details screen; any other user opens the edit
                // form with isEdit set to true. Both receive the id and the user type.
                if (userInfo.isRealVerified()) {//已实名，显示实名认证的用户信息
                    intent = new Intent(this, RealVerifiedActivity.class);
                } else {
                    intent = new Intent(this, AuthInfoActivity.class);
                    intent.putExtra("isEdit", true);
                }
                intent.putExtra("id", userId);
                intent.putExtra("userType", userType);
                startActivity(intent);
                break;
            case R.id.layout_face_real://人脸认证
                // With a face on record, the shared document screen opens with type "2". The
                // other-document row uses the same screen with type "3".
                if (userInfo.hasFace()) {//已认证
                    intent = new Intent(this, LeaseContractActivity.class);
                    intent.putExtra("id", userId);
                    intent.putExtra("userType", userType);
                    intent.putExtra("type", "2");
                    startActivity(intent);
                } else {
                    intent = new Intent(this, AddFaceUserActivity.class);
                    intent.putExtra("id", userId);
                    intent.putExtra("userType", userType);
                    intent.putExtra("isEdit", true);
                    startActivity(intent);
                }
                break;
            // The door row and the monitor row share SetDoorActivity, told apart by deviceType
            // "door" or "device", the same values that loadDeviceNames requests.
            case R.id.layout_set_door://门禁授权
                intent = new Intent(this, SetDoorActivity.class);
                intent.putExtra("id", userId);
                intent.putExtra("userType", userType);
                intent.putExtra("deviceType", "door");
                startActivity(intent);
                break;
            case R.id.layout_set_monitor://监控授权
                intent = new Intent(this, SetDoorActivity.class);
                intent.putExtra("id", userId);
                intent.putExtra("userType", userType);
                intent.putExtra("deviceType", "device");
                startActivity(intent);
                break;
            case R.id.tb_action_phone://手机开门
                // Because && binds tighter than ||, this tests the pairs type "1" with status "1"
                // and type "2" with status "2". On a match, the flip the click just made is undone
                // and a toast asks the manager to unfreeze the account first. The other three
                // toggles use the same check.
                if (userType.equals("1") && userInfo.getStatus().equals("1") || userType.equals("2") && userInfo.getStatus().equals("2")) {
                    tbActionPhone.setChecked(!tbActionPhone.isChecked());
                    ToastUtils.showErrorToast("请先解冻账号，才可进行以下操作");
                    return;
                }
                if (warmPromptDialog == null) {
                    warmPromptDialog = new CommWarmPromptDialog(this);
                }
                // isChecked already holds the new state, so true means the manager is turning
                // phone opening on.
                warmPromptDialog.showPromptText(tbActionPhone.isChecked() ? "是否确认开启手机开门" : "关闭手机开门后，将无法继续使用手机开门、远程开门", "取消", "确定");
                warmPromptDialog.setListener(new OnDialogButtonListener() {
                    @Override
                    public void onButtonClick(View view, View view1, int num) {
                        // num 0 undoes the click's flip. Any other value sends the new state, "1"
                        // or "0", through setTag.
                        if (num == 0) {
                            tbActionPhone.setChecked(!tbActionPhone.isChecked());
                        } else {
                            authRequest.setTag(tbActionPhone.isChecked() ? "1" : "0");
                            updateUserInfo();
                        }
                        warmPromptDialog.dismiss();
                    }
                });
                warmPromptDialog.show();
                break;
            case R.id.tb_action_card://刷卡开门
                if (userType.equals("1") && userInfo.getStatus().equals("1") || userType.equals("2") && userInfo.getStatus().equals("2")) {
                    tbActionCard.setChecked(!tbActionCard.isChecked());
                    ToastUtils.showErrorToast("请先解冻账号，才可进行以下操作");
                    return;
                }
                if (warmPromptDialog == null) {
                    warmPromptDialog = new CommWarmPromptDialog(this);
                }
                // Turning card opening on always prompts the manager to bind a card. Turning it
                // off warns that the card will need rebinding.
                if (tbActionCard.isChecked()) {
                    warmPromptDialog.showPromptText("您还没有绑定卡片，开启刷卡开门请先绑定卡", "取消", "去绑定");
                } else {
                    warmPromptDialog.showPromptText("关闭刷卡开门后，将无法继续使用该卡开门，下次开启需重新绑定", "取消", "确定");
                }
                warmPromptDialog.setListener(new OnDialogButtonListener() {
                    @Override
                    public void onButtonClick(View view, View view1, int num) {
                        if (num == 0) {
                            tbActionCard.setChecked(!tbActionCard.isChecked());
                        } else {
                            // Confirming "on" opens AddCardActivity and sets the toggle back to
                            // off; confirming "off" calls closeCardAccess, whose success reloads
                            // the record.
                            if (tbActionCard.isChecked()) {
                                Intent intent = new Intent(NewUserDetailActivity.this, AddCardActivity.class);
                                intent.putExtra("id", userId);
                                intent.putExtra("userType", userType);
                                intent.putExtra("isEdit", true);
                                startActivity(intent);
                                tbActionCard.setChecked(false);
                            } else {
                                closeCardAccess();
                            }
                        }
                        warmPromptDialog.dismiss();
                    }
                });
                warmPromptDialog.show();
                break;
            case R.id.tb_action_face://人脸开门
                if (userType.equals("1") && userInfo.getStatus().equals("1") || userType.equals("2") && userInfo.getStatus().equals("2")) {
                    tbActionFace.setChecked(!tbActionFace.isChecked());
                    ToastUtils.showErrorToast("请先解冻账号，才可进行以下操作");
                    return;
                }
                if (warmPromptDialog == null) {
                    warmPromptDialog = new CommWarmPromptDialog(this);
                }
                // Turning face opening on asks for confirmation only when a face is on record;
                // otherwise the prompt leads to face capture.
                if (tbActionFace.isChecked()) {
                    if (userInfo.hasFace()) {
                        warmPromptDialog.showPromptText("是否确认开启人脸开门", "取消", "确认");
                    } else {
                        warmPromptDialog.showPromptText("您还没录入人脸，开启人脸开门请先录入人脸", "取消", "去录入");
                    }
                } else {
                    warmPromptDialog.showPromptText("关闭人脸开门后，将无法继续使用人脸开门", "取消", "确定");
                }
                warmPromptDialog.setListener(new OnDialogButtonListener() {
                    @Override
                    public void onButtonClick(View view, View view1, int num) {
                        if (num == 0) {
                            tbActionFace.setChecked(!tbActionFace.isChecked());
                        } else {
                            // Without a face, confirming opens AddFaceUserActivity and sets the
                            // toggle back to off. With a face, it calls openFaceAccess, which
                            // undoes the flip if the call fails.
                            if (tbActionFace.isChecked()) {
                                if (!userInfo.hasFace()) {
                                    Intent intent = new Intent(NewUserDetailActivity.this, AddFaceUserActivity.class);
                                    intent.putExtra("id", userId);
                                    intent.putExtra("userType", userType);
                                    intent.putExtra("isEdit", true);
                                    startActivity(intent);
                                    tbActionFace.setChecked(false);
                                } else {
                                    openFaceAccess();
                                }
                            } else {
                                closeFaceAccess();
                            }
                        }
                        warmPromptDialog.dismiss();
                    }
                });
                warmPromptDialog.show();
                break;
            case R.id.tb_action_remote://远程开门
                if (userType.equals("1") && userInfo.getStatus().equals("1") || userType.equals("2") && userInfo.getStatus().equals("2")) {
                    tbActionRemote.setChecked(!tbActionRemote.isChecked());
                    ToastUtils.showErrorToast("请先解冻账号，才可进行以下操作");
                    return;
                }
                if (warmPromptDialog == null) {
                    warmPromptDialog = new CommWarmPromptDialog(this);
                }
                if (tbActionRemote.isChecked()) {
                    // With phone opening off, the prompt only explains the dependency and offers a
                    // single button. Its confirm path below reverts the toggle, so remote opening
                    // is sent as on only while the phone toggle is on.
                    if (!tbActionPhone.isChecked()) {
                        warmPromptDialog.showPromptText("需先开启手机开门，才可开启远程开门", "", "知道了");
                    } else {
                        warmPromptDialog.showPromptText("是否确认开启远程开门", "取消", "确定");
                    }
                } else {
                    warmPromptDialog.showPromptText("关闭远程开门后，将无法继续使用远程开门", "取消", "确定");
                }
                warmPromptDialog.setListener(new OnDialogButtonListener() {
                    @Override
                    public void onButtonClick(View view, View view1, int num) {
                        // The dialog closes first on every button. The new remote state is then
                        // sent through setGender as "1" or "0".
                        warmPromptDialog.dismiss();
                        if (num == 0) {
                            tbActionRemote.setChecked(!tbActionRemote.isChecked());
                        } else {
                            if (!tbActionPhone.isChecked()) {
                                tbActionRemote.setChecked(!tbActionRemote.isChecked());
                            } else {
                                authRequest.setGender(tbActionRemote.isChecked() ? "1" : "0");
                                updateUserInfo();
                            }
                        }
                    }
                });
                warmPromptDialog.show();
                break;
            case R.id.layout_reason://选择封停原因
                if (reasonDialog == null) {
                    reasonDialog = new ChooseReasonDialog(this);
                }
                // Preselects reasonIndex only when the user already has a reason. Choosing a
                // reason sends the whole accumulated authRequest with that reason id.
                reasonDialog.showReasons(reasons, "请选择冻结原因");
                if (!StringUtils.isEmpty(userInfo.getReason())) {
                    reasonDialog.selectItem(reasonIndex);
                }
                reasonDialog.setListener(new ChooseListener() {
                    @Override
                    public void onChoose(String id, String text) {
                        reasonDialog.dismiss();
                        authRequest.setReason(id);

                        showWaitDialog();
                        ManageHttpApi.updateUser(authRequest, new HttpCallback.ResultCallback<CommResult>() {
                            @Override
                            public void onFinish() {
                                super.onFinish();
                                dismissDialogs();
                            }

                            @Override
                            public void onSuccess(BaseResponse<CommResult> result) {
                                // On success both list events are posted and the record reloads,
                                // as in the freeze path.
                                ToastUtils.showErrorToast("冻结成功");
                                EventPublisher.postExpanded(true);
                                EventPublisher.postDone(true);
                                loadUserDetail();
                            }
                        });
                    }
                });
                reasonDialog.show();
                break;
            case R.id.layout_other_real:
                // Without an uploaded image, the manager picks one image and its real path is
                // uploaded. The picker callback reads item 0, so it expects at least one
                // selection.
                if (!userInfo.hasHouseImage()) {//未提交，则选择图片上传
                    pickImages(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> selectList) {
                            String selectImg = selectList.get(0).getRealPath();
                            uploadImage(selectImg);
                        }
                        @Override
                        public void onCancel() {
                        }
                    },1);
                } else {
                    // With an image already uploaded, the shared document screen opens with type
                    // "3" plus the user's own type as dataType.
                    intent = new Intent(this, LeaseContractActivity.class);
                    intent.putExtra("id", userId);
                    intent.putExtra("userType", userType);
                    intent.putExtra("type", "3");
                    intent.putExtra("dataType", userInfo.getType());
                    startActivity(intent);
                }
                break;
            case R.id.layout_expiration_date://选择有效期
                // The dialog is built once, with the dates from the load current at that moment,
                // and keeps those initial dates on later reloads.
                if (expirationDialog == null) {
                    expirationDialog = new SelectExpirationDateDialog(this, userInfo.getStartTime(), userInfo.getEndTime());
                }
                expirationDialog.setListener(new SelectExpirationDateDialog.OnExpirationDateSelectedListener() {
                    @Override
                    public void onSelected(String startTime, String endTime) {
                        expirationDialog.dismiss();
                        // The start date is stored through setDoorCode and the end date through
                        // setAuthState. The approve path of the freeze button reads both of these.
                        authRequest.setDoorCode(startTime);
                        authRequest.setAuthState(endTime);
                        tvExpirationDate.setText(startTime + " 至 " + endTime);

                        updateUserInfo();
                    }
                });
                expirationDialog.show();
                break;
            case R.id.bt_delete://删除该账号
                if (warmPromptDialog == null) {
                    warmPromptDialog = new CommWarmPromptDialog(this);
                }
                warmPromptDialog.showPromptText("账号删除后，将不再享有该小区开门权限，确认删除？", "取消", "确认");
                warmPromptDialog.setListener(new OnDialogButtonListener() {
                    @Override
                    public void onButtonClick(View view, View view1, int num) {
                        warmPromptDialog.dismiss();
                        // Only num 1 deletes. On success, two list events are posted and this
                        // screen finishes, and a non-empty flag also finishes the tracked
                        // activities. On error the wait dialog is closed.
                        if (num == 1) {
                            showWaitDialog();
                            ManageHttpApi.deleteUser(userId, userType, new HttpCallback.ResultCallback<CommResult>() {
                                @Override
                                public void onSuccess(BaseResponse<CommResult> result) {
                                    ToastUtils.showErrorToast("已成功删除该用户");
                                    EventPublisher.postExpanded(true);
                                    EventPublisher.postDone(true);
                                    finish();
                                    if (!StringUtils.isEmpty(flag)) {
                                        App.getInstance().finishActivities();
                                    }
                                }

                                @Override
                                public void onError(Throwable t, String errorMsg) {
                                    super.onError(t, errorMsg);
                                    dismissDialogs();
                                }
                            });
                        }
                    }
                });
                warmPromptDialog.show();
                break;
            case R.id.view_help:
                if (warmPromptDialog == null) {
                    warmPromptDialog = new CommWarmPromptDialog(this);
                }
                warmPromptDialog.showPromptText("远程开门的作用是距离小区一定范围外可以开门", "", "知道了");
                warmPromptDialog.setListener(new OnDialogButtonListener() {
                    @Override
                    public void onButtonClick(View view, View view1, int num) {
                        warmPromptDialog.dismiss();
                    }
                });
                warmPromptDialog.show();
                break;
            case R.id.bt_freeze_account://冻结、解冻账号
                // For a user pending review, the button approves. The access type ("0" for type
                // "1", "1" for type "2") and auth flag "1" are stored before the date checks, so
                // they stay in authRequest even when a check returns.
                if ("2".equals(userInfo.getIsAuthenticate())) {//待审核
                    if (userType.equals("1")) {
                        authRequest.setAccessType("0");
                    } else if (userType.equals("2")) {
                        authRequest.setAccessType("1");
                    }
                    authRequest.setAuthFlag("1");
                    // A period must have been picked through the expiration dialog first. For
                    // example, tapping approve before choosing any dates finds getDoorCode empty,
                    // shows the start-time toast and sends nothing.
                    if (StringUtils.isEmpty(authRequest.getDoorCode())) {//需要选择生效时间
                        ToastUtils.showErrorToast("请选择有效期起始时间");
                        return;
                    } else if (StringUtils.isEmpty(authRequest.getAuthState())) {
                        ToastUtils.showErrorToast("请选择有效期截止时间");
                        return;
                    }
                    if (warmPromptDialog == null) {
                        warmPromptDialog = new CommWarmPromptDialog(this);
                    }
                    warmPromptDialog.showPromptWithBackground(R.drawable.bg_hw_promp, "确认审核通过？", "取消", "确认");
                    warmPromptDialog.setListener(new OnDialogButtonListener() {
                        @Override
                        public void onButtonClick(View view, View view1, int num) {
                            warmPromptDialog.dismiss();
                            if (num == 1) {
                                showWaitDialog();
                                ManageHttpApi.authUser(authRequest, new HttpCallback.ResultCallback<CommResult>() {
                                    @Override
                                    public void onFinish() {
                                        super.onFinish();
                                        dismissDialogs();
                                    }

                                    @Override
                                    public void onSuccess(BaseResponse<CommResult> result) {
                                        ToastUtils.showErrorToast("提交成功");
                                        EventPublisher.postExpanded(true);
                                        loadUserDetail();
                                    }

                                    @Override
                                    public void onError(Throwable t, String errorMsg) {
                                        super.onError(t, errorMsg);
                                    }
                                });
                            }
                        }
                    });
                    warmPromptDialog.show();
                } else {
                    // Unfreezing stores access type "0" for type "1" or "1" for type "2". On
                    // confirm it sends the request without a wait dialog, and success posts both
                    // list events and reloads.
                    if (frozen) {//已经封停，则解封
                        if (userType.equals("1")) {
                            authRequest.setAccessType("0");
                        } else if (userType.equals("2")) {
                            authRequest.setAccessType("1");
                        }
                        if (warmPromptDialog == null) {
                            warmPromptDialog = new CommWarmPromptDialog(this);
                        }
                        warmPromptDialog.showPromptText("是否确认解冻该账号", "取消", "确定");
                        warmPromptDialog.setListener(new OnDialogButtonListener() {
                            @Override
                            public void onButtonClick(View view, View view1, int num) {
                                warmPromptDialog.dismiss();
                                if (num == 1) {
                                    ManageHttpApi.updateUser(authRequest, new HttpCallback.ResultCallback<CommResult>() {
                                        @Override
                                        public void onSuccess(BaseResponse<CommResult> result) {
                                            ToastUtils.showErrorToast("解冻成功");
                                            EventPublisher.postExpanded(true);
                                            EventPublisher.postDone(true);
                                            loadUserDetail();
                                        }
                                    });
                                }
                            }
                        });
                        warmPromptDialog.show();
                    } else {
                        // Freezing stores access type "1" for type "1" or "2" for type "2". The
                        // reason chosen next completes the request before it is sent.
                        if (userType.equals("1")) {
                            authRequest.setAccessType("1");
                        } else if (userType.equals("2")) {
                            authRequest.setAccessType("2");
                        }
                        //选择封停原因
                        if (reasonDialog == null) {
                            reasonDialog = new ChooseReasonDialog(this);
                        }
                        // Unlike the reason row, this dialog does not preselect the current
                        // reason.
                        reasonDialog.showReasons(reasons, "请选择冻结原因");
                        reasonDialog.setListener(new ChooseListener() {
                            @Override
                            public void onChoose(String id, String text) {
                                reasonDialog.dismiss();
                                authRequest.setReason(id);

                                showWaitDialog();
                                ManageHttpApi.updateUser(authRequest, new HttpCallback.ResultCallback<CommResult>() {
                                    @Override
                                    public void onFinish() {
                                        super.onFinish();
                                        dismissDialogs();
                                    }

                                    @Override
                                    public void onSuccess(BaseResponse<CommResult> result) {
                                        ToastUtils.showErrorToast("冻结成功");
                                        EventPublisher.postExpanded(true);
                                        EventPublisher.postDone(true);
                                        loadUserDetail();
                                    }
                                });
                            }
                        });
                        reasonDialog.show();
                    }
                }
                break;
            case R.id.layout_remark://备注
                intent = new Intent(this, ChangeUserNameActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.iv_show_name://点击显示姓名
            case R.id.iv_show_mobile://点击显示手机号
                // One flag drives both fields, so clicking either icon reveals or hides the name
                // and the mobile together. When hiding, the mobile is masked again only if it is
                // non-empty.
                if (revealed) {//显示状态，需要隐藏
                    ivShowName.setImageResource(R.drawable.icon_eye_gray_hide);
                    tvName.setText("*");

                    ivShowMobile.setImageResource(R.drawable.icon_eye_gray_hide);
                    if (!StringUtils.isEmpty(userInfo.getMobile()))
                        tvPhone.setText(userInfo.getMobile().substring(0, 3) + "****" + userInfo.getMobile().substring(userInfo.getMobile().length() - 4));
                } else {//隐藏状态，需要显示
                    ivShowName.setImageResource(R.drawable.icon_eye_gray_show);
                    tvName.setText(userInfo.getName());

                    ivShowMobile.setImageResource(R.drawable.icon_eye_gray_show);
                    tvPhone.setText(userInfo.getMobile());
                }
                // The flag flips only after the views are updated, so the next click takes the
                // opposite branch.
                revealed = !revealed;
                break;
        }
    }

    /**
     * Sends the whole shared authRequest. A success shows a toast and reloads, which redraws every
     * toggle and label from the server's data.
     */
    private void updateUserInfo() {
        showWaitDialog();
        ManageHttpApi.updateUser(authRequest, new HttpCallback.ResultCallback<CommResult>() {
            @Override
            public void onFinish() {
                super.onFinish();
                dismissDialogs();
            }

            @Override
            public void onSuccess(BaseResponse<CommResult> result) {
                ToastUtils.showErrorToast("更新成功");
                loadUserDetail();
            }
        });
    }

    private void uploadImage(String filePath) {
        // The compressed copy goes into the app's compression directory under the picked file's
        // last path segment, with 75 passed to compressImage.
        String saveImage = FileUtils.getCompressImgDir(context) + "/" + StringUtils.getLastPathSegment(filePath);
        final String img = ImageUtils2.compressImage(filePath, saveImage, 75);
        showWaitDialog();
        // The compressed file is uploaded, not the original. The copy is deleted only after a
        // successful upload, and onFinish closes the wait dialog.
        ManageHttpApi.uploadOtherImage(userId, userType, new File(img), new HttpCallback<CommResult>() {
            @Override
            public void onSuccess(BaseResponse<CommResult> result) {
                ToastUtils.showErrorToast("提交成功");
                loadUserDetail();
                FileUtils.deleteRecursively(img);
            }

            @Override
            public void onFinish() {
                dismissDialogs();
            }

            @Override
            public void onError(Throwable t, String errorMsg) {

            }
        });
    }

    private void confirmHouseChange(final String id) {
        // Picking the house the user already has does nothing. Otherwise, after confirmation, the
        // new house id is stored through setMobile and sent with updateUserInfo.
        if (userInfo.getHouseId().equals(id)) return;

        if (warmPromptDialog == null) {
            warmPromptDialog = new CommWarmPromptDialog(this);
        }
        warmPromptDialog.showPromptText("是否确认更改房屋", "取消", "确定");
        warmPromptDialog.setListener(new OnDialogButtonListener() {
            @Override
            public void onButtonClick(View view, View view1, int num) {
                warmPromptDialog.dismiss();
                if (num == 1) {
                    authRequest.setMobile(id);//传入要更换的房屋
                    updateUserInfo();
                }
            }
        });
        warmPromptDialog.show();
    }

    /** 关闭卡片开门权限 */
    private void closeCardAccess() {
        // Closes card opening through its own call rather than authRequest. Success reloads the
        // record, which resets the card toggle from the server.
        showWaitDialog();
        ManageHttpApi.closeCardOpen(userId, userType, new HttpCallback.ResultCallback<CommResult>() {
            @Override
            public void onFinish() {
                super.onFinish();
                dismissDialogs();
            }

            @Override
            public void onSuccess(BaseResponse<CommResult> result) {
                ToastUtils.showErrorToast("更新成功");
                loadUserDetail();
            }
        });
    }

    /** 关闭人脸开门权限 */
    private void closeFaceAccess() {
        // Closes face opening through its own call; success reloads the record and the toggle
        // state.
        showWaitDialog();
        ManageHttpApi.closeFaceOpen(userId, userType, new HttpCallback.ResultCallback<CommResult>() {
            @Override
            public void onFinish() {
                super.onFinish();
                dismissDialogs();
            }

            @Override
            public void onSuccess(BaseResponse<CommResult> result) {
                ToastUtils.showErrorToast("更新成功");
                loadUserDetail();
            }
        });
    }

    /** 开启人脸开门权限 */
    private void openFaceAccess() {
        // Opens face opening through its own call; success reloads the record.
        showWaitDialog();
        ManageHttpApi.openFace(userId, userType, new HttpCallback.ResultCallback<CommResult>() {
            @Override
            public void onFinish() {
                super.onFinish();
                dismissDialogs();
            }

            @Override
            public void onSuccess(BaseResponse<CommResult> result) {
                ToastUtils.showErrorToast("更新成功");
                loadUserDetail();
            }

            @Override
            public void onError(Throwable t, String errorMsg) {
                // On failure the face toggle is flipped back, undoing the on state that the click
                // had set.
                super.onError(t, errorMsg);
                tbActionFace.setChecked(!tbActionFace.isChecked());
            }
        });
    }
}

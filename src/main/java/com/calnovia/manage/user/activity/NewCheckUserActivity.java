/*
 * Shows one resident's registration for review and lets the manager edit it, then pass, reject or
 * delete it. onCreate reads the user id, user type and village id from the intent and fetches the
 * record, and fillUserInfo paints the rows, starts the door and monitor device lookups and seeds
 * checkRequest. Edits arrive either through dialogs on this screen or as EventBus events, and each
 * edit updates the row text together with userInfo or checkRequest. Pass and reject both submit
 * checkRequest through authUser and, on success, open the detail screen and finish. Delete calls
 * deleteUser instead.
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

import androidx.appcompat.app.AlertDialog;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.b.DevicesEvent;
import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.b.PageIndexEvent;
import com.calnovia.manage._comm.b.ReasonEvent;
import com.calnovia.manage._comm.b.TextValueEvent;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.listener.ChooseListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.listener.OnDialogButtonListener;
import com.calnovia.manage._comm.listener.OnRoomSelectListener;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.FileUtils;
import com.calnovia.manage._comm.utils.ImageUtils2;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.utils.UserSession;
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
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.nnccom.manage.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Fields annotated with Bind are filled by ButterKnife.bind in onCreate and must stay non-private
 * so the binder in this package can assign them.
 */
public class NewCheckUserActivity extends BaseActivity {

    @Bind(R.id.layout_name)
    LinearLayout layoutName;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.layout_phone)
    LinearLayout layoutPhone;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.layout_house)
    LinearLayout layoutHouse;
    @Bind(R.id.tv_house)
    TextView tvHouse;
    @Bind(R.id.layout_type)
    LinearLayout layoutType;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.layout_add_time)
    LinearLayout layoutAddTime;
    @Bind(R.id.tv_add_time)
    TextView tvAddTime;
    @Bind(R.id.tv_real)
    TextView tvReal;
    @Bind(R.id.layout_real)
    RelativeLayout layoutReal;
    @Bind(R.id.tv_face_real)
    TextView tvFaceReal;
    @Bind(R.id.layout_face_real)
    RelativeLayout layoutFaceReal;
    @Bind(R.id.tv_other_real)
    TextView tvOtherReal;
    @Bind(R.id.layout_other_real)
    LinearLayout layoutOtherReal;
    @Bind(R.id.tv_set_door)
    TextView tvSetDoor;
    @Bind(R.id.layout_set_door)
    LinearLayout layoutSetDoor;
    @Bind(R.id.tv_expiration_date)
    TextView tvExpirationDate;
    @Bind(R.id.layout_expiration_date)
    LinearLayout layoutExpirationDate;
    @Bind(R.id.bt_check_pass)
    Button btCheckPass;
    @Bind(R.id.bt_check_fail)
    Button btCheckFail;
    @Bind(R.id.bt_delete)
    Button btDelete;
    @Bind(R.id.image_auth)
    ImageView imageAuth;
    @Bind(R.id.image_face_auth)
    ImageView imageFaceAuth;
    @Bind(R.id.tv_reason)
    TextView tvReason;
    @Bind(R.id.layout_reason)
    LinearLayout layoutReason;
    @Bind(R.id.divide_reason)
    View divideReason;
    @Bind(R.id.tv_set_monitor)
    TextView tvSetMonitor;
    @Bind(R.id.layout_set_monitor)
    LinearLayout layoutSetMonitor;
    @Bind(R.id.tv_card)
    TextView tvCard;
    @Bind(R.id.layout_card)
    LinearLayout layoutCard;
    @Bind(R.id.tv_from)
    TextView tvFrom;
    /**
     * The record last returned by the server. Events and dialogs change it in place, and several
     * click cases and event handlers dereference it directly.
     */
    private NewUserInfoResult userInfo;
    /**
     * Both values come from the intent and go with every request. userType also decides the access
     * type on pass and reject, and whether the monitor row is shown.
     */
    private String userId;
    private String userType;
    /**
     * Accumulates the review that authUser submits. fillUserInfo seeds it from the record, and
     * each edit overwrites one setter. Values travel in these setters as named: setDoorCode holds
     * the start date, setAuthState the end date, setMobile the house or room id, setHouseId the
     * user type code and setLevel the name.
     */
    private AuthUserRequest checkRequest = new AuthUserRequest();
    /**
     * Each dialog is created on first use and then reused. Pass and delete share warmPromptDialog
     * and replace its listener each time it is opened.
     */
    private CommWarmPromptDialog warmPromptDialog;
    private SelectExpirationDateDialog expirationDialog;
    private NewChooseVillageDialog chooseVillageDialog;
    private ChooseReasonDialog reasonDialog;
    /**
     * Options offered by reasonDialog on reject, copied from the record's error list.
     */
    private List<MultiItemEntity> reasonItems = new ArrayList<>();
    private String villageId; // 访问该页面所用的小区ID
    private boolean fromPushMsg; // 是否从推送消息过来

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which throws if any bound id is missing
        // from it.
        setContentView(R.layout.activity_new_check_user);
        ButterKnife.bind(this);
        // Registering before the first request means events posted while child screens are open
        // reach this instance. onDestroy undoes this.
        EventBus.getDefault().register(this);
        userId = getIntent().getStringExtra("id");
        userType = getIntent().getStringExtra("userType");
        villageId = getIntent().getStringExtra("villageId");
        checkRequest.setUserId(userId);
        // checkRequest carries the user id and, through setAvatar, the user type for every later
        // submission.
        checkRequest.setAvatar(userType);
        fromPushMsg = getIntent().getBooleanExtra("fromPushMsg", false);
        setupToolBarObjects(R.drawable.icon_title_back_grey, "审核住户信息", "");
        // Loading starts last, because its callbacks read the fields set above.
        loadUserInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate. Without it, the bus would keep calling handlers on
        // this destroyed activity and keep it referenced.
        EventBus.getDefault().unregister(this);
    }

    // 设置初始化参数
    private void fillUserInfo() {
        // Nothing is painted until a record has loaded.
        if (userInfo == null) return;
        tvName.setText(userInfo.getName());
        tvPhone.setText(userInfo.getMobile());
        tvCard.setText(userInfo.getCardId());
        tvHouse.setText(userInfo.getHouseName());
        tvType.setText(userInfo.getTypeName());
        tvAddTime.setText(userInfo.getAddTime());
        // Seeding the dates means a pass submits the server's period even if the date row is never
        // touched. For example, start S and end E are shown as "S 至 E".
        checkRequest.setDoorCode(userInfo.getStartTime());
        checkRequest.setAuthState(userInfo.getEndTime());
        tvExpirationDate.setText(userInfo.getStartTime() + " 至 " + userInfo.getEndTime());
        tvFrom.setText(userInfo.getAddTypeName(context));
        // The ID card row is shown only when the record has a card number.
        if (StringUtils.isEmpty(userInfo.getCardId()))
            layoutCard.setVisibility(View.GONE);
        else
            layoutCard.setVisibility(View.VISIBLE);
        // A verified item shows its badge with empty text. An unverified one hides the badge and
        // shows a status text in its place.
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
        // 类型 2、21、22 显示证明材料
        if (userInfo.getType().equals("2")
                || userInfo.getType().equals("21")
                || userInfo.getType().equals("22")) {
            // Types 2 and 21 label the proof as a lease contract and type 22 as proof of
            // employment. Both fall back to a not-submitted label when there is no house image.
            switch (userInfo.getType()) {
                case "2":
                case "21":
                    if (userInfo.hasHouseImage())
                        tvOtherReal.setText("租赁合同");
                    else
                        tvOtherReal.setText("未提交");
                    break;
                case "22":
                    if (userInfo.hasHouseImage())
                        tvOtherReal.setText("在职证明");
                    else
                        tvOtherReal.setText("未提交");
                    break;
            }
            layoutOtherReal.setVisibility(View.VISIBLE);
        } else {
            layoutOtherReal.setVisibility(View.GONE);
        }
        // 仅审核状态为 2 时显示审核不通过原因
        if (userInfo.getIsAuthenticate().equals("2")) {
            divideReason.setVisibility(View.VISIBLE);
            layoutReason.setVisibility(View.VISIBLE);
        } else {
            divideReason.setVisibility(View.GONE);
            layoutReason.setVisibility(View.GONE);
        }
        // Door devices are looked up for every user type, keyed by the record's id rather than the
        // intent's userId.
        loadDoorDevices(userInfo.getId(), userType);
        // 用户类型为 1 时显示监控设备设置
        if (userType.equals("1")) {
            layoutSetMonitor.setVisibility(View.VISIBLE);
            // The names of monitor devices the user has are joined with 、; for example, A and B
            // both held give A、B.
            ManageHttpApi.distributeDevice(userId, userType, "device", new HttpCallback.ResultCallback<DeviceResult>() {
                @Override
                public void onSuccess(BaseResponse<DeviceResult> response) {
                    List<DeviceListBean> deviceListBeans = response.getResult().getList();
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < deviceListBeans.size(); i++) {
                        DeviceListBean bean = deviceListBeans.get(i);
                        if (bean.isHave()) {
                            sb.append(bean.getName());
                            if (i != deviceListBeans.size() - 1)
                                sb.append("、");
                        }
                    }
                    tvSetMonitor.setText(sb.toString());
                }
            });
        } else {
            layoutSetMonitor.setVisibility(View.GONE);
        }
        // These copy house id, type and name into checkRequest. The edit handlers later overwrite
        // the same setters.
        checkRequest.setMobile(userInfo.getHouseId());
        checkRequest.setHouseId(userInfo.getType());
        checkRequest.setLevel(userInfo.getName());
        // reasonItems is rebuilt only when the record lists reasons; an empty list leaves the
        // previous items in place. The reason text comes from the entry whose id equals the
        // record's reason: with reason 5 and entries 3 and 5, entry 5's name is shown.
        if (userInfo.getErrList().size() > 0) {
            reasonItems.clear();
            for (int i = 0; i < userInfo.getErrList().size(); i++) {
                if (!StringUtils.isEmpty(userInfo.getReason()) && userInfo.getErrList().get(i).getId().equals(userInfo.getReason())) {
                    tvReason.setText(userInfo.getErrList().get(i).getName());
                }
                reasonItems.add(userInfo.getErrList().get(i));
            }
        }
    }

    /**
     * Keeps the app's current village in line with the one in the intent. When villageId is set
     * and differs from the stored id, updateUser switches the manager to it, and the reply's name
     * and type are saved as the current village, with the app name used when the name is blank.
     * When villageId is empty or already current, nothing happens.
     */
    private void syncCurrentVillage() {
        // 若当前查看来自不同小区的住户审核通知，则自动同步当前小区
        if (!StringUtils.isEmpty(villageId) && !villageId.equals(AppPreferences.getVillageId())) {
            ManageHttpApi.updateUser(new FlagRequest(villageId), new HttpCallback.ResultCallback<ManagerInfoResult>() {
                @Override
                public void onSuccess(BaseResponse<ManagerInfoResult> response) {
                    VillageListBean villageBean = new VillageListBean(villageId,
                            !StringUtils.isEmpty(response.getResult().getVillageName()) ? response.getResult().getVillageName()
                                    : getString(R.string.app_name), String.valueOf(response.getResult().getVillageType()));
                    UserSession.getInstance().saveVillage(villageBean);
                    // The toast depends on village type: type 3 reports a switch of company, any
                    // other type a switch of village.
                    ToastUtils.showErrorToast(
                            response.getResult().getVillageType().equals("3")
                                    ? "已自动切换为当前用户公司"
                                    : "已自动切换为当前用户小区");
                }
            });
        }
    }

    /**
     * The loading dialog closes in onComplete on both success and failure. onError closes the
     * screen when no record has loaded.
     */
    protected void loadUserInfo() {
        showLoading("正在请求用户信息…");
        // onStart is left empty because showLoading above has already opened the dialog.
        ManageHttpApi.fetchUserInfo(userId, userType, new HttpCallback<NewUserInfoResult>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {
                dismissDialogs();
            }

            @Override
            public void onSuccess(BaseResponse<NewUserInfoResult> response) {
                // A push message may point to a user who was reviewed in the meantime. In that
                // case a non-cancelable prompt offers only OK, which closes the screen.
                if (fromPushMsg) {
                    if (response.getResult().isAuthenticated()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(NewCheckUserActivity.this);
                        builder.setCancelable(false);
                        builder.setTitle("温馨提示");
                        builder.setMessage("该用户已被审核");
                        builder.setPositiveButton("确定", (dialog, which) -> {
                            dialog.dismiss();
                            finish();
                        });
                        builder.show();
                    } else {
                        // 保留本地已修改的类型和房屋
                        String type = null, houseName = null, houseId = null;
                        if (userInfo != null) {
                            type = userInfo.getType();
                            houseName = userInfo.getHouseName();
                            houseId = userInfo.getHouseId();
                        }
                        userInfo = response.getResult();
                        // Local values win only when a record was already held. On the first load,
                        // type stays null and the server's values are used as they are.
                        if (type != null) {
                            userInfo.setType(type);
                            userInfo.setHouseId(houseId);
                            userInfo.setHouseName(houseName);
                        }
                        fillUserInfo();
                    }
                } else {
                    userInfo = response.getResult();
                    fillUserInfo();
                }
                // Runs after every successful load, including when the user turns out to be
                // already reviewed.
                syncCurrentVillage();
            }

            @Override
            public void onError(Throwable e, String message) {
                // A failed refresh keeps an already loaded record on screen; only a failed first
                // load closes the screen.
                if (userInfo == null) finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Fills the door row with the names of held devices. Each held name is followed by 、 and the
     * trailing one is cut off: A held, B not, C held gives A、C、 and then A、C. With none held, the
     * row is empty.
     */
    private void loadDoorDevices(String usrId, String accType) {
        ManageHttpApi.distributeDevice(usrId, accType, "door", new HttpCallback.ResultCallback<DeviceResult>() {
            @Override
            public void onSuccess(BaseResponse<DeviceResult> response) {
                List<DeviceListBean> deviceListBeans = response.getResult().getList();
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < deviceListBeans.size(); i++) {
                    DeviceListBean bean = deviceListBeans.get(i);
                    if (bean.isHave()) {
                        sb.append(bean.getName());
                        sb.append("、");
                    }
                }
                String s = sb.toString();
                if (s.endsWith("、"))
                    s = s.substring(0, s.length() - 1);
                tvSetDoor.setText(s);
            }
        });
    }

    /**
     * Fills a device row from a list of chosen devices. Names are joined with two spaces, unlike
     * the 、 used when loading, so A and B give "A  B". The event text picks the row: door for the
     * door row, anything else for the monitor row. A null list leaves both rows unchanged.
     */
    @Subscribe
    public void onEventMainThread(DevicesEvent event) {
        if (event.getDevices() == null) return;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < event.getDevices().size(); i++) {
            sb.append(event.getDevices().get(i).getName());
            if (i != event.getDevices().size() - 1)
                sb.append("  ");
        }
        if (event.getText().equals("door")) {
            tvSetDoor.setText(sb.toString());
        } else {
            tvSetMonitor.setText(sb.toString());
        }
    }

    /**
     * Marks real-name verification (index 1) or face verification (index 2) as done, then redraws
     * that badge from the record rather than assuming the result. Other indices are ignored, and
     * userInfo must already be loaded.
     */
    @Subscribe
    public void onEventMainThread(PageIndexEvent event) {
        switch (event.getIndex()) {
            case 1:
                userInfo.setIsReal("1");
                if (userInfo.isRealVerified()) {
                    imageAuth.setVisibility(View.VISIBLE);
                    tvReal.setText("");
                } else {
                    imageAuth.setVisibility(View.GONE);
                    tvReal.setText("未实名");
                }
                break;
            case 2:
                userInfo.setHaveFace("1");
                if (userInfo.hasFace()) {
                    imageFaceAuth.setVisibility(View.VISIBLE);
                    tvFaceReal.setText("");
                } else {
                    imageFaceAuth.setVisibility(View.GONE);
                    tvFaceReal.setText("未认证");
                }
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(TextValueEvent event) {
        // The new name goes into checkRequest's setLevel, where fillUserInfo placed the original
        // name, and onto the screen.
        checkRequest.setLevel(event.getText());
        tvName.setText(event.getText());
    }

    @Subscribe
    public void onEventMainThread(ReasonEvent event) {
        // The new type code goes into checkRequest's setHouseId and into userInfo. As a result,
        // the next type-screen launch, the proof viewer's dataType and the proof labels after an
        // upload all use it.
        checkRequest.setHouseId(event.getType());
        userInfo.setType(event.getType());
        tvType.setText(event.getTypeName());
    }

    /**
     * Single entry point for every bound click, branching on the view id. Cases for the house,
     * type, verification, proof and date rows read userInfo directly.
     */
    @OnClick({R.id.layout_name, R.id.layout_house,
            R.id.layout_type, R.id.layout_real, R.id.layout_face_real, R.id.layout_other_real,
            R.id.layout_set_door, R.id.layout_expiration_date,
            R.id.bt_check_pass, R.id.bt_check_fail, R.id.bt_delete, R.id.layout_set_monitor,
            R.id.layout_left})
    public void onViewClicked(View view) {
        // One intent variable is reused by whichever case starts a screen.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.layout_left:
                finish();
                break;
            case R.id.layout_name:
                intent = new Intent(this, ChangeUserNameActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.layout_house:
                // The room dialog is built once, but its selection and listener are reset on each
                // open, so it starts at the record's current unit and house.
                if (chooseVillageDialog == null) {
                    chooseVillageDialog = new NewChooseVillageDialog(this);
                }
                chooseVillageDialog.setSelection(userInfo.getUnitId(), userInfo.getHouseId());
                chooseVillageDialog.setChooseListener(new OnRoomSelectListener() {
                    @Override
                    public void onRoomSelected(String name, RoomBean houseInfo) {
                        chooseVillageDialog.dismiss();
                        // The shown name concatenates building, unit and room names. The room id
                        // goes into checkRequest's setMobile, replacing the house id that
                        // fillUserInfo put there.
                        userInfo.setHouseName(houseInfo.getBuildingName() + houseInfo.getUnitName() + houseInfo.getName());
                        tvHouse.setText(userInfo.getHouseName());
                        checkRequest.setMobile(houseInfo.getId());
                    }
                });
                chooseVillageDialog.show();
                break;
            case R.id.layout_type:
                intent = new Intent(this, ChangeUserTypeActivity.class);
                intent.putExtra("type", userInfo.getType());
                startActivity(intent);
                break;
            case R.id.layout_real:
                // A verified user opens RealVerifiedActivity, and others open AuthInfoActivity
                // with isEdit set; both screens receive id and userType.
                if (userInfo.isRealVerified()) {
                    intent = new Intent(this, RealVerifiedActivity.class);
                } else {
                    intent = new Intent(this, AuthInfoActivity.class);
                    intent.putExtra("isEdit", true);
                }
                intent.putExtra("id", userId);
                intent.putExtra("userType", userType);
                startActivity(intent);
                break;
            case R.id.layout_face_real:
                // LeaseContractActivity is opened with type 2 for the face record here, and with
                // type 3 for proof documents below.
                if (userInfo.hasFace()) {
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
            case R.id.layout_other_real:
                // Existing proof opens the viewer with the record's type as dataType. Otherwise
                // one image is picked and uploaded.
                if (userInfo.hasHouseImage()) {
                    intent = new Intent(this, LeaseContractActivity.class);
                    intent.putExtra("id", userId);
                    intent.putExtra("userType", userType);
                    intent.putExtra("type", "3");
                    intent.putExtra("dataType", userInfo.getType());
                    startActivity(intent);
                } else {
                    pickImages(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            // Only the first picked item is used, matching the count of 1 passed
                            // to pickImages.
                            String name = result.get(0).getRealPath();
                            uploadLeaseContract(name);
                        }

                        @Override
                        public void onCancel() {

                        }
                    }, 1);
                }
                break;
            case R.id.layout_set_door:
                // The door and monitor rows open the same screen and differ only in the deviceType
                // extra.
                intent = new Intent(this, SetDoorActivity.class);
                intent.putExtra("id", userId);
                intent.putExtra("userType", userType);
                intent.putExtra("deviceType", "door");
                startActivity(intent);
                break;
            case R.id.layout_set_monitor:
                intent = new Intent(this, SetDoorActivity.class);
                intent.putExtra("id", userId);
                intent.putExtra("userType", userType);
                intent.putExtra("deviceType", "device");
                startActivity(intent);
                break;
            case R.id.layout_expiration_date:
                // The dialog keeps the dates it was first built with, and later opens reuse it.
                // Each selection overwrites both dates in checkRequest.
                if (expirationDialog == null) {
                    expirationDialog = new SelectExpirationDateDialog(this, userInfo.getStartTime(), userInfo.getEndTime());
                }
                expirationDialog.setListener(new SelectExpirationDateDialog.OnExpirationDateSelectedListener() {
                    @Override
                    public void onSelected(String startDate, String endDate) {
                        checkRequest.setDoorCode(startDate);
                        checkRequest.setAuthState(endDate);
                        tvExpirationDate.setText(startDate + " 至 " + endDate);
                    }
                });
                expirationDialog.show();
                break;
            case R.id.bt_check_pass:
                // Pass maps user type 1 to access type 0 and type 2 to access type 1. Any other
                // type leaves the access type as it was.
                if (userType.equals("1")) {
                    checkRequest.setAccessType("0");
                } else if (userType.equals("2")) {
                    checkRequest.setAccessType("1");
                }
                checkRequest.setAuthFlag("1");
                // The dates are seeded from the record, so this check stops a pass only when
                // neither the record nor the dialog supplied them.
                if (StringUtils.isEmpty(checkRequest.getDoorCode())) {
                    ToastUtils.showErrorToast("请选择有效期起始时间");
                    return;
                }
                if (StringUtils.isEmpty(checkRequest.getAuthState())) {
                    ToastUtils.showErrorToast("请选择有效期截止时间");
                    return;
                }
                if (warmPromptDialog == null) warmPromptDialog = new CommWarmPromptDialog(this);
                warmPromptDialog.showPromptWithBackground(R.drawable.bg_hw_promp, "确认审核通过？", "取消", "确认");
                warmPromptDialog.setListener(new OnDialogButtonListener() {
                    @Override
                    public void onButtonClick(View v1, View v2, int which) {
                        warmPromptDialog.dismiss();
                        // Only a which value of 1 submits; any other button just closes the
                        // prompt.
                        if (which == 1) {
                            showWaitDialog();
                            ManageHttpApi.authUser(checkRequest, new HttpCallback.ResultCallback<CommResult>() {
                                @Override
                                public void onFinish() {
                                    super.onFinish();
                                    dismissDialogs();
                                }

                                @Override
                                public void onSuccess(BaseResponse<CommResult> response) {
                                    ToastUtils.showErrorToast("提交成功");
                                    // After success, an event is posted through EventPublisher,
                                    // the detail screen opens and this screen finishes, so back
                                    // does not return to the review.
                                    EventPublisher.postExpanded(true);
                                    Intent intent = new Intent(NewCheckUserActivity.this, NewUserDetailActivity.class);
                                    intent.putExtra("id", userId);
                                    intent.putExtra("userType", userType);
                                    startActivity(intent);
                                    finish();
                                }

                                @Override
                                public void onError(Throwable e, String message) {
                                    super.onError(e, message);
                                }
                            });
                        }
                    }
                });
                warmPromptDialog.show();
                break;
            case R.id.bt_check_fail:
                // Reject sets flag 2 and maps type 1 to access type 1 and type 2 to access type 2,
                // one higher than pass. No date check runs on this path.
                checkRequest.setAuthFlag("2");
                if (userType.equals("1")) {
                    checkRequest.setAccessType("1");
                } else if (userType.equals("2")) {
                    checkRequest.setAccessType("2");
                }
                if (reasonDialog == null) {
                    reasonDialog = new ChooseReasonDialog(this);
                }
                reasonDialog.showReasons(reasonItems, "审核不通过原因");
                reasonDialog.setListener(new ChooseListener() {
                    @Override
                    public void onChoose(String s1, String s2) {
                        reasonDialog.dismiss();
                        checkRequest.setReason(s1);
                        showWaitDialog();
                        ManageHttpApi.authUser(checkRequest, new HttpCallback.ResultCallback<CommResult>() {
                            @Override
                            public void onFinish() {
                                super.onFinish();
                                dismissDialogs();
                            }

                            @Override
                            public void onSuccess(BaseResponse<CommResult> response) {
                                ToastUtils.showErrorToast("提交成功");
                                EventPublisher.postExpanded(true);
                                Intent detailIntent = new Intent(NewCheckUserActivity.this, NewUserDetailActivity.class);
                                detailIntent.putExtra("id", userId);
                                detailIntent.putExtra("userType", userType);
                                startActivity(detailIntent);
                                finish();
                            }
                        });
                    }
                });
                reasonDialog.show();
                break;
            case R.id.bt_delete:
                // Shares the prompt with pass. Setting a new listener here means the action that
                // opened the prompt last decides what confirming does.
                if (warmPromptDialog == null) warmPromptDialog = new CommWarmPromptDialog(this);
                warmPromptDialog.showPromptWithBackground(R.drawable.bg_hw_promp, "账号删除后， 将不再享有该小区开门权限， 确认删除？", "取消", "确认");
                warmPromptDialog.setListener(new OnDialogButtonListener() {
                    @Override
                    public void onButtonClick(View v1, View v2, int which) {
                        warmPromptDialog.dismiss();
                        if (which == 1) {
                            showWaitDialog();
                            ManageHttpApi.deleteUser(userId, userType, new HttpCallback.ResultCallback<CommResult>() {
                                @Override
                                public void onSuccess(BaseResponse<CommResult> response) {
                                    ToastUtils.showErrorToast("删除成功");
                                    // On success the screen finishes first, and then the event is
                                    // posted.
                                    finish();
                                    EventPublisher.postExpanded(true);
                                }

                                @Override
                                public void onError(Throwable e, String message) {
                                    super.onError(e, message);
                                    dismissDialogs();
                                }
                            });
                        }
                    }
                });
                warmPromptDialog.show();
                break;
        }
    }

    /**
     * Compresses the picked image with compressImage, passing 75, into the compress directory
     * under the same file name. It then uploads the image as the user's proof document and, on
     * success, marks the record as having one and relabels the row. The compressed copy is deleted
     * after a successful upload.
     */
    private void uploadLeaseContract(String path) {
        String compressName = FileUtils.getCompressImgDir(context) + "/" + StringUtils.getLastPathSegment(path);
        String compressedPath = ImageUtils2.compressImage(path, compressName, 75);
        showWaitDialog();
        ManageHttpApi.uploadOtherImage(userId, userType, new File(compressedPath), new HttpCallback<CommResult>() {
            @Override
            public void onFinish() {
                dismissDialogs();
            }

            @Override
            public void onSuccess(BaseResponse<CommResult> response) {
                ToastUtils.showErrorToast("提交成功");
                // Setting the flag and then checking hasHouseImage keeps the labels the same as in
                // fillUserInfo. Types other than 2, 21 and 22 leave the text unchanged.
                userInfo.setHaveHouseImg("1");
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
                layoutOtherReal.setVisibility(View.VISIBLE);
                FileUtils.deleteRecursively(compressedPath);
            }

            @Override
            public void onError(Throwable e, String message) {
            }
        });
    }
}

/*
 * Shows the details of one door-access device and runs the open, close, card, face and
 * device-management actions for it. The device type and id from the starting intent drive
 * loadDetail, whose server result fills doorBean; refreshViews then sets the labels and which
 * action rows are visible, and most click handlers read doorBean. The Bluetooth open runs as a
 * chain: the click, the location permission, the adapter check, then a BLE scan limited to 8 s. A
 * scan record whose hex text contains the device's Bluetooth name leads to BluetoothLeService
 * being bound or reconnected. Service-discovery and write broadcasts from that service then drive
 * sending the timestamped command in chunks, with each outcome written to OpenLogDao as a status
 * code. The flags openRequested, deviceFound and openSucceeded are shared by the scan callbacks,
 * the broadcast receiver and the delayed timeout runnables, which all run on the main thread.
 */
package com.calnovia.manage.construct.activity;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.activity.ImagePreviewActivity;
import com.calnovia.manage._comm.app.App;
import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.ble.BluetoothLeService;
import com.calnovia.manage._comm.listener.ItemClickListener;
import com.calnovia.manage._comm.callback.http.HttpCallback.ResultCallback;
import com.calnovia.manage._comm.entity.ImageItemBean;
import com.calnovia.manage._comm.entity.bean.MultiItemEntity;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.entity.result.DoorDeviceListResult;
import com.calnovia.manage._comm.b.CardListEvent;
import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.b.FocusedEvent;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.offLine.OpenLogDao;
import com.calnovia.manage._comm.utils.ClickGuard;
import com.calnovia.manage._comm.utils.FileUtils;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.widget.BleWarnDialog;
import com.calnovia.manage._comm.widget.CommWarmInfoDialog;
import com.calnovia.manage._comm.widget.SelectListPopup;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.hjq.permissions.OnPermissionCallback;
import com.nnccom.manage.R;
import com.yanzhenjie.durban.Durban;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The ButterKnife fields below are bound in onCreate, so they are null until ButterKnife.bind has
 * run. refreshViews changes the visibility of the layout rows to match the device type.
 */
public class DoorDeviceDetailActivity extends BaseActivity {

    @Bind(R.id.tv_device_name)
    TextView tvDeviceName;
    @Bind(R.id.tv_device_code)
    TextView tvDeviceCode;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_device_type)
    TextView tvDeviceType;
    @Bind(R.id.tv_install_type)
    TextView tvInstallType;
    @Bind(R.id.tv_building)
    TextView tvBuilding;
    @Bind(R.id.tv_unit)
    TextView tvUnit;
    @Bind(R.id.iv_door)
    ImageView ivDoor;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_mac)
    TextView tvMac;
    @Bind(R.id.iv_issue_face)
    ImageView ivIssueFace;
    @Bind(R.id.layout_building)
    LinearLayout layoutBuilding;
    @Bind(R.id.layout_unit)
    LinearLayout layoutUnit;
    @Bind(R.id.layout_cloud_box_setting)
    RelativeLayout layoutCloudBoxSetting;
    @Bind(R.id.layout_light_box_setting)
    RelativeLayout layoutLightBoxSetting;
    @Bind(R.id.layout_nvr)
    RelativeLayout layoutNvr;
    @Bind(R.id.layout_snap)
    RelativeLayout layoutSnap;
    @Bind(R.id.layout_open_bluetooth)
    LinearLayout layoutOpenBluetooth;
    @Bind(R.id.layout_issue_face)
    LinearLayout layoutIssueFace;
    @Bind(R.id.layout_open_net)
    LinearLayout layoutOpenNet;
    @Bind(R.id.layout_issue_card)
    LinearLayout layoutIssueCard;
    @Bind(R.id.tv_channel)
    TextView tvChannel;
    @Bind(R.id.layout_channel)
    LinearLayout layoutChannel;
    @Bind(R.id.layout_close)
    LinearLayout layoutClose;
    @Bind(R.id.iv_edit2)
    ImageView ivEdit;


    /**
     * doorId and doorType come from the launching intent and stay fixed. doorType selects the
     * refreshViews branch, the detail and control API calls, and the command format built in
     * prepareOpenData.
     */
    private String doorId, doorType;
    /**
     * Only passed on to the edit screen; nothing in this class reads it otherwise.
     */
    private int status;
    /**
     * Null until the first getDoorDetail call succeeds, and replaced on each reload. Click
     * handlers and the card event dereference it, so they assume the detail has loaded.
     */
    private DoorDeviceListResult.DoorDeviceBean doorBean;
    /**
     * Kept in a field so the upload success callback can delete the same cropped file later.
     */
    private String imagePath;

    /**
     * Created lazily in checkBluetoothAndScan. leScanner is only set on API 21 and above, and
     * stopLeScan picks between the two on the same version check.
     */
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothLeScanner leScanner;
    /**
     * Devices seen during scans, with no duplicates (checked by contains). They are never cleared,
     * so devices from earlier scans are checked again on every new result.
     */
    private ArrayList<BluetoothDevice> scannedDevices = new ArrayList<>();
    /**
     * Passed to startActivityForResult when asking the user to switch Bluetooth on. Its value 1 is
     * the case that onActivityResult matches.
     */
    private int requestEnableCode = 1;

    /**
     * Maps a device address to the upper-case hex of the first scan record seen for it. Later
     * records from the same device do not replace it.
     */
    private HashMap<String, String> deviceScanRecords = new HashMap<>();
    /**
     * Set when a scan starts and again when it stops. handleScanResult compares against it to drop
     * results that arrive after 8 s.
     */
    private long scanStartTime;
    /**
     * The complete open command. prepareOpenData rebuilds it, and sendNextPacket sends it out
     * through sendOffset and sendRemaining.
     */
    private byte[] sendData;
    private BluetoothLeService bleService;
    /**
     * Set when services are discovered and cleared on disconnect. No step shown here reads it.
     */
    private boolean servicesDiscovered;
    /**
     * Set when the user asks for a Bluetooth open and cleared once services are discovered and the
     * command is scheduled. A disconnect or failed discovery is logged only while it is still
     * true.
     */
    private boolean openRequested;
    private long lastDataTime;
    /**
     * Address of the matched device; every connect and reconnect uses it. onDestroy treats a
     * non-null value as meaning the service was bound.
     */
    private String targetMac;
    /**
     * Set to true on the first matching scan record so later results do not start a second
     * connection. checkBluetoothAndScan resets it before each scan.
     */
    private boolean deviceFound;
    /**
     * Stops the GATT receiver from being registered twice across repeated open attempts, and tells
     * onDestroy whether to unregister it.
     */
    private boolean receiverRegistered;
    /**
     * Both scan callbacks are created once, in startLeScan, and kept. That way stopLeScan passes
     * the same instance the scan was started with.
     */
    private BluetoothAdapter.LeScanCallback leScanCallback;
    private ScanCallback scanCallback;

    /**
     * The connection is bound only from handleScanResult after a match. onServiceConnected then
     * connects straight to targetMac, so targetMac must be set before binding.
     */
    private final ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {

            bleService = ((BluetoothLeService.LocalBinder) iBinder).getService();
            // finish() only asks for the activity to close; the connect call below still runs
            // afterwards.
            if (!bleService.initialize())
                finish();

            bleService.connect(targetMac);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            bleService = null;
        }
    };
    /**
     * Set to true by onOpenSuccess and back to false when a new device match or service discovery
     * starts. Reconnects, failure logs and the 8 s write check all stop once it is true.
     */
    boolean openSucceeded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_door_device_detail);
        ButterKnife.bind(this);
        App.getInstance().addActivity(this);
        EventBus.getDefault().register(this);
        // All three extras are read before loadDetail, because the request and later refreshViews
        // switch on doorType.
        doorId = getIntent().getStringExtra("doorId");
        doorType = getIntent().getStringExtra("doorType");
        status = getIntent().getIntExtra("status", 0);
        loadDetail();
    }

    @Override
    protected void onDestroy() {
        // Removes a pending scan timeout so it cannot fire on a destroyed activity.
        getWindow().getDecorView().removeCallbacks(scanTimeout);
        // Stopping needs an enabled adapter and a callback that startLeScan created. Without one,
        // no scan was ever started.
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled() && (scanCallback != null || leScanCallback != null)) {
            stopLeScan();
        }
        if (receiverRegistered)
            unregisterReceiver(gattReceiver);
        // targetMac is set where the service is bound
        if (targetMac != null)
            unbindService(serviceConnection);
        super.onDestroy();
        // The EventBus registration from onCreate is released here, after super.onDestroy.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Posted after the card-selection screen (opened from the issue-card row) has a choice. The
     * chosen cards are joined with commas and sent as temporary cards for this device. It reads
     * doorBean, so it assumes the detail has loaded.
     */
    @Subscribe
    public void onEventMainThread(CardListEvent cardListEvent) {
        String cards = StringUtils.joinItems(cardListEvent.getCards(), ",");
        showLoading("正在下发卡号");
        ManageHttpApi.distributeTemporaryCard(cards, doorBean.getId(), doorType, doorBean.getCode(), new ResultCallback<CommResult>() {
            @Override
            public void onFinish() {
                super.onFinish();
                dismissDialogs();
            }

            @Override
            public void onSuccess(BaseResponse<CommResult> response) {
                ToastUtils.showErrorToast("卡号下发成功");
            }
        });
    }

    /**
     * A focus event with true reloads the detail, so changes made on other screens show up. A
     * false event does nothing.
     */
    @Subscribe
    public void onEventMainThread(FocusedEvent focusedEvent) {
        if (focusedEvent.getFocused()) {
            loadDetail();
        }
    }

    /**
     * The toolbar is set up again on every reload. The wait dialog is closed in onFinish, which
     * the callback reaches on both success and failure. Only onSuccess replaces doorBean and
     * redraws.
     */
    protected void loadDetail() {
        setupToolBarObjects(R.drawable.icon_return, "门禁机详情", R.drawable.icon_setting_grey);
        showWaitDialog();
        ManageHttpApi.getDoorDetail(doorType, doorId, new ResultCallback<DoorDeviceListResult.DoorDeviceBean>() {
            @Override
            public void onFinish() {
                super.onFinish();
                dismissDialogs();
            }

            @Override
            public void onSuccess(BaseResponse<DoorDeviceListResult.DoorDeviceBean> response) {
                doorBean = response.getResult();
                Log.e("门禁数据",doorBean.toString());
                refreshViews();
            }
        });
    }

    /**
     * Visibility is set only for the rows each branch names. A row no branch mentions keeps its
     * state from the layout file or from an earlier call, which matters because FocusedEvent calls
     * this again.
     */
    private void refreshViews() {
        tvDeviceName.setText(doorBean.getName());
        // A doorType not listed here changes no labels or rows; only the install-type, address,
        // image and owner fields below are filled.
        switch (doorType) {
            case "1":
                // For type "1", isLightBox picks the device kind: "1" is a light box with its
                // settings row, "2" is a rolling door with the close row, and anything else,
                // including empty, is a cloud box. All three offer the Bluetooth open.
                if (!StringUtils.isEmpty(doorBean.getIsLightBox()) && doorBean.getIsLightBox().equals("1")) {
                    tvDeviceType.setText("广告灯箱");
                    layoutLightBoxSetting.setVisibility(View.VISIBLE);
                    layoutIssueFace.setVisibility(View.GONE);
                    layoutOpenBluetooth.setVisibility(View.VISIBLE);
                    layoutClose.setVisibility(View.GONE);
                } else if (!StringUtils.isEmpty(doorBean.getIsLightBox()) && doorBean.getIsLightBox().equals("2")) {
                    tvDeviceType.setText("卷帘门");
                    layoutLightBoxSetting.setVisibility(View.GONE);
                    layoutIssueFace.setVisibility(View.GONE);
                    layoutOpenBluetooth.setVisibility(View.VISIBLE);
                    layoutClose.setVisibility(View.VISIBLE);
                } else {
                    tvDeviceType.setText("云盒");
                    layoutLightBoxSetting.setVisibility(View.GONE);
                    layoutIssueFace.setVisibility(View.GONE);
                    layoutOpenBluetooth.setVisibility(View.VISIBLE);
                    layoutClose.setVisibility(View.GONE);
                }
                tvDeviceCode.setText(doorBean.getSerial());
                // A serial starting with "02" shows the channel row, so "02AB..." with chanNo 3
                // displays channel 3. The serial is cut to its first two characters, so it needs
                // at least two.
                if (doorBean.getSerial().substring(0, 2).equals("02")) {
                    layoutChannel.setVisibility(View.VISIBLE);
                    tvChannel.setText("通道" + doorBean.getChanNo());
                } else {
                    layoutChannel.setVisibility(View.GONE);
                }
                break;
            // Types "2", "5" and "8" show the face row and show the code field for their type ("5"
            // uses equipCode, the others code). Type "3" hides both the face and the card rows.
            case "2":
                tvDeviceType.setText("1403-A");
                tvDeviceCode.setText(doorBean.getCode());
                layoutCloudBoxSetting.setVisibility(View.GONE);
                layoutLightBoxSetting.setVisibility(View.GONE);
                layoutChannel.setVisibility(View.GONE);
                layoutNvr.setVisibility(View.GONE);
                layoutSnap.setVisibility(View.GONE);
                layoutOpenBluetooth.setVisibility(View.GONE);
                layoutIssueFace.setVisibility(View.VISIBLE);
                break;
            case "3":
                tvDeviceType.setText("H2600");
                tvDeviceCode.setText(doorBean.getCode());
                layoutCloudBoxSetting.setVisibility(View.GONE);
                layoutLightBoxSetting.setVisibility(View.GONE);
                layoutNvr.setVisibility(View.GONE);
                layoutSnap.setVisibility(View.GONE);
                layoutChannel.setVisibility(View.GONE);
                layoutOpenBluetooth.setVisibility(View.GONE);
                layoutIssueCard.setVisibility(View.GONE);
                layoutIssueFace.setVisibility(View.GONE);
                break;
            // Types "4", "7", "9" and "10" also hide the edit icon and the toolbar's right-hand
            // menu, which removes the replace, add-on and delete options for them.
            case "4":
                tvDeviceType.setText("海康云眸-不再维护");
                tvDeviceCode.setText(doorBean.getCode());
                layoutCloudBoxSetting.setVisibility(View.GONE);
                layoutLightBoxSetting.setVisibility(View.GONE);
                layoutChannel.setVisibility(View.GONE);
                layoutNvr.setVisibility(View.GONE);
                layoutSnap.setVisibility(View.GONE);
                layoutOpenBluetooth.setVisibility(View.GONE);
                layoutIssueFace.setVisibility(View.GONE);
                layoutOpenNet.setVisibility(View.GONE);
                layoutIssueCard.setVisibility(View.GONE);
                ivEdit.setVisibility(View.GONE);
                rightLayout.setVisibility(View.GONE);
                break;
            case "5":
                tvDeviceType.setText("1403-H(ISC)");
                tvDeviceCode.setText(doorBean.getEquipCode());
                layoutCloudBoxSetting.setVisibility(View.GONE);
                layoutLightBoxSetting.setVisibility(View.GONE);
                layoutChannel.setVisibility(View.GONE);
                layoutNvr.setVisibility(View.GONE);
                layoutSnap.setVisibility(View.GONE);
                layoutOpenBluetooth.setVisibility(View.GONE);
                layoutIssueFace.setVisibility(View.VISIBLE);
                break;
            case "7":
                tvDeviceType.setText("云屏");
                tvDeviceCode.setText(doorBean.getEquipCode());
                layoutCloudBoxSetting.setVisibility(View.GONE);
                layoutLightBoxSetting.setVisibility(View.GONE);
                layoutChannel.setVisibility(View.GONE);
                layoutNvr.setVisibility(View.GONE);
                layoutSnap.setVisibility(View.GONE);
                layoutOpenBluetooth.setVisibility(View.GONE);
                layoutIssueFace.setVisibility(View.GONE);
                layoutIssueCard.setVisibility(View.GONE);
                ivEdit.setVisibility(View.GONE);
                rightLayout.setVisibility(View.GONE);
                break;
            case "8":
                tvDeviceType.setText("1403-H(ehome)");
                tvDeviceCode.setText(doorBean.getCode());
                layoutCloudBoxSetting.setVisibility(View.GONE);
                layoutLightBoxSetting.setVisibility(View.GONE);
                layoutChannel.setVisibility(View.GONE);
                layoutNvr.setVisibility(View.GONE);
                layoutSnap.setVisibility(View.GONE);
                layoutOpenBluetooth.setVisibility(View.GONE);
                layoutIssueFace.setVisibility(View.VISIBLE);
                break;
            case "9":
                tvDeviceType.setText("保障房狄耐克");
                tvDeviceCode.setText(doorBean.getCode());
                layoutCloudBoxSetting.setVisibility(View.GONE);
                layoutLightBoxSetting.setVisibility(View.GONE);
                layoutChannel.setVisibility(View.GONE);
                layoutNvr.setVisibility(View.GONE);
                layoutSnap.setVisibility(View.GONE);
                layoutOpenBluetooth.setVisibility(View.GONE);
                layoutIssueFace.setVisibility(View.GONE);
                layoutOpenNet.setVisibility(View.GONE);
                layoutIssueCard.setVisibility(View.GONE);
                ivEdit.setVisibility(View.GONE);
                rightLayout.setVisibility(View.GONE);
                break;
            case "10":
                tvDeviceType.setText("保障房超脑");
                tvDeviceCode.setText(doorBean.getCode());
                layoutCloudBoxSetting.setVisibility(View.GONE);
                layoutLightBoxSetting.setVisibility(View.GONE);
                layoutChannel.setVisibility(View.GONE);
                layoutNvr.setVisibility(View.GONE);
                layoutSnap.setVisibility(View.GONE);
                layoutOpenBluetooth.setVisibility(View.GONE);
                layoutIssueFace.setVisibility(View.GONE);
                layoutOpenNet.setVisibility(View.GONE);
                layoutIssueCard.setVisibility(View.GONE);
                ivEdit.setVisibility(View.GONE);
                rightLayout.setVisibility(View.GONE);
                break;
        }
        // The install type decides the location rows: "1" hides building and unit, "2" shows the
        // building only, and "3" shows both building and unit names. Other values leave the rows
        // as they are.
        switch (doorBean.getType()) {
            case "1":
                tvInstallType.setText("小区型");
                layoutBuilding.setVisibility(View.GONE);
                layoutUnit.setVisibility(View.GONE);
                break;
            case "2":
                tvInstallType.setText("楼栋型");
                layoutBuilding.setVisibility(View.VISIBLE);
                layoutUnit.setVisibility(View.GONE);
                tvBuilding.setText(doorBean.getBuildingName());
                break;
            case "3":
                tvInstallType.setText("单元型");
                layoutBuilding.setVisibility(View.VISIBLE);
                layoutUnit.setVisibility(View.VISIBLE);
                tvBuilding.setText(doorBean.getBuildingName());
                tvUnit.setText(doorBean.getUnitName());
                break;
        }
        // Filled only when both coordinates are present. For longitude "120.1", latitude "30.2"
        // and address "Gate A" the text is "120.1,30.2" with "Gate A" on a second line.
        if (!StringUtils.isEmpty(doorBean.getLongitude()) && !StringUtils.isEmpty(doorBean.getLatitude())) {
            tvAddress.setText(doorBean.getLongitude() + "," + doorBean.getLatitude() + (StringUtils.isEmpty(doorBean.getAddress()) ? "" : ("\n" + doorBean.getAddress())));
        }

        RequestBuilder<Drawable> requestBuilder;
        // A remote image falls back to the error drawable if loading fails; without an image URL a
        // fixed placeholder drawable is loaded instead.
        if (!StringUtils.isEmpty(doorBean.getImage())) {
            requestBuilder = Glide.with(this).load(doorBean.getImage()).error(R.drawable.icon_error_150);
        } else {
            requestBuilder = Glide.with(this).load(R.drawable.icon_no_image);
        }
        requestBuilder.into(ivDoor);
        if (!StringUtils.isEmail(doorBean.getMacAddress()))
            tvMac.setText(doorBean.getMacAddress());
        tvName.setText(doorBean.getSysUserName());
        tvTime.setText(doorBean.getAddTime());

    }

    /**
     * Each case below that reads doorBean assumes loadDetail has already succeeded.
     */
    @OnClick({R.id.iv_door, R.id.layout_cloud_box_setting, R.id.layout_light_box_setting,R.id.layout_nvr, R.id.layout_snap, R.id.layout_open_bluetooth,
            R.id.layout_issue_face,R.id.layout_open_net,R.id.layout_issue_card,R.id.layout_close,R.id.layout_right,R.id.iv_edit})
    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped before any dialog or request starts.
        if (ClickGuard.isRapidClick())
            return;
        switch (view.getId()) {
            case R.id.iv_edit:
                // These are the same four types for which refreshViews hides the right-hand menu;
                // they return here without opening the edit screen.
                if (doorType.equals("9") || doorType.equals("4") || doorType.equals("7") || doorType.equals("10")) {
                    return;
                }
                Intent intent = new Intent(this, DoorDeviceEditActivity.class);
                intent.putExtra("commBean", doorBean);
                intent.putExtra("doorType", doorType);
                intent.putExtra("status", status);
                startActivity(intent);
                break;
            case R.id.layout_right:
                // The menu's first two items open device-type selection with changeType "1"
                // (replace) or "2" (add-on); the third asks to confirm a delete.
                final SelectListPopup popup = new SelectListPopup(this);
                List<MultiItemEntity> pickList = new ArrayList<>();
                pickList.add(new MultiItemEntity("0", "更换设备"));
                pickList.add(new MultiItemEntity("0", "加装设备"));
                pickList.add(new MultiItemEntity("0", "删除设备"));
                // Popup width is two fifths of the screen, so 432 px on a 1080 px screen.
                popup.show(AppConfig.screenWidth * 2 / 5, R.drawable.bg_hw_msg_sort, pickList);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    popup.showAsDropDown(rightIcon, 20, -30, 5);
                }
                popup.setOnItemPickListener(new ItemClickListener<MultiItemEntity>() {
                    @Override
                    public void onItemClick(View itemView, List<MultiItemEntity> dataList, int position) {
                        popup.dismiss();
                        switch (position) {
                            case 0:
                                Intent replaceIntent = new Intent(DoorDeviceDetailActivity.this, ChooseDeviceTypeActivity.class);
                                replaceIntent.putExtra("commBean", doorBean);
                                replaceIntent.putExtra("changeType", "1");
                                replaceIntent.putExtra("doorType", doorType);
                                startActivity(replaceIntent);
                                break;
                            case 1:
                                Intent addOnIntent = new Intent(DoorDeviceDetailActivity.this, ChooseDeviceTypeActivity.class);
                                addOnIntent.putExtra("commBean", doorBean);
                                addOnIntent.putExtra("changeType", "2");
                                addOnIntent.putExtra("doorType", doorType);
                                startActivity(addOnIntent);
                                break;
                            case 2:
                                final CommWarmInfoDialog dialog = new CommWarmInfoDialog(DoorDeviceDetailActivity.this);
                                // The longer confirmation text is used for device types "2" and
                                // "5" and tells the user that face data must be cleared on the
                                // device by hand.
                                dialog.showMessage((doorBean.getDoorType().equals("2") || doorBean.getDoorType().equals("5")) ? "确认删除该门禁吗？（注：删除人脸门禁，需手动清空设备上的数据）" : "确认删除该门禁吗？");
                                dialog.setListener(new ItemClickListener<String>() {
                                    @Override
                                    public void onItemClick(View itemView, List<String> dataList, int position) {
                                        // Dialog position 0 cancels. Any other position sends the
                                        // delete, which on success posts a reset event and closes
                                        // this screen.
                                        if (position == 0) {
                                            dialog.dismiss();
                                        } else {
                                            ManageHttpApi.deleteDoor(doorBean.getDoorType(), doorBean.getId(), new ResultCallback<CommResult>() {
                                                @Override
                                                public void onSuccess(BaseResponse<CommResult> response) {
                                                    ToastUtils.showErrorToast("删除成功");
                                                    EventPublisher.postReset(true);
                                                    finish();
                                                }
                                            });
                                        }
                                    }
                                });
                                dialog.show();
                                break;
                        }
                    }
                });
                // The window is dimmed to 0.7 alpha while the popup is shown, and this listener
                // sets it back to full alpha when the popup closes.
                popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        final WindowManager.LayoutParams params = getWindow().getAttributes();
                        params.alpha = 1f;
                        getWindow().setAttributes(params);
                    }
                });
                final WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 0.7f;
                getWindow().setAttributes(params);
                break;
            case R.id.iv_door:
                // Opens the preview only when there is an image URL; an empty image makes the tap
                // do nothing.
                if (!StringUtils.isEmpty(doorBean.getImage())) {
                    ArrayList<ImageItemBean> imgList = new ArrayList<>();
                    imgList.add(new ImageItemBean("", doorBean.getImage()));
                    Intent it = new Intent(this, ImagePreviewActivity.class);
                    it.putExtra("ImageList", imgList);
                    startActivity(it);
                }
                break;
            case R.id.layout_nvr:
                Intent nvrIntent = new Intent(this,NVRLinkageActivity.class);
                nvrIntent.putExtra("id",doorBean.getId());
                startActivity(nvrIntent);
                break;
            case R.id.layout_snap:
                Intent snapIntent = new Intent(this,SnapLinkageActivity.class);
                snapIntent.putExtra("villageId",doorBean.getVillageId());
                snapIntent.putExtra("id",doorBean.getId());
                snapIntent.putExtra("doorType",doorType);
                startActivity(snapIntent);
                break;
            case R.id.layout_light_box_setting:
                Intent lightBoxIntent = new Intent(this, LightBoxSettingActivity.class);
                lightBoxIntent.putExtra("commBean", doorBean);
                lightBoxIntent.putExtra("doorType", doorType);
                startActivity(lightBoxIntent);
                break;
            case R.id.layout_cloud_box_setting:
                // The bean is given this screen's doorType before it is passed on, so the
                // cloud-box settings screen gets the type from the intent.
                doorBean.setDoorType(doorType);
                Intent cloudBoxIntent = new Intent(this, CloudBoxSettingActivity.class);
                cloudBoxIntent.putExtra("commBean", doorBean);
                startActivity(cloudBoxIntent);
                break;
            case R.id.layout_open_bluetooth:
                // A Bluetooth open needs the device's Bluetooth name, because scan results are
                // matched against it. Without it the tap fails at once.
                if (StringUtils.isEmpty(doorBean.getBluetoothName())) {
                    ToastUtils.showErrorToast("开门失败");
                    return;
                }
                showLoading("正在开门");
                // The loading dialog stays up through the permission request, scan and connection.
                // It is closed by onOpenSuccess, a scan timeout, or a refused Bluetooth enable.
                requestBluetoothPermission();
                break;
            case R.id.layout_open_net:
                showLoading("正在开门");
                // A rolling door (isLightBox "2") is opened through the same controlDoor call as
                // the close row, with "01" instead of "02". Every other device uses openDoor with
                // its type and id.
                if (!StringUtils.isEmpty(doorBean.getIsLightBox()) && doorBean.getIsLightBox().equals("2")) {
                    ManageHttpApi.controlDoor(doorId, "01", new ResultCallback<CommResult>() {
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            dismissDialogs();
                        }

                        @Override
                        public void onSuccess(BaseResponse<CommResult> response) {
                            ToastUtils.showErrorToast("开门成功");
                        }
                    });
                } else {
                    ManageHttpApi.openDoor(doorType, doorId, new ResultCallback<CommResult>() {
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            dismissDialogs();
                        }

                        @Override
                        public void onSuccess(BaseResponse<CommResult> response) {
                            ToastUtils.showErrorToast("开门成功");
                        }
                    });
                }
                break;
            case R.id.layout_issue_face:
                pickImageFromGallery(this, "人脸裁剪");
                break;
            case R.id.layout_issue_card:
                startActivity(new Intent(this,ChooseCardActivity.class));
                break;
            case R.id.layout_close:
                showLoading("正在关门");
                ManageHttpApi.controlDoor(doorId, "02", new ResultCallback<CommResult>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissDialogs();
                    }

                    @Override
                    public void onSuccess(BaseResponse<CommResult> response) {
                        ToastUtils.showErrorToast("关门成功");
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Case 1 is the Bluetooth-enable request; a successful result returns to
        // checkBluetoothAndScan, which now finds the adapter enabled and starts scanning.
        switch (requestCode) {
            // result of the request to switch Bluetooth on (requestEnableCode)
            case 1:
                if (resultCode == RESULT_OK) {
                    checkBluetoothAndScan();
                } else {
                    ToastUtils.showErrorToast("蓝牙开启失败");
                    dismissDialogs();
                }
                break;
            // result of the face image crop
            case 6:
                if (resultCode == RESULT_OK && data != null) {
                    // Only the first path of the crop result is uploaded.
                    List<String> list = Durban.parseResult(data);
                    uploadFace(list.get(0));
                }
                break;
        }
    }

    /**
     * The path is stored in imagePath before the empty check, so an empty result still overwrites
     * the field and then nothing is uploaded.
     */
    private void uploadFace(String imgPath) {
        imagePath = imgPath;
        if (StringUtils.isEmpty(imagePath))
            return;
        File imgFile = new File(imagePath);
        showWaitDialog();
        ManageHttpApi.uploadTemporaryFace(imgFile, doorId, doorType, doorBean.getCode(), new ResultCallback<CommResult>() {
            @Override
            public void onFinish() {
                super.onFinish();
                dismissDialogs();
            }

            @Override
            public void onSuccess(BaseResponse<CommResult> response) {
                // The cropped file is deleted only after a successful upload; after a failure it
                // stays on disk.
                FileUtils.deleteRecursively(imagePath);
                ToastUtils.showErrorToast("人脸下发成功");
            }
        });
    }

    /**
     * Turns bytes into upper-case hex text, two characters per byte. For example, {0x0A, (byte)
     * 0xFF} becomes "0AFF". A null array throws IllegalArgumentException.
     */
    public static final String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            throw new IllegalArgumentException(
                    "Argument b ( byte array ) is null! ");
        }
        String hex = "";
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF makes negative bytes print as 00-FF, so (byte) -1 gives "ff"
            // instead of "ffffffff".
            String byteHex = Integer.toHexString(0xFF & bytes[i]);
            // Single-digit values get a leading zero so every byte takes exactly two characters,
            // and 0x0A gives "0a".
            if (byteHex.length() == 1) {
                byteHex = "0" + byteHex;
            }
            hex = hex + byteHex;
        }
        hex = hex.toUpperCase();
        return hex;
    }

    /**
     * Gives up when no scan result at all arrives within 8 s, as a late result does.
     */
    private final Runnable scanTimeout = new Runnable() {
        @Override
        public void run() {
            // The same cleanup as the late-result branch of handleScanResult: stop the scan (which
            // also removes this runnable), log code "1", close the dialog and show the
            // out-of-range message.
            stopLeScan();
            OpenLogDao.getInstance().saveOpenLog(doorId, "1");
            dismissDialogs();
            ToastUtils.showErrorToast("开门失败，请检查是否在门禁范围内并重试");
        }
    };

    /**
     * Called on the main thread for each scan result. It records the device and checks every
     * device seen so far for the door's name, then starts the GATT connection for the first match.
     */
    private void handleScanResult(BluetoothDevice device, byte[] scanRecord) {
        // A result arriving more than 8 s after the scan started, with no match yet, ends the
        // attempt just like scanTimeout. That covers the case where the posted timeout has not
        // fired yet.
        if ((System.currentTimeMillis() - scanStartTime > 8000) && !deviceFound) {
            stopLeScan();
            OpenLogDao.getInstance().saveOpenLog(doorId, "1");
            dismissDialogs();
            ToastUtils.showErrorToast("开门失败，请检查是否在门禁范围内并重试");
            return;
        }

        // Only the first scan record of each device is turned into hex and stored; later results
        // from that device only trigger a new matching pass.
        if (!scannedDevices.contains(device)) {
            String hexString = bytesToHex(scanRecord);
            deviceScanRecords.put(device.getAddress(), hexString);
            scannedDevices.add(device);
        }

        for (int i = 0; i < scannedDevices.size(); i++) {
            BluetoothDevice d = scannedDevices.get(i);
            String hexString = deviceScanRecords.get(d.getAddress());
            // A match needs the door's Bluetooth name, upper-cased, to appear inside the hex text
            // of the record. The name must therefore be written as hex digits, for example "4d59"
            // matching a record containing 4D 59.
            if (!deviceFound && d.getAddress() != null && hexString != null
                    && hexString.contains(doorBean.getBluetoothName().toUpperCase())) {
                deviceFound = true;
                // Clears the success flag of any earlier attempt, so reconnects and the write
                // check work again for this one.
                openSucceeded = false;
                stopLeScan();
                targetMac = d.getAddress();
                // The first match binds the service, and onServiceConnected then connects. Once
                // bound, later attempts reconnect through the existing service instead.
                if (bleService == null)
                    bindService(new Intent(this, BluetoothLeService.class), serviceConnection, BIND_AUTO_CREATE);
                else {
                    bleService.connect(targetMac);
                }
                break;
            }
        }
    }

    /**
     * openRequested is set before asking, so the broadcast receiver knows an open command should
     * be sent once services are discovered.
     */
    private void requestBluetoothPermission() {
        openRequested = true;
        requestLocationPermission(this, new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                checkBluetoothAndScan();
            }
        }, "获取蓝牙权限失败，无法使用蓝牙功能");
    }

    /**
     * Called after the permission is granted and again after the user enables Bluetooth. If
     * Bluetooth is off, it shows a prompt instead of scanning.
     */
    private void checkBluetoothAndScan() {
        if (bluetoothAdapter == null)
            bluetoothAdapter = ((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE))
                    .getAdapter();
        // The newer scanner is fetched again on every call on API 21 and above. Below that,
        // startLeScan uses the adapter's own scan methods.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            leScanner = bluetoothAdapter.getBluetoothLeScanner();
        }
        if (!bluetoothAdapter.isEnabled()) {
            final BleWarnDialog bleWarnDialog = new BleWarnDialog(this);
            bleWarnDialog.setListener(new ItemClickListener<String>() {
                @Override
                public void onItemClick(View itemView, List<String> dataList, int position) {
                    bleWarnDialog.dismiss();
                    // Position 0 of the warning dialog means the user refused. It closes the
                    // loading dialog; any other position asks the system to enable Bluetooth.
                    if (position == 0) {
                        ToastUtils.showErrorToast("蓝牙开启失败");
                        dismissDialogs();
                    } else {
                        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(enableBtIntent, requestEnableCode);
                    }
                }
            });
            bleWarnDialog.show();
        } else {
            // The match flag is reset before each scan so a new attempt can connect again.
            deviceFound = false;
            startLeScan();
            // The receiver stays registered after the first open attempt until onDestroy, so later
            // attempts reuse it.
            if (!receiverRegistered) {
                registerReceiver(gattReceiver, buildGattIntentFilter());
                receiverRegistered = true;
            }
        }
    }

    /**
     * The six action strings must match the ones BluetoothLeService broadcasts, or gattReceiver
     * never sees connection, discovery, data or write events.
     */
    private static IntentFilter buildGattIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.example.bluetooth.le.ACTION_GATT_CONNECTED");
        filter.addAction("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED");
        filter.addAction("com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED");
        filter.addAction("com.example.bluetooth.le.ACTION_DATA_AVAILABLE");
        filter.addAction("com.example.bluetooth.le.WRITE_SUCCESSFUL");
        filter.addAction("com.example.bluetooth.le.GATT_SERVICES_NO_DISCOVERED");
        return filter;
    }

    /**
     * Marks this attempt as done, which stops the reconnects and the delayed failure toast. It
     * logs status "0" and disconnects, and the disconnect that follows is not retried.
     */
    private void onOpenSuccess() {
        openSucceeded = true;
        ToastUtils.showErrorToast("开门成功");
        dismissDialogs();
        OpenLogDao.getInstance().saveOpenLog(doorId, "0");
        if (bleService != null) {
            bleService.disconnect();
        }
    }

    /**
     * Runs the open attempt from the service's broadcasts. Discovered services trigger the
     * command; a write ack or incoming data counts as success; disconnects and failed discovery
     * cause reconnects.
     */
    private final BroadcastReceiver gattReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if ("com.example.bluetooth.le.ACTION_GATT_CONNECTED".equals(action)) {
            } else if ("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED".equals(action)) {
                // Until the open succeeds, any disconnect reconnects to the same address. A
                // disconnect before services are found (openRequested still true) is also logged
                // with status "3".
                servicesDiscovered = false;
                if (!openSucceeded) {
                    if (bleService != null)
                        bleService.connect(targetMac);
                }
                if (!openSucceeded && openRequested) {
                    OpenLogDao.getInstance().saveOpenLog(doorId, "3");
                }
            } else if ("com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {
                // The command is scheduled only once per request, because openRequested is cleared
                // here. Later rediscoveries after a reconnect send nothing.
                servicesDiscovered = true;
                if (openRequested) {
                    openSucceeded = false;
                    openRequested = false;
                    // The 500 ms delay comes before the command is built, so the timestamp is
                    // taken at send time.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            prepareOpenData();
                            sendNextPacket();
                        }
                    }, 500);
                }
            } else if ("com.example.bluetooth.le.GATT_SERVICES_NO_DISCOVERED".equals(action)) {
                // A failed service discovery reconnects. While the request is still pending, it
                // also logs status "2".
                if (bleService != null)
                    bleService.connect(targetMac);
                if (openRequested) {
                    OpenLogDao.getInstance().saveOpenLog(doorId, "2");
                }
            } else if ("com.example.bluetooth.le.ACTION_DATA_AVAILABLE".equals(action)) {

                // Any incoming data counts as a successful open, but only the first event per
                // attempt triggers onOpenSuccess.
                if (!openSucceeded) {
                    lastDataTime = System.currentTimeMillis() / 1000;
                    onOpenSuccess();
                }
            } else if ("com.example.bluetooth.le.WRITE_SUCCESSFUL".equals(action)) {
                // The first successful write also counts as the open succeeding. Each ack then
                // sends the next chunk until sendRemaining reaches zero.
                if (!openSucceeded) {
                    lastDataTime = System.currentTimeMillis() / 1000;
                    onOpenSuccess();
                }
                if (sendRemaining > 0) {
                    Log.v("log", "Write OK,Send again");
                    sendNextPacket();
                } else {
                    Log.v("log", "Write Finish");
                }
            }
        }
    };
    /**
     * Position in sendData and bytes still unsent. prepareOpenData sets them and sendNextPacket
     * moves them forward.
     */
    int sendOffset = 0;
    int sendRemaining = 0;

    // Writes the pending open command in chunks of at most 20 bytes
    private void sendNextPacket() {
        // Without a bound service nothing is written, and no failure check is scheduled.
        if (bleService == null) return;
        byte[] packet;
        // Chunks are filled from sendOffset. A 45-byte command goes out as 20, 20 and 5 bytes, and
        // a command of exactly 20 bytes goes out in one final chunk.
        if (sendRemaining > 20) {
            packet = new byte[20];
            for (int n = 0; n < 20; n++) packet[n] = sendData[sendOffset + n];
            sendOffset += 20;
            bleService.writeValue(packet);
            sendRemaining -= 20;
        } else {
            // The last chunk resets offset and remaining to zero, so the WRITE_SUCCESSFUL branch
            // stops sending.
            packet = new byte[sendRemaining];
            for (int n = 0; n < sendRemaining; n++) packet[n] = sendData[sendOffset + n];
            bleService.writeValue(packet);
            sendRemaining = 0;
            sendOffset = 0;
        }
        // Every chunk schedules its own 8 s check, so a command sent in several chunks can show
        // the failure toast and log status "4" more than once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!openSucceeded) {
                    ToastUtils.showErrorToast("开门失败，蓝牙无成功响应，请重试");
                    OpenLogDao.getInstance().saveOpenLog(doorId, "4");
                }
            }
        }, 8000);
    }

    // Door type "3" gets a 6-byte header followed by the Unix time in seconds
    private void prepareOpenData() {
        // Sets the offset back to zero before rebuilding, so a new attempt sends from the start of
        // the new command.
        sendOffset = 0;
        String timeStamp = ("Open01" + System.currentTimeMillis() / 1000);
        // For a 10-digit seconds value, the type "3" frame is 16 bytes: six fixed header bytes,
        // with byte 5 holding the digit count 10, followed by the digits as ASCII.
        if (doorType.equals("3")) {
            String deviceTimeString = String.valueOf(System.currentTimeMillis() / 1000);
            int length = deviceTimeString.length();
            byte[] messageTimeByte = deviceTimeString.getBytes();

            // The loop copies the header into indices 0 to 5, then copies the time digits into
            // indices 6 onward from messageTimeByte[i - 6].
            sendData = new byte[messageTimeByte.length + 6];
            for (int i = 0; i < sendData.length; i++) {
                if (i == 0)
                    sendData[i] = Integer.valueOf(0xfe).byteValue();
                else if (i == 1)
                    sendData[i] = Integer.valueOf(0x43).byteValue();
                else if (i == 2)
                    sendData[i] = Integer.valueOf(0x01).byteValue();
                else if (i == 3)
                    sendData[i] = Integer.valueOf(0x02).byteValue();
                else if (i == 4)
                    sendData[i] = Integer.valueOf(0x09).byteValue();
                else if (i == 5)
                    sendData[i] = Integer.valueOf(length).byteValue();
                else
                    sendData[i] = messageTimeByte[i - 6];
            }
        } else {
            // Every other type sends the text "Open01" followed by the seconds digits, which is 16
            // bytes for a 10-digit value.
            sendData = timeStamp.getBytes();
        }
        // The whole command is pending again after each rebuild, and sendNextPacket counts this
        // down.
        sendRemaining = sendData.length;
    }

    /**
     * Starts a scan with an 8 s deadline. The timeout runnable is posted on the decor view so
     * stopLeScan and onDestroy can remove it.
     */
    private void startLeScan() {
        scanStartTime = System.currentTimeMillis();
        // Removing any earlier timeout first stops an earlier attempt's timer from ending this new
        // scan early.
        getWindow().getDecorView().removeCallbacks(scanTimeout);
        getWindow().getDecorView().postDelayed(scanTimeout, 8000);
        // API 21 and above scan through BluetoothLeScanner with a ScanCallback. Older versions use
        // the adapter's LeScanCallback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (scanCallback == null)
                scanCallback = new ScanCallback() {
                    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void onScanResult(int callbackType, ScanResult result) {
                        super.onScanResult(callbackType, result);
                        BluetoothDevice device = result.getDevice();
                        byte[] scanRecord = result.getScanRecord().getBytes();
                        handleScanResult(device, scanRecord);
                    }
                };
            leScanner.startScan(scanCallback);
        } else {
            // The old-style callback passes each result to the UI thread, so handleScanResult and
            // the shared scan fields are touched from one thread.
            if (leScanCallback == null)
                leScanCallback = new BluetoothAdapter.LeScanCallback() {
                    @Override
                    public void onLeScan(final BluetoothDevice device, final int rssi, final byte[] scanRecord) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                handleScanResult(device, scanRecord);
                            }
                        });
                    }
                };
            bluetoothAdapter.startLeScan(leScanCallback);
        }
    }

    /**
     * Resetting scanStartTime here means the 8 s check in handleScanResult measures from the most
     * recent start or stop. Removing the timeout runnable stops a finished scan from reporting a
     * timeout.
     */
    private void stopLeScan() {
        scanStartTime = System.currentTimeMillis();
        getWindow().getDecorView().removeCallbacks(scanTimeout);
        // The same API check as startLeScan, so a scan is stopped with the API and callback
        // instance it was started with.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            leScanner.stopScan(scanCallback);
        } else {
            bluetoothAdapter.stopLeScan(leScanCallback);
        }
    }

}

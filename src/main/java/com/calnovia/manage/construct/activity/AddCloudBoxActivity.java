/*
 * Runs a form for adding or editing a door device in the current village and submits it through
 * ManageHttpApi.addDoorYh. onCreate binds the views, registers with EventBus and reads the intent
 * extras before initProvider fills the form. A single ProfileRequest collects every value, written
 * by the radio handlers, the device-code watcher, the channel dialog, the EventBus subscribers,
 * the location listener and the commit step. The commit case of onViewClicked checks those fields
 * one by one, then uploads them together with the chosen door photo.
 */
package com.calnovia.manage.construct.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.b.BuildingSelectedEvent;
import com.calnovia.manage._comm.b.TextItemEvent;
import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseLocationActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.b.UnitSelectedEvent;
import com.calnovia.manage._comm.listener.ChooseListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.listener.OnSingleClickListener;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.ClickGuard;
import com.calnovia.manage._comm.utils.FileUtils;
import com.calnovia.manage._comm.utils.ImageUtils2;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.FilePathItem;
import com.calnovia.manage._comm.entity.bean.MultiItemEntity;
import com.calnovia.manage._comm.entity.request.ProfileRequest;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.entity.result.DoorDeviceListResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.widget.CommonSingleChooseDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.nnccom.manage.R;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Extends BaseLocationActivity, which supplies the permission requests, startLocation,
 * stopLocation and the locationListener field used here.
 */
public class AddCloudBoxActivity extends BaseLocationActivity {
    @Bind(R.id.et_door_device_name)
    EditText etDoorDeviceName;
    @Bind(R.id.et_door_device_code)
    EditText etDoorDeviceCode;
    @Bind(R.id.tv_channel_name)
    TextView tvChannelName;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_village)
    TextView tvVillage;
    @Bind(R.id.layout_id_img)
    LinearLayout layoutIdImg;
    @Bind(R.id.rg_install_type)
    RadioGroup rgInstallType;
    @Bind(R.id.rg_signal)
    RadioGroup rgSignal;
    @Bind(R.id.rg_open_type)
    RadioGroup rgOpenType;
    @Bind(R.id.layout_channel)
    LinearLayout layoutChannel;
    @Bind(R.id.layout_choose_building)
    LinearLayout layoutChooseBuilding;
    @Bind(R.id.layout_choose_unit)
    LinearLayout layoutChooseUnit;
    @Bind(R.id.layout_choose_bluetooth)
    LinearLayout layoutChooseBluetooth;
    @Bind(R.id.layout_signal)
    LinearLayout layoutSignal;
    @Bind(R.id.tv_bluetooth)
    TextView tvBluetooth;
    @Bind(R.id.tv_building)
    TextView tvBuilding;
    @Bind(R.id.tv_unit)
    TextView tvUnit;
    @Bind(R.id.tv_add_title)
    TextView tvAddTitle;
    @Bind(R.id.tv_signal)
    TextView tvSignal;
    @Bind(R.id.rb_village)
    RadioButton rbVillage;
    @Bind(R.id.rb_building)
    RadioButton rbBuilding;
    @Bind(R.id.rb_unit)
    RadioButton rbUnit;

    /**
     * Raw isLightBox extra: "1" and "2" choose other titles, and any other value, null included,
     * shows the cloud-box title. It is also sent through setQuantity.
     */
    private String lightBoxType;
    /**
     * Both sizes are read from comm_space_80: thumbnailSize sizes each photo cell and
     * addButtonSize sizes the add button.
     */
    private int thumbnailSize;
    private int addButtonSize;
    /**
     * Thumbnails currently shown; used to skip duplicate paths and to decide whether the add
     * button is visible.
     */
    private List<FilePathItem> imageItems = new ArrayList<>();
    /**
     * Single request built up across the whole screen and sent on commit. Each field keeps its
     * last written value until some handler overwrites it.
     */
    private ProfileRequest request = new ProfileRequest();
    /**
     * Path of the last cropped photo; commit requires it and uploads it as the door image.
     */
    private String imagePath;
    /**
     * addType "0" means adding. Any other value, null included, makes onCreate read commBean as
     * the device being edited.
     */
    private String addType;
    private DoorDeviceListResult.DoorDeviceBean deviceBean;

    /**
     * Taken from the edited device's id and door type and passed to updateStatus; both stay null
     * when adding.
     */
    private String areaCode;
    private String roomCode;

    /**
     * Must run after ButterKnife.bind and after onCreate has read the extras, because it reads
     * lightBoxType, addType, deviceBean and the bound views.
     */
    protected void initProvider() {
        setupToolBarObjects(R.drawable.icon_return, "", "");
        tvVillage.setText("当前小区：" + AppPreferences.getVillageName());
        // ButterKnife has already attached the buttons' listeners, so these check calls run
        // onRadioCheck. That gives the request its defaults: description "1", kind "1" and serial
        // "1".
        rgInstallType.check(R.id.rb_village);
        rgSignal.check(R.id.rb_strong);
        rgOpenType.check(R.id.rb_net);

        thumbnailSize = getResources().getDimensionPixelOffset(R.dimen.comm_space_80);
        addButtonSize = getResources().getDimensionPixelOffset(R.dimen.comm_space_80);

        if ("1".equals(lightBoxType)) {
            tvAddTitle.setText("新增广告灯箱");
        } else if ("2".equals(lightBoxType)) {
            tvAddTitle.setText("新增卷帘门");
        } else {
            tvAddTitle.setText("新增云盒");
        }

        // Quantity carries lightBoxType and version carries the current village id; both are fixed
        // for the life of this screen.
        request.setQuantity(lightBoxType);
        request.setVersion(AppPreferences.getVillageId());

        request.updateStatus(addType, areaCode, roomCode);

        // Edit mode: prefills name, address and install type from the existing device, then locks
        // the install-type controls.
        if (deviceBean != null) {
            etDoorDeviceName.setText(deviceBean.getName());

            if (deviceBean.getLongitude() != null && deviceBean.getLatitude() != null && deviceBean.getAddress() != null) {
                // Example: longitude 120.1, latitude 30.2 and address "Gate A" give
                // "120.1,30.2\nGate A". An empty address drops the second line, and any null value
                // leaves the text unset.
                tvAddress.setText(deviceBean.getLongitude() + "," + deviceBean.getLatitude() + (StringUtils.isEmpty(deviceBean.getAddress()) ? "" : "\n" + deviceBean.getAddress()));
            }

            request.setLatitude(deviceBean.getLongitude());
            request.setLongitude(deviceBean.getLatitude());
            request.setAddress(deviceBean.getAddress());
            request.setName(deviceBean.getName());
            request.setDescription(deviceBean.getType());

            // Types "1", "2" and "3" match the description values onRadioCheck writes for village,
            // building and unit. The checked button, the visible pickers and the stored type
            // therefore agree.
            switch (deviceBean.getType()) {
                case "1":
                    rbVillage.setChecked(true);
                    layoutChooseBuilding.setVisibility(View.GONE);
                    layoutChooseUnit.setVisibility(View.GONE);

                    break;
                case "2":
                    rbBuilding.setChecked(true);
                    tvBuilding.setText(deviceBean.getBuildingName());
                    // The building id is stored through setEmail and the unit id through
                    // setHeader, the same fields the selection events write and commit checks.
                    request.setEmail(deviceBean.getBuildingId());

                    layoutChooseBuilding.setVisibility(View.VISIBLE);
                    layoutChooseUnit.setVisibility(View.GONE);
                    break;
                case "3":
                    rbUnit.setChecked(true);
                    tvBuilding.setText(deviceBean.getBuildingName());
                    tvUnit.setText(deviceBean.getUnitName());
                    request.setEmail(deviceBean.getBuildingId());
                    request.setHeader(deviceBean.getUnitId());

                    layoutChooseBuilding.setVisibility(View.VISIBLE);
                    layoutChooseUnit.setVisibility(View.VISIBLE);
                    break;
            }

            // Disabled controls take no clicks or checks, so an edited device keeps its install
            // type, building and unit.
            rbVillage.setEnabled(false);
            rbBuilding.setEnabled(false);
            rbUnit.setEnabled(false);
            layoutChooseBuilding.setEnabled(false);
            layoutChooseUnit.setEnabled(false);
        }

        // The add button is built in code and added first, so thumbnails later inserted at index 0
        // stay in front of it.
        addImageButton = new ImageView(this);
        addImageButton.setScaleType(ImageView.ScaleType.FIT_XY);
        addImageButton.setImageResource(R.drawable.hw_add_image);
        addImageButton.setLayoutParams(new LinearLayout.LayoutParams(addButtonSize, addButtonSize));
        layoutIdImg.addView(addImageButton);

        addImageButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The crop callback both records imagePath for commit and shows the thumbnail.
                pickImageForCrop(new BaseActivity.PathCallback() {
                    @Override
                    public void onPathReady(String imagePath) {
                        AddCloudBoxActivity.this.imagePath = imagePath;
                        addImage(imagePath);
                    }
                }, 75);
            }
        });
    }

    private ImageView addImageButton;

    /**
     * 添加一张图片
     */
    private void addImage(String filePath) {
        // A path already present, judged by FilePathItem equality, adds nothing; the visibility
        // update at the end still runs.
        if (!imageItems.contains(new FilePathItem(filePath))) {
            // The thumbnail is decoded at an eighth of AppConfig.screenWidth. The same bitmap is
            // displayed and held in imageItems, and it is recycled only when its delete button is
            // pressed.
            Bitmap thumbnail = ImageUtils2.decodeThumbnail(filePath, AppConfig.screenWidth / 8);
            imageItems.add(new FilePathItem(filePath, thumbnail));
            View itemView = getLayoutInflater().inflate(R.layout.item_new_img, null);
            itemView.setLayoutParams(new LinearLayout.LayoutParams(thumbnailSize, thumbnailSize));
            ImageView imageView = itemView.findViewById(R.id.iv_new_image);
            final ImageView deleteView = itemView.findViewById(R.id.iv_del);  //删除按钮
            // The path travels on the delete view's tag, so the listener removes the matching
            // entry.
            deleteView.setTag(filePath);
            imageView.setImageBitmap(thumbnail);
            layoutIdImg.addView(itemView, 0);
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String filePath = (String) v.getTag();
                    layoutIdImg.removeView(itemView);
                    imageItems.remove(new FilePathItem(filePath));
                    // Clearing imagePath when its photo is deleted makes commit ask for a photo
                    // again.
                    if (filePath != null && filePath.equals(imagePath)) {
                        imagePath = null;
                    }
                    if (thumbnail != null && !thumbnail.isRecycled()) {
                        thumbnail.recycle();
                    }

                    if (imageItems.size() < 1) {
                        addImageButton.setVisibility(View.VISIBLE);
                    } else {
                        addImageButton.setVisibility(View.GONE);
                    }
                }
            });
        }

        // Once one photo is present the add button hides, so the form holds one photo at a time;
        // deleting that photo shows the button again.
        if (imageItems.size() < 1) {
            addImageButton.setVisibility(View.VISIBLE);
        } else {
            addImageButton.setVisibility(View.GONE);
        }
    }

    // Asks for the location permission, then starts locating to fill in the address
    private void startLocating() {
        // The location listener is replaced and locating is started only inside onGranted.
        requestFineLocationPermission(this, new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                locationListener = new AddressLocationListener();
                startLocation();
            }
        }, "请打开位置权限以获取经纬度");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4 && resultCode == RESULT_OK && data != null) {

        } else if (requestCode == 5 && data != null){
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // Request code 5 is the scanner started from iv_scan_code. result_type 1 carries the
            // decoded text in result_string; 2 signals a decode failure.
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                // setText fires the afterTextChanged watcher, so onTextChange also sets the
                // request mode for the scanned code. The visibility lines below repeat what it
                // does.
                etDoorDeviceCode.setText(result);

                if (result.startsWith("02")) {
                    layoutChannel.setVisibility(View.VISIBLE);
                    layoutSignal.setVisibility(View.GONE);
                } else {
                    layoutChannel.setVisibility(View.GONE);
                    layoutSignal.setVisibility(View.VISIBLE);
                }
            } else if (bundle.getInt("result_type") == 2) {
                ToastUtils.showErrorToast("二维码解析错误！");
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_cloud_box);
        // Binding must come before initProvider, which reads the bound views and relies on the
        // attached radio listeners.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so building, unit and Bluetooth
        // selections posted from other screens reach this form while it exists.
        EventBus.getDefault().register(this);
        lightBoxType = getIntent().getStringExtra("isLightBox");
        addType = getIntent().getStringExtra("addType");
        if (!"0".equals(addType)) {
            // commBean is cast to DoorDeviceBean; its id and door type become areaCode and
            // roomCode.
            deviceBean = (DoorDeviceListResult.DoorDeviceBean) getIntent().getSerializableExtra("commBean");
            areaCode = deviceBean.getId();
            roomCode = deviceBean.getDoorType();
        }

        initProvider();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(BuildingSelectedEvent event) {
        tvBuilding.setText(event.getBuilding().getName());
        // A different building invalidates the unit. Picking building A and then B clears tvUnit
        // and the unit id, while picking A again keeps them.
        if (request.getEmail() == null || !request.getEmail().equals(event.getBuilding().getId())) {
            tvUnit.setText("");
            request.setHeader(null);
        }
        request.setEmail(event.getBuilding().getId());
    }

    @Subscribe
    public void onEventMainThread(TextItemEvent event) {
        tvBluetooth.setText(event.getText());
        // The Bluetooth choice is stored through setPhone, which commit checks when serial is "3".
        request.setPhone(event.getText());
    }

    @Subscribe
    public void onEventMainThread(UnitSelectedEvent event) {
        tvUnit.setText(event.getUnit().getName());
        request.setHeader(event.getUnit().getId());
    }

    @OnTextChanged(value = {
            R.id.et_door_device_code
    }, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onTextChange(CharSequence text) {
        // Codes shorter than two characters keep the layouts and mode left by the previous text;
        // from two characters on, the prefix decides.
        String deviceCode = text.toString().trim();
        if (StringUtils.isEmpty(deviceCode) || deviceCode.length() < 2) {
            return;
        }

        // Example: "02AB1234" shows the channel picker and sets mode "2", for which commit then
        // requires a channel. "01AB1234" shows the signal row instead and sets mode "1".
        if (deviceCode.startsWith("02")) {
            layoutChannel.setVisibility(View.VISIBLE);
            layoutSignal.setVisibility(View.GONE);
            request.setMode("2");
        } else {
            layoutChannel.setVisibility(View.GONE);
            layoutSignal.setVisibility(View.VISIBLE);
            request.setMode("1");
        }
    }


    @OnCheckedChanged(value = {
            R.id.rb_village,
            R.id.rb_building,
            R.id.rb_unit,
            R.id.rb_net,
            R.id.rb_bluetooth,
            R.id.rb_iBeacon,
            R.id.rb_weak,
            R.id.rb_strong
    })
    public void onRadioCheck(CompoundButton buttonView, boolean isChecked) {
        // RadioGroup also calls this with isChecked false for the button being cleared, so each
        // case acts only on the newly checked one.
        switch (buttonView.getId()) {
            case R.id.rb_village:
                if (isChecked) {
                    layoutChooseBuilding.setVisibility(View.GONE);
                    layoutChooseUnit.setVisibility(View.GONE);
                    // Description encodes the install type: "1" village, "2" building, "3" unit.
                    // Commit uses it to decide which ids are required.
                    request.setDescription("1");
                }
                break;
            case R.id.rb_building:
                if (isChecked) {
                    layoutChooseBuilding.setVisibility(View.VISIBLE);
                    layoutChooseUnit.setVisibility(View.GONE);
                    request.setDescription("2");
                }
                break;
            case R.id.rb_unit:
                if (isChecked) {
                    layoutChooseBuilding.setVisibility(View.VISIBLE);
                    layoutChooseUnit.setVisibility(View.VISIBLE);
                    request.setDescription("3");
                }
                break;
            case R.id.rb_net:
                if (isChecked) {
                    layoutChooseBluetooth.setVisibility(View.GONE);
                    // Serial encodes the open type: "1" network hides the Bluetooth picker, while
                    // "3" Bluetooth and "4" iBeacon show it.
                    request.setSerial("1");
                }
                break;
            case R.id.rb_bluetooth:
                if (isChecked) {
                    layoutChooseBluetooth.setVisibility(View.VISIBLE);
                    request.setSerial("3");
                }
                break;
            case R.id.rb_iBeacon:
                if (isChecked) {
                    layoutChooseBluetooth.setVisibility(View.VISIBLE);
                    request.setSerial("4");
                }
                break;
            case R.id.rb_weak:
                if (isChecked) {
                    // Kind encodes the signal choice: "1" strong, "2" weak.
                    request.setKind("2");
                }
                break;
            case R.id.rb_strong:
                if (isChecked) {
                    request.setKind("1");
                }
                break;
        }
    }

    @OnClick({
            R.id.layout_channel,
            R.id.layout_choose_building,
            R.id.layout_choose_unit,
            R.id.layout_choose_bluetooth,
            R.id.btn_commit,
            R.id.tv_signal,
            R.id.iv_scan_code,
            R.id.layout_address
    })
    public void onViewClicked(View view) {
        // The ClickGuard rapid-click check runs before any case, on top of the binder's
        // debouncing.
        if (ClickGuard.isRapidClick()) {
            return;
        }

        // Only the building and unit cases break out of the switch to reach startActivity at the
        // end. Every other case returns, so intent is used only after it has been set.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.iv_scan_code:
                requestCameraPermission(this, new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Request code 5 ties this scan to the handling in onActivityResult.
                        startActivityForResult(new Intent(AddCloudBoxActivity.this, CaptureActivity.class), 5);
                    }
                }, "获取权限失败，无法扫描");
                return;
            case R.id.tv_signal:  //信号强度
                showWaitDialog();
                // The device code is sent as currently typed, and the returned sign value is
                // written into the same tv_signal view.
                ManageHttpApi.fetchSignal(etDoorDeviceCode.getText().toString().trim(), new HttpCallback.ResultCallback<CommResult>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        dismissDialogs();
                    }

                    @Override
                    public void onSuccess(BaseResponse<CommResult> response) {
                        tvSignal.setText(response.getResult().getSign());
                    }
                });
                return;
            case R.id.layout_channel:   //选择通道
                // Channel codes "1" and "2" are offered. The chosen code goes into remark, which
                // commit requires when mode is "2".
                final List<MultiItemEntity> list = new ArrayList<>();
                list.add(new MultiItemEntity("1", "通道1"));
                list.add(new MultiItemEntity("2", "通道2"));
                CommonSingleChooseDialog dialog = new CommonSingleChooseDialog(AddCloudBoxActivity.this);
                dialog.showItems(list, "门禁机类型");
                dialog.setListener(new ChooseListener() {
                    @Override
                    public void onChoose(String itemCode, String itemName) {
                        request.setRemark(itemCode);
                        tvChannelName.setText(itemName);
                    }
                });

                dialog.show();
                return;
            case R.id.layout_choose_bluetooth:  //选择蓝牙设备
                requestLocationPermission(this, new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Started without waiting for a result; tvBluetooth and the request's
                        // phone field are filled only by the TextItemEvent subscriber.
                        Intent intent = new Intent(AddCloudBoxActivity.this, NewChooseBleActivity.class);
                        startActivity(intent);
                    }
                }, "获取蓝牙权限失败，无法使用蓝牙功能");
                return;
            case R.id.layout_choose_building:   //选择楼栋
                // The chosen building arrives as a BuildingSelectedEvent, not as an activity
                // result.
                intent = new Intent(AddCloudBoxActivity.this, ChooseBuildingActivity.class);
                break;
            case R.id.layout_choose_unit:   //选择单元
                // Units are listed per building, so a building id must already be set; it is
                // passed along as buildingId.
                if (StringUtils.isEmpty(request.getEmail())) {
                    ToastUtils.showErrorToast("请先选择楼栋");
                    return;
                }
                intent = new Intent(AddCloudBoxActivity.this, ChooseUnitActivity.class);
                intent.putExtra("buildingId", request.getEmail());
                break;
            case R.id.btn_commit:   //提交
                // Name and content are copied into the request before validation, so they stay
                // stored even when a later check stops the commit.
                request.setName(etDoorDeviceName.getText().toString().trim());
                request.setContent(etDoorDeviceCode.getText().toString().trim());

                if (StringUtils.isEmpty(etDoorDeviceName.getText().toString().trim())) {
                    ToastUtils.showErrorToast("请输入门禁机名称");
                    return;
                }

                if (StringUtils.isEmpty(etDoorDeviceCode.getText().toString().trim())) {
                    ToastUtils.showErrorToast("请输入门禁机序列号");
                    return;
                }

                // The code must be exactly eight characters: "02AB1234" passes, "02AB123" fails.
                if (StringUtils.isEmpty(request.getContent()) || request.getContent().length() != 8) {
                    ToastUtils.showErrorToast("请输入正确的云盒编号");
                    return;
                }

                if (StringUtils.isEmpty(request.getDescription())) {
                    ToastUtils.showErrorToast("请选择安装类型");
                    return;
                }

                // Building installs need a building id and unit installs need a unit id; village
                // installs need neither.
                if (request.getDescription().equals("2") && StringUtils.isEmpty(request.getEmail())) {
                    ToastUtils.showErrorToast("请选择楼栋");
                    return;
                }

                if (request.getDescription().equals("3") && StringUtils.isEmpty(request.getHeader())) {
                    ToastUtils.showErrorToast("请选择单元");
                    return;
                }

                // A channel is required only for mode "2", that is, codes starting "02". Mode
                // stays empty until the code has reached two characters.
                if (!StringUtils.isEmpty(request.getMode()) && request.getMode().equals("2")) {
                    if (StringUtils.isEmpty(request.getRemark())) {
                        ToastUtils.showErrorToast("请填写通道编号");
                        return;
                    }
                }

                // Only the Bluetooth option demands a chosen device; iBeacon ("4") passes without
                // one.
                if (request.getSerial().equals("3") && StringUtils.isEmpty(request.getPhone())) {
                    ToastUtils.showErrorToast("请选择蓝牙设备");
                    return;
                }

                // imagePath is the last crop result; it is cleared when its thumbnail is removed.
                if (StringUtils.isEmpty(imagePath)) {
                    ToastUtils.showErrorToast("请选择门照片");
                    return;
                }

                // The photo is attached as a File, and the wait dialog is shown before the upload
                // call.
                request.setImage(new File(imagePath));
                showWaitDialog();
                ManageHttpApi.addDoorYh(request, new HttpCallback.ResultCallback<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        dismissDialogs();

                    }

                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        // On success the cropped file is deleted, a reset is posted through
                        // EventPublisher and the form closes.
                        FileUtils.deleteRecursively(imagePath);
                        ToastUtils.showErrorToast("添加云盒成功");
                        EventPublisher.postReset(true);
                        finish();
                    }
                });

                return;
            case R.id.layout_address:
                startLocating();
                return;
            default:
                return;
        }
        startActivity(intent);
    }


    /**
     * Turns a location fix into coordinates and an address label for both the request and
     * tvAddress, then stops locating.
     */
    private class AddressLocationListener implements LocationListener {

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }

        @Override
        public void onLocationChanged(Location location) {

            List<Address> result = new ArrayList<>();
            // context comes from the base class. The Geocoder lookup asks for up to 10 addresses
            // and blocks while it runs.
            Geocoder gc = new Geocoder(context);
            try {
                result = gc.getFromLocation(location.getLatitude(), location.getLongitude(), 10);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // On IOException, result keeps the empty list, so the loop is skipped and the address
            // stays as it was; a null return exits here.
            if (result == null) {
                return;
            }
            for (Address add : result) {
                // The label falls back from feature name to first address line to locality, ending
                // at "未知", so it is never empty below.
                String city = add.getFeatureName();
                if (StringUtils.isEmpty(city)) {
                    if (!StringUtils.isEmpty(add.getAddressLine(0))) {
                        city = add.getAddressLine(0);
                    } else if (!StringUtils.isEmpty(add.getLocality())) {
                        city = add.getLocality();
                    } else {
                        city = "未知";
                    }
                }

                final String coords = add.getLongitude() + "," + add.getLatitude();
                Log.e("TAG", coords);
                request.setLatitude(String.valueOf(add.getLongitude()));
                request.setLongitude(String.valueOf(add.getLatitude()));
                request.setAddress(city);

                final String addressText = city;
                // The text update is posted through runOnUiThread, so tvAddress is only touched on
                // the main thread.
                new Thread() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvAddress.setText(coords + "\n" + addressText);
                            }
                        });
                    }
                }.start();

                // stopLocation runs for each address examined, ending updates after this fix.
                stopLocation();

                // Because city is non-empty here, the loop stops at the first address with
                // positive latitude and longitude. Otherwise the next address overwrites the
                // request fields and the address text.
                if (!StringUtils.isEmpty(city) && add.getLatitude() > 0 && add.getLongitude() > 0) {
                    break;
                }
            }

        }
    }
}

/*
 * Lets the user edit an existing door device received in the intent and submit the changes.
 * onCreate binds the views, registers for selection events and calls showDeviceInfo, which copies
 * the device into a ProfileRequest and configures the screen according to the doorType extra.
 * Afterwards the radio buttons, the building and unit pickers (answered through EventBus events),
 * the device-type and channel dialogs, the image picker and the location listener all write into
 * that same request. The confirm button validates the request and sends it to one of five update
 * calls chosen by doorType. A successful update deletes any cropped image, posts two events and
 * closes the screen.
 */
package com.calnovia.manage.construct.activity;

import android.content.Intent;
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

import com.calnovia.manage._comm.b.BuildingSelectedEvent;
import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.b.UnitSelectedEvent;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseLocationActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.listener.ChooseListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.ClickGuard;
import com.calnovia.manage._comm.utils.FileUtils;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.bean.MultiItemEntity;
import com.calnovia.manage._comm.entity.request.ProfileRequest;
import com.calnovia.manage._comm.entity.result.DoorDeviceListResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.widget.CommonSingleChooseDialog;
import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermissionCallback;
import com.nnccom.manage.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DoorDeviceEditActivity extends BaseLocationActivity {

    /**
     * The bound fields are filled by the generated ViewBinder during ButterKnife.bind and must not
     * be private, because the binder assigns them directly.
     */
    @Bind(R.id.et_device_name)
    EditText etDeviceName;
    @Bind(R.id.tv_device_code)
    TextView tvDeviceCode;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_device_type)
    TextView tvDeviceType;
    @Bind(R.id.choose_install_type)
    RadioGroup chooseInstallType;
    @Bind(R.id.rb_village)
    RadioButton rbVillage;
    @Bind(R.id.rb_building)
    RadioButton rbBuilding;
    @Bind(R.id.rb_unit)
    RadioButton rbUnit;
    @Bind(R.id.tv_building)
    TextView tvBuilding;
    @Bind(R.id.tv_unit)
    TextView tvUnit;
    @Bind(R.id.layout_building)
    LinearLayout layoutBuilding;
    @Bind(R.id.layout_unit)
    LinearLayout layoutUnit;
    @Bind(R.id.iv_door)
    ImageView ivDoor;
    @Bind(R.id.iv_add_door)
    ImageView ivAddDoor;
    @Bind(R.id.layout_device_type)
    LinearLayout layoutDeviceType;
    @Bind(R.id.iv_more)
    ImageView ivMore;
    @Bind(R.id.tv_channel)
    TextView tvChannel;
    @Bind(R.id.layout_channel)
    LinearLayout layoutChannel;
    @Bind(R.id.lay_mac)
    LinearLayout layoutMac;
    @Bind(R.id.et_mac)
    EditText etMac;


    /**
     * Created on first use and shared by the device-type and channel pickers. Each opening
     * replaces its listener, so the callback always matches the list just shown.
     */
    private CommonSingleChooseDialog chooseDialog;
    /**
     * Holds every edited value until confirm sends it, with fields reused under other names. email
     * and fax carry the building id and name, and header and note carry the unit id and name.
     * description carries the install type ("1", "2" or "3" for rb_village, rb_building or
     * rb_unit), remark the channel, quantity the device-kind code and token the MAC text.
     */
    private ProfileRequest request = new ProfileRequest();

    /**
     * When this is null, showDeviceInfo sets only the toolbar and request keeps its defaults.
     */
    private DoorDeviceListResult.DoorDeviceBean deviceBean;
    /**
     * Chooses both the screen layout in showDeviceInfo and the update endpoint used on confirm.
     */
    private String doorType;
    /**
     * Stays null until a crop finishes; only then is an image file attached to the request.
     */
    private String doorImagePath;

    /**
     * Installs AddressLocator as the listener before starting updates, so the first fix reaches
     * it. It runs only from the permission-granted callback.
     */
    private void initProvider() {
        locationListener = new AddressLocator();
        startLocation();
    }


    private void showDeviceInfo(){
        setupToolBarObjects(R.drawable.icon_return, "门禁机信息", "");

        if (deviceBean!=null){
            request.setCode(deviceBean.getId());
            request.setContent(deviceBean.getSerial());
            request.setMode(deviceBean.getStyle());
            request.setRemark(deviceBean.getChanNo());
            request.setName(deviceBean.getName());
            request.setAddress(deviceBean.getAddress());
            request.setLatitude(deviceBean.getLongitude());
            request.setLongitude(deviceBean.getLatitude());
            request.setVersion(deviceBean.getVillageId());
            request.setSerial(deviceBean.getOpenType());
            request.setExtra(deviceBean.getDoorType());
            request.setDescription(deviceBean.getType());
            request.setEmail(deviceBean.getBuildingId());
            request.setFlag(deviceBean.getImage());
            request.setHeader(deviceBean.getUnitId());
            request.setPhone(deviceBean.getBluetoothName());
            request.setKind(deviceBean.getSignalInt());
            request.setQuantity(deviceBean.getIsLightBox());
            request.setCategory(deviceBean.getCode());
            request.setTitle(deviceBean.getEquipCode());

            // doorType selects the label, the code shown and which rows appear. Only "1" shows the
            // serial and keeps the device-type row enabled with its arrow. "5" shows the equipment
            // code, while "2", "3" and "8" show the plain code. The MAC row is visible for "5" and
            // "8". A switch on a null String throws NullPointerException, so the caller must pass
            // doorType whenever it passes a device.
            switch (doorType){
                case "1":
                    // isLightBox "1" and "2" pick the two non-default labels, and anything else,
                    // including empty, shows the default. This matches the device-type dialog,
                    // where picking code "2" stores quantity "1" and code "3" stores "2", so a
                    // saved choice reads back under the same label.
                    if (!StringUtils.isEmpty(deviceBean.getIsLightBox())&&deviceBean.getIsLightBox().equals("1")){
                        tvDeviceType.setText("广告灯箱");
                    }else if (!StringUtils.isEmpty(deviceBean.getIsLightBox())&&deviceBean.getIsLightBox().equals("2")){
                        tvDeviceType.setText("卷帘门");
                    }else {
                        tvDeviceType.setText("云盒");
                    }
                    tvDeviceCode.setText(deviceBean.getSerial());
                    ivMore.setVisibility(View.VISIBLE);
                    layoutDeviceType.setEnabled(true);
                    // The channel row appears only when the serial begins with "02". For example,
                    // serial "02A1" with chanNo "2" shows the channel label with 2 appended. The
                    // serial must hold at least two characters for substring to succeed.
                    if (deviceBean.getSerial().substring(0,2).equals("02")){
                        layoutChannel.setVisibility(View.VISIBLE);
                        tvChannel.setText("通道"+deviceBean.getChanNo());
                    }else {
                        layoutChannel.setVisibility(View.GONE);
                    }
                    layoutMac.setVisibility(View.GONE);
                    break;
                case "2":
                    tvDeviceType.setText("1403-A");
                    tvDeviceCode.setText(deviceBean.getCode());
                    ivMore.setVisibility(View.GONE);
                    layoutDeviceType.setEnabled(false);
                    layoutChannel.setVisibility(View.GONE);
                    layoutMac.setVisibility(View.GONE);
                    break;
                case "3":
                    tvDeviceType.setText("H2600");
                    tvDeviceCode.setText(deviceBean.getCode());
                    ivMore.setVisibility(View.GONE);
                    layoutDeviceType.setEnabled(false);
                    layoutChannel.setVisibility(View.GONE);
                    layoutMac.setVisibility(View.GONE);
                    break;
                case "5":
                    tvDeviceType.setText("1403-H(ISC)");
                    tvDeviceCode.setText(deviceBean.getEquipCode());
                    ivMore.setVisibility(View.GONE);
                    layoutDeviceType.setEnabled(false);
                    layoutChannel.setVisibility(View.GONE);
                    layoutMac.setVisibility(View.VISIBLE);
                    break;
                case "8":
                    tvDeviceType.setText("1403-H(ehome)");
                    tvDeviceCode.setText(deviceBean.getCode());
                    ivMore.setVisibility(View.GONE);
                    layoutDeviceType.setEnabled(false);
                    layoutChannel.setVisibility(View.GONE);
                    layoutMac.setVisibility(View.VISIBLE);
                    break;
            }

            // Both edit fields start with the stored values; confirm reads them back, trimmed.
            etDeviceName.setText(deviceBean.getName());
            request.setDescription(deviceBean.getType());
            etMac.setText(deviceBean.getMacAddress());

            // setChecked fires onRadioCheck through the bound listener when the state changes, and
            // that handler resets fields for the chosen type. The request writes in each case
            // therefore come after setChecked, so the loaded building and unit values survive. For
            // type "2", the unitId copied earlier into header is cleared by the handler and not
            // restored.
            switch (deviceBean.getType()){
                case "1":
                    rbVillage.setChecked(true);
                    layoutBuilding.setVisibility(View.GONE);
                    layoutUnit.setVisibility(View.GONE);
                    break;
                case "2":
                    rbBuilding.setChecked(true);
                    tvBuilding.setText(deviceBean.getBuildingName());
                    request.setEmail(deviceBean.getBuildingId());
                    request.setFax(deviceBean.getBuildingName());
                    layoutBuilding.setVisibility(View.VISIBLE);
                    layoutUnit.setVisibility(View.GONE);
                    break;
                case "3":
                    rbUnit.setChecked(true);
                    tvBuilding.setText(deviceBean.getBuildingName());
                    tvUnit.setText(deviceBean.getUnitName());
                    request.setEmail(deviceBean.getBuildingId());
                    request.setFax(deviceBean.getBuildingName());
                    request.setHeader(deviceBean.getUnitId());
                    request.setNote(deviceBean.getUnitName());
                    layoutBuilding.setVisibility(View.VISIBLE);
                    layoutUnit.setVisibility(View.VISIBLE);
                    break;
            }

            // The address text is "longitude,latitude", plus a newline and the address when that
            // is non-empty. For example, 114.3, 30.5 and "Gate A" give "114.3,30.5\nGate A".
            if (deviceBean.getLatitude()!=null&&deviceBean.getLatitude()!=null&&deviceBean.getAddress()!=null){
                tvAddress.setText(deviceBean.getLongitude()+","+deviceBean.getLatitude()+(!StringUtils.isEmpty(deviceBean.getAddress())?("\n"+deviceBean.getAddress()):""));
            }

            // A stored image URL is loaded with an error drawable as fallback, and ivAddDoor is
            // shown. Without a URL, the add-image placeholder is set instead.
            if (!StringUtils.isEmpty(deviceBean.getImage())) {
                ivAddDoor.setVisibility(View.VISIBLE);
                Glide.with(this).load(deviceBean.getImage()).error(R.drawable.icon_error_150).into(ivDoor);
            } else {
                ivDoor.setImageResource(R.drawable.hw_add_image);
            }

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_door_device_edit);
        // bind must run before showDeviceInfo so the view fields are non-null. Registering here
        // lets building and unit picks reach this screen while the picker activity is in front.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        // Both extras are read before showDeviceInfo, which depends on them. "commBean" must hold
        // a serialized DoorDeviceBean, or the cast fails.
        deviceBean = (DoorDeviceListResult.DoorDeviceBean)getIntent().getSerializableExtra("commBean");
        doorType = getIntent().getStringExtra("doorType");

        showDeviceInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, so selection events no longer reach this screen
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives the pick from ChooseBuildingActivity. The unit selection is cleared, since it
     * belonged to the previous building.
     */
    @Subscribe
    public void onEventMainThread(BuildingSelectedEvent event) {
        tvBuilding.setText(event.getBuilding().getName());
        request.setEmail(event.getBuilding().getId());
        request.setFax(event.getBuilding().getName());
        tvUnit.setText("");
        request.setHeader("");
        request.setNote("");
    }

    @Subscribe
    public void onEventMainThread(UnitSelectedEvent unitEvent) {
        // The unit id lands in header, which confirm requires when the install type is "3".
        tvUnit.setText(unitEvent.getUnit().getName());
        request.setHeader(unitEvent.getUnit().getId());
        request.setNote(unitEvent.getUnit().getName());
    }

    /*
     * 切换安装方式选择
     * */
    @OnCheckedChanged({R.id.rb_village, R.id.rb_building, R.id.rb_unit})
    public void onRadioCheck(CompoundButton button, boolean checked) {
        // Only the newly checked button acts; the group also reports the previously checked one
        // with checked false, and that call is ignored. Switching to building clears any unit, and
        // switching to unit keeps the building already chosen. Switching to village clears both,
        // along with their text.
        switch (button.getId()) {
            case R.id.rb_building:
                if (checked) {
                    layoutBuilding.setVisibility(View.VISIBLE);
                    layoutUnit.setVisibility(View.GONE);
                    request.setDescription("2");
                    tvUnit.setText("");
                    request.setHeader("");
                    request.setNote("");
                }
                break;
            case R.id.rb_unit:
                if (checked) {
                    layoutBuilding.setVisibility(View.VISIBLE);
                    layoutUnit.setVisibility(View.VISIBLE);
                    request.setDescription("3");
                }
                break;
            case R.id.rb_village:
                if (checked) {
                    layoutBuilding.setVisibility(View.GONE);
                    layoutUnit.setVisibility(View.GONE);
                    request.setDescription("1");
                    request.setEmail("");
                    request.setFax("");
                    request.setHeader("");
                    request.setNote("");
                    tvBuilding.setText("");
                    tvUnit.setText("");
                }
                break;
        }
    }


    /**
     * Single handler for the clickable views, dispatched on view id. A true result from
     * ClickGuard.isRapidClick drops the click before any case runs.
     */
    @OnClick({R.id.iv_location, R.id.layout_building, R.id.layout_unit, R.id.iv_door, R.id.layout_device_type,
            R.id.layout_channel, R.id.choose_install_type, R.id.btn_cancel, R.id.bt_confirm})
    public void onViewClicked(View view) {
        if (ClickGuard.isRapidClick()) {
            return;
        }
        Intent intent;
        List<MultiItemEntity> items;

        switch (view.getId()) {
            case R.id.iv_location://获取位置
                // initProvider runs only in onGranted, so no location updates start while the
                // permission is missing.
                requestFineLocationPermission(this, new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> granted, boolean isAll) {
                        initProvider();
                    }
                }, "请打开位置权限以获取经纬度");
                break;
            case R.id.layout_building://选择楼栋
                // The chosen building comes back through BuildingSelectedEvent, not through an
                // activity result.
                intent = new Intent(this, ChooseBuildingActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_unit://选择单元
                // A unit can be chosen only after a building, because the building id held in
                // email is passed as "buildingId" to the unit picker. Without it, an error toast
                // asks for the building first.
                if (!StringUtils.isEmpty(request.getEmail())) {
                    intent = new Intent(this, ChooseUnitActivity.class);
                    intent.putExtra("buildingId", request.getEmail());
                    startActivity(intent);
                } else {
                    ToastUtils.showErrorToast("请先选择楼栋");
                }
                break;
            case R.id.iv_door://门禁头像
                // The cropped file's path is kept for confirm and previewed right away from the
                // local file.
                pickImageForCrop(new BaseActivity.PathCallback() {
                    @Override
                    public void onPathReady(String path) {
                        doorImagePath = path;
                        Glide.with(DoorDeviceEditActivity.this).load(doorImagePath).error(R.drawable.icon_error_150).into(ivDoor);
                    }
                }, 75);
                break;
            case R.id.layout_device_type://选择设备类型
                // Dialog codes are translated into the quantity value that showDeviceInfo reads
                // back from isLightBox: "1" becomes "0", "2" becomes "1", and anything else
                // becomes "2". For example, picking the third item stores "2".
                items = new ArrayList<>();
                items.add(new MultiItemEntity("1", "云盒"));
                items.add(new MultiItemEntity("2", "广告灯箱"));
                items.add(new MultiItemEntity("3", "卷帘门"));
                if (chooseDialog == null) {
                    chooseDialog = new CommonSingleChooseDialog(this);
                }
                chooseDialog.showItems(items, "选择门禁机类型");
                // The listener is set on every opening, so the shared dialog reports to this list
                // rather than to the channel list set up below.
                chooseDialog.setListener(new ChooseListener() {
                    @Override
                    public void onChoose(String code, String item) {
                        if ("1".equals(code)) {
                            request.setQuantity("0");
                        } else if ("2".equals(code)) {
                            request.setQuantity("1");
                        } else {
                            request.setQuantity("2");
                        }
                        tvDeviceType.setText(item);
                    }
                });
                chooseDialog.show();
                break;
            case R.id.layout_channel:
                items = new ArrayList<>();
                items.add(new MultiItemEntity("1", "通道1"));
                items.add(new MultiItemEntity("2", "通道2"));
                if (chooseDialog == null) {
                    chooseDialog = new CommonSingleChooseDialog(this);
                }
                chooseDialog.showItems(items, "门禁机类型");
                // The channel code "1" or "2" goes into remark, the same field showDeviceInfo
                // filled from chanNo.
                chooseDialog.setListener(new ChooseListener() {
                    @Override
                    public void onChoose(String code, String item) {
                        request.setRemark(code);
                        tvChannel.setText(item);
                    }
                });
                chooseDialog.show();
                break;
            case R.id.btn_cancel://取消
                finish();
                break;
            case R.id.bt_confirm://确定
                // An empty name keeps the one copied from deviceBean instead of clearing it.
                if (!StringUtils.isEmpty(etDeviceName.getText().toString().trim())) {
                    request.setName(etDeviceName.getText().toString().trim());
                }
                // Install type "2" needs a building id and "3" needs a unit id. A failed check
                // returns before the wait dialog opens. With no install type set, both checks are
                // skipped.
                if (!StringUtils.isEmpty(request.getDescription())) {
                    if (request.getDescription().equals("2") && StringUtils.isEmpty(request.getEmail())) {
                        ToastUtils.showErrorToast("请选择楼栋");
                        return;
                    } else if (request.getDescription().equals("3") && StringUtils.isEmpty(request.getHeader())) {
                        ToastUtils.showErrorToast("请选择单元");
                        return;
                    }
                }
                // A file is attached only when a new crop was picked, so an unchanged image sends
                // no file.
                if (!StringUtils.isEmpty(doorImagePath)) {
                    request.setImage(new File(doorImagePath));
                }
                // The MAC text is sent for every doorType, including those whose MAC row is
                // hidden.
                request.setToken(etMac.getText().toString().trim());

                // The branches below differ only in the endpoint called. Each callback dismisses
                // the wait dialog in onFinish. On success, it deletes the local crop, shows the
                // message, posts the two EventPublisher events and closes the screen.
                showWaitDialog();
                //云盒门禁
                if (doorType.equals("1")) {
                    ManageHttpApi.updateDoor(request, new HttpCallback.ResultCallback<String>() {
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            DoorDeviceEditActivity.this.dismissDialogs();
                        }

                        @Override
                        public void onSuccess(BaseResponse<String> result) {
                            //删除存储的图片
                            if (doorImagePath != null)
                                FileUtils.deleteRecursively(doorImagePath);
                            ToastUtils.showErrorToast("修改成功");
                            EventPublisher.postFocused(true);
                            EventPublisher.postReset(true);
                            finish();
                        }
                    });
                } else if (doorType.equals("2")) {
                    ManageHttpApi.updateFaceDevice(request, new HttpCallback.ResultCallback<String>() {
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            DoorDeviceEditActivity.this.dismissDialogs();
                        }

                        @Override
                        public void onSuccess(BaseResponse<String> result) {
                            //删除存储的图片
                            if (doorImagePath != null)
                                FileUtils.deleteRecursively(doorImagePath);
                            ToastUtils.showErrorToast("修改成功");
                            EventPublisher.postFocused(true);
                            EventPublisher.postReset(true);
                            finish();
                        }
                    });
                } else if (doorType.equals("3")) {//H2600
                    ManageHttpApi.updateAioFaceDevice(request, new HttpCallback.ResultCallback<String>() {
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            DoorDeviceEditActivity.this.dismissDialogs();
                        }

                        @Override
                        public void onSuccess(BaseResponse<String> result) {
                            //删除存储的图片
                            if (doorImagePath != null)
                                FileUtils.deleteRecursively(doorImagePath);
                            ToastUtils.showErrorToast("修改成功");
                            EventPublisher.postFocused(true);
                            EventPublisher.postReset(true);
                            finish();
                        }
                    });
                } else if (doorType.equals("5")) {//ISC门禁
                    ManageHttpApi.updateIscFaceDevice(request, new HttpCallback.ResultCallback<String>() {
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            DoorDeviceEditActivity.this.dismissDialogs();
                        }

                        @Override
                        public void onSuccess(BaseResponse<String> result) {
                            //删除存储的图片
                            if (doorImagePath != null)
                                FileUtils.deleteRecursively(doorImagePath);
                            ToastUtils.showErrorToast("修改成功");
                            EventPublisher.postFocused(true);
                            EventPublisher.postReset(true);
                            finish();
                        }
                    });
                } else if (doorType.equals("8")) {//ehome门禁
                    ManageHttpApi.updateEhomeDevice(request, new HttpCallback.ResultCallback<String>() {
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            DoorDeviceEditActivity.this.dismissDialogs();
                        }

                        @Override
                        public void onSuccess(BaseResponse<String> result) {
                            //删除存储的图片
                            if (doorImagePath != null)
                                FileUtils.deleteRecursively(doorImagePath);
                            ToastUtils.showErrorToast("修改成功");
                            EventPublisher.postFocused(true);
                            EventPublisher.postReset(true);
                            finish();
                        }
                    });
                }
                break;
        }
    }


    /**
     * Reverse-geocodes each fix and writes the coordinates and a place label into request and
     * tvAddress.
     */
    private class AddressLocator implements LocationListener {

        @Override
        public void onLocationChanged(Location location) {
            // The list starts empty, so when getFromLocation throws IOException the loop below
            // runs zero times and nothing is written. A null result returns early instead.
            List<Address> locations = new ArrayList<>();
            Geocoder geocoder = new Geocoder(context);

            try {
                //解析经纬度
                locations = geocoder.getFromLocation(location.getLatitude(),
                        location.getLongitude(),
                        10); // 返回结果个数
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (locations == null) {
                return;
            }
            String featureName;
            // The label falls back from feature name to the first address line, then locality,
            // then a fixed unknown text. featureName is therefore never empty after this block.
            for (Address info : locations) {
                featureName = info.getFeatureName();
                if (StringUtils.isEmpty(featureName)) {
                    if (!StringUtils.isEmpty(info.getAddressLine(0))) {
                        featureName = info.getAddressLine(0);
                    } else if (!StringUtils.isEmpty(info.getLocality())) {
                        featureName = info.getLocality();
                    } else {
                        featureName = "未知";
                    }
                }
                // Values are copied into final locals because the Runnable can capture only
                // effectively final variables, and featureName is reassigned on each pass.
                final String coordinates = info.getLongitude() + "," + info.getLatitude();
                Log.e("TAG", coordinates);
                // Longitude goes into setLatitude and latitude into setLongitude, the same pairing
                // showDeviceInfo uses when loading the device.
                request.setLatitude(info.getLongitude() + "");
                request.setLongitude(info.getLatitude() + "");
                request.setAddress(featureName);
                final String addressText = featureName;
                new Thread() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvAddress.setText(coordinates + "\n" + addressText);
                            }
                        });
                    }
                }.start();
                // Updates stop after the first address handled, but the loop goes on. It breaks
                // only when both coordinates are positive, so an address at latitude -33.9 lets
                // the next address overwrite request and tvAddress.
                stopLocation();
                if (!StringUtils.isEmpty(featureName) && info.getLatitude() > 0 && info.getLongitude() > 0) {
                    break;
                }
            }

        }

        /**
         * These callbacks are empty; only onLocationChanged does any work.
         */
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    }
}

/*
 * Gathers a door device's name, its serial (typed or read from a QR scan), an optional MAC, a
 * location from a GPS fix, an install scope and a door photo, then sends them in one request.
 * onCreate reads the intent extras and registers with EventBus; the building and unit choice
 * screens answer by posting events that land in the two @Subscribe methods. The fields below are
 * the form's shared state: the listeners and callbacks fill them, and commit reads and checks
 * them. On success, commit deletes the photo file, posts a reset and closes the screen.
 */
package com.calnovia.manage.construct.activity;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.calnovia.manage._comm.b.BuildingSelectedEvent;
import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.b.UnitSelectedEvent;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseLocationActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.entity.request.FaceDeviceRequest;
import com.calnovia.manage._comm.entity.request.ProfileRequest;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.entity.result.DoorDeviceListResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.listener.OnSingleClickListener;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.FileUtils;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.bumptech.glide.Glide;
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
 * Adds a 1403-H door device: the ISC model when the "isIsc" extra is true (sent through
 * addIscFaceDevice), otherwise the ehome model (sent through addEhomeDevice). The "addType" extra is
 * "0" for a new device; any other value replaces or adds on to the "commBean" device, whose id and
 * door type are sent as the old door and whose name, place and install type are taken over.
 */
public class Add1403HActivity extends BaseLocationActivity {

    private EditText etDoorDeviceName;
    private EditText etDoorDeviceCode;
    private EditText etMac;
    private TextView tvAddress;
    private TextView tvBuilding;
    private TextView tvUnit;
    private LinearLayout layoutChooseBuilding;
    private LinearLayout layoutChooseUnit;
    private RadioButton rbVillage;
    private RadioButton rbBuilding;
    private RadioButton rbUnit;
    private ImageView ivDoor;

    /**
     * Read once in onCreate. It picks the title here and the request type in commit.
     */
    private boolean isIsc;
    private String addType;
    /**
     * Null when the intent carries no "commBean". When present, initViews fills the form from it
     * and locks the install choice.
     */
    private DoorDeviceListResult.DoorDeviceBean doorDevice;
    // 安装类型 "1" 小区, "2" 楼栋, "3" 单元
    private String type;
    /**
     * Set by the selection events or from the replaced device. unitId is cleared whenever a
     * different building is chosen.
     */
    private String buildingId;
    private String unitId;
    /**
     * Filled from a geocoded fix or from the replaced device. These may still be null at commit
     * and are sent as they are.
     */
    private String longitude;
    private String latitude;
    private String address;
    /**
     * Path returned by pickImageForCrop. commit requires it and deletes the file after a
     * successful send.
     */
    private String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add1403h);
        // Registered before any choice screen can post, and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        isIsc = getIntent().getBooleanExtra("isIsc", false);
        addType = getIntent().getStringExtra("addType");
        doorDevice = (DoorDeviceListResult.DoorDeviceBean) getIntent().getSerializableExtra("commBean");
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initViews() {
        setupToolBarObjects(R.drawable.icon_return, "", "");
        etDoorDeviceName = findViewById(R.id.et_door_device_name);
        etDoorDeviceCode = findViewById(R.id.et_door_device_code);
        etMac = findViewById(R.id.et_mac);
        tvAddress = findViewById(R.id.tv_address);
        tvBuilding = findViewById(R.id.tv_building);
        tvUnit = findViewById(R.id.tv_unit);
        layoutChooseBuilding = findViewById(R.id.layout_choose_building);
        layoutChooseUnit = findViewById(R.id.layout_choose_unit);
        rbVillage = findViewById(R.id.rb_village);
        rbBuilding = findViewById(R.id.rb_building);
        rbUnit = findViewById(R.id.rb_unit);
        ivDoor = findViewById(R.id.iv_door);

        ((TextView) findViewById(R.id.tv_add_title)).setText(isIsc ? "新增1403-H(ISC)" : "新增1403-H(ehome)");
        ((TextView) findViewById(R.id.tv_village)).setText("当前小区：" + AppPreferences.getVillageName());
        layoutChooseBuilding.setVisibility(View.GONE);
        layoutChooseUnit.setVisibility(View.GONE);

        // One listener serves all three buttons. Calls with checked false are ignored, so only the
        // newly checked button sets type.
        CompoundButton.OnCheckedChangeListener radioListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                if (checked) {
                    onInstallTypeChecked(button.getId());
                }
            }
        };
        rbVillage.setOnCheckedChangeListener(radioListener);
        rbBuilding.setOnCheckedChangeListener(radioListener);
        rbUnit.setOnCheckedChangeListener(radioListener);

        OnSingleClickListener clickListener = new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                onViewClicked(v);
            }
        };
        findViewById(R.id.iv_scan_code).setOnClickListener(clickListener);
        findViewById(R.id.layout_address).setOnClickListener(clickListener);
        layoutChooseBuilding.setOnClickListener(clickListener);
        layoutChooseUnit.setOnClickListener(clickListener);
        ivDoor.setOnClickListener(clickListener);
        findViewById(R.id.btn_commit).setOnClickListener(clickListener);
        // Shows an add-image placeholder until a photo is picked.
        ivDoor.setImageResource(R.drawable.hw_add_image);

        // The replaced device gives its name, place and install type, which stay fixed.
        if (doorDevice != null) {
            etDoorDeviceName.setText(doorDevice.getName());
            longitude = doorDevice.getLongitude();
            latitude = doorDevice.getLatitude();
            address = doorDevice.getAddress();
            // The place line shows only when all three values are present. An empty address shows
            // just the coordinates.
            if (longitude != null && latitude != null && address != null) {
                tvAddress.setText(longitude + "," + latitude + (StringUtils.isEmpty(address) ? "" : ("\n" + address)));
            }
            // The radio listener is already attached, so setChecked runs onInstallTypeChecked
            // here. That sets type and shows the matching rows. Example: a device of type "3"
            // gives type "3", with both choice rows visible and filled.
            if ("1".equals(doorDevice.getType())) {
                rbVillage.setChecked(true);
            } else if ("2".equals(doorDevice.getType())) {
                rbBuilding.setChecked(true);
                buildingId = doorDevice.getBuildingId();
                tvBuilding.setText(doorDevice.getBuildingName());
            } else if ("3".equals(doorDevice.getType())) {
                rbUnit.setChecked(true);
                buildingId = doorDevice.getBuildingId();
                unitId = doorDevice.getUnitId();
                tvBuilding.setText(doorDevice.getBuildingName());
                tvUnit.setText(doorDevice.getUnitName());
            }
            // With the buttons and rows disabled, the install scope, building and unit of the
            // replaced device cannot be changed.
            rbVillage.setEnabled(false);
            rbBuilding.setEnabled(false);
            rbUnit.setEnabled(false);
            layoutChooseBuilding.setEnabled(false);
            layoutChooseUnit.setEnabled(false);
        }
    }

    private void onInstallTypeChecked(int id) {
        // Maps the checked button to type and shows only the rows that scope needs: none for "1",
        // the building row for "2", and both rows for "3".
        if (id == R.id.rb_village) {
            type = "1";
            layoutChooseBuilding.setVisibility(View.GONE);
            layoutChooseUnit.setVisibility(View.GONE);
        } else if (id == R.id.rb_building) {
            type = "2";
            layoutChooseBuilding.setVisibility(View.VISIBLE);
            layoutChooseUnit.setVisibility(View.GONE);
        } else if (id == R.id.rb_unit) {
            type = "3";
            layoutChooseBuilding.setVisibility(View.VISIBLE);
            layoutChooseUnit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result of the QR-code scan started with request code 5
        if (requestCode == 5 && data != null && data.getExtras() != null) {
            Bundle bundle = data.getExtras();
            // A result_type of 1 carries the decoded text in result_string. A result_type of 2
            // shows an error toast. Any other value is ignored.
            if (bundle.getInt("result_type") == 1) {
                etDoorDeviceCode.setText(bundle.getString("result_string"));
            } else if (bundle.getInt("result_type") == 2) {
                ToastUtils.showErrorToast("二维码解析错误！");
            }
        }
    }

    @Subscribe
    public void onEventMainThread(BuildingSelectedEvent buildingSelectedEvent) {
        tvBuilding.setText(buildingSelectedEvent.getBuilding().getName());
        String newBuildingId = buildingSelectedEvent.getBuilding().getId();
        // A different building, or a null id, drops the chosen unit. Example: building A with a
        // unit, then building B, clears the unit; choosing A again keeps it.
        if (newBuildingId == null || !newBuildingId.equals(buildingId)) {
            unitId = null;
            tvUnit.setText("");
        }
        buildingId = newBuildingId;
    }

    @Subscribe
    public void onEventMainThread(UnitSelectedEvent unitSelectedEvent) {
        tvUnit.setText(unitSelectedEvent.getUnit().getName());
        unitId = unitSelectedEvent.getUnit().getId();
    }

    private void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_scan_code:
                requestCameraPermission(this, new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The scan starts only once the camera permission is granted. Its result
                        // comes back in onActivityResult under request code 5.
                        startActivityForResult(new Intent(Add1403HActivity.this, CaptureActivity.class), 5);
                    }
                }, "获取权限失败，无法扫描");
                break;
            case R.id.layout_address:
                requestFineLocationPermission(this, new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A fresh AddressLocationListener goes into the inherited locationListener
                        // before startLocation is called.
                        locationListener = new AddressLocationListener();
                        startLocation();
                    }
                }, "请打开位置权限以获取经纬度");
                break;
            case R.id.layout_choose_building:
                intent = new Intent(this, ChooseBuildingActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_choose_unit:
                // A unit can only be chosen within a building, so the unit screen gets buildingId
                // and is not opened without one.
                if (StringUtils.isEmpty(buildingId)) {
                    ToastUtils.showErrorToast("请先选择楼栋");
                    return;
                }
                intent = new Intent(this, ChooseUnitActivity.class);
                intent.putExtra("buildingId", buildingId);
                startActivity(intent);
                break;
            case R.id.iv_door:
                pickImageForCrop(new BaseActivity.PathCallback() {
                    @Override
                    public void onPathReady(String path) {
                        // The path is kept for commit before the preview loads. A failed load
                        // shows the error drawable.
                        imagePath = path;
                        Glide.with(Add1403HActivity.this).load(imagePath).error(R.drawable.icon_error_150).into(ivDoor);
                    }
                }, 75);
                break;
            case R.id.btn_commit:
                commit();
                break;
        }
    }

    /**
     * Checks the inputs in order and shows only the first failure, then sends the device with the
     * ISC or the ehome call.
     */
    private void commit() {
        // Example: with the name and serial filled, type "3" and a building chosen but no unit,
        // only the unit prompt is shown and nothing is sent.
        String name = etDoorDeviceName.getText().toString().trim();
        String code = etDoorDeviceCode.getText().toString().trim();
        String error = "";
        if (StringUtils.isEmpty(name)) {
            error = "请输入门禁机名称";
        } else if (StringUtils.isEmpty(code)) {
            error = "请输入门禁机序列号";
        } else if (StringUtils.isEmpty(type)) {
            error = "请选择安装类型";
        } else if (type.equals("2") && StringUtils.isEmpty(buildingId)) {
            error = "请选择楼栋";
        } else if (type.equals("3") && StringUtils.isEmpty(unitId)) {
            error = "请选择单元";
        } else if (StringUtils.isEmpty(imagePath)) {
            error = "请选择门照片";
        }
        if (!StringUtils.isEmpty(error)) {
            ToastUtils.showErrorToast(error);
            return;
        }
        // The MAC is optional and is not checked.
        String mac = etMac.getText().toString().trim();
        // For a new device (no "commBean") both old-door values are sent as null.
        String oldDoorId = doorDevice == null ? null : doorDevice.getId();
        String oldDoorType = doorDevice == null ? null : doorDevice.getDoorType();

        HttpCallback.ResultCallback<CommResult> callback = new HttpCallback.ResultCallback<CommResult>() {
            @Override
            public void onSuccess(BaseResponse<CommResult> response) {
                // The photo has been uploaded, so the local file is removed.
                FileUtils.deleteRecursively(imagePath);
                ToastUtils.showErrorToast(isIsc ? "添加1403-H(ISC)成功" : "添加1403-H(ehome)成功");
                EventPublisher.postReset(true);
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Closes the wait dialog that is opened just before the request.
                Add1403HActivity.this.dismissDialogs();
            }
        };
        showWaitDialog();
        // Both requests carry the same values. Only the serial setter differs: setCode for ISC and
        // setDeviceCode for ehome.
        if (isIsc) {
            FaceDeviceRequest request = new FaceDeviceRequest();
            request.setName(name);
            request.setCode(code);
            request.setLongitude(longitude);
            request.setLatitude(latitude);
            request.setAddress(address);
            request.setMacAddress(mac);
            request.setType(type);
            request.setBuildingId(buildingId);
            request.setUnitId(unitId);
            request.setAddType(addType);
            request.setOldDoorId(oldDoorId);
            request.setOldDoorType(oldDoorType);
            // imagePath was checked as non-empty above, so a File can always be built from it.
            request.setImage(new File(imagePath));
            ManageHttpApi.addIscFaceDevice(request, callback);
        } else {
            ProfileRequest request = new ProfileRequest();
            request.setName(name);
            request.setDeviceCode(code);
            request.setLongitude(longitude);
            request.setLatitude(latitude);
            request.setAddress(address);
            request.setMacAddress(mac);
            request.setType(type);
            request.setBuildingId(buildingId);
            request.setUnitId(unitId);
            request.setAddType(addType);
            request.setOldDoorId(oldDoorId);
            request.setOldDoorType(oldDoorType);
            request.setImage(new File(imagePath));
            ManageHttpApi.addEhomeDevice(request, callback);
        }
    }

    /**
     * Takes the first geocoded address of a fix as the device place, then stops locating.
     */
    private class AddressLocationListener implements LocationListener {

        @Override
        public void onLocationChanged(Location location) {
            List<Address> list = new ArrayList<>();
            try {
                // Asks for at most one address for the fix.
                list = new Geocoder(Add1403HActivity.this).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // When the lookup fails or finds nothing, the method returns without stopLocation, so
            // locating goes on and a later fix can try again.
            if (list == null || list.isEmpty()) {
                return;
            }
            Address found = list.get(0);
            String s = found.getFeatureName();
            if (StringUtils.isEmpty(s)) {
                // The place name falls back from the feature name to the first address line, then
                // to a fixed unknown label.
                s = !StringUtils.isEmpty(found.getAddressLine(0)) ? found.getAddressLine(0) : "未知";
            }
            // The coordinates come from the geocoded Address, not from the raw Location.
            longitude = found.getLongitude() + "";
            latitude = found.getLatitude() + "";
            address = s;
            tvAddress.setText(longitude + "," + latitude + "\n" + address);
            stopLocation();
        }

        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {

        }

        @Override
        public void onProviderEnabled(String s) {

        }

        @Override
        public void onProviderDisabled(String s) {

        }
    }
}

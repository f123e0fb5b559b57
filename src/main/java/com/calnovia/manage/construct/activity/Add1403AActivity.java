/*
 * Screen for entering a door device: its name, its serial code (typed or scanned from a QR code),
 * its install scope (village, building or unit), a reverse-geocoded location and one photo. All of
 * it is gathered into a ProfileRequest and uploaded through ManageHttpApi.addFaceDevice. onCreate
 * reads addType and, for any value other than "0", a device bean from the intent, then
 * initProvider creates the request and fills views from that bean. After that, clicks, radio
 * changes, location fixes and EventBus building and unit events write into the same request
 * object. Commit validates it and sends it. The request reuses generic fields: description holds
 * the install type "1", "2" or "3", email the building id, fax the building name, header the unit
 * id, note the unit name and category the serial code.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.b.BuildingSelectedEvent;
import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.b.UnitSelectedEvent;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseLocationActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.listener.OnSingleClickListener;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.ClickGuard;
import com.calnovia.manage._comm.utils.FileUtils;
import com.calnovia.manage._comm.utils.ImageUtils2;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.FilePathItem;
import com.calnovia.manage._comm.entity.request.ProfileRequest;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.entity.result.DoorDeviceListResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.hjq.permissions.OnPermissionCallback;
import com.nnccom.manage.R;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class Add1403AActivity extends BaseLocationActivity {

    @Bind(R.id.et_door_device_name)
    EditText etDoorDeviceName;
    @Bind(R.id.et_door_device_code)
    EditText etDoorDeviceCode;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_village)
    TextView tvVillage;
    @Bind(R.id.layout_id_img)
    LinearLayout layoutIdImg;
    @Bind(R.id.layout_choose_building)
    LinearLayout layoutChooseBuilding;
    @Bind(R.id.layout_choose_unit)
    LinearLayout layoutChooseUnit;
    @Bind(R.id.tv_building)
    TextView tvBuilding;
    @Bind(R.id.tv_unit)
    TextView tvUnit;
    @Bind(R.id.tv_add_title)
    TextView tvAddTitle;
    @Bind(R.id.rb_village)
    RadioButton rbVillage;
    @Bind(R.id.rb_building)
    RadioButton rbBuilding;
    @Bind(R.id.rb_unit)
    RadioButton rbUnit;

    /**
     * Created in initProvider before any handler can run. Every handler writes into it without a
     * null check.
     */
    private ProfileRequest request;
    /**
     * The tile that opens the photo picker. It is visible only while imageItems is empty.
     */
    private ImageView addImageView;

    private int itemSize;
    private int addButtonSize;

    /**
     * Path of the picked photo. Commit refuses to send while it is null, and deleting its tile
     * sets it back to null.
     */
    private String imagePath;
    /**
     * Duplicate checks build a FilePathItem from the path alone, so whether a path counts as
     * already added depends on FilePathItem equality.
     */
    private List<FilePathItem> imageItems = new ArrayList<>();
    /**
     * "0" means a new device. Any other value, including a missing extra, makes onCreate read the
     * commBean extra.
     */
    private String addType;
    private DoorDeviceListResult.DoorDeviceBean doorDevice;

    /**
     * Set in onCreate from the device's id and door type, not from a location. Both stay null when
     * addType is "0", and both are handed to updateStatus.
     */
    private String longitude;
    private String latitude;

    /**
     * Adds a thumbnail tile for a picked path unless one for that path already exists, then
     * recomputes the add tile's visibility. For example, after the first photo imageItems has size
     * 1, so the add tile is hidden and only deleting that photo brings it back.
     */
    private void addImage(String s) {
        if (!imageItems.contains(new FilePathItem(s))) {
            //s新增一张
            final Bitmap bitmap = ImageUtils2.decodeThumbnail(s, AppConfig.screenWidth / 8);
            imageItems.add(new FilePathItem(s, bitmap));
            final View itemView = getLayoutInflater().inflate(R.layout.item_new_img, null);
            itemView.setLayoutParams(new LinearLayout.LayoutParams(itemSize, itemSize));
            ImageView imageView = itemView.findViewById(R.id.iv_new_image);
            final ImageView deleteView = itemView.findViewById(R.id.iv_del);
            deleteView.setTag(s);
            imageView.setImageBitmap(bitmap);
            // Inserting at index 0 keeps photo tiles ahead of the add tile, which initProvider
            // appended last.
            layoutIdImg.addView(itemView, 0);

            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag carries the path, so the matching list entry can be removed without
                    // a field per tile.
                    String tag = (String) v.getTag();
                    layoutIdImg.removeView(itemView);
                    imageItems.remove(new FilePathItem(tag));
                    if (tag.equals(imagePath)) {
                        imagePath = null;
                    }
                    // The bitmap was decoded for this tile alone, so it is recycled once the tile
                    // is gone.
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    if (imageItems.size() < 1) {
                        addImageView.setVisibility(View.VISIBLE);
                    } else {
                        addImageView.setVisibility(View.GONE);
                    }
                }
            });
        }
        // This also runs when the path was a duplicate, so visibility always reflects the current
        // list.
        if (imageItems.size() < 1) {
            addImageView.setVisibility(View.VISIBLE);
        } else {
            addImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Reverse-geocodes a location fix and writes the address and coordinates into request and the
     * address text. If getFromLocation throws, the list stays empty and nothing changes.
     */
    private class AddressLocationListener implements LocationListener {

        @Override
        public void onLocationChanged(Location location) {
            List<Address> list = new ArrayList<>();
            Geocoder geocoder = new Geocoder(Add1403AActivity.this.context);
            try {
                // At most 10 candidate addresses are requested.
                list = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 10);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // the geocoder may return null when nothing is found
            if (list == null) {
                return;
            }
            for (final Address address : list) {

                // Name fallback order: feature name, then the first address line, then locality,
                // then a fixed placeholder, so s is never empty after this block.
                String s = address.getFeatureName();
                if (StringUtils.isEmpty(s)) {
                    if (!StringUtils.isEmpty(address.getAddressLine(0))) {
                        s = address.getAddressLine(0);
                    } else if (!StringUtils.isEmpty(address.getLocality())) {
                        s = address.getLocality();
                    } else {
                        s = "未知";
                    }
                }

                // The display string puts longitude first, for example "120.1,30.2".
                final String coords = address.getLongitude() + "," + address.getLatitude();
                Log.e("TAG", coords);
                // request's setLatitude takes the longitude and setLongitude the latitude, the
                // same pairing initProvider uses with the device bean. Change both places
                // together.
                request.setLatitude((address.getLongitude() + ""));
                request.setLongitude((address.getLatitude() + ""));

                request.setAddress(s);


                final String name = s;
                // The text view is written through runOnUiThread, so the update lands on the main
                // thread.
                new Thread() {
                    @Override
                    public void run() {
                        (Add1403AActivity.this).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvAddress.setText(coords + "\n" + name);
                            }
                        });
                    }
                }.start();

                // Updates are stopped after the first result is applied, but later results in the
                // same list still overwrite request and the text until the break below.
                stopLocation();

                // The loop stops at the first result with both coordinates positive. With a
                // negative latitude, such as -33.9, it never breaks, and the last result in the
                // list wins.
                if (!StringUtils.isEmpty(s) && address.getLatitude() > 0 && address.getLongitude() > 0) {
                    break;
                }
            }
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

    /**
     * Asks for fine location permission. Only once it is granted does it install the geocoding
     * listener and start updates.
     */
    private void requestLocation() {
        requestFineLocationPermission(this, new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // The inherited listener field is assigned before startLocation is called.
                locationListener = new AddressLocationListener();
                startLocation();
            }
        }, "请打开位置权限以获取经纬度");
    }

    /**
     * Sets up the toolbar, titles, the request and the photo area. With a device bean it pre-fills
     * the form and disables the type radios and the building and unit pickers, so the scope shown
     * cannot be changed.
     */
    protected void initProvider() {
        setupToolBarObjects(R.drawable.icon_return, "", "");
        tvVillage.setText("当前小区：" + AppPreferences.getVillageName());
        tvAddTitle.setText("新增1403-A");

        // The request must exist before the setChecked calls below, because each one fires
        // onRadioCheck, which writes request.setDescription.
        request = new ProfileRequest();
        request.setVersion(AppPreferences.getVillageId());
        request.updateStatus(addType, longitude, latitude);
        if(doorDevice!=null){
            etDoorDeviceName.setText(doorDevice.getName());
            if(doorDevice.getLatitude()!=null&&doorDevice.getLatitude()!=null&&doorDevice.getAddress()!=null){
                tvAddress.setText(doorDevice.getLongitude()+","+doorDevice.getLatitude()+(StringUtils.isEmpty(doorDevice.getAddress())?"":("\n"+doorDevice.getAddress())));
            }
            request.setLatitude(doorDevice.getLongitude());
            request.setLongitude(doorDevice.getLatitude());
            request.setAddress(doorDevice.getAddress());
            request.setName(doorDevice.getName());
            request.setDescription(doorDevice.getType());
            // A type other than "1", "2" or "3" leaves no radio checked, though description still
            // holds that type.
            switch (doorDevice.getType()){
                case "1":
                    rbVillage.setChecked(true);
                    layoutChooseBuilding.setVisibility(View.GONE);
                    layoutChooseUnit.setVisibility(View.GONE);
                    break;
                case "2":
                    rbBuilding.setChecked(true);
                    tvBuilding.setText(doorDevice.getBuildingName());
                    request.setEmail(doorDevice.getBuildingId());
                    layoutChooseBuilding.setVisibility(View.VISIBLE);
                    layoutChooseUnit.setVisibility(View.GONE);
                    break;
                case "3":
                    rbUnit.setChecked(true);
                    tvBuilding.setText(doorDevice.getBuildingName());
                    tvUnit.setText(doorDevice.getUnitName());
                    request.setEmail(doorDevice.getBuildingId());
                    request.setHeader(doorDevice.getUnitId());
                    layoutChooseBuilding.setVisibility(View.VISIBLE);
                    layoutChooseUnit.setVisibility(View.VISIBLE);
                    break;
            }
            rbVillage.setEnabled(false);
            rbBuilding.setEnabled(false);
            rbUnit.setEnabled(false);
            layoutChooseBuilding.setEnabled(false);
            layoutChooseUnit.setEnabled(false);
        }
        // Both sizes come from the same dimension, so photo tiles and the add tile are the same
        // size.
        itemSize = getResources().getDimensionPixelOffset(R.dimen.comm_space_80);
        addButtonSize = getResources().getDimensionPixelOffset(R.dimen.comm_space_80);

        addImageView = new ImageView(this);
        addImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        addImageView.setImageResource(R.drawable.hw_add_image);
        addImageView.setLayoutParams(new LinearLayout.LayoutParams(addButtonSize, addButtonSize));

        layoutIdImg.addView(addImageView);

        addImageView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The picked path becomes imagePath before addImage runs, so a later commit sees
                // it even if addImage finds the path already present.
                pickImageForCrop(new BaseActivity.PathCallback() {
                    @Override
                    public void onPathReady(String s) {
                        imagePath = s;
                        addImage(s);
                    }
                }, 75);
            }
        });
    }

    /**
     * Fills the serial code from the QR scan started in onViewClicked. A missing intent or bundle,
     * or a result type other than 1 or 2, is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result of the QR-code scan started with request code 5
        if (requestCode == 5) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                etDoorDeviceCode.setText(result);
            } else if (bundle.getInt("result_type") == 2) {
                ToastUtils.showErrorToast("二维码解析错误！");
            }
        }
    }

    /**
     * Binding happens before initProvider because initProvider reads the bound views. Registering
     * with EventBus here pairs with unregistering in onDestroy. Any addType other than "0"
     * requires the commBean extra, because its getters are called at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_1403_a);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        addType=getIntent().getStringExtra("addType");
        if(!"0".equals(addType)){
            doorDevice= (DoorDeviceListResult.DoorDeviceBean) getIntent().getSerializableExtra("commBean");
            longitude=doorDevice.getId();
            latitude=doorDevice.getDoorType();
        }
        initProvider();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Stores the chosen building. When no building was set or the id differs, the unit text, unit
     * id and unit name are cleared first, so a unit from another building is never sent.
     * Re-selecting the same building keeps the unit.
     */
    @Subscribe
    public void onEventMainThread(BuildingSelectedEvent buildingSelectedEvent) {
        tvBuilding.setText(buildingSelectedEvent.getBuilding().getName());
        if (request.getEmail() == null || !request.getEmail().equals(buildingSelectedEvent.getBuilding().getId())) {
            tvUnit.setText("");
            request.setHeader(null);
            request.setNote(null);
        }
        request.setEmail(buildingSelectedEvent.getBuilding().getId());
        request.setFax(buildingSelectedEvent.getBuilding().getName());
    }

    /**
     * Stores the chosen unit's id and name and shows its name.
     */
    @Subscribe
    public void onEventMainThread(UnitSelectedEvent unitSelectedEvent) {
        tvUnit.setText(unitSelectedEvent.getUnit().getName());
        request.setHeader(unitSelectedEvent.getUnit().getId());
        request.setNote(unitSelectedEvent.getUnit().getName());
    }

    /**
     * Handles scan, location, commit and the two pickers. Clicks that ClickGuard marks as rapid
     * are dropped.
     */
    @OnClick({R.id.iv_scan_code, R.id.layout_address, R.id.btn_commit,  R.id.layout_choose_building, R.id.layout_choose_unit})
    public void onViewClicked(View view) {
        if (ClickGuard.isRapidClick()) {
            return;
        }
        Intent intent = null;
        switch (view.getId()) {
            case R.id.iv_scan_code:
                requestCameraPermission(this, new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        Intent intent = new Intent(Add1403AActivity.this, CaptureActivity.class);
                        startActivityForResult(intent,5);
                    }
                }, "获取权限失败，无法扫描");
                break;
            case R.id.layout_address:
                requestLocation();
                break;
            case R.id.btn_commit:
                // Name and serial code are copied into request before validation, so they are
                // updated even when commit is refused.
                request.setName(etDoorDeviceName.getText().toString().trim());
                request.setCategory(etDoorDeviceCode.getText().toString().trim());
                // Checks run in order and only the first failure is shown. For example, type "2"
                // with no building id reports the building message, even if the photo is also
                // missing.
                String error = "";
                if (StringUtils.isEmpty(etDoorDeviceName.getText().toString().trim())) {
                    error = "请输入门禁机名称";
                } else if (StringUtils.isEmpty(etDoorDeviceCode.getText().toString().trim())) {
                    error = "请输入门禁机序列号";
                } else if (StringUtils.isEmpty(request.getDescription())) {
                    error = "请选择安装类型";
                } else if (request.getDescription().equals("2") && StringUtils.isEmpty(request.getEmail())) {
                    error = "请选择楼栋";
                } else if (request.getDescription().equals("3") && StringUtils.isEmpty(request.getHeader())) {
                    error = "请选择单元";
                }else if (StringUtils.isEmpty(imagePath)) {
                    error = "请选择门照片";
                }
                if (!StringUtils.isEmpty(error)) {
                    ToastUtils.showErrorToast(error);
                    return;
                }
                // imagePath is non-null here, because the checks above return when it is empty.
                request.setImage(new File(imagePath));
                showWaitDialog();
                ManageHttpApi.addFaceDevice(request, new HttpCallback.ResultCallback<CommResult>() {
                    @Override
                    public void onSuccess(BaseResponse<CommResult> response) {
                        // After success the photo file is deleted, a reset event is posted and the
                        // screen closes. onFinish below dismisses the wait dialog shown before the
                        // call.
                        FileUtils.deleteRecursively(imagePath);
                        ToastUtils.showErrorToast("添加1403-A成功");
                        EventPublisher.postReset(true);
                        finish();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        Add1403AActivity.this.dismissDialogs();
                    }
                });
                break;
            case R.id.layout_choose_building:
                intent = new Intent(this, ChooseBuildingActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_choose_unit:
                // The unit picker needs a building id, which it is passed as "buildingId".
                if (StringUtils.isEmpty(request.getEmail())) {
                    ToastUtils.showErrorToast("请先选择楼栋");
                    return;
                }

                intent = new Intent(this, ChooseUnitActivity.class);
                intent.putExtra("buildingId", request.getEmail());
                startActivity(intent);
                break;
        }
    }

    /**
     * Checking one radio unchecks the one checked before it, which calls this with checked false,
     * and those calls return early. Only the newly checked radio sets description and shows its
     * pickers, for example rb_unit sets "3" and shows both. Switching back to village leaves any
     * stored building and unit in request.
     */
    @OnCheckedChanged({R.id.rb_village, R.id.rb_building, R.id.rb_unit})
    public void onRadioCheck(CompoundButton button, boolean checked) {
        switch (button.getId()) {
            case R.id.rb_village:
                if (!checked) {
                    return;
                }
                layoutChooseBuilding.setVisibility(View.GONE);
                layoutChooseUnit.setVisibility(View.GONE);
                request.setDescription("1");
                break;
            case R.id.rb_building:
                if (!checked) {
                    return;
                }
                layoutChooseBuilding.setVisibility(View.VISIBLE);
                layoutChooseUnit.setVisibility(View.GONE);
                request.setDescription("2");
                break;
            case R.id.rb_unit:
                if (!checked) {
                    return;
                }
                layoutChooseBuilding.setVisibility(View.VISIBLE);
                layoutChooseUnit.setVisibility(View.VISIBLE);
                request.setDescription("3");
                break;
        }
    }
}

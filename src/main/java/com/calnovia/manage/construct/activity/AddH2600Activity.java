/*
 * Screen for registering an H2600 device: name, serial (typed or read from a QR scan), install
 * scope, building and unit, geocoded address and one door photo. onCreate binds the views, reads
 * the intent extras and then calls initProvider, which creates the shared doorRequest that every
 * later handler writes into. Building and unit choices arrive as EventBus events, and the serial
 * comes back through onActivityResult. The geocoding listener fills in the address. Commit
 * validates doorRequest, attaches the photo, sends it with ManageHttpApi.addAioFaceDevice and
 * closes the screen on success.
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

public class AddH2600Activity extends BaseLocationActivity {
    /**
     * Photo entries currently shown; duplicates are detected by comparing against a FilePathItem
     * built from the path alone.
     */
    private List<FilePathItem> selectedImages = new ArrayList<>();
    private ImageView addImageButton;
    /**
     * Path that commit uploads; it is set by the picker callback and cleared only when the photo
     * with this exact path is deleted.
     */
    private String selectedImagePath;
    /**
     * Pixel sizes read in initProvider from the same dimension resource.
     */
    private int imageItemSize, addImageSize;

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

    /**
     * Generic request reused for this device: email and fax hold the building id and name, header
     * and note the unit id and name, description the install type "1", "2" or "3", name the device
     * name and category the serial.
     */
    private ProfileRequest doorRequest;
    /**
     * When addType is anything other than "0", including null, doorId and doorType are also read
     * and later passed to updateStatus.
     */
    private String addType;
    private String doorId;
    private String doorType;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 5 is the QR scanner launched from onViewClicked; its result is read
        // whenever data is non-null, regardless of resultCode.
        if (requestCode == 4 && resultCode == RESULT_OK && data != null) {

        } else if (requestCode == 5 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // result_type 1 carries the decoded text into the serial field, 2 shows a parse-error
            // toast, and any other value is ignored.
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                etDoorDeviceCode.setText(result);
            } else if (bundle.getInt("result_type") == 2) {
                ToastUtils.showErrorToast("二维码解析错误！");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_h_2600);
        // Views must be bound before initProvider, which writes to tvVillage and layoutIdImg.
        ButterKnife.bind(this);

        // Registration lets the building and unit events reach the @Subscribe methods below;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);


        addType = getIntent().getStringExtra("addType");
        if (!"0".equals(addType)) {
            doorId = getIntent().getStringExtra("doorId");
            doorType = getIntent().getStringExtra("doorType");
        }

        // Runs after the extras are read because initProvider hands addType, doorId and doorType
        // to updateStatus.
        initProvider();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 添加照片
     *
     * @param photoPath 拍摄或选择的照片路径
     */
    private void addImage(String photoPath) {
        // A path already in the list skips adding but still re-evaluates the add button below; the
        // thumbnail is decoded at one eighth of the screen width, e.g. 135 px on a 1080 px screen.
        if (!selectedImages.contains(new FilePathItem(photoPath))) {
            final Bitmap bitmap = ImageUtils2.decodeThumbnail(photoPath, AppConfig.screenWidth / 8);
            selectedImages.add(new FilePathItem(photoPath, bitmap));

            View view = getLayoutInflater().inflate(R.layout.item_new_img, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(imageItemSize, imageItemSize));
            ImageView ivNewImage = view.findViewById(R.id.iv_new_image);
            final ImageView ivDel = view.findViewById(R.id.iv_del);
            // The tag carries the path so the delete handler can remove the matching list entry.
            ivDel.setTag(photoPath);
            ivNewImage.setImageBitmap(bitmap);
            // Index 0 places each photo before the add button, which initProvider appended last.
            layoutIdImg.addView(view, 0);


            ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String deletePath = (String) v.getTag();
                    // Deleting removes the view and the list entry, clears selectedImagePath only
                    // if it pointed at this photo, and recycles the shared thumbnail.
                    layoutIdImg.removeView(view);
                    selectedImages.remove(new FilePathItem(deletePath));
                    if (deletePath.equals(selectedImagePath)) {
                        selectedImagePath = null;
                    }
                    // 释放内存
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    // 删除添加按钮显示
                    if (selectedImages.size() < 1) {
                        addImageButton.setVisibility(View.VISIBLE);
                    } else {
                        addImageButton.setVisibility(View.GONE);
                    }
                }
            });
        }

        // 添加按钮显示
        if (selectedImages.size() < 1) {
            addImageButton.setVisibility(View.VISIBLE);
        } else {
            addImageButton.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onEventMainThread(BuildingSelectedEvent event) {
        // A different building id, or none before, clears the unit text and the stored unit id and
        // name, because the old unit belonged to the previous building; picking the same building
        // again keeps the unit.
        tvBuilding.setText(event.getBuilding().getName());
        if (doorRequest.getEmail() == null || !doorRequest.getEmail().equals(event.getBuilding().getId())) {
            tvUnit.setText("");
            doorRequest.setHeader(null);
            doorRequest.setNote(null);
        }
        doorRequest.setEmail(event.getBuilding().getId());
        doorRequest.setFax(event.getBuilding().getName());
    }

    @Subscribe
    public void onEventMainThread(UnitSelectedEvent event) {
        tvUnit.setText(event.getUnit().getName());
        // Commit checks header, the unit id, when the install type is "3".
        doorRequest.setHeader(event.getUnit().getId());
        doorRequest.setNote(event.getUnit().getName());
    }

    @OnCheckedChanged({R.id.rb_village, R.id.rb_building, R.id.rb_unit})
    public void onRadioCheck(CompoundButton button, boolean checked) {
        // Checking one radio button also unchecks the previous one, and that unchecked event
        // returns early so only the newly checked button acts. Type "1" hides both pickers, "2"
        // shows the building picker and "3" shows both. Building and unit values chosen earlier
        // stay in doorRequest after a switch.
        switch (button.getId()) {
            case R.id.rb_village:
                if (!checked) {
                    return;
                }

                layoutChooseBuilding.setVisibility(View.GONE);
                layoutChooseUnit.setVisibility(View.GONE);

                doorRequest.setDescription("1");
                break;
            case R.id.rb_building:
                if (!checked) {
                    return;
                }

                layoutChooseBuilding.setVisibility(View.VISIBLE);
                layoutChooseUnit.setVisibility(View.GONE);

                doorRequest.setDescription("2");
                break;
            case R.id.rb_unit:
                if (!checked) {
                    return;
                }

                layoutChooseBuilding.setVisibility(View.VISIBLE);
                layoutChooseUnit.setVisibility(View.VISIBLE);

                doorRequest.setDescription("3");
                break;
        }
    }

    @OnClick({R.id.iv_scan_code, R.id.layout_address, R.id.layout_choose_building, R.id.layout_choose_unit, R.id.btn_commit})
    public void onViewClicked(View view) {
        // Rapid repeat clicks are ignored before any case runs.
        if (ClickGuard.isRapidClick()) {
            return;
        }

        String msg = "";
        Intent intent = null;
        switch (view.getId()) {
            case R.id.iv_scan_code:
                // The scanner starts only after camera permission is granted; its result returns
                // through onActivityResult with request code 5.
                requestCameraPermission(this, new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        Intent intent = new Intent(AddH2600Activity.this, CaptureActivity.class);
                        startActivityForResult(intent, 5);
                    }
                }, "获取权限失败，无法扫描");
                return;
            case R.id.layout_address:
                requestLocationPermission();
                return;
            case R.id.layout_choose_building:
                intent = new Intent(this, ChooseBuildingActivity.class);
                break;
            case R.id.layout_choose_unit:
                // The unit chooser needs the building id, so it is refused until a building is
                // chosen and then passed as the "buildingId" extra.
                if (StringUtils.isEmpty(doorRequest.getEmail())) {
                    ToastUtils.showErrorToast("请先选择楼栋");
                    return;
                }
                intent = new Intent(this, ChooseUnitActivity.class);
                intent.putExtra("buildingId", doorRequest.getEmail());
                break;
            case R.id.btn_commit:
                // Name and serial are copied into the request before validation, so they are
                // stored even when a check below fails.
                doorRequest.setName(etDoorDeviceName.getText().toString().trim());
                doorRequest.setCategory(etDoorDeviceCode.getText().toString().trim());

                // Checks run in order and the first failing one sets the toast message; for
                // example, install type "2" with no building yields the choose-building message.
                // The address is not checked.
                if (StringUtils.isEmpty(etDoorDeviceName.getText().toString().trim())) {
                    msg = "请输入门禁机名称";
                } else if (StringUtils.isEmpty(etDoorDeviceCode.getText().toString().trim())) {
                    msg = "请输入门禁机序列号";
                } else if (StringUtils.isEmpty(doorRequest.getDescription())) {
                    msg = "请选择安装类型";
                } else if (doorRequest.getDescription().equals("2") && StringUtils.isEmpty(doorRequest.getEmail())) {
                    msg = "请选择楼栋";
                } else if (doorRequest.getDescription().equals("3") && StringUtils.isEmpty(doorRequest.getHeader())) {
                    msg = "请选择单元";
                } else if (StringUtils.isEmpty(selectedImagePath)) {
                    msg = "请选择门照片";
                } else {
                    // The photo file is attached and a wait dialog shown; onFinish dismisses it.
                    // onSuccess deletes the photo file, posts a reset event and closes the screen.
                    doorRequest.setImage(new File(selectedImagePath));

                    showWaitDialog();
                    ManageHttpApi.addAioFaceDevice(doorRequest, new HttpCallback.ResultCallback<CommResult>() {
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            dismissDialogs();
                        }

                        @Override
                        public void onSuccess(BaseResponse<CommResult> data) {
                            FileUtils.deleteRecursively(selectedImagePath);
                            ToastUtils.showErrorToast("添加H2600成功");

                            EventPublisher.postReset(true);
                            finish();
                        }
                    });
                    // Returning here skips both the error toast and startActivity, whose intent is
                    // still null for commit.
                    return;
                }

                ToastUtils.showErrorToast(msg);
                return;
            default:
                return;
        }

        // Only the building and unit cases reach this line, and both have set the intent.
        startActivity(intent);
    }

    protected void initProvider() {
        // doorRequest exists only from here on, so the event handlers and click handlers depend on
        // onCreate having run initProvider.
        doorRequest = new ProfileRequest();
        doorRequest.setVersion(AppPreferences.getVillageId());
        doorRequest.updateStatus(addType, doorId, doorType);

        setupToolBarObjects(R.drawable.icon_return, "", "");
        tvVillage.setText("当前小区：" + AppPreferences.getVillageName());
        imageItemSize = getResources().getDimensionPixelOffset(R.dimen.comm_space_80);
        addImageSize = getResources().getDimensionPixelOffset(R.dimen.comm_space_80);

        addImageButton = new ImageView(this);
        addImageButton.setScaleType(ImageView.ScaleType.FIT_XY);
        addImageButton.setImageResource(R.drawable.hw_add_image);
        addImageButton.setLayoutParams(new LinearLayout.LayoutParams(addImageSize, addImageSize));
        // The add button is appended first; addImage inserts photos at index 0 in front of it.
        layoutIdImg.addView(addImageButton);

        addImageButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                pickImageForCrop(new BaseActivity.PathCallback() {
                    @Override
                    public void onPathReady(String path) {
                        // The path is stored before addImage so that commit uploads the most
                        // recently picked photo.
                        selectedImagePath = path;
                        addImage(path);
                    }
                }, 75);
            }
        });
    }

    private void requestLocationPermission() {
        requestFineLocationPermission(this, new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // The geocoding listener is installed before startLocation so the first location
                // fix reaches it.
                locationListener = new GeocodeLocationListener(); // 定位监听器

                startLocation();
            }
        }, "请打开位置权限以获取经纬度");
    }


    //声明定位回调监听器
    private class GeocodeLocationListener implements LocationListener {
        @Override
        public void onLocationChanged(Location location) {
            List<Address> result = new ArrayList<>();
            Geocoder geocoder = new Geocoder(context);
            try {
                result = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 10);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (result == null) {
                return;
            }

            for (Address address : result) {
                // Name fallback order: feature name, then the first address line, then the
                // locality, then a fixed placeholder, so addressName is never empty after this
                // block.
                String addressName = address.getFeatureName();
                if (StringUtils.isEmpty(addressName)) {
                    if (!StringUtils.isEmpty(address.getAddressLine(0))) {
                        addressName = address.getAddressLine(0);
                    } else if (!StringUtils.isEmpty(address.getLocality())) {
                        addressName = address.getLocality();
                    } else {
                        addressName = "未知";
                    }
                }

                final String coordinates = address.getLongitude() + "," + address.getLatitude();
                Log.e("TAG", coordinates);

                // Each iteration overwrites the request's coordinates and address, so the last
                // address processed is the one kept.
                doorRequest.setLatitude(address.getLongitude() + "");
                doorRequest.setLongitude(address.getLatitude() + "");
                doorRequest.setAddress(addressName);

                final String finalAddressName = addressName;
                // The text update is posted back to the UI thread with runOnUiThread because views
                // may only be changed there.
                new Thread() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvAddress.setText(coordinates + "\n" + finalAddressName);
                            }
                        });
                    }
                }.start();

                // Location updates stop after the first address is handled, so this callback runs
                // for one fix only.
                stopLocation(); //停止定位

                // Since addressName is never empty here, the loop ends early only when both
                // coordinates are positive; otherwise the next candidate replaces the stored
                // values, e.g. a fix with a negative longitude runs through all candidates.
                if (!StringUtils.isEmpty(addressName) && address.getLatitude() > 0 && address.getLongitude() > 0) {
                    break;
                }
            }
        }

        /**
         * Required by LocationListener; status and provider changes are ignored.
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

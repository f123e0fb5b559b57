/*
 * Collects the data for a new bolt device and submits it to the server. The form covers name,
 * code, manufacturer, indoor/outdoor placement, a geocoded location and two cropped photos. One
 * AddressRequest is shared by every handler, and each handler writes its own fields into it.
 * onCreate must bind views and read the "type" extra before initProvider runs, because
 * initProvider reads both. Location flows from the permission grant through startLocation into
 * LocationResolver, which reverse-geocodes the fix and writes the coordinates. Commit overwrites
 * name and code, validates, posts through ManageHttpApi.addDoorFace, and on success deletes the
 * image files and closes the screen.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseLocationActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.listener.ChooseListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.ClickGuard;
import com.calnovia.manage._comm.utils.FileUtils;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.bean.MultiItemEntity;
import com.calnovia.manage._comm.entity.request.AddressRequest;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.widget.CommonSingleChooseDialog;
import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermissionCallback;
import com.nnccom.manage.R;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * @describe:新增车辆/人脸枪机
 */
public class AddBoltActivity extends BaseLocationActivity {

    /**
     * These fields are filled by the generated ViewBinder during ButterKnife.bind and nulled on
     * unbind, so they are valid only between those calls.
     */
    @Bind(R.id.tv_village)
    TextView tvVillage;
    @Bind(R.id.et_bolt_name)
    EditText etBoltName;
    @Bind(R.id.et_bolt_code)
    EditText etBoltCode;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_manufacture)
    TextView tvManufacture;
    @Bind(R.id.iv_bolt_panorama)
    ImageView ivBoltPanorama;
    @Bind(R.id.iv_bolt_detail)
    ImageView ivBoltDetail;
    @Bind(R.id.tv_bolt_title)
    TextView tvBoltTitle;
    @Bind(R.id.rb_in)
    RadioButton rbIn;
    @Bind(R.id.layout_bolt_manufacture)
    LinearLayout layoutBoltManufacture;
    private String boltType;  //枪机类型，非空为车辆枪机，为空则为人脸枪机

    /**
     * Set by the crop callbacks. On commit these paths become the request's photo and cover image,
     * and the files are deleted after a successful submit.
     */
    private String panoramaPath;
    private String detailPath;

    /**
     * Shared accumulator for the submit. city comes from the village id, building from the radios,
     * community from the manufacturer, and longitude, latitude and province from geocoding. Commit
     * then sets province and street from the text fields.
     */
    private AddressRequest request = new AddressRequest();

    //请求定位权限
    private void requestLocationPermission(){
        // On grant, a fresh LocationResolver is assigned to the inherited locationListener before
        // startLocation, so that location updates are delivered to it.
        requestFineLocationPermission(AddBoltActivity.this, new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                locationListener = new LocationResolver();
                startLocation();
            }
        }, "请打开位置权限以获取经纬度");
    }

    /**
     * Must run after ButterKnife.bind and after boltType is read, since it touches bound views and
     * branches on the type.
     */
    protected void initProvider() {
        setupToolBarObjects(R.drawable.icon_return, "", "");
        // A non-empty type presets community to "7" and disables the manufacturer row, so its
        // click never opens the chooser. The face branch leaves community unset, so commit refuses
        // until a manufacturer is picked.
        if(!StringUtils.isEmpty(boltType)) {
            tvBoltTitle.setText("新增车辆枪机");
            request.setCommunity("7");  //车辆枪机，默认生产厂家为：海康
            tvManufacture.setText("海康");
            layoutBoltManufacture.setEnabled(false);
        }else{
            tvBoltTitle.setText("新增人脸枪机");
            layoutBoltManufacture.setEnabled(true);
        }
        request.setCity(AppPreferences.getVillageId());
        tvVillage.setText("当前小区：" + AppPreferences.getVillageName());

        //默认地址为：室内
        rbIn.setChecked(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == 4 && resultCode == RESULT_OK && data != null) {

        }else if(requestCode == 8 && resultCode == RESULT_OK && data != null) {

        }
        //扫一扫二维码回调
        else if(requestCode == 5 && data != null){
            // Request code 5 matches the scanner launch in onViewClicked. The result code is not
            // checked here, and a missing extras bundle is ignored.
            Bundle bundle = data.getExtras();
            if (bundle == null) { return; }
            // result_type 1 puts the scanned text into the code field, and 2 shows an error. Any
            // other value leaves the form unchanged.
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                etBoltCode.setText(result);
            } else if (bundle.getInt("result_type") == 2) {
                ToastUtils.showErrorToast("二维码解析错误！");
            }
        }
    }

    /**
     * 经纬度地址解析
     */
    private class LocationResolver implements LocationListener {
        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }

        /**
         * Reverse-geocodes one fix into up to 10 addresses. It copies coordinates and a label into
         * the request and the address view, then stops location updates.
         */
        @Override
        public void onLocationChanged(Location location) {
            // Pre-initialised so that if getFromLocation throws, the loop runs over an empty list
            // and nothing is written.
            List<Address> addresses = new ArrayList<Address>();
            Geocoder gc = new Geocoder(context);
            try {
                //(纬度,经度)
                addresses = gc.getFromLocation(location.getLatitude(), location.getLongitude(),
                        10);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (addresses == null) {
                return;
            }
            for (Address address : addresses) {
                String addressText = address.getFeatureName();
                if (StringUtils.isEmpty(addressText)) {
                    if (!StringUtils.isEmpty(address.getAddressLine(0))) {
                        addressText = address.getAddressLine(0);
                    } else if (!StringUtils.isEmpty(address.getLocality())) {
                        addressText = address.getLocality();
                    } else {
                        addressText = "未知";
                    }
                }
                // Longitude comes first in this string, for example "120.1,30.2", and it is shown
                // above the label in tvAddress.
                final String coordinate = address.getLongitude() + "," + address.getLatitude();
                Log.e("TAG", coordinate);

                // Written for each address visited, so when the loop does not break early, the
                // last address processed wins.
                request.setLongitude(address.getLongitude() + "");
                request.setLatitude(address.getLatitude() + "");
                request.setProvince(addressText);

                final String finalAddressText = addressText;

                Thread thread = new Thread() {
                    @Override
                    public void run() {
                        // runOnUiThread moves the text update onto the main thread before touching
                        // the view.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvAddress.setText(coordinate + "\n" + finalAddressText);
                            }
                        });
                    }
                };
                thread.start();

                stopLocation();
                // The label is never empty after the fallback, so the break depends only on both
                // coordinates being positive. With a negative longitude, every address is visited
                // and each one overwrites the request.
                if (!StringUtils.isEmpty(addressText) && address.getLatitude() > 0 &&
                        address.getLongitude() > 0) {
                    break;
                }
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bolt);
        ButterKnife.bind(this);

        // A null or empty extra makes initProvider treat the screen as the face variant.
        boltType = getIntent().getStringExtra("type");
        initProvider();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The outgoing radio also reports with checked false and returns early, so only the newly
     * checked button writes building: "0" for in, "1" for out.
     */
    @OnCheckedChanged({R.id.rb_in, R.id.rb_out})
    public void onRadioCheck(CompoundButton button, boolean checked) {
        switch (button.getId()) {
            case R.id.rb_in:
                if (!checked) {
                    return;
                }
                request.setBuilding("0");
                break;

            case R.id.rb_out:
                if (!checked) {
                    return;
                }
                request.setBuilding("1");
                break;
        }
    }

    @OnClick({R.id.tv_panorama_example, R.id.iv_bolt_panorama, R.id.tv_detail_example,
            R.id.iv_bolt_detail, R.id.iv_scan_code, R.id.layout_bolt_manufacture, R.id.layout_address,
            R.id.btn_commit})
    public void onViewClicked(View view) {
        // This rapid-click guard adds to the binder's debouncing, and a rejected click does
        // nothing.
        if(ClickGuard.isRapidClick()) return;
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_bolt_panorama:  //全景照片
                // The callback stores the cropped file path and previews it with Glide, showing
                // the error drawable if loading fails. The 75 is passed through to the base helper
                // unchanged.
                pickImageForCrop(new BaseActivity.PathCallback() {
                    @Override
                    public void onPathReady(String outFilePath) {
                        panoramaPath = outFilePath;
                        Glide.with(AddBoltActivity.this)
                                .load(panoramaPath)
                                .error(R.drawable.icon_error_150)
                                .into(ivBoltPanorama);
                    }
                }, 75);
                break;
            case R.id.tv_panorama_example:  //全景照片示例
                intent = new Intent(this, PanoramaExampleActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_bolt_detail:  //局部细节照
                pickImageForCrop(new BaseActivity.PathCallback() {
                    @Override
                    public void onPathReady(String outFilePath) {
                        detailPath = outFilePath;
                        Glide.with(AddBoltActivity.this)
                                .load(detailPath)
                                .error(R.drawable.icon_error_150)
                                .into(ivBoltDetail);
                    }
                }, 75);
                break;
            case R.id.tv_detail_example:  //细节照片示例
                intent = new Intent(this, DetailExampleActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_scan_code:  //扫码获取编号
                // The scanner starts only after camera permission is granted, and its result comes
                // back to onActivityResult under request code 5.
                requestCameraPermission(AddBoltActivity.this, new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        startActivityForResult(new Intent(AddBoltActivity.this, CaptureActivity.class), 5);
                    }
                }, "获取权限失败，无法扫描");
                break;
            case R.id.layout_bolt_manufacture:
                // Each entry pairs an id with a display name. Choosing one stores the id as
                // community and shows the name, replacing any earlier pick.
                List<MultiItemEntity> manufactureDatas = new ArrayList<>();
                manufactureDatas.add(new MultiItemEntity("5", "海康"));
                manufactureDatas.add(new MultiItemEntity("2", "瑞为"));
                manufactureDatas.add(new MultiItemEntity("4", "大华"));
                manufactureDatas.add(new MultiItemEntity("6", "华为"));
                manufactureDatas.add(new MultiItemEntity("8", "其他"));
                CommonSingleChooseDialog manufactureDialog = new CommonSingleChooseDialog(this);
                manufactureDialog.showItems(manufactureDatas, "选择设备厂商");
                manufactureDialog.setListener(new ChooseListener() {
                    @Override
                    public void onChoose(String id, String name) {
                        request.setCommunity(id);
                        tvManufacture.setText(name);
                    }
                });
                manufactureDialog.show();
                break;
            case R.id.layout_address:  //获取经纬度
                requestLocationPermission();
                break;
            case R.id.btn_commit:
                // The trimmed name overwrites whatever province the geocoder set, and the trimmed
                // code goes into street. Photos are attached only when a crop produced a path.
                request.setProvince(etBoltName.getText().toString().trim());
                request.setStreet(etBoltCode.getText().toString().trim());
                if(!StringUtils.isEmpty(panoramaPath))
                    request.setPhoto(new File(panoramaPath));
                if(!StringUtils.isEmpty(detailPath))
                    request.setCoverImage(new File(detailPath));
                String message = "";
                // Checks run in the order name, code, manufacturer, and only the first missing
                // item is reported. Location and photos are not required.
                if(StringUtils.isEmpty(request.getProvince()))
                    message = "请填写枪机名称";
                else if(StringUtils.isEmpty(request.getStreet()))
                    message = "请填写枪机编号";
                else if(StringUtils.isEmpty(request.getCommunity()))
                    message = "请选择设备厂商";
                else{
                    showWaitDialog();
                    // A wait dialog is shown before the call, and onFinish dismisses it. On
                    // success the cropped files are removed, a submitted event is published and
                    // the screen finishes.
                    ManageHttpApi.addDoorFace(request, new HttpCallback.ResultCallback<CommResult>() {
                        @Override
                        public void onSuccess(BaseResponse<CommResult> result) {
                            if(!StringUtils.isEmpty(panoramaPath))
                                FileUtils.deleteRecursively(panoramaPath);
                            if(!StringUtils.isEmpty(detailPath))
                                FileUtils.deleteRecursively(detailPath);
                            ToastUtils.showErrorToast("添加成功");
                            EventPublisher.postSubmitted(true);
                            finish();
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            dismissDialogs();
                        }
                    });
                    // Returning here skips the toast below, whose message is still empty on this
                    // path.
                    return;
                }
                ToastUtils.showErrorToast(message);
                break;
            default:
                break;
        }
    }
}

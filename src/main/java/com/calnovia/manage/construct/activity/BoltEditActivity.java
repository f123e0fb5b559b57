/*
 * Edits one bolt device record passed in through the intent extra "commBean" and submits the
 * changes. onCreate binds the views, registers for events and fills the form from the record. User
 * actions then build up one shared AddressRequest: the radio buttons set the direction, the
 * manufacturer dialog sets a code, the image pickers store local file paths, and the location
 * listener writes geocoded coordinates. Door selections arrive as TextPairEvent posts and replace
 * doorIds. Confirm copies the name, id and image files into the request and sends it with doorIds
 * through ManageHttpApi.bindDoor. On success it deletes the local images, posts two flags and
 * closes.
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
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.calnovia.manage._comm.b.TextPairEvent;
import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseLocationActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.listener.ChooseListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.FileUtils;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.bean.BoltBean;
import com.calnovia.manage._comm.entity.bean.MultiItemEntity;
import com.calnovia.manage._comm.entity.request.AddressRequest;
import com.calnovia.manage._comm.entity.result.BoltDetailResult;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.widget.CommonSingleChooseDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.hjq.permissions.OnPermissionCallback;
import com.nnccom.manage.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BoltEditActivity extends BaseLocationActivity {

    @Bind(R.id.et_bolt_name)
    EditText etBoltName;
    @Bind(R.id.tv_device_code)
    TextView tvDeviceCode;
    @Bind(R.id.tv_bolt_manufacture)
    TextView tvBoltManufacture;
    @Bind(R.id.tv_door)
    TextView tvDoor;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.iv_bolt_panorama)
    ImageView ivBoltPanorama;
    @Bind(R.id.iv_bolt_detail)
    ImageView ivBoltDetail;
    @Bind(R.id.rb_in)
    RadioButton rbIn;
    @Bind(R.id.rb_out)
    RadioButton rbOut;
    @Bind(R.id.iv_add_panorama)
    ImageView ivAddPanorama;
    @Bind(R.id.iv_add_detail)
    ImageView ivAddDetail;

    /**
     * Shared request that the handlers build up and confirm sends. It is created once, so values
     * set by earlier actions persist for the life of the activity.
     */
    private AddressRequest request = new AddressRequest();
    /**
     * Record read from the intent. When it is null, bindData leaves the form unfilled.
     */
    private BoltDetailResult detailResult;
    /**
     * Local paths of newly picked images, set by loadImage. An empty path means confirm attaches
     * no file for that image.
     */
    private String panoramaPath;
    private String detailPath;
    /**
     * Door ids sent with the request. They start from the record and are replaced by each
     * TextPairEvent.
     */
    private String doorIds;
    private BoltBean boltBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bolt_edit);
        // Views must be bound before bindData fills them. Binding first also means that checking a
        // radio button in bindData reaches onRadioCheck, which records the initial direction in
        // request.
        ButterKnife.bind(this);
        // The subscription lasts until onDestroy, so door events still reach this screen while it
        // is covered by the picker it starts.
        EventBus.getDefault().register(this);

        detailResult = (BoltDetailResult) getIntent().getSerializableExtra("commBean");
        bindData();
    }

    private void bindData() {
        // This is the default title. For type "7" the switch below replaces it with the vehicle
        // title.
        setupToolBarObjects(R.drawable.icon_return, "人脸枪机信息", "");
        if (detailResult != null) {
            boltBean = detailResult.getDetail();
            etBoltName.setText(boltBean.getAddress());
            tvDeviceCode.setText(boltBean.getCode());
            String type = boltBean.getType();
            // Maps the record's type code to an index, and the next switch turns the index into a
            // manufacturer label. For example, type "7" gives index 0, which sets a label and also
            // the vehicle title. Type "5" gives index 2, which sets the same label but keeps the
            // default title. An unlisted type leaves index at -1, which matches no case, so no
            // label is set.
            int index = -1;
            switch (type) {
                case "2":
                    index = 4;
                    break;
                case "4":
                    index = 1;
                    break;
                case "5":
                    index = 2;
                    break;
                case "6":
                    index = 3;
                    break;
                case "7":
                    index = 0;
                    break;
                case "8":
                    index = 5;
                    break;
            }
            switch (index) {
                case 2:
                    tvBoltManufacture.setText("海康");
                    break;
                case 4:
                    tvBoltManufacture.setText("瑞为");
                    break;
                case 0:
                    tvBoltManufacture.setText("海康");
                    setupToolBarObjects(R.drawable.icon_return, "车辆枪机信息", "");
                    break;
                case 1:
                    tvBoltManufacture.setText("大华");
                    break;
                case 3:
                    tvBoltManufacture.setText("华为");
                    break;
                case 5:
                    tvBoltManufacture.setText("其他");
                    break;
            }
            // Checking a radio button here fires onRadioCheck, so "0" or "1" also reaches request
            // through setBuilding. Any other value checks neither button and leaves that request
            // value unset.
            switch (boltBean.getDirection()) {
                case "0":
                    rbIn.setChecked(true);
                    break;
                case "1":
                    rbOut.setChecked(true);
                    break;
            }
            tvDoor.setText(boltBean.getDoorNames());
            doorIds = boltBean.getDoorIds();
            // Shows longitude, then latitude, with no place name. The location listener later adds
            // the name on a second line.
            tvAddress.setText(boltBean.getLongitude() + "," + boltBean.getLatitude());
            // When the record has a server image, ivAddPanorama is made visible and the image is
            // loaded. Without one, the add-image drawable is shown instead. loadImage hides
            // ivAddPanorama again once a local image is picked.
            if (!StringUtils.isEmpty(boltBean.getBgImage())) {
                ivAddPanorama.setVisibility(View.VISIBLE);
                Glide.with(this).load(boltBean.getBgImage()).into(ivBoltPanorama);
            } else {
                ivBoltPanorama.setImageResource(R.drawable.hw_add_image);
            }
            if (!StringUtils.isEmpty(boltBean.getImage())) {
                ivAddDetail.setVisibility(View.VISIBLE);
                Glide.with(this).load(boltBean.getImage()).into(ivBoltDetail);
            } else {
                ivBoltDetail.setImageResource(R.drawable.hw_add_image);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Takes both the door ids and the names from the event. The ids replace any earlier selection
     * and are what confirm sends.
     */
    @Subscribe
    public void onEventMainThread(TextPairEvent event) {
        doorIds = event.getDoorIds();
        tvDoor.setText(event.getDoorNames());
    }

    /**
     * Only a true flag writes, so an unchecking call never clears the value set by the other
     * button.
     */
    @OnCheckedChanged({R.id.rb_in, R.id.rb_out})
    public void onRadioCheck(CompoundButton view, boolean checked) {
        switch (view.getId()) {
            case R.id.rb_in:
                if (checked) {
                    request.setBuilding("0");
                }
                break;
            case R.id.rb_out:
                if (checked) {
                    request.setBuilding("1");
                }
                break;
        }
    }

    @OnClick({R.id.layout_bolt_manufacture, R.id.layout_bind_door, R.id.iv_location, R.id.iv_bolt_panorama, R.id.iv_bolt_detail, R.id.tv_detail_example, R.id.tv_panorama_example, R.id.btn_cancel, R.id.bt_confirm})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            // The dialog's codes are the same type codes that bindData reads. The chosen code goes
            // into request through setCommunity and the name is shown, while boltBean itself is
            // not changed.
            case R.id.layout_bolt_manufacture:
                List<MultiItemEntity> beans = new ArrayList<>();
                beans.add(new MultiItemEntity("5", "海康"));
                beans.add(new MultiItemEntity("2", "瑞为"));
                beans.add(new MultiItemEntity("4", "大华"));
                beans.add(new MultiItemEntity("6", "华为"));
                beans.add(new MultiItemEntity("8", "其他"));
                CommonSingleChooseDialog chooseDialog = new CommonSingleChooseDialog(this);
                chooseDialog.showItems(beans, "选择设备厂商");
                chooseDialog.setListener(new ChooseListener() {
                    @Override
                    public void onChoose(String code, String name) {
                        tvBoltManufacture.setText(name);
                        request.setCommunity(code);
                    }
                });
                chooseDialog.show();
                break;
            case R.id.layout_bind_door:
                intent = new Intent(this, BindDoorActivity.class);
                intent.putExtra("id", detailResult.getDetail().getId());
                // The current door ids are passed only when non-empty, alongside the record id.
                if (!StringUtils.isEmpty(doorIds)) {
                    intent.putExtra("doorIds", doorIds);
                }
                startActivity(intent);
                break;
            case R.id.iv_location:
                initProvider();
                break;
            // Both image views make the same picker call. loadImage tells them apart by comparing
            // ImageView references.
            case R.id.iv_bolt_panorama:
                pickImageForCrop(new BaseActivity.PathCallback() {
                    @Override
                    public void onPathReady(String path) {
                        loadImage(path, ivBoltPanorama);
                    }
                }, 75);
                break;
            case R.id.iv_bolt_detail:
                pickImageForCrop(new BaseActivity.PathCallback() {
                    @Override
                    public void onPathReady(String path) {
                        loadImage(path, ivBoltDetail);
                    }
                }, 75);
                break;
            case R.id.tv_detail_example:
                intent = new Intent(this, DetailExampleActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_panorama_example:
                intent = new Intent(this, PanoramaExampleActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_cancel:
                finish();
                break;
            // The name and id are copied at submit time, so the typed name replaces any value the
            // location listener stored through setProvince. A file is attached only for an image
            // picked on this screen.
            case R.id.bt_confirm:
                request.setProvince(etBoltName.getText().toString().trim());
                request.setDistrict(detailResult.getDetail().getId());
                if (!StringUtils.isEmpty(panoramaPath)) {
                    request.setPhoto(new File(panoramaPath));
                }
                if (!StringUtils.isEmpty(detailPath)) {
                    request.setCoverImage(new File(detailPath));
                }
                // The check runs on the trimmed text after it is assigned, so a name made only of
                // spaces is rejected before the wait dialog or any network call.
                if (StringUtils.isEmpty(request.getProvince())) {
                    ToastUtils.showErrorToast("请填写枪机名称");
                    return;
                }
                showWaitDialog();
                // The wait dialog is shown only after validation passes, and onFinish dismisses
                // it.
                ManageHttpApi.bindDoor(request, doorIds, new HttpCallback<CommResult>() {
                    @Override
                    public void onSuccess(BaseResponse<CommResult> reponse) {
                        // Picked images are deleted only after a successful upload, because
                        // request holds File objects that point at these paths.
                        if (!StringUtils.isEmpty(panoramaPath)) {
                            FileUtils.deleteRecursively(panoramaPath);
                        }
                        if (!StringUtils.isEmpty(detailPath)) {
                            FileUtils.deleteRecursively(detailPath);
                        }
                        ToastUtils.showErrorToast("修改成功");
                        EventPublisher.postSavedFlag(true);
                        EventPublisher.postSubmitted(true);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e, String message) {

                    }

                    @Override
                    public void onFinish() {
                        dismissDialogs();
                    }
                });
                break;
        }
    }

    /**
     * Matches the passed view by reference to record its path and hide its add marker. Any other
     * view is still loaded, but no path is kept. Glide shows the error drawable if the path cannot
     * be loaded.
     */
    private void loadImage(String path, ImageView iv) {
        if (iv == ivBoltPanorama) {
            panoramaPath = path;
            ivAddPanorama.setVisibility(View.GONE);
        } else if (iv == ivBoltDetail) {
            detailPath = path;
            ivAddDetail.setVisibility(View.GONE);
        }
        ((RequestBuilder) Glide.with(this).load(path).error(R.drawable.icon_error_150)).into(iv);
    }

    /**
     * 选择地址位置
     */
    private void initProvider() {
        // The listener is created only after fine location permission is granted, and
        // startLocation runs after it. Each tap makes a new listener.
        requestFineLocationPermission(this, new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                locationListener = new AddressLocationListener();
                startLocation();
            }
        }, "请打开位置权限以获取经纬度");
    }


    /**
     * Turns a location fix into coordinates and a place name, writes them into request and shows
     * them in tvAddress.
     */
    private class AddressLocationListener implements LocationListener {

        @Override
        public void onLocationChanged(Location location) {
            // Starting from an empty list means an IOException leaves nothing to loop over, so
            // request stays unchanged.
            List<Address> addList = new ArrayList<>();
            Geocoder ge = new Geocoder(context);
            try {
                // Asks for at most 10 addresses near the fix.
                addList = ge.getFromLocation(location.getLatitude(),
                        location.getLongitude(), 10);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Geocoder may return null when nothing is found
            if (addList == null) {
                return;
            }
            for (Address ad : addList) {
                // The name falls back from the feature name to the first address line, then to the
                // locality, then to a fixed placeholder, so addLine is never empty after this
                // block.
                String addLine = ad.getFeatureName();
                if (StringUtils.isEmpty(addLine)) {
                    if (!StringUtils.isEmpty(ad.getAddressLine(0))) {
                        addLine = ad.getAddressLine(0);
                    } else if (!StringUtils.isEmpty(ad.getLocality())) {
                        addLine = ad.getLocality();
                    } else {
                        addLine = "未知";
                    }
                }
                final String coordinates = ad.getLongitude() + "," + ad.getLatitude();
                Log.e("TAG", coordinates);
                final String displayName = addLine;
                // Each address visited overwrites the request's coordinates and its setProvince
                // value, so the last address visited is the one that stays.
                request.setLongitude(ad.getLongitude() + "");
                request.setLatitude(ad.getLatitude() + "");
                request.setProvince(addLine);
                // The text update is handed back to the UI thread through runOnUiThread, since
                // views must be changed there.
                new Thread() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                tvAddress.setText(coordinates + "\n" + displayName);
                            }
                        });
                    }
                }.start();
                stopLocation();
                // addLine is never empty here, so the loop stops at the first address whose
                // coordinates are both above zero. For example, if the first address has latitude
                // 0 and the second has latitude 30 and longitude 120, the second is the one left
                // in request and on screen. If no address qualifies, the last one is kept.
                if (!StringUtils.isEmpty(addLine) && ad.getLatitude() > 0 && ad.getLongitude() > 0) {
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
}

/*
 * Screen for recording one inspection: it collects up to nine photos, takes a single location fix
 * and sends both to the server. onCreate reads the house id, address and addAgain flag from the
 * launching intent. It then has initProvider build the photo strip with its add button, and
 * refreshAddress start location. Photos come from the base class's photo-and-crop callback into
 * addImage, which keeps imagePaths and the strip's children in the same order. On commit, the
 * village id, house id, coordinates and photo paths are sent, and success calls
 * EventPublisher.postReadyFlag(true) and closes the screen.
 */
package com.calnovia.manage.inspect.activity;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseLocationActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.listener.OnSingleClickListener;
import com.calnovia.manage._comm.callback.http.HttpCallback.ResultCallback;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.ClickGuard;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.bumptech.glide.Glide;
import com.nnccom.manage.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 添加巡查记录
 */
public class AddInspectRecordActivity extends BaseLocationActivity {

    @Bind(R.id.tv_village)
    TextView tvVillage;
    @Bind(R.id.tv_house_name)
    TextView tv_house_name;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.layout_id_img)
    LinearLayout layoutIdImg;
    @Bind(R.id.hsv_image)
    HorizontalScrollView hsv_image;

    private ImageView addButton;
    private int addButtonSize;//添加按钮的大小
    private int imageSize;//图片大小

    private String vacantId;
    private String vacantAddr;
    private String addAgain;
    /**
     * Local paths of the chosen photos, in the same order as the photo views ahead of the add
     * button in layoutIdImg. Its size is both the insertion index for the next photo and the count
     * checked against the limit of nine.
     */
    private List<String> imagePaths = new ArrayList<>();

    /**
     * Inserts a thumbnail for path just before the add button and records the path. position is
     * read before the path is added, so with 2 photos shown the new view goes to child index 2,
     * where the add button sat, and pushes the button right. addButton must already exist from
     * initProvider.
     */
    private void addImage(String path) {
        final int position = imagePaths.size();
        final View itemView = getLayoutInflater().inflate(R.layout.item_new_img, null);
        itemView.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));
        ImageView imageView = itemView.findViewById(R.id.iv_new_image);
        ImageView deleteView = itemView.findViewById(R.id.iv_del);

        // The path rides on the delete icon so the handler can remove the matching entry.
        // List.remove(Object) drops the first equal string, so a path picked twice still leaves
        // one entry per remaining view.
        deleteView.setTag(path);
        imagePaths.add(path);

        Glide.with(this).load(new File(path)).error(R.drawable.icon_error_150).into(imageView);
        layoutIdImg.addView(itemView, position);

        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tag = (String) v.getTag();
                layoutIdImg.removeView(itemView);
                imagePaths.remove(tag);
                // Deleting one photo when nine are shown brings the count to 8 and shows the add
                // button again.
                addButton.setVisibility(imagePaths.size() < 9 ? View.VISIBLE : View.GONE);
            }
        });

        //最多9张，满了隐藏添加按钮
        addButton.setVisibility(imagePaths.size() < 9 ? View.VISIBLE : View.GONE);

        // Brings the newly inserted photo and the add button into view.
        scrollToEnd();
    }

    /**
     * Runs once from onCreate and again on each tap of the address row. The same listener instance
     * is reused across calls.
     */
    private void refreshAddress() {
        // BaseLocationActivity needs the listener set before startLocation.
        if (locationListener == null) {
            locationListener = new InspectLocationListener();
        }
        startLocation();
    }

    /**
     * Takes the first fix: its longitude and latitude are sent with the record (in inspectContent
     * and inspectNote), and the address row shows them with the place name when the geocoder has
     * one.
     */
    private class InspectLocationListener implements LocationListener {

        @Override
        public void onLocationChanged(Location location) {
            // Longitude goes into inspectContent and latitude into inspectNote, and these are what
            // the commit request sends. A fix at latitude 22.5 and longitude 113.9 gives the row
            // text "113.9,22.5", plus the address line when there is one.
            inspectContent = String.valueOf(location.getLongitude());
            inspectNote = String.valueOf(location.getLatitude());
            String name = "";
            // If reverse geocoding throws IOException, name stays empty and only the coordinates
            // are shown.
            try {
                List<Address> list = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (list != null && list.size() > 0 && list.get(0).getAddressLine(0) != null) {
                    name = "\n" + list.get(0).getAddressLine(0);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            tvAddress.setText(inspectContent + "," + inspectNote + name);
            // Stopping after the first fix keeps the coordinates unchanged until the address row
            // is tapped, which starts location again.
            stopLocation();
        }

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

    /**
     * Posts the scroll 100 ms later rather than scrolling at once, giving the scroll view a chance
     * to lay out the child just inserted.
     */
    private void scrollToEnd() {
        hsv_image.postDelayed(new Runnable() {
            @Override
            public void run() {
                hsv_image.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        }, 100);
    }

    /**
     * Starts the base class's photo-and-crop flow and hands the resulting file path to addImage.
     */
    private void pickImage() {
        takePhotoForCrop(new BaseActivity.PathCallback() {
            @Override
            public void onPathReady(String path) {

                addImage(path);
            }
        }, 75);
    }

    /**
     * Must run after ButterKnife.bind and after vacantAddr is read from the intent, because it
     * writes into bound views and shows that address. The add button becomes the first child of
     * layoutIdImg, and since each photo is inserted at index imagePaths.size(), the button stays
     * last.
     */
    protected void initProvider() {
        setupToolBarObjects(Integer.valueOf(R.drawable.icon_return), "", "");

        tvVillage.setText("当前小区：" + AppPreferences.getVillageName());//获取当前的小区名称
        tv_house_name.setText(vacantAddr);

        imageSize = getResources().getDimensionPixelOffset(R.dimen.comm_space_80);
        addButtonSize = getResources().getDimensionPixelOffset(R.dimen.comm_space_80);

        //添加按钮
        addButton = new ImageView(this);
        addButton.setScaleType(ImageView.ScaleType.FIT_XY);
        addButton.setImageResource(R.drawable.hw_add_image);
        addButton.setLayoutParams(new LinearLayout.LayoutParams(addButtonSize, addButtonSize));
        layoutIdImg.addView(addButton);
        // The add button is built in code, so it needs its own listener; @OnClick covers only the
        // three layout ids.
        addButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                pickImage();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_inspect);
        ButterKnife.bind(this);

        vacantId = getIntent().getStringExtra("vacantId");
        vacantAddr = getIntent().getStringExtra("vacantAddr");
        addAgain = getIntent().getStringExtra("addAgain");

        initProvider();

        refreshAddress();
    }

    /**
     * Handles the three ids wired by the view binder. It returns early when ClickGuard reports a
     * rapid click, on top of the binder's debouncing.
     */
    @OnClick({R.id.iv_scan_code, R.id.layout_address, R.id.btn_commit})
    public void onViewClicked(View view) {
        if (ClickGuard.isRapidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_scan_code:
                break;
            case R.id.layout_address:
                refreshAddress();
                break;
            case R.id.btn_commit:
                // At least one photo is required. With an empty list a toast is shown and nothing
                // is sent.
                if(imagePaths.size()<1){
                    ToastUtils.showErrorToast("请选择门照片");
                    return;
                }
                showWaitDialog();

                // inspectContent and inspectNote hold whatever the last location fix set, and
                // imagePaths is sent in the order the photos appear.
                ManageHttpApi.addVacantInspectRecord(AppPreferences.getVillageId(), vacantId, inspectContent, inspectNote, imagePaths, new ResultCallback<CommResult>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(BaseResponse<CommResult> response) {
                        dismissDialogs();
                        EventPublisher.postReadyFlag(true);

                        // The detail screen opens this one with addAgain "1", so a save started
                        // from there just finishes back to it. With "0", the detail screen for
                        // this house is opened before finishing.
                        if("0".equals(addAgain)){
                            Intent intent = new Intent(context,InspectRecordDetailActivity.class);
                            intent.putExtra("vacantId",vacantId);
                            intent.putExtra("vacantAddr",vacantAddr);
                            startActivity(intent);
                        }

                        finish();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void onError(Throwable ex, String errorMsg) {
                        // ManageHttpApi has already shown the error.
                        dismissDialogs();
                    }
                });

                break;

        }
    }

    /**
     * Both are set in onLocationChanged: inspectNote holds the latitude and inspectContent the
     * longitude, each as a decimal string.
     */
    private String inspectNote;//巡查备注
    private String inspectContent;//巡查内容

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

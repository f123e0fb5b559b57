/*
 * Shows one camera record fetched by the id from the launching Intent: manufacturer, direction,
 * bound doors, coordinates, two reference images, up to four snapshots with their times, and who
 * added it and when. onCreate binds the views, captures the time labels' layout gravity, registers
 * on EventBus and calls loadDetail. loadDetail's success callback replaces detailResult, bolt,
 * imgList and imageItems, then calls showDetail to fill the views. A SavedEvent reporting a save
 * triggers the same reload. Clicks open the edit screen with the loaded result, confirm and send a
 * delete, or open ImagePreviewActivity; the snapshot slots depend on imageItems keeping imgList's
 * order.
 */
package com.calnovia.manage.construct.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.activity.ImagePreviewActivity;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.listener.ItemClickListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.entity.ImageItemBean;
import com.calnovia.manage._comm.entity.bean.BoltBean;
import com.calnovia.manage._comm.entity.result.BoltDetailResult;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.b.SavedEvent;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.utils.ClickGuard;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.widget.CommWarmInfoDialog;
import com.bumptech.glide.Glide;
import com.nnccom.manage.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * detailResult and bolt stay null until the first successful load, so the click handlers that read
 * them check for null first; the snapshot clicks read imageItems instead.
 */
public class BoltDetailActivity extends BaseActivity {

    @Bind(R.id.tv_bolt_name)
    TextView tvBoltName;
    @Bind(R.id.tv_bolt_code)
    TextView tvBoltCode;
    @Bind(R.id.tv_bolt_manufacture)
    TextView tvBoltManufacture;
    @Bind(R.id.tv_direction)
    TextView tvDirection;
    @Bind(R.id.tv_bind_door)
    TextView tvBindDoor;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.iv_bolt_panorama)
    ImageView ivBoltPanorama;
    @Bind(R.id.iv_bolt_detail)
    ImageView ivBoltDetail;
    @Bind(R.id.snap_image_one)
    ImageView snapImageOne;
    @Bind(R.id.tv_time_one)
    TextView tvTimeOne;
    @Bind(R.id.snap_image_two)
    ImageView snapImageTwo;
    @Bind(R.id.tv_time_two)
    TextView tvTimeTwo;
    @Bind(R.id.snap_image_three)
    ImageView snapImageThree;
    @Bind(R.id.tv_time_three)
    TextView tvTimeThree;
    @Bind(R.id.snap_image_four)
    ImageView snapImageFour;
    @Bind(R.id.tv_time_four)
    TextView tvTimeFour;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_time)
    TextView tvTime;
    /**
     * Whole response body of the last successful load, handed unchanged to the edit screen.
     */
    private BoltDetailResult detailResult;
    /**
     * Detail part of that response; showDetail and the delete and preview handlers read it.
     */
    private BoltBean bolt;
    /**
     * Snapshots of the last load, cleared and refilled on every success; showDetail shows at most
     * the first four.
     */
    private List<BoltDetailResult.ImgListBean> imgList = new ArrayList<>();
    /**
     * Preview entries built from imgList by showDetail, one per snapshot in the same order; it
     * stays empty when there are no snapshots.
     */
    private List<ImageItemBean> imageItems = new ArrayList<>();
    /**
     * Read once in onCreate from the extra named id. getStringExtra gives null when the extra is
     * absent, and that value is passed to the request as is.
     */
    private String boltId;
    /**
     * Layout gravity of the four time labels, so real snap times can be restored after a
     * placeholder.
     */
    private int[] timeGravity;

    /**
     * Requires bolt to be loaded and timeGravity captured. Because it runs again after every
     * reload, it first re-enables all slots and restores label gravity, then applies the case for
     * the current snapshot count.
     */
    private void showDetail() {
        tvBoltName.setText(bolt.getAddress());
        tvBoltCode.setText(bolt.getCode());
        // getType and getDirection must be non-null, as a switch on a null String throws
        // NullPointerException. A code not listed leaves the label with whatever text it already
        // held.
        switch (bolt.getType()) {
            case "7":        // 海康
                tvBoltManufacture.setText("海康");
                // vehicle cameras get their own title
                setupToolBarObjects(Integer.valueOf(R.drawable.icon_return),"车辆枪机详情","");
                break;
            case "4":        // 大华
                tvBoltManufacture.setText("大华");
                break;
            case "5":
                tvBoltManufacture.setText("海康");
                break;
            case "6":        // 华为
                tvBoltManufacture.setText("华为");
                break;
            case "2":        // 瑞为
                tvBoltManufacture.setText("瑞为");
                break;
            case "8":        // 其他
                tvBoltManufacture.setText("其他");
                break;
        }
        // Only "0" and "1" are mapped; any other value leaves the direction label unchanged.
        switch (bolt.getDirection()) {
            case "0":        // 进
                tvDirection.setText("进");
                break;
            case "1":        // 出
                tvDirection.setText("出");
                break;
        }
        tvBindDoor.setText(bolt.getDoorNames());

        // An empty URL shows the no-image drawable straight away; a URL that fails to load shows
        // the error drawable instead.
        if (!StringUtils.isEmpty(bolt.getBgImage())){
            Glide.with(BoltDetailActivity.this)
                    .load(bolt.getBgImage())
                    .error(R.drawable.icon_error_150)
                    .into(ivBoltPanorama);
        } else {
            ivBoltPanorama.setImageResource(R.drawable.icon_no_image);
        }
        if (!StringUtils.isEmpty(bolt.getImage())){
            Glide.with(BoltDetailActivity.this)
                    .load(bolt.getImage())
                    .error(R.drawable.icon_error_150)
                    .into(ivBoltDetail);
        } else {
            ivBoltDetail.setImageResource(R.drawable.icon_no_image);
        }
        // Both coordinates are needed. Longitude "120.1" and latitude "30.2" give "120.1,30.2",
        // while either one empty blanks the label.
        if (StringUtils.isEmpty(bolt.getLongitude()) || StringUtils.isEmpty(bolt.getLatitude())){
            tvAddress.setText("");
        } else {
            tvAddress.setText(bolt.getLongitude() + "," + bolt.getLatitude());
        }

        // Reset before the count switch. An earlier load with fewer snapshots may have disabled
        // slots and centered their labels, and the cases below only change the slots they leave
        // empty.
        snapImageOne.setEnabled(true);
        snapImageTwo.setEnabled(true);
        snapImageThree.setEnabled(true);
        snapImageFour.setEnabled(true);
        tvTimeOne.setGravity(timeGravity[0]);
        tvTimeTwo.setGravity(timeGravity[1]);
        tvTimeThree.setGravity(timeGravity[2]);
        tvTimeFour.setGravity(timeGravity[3]);
        // The size picks how many slots get images. With two snapshots, slots one and two load
        // each entry's bgImage and show its addTime. Slots three and four get the no-image
        // drawable, are disabled and show centered placeholder text.
        if (imgList.size() > 0){
            switch (imgList.size()){
                case 1:
                    Glide.with(BoltDetailActivity.this)
                            .load(imgList.get(0).getBgImage())
                            .error(R.drawable.icon_error_150)
                            .into(snapImageOne);
                    snapImageTwo.setImageResource(R.drawable.icon_no_image);
                    // A disabled slot no longer fires its click, so it cannot open the previewer
                    // at an Index past the end of imageItems, which holds one entry per snapshot.
                    snapImageTwo.setEnabled(false);
                    snapImageThree.setImageResource(R.drawable.icon_no_image);
                    snapImageThree.setEnabled(false);
                    snapImageFour.setImageResource(R.drawable.icon_no_image);
                    snapImageFour.setEnabled(false);
                    tvTimeOne.setText(imgList.get(0).getAddTime());
                    // The label is centered only while it shows the placeholder; the next
                    // showDetail restores the captured gravity before the counts are applied
                    // again.
                    tvTimeTwo.setGravity(Gravity.CENTER);
                    tvTimeTwo.setText("暂无图片");
                    tvTimeThree.setGravity(Gravity.CENTER);
                    tvTimeThree.setText("暂无图片");
                    tvTimeFour.setGravity(Gravity.CENTER);
                    tvTimeFour.setText("暂无图片");
                    break;
                case 2:
                    Glide.with(BoltDetailActivity.this)
                            .load(imgList.get(0).getBgImage())
                            .error(R.drawable.icon_error_150)
                            .into(snapImageOne);
                    Glide.with(BoltDetailActivity.this)
                            .load(imgList.get(1).getBgImage())
                            .error(R.drawable.icon_error_150)
                            .into(snapImageTwo);
                    snapImageThree.setImageResource(R.drawable.icon_no_image);
                    snapImageThree.setEnabled(false);
                    snapImageFour.setImageResource(R.drawable.icon_no_image);
                    snapImageFour.setEnabled(false);
                    tvTimeOne.setText(imgList.get(0).getAddTime());
                    tvTimeTwo.setText(imgList.get(1).getAddTime());
                    tvTimeThree.setGravity(Gravity.CENTER);
                    tvTimeThree.setText("暂无图片");
                    tvTimeFour.setGravity(Gravity.CENTER);
                    tvTimeFour.setText("暂无图片");
                    break;
                case 3:
                    Glide.with(BoltDetailActivity.this)
                            .load(imgList.get(0).getBgImage())
                            .error(R.drawable.icon_error_150)
                            .into(snapImageOne);
                    Glide.with(BoltDetailActivity.this)
                            .load(imgList.get(1).getBgImage())
                            .error(R.drawable.icon_error_150)
                            .into(snapImageTwo);
                    Glide.with(BoltDetailActivity.this)
                            .load(imgList.get(2).getBgImage())
                            .error(R.drawable.icon_error_150)
                            .into(snapImageThree);
                    snapImageFour.setImageResource(R.drawable.icon_no_image);
                    snapImageFour.setEnabled(false);
                    tvTimeOne.setText(imgList.get(0).getAddTime());
                    tvTimeTwo.setText(imgList.get(1).getAddTime());
                    tvTimeThree.setText(imgList.get(2).getAddTime());
                    tvTimeFour.setText("暂无图片");
                    tvTimeFour.setGravity(Gravity.CENTER);
                    break;
                case 4:
                    Glide.with(BoltDetailActivity.this)
                            .load(imgList.get(0).getBgImage())
                            .error(R.drawable.icon_error_150)
                            .into(snapImageOne);
                    Glide.with(BoltDetailActivity.this)
                            .load(imgList.get(1).getBgImage())
                            .error(R.drawable.icon_error_150)
                            .into(snapImageTwo);
                    Glide.with(BoltDetailActivity.this)
                            .load(imgList.get(2).getBgImage())
                            .error(R.drawable.icon_error_150)
                            .into(snapImageThree);
                    Glide.with(BoltDetailActivity.this)
                            .load(imgList.get(3).getBgImage())
                            .error(R.drawable.icon_error_150)
                            .into(snapImageFour);
                    tvTimeOne.setText(imgList.get(0).getAddTime());
                    tvTimeTwo.setText(imgList.get(1).getAddTime());
                    tvTimeThree.setText(imgList.get(2).getAddTime());
                    tvTimeFour.setText(imgList.get(3).getAddTime());
                    break;
            }
            // Slots show bgImage, but the previewer gets imageUrl. Order is
            // preserved so the Index sent for slot n lands on the same snapshot.
            for (BoltDetailResult.ImgListBean bean : imgList) {
                // This loop appends, so imageItems must be cleared before showDetail runs, as
                // onSuccess does; otherwise each reload would add another copy of every snapshot.
                ImageItemBean item = new ImageItemBean("", bean.getImageUrl());
                imageItems.add(item);
            }
        } else {
            // With no snapshots all four slots are disabled and imageItems stays empty, so no
            // snapshot click can reach the previewer.
            snapImageOne.setImageResource(R.drawable.icon_no_image);
            snapImageOne.setEnabled(false);
            snapImageTwo.setImageResource(R.drawable.icon_no_image);
            snapImageTwo.setEnabled(false);
            snapImageThree.setImageResource(R.drawable.icon_no_image);
            snapImageThree.setEnabled(false);
            snapImageFour.setImageResource(R.drawable.icon_no_image);
            snapImageFour.setEnabled(false);
            tvTimeOne.setGravity(Gravity.CENTER);
            tvTimeOne.setText("暂无图片");
            tvTimeTwo.setGravity(Gravity.CENTER);
            tvTimeTwo.setText("暂无图片");
            tvTimeThree.setGravity(Gravity.CENTER);
            tvTimeThree.setText("暂无图片");
            tvTimeFour.setGravity(Gravity.CENTER);
            tvTimeFour.setText("暂无图片");
        }
        // These two labels come from the record itself, not from its snapshots.
        tvName.setText(bolt.getSysUserName());
        tvTime.setText(bolt.getAddTime());
    }

    /**
     * Shows the wait dialog, requests the record for boltId and dismisses the dialog in onFinish.
     * Of the overrides here, only onSuccess changes the fields or views.
     */
    protected void loadDetail() {
        showWaitDialog();
        ManageHttpApi.fetchDoorFaceDetail(boltId, new HttpCallback.ResultCallback<BoltDetailResult>(){

            @Override
            public void onFinish() {
                super.onFinish();
                dismissDialogs();
            }

            @Override
            public void onSuccess(BaseResponse<BoltDetailResult> response) {
                // getResult must be non-null and carry a detail, because showDetail reads bolt
                // without a null check.
                detailResult = response.getResult();
                bolt = response.getResult().getDetail();
                // a reload replaces the snapshots of the previous load
                imgList.clear();
                imageItems.clear();
                // getImgList must be non-null, since ArrayList.addAll throws NullPointerException
                // on a null collection.
                imgList.addAll(response.getResult().getImgList());

                // Runs only after all four fields have been replaced, so showDetail never mixes
                // data from two loads.
                showDetail();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bolt_detail);

        // setContentView has to come before binding, and binding has to come before reading the
        // labels' gravity below.
        ButterKnife.bind(this);
        // Captured once, from the layout before any placeholder has centered a label. Indexes 0 to
        // 3 match labels one to four, and showDetail restores from this array on every call.
        timeGravity = new int[]{tvTimeOne.getGravity(), tvTimeTwo.getGravity(), tvTimeThree.getGravity(), tvTimeFour.getGravity()};
        // Registration is paired with the unregister in onDestroy, so a SavedEvent can trigger a
        // reload while the screen exists.
        EventBus.getDefault().register(this);
        boltId = getIntent().getStringExtra("id");
        // Default title; showDetail replaces it for type "7" because it runs later, after the load
        // returns.
        setupToolBarObjects(Integer.valueOf(R.drawable.icon_return),"人脸枪机详情","");
        loadDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(SavedEvent event) {
        // Only an event that reports a save reloads, and the reload replaces all loaded state.
        if (event.getSaved()){
            loadDetail();
        }
    }

    /**
     * One handler serves all eight clickable ids and dispatches on the clicked view's id.
     */
    @OnClick({R.id.iv_edit, R.id.btn_delete, R.id.iv_bolt_panorama, R.id.iv_bolt_detail, R.id.snap_image_one, R.id.snap_image_two, R.id.snap_image_three, R.id.snap_image_four})
    public void onViewClicked(View view) {
        // ClickGuard decides whether this click came too soon after a previous one; if so, the
        // click is ignored entirely.
        if (ClickGuard.isRapidClick()){
            return;
        }
        Intent intent;
        ArrayList<ImageItemBean> items;
        switch (view.getId()) {
            case R.id.iv_edit:
                // A detail that never loaded has nothing to edit.
                if (detailResult == null) break;
                intent = new Intent(BoltDetailActivity.this, BoltEditActivity.class);
                // The whole loaded result goes to the edit screen under the key commBean.
                intent.putExtra("commBean", detailResult);
                startActivity(intent);
                break;
            case R.id.btn_delete:
                // The dialog is final so the listener below can dismiss this same dialog.
                final CommWarmInfoDialog dialog = new CommWarmInfoDialog(BoltDetailActivity.this);
                dialog.showMessage("确认删除该枪机吗？");
                dialog.setListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, List list, int position) {
                        // Position 0, or a bolt that never loaded, only closes the dialog. Any
                        // other position confirms the delete.
                        if (position == 0 || bolt == null){
                            dialog.dismiss();
                        } else {
                            // The delete uses the loaded record's id. On success this screen
                            // finishes, a toast is shown and EventPublisher posts a submitted flag
                            // of true.
                            ManageHttpApi.deleteDoorFace(bolt.getId(), new HttpCallback.ResultCallback<CommResult>(){
                                @Override
                                public void onSuccess(BaseResponse<CommResult> response) {
                                   finish();
                                   ToastUtils.showErrorToast("删除成功");
                                   EventPublisher.postSubmitted(true);
                                }
                            });
                        }
                    }
                });
                dialog.show();
                break;
            case R.id.iv_bolt_panorama:
                // Nothing happens until the record is loaded and has this image; the previewer
                // then gets a one-item list and no Index extra.
                if (bolt != null && !StringUtils.isEmpty(bolt.getBgImage())){
                    items = new ArrayList<>();
                    ImageItemBean item = new ImageItemBean("", bolt.getBgImage());
                    items.add(item);
                    intent = new Intent(BoltDetailActivity.this, ImagePreviewActivity.class);
                    intent.putExtra("ImageList", items);
                    startActivity(intent);
                }
                break;
            case R.id.iv_bolt_detail:
                // Handled the same way as the panorama, for the record's other image.
                if (bolt != null && !StringUtils.isEmpty(bolt.getImage())){
                    items = new ArrayList<>();
                    ImageItemBean item = new ImageItemBean("", bolt.getImage());
                    items.add(item);
                    intent = new Intent(BoltDetailActivity.this, ImagePreviewActivity.class);
                    intent.putExtra("ImageList", items);
                    startActivity(intent);
                }
                break;
            case R.id.snap_image_one:
                intent = new Intent(BoltDetailActivity.this, ImagePreviewActivity.class);
                // Index 0 to 3 matches the slot, and because imageItems keeps imgList's order, it
                // lands on the snapshot shown here.
                intent.putExtra("Index", 0);
                // The cast selects the Serializable overload of putExtra, since imageItems is
                // declared as List; the ArrayList it holds satisfies it.
                intent.putExtra("ImageList", (Serializable) imageItems);
                startActivity(intent);
                break;
            case R.id.snap_image_two:
                intent = new Intent(BoltDetailActivity.this, ImagePreviewActivity.class);
                // After a load, this slot stays enabled only with at least two snapshots.
                intent.putExtra("Index", 1);
                intent.putExtra("ImageList", (Serializable) imageItems);
                startActivity(intent);
                break;
            case R.id.snap_image_three:
                intent = new Intent(BoltDetailActivity.this, ImagePreviewActivity.class);
                // After a load, this slot stays enabled only with three or more snapshots.
                intent.putExtra("Index", 2);
                intent.putExtra("ImageList", (Serializable) imageItems);
                startActivity(intent);
                break;
            case R.id.snap_image_four:
                intent = new Intent(BoltDetailActivity.this, ImagePreviewActivity.class);
                // After a load, this slot stays enabled only when four or more snapshots came
                // back.
                intent.putExtra("Index", 3);
                intent.putExtra("ImageList", (Serializable) imageItems);
                startActivity(intent);
                break;
        }
    }
}

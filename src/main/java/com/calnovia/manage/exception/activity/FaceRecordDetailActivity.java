/*
 * Shows the detail of one face-capture door record. onCreate inflates and binds the views, reads
 * the record id from the launching intent and calls loadDetail, which fetches the record over HTTP
 * behind a loading dialog. On success the response is kept in detail, the text fields are filled
 * and the record's face image is shown in a grid. The click handler and finish both depend on
 * detail, so before the response arrives taps do nothing and closing the screen opens no home
 * activity.
 */
package com.calnovia.manage.exception.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.activity.MainHomeActivity;
import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.ActivityStack;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.ImageUtils;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.entity.ImageItemBean;
import com.calnovia.manage._comm.entity.result.OpenDoorDetailResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.widget.MyTextView;
import com.calnovia.manage.housewarning.activity.PoliceHomeActivity;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

public class FaceRecordDetailActivity extends BaseActivity {

    @Bind(R.id.tv_name)
    MyTextView tvName;
    @Bind(R.id.tv_contact)
    MyTextView tvContact;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.tv_time_open)
    TextView tvTimeOpen;
    @Bind(R.id.tv_card_id)
    TextView tvCardId;
    @Bind(R.id.layout_card_id)
    LinearLayout layoutCardId;
    @Bind(R.id.tv_id)
    TextView tvId;
    @Bind(R.id.layout_id_img)
    LinearLayout layoutIdImg;
    @Bind(R.id.layout_face_layout)
    LinearLayout layoutFaceLayout;
    @Bind(R.id.layout_face_img)
    LinearLayout layoutFaceImg;
    @Bind(R.id.tv_face_count)
    TextView tvFaceCount;
    @Bind(R.id.tv_img_count)
    TextView tvImgCount;
    @Bind(R.id.tv_video_count)
    TextView tvVideoCount;
    @Bind(R.id.tv_open_type)
    TextView tvOpenType;
    @Bind(R.id.layout_door_name)
    LinearLayout layoutDoorName;
    @Bind(R.id.tv_village_name)
    TextView tvVillageName;
    @Bind(R.id.tv_door_name)
    TextView tvDoorName;
    @Bind(R.id.tv_loading_video)
    TextView tvLoadingVideo;
    @Bind(R.id.layout_videos_preview)
    LinearLayout layoutVideosPreview;
    @Bind(R.id.layout_follow_type)
    LinearLayout layoutFollowType;
    @Bind(R.id.tv_follow_type)
    TextView tvFollowType;

    /**
     * Set once in onCreate from the "id" intent extra and passed unchanged to the request; it
     * stays null if the extra is absent.
     */
    private String recordId;
    /**
     * Stays null until a request succeeds; onViewClicked and finish treat null as "not loaded
     * yet".
     */
    private OpenDoorDetailResult detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_face_record_detail);
        // Binding must follow setContentView, because the generated binder looks up every id in
        // the now-inflated layout and fails if any is missing.
        ButterKnife.bind(FaceRecordDetailActivity.this);
        setupToolBarObjects(R.drawable.btn_back, getString(R.string.title_detail), null);

        recordId = getIntent().getStringExtra("id");
        loadDetail();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }


    /**
     * Copies the record's text fields into the views; the follow-type row is the only one whose
     * visibility depends on the data.
     */
    private void fillDetail(OpenDoorDetailResult.RecordDetailBean detailBean) {
        tvName.setText(detailBean.getName());
        tvContact.setText(detailBean.getMobile());
        tvTimeOpen.setText(detailBean.getAddTime());
        tvDoorName.setText(detailBean.getDoorName());
        tvVillageName.setText(detailBean.getVillageName());
        // An empty label hides the whole row with GONE, so it takes no space, instead of showing a
        // blank value.
        if (!StringUtils.isEmpty(detailBean.getFollowTypeLabel())) {
            layoutFollowType.setVisibility(View.VISIBLE);
            tvFollowType.setText(detailBean.getFollowTypeLabel());
        } else {
            layoutFollowType.setVisibility(View.GONE);
        }
    }

    /**
     * The header shows the list size in parentheses, so the single image built in loadDetail
     * yields a count of 1.
     */
    private void showFaceImages(List<ImageItemBean> faceImages) {
        tvFaceCount.setText("抓拍人脸图片（" + faceImages.size() + "）");
        // Each cell is a quarter of the screen width on both sides; with a 1080 px wide screen
        // that is 270 × 270, and the loading drawable fills each cell until its image arrives.
        ImageUtils.showImageGridWithPlaceholder(layoutFaceImg, faceImages, AppConfig.screenWidth / 4, AppConfig.screenWidth / 4, 6, R.drawable.icon_loading_150_666, null);
    }

    @Override
    public void finish() {
        // The user type chooses which home screen to return to: "h" or "g" go to
        // PoliceHomeActivity, and every other value goes to MainHomeActivity.
        if (AppPreferences.getUserType().equals("h") || AppPreferences.getUserType().equals("g")) {
            // A home screen is started only when the record loaded and that home is not already on
            // the activity stack, so closing never stacks a second copy of it.
            if (detail != null && !ActivityStack.getInstance().containsActivity(PoliceHomeActivity.class)) {
                Intent intent = new Intent(this, PoliceHomeActivity.class);
                startActivity(intent);
            }
        } else {
            if (detail != null && !ActivityStack.getInstance().containsActivity(MainHomeActivity.class)) {
                Intent intent = new Intent(this, MainHomeActivity.class);
                startActivity(intent);
            }
        }


        // super.finish runs after the optional startActivity, so leaving this screen lands on the
        // home screen instead of exiting the task.
        super.finish();
    }

    /**
     * The loading dialog shown here is closed in onFinish, which the callback runs as its
     * finishing step.
     */
    protected void loadDetail() {
        showLoading("正在请求人脸抓拍信息");
        ManageHttpApi.getFaceRecordInfo(recordId, new HttpCallback.ResultCallback<OpenDoorDetailResult>() {

            @Override
            public void onFinish() {
                // Dismissing in onFinish rather than in onSuccess keeps the dialog from staying up
                // when the request does not succeed.
                dismissDialogs();
            }

            @Override
            public void onSuccess(BaseResponse<OpenDoorDetailResult> result) {
                // Storing the result first also enables the masked-text taps and the home-screen
                // redirect in finish.
                detail = result.getResult();
                //开门记录信息
                fillDetail(detail.getRecord());

                //人脸图片
                List<ImageItemBean> faceImages = new ArrayList<>();
                // The same face path is passed as both arguments to ImageItemBean, so the list
                // always holds exactly one image for this record.
                faceImages.add(new ImageItemBean(detail.getRecord().getFacePath(), detail.getRecord().getFacePath()));

                showFaceImages(faceImages);
            }

        });


    }

    /**
     * Both ids route here; their listeners are attached by the generated binder, not by this
     * annotation at run time.
     */
    @OnClick({R.id.tv_name, R.id.tv_contact})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_name:
                // Returns early until the detail and its record exist, so taps made while the
                // request is still pending are ignored.
                if (detail == null || detail.getRecord() == null) return;
                // The arguments "1" for name and "2" for contact are the only difference from the
                // contact branch below; both pass the record's user id and user type along with
                // the raw value.
                tvName.showMaskedText(detail.getRecord().getName(), detail.getRecord().getUserId(), detail.getRecord().getUserType(), "1", false);
                break;
            case R.id.tv_contact:
                if (detail == null || detail.getRecord() == null) return;
                tvContact.showMaskedText(detail.getRecord().getMobile(), detail.getRecord().getUserId(), detail.getRecord().getUserType(), "2", false);
                break;
        }
    }
}

/*
 * Shows one door-opening record, loaded from the server in the stages held in loadStage. Stage 1
 * fills the text fields. Stage 2 fetches the image lists when the record flags that they were left
 * out, or again when an image with no URL is tapped. Stage 3 (video URLs) is requested silently
 * after each time the image grids are drawn. Later stages merge into the record held in
 * detailResult, so they rely on stage 1 having succeeded. On start the account may be switched to
 * the village named in the intent, and finish may open a home screen chosen by user type.
 */
package com.calnovia.manage.device.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.activity.MainHomeActivity;
import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.listener.ItemClickListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.ActivityStack;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.ImageUtils;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.utils.UserSession;
import com.calnovia.manage._comm.entity.ImageItemBean;
import com.calnovia.manage._comm.entity.bean.VillageListBean;
import com.calnovia.manage._comm.entity.request.FlagRequest;
import com.calnovia.manage._comm.entity.result.ManagerInfoResult;
import com.calnovia.manage._comm.entity.result.OpenDoorDetailResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.widget.MyTextView;
import com.calnovia.manage.housewarning.activity.PoliceHomeActivity;
import com.bumptech.glide.Glide;
import com.nnccom.manage.R;

import java.util.List;

/**
 * 开门记录详情
 */
public class OpenDoorRecordDetailActivity extends BaseActivity {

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
    @Bind(R.id.layout_house_name)
    LinearLayout layoutHouseName;
    @Bind(R.id.tv_house_name)
    TextView tvHouseName;

    /**
     * Read from the "id" extra and sent, together with type, with every detail request.
     */
    private String recordId;
    /**
     * 目标小区ID。若传入，自动切换账号到此小区
     */
    private String villageId;
    /**
     * 记录类型
     */
    private String type;


    /**
     * Set only by the stage-1 response, and later stages copy their lists into its record. finish
     * opens a home screen only when it is non-null.
     */
    private OpenDoorDetailResult detailResult; //详情数据

    /**
     * Changed only from "1" to "2", inside the stage-1 success handler. onRetry repeats whichever
     * stage is current, and syncVillageIfNeeded acts only while the value is still "1".
     */
    private String loadStage = "1"; //加载阶段，1：基本信息，2：图片信息，3：视频信息

    /**
     * Becomes true when a video request finishes, whether it succeeded or failed; until then taps
     * on images without a URL do nothing.
     */
    private boolean videoLoaded = false; //是否加载过视频

    /**
     * 重新加载视频任务
     */
    private Runnable reloadVideosTask;


    /**
     * 用户类型
     */
    private String userType;

    /**
     * The layout must be set and bound before any view field is read, and the extras must be read
     * before loadRecordDetail because the request sends recordId and type. syncVillageIfNeeded
     * runs after the stage-1 request is issued, so its stage check sees "1" unless that response
     * was already handled.
     */
    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.activity_device_opendoor_record_detail);
        ButterKnife.bind(this);
        setupToolBarObjects(R.drawable.btn_back, getString(R.string.title_detail), null);
        recordId = getIntent().getStringExtra("id");
        villageId = getIntent().getStringExtra("villageId");
        type = getIntent().getStringExtra("type");
        this.userType = getIntent().getStringExtra("userType");
        loadRecordDetail();
        syncVillageIfNeeded();
    }


    /**
     * A home screen is started only when the detail loaded and that screen is not already on the
     * activity stack. User types "h" and "g" go to the police home and every other type to the
     * main home. If stage 1 never succeeded, nothing is started.
     */
    @Override
    public void finish() {
        if (
                AppPreferences.getUserType().equals("h")
                        || AppPreferences.getUserType().equals("g")) {
            if (detailResult != null && !ActivityStack.getInstance().containsActivity(PoliceHomeActivity.class)) {
                startActivity(new Intent(this, PoliceHomeActivity.class));
            }
        } else {
            if (detailResult != null && !ActivityStack.getInstance().containsActivity(MainHomeActivity.class)) {
                startActivity(new Intent(this, MainHomeActivity.class));
            }
        }
        super.finish();
    }

    /**
     * Cancels a pending video retry so loadVideos is not run again for this destroyed activity,
     * then drops the runnable.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        tvLoadingVideo.removeCallbacks(reloadVideosTask);
        reloadVideosTask = null;
    }

    /**
     * 加载开门详情（分阶段：基本信息 -> 图片信息 -> 视频信息）
     */
    protected void loadRecordDetail() {
        // Stage 1 shows the blocking dialog. Later stages instead add a text line inside
        // layoutIdImg, so the basic fields already shown stay usable.
        if (loadStage.equals("1")) {
            showLoading("\u6b63\u5728\u8bf7\u6c42\u5f00\u95e8\u4fe1\u606f\u2026");
        } else {
            TextView tvLoadingImg = new TextView(this);
            tvLoadingImg.setText("\u6b63\u5728\u52a0\u8f7d\u56fe\u7247\u2026");
            tvLoadingImg.setTextColor(getResources().getColor(R.color.text_blue_light));
            layoutIdImg.addView(tvLoadingImg);
        }

        // loadStage is read when the request is built and again in onSuccess; onSuccess may change
        // it to "2" and recurse, so the order of those checks matters.
        ManageHttpApi.getOpenDoorDetail(recordId, type, loadStage, new HttpCallback<OpenDoorDetailResult>() {
            @Override
            public void onFinish() {
                // Every callback checks isDestroyed because the response can arrive after the
                // screen has closed; dismissDialogs closes the stage-1 dialog.
                if (isDestroyed) return;
                dismissDialogs();
            }

            @Override
            public void onSuccess(BaseResponse<OpenDoorDetailResult> result) {
                if (isDestroyed) return;

                if (loadStage.equals("1")) {
                    detailResult = result.getResult();
                    bindRecordFields(detailResult.getRecord());
                    // When isNotImage is true the stage-1 record carried no image lists. The text
                    // fields stay shown and stage 2 is requested, and returning at once keeps this
                    // response from being drawn as image detail.
                    if (!detailResult.getRecord().isNotImage()) {
                        showRecordDetail(detailResult.getRecord());
                    } else {
                        loadStage = "2";
                        loadRecordDetail();
                        return;
                    }
                } else if (loadStage.equals("2")) {
                    // Only the face and picture lists are taken from the stage-2 record; every
                    // other field stays as stage 1 set it.
                    detailResult.getRecord().setFacePicList(result.getResult().getRecord().getFacePicList());
                    detailResult.getRecord().setPicList(result.getResult().getRecord().getPicList());
                    showRecordDetail(detailResult.getRecord());
                } else {
                    return;
                }
            }

            @Override
            public void onError(Throwable ex, String errorCode) {
            }

            // A retry repeats the current stage, because loadStage keeps the last value set.
            @Override
            public void onRetry() {
                loadRecordDetail();
            }
        });
    }

    @OnClick({R.id.tv_contact, R.id.tv_name})
    public void onViewClicked(View view) {
        // Both cases do nothing until stage 1 has loaded. The user type passed to showMaskedText
        // is the intent's when given, otherwise the record's own; the fourth argument is "2" for
        // contact and "1" for name.
        switch (view.getId()) {
            case R.id.tv_contact:
                if (detailResult == null || detailResult.getRecord() == null) return;
                if (!StringUtils.isEmpty(userType)) {
                    tvContact.showMaskedText(detailResult.getRecord().getMobile(), detailResult.getRecord().getUserId(), userType, "2", false);
                } else {
                    tvContact.showMaskedText(detailResult.getRecord().getMobile(), detailResult.getRecord().getUserId(), detailResult.getRecord().getUserType(), "2", false);
                }
                break;
            case R.id.tv_name:
                if (detailResult == null || detailResult.getRecord() == null) return;
                if (!StringUtils.isEmpty(userType)) {
                    tvName.showMaskedText(detailResult.getRecord().getName(), detailResult.getRecord().getUserId(), userType, "1", false);
                } else {
                    tvName.showMaskedText(detailResult.getRecord().getName(), detailResult.getRecord().getUserId(), detailResult.getRecord().getUserType(), "1", false);
                }
                break;
        }
    }

    /**
     * 显示开门图片、人脸图片，并加载视频
     */
    private void showRecordDetail(OpenDoorDetailResult.RecordDetailBean record) {
        // The image-count label is only updated when there are images, so an empty list leaves its
        // previous text in place.
        if (record.getPicList() != null && record.getPicList().size() > 0) {
            tvImgCount.setText("\u5f00\u95e8\u56fe\u7247\uff08" + record.getPicList().size() + "\uff09");
        }
        // Grid cells are a quarter of the screen width, e.g. 270 px square on a 1080 px screen.
        // Tapping an image whose compressed URL is empty calls loadFaceImages, but only once the
        // video request has finished.
        ImageUtils.showImageGridWithPlaceholder(layoutIdImg, record.getPicList(), AppConfig.screenWidth / 4, AppConfig.screenWidth / 4, 6, R.drawable.icon_loading_150_666, new ItemClickListener<ImageItemBean>() {
            @Override
            public void onItemClick(View view, List<ImageItemBean> imgs, int pos) {
                if (pos < imgs.size() && StringUtils.isEmpty(imgs.get(pos).getCompressImage()) && videoLoaded) {
                    loadFaceImages();
                }
            }
        });

        // The whole face row is hidden when there are no face images, yet the grid call below
        // still runs with that null or empty list.
        if (record.getFacePicList() != null && record.getFacePicList().size() > 0) {
            layoutFaceLayout.setVisibility(View.VISIBLE);
            tvFaceCount.setText("\u5f00\u95e8\u4eba\u8138\u56fe\u7247\uff08" + record.getFacePicList().size() + "\uff09");
        } else {
            layoutFaceLayout.setVisibility(View.GONE);
        }
        ImageUtils.showImageGridWithPlaceholder(layoutFaceImg, record.getFacePicList(), AppConfig.screenWidth / 4, AppConfig.screenWidth / 4, 6, R.drawable.icon_loading_150_666, new ItemClickListener<ImageItemBean>() {
            @Override
            public void onItemClick(View view, List<ImageItemBean> imgs, int pos) {
                if (pos < imgs.size() && StringUtils.isEmpty(imgs.get(pos).getCompressImage()) && videoLoaded) {
                    loadFaceImages();
                }
            }
        });

        // Videos are requested every time the grids are drawn, including the redraw done by
        // loadFaceImages, so each redraw starts another video request.
        loadVideos();

    }

    /**
     * 绑定基本字段（姓名/手机/状态/时间等）
     */
    private void bindRecordFields(OpenDoorDetailResult.RecordDetailBean record) {
        // Filled from the stage-1 record before any image work, so the text shows while stage 2 is
        // still loading.
        tvName.setText(record.getName());
        tvContact.setText(record.getMobile());
        tvStatus.setText(record.getStatusText());
        tvTimeOpen.setText(record.getAddTime());
        tvId.setText(record.getCode());
        tvOpenType.setText(record.getSourceName(context));
        tvDoorName.setText(record.getDoorName());
        tvVillageName.setText(record.getVillageName());

        // The optional rows (house, card, follow type) appear only when their value is non-empty;
        // otherwise the label is hidden along with the value.
        if (!StringUtils.isEmpty(record.getHouseName())) {
            layoutHouseName.setVisibility(View.VISIBLE);
            tvHouseName.setText(record.getHouseName());
        } else {
            layoutHouseName.setVisibility(View.GONE);
        }

        //卡号
        if (!StringUtils.isEmpty(record.getCardId())) {
            layoutCardId.setVisibility(View.VISIBLE);
        } else {
            layoutCardId.setVisibility(View.GONE);
        }

        // The card text is set even when its row is hidden, so an empty value simply sits in a
        // gone view.
        tvCardId.setText(record.getCardId());


        if (!StringUtils.isEmpty(record.getFollowTypeLabel())) {
            layoutFollowType.setVisibility(View.VISIBLE);
            tvFollowType.setText(record.getFollowTypeLabel());
        } else {
            layoutFollowType.setVisibility(View.GONE);
        }


    }

    /**
     * 点击视频缩略图（暂无处理）
     *
     * @param videoUrl 视频地址
     */
    private void onVideoClick(String videoUrl) {
    }

    /**
     * 视频列表
     */
    private List<String> videoUrls;

    /**
     * 加载视频列表
     */
    private void loadVideos() {
        // Resets the colour that an earlier failed attempt may have changed; the label's text is
        // not reset here.
        tvLoadingVideo.setTextColor(getResources().getColor(R.color.text_blue_light));
        // Stage 3 uses the silent request, so no dialog appears, and it never changes loadStage.
        ManageHttpApi.getOpenDoorDetailSilently(recordId, type, "3", new HttpCallback.ResultCallback<OpenDoorDetailResult>() {

            @Override
            public void onFinish() {
                if (isDestroyed) return;
                // The loading label is swapped for the preview row only when URLs arrived.
                // videoLoaded is set in every case, which is what lets image taps trigger a
                // refetch.
                if (videoUrls != null && videoUrls.size() > 0) {
                    tvLoadingVideo.setVisibility(View.GONE);
                    layoutVideosPreview.setVisibility(View.VISIBLE);
                }
                videoLoaded = true;
            }

            @Override
            public void onSuccess(BaseResponse<OpenDoorDetailResult> result) {
                if (isDestroyed) return;
                // The list goes into videoUrls, which onFinish checks, and onto the shared record
                // before the previews are drawn.
                videoUrls = result.getResult().getRecord().getVideoUrlList();
                detailResult.getRecord().setVideoUrlList(videoUrls);
                showVideoPreviews(layoutVideosPreview, videoUrls);
            }

            @Override
            public void onError(Throwable ex, String errorCode) {
                if (isDestroyed) return;
                // Error code "454" schedules another loadVideos after 3000 ms, reusing one
                // runnable so onDestroy can cancel it. There is no attempt limit, so retries go on
                // while that code keeps coming back. Any other code shows the fixed text in the
                // muted colour.
                if (errorCode.equals("454")) {
                    if (reloadVideosTask == null)
                        reloadVideosTask = new Runnable() {
                            @Override
                            public void run() {
                                loadVideos();
                            }
                        };
                    tvLoadingVideo.postDelayed(reloadVideosTask, 3000);
                } else {
                    errorCode.equals("453");
                    tvLoadingVideo.setTextColor(getResources().getColor(R.color.text_black_light));
                    tvLoadingVideo.setText("\u65e0");
                }
            }
        });
    }

    /**
     * Refetches stage 2 but copies only the picture list into the record. It then redraws both
     * grids and, through showRecordDetail, requests the videos again.
     */
    private void loadFaceImages() {
        if (isDestroyed) return;
        ManageHttpApi.getOpenDoorDetail(recordId, type, "2", new HttpCallback.ResultCallback<OpenDoorDetailResult>() {

            @Override
            public void onSuccess(BaseResponse<OpenDoorDetailResult> result) {
                if (isDestroyed) return;
                detailResult.getRecord().setPicList(result.getResult().getRecord().getPicList());
                showRecordDetail(detailResult.getRecord());
            }
        });
    }

    /**
     * 获取图片 URL，下标越界时取第一张
     */
    private String getImageUrlAt(List<ImageItemBean> imgs, int index) {
        // Example: with images [a, b], index 1 gives b's compressed URL and index 3 falls back to
        // a's. A null or empty list gives "", which the caller treats as no image.
        String first = null;
        if (imgs != null && imgs.size() > 0) {
            first = imgs.get(0).getCompressImage();
            if (index < imgs.size()) {
                return imgs.get(index).getCompressImage();
            } else {
                return first;
            }
        } else {
            return "";
        }
    }

    /**
     * 在容器内显示视频缩略图网格（直接加载每个视频的缩略图）
     *
     * @param layout    父布局
     * @param videoUrls 视频 URL 列表
     */
    private void showVideoPreviews(LinearLayout layout, List<String> videoUrls) {
        // Clears earlier previews first, because this can run again after a retry or a redraw.
        layout.removeAllViews();
        if (videoUrls != null && videoUrls.size() > 0) {
            tvVideoCount.setText("\u5f00\u95e8\u89c6\u9891\uff08" + videoUrls.size() + "\uff09");
        } else {
            tvLoadingVideo.setTextColor(getResources().getColor(R.color.text_black_light));
            tvLoadingVideo.setText("\u65e0");
        }
        for (int i = 0; videoUrls != null && i < videoUrls.size(); i++) {
            final String url = videoUrls.get(i);

            // An empty URL ends the whole method with return, so no later entry in the list gets a
            // preview.
            if (StringUtils.isEmpty(url)) return;

            View view = getLayoutInflater().inflate(R.layout.view_video_preview, null);
            final ImageView preview = view.findViewById(R.id.iv_preview);

            // Each preview first shows the picture at the same index, or the first picture when
            // there are fewer pictures than videos.
            String imgUrl = getImageUrlAt(detailResult.getRecord().getPicList(), i);
            if (!StringUtils.isEmpty(imgUrl)) {
                Glide.with(OpenDoorRecordDetailActivity.this).load(imgUrl).dontAnimate().into(preview);
            }
            layout.addView(view);

            // 直接加载视频缩略图
            AppConfig.executor.execute(new Runnable() {
                @Override
                public void run() {
                    final Bitmap bitmap = ImageUtils.createVideoThumbnail(url,
                            (int) (AppConfig.screenWidth / 3.5), (int) (AppConfig.screenWidth / 3.5));
                    if (bitmap == null || bitmap.isRecycled()) return;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            preview.setImageBitmap(bitmap);
                        }
                    });
                }
            });

            // Each preview passes its own URL, captured as a final local, to onVideoClick.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onVideoClick(url);
                }
            });
        }
    }

    /**
     * 当前账号所属小区与传入的 villageId 不一致时，切换全局账号到目标小区。
     */
    private void syncVillageIfNeeded() {
        // Skips when no target village was passed, when stage 1 is already over, or when the
        // account is already on that village.
        if (StringUtils.isEmpty(villageId) || !loadStage.equals("1")) return;
        if (villageId.equals(AppPreferences.getVillageId())) return;

        // Asks the server to move the account to the target village. The local session is updated
        // only on success, using the app name when the server returns no village name.
        ManageHttpApi.updateUser(new FlagRequest(villageId), new HttpCallback.ResultCallback<ManagerInfoResult>() {
            @Override
            public void onSuccess(BaseResponse<ManagerInfoResult> result) {
                UserSession.getInstance().saveVillage(new VillageListBean(
                        villageId,
                        StringUtils.isEmpty(result.getResult().getVillageName()) ? getString(R.string.app_name) : result.getResult().getVillageName(),
                        String.valueOf(result.getResult().getVillageType())));
                // The toast text is chosen by whether the returned village type equals "3".
                ToastUtils.showErrorToast(result.getResult().getVillageType().equals("3") ? "\u5df2\u81ea\u52a8\u5207\u6362\u4e3a\u5f53\u524d\u7528\u6237\u516c\u53f8" : "\u5df2\u81ea\u52a8\u5207\u6362\u4e3a\u5f53\u524d\u7528\u6237\u5c0f\u533a");
            }
        });
    }
}

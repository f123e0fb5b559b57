/*
 * Shows one door-opening record in steps, each keyed by the record id and type taken from the
 * launching intent. initTitleBar fetches the basic record with step "1" and binds it with
 * bindDetail; when that record carries no images, it fetches again with step "2" for the picture
 * lists. bindImageSections then draws the picture and face grids and starts loadVideos, which
 * fetches the video URLs with step "3", retries on one error code, and fills the previews.
 * detailResult is the shared record that every step writes into, so the later steps only run after
 * the first one succeeds. Separately, the record's village may be switched into the user's
 * session, and finish opens a home screen when none is on the stack.
 */
package com.calnovia.manage.construct.activity;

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
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.listener.ItemClickListener;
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
import com.bumptech.glide.RequestBuilder;
import com.nnccom.manage.R;

import java.util.List;

public class OpenDoorRecordDetail extends BaseActivity {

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
     * Read from the intent in onCreate. recordId and requestType are passed unchanged into every
     * detail request this screen makes.
     */
    private String recordId;
    /**
     * Village the record belongs to. When it is set and differs from the stored village,
     * switchToCurrentVillage moves the session to it.
     */
    private String villageId;
    private String requestType;
    /**
     * Record from the first request. Later steps copy picture, face and video lists into it
     * instead of replacing it, and finish treats a non-null value as the sign that the detail
     * loaded.
     */
    private OpenDoorDetailResult detailResult;
    /**
     * Selects which part of the record the next initTitleBar request asks for: "1" for the basic
     * record, "2" for the picture lists. It only ever moves from "1" to "2".
     */
    private String loadStep = "1";
    private List<String> videoUrls;
    /**
     * Created on the first 454 error and reused for every later retry, so onDestroy has a single
     * pending post to remove.
     */
    private Runnable retryLoadTask;
    /**
     * Optional user type from the intent. When it is non-empty, onViewClicked uses it in place of
     * the record's own user type.
     */
    private String userType;
    /**
     * Set when the first video request finishes, whether or not it succeeded. Until then, taps on
     * empty image cells do not start a reload.
     */
    private boolean videosReady = false;

    /**
     * 获取图片URL，越界索引返回列表第一个元素的URL
     */
    private String getImageUrlAt(List<ImageItemBean> picList, int index) {
        // A null or empty list gives an empty string, which callers treat as no image.
        if (picList == null || picList.size() <= 0) return "";
        String fallback = picList.get(0).getCompressImage();
        // An index past the end falls back to the first entry: with 2 pictures, index 3 returns
        // picture 0's URL. The index must not be negative.
        return index < picList.size() ? picList.get(index).getCompressImage() : fallback;
    }

    /**
     * 显示视频预览，先用对应的开门图片占位，再加载视频缩略图
     */
    private void showVideoPreviews(LinearLayout layout, List<String> urls) {
        // Old previews are cleared first, because this runs again each time the videos are
        // reloaded.
        layout.removeAllViews();

        if (urls != null && urls.size() > 0) {
            tvVideoCount.setText("开门视频（" + urls.size() + "）");
        } else {
            // With no URLs, the loading label turns to a plain "无" and the loop below adds
            // nothing.
            tvLoadingVideo.setTextColor(getResources().getColor(R.color.text_black_light));
            tvLoadingVideo.setText("无");
        }

        // The null check sits in the loop condition, so a null list skips the loop instead of
        // throwing.
        for (int i = 0; urls != null && i < urls.size(); i++) {
            String videoUrl = urls.get(i);
            // An empty URL ends the whole method, so the entries after it get no preview even if
            // they are valid.
            if (StringUtils.isEmpty(videoUrl)) {
                return;
            }

            View itemView = getLayoutInflater().inflate(
                    R.layout.view_video_preview, null);
            final ImageView preview = itemView.findViewById(R.id.iv_preview);

            // The i-th opening picture fills the preview until the video thumbnail arrives.
            // detailResult must already hold the record; that holds because this only runs after
            // step one has bound it.
            String picUrl = getImageUrlAt(detailResult.getRecord().getPicList(), i);
            if (!StringUtils.isEmpty(picUrl)) {
                ((RequestBuilder) Glide.with(this)
                        .load(picUrl)
                        .dontAnimate())
                        .into(preview);
            }

            layout.addView(itemView);

            // Thumbnail extraction runs on the shared executor, off the UI thread. The size is
            // screenWidth / 3.5 truncated, so a 1080-pixel-wide screen gives 308 by 308.
            AppConfig.executor.execute(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = ImageUtils.createVideoThumbnail(videoUrl,
                            (int) (AppConfig.screenWidth / 3.5),
                            (int) (AppConfig.screenWidth / 3.5));
                    if (bitmap != null && !bitmap.isRecycled()) {
                        // The bitmap is handed back through runOnUiThread because only the UI
                        // thread may touch views. A null or recycled bitmap leaves the opening
                        // picture in place.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                preview.setImageBitmap(bitmap);
                            }
                        });
                    }
                }
            });

            // Each item's listener keeps the URL captured in its own iteration.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onVideoClick(videoUrl);
                }
            });
        }
    }

    /**
     * 渲染图片区域，有图片时显示图片，无图片时用占位图填充
     */
    private void bindImageSections(OpenDoorDetailResult.RecordDetailBean record) {
        // The count label only changes when pictures exist; otherwise it keeps whatever the layout
        // shows.
        if (record.getPicList() != null && record.getPicList().size() > 0) {
            tvImgCount.setText("开门图片（" + record.getPicList().size() + "）");
        }
        // Both grids use square cells a quarter of the screen wide, which is 270 pixels on a
        // 1080-pixel screen.
        ImageUtils.showImageGridWithPlaceholder(layoutIdImg, record.getPicList(),
                AppConfig.screenWidth / 4, AppConfig.screenWidth / 4, 6,
                R.drawable.icon_loading_150_666,
                new ItemClickListener<ImageItemBean>() {
                    @Override
                    public void onItemClick(View view, List<ImageItemBean> data, int position) {
                        // Tapping a cell whose picture URL is empty refetches the pictures, but
                        // only once the first video request has finished. The size check guards
                        // against a position past the list.
                        if (position < data.size() && StringUtils.isEmpty(data.get(position).getCompressImage())
                                && videosReady) {
                            loadFaceImages();
                        }
                    }
                });

        // The face section is hidden when the record has no face pictures. Its grid is still
        // filled below with the empty or null list.
        if (record.getFacePicList() != null && record.getFacePicList().size() > 0) {
            layoutFaceLayout.setVisibility(View.VISIBLE);
            tvFaceCount.setText("开门人脸图片（" + record.getFacePicList().size() + "）");
        } else {
            layoutFaceLayout.setVisibility(View.GONE);
        }
        ImageUtils.showImageGridWithPlaceholder(layoutFaceImg, record.getFacePicList(),
                AppConfig.screenWidth / 4, AppConfig.screenWidth / 4, 6,
                R.drawable.icon_loading_150_666,
                new ItemClickListener<ImageItemBean>() {
                    @Override
                    public void onItemClick(View view, List<ImageItemBean> data, int position) {
                        if (position < data.size() && StringUtils.isEmpty(data.get(position).getCompressImage())
                                && videosReady) {
                            loadFaceImages();
                        }
                    }
                });
        // Videos are fetched every time the images are bound, including after loadFaceImages
        // rebinds, so each picture reload also repeats the video request.
        loadVideos();
    }

    /**
     * 渲染基本信息区域
     */
    private void bindDetail(OpenDoorDetailResult.RecordDetailBean record) {
        // Values are set straight from the record, so empty values show as blank text.
        tvName.setText(record.getName());
        tvContact.setText(record.getMobile());
        tvStatus.setText(record.getStatusText());
        tvTimeOpen.setText(record.getAddTime());
        tvId.setText(record.getCode());
        tvOpenType.setText(record.getSourceName(context));
        tvDoorName.setText(record.getDoorName());
        tvVillageName.setText(record.getVillageName());

        if (!StringUtils.isEmpty(record.getHouseName())) {
            layoutHouseName.setVisibility(View.VISIBLE);
            tvHouseName.setText(record.getHouseName());
        } else {
            layoutHouseName.setVisibility(View.GONE);
        }

        // The card row is hidden when there is no card id, but its text is set either way.
        if (!StringUtils.isEmpty(record.getCardId())) {
            layoutCardId.setVisibility(View.VISIBLE);
        } else {
            layoutCardId.setVisibility(View.GONE);
        }
        tvCardId.setText(record.getCardId());

        if (!StringUtils.isEmpty(record.getFollowTypeLabel())) {
            layoutFollowType.setVisibility(View.VISIBLE);
            tvFollowType.setText(record.getFollowTypeLabel());
        } else {
            layoutFollowType.setVisibility(View.GONE);
        }
    }

    private void onVideoClick(String videoUrl) {
    }

    /**
     * 单独加载视频URL
     */
    private void loadVideos() {
        // Blue text marks the label as loading. This uses the silent variant of the detail call
        // with step "3", and only the video URL list is read from its result.
        tvLoadingVideo.setTextColor(getResources().getColor(R.color.text_blue_light));
        ManageHttpApi.getOpenDoorDetailSilently(recordId, requestType, "3", new HttpCallback.ResultCallback<OpenDoorDetailResult>() {
            @Override
            public void onSuccess(BaseResponse<OpenDoorDetailResult> response) {
                if (isDestroyed) return;
                // The list is kept in the field for onFinish and is also copied into the shared
                // record.
                videoUrls = response.getResult().getRecord().getVideoUrlList();
                detailResult.getRecord().setVideoUrlList(videoUrls);
                showVideoPreviews(layoutVideosPreview, videoUrls);
            }

            @Override
            public void onError(Throwable throwable, String errorCode) {
                if (isDestroyed) return;
                // On 454 the same Runnable is posted to the label after 3000 ms. The request
                // therefore repeats every 3 seconds until another result arrives or onDestroy
                // removes the pending post.
                if (errorCode.equals("454")) {
                    // 视频尚未就绪，稍后重试
                    if (retryLoadTask == null) {
                        retryLoadTask = new Runnable() {
                            @Override
                            public void run() {
                                loadVideos();
                            }
                        };
                    }
                    tvLoadingVideo.postDelayed(retryLoadTask, 3000);
                } else {
                    errorCode.equals("453");
                    // Any other error shows "无" in plain text.
                    tvLoadingVideo.setTextColor(getResources().getColor(R.color.text_black_light));
                    tvLoadingVideo.setText("无");
                }
            }

            @Override
            public void onFinish() {
                if (isDestroyed) return;
                // The previews replace the loading label only when at least one URL arrived.
                // videosReady is set regardless, including after a 454 error while a retry is
                // still pending.
                if (videoUrls != null && videoUrls.size() > 0) {
                    tvLoadingVideo.setVisibility(View.GONE);
                    layoutVideosPreview.setVisibility(View.VISIBLE);
                }
                videosReady = true;
            }
        });
    }

    /**
     * 重新加载开门图片URL
     */
    private void loadFaceImages() {
        // No request is made once the activity is destroyed. Only onSuccess is handled, so a
        // failed request changes nothing here.
        if (isDestroyed) return;
        ManageHttpApi.getOpenDoorDetail(recordId, requestType, "2", new HttpCallback.ResultCallback<OpenDoorDetailResult>() {
            @Override
            public void onSuccess(BaseResponse<OpenDoorDetailResult> response) {
                if (isDestroyed) return;
                // Only the picture list is replaced; the face list in the shared record stays as
                // it was. bindImageSections then redraws both grids from the merged record.
                detailResult.getRecord().setPicList(response.getResult().getRecord().getPicList());
                bindImageSections(detailResult.getRecord());
            }
        });
    }

    /**
     * 记录所属小区与当前小区不同时，自动切换到记录所属小区
     */
    private void switchToCurrentVillage() {
        // Acts only when the intent carried a village id and loadStep is still "1". Nothing
        // happens when the stored village already matches.
        if (!StringUtils.isEmpty(villageId) && loadStep.equals("1")) {
            if (!villageId.equals(AppPreferences.getVillageId())) {
                ManageHttpApi.updateUser(new FlagRequest(villageId), new HttpCallback.ResultCallback<ManagerInfoResult>() {
                    @Override
                    public void onSuccess(BaseResponse<ManagerInfoResult> response) {
                        // The village is saved to the session, using the app name when the
                        // response has no village name. The toast wording depends on whether the
                        // village type is "3".
                        UserSession.getInstance().saveVillage(new VillageListBean(villageId,
                                !StringUtils.isEmpty(response.getResult().getVillageName()) ? response.getResult().getVillageName() : getString(R.string.app_name),
                                String.valueOf(response.getResult().getVillageType())));
                        ToastUtils.showErrorToast(response.getResult().getVillageType().equals("3") ? "已自动切换为当前用户公司" : "已自动切换为当前用户小区");
                    }
                });
            }
        }
    }

    @Override
    public void finish() {
        // Before closing, if the detail loaded and no matching home screen is on the activity
        // stack, that home screen is started. User types "h" and "g" go to PoliceHomeActivity;
        // every other type goes to MainHomeActivity.
        if (AppPreferences.getUserType().equals("h") || AppPreferences.getUserType().equals("g")) {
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
     * 加载开门记录详细内容，先加载基本信息，再加载图片和视频
     */
    protected void initTitleBar() {
        // The toolbar is set again on every call, including the step-two call and retries.
        setupToolBarObjects(Integer.valueOf(R.drawable.icon_return), "开门详情", null);

        // Step one blocks the screen with a loading dialog. Step two instead adds an inline
        // loading label to the picture grid container.
        if (loadStep.equals("1")) {
            showLoading("正在请求开门信息…");
        } else {
            TextView textView = new TextView(this);
            textView.setText("正在加载图片…");
            textView.setTextColor(getResources().getColor(R.color.text_blue_light));
            layoutIdImg.addView(textView);
        }

        ManageHttpApi.getOpenDoorDetail(recordId, requestType, loadStep, new HttpCallback.ResultCallback<OpenDoorDetailResult>() {
            @Override
            public void onSuccess(BaseResponse<OpenDoorDetailResult> response) {
                if (isDestroyed) return;
                if (loadStep.equals("1")) {
                    detailResult = response.getResult();
                    bindDetail(detailResult.getRecord());
                    // When the basic record has no images, the step switches to "2" and this
                    // method runs again. The return stops images from being bound from the
                    // picture-less record.
                    if (detailResult.getRecord().isNotImage()) {
                        // 基本信息不含图片时，再单独请求图片
                        loadStep = "2";
                        initTitleBar();
                        return;
                    }
                } else if (loadStep.equals("2")) {
                    // Both picture lists are copied into the existing record instead of replacing
                    // detailResult, which keeps the fields bound in step one.
                    detailResult.getRecord().setFacePicList(response.getResult().getRecord().getFacePicList());
                    detailResult.getRecord().setPicList(response.getResult().getRecord().getPicList());
                } else return;
                bindImageSections(detailResult.getRecord());
            }

            @Override
            public void onError(Throwable throwable, String errorCode) {

            }

            @Override
            public void onRetry() {
                // A retry repeats the request for whichever step is current.
                initTitleBar();
            }

            @Override
            public void onFinish() {
                if (isDestroyed) return;
                // Closes the step-one loading dialog once the request ends, whatever the result.
                dismissDialogs();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set and bound before initTitleBar, which writes into the bound views.
        setContentView(R.layout.device_opendoor_record_detail);
        ButterKnife.bind(this);
        setupToolBarObjects(Integer.valueOf(R.drawable.btn_back), getString(R.string.title_detail), null);

        // The extras are read before the first request because it sends recordId and requestType.
        recordId = getIntent().getStringExtra("id");
        villageId = getIntent().getStringExtra("villageId");
        requestType = getIntent().getStringExtra("type");
        userType = this.getIntent().getStringExtra("userType");
        initTitleBar();
        switchToCurrentVillage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending video retry so loadVideos is not posted again after destruction.
        tvLoadingVideo.removeCallbacks(retryLoadTask);
        retryLoadTask = null;
    }

    @OnClick({R.id.tv_name, R.id.tv_contact})
    public void onViewClicked(View view) {
        // Taps before the record loads are ignored. The name tap passes "1" and the contact tap
        // passes "2", and a non-empty intent userType replaces the record's user type.
        switch (view.getId()) {
            case R.id.tv_name:
                if (detailResult == null || detailResult.getRecord() == null) return;
                if (!StringUtils.isEmpty(userType)) {
                    tvName.showMaskedText(detailResult.getRecord().getName(), detailResult.getRecord().getUserId(), userType, "1", false);
                    return;
                }
                tvName.showMaskedText(detailResult.getRecord().getName(), detailResult.getRecord().getUserId(), detailResult.getRecord().getUserType(), "1", false);
                break;
            case R.id.tv_contact:
                if (detailResult == null || detailResult.getRecord() == null) return;
                if (!StringUtils.isEmpty(userType)) {
                    tvContact.showMaskedText(detailResult.getRecord().getMobile(), detailResult.getRecord().getUserId(), userType, "2", false);
                    return;
                }
                tvContact.showMaskedText(detailResult.getRecord().getMobile(), detailResult.getRecord().getUserId(), detailResult.getRecord().getUserType(), "2", false);
                break;
        }
    }
}

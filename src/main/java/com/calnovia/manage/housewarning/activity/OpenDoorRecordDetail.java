/*
 * Shows a single door-opening record, starting from the id and type passed in the launching intent
 * and fetching the record from the server in stages. Stage "1" fills the text fields; when the
 * record reports it has no images, stage "2" fetches the picture and face lists and merges them
 * into the stored detailResult before the grids are drawn. Every drawing of the grids then starts
 * a silent stage "3" request for video URLs, which is retried after 3000 ms on error code 454.
 * Each video entry gets a background picture and a thumbnail built off the UI thread. Callbacks
 * check isDestroyed first, and onDestroy cancels any pending video retry.
 */
package com.calnovia.manage.housewarning.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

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
import com.calnovia.manage._comm.entity.ImageItemBean;
import com.calnovia.manage._comm.entity.result.OpenDoorDetailResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.bumptech.glide.Glide;
import com.nnccom.manage.R;

import java.util.List;

public class OpenDoorRecordDetail extends BaseActivity {

    /**
     * Filled by the generated view binder when ButterKnife.bind runs in onCreate, so none of these
     * views may be touched before that call.
     */
    @Bind(R.id.tv_village_name)
    TextView tvVillageName;
    @Bind(R.id.tv_door_name)
    TextView tvDoorName;
    @Bind(R.id.tv_open_type)
    TextView tvOpenType;
    @Bind(R.id.tv_open_status)
    TextView tvOpenStatus;
    @Bind(R.id.tv_open_time)
    TextView tvOpenTime;
    @Bind(R.id.tv_pic_title)
    TextView tvPicTitle;
    @Bind(R.id.tv_pic_num)
    TextView tvPicNum;
    @Bind(R.id.layout_open_img)
    LinearLayout layoutOpenImg;
    @Bind(R.id.tv_face_title)
    TextView tvFaceTitle;
    @Bind(R.id.tv_face_num)
    TextView tvFaceNum;
    @Bind(R.id.layout_face_img)
    LinearLayout layoutFaceImg;
    @Bind(R.id.tv_video_title)
    TextView tvVideoTitle;
    @Bind(R.id.tv_video_num)
    TextView tvVideoNum;
    @Bind(R.id.layout_video_img)
    LinearLayout layoutVideoImg;
    @Bind(R.id.tv_loading_video)
    TextView tvLoadingVideo;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_contact)
    TextView tvContact;
    @Bind(R.id.tv_house_name)
    TextView tvHouseName;
    @Bind(R.id.tv_card_id)
    TextView tvCardId;
    @Bind(R.id.layout_card_id)
    RelativeLayout layoutCardId;

    /**
     * Read once from the intent extras "id", "villageId" and "type" in onCreate; recordId and
     * recordType are sent with every stage request.
     */
    private String recordId, villageId, recordType;
    /**
     * Set only when stage "1" succeeds; later stages merge their lists into its record, and the
     * image and video code dereferences it, which works because those paths are reached only after
     * stage "1" has set it.
     */
    private OpenDoorDetailResult detailResult;

    /**
     * Also sent to the server as the request stage, and the stage "1" success handler bases its
     * branch on it; a success for any value other than "1" or "2" is ignored, and stage "3" for
     * videos never goes through this field.
     */
    private String loadStep = "1"; // 1 详情，2 开门图片和人脸图片

    /**
     * Latest video URL list from stage "3"; onFinish reads it to decide whether to reveal the
     * video row.
     */
    private List<String> videoList;
    /**
     * Created once and reused for every retry, so onDestroy can cancel the exact instance that was
     * posted.
     */
    private Runnable retryLoadVideos;
    /**
     * Becomes true in the video request's finish callback and gates the grid tap that re-fetches
     * pictures.
     */
    private boolean videoLoaded = false;

    /**
     * Returns the compressed URL at index i, or the first one when i is past the end. For a list
     * of 2 items, i = 1 gives the second URL and i = 3 gives the first; a null or empty list gives
     * "".
     */
    private String pickImageUrl(List<ImageItemBean> images, int i) {
        if (images == null || images.size() <= 0)
            return "";
        String base = images.get(0).getCompressImage();
        if (i < images.size()) {
            return images.get(i).getCompressImage();
        }
        return base;
    }

    /**
     * Clears the row, then either shows "无" and stops when there are no URLs, or inflates one
     * preview per URL. An empty URL ends the loop and the method, so entries after it are not
     * added.
     */
    private void showVideoPreviews(LinearLayout layoutImg, List<String> videoList) {
        layoutImg.removeAllViews();
        if (videoList != null && videoList.size() > 0) {
            tvVideoNum.setText("开门视频（" + videoList.size() + "）");
        } else {
            tvLoadingVideo.setTextColor(getResources().getColor(R.color.text_black_light));
            tvLoadingVideo.setText("无");
            return;
        }
        for (int i = 0; i < videoList.size(); i++) {
            final String url = videoList.get(i);
            if (StringUtils.isEmpty(url))
                return;
            View itemView = getLayoutInflater().inflate(R.layout.view_video_preview, null);
            final ImageView preview = itemView.findViewById(R.id.iv_preview);
            // 背景图
            String bgUrl = pickImageUrl(detailResult.getRecord().getPicList(), i);
            if (!StringUtils.isEmpty(bgUrl)) {
                Glide.with(this).load(bgUrl).dontAnimate().into(preview);
            }
            layoutImg.addView(itemView);
            // 缩略图
            AppConfig.executor.execute(new Runnable() {
                @Override
                public void run() {
                    // Runs on the shared executor because building a thumbnail from a video URL is
                    // slow. Its edge is screenWidth / 3.5 truncated; a width of 1080 gives 308
                    // pixels.
                    final Bitmap bm = ImageUtils.createVideoThumbnail(url, (int) (AppConfig.screenWidth / 3.5), (int) (AppConfig.screenWidth / 3.5));
                    // Views may only be changed on the main thread, so a usable bitmap is handed
                    // back through runOnUiThread.
                    if (bm != null && !bm.isRecycled()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                preview.setImageBitmap(bm);
                            }
                        });
                    }
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onVideoClick(url);
                }
            });
        }
    }

    /**
     * Sets each count label only when its list is non-empty, always draws both grids with
     * quarter-screen tiles and a loading placeholder, and then starts the video request.
     */
    private void showImages(OpenDoorDetailResult.RecordDetailBean recordDetailBean) {
        if (recordDetailBean.getPicList() != null && recordDetailBean.getPicList().size() > 0) {
            tvPicNum.setText("开门图片（" + recordDetailBean.getPicList().size() + "）");
        }
        ImageUtils.showImageGridWithPlaceholder(layoutOpenImg, recordDetailBean.getPicList(),
                AppConfig.screenWidth / 4, AppConfig.screenWidth / 4, 6, R.drawable.icon_loading_150_666, new ItemClickListener<ImageItemBean>() {
                    @Override
                    public void onItemClick(View v, List<ImageItemBean> images, int i) {
                        // A tap on a tile whose compressed URL is empty, once the video request
                        // has finished, fetches the pictures again through loadFaceImages, which
                        // redraws the grids and so restarts loadVideos.
                        if (i < images.size() && StringUtils.isEmpty(images.get(i).getCompressImage()) && videoLoaded) {
                            loadFaceImages();
                        }
                    }
                });

        if (recordDetailBean.getFacePicList() != null && recordDetailBean.getFacePicList().size() > 0) {
            tvFaceNum.setText("开门人脸图片（" + recordDetailBean.getFacePicList().size() + "）");
        }
        ImageUtils.showImageGridWithPlaceholder(layoutFaceImg, recordDetailBean.getFacePicList(),
                AppConfig.screenWidth / 4, AppConfig.screenWidth / 4, 6, R.drawable.icon_loading_150_666, new ItemClickListener<ImageItemBean>() {
                    @Override
                    public void onItemClick(View v, List<ImageItemBean> images, int i) {
                        if (i < images.size() && StringUtils.isEmpty(images.get(i).getCompressImage()) && videoLoaded) {
                            loadFaceImages();
                        }
                    }
                });
        // Runs on every call, including the redraw after loadFaceImages, so videos are fetched
        // again each time the grids are redrawn.
        loadVideos();
    }

    /**
     * Writes every text field from the record; the card row is shown only when the card id is
     * non-empty, while its text is set either way.
     */
    private void showDetail(OpenDoorDetailResult.RecordDetailBean recordDetailBean) {
        tvName.setText(recordDetailBean.getName());
        tvContact.setText(recordDetailBean.getMobile());

        tvVillageName.setText(recordDetailBean.getVillageName());
        tvDoorName.setText(recordDetailBean.getDoorName());
        tvHouseName.setText(recordDetailBean.getHouseName());
        tvOpenType.setText(recordDetailBean.getSourceName(context));
        tvOpenStatus.setText(recordDetailBean.getStatusText());
        tvOpenTime.setText(recordDetailBean.getAddTime());
        if (!StringUtils.isEmpty(recordDetailBean.getCardId())) {
            layoutCardId.setVisibility(View.VISIBLE);
        } else {
            layoutCardId.setVisibility(View.GONE);
        }
        tvCardId.setText(recordDetailBean.getCardId());
    }

    private void onVideoClick(final String url) {
    }

    /**
     * The label turns blue while loading and goes back to the dark colour when no videos come
     * back. Stage "3" is requested through the silent call, so no loading dialog appears.
     */
    private void loadVideos() {
        tvLoadingVideo.setTextColor(getResources().getColor(R.color.text_blue_light));
        ManageHttpApi.getOpenDoorDetailSilently(recordId, recordType, "3", new HttpCallback.ResultCallback<OpenDoorDetailResult>() {

            @Override
            public void onSuccess(BaseResponse<OpenDoorDetailResult> response) {
                if (isDestroyed)
                    return;
                videoList = response.getResult().getRecord().getVideoUrlList();
                // The list is also stored on the record so that detailResult holds every kind of
                // media for the record.
                detailResult.getRecord().setVideoUrlList(videoList);
                showVideoPreviews(layoutVideoImg, videoList);
            }

            @Override
            public void onError(Throwable t, String errorNo) {
                if (isDestroyed)
                    return;
                // Only error code 454 schedules another attempt after 3000 ms, posted on the
                // loading label; any other code shows "无".
                if (errorNo.equals("454")) {
                    // 稍后重试
                    if (retryLoadVideos == null) {
                        retryLoadVideos = new Runnable() {
                            @Override
                            public void run() {
                                loadVideos();
                            }
                        };
                    }
                    tvLoadingVideo.postDelayed(retryLoadVideos, 3000);
                } else {
                    tvLoadingVideo.setTextColor(getResources().getColor(R.color.text_black_light));
                    tvLoadingVideo.setText("无");
                }
            }

            @Override
            public void onFinish() {
                if (isDestroyed)
                    return;
                // The video row is revealed only when at least one URL came back; otherwise the
                // loading label stays visible.
                if (videoList != null && videoList.size() > 0) {
                    tvLoadingVideo.setVisibility(View.GONE);
                    layoutVideoImg.setVisibility(View.VISIBLE);
                }
                videoLoaded = true;
            }
        });
    }

    /**
     * Asks for stage "2" again but copies only the picture list into the record, keeping the face
     * list already stored.
     */
    private void loadFaceImages() {
        if (isDestroyed)
            return;
        ManageHttpApi.getOpenDoorDetail(recordId, recordType, "2", new HttpCallback.ResultCallback<OpenDoorDetailResult>() {
            @Override
            public void onSuccess(BaseResponse<OpenDoorDetailResult> response) {
                if (isDestroyed)
                    return;
                detailResult.getRecord().setPicList(response.getResult().getRecord().getPicList());
                showImages(detailResult.getRecord());
            }
        });
    }

    @Override
    public void finish() {
        // User types "h" and "g" return to PoliceHomeActivity and all other users to
        // MainHomeActivity. A home screen is started only when details were loaded and that home
        // screen is not already on the activity stack.
        if(AppPreferences.getUserType().equals("h") || AppPreferences.getUserType().equals("g")){
            if (detailResult != null && !ActivityStack.getInstance().containsActivity(PoliceHomeActivity.class)) {
                Intent intent = new Intent(this, PoliceHomeActivity.class);
                startActivity(intent);
            }
        } else {
            if (detailResult != null && !ActivityStack.getInstance().containsActivity(MainHomeActivity.class)) {
                Intent intent = new Intent(this, MainHomeActivity.class);
                startActivity(intent);
            }
        }
        super.finish();
    }

    /**
     * Stage "1" shows a modal loading dialog. Later stages instead append loading labels to both
     * image rows, since the text details are already on screen.
     */
    protected void loadDetail() {
        if (loadStep.equals("1")) {
            showLoading("正在请求开门信息…");
        } else {
            TextView loadingTxt = new TextView(this);
            loadingTxt.setText("正在加载开门图片…");
            loadingTxt.setTextColor(getResources().getColor(R.color.text_blue_light));
            TextView loadingFaceTxt = new TextView(this);
            loadingFaceTxt.setText("正在加载人脸图片…");
            loadingFaceTxt.setTextColor(getResources().getColor(R.color.text_blue_light));
            layoutOpenImg.addView(loadingTxt);
            layoutFaceImg.addView(loadingFaceTxt);
        }

        ManageHttpApi.getOpenDoorDetail(recordId, recordType, loadStep, new HttpCallback<OpenDoorDetailResult>() {
            @Override
            public void onFinish() {
                if (isDestroyed)
                    return;
                dismissDialogs();
            }

            @Override
            public void onSuccess(BaseResponse<OpenDoorDetailResult> response) {
                if (isDestroyed)
                    return;

                if (loadStep.equals("1")) {
                    detailResult = response.getResult();
                    showDetail(detailResult.getRecord());

                    // When the record says it has no images, the method switches to stage "2" and
                    // calls itself. It then returns so the grids are drawn once, from the merged
                    // lists; otherwise the grids use the lists from stage "1".
                    if (detailResult.getRecord().isNotImage()) {
                        loadStep = "2";
                        loadDetail();
                        return;
                    }
                } else if (loadStep.equals("2")) {
                    detailResult.getRecord().setFacePicList(response.getResult().getRecord().getFacePicList());
                    detailResult.getRecord().setPicList(response.getResult().getRecord().getPicList());
                } else {
                    return;
                }
                showImages(detailResult.getRecord());
            }

            @Override
            public void onError(Throwable t, String errorNo) {
            }

            @Override
            public void onRetry() {
                // Repeats the request for whatever stage loadStep currently holds.
                loadDetail();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_door_record_detail);
        ButterKnife.bind(this);

        recordId = getIntent().getStringExtra("id");
        villageId = getIntent().getStringExtra("villageId");
        recordType = getIntent().getStringExtra("type");

        setupToolBarObjects(R.drawable.icon_return, "开门记录详情", "");

        loadDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The retry was posted on tvLoadingVideo, so it has to be removed through the same view to
        // stop loadVideos from running after the activity is gone.
        tvLoadingVideo.removeCallbacks(retryLoadVideos);
        retryLoadVideos = null;
    }
}

/*
 * Screen for entering or editing a check result on a house-warning event: one of three result
 * options, a required note and up to four photos. onCreate reads the intent extras. initViews
 * branches on whether a "CommBean" detail arrived. Without it, save submits a new result through
 * updateSysFaultEvent. With it, the fields are prefilled and save calls updateFaultDetail. Server
 * images from the detail and local picks in selectedImages share the row layoutIdImg, and together
 * they decide when the add button hides. Picked images are uploaded through ImageUploader before
 * either request, and a successful save posts a flag and closes the screen.
 */
package com.calnovia.manage.housewarning.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.listener.ItemClickListener;
import com.calnovia.manage._comm.listener.OnSingleClickListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.ImageUploader;
import com.calnovia.manage._comm.utils.ImageUtils2;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.FilePathItem;
import com.calnovia.manage._comm.entity.bean.HwEventDetailBean;
import com.calnovia.manage._comm.entity.bean.MultiItemEntity;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.widget.SelectListPopup;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

public class HwAddCheckResultActivity extends BaseActivity {

    @Bind(R.id.tv_event_name)
    TextView tvEventName;
    @Bind(R.id.tv_event_result)
    TextView tvEventResult;
    @Bind(R.id.layout_id_img)
    LinearLayout layoutIdImg;
    @Bind(R.id.btn_cancel)
    Button btnCancel;
    @Bind(R.id.btn_save)
    Button btnSave;
    @Bind(R.id.et_note_content)
    EditText etNoteContent;
    @Bind(R.id.tv_hw_title)
    TextView tvHwTitle;

    /**
     * Built in code, not taken from the layout. It is added to layoutIdImg first and every photo
     * view is inserted at index 0, so it stays last in the row.
     */
    private ImageView addImageButton;
    /**
     * eventName is shown when no detail exists. checkId and faultId are only sent by
     * updateSysFaultEvent.
     */
    private String eventName, checkId, faultId;
    /**
     * deletedImageIds is a comma-joined list of server image ids removed in edit mode, e.g. "12"
     * after one deletion and "12,15" after a second.
     */
    private String uploadedImages, deletedImageIds;
    /**
     * Both sizes come from the same dimension, so photos and the add button are equal squares.
     */
    private int deviceThumbnailSize, addButtonSize;
    /**
     * Local picks with their decoded thumbnails, keyed by path.
     */
    private List<FilePathItem> selectedImages = new ArrayList<>();
    /**
     * Stays null for a new result; non-null switches the screen into edit mode.
     */
    private HwEventDetailBean eventDetail;
    /**
     * Sent with either save request. It is set from the detail in edit mode and from the popup
     * position.
     */
    private String resultCode = "0";//0:正常,1:异常,2:待观察

    /**
     * 显示已有照片
     */
    private void initEventImgListView(final List<HwEventDetailBean.ImgListBean> imgLists) {
        // Each server image gets its own row view inserted at index 0, so the images appear in
        // reverse list order ahead of the add button.
        for (int i = 0; i < imgLists.size(); i++) {
            final HwEventDetailBean.ImgListBean item = imgLists.get(i);
            final View view = getLayoutInflater().inflate(R.layout.item_new_img, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(deviceThumbnailSize, deviceThumbnailSize));
            ImageView imgPhoto = view.findViewById(R.id.iv_new_image);
            ImageView imgDelete = view.findViewById(R.id.iv_del);

            //加载照片
            Glide.with(this)
                    .load(item.getImageUrl())
                    .placeholder(R.drawable.icon_loading_150_666)
                    .error(R.drawable.icon_error_150)
                    .centerCrop()
                    .into(imgPhoto);

            layoutIdImg.addView(view, 0);

            imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    layoutIdImg.removeView(view);
                    // Removing from imgLists keeps the size checked for the button's visibility in
                    // step with the row.
                    imgLists.remove(item);
                    // Ids are joined with commas: a first deletion stores the bare id, and each
                    // later one appends ",id".
                    deletedImageIds = TextUtils.isEmpty(deletedImageIds) ? item.getId() : (deletedImageIds + "," + item.getId());
                    addImageButton.setVisibility(imgLists.size() < 4 ? View.VISIBLE : View.GONE);
                }
            });

        }
        // The add button shows only below four images, e.g. 3 images leave room for one more.
        addImageButton.setVisibility(imgLists.size() < 4 ? View.VISIBLE : View.GONE);
    }

    /**
     * Adds one picked file. A path already in selectedImages, matched through a new FilePathItem
     * for that path, is skipped. Otherwise the method decodes a thumbnail, records it and puts its
     * view at the front of the row. In both cases the add button's visibility is then recomputed.
     */
    private void addSelectedImage(final String path) {
        if (!selectedImages.contains(new FilePathItem(path))) {
            // The size argument is a fraction of the screen width, e.g. 1080 / 8 = 135 on a
            // 1080-pixel-wide screen.
            final Bitmap thumbnail = ImageUtils2.decodeThumbnail(path, AppConfig.screenWidth / 8);
            selectedImages.add(new FilePathItem(path, thumbnail));

            final View view = getLayoutInflater().inflate(R.layout.item_new_img, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(deviceThumbnailSize, deviceThumbnailSize));
            ImageView imageView = view.findViewById(R.id.iv_new_image);
            ImageView imgDelete = view.findViewById(R.id.iv_del);
            // The path is stored as the tag so the delete handler can rebuild the matching
            // FilePathItem key for removal.
            imgDelete.setTag(path);
            imageView.setImageBitmap(thumbnail);
            layoutIdImg.addView(view, 0);

            imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String tag = (String) v.getTag();
                    layoutIdImg.removeView(view);
                    selectedImages.remove(new FilePathItem(tag));

                    // The bitmap is recycled only after its view has left the row. The checks skip
                    // a null decode result and a bitmap that was already recycled.
                    if (thumbnail != null && !thumbnail.isRecycled()) {
                        thumbnail.recycle();
                    }

                    //处理加载照片按钮显示与否
                    if (eventDetail != null && eventDetail.getImgList() != null) {
                        // Server and local images count together, e.g. 2 server images + 1 pick =
                        // 3 < 4, so the button stays visible.
                        addImageButton.setVisibility((selectedImages.size() + eventDetail.getImgList().size() < 4) ? View.VISIBLE : View.GONE);
                    } else {
                        addImageButton.setVisibility(selectedImages.size() < 4 ? View.VISIBLE : View.GONE);
                    }
                }
            });
        }

        //处理加载照片按钮显示与否
        if (eventDetail != null && eventDetail.getImgList() != null) {
            addImageButton.setVisibility((selectedImages.size() + eventDetail.getImgList().size() < 4) ? View.VISIBLE : View.GONE);
        } else {
            addImageButton.setVisibility(selectedImages.size() < 4 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置保存按钮的提交逻辑
     */
    private void handleSubmitCheckResult() {

        // The save listener is chosen once, at setup, by whether a detail exists. Both branches
        // validate the same way and differ only in the request and the upload arguments.
        if (eventDetail == null) {
            btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Validation runs in order. The result text must be non-blank first, then the
                    // note; each failure shows a toast and sends nothing.
                    if (TextUtils.isEmpty(tvEventResult.getText().toString().trim())) {
                        ToastUtils.showErrorToast("请选择审核结果");
                    } else if (TextUtils.isEmpty(etNoteContent.getText().toString().trim())) {
                        ToastUtils.showErrorToast("请填写备注信息");
                    } else {

                        // The uploader runs only when local picks exist. Otherwise the current
                        // uploadedImages field value is passed on as it stands.
                        if (selectedImages.size() > 0) {
                            new ImageUploader(HwAddCheckResultActivity.this, selectedImages, new ImageUploader.UploadCallback() {
                                @Override
                                public void onUploaded(String uploadedImages, int successCount) {
                                    HwAddCheckResultActivity.this.uploadedImages = uploadedImages;
                                    submitNewCheckResult(HwAddCheckResultActivity.this.uploadedImages);
                                }
                            }).uploadImages(AppPreferences.getUserId(), "", "");
                        } else {
                            submitNewCheckResult(uploadedImages);
                        }
                    }
                }
            });
        } else {
            btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(tvEventResult.getText().toString().trim())) {
                        ToastUtils.showErrorToast("请选择审核结果");
                    } else if (TextUtils.isEmpty(etNoteContent.getText().toString().trim())) {
                        ToastUtils.showErrorToast("请填写备注信息");
                    } else {

                        // With no picks and no deletions, the method saves directly with an empty
                        // image string. If either exists, it goes through the uploader, which gets
                        // the detail's process id and deletedImageIds.
                        if (selectedImages.size() <= 0 && TextUtils.isEmpty(deletedImageIds)) {
                            saveCheckResult("");
                        } else {
                            new ImageUploader(HwAddCheckResultActivity.this, selectedImages, new ImageUploader.UploadCallback() {
                                @Override
                                public void onUploaded(String uploadedImages, int successCount) {
                                    saveCheckResult(uploadedImages);
                                }
                            }).uploadImages(AppPreferences.getUserId(), eventDetail.getProcessId(), deletedImageIds);
                        }
                    }
                }
            });
        }
    }

    /**
     * 提交新的审核结果
     */
    private void submitNewCheckResult(String uploadedImages) {
        // Sends the intent's checkId and faultId together with the user's type, name and id from
        // AppPreferences, the literal "6", an empty string, resultCode, the trimmed note and the
        // image string.
        ManageHttpApi.updateSysFaultEvent(checkId, faultId, AppPreferences.getSysUserType(), "6", AppPreferences.getSysUserName(), "",
                resultCode, etNoteContent.getText().toString().trim(), uploadedImages, AppPreferences.getUserId(), new HttpCallback.ResultCallback<CommResult>() {
                    @Override
                    public void onSuccess(BaseResponse<CommResult> response) {
                        ToastUtils.showErrorToast("保存成功");
                        // A true flag is posted through EventPublisher before the screen finishes.
                        EventPublisher.postCancelledFlag(true);
                        finish();
                    }
                });
    }

    /**
     * 修改审核结果
     */
    private void saveCheckResult(String uploadedImages) {
        // Dereferences eventDetail, so it is only reached from the edit branch of
        // handleSubmitCheckResult, where the detail is non-null.
        ManageHttpApi.updateFaultDetail(eventDetail.getId(), resultCode, etNoteContent.getText().toString().trim(), uploadedImages,
                new HttpCallback.ResultCallback<CommResult>() {
                    @Override
                    public void onSuccess(BaseResponse<CommResult> response) {
                        ToastUtils.showErrorToast("保存成功");
                        EventPublisher.postCancelledFlag(true);
                        finish();
                    }

                    @Override
                    public void onError(Throwable throwable, String msg) {
                        // Only defers to the callback's default error handling.
                        super.onError(throwable, msg);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Must run after ButterKnife.bind and after the extras are read, because it uses the bound
     * views and branches on eventDetail.
     */
    protected void initViews() {
        deviceThumbnailSize = getResources().getDimensionPixelOffset(R.dimen.comm_space_80);
        addButtonSize = getResources().getDimensionPixelOffset(R.dimen.comm_space_80);

        addImageButton = new ImageView(HwAddCheckResultActivity.this);
        addImageButton.setScaleType(ImageView.ScaleType.FIT_XY);
        addImageButton.setImageResource(R.drawable.hw_add_image);
        addImageButton.setLayoutParams(new LinearLayout.LayoutParams(addButtonSize, addButtonSize));
        // Added before any photo, so the index-0 inserts keep it at the end of the row.
        layoutIdImg.addView(addImageButton);
        addImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker limit counts local picks only, e.g. after 1 pick up to 3 more may be
                // chosen. Each result is then added by its real path.
                pickImages(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        for (int i = 0; i < result.size(); i++) {
                            addSelectedImage(result.get(i).getRealPath());
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                }, 4 - selectedImages.size());
            }
        });

        // The intent's name is shown first; in edit mode the detail's event name replaces it.
        tvEventName.setText(eventName);

        if (eventDetail != null) {

            tvHwTitle.setText("编辑审核结果");

            tvEventName.setText(eventDetail.getEventName());
            tvEventResult.setText(eventDetail.getDetailText());

            // Copying the stored code means saving without opening the popup keeps the existing
            // result. The switch only colours codes "0" to "2"; any other code keeps the default
            // colour.
            resultCode = eventDetail.getDetail();
            switch (eventDetail.getDetail()) {
                case "0":
                    tvEventResult.setTextColor(getResources().getColor(R.color.black_999));
                    break;
                case "1":
                    tvEventResult.setTextColor(getResources().getColor(R.color.color_f85154));
                    break;
                case "2":
                    tvEventResult.setTextColor(getResources().getColor(R.color.color_fdb950));
                    break;
            }

            etNoteContent.setText(eventDetail.getReason());

            if (eventDetail.getImgList() != null && eventDetail.getImgList().size() > 0) {
                initEventImgListView(eventDetail.getImgList());
            }

            // In edit mode this replaces the earlier listener so the limit also subtracts server
            // images, e.g. 2 server images + 1 pick leaves 4 - 2 - 1 = 1.
            addImageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int maxPicture = 0;
                    if (eventDetail.getImgList() != null) {
                        maxPicture = 4 - eventDetail.getImgList().size() - selectedImages.size();
                    } else {
                        maxPicture = 4 - selectedImages.size();
                    }

                    pickImages(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            for (int i = 0; i < result.size(); i++) {
                                addSelectedImage(result.get(i).getRealPath());
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    }, maxPicture);
                }
            });
        }

        // Called after the edit-mode setup, because the listener it installs depends on whether
        // eventDetail is null.
        handleSubmitCheckResult();

        tvEventResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final SelectListPopup popup = new SelectListPopup(HwAddCheckResultActivity.this);
                List<MultiItemEntity> list = new ArrayList<>();
                // The code chosen below depends on the picked position, not on the first value of
                // each entry.
                list.add(new MultiItemEntity("0", "正常"));
                list.add(new MultiItemEntity("0", "异常"));
                list.add(new MultiItemEntity("0", "待观察"));

                // The popup is one third of the screen wide and is shown offset -90, -30 pixels
                // from the result text.
                popup.show(AppConfig.screenWidth / 3, R.drawable.bg_hw_msg_sort, list);
                popup.showAsDropDown(tvEventResult, -90, -30);
                popup.setOnItemPickListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View v, List obj, int pos) {
                        popup.dismiss();
                        switch (pos) {
                            case 0:
                                tvEventResult.setText("正常");
                                tvEventResult.setTextColor(getResources().getColor(R.color.black_999));
                                resultCode = "0";
                                break;
                            case 1:
                                tvEventResult.setText("异常");
                                tvEventResult.setTextColor(getResources().getColor(R.color.color_f85154));
                                resultCode = "1";
                                break;
                            case 2:
                                tvEventResult.setText("待观察");
                                tvEventResult.setTextColor(getResources().getColor(R.color.color_fdb950));
                                resultCode = "2";
                                break;
                        }
                    }
                });
                popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Restores full window opacity when the popup closes by any route.
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1f;
                        getWindow().setAttributes(lp);
                    }
                });
                // Dims the window to 0.7 while the popup is open; the dismiss listener above
                // undoes it.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.7f;
                getWindow().setAttributes(lp);
            }
        });

        // Cancel closes the screen without sending anything.
        btnCancel.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hw_add_check_result);

        // Must precede initViews, since every bound view is null until this runs.
        ButterKnife.bind(this);

        // A missing "CommBean" extra leaves eventDetail null, which puts the whole screen in
        // new-result mode.
        eventDetail = (HwEventDetailBean) getIntent().getSerializableExtra("CommBean");
        eventName = getIntent().getStringExtra("eventName");
        checkId = getIntent().getStringExtra("id");
        faultId = getIntent().getStringExtra("sysFaultId");

        // Sets up the toolbar with a return icon and empty strings for the other two arguments.
        setupToolBarObjects(Integer.valueOf(R.drawable.icon_return), "", "");
        initViews();
    }
}

/*
 * Records a troubleshooting result for a fault event: a result level ("0", "1" or "2"), a required
 * description and photos, with photo picking limited by a count of 4. onCreate reads an optional
 * detail bean and an id from the intent. initViews then builds the add-photo button and picks edit
 * mode when the bean is present, which prefills the form, shows existing images and saves through
 * saveEditedResult; otherwise it saves through saveNewResult. Picked photos pass through
 * addSelectedImage into selectedImages and the thumbnail row. When there are photos to send, save
 * hands them to ImageUploader first, and its callback issues the save request.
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
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.listener.ItemClickListener;
import com.calnovia.manage._comm.listener.OnSingleClickListener;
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

public class HwAddTroubleShootResultActivity extends BaseActivity {
    @Bind(R.id.tv_trouble_shoot_result)
    TextView tvTroubleShootResult;
    @Bind(R.id.et_note_content)
    EditText etNoteContent;
    @Bind(R.id.layout_id_img)
    LinearLayout layoutIdImg;
    @Bind(R.id.btn_cancel)
    Button btnCancel;
    @Bind(R.id.btn_save)
    Button btnSave;
    @Bind(R.id.tv_hw_title)
    TextView tvHwTitle;
    /**
     * Created in initViews before any thumbnail exists. Its visibility is toggled by
     * addExistingImages and addSelectedImage, so it must be built before either of them runs.
     */
    private ImageView addImageButton;
    /**
     * Newly picked local images. contains and remove are called with path-only FilePathItem
     * instances, so duplicate checks and removals depend on FilePathItem equality.
     */
    private List<FilePathItem> selectedImages = new ArrayList<>();//添加的图片
    private int imageSize;
    private int addButtonSize;

    /**
     * Create mode only: holds the string returned by the upload callback, which is then passed to
     * saveNewResult. It is also given as the second argument of uploadImages.
     */
    private String uploadedImagePaths;
    private HwEventDetailBean eventDetail;
    private String eventId;
    /**
     * Comma-separated ids of existing images deleted in edit mode; for example, deleting ids a
     * then b gives "a,b". Stays null until the first deletion. When it is non-empty, save goes
     * through the upload path even if no new photo was picked.
     */
    private String imageUrls;
    /**
     * Result level sent by both save requests. The edit-mode prefill and each popup pick overwrite
     * it.
     */
    private String resultCode = "0";//0正常 1异常 2待观察

    /**
     * 添加原来的图片
     */
    private void addExistingImages(final List<HwEventDetailBean.ImgListBean> imageList) {
        // Each existing image gets an inflated thumbnail inserted at index 0, which keeps the add
        // button as the last child. Glide loads the URL with loading and error drawables.
        for (int i = 0; i < imageList.size(); i++) {
            final HwEventDetailBean.ImgListBean img = imageList.get(i);
            final View itemView = getLayoutInflater().inflate(R.layout.item_new_img, null);
            itemView.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));
            ImageView imageView = itemView.findViewById(R.id.iv_new_image);
            ImageView delButton = itemView.findViewById(R.id.iv_del);
            Glide.with(this).load(img.getImageUrl())
                    .placeholder(R.drawable.icon_loading_150_666).error
                    (R.drawable.icon_error_150).centerCrop()
                    .into(imageView);
            layoutIdImg.addView(itemView, 0);
            delButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    layoutIdImg.removeView(itemView);
                    // The entry is removed from the passed list itself, and its id is appended to
                    // imageUrls so the upload call receives every deleted id.
                    imageList.remove(img);
                    if (TextUtils.isEmpty(imageUrls))
                        imageUrls = img.getId();
                    else
                        imageUrls += "," + img.getId();
                    // Only the remaining existing images are counted here; newly selected photos
                    // are not.
                    if (imageList.size() < 4) {
                        addImageButton.setVisibility(View.VISIBLE);
                    } else {
                        addImageButton.setVisibility(View.GONE);
                    }
                }
            });
        }
        // Checked once after all thumbnails are added: 4 existing images hide the add button,
        // while 3 leave it visible.
        if (imageList.size() < 4) {
            addImageButton.setVisibility(View.VISIBLE);
        } else {
            addImageButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hw_add_trouble_shoot_result);
        // Binding must happen before initViews, which reads the bound fields.
        ButterKnife.bind(this);
        setupToolBarObjects(R.drawable.icon_return, "", "");

        // A non-null "CommBean" extra switches initViews to edit mode. The "id" extra is used only
        // by saveNewResult.
        eventDetail = (HwEventDetailBean) getIntent().getSerializableExtra("CommBean");
        eventId = getIntent().getStringExtra("id");
        initViews();
    }

    /**
     * 初始化
     */
    protected void initViews() {
        // Thumbnails and the add button take the same square size from one dimension resource.
        imageSize = getResources().getDimensionPixelOffset(R.dimen.comm_space_80);
        addButtonSize = getResources().getDimensionPixelOffset(R.dimen.comm_space_80);
        //添加添加图片按钮
        addImageButton = new ImageView(this);
        addImageButton.setScaleType(ImageView.ScaleType.FIT_XY);
        addImageButton.setImageResource(R.drawable.hw_add_image);
        addImageButton.setLayoutParams(new LinearLayout.LayoutParams(addButtonSize, addButtonSize));
        // Added first, so thumbnails inserted later at index 0 appear in front of it.
        layoutIdImg.addView(addImageButton);
        addImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Create-mode limit: 4 minus the photos already picked, so 1 picked allows 3 more.
                // In edit mode this listener is replaced below.
                pickImages(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        for (int i = 0; i < result.size(); i++) {
                            // Each returned path goes through addSelectedImage, which ignores
                            // paths that are already selected.
                            addSelectedImage(result.get(i).getRealPath());
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                }, 4 - selectedImages.size());
            }
        });
        if (eventDetail != null) {
            tvHwTitle.setText("编辑排查结果");
            tvTroubleShootResult.setText(eventDetail.getDetailText());
            // Copied from the bean, so saving without a new pick sends the stored level again.
            resultCode = eventDetail.getDetail();
            // Colours the text by level. Any value other than "0", "1" or "2" keeps the layout's
            // colour.
            switch (eventDetail.getDetail()) {
                case "0"://0正常 1异常 2待观察
                    tvTroubleShootResult.setTextColor(getResources().getColor(R.color.black_999));
                    break;
                case "1"://0正常 1异常 2待观察
                    tvTroubleShootResult.setTextColor(getResources().getColor(R.color.color_f85154));
                    break;
                case "2"://0正常 1异常 2待观察
                    tvTroubleShootResult.setTextColor(getResources().getColor(R.color.color_fdb950));
                    break;
            }
            etNoteContent.setText(eventDetail.getReason());
            if (eventDetail.getImgList() != null && eventDetail.getImgList().size() > 0) {
                addExistingImages(eventDetail.getImgList());
            }
            addImageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Counts existing and new images together; for example, 2 existing and 1 new
                    // leave room for 1. When the image list is null, only new photos are counted.
                    int maxCount = 0;
                    if (eventDetail.getImgList() != null) {
                        maxCount = 4 - eventDetail.getImgList().size() - selectedImages.size();
                    } else {
                        maxCount = 4 - selectedImages.size();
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
                    }, maxCount);
                }
            });
            btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Edit mode validates resultCode, which the bean has already set, rather than
                    // the displayed text.
                    if (TextUtils.isEmpty(resultCode)) {
                        ToastUtils.showErrorToast("请选择排查结果");
                    } else if (TextUtils.isEmpty(etNoteContent.getText().toString().trim())) {
                        ToastUtils.showErrorToast("请填写处理描述");
                    } else if (selectedImages.size() > 0 || !TextUtils.isEmpty(imageUrls)) {
                        ImageUploader uploader = new ImageUploader(HwAddTroubleShootResultActivity.this,
                                selectedImages, new ImageUploader.UploadCallback() {
                            @Override
                            public void onUploaded(String imgUrl, int index) {
                                saveEditedResult(imgUrl);
                            }
                        });
                        uploader.uploadImages(AppPreferences.getUserId(), eventDetail.getProcessId(), imageUrls);
                    } else {
                        // Neither new photos nor deletions: saves with an empty image string.
                        saveEditedResult("");
                    }
                }
            });
        } else {
            btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Create mode validates the displayed text instead of resultCode, so a level
                    // must be shown before saving.
                    if (TextUtils.isEmpty(tvTroubleShootResult.getText().toString().trim())) {
                        ToastUtils.showErrorToast("请选择排查结果");
                    } else if (TextUtils.isEmpty(etNoteContent.getText().toString().trim())) {
                        ToastUtils.showErrorToast("请填写处理描述");
                    } else if (selectedImages.size() > 0) {
                        ImageUploader uploader = new ImageUploader(HwAddTroubleShootResultActivity.this,
                                selectedImages, new ImageUploader.UploadCallback() {
                            @Override
                            public void onUploaded(String imgUrl, int index) {
                                // The returned string is stored and then sent in the create
                                // request.
                                uploadedImagePaths = imgUrl;
                                saveNewResult(uploadedImagePaths);
                            }
                        });
                        uploader.uploadImages(AppPreferences.getUserId(), uploadedImagePaths, "");
                    } else {
                        // Without photos, the request carries whatever uploadedImagePaths
                        // currently holds.
                        saveNewResult(uploadedImagePaths);
                    }
                }
            });
        }
        tvTroubleShootResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Three entries in fixed order. The adapter position, not the entity id, selects
                // the text, colour and resultCode; for example, position 2 sets "待观察" and "2".
                final SelectListPopup popup = new SelectListPopup(HwAddTroubleShootResultActivity.this);
                List<MultiItemEntity> items = new ArrayList<>();
                items.add(new MultiItemEntity("0", "正常"));
                items.add(new MultiItemEntity("0", "异常"));
                items.add(new MultiItemEntity("0", "待观察"));
                // The popup is one third of the screen width and opens as a drop-down offset from
                // the result text.
                popup.show(AppConfig.screenWidth / 3, R.drawable.bg_hw_msg_sort, items);
                popup.showAsDropDown(tvTroubleShootResult, -90, -30);
                popup.setOnItemPickListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, List adapterList, int adapterPosition) {
                        popup.dismiss();
                        switch (adapterPosition) {
                            case 0:
                                tvTroubleShootResult.setText("正常");
                                tvTroubleShootResult.setTextColor(getResources().getColor(R.color.black_999));
                                resultCode = "0";
                                break;
                            case 1:
                                tvTroubleShootResult.setText("异常");
                                tvTroubleShootResult.setTextColor(getResources().getColor(R.color.color_f85154));
                                resultCode = "1";
                                break;
                            case 2:
                                tvTroubleShootResult.setText("待观察");
                                tvTroubleShootResult.setTextColor(getResources().getColor(R.color.color_fdb950));
                                resultCode = "2";
                                break;
                        }
                    }
                });
                // Resets the window alpha to 1 however the popup closes, undoing the 0.7 dimming
                // applied when it opened.
                popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams wl = getWindow().getAttributes();
                        wl.alpha = 1f;
                        HwAddTroubleShootResultActivity.this.getWindow()
                                .setAttributes(wl);
                    }
                });
                WindowManager.LayoutParams wl = getWindow().getAttributes();
                wl.alpha = 0.7f;
                HwAddTroubleShootResultActivity.this.getWindow()
                        .setAttributes(wl);
            }
        });
        // Closes the screen without sending anything.
        btnCancel.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

    }

    /**
     * 保存
     */
    private void saveNewResult(String imgUrl) {
        // Sends the event id, user type, a fixed "2", user name, resultCode, the trimmed note, the
        // image string and the user id. On success it publishes the flag true and closes the
        // screen.
        ManageHttpApi.updateSysFaultEvent(eventId, "", AppPreferences.getSysUserType(),
                "2", AppPreferences.getSysUserName(), "", resultCode, etNoteContent.getText
                        ().toString().trim(), imgUrl, AppPreferences.getUserId(), new HttpCallback
                        .ResultCallback<CommResult>() {
                    @Override
                    public void onSuccess(BaseResponse<CommResult> baseResponse) {
                        ToastUtils.showErrorToast("保存成功");
                        EventPublisher.postCancelledFlag(true);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e, String code) {
                        super.onError(e, code);
                        // Code "529" also closes the screen and publishes the flag. Any other
                        // error is left to the base callback, and the form stays open for another
                        // try.
                        if (code.equals("529")) {
                            finish();
                            EventPublisher.postCancelledFlag(true);
                        }
                    }
                });
    }

    /**
     * 保存
     */
    private void saveEditedResult(String imgUrl) {
        // Updates by the bean's id with resultCode, the trimmed note and the image string. On
        // error the screen stays open.
        ManageHttpApi.updateFaultDetail(eventDetail.getId(), resultCode, etNoteContent.getText()
                .toString().trim(), imgUrl, new HttpCallback
                .ResultCallback<CommResult>() {
            @Override
            public void onSuccess(BaseResponse<CommResult> baseResponse) {
                ToastUtils.showErrorToast("保存成功");
                EventPublisher.postCancelledFlag(true);
                finish();
            }

            @Override
            public void onError(Throwable e, String code) {
                super.onError(e, code);
            }
        });
    }

    /**
     * 添加选择的图片
     */
    private void addSelectedImage(final String imgPath) {
        // A path that is already selected is skipped, but the visibility check at the end still
        // runs.
        if (!selectedImages.contains(new FilePathItem(imgPath))) {
            // The thumbnail is decoded at one eighth of the screen width. The same bitmap is
            // stored in selectedImages and shown in the row.
            final Bitmap bitmap = ImageUtils2.decodeThumbnail(imgPath, (AppConfig.screenWidth /
                    8));
            selectedImages.add(new FilePathItem(imgPath, bitmap));
            final View itemView = getLayoutInflater().inflate(R.layout.item_new_img, null);
            itemView.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));
            ImageView imageView = itemView.findViewById(R.id.iv_new_image);
            ImageView delButton = itemView.findViewById(R.id.iv_del);
            // The path is kept as the delete button's tag and read back on click to build the
            // FilePathItem to remove.
            delButton.setTag(imgPath);
            imageView.setImageBitmap(bitmap);
            layoutIdImg.addView(itemView, 0);
            delButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String imagePath = (String) v.getTag();
                    layoutIdImg.removeView(itemView);
                    selectedImages.remove(new FilePathItem(imagePath));
                    // Recycled only after its view is removed. The isRecycled check keeps recycle
                    // from being called twice on the same bitmap.
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    // Only newly selected photos are counted here, not existing images.
                    if (selectedImages.size() < 4) {
                        addImageButton.setVisibility(View.VISIBLE);
                    } else {
                        addImageButton.setVisibility(View.GONE);
                    }
                }
            });
        }
        if (selectedImages.size() < 4) {
            addImageButton.setVisibility(View.VISIBLE);
        } else {
            addImageButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}

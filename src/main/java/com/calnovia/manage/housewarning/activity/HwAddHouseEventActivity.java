/*
 * Lets a user report a new event for a house with an event name, a description and up to four
 * images. onCreate takes the house id from the launching intent, and initViews builds the
 * add-image button and wires save and cancel. Picked images go through addImage into
 * selectedImages and are mirrored by thumbnails ahead of the trailing add button. Save checks the
 * two text fields, uploads any images, then calls submitEvent, which creates the record and closes
 * the screen on success.
 */
package com.calnovia.manage.housewarning.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.listener.OnSingleClickListener;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.ImageUploader;
import com.calnovia.manage._comm.utils.ImageUtils2;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.FilePathItem;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

public class HwAddHouseEventActivity extends BaseActivity {
    @Bind(R.id.tv_event_name)
    TextView tvEventName;
    @Bind(R.id.et_note_content)
    EditText etNoteContent;
    @Bind(R.id.layout_id_img)
    LinearLayout layoutIdImg;
    @Bind(R.id.btn_cancel)
    Button btnCancel;
    @Bind(R.id.btn_save)
    Button btnSave;
    /**
     * Set from the upload callback. Without images, submitEvent gets it unchanged, which is null
     * until an upload finishes on this screen.
     */
    private String uploadedUrl;
    private ImageView addImageButton; // 添加图片的按钮
    private int imageSize;
    private int addButtonSize; // 添加按钮的大小
    private String houseId;
    /**
     * Holds a path and a thumbnail per image. Its size, 0 to 4, sets the picker limit and whether
     * the add button shows.
     */
    private List<FilePathItem> selectedImages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hw_add_house_event);
        ButterKnife.bind(this);
        setupToolBarObjects(R.drawable.icon_return, "", "");
        // Read after setup but before initViews; only submitEvent uses it, to link the new record
        // to the house.
        houseId = getIntent().getStringExtra("houseId");
        initViews();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    protected void initViews() {
        imageSize = getResources().getDimensionPixelOffset(R.dimen.comm_space_80);
        addButtonSize = getResources().getDimensionPixelOffset(R.dimen.comm_space_80);

        // 创建添加图片的按钮
        addImageButton = new ImageView(this);
        addImageButton.setScaleType(ImageView.ScaleType.FIT_XY);
        addImageButton.setImageResource(R.drawable.hw_add_image);
        addImageButton.setLayoutParams(new LinearLayout.LayoutParams(addButtonSize, addButtonSize));

        // Added to layoutIdImg before any thumbnail; because addImage inserts at index 0, the
        // button stays last.
        layoutIdImg.addView(addImageButton);
        //添加图片点击事件
        addImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Limits the pick to the free slots, 4 minus the current count, so with 3 images
                // only 1 more can be chosen. Every returned real path goes through addImage.
                pickImages(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        for (int i = 0; i < result.size(); i++) {
                            addImage(result.get(i).getRealPath());
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                }, 4 - selectedImages.size());
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields must be non-blank after trimming and are checked in this order; the
                // first failure shows a toast and stops.
                if (TextUtils.isEmpty(tvEventName.getText().toString().trim())) {
                    ToastUtils.showToast("请填写事件名称");
                } else if (TextUtils.isEmpty(etNoteContent.getText().toString().trim())) {
                    ToastUtils.showToast("请填写事件描述");
                } else {
                    if (selectedImages.size() > 0) {
                        ImageUploader imageUploader = new ImageUploader(HwAddHouseEventActivity.this, selectedImages, new ImageUploader.UploadCallback() {
                            @Override
                            public void onUploaded(String result, int imageCount) {
                                uploadedUrl = result;
                                submitEvent(uploadedUrl);
                            }
                        });
                        // The current uploadedUrl, null on a first save, is passed along. When the
                        // upload reports back, the field takes the result and submitEvent sends
                        // it.
                        imageUploader.uploadImages(AppPreferences.getUserId(), uploadedUrl, "");
                    } else {
                        submitEvent(uploadedUrl);
                    }
                }
            }
        });
        btnCancel.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
    }


    private void submitEvent(String url) {
        // Creates the record from the trimmed name and description, the house id, the url string
        // and the user from AppPreferences; "0" and "" are fixed arguments. On success it shows a
        // toast, posts a true flag through EventPublisher and finishes.
        ManageHttpApi.addFault(tvEventName.getText().toString().trim(), "0", houseId, AppPreferences.getUserName(),
                "", AppPreferences.getUserId(), url, etNoteContent.getText().toString().trim(), new HttpCallback.ResultCallback<CommResult>() {
                    @Override
                    public void onSuccess(BaseResponse<CommResult> result) {
                        ToastUtils.showToast("保存成功");
                        EventPublisher.postCancelledFlag(true);
                        finish();
                    }
                });
    }

    /**
     * Skips a path already held, judged by FilePathItem equality. Otherwise it decodes a thumbnail
     * at an eighth of the screen width (135 px on a 1080 px screen), records it and inserts its
     * view at index 0, newest first. The add button's visibility is rechecked either way.
     */
    private void addImage(String path) {
        FilePathItem item = new FilePathItem(path);
        if (!selectedImages.contains(item)) {
            Bitmap thumbnail = ImageUtils2.decodeThumbnail(path, AppConfig.screenWidth / 8);
            selectedImages.add(new FilePathItem(path, thumbnail));
            // 创建缩略图条目并设置缩略图
            final View itemView = getLayoutInflater().inflate(R.layout.item_new_img, null);
            itemView.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));
            ImageView imageView = itemView.findViewById(R.id.iv_new_image);
            ImageView btnDel = itemView.findViewById(R.id.iv_del);
            btnDel.setTag(path);
            imageView.setImageBitmap(thumbnail);
            layoutIdImg.addView(itemView, 0); // 将缩略图条目添加到容器中
            // 删除按钮点击事件
            btnDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the view, then the entry rebuilt from the tagged path, then recycles
                    // the thumbnail once it is off screen. The button reappears when fewer than
                    // four images remain, as when going from 4 down to 3.
                    String filePath = (String) v.getTag();
                    // 删除图片
                    layoutIdImg.removeView(itemView);
                    selectedImages.remove(new FilePathItem(filePath));
                    if (thumbnail != null && !thumbnail.isRecycled()) {
                        thumbnail.recycle();
                    }
                    if (selectedImages.size() < 4) {
                        addImageButton.setVisibility(View.VISIBLE); // 显示添加按钮
                    } else {
                        addImageButton.setVisibility(View.GONE); // 隐藏添加按钮
                    }
                }
            });
        }
        // At four images the add button is hidden, matching the picker limit of 4 minus the count.
        if (selectedImages.size() < 4) {
            addImageButton.setVisibility(View.VISIBLE); // 显示添加按钮
        } else {
            addImageButton.setVisibility(View.GONE); // 隐藏添加按钮
        }
    }
}

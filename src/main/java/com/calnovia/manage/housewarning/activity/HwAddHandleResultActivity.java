/*
 * Lets a user record how a fault event was handled by picking a result from a three-item popup,
 * writing a note and attaching up to four images. onCreate reads the event name and two ids from
 * the launching intent, and initViews wires the buttons. Selected images live in selectedImages
 * and are mirrored by thumbnail views in layoutIdImg, placed ahead of a trailing add button.
 * addImage and each delete button keep the list and the views in step and show the add button only
 * below four images. Save uploads any images first, then calls submitResult with the returned
 * string; on success that sends the update and closes the screen.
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
import com.calnovia.manage._comm.entity.bean.MultiItemEntity;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.widget.SelectListPopup;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

public class HwAddHandleResultActivity extends BaseActivity {
    @Bind(R.id.tv_hw_title)
    TextView tvHwTitle;
    @Bind(R.id.tv_task_name)
    TextView tvTaskName;
    @Bind(R.id.tv_handle_result)
    TextView tvHandleResult;
    @Bind(R.id.et_handle_content)
    EditText etHandleContent;
    @Bind(R.id.layout_id_img)
    LinearLayout layoutIdImg;
    @Bind(R.id.btn_cancel)
    Button btnCancel;
    @Bind(R.id.btn_save)
    Button btnSave;
    /**
     * Built in code by initViews and kept as the last child of layoutIdImg, because thumbnails are
     * inserted at index 0.
     */
    private ImageView addImageButton; // 添加图片的按钮
    private int imageSize;
    private int addButtonSize; // 添加按钮的大小
    /**
     * Holds what gets uploaded; each entry carries a path and its thumbnail. Its size, 0 to 4,
     * drives the add button's visibility and the picker limit.
     */
    private List<FilePathItem> selectedImages = new ArrayList<>();

    private String eventName;
    private String recordId;
    private String sysFaultId;
    /**
     * Only the result popup changes this. The save check requires tvHandleResult to be filled, so
     * the default "0" is sent only after the user picks "正常".
     */
    private String handleType = "0"; // 0-正常，1-异常，2-待观察
    /**
     * Holds the upload result. When no images are selected, submitResult gets this field as it
     * stands, which is null until an upload has finished on this screen.
     */
    private String uploadedUrls;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hw_add_handle_result);
        ButterKnife.bind(this);
        // "eventName" is only shown in tvTaskName, while "id" and "sysFaultId" are sent with the
        // update in submitResult.
        eventName = getIntent().getStringExtra("eventName");
        recordId = getIntent().getStringExtra("id");
        sysFaultId = getIntent().getStringExtra("sysFaultId");
        setupToolBarObjects(R.drawable.icon_return, "", "");
        initViews();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Adds one picked image unless an equal FilePathItem is already in the list, so picking the
     * same path twice leaves one entry. The thumbnail is decoded to an eighth of the screen width
     * (135 px on a 1080 px screen) and stored with the path. Its item view is inserted at index 0,
     * so the newest image comes first and the add button stays last. The visibility check at the
     * end runs even for a duplicate.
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
            // The tag carries the path to the click handler, which rebuilds a FilePathItem from it
            // to remove the matching list entry.
            btnDel.setTag(path);
            imageView.setImageBitmap(thumbnail);
            layoutIdImg.addView(itemView, 0); // 将缩略图条目添加到容器中
            // 删除按钮点击事件
            btnDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String filePath = (String) v.getTag();
                    // 删除图片
                    layoutIdImg.removeView(itemView);
                    selectedImages.remove(new FilePathItem(filePath));
                    if (thumbnail != null && !thumbnail.isRecycled()) {
                        thumbnail.recycle();
                    }
                    // With fewer than four images the add button comes back; deleting one of four
                    // leaves three and shows it.
                    if (selectedImages.size() < 4) {
                        addImageButton.setVisibility(View.VISIBLE); // 显示添加按钮
                    } else {
                        addImageButton.setVisibility(View.GONE); // 隐藏添加按钮
                    }
                }
            });
        }
        // Four is the cap shared with the picker limit in initViews; at 4 images the button is
        // hidden, so no further pick can start from it.
        if (selectedImages.size() < 4) {
            addImageButton.setVisibility(View.VISIBLE); // 显示添加按钮
        } else {
            addImageButton.setVisibility(View.GONE); // 隐藏添加按钮
        }
    }


    protected void initViews() {
        // Thumbnails and the add button use the same square size from comm_space_80, so the row
        // lines up.
        imageSize = getResources().getDimensionPixelOffset(R.dimen.comm_space_80);
        addButtonSize = getResources().getDimensionPixelOffset(R.dimen.comm_space_80);

        // 创建添加图片的按钮
        addImageButton = new ImageView(this);
        addImageButton.setScaleType(ImageView.ScaleType.FIT_XY);
        addImageButton.setImageResource(R.drawable.hw_add_image);
        addImageButton.setLayoutParams(new LinearLayout.LayoutParams(addButtonSize, addButtonSize));

        // Added before any thumbnail; addImage inserts at index 0, which keeps this button at the
        // end.
        layoutIdImg.addView(addImageButton);
        //添加图片点击事件
        addImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is capped at the remaining slots, 4 minus the current count; with 1
                // selected, 3 more are allowed. Each returned real path goes through addImage.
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
        tvTaskName.setText(eventName);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order and stop at the first blank: result first, then note.
                // Only when both are filled do images upload or the update go out.
                if (TextUtils.isEmpty(tvHandleResult.getText().toString().trim())) {
                    ToastUtils.showToast("请选择审核结果");
                } else if (TextUtils.isEmpty(etHandleContent.getText().toString().trim())) {
                    ToastUtils.showToast("请填写备注信息");
                } else {
                    // With images, the update waits for the upload callback and sends the string
                    // it returns; without images, it goes out at once.
                    if (selectedImages.size() > 0) {
                        ImageUploader imageUploader = new ImageUploader(HwAddHandleResultActivity.this, selectedImages, new ImageUploader.UploadCallback() {
                            @Override
                            public void onUploaded(String result, int imageCount) {
                                uploadedUrls = result;
                                submitResult(uploadedUrls);
                            }
                        });
                        imageUploader.uploadImages(AppPreferences.getUserId(), "", "");
                    } else {
                        submitResult(uploadedUrls);
                    }
                }
            }
        });
        tvHandleResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All three items share the id "0", so the choice is told apart by position in
                // onItemClick. Positions 0, 1 and 2 map to handleType "0", "1" and "2".
                final SelectListPopup popup = new SelectListPopup(HwAddHandleResultActivity.this);
                final List<MultiItemEntity> hwMessageMultiples = new ArrayList<>();
                    hwMessageMultiples.add(new MultiItemEntity("0", "正常"));
                    hwMessageMultiples.add(new MultiItemEntity("0", "异常"));
                    hwMessageMultiples.add(new MultiItemEntity("0", "待观察"));
                popup.
                        show(AppConfig.screenWidth / 3, R.drawable.bg_hw_msg_sort, hwMessageMultiples);
                // Shown below tvHandleResult, shifted 90 pixels left and 30 pixels up.
                popup.showAsDropDown(tvHandleResult, -90, -30);
                popup.setOnItemPickListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, List entity, int position) {
                        //实现点击监听
                        popup.dismiss();
                        switch (position) {
                            case 0:
                                tvHandleResult.setText("正常");
                                tvHandleResult.setTextColor(getResources().getColor(R.color.black_999));
                                handleType = "0";
                                break;
                            case 1:
                                tvHandleResult.setText("异常");
                                tvHandleResult.setTextColor(getResources().getColor(R.color.color_f85154));
                                handleType = "1";
                                break;
                            case 2:
                                tvHandleResult.setText("待观察");
                                tvHandleResult.setTextColor(getResources().getColor(R.color.color_fdb950));
                                handleType = "2";
                                break;
                        }
                    }
                });
                // Restores full window opacity whenever the popup closes, undoing the 0.7 dim set
                // just after it opens.
                popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1.0f;
                        getWindow().setAttributes(lp);
                    }
                });
                // Dims the window while the popup is open; the dismiss listener above brings alpha
                // back to 1.0.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.7f;
                getWindow().setAttributes(lp);
            }
        });
        btnCancel.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
    }

    /**
     * Sends the handling record with the current handleType, the trimmed note, the given url
     * string, and the user's id and name from AppPreferences. Only success is handled here: it
     * shows a toast, posts a true flag through EventPublisher and closes the screen.
     */
    private void submitResult(String url) {
        ManageHttpApi.updateSysFaultEvent(recordId, sysFaultId, AppPreferences.getUserId(), "4", AppPreferences.getUserName(), "",
                handleType, etHandleContent.getText().toString().trim(),
                url, AppPreferences.getUserId(), new HttpCallback.ResultCallback<CommResult>() {
                    @Override
                    public void onSuccess(BaseResponse<CommResult> result) {
                        ToastUtils.showToast("保存成功");
                        EventPublisher.postCancelledFlag(true);
                        finish();
                    }
                });
    }
}

/*
 * Collects a handling result for one fault task and submits it: a status picked from a popup, a
 * required note and optional photos. onCreate reads eventName, id and sysFaultId from the intent
 * and builds the views. The add button opens an image picker, and each picked path becomes a
 * thumbnail tile inserted before the add button and tracked in selectedImages. Save checks the
 * status and note, uploads the photos first when there are any, and hands the returned string to
 * saveResult. saveResult sends everything through updateSysFaultEvent, then posts a flag and
 * closes the screen on success.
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
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.entity.FilePathItem;
import com.calnovia.manage._comm.entity.bean.MultiItemEntity;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.listener.ItemClickListener;
import com.calnovia.manage._comm.listener.OnSingleClickListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.ImageUtils2;
import com.calnovia.manage._comm.utils.ImageUploader;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.widget.SelectListPopup;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务处理结果
 */
public class TaskHandleResultActivity extends BaseActivity {
    @Bind(R.id.tv_hw_title) TextView tvHwTitle;
    @Bind(R.id.tv_task_name) TextView tvTaskName;
    @Bind(R.id.tv_handle_result) TextView tvHandleResult;
    @Bind(R.id.et_handle_content) EditText etHandleContent;
    @Bind(R.id.layout_id_img) LinearLayout layoutIdImg;
    @Bind(R.id.btn_cancel) Button btnCancel;
    @Bind(R.id.btn_save) Button btnSave;
    /**
     * This view is created in code, not bound. It stays the last child of layoutIdImg because
     * tiles are always inserted at index 0.
     */
    private ImageView addImageButton;
    /**
     * This is the pixel edge of each square thumbnail tile; setupViews sets it before any image
     * can be added.
     */
    private int itemSize;
    private int addButtonSize;
    private String eventName;
    /**
     * addImage checks with a new path-only FilePathItem and the delete handler removes with one,
     * so contains and remove find a stored item only through FilePathItem.equals.
     */
    private List<FilePathItem> selectedImages = new ArrayList<>();
    /**
     * This stays null until an upload callback sets it, so a save without photos sends null unless
     * an earlier upload filled it.
     */
    private String uploadedUrls;
    private String taskId;
    private String sysFaultId;
    /**
     * Only saveResult assigns this. A user type other than "g" or "h" leaves it at its previous
     * value, which is null on the first save.
     */
    private String handleType;
    /**
     * Only the popup handler changes this, and it does so together with tvHandleResult's text and
     * color.
     */
    private String resultCode = "0";   //0正常 1异常 2待观察

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hw_add_handle_result);
        // Binding must come before setupViews, which uses the bound views.
        ButterKnife.bind(this);

        eventName = getIntent().getStringExtra("eventName");
        taskId = getIntent().getStringExtra("id");
        sysFaultId = getIntent().getStringExtra("sysFaultId");

        setupToolBarObjects(R.drawable.icon_return, "", "");
        setupViews();
    }

    /**
     * Adds nothing beyond the superclass; picked images reach addImage through the result callback
     * in setupViews.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Adds one picked image unless its path is already selected, then recomputes whether the add
     * button shows. Example: with three tiles, a new path makes the size 4 and hides the button; a
     * repeated path adds nothing but still re-runs the check.
     */
    private void addImage(String path) {
        FilePathItem bitmapImage = new FilePathItem(path);
        if (!selectedImages.contains(bitmapImage)) {
            // The thumbnail is decoded at one eighth of AppConfig.screenWidth, for example 1080 /
            // 8 = 135. The stored item keeps this bitmap.
            Bitmap bitmap = ImageUtils2.decodeThumbnail(path, AppConfig.screenWidth / 8);
            bitmapImage = new FilePathItem(path, bitmap);
            selectedImages.add(bitmapImage);

            // The delete listener captures this so it recycles this tile's own bitmap, and it
            // checks for null first.
            final Bitmap finalBitmap = bitmap;
            final View itemView = getLayoutInflater().inflate(R.layout.item_new_img, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemSize, itemSize);
            itemView.setLayoutParams(layoutParams);
            ImageView addImageView = itemView.findViewById(R.id.iv_new_image);
            final ImageView deleteBtn = itemView.findViewById(R.id.iv_del);
            // The tag carries the path, so the handler removes the matching entry rather than
            // relying on the view's position.
            deleteBtn.setTag(path);
            addImageView.setImageBitmap(bitmap);
            // Inserting at index 0 puts the newest tile first and keeps the add button at the end.
            layoutIdImg.addView(itemView, 0);
            deleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String p = (String) v.getTag();
                    // The tile leaves the layout before its bitmap is recycled, so no attached
                    // view draws the freed bitmap.
                    layoutIdImg.removeView(itemView);
                    selectedImages.remove(new FilePathItem(p));
                    if (finalBitmap != null && !finalBitmap.isRecycled()) {
                        finalBitmap.recycle();
                    }
                    // This repeats the visibility rule so that deleting a tile from four brings
                    // the add button back.
                    if (selectedImages.size() < 4) {
                        addImageButton.setVisibility(View.VISIBLE);
                    } else {
                        addImageButton.setVisibility(View.GONE);
                    }
                }
            });
        }

        // This runs for duplicate paths too, so the button state always reflects the current list
        // size.
        if (selectedImages.size() < 4) {
            addImageButton.setVisibility(View.VISIBLE);
        } else {
            addImageButton.setVisibility(View.GONE);
        }
    }

    protected void setupViews() {
        // Both sizes read the same dimension, so the tiles and the add button are equal squares.
        itemSize = getResources().getDimensionPixelOffset(R.dimen.comm_space_80);
        addButtonSize = getResources().getDimensionPixelOffset(R.dimen.comm_space_80);

        addImageButton = new ImageView(this);
        addImageButton.setScaleType(ImageView.ScaleType.FIT_XY);
        addImageButton.setImageResource(R.drawable.hw_add_image);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(addButtonSize, addButtonSize);
        addImageButton.setLayoutParams(layoutParams);
        // The button is added before any tile exists, so it starts as the only child.
        layoutIdImg.addView(addImageButton);

        addImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickImages(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Each picked item's real path goes through addImage in the picker's
                        // order; duplicates are skipped there.
                        for (int i = 0; i < result.size(); i++) {
                            LocalMedia media = result.get(i);
                            addImage(media.getRealPath());
                        }
                    }

                    // Cancelling the picker leaves the selection unchanged.
                    @Override
                    public void onCancel() {

                    }
                }, 4);
            }
        });

        tvTaskName.setText(eventName);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order, result first and then note; photos are optional, and
                // only the first missing field is reported.
                if(TextUtils.isEmpty(tvHandleResult.getText().toString().trim())){
                    ToastUtils.showErrorToast("请选择审核结果");
                }else if(TextUtils.isEmpty(etHandleContent.getText().toString().trim())){
                    ToastUtils.showErrorToast("请填写备注信息");
                }else{
                    // With photos, saving waits for the uploader callback and sends its results
                    // string; without photos, it saves at once.
                    if (selectedImages.size() > 0) {
                        ImageUploader uploader = new ImageUploader(TaskHandleResultActivity.this, selectedImages, new ImageUploader.UploadCallback() {
                            @Override
                            public void onUploaded(String results, int size) {
                                uploadedUrls = results;
                                saveResult(uploadedUrls);
                            }
                        });
                        // The upload is made under the current user id, and the two empty strings
                        // are passed as they are.
                        uploader.uploadImages(AppPreferences.getUserId(), "", "");
                    }else{
                        saveResult(uploadedUrls);
                    }
                }
            }
        });

        tvHandleResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on every tap, so listeners are attached to a fresh instance
                // each time.
                final SelectListPopup menuWindow = new SelectListPopup(TaskHandleResultActivity.this);

                List<MultiItemEntity> itemEntityList = new ArrayList<>();
                // All three items carry the id "0", so the pick is known only by its position. The
                // switch below maps positions 0, 1 and 2 to result codes "0", "1" and "2".
                itemEntityList.add(new MultiItemEntity("0","正常"));
                itemEntityList.add(new MultiItemEntity("0","异常"));
                itemEntityList.add(new MultiItemEntity("0","待观察"));
                menuWindow.show(AppConfig.screenWidth / 3, R.drawable.bg_hw_msg_sort, itemEntityList);
                // The negative offsets shift the popup left and up relative to tvHandleResult.
                menuWindow.showAsDropDown(tvHandleResult, -90, -30);
                menuWindow.setOnItemPickListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, List items, int pos) {
                        // Dismissing here also fires the dismiss listener below, which restores
                        // window opacity.
                        menuWindow.dismiss();
                        switch (pos) {
                            case 0:
                                tvHandleResult.setText("正常");
                                tvHandleResult.setTextColor(getResources().getColor(R.color.black_999));
                                resultCode = "0";
                                break;
                            case 1:
                                tvHandleResult.setText("异常");
                                tvHandleResult.setTextColor(getResources().getColor(R.color.color_f85154));
                                resultCode = "1";
                                break;
                            case 2:
                                tvHandleResult.setText("待观察");
                                tvHandleResult.setTextColor(getResources().getColor(R.color.color_fdb950));
                                resultCode = "2";
                                break;
                        }
                    }
                });
                menuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                        // This undoes the 0.7 dimming applied when the popup opened, whatever
                        // caused the dismissal.
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1f;
                        getWindow().setAttributes(lp);
                    }
                });
                // Dims the window behind the popup to 70% until it is dismissed.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.7f;
                getWindow().setAttributes(lp);
            }
        });

        // Cancel closes the screen without saving or uploading.
        btnCancel.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
    }

    /**
     * 保存处理结果
     */
    private void saveResult(String picUrls) {
        // User type "g" sends handleType "6" and "h" sends "4"; any other type keeps the earlier
        // value.
        if(AppPreferences.getUserType().equals("g"))handleType = "6";
        else if(AppPreferences.getUserType().equals("h"))handleType = "4";
        // The wait dialog is closed in the callback's onFinish.
        showWaitDialog();
        // The arguments are, in order: task id, fault id, stored system user type, handleType,
        // user name, an empty string, resultCode, the trimmed note, the picture string and the
        // user id.
        ManageHttpApi.updateSysFaultEvent(taskId, sysFaultId,
                AppPreferences.getSysUserType(),
                handleType,
                AppPreferences.getSysUserName(),
                "",
                resultCode, etHandleContent.getText().toString().trim(), picUrls, AppPreferences.getUserId(), new HttpCallback.ResultCallback<CommResult>() {

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissDialogs();
                    }

                    @Override
                    public void onSuccess(BaseResponse<CommResult> response) {
                        ToastUtils.showErrorToast("保存成功");
                        // Only success posts the flag true and closes the screen, so a failed save
                        // keeps the entered data for another try.
                        EventPublisher.postCancelledFlag(true);
                        finish();
                    }
                });
    }
}

/*
 * Collects a note for an event (its name, a result of normal, abnormal or to-observe, free text
 * and up to four photos) and sends it to the server. onCreate reads the fault id, event name and
 * house id from the launching intent, then initViews wires up the photo row, the result picker and
 * the save and cancel buttons. Picked photos go through addImage, which keeps selectedImages and
 * the thumbnail row in step. Save checks the two text fields, uploads any photos first and passes
 * the returned name to submitNote. A successful submit closes the screen and posts a flag through
 * EventPublisher.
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
import com.calnovia.manage._comm.entity.bean.MultiItemEntity;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.widget.SelectListPopup;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

public class HwAddNoteActivity extends BaseActivity {
    private String sysFaultId;
    private String eventName;
    private String photoPaths, houseId;
    /**
     * Photos chosen so far. addImage screens out duplicates with contains on a FilePathItem built
     * from the path, so FilePathItem equality decides what counts as the same photo.
     */
    private List<FilePathItem> selectedImages = new ArrayList<FilePathItem>();
    @Bind(R.id.tv_event_name)
    EditText tvEventName;
    @Bind(R.id.tv_event_result)
    TextView tvEventResult;
    @Bind(R.id.et_note_content)
    EditText etNoteContent;
    /**
     * Side length in pixels of each thumbnail cell, read from a dimension resource in initViews;
     * addImage relies on it being set first.
     */
    private int itemWidth;
    @Bind(R.id.layout_id_img)
    LinearLayout layoutIdImg;
    @Bind(R.id.btn_cancel)
    Button btnCancel;
    @Bind(R.id.btn_save)
    Button btnSave;
    /**
     * Server code for the chosen result. It stays "0" unless the picker changes it, so a note
     * saved without touching the picker submits a normal result.
     */
    private String eventResultCode="0";//事件结果（0：正常 1：异常 2：待观察）

    /**
     * 提交备注
     * @param photoPaths
     */
    private void submitNote(String photoPaths) {
        // Sends, in order: fault id, trimmed event name, result code, user name, user id, an empty
        // string, user type, photo string, trimmed note text and house id. photoPaths may still be
        // null when no photo was uploaded.
        ManageHttpApi.addFaultRemark(sysFaultId,tvEventName.getText().toString().trim(),
                eventResultCode,AppPreferences.getSysUserName(),AppPreferences.getUserId(),"",
                AppPreferences.getSysUserType(),photoPaths,etNoteContent.getText().toString().trim(),houseId,new HttpCallback.ResultCallback<CommResult>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Closes the wait dialog that the save handler opened just before calling
                        // submitNote.
                        dismissDialogs();
                    }

                    @Override
                    public void onSuccess(BaseResponse<CommResult> response) {

                        // On success the screen closes and EventPublisher posts a true flag for
                        // other subscribers.
                        HwAddNoteActivity.this.finish();
                        ToastUtils.showErrorToast("保存成功");
                        EventPublisher.postCancelledFlag(true);
                    }

                    @Override
                    public void onError(Throwable e, String des) {
                        super.onError(e, des);
                        // Save was disabled before the request, so enabling it again on error lets
                        // the user retry.
                        btnSave.setEnabled(true);
                    }
                });
    }
    private ImageView addImageView;
    private int addImageSize;

    private void addImage(final String imagePath){
        // A path already in selectedImages is skipped, so picking the same photo twice adds no
        // second cell; the visibility check below still runs.
        if (!selectedImages.contains(new FilePathItem(imagePath))) {
            // The thumbnail is decoded for one eighth of the screen width; for example, a
            // 1080-pixel screen gives a 135-pixel target.
            final Bitmap thumbnail = ImageUtils2.decodeThumbnail(imagePath, AppConfig.screenWidth / 8);
            selectedImages.add(new FilePathItem(imagePath, thumbnail));

            final View itemView = this.getLayoutInflater().inflate(R.layout.item_new_img, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, itemWidth);
            itemView.setLayoutParams(layoutParams);
            ImageView imageView = itemView.findViewById(R.id.iv_new_image);
            ImageView imageView1 = itemView.findViewById(R.id.iv_del);
            imageView1.setTag(imagePath);
            imageView.setImageBitmap(thumbnail);
            // Index 0 places each new photo at the start of the row, so the add button, appended
            // first in initViews, stays at the end.
            layoutIdImg.addView(itemView, 0);
            imageView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The path travels on the delete icon's tag, and removal builds a FilePathItem
                    // from it, relying on the same equality as the contains check above.
                    String delId = (String) v.getTag();
                    layoutIdImg.removeView(itemView);
                    selectedImages.remove(new FilePathItem(delId));

                    // The bitmap is recycled only after its view has been removed from the row,
                    // since a recycled bitmap can no longer be drawn.
                    if (thumbnail != null && !thumbnail.isRecycled()) thumbnail.recycle();
                    if(selectedImages.size() < 4){
                        addImageView.setVisibility(View.VISIBLE);
                    } else {
                        addImageView.setVisibility(View.GONE);
                    }
                }
            });
        }

        // 最多 4 张图片，满了隐藏添加按钮
        if(selectedImages.size() < 4){
            // Four is the cap: at three photos the add button shows, and at four it is hidden.
            addImageView.setVisibility(View.VISIBLE);
        } else {
            addImageView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hw_add_note);
        ButterKnife.bind(this);
        // The extras are read before initViews, which puts eventName into the name field.
        sysFaultId=getIntent().getStringExtra("sysFaultId");
        eventName=getIntent().getStringExtra("eventName");
        houseId=getIntent().getStringExtra("houseId");

        initViews();
    }

    protected void initViews() {
        setupToolBarObjects(R.drawable.icon_return, "", "");
        tvEventName.setText(eventName);
        // itemWidth and addImageSize come from the same dimension, so photo cells and the add
        // button are the same size.
        itemWidth = this.getResources().getDimensionPixelOffset(R.dimen.comm_space_80);

        addImageSize = this.getResources().getDimensionPixelOffset(R.dimen.comm_space_80);
        addImageView = new ImageView(this);
        addImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        addImageView.setImageResource(R.drawable.hw_add_image);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(addImageSize, addImageSize);
        addImageView.setLayoutParams(layoutParams);
        // The add button is the row's only child at this point; later photos are inserted in front
        // of it.
        layoutIdImg.addView(addImageView);
        addImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is limited to four minus the photos already held, for example one
                // more when three are selected. Each returned real path goes through addImage,
                // which drops duplicates.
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

        tvEventResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final SelectListPopup popup = new SelectListPopup(HwAddNoteActivity.this);
                List<MultiItemEntity> lstData = new ArrayList<>();
                // This local itemWidth shadows the field; each popup item is a third of the screen
                // width.
                int itemWidth = AppConfig.screenWidth / 3;
                int itemBgId = R.drawable.bg_hw_msg_sort;
                // All three entries carry "0" as their first argument; the result is chosen by
                // position in the listener below, not by that value.
                lstData.add(new MultiItemEntity("0", "正常"));
                lstData.add(new MultiItemEntity("0", "异常"));
                lstData.add(new MultiItemEntity("0", "待观察"));
                popup.show(itemWidth, itemBgId, lstData);
                popup.showAsDropDown(tvEventResult, -90, -30);
                popup.setOnItemPickListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, List dataList, int position) {
                        popup.dismiss();
                        // Positions 0, 1 and 2 map to codes "0", "1" and "2" in list order and set
                        // a matching label colour; any other position changes nothing.
                        switch (position) {
                            case 0:
                                tvEventResult.setText("正常");
                                tvEventResult.setTextColor(getResources().getColor(R.color.black_999));
                                eventResultCode="0";
                                break;
                            case 1:
                                tvEventResult.setText("异常");
                                tvEventResult.setTextColor(getResources().getColor(R.color.color_f85154));
                                eventResultCode="1";
                                break;
                            case 2:
                                tvEventResult.setText("待观察");
                                tvEventResult.setTextColor(getResources().getColor(R.color.color_fdb950));
                                eventResultCode="2";
                                break;
                        }
                    }
                });
                // Restores full window opacity on dismissal, undoing the 0.7 alpha dimming applied
                // after the popup is shown.
                popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams params = getWindow().getAttributes();
                        params.alpha = 1f;
                        getWindow().setAttributes(params);
                    }
                });

                // Dimming is applied once the popup is on screen; every way of dismissing it
                // resets the alpha through the listener above.
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 0.7f;
                getWindow().setAttributes(params);
            }
        });
        btnSave.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The event name is checked before the note text. Either one blank after trimming
                // stops the save with a toast and leaves the button enabled.
                if(TextUtils.isEmpty(tvEventName.getText().toString().trim()))
                {
                    ToastUtils.showErrorToast("请填写事件名称");
                    return;
                }else if(TextUtils.isEmpty(etNoteContent.getText().toString().trim()))
                {
                    ToastUtils.showErrorToast("请填写备注内容");
                    return;
                }
                // Disabling save blocks a second submission while the upload or request runs; only
                // the request's error callback enables it again.
                btnSave.setEnabled(false);

                // With photos, submitNote runs from the uploader callback using the name it
                // returns; without photos, it runs at once with the current photoPaths.
                if (selectedImages.size() > 0) {
                    new ImageUploader(HwAddNoteActivity.this, selectedImages, new ImageUploader.UploadCallback() {
                        @Override
                        public void onUploaded(String idName, int index) {
                            // The name returned by the uploader replaces photoPaths and becomes
                            // the photo field of the note.
                            photoPaths=idName;
                            showWaitDialog();
                            submitNote(photoPaths);
                        }
                    }).uploadImages(AppPreferences.getUserId(),photoPaths,"");
                } else {
                    showWaitDialog();
                    submitNote(photoPaths);
                }
            }
        });
        btnCancel.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Cancel closes the screen without uploading photos or sending a note.
                HwAddNoteActivity.this.finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}

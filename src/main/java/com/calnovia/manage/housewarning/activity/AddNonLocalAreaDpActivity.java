/*
 * Form screen for adding one person: a name, an ID number, a mobile number, one of four radio
 * choices and an optional photo, sent through ManageHttpApi.addFollowUser. onCreate binds the
 * views, checks rbA and calls initView, which builds the add-photo tile and the confirm handler.
 * The tile opens the gallery picker, and onActivityResult hands the chosen path to addImage.
 * addImage shows a thumbnail tile and hides the add tile while any image is selected. On confirm
 * the fields are validated and the first image becomes the upload file; a successful response
 * deletes that file, posts an event and closes the screen.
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
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.listener.OnSingleClickListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.FileUtils;
import com.calnovia.manage._comm.utils.ImageUtils2;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.FilePathItem;
import com.calnovia.manage._comm.entity.result.DeploymentPersonnelListResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.nnccom.manage.R;
import com.yanzhenjie.durban.Durban;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddNonLocalAreaDpActivity extends BaseActivity {

    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_identity)
    EditText etIdentity;
    @Bind(R.id.et_mobile)
    EditText etMobile;
    @Bind(R.id.rb_b)
    RadioButton rbB;
    @Bind(R.id.rb_c)
    RadioButton rbC;
    @Bind(R.id.rb_d)
    RadioButton rbD;
    @Bind(R.id.rb_a)
    RadioButton rbA;
    @Bind(R.id.layout_id_img)
    LinearLayout layoutIdImg;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;
    /**
     * Both sizes come from the same dimension resource. imageSize sizes the photo tiles and
     * tileSize sizes the add tile.
     */
    private int imageSize, tileSize;
    /**
     * Images in insertion order. Lookups and removals use a FilePathItem built from the path
     * alone, so duplicate detection depends on how FilePathItem compares instances.
     */
    private List<FilePathItem> selectedImages = new ArrayList<>();
    /**
     * Created in initView, so addImage must not run before initView.
     */
    private ImageView addImageButton;
    /**
     * Set from the checked radio button on confirm. It keeps its previous value, initially null,
     * when none is checked.
     */
    private String identityType;


    /**
     * Sends the form. The loading dialog opened here is closed in onFinish, and only a success
     * deletes the file, posts the event and finishes the activity. file is null when no photo was
     * chosen.
     */
    private void submitPersonnel(String name, String mobil, String idcard, final File file) {
        showLoading("正在提交新增人员信息");
        // identityType is read from the field rather than passed in, so it must be set before this
        // call, as the confirm handler does. The leading "2" and the two empty strings are passed
        // through unchanged.
        ManageHttpApi.addFollowUser("2", name, mobil, idcard, identityType, "", "", file, new HttpCallback.ResultCallback<DeploymentPersonnelListResult>() {

            @Override
            public void onFinish() {
                super.onFinish();
                dismissDialogs();
            }

            @Override
            public void onSuccess(BaseResponse<DeploymentPersonnelListResult> response) {
                // Deletes the uploaded image file only once the server has accepted it.
                FileUtils.deleteRecursively(file);
                ToastUtils.showErrorToast("添加成功");
                EventPublisher.postLocked(true);
                finish();
            }
        });
    }

    /**
     * Adds a picked image unless an equal FilePathItem is already listed. It decodes a thumbnail,
     * stores the path with its bitmap, and builds a tile with a delete icon.
     */
    private void addImage(final String path) {
        if (!selectedImages.contains(new FilePathItem(path))) {
            // The thumbnail target is one eighth of the screen width; for example, a 1080 px wide
            // screen gives 135.
            final Bitmap thumb = ImageUtils2.decodeThumbnail(path, AppConfig.screenWidth / 8);
            selectedImages.add(new FilePathItem(path, thumb));
            final View itemView = getLayoutInflater().inflate(R.layout.item_new_img, null);
            itemView.setLayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize));

            ImageView imageView = itemView.findViewById(R.id.iv_new_image);
            ImageView deleteView = itemView.findViewById(R.id.iv_del);
            // The delete icon keeps the path so its click handler can rebuild the key to remove.
            deleteView.setTag(path);
            imageView.setImageBitmap(thumb);
            // Inserting at index 0 keeps photos ahead of the add tile, which initView appended
            // last.
            layoutIdImg.addView(itemView, 0);

            deleteView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    String taggedPath = (String) v.getTag();
                    layoutIdImg.removeView(itemView);
                    selectedImages.remove(new FilePathItem(taggedPath));
                    // The bitmap is recycled only after its tile has been removed, so no visible
                    // ImageView still draws it.
                    if (thumb != null && !thumb.isRecycled()) {
                        thumb.recycle();
                    }

                    // Shows the add tile again once the last image is removed.
                    if (selectedImages.size() < 1) {
                        addImageButton.setVisibility(View.VISIBLE);
                    } else {
                        addImageButton.setVisibility(View.GONE);
                    }
                }
            });
        }

        // This also runs when the path was a duplicate, so the add tile matches the list size
        // after every call.
        if (selectedImages.size() < 1) {
            addImageButton.setVisibility(View.VISIBLE);
        } else {
            addImageButton.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the add tile and the confirm handler. It reads layoutIdImg and btnConfirm, so it must
     * run after ButterKnife.bind.
     */
    protected void initView() {
        imageSize = getResources().getDimensionPixelOffset(R.dimen.comm_space_80);
        tileSize = getResources().getDimensionPixelOffset(R.dimen.comm_space_80);

        addImageButton = new ImageView(this);
        addImageButton.setScaleType(ImageView.ScaleType.FIT_XY);
        addImageButton.setImageResource(R.drawable.hw_add_image);
        addImageButton.setLayoutParams(new LinearLayout.LayoutParams(tileSize, tileSize));
        layoutIdImg.addView(addImageButton);
        addImageButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The picker's result comes back through onActivityResult.
                pickImageFromGallery(AddNonLocalAreaDpActivity.this, "人脸裁剪");
            }
        });

        btnConfirm.setOnClickListener(new OnSingleClickListener() {

            @Override
            public void onSingleClick(View v) {
                // Maps rbA, rbB, rbC and rbD to the codes "1" through "4", which are sent as they
                // are.
                if (rbA.isChecked()) {
                    identityType = "1";
                } else if (rbB.isChecked()) {
                    identityType = "2";
                } else if (rbC.isChecked()) {
                    identityType = "3";
                } else if (rbD.isChecked()) {
                    identityType = "4";
                }
                // Only the first selected image is uploaded; when no image is selected, headFile
                // stays null.
                File headFile = null;
                if (selectedImages.size() > 0) {
                    String path = selectedImages.get(0).getPath();
                    headFile = new File(path);
                }
                String name = etName.getText().toString().trim();
                String idcard = etIdentity.getText().toString().trim();
                String mobil = etMobile.getText().toString().trim();

                // The name is required and must pass the format check. The ID number and mobile
                // number are optional, but each must pass its own check when present. The first
                // failing rule shows its toast and stops the submit.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showErrorToast( "姓名为空");
                    return;
                } else if (!StringUtils.isValidName(name)) {
                    ToastUtils.showErrorToast( "请输入正确的姓名");
                    return;
                } else if (!TextUtils.isEmpty(idcard) && !StringUtils.isIdCard(idcard)) {
                    ToastUtils.showErrorToast( "身份证号不合法，请重新输入");
                    return;
                } else if (!TextUtils.isEmpty(mobil) && !StringUtils.isPhoneNumber(mobil)) {
                    ToastUtils.showErrorToast( "请输入正确的手机号");
                    return;
                }

                submitPersonnel(name, mobil, idcard, headFile);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 6 with RESULT_OK and non-null data; cancelled or unrelated
        // results are ignored.
        if (requestCode == 6 && resultCode == RESULT_OK && data != null) {
            List<String> paths = Durban.parseResult(data);
            // Only the first path in the Durban result is used.
            addImage(paths.get(0));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_non_local_area_dp);
        ButterKnife.bind(this);
        setupToolBarObjects(R.drawable.icon_return, "", "");
        // Preselects rbA, so identityType becomes "1" unless the user picks another option.
        rbA.setChecked(true);
        initView();
    }
}

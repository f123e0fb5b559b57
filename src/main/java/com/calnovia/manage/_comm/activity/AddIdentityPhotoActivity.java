/*
 * Runs the registration step that collects both sides of an identity card. The RegisterRequest
 * arrives in the "commBean" extra. Each side comes either from the camera screen (results come
 * back as an IdentityPhotoEvent) or from the gallery (Baidu OCR checks it in recognizeIdentity). A
 * side's path is stored only once the OCR check passes. On commit, the front is compressed and
 * uploaded as step "8", then the back as step "9", both under one shared imageUuid. The updated
 * request is then forwarded to AddIdentityInfoActivity. btnCommit is disabled while uploads run
 * and re-enabled on an upload error or when the screen restarts.
 */
package com.calnovia.manage._comm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.app.App;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.b.IdentityPhotoEvent;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.listener.ItemClickListener;
import com.calnovia.manage._comm.utils.FileUtils;
import com.calnovia.manage._comm.utils.ImageUtils2;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.request.RegisterRequest;
import com.calnovia.manage._comm.entity.request.UploadRequest;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.ocr.CardVideoActivity;
import com.calnovia.manage._comm.widget.BottomListDialog;
import com.calnovia.manage._comm.widget.WarnPopupDialog;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hjq.permissions.OnPermissionCallback;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.nnccom.manage.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 上传身份证照片
 */
public class AddIdentityPhotoActivity extends BaseActivity {
    @Bind(R.id.iv_identity_front)
    ImageView ivIdentityFront;
    @Bind(R.id.iv_identity_back)
    ImageView ivIdentityBack;
    @Bind(R.id.btn_commit)
    Button btnCommit;

    private String frontImagePath, backImagePath;
    private RegisterRequest registerRequest;
    private String imageUuid;
    private WarnPopupDialog tipDialog;

    protected void initView() {
        setupToolBarObjects(R.drawable.icon_title_back_grey, "", "");
        // The OCR token is requested once per screen. Success and failure are only logged, so a
        // failed token shows up later as an onError from recognizeIdentity.
        initOcr();
    }

    private void initOcr() {
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                // 调用成功，返回AccessToken对象
                String token = accessToken.getAccessToken();
                Log.i("onResult", token);
            }

            @Override
            public void onError(OCRError error) {
                // 调用失败
                Log.d("onError", error.getMessage());
            }
        }, getApplicationContext());
    }

    /**
     * 识别身份证照片
     */
    public void recognizeIdentity(String path, final String side) {
        // side must be "front" or anything else. Any value other than "front" is handled as the
        // back, both here and by the result checks below.
        Log.e("TAG", "recognizeIdentity: " + path);
        IDCardParams param = new IDCardParams();
        param.setImageQuality(30);
        param.setImageFile(new File(path));
        // 设置身份证正反面
        param.setIdCardSide(side);
        // The loading dialog is closed in both onResult and onError, so every recognition attempt
        // ends with it dismissed.
        showLoading("身份证照片识别中");
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                dismissDialogs();
                Log.e("身份证信息", result.toString());
                String message = "";
                // The front counts only if both name and ID number are read. The back counts only
                // if issuing authority and expiry date are read. On failure the stored path for
                // that side is left unchanged, so the commit check still treats the side as
                // missing.
                if (side.equals("front")) {
                    if (result.getName() == null || result.getIdNumber() == null || StringUtils.isEmpty(result.getName().getWords())
                            || StringUtils.isEmpty(result.getIdNumber().getWords())) {
                        // Name is checked before ID number. If both are unreadable, only the name
                        // message is shown.
                        if (result.getName() == null || StringUtils.isEmpty(result.getName().getWords()))
                            message = "名字无法识别，请注意拍摄时名字校准是否反光或不清晰";
                        else if (result.getIdNumber() == null || StringUtils.isEmpty(result.getIdNumber().getWords()))
                            message = "身份证号无法识别，请注意拍摄时身份证号校准是否反光或不清晰";
                        ToastUtils.showErrorToast(message);
                        return;
                    }
                    // Name and ID number are written into the shared request here. Back-side
                    // values are checked but never stored.
                    registerRequest.setName(result.getName().getWords());
                    registerRequest.setIdentity(result.getIdNumber().getWords());
                    // A non-empty frontImagePath or backImagePath is what the commit branch treats
                    // as that side being uploaded.
                    frontImagePath = path;
                    // Skipping the memory cache makes Glide decode the file again instead of
                    // showing a cached bitmap for the same path.
                    Glide.with(AddIdentityPhotoActivity.this).load(path).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivIdentityFront);
                } else {
                    if (result.getIssueAuthority() == null || result.getExpiryDate() == null || StringUtils.isEmpty(result.getIssueAuthority().getWords())
                            || StringUtils.isEmpty(result.getExpiryDate().getWords())) {
                        if (result.getIssueAuthority() == null || StringUtils.isEmpty(result.getIssueAuthority().getWords()))
                            message = "签发机关无法识别，请注意拍摄时签发机关校准是否反光或不清晰";
                        else if (result.getExpiryDate() == null || StringUtils.isEmpty(result.getExpiryDate().getWords()))
                            message = "有效期限无法识别，请注意拍摄时有效期限校准是否反光或不清晰";
                        ToastUtils.showErrorToast(message);
                        return;
                    }
                    backImagePath = path;
                    Glide.with(AddIdentityPhotoActivity.this).load(path).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivIdentityBack);
                }
            }

            @Override
            public void onError(OCRError error) {
                dismissDialogs();
                // Uses the error's own message, falling back to its cause's message when the first
                // is empty.
                String message = StringUtils.isEmpty(error.getMessage()) ? error.getCause().getMessage() : error.getMessage();
                ToastUtils.showErrorToast(message + "请重试！");
            }
        });
    }

    @OnClick({R.id.iv_identity_front, R.id.iv_identity_back, R.id.btn_commit})
    public void onViewClicked(View view) {
        BottomListDialog dialog;
        ItemClickListener listener;
        // The two photo cases only build the dialog and listener, then break to the shared show
        // call at the end. Commit and unknown ids return early, so the shared code runs only when
        // dialog and listener have been assigned.
        switch (view.getId()) {
            case R.id.iv_identity_front:
                dialog = new BottomListDialog(this);
                dialog.setItems(new String[]{"拍照", "相册"});
                listener = new ItemClickListener() {
                    @Override
                    public void onItemClick(View v, List listItems, int position) {
                        dialog.dismiss();
                        // Item 0 is the camera and item 1 is the gallery. The camera screen gets
                        // type 0 for the front and 1 for the back. It is started without a result
                        // request, so nothing comes back through onActivityResult.
                        if (position == 0) {
                            requestCameraPermission(AddIdentityPhotoActivity.this, new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    Intent intent = new Intent(AddIdentityPhotoActivity.this, CardVideoActivity.class);
                                    intent.putExtra("type", 0);
                                    startActivity(intent);
                                }
                            }, "没有拍照权限，无法识别身份证");
                        } else {
                            // The picker is limited to one item, and only the first entry's real
                            // path is sent to OCR for the front side.
                            pickImages(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(ArrayList<LocalMedia> result) {
                                    recognizeIdentity(result.get(0).getRealPath(), "front");
                                }

                                @Override
                                public void onCancel() {
                                }
                            }, 1);
                        }
                    }
                };
                break;
            case R.id.iv_identity_back:
                dialog = new BottomListDialog(this);
                dialog.setItems(new String[]{"拍照", "相册"});
                listener = new ItemClickListener() {
                    @Override
                    public void onItemClick(View v, List listItems, int position) {
                        dialog.dismiss();
                        if (position == 0) {
                            requestCameraPermission(AddIdentityPhotoActivity.this, new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    Intent intent = new Intent(AddIdentityPhotoActivity.this, CardVideoActivity.class);
                                    intent.putExtra("type", 1);
                                    startActivity(intent);
                                }
                            }, "没有拍照权限，无法识别身份证");
                        } else {
                            // Same gallery flow as the front, but the image is checked as the back
                            // side.
                            pickImages(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(ArrayList<LocalMedia> result) {
                                    recognizeIdentity(result.get(0).getRealPath(), "back");
                                }

                                @Override
                                public void onCancel() {
                                }
                            }, 1);
                        }
                    }
                };
                break;
            case R.id.btn_commit:
                // Both paths must be set before uploading. Otherwise a warning asks whether to
                // continue registering without photos.
                if (StringUtils.isEmpty(frontImagePath) || StringUtils.isEmpty(backImagePath)) {
                    if (tipDialog == null)
                        tipDialog = new WarnPopupDialog(this);
                    tipDialog.showDialog("温馨提示", "实名认证信息未上传，账号审核无法通过，是否放弃上传继续注册", "否", "是");
                    tipDialog.show();
                    tipDialog.setListener(new ItemClickListener() {
                        @Override
                        public void onItemClick(View v, List listItems, int position) {
                            tipDialog.dismiss();
                            // Position 1 is the "是" button, which skips the upload and forwards
                            // the request as it is.
                            if (position == 1) {
                                registerRequest.setImageUuid("imageUuid");
                                Intent intent = new Intent(AddIdentityPhotoActivity.this, AddIdentityInfoActivity.class);
                                intent.putExtra("commBean", registerRequest);
                                startActivity(intent);
                            }
                        }
                    });
                    return;
                }
                // Disabling the button stops a second tap from starting a parallel upload chain.
                // It is re-enabled by the upload's onError or by onRestart.
                btnCommit.setEnabled(false);
                uploadIdentityPhoto("8");
                return;
            default:
                return;
        }
        dialog.setListener(listener);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this screen with the app-wide activity list kept by App.
        App.getInstance().addActivity(this);
        setContentView(R.layout.activity_add_identity_photo);
        // Views must be bound before initView and before any event or OCR callback uses the image
        // views.
        ButterKnife.bind(this);
        // Registration is paired with the unregister in onDestroy, so events can reach this screen
        // only while it exists.
        EventBus.getDefault().register(this);
        // The request built on earlier screens is changed in place here and passed on under the
        // same "commBean" key.
        registerRequest = (RegisterRequest) getIntent().getSerializableExtra("commBean");
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(IdentityPhotoEvent event) {
        frontImagePath = event.getFrontPath();
        backImagePath = event.getBackPath();
        Glide.with(this).load(frontImagePath).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivIdentityFront);
        Glide.with(this).load(backImagePath).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivIdentityBack);
        registerRequest.setName(event.getName());
        registerRequest.setIdentity(event.getIdNumber());
    }

    /**
     * 上传图片，"8" 为正面，上传成功后接着上传国徽面
     */
    private void uploadIdentityPhoto(final String stepType) {
        // Uploads one side per call: "8" is the front, any other value is the back. The front's
        // success callback starts the back's upload.
        UploadRequest uploadRequest = new UploadRequest();
        // The uuid is created once and kept, so both sides and any retry after an error share the
        // same value.
        if (StringUtils.isEmpty(imageUuid)) {
            imageUuid = StringUtils.randomString();
        }
        // The request carries the uuid in its type field and the step code in its name field.
        uploadRequest.setType(imageUuid);
        uploadRequest.setName(stepType);

        String imagePath = "";
        String imageDir = "";
        String loadingText;
        if (stepType.equals("8")) {
            // The compressed copy keeps the source file name. For example, /sdcard/DCIM/a.jpg
            // becomes <compress dir>/a.jpg.
            imageDir = FileUtils.getCompressImgDir(context) + "/" + StringUtils.getLastPathSegment(frontImagePath);
            imagePath = frontImagePath;
            loadingText = "正在上传身份证正面";
        } else {
            imageDir = FileUtils.getCompressImgDir(context) + "/" + StringUtils.getLastPathSegment(backImagePath);
            imagePath = backImagePath;
            loadingText = "正在上传身份证国徽面";
        }
        String compressedPath = "";
        try {
            // Compresses at quality 75. If this throws, a toast is shown and the method continues
            // with compressedPath still empty.
            compressedPath = ImageUtils2.compressImage(imagePath, imageDir, 75);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("图片压缩失败，请重试");
        }
        showLoading(loadingText);
        uploadRequest.setFile(new File(compressedPath));
        ManageHttpApi.uploadImage(uploadRequest, new HttpCallback.ResultCallback<CommResult>() {
            @Override
            public void onSuccess(BaseResponse<CommResult> response) {
                dismissDialogs();
                // After the front succeeds, the back is uploaded with "9". Only after the back
                // succeeds is the uuid stored on the request and the next screen opened.
                if (stepType.equals("8")) {
                    uploadIdentityPhoto("9");
                } else {
                    registerRequest.setImageUuid(imageUuid);
                    Intent intent = new Intent(AddIdentityPhotoActivity.this, AddIdentityInfoActivity.class);
                    intent.putExtra("commBean", registerRequest);
                    startActivity(intent);
                }
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                super.onError(e, errorMsg);
                dismissDialogs();
                // Re-enables commit after a failure. The next tap restarts from the front with the
                // same imageUuid.
                btnCommit.setEnabled(true);
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-enables commit when the user comes back from a later screen, since a successful
        // upload never re-enables it.
        btnCommit.setEnabled(true);
    }
}

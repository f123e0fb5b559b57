/*
 * Lets a user's face image be viewed, added or deleted. onCreate reads userId and an optional
 * cached UserFaceResult from the intent. loadFaces then either shows the cached result or fetches
 * one through ManageHttpApi. showFaces switches the screen between a face-present state (image
 * grid, delete button, warning) and an empty state (add tile, save button). Tapping the add tile
 * starts a gallery pick with cropping; the results come back in onActivityResult and go into
 * imageList. Save uploads exactly one of those paths, and delete asks for confirmation before
 * removing the face on the server.
 */
package com.calnovia.manage.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.callback.http.HttpCallback.ResultCallback;
import com.calnovia.manage._comm.listener.ItemClickListener;
import com.calnovia.manage._comm.utils.FileUtils;
import com.calnovia.manage._comm.utils.ImageUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.FilePathItem;
import com.calnovia.manage._comm.entity.request.UploadRequest;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.entity.result.UserFaceResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.widget.CommWarnDialog;
import com.nnccom.manage.R;
import com.yanzhenjie.durban.Durban;

import java.util.ArrayList;
import java.util.List;

public class UserFaceActivity extends BaseActivity {
    @Bind(R.id.layout_image)
    LinearLayout layoutImage;
    @Bind(R.id.btn_save)
    TextView btnSave;
    @Bind(R.id.btn_delete)
    TextView btnDelete;
    @Bind(R.id.tv_warn)
    TextView tvWarn;
    /**
     * Created only in the empty branch of showFaces, so it stays null until that branch has run.
     */
    ImageView addImageView;//添加图片视图

    private String userId;
    private UserFaceResult faceResult;

    /**
     * One request object is reused, and each save overwrites its items.
     */
    private UploadRequest saveRequest = new UploadRequest();
    /**
     * Images picked on this screen. Its size decides whether the add tile shows, and save needs
     * exactly one entry.
     */
    private List<FilePathItem> imageList = new ArrayList<>();

    private void showFaces(UserFaceResult result) {
        // Clearing first keeps repeated calls (after a load, after a delete) from stacking old
        // tiles.
        layoutImage.removeAllViews();
        // A null result, a null list and an empty list all lead to the empty state.
        if (result != null && result.getList() != null && result.getList().size() > 0) {
            ImageUtils.showImageGrid(
                layoutImage,
                result.getImageItems(),
                getResources().getDimensionPixelOffset(R.dimen.comm_space_70),
                getResources().getDimensionPixelOffset(R.dimen.comm_space_70), 0
            );
            // With a face present, only delete is offered; save and the add tile are absent.
            btnSave.setVisibility(View.GONE);
            btnDelete.setVisibility(View.VISIBLE);
            tvWarn.setVisibility(View.VISIBLE);
        } else {
            addImageView = new ImageView(this);
            addImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            addImageView.setImageResource(R.drawable.img_add_new);
            addImageView.setLayoutParams(
                new LinearLayout.LayoutParams(
                    getResources().getDimensionPixelOffset(R.dimen.comm_space_70),
                    getResources().getDimensionPixelOffset(R.dimen.comm_space_70)
                )
            );
            layoutImage.addView(addImageView);
            // The listener is the activity itself, so taps reach onClick below, which compares
            // against this exact instance.
            addImageView.setOnClickListener(this);

            btnSave.setVisibility(View.VISIBLE);
            btnDelete.setVisibility(View.GONE);
            tvWarn.setVisibility(View.GONE);
        }
    }

    protected void loadFaces() {
        // A result passed in through the intent skips the network request.
        if (faceResult != null) {
            showFaces(faceResult);
        } else {
            showLoading("正在请求用户人脸数据");
            ManageHttpApi.fetchFaceList(userId, new ResultCallback<UserFaceResult>() {
                @Override
                public void onFinish() {
                    super.onFinish();
                    UserFaceActivity.this.dismissDialogs();
                }

                @Override
                public void onSuccess(BaseResponse<UserFaceResult> response) {
                    // If getResult is null, showFaces shows the empty state.
                    UserFaceActivity.this.showFaces(response.getResult());
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // request code 6: cropped face images
        if (requestCode == 6 && resultCode == RESULT_OK) {
            if (data != null) {
                // Each returned path becomes a tile through addImageItem. The listener re-checks
                // the add tile when a tile's delete icon is tapped.
                ArrayList<String> list = Durban.parseResult(data);
                for (int i = 0; i < list.size(); i++) {
                    addImageItem(
                        layoutImage, imageList, list.get(i), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (v.getId() == R.id.iv_del) {
                                    // Same limit as below: fewer than three images keeps the add
                                    // tile, and three or more hides it.
                                    if (imageList.size() < 3) {
                                        addImageView.setVisibility(View.VISIBLE);
                                    } else {
                                        addImageView.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    );
                }
                // Checked once all returned paths are added. For example, with three or more
                // entries the add tile is hidden, so no further pick can start.
                if (imageList.size() < 3) {
                    addImageView.setVisibility(View.VISIBLE);
                } else {
                    addImageView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the add tile starts a pick; other views are handled by the superclass call above.
        if (v == addImageView) {
            pickImageFromGallery(this, "人脸裁剪");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_face_manage);
        ButterKnife.bind(this);

        setupToolBarObjects(R.drawable.icon_return, getString(R.string.title_face_manage), null);

        userId = getIntent().getStringExtra("userId");

        // May be null, in which case loadFaces fetches the data from the server.
        faceResult = (UserFaceResult) getIntent().getSerializableExtra("CommBeanList");

        loadFaces();
    }

    @OnClick({R.id.btn_save, R.id.btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_delete:
                final CommWarnDialog dialog = new CommWarnDialog(UserFaceActivity.this);
                dialog.showMessage("是否删除该用户人脸信息？");
                dialog.setListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, List items, int position) {
                        dialog.dismiss();
                        // Only position 1 deletes; any other choice just closes the dialog.
                        switch (position) {
                            case 1:
                                UserFaceActivity.this.showWaitDialog();
                                ManageHttpApi.deleteFace(userId, new ResultCallback<CommResult>() {
                                    @Override
                                    public void onFinish() {
                                        super.onFinish();
                                        UserFaceActivity.this.dismissDialogs();
                                    }

                                    @Override
                                    public void onSuccess(BaseResponse<CommResult> response) {
                                        ToastUtils.showErrorToast("人脸删除成功");
                                        // Clearing the cached result makes showFaces render the
                                        // empty state, and a later loadFaces would fetch again.
                                        faceResult = null;
                                        UserFaceActivity.this.showFaces(faceResult);
                                    }
                                });
                                break;
                        }
                    }
                });
                dialog.show();
                break;
            case R.id.btn_save:
                // Exactly one image is required: zero or two both show the prompt and return
                // before any request is made.
                if (imageList == null || imageList.size()!=1) {
                    ToastUtils.showErrorToast("请上传一张人脸图片");
                    return;
                }

                showWaitDialog();
                List<String> list = new ArrayList<String>();
                for (int i = 0; i < imageList.size(); i++) {
                    list.add(imageList.get(i).getPath());
                }
                saveRequest.setItems(list);
                ManageHttpApi.addUserFace(userId, saveRequest, new ResultCallback<CommResult>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        UserFaceActivity.this.dismissDialogs();
                    }

                    @Override
                    public void onSuccess(BaseResponse<CommResult> response) {
                        ToastUtils.showErrorToast("人脸添加成功");
                        UserFaceActivity.this.finish();
                        // The local file of the single uploaded image is removed after the upload
                        // succeeds and the finish call.
                        FileUtils.deleteRecursively(imageList.get(0).getPath());
                    }
                });
                break;
            default:
                break;
        }
    }
}

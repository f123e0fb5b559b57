/*
 * Shows one uploaded authentication image for a user and lets the operator replace it. onCreate
 * reads the id, userType, type and dataType extras. loadData then sets the title and caption and
 * fetches the image list with getAuthData, and loadContractImage draws the first entry. The
 * right-hand button either opens AddFaceUserActivity in edit mode for type "2", or picks one
 * image, compresses it and uploads it, after which loadData runs again to refresh the view.
 */
package com.calnovia.manage.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.app.App;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.FileUtils;
import com.calnovia.manage._comm.utils.ImageUtils2;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.result.AuthDataResult;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.photoview.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.nnccom.manage.R;

import java.io.File;
import java.util.ArrayList;

public class LeaseContractActivity extends BaseActivity
{
    @Bind(R.id.iv_contract)
    PhotoView ivContract;
    @Bind(R.id.tv_desc)
    TextView tvDesc;

    /**
     * These are set once from the intent in onCreate; type and dataType choose the labels in
     * loadData, and type also chooses the upload path.
     */
    private String contractId;
    private String userType;
    private String type;
    private String dataType;
    /**
     * Holds the last getAuthData result and stays null until a request succeeds; loadContractImage
     * draws nothing while it is null.
     */
    private AuthDataResult authData;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lease_contract);
        ButterKnife.bind(this);
        App.getInstance().addActivity(this);
        // These extras have to be read before loadData runs, because it switches on type and
        // dataType.
        contractId = getIntent().getStringExtra("id");
        userType = getIntent().getStringExtra("userType");
        type = getIntent().getStringExtra("type");
        dataType = getIntent().getStringExtra("dataType");
        loadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.view_left, R.id.layout_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_left:
                finish();
                break;
            case R.id.layout_right:
                // For type "2", editing is handed to AddFaceUserActivity with isEdit set. This
                // page does not refresh when that screen returns, since loadData runs only in
                // onCreate and after an upload here.
                if (type.equals("2")) {
                    Intent intent = new Intent(this, AddFaceUserActivity.class);
                    intent.putExtra("id", contractId);
                    intent.putExtra("userType", userType);
                    intent.putExtra("isEdit", true);
                    startActivity(intent);
                } else {
                    // Only the first picked item is uploaded; cancelling leaves the page
                    // unchanged.
                    pickImages(new OnResultCallbackListener<LocalMedia>() {

                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            uploadImage(result.get(0).getRealPath());
                        }

                        @Override
                        public void onCancel() {
                        }
                    }, 1);
                }
                break;
        }
    }

    /**
     * Writes a compressed copy of the picked image into FileUtils.getCompressImgDir under the
     * original's last path segment, so .../DCIM/a.jpg becomes <compress dir>/a.jpg. It then
     * uploads that copy for contractId and userType.
     */
    private void uploadImage(String imagePath) {
        showWaitDialog();
        final String newPath = ImageUtils2.compressImage(imagePath, FileUtils.getCompressImgDir(context)
                + "/" + StringUtils.getLastPathSegment(imagePath), 75);
        ManageHttpApi.uploadOtherImage(contractId, userType, new File(newPath), new HttpCallback.ResultCallback<CommResult>() {
            @Override
            public void onFinish() {
                dismissDialogs();
            }

            @Override
            public void onSuccess(BaseResponse<CommResult> result) {
                ToastUtils.showErrorToast("提交成功");
                // Reloads so the new image replaces the old one. The compressed copy is deleted
                // here and on the error path.
                loadData();
                FileUtils.deleteRecursively(newPath);
            }

            @Override
            public void onError(Throwable error, String msg) {
                // On failure nothing is reloaded and no message is shown here; only the compressed
                // copy is removed.
                FileUtils.deleteRecursively(newPath);
            }
        });
    }

    /**
     * Draws the first entry of authData's list, or the no-image drawable when the list is empty.
     * skipMemoryCache(true) makes each load bypass Glide's in-memory cache, while
     * DiskCacheStrategy.ALL still stores both source and transformed data on disk.
     */
    private void loadContractImage() {
        if (authData != null) {
            if (authData.getList().size() > 0) {
                Glide.with(this)
                        .load(authData.getList().get(0))
                        .placeholder(R.drawable.icon_loading_150_666)
                        .error(R.drawable.icon_error_150)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(ivContract);
            } else {
                ivContract.setImageResource(R.drawable.icon_no_image);
            }
        }
    }

    /**
     * Any type other than "2" or "3", or under type "3" a dataType other than "2", "21" or "22",
     * leaves the title and caption unchanged but still fetches.
     */
    protected void loadData() {
        // type "3" shows a contract or work certificate by dataType, type "2" a face photo
        switch (type) {
            case "3":
                switch (dataType) {
                    case "21":
                    case "2":
                        setupToolBarObjects(R.drawable.icon_title_back_grey, "租赁合同", "上传");
                        tvDesc.setText("租赁合同图片");
                        break;
                    case "22":
                        setupToolBarObjects(R.drawable.icon_title_back_grey, "在职证明", "上传");
                        tvDesc.setText("在职证明图片");
                        break;
                }
                break;
            case "2":
                setupToolBarObjects(R.drawable.icon_title_back_grey,"人脸认证", "上传");
                tvDesc.setText("人脸照片");
                break;
        }
        // dataType only affects the labels; it is not sent to getAuthData.
        ManageHttpApi.getAuthData(contractId, userType, type, new HttpCallback.ResultCallback<AuthDataResult>(){
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(BaseResponse<AuthDataResult> result) {
                // If getResult() returns null, loadContractImage leaves the current image as it
                // is.
                authData = result.getResult();
                loadContractImage();
            }
        });
    }
}

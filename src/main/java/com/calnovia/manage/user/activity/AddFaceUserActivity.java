/*
 * Lets the user attach a face image to an existing user record. The back view finishes the screen,
 * and the two buttons start a camera capture or a gallery pick through BaseActivity helpers, both
 * with the same crop title. When a result with request code 6 and RESULT_OK returns, the first
 * cropped path is uploaded with the userId and userType that onCreate read from the launching
 * intent. On success the temporary file is deleted and the activities registered with App are
 * finished. Then either an index event is published (editing) or AddUserSuccessActivity opens with
 * the ids and the server's card and face flags.
 */
package com.calnovia.manage.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.app.App;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.utils.FileUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.nnccom.manage.R;
import com.yanzhenjie.durban.Durban;

import java.io.File;
import java.util.ArrayList;

/**
 * 新增人脸,用户
 */

public class AddFaceUserActivity extends BaseActivity {
    private String userId;
    private String userType;
    /**
     * Taken from the isEdit extra, false when absent; after a successful upload it picks between
     * posting an event and opening the success screen.
     */
    private boolean editing;
    private String addType;

    protected void setupTitleBar() {
        setupToolBarObjects(R.drawable.icon_title_back_grey, "", "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 6 && resultCode == Activity.RESULT_OK && null != data) {
            // Only the first path in the parsed result is uploaded; any further entries are
            // ignored.
            ArrayList<String> result = Durban.parseResult(data);
            final File file = new File(result.get(0));
            this.showWaitDialog();
            ManageHttpApi.uploadUserFace(userId, userType,file , new HttpCallback.ResultCallback<CommResult>() {
                @Override
                public void onStart() {
                    super.onStart();
                    AddFaceUserActivity.this.dismissDialogs();
                }

                @Override
                public void onSuccess(BaseResponse<CommResult> response) {

                    // Deletion happens only inside onSuccess, after the server has accepted the
                    // image.
                    FileUtils.deleteRecursively(file);
                    // Asks App to finish its registered activities, which include this screen
                    // because onCreate registers it.
                    App.getInstance().finishActivities();
                    if (AddFaceUserActivity.this.editing) {
                        //人脸认证成功
                        ToastUtils.showErrorToast("人脸认证成功");
                        EventPublisher.postIndex(2);
                    } else {
                        Intent intent = new Intent(AddFaceUserActivity.this, AddUserSuccessActivity.class);
                        intent.putExtra("id", userId);
                        intent.putExtra("userType", userType);
                        intent.putExtra("addType", addType);
                        // The card and face flags come from the upload response, not from the
                        // intent that started this screen.
                        intent.putExtra("cardOpen", response.getResult().getCardOpen());
                        intent.putExtra("faceOpen", response.getResult().getFaceOpen());
                        AddFaceUserActivity.this.startActivity(intent);
                    }
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_add_face_user);
        ButterKnife.bind(this);

        // Registering here puts this screen in the set that finishActivities closes after a
        // successful upload, here or in a later screen.
        App.getInstance().addActivity(this);
        userId = getIntent().getStringExtra("id");
        userType = getIntent().getStringExtra("userType");
        editing = getIntent().getBooleanExtra("isEdit", false);
        addType = getIntent().getStringExtra("addType");
        setupTitleBar();
    }


    /**
     * Both picker buttons use the same crop title, and the chosen image comes back through
     * onActivityResult.
     */
    @OnClick({R.id.bt_to_entry_face, R.id.bt_to_select,R.id.layout_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.layout_left:
                finish();
                break;
            case R.id.bt_to_entry_face:
                takePhoto(this, "人脸裁剪");
                break;
            case R.id.bt_to_select:
                pickImageFromGallery(this, "人脸裁剪");
                break;

        }

    }


}

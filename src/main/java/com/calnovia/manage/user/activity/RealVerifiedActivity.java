/*
 * Shows one user's real-name verification record. onCreate reads the user id and userType from the
 * intent, and loadAuthData requests the record through ManageHttpApi.getAuthData. The callback
 * stores the result in authData, and showAuthData then fills the name, document type, number and
 * up to two document images. In the toolbar, the left button closes the screen and the right
 * button opens AuthInfoActivity in edit mode with the same id and userType.
 */
package com.calnovia.manage.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.app.App;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.entity.result.AuthDataResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nnccom.manage.R;

public class RealVerifiedActivity extends BaseActivity {

    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_type_content)
    TextView tvTypeContent;
    @Bind(R.id.iv_image_left)
    ImageView ivImageLeft;
    @Bind(R.id.iv_image_right)
    ImageView ivImageRight;
    @Bind(R.id.layout_identity_image)
    RelativeLayout layoutIdentityImage;
    @Bind(R.id.tv_pic_type_name)
    TextView tvPicTypeName;

    /**
     * authData stays null until a request succeeds, so showAuthData checks for null before reading
     * it.
     */
    private AuthDataResult authData;
    private String userId;
    private String userType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_real_verified);
        ButterKnife.bind(this);

        App.getInstance().addActivity(this);

        userId = getIntent().getStringExtra("id");
        userType = getIntent().getStringExtra("userType");

        // userId and userType are read just above and must be set before this call, because the
        // request sends them.
        loadAuthData();
    }

    //显示数据
    private void showAuthData(){
        if(authData == null){
            return;
        }
        tvName.setText(authData.getName());
        // Each realType code picks its labels. "10" and "3" show an ID card, "6" shows Hong
        // Kong/Macau/Taiwan papers or a passport, and "9" shows an ID card with a
        // household-register image. Any other code leaves the texts as they are in the layout.
        if(authData.getRealType().equals("10")||authData.getRealType().equals("3")){
            tvType.setText("身份证");
            tvPicTypeName.setText("身份证图片");
        }else if(authData.getRealType().equals("6")){
            tvType.setText("港澳台或护照");
            tvPicTypeName.setText("港澳台或护照图片");
        }else if(authData.getRealType().equals("9")){
            tvType.setText("身份证");
            tvPicTypeName.setText("户口本图片");
        }

        tvTypeContent.setText(authData.getIdentity());
        // The first image goes into the left view and the second into the right view; any further
        // entries are ignored. With exactly one image, the right view keeps its layout content.
        // With an empty list, the whole image block is hidden.
        if(authData.getList().size() > 0){
            // The memory cache is skipped but the disk cache is kept, so images are reloaded from
            // disk rather than served from memory.
            Glide.with(this).load(authData.getList().get(0))
                    .placeholder(R.drawable.icon_loading_150_666)
                    .error(R.drawable.icon_error_150)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivImageLeft);
            if(authData.getList().size() > 1){
                Glide.with(this).load(authData.getList().get(1))
                        .placeholder(R.drawable.icon_loading_150_666)
                        .error(R.drawable.icon_error_150)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(ivImageRight);
            }
        }else {
            layoutIdentityImage.setVisibility(View.GONE);
        }
    }

    protected void loadAuthData(){
        // The right toolbar button is labeled "Upload". Its click is handled in onViewClicked
        // through layout_right.
        setupToolBarObjects(R.drawable.icon_title_back_grey, "实名认证", "上传");
        showWaitDialog();
        ManageHttpApi.getAuthData(userId, userType, "1",
                new HttpCallback.ResultCallback<AuthDataResult>() {
                    @Override
                    public void onFinish() {
                        // Closes the wait dialog opened just before the request.
                        super.onFinish();
                        dismissDialogs();
                    }

                    @Override
                    public void onSuccess(BaseResponse<AuthDataResult> response) {
                        // The result is stored in the field before rendering, because showAuthData
                        // reads it from there.
                        authData = response.getResult();
                        showAuthData();
                    }
                });
    }

    @OnClick({R.id.layout_left, R.id.layout_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_left:
                finish();
                break;
            case R.id.layout_right:
                // Opens the editing screen with the same user id and type, and sets isEdit to
                // true.
                Intent intent = new Intent(this,AuthInfoActivity.class);
                intent.putExtra("id",userId);
                intent.putExtra("userType",userType);
                intent.putExtra("isEdit",true);
                startActivity(intent);
                break;
        }
    }
}

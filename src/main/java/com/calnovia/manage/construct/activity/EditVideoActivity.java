/*
 * Edits the code of one video recorder. The id and current code come from the "id" and "code"
 * intent extras, and the code is shown for editing. Commit sends the id and the trimmed code
 * through ManageHttpApi.updateNvr. On success it shows a toast, calls
 * EventPublisher.postDisable(true) and closes the screen.
 */
package com.calnovia.manage.construct.activity;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.nnccom.manage.R;

public class EditVideoActivity extends BaseActivity {
    @Bind(R.id.et_video_code)
    EditText etVideoCode;
    /**
     * Starts as the "code" extra and is overwritten with the trimmed input on each commit, even
     * when the request that follows fails.
     */
    private String videoCode;
    private String videoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_video);
        ButterKnife.bind(this);
        videoId = getIntent().getStringExtra("id");
        videoCode = getIntent().getStringExtra("code");
        initViews();
    }

    protected void initViews() {
        setupToolBarObjects(R.drawable.icon_return, "", "");
        etVideoCode.setText(videoCode);
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        videoCode = etVideoCode.getText().toString().trim();
        if (StringUtils.isEmpty(videoCode)) {
            ToastUtils.showErrorToast("请输入录像机编码");
            return;
        }
        // The wait dialog is dismissed in onFinish. The trimmed code is sent with the id read in
        // onCreate, e.g. " A01 " goes out as "A01".
        showWaitDialog();
        ManageHttpApi.updateNvr(videoId, videoCode, new HttpCallback.ResultCallback<CommResult>() {
            @Override
            public void onFinish() {
                super.onFinish();
                dismissDialogs();
            }

            @Override
            public void onSuccess(BaseResponse<CommResult> response) {
                ToastUtils.showErrorToast("更新成功");
                EventPublisher.postDisable(true);
                finish();
            }
        });
    }
}

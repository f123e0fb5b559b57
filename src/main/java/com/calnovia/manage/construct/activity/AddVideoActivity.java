/*
 * Registers a video recorder by its code. The screen shows the current village, reads the code
 * field on commit, rejects an empty value with a toast, and otherwise calls ManageHttpApi.addNvr
 * behind a wait dialog. On success it shows a toast, posts through EventPublisher, and finishes.
 */
package com.calnovia.manage.construct.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.nnccom.manage.R;

public class AddVideoActivity extends BaseActivity {
    @Bind(R.id.tv_village)
    TextView tvVillage;
    @Bind(R.id.et_video_code)
    EditText etVideoCode;
    private String videoCode;

    protected void initVideoHeader() {
        setupToolBarObjects(R.drawable.icon_return, "", "");
        // The village name comes from AppPreferences and is shown after a fixed prefix.
        tvVillage.setText("当前小区：" + AppPreferences.getVillageName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_video);
        ButterKnife.bind(this);
        initVideoHeader();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // Trimmed first, so a code made only of spaces is rejected as empty.
        videoCode = etVideoCode.getText().toString().trim();
        if (StringUtils.isEmpty(videoCode)) {
            ToastUtils.showErrorToast("请输入录像机编码");
            return;
        }
        showWaitDialog();
        // The wait dialog is dismissed in onFinish, after the callback's own onFinish runs.
        ManageHttpApi.addNvr(videoCode, new HttpCallback.ResultCallback<CommResult>() {
            @Override
            public void onSuccess(BaseResponse<CommResult> result) {
                ToastUtils.showErrorToast("添加成功");
                EventPublisher.postDisable(true);
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissDialogs();
            }
        });
    }
}

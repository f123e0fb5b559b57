/*
 * Edits one monitor passed in as a serialized "commBean" extra. initViews fills the name field and
 * toggle from the bean, and the toggle keeps openStatus in step. The commit button checks that the
 * name is not empty and sends id, openStatus and name through ManageHttpApi.updateFaceDevice. On
 * success it shows a toast, calls EventPublisher.postEnable(true) and closes the screen.
 */
package com.calnovia.manage.construct.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.entity.bean.MonitorBean;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.nnccom.manage.R;

public class EditMonitorActivity extends BaseActivity {

    @Bind(R.id.tv_monitor_name)
    EditText tvMonitorName;
    @Bind(R.id.tb_open_status)
    ToggleButton tbOpenStatus;

    /**
     * Holds "1" when the toggle is checked and "0" when not. It starts as the bean's raw isLook
     * value, so a value other than "1" or "0" is sent as it stands until the user toggles.
     */
    private String openStatus;
    private String monitorName;
    private MonitorBean monitorBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_monitor);
        ButterKnife.bind(this);
        monitorBean = (MonitorBean) getIntent().getSerializableExtra("commBean");
        initViews();
    }

    protected void initViews() {
        setupToolBarObjects(R.drawable.icon_return, "", "");
        if (null != monitorBean) {
            tvMonitorName.setText(monitorBean.getName());
            tbOpenStatus.setChecked(monitorBean.getIsLook().equals("1"));
            // Assigned after setChecked, so openStatus ends as the bean's own value even if the
            // toggle listener fired and wrote "0" or "1".
            openStatus = monitorBean.getIsLook();
        }
    }

    @OnCheckedChanged(R.id.tb_open_status)
    public void onRadioCheck(boolean isCheck) {
        openStatus = isCheck ? "1" : "0";
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // The name is trimmed before the check, so a name of only spaces is rejected with a toast
        // and no request is sent.
        monitorName = tvMonitorName.getText().toString().trim();
        if (StringUtils.isEmpty(monitorName)) {
            ToastUtils.showErrorToast("请输入监控名称");
            return;
        }
        showWaitDialog();
        ManageHttpApi.updateFaceDevice(monitorBean.getId(), openStatus, monitorName, new HttpCallback.ResultCallback<CommResult>() {
            @Override
            public void onFinish() {
                super.onFinish();
                dismissDialogs();
            }

            @Override
            public void onSuccess(BaseResponse<CommResult> response) {
                ToastUtils.showErrorToast("更新成功");
                EventPublisher.postEnable(true);
                finish();
            }
        });
    }
}

/*
 * A confirmation dialog that shows the village, building, name and type of a person before they
 * are added. setDeploymentInfo must run before the dialog is shown: it fills the texts and wires
 * both buttons. Confirm closes the dialog and sends addFollowUser with the captured values. On
 * success it shows a toast, posts a locked event and calls finishActivities on the App instance.
 */
package com.calnovia.manage._comm.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.app.App;
import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.base.BaseDialog;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.entity.result.DeploymentPersonnelListResult;
import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.listener.OnSingleClickListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.nnccom.manage.R;

public class AddDpConfirmDialog extends BaseDialog {

    @Bind(R.id.tv_village_name)
    TextView tvVillageName;
    @Bind(R.id.tv_building_name)
    TextView tvBuildingName;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.btn_cancel)
    Button btnCancel;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;

    public AddDpConfirmDialog(Context context) {
        super(context, R.style.CommDialog_transparency);
        View root = inflater.inflate(R.layout.dialog_add_dp_confirm, null);
        ButterKnife.bind(this, root);
        setContentView(root);
        Window window = getWindow();
        // The width is three quarters of the screen width, multiplied before dividing so integer
        // division loses less. For example, 1080 × 3 / 4 = 810 pixels. The height wraps the
        // content.
        window.setLayout(AppConfig.screenWidth * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside taps do not close the dialog, so only the two buttons dismiss it.
        setCanceledOnTouchOutside(false);
    }

    public void setDeploymentInfo(final String buildingName, final String name, final String type, final String roomId,
                                  final String houseUid, final String labelIdList, final String remark) {
        tvVillageName.setText("小区：" + AppPreferences.getVillageName());
        tvBuildingName.setText("楼栋：" + buildingName);
        tvName.setText("姓名：" + name);
        // Type codes "1" to "4" map to labels, and any other code leaves tvType unchanged. A null
        // type throws NullPointerException in this switch.
        switch (type) {
            case "1":
                tvType.setText("类型：A类型");
                break;
            case "2":
                tvType.setText("类型：B类型");
                break;
            case "3":
                tvType.setText("类型：C类型");
                break;
            case "4":
                tvType.setText("类型：D类型");
                break;
        }
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnConfirm.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // The dialog closes before the request, and the callback uses only captured
                // strings, not the dialog's views.
                dismiss();
                // The arguments are the values passed to setDeploymentInfo, unchanged, apart from
                // the fixed first argument and a null in the eighth position.
                ManageHttpApi.addFollowUser("1", name, roomId, houseUid, type,
                        labelIdList, remark, null, new HttpCallback.ResultCallback<DeploymentPersonnelListResult>() {
                    @Override
                    public void onSuccess(BaseResponse<DeploymentPersonnelListResult> response) {
                        ToastUtils.showErrorToast("添加成功");
                        EventPublisher.postLocked(true);

                        App.getInstance().finishActivities();
                    }
                });
            }
        });
    }
}

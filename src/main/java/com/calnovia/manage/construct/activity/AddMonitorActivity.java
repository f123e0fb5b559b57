/*
 * Collects the details for a new monitoring device and submits them with ManageHttpApi.addDevice.
 * The user types a name and a channel and picks an install type with radio buttons. Building and
 * unit are picked on separate chooser screens, whose selections come back as EventBus events while
 * the activity is registered, from onCreate to onDestroy. Submit checks the fields in a fixed
 * order, shows the first failure as a toast, and otherwise sends the request. On success it posts
 * through EventPublisher and closes.
 */
package com.calnovia.manage.construct.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.calnovia.manage._comm.b.BuildingSelectedEvent;
import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.b.UnitSelectedEvent;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.ClickGuard;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.nnccom.manage.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddMonitorActivity extends BaseActivity {
    @Bind(R.id.tv_village)
    TextView tvVillage;
    @Bind(R.id.et_monitor_name)
    EditText etMonitorName;
    @Bind(R.id.tv_building)
    TextView tvBuilding;
    @Bind(R.id.layout_choose_building)
    LinearLayout layoutChooseBuilding;
    @Bind(R.id.tv_unit)
    TextView tvUnit;
    @Bind(R.id.layout_choose_unit)
    LinearLayout layoutChooseUnit;
    @Bind(R.id.et_channel)
    EditText etChannel;
    /**
     * Read from the "code" intent extra and passed unchanged as the device's code in addDevice.
     */
    private String code;
    private String monitorName;
    /**
     * Holds "1", "2" or "3", depending on which radio was checked last. It stays null until a
     * radio is checked, and that blocks submit.
     */
    private String installType;
    private String unitId, unitName;
    private String buildingId;
    private String buildingName;
    private String villageId;
    private String channel;

    protected void initMonitorHeader() {
        setupToolBarObjects(R.drawable.icon_return, "", "");
        // The village label shows the name stored in AppPreferences, not a value from the intent.
        tvVillage.setText(AppPreferences.getVillageName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_monitor);
        ButterKnife.bind(this);
        // Registration comes after ButterKnife.bind, so the selection handlers can safely write to
        // tvBuilding and tvUnit.
        EventBus.getDefault().register(this);
        code = getIntent().getStringExtra("code");
        initMonitorHeader();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(BuildingSelectedEvent event) {
        buildingName = event.getBuilding().getName();
        tvBuilding.setText(buildingName);
        String newBuildingId = event.getBuilding().getId();
        if (!TextUtils.equals(newBuildingId, buildingId)) {
            unitId = null;
            unitName = null;
            tvUnit.setText("");
        }
        buildingId = newBuildingId;
    }

    @Subscribe
    public void onEventMainThread(UnitSelectedEvent event) {
        unitName = event.getUnit().getName();
        tvUnit.setText(unitName);
        unitId = event.getUnit().getId();
    }

    @OnCheckedChanged({R.id.rb_village, R.id.rb_building, R.id.rb_unit})
    public void onRadioCheck(CompoundButton button, boolean checked) {
        switch (button.getId()) {
            case R.id.rb_village:
                if (!checked) return;
                layoutChooseBuilding.setVisibility(View.GONE);
                layoutChooseUnit.setVisibility(View.GONE);
                installType = "1";
                villageId = AppPreferences.getVillageId();
                break;
            case R.id.rb_building:
                if (!checked) return;
                layoutChooseBuilding.setVisibility(View.VISIBLE);
                layoutChooseUnit.setVisibility(View.GONE);
                installType = "2";
                break;
            case R.id.rb_unit:
                if (!checked) return;
                layoutChooseBuilding.setVisibility(View.VISIBLE);
                layoutChooseUnit.setVisibility(View.VISIBLE);
                installType = "3";
                break;
        }
    }

    @OnClick({R.id.btn_commit, R.id.layout_choose_building, R.id.layout_choose_unit})
    public void onViewClicked(View view) {
        // One rapid-click check guards all three buttons, including the chooser screens.
        if (ClickGuard.isRapidClick()) return;
        switch (view.getId()) {
            case R.id.btn_commit:
                String msg = null;
                // Values are trimmed, so a name or channel made only of spaces counts as empty.
                monitorName = etMonitorName.getText().toString().trim();
                channel = etChannel.getText().toString().trim();
                // Only the first failing check sets msg. Example: install type "3" with a building
                // chosen but no unit gives the choose-unit message. Type "1" needs no building or
                // unit at all.
                if (StringUtils.isEmpty(monitorName)) {
                    msg = "请输入监控名称";
                } else if (StringUtils.isEmpty(channel)) {
                    msg = "请输入通道号";
                } else if (StringUtils.isEmpty(installType)) {
                    msg = "请选择安装类型";
                } else if (installType.equals("2") && StringUtils.isEmpty(buildingId)) {
                    msg = "请选择楼栋";
                } else if (installType.equals("3") && StringUtils.isEmpty(unitId)) {
                    msg = "请选择单元";
                }
                if (!StringUtils.isEmpty(msg)) {
                    ToastUtils.showErrorToast(msg);
                    return;
                }
                // The wait dialog is dismissed in the callback's onFinish, not in onSuccess.
                showWaitDialog();
                ManageHttpApi.addDevice(monitorName, code, channel, installType, buildingId, buildingName, unitId, unitName, new HttpCallback.ResultCallback<CommResult>() {
                    @Override
                    public void onSuccess(BaseResponse<CommResult> result) {
                        ToastUtils.showErrorToast("添加成功");
                        // The event is posted before finish, so subscribers hear of the new device
                        // before this screen closes.
                        EventPublisher.postDisable(true);
                        finish();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissDialogs();
                    }
                });
                break;
            case R.id.layout_choose_building:
                startActivity(new Intent(this, ChooseBuildingActivity.class));
                break;
            case R.id.layout_choose_unit:
                // This check reads the building label, not buildingId. The label is set only by a
                // BuildingSelectedEvent.
                String building = tvBuilding.getText().toString().trim();
                if (StringUtils.isEmpty(building)) {
                    ToastUtils.showErrorToast("请先选择楼栋");
                    return;
                }
                Intent intent = new Intent(this, ChooseUnitActivity.class);
                // The chooser receives the currently selected building as the "buildingId" extra.
                intent.putExtra("buildingId", buildingId);
                startActivity(intent);
                break;
        }
    }
}

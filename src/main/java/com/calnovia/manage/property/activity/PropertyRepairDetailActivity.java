/*
 * Shows one repair order loaded from the server by its id, and lets the user assign a worker and a
 * status and save both. The worker id, the status code and the repair id are collected in
 * repairRequest as value, label and key, and the save action sends that request. The type field
 * controls editability: "1" or an empty type leaves the order read-only, "0" allows editing. type
 * first comes from the intent and is then replaced by the server's pending flag once the detail
 * arrives. Toolbar and row affordances also depend on SettingUtils switches. When the order
 * belongs to a different village than the stored one, the user's village is switched on the server
 * and saved locally.
 */
package com.calnovia.manage.property.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.TimeOptions;
import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.b.TextEvent;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.listener.ItemClickListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.CallUtils;
import com.calnovia.manage._comm.utils.ImageUtils;
import com.calnovia.manage._comm.utils.SettingUtils;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.utils.UserSession;
import com.calnovia.manage._comm.entity.bean.VillageListBean;
import com.calnovia.manage._comm.entity.request.CodeRequest;
import com.calnovia.manage._comm.entity.request.FlagRequest;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.entity.result.ManagerInfoResult;
import com.calnovia.manage._comm.entity.result.RepairDetailResult;
import com.calnovia.manage._comm.entity.result.RepairWorkerResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.widget.CommWarnDialog;
import com.calnovia.manage._comm.widget.CommWheelDialog;
import com.nnccom.manage.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PropertyRepairDetailActivity extends BaseActivity {

    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_contact)
    TextView tvContact;
    @Bind(R.id.tv_build_unit)
    TextView tvBuildUnit;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_category)
    TextView tvCategory;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_desc)
    TextView tvDesc;
    @Bind(R.id.layout_id_img)
    LinearLayout layoutIdImg;
    @Bind(R.id.tv_repair_people)
    TextView tvRepairPeople;
    @Bind(R.id.tv_status)
    TextView tvStatus;

    /**
     * "0" means editable, "1" means read-only; it may be null until the detail is bound.
     */
    private String type;
    private String repairId;
    private String villageId;
    /**
     * Stays null until the detail request succeeds, and onClick ignores every tap until then.
     */
    private RepairDetailResult detail;
    private CommWheelDialog statusDialog;
    /**
     * Current wheel position in the status dialog; it survives between openings because the dialog
     * is reused.
     */
    private int statusIndex;

    /**
     * key is the repair id (set only when the order is editable), value is the chosen worker's id
     * and label is the status code "0", "1" or "2".
     */
    private CodeRequest repairRequest = new CodeRequest();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_repair_detail);
        EventBus.getDefault().register(this);
        // Views must be bound before updateActions, which changes the compound drawables of the
        // worker and status rows.
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        repairId = getIntent().getStringExtra("id");
        villageId = getIntent().getStringExtra("villageId");
        // Uses the intent's type so the toolbar is right before the detail loads; bindDetail
        // applies it again from server data.
        updateActions(type);
        loadDetail();
        switchVillageIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TextEvent event) {
        // A text event that equals the currently chosen worker id clears the worker selection,
        // e.g. value "42" and event text "42" empty both the row and the request; with no worker
        // chosen nothing happens.
        if (!StringUtils.isEmpty(event.getText()) && repairRequest != null && !StringUtils.isEmpty(repairRequest.getValue()))
            if (repairRequest.getValue().equals(event.getText())) {
                tvRepairPeople.setText("");
                repairRequest.setValue("");
            }
    }

    private void bindDetail(RepairDetailResult.RepairDetailBean info) {
        tvName.setText(info.getName());
        tvContact.setText(info.getMobile());
        tvBuildUnit.setText(info.getBuilding());
        tvType.setText(info.getStyleName());
        tvCategory.setText(info.getCategory());
        tvTime.setText(info.getServiceTime());
        tvDesc.setText(info.getContent());
        tvStatus.setText(info.getStatusName());
        // Worker and status are copied into the request only when the server has them, so an
        // unassigned order still fails the save check until the user picks a worker.
        if (!StringUtils.isEmpty(info.getPersonId())) {
            tvRepairPeople.setText(info.getServiceUser() + "\n" + info.getServiceMobile());
            repairRequest.setValue(info.getPersonId());
        }
        if(!StringUtils.isEmpty(info.getStatus()))
            repairRequest.setLabel(info.getStatus());
        // Each image cell is a fifth of the screen width square.
        ImageUtils.showImageGrid(layoutIdImg, info.getZjImageList(), AppConfig.screenWidth / 5, AppConfig.screenWidth / 5, 8);

        // Server state wins over the intent's type: a pending order becomes editable and anything
        // else read-only.
        type = info.isPending() ? "0" : "1";
        updateActions(type);
    }

    private void updateActions(String type) {
        if (StringUtils.isEmpty(type))
            setupToolBarObjects(R.drawable.icon_title_back_grey, getString(R.string.title_detail), null);
        else {
            // A read-only order, or the propertyRepairHasOnlyFour setting, removes the save action
            // and the row indicators, and repairRequest.key is not set.
            if (type.equals("1") || SettingUtils.propertyRepairHasOnlyFour()) {
                setupToolBarObjects(R.drawable.icon_title_back_grey, getString(R.string.title_detail), null);
                tvRepairPeople.setCompoundDrawables(null, null, null, null);
                tvStatus.setCompoundDrawables(null, null, null, null);
            } else {
                setupToolBarObjects(R.drawable.icon_title_back_grey, getString(R.string.title_detail), getString(R.string.title_save));
                repairRequest.setKey(repairId);
            }
            // Without the propertyRepairHasTwo setting the toolbar's right layout is hidden
            // whatever the type, so saving is not possible.
            if(!SettingUtils.propertyRepairHasTwo())
                rightLayout.setVisibility(View.INVISIBLE);
        }
    }

    private void showStatusDialog() {
        // The dialog and its listener are built once, and later calls reuse them.
        if (statusDialog == null) {
            statusDialog = new CommWheelDialog(this);
            statusDialog.setTitleAndColumns(null, 1);
            statusDialog.setListener(new CommWheelDialog.OnWheelSelectListener() {
                @Override
                public void onWheelSelected(int columnIndex, int selectItemIndex) {
                    statusIndex = selectItemIndex;
                }

                @Override
                public void onButtonClick(View button, int btnIndex) {
                    statusDialog.dismiss();
                    // Button 0 cancels and resets the wheel position to the first entry; any other
                    // button commits the current position.
                    if (btnIndex == 0) {
                        statusIndex = 0;
                    } else {
                        // Positions 0, 1 and 2 become labels "0", "1" and "2"; e.g. picking the
                        // third entry gives statusIndex 2 and label "2".
                        if (statusIndex == 0)
                            repairRequest.setLabel("0");
                        else if (statusIndex == 1)
                            repairRequest.setLabel("1");
                        else if (statusIndex == 2)
                            repairRequest.setLabel("2");
                        tvStatus.setText(TimeOptions.repairStatuses()[statusIndex]);
                    }
                }
            });
        }
        // The wheel reopens at the last committed position, or at 0 after a cancel.
        statusDialog.setWheelStrings(0, statusIndex, TimeOptions.repairStatuses());
        statusDialog.show();
    }

    private void switchVillageIfNeeded() {
        // No village id in the intent, or the same id as the stored one, means no server call.
        if(StringUtils.isEmpty(villageId))
            return;
        if(!villageId.equals(AppPreferences.getVillageId())) {
            ManageHttpApi.updateUser(new FlagRequest(villageId), new HttpCallback.ResultCallback<ManagerInfoResult>() {
                @Override
                public void onSuccess(BaseResponse<ManagerInfoResult> response) {
                    // The stored village name falls back to the app name when the server returns
                    // none.
                    UserSession.getInstance().saveVillage(new VillageListBean(villageId, !StringUtils.isEmpty(response.getResult().getVillageName()) ? response.getResult().getVillageName() : getString(com.nnccom.manage.R.string.app_name), String.valueOf(response.getResult().getVillageType())));
                    ToastUtils.showErrorToast(response.getResult().getVillageType().equals("3") ? "已自动切换为当前用户公司" : "已自动切换为当前用户小区");
                }
            });
        }
    }

    protected void loadDetail() {
        ManageHttpApi.getRepairDetail(repairId, new HttpCallback.ResultCallback<RepairDetailResult>() {
            @Override
            public void onSuccess(BaseResponse<RepairDetailResult> response) {
                // detail is set before binding, and once it is set onClick starts handling taps.
                detail = response.getResult();
                bindDetail(response.getResult().getEntity());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null)
            return;
        // Request code 3 is the one used when the worker chooser is started from onClick.
        switch (requestCode) {
            case 3:
                RepairWorkerResult.RepairWorkerBean bean = (RepairWorkerResult.RepairWorkerBean) data.getSerializableExtra("CommBean");
                if (bean != null) {
                    tvRepairPeople.setText(bean.getName() + "\n" + bean.getMobile());
                    repairRequest.setValue(bean.getId());
                }
                break;
        }
    }

    @Override
    @OnClick({R.id.layout_right, R.id.layout_repair_worker, R.id.layout_status, R.id.layout_contact})
    public void onClick(View view) {
        // Base-class click handling runs before the checks below, so it still happens for
        // read-only orders.
        super.onClick(view);
        if (detail == null)
            return;
        // detail is assigned in the same callback that runs bindDetail, so by now type is "0" or
        // "1", and "1" blocks every action below.
        if (type.equals("1"))
            return;
        switch (view.getId()) {
            case R.id.layout_repair_worker:    //维修人员
                if(!SettingUtils.propertyRepairHasTwo())
                    return;
                Intent intent = new Intent(this, ChooseWorkerActivity.class);
                // Passes the currently assigned person id, or an empty string, so the chooser can
                // show the current choice.
                intent.putExtra("id", !StringUtils.isEmpty(detail.getEntity().getPersonId()) ? detail.getEntity().getPersonId() : "");
                startActivityForResult(intent, 3);
                break;
            case R.id.layout_status:       //维修状态
                showStatusDialog();
                break;
            case R.id.layout_contact:       //联系电话
                if (!StringUtils.isEmpty(detail.getEntity().getMobile())) {
                    CommWarnDialog commDialog = new CommWarnDialog(this);
                    commDialog.showMessageWithButtons(detail.getEntity().getMobile(), "取消", "呼叫");
                    commDialog.setListener(new ItemClickListener() {
                        @Override
                        public void onItemClick(View view, List list, int position) {
                            commDialog.dismiss();
                            // Position 1 is the call button; the dialog closes whichever button is
                            // pressed.
                            if (position == 1)
                                CallUtils.dial(PropertyRepairDetailActivity.this, detail.getEntity().getMobile(), true);
                        }
                    });
                    commDialog.show();
                }
                break;
            case R.id.layout_right:     //保存
                String invalidMsg = null;
                // The worker is checked before the status, so when both are missing only the
                // worker message is shown.
                if (StringUtils.isEmpty(repairRequest.getValue()))
                    invalidMsg = "请选择维修人员";
                else if (StringUtils.isEmpty(repairRequest.getLabel()))
                    invalidMsg = "请选择状态";
                if (invalidMsg != null) {
                    ToastUtils.showErrorToast(invalidMsg);
                    return;
                }
                ManageHttpApi.authRepair(repairRequest, new HttpCallback.ResultCallback<CommResult>() {
                    @Override
                    public void onSuccess(BaseResponse<CommResult> response) {
                        ToastUtils.showErrorToast("确认维修成功");
                        // Posts a loading flag of true before closing, and the refresh it triggers
                        // happens outside this screen.
                        EventPublisher.postLoadingFlag(true);
                        finish();
                    }
                });
                break;
        }
    }
}

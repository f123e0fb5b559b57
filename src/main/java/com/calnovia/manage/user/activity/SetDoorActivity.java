/*
 * Assigns doors or monitoring devices to a user or card holder. onCreate reads the target id,
 * deviceType ("door" or "device") and userType from the intent. initView titles the screen, sets
 * up the recycler view and calls loadDevices, which fetches the candidates into the shared devices
 * list shown by SetDoorAdapter. Tapping a row flips its isHave flag, and confirm sends
 * comma-joined selected and unselected items through addUserDevice. For userType "2" or "3", a
 * dialog then offers to apply the change at once through takeCardEffect; other types publish the
 * selected devices and close.
 */
package com.calnovia.manage.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.listener.ItemClickListener;
import com.calnovia.manage._comm.listener.OnItemClickListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.bean.DeviceListBean;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.entity.result.DeviceResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.DividerItemDecoration;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage._comm.widget.CommWarnDialog;
import com.calnovia.manage.user.adapter.SetDoorAdapter;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

public class SetDoorActivity extends BaseActivity implements OnItemClickListener {

    @Bind(R.id.recycleView)
    MyRecycleView recycleView;
    @Bind(R.id.cb_all_select)
    CheckBox cbAllSelect;
    @Bind(R.id.bt_confirm)
    Button btConfirm;

    private String targetId;
    /**
     * initView calls equals on deviceType, so the "deviceType" extra must be present. A value
     * other than "door" or "device" leaves the toolbar unconfigured.
     */
    private String deviceType;//是门还是设备
    private String userType;
    private List<DeviceListBean> devices;
    private SetDoorAdapter doorAdapter;
    private String selectedIds;
    private String unselectedIds;
    private boolean isLoadMore;
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_door);
        ButterKnife.bind(this);
        targetId = getIntent().getStringExtra("id");
        deviceType = getIntent().getStringExtra("deviceType");
        // userType defaults to an empty string so the later equals checks never see null. An empty
        // string takes the branch without the dialog.
        userType = getIntent().hasExtra("userType") ? getIntent().getStringExtra("userType"):"";

        initView();
    }

    /**
     * 初始化页面
     */
    private void initView() {
        devices = new ArrayList<>();
        // "door" titles the screen "Assign doors", and "device" titles it "Assign monitoring".
        if(deviceType.equals("door")){
            setupToolBarObjects(R.drawable.icon_title_back_grey,"分配门","");
        }else if(deviceType.equals("device")){
            setupToolBarObjects(R.drawable.icon_title_back_grey,"分配监控","");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, getResources().getDrawable(R.drawable.div_line_e5));
        recycleView.addItemDecoration(itemDecoration);
        recycleView.setLayoutManager(layoutManager);
        doorAdapter = new SetDoorAdapter(this, devices);
        doorAdapter.setItemCallback(this);
        recycleView.setAdapter(doorAdapter);

        // The fetch starts only after the adapter is attached, so notifyDataSetChanged in the
        // callback reaches the list.
        loadDevices();
    }

    protected void loadDevices() {
        showWaitDialog();
        ManageHttpApi.distributeDevice(targetId,userType,deviceType, new HttpCallback<DeviceResult>() {
            @Override
            public void onFinish() {
                dismissDialogs();
            }

            @Override
            public void onSuccess(BaseResponse<DeviceResult> response) {
                // Results are appended to devices, not swapped in. The adapter holds this same
                // list, so the notify is enough to show them.
                devices.addAll(response.getResult().getList());
                doorAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable error, String msg) {
                if (isLoadMore) {
                    page--;
                }
            }
        });
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View view) {
        // Flips isHave on the tapped row and redraws. For example, a row at position 2 with isHave
        // false becomes selected.
        devices.get(holder.getAdapterPosition()).setIsHave(!devices.get(holder.getAdapterPosition()).isHave());
        doorAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.view_left, R.id.cb_all_select, R.id.bt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_left:
                finish();
                break;
            case R.id.cb_all_select:
                // By the time this runs the checkbox has already toggled, so checked means select
                // all and unchecked means deselect all.
                if (cbAllSelect.isChecked()) {
                    doorAdapter.selectAll();
                } else {
                    doorAdapter.deselectAll();
                }
                break;
            case R.id.bt_confirm:
                List<DeviceListBean> devicesSelect = new ArrayList<>();
                List<DeviceListBean> devicesUnSelect = new ArrayList<>();
                // Each row lands in exactly one list. For example, rows with isHave true, false,
                // true give selected = rows 0 and 2 and unselected = row 1.
                for(int i=0;i<devices.size();i++){
                    DeviceListBean d = devices.get(i);
                    if(d.isHave()){
                        devicesSelect.add(d);
                    }else {
                        devicesUnSelect.add(d);
                    }
                }
                // Both groups are sent to the server as comma-joined strings.
                selectedIds = StringUtils.joinItems(devicesSelect,",");
                unselectedIds = StringUtils.joinItems(devicesUnSelect,",");
                showLoading("正在分配设备");
                ManageHttpApi.addUserDevice(targetId, userType,deviceType,selectedIds,unselectedIds,
                    new HttpCallback<CommResult>() {
                        @Override
                        public void onFinish() {
                            dismissDialogs();
                        }

                        @Override
                        public void onSuccess(BaseResponse<CommResult> response) {
                            // For user types "3" and "2", the assignment needs a confirmation
                            // step. All other types get a success toast and the event right away.
                            if(userType.equals("3") || userType.equals("2")){

                                CommWarnDialog dialog = new CommWarnDialog(SetDoorActivity.this);
                                dialog.showMessage("是否立即生效");
                                dialog.setListener(new ItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, List list, int position) {
                                        dialog.dismiss();
                                        // Dialog position 1 calls takeCardEffect. Any other
                                        // position closes the screen without applying the change.
                                        if(position==1){
                                            showWaitDialog();
                                            ManageHttpApi.takeCardEffect(new HttpCallback.ResultCallback<CommResult>(){
                                                @Override
                                                public void onFinish() {
                                                    super.onFinish();
                                                    dismissDialogs();
                                                }

                                                @Override
                                                public void onSuccess(BaseResponse<CommResult> response) {
                                                    // The toast says the assignment task was submitted
                                                    // and its result can be checked later.
                                                    ToastUtils.showErrorToast("分配任务提交执行，请稍后查看结果");
                                                    finish();
                                                }
                                            });
                                        }else {
                                            finish();
                                        }
                                    }
                                });
                                dialog.show();
                            }else {
                                ToastUtils.showErrorToast("分配设备成功");
                                // Only this branch publishes the selected devices; the dialog
                                // branch closes without posting the event.
                                EventPublisher.postDevices(deviceType,devicesSelect);
                                finish();
                            }
                        }

                        // On failure the wait dialog is closed by onFinish and the screen stays
                        // open, so the user can confirm again.
                        @Override
                        public void onError(Throwable error, String msg) {
                        }
                    });
                break;
        }
    }
}

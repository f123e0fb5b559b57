/*
 * Sets the light-box on/off time window for doors and submits it with
 * ManageHttpApi.setLightTimeSync. It starts from one door device and the start and end hours and
 * minutes passed in the intent. A wheel dialog chooses the times, and ChooseLightBoxActivity
 * (request code 7) can replace the whole door selection. The list, the count label and doorId are
 * kept in step on every change. Submit checks times and doors in order before sending.
 */
package com.calnovia.manage.construct.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.TimeOptions;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.DateUtil;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.entity.result.DoorDeviceListResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.DividerItemDecoration;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage._comm.widget.SelectLightBoxTimeDialog;
import com.calnovia.manage.construct.adapter.SelectedLightBoxAdapter;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BatchSettingActivity extends BaseActivity {
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_light_box_num)
    TextView tvLightBoxNum;
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;
    /**
     * Shown by lightBoxAdapter. An activity result replaces it with a fixed-size list built from
     * the returned names.
     */
    private List<String> lightBoxNames = new ArrayList<>();
    private SelectedLightBoxAdapter lightBoxAdapter;
    /**
     * Taken from intent extras, defaulting to 0. They preset the dialog wheels and the first time
     * label, and a confirm never changes them.
     */
    private int startHour, startMinute, endHour, endMinute;
    /**
     * Null until the dialog is confirmed. Submit therefore asks for a time even though the label
     * already shows the intent's times.
     */
    private String startTime;
    private String endTime;
    /**
     * Starts as the passed device's id. It is replaced by the "lightIds" string from the chooser's
     * result.
     */
    private String doorId;
    private DoorDeviceListResult.DoorDeviceBean device;

    private void showTimeDialog() {
        // Wheels 0 to 3 are start hour, start minute, end hour and end minute. Each new dialog
        // starts from the intent values, not from the last confirmed times.
        SelectLightBoxTimeDialog timeDialog = new SelectLightBoxTimeDialog(this);
        timeDialog.setWheelItems(0, startHour, TimeOptions.hours());
        timeDialog.setWheelItems(1, startMinute, TimeOptions.minutes());
        timeDialog.setWheelItems(2, endHour, TimeOptions.hours());
        timeDialog.setWheelItems(3, endMinute, TimeOptions.minutes());
        timeDialog.setOnConfirmListener(new SelectLightBoxTimeDialog.LightBoxTimeListener() {
            @Override
            public void onConfirm(String start, String end) {
                timeDialog.dismiss();
                // The confirmed strings are stored as-is and joined with "-" for the label.
                startTime = start;
                endTime = end;
                tvTime.setText(start + "-" + end);
            }
        });
        timeDialog.show();
    }

    protected void initBatchHeader() {
        setupToolBarObjects(R.drawable.icon_return, "", "");
        // The count is fixed at 1 because only the passed device is selected at this point.
        tvLightBoxNum.setText("已选择(1)个门");
        // device must be non-null here. onCreate reads the "commBean" extra before calling this
        // method.
        lightBoxNames.add(device.getName());
        doorId = device.getId();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(layoutManager);
        recycleView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        lightBoxAdapter = new SelectedLightBoxAdapter(this, lightBoxNames);
        recycleView.setAdapter(lightBoxAdapter);
        // Shows the intent's starting window, each part passed through DateUtil.twoDigits.
        tvTime.setText(DateUtil.twoDigits(startHour) + ":" + DateUtil.twoDigits(startMinute) + "-" + DateUtil.twoDigits(endHour) + ":" + DateUtil.twoDigits(endMinute));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer to request 7 is handled. Any other result leaves the selection
        // unchanged.
        if (resultCode != RESULT_OK || requestCode != 7) return;
        if (data == null) return;
        Bundle result = data.getExtras();
        if (result == null) return;
        Log.e("result", result.getString("lightNames"));
        // The names are split on commas. Example: "A,B" gives two entries and the label
        // "已选择(2)个门".
        lightBoxNames = Arrays.asList(result.getString("lightNames").split(","));
        doorId = result.getString("lightIds");
        tvLightBoxNum.setText("已选择(" + lightBoxNames.size() + ")个门");
        // The adapter gets the new list and then a full refresh, because the field now points to a
        // different list object.
        lightBoxAdapter.setItems(lightBoxNames);
        lightBoxAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_batch_setting);
        ButterKnife.bind(this);
        // Serializable extra under "commBean". The header setup reads its name and id.
        device = (DoorDeviceListResult.DoorDeviceBean) getIntent().getSerializableExtra("commBean");
        startHour = getIntent().getIntExtra("startHour", 0);
        startMinute = getIntent().getIntExtra("startMinute", 0);
        endHour = getIntent().getIntExtra("endHour", 0);
        endMinute = getIntent().getIntExtra("endMinute", 0);
        initBatchHeader();
    }

    @OnClick({R.id.layout_time, R.id.layout_add, R.id.btn_commit})
    public void onViewClicked(View view) {
        String msg = null;
        switch (view.getId()) {
            case R.id.layout_time:
                showTimeDialog();
                break;
            case R.id.layout_add:
                // Passes the current doorId to the chooser, so the chooser starts from the doors
                // already selected.
                Intent intent = new Intent(this, ChooseLightBoxActivity.class);
                intent.putExtra("doorId", doorId);
                startActivityForResult(intent, 7);
                break;
            case R.id.btn_commit:
                // The first empty value wins, in the order start time, end time, doors.
                if (StringUtils.isEmpty(startTime)) {
                    msg = "请设置灯箱开始时间！";
                } else if (StringUtils.isEmpty(endTime)) {
                    msg = "请设置灯箱结束时间！";
                } else if (StringUtils.isEmpty(doorId)) {
                    msg = "请选择需要设置的灯箱！";
                }
                if (!StringUtils.isEmpty(msg)) {
                    ToastUtils.showErrorToast(msg);
                    return;
                }
                showWaitDialog();
                // onError only logs the failure. Closing the wait dialog is left to onFinish, and
                // only onSuccess closes the screen.
                ManageHttpApi.setLightTimeSync(doorId, startTime, endTime, new HttpCallback<CommResult>() {
                    @Override
                    public void onSuccess(BaseResponse<CommResult> result) {
                        ToastUtils.showErrorToast("设置成功");
                        finish();
                    }

                    @Override
                    public void onFinish() {
                        dismissDialogs();
                    }

                    @Override
                    public void onError(Throwable t, String errMsg) {
                        Log.e("setError", String.valueOf(t.getMessage()), t);
                    }
                });
                break;
        }
    }
}

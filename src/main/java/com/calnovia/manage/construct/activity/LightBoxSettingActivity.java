/*
 * Lets a user view and change the daily time window of one light box device, test its light, or
 * hand off to batch setting. onCreate reads the device from the intent and fetches its current
 * window. That window fills the time label and four hour and minute ints, and those ints seed both
 * the time picker and the batch screen. Confirming the picker sets the start and end strings.
 * Commit sends those strings with the device id, so a submit only passes once the picker has been
 * confirmed.
 */
package com.calnovia.manage.construct.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovia.manage._comm.TimeOptions;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.entity.result.DoorDeviceListResult;
import com.calnovia.manage._comm.entity.result.TypeTimeResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.widget.SelectLightBoxTimeDialog;
import com.nnccom.manage.R;

/**
 * 灯箱设置
 */
public class LightBoxSettingActivity extends BaseActivity {
    @Bind(R.id.tv_time) TextView tvTime;
    @Bind(R.id.tb_light_test) ToggleButton tbLightTest;

    /**
     * Comes from the "commBean" intent extra. Callers must supply it, since loadLightBoxTime reads
     * its id directly.
     */
    private DoorDeviceListResult.DoorDeviceBean doorDevice;
    /**
     * Set only by the picker's confirm callback, never from the loaded times, so it stays null
     * until the user picks a window.
     */
    private String startTime;//开始时间
    private String endTime;//结束时间

    /**
     * Hold the loaded window split into numbers. They default to 0 and are not updated when the
     * picker is confirmed.
     */
    private int startHour, endHour, startMinute, endMinute;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_light_box_setting);
        ButterKnife.bind(this);
        doorDevice = (DoorDeviceListResult.DoorDeviceBean) getIntent().getSerializableExtra("commBean");
        loadLightBoxTime();
    }

    protected void loadLightBoxTime() {
        setupToolBarObjects(R.drawable.icon_return, "", "");

        ManageHttpApi.getLightTime(doorDevice.getId() , new HttpCallback<TypeTimeResult>() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(BaseResponse<TypeTimeResult> baseResponse) {
                TypeTimeResult result = baseResponse.getResult();
                // Shows the raw strings; a null start or end appears as the text "null".
                tvTime.setText(result.getStartTime() + "-" + result.getEndTime());
                try {
                    //时间为“时:分”格式，拆出小时和分钟
                    if (!TextUtils.isEmpty(result.getStartTime())) {
                        // Splits at the first colon: "08:30" gives substring(0, 2) = "08", which
                        // parses to 8. With no colon, indexOf returns -1 and substring throws; the
                        // catch absorbs this and leaves the earlier values.
                        startHour = Integer.parseInt(result.getStartTime().substring(0,result.getStartTime().indexOf(":")));
                        // The tail keeps the colon (":30"), which replace strips before parsing to
                        // 30. A failure here keeps the hour just parsed and also skips the end
                        // time below, since both share one try.
                        startMinute = Integer.parseInt(result.getStartTime().substring(result.getStartTime().indexOf(":")).replace(":",""));
                    }

                    if (!TextUtils.isEmpty(result.getEndTime())) {
                        endHour = Integer.parseInt(result.getEndTime().substring(0,result.getEndTime().indexOf(":")));
                        endMinute = Integer.parseInt(result.getEndTime().substring(result.getEndTime().indexOf(":")).replace(":",""));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, String s) {
                // String.valueOf turns a null message into "null" rather than failing inside the
                // log call.
                Log.e("errorInfo",String.valueOf(throwable.getMessage()));
            }
        });
    }

    @OnClick({R.id.tv_batch_set, R.id.layout_time, R.id.tb_light_test, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_batch_set:     //去批量设置
                // Passes the device and the loaded hour and minute values, not any window
                // confirmed in the picker.
                startActivity(new Intent(this, BatchSettingActivity.class)
                        .putExtra("commBean", doorDevice)
                        .putExtra("startHour",startHour)
                        .putExtra("startMinute",startMinute)
                        .putExtra("endHour",endHour)
                        .putExtra("endMinute",endMinute));

                break;
            case R.id.layout_time:      //选择时间
                // Each tap builds a new dialog and passes the four loaded values, with the hour
                // and minute option lists, to wheels 0 to 3 in start-hour, start-minute, end-hour,
                // end-minute order.
                final SelectLightBoxTimeDialog timeDialog = new SelectLightBoxTimeDialog(this);
                timeDialog.setWheelItems(0,startHour,TimeOptions.hours());
                timeDialog.setWheelItems(1,startMinute,TimeOptions.minutes());
                timeDialog.setWheelItems(2,endHour,TimeOptions.hours());
                timeDialog.setWheelItems(3,endMinute,TimeOptions.minutes());
                timeDialog.setOnConfirmListener(new SelectLightBoxTimeDialog.LightBoxTimeListener() {
                    @Override
                    public void onConfirm(String s, String e) {
                        // Only the strings are stored here. The ints keep their loaded values, so
                        // reopening the picker starts from the loaded window again.
                        LightBoxSettingActivity.this.startTime = s;
                        LightBoxSettingActivity.this.endTime = e;
                        timeDialog.dismiss();
                        tvTime.setText(s + "-" +e);
                    }
                });
                timeDialog.show();
                break;
            case R.id.tb_light_test:    //灯箱测试
                // Without a device no request is sent. The toggle is set back to unchecked only
                // after a successful test call.
                if (doorDevice != null) {
                    ManageHttpApi.testLightOn(doorDevice.getId(), new HttpCallback.ResultCallback<CommResult>(){
                        @Override
                        public void onSuccess(BaseResponse<CommResult> baseResponse) {
                            tbLightTest.setChecked(false);
                        }
                    });
                }
                break;
            case R.id.btn_commit:      //提交
                // Checks run in order and stop at the first failure: start time, end time, then
                // device id. An empty errorText means every check passed.
                String errorText = "";
                if (StringUtils.isEmpty(startTime)) {
                    errorText = "请设置灯箱开始时间！";
                }

                else if (StringUtils.isEmpty(endTime)) {
                    errorText = "请设置灯箱结束时间！";
                }

                else if (StringUtils.isEmpty(doorDevice.getId())) {
                    errorText = "请选择需要设置的灯箱！";
                }

                if (StringUtils.isEmpty(errorText)) {
                    showWaitDialog();
                    // The wait dialog shown just before is closed in onFinish. On success the
                    // screen closes; on error it stays open and only logs.
                    ManageHttpApi.setLightTimeSync(doorDevice.getId(), startTime, endTime, new HttpCallback<CommResult>() {
                        @Override
                        public void onFinish() {
                            dismissDialogs();
                        }

                        @Override
                        public void onSuccess(BaseResponse<CommResult> baseResponse) {
                            ToastUtils.showErrorToast("设置成功");
                            finish();
                        }

                        @Override
                        public void onError(Throwable throwable, String s) {
                            Log.e("setError",String.valueOf(throwable.getMessage()));
                        }
                    });
                } else {
                    // Shows the first failed check's message and sends nothing.
                    ToastUtils.showErrorToast(errorText);
                }
                break;
        }
    }

}

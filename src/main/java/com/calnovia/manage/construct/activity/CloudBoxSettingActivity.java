/*
 * Edits one door device's box settings and submits them. onCreate reads the device bean from the
 * Intent extra "commBean" and copies it into a ProfileRequest. It then sets the radio buttons,
 * which fires onRadioCheck and writes back into that same request. User changes, the Bluetooth
 * name from a TextItemEvent and the delay field all update the request. On commit it is validated
 * and sent with ManageHttpApi.updateDoor. Tapping the signal text fetches the current signal value
 * for the device's serial and shows it.
 */
package com.calnovia.manage.construct.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.calnovia.manage._comm.b.TextItemEvent;
import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.request.ProfileRequest;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.entity.result.DoorDeviceListResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.nnccom.manage.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CloudBoxSettingActivity extends BaseActivity {
    @Bind(R.id.tv_signal)
    TextView tvSignal;
    @Bind(R.id.open_delay)
    EditText openDelay;
    @Bind(R.id.rb_strong)
    RadioButton rbStrong;
    @Bind(R.id.rb_weak)
    RadioButton rbWeak;

    @Bind(R.id.rb_net)
    RadioButton rbNet;
    @Bind(R.id.rb_bluetooth)
    RadioButton rbBluetooth;
    @Bind(R.id.layout_choose_bluetooth)
    RelativeLayout layoutChooseBluetooth;
    @Bind(R.id.tv_bluetooth)
    TextView tvBluetooth;

    /**
     * The request body being edited, rebuilt from deviceBean in loadDeviceSettings; every handler
     * writes into it, so it must exist before any radio button is checked.
     */
    private ProfileRequest settingRequest;
    /**
     * The device passed in by the caller; its serial is also used for the signal query.
     */
    private DoorDeviceListResult.DoorDeviceBean deviceBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_box_setting);
        // Binding must come before loadDeviceSettings, because that method uses the bound views
        // and relies on their checked listeners firing.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        // loadDeviceSettings dereferences this bean directly, so the caller must supply
        // "commBean".
        deviceBean = (DoorDeviceListResult.DoorDeviceBean) getIntent().getSerializableExtra("commBean");
        loadDeviceSettings();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives a chosen Bluetooth name: it is shown in tvBluetooth and stored as the request's
     * phone field, which is where the Bluetooth name is kept and what commit checks when the open
     * type is "3".
     */
    @Subscribe
    public void onEventMainThread(TextItemEvent textItemEvent) {
        tvBluetooth.setText(textItemEvent.getText());
        settingRequest.setPhone(textItemEvent.getText());
    }

    @OnCheckedChanged({R.id.rb_bluetooth, R.id.rb_net, R.id.rb_strong, R.id.rb_weak, R.id.tb_door_sensor_alarm})
    public void onRadioCheck(CompoundButton button, boolean checked) {
        // Radio buttons act only when becoming checked, so the uncheck event from the sibling in
        // the same group is ignored. Kind holds the signal strength ("1" strong, "2" weak). Serial
        // holds the open type ("1" network hides the Bluetooth row, "3" Bluetooth shows it).
        switch (button.getId()) {
            case R.id.rb_strong:
                if (checked) {
                    settingRequest.setKind("1");
                }
                break;
            case R.id.rb_weak:
                if (checked) {
                    settingRequest.setKind("2");
                }
                break;
            case R.id.rb_net:
                if (checked) {
                    settingRequest.setSerial("1");
                    layoutChooseBluetooth.setVisibility(View.GONE);
                }
                break;
            case R.id.rb_bluetooth:
                if (checked) {
                    settingRequest.setSerial("3");
                    layoutChooseBluetooth.setVisibility(View.VISIBLE);
                }
                break;
            // The door-sensor toggle writes memo "2" when on and "0" when off; memo is not set
            // from the device bean, so it changes only when the user flips the toggle.
            case R.id.tb_door_sensor_alarm://门磁开关设置
                if (checked) {
                    settingRequest.setMemo("2");
                } else {
                    settingRequest.setMemo("0");
                }
                break;
        }
    }

    @OnClick({R.id.btn_commit, R.id.layout_choose_bluetooth, R.id.tv_signal})
    public void onViewClicked(View view) {
        // Shared click handler; the Bluetooth row opens NewChooseBleActivity, and the chosen name
        // returns through the TextItemEvent subscriber.
        switch (view.getId()) {
            case R.id.layout_choose_bluetooth:
                startActivity(new Intent(this, NewChooseBleActivity.class));
                break;
            case R.id.btn_commit:
                // The delay is optional: an empty field skips validation. Otherwise it must parse
                // as an integer from 1 to 15. For example, "20" parses and then fails the range
                // check, and "abc" fails parsing; both show the same error toast and abort the
                // commit.
                if (!StringUtils.isEmpty(openDelay.getText().toString().trim())) {
                    int delaySeconds;
                    try {
                        delaySeconds = Integer.parseInt(openDelay.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        ToastUtils.showErrorToast("开门延迟时间必须是1-15秒");
                        return;
                    }
                    if (delaySeconds < 1 || delaySeconds > 15) {
                        ToastUtils.showErrorToast("开门延迟时间必须是1-15秒");
                        return;
                    }
                }
                // With Bluetooth opening ("3") a Bluetooth name must already be stored in the
                // phone field, or the commit stops with a toast.
                if (settingRequest.getSerial().equals("3")) {
                    if (StringUtils.isEmpty(settingRequest.getPhone())) {
                        ToastUtils.showErrorToast("请选择蓝牙设备");
                        return;
                    }
                }
                // The trimmed delay text, which may be empty, replaces the level copied from the
                // device bean.
                settingRequest.setLevel(openDelay.getText().toString().trim());
                showWaitDialog();
                ManageHttpApi.updateDoor(settingRequest, new HttpCallback.ResultCallback<String>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        ToastUtils.showErrorToast("设置成功");
                        // On success the confirmation is shown, postFocused(true) is published and
                        // the screen closes; onFinish dismisses the wait dialog whether or not the
                        // request succeeded.
                        EventPublisher.postFocused(true);
                        finish();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissDialogs();
                    }
                });
                break;
            case R.id.tv_signal:
                showWaitDialog();
                // The signal lookup uses the device's serial, and the response's sign value is
                // shown in tvSignal.
                ManageHttpApi.fetchSignal(deviceBean.getSerial(), new HttpCallback.ResultCallback<CommResult>() {
                    @Override
                    public void onSuccess(BaseResponse<CommResult> response) {
                        tvSignal.setText(response.getResult().getSign());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissDialogs();
                    }
                });
                break;
        }
    }














    protected void loadDeviceSettings() {
        setupToolBarObjects(R.drawable.icon_return, "", "");

        // Every request field is copied from the bean first, so fields the screen never edits are
        // sent back unchanged on commit.
        settingRequest = new ProfileRequest();
        settingRequest.setCode(deviceBean.getId());
        settingRequest.setContent(deviceBean.getSerial());
        settingRequest.setMode(deviceBean.getStyle());
        settingRequest.setRemark(deviceBean.getChanNo());
        settingRequest.setName(deviceBean.getName());
        settingRequest.setAddress(deviceBean.getAddress());
        settingRequest.setLatitude(deviceBean.getLongitude());
        settingRequest.setLongitude(deviceBean.getLatitude());
        settingRequest.setVersion(deviceBean.getVillageId());
        settingRequest.setSerial(deviceBean.getOpenType());
        settingRequest.setExtra(deviceBean.getDoorType());
        settingRequest.setDescription(deviceBean.getType());
        settingRequest.setEmail(deviceBean.getBuildingId());
        settingRequest.setFlag(deviceBean.getImage());
        settingRequest.setHeader(deviceBean.getUnitId());
        settingRequest.setPhone(deviceBean.getBluetoothName());
        settingRequest.setKind(deviceBean.getSignalInt());
        settingRequest.setQuantity(deviceBean.getIsLightBox());
        settingRequest.setLevel(deviceBean.getDelaytime());

        // An empty signal value defaults to strong. Checking a button fires onRadioCheck, which
        // sets kind to "1" or "2"; a non-empty value other than those checks neither button and
        // leaves kind as copied.
        String signalInt = deviceBean.getSignalInt();
        if(!StringUtils.isEmpty(signalInt)){
            //信号强弱 1-强 2-弱
            switch (signalInt) {
                case "1":
                    rbStrong.setChecked(true);
                    break;
                case "2":
                    rbWeak.setChecked(true);
                    break;
                default:
                    break;
            }
        }else {
            rbStrong.setChecked(true);
        }
        // An empty or unknown open type checks the network button, which through onRadioCheck sets
        // serial to "1" and hides the Bluetooth row. For "3" the stored Bluetooth name is shown
        // and kept in the phone field so that commit validation passes.
        String openType = deviceBean.getOpenType();
        if(!StringUtils.isEmpty(openType)){
            //开门类型 1：网络，3：蓝牙，默认是网络
            switch (openType) {
                case "1":
                    rbNet.setChecked(true);
                    layoutChooseBluetooth.setVisibility(View.GONE);
                    break;
                case "3":
                    rbBluetooth.setChecked(true);
                    layoutChooseBluetooth.setVisibility(View.VISIBLE);
                    tvBluetooth.setText(deviceBean.getBluetoothName());
                    settingRequest.setPhone(deviceBean.getBluetoothName());
                    break;
                default:
                    rbNet.setChecked(true);
                    break;
            }
        }else {
            rbNet.setChecked(true);
        }

        // The delay field is filled only when the device already has a delay; otherwise it stays
        // empty and commit sends an empty level.
        String delaytime = deviceBean.getDelaytime();
        if (!StringUtils.isEmpty(delaytime)) {
            openDelay.setText(delaytime);
        }

    }

}

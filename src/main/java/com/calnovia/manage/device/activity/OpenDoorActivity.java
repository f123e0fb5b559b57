/*
 * Lists the doors the user may open in a three-column searchable grid and opens or closes them on
 * a tap. The list comes from the server, or when offline from a response cached in preferences;
 * allDoors holds it and filteredDoors, the adapter's list, holds the search matches. A door whose
 * isControlDoor is true gets open or close commands over HTTP. Any other door opens through an
 * HTTP request when it has no Bluetooth name, else by scanning for its controller, binding
 * BluetoothLeService and writing a timed open command in chunks once services are discovered.
 * canOpen keeps a second local open out until resetOpenState runs.
 */
package com.calnovia.manage.device.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.ble.BluetoothLeService;
import com.calnovia.manage._comm.listener.ItemClickListener;
import com.calnovia.manage._comm.listener.SearchTextListener;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.utils.common.NetworkUtils;
import com.calnovia.manage._comm.entity.bean.OpenDoorListBean;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.entity.result.OpenDoorListResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.offLine.OpenLogDao;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage.construct.activity.DoorDeviceDetailActivity;
import com.calnovia.manage.device.adapter.DoorAdapter;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OpenDoorActivity extends BaseActivity implements ItemClickListener {

    @Bind(R.id.edit_search)
    EditText editSearch;
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;

    /**
     * allDoors holds the whole list from the last load and is what the search filters.
     * filteredDoors is the very list object given to DoorAdapter, so it is changed in place and
     * followed by notifyDataSetChanged, never replaced.
     */
    private List<OpenDoorListBean> allDoors;
    private List<OpenDoorListBean> filteredDoors;
    private DoorAdapter adapter;

    /**
     * canOpen is false from the start of a local open until resetOpenState, and both onItemClick
     * and tryOpen return early while it is false, so one local open runs at a time.
     */
    private boolean canOpen = true;

    /**
     * userId and userType come from intent extras and stay null when absent; loadDoors passes them
     * to getUserDoors as they are.
     */
    private String userId;
    private String userType;

    private MediaPlayer mediaPlayer;
    private OpenDoorListBean selectedBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_door);
        ButterKnife.bind(this);

        setupToolBar(R.drawable.icon_title_back_grey, AppPreferences.getVillageName(), "", "", null);

        if (getIntent().hasExtra("userId"))
            userId = getIntent().getStringExtra("userId");

        if (getIntent().hasExtra("userType"))
            userType = getIntent().getStringExtra("userType");

        initList();
        loadDoors();
    }

    /**
     * Prepares the success sound synchronously from a raw resource addressed by number in an
     * android.resource URI. A failure is only printed, which can leave mediaPlayer unprepared or
     * null; showOpenSuccess swallows the resulting exception, so an open still reports success,
     * just without sound. loadDoors calls this on every load, so each reload creates a new player.
     */
    private void initMediaPlayer() {
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(this, Uri.parse("android.resource://" + getPackageName() + "/2131623937"));
            mediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initList() {
        allDoors = new ArrayList<>();
        filteredDoors = new ArrayList<>();

        recycleView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new DoorAdapter(this, filteredDoors);
        recycleView.setAdapter(adapter);
        adapter.setOnLockClickListener(this);

        bindSearchInput(editSearch, new SearchTextListener() {
            @Override
            public void onSearch() {
                hideSoftInput(editSearch);
                filterDoors(editSearch.getText().toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box reloads from the server or cache instead of re-filtering
                // allDoors, so an emptied search also refreshes the list. Other text is not
                // applied until a search is triggered.
                if (StringUtils.isEmpty(editSearch.getText().toString())) {
                    loadDoors();
                }
            }
        });
    }

    /**
     * Matching is a case-sensitive substring test on each name, keeping the loaded order, and an
     * empty name matches every door. Example: "B" keeps "B1" and "Block B" but not "block".
     */
    private void filterDoors(String name) {
        filteredDoors.clear();
        for (OpenDoorListBean bean : allDoors) {
            if (bean.getName().contains(name)) {
                filteredDoors.add(bean);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, List list, int position) {
        // The position indexes filteredDoors, the list the adapter shows. selectedBean belongs to
        // a running local open, so a tap during it leaves it alone.
        OpenDoorListBean bean = filteredDoors.get(position);
        switch (view.getId()) {
            // A door without isControlDoor goes through the local open path and is ignored while
            // another local open runs. A door with it gets command "01" over HTTP behind a loading
            // dialog that onFinish closes on success and failure alike.
            case R.id.iv_lock:
                if (!bean.isControlDoor()) {
                    if (!canOpen) return;
                    selectedBean = bean;
                    tryOpen();
                } else {
                    showLoading("正在开门");
                    ManageHttpApi.controlDoor(bean.getDoorIdOrEmpty(), "01", new HttpCallback.ResultCallback<CommResult>() {
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            dismissDialogs();
                        }

                        @Override
                        public void onSuccess(BaseResponse<CommResult> response) {
                            ToastUtils.showErrorToast("开门成功");
                        }

                        @Override
                        public void onError(Throwable e, String msg) {
                            super.onError(e, msg);
                            ToastUtils.showErrorToast("开门失败");
                        }
                    });
                }
                break;
            // Closing always sends command "02" over HTTP, for any door type, and neither checks
            // nor changes canOpen.
            case R.id.iv_close_lock:
                showLoading("正在关门");
                ManageHttpApi.controlDoor(bean.getDoorIdOrEmpty(), "02", new HttpCallback.ResultCallback<CommResult>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissDialogs();
                    }

                    @Override
                    public void onSuccess(BaseResponse<CommResult> response) {
                        ToastUtils.showErrorToast("关门成功");
                    }

                    @Override
                    public void onError(Throwable e, String msg) {
                        super.onError(e, msg);
                        ToastUtils.showErrorToast("关门失败");
                    }
                });
                break;
        }


    }

    /**
     * Starts the open of selectedBean behind a loading dialog. With no doors loaded it only
     * toasts, and canOpen stays true because openSelected never ran. bluetoothOpen is true on
     * every call, so openSelected goes on to its per-door routing.
     */
    private void tryOpen() {
        if (null == allDoors) return;

        boolean bluetoothOpen = true;
        if (allDoors.size() == 0) {
            ToastUtils.showToast(R.string.warn_no_doors);
        } else {
            if (!canOpen) return;
            showLoading("正在开门");
            openSelected(bluetoothOpen);
        }
    }


    /**
     * canOpen is cleared before routing, and each route has its own reset: an offline door resets
     * at once, requestDoorOpen resets in onFinish, and the BLE route resets in finishOpen,
     * scanTimeout, a refused Bluetooth prompt or a denied permission.
     */
    private void openSelected(boolean bluetoothOpen) {
        canOpen = false;

        if (selectedBean.isEnabled()) {
            if (bluetoothOpen) {
                if (StringUtils.isEmpty(selectedBean.getBluetoothName())) {
                    requestDoorOpen(selectedBean);

                } else {
                    // selectDoorId must run first: it sets offlinePending, which the
                    // services-discovered broadcast needs before it sends the open command.
                    selectDoorId();
                    scanForDoor();
                }

            } else {
                showOpenSuccess();
                resetOpenState();
            }

        } else {
            ToastUtils.showErrorToast("设备未在线");
            resetOpenState();
        }
    }

    /**
     * Asks the server to open the door by id. The weak-signal toast shows only when the Bluetooth
     * name is null, not merely empty, and the signal value is "2". onFinish resets canOpen and the
     * dialog on success and error alike; only success plays the sound.
     */
    public void requestDoorOpen(final OpenDoorListBean doorBean) {
        if (doorBean.getBluetoothName() == null && doorBean.getSignalInt() != null && doorBean.getSignalInt().equals("2")) {
            ToastUtils.showErrorToast("当前区域信号较弱，将等待较多时间");
        }

        ManageHttpApi.openDoor(doorBean.getDoorIdOrEmpty(), new HttpCallback.ResultCallback<String>() {
            @Override
            public void onFinish() {
                super.onFinish();
                resetOpenState();
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                openSucceeded = true;
                showOpenSuccess();
            }

            @Override
            public void onError(Throwable e, String msg) {
                openSucceeded = false;
                super.onError(e, msg);
            }
        });
    }

    /**
     * With a network the doors come from getUserDoors behind a wait dialog. Without one the
     * response cached under getDsConfig is parsed as the same type and shown, and a parse failure
     * is only printed. With neither, the screen is left as it is.
     */
    protected void loadDoors() {
        initMediaPlayer();
        if (NetworkUtils.isNetworkAvailable(this)) {
            showWaitDialog();
            ManageHttpApi.getUserDoors(userId, userType, new HttpCallback.ResultCallback<OpenDoorListResult>() {
                @Override
                public void onFinish() {
                    super.onFinish();
                    dismissDialogs();
                }

                @Override
                public void onSuccess(BaseResponse<OpenDoorListResult> response) {
                    showDoorList(response);
                }
            });
        } else if (!StringUtils.isEmpty(AppPreferences.getDsConfig())) {
            try {
                // The anonymous TypeToken subclass carries the full generic type, which Gson needs
                // to build the nested door beans rather than plain maps.
                BaseResponse<OpenDoorListResult> response = ManageHttpApi.gson.fromJson(AppPreferences.getDsConfig(), new TypeToken<BaseResponse<OpenDoorListResult>>() {
                }.getType());
                showDoorList(response);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Both the server and the cache path end here. A non-empty result replaces allDoors and resets
     * filteredDoors to all of them, so any search text no longer applies; an empty result keeps
     * the doors already shown and only toasts.
     */
    private void showDoorList(BaseResponse<OpenDoorListResult> response) {
        if (response.getResult().getList().size() > 0) {
            allDoors.clear();
            allDoors.addAll(response.getResult().getList());
            filteredDoors.clear();
            filteredDoors.addAll(allDoors);

        } else {
            ToastUtils.showToast(R.string.warn_no_doors);
        }
        adapter.notifyDataSetChanged();
    }

    public void resetOpenState() {
        canOpen = true;
        dismissDialogs();
    }

    public void showOpenSuccess() {
        ToastUtils.showErrorToast("开门成功");
        try {
            mediaPlayer.start();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only bluetoothRequestCode, the enable prompt from scanForDoor, is handled here. A
        // refusal ends the open, and the screen also closes when there is no network. Acceptance
        // re-runs scanForDoor, which now finds the adapter on and goes on to register, scan or
        // connect.
        if (requestCode == bluetoothRequestCode && resultCode == RESULT_CANCELED) {
            ToastUtils.showErrorToast("蓝牙开启失败");
            resetOpenState();
            if (!NetworkUtils.isNetworkAvailable(this)) {
                finish();
            }
            return;
        }
        if (requestCode == bluetoothRequestCode && resultCode == RESULT_OK) {
            scanForDoor();
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    // 离线蓝牙开锁

    private int bluetoothRequestCode = 1;

    byte[] sendBuffer;          // 数据
    int remainingBytes = 0;     // 剩余字节
    int sendOffset = 0;         // 发送下一个包的起始位置
    private BluetoothLeService bleService;
    private ArrayList<String> deviceNameList = new ArrayList<String>();
    /**
     * Maps a door's Bluetooth name to the controller address a scan found. A later open of the
     * same door reuses the address and skips the scan, and the scan callback ignores names already
     * here.
     */
    private HashMap<String, String> bluetoothDeviceList = new HashMap<String, String>();
    private boolean connected;
    private String deviceAddress;
    /**
     * The door id that the BLE path's OpenLogDao entries are saved under; selectDoorId sets it.
     */
    private String doorId;
    /**
     * True once an open has finished or been given up. While it is false, a disconnect reconnects
     * and the first data or write acknowledgement counts as the unlock; the services-discovered
     * broadcast clears it just before sending the command.
     */
    boolean unlockDone = false;
    /**
     * Set by selectDoorId for each BLE open and cleared when the command is sent, so a
     * services-discovered broadcast sends at most one command per open. Disconnects and failed
     * discovery log their status only while it is still set.
     */
    private boolean offlinePending;
    /**
     * Keeps the bound service in bleService and connects it to deviceAddress, which connectDoor
     * stored before binding. If the service cannot initialize, the activity finishes.
     */
    private ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            bleService = ((BluetoothLeService.LocalBinder) iBinder).getService();// 获取服务对象
            if (!bleService.initialize()) {// 判断当前服务是否连接
                finish();
            }
            bleService.connect(deviceAddress);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            bleService = null;
        }
    };
    // 广播接收器：处理连接状态与报文收发
    private final BroadcastReceiver gattUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if ("com.example.bluetooth.le.ACTION_GATT_CONNECTED".equals(action)) {
                // 连接成功
            } else if ("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED".equals(action)) {
                connected = false;

                // A disconnect before unlock triggers a reconnect, and a pending door is logged
                // with status "3". If the link is not back within 8 s, scanTimeout gives up.
                if (!unlockDone && bleService != null) {
                    bleService.connect(deviceAddress);
                    recycleView.removeCallbacks(scanTimeout);
                    recycleView.postDelayed(scanTimeout, 8000);
                }
                if (!unlockDone && offlinePending) {
                    OpenLogDao.getInstance().saveOpenLog(doorId, "3");
                }

            } else if ("com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {
                // 服务连接成功

                connected = true;
                // Discovery ends the wait that a scan or reconnect started. Only a pending open
                // sends its command, and the flags are cleared first so a second discovery cannot
                // send it again.
                recycleView.removeCallbacks(scanTimeout);
                if (offlinePending) {
                    unlockDone = false;
                    offlinePending = false;
                    sendOpenCommand();
                }

            } else if ("com.example.bluetooth.le.ACTION_DATA_AVAILABLE".equals(action)) {
                // 接收数据报文
                if (!unlockDone)
                    finishOpen();

            } else if ("com.example.bluetooth.le.GATT_SERVICES_NO_DISCOVERED".equals(action)) {
                // 无法发现服务

                if (bleService != null) {
                    // Failed discovery reconnects to the same address without starting the 8 s
                    // timeout, and a pending open is logged with status "2".
                    bleService.connect(deviceAddress);
                }

                if (offlinePending) {
                    OpenLogDao.getInstance().saveOpenLog(doorId, "2");
                }

            } else if ("com.example.bluetooth.le.WRITE_SUCCESSFUL".equals(action)) {
                // 报文发送成功
                if (!unlockDone)
                    finishOpen();

                // The unlock is declared at the first acknowledged write, before any remaining
                // chunk goes out; later acknowledgements only drive the next chunk until
                // remainingBytes reaches 0.
                if (remainingBytes > 0) {
                    Log.v("log", "Write OK,Send again");
                    sendNextChunk();
                } else {
                    Log.v("log", "Write Finish");

                }
            }
        }
    };
    boolean openSucceeded;

    /**
     * Writes the next piece of sendBuffer from sendOffset, at most 20 bytes per write, and the
     * following piece goes out only when WRITE_SUCCESSFUL arrives. After the last piece both
     * counters return to 0. Example: 25 bytes go out as bytes 0–19 (offset 20, 5 left), then
     * 20–24; exactly 20 bytes go out in one write, since only more than 20 is split. Without a
     * service nothing is written and the counters stay.
     */
    private void sendNextChunk() {
        if (bleService == null) {
            return;
        }
        if (remainingBytes > 20) {
            byte[] bytes = new byte[20];
            for (int i = 0; i < 20; i++) {
                bytes[i] = sendBuffer[sendOffset + i];
            }
            sendOffset += 20;
            bleService.writeValue(bytes);
            remainingBytes -= 20;
        } else {
            byte[] bytes = new byte[remainingBytes];
            for (int i = 0; i < remainingBytes; i++) {
                bytes[i] = sendBuffer[sendOffset + i];
            }
            bleService.writeValue(bytes);
            remainingBytes = 0;
            sendOffset = 0;
        }
    }

    /**
     * Marks success for the running BLE open: sound and toast, status "0" in the open log, canOpen
     * back on, then disconnect. unlockDone is set first so the disconnect broadcast this causes
     * neither reconnects nor logs status "3".
     */
    private void finishOpen() {
        unlockDone = true;
        showOpenSuccess();
        OpenLogDao.getInstance().saveOpenLog(doorId, "0");
        resetOpenState();
        if (bleService != null) {
            bleService.disconnect();
        }
    }

    /**
     * Marks a BLE open as pending and picks the id its log entries are saved under.
     */
    private void selectDoorId() {
        offlinePending = true;

        if (null == allDoors || allDoors.size() == 0) {
            doorId = "";
        } else {
            doorId = selectedBean.getDoorIdOrEmpty();
        }
    }

    private boolean receiverRegistered;

    /**
     * Gives up on a door that no scan has found within 8 s, as DoorDeviceDetailActivity does:
     * status "1" is logged. It also gives up on a link that dropped before the unlock and has not
     * come back within 8 s, and ends its reconnects.
     */
    private final Runnable scanTimeout = new Runnable() {
        @Override
        public void run() {
            stopScan();
            OpenLogDao.getInstance().saveOpenLog(doorId, "1");
            ToastUtils.showErrorToast("开门失败，请检查是否在门禁范围内并重试");
            resetOpenState();
            // unlockDone is set before disconnecting so the resulting disconnect broadcast does
            // not reconnect or log status "3" on top of status "1".
            unlockDone = true;
            if (bleService != null) {
                bleService.disconnect();
            }
        }
    };

    /**
     * A scan record whose hex text holds the door's Bluetooth name is that door's controller; its
     * address is kept under the name, and the link is made.
     */
    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            String bluetoothName = selectedBean.getBluetoothName();
            if (result.getScanRecord() == null || bluetoothDeviceList.containsKey(bluetoothName)
                    || !DoorDeviceDetailActivity.bytesToHex(result.getScanRecord().getBytes()).contains(bluetoothName.toUpperCase())) {
                return;
            }
            // stopScan also cancels the 8 s timeout, so a door found here is not failed later by
            // scanTimeout.
            stopScan();
            deviceNameList.add(bluetoothName);
            bluetoothDeviceList.put(bluetoothName, result.getDevice().getAddress());
            connectDoor(result.getDevice().getAddress());
        }
    };

    /**
     * Looks for the selected door's controller (after the location permission that a scan needs),
     * or connects straight away to one found before. Bluetooth that is off is asked to be switched
     * on first; onActivityResult goes on from there.
     */
    private void scanForDoor() {
        requestLocationPermission(this, new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                if (adapter == null || !adapter.isEnabled()) {
                    startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), bluetoothRequestCode);
                    return;
                }
                // The receiver is registered once for the activity's life; the flag keeps a second
                // open from registering it again and tells onDestroy to unregister it.
                if (!receiverRegistered) {
                    IntentFilter filter = new IntentFilter();
                    filter.addAction("com.example.bluetooth.le.ACTION_GATT_CONNECTED");
                    filter.addAction("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED");
                    filter.addAction("com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED");
                    filter.addAction("com.example.bluetooth.le.ACTION_DATA_AVAILABLE");
                    filter.addAction("com.example.bluetooth.le.WRITE_SUCCESSFUL");
                    filter.addAction("com.example.bluetooth.le.GATT_SERVICES_NO_DISCOVERED");
                    registerReceiver(gattUpdateReceiver, filter);
                    receiverRegistered = true;
                }
                // An address found by an earlier scan is reused, so neither a scan nor the scan
                // timeout is started for that door.
                String address = bluetoothDeviceList.get(selectedBean.getBluetoothName());
                if (address != null) {
                    connectDoor(address);
                } else {
                    adapter.getBluetoothLeScanner().startScan(scanCallback);
                    // View.postDelayed runs the timeout on the main thread; stopScan and the
                    // services-discovered broadcast remove it again.
                    recycleView.postDelayed(scanTimeout, 8000);
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // A denied permission ends the open without any open-log entry.
                resetOpenState();
            }
        }, "获取蓝牙权限失败，无法使用蓝牙功能");
    }

    /**
     * Cancels the pending timeout as well as the scan, so a caller that stops scanning never sees
     * a later scanTimeout run. The scan itself is stopped only when the adapter and its LE scanner
     * exist.
     */
    private void stopScan() {
        recycleView.removeCallbacks(scanTimeout);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && adapter.getBluetoothLeScanner() != null) {
            adapter.getBluetoothLeScanner().stopScan(scanCallback);
        }
    }

    /**
     * The service is bound on the first door; conn then connects it to deviceAddress.
     */
    private void connectDoor(String address) {
        deviceAddress = address;
        if (bleService == null) {
            // Binding is asynchronous and the connect happens in conn.onServiceConnected, so
            // deviceAddress must be stored before bindService is called.
            bindService(new Intent(this, BluetoothLeService.class), conn, BIND_AUTO_CREATE);
        } else {
            bleService.connect(deviceAddress);
        }
    }

    /**
     * The open command that DoorDeviceDetailActivity sends, half a second after the services are
     * found: "Open01" and the unix seconds, or for door type "3" the bytes FE 43 01 02 09, the
     * length and the seconds.
     */
    private void sendOpenCommand() {
        // new Handler() takes the calling thread's looper; called from the receiver, that is the
        // main thread, where the 500 ms delay and the first write run.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The seconds are sent as decimal ASCII digits, so their byte count is the digit
                // count. With 10 digits, the type "3" buffer is 6 + 10 = 16 bytes and "Open01"
                // plus digits is also 16, so either fits in one write.
                byte[] seconds = String.valueOf(System.currentTimeMillis() / 1000).getBytes();
                if ("3".equals(selectedBean.getType())) {
                    sendBuffer = new byte[seconds.length + 6];
                    byte[] head = {(byte) 0xfe, 0x43, 0x01, 0x02, 0x09, (byte) seconds.length};
                    System.arraycopy(head, 0, sendBuffer, 0, 6);
                    System.arraycopy(seconds, 0, sendBuffer, 6, seconds.length);
                } else {
                    sendBuffer = ("Open01" + new String(seconds)).getBytes();
                }
                // Both counters start afresh so the command is sent from the beginning of the new
                // buffer.
                remainingBytes = sendBuffer.length;
                sendOffset = 0;
                sendNextChunk();
            }
        }, 500);
    }

    /**
     * Stops the scan and its timeout, unregisters the receiver only if scanForDoor registered it,
     * and unbinds only once the service has connected, since bleService is set only in
     * onServiceConnected.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopScan();
        if (receiverRegistered) {
            unregisterReceiver(gattUpdateReceiver);
        }
        if (bleService != null) {
            unbindService(conn);
        }
    }

}

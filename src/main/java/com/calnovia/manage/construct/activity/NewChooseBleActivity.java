/*
 * Lets the user pick a nearby Bluetooth LE device and publishes that device's parsed advertisement
 * text before closing. onCreate binds the views and calls initData, which builds the list adapter
 * and then checks Bluetooth: if it is off, the system enable dialog is shown and onActivityResult
 * resumes; otherwise a scan starts at once. Results from either scan API go through onDeviceFound
 * onto the UI thread, filling the shared devices list and the address-keyed rssiMap and
 * scanDataMap that getView reads. A scan ends after about five seconds, on item click or in
 * onDestroy, and pull-to-refresh clears the list and scans again.
 */
package com.calnovia.manage.construct.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.base.BaseListAdapter;
import com.calnovia.manage._comm.ble.ScanRecordParser;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.view.MyListView;
import com.calnovia.manage._comm.view.MySwipeRefreshLayout;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.HashMap;

public class NewChooseBleActivity extends BaseActivity {

    @Bind(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.listView)
    MyListView listView;
    BaseListAdapter adapter;

    /**
     * Holds each device once, in discovery order; list positions index into it, while the two maps
     * hold per-device data keyed by MAC address.
     */
    private ArrayList<BluetoothDevice> devices = new ArrayList<>();
    private HashMap<String, Integer> rssiMap = new HashMap<>();
    private HashMap<String, String> scanDataMap = new HashMap<>();

    private BluetoothAdapter bluetoothAdapter;
    private BluetoothLeScanner bleScanner;
    /**
     * Matched in onActivityResult to recognise the reply to the enable-Bluetooth request.
     */
    private int requestEnableCode = 1;
    /**
     * Start of the current scan in whole seconds (milliseconds divided by 1000), compared in
     * onDeviceFound.
     */
    private long scanStartTime;

    /**
     * Posted by startScan to run 5000 ms later on the main thread, refreshing the list a last time
     * and ending the scan.
     */
    private final Runnable scanTimeout = new Runnable() {
        @Override
        public void run() {
            adapter.notifyDataSetChanged();
            stopScan();
        }
    };

    /**
     * Scan callbacks may arrive off the main thread, so all list and map updates are posted to the
     * UI thread, where the adapter reads them.
     */
    private void onDeviceFound(final BluetoothDevice device, final int rssi, final byte[] scanRecord) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Scanning is limited to 5 seconds
                if (System.currentTimeMillis() / 1000 - scanStartTime > 5) {
                    // The check uses truncated seconds: a scan started at 100.9 s stores 100, and
                    // a result at 106.0 s gives 106 - 100 = 6 > 5, stopping after about 5.1 s; a
                    // start at 100.0 s lets results through until 106.0 s.
                    adapter.notifyDataSetChanged();
                    stopScan();
                    return;
                }
                // BluetoothDevice equality compares addresses, so a repeating advertiser is added
                // and parsed only when first seen, while its RSSI below is refreshed on every
                // result.
                if (!devices.contains(device)) {
                    String scanData = ScanRecordParser.parse(scanRecord);
                    scanDataMap.put(device.getAddress(), scanData);
                    devices.add(device);
                }
                rssiMap.put(device.getAddress(), rssi);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void initList() {
        // Reads devices by position and the maps by address, so it is notified only on the UI
        // thread after they change.
        adapter = new BaseListAdapter(this) {
            @Override
            public int getCount() {
                return devices.size();
            }

            @Override
            public void notifyDataSetChanged() {
                super.notifyDataSetChanged();
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                BluetoothDevice device = devices.get(position);
                // Reuses a recycled row when given one; a new row is inflated only when none is
                // supplied.
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.item_scan_ble_list, null);
                }
                final TextView nameView = convertView.findViewById(R.id.tv_name);//string，显示蓝牙设备的名称
                final TextView macView = convertView.findViewById(R.id.tv_mac);//string，显示蓝牙设备的mac地址
                final TextView rssiView = convertView.findViewById(R.id.tv_rssi);
                final TextView notifyView = convertView.findViewById(R.id.tv_notify);
                nameView.setText(StringUtils.isEmpty(device.getName()) ? "未知设备" : String.valueOf(device.getName()));
                macView.setText(String.valueOf(device.getAddress()));

                String scanData = scanDataMap.get(device.getAddress());
                // Visibility is set in both branches because a recycled row may still show values
                // from another device.
                if (!StringUtils.isEmpty(scanData)) {
                    notifyView.setVisibility(View.VISIBLE);
                    notifyView.setText(scanData);
                } else {
                    notifyView.setVisibility(View.GONE);
                }
                // The RSSI line is hidden when no value was stored for this address.
                if (rssiMap.get(device.getAddress()) != null) {
                    rssiView.setVisibility(View.VISIBLE);
                    rssiView.setText("RSSI: " + String.valueOf(rssiMap.get(device.getAddress())));
                } else {
                    rssiView.setVisibility(View.GONE);
                }
                return convertView;
            }
        };
        listView.setDivider(getResources().getDrawable(R.drawable.div_line_e5));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Scanning stops first; only a device whose advertisement parsed to non-empty text
                // is accepted, publishing that text and closing the screen, otherwise an error
                // toast keeps the user here.
                stopScan();
                BluetoothDevice device = devices.get(position);
                String scanData = scanDataMap.get(device.getAddress());
                if (!StringUtils.isEmpty(scanData)) {
                    EventPublisher.postTextItem(scanData);
                    finish();
                } else {
                    ToastUtils.showErrorToast("所选设备不符合要求，请重新选择");
                }
            }
        });

        swipeRefreshLayout.setOnRefreshListener(listView, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only the device list is cleared; map entries are overwritten by address when a
                // device is seen again.
                devices.clear();
                adapter.notifyDataSetChanged();
                checkBluetoothAndScan();
            }
        });
    }

    /**
     * Turns the refresh spinner on first; stopScan or a cancelled enable request turns it off. The
     * adapter is fetched once and cached.
     */
    private void checkBluetoothAndScan() {
        swipeRefreshLayout.setRefreshing(true);
        if (bluetoothAdapter == null) {
            BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            bluetoothAdapter = bluetoothManager.getAdapter();
        }
        // BluetoothLeScanner exists only from API 21, and getBluetoothLeScanner returns null while
        // Bluetooth is off, which is why startScan fetches it again.
        if (Build.VERSION.SDK_INT >= 21) {
            bleScanner = bluetoothAdapter.getBluetoothLeScanner();
        }

        //使用BluetoothAdapter的isEnabled()方法判断蓝牙是否开启
        if (!bluetoothAdapter.isEnabled()) {
            if (!bluetoothAdapter.isEnabled()) {
                //蓝牙未开启时，请求用户开启蓝牙
                Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // The reply arrives in onActivityResult, which starts the scan unless the user
                // declined.
                startActivityForResult(enableIntent, requestEnableCode);
            }
        } else {
            startScan();
        }
    }

    private ScanCallback scanCallback;
    private BluetoothAdapter.LeScanCallback leScanCallback;

    /**
     * Removing any pending scanTimeout before posting a new one keeps a repeated refresh from
     * leaving an older timer that would cut the new scan short.
     */
    private void startScan() {
        scanStartTime = System.currentTimeMillis() / 1000;
        swipeRefreshLayout.removeCallbacks(scanTimeout);
        swipeRefreshLayout.postDelayed(scanTimeout, 5000);
        if (Build.VERSION.SDK_INT >= 21) {
            if (bleScanner == null) {
                bleScanner = bluetoothAdapter.getBluetoothLeScanner();
            }
            // Callbacks are created once and kept in fields because stopping a scan needs the same
            // callback instance that started it.
            if (scanCallback == null) {
                scanCallback = new ScanCallback() {
                    @TargetApi(21)
                    @Override
                    public void onScanResult(int callbackType, ScanResult result) {
                        super.onScanResult(callbackType, result);
                        BluetoothDevice device = result.getDevice();
                        // Raw advertisement bytes are handed on so onDeviceFound can parse them
                        // with ScanRecordParser.
                        byte[] bytes = result.getScanRecord().getBytes();
                        onDeviceFound(device, result.getRssi(), bytes);
                    }
                };
            }
            if (bleScanner != null) {
                // A null filter list scans for all advertising devices, with default settings.
                bleScanner.startScan(null, new ScanSettings.Builder().build(), scanCallback);
            }
        } else {
            if (leScanCallback == null) {
                leScanCallback = new BluetoothAdapter.LeScanCallback() {
                    @Override
                    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
                        onDeviceFound(device, rssi, scanRecord);
                    }
                };
            }
            bluetoothAdapter.startLeScan(leScanCallback);
        }

    }

    /**
     * Stops whichever API path startScan used, passing the stored callback, and always clears the
     * refresh spinner.
     */
    private void stopScan() {
        if (Build.VERSION.SDK_INT >= 21) {
            if (bleScanner != null) {
                bleScanner.stopScan(scanCallback);
            }
        } else {
            bluetoothAdapter.stopLeScan(leScanCallback);
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    protected void initData() {
        initList();
        checkBluetoothAndScan();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理返回值
        if (requestCode == requestEnableCode) {
            if (resultCode == Activity.RESULT_CANCELED) {
                ToastUtils.showErrorToast("蓝牙开启失败");
                swipeRefreshLayout.setRefreshing(false);
                return;
            }
            //蓝牙已开启，开始扫描
            startScan();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_comm_listview);
        // Views must be bound before initData, since initList uses listView and
        // swipeRefreshLayout.
        ButterKnife.bind(this);
        setupToolBarObjects(R.drawable.icon_return, "选择蓝牙设备", null);
        initData();
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending timeout so it cannot run after the activity is gone; the scan is
        // stopped only while Bluetooth is on.
        swipeRefreshLayout.removeCallbacks(scanTimeout);
        if (bluetoothAdapter.isEnabled()) {
            stopScan();
        }
        super.onDestroy();
    }
}

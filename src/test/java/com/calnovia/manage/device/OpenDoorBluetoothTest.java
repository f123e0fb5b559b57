/*
 * Drives the open-door screen end to end under Robolectric with a shadowed Bluetooth adapter and a
 * bound BluetoothLeService, then checks the bytes written over GATT, the result toast and the
 * stored open log. Setup turns the adapter on, grants location, binds the service and empties the
 * open log, so log assertions see only the current test's entries. Each test first calls
 * tapTheDoor, which goes from the home menu to the single door row and taps its lock.
 * controllerIsInRange comes after that, because it can only reach scan callbacks that the app has
 * already registered. After the scan, a test connects or drops the GATT link, or lets main-looper
 * time run out.
 */
package com.calnovia.manage.device;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.ComponentName;
import android.content.Intent;

import com.calnovia.manage.AppTest;
import com.calnovia.manage._comm.activity.MainHomeActivity;
import com.calnovia.manage._comm.ble.BluetoothLeService;
import com.calnovia.manage._comm.offLine.OpenLogDao;
import com.calnovia.manage.device.activity.OpenDoorActivity;
import com.nnccom.manage.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Opening a door by Bluetooth LE: a door with a Bluetooth name is opened through its controller. */
public class OpenDoorBluetoothTest extends AppTest {

    /**
     * One address is used both to build the scan result and to look up the shadow device
     * afterwards, so the test inspects the same device the app was offered.
     */
    private static final String ADDRESS = "00:11:22:33:44:55";
    /**
     * A single door, d3, that carries a bluetoothName, so the list shows exactly one row and the
     * log assertions can look for this doorId.
     */
    private static final String DOORS = "{\"list\":[{\"doorId\":\"d3\",\"name\":\"North gate\",\"bluetoothName\":\"a1b2c3\",\"imageItem\":{}}]}";

    private BluetoothAdapter adapter;

    @Before
    public void bluetoothOnAndLocationGranted() {
        Application app = RuntimeEnvironment.getApplication();
        // BLE scanning on Android requires location permission, so both are granted before any
        // screen starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        adapter = BluetoothAdapter.getDefaultAdapter();
        ((ShadowBluetoothAdapter) Shadow.extract(adapter)).setEnabled(true);
        // Binding to the BluetoothLeService component hands back the binder of a service built by
        // Robolectric, so the activity's bindService gets a real service instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BluetoothLeService.class),
                Robolectric.setupService(BluetoothLeService.class).onBind(null));
        // The log is a shared singleton, so it is emptied before each test; otherwise the status
        // checks could match an earlier test's entry.
        OpenLogDao.getInstance().clearOpenLogs();
    }

    /**
     * Returns the open-door screen after its list shows one row and the lock on that row has been
     * tapped; the row arrives asynchronously, hence the await before the tap.
     */
    private OpenDoorActivity tapTheDoor() {
        reply("/aboapi/bdoor/getDoor", DOORS);
        MainHomeActivity home = home();
        openMenu(home, "开门");
        OpenDoorActivity open = next(home, OpenDoorActivity.class);
        await(() -> Rows.shown(open, R.id.recycleView) == 1);
        Rows.tap(open, R.id.recycleView, 0, R.id.iv_lock);
        return open;
    }

    /** The controller advertises the door's Bluetooth name in its scan record. */
    private void controllerIsInRange() {
        // The shadow scanner holds the callbacks the app registered when it started scanning.
        ShadowBluetoothLeScanner scanner = Shadow.extract(adapter.getBluetoothLeScanner());
        ScanRecord record = ScanRecord.parseFromBytes(new byte[]{0x04, (byte) 0xff, (byte) 0xa1, (byte) 0xb2, (byte) 0xc3});
        // The -50 is the RSSI and the 0 is the timestamp.
        ScanResult result = new ScanResult(adapter.getRemoteDevice(ADDRESS), record, -50, 0);
        // Every registered callback receives the same result; if no scan was started, the list is
        // empty and nothing happens.
        for (ScanCallback callback : scanner.getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
        // Runs whatever the callback posted to the main thread, such as the connect, before the
        // test reads the device's GATT list.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void doorWithABluetoothNameIsOpenedThroughItsController() {
        tapTheDoor();
        controllerIsInRange();
        ShadowBluetoothDevice device = Shadow.extract(adapter.getRemoteDevice(ADDRESS));
        // The first GATT opened on the device is the app's connection; get(0) throws if the scan
        // result led to no connect.
        BluetoothGatt gatt = device.getBluetoothGatts().get(0);
        ShadowBluetoothGatt shadowGatt = Shadow.extract(gatt);
        // The service gets random UUIDs and one characteristic with PROPERTY_WRITE, and it is
        // offered for discovery before the link reports connected.
        BluetoothGattService service = new BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.randomUUID(), BluetoothGattCharacteristic.PROPERTY_WRITE, 0));
        shadowGatt.addDiscoverableService(service);
        device.simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        // Advances main-looper time by 600 ms so the delayed steps after connecting, such as
        // discovery and the write, get to run.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);

        String written = new String(shadowGatt.getLatestWrittenBytes());
        assertTrue(written, written.startsWith("Open01"));
        await(() -> "开门成功".equals(lastToast()));
        String logs = OpenLogDao.getInstance().getOpenLogsJson();
        // The log uses the key doorID and status 0 for a successful open; the failure tests below
        // expect status 1.
        assertTrue(logs, logs.contains("\"doorID\":\"d3\"") && logs.contains("\"status\":\"0\""));
    }

    @Test
    public void doorOutOfRangeGivesUpAfterEightSeconds() {
        tapTheDoor();
        // No scan result is delivered, so only the passage of eight seconds can end the attempt,
        // with the out-of-range toast and a failed log entry.
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        assertEquals("开门失败，请检查是否在门禁范围内并重试", lastToast());
        assertTrue(OpenLogDao.getInstance().getOpenLogsJson().contains("\"status\":\"1\""));
    }

    @Test
    public void aLinkThatDropsBeforeTheUnlockGivesUpAfterEightSeconds() {
        tapTheDoor();
        controllerIsInRange();
        ShadowBluetoothDevice device = Shadow.extract(adapter.getRemoteDevice(ADDRESS));
        // The link reports disconnected before any write, so the attempt still ends only on the
        // eight-second timeout.
        device.simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        assertEquals("开门失败，请检查是否在门禁范围内并重试", lastToast());
        // The latest dialog shown during the attempt must be dismissed once it gives up.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void bluetoothOffIsAskedForAndARefusalReleasesTheDoor() {
        ((ShadowBluetoothAdapter) Shadow.extract(adapter)).setEnabled(false);
        OpenDoorActivity open = tapTheDoor();
        // With the adapter off, the tap starts the system enable request for result instead of
        // scanning.
        Intent ask = shadowOf(open).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, ask.getAction());
        // Answering RESULT_CANCELED simulates the user refusing, which should produce the failure
        // toast.
        shadowOf(open).receiveResult(ask, Activity.RESULT_CANCELED, null);
        assertEquals("蓝牙开启失败", lastToast());

        // A second tap on the same row starts the enable request again, showing the refusal did
        // not leave the first attempt pending.
        Rows.tap(open, R.id.recycleView, 0, R.id.iv_lock);
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(open).getNextStartedActivityForResult().intent.getAction());
    }
}

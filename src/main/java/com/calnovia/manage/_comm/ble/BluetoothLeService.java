/*
 * Holds one GATT link at a time in bluetoothGatt, with deviceAddress and writeCharacteristic tied
 * to that link. Callbacks from the Bluetooth stack update this state and announce each step as a
 * broadcast limited to this package, with no extras. Binding returns a local binder that hands out
 * the service instance. The link is closed when the last client unbinds.
 */
package com.calnovia.manage._comm.ble;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.UUID;

/**
 * Bound service that talks to one door controller over Bluetooth LE. Screens bind it, call
 * {@link #initialize()} and {@link #connect(String)}, then follow the link through broadcasts:
 * ACTION_GATT_CONNECTED / ACTION_GATT_DISCONNECTED, ACTION_GATT_SERVICES_DISCOVERED once a writable
 * characteristic is found (GATT_SERVICES_NO_DISCOVERED when none is), WRITE_SUCCESSFUL after each
 * {@link #writeValue(byte[])} and ACTION_DATA_AVAILABLE when the controller answers.
 */
public class BluetoothLeService extends Service {

    /**
     * Every broadcast is sent with the action alone, so ACTION_DATA_AVAILABLE does not include the
     * characteristic's new value.
     */
    private static final String ACTION_GATT_CONNECTED = "com.example.bluetooth.le.ACTION_GATT_CONNECTED";
    private static final String ACTION_GATT_DISCONNECTED = "com.example.bluetooth.le.ACTION_GATT_DISCONNECTED";
    private static final String ACTION_GATT_SERVICES_DISCOVERED = "com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED";
    private static final String GATT_SERVICES_NO_DISCOVERED = "com.example.bluetooth.le.GATT_SERVICES_NO_DISCOVERED";
    private static final String ACTION_DATA_AVAILABLE = "com.example.bluetooth.le.ACTION_DATA_AVAILABLE";
    private static final String WRITE_SUCCESSFUL = "com.example.bluetooth.le.WRITE_SUCCESSFUL";

    /**
     * Client characteristic configuration descriptor, written to switch notifications on.
     */
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * The same binder goes to every client. Its getService returns this instance, so clients call
     * the service's methods directly in the same process.
     */
    private final IBinder binder = new LocalBinder();
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothGatt bluetoothGatt;
    private String deviceAddress;
    /**
     * Stays null until service discovery finds a writable characteristic, and is reset on
     * disconnect. While it is null, writeValue refuses to send.
     */
    private BluetoothGattCharacteristic writeCharacteristic;

    public class LocalBinder extends Binder {
        public BluetoothLeService getService() {
            return BluetoothLeService.this;
        }
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // Service discovery starts only once connected. Its result arrives in
            // onServicesDiscovered.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                broadcast(ACTION_GATT_CONNECTED);
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // Cleared so that writes fail at once until the next discovery. bluetoothGatt is
                // kept, so a later connect with the same address can reconnect it.
                writeCharacteristic = null;
                broadcast(ACTION_GATT_DISCONNECTED);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // Both a failed discovery and a successful one with no writable characteristic lead to
            // GATT_SERVICES_NO_DISCOVERED.
            if (status == BluetoothGatt.GATT_SUCCESS && findCharacteristics(gatt)) {
                broadcast(ACTION_GATT_SERVICES_DISCOVERED);
            } else {
                broadcast(GATT_SERVICES_NO_DISCOVERED);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // A failed write sends no broadcast at all, so a caller waiting for WRITE_SUCCESSFUL
            // gets nothing.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                broadcast(WRITE_SUCCESSFUL);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Fired for any characteristic that notifies. The new value is not passed along.
            broadcast(ACTION_DATA_AVAILABLE);
        }
    };

    /**
     * The first characteristic that takes writes carries the commands; the first one that
     * notifies (or indicates) carries the answers, and its notifications are switched on.
     *
     * @return whether a writable characteristic was found
     */
    private boolean findCharacteristics(BluetoothGatt gatt) {
        // Reset before the scan so a repeated discovery never keeps a characteristic from an
        // earlier service list.
        writeCharacteristic = null;
        BluetoothGattCharacteristic notifyCharacteristic = null;
        for (BluetoothGattService service : gatt.getServices()) {
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                int properties = characteristic.getProperties();
                // For each role, the first match in service order and then characteristic order
                // wins. One characteristic can fill both roles if it both takes writes and
                // notifies.
                if (writeCharacteristic == null && (properties & (BluetoothGattCharacteristic.PROPERTY_WRITE
                        | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0) {
                    writeCharacteristic = characteristic;
                }
                if (notifyCharacteristic == null && (properties & (BluetoothGattCharacteristic.PROPERTY_NOTIFY
                        | BluetoothGattCharacteristic.PROPERTY_INDICATE)) != 0) {
                    notifyCharacteristic = characteristic;
                }
            }
        }
        if (notifyCharacteristic != null) {
            // The local switch is turned on first. The descriptor write that follows tells the
            // device itself to start sending.
            gatt.setCharacteristicNotification(notifyCharacteristic, true);
            BluetoothGattDescriptor descriptor = notifyCharacteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
            if (descriptor != null) {
                // Example: properties that include NOTIFY (0x10) give ENABLE_NOTIFICATION_VALUE,
                // while INDICATE alone (0x20) gives ENABLE_INDICATION_VALUE. Without the
                // descriptor, only the local switch is set.
                descriptor.setValue((notifyCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0
                        ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
                // The descriptor write is asynchronous and its result is not checked here. The
                // discovered broadcast therefore goes out before the device confirms the write.
                gatt.writeDescriptor(descriptor);
            }
        }
        return writeCharacteristic != null;
    }

    private void broadcast(String action) {
        Intent intent = new Intent(action);
        // Setting the package limits delivery to receivers in this app.
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // The link is released once no screen is bound any more.
        if (bluetoothGatt != null) {
            // deviceAddress stays set, but with bluetoothGatt null the next connect opens a new
            // link instead of reusing one.
            bluetoothGatt.close();
            bluetoothGatt = null;
        }
        return super.onUnbind(intent);
    }

    /**
     * @return false when the device has no Bluetooth adapter
     */
    public boolean initialize() {
        // The adapter is looked up once and cached. Later calls just report whether it exists.
        if (bluetoothAdapter == null) {
            BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            if (bluetoothManager == null) {
                return false;
            }
            bluetoothAdapter = bluetoothManager.getAdapter();
        }
        return bluetoothAdapter != null;
    }

    /**
     * Connects to the device with this MAC address; the same address as last time reuses the
     * existing link. The outcome arrives as a broadcast.
     *
     * @return false when there is no adapter or no address
     */
    public boolean connect(String address) {
        if (bluetoothAdapter == null || address == null) {
            return false;
        }
        // For the same address, the existing GATT object reconnects. The result only says whether
        // the reconnect request was started.
        if (address.equals(deviceAddress) && bluetoothGatt != null) {
            return bluetoothGatt.connect();
        }
        if (bluetoothGatt != null) {
            // A different address closes the old link first, so only one GATT client is open at a
            // time.
            bluetoothGatt.close();
            bluetoothGatt = null;
        }
        // A malformed address makes getRemoteDevice throw IllegalArgumentException instead of
        // returning false.
        BluetoothDevice device = bluetoothAdapter.getRemoteDevice(address);
        // autoConnect false asks for a direct connection attempt. true is returned once the
        // request is made, before any connection exists.
        bluetoothGatt = device.connectGatt(this, false, gattCallback);
        deviceAddress = address;
        return true;
    }

    public void disconnect() {
        if (bluetoothGatt != null) {
            // bluetoothGatt is kept, so connect with the same address can reuse it. The state
            // callback then clears writeCharacteristic.
            bluetoothGatt.disconnect();
        }
    }

    /**
     * Writes one packet (at most 20 bytes) to the command characteristic. WRITE_SUCCESSFUL follows
     * once the device has taken it.
     */
    public boolean writeValue(byte[] value) {
        if (bluetoothGatt == null || writeCharacteristic == null) {
            return false;
        }
        // The value is set on the shared characteristic just before the write. The return value
        // says whether the write was started, not whether the device received it.
        writeCharacteristic.setValue(value);
        return bluetoothGatt.writeCharacteristic(writeCharacteristic);
    }
}

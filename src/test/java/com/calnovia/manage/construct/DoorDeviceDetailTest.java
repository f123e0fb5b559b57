/*
 * Opens a door device's detail screen the way a list row opens it, and checks what the screen
 * shows and the requests its operations send. These cover a network open, roller-door open and
 * close, pushing a cropped face or picked cards, and deleting from the menu. Bluetooth opening
 * needs a set order: bluetoothOn first, then controllerInRange to add the scan result and bind
 * BluetoothLeService, then the detail and the tap. Further tests check that repeated taps register
 * one receiver and that destroying the screen unregisters it and unbinds the service.
 */
package com.calnovia.manage.construct;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.calnovia.manage._comm.ble.BluetoothLeService;
import com.calnovia.manage._comm.offLine.OpenLogDao;
import com.calnovia.manage.construct.activity.ChooseCardActivity;
import com.calnovia.manage.construct.activity.DoorDeviceDetailActivity;
import com.calnovia.manage.construct.activity.DoorDeviceManageActivity;
import com.nnccom.manage.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A door device's detail and its remote operation. */
public class DoorDeviceDetailTest extends ConstructTest {

    /** The detail of door d1 of type doorType, opened from its list row as DoorDeviceHolder opens it. */
    static DoorDeviceDetailActivity detail(String doorType, String beanJson) {
        // Returns the activity of detailScreen, for tests that never need to destroy it.
        return detailScreen(doorType, beanJson).get();
    }

    /** As {@link #detail}, with the controller that can close the screen. */
    static ActivityController<DoorDeviceDetailActivity> detailScreen(String doorType, String beanJson) {
        signIn("a");
        // The detail reply is set before setup because the screen asks for the detail while it is
        // set up; the request call after it reads that request.
        reply("/aboapi/vDoor/getDoorDetail", beanJson);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoorDeviceDetailActivity.class);
        intent.putExtra("doorType", doorType);
        intent.putExtra("doorId", "d1");
        // The extras are those a list row passes: the type, door d1 and a status of 1.
        intent.putExtra("status", 1);
        ActivityController<DoorDeviceDetailActivity> screen = Robolectric.buildActivity(DoorDeviceDetailActivity.class, intent).setup();
        request("/aboapi/vDoor/getDoorDetail");
        // The name field is filled only once the reply is applied, so waiting on it means the
        // screen is ready for taps.
        await(() -> !text(screen.get(), R.id.tv_device_name).isEmpty());
        return screen;
    }

    /** Bluetooth on, with the permissions that a scan and a connection need. */
    static BluetoothAdapter bluetoothOn() {
        // Both the location permissions and the newer scan and connect permissions are granted, so
        // either permission check the screen makes passes.
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        Context app = RuntimeEnvironment.getApplication();
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        return adapter;
    }

    /** The door's controller, in range: it advertises the door's Bluetooth name in its scan record. */
    static BluetoothDevice controllerInRange(BluetoothAdapter adapter) {
        Context app = RuntimeEnvironment.getApplication();
        // The controller is fixed at address AA:BB:CC:00:00:02 so tests can find its GATT
        // connection through this device.
        BluetoothDevice controller = adapter.getRemoteDevice("AA:BB:CC:00:00:02");
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(controller,
                ScanRecord.parseFromBytes(new byte[]{2, 1, 6, 5, (byte) 0xFF, 0x4C, 0x4B, 0x31, 0x32}), -50, 0));
        // The service is started here, and its binder is returned for any bindService with this
        // intent, so the screen binds to this very instance.
        BluetoothLeService service = Robolectric.setupService(BluetoothLeService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(app, BluetoothLeService.class), new ComponentName(app, BluetoothLeService.class), service.onBind(null));
        return controller;
    }

    /**
     * A cloud box door (doorType 1, type 1) with a Bluetooth name and isLightBox 0. Tests build
     * variants by string replace, such as isLightBox 2 for a roller door or an empty Bluetooth
     * name.
     */
    static final String CLOUD_BOX = "{\"id\":\"d1\",\"name\":\"东门\",\"doorType\":\"1\",\"serial\":\"01AB12CD\",\"type\":\"1\","
            + "\"code\":\"C1\",\"bluetoothName\":\"4c4b3132\",\"isLightBox\":\"0\"}";

    @Test
    public void rowOpensDetailThatOpensTheDoorOverTheNetwork() {
        DoorDeviceManageActivity list = DoorDeviceManageTest.openList();
        reply("/aboapi/vDoor/getDoorDetail", CLOUD_BOX);
        clickRow(list, 0, R.id.layout_content);
        DoorDeviceDetailActivity a = next(list, DoorDeviceDetailActivity.class);
        String line = request("/aboapi/vDoor/getDoorDetail");
        // The detail request must carry doorType before doorId, for door d1 of the tapped row.
        assertTrue(line, line.contains("doorType=1 doorId=d1"));
        await(() -> "东门".equals(text(a, R.id.tv_device_name)));
        assertEquals("云盒", text(a, R.id.tv_device_type));
        assertEquals("01AB12CD", text(a, R.id.tv_device_code));
        // Type 1 is shown as the village install type.
        assertEquals("小区型", text(a, R.id.tv_install_type));

        click(a, R.id.layout_open_net);
        // The trailing space makes doorId=d1 a whole param, not the start of a longer id.
        assertTrue(request("/aboapi/vDoor/openDoor").contains("doorType=1 doorId=d1 "));
        await(() -> "开门成功".equals(lastToast()));
    }

    @Test
    public void rollerDoorOpensAndClosesByCommand() {
        // isLightBox 2 turns the cloud box into a roller door, which shows the close button.
        DoorDeviceDetailActivity a = detail("1", CLOUD_BOX.replace("\"isLightBox\":\"0\"", "\"isLightBox\":\"2\""));
        assertEquals("卷帘门", text(a, R.id.tv_device_type));
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_close).getVisibility());
        click(a, R.id.layout_open_net);
        // Opening a roller door sends cmdType 01 to controlDoor instead of calling openDoor.
        assertTrue(request("/aboapi/bdoor/controlDoor").contains("doorId=d1 cmdType=01"));
        // Clearing the recorded requests lets the next request find the close command rather than
        // the earlier open.
        server.requests().clear();
        click(a, R.id.layout_close);
        // Closing sends cmdType 02 to the same endpoint.
        assertTrue(request("/aboapi/bdoor/controlDoor").contains("doorId=d1 cmdType=02"));
        await(() -> "关门成功".equals(lastToast()));
    }

    @Test
    public void bluetoothOpenFindsTheControllerAndWritesTheOpenCommand() {
        // The adapter is switched on and the controller put in range before the screen opens, so
        // the tap can scan and find it.
        BluetoothDevice controller = controllerInRange(bluetoothOn());

        DoorDeviceDetailActivity a = detail("1", CLOUD_BOX);
        click(a, R.id.layout_open_bluetooth);
        // The screen connects only after its scan finds the controller, so the test waits for the
        // first GATT connection.
        await(() -> !shadowOf(controller).getBluetoothGatts().isEmpty());
        BluetoothGatt gatt = shadowOf(controller).getBluetoothGatts().get(0);
        // the controller's GATT service: one characteristic that takes the command, one that answers
        BluetoothGattService door = new BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        door.addCharacteristic(new BluetoothGattCharacteristic(UUID.randomUUID(), BluetoothGattCharacteristic.PROPERTY_WRITE, 0));
        door.addCharacteristic(new BluetoothGattCharacteristic(UUID.randomUUID(), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0));
        shadowOf(gatt).addDiscoverableService(door);
        // Reporting the connection lets the screen discover the service and write the command;
        // idling the looper for 600 ms runs the delayed steps.
        shadowOf(gatt).notifyConnection(controller.getAddress());
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);

        String written = new String(shadowOf(gatt).getLatestWrittenBytes());
        // The command is Open01 followed by exactly ten digits.
        assertTrue(written, written.matches("Open01\\d{10}"));
        assertEquals("开门成功", lastToast());
        // A successful Bluetooth open is also kept in the local open log with status "0".
        assertTrue(OpenLogDao.getInstance().getOpenLogsJson(), OpenLogDao.getInstance().getOpenLogsJson().contains("\"status\":\"0\""));
    }

    @Test
    public void bluetoothOpenTappedTwiceListensOnceAndNoLongerAfterClose() {
        bluetoothOn();
        ActivityController<DoorDeviceDetailActivity> screen = detailScreen("1", CLOUD_BOX);
        click(screen.get(), R.id.layout_open_bluetooth);
        // The second tap must not register a second receiver for the GATT-connected broadcast.
        click(screen.get(), R.id.layout_open_bluetooth);
        Intent connected = new Intent("com.example.bluetooth.le.ACTION_GATT_CONNECTED");
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(connected).size());
        // Destroying the screen must unregister the receiver, leaving none.
        screen.destroy();
        assertEquals(0, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(connected).size());
    }

    @Test
    public void closingTheScreenAfterABluetoothOpenReleasesTheService() {
        BluetoothDevice controller = controllerInRange(bluetoothOn());
        ActivityController<DoorDeviceDetailActivity> screen = detailScreen("1", CLOUD_BOX);
        click(screen.get(), R.id.layout_open_bluetooth);
        // Waiting for the connection makes sure the service was bound before the screen is
        // destroyed.
        await(() -> !shadowOf(controller).getBluetoothGatts().isEmpty());
        screen.destroy();
        // After destroy no service connection stays bound.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void bluetoothSwitchedOnWhenAskedGoesOnToScan() {
        BluetoothAdapter adapter = bluetoothOn();
        // With the adapter off, the tap first asks in a dialog whether to switch it on.
        shadowOf(adapter).setEnabled(false);
        DoorDeviceDetailActivity a = detail("1", CLOUD_BOX);
        click(a, R.id.layout_open_bluetooth);
        // The dialog's right button starts the system request to enable Bluetooth for a result.
        clickInDialog(R.id.tv_right);
        Intent ask = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, ask.getAction());
        shadowOf(adapter).setEnabled(true);
        // Returning RESULT_OK with the adapter now on lets the screen go on to scan, so a scan
        // callback is registered.
        shadowOf(a).receiveResult(ask, Activity.RESULT_OK, null);
        assertFalse(shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty());
    }

    @Test
    public void bluetoothOpenNeedsTheDoorsBluetoothName() {
        // With an empty Bluetooth name the open fails at once, with the failure toast and no scan.
        DoorDeviceDetailActivity a = detail("1", CLOUD_BOX.replace("4c4b3132", ""));
        click(a, R.id.layout_open_bluetooth);
        assertEquals("开门失败", lastToast());
    }

    @Test
    public void temporaryFaceIsCroppedAndPushedToTheDevice() {
        // doorType 2 is shown as 1403-A, and this detail offers face and card pushing.
        DoorDeviceDetailActivity a = detail("2", "{\"id\":\"d1\",\"name\":\"西门\",\"doorType\":\"2\",\"code\":\"F1403\",\"type\":\"1\"}");
        assertEquals("1403-A", text(a, R.id.tv_device_type));
        photo(a.findViewById(R.id.layout_issue_face));
        // The cropped image is sent as a multipart part named image, along with the door's id,
        // type and code.
        crop(a);
        String line = request("/aboapi/vDoor/distTemporaryFace");
        assertTrue(line, line.contains("doorId=d1 doorType=2 code=F1403 parts=[image]"));
        await(() -> "人脸下发成功".equals(lastToast()));
    }

    @Test
    public void temporaryCardsArePickedAndPushed() {
        DoorDeviceDetailActivity a = detail("2", "{\"id\":\"d1\",\"name\":\"西门\",\"doorType\":\"2\",\"code\":\"F1403\",\"type\":\"1\"}");
        reply("/aboapi/bcard/getCard", "{\"list\":[{\"id\":\"c1\",\"cardId\":\"0012345678\"},{\"id\":\"c2\",\"cardId\":\"0087654321\"}]}");
        click(a, R.id.layout_issue_card);
        ChooseCardActivity cards = next(a, ChooseCardActivity.class);
        click(cards, R.id.tv_confirm);
        // Confirming with no card chosen is refused and the picker stays open.
        assertEquals("请选择要下发的卡号", lastToast());
        // Row 1 is card c2, so its cardId 0087654321 is sent, with sysUserId u1 from the sign-in.
        clickRow(cards, 1, 0);
        click(cards, R.id.tv_confirm);
        assertTrue(cards.isFinishing());
        assertTrue(request("/aboapi/vDoor/distTemporaryCard").contains("cardIds=0087654321 sysUserId=u1 doorId=d1 doorType=2 code=F1403"));
        await(() -> "卡号下发成功".equals(lastToast()));
    }

    @Test
    public void deletingFromTheMenuClosesTheDetail() {
        DoorDeviceDetailActivity a = detail("2", "{\"id\":\"d1\",\"name\":\"西门\",\"doorType\":\"2\",\"code\":\"F1403\",\"type\":\"1\"}");
        click(a, R.id.layout_right);
        // Entry 2 of the menu is delete, and the confirm dialog's right button sends delDoor.
        pick(2);
        clickInDialog(R.id.btn_right);
        assertTrue(request("/aboapi/vDoor/delDoor").contains("doorType=2 doorId=d1"));
        // The detail closes only after the delete reply, so it is awaited.
        await(a::isFinishing);
    }
}

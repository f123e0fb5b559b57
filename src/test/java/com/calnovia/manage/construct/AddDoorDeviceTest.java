/*
 * Walks the door-device add and replace screens, reached from the device list's add popup or a
 * row's change button. Each test fills a form and checks the parameters sent to the matching add
 * endpoint: addYH for cloud boxes, light boxes and roller doors, and addFaceDevice for 1403-A.
 * H2600 goes to addAioFaceDevice, and the two kinds of 1403-H go to addIscFaceDevice and
 * addEhomeDevice. Other tests cover the form's own refusals, a server error, and the building and
 * unit pickers keeping their row count when scrolled to the end. The class-wide config installs
 * the FixedGeocoder shadow used by the location step.
 */
package com.calnovia.manage.construct;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.Manifest;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovia.manage.construct.activity.Add1403AActivity;
import com.calnovia.manage.construct.activity.Add1403HActivity;
import com.calnovia.manage.construct.activity.AddCloudBoxActivity;
import com.calnovia.manage.construct.activity.AddH2600Activity;
import com.calnovia.manage.construct.activity.ChooseBuildingActivity;
import com.calnovia.manage.construct.activity.ChooseDeviceTypeActivity;
import com.calnovia.manage.construct.activity.ChooseUnitActivity;
import com.calnovia.manage.construct.activity.DoorDeviceManageActivity;
import com.calnovia.manage.construct.activity.NewChooseBleActivity;
import com.nnccom.manage.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Install, replace or add on a door device. */
@Config(shadows = FixedGeocoder.class)
public class AddDoorDeviceTest extends ConstructTest {

    /**
     * Opens the door-device list, taps its add button, picks the popup entry at position and
     * returns the screen that starts. Here, 0, 1 and 2 open the cloud box form, 1 sending
     * isLightBox=1 and 2 titled for a roller door. Entry 3 opens H2600, 4 opens 1403-A and 6 opens
     * 1403-H ehome.
     */
    static <T extends Activity> T fromAddPopup(int position, Class<T> screen) {
        DoorDeviceManageActivity list = DoorDeviceManageTest.openList();
        click(list, R.id.add_door_device);
        pickAdd(position);
        return next(list, screen);
    }

    /**
     * Each param must appear with a space on both sides. That keeps "type=1" from matching inside
     * "doorType=1" or "addType=1", and "style=1" from matching "style=12". The request line must
     * therefore put a space between params and after the last one.
     */
    static void assertSent(String line, String... params) {
        for (String p : params) {
            assertTrue(p + " in " + line, line.contains(" " + p + " "));
        }
    }

    @Test
    public void cloudBoxIsAddedWithPhotoAndPlace() {
        // Entry 0 of the add popup opens the plain cloud box form.
        AddCloudBoxActivity add = fromAddPopup(0, AddCloudBoxActivity.class);
        type(add, R.id.et_door_device_name, "北门");
        type(add, R.id.et_door_device_code, "01AB12CD");
        // Both the photo and the location are added before commit, since the sent line is expected
        // to hold the place.
        addPhoto(add, R.id.layout_id_img);
        locate(add, R.id.layout_address, 30.28, 120.15, "文一路");
        // The address label shows the longitude first, then the latitude, then the street on a new
        // line.
        await(() -> text(add, R.id.tv_address).equals("120.15,30.28\n文一路"));
        click(add, R.id.btn_commit);

        // With serial 01AB12CD the style is 1, while the roller-door test's 02AB12CD gives style
        // 2. The signal 1 and opening 1 sent here are the form's defaults; weak signal sends 2 and
        // Bluetooth opening sends 3. addType=0 marks a new door, not a replacement.
        assertSent(request("/aboapi/vDoor/addYH"), "serial=01AB12CD", "style=1", "signalInt=1", "isLightBox=0", "name=北门",
                "address=文一路", "longitude=120.15", "latitude=30.28", "villageId=v1", "type=1", "openType=1", "addType=0");
        await(add::isFinishing);
        assertEquals("添加云盒成功", lastToast());
    }

    @Test
    public void scannedTwoChannelSerialNeedsAChannel() {
        AddCloudBoxActivity add = fromAddPopup(2, AddCloudBoxActivity.class);
        assertEquals("新增卷帘门", text(add, R.id.tv_add_title));
        type(add, R.id.et_door_device_name, "车库");
        // The scanned serial fills the code field just as typing would.
        scan(add, R.id.iv_scan_code, "02AB12CD");
        assertEquals("02AB12CD", text(add, R.id.et_door_device_code));
        addPhoto(add, R.id.layout_id_img);
        click(add, R.id.btn_commit);
        // A serial starting 02 needs a channel, so commit is refused until one is picked.
        assertEquals("请填写通道编号", lastToast());

        click(add, R.id.layout_channel);
        ListView channels = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        // Item 1 of the channel list is the second channel, shown as its name and sent as
        // chanNo=2.
        channels.performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();
        assertEquals("通道2", text(add, R.id.tv_channel_name));
        click(add, R.id.btn_commit);
        // Only the style and channel params are checked here; the rest match the first cloud box
        // test.
        assertSent(request("/aboapi/vDoor/addYH"), "serial=02AB12CD", "style=2", "chanNo=2");
    }

    @Test
    public void bluetoothOpeningNeedsADeviceFromTheScan() {
        AddCloudBoxActivity add = fromAddPopup(1, AddCloudBoxActivity.class);
        type(add, R.id.et_door_device_name, "灯箱");
        type(add, R.id.et_door_device_code, "01LB0001");
        addPhoto(add, R.id.layout_id_img);
        // Choosing Bluetooth opening makes a device picked from a scan required, so commit is
        // refused at first.
        click(add, R.id.rb_bluetooth);
        click(add, R.id.btn_commit);
        assertEquals("请选择蓝牙设备", lastToast());

        // Location permission and an enabled adapter are needed before the chooser can scan at
        // all.
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        BluetoothAdapter adapter = ((BluetoothManager) add.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        // nearby: a device without an id and a door controller advertising its id (manufacturer data 4C 4B 31 32)
        byte[] other = {2, 1, 6};
        byte[] controller = {2, 1, 6, 5, (byte) 0xFF, 0x4C, 0x4B, 0x31, 0x32};
        // The device with no manufacturer data is listed by the scan but refused when picked.
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(adapter.getRemoteDevice("AA:BB:CC:00:00:01"),
                ScanRecord.parseFromBytes(other), -60, 0));
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(adapter.getRemoteDevice("AA:BB:CC:00:00:02"),
                ScanRecord.parseFromBytes(controller), -50, 0));
        click(add, R.id.layout_choose_bluetooth);
        // The chooser is a separate screen that hands the picked device back to the form when it
        // finishes.
        NewChooseBleActivity ble = next(add, NewChooseBleActivity.class);
        ListView devices = ble.findViewById(R.id.listView);
        // Both scan results must be listed before rows are looked up by address.
        await(() -> devices.getAdapter().getCount() == 2);
        // Rows are looked up by address because the scan results can be listed in either order.
        devices.performItemClick(null, rowOf(devices, "AA:BB:CC:00:00:01"), 0);
        assertEquals("所选设备不符合要求，请重新选择", lastToast());
        devices.performItemClick(null, rowOf(devices, "AA:BB:CC:00:00:02"), 0);
        ShadowLooper.idleMainLooper();
        assertTrue(ble.isFinishing());
        // The form shows the controller's advertised bytes in uppercase hex, and the same string
        // is sent as bluetoothName.
        assertEquals("4C4B3132", text(add, R.id.tv_bluetooth));

        click(add, R.id.btn_commit);
        // isLightBox=1 comes from popup entry 1, and openType=3 from the Bluetooth choice.
        assertSent(request("/aboapi/vDoor/addYH"), "isLightBox=1", "openType=3", "bluetoothName=4C4B3132");
    }

    @Test
    public void faceDeviceForAUnitPicksBuildingThenUnit() {
        reply("/aboapi/bcard/getBuilding", "{\"list\":[{\"id\":\"b7\",\"name\":\"7幢\"}]}");
        reply("/aboapi/bhouse/getUnit", "{\"list\":[{\"id\":\"u2\",\"name\":\"2单元\"}]}");
        // Entry 4 opens the 1403-A form, which sends to addFaceDevice with code in place of
        // serial.
        Add1403AActivity add = fromAddPopup(4, Add1403AActivity.class);
        type(add, R.id.et_door_device_name, "7幢2单元");
        type(add, R.id.et_door_device_code, "FA1403");
        click(add, R.id.rb_unit);
        click(add, R.id.layout_choose_unit);
        // With the unit scope chosen and no building, the unit picker is refused with this toast.
        assertEquals("请先选择楼栋", lastToast());

        click(add, R.id.layout_choose_building);
        ChooseBuildingActivity buildings = next(add, ChooseBuildingActivity.class);
        // Tapping row 0 of the buildings picks b7 and closes the picker.
        clickRow(buildings, 0, R.id.layout_content);
        assertTrue(buildings.isFinishing());
        click(add, R.id.layout_choose_unit);
        ChooseUnitActivity units = next(add, ChooseUnitActivity.class);
        // The unit list is asked for with the building picked in the step before.
        assertTrue(request("/aboapi/bhouse/getUnit").contains("buildingId=b7"));
        clickRow(units, 0, R.id.layout_content);
        assertEquals("2单元", text(add, R.id.tv_unit));

        addPhoto(add, R.id.layout_id_img);
        locate(add, R.id.layout_address, 30.28, 120.15, "文一路");
        click(add, R.id.btn_commit);
        // The type param follows the install scope: village sends 1 (H2600 test), building sends 2
        // (replace test) and unit sends 3, with the unit id.
        assertSent(request("/aboapi/vDoor/addFaceDevice"), "name=7幢2单元", "code=FA1403", "type=3", "unitId=u2",
                "longitude=120.15", "latitude=30.28", "addType=0");
        // The form finishes only after the server's success reply, so the test waits for that.
        await(add::isFinishing);
        assertEquals("添加1403-A成功", lastToast());
    }

    @Test
    public void anotherBuildingDropsTheChosenUnit() {
        reply("/aboapi/bcard/getBuilding", "{\"list\":[{\"id\":\"b7\",\"name\":\"7幢\"},{\"id\":\"b8\",\"name\":\"8幢\"}]}");
        reply("/aboapi/bhouse/getUnit", "{\"list\":[{\"id\":\"u2\",\"name\":\"2单元\"}]}");
        Add1403AActivity add = fromAddPopup(4, Add1403AActivity.class);
        type(add, R.id.et_door_device_name, "7幢2单元");
        type(add, R.id.et_door_device_code, "FA1403");
        click(add, R.id.rb_unit);
        click(add, R.id.layout_choose_building);
        clickRow(next(add, ChooseBuildingActivity.class), 0, R.id.layout_content);
        click(add, R.id.layout_choose_unit);
        clickRow(next(add, ChooseUnitActivity.class), 0, R.id.layout_content);
        // Picking another building, row 1 or b8, clears the unit chosen for b7, so commit asks for
        // a unit again.
        click(add, R.id.layout_choose_building);
        clickRow(next(add, ChooseBuildingActivity.class), 1, R.id.layout_content);
        assertEquals("", text(add, R.id.tv_unit));
        click(add, R.id.btn_commit);
        assertEquals("请选择单元", lastToast());
    }

    @Test
    public void scrollingToTheEndOfTheBuildingsAddsNoCopy() {
        reply("/aboapi/bcard/getBuilding", "{\"list\":[{\"id\":\"b7\",\"name\":\"7幢\"}]}");
        ChooseBuildingActivity buildings = start(ChooseBuildingActivity.class, new Intent());
        request("/aboapi/bcard/getBuilding");
        // The reply holds one building, so a load triggered at the end must not raise the count
        // above one.
        assertEquals(1, scrollToEnd(buildings));
    }

    @Test
    public void scrollingToTheEndOfTheUnitsAddsNoCopy() {
        reply("/aboapi/bhouse/getUnit", "{\"list\":[{\"id\":\"u2\",\"name\":\"2单元\"}]}");
        // The unit picker takes its building from the buildingId extra, here b7, as the form
        // passes it.
        ChooseUnitActivity units = start(ChooseUnitActivity.class, new Intent().putExtra("buildingId", "b7"));
        request("/aboapi/bhouse/getUnit");
        assertEquals(1, scrollToEnd(units));
    }

    @Test
    public void weakSignalIsSentWhenChosen() {
        AddCloudBoxActivity add = fromAddPopup(0, AddCloudBoxActivity.class);
        type(add, R.id.et_door_device_name, "北门");
        type(add, R.id.et_door_device_code, "01AB12CD");
        addPhoto(add, R.id.layout_id_img);
        // Choosing weak signal changes signalInt from the default 1 to 2.
        click(add, R.id.rb_weak);
        click(add, R.id.btn_commit);
        assertSent(request("/aboapi/vDoor/addYH"), "signalInt=2");
    }

    @Test
    public void h2600IsAddedWithAScannedCode() {
        AddH2600Activity add = fromAddPopup(3, AddH2600Activity.class);
        type(add, R.id.et_door_device_name, "南门");
        // The scanned code fills the code field and is sent as code.
        scan(add, R.id.iv_scan_code, "H2600-88");
        click(add, R.id.rb_village);
        addPhoto(add, R.id.layout_id_img);
        locate(add, R.id.layout_address, 30.28, 120.15, "文一路");
        click(add, R.id.btn_commit);
        // The H2600 form uses the village scope, so it sends type=1 with villageId.
        assertSent(request("/aboapi/vDoor/addAioFaceDevice"), "name=南门", "code=H2600-88", "type=1",
                "longitude=120.15", "latitude=30.28", "villageId=v1", "addType=0");
        await(add::isFinishing);
    }

    @Test
    public void replacingADoorWithA1403HSendsTheOldDoor() {
        // The list holds one door of doorType 1 with building scope (type 2), and the replacement
        // form reuses its fields.
        DoorDeviceManageActivity list = DoorDeviceManageTest.openList("{\"list\":[{\"id\":\"d1\",\"name\":\"东门\",\"doorType\":\"1\","
                + "\"serial\":\"01AA\",\"type\":\"2\",\"buildingId\":\"b7\",\"buildingName\":\"7幢\",\"longitude\":\"120.1\","
                + "\"latitude\":\"30.2\",\"address\":\"东\"}]}");
        clickRow(list, 0, R.id.tv_change);
        ChooseDeviceTypeActivity types = next(list, ChooseDeviceTypeActivity.class);
        // Row 4 of the device types opens the 1403-H (ISC) form for the replacement.
        clickRow(types, 4, 0);
        Add1403HActivity add = next(types, Add1403HActivity.class);
        assertEquals("东门", text(add, R.id.et_door_device_name));
        // When replacing, the install scope comes from the old door, so the village option is
        // disabled.
        assertFalse(add.findViewById(R.id.rb_village).isEnabled());
        type(add, R.id.et_door_device_code, "ISC-1");
        type(add, R.id.et_mac, "00:11:22:33:44:55");
        // This form takes its photo from the image view itself rather than from a photo row.
        photo(add.findViewById(R.id.iv_door));
        click(add, R.id.btn_commit);
        // addType=1 marks a replacement, and oldDoorId and oldDoorType name the door being
        // replaced. Name, building and place are copied from the old door.
        assertSent(request("/aboapi/vDoor/addIscFaceDevice"), "name=东门", "equipCode=ISC-1", "macAddress=00:11:22:33:44:55",
                "type=2", "buildingId=b7", "longitude=120.1", "latitude=30.2", "addType=1", "oldDoorId=d1", "oldDoorType=1");
        await(add::isFinishing);
        assertEquals("添加1403-H(ISC)成功", lastToast());
    }

    @Test
    public void ehomeDeviceTakesTheScannedCode() {
        Add1403HActivity add = fromAddPopup(6, Add1403HActivity.class);
        // Entry 6 opens the 1403-H form in its ehome variant. It sends deviceCode to
        // addEhomeDevice rather than equipCode and a MAC to addIscFaceDevice.
        assertEquals("新增1403-H(ehome)", text(add, R.id.tv_add_title));
        type(add, R.id.et_door_device_name, "西门");
        scan(add, R.id.iv_scan_code, "EH-77");
        click(add, R.id.rb_village);
        photo(add.findViewById(R.id.iv_door));
        click(add, R.id.btn_commit);
        assertSent(request("/aboapi/vDoor/addEhomeDevice"), "name=西门", "deviceCode=EH-77", "type=1", "addType=0");
    }

    @Test
    public void serverRefusalKeepsTheForm() {
        // The add endpoint answers with error code 500 and a message, and the message is expected
        // as the toast.
        replyError("/aboapi/vDoor/addYH", "500", "序列号已存在");
        AddCloudBoxActivity add = fromAddPopup(0, AddCloudBoxActivity.class);
        type(add, R.id.et_door_device_name, "北门");
        type(add, R.id.et_door_device_code, "01AB12CD");
        addPhoto(add, R.id.layout_id_img);
        click(add, R.id.btn_commit);
        // The request is read first so that its reply is handled before the toast is awaited.
        request("/aboapi/vDoor/addYH");
        await(() -> "序列号已存在".equals(lastToast()));
        // On a refusal the form stays open, so the entered values can be corrected and sent again.
        assertFalse(add.isFinishing());
    }

    /** Scrolls the screen's list to its end, waits a second for what that loads, and returns the row count. */
    private static int scrollToEnd(Activity a) {
        RecyclerView list = a.findViewById(R.id.recycleView);
        // Lays the screen out first, so the list has rows on screen when the idle scroll state is
        // reported.
        layout(a);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // Waits one wall-clock second by polling until the time has passed, giving any load
        // started by the scroll time to reply and add rows.
        long until = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > until);
        return list.getAdapter().getItemCount();
    }

    /** The position of the scanned device with this MAC address (scan results come in any order). */
    private static int rowOf(ListView list, String mac) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is inflated with getView and matched on its tv_mac text.
            if (mac.equals(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_mac)).getText().toString())) {
                return i;
            }
        }
        // No row with that address fails the test and names the address.
        throw new AssertionError("no device " + mac);
    }
}

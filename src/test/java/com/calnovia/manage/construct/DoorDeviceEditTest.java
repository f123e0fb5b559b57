/*
 * Edits door devices from the detail screen and checks the update request each device kind sends.
 * The class installs FixedGeocoder so that the place name from locate() comes back as the address.
 * A cloud box is moved from its village to a building, with an unchosen building refused first. An
 * ISC face device gets a new MAC address and position.
 */
package com.calnovia.manage.construct;

import com.calnovia.manage.construct.activity.ChooseBuildingActivity;
import com.calnovia.manage.construct.activity.DoorDeviceDetailActivity;
import com.calnovia.manage.construct.activity.DoorDeviceEditActivity;
import com.nnccom.manage.R;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static com.calnovia.manage.construct.AddDoorDeviceTest.assertSent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Editing a door device from its detail. */
@Config(shadows = FixedGeocoder.class)
public class DoorDeviceEditTest extends ConstructTest {

    @Test
    public void cloudBoxMovesToABuilding() {
        DoorDeviceDetailActivity detail = DoorDeviceDetailTest.detail("1", "{\"id\":\"d1\",\"name\":\"东门\",\"doorType\":\"1\","
                + "\"serial\":\"01AB12CD\",\"style\":\"1\",\"signalInt\":\"1\",\"isLightBox\":\"0\",\"openType\":\"1\",\"type\":\"1\","
                + "\"villageId\":\"v1\",\"longitude\":\"120.1\",\"latitude\":\"30.2\",\"address\":\"东\"}");
        click(detail, R.id.iv_edit);
        DoorDeviceEditActivity edit = next(detail, DoorDeviceEditActivity.class);
        assertEquals("东门", text(edit, R.id.et_device_name));
        // The rename comes before the switch to building placement, so the test also shows the new
        // name survives the building pick.
        type(edit, R.id.et_device_name, "东大门");
        click(edit, R.id.rb_building);
        click(edit, R.id.bt_confirm);
        // Confirm is refused while building placement is chosen but no building is set.
        assertEquals("请选择楼栋", lastToast());

        reply("/aboapi/bcard/getBuilding", "{\"list\":[{\"id\":\"b7\",\"name\":\"7幢\"}]}");
        click(edit, R.id.layout_building);
        clickRow(next(edit, ChooseBuildingActivity.class), 0, R.id.layout_content);
        // Cleared so the update is the request found, not the building list or earlier calls.
        server.requests().clear();
        click(edit, R.id.bt_confirm);
        // Fields from the detail reply come back unchanged, while name, type and buildingId carry
        // the edits. type goes from the detail's 1 to 2 once the building option is chosen.
        assertSent(request("/aboapi/vDoor/updateYH"), "id=d1", "serial=01AB12CD", "style=1", "isLightBox=0", "name=东大门",
                "longitude=120.1", "latitude=30.2", "villageId=v1", "type=2", "buildingId=b7", "openType=1");
        await(edit::isFinishing);
        assertEquals("修改成功", lastToast());
        request("/aboapi/vDoor/getDoorDetail");
    }

    @Test
    public void iscDeviceTakesNewPlaceAndMac() {
        DoorDeviceDetailActivity detail = DoorDeviceDetailTest.detail("5", "{\"id\":\"d5\",\"name\":\"北门\",\"doorType\":\"5\","
                + "\"equipCode\":\"ISC-9\",\"type\":\"1\",\"macAddress\":\"00:11\"}");
        assertEquals("ISC-9", text(detail, R.id.tv_device_code));
        click(detail, R.id.iv_edit);
        DoorDeviceEditActivity edit = next(detail, DoorDeviceEditActivity.class);
        type(edit, R.id.et_mac, "00:22");
        // The coordinates given here are sent back as latitude and longitude, and the geocoder's
        // name is sent as address.
        locate(edit, R.id.iv_location, 30.28, 120.15, "文一路");
        click(edit, R.id.bt_confirm);
        // equipCode is sent back unchanged from the detail reply.
        assertSent(request("/aboapi/vDoor/updateIscFaceDevice"), "id=d5", "equipCode=ISC-9", "longitude=120.15", "latitude=30.28",
                "address=文一路", "macAddress=00:22", "type=1");
    }
}

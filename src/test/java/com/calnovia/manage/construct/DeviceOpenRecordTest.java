/*
 * Follows one door's open records from the door list to a single record's detail, and then unmasks
 * the person's name there. All three server replies are queued up front. The test then taps the
 * door row, the first record and the name field in order, checking each screen's request and what
 * it shows.
 */
package com.calnovia.manage.construct;

import com.calnovia.manage.construct.activity.DeviceOpenRecordActivity;
import com.calnovia.manage.construct.activity.DoorDeviceManageActivity;
import com.calnovia.manage.construct.activity.OpenDoorRecordDetail;
import com.nnccom.manage.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** One door's open records and a record's detail. */
public class DeviceOpenRecordTest extends ConstructTest {

    @Test
    public void doorsRecordsLeadToARecordWhoseNameCanBeUnmasked() {
        reply("/aboapi/bdoor/getODRecord", "{\"list\":[{\"id\":\"r1\",\"type\":\"1\",\"name\":\"张*\",\"doorName\":\"东门\"},"
                + "{\"id\":\"r2\",\"type\":\"2\",\"name\":\"李*\",\"doorName\":\"东门\"}]}");
        reply("/aboapi/bdoor/getODRecordInfo", "{\"record\":{\"name\":\"张*\",\"mobile\":\"138****0000\",\"addTime\":\"2024-01-02 08:00\","
                + "\"doorName\":\"东门\",\"villageName\":\"Village\",\"userId\":\"p1\",\"userType\":\"1\",\"isImage\":\"1\"}}");
        reply("/aboapi/buser/getUserShow", "{\"name\":\"张三\",\"mobile\":\"13800000000\"}");
        DoorDeviceManageActivity list = DoorDeviceManageTest.openList();
        clickRow(list, 0, R.id.iv_status);
        DeviceOpenRecordActivity records = next(list, DeviceOpenRecordActivity.class);
        // Because of the spaces around doorId=d1, contains() matches only the whole pair, so an id
        // like d10 would fail.
        assertTrue(request("/aboapi/bdoor/getODRecord").contains(" doorId=d1 "));

        clickRow(records, 0, 0);
        OpenDoorRecordDetail detail = next(records, OpenDoorRecordDetail.class);
        // The id and type sent match the tapped first record, r1, which has type 1.
        assertTrue(request("/aboapi/bdoor/getODRecordInfo").contains("id=r1 type=1 isImage=1"));
        await(() -> "张*".equals(text(detail, R.id.tv_name)));
        assertEquals("东门", text(detail, R.id.tv_door_name));

        click(detail, R.id.tv_name);
        // The detail reply's userId p1 and userType 1 are sent as id and userType. Once the reply
        // arrives, the full name replaces the masked one.
        assertTrue(request("/aboapi/buser/getUserShow").contains("id=p1 userType=1 type=1"));
        await(() -> "张三".equals(text(detail, R.id.tv_name)));
    }
}

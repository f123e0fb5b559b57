package com.calnovia.manage.construct;

import com.calnovia.manage.construct.activity.AddCloudBoxActivity;
import com.calnovia.manage.construct.activity.DoorDeviceManageActivity;
import com.nnccom.manage.R;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** K2: install, replace or add on a door device. */
@Config(shadows = FixedGeocoder.class)
public class AddDoorDeviceTest extends ConstructTest {

    static <T extends android.app.Activity> T fromAddPopup(int position, Class<T> screen) {
        DoorDeviceManageActivity list = DoorDeviceManageTest.openList();
        click(list, R.id.add_door_device);
        pickAdd(position);
        return next(list, screen);
    }

    @Test
    public void cloudBoxIsAddedWithPhotoAndPlace() {
        AddCloudBoxActivity add = fromAddPopup(0, AddCloudBoxActivity.class);
        type(add, R.id.et_door_device_name, "北门");
        type(add, R.id.et_door_device_code, "01AB12CD");
        addPhoto(add, R.id.layout_id_img);
        locate(add, R.id.layout_address, 30.28, 120.15, "文一路");
        await(() -> text(add, R.id.tv_address).equals("120.15,30.28\n文一路"));
        click(add, R.id.btn_commit);

        String line = request("/aboapi/vDoor/addYH");
        for (String p : new String[]{"serial=01AB12CD", "style=1", "signalInt=1", "isLightBox=0", "name=北门",
                "address=文一路", "longitude=120.15", "latitude=30.28", "villageId=v1", "type=1", "openType=1", "addType=0", "parts=[image]"}) {
            assertTrue(p + " in " + line, line.contains(" " + p));
        }
        await(add::isFinishing);
        assertEquals("添加云盒成功", lastToast());
    }
}

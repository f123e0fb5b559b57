/*
 * Opens a cloud box's settings from its detail and checks what the form sends to updateYH and what
 * it refuses. The delay must be within 1 to 15 seconds, and bluetooth opening needs a chosen
 * device. The form is filled from BOX, whose delaytime 3 appears in open_delay.
 */
package com.calnovia.manage.construct;

import com.calnovia.manage.construct.activity.CloudBoxSettingActivity;
import com.calnovia.manage.construct.activity.DoorDeviceDetailActivity;
import com.nnccom.manage.R;

import org.junit.Test;

import static com.calnovia.manage.construct.AddDoorDeviceTest.assertSent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A cloud box's settings, from its detail. */
public class CloudBoxSettingTest extends ConstructTest {

    static final String BOX = "{\"id\":\"d1\",\"name\":\"东门\",\"doorType\":\"1\",\"serial\":\"01AB12CD\",\"style\":\"1\","
            + "\"signalInt\":\"1\",\"isLightBox\":\"0\",\"openType\":\"1\",\"type\":\"1\",\"villageId\":\"v1\",\"delaytime\":\"3\"}";

    static CloudBoxSettingActivity settings() {
        DoorDeviceDetailActivity detail = DoorDeviceDetailTest.detail("1", BOX);
        click(detail, R.id.layout_cloud_box_setting);
        return next(detail, CloudBoxSettingActivity.class);
    }

    @Test
    public void weakSignalAndDelayAreSaved() {
        CloudBoxSettingActivity a = settings();
        assertEquals("3", text(a, R.id.open_delay));
        click(a, R.id.rb_weak);
        type(a, R.id.open_delay, "5");
        click(a, R.id.btn_commit);
        // The serial, style and openType of BOX are sent back unchanged, and the delay goes out
        // under delayTime.
        assertSent(request("/aboapi/vDoor/updateYH"), "id=d1", "serial=01AB12CD", "style=1", "signalInt=2", "openType=1", "delayTime=5");
        await(a::isFinishing);
        assertEquals("设置成功", lastToast());
    }

    @Test
    public void delayOutsideOneToFifteenSecondsIsRefused() {
        CloudBoxSettingActivity a = settings();
        type(a, R.id.open_delay, "16");
        click(a, R.id.btn_commit);
        // 16 is one past the upper limit.
        assertEquals("开门延迟时间必须是1-15秒", lastToast());
        click(a, R.id.rb_bluetooth);
        type(a, R.id.open_delay, "15");
        click(a, R.id.btn_commit);
        // 15 passes the delay check, so the next refusal is the missing bluetooth device.
        assertEquals("请选择蓝牙设备", lastToast());
        // Neither refusal may reach the server.
        assertTrue(server.requests().stream().noneMatch(l -> l.contains("/updateYH")));
    }

    @Test
    public void signalStrengthIsAskedForTheSerial() {
        reply("/aboapi/vDoor/getSignal", "{\"sign\":\"-65dBm\"}");
        CloudBoxSettingActivity a = settings();
        click(a, R.id.tv_signal);
        // Tapping the signal field asks for the box's serial and then shows the returned sign text
        // in the same field.
        assertTrue(request("/aboapi/vDoor/getSignal").contains("serial=01AB12CD"));
        await(() -> "-65dBm".equals(text(a, R.id.tv_signal)));
    }
}

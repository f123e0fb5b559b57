/*
 * Drives a door's linkage settings from its detail screen against stubbed server replies. Each
 * test stubs the reply first, builds the door detail from BOX, taps a row to reach the linkage
 * screen, and then checks both what is shown and what is posted. The NVR test checks three things:
 * the loaded settings fill the form, choosing the video style makes a duration required, and the
 * cameras picked in the dialog are joined into deviceIds. The snapshot test checks the
 * one-to-ten-second time rule before the bound cameras are saved.
 */
package com.calnovia.manage.construct;

import com.calnovia.manage.construct.activity.DoorDeviceDetailActivity;
import com.calnovia.manage.construct.activity.NVRLinkageActivity;
import com.calnovia.manage.construct.activity.SnapLinkageActivity;
import com.nnccom.manage.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A door's NVR linkage and its snapshot-camera linkage, from its detail. */
public class LinkageTest extends ConstructTest {

    /**
     * The door the detail screen is built from; its id d1, doorType 1 and villageId v1 are what
     * the later requests are checked to carry.
     */
    static final String BOX = "{\"id\":\"d1\",\"name\":\"东门\",\"doorType\":\"1\",\"serial\":\"01AB12CD\",\"type\":\"1\",\"villageId\":\"v1\"}";

    @Test
    public void nvrLinkageIsShownChangedAndSaved() {
        // Stubbed before the detail opens because the linkage screen fetches it as it starts; the
        // deviceIds value, with its leading comma, and the single name are expected to show as
        // just that one camera.
        reply("/aboapi/bCons/getLinkage", "{\"entity\":{\"type\":\"1\",\"style\":\"1\",\"imageNum\":\"3\",\"imageInterval\":\"2\","
                + "\"videoDura\":\"\",\"deviceIds\":\",m1\",\"deviceNames\":\"摄像头1\"}}");
        DoorDeviceDetailActivity detail = DoorDeviceDetailTest.detail("1", BOX);
        click(detail, R.id.layout_nvr);
        NVRLinkageActivity a = next(detail, NVRLinkageActivity.class);
        assertTrue(request("/aboapi/bCons/getLinkage").contains("id=d1"));
        await(() -> "摄像头1".equals(text(a, R.id.tv_camera_name)));
        assertEquals("3", text(a, R.id.screenshot_count));

        // Switching to the video style makes the duration field required, so a commit with it
        // empty is refused with a toast and nothing is saved.
        click(a, R.id.rb_screenshot_video);
        click(a, R.id.btn_commit);
        assertEquals("请输入录像时长", lastToast());
        type(a, R.id.video_duration, "10");

        // The camera list is only requested when the chooser is tapped, so it is stubbed here; m1
        // is already selected, so tapping row 1 adds m2.
        reply("/aboapi/bCons/getDevice", "{\"list\":[{\"id\":\"m1\",\"name\":\"摄像头1\"},{\"id\":\"m2\",\"name\":\"摄像头2\"}]}");
        click(a, R.id.layout_choose_camera);
        // The dialog appears only after the camera list reply arrives, so the test waits for it
        // and its confirm button before clicking rows.
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.bt_right) != null);
        clickDialogRow(1, R.id.layout_content);
        clickInDialog(R.id.bt_right);
        assertEquals("摄像头1,摄像头2", text(a, R.id.tv_camera_name));
        click(a, R.id.btn_commit);
        String line = request("/aboapi/bCons/setLinkage");
        // style=3 follows from the video radio button, imageNum and imageInterval keep the loaded
        // values, and the ids are joined in the order shown in the dialog.
        assertTrue(line, line.contains("id=d1 type=1 style=3 deviceIds=m1,m2 imageNum=3 imageInterval=2 videoDura=10"));
        await(a::isFinishing);
    }

    @Test
    public void snapLinkageBindsCamerasWithATimeOfOneToTenSeconds() {
        // b1 has isHave 1, so it starts bound and its address is shown; b2 starts unbound.
        reply("/aboapi/vDoor/getFaceCamera", "{\"list\":[{\"id\":\"b1\",\"address\":\"大门枪机\",\"isHave\":\"1\"},"
                + "{\"id\":\"b2\",\"address\":\"侧门枪机\",\"isHave\":\"0\"}]}");
        DoorDeviceDetailActivity detail = DoorDeviceDetailTest.detail("1", BOX);
        click(detail, R.id.layout_snap);
        SnapLinkageActivity a = next(detail, SnapLinkageActivity.class);
        assertTrue(request("/aboapi/vDoor/getFaceCamera").contains("villageId=v1 doorId=d1"));
        await(() -> "大门枪机".equals(text(a, R.id.tv_bolt_name)));

        // An empty time is refused first; then 12 is refused for lying outside one to ten.
        click(a, R.id.btn_commit);
        assertEquals("请设置联动时差", lastToast());
        type(a, R.id.linkage_time_difference, "12");
        click(a, R.id.btn_commit);
        assertEquals("联动时差必须是1-10秒", lastToast());

        // Row 1 is b2; confirming adds it to the already bound b1, so both addresses are shown
        // joined by a comma.
        click(a, R.id.layout_bind_bolt);
        clickDialogRow(1, R.id.layout_content);
        clickInDialog(R.id.bt_right);
        assertEquals("大门枪机,侧门枪机", text(a, R.id.tv_bolt_name));
        type(a, R.id.linkage_time_difference, "5");
        click(a, R.id.btn_commit);
        assertTrue(request("/aboapi/vDoor/setDoorFace").contains("doorId=d1 doorType=1 deviceIds=b1,b2 timeInterval=5"));
        await(a::isFinishing);
        assertEquals("设置成功", lastToast());
    }
}

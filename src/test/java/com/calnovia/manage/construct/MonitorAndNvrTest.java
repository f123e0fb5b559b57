/*
 * Starts the monitor and recorder screens directly with the extras they read, signed in as user
 * type a, and checks each screen's required-field toasts and the fields it posts on commit. The
 * add-monitor test also goes through the building chooser, whose picked row fills buildingId and
 * buildingName. The door chooser test registers the test object itself on the default EventBus, so
 * the event posted on confirm lands in picked.
 */
package com.calnovia.manage.construct;

import android.content.Intent;

import com.calnovia.manage._comm.b.DoorDeviceEvent;
import com.calnovia.manage._comm.entity.bean.MonitorBean;
import com.calnovia.manage._comm.entity.result.DoorDeviceListResult;
import com.calnovia.manage.construct.activity.AddMonitorActivity;
import com.calnovia.manage.construct.activity.AddVideoActivity;
import com.calnovia.manage.construct.activity.ChooseBuildingActivity;
import com.calnovia.manage.construct.activity.ChooseDoorActivity;
import com.calnovia.manage.construct.activity.EditMonitorActivity;
import com.calnovia.manage.construct.activity.EditVideoActivity;
import com.google.gson.Gson;
import com.nnccom.manage.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Adding and editing monitors and NVRs, and picking a door. Nothing in the app starts
 * these screens, so each is started with the extras its code reads.
 */
public class MonitorAndNvrTest extends ConstructTest {

    /**
     * Every test here needs a signed-in account, whose village v1 shows up in the requests.
     */
    @Before
    public void signedIn() {
        signIn("a");
    }

    /**
     * Builds an explicit intent for the screen; each test then adds only the extras that screen
     * reads.
     */
    static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void monitorForABuildingIsAddedToTheRecorder() {
        // The code extra becomes deviceCode in the add request.
        AddMonitorActivity a = start(AddMonitorActivity.class, intent(AddMonitorActivity.class).putExtra("code", "NVR-1"));
        type(a, R.id.et_monitor_name, "大门监控");
        click(a, R.id.btn_commit);
        // The channel is checked after the name, so a name alone is not enough to commit.
        assertEquals("请输入通道号", lastToast());
        type(a, R.id.et_channel, "3");
        // Choosing the building option makes a building required before commit.
        click(a, R.id.rb_building);
        click(a, R.id.btn_commit);
        assertEquals("请选择楼栋", lastToast());

        reply("/aboapi/bcard/getBuilding", "{\"list\":[{\"id\":\"b7\",\"name\":\"7幢\"}]}");
        click(a, R.id.layout_choose_building);
        clickRow(next(a, ChooseBuildingActivity.class), 0, R.id.layout_content);
        click(a, R.id.btn_commit);
        // The channel number typed earlier is sent as remark, and the picked row supplies
        // buildingId b7 and its name.
        assertTrue(request("/aboapi/vdFace/addDevice").contains("name=大门监控 deviceCode=NVR-1 remark=3 type=2 villageId=v1 buildingId=b7 buildingName=7幢"));
        await(a::isFinishing);
        assertEquals("添加成功", lastToast());
    }

    @Test
    public void monitorNameAndVisibilityAreUpdated() {
        // Built from JSON so the bean matches the server's shape; isLook 1 makes the toggle start
        // on.
        MonitorBean monitor = new Gson().fromJson("{\"id\":\"m1\",\"name\":\"大门监控\",\"isLook\":\"1\"}", MonitorBean.class);
        EditMonitorActivity a = start(EditMonitorActivity.class, intent(EditMonitorActivity.class).putExtra("commBean", monitor));
        assertEquals("大门监控", text(a, R.id.tv_monitor_name));
        type(a, R.id.tv_monitor_name, "");
        click(a, R.id.btn_commit);
        assertEquals("请输入监控名称", lastToast());
        type(a, R.id.tv_monitor_name, "正门监控");
        // Toggling flips isLook from 1 to 0 in the update request.
        click(a, R.id.tb_open_status);
        click(a, R.id.btn_commit);
        assertTrue(request("/aboapi/vdFace/updateDevice").contains("id=m1 isLook=0 name=正门监控"));
        await(a::isFinishing);
    }

    @Test
    public void recorderIsAddedByItsCode() {
        AddVideoActivity a = start(AddVideoActivity.class, intent(AddVideoActivity.class));
        click(a, R.id.btn_commit);
        assertEquals("请输入录像机编码", lastToast());
        type(a, R.id.et_video_code, "NVR-9");
        click(a, R.id.btn_commit);
        assertTrue(request("/aboapi/vdFace/addNvr").contains("villageId=v1 deviceCode=NVR-9"));
        await(a::isFinishing);
    }

    @Test
    public void recorderCodeIsChanged() {
        // Both extras are read: id names the recorder in the update, and code fills the field.
        EditVideoActivity a = start(EditVideoActivity.class, intent(EditVideoActivity.class).putExtra("id", "n1").putExtra("code", "NVR-1"));
        assertEquals("NVR-1", text(a, R.id.et_video_code));
        type(a, R.id.et_video_code, "NVR-2");
        click(a, R.id.btn_commit);
        assertTrue(request("/aboapi/vdFace/updateNvr").contains("id=n1 deviceCode=NVR-2"));
        await(a::isFinishing);
        assertEquals("更新成功", lastToast());
    }

    /**
     * Filled by onEvent when the door chooser posts its pick.
     */
    private DoorDeviceEvent picked;

    /**
     * EventBus delivers here only while this test object is registered, which only
     * pickedDoorIsPosted does.
     */
    @Subscribe
    public void onEvent(DoorDeviceEvent event) {
        picked = event;
    }

    @Test
    public void pickedDoorIsPosted() {
        reply("/aboapi/vDoor/getDoorList", DoorDeviceManageTest.DOORS);
        // Registered before the screen starts so that the post on confirm is not missed.
        EventBus.getDefault().register(this);
        ChooseDoorActivity a = start(ChooseDoorActivity.class, intent(ChooseDoorActivity.class));
        // On start, the chooser requests the first page of 20 doors of type 1 for village v1.
        assertTrue(request("/aboapi/vDoor/getDoorList").contains("pageNo=1 pageNum=20 villageId=v1 type=1"));
        // Row 1 of DOORS is expected to be door d2.
        clickRow(a, 1, 0);
        click(a, R.id.btn_confirm);
        assertTrue(a.isFinishing());
        // nothing in the app reads the event yet (it has no getter): look at what it carries
        DoorDeviceListResult.DoorDeviceBean door = ReflectionHelpers.getField(picked, "device");
        assertEquals("d2", door.getId());
    }
}

/*
 * Covers the bullet-camera screens reached from the home menu: the list with its per-type counts
 * and status filter, the add form for face and vehicle cameras, the detail screen, and editing a
 * camera's name and bound doors. openBolts stubs the count and list replies and waits until both
 * BOLTS rows are bound. detailOfFirst builds on it by stubbing the detail reply and opening the
 * first row, so later tests start from a loaded screen.
 */
package com.calnovia.manage.construct;

import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovia.manage._comm.activity.MainHomeActivity;
import com.calnovia.manage.construct.activity.AddBoltActivity;
import com.calnovia.manage.construct.activity.BindDoorActivity;
import com.calnovia.manage.construct.activity.BoltDetailActivity;
import com.calnovia.manage.construct.activity.BoltEditActivity;
import com.calnovia.manage.construct.activity.BoltManageActivity;
import com.calnovia.manage.construct.activity.DetailExampleActivity;
import com.calnovia.manage.construct.activity.PanoramaExampleActivity;
import com.nnccom.manage.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import static com.calnovia.manage.construct.AddDoorDeviceTest.assertSent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The bullet-camera list, adding one, its detail, edit and door binding. */
@Config(shadows = FixedGeocoder.class)
public class BoltTest extends ConstructTest {

    /**
     * Two cameras: b1 of type 5 with deviceStatus 0, and b2 of type 7 with deviceStatus 1, which
     * the delete test removes by its row index 1.
     */
    static final String BOLTS = "{\"list\":[{\"id\":\"b1\",\"address\":\"大门枪机\",\"code\":\"HK-001\",\"type\":\"5\","
            + "\"deviceStatus\":\"0\",\"addTime\":\"2024-01-02\"},{\"id\":\"b2\",\"address\":\"车库枪机\",\"code\":\"HK-002\",\"type\":\"7\",\"deviceStatus\":\"1\"}]}";

    static BoltManageActivity openBolts() {
        reply("/aboapi/vdFace/countDoorFace", "{\"allNum\":2,\"faceNum\":1,\"carNum\":1}");
        reply("/aboapi/vdFace/getDoorFaceList", BOLTS);
        MainHomeActivity home = home();
        openMenu(home, "枪机管理");
        BoltManageActivity a = next(home, BoltManageActivity.class);
        RecyclerView list = a.findViewById(R.id.recycleView);
        // Waits for both rows so row and clickRow never see an empty list.
        await(() -> list.getAdapter().getItemCount() == 2);
        return a;
    }

    @Test
    public void menuShowsCountsAndCameras() {
        BoltManageActivity a = openBolts();
        // First page of 20 with an empty search and type=1.
        assertTrue(request("/aboapi/vdFace/getDoorFaceList").contains("pageNo=1 pageNum=20 villageId=v1 type=1 searchName="));
        layout(a);
        // The face tab shows faceNum 1 from the count reply under its label.
        assertTrue(texts(a.findViewById(R.id.indicatorBar)).contains("人脸枪机\n1"));
        assertTrue(texts(row(a.findViewById(R.id.recycleView), 0)).containsAll(Arrays.asList("大门枪机", "HK-001")));
    }

    @Test
    public void statusFilterAndDeleteReloadTheCounts() {
        BoltManageActivity a = openBolts();
        server.requests().clear();
        click(a, R.id.layout_right);
        // Entry 2 of the status popup filters by deviceStatus=1, labelled 掉线. Both the counts and
        // the list are fetched again with it.
        pick(2);
        assertTrue(request("/aboapi/vdFace/countDoorFace").contains("deviceStatus=1"));
        assertTrue(request("/aboapi/vdFace/getDoorFaceList").contains("deviceStatus=1"));
        assertEquals("掉线", text(a, R.id.tv_right));

        server.requests().clear();
        clickRow(a, 1, R.id.tv_delete);
        clickInDialog(R.id.btn_right);
        assertTrue(request("/aboapi/vdFace/delDoorFace").contains("id=b2"));
        // The log was cleared before the delete, so this countDoorFace is a recount after it.
        request("/aboapi/vdFace/countDoorFace");
    }

    @Test
    public void faceCameraNeedsNameCodeAndMaker() {
        BoltManageActivity list = openBolts();
        click(list, R.id.add_bolt);
        pickAdd(0);
        AddBoltActivity add = next(list, AddBoltActivity.class);
        assertEquals("新增人脸枪机", text(add, R.id.tv_bolt_title));
        click(add, R.id.btn_commit);
        // Checks run name first, then manufacturer; the scanned code DH-778 satisfies the code
        // field.
        assertEquals("请填写枪机名称", lastToast());
        type(add, R.id.et_bolt_name, "侧门枪机");
        scan(add, R.id.iv_scan_code, "DH-778");
        click(add, R.id.btn_commit);
        assertEquals("请选择设备厂商", lastToast());

        click(add, R.id.layout_bolt_manufacture);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView)).performItemClick(null, 2, 2);
        ShadowLooper.idleMainLooper();
        assertEquals("大华", text(add, R.id.tv_manufacture));
        photo(add.findViewById(R.id.iv_bolt_panorama));
        photo(add.findViewById(R.id.iv_bolt_detail));
        // rb_out sends direction=1, where the vehicle camera's untouched default sends 0.
        click(add, R.id.rb_out);
        locate(add, R.id.layout_address, 30.28, 120.15, "文一路");
        click(add, R.id.btn_commit);
        assertSent(request("/aboapi/vdFace/addDoorFace"), "villageId=v1", "address=侧门枪机", "code=DH-778", "type=4",
                "direction=1", "longitude=120.15", "latitude=30.28");
        // The two photos travel as the multipart parts image and bgImage.
        assertTrue(request("/aboapi/vdFace/addDoorFace").contains("parts=[image, bgImage]"));
        await(add::isFinishing);
        assertEquals("添加成功", lastToast());
    }

    @Test
    public void vehicleCameraIsAHikvisionOne() {
        BoltManageActivity list = openBolts();
        click(list, R.id.add_bolt);
        pickAdd(1);
        AddBoltActivity add = next(list, AddBoltActivity.class);
        assertEquals("新增车辆枪机", text(add, R.id.tv_bolt_title));
        // The vehicle form comes with 海康 already set. It is submitted with name and code only,
        // without photos or a location.
        assertEquals("海康", text(add, R.id.tv_manufacture));
        type(add, R.id.et_bolt_name, "车库入口");
        type(add, R.id.et_bolt_code, "HK-900");
        click(add, R.id.btn_commit);
        assertSent(request("/aboapi/vdFace/addDoorFace"), "address=车库入口", "code=HK-900", "type=7", "direction=0");
    }

    @Test
    public void examplesOpenFromTheAddScreen() {
        // Started directly with an empty intent rather than through the list.
        AddBoltActivity add = start(AddBoltActivity.class, new android.content.Intent());
        click(add, R.id.tv_panorama_example);
        assertEquals("全景图示例", text(next(add, PanoramaExampleActivity.class), R.id.tv_title));
        click(add, R.id.tv_detail_example);
        next(add, DetailExampleActivity.class);
    }

    static BoltDetailActivity detailOfFirst() {
        BoltManageActivity list = openBolts();
        // The camera is already bound to door d1 and has one capture record whose time the detail
        // shows.
        reply("/aboapi/vdFace/doorFaceDetail", "{\"detail\":{\"id\":\"b1\",\"address\":\"大门枪机\",\"code\":\"HK-001\",\"type\":\"5\","
                + "\"direction\":\"0\",\"doorIds\":\"d1\",\"doorNames\":\"东门\",\"longitude\":\"120.1\",\"latitude\":\"30.2\"},"
                + "\"imgList\":[{\"addTime\":\"2024-01-02 08:00\",\"bgImage\":\"\"}]}");
        clickRow(list, 0, R.id.layout_content);
        BoltDetailActivity detail = next(list, BoltDetailActivity.class);
        assertTrue(request("/aboapi/vdFace/doorFaceDetail").contains("id=b1"));
        await(() -> "大门枪机".equals(text(detail, R.id.tv_bolt_name)));
        return detail;
    }

    @Test
    public void detailEditsNameAndBindsAnotherDoor() {
        BoltDetailActivity detail = detailOfFirst();
        assertEquals("海康", text(detail, R.id.tv_bolt_manufacture));
        // Type 5 is shown as 海康 and direction 0 as 进.
        assertEquals("进", text(detail, R.id.tv_direction));
        assertEquals("2024-01-02 08:00", text(detail, R.id.tv_time_one));

        click(detail, R.id.iv_edit);
        BoltEditActivity edit = next(detail, BoltEditActivity.class);
        assertEquals("大门枪机", text(edit, R.id.et_bolt_name));
        type(edit, R.id.et_bolt_name, "正门枪机");
        reply("/aboapi/vdFace/getDoor", "{\"list\":[{\"id\":\"d1\",\"name\":\"东门\",\"doorType\":\"1\"},{\"id\":\"d2\",\"name\":\"西门\",\"doorType\":\"2\"}]}");
        click(edit, R.id.layout_bind_door);
        BindDoorActivity doors = next(edit, BindDoorActivity.class);
        assertTrue(request("/aboapi/vdFace/getDoor").contains("id=b1"));
        // Door d1 is already bound, so picking row 1 (d2) keeps both, shown as 东门,西门 and sent as
        // doorIds=d1,d2.
        clickRow(doors, 1, 0);
        click(doors, R.id.btn_confirm);
        assertEquals("东门,西门", text(edit, R.id.tv_door));

        server.requests().clear();
        click(edit, R.id.bt_confirm);
        assertSent(request("/aboapi/vdFace/bindDoor"), "id=b1", "address=正门枪机", "direction=0", "doorIds=d1,d2");
        await(edit::isFinishing);
        assertEquals("修改成功", lastToast());
        // The log was cleared before saving, so this is the detail being fetched again afterwards.
        request("/aboapi/vdFace/doorFaceDetail");
    }

    @Test
    public void deletingFromTheDetailClosesIt() {
        BoltDetailActivity detail = detailOfFirst();
        click(detail, R.id.btn_delete);
        clickInDialog(R.id.btn_right);
        assertTrue(request("/aboapi/vdFace/delDoorFace").contains("id=b1"));
        await(detail::isFinishing);
    }
}

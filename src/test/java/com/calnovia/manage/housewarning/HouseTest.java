/*
 * Tests the house warning detail of house h7 and the screens that branch from it. houseDetail sets
 * replies for the house and its exception counts, goes from a warning's detail to the house
 * detail, and waits for the single event row. From there, tests whitelist and freeze the house,
 * add an event, add a note to it and delete it, and follow exception records down to open-record
 * detail and device-change records. The last test opens the exception list directly with extras.
 */
package com.calnovia.manage.housewarning;

import android.content.Intent;
import android.view.View;

import com.calnovia.manage.housewarning.activity.ChangeDeviceRecordActivity;
import com.calnovia.manage.housewarning.activity.ExceptionRecordListActivity;
import com.calnovia.manage.housewarning.activity.HouseEventDetailActivity;
import com.calnovia.manage.housewarning.activity.HwAddHouseEventActivity;
import com.calnovia.manage.housewarning.activity.HwAddNoteActivity;
import com.calnovia.manage.housewarning.activity.HwHouseDetailActivity;
import com.calnovia.manage.housewarning.activity.NewOpenDoorRecordActivity;
import com.calnovia.manage.housewarning.activity.OpenDoorRecordDetail;
import com.calnovia.manage.housewarning.activity.RecentExceptionRecordActivity;
import com.calnovia.manage.housewarning.activity.WarningHandleDetail;
import com.calnovia.manage.user.activity.NewUserDetailActivity;
import com.nnccom.manage.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A house's warning detail, its events and notes, its exception records and an open record. */
public class HouseTest extends HwTest {

    /**
     * Fixture house h7, with houseType 4, one resident u5 and one event ev1; the address line
     * joins building, unit and house name.
     */
    private static final String HOUSE = "{\"house\":{\"id\":\"h7\",\"buildingName\":\"2栋\",\"unitName\":\"1单元\",\"name\":\"202\","
            + "\"houseType\":\"4\",\"isWhite\":\"0\",\"isDel\":\"0\",\"label\":\"群租\"},"
            + "\"houseUser\":[{\"id\":\"u5\",\"name\":\"王五\",\"userType\":\"1\",\"isAuthenticate\":\"1\",\"type\":\"0\",\"status\":\"0\",\"addTime\":\"2024-01-01\"}],"
            + "\"houseEvent\":[{\"id\":\"ev1\",\"eventName\":\"噪音\",\"houseId\":\"h7\",\"status\":\"1\",\"warnType\":\"1\",\"addTime\":\"2024-05-01\"}]}";

    /** The house detail of h7, reached from a warning's detail by a police user (as a user would). */
    private static HwHouseDetailActivity houseDetail() {
        reply("/sysFault/getHouseDetail", HOUSE);
        // The counts give kmpf 2, ycdl 1 and zfyc 0, with labels only for the nonzero ones; zfyc 0
        // is what hides its tag and layout later.
        reply("/sysFault/errCount/getErrLog", "{\"kmpf\":2,\"ycdl\":1,\"zfyc\":0,\"kmpfLabel\":\"近7天开门频繁\",\"ycdlLabel\":\"换机登录\"}");
        // Reaches the warning detail through a message, so the house detail is opened the way a
        // user would open it.
        WarningHandleDetail detail = detailFromMessage("g", history("1", "6"));
        click(detail, R.id.layout_to_house_detail);
        HwHouseDetailActivity house = next(detail, HwHouseDetailActivity.class);
        // Returning only after the event row appears means the house reply has been applied before
        // tests read the screen.
        await(() -> rows(house, R.id.house_event_recyclerView) == 1);
        return house;
    }

    @Test
    public void houseDetailShowsResidentsEventsAndOpensAResident() {
        HwHouseDetailActivity house = houseDetail();
        assertTrue(request("/sysFault/getHouseDetail").contains("houseId=h7"));
        // "2栋" + "1单元" + "202" makes up the standard address.
        assertEquals("标准地址：2栋1单元202", text(house, R.id.tv_address));
        assertEquals("长租房", text(house, R.id.tv_house_type));
        // One entry in houseUser gives "1人".
        assertEquals("1人", text(house, R.id.tv_member_num));
        tap(row(house, R.id.house_member_recyclerView, 0));
        Intent intent = started(house, NewUserDetailActivity.class);
        assertEquals("u5", intent.getStringExtra("id"));
    }

    @Test
    public void houseIsWhitelistedForThePeriodChosenAndFrozenForAReason() {
        HwHouseDetailActivity house = houseDetail();
        click(house, R.id.btn_remove_from_whitelist);
        pick("3个月");
        tapInWindow(R.id.bt_right);
        String line = request("/sysFault/removeWhite");
        // Whitelisting sends status=1, and the "3个月" choice becomes expiredTime=3.
        assertTrue(line, line.contains("status=1") && line.contains("houseId=h7") && line.contains("expiredTime=3"));

        server.requests().clear();
        click(house, R.id.btn_freeze);
        pick("疑似毒");
        tapInWindow(R.id.bt_right);
        line = request("/sysFault/removeWhite");
        // Freezing goes to the same endpoint with status=2, and the "疑似毒" reason is sent as
        // reason=3.
        assertTrue(line, line.contains("status=2") && line.contains("reason=3"));
    }

    @Test
    public void houseEventIsAddedWithNameAndDescription() {
        HwHouseDetailActivity house = houseDetail();
        click(house, R.id.btn_add_house_event);
        HwAddHouseEventActivity form = next(house, HwAddHouseEventActivity.class);
        click(form, R.id.btn_save);
        assertEquals("请填写事件名称", lastToast());
        type(form, R.id.tv_event_name, "漏水");
        click(form, R.id.btn_save);
        // Validation checks the name first, then the description, each with its own toast.
        assertEquals("请填写事件描述", lastToast());

        type(form, R.id.et_note_content, "楼上漏水");
        click(form, R.id.btn_save);
        String line = request("/sysFault/addFault");
        // The description is sent as eventReason.
        assertTrue(line, line.contains("eventName=漏水") && line.contains("houseId=h7") && line.contains("eventReason=楼上漏水"));
        await(form::isFinishing);
    }

    @Test
    public void houseEventGetsANoteAndCanBeDeleted() {
        HwHouseDetailActivity house = houseDetail();
        // The event detail reply is set and old requests are cleared before the tap, so the next
        // getFaultDetail request comes from opening ev1.
        reply("/sysFault/getFaultDetail", history("1", "1"));
        server.requests().clear();
        tap(row(house, R.id.house_event_recyclerView, 0));
        HouseEventDetailActivity event = next(house, HouseEventDetailActivity.class);
        assertTrue(request("/sysFault/getFaultDetail").contains("id=ev1"));
        await(() -> rows(event, R.id.recycleView) == 1);

        click(event, R.id.layout_right);
        HwAddNoteActivity note = next(event, HwAddNoteActivity.class);
        type(note, R.id.et_note_content, "已通知物业");
        click(note, R.id.btn_save);
        String line = request("/sysFault/addRemark");
        // The note reuses eventReason for its text and carries both the event id and the house id.
        assertTrue(line, line.contains("id=ev1") && line.contains("eventReason=已通知物业") && line.contains("houseId=h7"));
        await(note::isFinishing);

        // The last delete button in the event screen is the one tapped.
        tap(last(event, R.id.btn_delete));
        tapInWindow(R.id.bt_right);
        assertTrue(request("/sysFault/delEvent").contains("id=ev1"));
        await(event::isFinishing);
    }

    @Test
    public void exceptionRecordsLeadToTheOpenRecordsAndTheirDetail() {
        HwHouseDetailActivity house = houseDetail();
        await(() -> house.findViewById(R.id.iv_tag_zfyc).getVisibility() == View.GONE); // the tags have arrived
        assertEquals(View.VISIBLE, house.findViewById(R.id.expand_normal_record).getVisibility());
        click(house, R.id.expand_normal_record);
        RecentExceptionRecordActivity recent = next(house, RecentExceptionRecordActivity.class);
        assertEquals("近7天开门频繁", text(recent, R.id.tv_kmpf_label));
        // zfyc is 0, so its section is hidden on the recent-records screen.
        assertEquals(View.GONE, recent.findViewById(R.id.layout_zfyc).getVisibility());

        reply("/sysFault/errCount/getErrDetail", "{\"houseName\":\"2-202\",\"list\":[{\"id\":\"x1\",\"label\":\"1\",\"type\":\"0\","
                + "\"name\":\"王五\",\"userId\":\"u5\",\"userType\":\"2\",\"villageId\":\"v1\",\"houseId\":\"h7\",\"addTime\":\"2024-05-01\","
                + "\"startTime\":\"2024-04-24\",\"endTime\":\"2024-05-01\"}]}");
        click(recent, R.id.layout_open_frequently);
        ExceptionRecordListActivity records = next(recent, ExceptionRecordListActivity.class);
        // The open-frequently entry asks for records with label=1.
        assertTrue(request("/sysFault/errCount/getErrDetail").contains("label=1"));
        await(() -> rows(records, R.id.recycleView) == 1);

        reply("/aboapi/bdoor/getODRecord", "{\"list\":[{\"id\":\"o1\",\"type\":\"3\",\"doorName\":\"东门\",\"addTime\":\"2024-05-01 08:00:00\",\"openTypeName\":\"刷卡开门\"}]}");
        tap(row(records, R.id.recycleView, 0).findViewById(R.id.layout_content));
        NewOpenDoorRecordActivity opens = next(records, NewOpenDoorRecordActivity.class);
        // The open records are loaded for the record's userId u5.
        assertTrue(request("/aboapi/bdoor/getODRecord").contains("userId=u5"));
        await(() -> rows(opens, R.id.recycleView) == 1);

        reply("/aboapi/bdoor/getODRecordInfo", "{\"record\":{\"id\":\"o1\",\"type\":\"3\",\"style\":\"1\",\"doorName\":\"东门\",\"villageName\":\"示例小区\","
                + "\"houseName\":\"2-202\",\"addTime\":\"2024-05-01 08:00:00\",\"cardId\":\"C001\",\"isImage\":\"1\"}}");
        tap(row(opens, R.id.recycleView, 0).findViewById(R.id.layout_content));
        OpenDoorRecordDetail detail = next(opens, OpenDoorRecordDetail.class);
        await(() -> "东门".equals(text(detail, R.id.tv_door_name)));
        // Record type 3 with style 1 is shown as "进门刷卡".
        assertEquals("进门刷卡", text(detail, R.id.tv_open_type));
        assertEquals("C001", text(detail, R.id.tv_card_id));
    }

    @Test
    public void loginExceptionsLeadToTheDeviceChanges() throws InterruptedException {
        HwHouseDetailActivity house = houseDetail();
        click(house, R.id.expand_normal_record);
        RecentExceptionRecordActivity recent = next(house, RecentExceptionRecordActivity.class);
        // Label 2 marks the login exception, which leads to device changes rather than to open
        // records.
        reply("/sysFault/errCount/getErrDetail", "{\"list\":[{\"id\":\"x2\",\"label\":\"2\",\"type\":\"0\",\"name\":\"王五\",\"addTime\":\"2024-05-01\"}]}");
        click(recent, R.id.layout_exception_login);
        ExceptionRecordListActivity records = next(recent, ExceptionRecordListActivity.class);
        await(() -> rows(records, R.id.recycleView) == 1);

        reply("/sysFault/errCount/getEquipLog", "{\"list\":[{\"id\":\"c1\",\"machine\":\"Phone X\",\"addTime\":\"2024-05-01\"}]}");
        tap(row(records, R.id.recycleView, 0).findViewById(R.id.layout_content));
        ChangeDeviceRecordActivity changes = next(records, ChangeDeviceRecordActivity.class);
        // Device changes are requested by the exception record's id, x2.
        assertTrue(request("/sysFault/errCount/getEquipLog").contains("id=x2"));
        await(() -> rows(changes, R.id.recycleView) == 1);

        scrollingToTheEndAsksNothingMore(changes, 1);
    }

    @Test
    public void exceptionRecordIsDeletedAfterConfirming() {
        signIn("g");
        reply("/sysFault/errCount/getErrDetail", "{\"list\":[{\"id\":\"x2\",\"label\":\"2\",\"type\":\"0\",\"name\":\"王五\",\"addTime\":\"2024-05-01\"}]}");
        // Opens the list directly for house h7 with type 2 after signing in as "g", skipping the
        // house detail.
        ExceptionRecordListActivity records = start(ExceptionRecordListActivity.class,
                new Intent().putExtra("houseId", "h7").putExtra("type", "2"));
        await(() -> rows(records, R.id.recycleView) == 1);
        tap(row(records, R.id.recycleView, 0).findViewById(R.id.tv_delete));
        tapInWindow(R.id.bt_right);
        // Only after bt_right confirms is the delete request sent, with the record id x2.
        assertTrue(request("/sysFault/errCount/del").contains("id=x2"));
        await(() -> "删除成功".equals(lastToast()));
    }
}

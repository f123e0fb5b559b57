/*
 * Tests the house screens a policeman reaches from the police home: the unit list, a unit's
 * houses, a house's detail, and from there tasks, house type and tags. Three helpers build on each
 * other. houseManage opens the screen as user type g, unitHouses taps the unit from
 * HouseTest.UNITS, and houseDetail taps house 101 with DETAIL served. Each helper waits for its
 * screen to show data before returning. HOUSES gives the unit two houses, h1 and h2, which the
 * batch task test picks together. Requests are cleared before actions whose request must be told
 * apart from the loads that opened the screen.
 */
package com.calnovia.manage.house;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.calnovia.manage.AppTest;
import com.calnovia.manage.house.activity.ChooseHouseTypeActivity;
import com.calnovia.manage.house.activity.HouseTagActivity;
import com.calnovia.manage.house.activity.IssueTaskActivity;
import com.calnovia.manage.house.activity.NewHouseListActivity;
import com.calnovia.manage.house.activity.NewHouseManageActivity;
import com.calnovia.manage.housewarning.activity.HwHouseDetailActivity;
import com.calnovia.manage.housewarning.activity.PoliceHomeActivity;
import com.nnccom.manage.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.calnovia.manage.house.Screens.pickInDialog;
import static com.calnovia.manage.house.Screens.pickInPopup;
import static com.calnovia.manage.house.Screens.search;
import static com.calnovia.manage.house.Screens.shows;
import static com.calnovia.manage.house.Screens.tap;
import static com.calnovia.manage.house.Screens.tapIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** House management from the police home, house type, tags and tasks. */
public class NewHouseTest extends AppTest {

    /**
     * Two houses on one floor; only 101 carries a label.
     */
    static final String HOUSES = "{\"floors\":\"1层\",\"list\":[{\"id\":\"h1\",\"name\":\"101\",\"userNum\":\"2\",\"label\":\"出租\"},"
            + "{\"id\":\"h2\",\"name\":\"102\",\"userNum\":\"0\"}]}";
    /**
     * House h1 with houseType 1, the label 出租, no residents and no events. houseDetail waits for
     * 自住房 to know that this reply has been shown.
     */
    static final String DETAIL = "{\"house\":{\"id\":\"h1\",\"name\":\"101\",\"houseType\":\"1\",\"label\":\"出租\"},\"houseUser\":[],\"houseEvent\":[]}";

    /** A policeman (type g) opens 房屋管理 on the police home. */
    private NewHouseManageActivity houseManage() {
        reply("/aboapi/bhouse/getHUnit", HouseTest.UNITS);
        reply("/aboapi/bhouse/getHHouseNew", HOUSES);
        // The police home draws its menu once the warning counts have come.
        reply("/sysFault/countHouseErr", "{\"mjDhc\":0}");
        signIn("g");
        PoliceHomeActivity home = start(PoliceHomeActivity.class, new Intent());
        await(() -> menuEntry(home, "房屋管理") != null);
        openMenu(home, "房屋管理");
        NewHouseManageActivity manage = next(home, NewHouseManageActivity.class);
        await(() -> shows(manage, "1幢1单元"));
        return manage;
    }

    private NewHouseListActivity unitHouses() {
        NewHouseManageActivity manage = houseManage();
        // The count 12 comes from houseNum in HouseTest.UNITS.
        assertTrue(shows(manage, "房屋数：12间"));
        tap(manage, "1幢1单元");
        NewHouseListActivity houses = next(manage, NewHouseListActivity.class);
        await(() -> shows(houses, "101"));
        return houses;
    }

    private HwHouseDetailActivity houseDetail() {
        reply("/sysFault/getHouseDetail", DETAIL);
        NewHouseListActivity houses = unitHouses();
        tap(houses, "101");
        HwHouseDetailActivity detail = next(houses, HwHouseDetailActivity.class);
        await(() -> shows(detail, "自住房"));
        return detail;
    }

    @Test
    public void policeHomeLeadsToUnitHousesAndHouseDetail() {
        NewHouseListActivity houses = unitHouses();
        assertTrue(request("/aboapi/bhouse/getHHouseNew").contains("unitId=u1"));
        tap(houses, "101");
        HwHouseDetailActivity detail = next(houses, HwHouseDetailActivity.class);
        assertEquals("h1", detail.getIntent().getStringExtra("houseId"));
    }

    @Test
    public void searchAndLabelFilterOpenTheWholeHouseList() {
        NewHouseManageActivity manage = houseManage();
        server.requests().clear();
        search(manage, "101");
        NewHouseListActivity found = next(manage, NewHouseListActivity.class);
        // The search goes out through getHUnit with kw=101 while a house list screen opens.
        assertTrue(request("/aboapi/bhouse/getHUnit").contains("kw=101"));

        click(manage, R.id.layout_right);
        // Popup entry 3 is expected to open the house list filtered by the 出租 label.
        pickInPopup(3);
        NewHouseListActivity labelled = next(manage, NewHouseListActivity.class);
        assertEquals("出租", labelled.getIntent().getStringExtra("labelType"));
    }

    @Test
    public void chosenHousesGetATask() {
        reply("/sysFault/getDistUser", "[{\"id\":\"p1\",\"name\":\"Officer Wu\",\"type\":\"g\"}]");
        NewHouseListActivity houses = unitHouses();
        click(houses, R.id.btn_issue_task);
        // Issuing with no house chosen is refused with a toast and opens nothing.
        assertEquals("请选择要下发任务的房屋", lastToast());
        click(houses, R.id.iv_issue_batch_task);
        tapIn(houses, "101", R.id.checkBox);
        tapIn(houses, "102", R.id.checkBox);
        click(houses, R.id.btn_issue_task);
        IssueTaskActivity task = next(houses, IssueTaskActivity.class);
        // Both ticked houses reach the task screen as one id string, joined by a comma.
        assertEquals("h1,h2", task.getIntent().getStringExtra("houseId"));
        request("/sysFault/getDistUser");

        click(task, R.id.btn_submit);
        // Submit checks the task type first. Once the type and person are chosen, it checks the
        // detail text.
        assertEquals("请选择任务类型", lastToast());
        click(task, R.id.layout_task_type);
        // Task type entry 1 must be sent as eventName=空置.
        pickInDialog(1);
        click(task, R.id.layout_task_user);
        pickInDialog(0);
        // Person p1, of type g, is shown with the 民警 suffix.
        assertTrue(shows(task, "Officer Wu(民警)"));
        click(task, R.id.btn_submit);
        assertEquals("请输入下发任务详情", lastToast());
        type(task, R.id.et_issue_detail, "上门核查");
        click(task, R.id.btn_submit);

        String line = request("/sysFault/distTask");
        assertTrue(line, line.contains("houseId=h1,h2") && line.contains("sysUserId=p1") && line.contains("eventName=空置")
                && line.contains("reason=上门核查"));
        await(task::isFinishing);
        assertEquals("任务下发成功", lastToast());
    }

    @Test
    public void refusedTaskCanBeSentAgain() {
        reply("/sysFault/getDistUser", "[{\"id\":\"p1\",\"name\":\"Officer Wu\",\"type\":\"g\"}]");
        // distTask fails with code 500 and the message 下发失败, which the screen is expected to show
        // as a toast.
        replyError("/sysFault/distTask", "500", "下发失败");
        HwHouseDetailActivity detail = houseDetail();
        click(detail, R.id.btn_issue_task);
        IssueTaskActivity task = next(detail, IssueTaskActivity.class);
        assertEquals("h1", task.getIntent().getStringExtra("houseId"));
        request("/sysFault/getDistUser");
        click(task, R.id.layout_task_type);
        pickInDialog(0);
        click(task, R.id.layout_task_user);
        pickInDialog(0);
        type(task, R.id.et_issue_detail, "上门核查");
        click(task, R.id.btn_submit);
        request("/sysFault/distTask");
        // After the failure the submit button is enabled again and the screen stays open, so the
        // same task can be sent once more.
        await(() -> "下发失败".equals(lastToast()) && task.findViewById(R.id.btn_submit).isEnabled());
        assertTrue(!task.isFinishing());
    }

    @Test
    public void houseTypeIsSavedWithItsLabels() {
        HwHouseDetailActivity detail = houseDetail();
        click(detail, R.id.tv_house_type);
        ChooseHouseTypeActivity type = next(detail, ChooseHouseTypeActivity.class);
        // Choosing company must send houseType=3 while keeping the id h1 and the existing label
        // 出租.
        click(type, R.id.company);
        click(type, R.id.tv_save);
        String line = request("/aboapi/bhouse/updateHHouse");
        assertTrue(line, line.contains("id=h1") && line.contains("label=出租") && line.contains("houseType=3"));
        await(type::isFinishing);
    }

    @Test
    public void houseTagsArePickedAddedAndSaved() {
        // The reply to adding a tag lists the village labels with 新装修 added, and the tag screen is
        // expected to show it.
        reply("/aboapi/bhouse/saveOrDelLabel", "{\"villageLabels\":[{\"id\":\"l1\",\"labelName\":\"出租\"},"
                + "{\"id\":\"l2\",\"labelName\":\"空置\"},{\"id\":\"l3\",\"labelName\":\"新装修\"}]}");
        HwHouseDetailActivity detail = houseDetail();
        click(detail, R.id.view_edit_tag);
        HouseTagActivity tags = next(detail, HouseTagActivity.class);
        // Tapping 空置 adds it to the picked tags, next to the 出租 the house already has.
        tap(tags, "空置");

        click(tags, R.id.tv_add_tag);
        Dialog add = ShadowDialog.getLatestDialog();
        ((TextView) add.findViewById(R.id.et_content)).setText("abc");
        add.findViewById(R.id.bt_right).performClick();
        // The Latin name is refused with a toast before the Chinese one is sent.
        assertEquals("请输入中文", lastToast());
        ((TextView) add.findViewById(R.id.et_content)).setText("新装修");
        add.findViewById(R.id.bt_right).performClick();
        String line = request("/aboapi/bhouse/saveOrDelLabel");
        assertTrue(line, line.contains("type=1") && line.contains("labelName=新装修"));
        await(() -> shows(tags, "新装修"));

        click(tags, R.id.btn_save);
        line = request("/aboapi/bhouse/updateHHouse");
        // The saved labels are 出租 and 空置. Adding 新装修 to the village does not pick it for this
        // house.
        assertTrue(line, line.contains("id=h1") && line.contains("label=出租,空置"));
        await(tags::isFinishing);
    }
}

/*
 * Tests the unit and house screens reached from the home menu. UNITS is the canned unit list, and
 * the police-side tests reuse it. units() opens the menu and waits until the unit row is shown, so
 * every test starts from a loaded unit screen. The tests follow a unit to its houses and filter
 * them through the count popup. They also send a new house and see the unit list reload, and walk
 * the add form through each input it refuses.
 */
package com.calnovia.manage.house;

import com.calnovia.manage.AppTest;
import com.calnovia.manage._comm.activity.MainHomeActivity;
import com.calnovia.manage.house.activity.AddHouseActivity;
import com.calnovia.manage.house.activity.HouseListActivity;
import com.calnovia.manage.house.activity.HouseManageActivity;
import com.calnovia.manage.housewarning.activity.HwHouseDetailActivity;
import com.nnccom.manage.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.calnovia.manage.house.Screens.pickInPopup;
import static com.calnovia.manage.house.Screens.shows;
import static com.calnovia.manage.house.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Units and their houses, adding a house; home menu "房屋管理". */
public class HouseTest extends AppTest {

    /**
     * Package-visible so that NewHouseTest serves the same unit list. address and villageName come
     * back joined as RegionVillage on the add form.
     */
    static final String UNITS = "{\"address\":\"Region\",\"villageName\":\"Village\",\"houseNum\":\"12\",\"userNum\":\"30\","
            + "\"villageHouseLabel\":[{\"id\":\"l1\",\"labelName\":\"出租\"},{\"id\":\"l2\",\"labelName\":\"空置\"}],"
            + "\"list\":[{\"id\":\"u1\",\"name\":\"1幢1单元\",\"haveNum\":3,\"bHouseNum\":10}]}";

    private HouseManageActivity units() {
        reply("/aboapi/bhouse/getHUnit", UNITS);
        MainHomeActivity home = home();
        openMenu(home, "房屋管理");
        HouseManageActivity units = next(home, HouseManageActivity.class);
        await(() -> shows(units, "1幢1单元"));
        return units;
    }

    @Test
    public void unitLeadsToItsHousesWhichCanBeFiltered() {
        reply("/aboapi/bhouse/getHHouse", "{\"list\":[{\"id\":\"h1\",\"name\":\"101\",\"houseName\":\"1幢1单元101\",\"isEmpty\":\"1\"}]}");
        reply("/aboapi/bhouse/getHHouseCount", "{\"allNum\":20,\"unRegister\":5,\"isRegister\":12}");
        HouseManageActivity units = units();
        tap(units, "1幢1单元");
        HouseListActivity houses = next(units, HouseListActivity.class);
        await(() -> shows(houses, "101"));
        assertTrue(request("/aboapi/bhouse/getHHouse").contains("unitId=u1"));

        click(houses, R.id.layout_right);
        // The count request is expected before the filter popup is looked for.
        request("/aboapi/bhouse/getHHouseCount");
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // Cleared so that the request checked next is the filtered reload, not the first house
        // load.
        server.requests().clear();
        // Entry 1 of the popup is expected to reload with isEmpty=1 and show the 未注册 filter text.
        pickInPopup(1);
        assertTrue(request("/aboapi/bhouse/getHHouse").contains("isEmpty=1"));
        assertTrue(shows(houses, "未注册"));

        tap(houses, "101");
        HwHouseDetailActivity detail = next(houses, HwHouseDetailActivity.class);
        assertEquals("h1", detail.getIntent().getStringExtra("houseId"));
    }

    @Test
    public void addedHouseIsSentAndUnitsReload() {
        HouseManageActivity units = units();
        click(units, R.id.layout_right);
        AddHouseActivity add = next(units, AddHouseActivity.class);
        assertTrue(shows(add, "RegionVillage"));
        type(add, R.id.edit_building, "2");
        type(add, R.id.edit_unit, "1");
        type(add, R.id.edit_floor, "6");
        type(add, R.id.edit_house, "4");
        // Pressing tv_add_house once raises the typed room count from 4 to 5, which is why the
        // request must carry houseNum=5.
        click(add, R.id.tv_add_house);
        server.requests().clear();
        click(add, R.id.btn_save);

        String line = request("/aboapi/bhouse/addHHouse");
        assertTrue(line, line.contains("buildingName=2") && line.contains("unitName=1") && line.contains("floorNum=6")
                && line.contains("houseNum=5"));
        await(add::isFinishing);
        assertEquals("新增房屋成功", lastToast());
        // After saving, the unit screen must ask for its units again.
        request("/aboapi/bhouse/getHUnit");
    }

    @Test
    public void addHouseFormChecksItsFields() {
        HouseManageActivity units = units();
        click(units, R.id.layout_right);
        AddHouseActivity add = next(units, AddHouseActivity.class);
        // Each save below meets the first check that still fails. The fields are therefore fixed
        // in the order the form checks them: empty building, bad building, floor zero, oversized
        // floor, then oversized room count.
        click(add, R.id.btn_save);
        assertEquals("请输入楼号", lastToast());
        type(add, R.id.edit_building, "2@");
        click(add, R.id.btn_save);
        assertEquals("楼号格式不正确", lastToast());
        type(add, R.id.edit_building, "2");
        type(add, R.id.edit_unit, "1");
        type(add, R.id.edit_floor, "0");
        click(add, R.id.btn_save);
        assertEquals("楼层数不能为0", lastToast());
        type(add, R.id.edit_floor, "99999999999");
        click(add, R.id.btn_save);
        assertEquals("楼层格式不正确", lastToast());
        type(add, R.id.edit_floor, "1");
        type(add, R.id.edit_house, "99999999999");
        click(add, R.id.btn_save);
        assertEquals("单层房间数格式不正确", lastToast());
        type(add, R.id.edit_floor, "1");
        // With the floor at 1, the minus button does not go lower and shows a range toast instead.
        click(add, R.id.tv_sub_floor);
        assertEquals("超出数值范围", lastToast());
        // Requests were never cleared in this test, so this covers all of it: no refused form ever
        // reached addHHouse.
        assertTrue(server.requests().stream().noneMatch(l -> l.contains("/bhouse/addHHouse")));
    }
}

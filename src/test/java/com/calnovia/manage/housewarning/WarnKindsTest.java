/*
 * Drives four warning kinds end to end, each from its own list down to the request it sends or the
 * screen it opens: door sensors, warned cards, village-type-4 house warnings and long-no-open
 * residents. Every test sets a canned reply for a path before the screen that loads it appears. It
 * then waits for the rendered rows or text. Finally it reads back the request line the screen
 * produced and checks the parameters inside it. The shared fromHub path starts at the home menu
 * "预警管理", so the hub's click wiring is exercised on every trip.
 */
package com.calnovia.manage.housewarning;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calnovia.manage._comm.activity.MainHomeActivity;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage.device.activity.OpenDoorRecord2Activity;
import com.calnovia.manage.housewarning.activity.CardWarnLogActivity;
import com.calnovia.manage.housewarning.activity.CardWarnManageActivity;
import com.calnovia.manage.housewarning.activity.DoorWarnActivity;
import com.calnovia.manage.housewarning.activity.DoorWarnDoorActivity;
import com.calnovia.manage.housewarning.activity.DoorWarnLogActivity;
import com.calnovia.manage.housewarning.activity.DoorWarnNumActivity;
import com.calnovia.manage.housewarning.activity.HwHouseDetailActivity;
import com.calnovia.manage.housewarning.activity.IDNFHouseWarnActivity;
import com.calnovia.manage.housewarning.activity.LongNoOpenActivity;
import com.calnovia.manage.housewarning.activity.LongNoOpenManageActivity;
import com.calnovia.manage.housewarning.activity.WarnManageActivity;
import com.calnovia.manage.user.activity.NewUserDetailActivity;
import com.nnccom.manage.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Door-sensor, card, village-type-4 house and long-no-open warnings, each from the warning hub. */
public class WarnKindsTest extends HwTest {

    /** The screen that the warning hub's entry opens, reached from the home menu. */
    private static <T extends Activity> T fromHub(int entry, Class<T> screen) {
        // The home screen is the entry point instead of a direct start, so a broken menu item or
        // hub tile fails the test here, before the target screen is checked.
        MainHomeActivity home = home();
        openMenu(home, "预警管理");
        WarnManageActivity hub = next(home, WarnManageActivity.class);
        click(hub, entry);
        return next(hub, screen);
    }

    @Test
    public void doorSensorOverviewShowsCountsAndOpensItsLists() {
        // The counts reply must be set before fromHub opens the overview, which loads it as it
        // starts. With openNum 3 and allNum 8, tv2 shows "3/8" and tv1 the remainder, 8 − 3 = 5,
        // as "5/8".
        reply("/managerClient/doorCloseAlarm/getDataCenterData", "{\"openNum\":3,\"allNum\":8,\"alarmList\":[{\"name\":\"1栋东门\",\"num\":\"2\"}]}");
        DoorWarnActivity overview = fromHub(R.id.layout_warn_2, DoorWarnActivity.class);
        await(() -> "3/8".equals(text(overview, R.id.tv2)));
        assertEquals("5/8", text(overview, R.id.tv1));
        // A row's num of "2" is rendered with a suffix as "2次未关".
        assertEquals("2次未关", text(row(overview, R.id.recycleView, 0), R.id.tv_num));

        // Each list's reply is set before its entry is clicked, so the list's first load already
        // finds it.
        reply("/managerClient/doorCloseAlarm/getOpenStatusList", "[{\"id\":\"s1\",\"name\":\"1栋东门\",\"alarmTime\":\"10分钟\"}]");
        click(overview, R.id.layout1);
        DoorWarnDoorActivity open = next(overview, DoorWarnDoorActivity.class);
        await(() -> rows(open, R.id.recycleView) == 1);

        reply("/managerClient/doorCloseAlarm/getDoorAlarmNumList", "[{\"name\":\"1栋东门\",\"num\":\"4\"}]");
        // This layout_warn_2 is a view inside the overview, not the hub tile with the same id that
        // opened it.
        click(overview, R.id.layout_warn_2);
        DoorWarnNumActivity often = next(overview, DoorWarnNumActivity.class);
        await(() -> rows(often, R.id.recycleView) == 1);

        // Only the opening of the log screen is checked, so no reply is needed for it.
        click(overview, R.id.layout_warn_log);
        next(overview, DoorWarnLogActivity.class);
    }

    @Test
    public void doorsNotClosedAreFilteredByBuilding() {
        reply("/managerClient/village/getBuilding", "[{\"id\":\"b2\",\"name\":\"2栋\"}]");
        signIn("a");
        DoorWarnDoorActivity open = start(DoorWarnDoorActivity.class, new Intent());
        // The initial unfiltered load is consumed and the request log cleared, so the request read
        // after the filter can only be the filtered one.
        request("/managerClient/doorCloseAlarm/getOpenStatusList");
        server.requests().clear();
        click(open, R.id.layout_right);
        // The building filter appears in its own window, so its views are tapped through
        // tapInWindow rather than through the activity.
        tapInWindow(R.id.ls2);
        pick("2栋");
        tapInWindow(R.id.btn_ok);
        String line = request("/managerClient/doorCloseAlarm/getOpenStatusList");
        assertTrue(line, line.contains("\"buildingId\":\"b2\""));
    }

    @Test
    public void alarmLogDeletesTheSelectedAlarms() {
        reply("/managerClient/doorCloseAlarm/getAlarmList", "{\"total\":2,\"list\":[{\"id\":\"a1\",\"name\":\"东门\",\"status\":\"1\",\"alarmTime\":\"08:00\"},"
                + "{\"id\":\"a2\",\"name\":\"西门\",\"status\":\"0\",\"alarmTime\":\"09:00\"}]}");
        signIn("a");
        DoorWarnLogActivity log = start(DoorWarnLogActivity.class, new Intent());
        await(() -> rows(log, R.id.recycleView) == 2);
        // The header count comes from total, not from counting rows: total 2 gives "总数：2".
        assertEquals("总数：2", text(log, R.id.tv_num));

        // Deleting with no row selected is refused with a toast before any dialog or request.
        tap(last(log, R.id.tv_delete));
        assertEquals("请选择需要删除的事件", lastToast());

        // Select-all marks both rows, so the confirmed delete carries both ids, a1 and a2, in one
        // delAlarm request.
        tap(log.findViewById(R.id.iv_select_all));
        tap(last(log, R.id.tv_delete));
        tapInWindow(R.id.bt_right);
        String line = request("/managerClient/doorCloseAlarm/delAlarm");
        assertTrue(line, line.contains("\"a1\"") && line.contains("\"a2\""));
        await(() -> "删除成功".equals(lastToast()));
    }

    @Test
    public void warnedCardsOpenTheirLogAndCanBeBlacklisted() {
        reply("/managerClient/cardWarn/getWarnCardPage", "{\"total\":1,\"list\":[{\"id\":\"w1\",\"cardId\":\"C9\",\"warnNum\":3,\"warnTime\":\"2024-05-01\"}]}");
        CardWarnManageActivity cards = fromHub(R.id.layout_warn_3, CardWarnManageActivity.class);
        await(() -> rows(cards, R.id.recycleView) == 1);

        // Blacklisting is confirmed through a dialog, and the request carries the warning row id
        // w1, not the card number C9.
        tap(row(cards, R.id.recycleView, 0).findViewById(R.id.tv_freeze));
        tapInWindow(R.id.bt_right);
        assertTrue(request("/managerClient/cardWarn/addBlack").contains("\"w1\""));

        reply("/managerClient/cardWarn/getWarnCardLogPage", "{\"total\":1,\"list\":[{\"id\":\"g1\",\"cardId\":\"C9\",\"warnTime\":\"2024-05-01\"}]}");
        tap(row(cards, R.id.recycleView, 0).findViewById(R.id.layout_content));
        CardWarnLogActivity log = next(cards, CardWarnLogActivity.class);
        // The log is fetched by the card number C9, which the log rows then pass on as the cardId
        // extra.
        assertTrue(request("/managerClient/cardWarn/getWarnCardLogPage").contains("\"cardId\":\"C9\""));
        await(() -> rows(log, R.id.recycleView) == 1);
        tap(row(log, R.id.recycleView, 0).findViewById(R.id.layout_content));
        Intent intent = started(log, OpenDoorRecord2Activity.class);
        assertEquals("C9", intent.getStringExtra("cardId"));
    }

    @Test
    public void villageType4HouseWarningIsConfirmedAndOpensTheHouse() {
        reply("/managerClient/bzf/getList", "{\"total\":1,\"list\":[{\"id\":\"b1\",\"warmType\":\"1\",\"status\":\"0\",\"buildingName\":\"3栋\","
                + "\"unitName\":\"1单元\",\"houseId\":\"h3\",\"houseName\":\"301\",\"addTime\":\"2024-05-01\"}]}");
        signIn("a");
        // Set after signIn, village type "4" sends the hub's first tile to IDNFHouseWarnActivity
        // instead of the HouseWarningManageActivity that WarningTest.hubOpensEachKindOfWarning
        // expects.
        AppPreferences.setVillageType("4");
        WarnManageActivity hub = start(WarnManageActivity.class, new Intent());
        click(hub, R.id.layout_warn_1);
        IDNFHouseWarnActivity warns = next(hub, IDNFHouseWarnActivity.class);
        await(() -> rows(warns, R.id.recycleView) == 1);

        tap(row(warns, R.id.recycleView, 0).findViewById(R.id.tv_confirm));
        tapInWindow(R.id.bt_right);
        String line = request("/managerClient/bzf/update");
        // Confirming sends the row id b1 with status "1"; the row's own status was "0".
        assertTrue(line, line.contains("\"b1\"") && line.contains("\"status\":\"1\""));

        tap(row(warns, R.id.recycleView, 0).findViewById(R.id.layout_content));
        // Opening the row passes the row's houseId h3, not its id b1.
        assertEquals("h3", started(warns, HwHouseDetailActivity.class).getStringExtra("houseId"));
    }

    @Test
    public void longNoOpenShowsPeriodsAndWhitelistsAResident() {
        reply("/managerClient/vlnOpen/getAllCount", "{\"userTotal\":120,\"longNoOpenNum\":37,\"whiteNum\":2,\"detail\":["
                + "{\"name\":\"3\",\"num\":12},{\"name\":\"7\",\"num\":10},{\"name\":\"15\",\"num\":9},{\"name\":\"30\",\"num\":6}]}");
        LongNoOpenActivity periods = fromHub(R.id.layout_warn_4, LongNoOpenActivity.class);
        await(() -> "37".equals(text(periods, R.id.tv_long_no_open_count)));
        // The detail entries are named "3", "7", "15" and "30"; the second, "7", fills lon_tv2 as
        // "7天未开门".
        assertEquals("7天未开门", text(periods, R.id.lon_tv2));

        reply("/managerClient/vlnOpen/findByPage", "{\"total\":1,\"list\":[{\"id\":\"l1\",\"userId\":\"u8\",\"name\":\"赵六\",\"userType\":\"2\","
                + "\"buildingName\":\"1栋\",\"unitName\":\"2单元\",\"houseName\":\"101\",\"lastOpenTime\":\"2024-04-20\",\"dayNum\":\"9\"}]}");
        click(periods, R.id.layout_seven);
        LongNoOpenManageActivity residents = next(periods, LongNoOpenManageActivity.class);
        // The seven-day tile asks for type "2", which matches "7" being the second period in the
        // list.
        assertTrue(request("/managerClient/vlnOpen/findByPage").contains("\"type\":\"2\""));
        await(() -> rows(residents, R.id.recycleView) == 1);

        tap(row(residents, R.id.recycleView, 0).findViewById(R.id.tv_add_to_whitelist));
        tapInWindow(R.id.bt_right);
        String line = request("/managerClient/vlnOpen/setWhite");
        // Whitelisting sends the row id l1 with isWhite "1", while opening the row passes the
        // resident's userId u8 as the id extra.
        assertTrue(line, line.contains("\"l1\"") && line.contains("\"isWhite\":\"1\""));

        tap(row(residents, R.id.recycleView, 0).findViewById(R.id.layout_content));
        assertEquals("u8", started(residents, NewUserDetailActivity.class).getStringExtra("id"));
    }
}

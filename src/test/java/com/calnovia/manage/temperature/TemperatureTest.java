/*
 * Walks the body-temperature screens from the records hub. readings stubs the buildings, doors and
 * readings, then taps through building b1 and door d1, checking each request's filter, and returns
 * the readings list once both rows show. The tests reuse that path to check the title count, which
 * rows open a resident, deletion with reload, and date-range filtering through the date dialog.
 * The last test checks that scrolling to the end of the buildings or doors asks the server for
 * nothing more.
 */
package com.calnovia.manage.temperature;

import android.app.Dialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.calnovia.manage.AppTest;
import com.calnovia.manage.device.DeviceManageTest;
import com.calnovia.manage.device.Rows;
import com.calnovia.manage.device.activity.DeviceManageActivity;
import com.calnovia.manage.temperature.activity.BuildingListActivity;
import com.calnovia.manage.temperature.activity.DoorListActivity;
import com.calnovia.manage.temperature.activity.TemperatureListActivity;
import com.calnovia.manage.user.activity.NewUserDetailActivity;
import com.nnccom.manage.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Body-temperature records, building by building and door by door, from the records hub. */
public class TemperatureTest extends AppTest {

    /**
     * Path of the readings fetch, used both to stub its reply and to look up the request that was
     * sent.
     */
    static final String READINGS = "/aapi/btemperature/getTemperatureByDoor";

    /** The readings of door d1 in building b1, reached through the hub's "体温记录". */
    static TemperatureListActivity readings() {
        reply("/aapi/btemperature/getBuilding", "{\"buildings\":[{\"id\":\"b1\",\"name\":\"1栋\"},{\"id\":\"b2\",\"name\":\"2栋\"}]}");
        reply("/aapi/btemperature/getDoor", "{\"allDoor\":[{\"id\":\"d1\",\"name\":\"东门\"}]}");
        // The num of "2" shows up in the title as "东门（2）"; only the first reading carries cuvId
        // c7, so only its row opens a resident.
        reply(READINGS, "{\"num\":\"2\",\"list\":[{\"id\":\"t1\",\"userName\":\"李雷\",\"cuvId\":\"c7\",\"userType\":\"1\","
                + "\"temperature\":\"36.5\",\"addTime\":\"2024-03-05 08:00\"},{\"id\":\"t2\",\"temperature\":\"37.6\",\"addTime\":\"2024-03-05 09:00\"}]}");
        // The hub's layout_temperature_record entry leads to the building list, whose first fetch
        // must carry village v1.
        DeviceManageActivity hub = DeviceManageTest.hub("c");
        click(hub, R.id.layout_temperature_record);

        BuildingListActivity buildings = next(hub, BuildingListActivity.class);
        assertTrue(request("/aapi/btemperature/getBuilding").contains("villageId=v1"));
        await(() -> Rows.shown(buildings, R.id.recycleView) == 2);
        Rows.tap(buildings, R.id.recycleView, 0, 0);

        DoorListActivity doors = next(buildings, DoorListActivity.class);
        assertTrue(request("/aapi/btemperature/getDoor").contains("buildingId=b1"));
        await(() -> Rows.shown(doors, R.id.recycleView) == 1);
        assertEquals("东门", Rows.text(doors, R.id.recycleView, 0, R.id.tv_unit_name));
        Rows.tap(doors, R.id.recycleView, 0, 0);

        TemperatureListActivity list = next(doors, TemperatureListActivity.class);
        assertTrue(request(READINGS).contains("doorId=d1"));
        await(() -> Rows.shown(list, R.id.recycleView) == 2);
        return list;
    }

    @Test
    public void hubLeadsThroughBuildingAndDoorToTheReadings() {
        TemperatureListActivity list = readings();
        assertEquals("东门（2）", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("36.5℃", Rows.text(list, R.id.recycleView, 0, R.id.temperature_value));
    }

    @Test
    public void aReadingWithAResidentOpensTheResidentOnlyThen() {
        TemperatureListActivity list = readings();
        // Row 1 (t2) has no resident id, so tapping it starts nothing; row 0 carries c7 and opens
        // the resident detail with that id as its "id" extra.
        Rows.tap(list, R.id.recycleView, 1, R.id.layout_content);
        assertEquals(null, shadowOf(list).getNextStartedActivity());
        Rows.tap(list, R.id.recycleView, 0, R.id.layout_content);
        android.content.Intent user = shadowOf(list).getNextStartedActivity();
        assertEquals(NewUserDetailActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("c7", user.getStringExtra("id"));
    }

    @Test
    public void deletingAReadingReloadsTheList() {
        TemperatureListActivity list = readings();
        // The log is cleared so that the delete and the reload it triggers are the requests
        // checked; the reload asks for page 1.
        server.requests().clear();
        Rows.tap(list, R.id.recycleView, 1, R.id.tv_delete);
        assertTrue(request("/aapi/btemperature/delete").contains("id=t2"));
        assertTrue(request(READINGS).contains("pageNo=1"));
        assertEquals("删除成功", lastToast());
    }

    /** Picks year-month-day in the date dialog that the selector opens, and confirms. */
    private static void pickDate(TemperatureListActivity list, int selector, int year, int month, int day) {
        click(list, selector);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((DatePicker) dialog.findViewById(R.id.datePicker)).updateDate(year, month - 1, day);
        // The dialog's right button confirms the picked date and sets it on the selector's field.
        dialog.findViewById(R.id.tv_right_btn).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aDateRangeFiltersOnceBothEndsAreSetAndInOrder() {
        TemperatureListActivity list = readings();
        server.requests().clear();
        // An end date before the start is refused with a toast, the end field stays empty and
        // nothing is fetched; a later end in order sends one fetch carrying both ends.
        pickDate(list, R.id.start_date_selector, 2024, 3, 10);
        pickDate(list, R.id.end_date_selector, 2024, 3, 1);
        assertEquals("结束时间不能小于开始时间", lastToast());
        assertEquals("", ((TextView) list.findViewById(R.id.tv_end_time)).getText().toString());
        assertTrue(server.requests().isEmpty());

        pickDate(list, R.id.end_date_selector, 2024, 3, 20);
        String line = request(READINGS);
        assertTrue(line, line.contains("startTime=2024-03-10 endTime=2024-03-20"));
    }

    @Test
    public void scrollingToTheEndOfBuildingsOrDoorsFetchesNoCopies() {
        reply("/aapi/btemperature/getBuilding", "{\"buildings\":[{\"id\":\"b1\",\"name\":\"1栋\"},{\"id\":\"b2\",\"name\":\"2栋\"}]}");
        reply("/aapi/btemperature/getDoor", "{\"allDoor\":[{\"id\":\"d1\",\"name\":\"东门\"}]}");
        DeviceManageActivity hub = DeviceManageTest.hub("c");
        click(hub, R.id.layout_temperature_record);
        BuildingListActivity buildings = next(hub, BuildingListActivity.class);
        await(() -> Rows.shown(buildings, R.id.recycleView) == 2);
        // Clearing after the buildings have loaded means only later requests count, so a scroll to
        // the end of either list that fetched a page again would raise the total above 2.
        server.requests().clear();
        Rows.scrollToEnd(buildings, R.id.recycleView);
        Rows.tap(buildings, R.id.recycleView, 0, 0);
        DoorListActivity doors = next(buildings, DoorListActivity.class);
        await(() -> Rows.shown(doors, R.id.recycleView) == 1);
        Rows.scrollToEnd(doors, R.id.recycleView);
        Rows.tap(doors, R.id.recycleView, 0, 0);
        next(doors, TemperatureListActivity.class);
        request(READINGS);
        // Only the door list and the readings were asked for, each once.
        assertEquals(server.requests().toString(), 2, server.requests().size());
    }
}

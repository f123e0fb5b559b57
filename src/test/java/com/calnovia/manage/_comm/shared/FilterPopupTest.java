/*
 * Tests the location filter popup shared by the house warning, long-unopened house, open-door
 * record and door alarm lists. The pick helper opens one level's list in the popup, waits for its
 * rows and picks one. Each later level fetches its rows with the parent's id. OK reloads the list
 * with the chosen ids in the JSON body; reset clears every choice.
 */
package com.calnovia.manage._comm.shared;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calnovia.manage.device.activity.OpenDoorRecordActivity;
import com.calnovia.manage.housewarning.activity.DoorWarnLogActivity;
import com.calnovia.manage.housewarning.activity.IDNFHouseWarnActivity;
import com.calnovia.manage.housewarning.activity.LongNoOpenManageActivity;
import com.nnccom.manage.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The location filter popups of the warning and record lists. */
public class FilterPopupTest extends SharedTest {
    /**
     * In each level's list, row 0 is not one of these entries. Position 1 picks the first entry
     * (b1) and position 2 the second (b2).
     */
    static final String BUILDINGS = "[{\"id\":\"b1\",\"name\":\"1幢\"},{\"id\":\"b2\",\"name\":\"2幢\"}]";
    static final String UNITS = "[{\"id\":\"n1\",\"name\":\"1单元\"}]";
    static final String HOUSES = "[{\"id\":\"h1\",\"name\":\"101\"},{\"id\":\"h2\",\"name\":\"102\"}]";

    /**
     * Returns the most recently shown popup, so a header tap must have opened it beforehand.
     */
    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static View in(PopupWindow popup, int id) {
        return popup.getContentView().findViewById(id);
    }

    /** Opens the list under header (ls1..ls4) and, once it has rows, picks row position. */
    static void pick(PopupWindow popup, int header, int list, int position) {
        // Waits until the list is visible and has more rows than the position, because rows arrive
        // from an async fetch. performItemClick passes a null view and id 0, so the handler must
        // act on the position alone. Idling the main looper then lets the pick's follow-up work
        // finish.
        tap(in(popup, header));
        ListView rows = (ListView) in(popup, list);
        await(() -> rows.getVisibility() == View.VISIBLE && rows.getAdapter() != null && rows.getAdapter().getCount() > position);
        rows.performItemClick(null, position, 0);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void houseWarningsFilteredByBuildingUnitAndHouse() {
        reply("/managerClient/village/getBuilding", BUILDINGS);
        reply("/managerClient/village/getUnit", UNITS);
        reply("/managerClient/village/getHouse", HOUSES);
        signIn("a");
        IDNFHouseWarnActivity warnings = start(IDNFHouseWarnActivity.class, new Intent());
        // Waiting for the initial load means that load cannot be mistaken for the filtered reload
        // later.
        request("/managerClient/bzf/getList");
        click(warnings, R.id.layout_right);
        PopupWindow popup = popup();
        assertTrue(popup.isShowing());

        // Building position 2 is b2, so the unit fetch is sent with buildingId b2. Unit 1 (n1)
        // then sends unitId n1 to the house fetch, and house 2 is h2, shown as "102".
        pick(popup, R.id.ls2, R.id.listView2, 2);
        pick(popup, R.id.ls3, R.id.listView3, 1);
        assertTrue(request("/managerClient/village/getUnit").contains("\"buildingId\":\"b2\""));
        pick(popup, R.id.ls4, R.id.listView4, 2);
        assertTrue(request("/managerClient/village/getHouse").contains("\"unitId\":\"n1\""));
        assertEquals("102", ((TextView) in(popup, R.id.ls4_tv)).getText().toString());

        // Clearing here makes the next getList request the one caused by OK.
        server.requests().clear();
        tap(in(popup, R.id.btn_ok));
        assertFalse(popup.isShowing());
        String line = request("/managerClient/bzf/getList");
        assertTrue(line, line.contains("\"buildingId\":\"b2\"") && line.contains("\"unitId\":\"n1\"") && line.contains("\"houseId\":\"h2\""));
    }

    @Test
    public void anotherBuildingClearsUnitAndHouseAndResetClearsAll() {
        reply("/managerClient/village/getBuilding", BUILDINGS);
        reply("/managerClient/village/getUnit", UNITS);
        signIn("a");
        IDNFHouseWarnActivity warnings = start(IDNFHouseWarnActivity.class, new Intent());
        request("/managerClient/bzf/getList");
        click(warnings, R.id.layout_right);
        PopupWindow popup = popup();
        pick(popup, R.id.ls2, R.id.listView2, 1);
        pick(popup, R.id.ls3, R.id.listView3, 1);
        // Choosing another building resets the unit label to its placeholder, and the next query
        // omits unitId entirely.
        pick(popup, R.id.ls2, R.id.listView2, 2);
        server.requests().clear();
        assertEquals("单元", ((TextView) in(popup, R.id.ls3_tv)).getText().toString());
        tap(in(popup, R.id.btn_ok));
        String line = request("/managerClient/bzf/getList");
        assertTrue(line, line.contains("\"buildingId\":\"b2\"") && !line.contains("unitId"));

        click(warnings, R.id.layout_right);
        // Reopening through the header shows the same PopupWindow, so in(popup, ...) still finds
        // its views. Reset restores the building placeholder, and OK then sends no buildingId.
        tap(in(popup, R.id.btn_reset));
        assertEquals("楼栋", ((TextView) in(popup, R.id.ls2_tv)).getText().toString());
        server.requests().clear();
        tap(in(popup, R.id.btn_ok));
        line = request("/managerClient/bzf/getList");
        assertFalse(line, line.contains("buildingId"));
    }

    @Test
    public void longUnopenedHousesFilteredByBuilding() {
        reply("/managerClient/village/getBuilding", BUILDINGS);
        signIn("a");
        // The long-unopened list is started with a time window in timeType and timeName.
        LongNoOpenManageActivity houses = start(LongNoOpenManageActivity.class, new Intent()
                .putExtra("timeType", "1").putExtra("timeName", "3天"));
        request("/managerClient/vlnOpen/findByPage");
        click(houses, R.id.layout_right);
        PopupWindow popup = popup();
        pick(popup, R.id.ls2, R.id.listView2, 1);
        server.requests().clear();
        tap(in(popup, R.id.btn_ok));
        String line = request("/managerClient/vlnOpen/findByPage");
        assertTrue(line, line.contains("\"buildingId\":\"b1\""));
    }

    @Test
    public void openRecordsFilteredByHouse() {
        reply("/managerClient/village/getBuilding", BUILDINGS);
        reply("/managerClient/village/getUnit", UNITS);
        reply("/managerClient/village/getHouse", HOUSES);
        signIn("a");
        OpenDoorRecordActivity records = start(OpenDoorRecordActivity.class, new Intent());
        request("/managerClient/bdoor/getODRecordV2");
        click(records, R.id.layout_right);
        PopupWindow popup = popup();
        pick(popup, R.id.ls2, R.id.listView2, 1);
        pick(popup, R.id.ls3, R.id.listView3, 1);
        // Picking all three levels at position 1 sends houseId h1 to the open-record query.
        pick(popup, R.id.ls4, R.id.listView4, 1);
        server.requests().clear();
        tap(in(popup, R.id.btn_ok));
        String line = request("/managerClient/bdoor/getODRecordV2");
        assertTrue(line, line.contains("\"houseId\":\"h1\""));
    }

    @Test
    public void doorAlarmsFilteredByBuilding() {
        reply("/managerClient/village/getBuilding", BUILDINGS);
        signIn("a");
        DoorWarnLogActivity alarms = start(DoorWarnLogActivity.class, new Intent());
        request("/managerClient/doorCloseAlarm/getAlarmList");
        // The door alarm list opens the popup from layout_filter, not from layout_right.
        click(alarms, R.id.layout_filter);
        PopupWindow popup = popup();
        pick(popup, R.id.ls2, R.id.listView2, 2);
        server.requests().clear();
        tap(in(popup, R.id.btn_ok));
        String line = request("/managerClient/doorCloseAlarm/getAlarmList");
        assertTrue(line, line.contains("\"buildingId\":\"b2\""));
    }
}

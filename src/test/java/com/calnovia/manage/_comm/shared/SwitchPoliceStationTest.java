/*
 * Tests switching the police station. A staff sign-in makes the home fetch the station list and
 * store the whole-area name; the home title opens the switcher, and choosing a district and then a
 * station stores that station's code and name and closes the switcher. A non-staff sign-in gets no
 * switcher from the title, and cancelling keeps the empty stored code.
 */
package com.calnovia.manage._comm.shared;

import android.content.Intent;
import android.widget.ListView;

import com.calnovia.manage._comm.activity.MainHomeActivity;
import com.calnovia.manage._comm.activity.SwitchPoliceStationActivity;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.nnccom.manage.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A staff user switches the police station from the home title. */
public class SwitchPoliceStationTest extends SharedTest {
    /**
     * One district with two stations, yet the district list shows two rows, so one row is added
     * beside the reply's districts and row 1 lists this district's stations.
     */
    private static final String STATIONS = "{\"list\":[{\"district\":\"东区\",\"list\":[{\"code\":\"p01\",\"name\":\"东湖派出所\"},"
            + "{\"code\":\"p02\",\"name\":\"东山派出所\"}]}]}";

    @Test
    public void staffPicksStationFromHomeTitle() {
        reply("/aboapi/puser/getPoliceStation", STATIONS);
        signIn("3");
        MainHomeActivity home = start(MainHomeActivity.class, new Intent());
        request("/aboapi/puser/getPoliceStation");
        // Before any choice the stored police name is the whole-area text.
        await(() -> "全区域".equals(AppPreferences.getPoliceName()));

        click(home, R.id.view_left);
        SwitchPoliceStationActivity switcher = next(home, SwitchPoliceStationActivity.class);
        ListView districts = switcher.findViewById(R.id.lv_district);
        await(() -> districts.getAdapter() != null && districts.getAdapter().getCount() == 2);
        // A null view goes straight to the item listener, with position 1 choosing the district.
        districts.performItemClick(null, 1, 0);
        ListView stations = switcher.findViewById(R.id.lv_police);
        assertEquals(2, stations.getAdapter().getCount());
        // Row 1 is the second station, p02.
        stations.performItemClick(null, 1, 0);

        assertTrue(switcher.isFinishing());
        assertEquals("p02", AppPreferences.getPoliceCode());
        assertEquals("东山派出所", AppPreferences.getPoliceName());
    }

    @Test
    public void titleDoesNotSwitchForNonStaff() {
        signIn("a");
        MainHomeActivity home = start(MainHomeActivity.class, new Intent());
        click(home, R.id.view_left);
        // No started activity means the title click did nothing for this sign-in.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void cancelKeepsTheStoredStation() {
        reply("/aboapi/puser/getPoliceStation", STATIONS);
        signIn("4");
        SwitchPoliceStationActivity switcher = start(SwitchPoliceStationActivity.class, new Intent());
        await(() -> "全区域".equals(AppPreferences.getPoliceName()));
        // The right header button cancels and leaves the stored code empty.
        click(switcher, R.id.layout_right);
        assertTrue(switcher.isFinishing());
        assertEquals("", AppPreferences.getPoliceCode());
    }
}

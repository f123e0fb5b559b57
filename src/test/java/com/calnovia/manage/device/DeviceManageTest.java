/*
 * Opens the records hub through the police home's menu and checks where each hub row leads and
 * which rows are visible. hub stubs the warning count, signs in, waits for the menu entry and
 * opens it, so every test gets a live hub for the given user type. Screens from other modules are
 * checked by the intent that was started rather than by starting them.
 */
package com.calnovia.manage.device;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calnovia.manage.AppTest;
import com.calnovia.manage._comm.activity.SwitchVillageActivity;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage.card.activity.CardRecordActivity;
import com.calnovia.manage.device.activity.DeviceManageActivity;
import com.calnovia.manage.device.activity.OpenDoorRecordActivity;
import com.calnovia.manage.housewarning.activity.PoliceHomeActivity;
import com.calnovia.manage.temperature.activity.BuildingListActivity;
import com.nnccom.manage.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The records hub, from the police home's "门禁记录" for user types other than g and h. */
public class DeviceManageTest extends AppTest {

    /**
     * Uses the entry name shown when the card-record permission is present.
     */
    public static DeviceManageActivity hub(String userType) {
        return hub(userType, "门禁记录");
    }

    /** The menu entry is called "门禁记录", or "开门记录" without the card-record permission. */
    public static DeviceManageActivity hub(String userType, String entry) {
        // The police home draws its menu once the warning counts have come.
        reply("/sysFault/countHouseErr", "{\"mjDhc\":0}");
        signIn(userType);
        PoliceHomeActivity police = start(PoliceHomeActivity.class, new Intent());
        // Polls until the entry exists, since opening it earlier would find nothing to tap.
        await(() -> menuEntry(police, entry) != null);
        openMenu(police, entry);
        return next(police, DeviceManageActivity.class);
    }

    /** The intent that a started last (its screen is another module's, not built here). */
    private static Intent started(Activity a) {
        // Robolectric removes the intent it returns, so each call sees the next started activity.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void hubRowsOpenTheirRecordScreens() {
        DeviceManageActivity hub = hub("c");
        click(hub, R.id.layout_open_door_record);
        next(hub, OpenDoorRecordActivity.class);
        // Card records are checked by the started intent's class name instead of with next.
        click(hub, R.id.layout_card_record);
        assertEquals(CardRecordActivity.class.getName(), started(hub).getComponent().getClassName());
        click(hub, R.id.layout_temperature_record);
        next(hub, BuildingListActivity.class);
    }

    @Test
    public void stationStaffPickAVillageOfTheirStationFirst() {
        // A police code set before signing in as type 3 sends the open-door row to the village
        // picker first, with the code passed as its code extra.
        AppPreferences.setPoliceCode("450100");
        DeviceManageActivity hub = hub("3");
        click(hub, R.id.layout_open_door_record);
        Intent pick = started(hub);
        assertEquals(SwitchVillageActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("450100", pick.getStringExtra("code"));
    }

    @Test
    public void rowsWithoutPermissionAreHidden() {
        // With these home settings the menu shows the other entry name, so hub is given that name
        // explicitly.
        String settings = "{\"setting\":{\"device_openDoorLog\":\"1,2,3,4\",\"device_cardRecord\":\"1,2,3\"}}";
        reply("/aboapi/buser/getHomeSetting", settings);
        DeviceManageActivity hub = hub("c", "开门记录");
        assertEquals(View.VISIBLE, hub.findViewById(R.id.layout_open_door_record).getVisibility());
        assertEquals(View.GONE, hub.findViewById(R.id.layout_card_record).getVisibility());
    }
}

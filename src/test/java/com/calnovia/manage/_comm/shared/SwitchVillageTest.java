/*
 * Drives the village switch screens, reached either from the home screen's settings row or from
 * the home menu, and checks which requests go out and what ends up in AppPreferences. Each test
 * stubs the replies for the paths it expects, opens the screen, waits for the list to fill, and
 * then taps a row. openFromSettings is the shared route. It needs the user info reply before the
 * home screen opens, and it swaps in INFO_AFTER only once the switcher is showing. Request lines
 * are matched as substrings, so only the asserted key=value pairs matter.
 */
package com.calnovia.manage._comm.shared;

import android.content.Intent;
import android.widget.ListView;

import com.calnovia.manage._comm.activity.MainHomeActivity;
import com.calnovia.manage._comm.activity.SwitchCityActivity;
import com.calnovia.manage._comm.activity.SwitchVillageActivity;
import com.calnovia.manage._comm.activity.SwitchVillageMoreActivity;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage.device.activity.OpenDoorRecordActivity;
import com.calnovia.manage.housewarning.activity.NewSettingActivity;
import com.nnccom.manage.R;

import android.widget.GridView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Switching the current village, from the settings of the home screen and from its menu. */
public class SwitchVillageTest extends SharedTest {
    /**
     * User info whose current village is v1, with city code 3301 and two villages; the cityCode is
     * what the district request is expected to carry.
     */
    private static final String INFO = "{\"name\":\"王经理\",\"cityCode\":\"3301\",\"cityName\":\"杭州\",\"villageId\":\"v1\","
            + "\"villageName\":\"Village\",\"villageList\":[{\"villageId\":\"v1\",\"villageName\":\"Village\"},"
            + "{\"villageId\":\"v2\",\"villageName\":\"翠苑\"}]}";
    /** The info the server gives once the user is in 翠苑 (the settings reload it after a switch). */
    private static final String INFO_AFTER = INFO.replace("\"villageId\":\"v1\",\"villageName\":\"Village\"",
            "\"villageId\":\"v2\",\"villageName\":\"翠苑\",\"villageType\":\"2\"");
    /**
     * Two villages in the order v1, v2, so list position 1 is v2, the row the tests tap to move
     * away from the current v1.
     */
    private static final String VILLAGES = "{\"list\":[{\"villageId\":\"v1\",\"villageName\":\"Village\",\"address\":\"一路1号\"},"
            + "{\"villageId\":\"v2\",\"villageName\":\"翠苑\",\"address\":\"二路2号\"}]}";

    /** Home, then its settings, then the address row. */
    private <T extends android.app.Activity> T openFromSettings(Class<T> switcher) {
        // Stubbed before home() so the settings screen can show the user's name, which the await
        // below waits for.
        reply("/aboapi/buser/getHUserInfo", INFO);
        // Both this reply and INFO_AFTER carry villageType 2, so the stored type checked later is
        // 2 whichever of them the app reads.
        reply("/aboapi/buser/updateHUser", "{\"villageType\":\"2\"}");
        MainHomeActivity home = home();
        click(home, R.id.layout_right);
        NewSettingActivity setting = next(home, NewSettingActivity.class);
        // Waiting for the name means the first user info reply has been applied before the address
        // row is clicked.
        await(() -> findText(setting, "王经理") != null);
        click(setting, R.id.layout_address);
        T screen = next(setting, switcher);
        // Replaced only after the switcher is open, so the settings were loaded with v1 and any
        // reload after the switch returns v2.
        reply("/aboapi/buser/getHUserInfo", INFO_AFTER);
        return screen;
    }

    @Test
    public void pickVillageByDistrict() {
        // A single district whose code, 330101, is what the village list request must then carry.
        reply("/aboapi/buser/getDistrictList", "{\"list\":[{\"code\":\"330101\",\"name\":\"上城区\"}]}");
        reply("/aboapi/buser/getVillageList", VILLAGES);
        SwitchVillageMoreActivity more = openFromSettings(SwitchVillageMoreActivity.class);
        // 3301 is the cityCode in INFO, so the district list follows the user's current city.
        assertTrue(request("/aboapi/buser/getDistrictList").contains("code=3301"));
        assertTrue(request("/aboapi/buser/getVillageList").contains("code=330101"));
        ListView villages = more.findViewById(R.id.lv_village);
        await(() -> villages.getAdapter().getCount() == 2);

        // Position 1 is v2 in VILLAGES; the adapter counts two rows only once both villages have
        // arrived.
        villages.performItemClick(null, 1, 0);
        assertTrue(request("/aboapi/buser/updateHUser").contains("villageId=v2"));
        // The screen closes after the update, and the preferences then hold the new village's id,
        // name and type.
        await(more::isFinishing);
        assertEquals("v2", AppPreferences.getVillageId());
        assertEquals("翠苑", AppPreferences.getVillageName());
        assertEquals("2", AppPreferences.getVillageType());
    }

    @Test
    public void anotherCityReloadsTheDistricts() {
        // Only one city, with code 3302, so grid position 0 is that city.
        reply("/aboapi/buser/getCityList", "{\"list\":[{\"code\":\"3302\",\"name\":\"宁波\"}]}");
        SwitchVillageMoreActivity more = openFromSettings(SwitchVillageMoreActivity.class);
        // The first district request, made for city 3301, has to be seen before leaving for the
        // city screen.
        request("/aboapi/buser/getDistrictList");
        click(more, R.id.layout_left);
        SwitchCityActivity city = next(more, SwitchCityActivity.class);
        GridView cities = city.findViewById(R.id.gridView);
        await(() -> cities.getAdapter() != null);
        // Cleared so that the district request asserted below can only come from the city pick.
        server.requests().clear();
        cities.performItemClick(null, 0, 0);

        // Picking a city closes the city screen at once, and the switcher reloads its districts
        // with 3302 and shows the new city's name.
        assertTrue(city.isFinishing());
        assertTrue(request("/aboapi/buser/getDistrictList").contains("code=3302"));
        assertTrue(findText(more, "宁波") != null);
    }

    @Test
    public void pickVillageFromSingleList() {
        // With villageShow turned from 1 to 0, the address row opens SwitchVillageActivity, which
        // is the class openFromSettings is told to expect.
        settings("\"villageShow\": \"1\"", "\"villageShow\": \"0\"");
        reply("/aboapi/buser/getVillageList", VILLAGES);
        SwitchVillageActivity single = openFromSettings(SwitchVillageActivity.class);
        ListView list = single.findViewById(R.id.listView);
        await(() -> list.getAdapter().getCount() == 2);

        // The selection is made through the radio button inside row 1 (v2), not the row itself.
        tap(layoutRow(single, list, 1).findViewById(R.id.radioButton));
        assertTrue(request("/aboapi/buser/updateHUser").contains("villageId=v2"));
        await(single::isFinishing);
        assertEquals("v2", AppPreferences.getVillageId());
    }

    @Test
    public void pickingTheCurrentVillageSwitchesNothing() {
        reply("/aboapi/buser/getVillageList", VILLAGES);
        signIn("a");
        // Started directly with an empty intent, without going through settings.
        SwitchVillageActivity single = start(SwitchVillageActivity.class, new Intent());
        ListView list = single.findViewById(R.id.listView);
        await(() -> list.getAdapter().getCount() == 2);

        // Row 0 is treated as the current village, so the tap only shows a not-switched toast and
        // the screen stays open.
        tap(layoutRow(single, list, 0).findViewById(R.id.radioButton));
        assertEquals("未切换小区/公司", lastToast());
        assertFalse(single.isFinishing());
    }

    @Test
    public void staffPicksVillageForOpenRecords() {
        // With the device_cardRecord value emptied, the open-door record menu entry leads to the
        // village picker first.
        settings("\"device_cardRecord\": \"1,2,3,4\"", "\"device_cardRecord\": \"\"");
        reply("/aboapi/buser/getVillageList", VILLAGES);
        signIn("3");
        MainHomeActivity home = start(MainHomeActivity.class, new Intent());
        await(() -> menuEntry(home, "开门记录") != null);
        // Set after the home screen has loaded and before the menu tap; the village list request
        // is expected to carry this value as code.
        AppPreferences.setPoliceCode("p01");
        openMenu(home, "开门记录");
        SwitchVillageActivity single = next(home, SwitchVillageActivity.class);
        assertTrue(request("/aboapi/buser/getVillageList").contains("code=p01"));
        ListView list = single.findViewById(R.id.listView);
        await(() -> list.getAdapter().getCount() == 2);

        // Picking here stores v2 locally and starts the record screen, with no updateHUser
        // request, unlike the settings route.
        tap(layoutRow(single, list, 1).findViewById(R.id.radioButton));
        assertEquals("v2", AppPreferences.getVillageId());
        assertEquals(OpenDoorRecordActivity.class.getName(), shadowOf(single).getNextStartedActivity().getComponent().getClassName());
        assertTrue(server.requests().stream().noneMatch(l -> l.contains("/buser/updateHUser")));
    }

    /**
     * Forces a layout pass first, because list children exist only after layout; the position
     * counts from the first visible child.
     */
    private static android.view.View layoutRow(android.app.Activity a, ListView list, int position) {
        layout(a);
        return list.getChildAt(position);
    }
}

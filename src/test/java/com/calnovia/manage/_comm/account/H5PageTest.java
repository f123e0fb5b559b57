/*
 * Checks that the home-menu entries open H5Activity with a URL carrying the fresh token from
 * getH5Token. It also checks that the page versions in that reply are stored and decide whether
 * the web cache is cleared. Each test queues the token reply before the home screen, then opens a
 * menu entry through openH5. openH5 asserts which activity was started and returns its intent for
 * inspection.
 */
package com.calnovia.manage._comm.account;

import android.content.Intent;
import android.webkit.WebView;

import com.calnovia.manage._comm.activity.H5Activity;
import com.calnovia.manage._comm.activity.MainHomeActivity;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.nnccom.manage.R;

import org.junit.Test;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The H5 pages of the home menu, opened with a fresh H5 token. */
public class H5PageTest extends AccountTest {

    /**
     * Returns the intent without starting the activity. getNextStartedActivity also removes it
     * from the queue, so a second call sees only the next start.
     */
    private static Intent openH5(MainHomeActivity home, String menu) {
        openMenu(home, menu);
        awaitStart(home);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void engineerMenuOpensTokenisedPage() {
        reply("/aboapi/buser/getH5Token", "{\"tokenId\":\"h5t\",\"h5Version\":2,\"dataH5Version\":1}");
        MainHomeActivity home = home();
        Intent intent = openH5(home, "施工人员");
        String url = home.getString(R.string.h5_engineer) + "?tokenId=h5t&userId=" + AppPreferences.getUserId();
        assertEquals(url, intent.getStringExtra("urlData"));
        // The cache is cleared on this open, and the reply's h5Version, 2, is then stored.
        assertTrue(intent.getBooleanExtra("h5ClearCache", false));
        assertEquals(2, AppPreferences.getH5Version());

        H5Activity page = start(H5Activity.class, intent);
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("施工人员", text(page, R.id.tv_title));
    }

    @Test
    public void addVillageSharesTheEngineerVersion() {
        reply("/aboapi/buser/getH5Token", "{\"tokenId\":\"h5t\",\"h5Version\":2,\"dataH5Version\":1}");
        MainHomeActivity home = home();
        assertTrue(openH5(home, "施工人员").getBooleanExtra("h5ClearCache", false));
        Intent intent = openH5(home, "新增小区");
        // The page shares h5Version with the engineer page. The first open already stored that
        // version as 2, so this open does not clear the cache. The default of true means a missing
        // extra would fail.
        assertFalse(intent.getBooleanExtra("h5ClearCache", true));
        assertEquals("小区管理", intent.getStringExtra("title"));
        assertTrue(intent.getStringExtra("urlData").startsWith(home.getString(R.string.h5_add_village) + "?tokenId=h5t"));
    }

    @Test
    public void reportCentreCarriesVillageAndItsOwnVersion() throws IOException {
        String setting = new String(Files.readAllBytes(Paths.get("stubs/data/aboapi/buser/getHomeSetting.json")), StandardCharsets.UTF_8);
        // Turns on the report entry by filling the statis field of the stored home-setting reply.
        // String.replace must match the file's exact text and spacing; otherwise the entry never
        // appears and the following wait cannot succeed.
        replyEnvelope("/aboapi/buser/getHomeSetting", setting.replace("\"statis\": \"\"", "\"statis\": \"1,2,3,4\""));
        reply("/aboapi/buser/getH5Token", "{\"tokenId\":\"h5t\",\"h5Version\":1,\"dataH5Version\":3}");
        MainHomeActivity home = home();
        await(() -> menuEntry(home, "报表中心") != null);
        Intent intent = openH5(home, "报表中心");
        assertEquals(home.getString(R.string.h5_data_center) + "?tokenId=h5t&villageId=" + AppPreferences.getVillageId()
                + "&userId=" + AppPreferences.getUserId(), intent.getStringExtra("urlData"));
        assertTrue(intent.getBooleanExtra("h5ClearCache", false));
        // dataH5Version 3 is stored while h5Version stays 1, so the report page is versioned apart
        // from the other pages.
        assertEquals(3, AppPreferences.getDataH5Version());
        assertEquals(1, AppPreferences.getH5Version());
    }
}

/*
 * Tests the open-door record list, reached from the home menu item "门禁记录", by reading the request
 * lines it sends and the rows it shows. records builds the list replies, and openFromHome
 * navigates to the screen. Most tests consume the first fetch and clear server.requests(), so the
 * next request(PATH) is the one caused by the action under test. pickInFilter drives the filter
 * popup for both the gate test and the building test.
 */
package com.calnovia.manage.device;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.calnovia.manage.AppTest;
import com.calnovia.manage._comm.activity.MainHomeActivity;
import com.calnovia.manage._comm.utils.ClickGuard;
import com.calnovia.manage.device.activity.OpenDoorRecordActivity;
import com.nnccom.manage.R;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The village's open-door records, from the home menu "门禁记录". */
public class OpenDoorRecordTest extends AppTest {

    private static final String PATH = "/managerClient/bdoor/getODRecordV2";

    /**
     * Builds a list body with one entry per name, ids r0, r1 and so on, and total set to the
     * number of names; records("李雷", "韩梅梅") gives r0 and r1 with total 2, while records() gives an
     * empty list with total 0, which the paging test uses as its last page.
     */
    static String records(String... names) {
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < names.length; i++) {
            // A comma goes before every entry except the first, so the joined list is valid JSON.
            list.append(i == 0 ? "" : ",").append("{\"id\":\"r").append(i).append("\",\"name\":\"").append(names[i])
                    .append("\",\"doorName\":\"East gate\",\"openTime\":\"2024-03-05 08:0").append(i).append(":00\"}");
        }
        return "{\"list\":[" + list + "],\"total\":" + names.length + "}";
    }

    private OpenDoorRecordActivity openFromHome() {
        MainHomeActivity home = home();
        openMenu(home, "门禁记录");
        return next(home, OpenDoorRecordActivity.class);
    }

    @Test
    public void homeMenuShowsTheVillagesRecords() {
        reply(PATH, records("李雷", "韩梅梅"));
        OpenDoorRecordActivity list = openFromHome();
        String line = request(PATH);
        // The first fetch is page 1 of size 20 for village v1.
        assertTrue(line, line.contains("\"villageId\":\"v1\"") && line.contains("\"pageNo\":1") && line.contains("\"pageSize\":20"));
        await(() -> Rows.shown(list, R.id.recycleView) == 2);
        // Row 1 shows the second name, so the reply order is kept.
        assertEquals("韩梅梅", Rows.text(list, R.id.recycleView, 1, R.id.tv_name));
    }

    @Test
    public void searchSendsTheKeywordFromTheTitleBox() {
        OpenDoorRecordActivity list = openFromHome();
        request(PATH);
        // The initial fetch is consumed and cleared, so the next request(PATH) comes from the
        // search.
        server.requests().clear();
        EditText search = list.findViewById(R.id.tv_title);
        search.setText("Li");
        // The search comes from the editor's search action on the title box, not from a button,
        // and the box's text goes out as kw.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(request(PATH).contains("\"kw\":\"Li\""));
    }

    @Test
    public void pickedTimeRangeIsSent() {
        OpenDoorRecordActivity list = openFromHome();
        request(PATH);
        server.requests().clear();
        click(list, R.id.tv_choose_time);
        Dialog start = ShadowDialog.getLatestDialog();
        start.findViewById(R.id.btn_confirm).performClick();
        // Idling after the first confirm lets the end-time picker, which is posted to the main
        // thread, appear as a different dialog.
        ShadowLooper.idleMainLooper();
        Dialog end = ShadowDialog.getLatestDialog();
        assertFalse(start == end);
        end.findViewById(R.id.btn_confirm).performClick();
        ShadowLooper.idleMainLooper();
        String line = request(PATH);
        // Only the presence of both time keys is checked, not their values.
        assertTrue(line, line.contains("\"startTime\":\"") && line.contains("\"endTime\":\""));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageUntilAnEmptyOne() {
        reply(PATH, records("李雷", "韩梅梅"));
        OpenDoorRecordActivity list = openFromHome();
        await(() -> Rows.shown(list, R.id.recycleView) == 2);
        server.requests().clear();
        reply(PATH, records("王芳"));
        Rows.scrollToEnd(list, R.id.recycleView);
        // Scrolling to the end asks for page 2, and its one row is appended to the first two,
        // giving 3 rows.
        assertTrue(request(PATH).contains("\"pageNo\":2"));
        await(() -> Rows.shown(list, R.id.recycleView) == 3);

        server.requests().clear();
        reply(PATH, records());
        Rows.scrollToEnd(list, R.id.recycleView);
        assertTrue(request(PATH).contains("\"pageNo\":3"));
        // An empty page 3 gives the no-more-data toast and leaves the row count at 3.
        await(() -> "没有更多数据了".equals(lastToast()));
        assertEquals(3, Rows.shown(list, R.id.recycleView));
        server.requests().clear();
        Rows.scrollToEnd(list, R.id.recycleView);
        // After the empty page, a further scroll to the end sends no request, so paging stops for
        // good.
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void aGatePickedInTheFilterIsSent() {
        reply("/aboapi/bdoor/getDoor", "{\"list\":[{\"id\":\"g1\",\"name\":\"东门\"}]}");
        // The gate list shows two entries for this one gate, and position 1 maps to g1, as the
        // doorId assertion shows.
        String line = pickInFilter(R.id.ls1, R.id.listView1);
        // The door fetch made when the tab opened is consumed here, after the record request has
        // already been taken.
        request("/aboapi/bdoor/getDoor");
        assertTrue(line, line.contains("\"doorId\":\"g1\""));
    }

    /** Opens the list's filter, picks the first entry under the tab, confirms and gives the request that follows. */
    private String pickInFilter(int tab, int listId) {
        OpenDoorRecordActivity list = openFromHome();
        request(PATH);
        server.requests().clear();
        click(list, R.id.layout_right);
        // The filter is a popup window, so it is found as the last view added to the window
        // manager rather than in the activity's layout.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(list.getSystemService(Context.WINDOW_SERVICE))).getViews();
        View filter = windows.get(windows.size() - 1);
        filter.findViewById(tab).performClick();
        ListView entries = filter.findViewById(listId);
        await(() -> entries.getAdapter() != null && entries.getAdapter().getCount() == 2);
        // Picks position 1, which the two-entry await above guarantees exists.
        entries.performItemClick(null, 1, 1);
        // Resetting the static click time lets the confirm click pass ClickGuard right after the
        // item click.
        ClickGuard.lastClickTime = 0;
        filter.findViewById(R.id.btn_ok).performClick();
        ShadowLooper.idleMainLooper();
        return request(PATH);
    }

    @Test
    public void aBuildingPickedInTheFilterIsSent() {
        // The building reply is a bare array, unlike the list objects used elsewhere.
        reply("/managerClient/village/getBuilding", "[{\"id\":\"b1\",\"name\":\"1幢\"}]");
        String line = pickInFilter(R.id.ls2, R.id.listView2);
        assertTrue(line, line.contains("\"buildingId\":\"b1\""));
    }
}

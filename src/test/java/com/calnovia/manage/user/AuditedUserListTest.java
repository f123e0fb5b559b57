/*
 * Checks the list of reviewed residents. It covers opening the list from the dashboard and how
 * each row's label and tap target follow from its review result. It also covers the filter popup,
 * which shows per-kind counts from a separate count request and reloads page 1 for the chosen
 * kind. ROWS is the shared list reply.
 */
package com.calnovia.manage.user;

import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calnovia.manage.AppTest;
import com.calnovia.manage.user.activity.AuditedUserListActivity;
import com.calnovia.manage.user.activity.NewCheckUserActivity;
import com.calnovia.manage.user.activity.NewUserDetailActivity;
import com.calnovia.manage.user.activity.NewUserManagerActivity;
import com.nnccom.manage.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.calnovia.manage.user.UserScreens.row;
import static com.calnovia.manage.user.UserScreens.rowCount;
import static com.calnovia.manage.user.UserScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reviewed residents. */
public class AuditedUserListTest extends AppTest {

    /**
     * Two rows with different isAuthenticate values: the first must show 查看 and open the detail,
     * the second 审核失败 and open the review screen.
     */
    static final String ROWS = "{\"list\":[{\"id\":\"41\",\"userType\":\"1\",\"name\":\"Carol\",\"isReal\":\"1\","
            + "\"isAuthenticate\":\"1\",\"status\":\"0\",\"authTime\":\"2024-05-03\"},"
            + "{\"id\":\"42\",\"userType\":\"2\",\"name\":\"Dave\",\"isReal\":\"0\",\"isAuthenticate\":\"2\","
            + "\"authTime\":\"2024-05-04\"}]}";

    @Test
    public void dashboardOpensReviewedListAndRowsOpenDetailOrReview() {
        reply("/aboapi/buserV2/getAuthUser", ROWS);
        signIn("a");
        NewUserManagerActivity dashboard = start(NewUserManagerActivity.class, new Intent());
        click(dashboard, R.id.layout_2checked_user);
        AuditedUserListActivity list = next(dashboard, AuditedUserListActivity.class);

        await(() -> rowCount(list) == 2);
        assertEquals("查看", ((TextView) row(list, 0).findViewById(R.id.tv_check_user)).getText().toString());
        // The label comes from each row's review result, not from its position.
        assertEquals("审核失败", ((TextView) row(list, 1).findViewById(R.id.tv_check_user)).getText().toString());
        tap(row(list, 0));
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(NewUserDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("41", detail.getStringExtra("id"));
        // The second row goes to the review screen rather than the detail.
        tap(row(list, 1));
        assertEquals(NewCheckUserActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void filterShowsServerCountsAndAsksForTheChosenKind() {
        reply("/aboapi/buserV2/getAuthUser", ROWS);
        // Counts arrive as numbers; the fifth filter row must show faceNum as (5).
        reply("/aboapi/buserV2/getAuthUserCount", "{\"allNum\":9,\"faceNum\":5,\"authFail\":1}");
        signIn("a");
        AuditedUserListActivity list = start(AuditedUserListActivity.class, new Intent());
        // The count is requested as the list opens, before the filter is ever clicked.
        request("/aboapi/buserV2/getAuthUserCount");
        await(() -> rowCount(list) == 2);

        click(list, R.id.layout_filter);
        // An open filter is rebuilt when the counts arrive, so the latest one shows them.
        await(() -> "(5)".contentEquals(((TextView) kinds().getChildAt(4).findViewById(R.id.tv_number)).getText()));
        ListView kinds = kinds();
        server.requests().clear();
        // Position 4 is the kind whose count is faceNum. After clearing, the only list request
        // must ask for type=4 from page 1.
        kinds.performItemClick(kinds.getChildAt(4), 4, 0);
        String line = request("/aboapi/buserV2/getAuthUser");
        assertTrue(line, line.contains("type=4") && line.contains("pageNo=1"));
    }

    /** The rows of the filter popup shown last, laid out. */
    private static ListView kinds() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView kinds = popup.getContentView().findViewById(R.id.listView);
        // The popup list is measured and laid out by hand so getChildAt has row views to return.
        kinds.measure(0, 0);
        kinds.layout(0, 0, 1080, 4000);
        return kinds;
    }
}

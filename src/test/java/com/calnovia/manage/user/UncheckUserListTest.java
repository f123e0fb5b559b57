/*
 * Tests the list of residents waiting for review. The list loads getUnAuthUser for the current
 * tab, with type, search text, sort order and page number as parameters. Tabs, search and the sort
 * toggle each reload the current tab and keep the other parameters. Scrolling to the end asks for
 * the next page, and an empty page keeps the rows already shown. Tapping a row opens the review
 * screen with the row's id and user type.
 */
package com.calnovia.manage.user;

import android.content.Intent;
import android.widget.TextView;

import com.calnovia.manage.AppTest;
import com.calnovia.manage.user.activity.NewCheckUserActivity;
import com.calnovia.manage.user.activity.NewUserManagerActivity;
import com.calnovia.manage.user.activity.UncheckUserListActivity;
import com.nnccom.manage.R;

import org.junit.Test;

import static com.calnovia.manage.user.UserScreens.row;
import static com.calnovia.manage.user.UserScreens.rowCount;
import static com.calnovia.manage.user.UserScreens.scrollToEnd;
import static com.calnovia.manage.user.UserScreens.search;
import static com.calnovia.manage.user.UserScreens.tap;
import static com.calnovia.manage.user.UserScreens.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Residents waiting for review. */
public class UncheckUserListTest extends AppTest {

    /**
     * Two rows: the second has an empty name and no building, so it checks the fallbacks used when
     * fields are missing.
     */
    static final String ROWS = "{\"list\":[{\"id\":\"31\",\"userType\":\"1\",\"name\":\"Alice\",\"mobile\":\"13800000001\","
            + "\"isReal\":\"1\",\"isAuthenticate\":\"4\",\"building\":\"1-101\",\"addTime\":\"2024-05-01\"},"
            + "{\"id\":\"32\",\"userType\":\"2\",\"name\":\"\",\"mobile\":\"13800000002\",\"isReal\":\"0\","
            + "\"isAuthenticate\":\"4\",\"addTime\":\"2024-05-02\"}]}";

    @Test
    public void dashboardOpensPendingListAndARowOpensReview() {
        reply("/aboapi/buserV2/getUnAuthUser", ROWS);
        signIn("a");
        NewUserManagerActivity dashboard = start(NewUserManagerActivity.class, new Intent());
        click(dashboard, R.id.go_to_check);
        UncheckUserListActivity list = next(dashboard, UncheckUserListActivity.class);

        // The list opens on the tab that sends type 0.
        assertTrue(request("/aboapi/buserV2/getUnAuthUser").contains("type=0"));
        await(() -> rowCount(list) == 2);
        // The row with an empty name shows its mobile number in the name field.
        assertEquals("13800000002", ((TextView) row(list, 1).findViewById(R.id.tv_user_name)).getText().toString());
        tap(row(list, 0));
        // Only the intent is checked, so the review screen is never created.
        Intent review = shadowOf(list).getNextStartedActivity();
        assertEquals(NewCheckUserActivity.class.getName(), review.getComponent().getClassName());
        assertEquals("31", review.getStringExtra("id"));
        assertEquals("1", review.getStringExtra("userType"));
    }

    @Test
    public void tabSearchAndSortReloadTheShownTab() {
        reply("/aboapi/buserV2/getUnAuthUser", ROWS);
        signIn("a");
        UncheckUserListActivity list = start(UncheckUserListActivity.class, new Intent());
        request("/aboapi/buserV2/getUnAuthUser");

        // Clearing the log before each action makes request return the call caused by that action
        // alone.
        server.requests().clear();
        tapText(list, "未实名");
        assertTrue(request("/aboapi/buserV2/getUnAuthUser").contains("type=2"));
        server.requests().clear();
        search(list, R.id.tv_title, "Bob");
        String searched = request("/aboapi/buserV2/getUnAuthUser");
        // A search keeps the current tab's type=2 and sends sort=1, the starting order.
        assertTrue(searched, searched.contains("type=2") && searched.contains("searchName=Bob") && searched.contains("sort=1"));
        server.requests().clear();
        click(list, R.id.layout_sort);
        String sorted = request("/aboapi/buserV2/getUnAuthUser");
        // The sort toggle flips the order to 0 and keeps the search text.
        assertTrue(sorted, sorted.contains("searchName=Bob") && sorted.contains("sort=0"));
    }

    @Test
    public void anEmptyNextPageKeepsTheRowsAndSaysSo() {
        reply("/aboapi/buserV2/getUnAuthUser", ROWS);
        signIn("a");
        UncheckUserListActivity list = start(UncheckUserListActivity.class, new Intent());
        await(() -> rowCount(list) == 2);

        // The second page comes back empty.
        reply("/aboapi/buserV2/getUnAuthUser", "{\"list\":[]}");
        server.requests().clear();
        scrollToEnd(list);
        // The load-more asks for page 2, counting pages from 1.
        assertTrue(request("/aboapi/buserV2/getUnAuthUser").contains("pageNo=2"));
        await(() -> "没有更多数据了".equals(lastToast()));
        // The empty page adds no rows and clears none; it only triggers the toast.
        assertEquals(2, rowCount(list));
    }
}

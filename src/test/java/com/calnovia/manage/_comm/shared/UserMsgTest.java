/*
 * Opens the message centre from the home screen's message bar with a two-message reply, then
 * checks that tapping, deleting one message and clearing all send the matching requests.
 * openFromHome waits until both rows are bound and lays the activity out, so getChildAt finds row
 * views. The first row is the unread m1 and the second is the read m2.
 */
package com.calnovia.manage._comm.shared;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovia.manage._comm.activity.MainHomeActivity;
import com.calnovia.manage._comm.activity.UserMsgActivity;
import com.nnccom.manage.R;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** The message centre, opened from the home message bar. */
public class UserMsgTest extends SharedTest {
    /**
     * m1 has isRead 0 and m2 has isRead 1; the list order puts m1 first.
     */
    private static final String MESSAGES = "{\"num\":\"1\",\"list\":[{\"id\":\"m1\",\"type\":\"1\",\"title\":\"新住户\",\"content\":\"张三待审核\","
            + "\"isRead\":\"0\",\"addTime\":\"2024-05-01 10:00\"},{\"id\":\"m2\",\"type\":\"1\",\"title\":\"已审核\",\"content\":\"李四\","
            + "\"isRead\":\"1\",\"addTime\":\"2024-04-30 09:00\"}]}";

    private UserMsgActivity openFromHome() {
        reply("/aboapi/buser/getMyMessage", MESSAGES);
        MainHomeActivity home = home();
        click(home, R.id.to_news_layout);
        UserMsgActivity msg = next(home, UserMsgActivity.class);
        RecyclerView list = msg.findViewById(R.id.recycleView);
        await(() -> rows(list) == 2);
        // Without this layout pass the RecyclerView has no child views for the tests to tap.
        layout(msg);
        return msg;
    }

    @Test
    public void tappingUnreadMessageMarksItRead() {
        UserMsgActivity msg = openFromHome();
        RecyclerView list = msg.findViewById(R.id.recycleView);
        // Tapping the content of the unread first row sends readMessage with that row's id.
        tap(list.getChildAt(0).findViewById(R.id.layout_content));
        String line = request("/aboapi/buser/readMessage");
        assertTrue(line, line.contains("id=m1"));
    }

    @Test
    public void deletingOneMessageAsksThenSends() {
        UserMsgActivity msg = openFromHome();
        RecyclerView list = msg.findViewById(R.id.recycleView);
        tap(list.getChildAt(1).findViewById(R.id.tv_delete));
        // Deletion waits for the dialog's confirm button, which is found by its text in the latest
        // dialog's decor view.
        View confirm = findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        tap(confirm);
        String line = request("/aboapi/buser/deleteMessage");
        assertTrue(line, line.contains("id=m2"));
    }

    @Test
    public void clearingAllDeletesBothKinds() {
        UserMsgActivity msg = openFromHome();
        click(msg, R.id.iv_delete_all);
        tap(findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // Clearing all sends both a deleteMessage request and a sysFault delMsg request carrying
        // clearAll=1.
        request("/aboapi/buser/deleteMessage");
        String line = request("/sysFault/delMsg");
        assertTrue(line, line.contains("clearAll=1"));
    }
}

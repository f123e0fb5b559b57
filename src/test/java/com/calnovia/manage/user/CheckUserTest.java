/*
 * Exercises the review screen for a pending resident. The screen loads the resident by id along
 * with their doors, and approving, rejecting with a reason, or deleting each sends one request and
 * closes it. USER is the shared profile reply, including the reasons the reject dialog offers.
 * open starts the review directly with the extras the pending list would pass. Each test waits for
 * the name to show before acting, because the buttons work on the loaded profile.
 */
package com.calnovia.manage.user;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.calnovia.manage.AppTest;
import com.calnovia.manage._comm.widget.ChooseReasonDialog;
import com.calnovia.manage._comm.widget.CommWarmPromptDialog;
import com.calnovia.manage.user.activity.NewCheckUserActivity;
import com.calnovia.manage.user.activity.NewUserDetailActivity;
import com.calnovia.manage.user.activity.UncheckUserListActivity;
import com.nnccom.manage.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.calnovia.manage.user.UserScreens.row;
import static com.calnovia.manage.user.UserScreens.rowCount;
import static com.calnovia.manage.user.UserScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reviewing a pending resident. */
public class CheckUserTest extends AppTest {

    /**
     * The profile supplies house, type, period and an errList whose ids, not names, are what a
     * rejection sends.
     */
    static final String USER = "{\"id\":\"31\",\"userId\":\"9031\",\"name\":\"Alice\",\"mobile\":\"13800000001\",\"type\":\"2\","
            + "\"houseId\":\"h101\",\"houseName\":\"1栋1单元101\",\"isAuthenticate\":\"4\",\"isReal\":\"0\",\"status\":\"0\","
            + "\"startTime\":\"2024-01-01\",\"endTime\":\"2025-01-01\",\"errList\":[{\"id\":\"r1\",\"name\":\"信息不符\"},"
            + "{\"id\":\"r2\",\"name\":\"房屋不符\"}]}";

    /**
     * The id extra is what getUserInfo and the later approve or delete requests send.
     */
    static NewCheckUserActivity open(String id) {
        return start(NewCheckUserActivity.class, new Intent().putExtra("id", id).putExtra("userType", "1"));
    }

    @Test
    public void aPendingRowOpensTheReviewAndApprovingOpensTheDetail() {
        signIn("a");
        reply("/aboapi/buserV2/getUnAuthUser", UncheckUserListTest.ROWS);
        reply("/aboapi/buserV2/getUserInfo", USER);
        // Only the door marked isHave 1 appears in the door text, so it reads 东门.
        reply("/aboapi/buserV2/distDevice", "{\"list\":[{\"id\":\"d1\",\"name\":\"东门\",\"isHave\":\"1\"},{\"id\":\"d2\",\"name\":\"西门\",\"isHave\":\"0\"}]}");
        UncheckUserListActivity list = start(UncheckUserListActivity.class, new Intent());
        await(() -> rowCount(list) == 2);
        tap(row(list, 0));
        NewCheckUserActivity review = next(list, NewCheckUserActivity.class);
        assertTrue(request("/aboapi/buserV2/getUserInfo").contains("id=31"));
        await(() -> "Alice".contentEquals(((TextView) review.findViewById(R.id.tv_name)).getText()));
        await(() -> "东门".contentEquals(((TextView) review.findViewById(R.id.tv_set_door)).getText()));
        // isReal 0 shows as 未提交 in the other-document field.
        assertEquals("未提交", ((TextView) review.findViewById(R.id.tv_other_real)).getText().toString());

        // Approving asks for confirmation first; only the right button sends the request.
        click(review, R.id.bt_check_pass);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof CommWarmPromptDialog);
        tap(confirm, R.id.bt_right);
        String line = request("/aboapi/buserV2/authUser");
        // Approval sends isAuth=1 plus the profile's own name, house, type as uvType, and period.
        for (String part : new String[]{"id=31", "userType=1", "isAuth=1", "name=Alice", "houseId=h101", "uvType=2",
                "startTime=2024-01-01", "endTime=2025-01-01"}) {
            assertTrue(line, line.contains(part));
        }
        // The review finishes and opens the resident's detail with the same id.
        await(review::isFinishing);
        assertEquals("31", next(review, NewUserDetailActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void rejectingSendsTheChosenReason() {
        signIn("a");
        reply("/aboapi/buserV2/getUserInfo", USER);
        NewCheckUserActivity review = open("31");
        await(() -> "Alice".contentEquals(((TextView) review.findViewById(R.id.tv_name)).getText()));

        click(review, R.id.bt_check_fail);
        Dialog reasons = ShadowDialog.getLatestDialog();
        assertTrue(reasons instanceof ChooseReasonDialog);
        ListView list = reasons.findViewById(R.id.listView);
        // Laid out by hand so the reason rows exist as children.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        // Position 1 is the second reason, so reason=r2 is sent along with isAuth=2.
        list.performItemClick(list.getChildAt(1), 1, 0);
        tap(reasons, R.id.bt_right);
        String line = request("/aboapi/buserV2/authUser");
        assertTrue(line, line.contains("isAuth=2") && line.contains("reason=r2"));
        await(review::isFinishing);
    }

    @Test
    public void deletingAsksFirstAndClosesTheReview() {
        signIn("a");
        reply("/aboapi/buserV2/getUserInfo", USER);
        NewCheckUserActivity review = open("31");
        await(() -> "Alice".contentEquals(((TextView) review.findViewById(R.id.tv_name)).getText()));

        click(review, R.id.bt_delete);
        // The left button cancels: no delete request is sent and the screen stays open.
        tap(ShadowDialog.getLatestDialog(), R.id.bt_left);
        assertTrue(server.requests().stream().noneMatch(l -> l.contains("/deleteUser")));
        click(review, R.id.bt_delete);
        // The right button confirms; the delete sends the review id, then the screen closes with a
        // toast.
        tap(ShadowDialog.getLatestDialog(), R.id.bt_right);
        assertTrue(request("/aboapi/buserV2/deleteUser").contains("id=31"));
        await(review::isFinishing);
        assertEquals("删除成功", lastToast());
    }

    @Test
    public void approvingNeedsAValidityPeriod() {
        signIn("a");
        // Without startTime the profile has no period start, so approval is refused with a toast
        // before any confirm dialog opens.
        reply("/aboapi/buserV2/getUserInfo", USER.replace("\"startTime\":\"2024-01-01\",", ""));
        NewCheckUserActivity review = open("31");
        await(() -> "Alice".contentEquals(((TextView) review.findViewById(R.id.tv_name)).getText()));

        click(review, R.id.bt_check_pass);
        assertEquals("请选择有效期起始时间", lastToast());
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof CommWarmPromptDialog));
    }
}

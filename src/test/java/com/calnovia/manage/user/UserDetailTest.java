/*
 * Tests of the resident detail screen: masked contact details, the switches for each opening
 * method, freezing, binding a card and deleting. Most tests go through open, which queues USER and
 * waits until it is bound. Switch changes ask for confirmation in a dialog and then send
 * updateUser; freezing sends a reason chosen from the resident's errList. A frozen resident's
 * switches are locked, and deleting finishes the screen once the server replies. LeaseContractTest
 * and SetDoorTest reuse USER and open as well.
 */
package com.calnovia.manage.user;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.calnovia.manage.AppTest;
import com.calnovia.manage._comm.widget.ChooseReasonDialog;
import com.calnovia.manage.card.activity.AddCardActivity;
import com.calnovia.manage.user.activity.AuditedUserListActivity;
import com.calnovia.manage.user.activity.NewUserDetailActivity;
import com.nnccom.manage.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.calnovia.manage.user.UserScreens.row;
import static com.calnovia.manage.user.UserScreens.rowCount;
import static com.calnovia.manage.user.UserScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A resident's detail, open methods, freeze and delete. */
public class UserDetailTest extends AppTest {

    /**
     * A resident that is not frozen (status 0), with only phone and remote opening on and one
     * freeze reason r1. Other tests build variants with replace on these exact substrings, so
     * changing the text here changes them too.
     */
    static final String USER = "{\"id\":\"41\",\"userId\":\"9041\",\"name\":\"Carol\",\"mobile\":\"13800000041\",\"type\":\"0\","
            + "\"houseId\":\"h101\",\"houseName\":\"1栋1单元101\",\"isAuthenticate\":\"1\",\"isReal\":\"1\",\"status\":\"0\","
            + "\"mobileOpen\":\"1\",\"cardOpen\":\"0\",\"faceOpen\":\"0\",\"remoteOpen\":\"1\","
            + "\"startTime\":\"2024-01-01\",\"endTime\":\"2034-01-01\",\"errList\":[{\"id\":\"r1\",\"name\":\"欠费\"}]}";

    /**
     * Starts the detail for resident 41 as userType 1 and returns only after the house label
     * shows, so callers can click on bound data. It depends on the caller having signed in.
     */
    static NewUserDetailActivity open() {
        reply("/aboapi/buserV2/getUserInfo", USER);
        NewUserDetailActivity detail = start(NewUserDetailActivity.class, new Intent().putExtra("id", "41").putExtra("userType", "1"));
        await(() -> "1栋1单元101".contentEquals(((TextView) detail.findViewById(R.id.tv_house)).getText()));
        return detail;
    }

    @Test
    public void aReviewedRowOpensTheMaskedDetailAndTheEyeShowsIt() {
        signIn("a");
        // The first row of AuditedUserListTest.ROWS is resident 41, whose detail USER answers.
        reply("/aboapi/buserV2/getAuthUser", AuditedUserListTest.ROWS);
        reply("/aboapi/buserV2/getUserInfo", USER);
        AuditedUserListActivity list = start(AuditedUserListActivity.class, new Intent());
        await(() -> rowCount(list) == 2);
        tap(row(list, 0));
        NewUserDetailActivity detail = next(list, NewUserDetailActivity.class);
        assertTrue(request("/aboapi/buserV2/getUserInfo").contains("id=41"));
        // The phone number is masked to its first three and last four digits, and the name is
        // masked to a single star.
        await(() -> "138****0041".contentEquals(((TextView) detail.findViewById(R.id.tv_phone)).getText()));
        assertEquals("*", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        // The eye button shows the real name and the full phone number.
        click(detail, R.id.iv_show_name);
        assertEquals("Carol", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("13800000041", ((TextView) detail.findViewById(R.id.tv_phone)).getText().toString());
    }

    @Test
    public void turningPhoneOpeningOffSendsTheUpdate() {
        signIn("a");
        NewUserDetailActivity detail = open();
        // Phone opening starts on (mobileOpen 1), so the click turns it off after the confirm
        // dialog and sends 0, along with the userType from the intent.
        click(detail, R.id.tb_action_phone);
        tap(ShadowDialog.getLatestDialog(), R.id.bt_right);
        String line = request("/aboapi/buserV2/updateUser");
        assertTrue(line, line.contains("id=41") && line.contains("userType=1") && line.contains("mobileOpen=0"));
        await(() -> "更新成功".equals(lastToast()));
    }

    @Test
    public void freezingSendsTheChosenReasonAndStatus() {
        signIn("a");
        NewUserDetailActivity detail = open();
        assertEquals("冻结账号", ((TextView) detail.findViewById(R.id.bt_freeze_account)).getText().toString());
        click(detail, R.id.bt_freeze_account);
        Dialog reasons = ShadowDialog.getLatestDialog();
        assertTrue(reasons instanceof ChooseReasonDialog);
        ListView list = reasons.findViewById(R.id.listView);
        // The dialog's ListView has no child views until it is measured and laid out, and
        // getChildAt(0) needs one.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        // Selects the first reason, which is r1 from the resident's errList.
        list.performItemClick(list.getChildAt(0), 0, 0);
        tap(reasons, R.id.bt_right);
        String line = request("/aboapi/buserV2/updateUser");
        // Freezing sends status 1 together with the chosen reason's id.
        assertTrue(line, line.contains("status=1") && line.contains("reason=r1"));
        await(() -> "冻结成功".equals(lastToast()));
    }

    @Test
    public void aFrozenResidentCannotChangeOpenMethods() {
        signIn("a");
        // status 1 makes the freeze button show the unfreeze label, and every opening switch
        // refuses changes.
        reply("/aboapi/buserV2/getUserInfo", USER.replace("\"status\":\"0\"", "\"status\":\"1\""));
        NewUserDetailActivity detail = start(NewUserDetailActivity.class, new Intent().putExtra("id", "41").putExtra("userType", "1"));
        await(() -> "解冻账号".contentEquals(((TextView) detail.findViewById(R.id.bt_freeze_account)).getText()));
        click(detail, R.id.tb_action_face);
        assertEquals("请先解冻账号，才可进行以下操作", lastToast());
        // The refused switch goes back to unchecked, so the toast is the only effect.
        assertFalse(((android.widget.ToggleButton) detail.findViewById(R.id.tb_action_face)).isChecked());
    }

    @Test
    public void turningCardOpeningOnBindsACardToThisResident() {
        signIn("a");
        NewUserDetailActivity detail = open();
        // Card opening is off, so turning it on after confirming starts AddCardActivity in edit
        // mode for this resident instead of sending updateUser.
        click(detail, R.id.tb_action_card);
        tap(ShadowDialog.getLatestDialog(), R.id.bt_right);
        Intent card = shadowOf(detail).getNextStartedActivity();
        assertEquals(AddCardActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("41", card.getStringExtra("id"));
        assertTrue(card.getBooleanExtra("isEdit", false));
    }

    @Test
    public void deletingClosesTheDetail() {
        signIn("a");
        NewUserDetailActivity detail = open();
        click(detail, R.id.bt_delete);
        tap(ShadowDialog.getLatestDialog(), R.id.bt_right);
        assertTrue(request("/aboapi/buserV2/deleteUser").contains("id=41"));
        // The detail finishes only after deleteUser's reply is handled.
        await(detail::isFinishing);
        assertEquals("已成功删除该用户", lastToast());
    }
}

/*
 * Tests granting doors or monitors to a resident through SetDoorActivity. The screen lists devices
 * from distDevice, pre-checks those marked isHave 1, and sends the checked ids to addDevice. When
 * called from the detail it returns the chosen door names to the detail's row. For a type 2
 * resident whose monitors are all cleared, a warning dialog can send takeEffect before the screen
 * closes.
 */
package com.calnovia.manage.user;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.calnovia.manage.AppTest;
import com.calnovia.manage._comm.widget.CommWarnDialog;
import com.calnovia.manage.user.activity.NewUserDetailActivity;
import com.calnovia.manage.user.activity.SetDoorActivity;
import com.nnccom.manage.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.calnovia.manage.user.UserScreens.row;
import static com.calnovia.manage.user.UserScreens.rowCount;
import static com.calnovia.manage.user.UserScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Granting doors or monitors to a resident. */
public class SetDoorTest extends AppTest {

    /**
     * Two devices, with d1 already granted and d2 not; every test in the class uses this reply.
     */
    static final String DOORS = "{\"list\":[{\"id\":\"d1\",\"name\":\"东门\",\"isHave\":\"1\"},{\"id\":\"d2\",\"name\":\"西门\",\"isHave\":\"0\"}]}";

    @Test
    public void theDetailGrantsAnotherDoorAndShowsTheGrantedDoors() {
        signIn("a");
        NewUserDetailActivity detail = UserDetailTest.open();
        // Opening the detail makes two distDevice calls of its own. Waiting for both and then
        // clearing the log makes the next request match the door screen's call, not the detail's.
        await(() -> server.requests().stream().filter(l -> l.contains("/distDevice")).count() == 2);
        server.requests().clear();
        // Queued only after the detail has loaded, so the door screen is the one that gets DOORS.
        reply("/aboapi/buserV2/distDevice", DOORS);
        click(detail, R.id.layout_set_door);
        SetDoorActivity doors = next(detail, SetDoorActivity.class);
        assertTrue(request("/aboapi/buserV2/distDevice").contains("type=door"));
        await(() -> rowCount(doors) == 2);
        // Tapping a row toggles its checkbox; row 1 is d2, and d1 stays checked from its isHave
        // flag.
        tap(row(doors, 1));
        assertTrue(((CheckBox) row(doors, 1).findViewById(R.id.cb_card_checked)).isChecked());

        click(doors, R.id.bt_confirm);
        String line = request("/aboapi/buserV2/addDevice");
        // The checked ids are joined with commas in list order, so d1 then d2.
        assertTrue(line, line.contains("id=41") && line.contains("type=door") && line.contains("ids=d1,d2"));
        await(doors::isFinishing);
        // The detail's row shows the granted names joined by two spaces.
        assertEquals("东门  西门", ((TextView) detail.findViewById(R.id.tv_set_door)).getText().toString());
    }

    @Test
    public void clearingAllMonitorsOfAType2ResidentAsksToApplyNow() {
        signIn("a");
        reply("/aboapi/buserV2/distDevice", DOORS);
        // Started directly with deviceType device, so the same screen handles monitors, and
        // userType 2 decides that the dialog appears.
        SetDoorActivity monitors = start(SetDoorActivity.class, new Intent().putExtra("id", "51").putExtra("userType", "2")
                .putExtra("deviceType", "device"));
        await(() -> rowCount(monitors) == 2);
        // The first click checks every row and the second clears them all, so nothing is chosen.
        click(monitors, R.id.cb_all_select);
        click(monitors, R.id.cb_all_select);
        click(monitors, R.id.bt_confirm);
        String line = request("/aboapi/buserV2/addDevice");
        // With nothing chosen, ids is sent as a single space, not as an empty value.
        assertTrue(line, line.contains("type=device") && line.contains("ids= "));
        await(() -> ShadowDialog.getLatestDialog() instanceof CommWarnDialog);
        // The warning dialog's right button sends takeEffect; the screen finishes only after that
        // reply.
        tap(ShadowDialog.getLatestDialog(), R.id.tv_right_btn);
        request("/aboapi/bcard/takeEffect");
        await(monitors::isFinishing);
        assertEquals("分配任务提交执行，请稍后查看结果", lastToast());
    }
}

/*
 * Drives the add-temperature dialog opened from the temperature list of door d3. The dialog loads
 * the door's residents from getUsers, and a resident is chosen by tapping a row of its list. A
 * reading goes to addTemperature only when a row was tapped and the value is a number from 35 to
 * 43. The tests check that refused input sends no request, with one toast per cause, and that
 * scrolling the resident list to its end adds no copies of the rows.
 */
package com.calnovia.manage._comm.shared;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovia.manage._comm.widget.AddTemperatureDialog;
import com.calnovia.manage.temperature.activity.TemperatureListActivity;
import com.nnccom.manage.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Recording a body temperature from the temperature list of a door (its add button). */
public class AddTemperatureTest extends SharedTest {

    /**
     * Signs in, opens the list for door d3 and taps its add button. The returned dialog has asked
     * getUsers for d3 and shows two resident rows, u7 and u8.
     */
    private Dialog openDialog() {
        reply("/aapi/btemperature/getUsers", "{\"userList\":[{\"userId\":\"u7\",\"name\":\"王五\"},{\"userId\":\"u8\",\"name\":\"赵六\"}]}");
        signIn("a");
        TemperatureListActivity list = start(TemperatureListActivity.class, new Intent()
                .putExtra("doorId", "d3").putExtra("doorName", "东门").putExtra("buildingName", "1幢"));
        click(list, R.id.layout_right);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AddTemperatureDialog);
        assertTrue(request("/aapi/btemperature/getUsers").contains("doorId=d3"));
        RecyclerView users = dialog.findViewById(R.id.recycleView);
        // The resident rows arrive with the reply, after the dialog is shown, so the rows are
        // awaited before any test taps one.
        await(() -> rows(users) == 2);
        return dialog;
    }

    /**
     * Types the reading, taps add and runs the main looper, so that toasts posted by the click are
     * shown before the caller asserts.
     */
    private static void add(Dialog dialog, String temperature) {
        ((EditText) dialog.findViewById(R.id.et_temperature)).setText(temperature);
        dialog.findViewById(R.id.btn_add_temperature).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void feverOfAChosenResidentIsSaved() {
        Dialog dialog = openDialog();
        // Row 1 is the second resident, u8, so the name field shows that resident and the request
        // must carry userId=u8.
        tap(row(dialog.findViewById(R.id.recycleView), 1));
        assertEquals("赵六", ((TextView) dialog.findViewById(R.id.et_user)).getText().toString());

        add(dialog, "38.2");
        String line = request("/aapi/btemperature/addTemperature");
        assertTrue(line, line.contains("doorId=d3") && line.contains("userId=u8") && line.contains("temperature=38.2"));
        await(() -> "提交成功".equals(lastToast()));
        // After a successful save the temperature field is emptied for the next reading.
        assertEquals("", ((TextView) dialog.findViewById(R.id.et_temperature)).getText().toString());
    }

    @Test
    public void feverNeedsAResidentAndValuesOutOfRangeAreRefused() {
        Dialog dialog = openDialog();
        // 37.3 is in range, so the refusal comes only from the missing resident.
        add(dialog, "37.3");
        assertEquals("请选择用户", lastToast());
        // 34.9 is just under the lower bound of 35, so it is refused before any request.
        add(dialog, "34.9");
        assertEquals("请确认体温值是否在有效范围内(35~43)", lastToast());
        // An empty field gets its own message rather than the range one.
        add(dialog, "");
        assertEquals("请输入温度", lastToast());
        assertTrue(server.requests().stream().noneMatch(l -> l.contains("/addTemperature")));
    }

    @Test
    public void unreadableReadingAndUnpickedResidentAreRefused() {
        Dialog dialog = openDialog();
        // "." is not a number and gets the range message, not the empty-input one.
        add(dialog, ".");
        assertEquals("请确认体温值是否在有效范围内(35~43)", lastToast());
        ((EditText) dialog.findViewById(R.id.et_user)).setText("王五");
        add(dialog, "38.2");
        assertEquals("请选择用户", lastToast());
        tap(row(dialog.findViewById(R.id.recycleView), 1));
        ((EditText) dialog.findViewById(R.id.et_user)).setText("王五");
        // The toasts are reset so that the next assertion sees a toast from this attempt and not
        // the same message left over from the last one.
        ShadowToast.reset();
        add(dialog, "38.2");
        assertEquals("请选择用户", lastToast());
        assertTrue(server.requests().stream().noneMatch(l -> l.contains("/addTemperature")));
    }

    @Test
    public void scrollingToTheEndAddsNoSecondCopyOfTheResidents() {
        Dialog dialog = openDialog();
        RecyclerView users = dialog.findViewById(R.id.recycleView);
        row(users, 1);
        // Reports an idle scroll after the last row was laid out. The half-second wait gives any
        // load of more rows time to add copies before the count is checked.
        users.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        long until = System.currentTimeMillis() + 500;
        await(() -> System.currentTimeMillis() > until);
        assertEquals(2, rows(users));
    }
}

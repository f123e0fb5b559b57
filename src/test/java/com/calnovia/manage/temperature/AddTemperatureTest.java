/*
 * Tests the add-reading dialog opened from the readings list, which comes from
 * TemperatureTest.readings(). openDialog stubs the resident list, opens the dialog and waits for
 * its one row. The tests then either send a full reading or check the toasts raised for missing or
 * invalid input. The local tap helper clicks a dialog view and drains the main looper so that
 * handlers finish before asserting.
 */
package com.calnovia.manage.temperature;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.calnovia.manage.AppTest;
import com.calnovia.manage._comm.widget.AddTemperatureDialog;
import com.calnovia.manage.device.Rows;
import com.calnovia.manage.temperature.activity.TemperatureListActivity;
import com.nnccom.manage.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Adding a reading through the dialog of the readings list's title button. */
public class AddTemperatureTest extends AppTest {

    private static final String ADD = "/aapi/btemperature/addTemperature";

    private static Dialog openDialog(TemperatureListActivity list) {
        // The resident reply must be registered before the click, because the dialog requests it
        // on opening.
        reply("/aapi/btemperature/getUsers", "{\"userList\":[{\"userId\":\"u7\",\"name\":\"李雷\",\"mobile\":\"13800000000\"}]}");
        click(list, R.id.layout_right);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AddTemperatureDialog);
        // The door id (d1) of the list the dialog came from is sent with the resident request.
        assertTrue(request("/aapi/btemperature/getUsers").contains("doorId=d1"));
        await(() -> Rows.shown(Rows.root(dialog), R.id.recycleView) == 1);
        return dialog;
    }

    private static void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Idling the main looper runs the click's posted work, so toasts and requests exist before
        // the next assertion.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void readingForAPickedResidentIsSentAndTheListReloads() {
        TemperatureListActivity list = TemperatureTest.readings();
        Dialog dialog = openDialog(list);
        Rows.tap(Rows.root(dialog), R.id.recycleView, 0, 0);
        // Picking a resident row fills the user field with that name.
        assertEquals("李雷", ((TextView) dialog.findViewById(R.id.et_user)).getText().toString());
        ((TextView) dialog.findViewById(R.id.et_temperature)).setText("36.8");
        server.requests().clear();
        tap(dialog, R.id.btn_add_temperature);

        String line = request(ADD);
        // All fields are sent in this order, space-separated: door, resident id and name, the
        // typed value, and the village.
        assertTrue(line, line.contains("doorId=d1 userId=u7 username=李雷 temperature=36.8 villageId=v1"));
        await(() -> "提交成功".equals(lastToast()));
        // A successful add reloads the readings list.
        request(TemperatureTest.READINGS);
    }

    @Test
    public void readingsAreCheckedBeforeSending() {
        Dialog dialog = openDialog(TemperatureTest.readings());
        TextView temperature = dialog.findViewById(R.id.et_temperature);
        tap(dialog, R.id.btn_add_temperature);
        // Checks run in order: empty temperature, then the 35 to 43 range (34.9 fails), then the
        // picked user.
        assertEquals("请输入温度", lastToast());
        temperature.setText("34.9");
        tap(dialog, R.id.btn_add_temperature);
        assertEquals("请确认体温值是否在有效范围内(35~43)", lastToast());
        temperature.setText("37.3");
        tap(dialog, R.id.btn_add_temperature);
        assertEquals("请选择用户", lastToast());
        tap(dialog, R.id.search_user);
        // Searching with an empty name field only raises a toast.
        assertEquals("请输入需要搜索的姓名", lastToast());
        ShadowLooper.idleMainLooper();
        // None of the rejected attempts may send a reading.
        assertTrue(server.requests().stream().noneMatch(l -> l.contains(ADD)));
    }
}

/*
 * Tests the confirmation dialog that the watch-type screen shows after a type is tapped. The
 * screen is started with the extras the resident picker passes. Confirming sends addFollowUser
 * with the person's data and the numeric type; cancelling closes the dialog and sends nothing.
 */
package com.calnovia.manage._comm.shared;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.calnovia.manage._comm.widget.AddDpConfirmDialog;
import com.calnovia.manage.housewarning.activity.ChooseDpTypeActivity;
import com.nnccom.manage.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Confirming a watch-list person on the type screen (opened by the resident picker with these extras). */
public class AddDpConfirmTest extends SharedTest {

    /**
     * Starts the type screen signed in as role "a" and taps type B. The dialog must be showing
     * immediately, without any wait.
     */
    private Dialog chooseTypeB() {
        signIn("a");
        ChooseDpTypeActivity types = start(ChooseDpTypeActivity.class, new Intent().putExtra("buildingName", "1幢")
                .putExtra("name", "张三").putExtra("mobile", "13800000001").putExtra("identity", "330100199001010011")
                .putExtra("userType", "1").putExtra("userId", "u5"));
        click(types, R.id.tv_type_b);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AddDpConfirmDialog && dialog.isShowing());
        return dialog;
    }

    @Test
    public void confirmedPersonIsSentWithItsType() {
        Dialog dialog = chooseTypeB();
        assertEquals("类型：B类型", ((TextView) dialog.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("姓名：张三", ((TextView) dialog.findViewById(R.id.tv_name)).getText().toString());
        tap(dialog.findViewById(R.id.btn_confirm));
        // For type B the request carries type=2, plus label=1 and the extras passed at start
        // (name, mobile, identity, userId).
        String line = request("/sysFault/addFollowUser");
        assertTrue(line, line.contains("label=1") && line.contains("name=张三") && line.contains("mobile=13800000001")
                && line.contains("identity=330100199001010011") && line.contains("type=2") && line.contains("userId=u5"));
        await(() -> "添加成功".equals(lastToast()));
    }

    @Test
    public void cancelSendsNothing() {
        Dialog dialog = chooseTypeB();
        tap(dialog.findViewById(R.id.btn_cancel));
        assertFalse(dialog.isShowing());
        // Cancelling produces nothing to wait for, so the whole request log is searched instead.
        assertTrue(server.requests().stream().noneMatch(l -> l.contains("/addFollowUser")));
    }
}

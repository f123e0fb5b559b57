/*
 * Checks how the app reacts to the reply from the version check at vUpdate. A reply built by
 * update makes the login screen show an UpdateWarnDialog with the reply's content text. The reply
 * the home and setting screens get by default leaves them without the dialog, and the settings
 * version row answers with a toast instead. The tests also cover a login screen finished before
 * its request is read, and a forced update whose dialog hides the postpone button.
 */
package com.calnovia.manage._comm.account;

import android.content.Intent;
import android.view.View;

import com.calnovia.manage._comm.activity.LoginActivity;
import com.calnovia.manage._comm.activity.MainHomeActivity;
import com.calnovia.manage._comm.activity.SettingActivity;
import com.calnovia.manage._comm.widget.UpdateWarnDialog;
import com.nnccom.manage.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The update check (code 201 = no update; a result = the update dialog). */
public class UpdateCheckTest extends AccountTest {

    /**
     * Builds a version-check reply whose isForce field is the given string. The tests pass "0" for
     * an update that can be postponed and "1" for a forced one.
     */
    private static String update(String isForce) {
        return "{\"content\":\"修复了一些问题\",\"downUrl\":\"http://127.0.0.1:1/app.apk\",\"isForce\":\"" + isForce
                + "\",\"name\":\"2.0\",\"size\":\"10M\",\"version\":2}";
    }

    @Test
    public void loginScreenOffersNewVersionThatCanBePostponed() {
        reply("/aboapi/bclient/vUpdate", update("0"));
        // The login screen asks for the version on its own start, so no tap is needed before the
        // dialog appears.
        LoginActivity login = start(LoginActivity.class, new Intent());
        UpdateWarnDialog dialog = awaitDialog(UpdateWarnDialog.class);
        assertEquals("修复了一些问题", text(dialog, R.id.tv_dialog_content));

        // The right button postpones: the dialog closes and the login screen stays open rather
        // than finishing.
        dialog.findViewById(R.id.tv_right_btn).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(login.isFinishing());
    }

    @Test
    public void loginScreenClosedBeforeTheReplyShowsNoDialog() {
        reply("/aboapi/bclient/vUpdate", update("0"));
        // The screen is created and finished before its request is read and settled, so the reply
        // reaches a finishing screen and must not open the dialog.
        Robolectric.buildActivity(LoginActivity.class, new Intent()).create().get().finish();
        request("/aboapi/bclient/vUpdate");
        settle();
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateWarnDialog);
    }

    @Test
    public void upToDateHomeShowsNoDialog() {
        // No update reply is set here, so the version check gets the default reply, which means
        // there is no newer version.
        MainHomeActivity home = home();
        request("/aboapi/bclient/vUpdate");
        settle();
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateWarnDialog);
        assertFalse(home.isFinishing());
    }

    @Test
    public void forcedUpdateOffersNoWayToPostpone() {
        reply("/aboapi/bclient/vUpdate", update("1"));
        start(LoginActivity.class, new Intent());
        UpdateWarnDialog dialog = awaitDialog(UpdateWarnDialog.class);
        // With isForce "1" the right, postponing button is gone and only the left one is left to
        // tap.
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_right_btn).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_left_btn).getVisibility());
    }

    @Test
    public void userCentreVersionRowSaysWhenUpToDate() {
        SettingActivity settings = settings();
        click(settings, R.id.layout_version);
        // The version row checks on demand and reports the up-to-date result as a toast instead of
        // a dialog.
        await(() -> "当前已是最新版本".equals(lastToast()));
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateWarnDialog);
    }
}

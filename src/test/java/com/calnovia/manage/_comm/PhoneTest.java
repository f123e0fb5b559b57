/*
 * Walks, by simulated touches only, from the splash screen through the consent dialog, the entry
 * screen and the login to the home menu and then OpenDoorActivity. Each window on the way is
 * checked with PhoneScreen, at the phone size set by the Config qualifiers and under Robolectric's
 * native graphics mode. Each next call picks up the screen the previous step started.
 */
package com.calnovia.manage._comm;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.calnovia.manage.AppTest;
import com.calnovia.manage.PhoneScreen;
import com.calnovia.manage._comm.activity.LoginActivity;
import com.calnovia.manage._comm.activity.LoginAndRegisterActivity;
import com.calnovia.manage._comm.activity.MainHomeActivity;
import com.calnovia.manage._comm.activity.SplashActivity;
import com.calnovia.manage.device.activity.OpenDoorActivity;
import com.nnccom.manage.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The way in from the start on a phone of 360 by 740 dp, by touch: each screen on the way must have
 * no control or text that is 0 px, off the screen, without a word or picture, or covered.
 */
@Config(qualifiers = "w360dp-h740dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneTest extends AppTest {

    @Test
    public void fromTheStartToTheFirstMenuScreenByTouch() {
        SplashActivity splash = start(SplashActivity.class, new Intent());
        // The consent appears as a dialog, so its own window root is checked and tapped, not the
        // activity's.
        Dialog consent = ShadowDialog.getLatestDialog();
        tapIn(consent.getWindow().getDecorView(), R.id.right_btn);
        // Waits until the start request has been answered and its reply taken in before expecting
        // the splash to move on.
        request("/aboapi/bclient/start");

        LoginAndRegisterActivity entry = next(splash, LoginAndRegisterActivity.class);
        tapIn(entry, R.id.btn_login);
        LoginActivity login = next(entry, LoginActivity.class);
        type(login, R.id.et_user, "manager");
        type(login, R.id.et_password, "secret");
        tapIn(login, R.id.btn_login);
        // The login reply arrives on another thread; the login screen finishing shows that the
        // reply was handled.
        await(login::isFinishing);

        MainHomeActivity home = next(login, MainHomeActivity.class);
        // Unlike home(), this searches the menu as the phone laid it out, so the cell must exist
        // at this screen size.
        await(() -> cell(home, "开门") != null);
        View root = home.getWindow().getDecorView();
        PhoneScreen.assertUsable(root);
        // Touches the cell at its centre, so the tap fails if anything covers it.
        PhoneScreen.tap(root, cell(home, "开门"));
        PhoneScreen.assertUsable(next(home, OpenDoorActivity.class).getWindow().getDecorView());
    }

    /** Checks the window, then touches the view with this id in it. */
    private static void tapIn(View root, int id) {
        PhoneScreen.assertUsable(root);
        PhoneScreen.tap(root, root.findViewById(id));
    }

    private static void tapIn(Activity a, int id) {
        tapIn(a.getWindow().getDecorView(), id);
    }

    /** The home menu cell called name as the phone lays it out (not re-measured), or null. */
    private static View cell(Activity home, String name) {
        // Unlike AppTest.menuEntry, this does not force a tall layout first.
        return findCell(home.getWindow().getDecorView(), name);
    }
}

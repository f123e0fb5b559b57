/*
 * Tests the way from launch to a home screen against the stub server. They cover the consent
 * dialog on first run, routing a stored login by user type, and the login form's success,
 * police-user, server-error and empty-name cases.
 */
package com.calnovia.manage._comm;

import android.app.Dialog;
import android.content.Intent;

import com.calnovia.manage.AppTest;
import com.calnovia.manage._comm.activity.LoginActivity;
import com.calnovia.manage._comm.activity.LoginAndRegisterActivity;
import com.calnovia.manage._comm.activity.MainHomeActivity;
import com.calnovia.manage._comm.activity.SplashActivity;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage.housewarning.activity.PoliceHomeActivity;
import com.nnccom.manage.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: consent, routing, and logging in. */
public class StartTest extends AppTest {

    @Test
    public void firstRunAsksConsentThenGoesToLogin() {
        SplashActivity splash = start(SplashActivity.class, new Intent());
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        // While consent is pending, the splash starts no activity.
        assertNull(shadowOf(splash).getNextStartedActivity());

        consent.findViewById(R.id.right_btn).performClick();
        // Accepting consent triggers the start request. This waits for its reply before checking
        // the stored flag.
        request("/aboapi/bclient/start");
        assertFalse(AppPreferences.isFirstEnterApp());
        next(splash, LoginAndRegisterActivity.class);
    }

    @Test
    public void refusingConsentCloses() {
        SplashActivity splash = start(SplashActivity.class, new Intent());
        ShadowDialog.getLatestDialog().findViewById(R.id.left_btn).performClick();
        assertTrue(splash.isFinishing());
        // Refusing leaves the first-run flag set, so consent is asked again on the next launch.
        assertTrue(AppPreferences.isFirstEnterApp());
    }

    @Test
    public void storedLoginGoesStraightHome() {
        // A stored user of type "g" goes to the police home, not the main home.
        signIn("g");
        SplashActivity splash = start(SplashActivity.class, new Intent());
        next(splash, PoliceHomeActivity.class);
    }

    @Test
    public void loginReachesHomeWithMenu() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.et_user, "manager");
        type(login, R.id.et_password, "secret");
        click(login, R.id.btn_login);

        String line = request("/aboapi/buser/login");
        // The user name is sent Base64-encoded without line breaks. Example: "manager" becomes
        // "bWFuYWdlcg==".
        assertTrue(line, line.contains("name=" + android.util.Base64.encodeToString("manager".getBytes(), android.util.Base64.NO_WRAP)));
        await(login::isFinishing);
        // No reply is written in this test, so the token comes from the default login reply in
        // stubs/data.
        assertEquals("stub-token-10001", AppPreferences.getTokenId());
        MainHomeActivity home = next(login, MainHomeActivity.class);
        // The menu loads after the screen starts, so the test waits for one entry before checking
        // another.
        await(() -> menuEntry(home, "住户管理") != null);
        assertNotNull(menuEntry(home, "开门"));
    }

    @Test
    public void policeUserReachesPoliceHome() {
        // This reply replaces the default login file for this test only, since the next test
        // rebuilds the data folder.
        reply("/aboapi/buser/login", "{\"tokenId\":\"p1\",\"userType\":\"g\",\"userId\":\"9\",\"villageId\":\"2001\"}");
        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.et_user, "officer");
        type(login, R.id.et_password, "secret");
        click(login, R.id.btn_login);
        await(login::isFinishing);
        next(login, PoliceHomeActivity.class);
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() {
        replyError("/aboapi/buser/login", "500", "密码错误");
        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.et_user, "manager");
        type(login, R.id.et_password, "wrong");
        click(login, R.id.btn_login);
        // Waits for the reply to arrive before waiting for the toast it causes.
        request("/aboapi/buser/login");
        await(() -> "密码错误".equals(lastToast()));
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emptyNameIsRefused() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.et_password, "secret");
        click(login, R.id.btn_login);
        assertEquals("请输入用户名", lastToast());
        // The request log was cleared before this test, so an empty match shows the name was
        // refused before any login request was sent.
        assertTrue(server.requests().stream().noneMatch(l -> l.contains("/buser/login")));
    }
}

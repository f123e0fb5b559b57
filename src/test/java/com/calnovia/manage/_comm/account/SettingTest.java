/*
 * Robolectric tests drive the settings screen and the screens it opens: the profile header, the
 * village switch, the notice switch, the address-code editor with its QR scan, the logout
 * confirmation, the phone editor, and the about and web pages. Each test builds its screen through
 * helpers of the shared base, then checks views, toasts, started intents or the request line that
 * `server` recorded. Request parameters are matched as substrings with surrounding spaces. A check
 * such as " isNotice=false " therefore fails if the value merely starts with the expected text.
 */
package com.calnovia.manage._comm.account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.SwitchCompat;

import com.calnovia.manage._comm.activity.AboutUsActivity;
import com.calnovia.manage._comm.activity.AddPhoneActivity;
import com.calnovia.manage._comm.activity.LoginActivity;
import com.calnovia.manage._comm.activity.MainHomeActivity;
import com.calnovia.manage._comm.activity.SettingActivity;
import com.calnovia.manage._comm.activity.SwitchVillageMoreActivity;
import com.calnovia.manage._comm.activity.UpdateAddressQRActivity;
import com.calnovia.manage._comm.activity.UpdateInfoActivity;
import com.calnovia.manage._comm.activity.WebViewActivity;
import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.widget.CommWarnDialog;
import com.calnovia.manage.housewarning.activity.AccountCancellationActivity;
import com.nnccom.manage.R;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user centre, the village address code, logging out, the phone, about us and the web pages. */
public class SettingTest extends AccountTest {

    /**
     * With the default stubs, the profile shows the stubbed address, village and code, the switch
     * icon is visible and notices are on. The village row leads to the village list, and the right
     * header button leads to account cancellation.
     */
    @Test
    public void homeVillageTitleOpensUserCentreWithProfile() {
        SettingActivity settings = settings();
        assertEquals("青秀区民族大道1号", text(settings, R.id.tv_address));
        assertEquals("Village", text(settings, R.id.tv_village));
        assertEquals("QR001", text(settings, R.id.tv_village_qr));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.icon_switch_village).getVisibility());
        assertTrue(((SwitchCompat) settings.findViewById(R.id.switch_notify)).isChecked());

        click(settings, R.id.layout_village);
        // getNextStartedActivity removes the intent it returns, so each assertion sees only the
        // launch caused by the click just before it.
        assertEquals(SwitchVillageMoreActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        click(settings, R.id.layout_right);
        assertEquals(AccountCancellationActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void singleVillageCannotBeSwitchedInListMode() throws IOException {
        // Reads the stub from a path relative to the working directory and flips villageShow to
        // "0" by exact text replacement. If the file's spacing differs, the replace silently
        // changes nothing.
        String setting = new String(Files.readAllBytes(Paths.get("stubs/data/aboapi/buser/getHomeSetting.json")), StandardCharsets.UTF_8);
        replyEnvelope("/aboapi/buser/getHomeSetting", setting.replace("\"villageShow\": \"1\"", "\"villageShow\": \"0\""));
        // Removing the second village leaves one. With villageShow "0", the switch icon is hidden
        // and a tap on the row only toasts, starting no activity.
        SettingActivity settings = settings(MANAGER_INFO.replace(",{\"villageId\":\"v2\",\"villageName\":\"Other\"}", ""));
        assertEquals(View.GONE, settings.findViewById(R.id.icon_switch_village).getVisibility());
        click(settings, R.id.layout_village);
        assertEquals("没有小区/公司可以切换", lastToast());
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void noticeSwitchIsSentForManagersOnly() {
        // Toggling the switch alone sends updateHUser; no save button is involved.
        SettingActivity settings = settings();
        ((SwitchCompat) settings.findViewById(R.id.switch_notify)).setChecked(false);
        String line = request("/aboapi/buser/updateHUser");
        assertTrue(line, line.contains(" isNotice=false "));

        // Clearing the log before signing in as role "3" keeps the manager's earlier update from
        // satisfying the later requested() check.
        server.requests().clear();
        signIn("3");
        SettingActivity staff = start(SettingActivity.class, new Intent());
        // Waiting for the staff name shows the staff profile has loaded before the hidden village
        // row is checked.
        await(() -> "李四".equals(text(staff, R.id.tv_user)));
        assertEquals(View.GONE, staff.findViewById(R.id.layout_village).getVisibility());
        ((SwitchCompat) staff.findViewById(R.id.switch_notify)).setChecked(false);
        // settle lets queued work run, so the missing updateHUser means it was never sent rather
        // than not sent yet.
        settle();
        assertFalse(requested("/aboapi/buser/updateHUser"));
    }

    @Test
    public void villageAddressCodeIsEditedAndSaved() {
        SettingActivity settings = settings();
        click(settings, R.id.layout_village_qr);
        // The editor opens with the current code "QR001" already filled in.
        UpdateAddressQRActivity qr = next(settings, UpdateAddressQRActivity.class);
        assertEquals("QR001", text(qr, R.id.edit_content));
        type(qr, R.id.edit_content, "QR002");
        click(qr, R.id.layout_right);

        String line = request("/aboapi/buser/updateHUser");
        // The save sends the new code together with the village id held in AppPreferences. The
        // editor finishes only after the reply, hence the await before the toast is read.
        assertTrue(line, line.contains(" qrCodeId=QR002") && line.contains(" villageId=" + AppPreferences.getVillageId() + " "));
        await(qr::isFinishing);
        assertEquals("标准编码地址信息编辑成功", lastToast());
    }

    /**
     * Completes the scan round trip that the editor started. It checks that the pending for-result
     * intent targets CaptureActivity, builds that activity from the same intent, and feeds it
     * either a decoded URL or a failure. It then hands the capture's result code and intent back
     * to the editor, as the system would.
     */
    private static void scan(UpdateAddressQRActivity qr, boolean decoded) {
        ShadowActivity.IntentForResult scanIntent = shadowOf(qr).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scanIntent.intent.getComponent().getClassName());
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scanIntent.intent).setup().get();
        if (decoded) {
            capture.onAnalyzeSuccess("http://127.0.0.1/addr?id=QR9&t=1");
        } else {
            capture.onAnalyzeFailed();
        }
        shadowOf(qr).receiveResult(scanIntent.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }

    @Test
    public void emptyAddressCodeIsScannedAndKeepsOnlyTheId() {
        // An editor opened with no code starts a scan by itself, so scan() is called without a tap
        // first.
        signIn("a");
        UpdateAddressQRActivity qr = start(UpdateAddressQRActivity.class,
                new Intent().putExtra("isVillage", true).putExtra("id", "v1"));
        scan(qr, false);
        assertEquals("二维码解析错误！", lastToast());
        // After a failed scan the field stays empty, and saving is refused with a toast.
        click(qr, R.id.layout_right);
        assertEquals("请补充标准编码地址信息", lastToast());

        click(qr, R.id.iv_qr);
        scan(qr, true);
        assertEquals("QR9", text(qr, R.id.edit_content));
    }

    @Test
    public void logoutAsksFirstThenReturnsToLogin() {
        SettingActivity settings = settings();
        // The left button cancels: the dialog closes and the token stays "t1". The right button
        // confirms: logout is sent with the stored user id, the token becomes "", and the screen
        // finishes into LoginActivity.
        click(settings, R.id.tv_logout);
        CommWarnDialog confirm = awaitDialog(CommWarnDialog.class);
        confirm.findViewById(R.id.tv_left_btn).performClick();
        assertFalse(confirm.isShowing());
        assertEquals("t1", AppPreferences.getTokenId());

        AppPreferences.setUserId("10001");   // as a login stores it (LoginResult "id")
        click(settings, R.id.tv_logout);
        awaitDialog(CommWarnDialog.class).findViewById(R.id.tv_right_btn).performClick();
        String line = request("/aboapi/buser/logout");
        assertTrue(line, line.contains(" id=10001"));
        assertEquals("", AppPreferences.getTokenId());
        assertTrue(settings.isFinishing());
        next(settings, LoginActivity.class);
    }

    @Test
    public void logoutAsksEvenWhenTheUserInfoFailed() {
        // The screen is reached as a user would reach it, from the home screen's left header, with
        // user info answering error 500.
        replyError("/aboapi/buser/getHUserInfo", "500", "服务器错误");
        MainHomeActivity home = home();
        click(home, R.id.layout_left);
        SettingActivity settings = next(home, SettingActivity.class);
        // Waiting for the failed request ensures its error reply has been handled before logout is
        // tapped.
        request("/aboapi/buser/getHUserInfo");
        click(settings, R.id.tv_logout);
        assertEquals("你确定要退出登录吗?", text(awaitDialog(CommWarnDialog.class), R.id.tv_dialog_content));
    }

    @Test
    public void phoneNumberIsChangedOnlyWhenEdited() {
        SettingActivity settings = settings();
        click(settings, R.id.layout_phone);   // the row is hidden by the screen; its handler is what a tap runs
        UpdateInfoActivity phone = next(settings, UpdateInfoActivity.class);
        assertEquals("13800138000", text(phone, R.id.edit_content));
        // Saving the unchanged, prefilled number is refused with a toast. Only after the edit does
        // a save send updateHUser with the new phone and finish.
        click(phone, R.id.layout_right);
        assertEquals("当前信息未做更改", lastToast());

        type(phone, R.id.edit_content, "13900139000");
        click(phone, R.id.layout_right);
        String line = request("/aboapi/buser/updateHUser");
        assertTrue(line, line.contains(" phone=13900139000 "));
        await(phone::isFinishing);
    }

    @Test
    public void aboutUsShowsVersionAndOpensDocuments() {
        SettingActivity settings = settings();
        click(settings, R.id.layout_about_us);
        AboutUsActivity about = next(settings, AboutUsActivity.class);
        // The label joins a fixed prefix and AppConfig.versionName with an ideographic space
        // (U+3000).
        assertEquals("版本号\u3000" + AppConfig.versionName, text(about, R.id.tv_version));

        click(about, R.id.tv_about_us);
        // Each document link starts a page whose urlData extra is the matching string resource.
        // Only the privacy link is also checked for its title extra.
        assertEquals(about.getString(R.string.h5_app_about), shadowOf(about).getNextStartedActivity().getStringExtra("urlData"));
        click(about, R.id.tv_terms);
        assertEquals(about.getString(R.string.h5_app_user_service), shadowOf(about).getNextStartedActivity().getStringExtra("urlData"));
        click(about, R.id.tv_policy);
        Intent privacy = shadowOf(about).getNextStartedActivity();
        assertEquals("隐私政策", privacy.getStringExtra("title"));
        assertEquals(about.getString(R.string.h5_app_user_privacy), privacy.getStringExtra("urlData"));
    }

    @Test
    public void registrationTermsOpenInWebPage() {
        AddPhoneActivity phone = start(AddPhoneActivity.class, new Intent());
        click(phone, R.id.tv_terms);
        WebViewActivity page = next(phone, WebViewActivity.class);
        WebView web = page.findViewById(R.id.webView);
        // WebViewActivity loads the URL it was given into its WebView with JavaScript enabled and
        // shows the page title in its header.
        assertEquals(page.getString(R.string.h5_app_user_service), shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertEquals("使用条款", text(page, R.id.tv_title));
    }

    @Test
    public void loginPrivacyLinkOpensWebPage() {
        // The login screen's privacy link opens the same web page screen with the privacy title.
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login, R.id.tv_policy);
        Activity page = next(login, WebViewActivity.class);
        assertEquals("隐私政策", text(page, R.id.tv_title));
    }
}

/*
 * Drives the message, settings, account and use-guide screens against the stub server. Each test
 * writes the replies it needs, opens a screen the way a user would, and checks the request the app
 * sent or the screen it started next. settingsFromHome is shared by the tests that need the
 * settings screen with user info loaded.
 */
package com.calnovia.manage.housewarning;

import android.content.Intent;

import com.calnovia.manage._comm.activity.ChangePwdActivity;
import com.calnovia.manage._comm.activity.LoginActivity;
import com.calnovia.manage._comm.activity.MainHomeActivity;
import com.calnovia.manage._comm.activity.SettingActivity;
import com.calnovia.manage._comm.activity.WebViewActivity;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage.housewarning.activity.AccountCancellationActivity;
import com.calnovia.manage.housewarning.activity.AccountSettingActivity;
import com.calnovia.manage.housewarning.activity.MyMessageActivity;
import com.calnovia.manage.housewarning.activity.NewSettingActivity;
import com.calnovia.manage.housewarning.activity.PoliceHomeActivity;
import com.calnovia.manage.housewarning.activity.UseGuideActivity;
import com.nnccom.manage.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My messages, the settings, account settings and cancellation, the use guide. */
public class SettingsTest extends HwTest {

    private static NewSettingActivity settingsFromHome() {
        // Written before the home screen starts, so the settings screen's user info request
        // already finds this reply.
        reply("/aboapi/buser/getHUserInfo", "{\"name\":\"张三\",\"villageName\":\"示例小区\",\"villageId\":\"v1\",\"qrCodeId\":\"Q1\","
                + "\"address\":\"幸福路1号\",\"isNotice\":\"1\"}");
        MainHomeActivity home = home();
        click(home, R.id.layout_right);
        NewSettingActivity settings = next(home, NewSettingActivity.class);
        // Waits for the name from that reply to show, which proves the reply reached the screen.
        await(() -> "张三".equals(text(settings, R.id.tv_name)));
        return settings;
    }

    @Test
    public void messagesAreListedByKindAndMarkedReadOrCleared() {
        reply("/sysFault/getFaultMsg", "{\"list\":[{\"id\":\"m5\",\"isRead\":\"0\",\"content\":\"门磁告警\",\"addTime\":\"2024-05-01\",\"status\":\"1\",\"type\":1,\"detail\":\"1\"}]}");
        reply("/sysFault/countFaultMsg", "{\"gjIsRead\":1,\"hcIsRead\":0,\"gzIsRead\":0}");
        PoliceHomeActivity home = policeHome("g");
        tap(home.findViewById(R.id.to_news_layout));
        MyMessageActivity messages = next(home, MyMessageActivity.class);
        // Waits for a POST of the message list carrying type=1. The trailing space in startsWith
        // keeps out longer paths with the same prefix, and the list is copied because server
        // threads may add to it.
        await(() -> new java.util.ArrayList<>(server.requests()).stream()
                .anyMatch(l -> l.startsWith("POST /sysFault/getFaultMsg ") && l.contains("type=1")));
        request("/sysFault/countFaultMsg");
        await(() -> rows(messages, R.id.recycleView) == 1);

        // Tapping the first row must mark that message read, sending the id m5 from the reply.
        tap(row(messages, R.id.recycleView, 0).findViewById(R.id.layout_content));
        assertTrue(request("/sysFault/setMsgRead").contains("id=m5"));

        // Cleared because find returns the earliest matching line; without this the next request
        // would return the first setMsgRead again.
        server.requests().clear();
        click(messages, R.id.iv_read_all);
        tapInWindow(R.id.bt_right);
        assertTrue(request("/sysFault/setMsgRead").contains("clearAll=1"));

        // No clear is needed here, because delMsg is a path not yet in the log.
        click(messages, R.id.iv_delete_all);
        tapInWindow(R.id.bt_right);
        assertTrue(request("/sysFault/delMsg").contains("clearAll=1"));
        await(() -> "清除成功".equals(lastToast()));
    }

    @Test
    public void settingsShowTheManagerAndSendTheNoticeSwitch() {
        NewSettingActivity settings = settingsFromHome();
        assertEquals("标准地址编码：Q1", text(settings, R.id.tv_address_code));
        click(settings, R.id.tb_accept_news);
        // With isNotice "1" in the user info reply, one click must send isNotice=false.
        assertTrue(request("/aboapi/buser/updateHUser").contains("isNotice=false"));

        click(settings, R.id.view_setting);
        next(settings, AccountSettingActivity.class);
    }

    @Test
    public void policeHomeOpensTheSameSettings() {
        PoliceHomeActivity home = policeHome("g");
        click(home, R.id.layout_right);
        next(home, NewSettingActivity.class);
        // The settings screen must fetch user info even when it is opened from the police home.
        request("/aboapi/buser/getHUserInfo");
    }

    @Test
    public void accountIsCancelledAndTheLoginShown() {
        signIn("a");
        AccountSettingActivity account = start(AccountSettingActivity.class, new Intent());
        click(account, R.id.layout_change_password);
        started(account, ChangePwdActivity.class);

        click(account, R.id.layout_logout);
        tapInWindow(R.id.left_btn);
        request("/aboapi/buser/cancell");
        await(account::isFinishing);
        started(account, LoginActivity.class);
        // The token that signIn stored must be gone, read back as an empty string.
        assertEquals("", AppPreferences.getTokenId());
    }

    @Test
    public void cancellationScreenOfTheOldSettingsCancelsToo() {
        reply("/aboapi/buser/getHUserInfo", "{\"name\":\"张三\",\"villageId\":\"v1\"}");
        signIn("a");
        SettingActivity old = start(SettingActivity.class, new Intent());
        request("/aboapi/buser/getHUserInfo");
        // Clicks repeatedly until a start is pending, since the click may start nothing until the
        // screen has handled the user info reply.
        await(() -> {
            click(old, R.id.layout_right);
            // peek leaves the intent in place, so next can still take it.
            return shadowOf(old).peekNextStartedActivity() != null;
        });
        AccountCancellationActivity cancel = next(old, AccountCancellationActivity.class);
        click(cancel, R.id.tv_cancel);
        tapInWindow(R.id.left_btn);
        request("/aboapi/buser/cancell");
        await(cancel::isFinishing);
        started(cancel, LoginActivity.class);
    }

    @Test
    public void useGuideOpensFromTheSettingsAndShowsAnEntry() {
        reply("/aboapi/bclient/getUseGuide", "{\"list\":[{\"id\":\"g1\",\"name\":\"如何开门\",\"clickUrl\":\"http://example.invalid/guide\"}]}");
        NewSettingActivity settings = settingsFromHome();
        click(settings, R.id.view_guide);
        UseGuideActivity guide = next(settings, UseGuideActivity.class);
        await(() -> rows(guide, R.id.recycleView) == 1);
        tap(row(guide, R.id.recycleView, 0));
        Intent intent = started(guide, WebViewActivity.class);
        // The guide entry's name must reach WebViewActivity as its title extra.
        assertEquals("如何开门", intent.getStringExtra("title"));
    }
}

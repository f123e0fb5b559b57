/*
 * Shared helpers for the account tests, built on AppTest: queued server replies, moving between
 * screens, and polling waits. settings() queues the manager-info reply before it opens the home
 * screen, so the user centre finds that reply when it loads. The other helpers poll Robolectric
 * shadows for started activities and shown dialogs, read view text, and search the recorded
 * request lines. registerRequest and withRequest build the wizard's RegisterRequest and attach it
 * under the "commBean" extra that the wizard screens read.
 */
package com.calnovia.manage._comm.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.calnovia.manage.AppTest;
import com.calnovia.manage._comm.activity.MainHomeActivity;
import com.calnovia.manage._comm.activity.SettingActivity;
import com.calnovia.manage._comm.entity.request.RegisterRequest;
import com.nnccom.manage.R;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the account tests: the user centre, dialogs, the registration request. */
public abstract class AccountTest extends AppTest {

    /** What getHUserInfo answers for the signed-in manager. */
    protected static final String MANAGER_INFO = "{\"name\":\"李四\",\"address\":\"青秀区民族大道1号\",\"phone\":\"13800138000\","
            + "\"villageId\":\"v1\",\"villageName\":\"Village\",\"villageType\":\"1\",\"qrCodeId\":\"QR001\",\"isNotice\":\"1\","
            + "\"role\":\"物业管理员\",\"villageList\":[{\"villageId\":\"v1\",\"villageName\":\"Village\"},{\"villageId\":\"v2\",\"villageName\":\"Other\"}]}";

    /** The user centre as a type-"a" manager reaches it: the village title of the home screen. */
    protected static SettingActivity settings() {
        return settings(MANAGER_INFO);
    }

    /**
     * Opens the user centre with a chosen getHUserInfo reply, queued before home() so that the
     * request made on the way finds it. It then waits for the user name view to show the name used
     * in MANAGER_INFO. A custom managerInfo must carry that same name, or the wait cannot succeed.
     */
    protected static SettingActivity settings(String managerInfo) {
        reply("/aboapi/buser/getHUserInfo", managerInfo);
        MainHomeActivity home = home();
        click(home, R.id.layout_left);
        SettingActivity settings = next(home, SettingActivity.class);
        await(() -> "李四".equals(text(settings, R.id.tv_user)));
        return settings;
    }

    /** Waits until the activity has started another one. */
    protected static void awaitStart(Activity from) {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
    }

    /** Waits for a shown dialog of this class. */
    protected static <T extends Dialog> T awaitDialog(Class<T> cls) {
        // Both checks are needed because getLatestDialog can still return a dialog that an earlier
        // step dismissed, or a dialog of another class.
        await(() -> cls.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return cls.cast(ShadowDialog.getLatestDialog());
    }

    /** Lets replies that the app is waiting for arrive (for checks that nothing happens). */
    protected static void settle() {
        // Idles the main looper every 10 ms for a fixed half-second. This gives a request the app
        // wrongly sent time to reach the server record before a test asserts that it is absent.
        long until = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    protected static boolean requested(String path) {
        // Compares the second space-separated field of each recorded line with the path exactly,
        // so a path that is only a prefix of another path does not count.
        return server.requests().stream().anyMatch(l -> l.split(" ")[1].equals(path));
    }

    /** The registration request as the wizard hands it on after the referrer step. */
    protected static RegisterRequest registerRequest() {
        // RegisterTest expects these values to come out unchanged in the register request. For
        // example, village 2001 is sent as villageId=2001 and type "1" as userType=1.
        RegisterRequest request = new RegisterRequest();
        request.setMobile("13800138000");
        request.setPassword("abc123");
        request.setVillageId("2001");
        request.setType("1");
        request.setRecommendUser("王五");
        request.setRecommendReason("注册");
        return request;
    }

    protected static Intent withRequest(RegisterRequest request) {
        // The wizard screens read the request back from this extra as a Serializable.
        return new Intent().putExtra("commBean", request);
    }
}

/*
 * Runs an in-process stub backend once per test class, serving JSON reply files from a temporary
 * folder, and gives subclasses helpers to drive the app under Robolectric. Before each test it
 * clears the app's static singletons and click guards, refills the folder from stubs/data and
 * points the app's base URL at the server's real port. After that, reply and replyError only have
 * to write a file for a path. Tests start screens, tap views and wait with await or request, which
 * turn the main looper while replies come back on other threads. next follows the intent a screen
 * started to the following screen.
 */
package com.calnovia.manage;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.calnovia.manage._comm.activity.MainHomeActivity;
import com.calnovia.manage._comm.entity.result.LoginResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.offLine.OpenLogDao;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.AppUpdater;
import com.calnovia.manage._comm.utils.BannerHelper;
import com.calnovia.manage._comm.utils.LifecycleDispatcher;
import com.calnovia.manage._comm.utils.ClickGuard;
import com.calnovia.manage._comm.utils.UserSession;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import stubs.server.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the backend stand-in runs in-process on a free port with its own copy of
 * stubs/data, and the app's requests go to it. Replies are written per test with {@link #reply}.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Shared by every test of the class: it is created in startServer and stopped in stopServer,
     * so it exists only between those two calls.
     */
    protected static StubServer server;
    /**
     * The folder the server reads replies from; it is emptied and refilled before each test and
     * written to by replyEnvelope.
     */
    protected static File data;

    @BeforeClass
    public static void startServer() throws IOException {
        // A fresh temporary directory for each test class means reply files written by one class
        // are never served to another.
        data = Files.createTempDirectory("stubdata").toFile();
        // Port 0 lets the server pick a free port; pointAppAtServer reads the real port back
        // through port().
        server = StubServer.start(0, data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Each test starts from the example data folder stubs/data, and like a new process: the app's
     * singletons, EventBus's subscribers and the click guards from earlier tests are dropped.
     */
    @Before
    public void pointAppAtServer() throws Exception {
        // Clears, by reflection, every static field named instance, db, defaultInstance or enabled
        // in these classes, so singletons are built afresh and no state or subscriber of an
        // earlier test is seen.
        for (Class<?> c : new Class<?>[]{UserSession.class, AppUpdater.class, BannerHelper.class,
                LifecycleDispatcher.class, OpenLogDao.class, EventBus.class, DebouncingOnClickListener.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && f.getName().matches("instance|db|defaultInstance|enabled")) {
                    f.setAccessible(true);
                    // Matched boolean fields become true and every other matched field becomes
                    // null, so a matched field must be a boolean or a reference type.
                    f.set(null, f.getType() == boolean.class ? (Object) true : null);
                }
            }
        }
        // Resets the time of the last click so the guard does not hold back the first tap of this
        // test.
        ClickGuard.lastClickTime = 0;
        // Deleting before copying removes files that reply wrote in an earlier test, instead of
        // only overwriting the ones stubs/data also has.
        delete(data);
        copy(new File("stubs/data"), data);
        // Uses the port the server actually bound, which is only known once it has started.
        ManageHttpApi.setBaseUrl("http://127.0.0.1:" + server.port());
        // Clearing the log means request and find only see requests made by the current test.
        server.requests().clear();
    }

    /** The server answers path with {"code":"200","desc":"ok","result":<resultJson>}. */
    protected static void reply(String path, String resultJson) {
        // resultJson is pasted in as raw JSON, not quoted: reply("/a/b", "{\"n\":1}") writes
        // {"code":"200","desc":"ok","result":{"n":1}} to data/a/b.json.
        replyEnvelope(path, "{\"code\":\"200\",\"desc\":\"ok\",\"result\":" + resultJson + "}");
    }

    /** The server answers path with the error code and message. */
    protected static void replyError(String path, String code, String desc) {
        // code and desc are inserted unescaped, so they must not contain double quotes or
        // backslashes; result is always JSON null.
        replyEnvelope(path, "{\"code\":\"" + code + "\",\"desc\":\"" + desc + "\",\"result\":null}");
    }

    protected static void replyEnvelope(String path, String json) {
        try {
            // The path maps straight to a file under data: File joins a leading slash beneath the
            // parent, so "/x/y" becomes data/x/y.json.
            File f = new File(data, path + ".json");
            // Creates the folders for a path with several segments; folders that already exist are
            // left as they are.
            f.getParentFile().mkdirs();
            Files.write(f.toPath(), json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // Wrapped so callers need not declare IOException; the test fails with the cause
            // attached.
            throw new RuntimeException(e);
        }
    }

    /** Turns the main looper until the condition holds (replies arrive on other threads). */
    protected static void await(BooleanSupplier condition) {
        // Polls for ten seconds of wall time, every 10 ms. The looper is idled before each check
        // so callbacks that reply threads posted run on the main thread first.
        long until = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // The failure message lists every request the server logged, so it shows what the app did
        // send.
        fail("condition not met in 10 s; requests: " + server.requests());
    }

    /**
     * Waits until the server has answered the request to path, lets the app take the reply in, and
     * returns the line the server printed for it.
     */
    protected static String request(String path) {
        // A one-element array lets the lambda hand the matched line back out.
        String[] found = new String[1];
        await(() -> (found[0] = find(path)) != null);
        // After the request is seen, the looper keeps being idled for about 150 ms, so the app's
        // callback for the reply runs before the caller checks the screen.
        long until = System.currentTimeMillis() + 150;
        while (System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        return found[0];
    }

    private static String find(String path) {
        // Works on a copy because the server may add lines from its own threads while this loop
        // reads the list.
        for (String line : new ArrayList<>(server.requests())) {
            // A logged line is the method, a space, the path and possibly more, as in "POST
            // /sysFault/getFaultMsg type=1". The second field must equal path exactly, and the
            // earliest such line wins.
            if (line.split(" ")[1].equals(path)) {
                return line;
            }
        }
        return null;
    }

    /**
     * Builds and shows the activity that from started last (fails if it started none), with copies of
     * its extras as a device would hand them over.
     */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        // Robolectric removes the intent it returns, so each started activity can be taken only
        // once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Only an explicit intent whose component is exactly expected passes; a subclass of
        // expected does not.
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        // Writing the intent to a Parcel and reading it back gives the new activity its own copy
        // of the extras, as a device would hand over, instead of the sender's objects.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Rewinds the parcel so that createFromParcel reads from the start of what was written.
        parcel.setDataPosition(0);
        // setup() creates, starts and resumes the activity and makes it visible, so its views are
        // laid out when this returns.
        return Robolectric.buildActivity(expected, Intent.CREATOR.createFromParcel(parcel)).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // Unlike next, this passes the intent as given, without copying it through a Parcel.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** A signed-in user of the given type, stored the way the login stores it. */
    protected static void signIn(String userType) {
        // Builds a login reply from JSON and passes it through the app's own handler, so the
        // session is filled the way a real login fills it.
        LoginResult result = new Gson().fromJson("{\"tokenId\":\"t1\",\"userType\":\"" + userType
                + "\",\"id\":\"u1\",\"villageId\":\"v1\",\"villageName\":\"Village\",\"villageType\":\"1\"}", LoginResult.class);
        UserSession.getInstance().handleLoginResult(true, "manager", "", result);
        // Also clears the first-entry flag, as after an earlier start of the app.
        AppPreferences.setFirstEnterApp(false);
    }

    /** The home screen of a signed-in user of type "a", after its menu has loaded. */
    protected static MainHomeActivity home() {
        signIn("a");
        MainHomeActivity home = start(MainHomeActivity.class, new Intent());
        // Waits for the menu cell with this label, since the menu is filled only after setup has
        // returned.
        await(() -> menuEntry(home, "开门") != null);
        return home;
    }

    /** The cell of the home menu (MainHomeActivity or PoliceHomeActivity) that shows name, or null. */
    protected static View menuEntry(Activity home, String name) {
        // Measures and lays out the whole window at 1080 by 4000 px first, so adapter views create
        // cells for all their entries even if the real screen would show fewer.
        home.getWindow().getDecorView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        home.getWindow().getDecorView().layout(0, 0, 1080, 4000);
        return findCell(home.getWindow().getDecorView(), name);
    }

    /** The cell of a list or grid under v that shows name, or null (v is not re-measured). */
    protected static View findCell(View v, String name) {
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View child = g.getChildAt(i);
                // Only a direct child of an AdapterView counts as a cell, so a matching text
                // elsewhere is never returned. The whole cell is what performItemClick needs, not
                // the text inside it.
                if (g instanceof AdapterView && hasText(child, name)) {
                    return child;
                }
                // Searches depth first in child order, and the first match wins.
                View found = findCell(child, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean hasText(View v, String text) {
        if (v instanceof TextView) {
            // contentEquals compares characters, so styled text matches too; the whole text must
            // equal name.
            return text.contentEquals(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps the home menu entry called name, as a user would. */
    protected static void openMenu(Activity home, String name) {
        View cell = menuEntry(home, name);
        if (cell == null) {
            fail("no menu entry " + name);
        }
        // findCell only returns direct children of an AdapterView, which is what makes this cast
        // hold.
        AdapterView<?> grid = (AdapterView<?>) cell.getParent();
        ClickGuard.lastClickTime = 0;
        // performItemClick sends the tap to the grid's item listener with the cell's position, the
        // same route a tap on the cell takes.
        grid.performItemClick(cell, grid.getPositionForView(cell), 0);
        // Idling runs whatever the listener posted, such as starting the next screen.
        ShadowLooper.idleMainLooper();
    }

    /** Taps the view with this id, as a user would (click guards reset first). */
    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        if (v == null) {
            // Names the missing id by its resource name, so the failure shows which view was
            // sought and on which screen.
            fail("no view " + a.getResources().getResourceEntryName(id) + " in " + a.getClass().getSimpleName());
        }
        ClickGuard.lastClickTime = 0;
        // performClick calls the listener directly without touch dispatch, so a covered view is
        // still clicked; PhoneScreen.tap is the variant that checks reachability.
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Sets the text directly, with no key events; an id that is missing or is not a TextView
     * throws.
     */
    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static String lastToast() {
        ShadowLooper.idleMainLooper();
        // String.valueOf turns "no toast" into the string "null", so equals comparisons never meet
        // a null.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /**
     * Empties dir depth first but keeps dir itself: each child's contents go before the child,
     * because a folder can only be deleted once it is empty.
     */
    private static void delete(File dir) {
        File[] files = dir.listFiles();
        // listFiles gives null for a plain file or a missing path, which ends the recursion.
        for (File f : files == null ? new File[0] : files) {
            delete(f);
            f.delete();
        }
    }

    private static void copy(File from, File to) throws IOException {
        File[] files = from.listFiles();
        // If stubs/data is missing, nothing is copied and no error is raised.
        if (files == null) {
            return;
        }
        for (File f : files) {
            File t = new File(to, f.getName());
            if (f.isDirectory()) {
                t.mkdirs();
                copy(f, t);
            } else {
                // Files.copy without options throws if the target already exists, which is why
                // pointAppAtServer empties data first.
                Files.copy(f.toPath(), t.toPath());
            }
        }
    }
}

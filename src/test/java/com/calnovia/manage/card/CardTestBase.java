/*
 * Shared helpers for the card tests: JSON builders for the stubbed list replies, a settings
 * override that rewrites the stub file, and view helpers that find a list row by its text and tap
 * inside it. Row lookups lay the window out first, because an unmeasured RecyclerView has no
 * children to search. Every tap or dialog click idles the main looper, so posted work has run
 * before the test asserts.
 */
package com.calnovia.manage.card;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovia.manage.AppTest;
import com.calnovia.manage._comm.activity.MainHomeActivity;
import com.calnovia.manage.card.activity.SetCardListActivity;
import com.calnovia.manage._comm.utils.ClickGuard;
import com.nnccom.manage.R;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Helpers for the door-card screens: rows of their lists, and the confirm dialogs they open. */
public abstract class CardTestBase extends AppTest {

    /** One card row of the list that getUserCard / getCard / getCardLog / getOperDetail send. */
    protected static String card(String id, String cardId, String name, String distStatus) {
        // Every row gets the same mobile, building and door; only id, cardId, name and distStatus
        // vary. clientUserCardId is cu followed by the id, so card("3", ...) yields cu3.
        return "{\"id\":\"" + id + "\",\"cardId\":\"" + cardId + "\",\"name\":\"" + name + "\",\"mobile\":\"138****0001\""
                + ",\"building\":\"1栋\",\"doorName\":\"101\",\"buildingId\":\"b1\",\"distStatus\":\"" + distStatus
                + "\",\"addTime\":\"2024-05-01 10:00\",\"clientUserCardId\":\"cu" + id + "\",\"typeStr\":\"刷卡\"}";
    }

    /** One resident row of the list that /aboapi/bcard/getUser sends. */
    protected static String user(String id, String name) {
        // The mobile is 13800000 followed by the id, so user("12", ...) gives 1380000012.
        return "{\"id\":\"" + id + "\",\"name\":\"" + name + "\",\"mobile\":\"13800000" + id + "\",\"addTime\":\"2024-05-01\"}";
    }

    protected static String list(String... rows) {
        // Rows are joined with commas inside one list array; with no rows the result is an empty
        // list.
        return "{\"list\":[" + String.join(",", rows) + "]}";
    }

    /**
     * As {@link AppTest#next}, but the intent goes through a Parcel first, as it does between two
     * activities on a device: the new screen gets copies of the lists it is handed, not the caller's
     * own (ChooseCardActivity and SetCardManagerActivity rely on that).
     */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        // The peek leaves the intent queued. The null check comes first, so a screen that started
        // nothing fails with a message instead of a NullPointerException.
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        // Only now is the intent taken off the queue, so a later next on the same screen sees the
        // following start.
        shadowOf(from).getNextStartedActivity();
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Rewinds the parcel so createFromParcel reads from the first byte written.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return start(expected, copy);
    }

    /** The home settings of stubs/data with one right changed, e.g. setting("card_add", "4"). */
    protected static void setting(String key, String value) {
        try {
            String json = new String(Files.readAllBytes(new File(data, "aboapi/buser/getHomeSetting.json").toPath()), StandardCharsets.UTF_8);
            // The pattern only matches a string value that has exactly one space after the colon.
            // If the key is not in the file, the settings are sent unchanged.
            replyEnvelope("/aboapi/buser/getHomeSetting", json.replaceAll("\"" + key + "\": \"[^\"]*\"", "\"" + key + "\": \"" + value + "\""));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** The door-card list (SetCardListActivity), opened from the home menu 门卡管理. */
    protected static SetCardListActivity cardList() {
        MainHomeActivity home = home();
        openMenu(home, "门卡管理");
        return next(home, SetCardListActivity.class);
    }

    /** Tells the list under the finger that it has been scrolled to its end (load more). */
    protected static void scrollToEnd(Activity a) {
        // Laid out first so the RecyclerView has rows before its scroll callback is called
        // directly with SCROLL_STATE_IDLE.
        layout(a);
        ((RecyclerView) a.findViewById(R.id.recycleView)).onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        ShadowLooper.idleMainLooper();
    }

    /** The message of the dialog in front (CommWarnDialog). */
    protected static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(R.id.tv_dialog_content)).getText().toString();
    }

    /** Waits until the screen has started another one (after a reply), see {@link #next}. */
    protected static void awaitStart(Activity from) {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
    }

    /** Lays the window out, so that the lists bind their rows. */
    protected static void layout(Activity a) {
        View decor = a.getWindow().getDecorView();
        // Fixed exact size of 1080 by 4000 pixels. A RecyclerView only binds the rows that fit, so
        // row never finds rows below that height.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 4000);
    }

    /** The row (a direct child of a list) that shows text, or null. */
    protected static View row(Activity a, String text) {
        layout(a);
        return findRow(a.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first search that returns the first match in child order. A view only counts as a row
     * when its parent is a RecyclerView, so a matching title elsewhere is skipped while the search
     * still descends into it.
     */
    private static View findRow(View v, String text) {
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View child = g.getChildAt(i);
                if (g instanceof RecyclerView && shows(child, text)) {
                    return child;
                }
                View found = findRow(child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView) {
            // A substring test, so looking for 卡片一 would also match a row showing 卡片一号.
            return ((TextView) v).getText().toString().contains(text);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Waits until a list row shows text, and returns it. */
    protected static View awaitRow(Activity a, String text) {
        View[] found = new View[1];
        await(() -> (found[0] = row(a, text)) != null);
        return found[0];
    }

    /** Taps the view with this id inside the row that shows text. */
    protected static void tapInRow(Activity a, String text, int id) {
        View r = awaitRow(a, text);
        // Id 0 taps the row itself. Otherwise a missing view fails with its resource name, which
        // is therefore never asked for 0.
        View v = id == 0 ? r : r.findViewById(id);
        if (v == null) {
            fail("no view " + a.getResources().getResourceEntryName(id) + " in the row " + text);
        }
        // ClickGuard.lastClickTime is static and shared by every screen; it is zeroed before each
        // tap.
        ClickGuard.lastClickTime = 0;
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Waits for a dialog with two buttons (CommWarnDialog, CommWheelDialog) and taps its right one. */
    protected static void confirm() {
        Dialog[] dialog = new Dialog[1];
        // getLatestDialog can still return a dialog that was already dismissed. The wait therefore
        // also requires it to be showing and to have a right button.
        await(() -> (dialog[0] = ShadowDialog.getLatestDialog()) != null && dialog[0].isShowing()
                && dialog[0].findViewById(R.id.tv_right_btn) != null);
        dialog[0].findViewById(R.id.tv_right_btn).performClick();
        ShadowLooper.idleMainLooper();
    }
}

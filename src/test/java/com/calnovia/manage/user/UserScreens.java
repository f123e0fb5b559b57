/*
 * Helpers shared by the user module's tests for driving screens under Robolectric. Each lookup
 * first lays out the window's decor view at a fixed phone size so RecyclerView rows exist, then
 * walks the view tree depth-first. Taps reset the app's ClickGuard and then idle the main looper,
 * so handlers and posted work run before the helper returns. The picker helpers skip the picker UI
 * by calling the picker library's result listener themselves. pickAndCrop also runs the crop
 * activity and hands its result back to the screen that asked for it.
 */
package com.calnovia.manage.user;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovia.manage._comm.utils.ClickGuard;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.yanzhenjie.durban.DurbanActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the user module's tests: lists and dialogs of a screen, the picture picker and the crop screen. */
final class UserScreens {

    private UserScreens() {
    }

    /** The shown RecyclerViews of a screen, laid out, in view order. */
    static RecyclerView list(Activity a, int index) {
        // index counts the RecyclerViews found depth-first under the decor view, starting at 0.
        return list(a.getWindow().getDecorView(), index);
    }

    /** Lays a screen out at a phone's size, as the window would. */
    static void layout(Activity a) {
        layout(a.getWindow().getDecorView());
    }

    private static void layout(View decor) {
        // EXACTLY at 1080 by 4000 forces a full layout, and the tall height lets short lists bind
        // every row, so findViewHolderForAdapterPosition finds them.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 4000);
    }

    /** The RecyclerViews under a window's decor view (a screen or a dialog), laid out. */
    static RecyclerView list(View decor, int index) {
        layout(decor);
        // One-element arrays act as mutable holders shared by the recursion: found stops the walk,
        // and left counts down the lists still to skip.
        RecyclerView[] found = new RecyclerView[1];
        int[] left = {index};
        find(decor, found, left);
        // Null when the tree holds no more than index lists.
        return found[0];
    }

    private static void find(View v, RecyclerView[] found, int[] left) {
        if (found[0] != null) {
            return;
        }
        if (v instanceof RecyclerView) {
            // Post-decrement makes index 0 match the first list. For index 1, the first list takes
            // left from 1 to 0 without matching, and the second list matches. Returning here means
            // lists nested inside another list's rows are never counted.
            if (left[0]-- == 0) {
                found[0] = (RecyclerView) v;
            }
            return;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                find(((ViewGroup) v).getChildAt(i), found, left);
            }
        }
    }

    /** Number of rows the first list of the screen holds. */
    static int rowCount(Activity a) {
        RecyclerView list = list(a, 0);
        // -1 when there is no list or no adapter yet, so a poll such as rowCount == 2 keeps
        // waiting rather than reading 0.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** Row at position of the first list, laid out. */
    static View row(Activity a, int position) {
        RecyclerView list = list(a, 0);
        // Throws a NullPointerException if the position is not bound, for example before the data
        // has arrived.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the row at position of the list with this id in a dialog. */
    static void tapRow(Dialog dialog, int listId, int position) {
        View decor = dialog.getWindow().getDecorView();
        // Called only for its layout of the dialog's window; the returned list is not used.
        list(decor, 0);
        RecyclerView list = dialog.findViewById(listId);
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Taps the view with this id in a dialog. */
    static void tap(Dialog dialog, int id) {
        tap(dialog.findViewById(id));
    }

    /** Taps the shown text (a tab, a row of a list) as a user would. */
    static void tapText(Activity a, String text) {
        View v = withText(a.getWindow().getDecorView(), text);
        if (v == null) {
            // Fails with the missing text and the screen's name, so a failing test says what it
            // could not find.
            throw new AssertionError("no text " + text + " in " + a.getClass().getSimpleName());
        }
        tap(v);
    }

    private static View withText(View v, String text) {
        // contentEquals compares the whole text, including styled text; visibility is not checked,
        // and the first match depth-first wins.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The user ends a scroll at the bottom of the first list (its load-more). */
    static void scrollToEnd(Activity a) {
        // No real scroll happens: the list's own onScrollStateChanged is called with idle, which
        // is where the load-more is expected to react.
        list(a, 0).onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // Runs the load-more request and its handlers before returning.
        ShadowLooper.idleMainLooper();
    }

    /** Presses the keyboard's search key in the search box. */
    static void search(Activity a, int id, String text) {
        EditText box = a.findViewById(id);
        box.setText(text);
        // onEditorAction calls the box's editor action listener as the keyboard's search key
        // would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper();
    }

    /** A small photo on disk, as the camera or the gallery gives it. */
    static File photo() {
        try {
            // A 40 by 30 PNG is enough for the screens to decode and for the crop screen to
            // process.
            File f = File.createTempFile("photo", ".png");
            Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            try (FileOutputStream out = new FileOutputStream(f)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return f;
        } catch (IOException e) {
            // Rethrown unchecked so callers need no throws clause.
            throw new RuntimeException(e);
        }
    }

    /**
     * The user taps the button that opens the picture picker (its own tap guard reset first, like
     * ClickGuard's) and picks the photo in it.
     */
    static void pick(Activity screen, int button, File photo) {
        pick(screen.findViewById(button), photo);
    }

    /** As {@link #pick(Activity, int, File)}, for a button without an id. */
    static void pick(View button, File photo) {
        // The picker library keeps its own static double-click time; zeroing it and moving the
        // clock ahead one second lets this tap open the picker even right after another.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        tap(button);
        LocalMedia media = new LocalMedia();
        media.setRealPath(photo.getPath());
        media.setPath(photo.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Calls the picker's result listener with one LocalMedia, as if the photo were chosen,
        // which needs the tap above to have set up the selector config.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        ShadowLooper.idleMainLooper();
    }

    /**
     * As {@link #pick}; then the crop screen that the screen starts for a result crops the photo, and
     * its result goes back to the screen.
     */
    static void pickAndCrop(Activity screen, int button, File photo) {
        pickAndCrop(screen, screen.findViewById(button), photo);
    }

    /** As {@link #pickAndCrop(Activity, int, File)}, for a button without an id. */
    static void pickAndCrop(Activity screen, View button, File photo) {
        pick(button, photo);
        // After the pick the screen is expected to have started the crop activity for a result;
        // anything else fails here.
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        if (crop == null || !crop.intent.getComponent().getClassName().equals(DurbanActivity.class.getName())) {
            throw new AssertionError("no crop screen started, got " + (crop == null ? null : crop.intent));
        }
        // Empties the queue of started activities so that a later next or getNextStartedActivity
        // does not return the picker or the crop screen.
        while (shadowOf(screen).getNextStartedActivity() != null) {
            // the picker and the crop screen, both handled here
        }
        // Builds the crop activity from the captured intent and runs it through setup.
        DurbanActivity cropper = Robolectric.buildActivity(DurbanActivity.class, crop.intent).setup().get();
        // Polls up to 10000 ms, as measured by currentTimeMillis, for the crop to finish; after
        // that the result code and intent are passed on as they stand.
        long until = System.currentTimeMillis() + 10000;
        while (!cropper.isFinishing() && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper();
        }
        // Passing the captured request intent lets receiveResult find the matching request code,
        // so the screen's onActivityResult gets the crop result.
        shadowOf(screen).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /** Taps a view as a user would (click guard reset first). */
    static void tap(View v) {
        // The app's ClickGuard drops clicks that come too close together, so it is reset before
        // every tap.
        ClickGuard.lastClickTime = 0;
        v.performClick();
        ShadowLooper.idleMainLooper();
    }
}

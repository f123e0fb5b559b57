/*
 * Base of the shared-screen tests, adding helpers to AppTest: rewriting the home settings reply,
 * laying views out at a fixed 1080 by 4000 pixels, searching views by their text, counting and
 * fetching list rows, and tapping like a user. Layout matters because list rows exist only after
 * measure and layout, which is why findText on an activity and row lay out first.
 */
package com.calnovia.manage._comm.shared;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovia.manage.AppTest;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.ClickGuard;

import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Helpers for the tests of the shared screens: laying a screen out and finding what it shows. */
public abstract class SharedTest extends AppTest {

    /**
     * The home settings that the server answers (at first the example data) with one text replaced
     * (e.g. a flag), also stored as after a login.
     */
    protected static void settings(String from, String to) {
        // Every occurrence of from is replaced; if from is absent the example file is used
        // unchanged.
        try {
            String json = new String(Files.readAllBytes(new File(data, "aboapi/buser/getHomeSetting.json").toPath()),
                    StandardCharsets.UTF_8).replace(from, to);
            // Served as the reply and saved as the config, so a fresh fetch and the stored
            // settings agree.
            replyEnvelope("/aboapi/buser/getHomeSetting", json);
            AppPreferences.setConfig(json);
        } catch (IOException e) {
            // Rethrown unchecked so callers need no throws clause.
            throw new RuntimeException(e);
        }
    }

    /** Measures and lays out the window of a, so that lists create their rows. */
    protected static View layout(Activity a) {
        return layout(a.getWindow().getDecorView());
    }

    /** Measures and lays out root (e.g. a dialog's window), so that lists create their rows. */
    protected static View layout(View root) {
        // Exact sizes, tall enough for the lists of these tests to create all their rows in one
        // pass.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        return root;
    }

    /** The first view under v (laid out) that shows text, or null. */
    protected static TextView findText(View v, String text) {
        // Whole-text match only, through contentEquals; the search is depth-first, so the first
        // match in child order wins.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Lays the window out before searching.
     */
    protected static TextView findText(Activity a, String text) {
        return findText(layout(a), text);
    }

    /** The number of rows a recycler view holds once data arrived. */
    protected static int rows(RecyclerView list) {
        // Counts adapter items, not created views, so it works before layout; with no adapter the
        // count is zero.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row view at position of a list (laid out first, e.g. inside a dialog). */
    protected static View row(RecyclerView list, int position) {
        // Laid out at the same size as layout, because findViewByPosition finds only laid-out rows
        // and gives null otherwise.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Taps v as a user would (click guards reset first). */
    protected static void tap(View v) {
        // Resets the app's double-tap guard so back-to-back taps are not dropped, then runs
        // pending main-looper work so the tap's effects show on return.
        ClickGuard.lastClickTime = 0;
        v.performClick();
        ShadowLooper.idleMainLooper();
    }
}

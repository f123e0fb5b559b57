/*
 * Finds and works views by the text they show, so tests can act like a user reading the screen
 * instead of knowing view ids. layout gives the activity's window a fixed phone size and drains
 * the main looper, and the text lookups run it first so lists and pagers have built their rows.
 * Every action clears ClickGuard.lastClickTime before clicking and drains the looper afterwards,
 * so back-to-back taps all land and their posted work has run. Popups and dialogs are taken as the
 * ones Robolectric recorded last.
 */
package com.calnovia.manage.house;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovia.manage._comm.utils.ClickGuard;
import com.nnccom.manage.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/** Looks at what a screen shows, the way a user sees it (used by the house, inspect, landlord, property and police tests). */
public final class Screens {

    private Screens() {
    }

    /** Lays the screen out on a phone-sized window, so lists and pagers build their rows. */
    public static View layout(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        // Drained after the layout pass so that work posted during layout has run before the views
        // are read.
        ShadowLooper.idleMainLooper();
        return root;
    }

    /** True when a shown text view of the screen reads text. */
    public static boolean shows(Activity a, String text) {
        return find(layout(a), text) != null;
    }

    /** The shown text view that reads text, or null. */
    public static TextView find(View v, String text) {
        // A view that is not VISIBLE hides its whole subtree, so text under an INVISIBLE or GONE
        // parent is never found.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the shown CharSequence by its characters, so styled or spanned
        // text still matches its plain string.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            // The search is depth-first in child order, so when the text appears twice, the first
            // match in that order wins.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the list row (or any view) that shows text. */
    public static void tap(Activity a, String text) {
        View v = find(layout(a), text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" on " + a.getClass().getSimpleName());
        }
        // Climbs from the text view to the nearest ancestor that has a click listener. It stops at
        // a direct child of a RecyclerView, which is the row, so the row is clicked even without a
        // listener of its own. It also stops at the window root.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            if (v.getParent() instanceof RecyclerView) {
                break;
            }
            v = (View) v.getParent();
        }
        ClickGuard.lastClickTime = 0;
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Presses the right-hand button (confirm) of the dialog shown last. */
    public static void confirmDialog() {
        pressDialog(R.id.tv_right_btn);
    }

    /** Presses the button with this id on the dialog shown last. */
    public static void pressDialog(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) {
            throw new AssertionError("no dialog is showing");
        }
        ClickGuard.lastClickTime = 0;
        d.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the view with this id in the list row that shows text. */
    public static void tapIn(Activity a, String text, int id) {
        View v = find(layout(a), text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" on " + a.getClass().getSimpleName());
        }
        // The text must sit inside a RecyclerView row. Otherwise the climb reaches the window
        // root, whose parent is not a View, and the cast fails.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        ClickGuard.lastClickTime = 0;
        v.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Picks the entry at position in the list popup (SortPopup, SelectListPopup) shown last. */
    public static void pickInPopup(int position) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = popup.getContentView().findViewById(R.id.listView);
        // Passes no item view and uses the position as the id. The click goes straight to the
        // ListView's item listener.
        items.performItemClick(null, position, position);
        ShadowLooper.idleMainLooper();
    }

    /** Picks the entry at position in the list of the dialog shown last. */
    public static void pickInDialog(int position) {
        ListView items = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        items.performItemClick(null, position, position);
        ShadowLooper.idleMainLooper();
    }

    /** Types text into the title search box and presses the keyboard's search key. */
    public static void search(Activity a, String text) {
        TextView box = a.findViewById(R.id.tv_title);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper();
    }

    /** Scrolls the screen's list (id recycleView) to its end and lets it rest, as a user asking for more rows. */
    public static void scrollToEnd(Activity a) {
        RecyclerView list = layout(a).findViewById(R.id.recycleView);
        // Needs a non-empty adapter, since the last index is the count minus one.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Laid out again so the scroll has moved the rows before the list is told it is idle.
        layout(a);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        ShadowLooper.idleMainLooper();
    }
}

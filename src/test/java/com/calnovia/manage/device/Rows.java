/*
 * Lets Robolectric tests work with RecyclerView lists. Every lookup first drains the main looper,
 * then lays the window out at a fixed 1080 by 4000 pixels, so adapter updates have become laid-out
 * rows before they are counted, read or tapped. root takes the decor view of an activity or
 * dialog. row turns an adapter position into its item view, and text and tap build on it. tap and
 * scrollToEnd drain the looper again afterwards, so any work posted by the action has run before
 * the test continues.
 */
package com.calnovia.manage.device;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovia.manage._comm.utils.ClickGuard;

import org.robolectric.shadows.ShadowLooper;

/**
 * Test help for the list screens of the device, temperature and visitor modules: the rows of a
 * RecyclerView in a screen or a dialog, laid out as drawing would.
 */
public final class Rows {

    private Rows() {
    }

    public static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    public static View root(Dialog d) {
        return d.getWindow().getDecorView();
    }

    /** The list's row count on screen. */
    public static int shown(Activity a, int listId) {
        return shown(root(a), listId);
    }

    /**
     * Counts the list's child views after layout. These are only the rows that fit in the
     * 4000-pixel-high window, not the adapter's full item count.
     */
    public static int shown(View root, int listId) {
        layout(root);
        return ((RecyclerView) root.findViewById(listId)).getChildCount();
    }

    /** The row at position of the list. */
    public static View row(View root, int listId, int position) {
        layout(root);
        RecyclerView list = root.findViewById(listId);
        // This is null when the position has no laid-out row, for example past the rows that fit
        // or beyond the adapter's end. The AssertionError below then names the missing position.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position + " shown");
        }
        return holder.itemView;
    }

    /** The text of the view with this id in the row at position. */
    public static String text(Activity a, int listId, int position, int id) {
        return String.valueOf(((TextView) row(root(a), listId, position).findViewById(id)).getText());
    }

    /** Taps the view with this id in the row at position (the row itself when id is 0). */
    public static void tap(Activity a, int listId, int position, int id) {
        tap(root(a), listId, position, id);
    }

    public static void tap(View root, int listId, int position, int id) {
        View row = row(root, listId, position);
        View v = id == 0 ? row : row.findViewById(id);
        // Cleared before the tap so that the time left by an earlier tap cannot hold this one
        // back.
        ClickGuard.lastClickTime = 0;
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Scrolls the list to its end and lets it come to rest, which asks for the next page. */
    public static void scrollToEnd(Activity a, int listId) {
        layout(root(a));
        RecyclerView list = a.findViewById(listId);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        ShadowLooper.idleMainLooper();
    }

    private static void layout(View root) {
        ShadowLooper.idleMainLooper();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
    }
}

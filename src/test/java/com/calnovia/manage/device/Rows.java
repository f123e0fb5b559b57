package com.calnovia.manage.device;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovia.manage._comm.utils.ClickGuard;

import org.robolectric.shadows.ShadowLooper;

/** Test help for the list screens of the device, temperature and visitor modules. */
public final class Rows {

    private Rows() {
    }

    /** Lays the screen out (as drawing would) and returns the list's row count on screen. */
    public static int shown(Activity a, int listId) {
        layout(a);
        return ((RecyclerView) a.findViewById(listId)).getChildCount();
    }

    /** The row at position of the list, laid out. */
    public static View row(Activity a, int listId, int position) {
        layout(a);
        RecyclerView list = a.findViewById(listId);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position + " shown");
        }
        return holder.itemView;
    }

    /** The text of the view with this id in the row at position. */
    public static String text(Activity a, int listId, int position, int id) {
        return String.valueOf(((TextView) row(a, listId, position).findViewById(id)).getText());
    }

    /** Taps the view with this id in the row at position (the row itself when id is 0). */
    public static void tap(Activity a, int listId, int position, int id) {
        View row = row(a, listId, position);
        View v = id == 0 ? row : row.findViewById(id);
        ClickGuard.lastClickTime = 0;
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Scrolls the list to its end and lets it come to rest, which asks for the next page. */
    public static void scrollToEnd(Activity a, int listId) {
        layout(a);
        RecyclerView list = a.findViewById(listId);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        ShadowLooper.idleMainLooper();
    }

    private static void layout(Activity a) {
        ShadowLooper.idleMainLooper();
        View decor = a.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 4000);
    }
}

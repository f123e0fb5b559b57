/*
 * Reserves a gap after each item in getItemOffsets and draws the divider into that gap in onDraw,
 * so both must agree on its size and side. dividerHeight and dividerWidth give the thickness for
 * both, and isLast keeps the final adapter item free of a gap and a line.
 */
package com.calnovia.manage._comm.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView分割线
 * <p>
 * orientation is the list's orientation (1 = vertical: a line under each item; 0 = horizontal: a
 * line right of each item). No line follows the last item. Without a drawable the theme's
 * android:listDivider is used.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int orientation;
    private final Drawable divider;
    private final Rect bounds = new Rect();

    public DividerItemDecoration(Context context, int orientation) {
        this(context, orientation, null);
    }

    public DividerItemDecoration(Context context, int orientation, Drawable divider) {
        this.orientation = orientation;
        if (divider == null) {
            // Reads the theme's listDivider and recycles the TypedArray after use; a theme without
            // one leaves divider null, which turns the decoration off.
            TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
            divider = a.getDrawable(0);
            a.recycle();
        }
        this.divider = divider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any orientation other than VERTICAL is treated as horizontal.
        if (divider == null || isLast(view, parent, state)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == VERTICAL) {
            outRect.set(0, 0, 0, dividerHeight());
        } else {
            outRect.set(0, 0, dividerWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent, state)) {
                continue;
            }
            // The decorated bounds include the offsets set in getItemOffsets, so their bottom or
            // right edge is the far side of the reserved gap.
            parent.getDecoratedBoundsWithMargins(child, bounds);
            if (orientation == VERTICAL) {
                // Adding the translation keeps the line with its item while the item animates.
                int bottom = bounds.bottom + Math.round(child.getTranslationY());
                // Spans the list's width inside its padding, filling the gap from its top to its
                // bottom.
                divider.setBounds(parent.getPaddingLeft(), bottom - dividerHeight(),
                        parent.getWidth() - parent.getPaddingRight(), bottom);
            } else {
                int right = bounds.right + Math.round(child.getTranslationX());
                divider.setBounds(right - dividerWidth(), parent.getPaddingTop(),
                        right, parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(canvas);
        }
    }

    private boolean isLast(View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // state.getItemCount is the adapter's count for this layout pass. A child with
        // NO_POSITION, such as one being removed, is never treated as last and keeps its divider.
        return position != RecyclerView.NO_POSITION && position == state.getItemCount() - 1;
    }

    /** A drawable without its own size (e.g. a plain colour) is drawn 1 px thick. */
    private int dividerHeight() {
        return Math.max(divider.getIntrinsicHeight(), 1);
    }

    private int dividerWidth() {
        return Math.max(divider.getIntrinsicWidth(), 1);
    }
}

/*
 * Draws section headers for a RecyclerView from a list that runs parallel to the adapter's items.
 * getItemOffsets reserves a header-height gap above each row that starts a group. onDrawOver
 * paints headers into those gaps after the rows are drawn, plus one pinned header for the topmost
 * attached row's group. Both look rows up by adapter position in the stored list, so it must stay
 * in step with the adapter.
 */
package com.calnovia.manage._comm.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovia.manage._comm.interfaces.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表分组悬停标题
 * <p>
 * Rows are grouped by floor (ImageItem.getText()); a header bar with the floor is drawn above the first
 * row of each group, and the header of the group at the top stays pinned until the next group's
 * header pushes it up. Rows without a floor get no header.
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    private final Paint backgroundPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Header bar height in pixels, converted once from 30dp.
     */
    private final int headerHeight;
    /**
     * Gap between the list's left padding and the header text, 15dp in pixels.
     */
    private final int textLeft;
    /** The caller's list itself, so rows it adds or removes in place are grouped at once. */
    private List<? extends ImageItem> items = new ArrayList<>();

    public StickyHeaderDecoration(Context context, List<? extends ImageItem> items) {
        headerHeight = dp(context, 30);
        textLeft = dp(context, 15);
        backgroundPaint.setColor(Color.parseColor("#f5f5f5"));
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, context.getResources().getDisplayMetrics()));
        setData(items);
    }

    /** 设置分组数据，需与适配器的数据一致 */
    public void setData(List<? extends ImageItem> items) {
        // A null list becomes an empty one. Every lookup then finds no floor, so no header is
        // reserved or drawn.
        this.items = items == null ? new ArrayList<ImageItem>() : items;
    }

    private String floorAt(int position) {
        // Out-of-range positions give null, which callers treat as no header. This includes the -1
        // (NO_POSITION) returned for views being removed.
        if (position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position).getText();
    }

    private boolean isGroupStart(int position) {
        String floor = floorAt(position);
        // A group starts at a non-empty floor that differs from the previous row's. E.g. floors A,
        // A, B, B start groups at 0 and 2. The isEmpty check runs first, so equals is never called
        // on null.
        return !TextUtils.isEmpty(floor) && (position == 0 || !floor.equals(floorAt(position - 1)));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Only group starts get a top gap. onDrawOver paints the header into that gap, so both
        // methods must agree on isGroupStart.
        outRect.set(0, isGroupStart(position) ? headerHeight : 0, 0, 0);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            String floor = floorAt(position);
            // Rows without a floor, and views with no adapter position, get no header, not even a
            // pinned one.
            if (TextUtils.isEmpty(floor)) {
                continue;
            }
            // The first attached child is taken as the row at the top. Its group's header is drawn
            // even when that row is not a group start.
            if (i == 0) {
                // The pinned header of the top group, pushed up by the next group's header.
                int bottom = Math.max(headerHeight, child.getTop());
                // If the next row starts a new group and this row ends above headerHeight, the
                // header's bottom follows the row's bottom and slides out of view. E.g.
                // headerHeight 90, top -200, bottom 40: bottom is max(90, -200) = 90, then 40, so
                // the bar spans -50 to 40.
                if (isGroupStart(position + 1) && child.getBottom() < bottom) {
                    bottom = child.getBottom();
                }
                drawHeader(canvas, floor, left, right, bottom);
            } else if (isGroupStart(position)) {
                drawHeader(canvas, floor, left, right, child.getTop());
            }
        }
    }

    private void drawHeader(Canvas canvas, String text, int left, int right, int bottom) {
        // The bar covers the headerHeight pixels ending at bottom, between the list's left and
        // right padding.
        canvas.drawRect(left, bottom - headerHeight, right, bottom, backgroundPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // This centres the text vertically in the bar; ascent is negative, so subtracting half of
        // ascent plus descent moves the baseline below the middle. E.g. bottom 90, height 90,
        // ascent -30, descent 8: 90 - 45 + 11 = 56.
        float baseline = bottom - headerHeight / 2f - (fm.ascent + fm.descent) / 2;
        canvas.drawText(text, left + textLeft, baseline, textPaint);
    }

    private static int dp(Context context, float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics()));
    }
}

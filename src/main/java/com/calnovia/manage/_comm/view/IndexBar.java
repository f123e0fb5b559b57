/*
 * Measures itself as one fixed-height row per label, draws the labels centred in their rows and
 * highlights the row under the finger. Touch maps the finger's y to a row, and scrollToIndex looks
 * that label up in itemFloors. It then scrolls the list through the LinearLayoutManager set by
 * setLayoutManager; until one is set, touches only highlight.
 */
package com.calnovia.manage._comm.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 楼层索引条
 * <p>
 * A column of index labels (floors). Touching or sliding over a label scrolls the list to the
 * first row whose floor equals that label; itemFloors holds each row's floor, in list order.
 */
public class IndexBar extends View {
    private static final int COLOR_NORMAL = Color.parseColor("#666666");
    private static final int COLOR_SELECTED = Color.parseColor("#397dff");

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> indexes = new ArrayList<>();
    private final List<String> itemFloors = new ArrayList<>();
    private final int rowHeight;
    private final int horizontalPadding;
    private LinearLayoutManager layoutManager;
    /**
     * Row under the finger, or -1 when no row is touched.
     */
    private int touchedIndex = -1;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Text size and row sizes are taken from the display metrics once, at construction.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        rowHeight = dp(20);
        horizontalPadding = dp(6);
    }

    public IndexBar(Context context, List<String> indexes, List<String> itemFloors) {
        this(context);
        setData(indexes, itemFloors);
    }

    /** 设置索引和每行对应的楼层 */
    public void setData(List<String> indexes, List<String> itemFloors) {
        this.indexes.clear();
        // Neither list may be null, since addAll would throw.
        this.indexes.addAll(indexes);
        this.itemFloors.clear();
        this.itemFloors.addAll(itemFloors);
        touchedIndex = -1;
        // requestLayout is needed because the measured width and height depend on the labels.
        requestLayout();
        invalidate();
    }

    /** 列表的布局管理器，用于滚动到对应行 */
    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxText = 0;
        for (String index : indexes) {
            maxText = Math.max(maxText, textPaint.measureText(index));
        }
        // Width fits the widest label plus padding on both sides. Height is rowHeight per label,
        // e.g. 10 labels at 20 dp and density 3 give 600 px plus vertical padding.
        int width = (int) Math.ceil(maxText) + horizontalPadding * 2;
        int height = rowHeight * indexes.size() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int i = 0; i < indexes.size(); i++) {
            float centerY = getPaddingTop() + rowHeight * i + rowHeight / 2f;
            textPaint.setColor(i == touchedIndex ? COLOR_SELECTED : COLOR_NORMAL);
            // ascent is negative, so subtracting half of ascent plus descent puts the text's
            // visual centre on centerY.
            canvas.drawText(indexes.get(i), getWidth() / 2f, centerY - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // e.g. rowHeight 60 px and top padding 10: y 130 gives 120 / 60 = 2, the third
                // label. The int cast truncates toward zero, so a touch less than one row above
                // the first row still maps to 0.
                int index = (int) ((event.getY() - getPaddingTop()) / rowHeight);
                // Scrolls only when the finger enters a new row, not on every move within one.
                if (index >= 0 && index < indexes.size() && index != touchedIndex) {
                    touchedIndex = index;
                    scrollToIndex(index);
                    invalidate();
                }
                // Returning true for DOWN keeps the following MOVE and UP events coming to this
                // view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchedIndex = -1;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void scrollToIndex(int index) {
        if (layoutManager == null) {
            return;
        }
        // indexOf finds the first row of that floor; a label with no rows is ignored.
        int position = itemFloors.indexOf(indexes.get(index));
        if (position >= 0) {
            // Offset 0 puts that row at the top of the list.
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }
}

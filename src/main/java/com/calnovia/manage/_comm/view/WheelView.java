/*
 * A vertical picker built as a ScrollView over one column of equal-height TextViews. setItems
 * builds the rows and fixes itemHeight from the first row; onMeasure then uses it to size the view
 * to exactly the visible rows. Every scroll recolours the row under the centre lines. After the
 * finger lifts, a delayed task polls the scroll position until it stops moving. It then snaps to
 * the nearest row and reports that row's index to the listener.
 */
package com.calnovia.manage._comm.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calnovia.manage._comm.interfaces.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件
 * <p>
 * Shows offset * 2 + 1 rows; the middle row is the selection, between two lines. offset blank
 * rows pad the list at the top and the bottom, so every entry can reach the middle. When a scroll
 * stops, the wheel snaps to the nearest row and reports its index counted with the padding: with
 * offset 2, entry 0 is reported as 2.
 */
public class WheelView extends ScrollView {
    private static final int COLOR_SELECTED = Color.parseColor("#333333");
    private static final int COLOR_NORMAL = Color.parseColor("#bbbbbb");
    private static final int COLOR_LINE = Color.parseColor("#e5e5e5");

    private final LinearLayout container;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Row texts, including the blank padding rows, in the same order as the container's TextViews.
     */
    private final List<String> rows = new ArrayList<>();
    /**
     * Besides the padding, this sets the visible height in onMeasure: offset * 2 + 1 rows.
     */
    private int offset = 1;
    /**
     * Height of one row in pixels, measured from the first row created and 0 until then. While it
     * is 0, the snap task, refreshRows and onDraw return early and onMeasure keeps the caller's
     * spec.
     */
    private int itemHeight = 0;
    /** Row index, counted with the padding rows. */
    private int selectedIndex = 1;
    /**
     * Scroll position at the previous poll of scrollerTask.
     */
    private int lastScrollY;
    private OnWheelViewListener onWheelViewListener;

    /** Checks every 50 ms after a touch whether the scroll has stopped, then snaps. */
    private final Runnable scrollerTask = new Runnable() {
        @Override
        public void run() {
            // Still moving since the last check: store the new position and check again in 50 ms.
            if (lastScrollY != getScrollY()) {
                lastScrollY = getScrollY();
                postDelayed(this, 50);
                return;
            }
            if (itemHeight == 0) {
                return;
            }
            // Rounds to the nearest row. E.g. itemHeight 100, offset 2, scrollY 370: divided 3,
            // remainder 70 > 50, so it scrolls to 400 and reports 6. At scrollY 340 it goes back
            // to 300 and reports 5.
            int remainder = lastScrollY % itemHeight;
            int divided = lastScrollY / itemHeight;
            if (remainder == 0) {
                selectedIndex = divided + offset;
                onSelectedCallBack();
            } else if (remainder > itemHeight / 2) {
                selectedIndex = divided + offset + 1;
                // The snap changes scrollY, but no new finger lift follows, so the task is not
                // restarted and the listener is called once per stop.
                smoothScrollTo(0, lastScrollY - remainder + itemHeight);
                onSelectedCallBack();
            } else {
                selectedIndex = divided + offset;
                smoothScrollTo(0, lastScrollY - remainder);
                onSelectedCallBack();
            }
        }
    };

    /** 滚轮选中监听 */
    public interface OnWheelViewListener {
        void onSelected(int selectedIndex);
    }

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        // ScrollView skips onDraw by default; this lets the centre lines in onDraw be drawn.
        setWillNotDraw(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        // The single LinearLayout is the ScrollView's only child, and the rows go into it.
        addView(container);
        linePaint.setColor(COLOR_LINE);
        // Half a dp, but at least 1 px. E.g. at density 3, dp(1) is 3, so the stroke is 1.5 px.
        linePaint.setStrokeWidth(Math.max(1, dp(1) / 2f));
    }

    /** 上下空白的行数，须在setItems之前设置 */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    /** 设置滚轮的条目，显示每项的getText() */
    public void setItems(List<? extends ImageItem> items) {
        rows.clear();
        // With offset 2 and items A, B, the rows become blank, blank, A, B, blank, blank, so A
        // sits in the middle at scrollY 0.
        for (int i = 0; i < offset; i++) {
            rows.add("");
        }
        for (ImageItem item : items) {
            rows.add(item.getText());
        }
        for (int i = 0; i < offset; i++) {
            rows.add("");
        }
        // Old rows are dropped, but itemHeight keeps the value measured for the first row ever
        // created.
        container.removeAllViews();
        for (String row : rows) {
            container.addView(createRow(row));
        }
        // The selection goes back to the first real entry, at padded index offset. refreshRows(0)
        // colours the row for scroll position 0.
        selectedIndex = offset;
        // A new layout pass lets onMeasure pick up the now-known itemHeight.
        requestLayout();
        refreshRows(0);
    }

    /** 选中第position项（不含空白行），不触发监听 */
    public void setSelection(final int position) {
        // Stored with the padding, e.g. offset 2 and position 3 give 5.
        selectedIndex = position + offset;
        // The scroll is posted to run later on the UI thread. position * itemHeight brings that
        // entry to the centre, because the offset blank rows sit above it.
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(0, position * itemHeight);
            }
        });
        // The colours switch to the target row at once, before the scroll has happened.
        refreshRows(position * itemHeight);
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    private TextView createRow(String text) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        int padding = dp(10);
        tv.setPadding(padding, padding, padding, padding);
        // Measured without limits, so the height is the text height plus 20dp of padding. All rows
        // share it because they use the same text size, single line and padding.
        if (itemHeight == 0) {
            tv.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = tv.getMeasuredHeight();
        }
        return tv;
    }

    /** 中间一行用深色显示 */
    private void refreshRows(int scrollY) {
        if (itemHeight == 0) {
            return;
        }
        // Same rounding as the snap task. E.g. itemHeight 100, offset 2, scrollY 160: 1 + 2 = 3,
        // and the remainder 60 > 50 makes it 4.
        int middle = scrollY / itemHeight + offset;
        if (scrollY % itemHeight > itemHeight / 2) {
            middle++;
        }
        for (int i = 0; i < container.getChildCount(); i++) {
            ((TextView) container.getChildAt(i)).setTextColor(i == middle ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    private void onSelectedCallBack() {
        if (onWheelViewListener != null) {
            onWheelViewListener.onSelected(selectedIndex);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (itemHeight > 0) {
            // Forces the height to exactly offset * 2 + 1 rows, e.g. 500 px for offset 2 and 100
            // px rows.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Every scroll step, including the snap animation, recolours the rows.
        refreshRows(t);
    }

    @Override
    public void fling(int velocityY) {
        // A slower fling keeps the wheel from running far past the wanted row.
        super.fling(velocityY / 3);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only a finger lift starts polling. A fling that follows keeps changing scrollY, and the
        // task waits it out.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            lastScrollY = getScrollY();
            // A pending check from an earlier lift is removed, so only one poll loop runs.
            removeCallbacks(scrollerTask);
            postDelayed(scrollerTask, 50);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (itemHeight == 0) {
            return;
        }
        // The canvas scrolls with the content, so the lines are placed from the scroll position.
        float top = getScrollY() + itemHeight * offset;
        // The lines frame the row that sits offset rows below the visible top. E.g. offset 2 and
        // 100 px rows draw them 200 and 300 px from the view's top.
        float bottom = top + itemHeight;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, bottom, getWidth(), bottom, linePaint);
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }
}

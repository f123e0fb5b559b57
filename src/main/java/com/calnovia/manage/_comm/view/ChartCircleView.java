/*
 * Draws a donut chart from a list of items. setItems copies the list into the view and requests a
 * redraw. onDraw sums the positive values, fits a square ring into the padded area and draws one
 * arc per positive item. The shared Paint stays in stroke mode, so each arc is a band of the ring
 * rather than a filled wedge.
 */
package com.calnovia.manage._comm.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.calnovia.manage._comm.entity.bean.ChartCircleItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 圆环图
 * <p>
 * Each item is a slice of the ring in its colour, sized by its share of the sum of all values.
 * Slices start at 12 o'clock and run clockwise in list order.
 */
public class ChartCircleView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final List<ChartCircleItem> items = new ArrayList<>();

    public ChartCircleView(Context context) {
        super(context);
        init();
    }

    public ChartCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChartCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setStyle(Paint.Style.STROKE);
    }

    /** 设置圆环各部分的数据 */
    public void setItems(List<ChartCircleItem> items) {
        // The view keeps its own list, so later changes to the caller's list are not drawn until
        // setItems is called again.
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int total = 0;
        for (ChartCircleItem item : items) {
            total += Math.max(item.getValue(), 0);
        }
        // With nothing positive there is no share to draw, and the division by total below is
        // never by zero.
        if (total == 0) {
            return;
        }
        // The ring is an eighth of the diameter thick and fits the smaller side of the view.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float strokeWidth = size / 8;
        // The oval is inset by half the stroke so the stroke's outer edge touches the square. e.g.
        // a 400 x 300 view without padding gives size 300, stroke 37.5 and an oval from (68.75,
        // 18.75) to (331.25, 281.25).
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2 + strokeWidth / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2 + strokeWidth / 2;
        oval.set(left, top, left + size - strokeWidth, top + size - strokeWidth);
        paint.setStrokeWidth(strokeWidth);
        // Android measures angles clockwise from 3 o'clock, so -90 is 12 o'clock.
        float startAngle = -90;
        for (ChartCircleItem item : items) {
            if (item.getValue() <= 0) {
                continue;
            }
            // e.g. values 1 and 3 give total 4 and sweeps of 90 and 270 degrees.
            float sweep = 360f * item.getValue() / total;
            paint.setColor(ContextCompat.getColor(getContext(), item.getColorRes()));
            canvas.drawArc(oval, startAngle, sweep, false, paint);
            startAngle += sweep;
        }
    }
}

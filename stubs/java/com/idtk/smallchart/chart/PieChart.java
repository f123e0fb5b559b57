package com.idtk.smallchart.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.idtk.smallchart.c.b.i;

import java.util.ArrayList;

/**
 * Stand-in for the unserved SmallChart library: only the members this app calls, doing the plain
 * work. Draws the slices clockwise from 12 o'clock, each taking its share of the sum of the values
 * (but at least the minimum angle), with its name in the middle of the slice. Scales, relative to
 * the pie radius: outside = radius of the empty centre (0 = full pie), inside = radius up to which
 * the slices are drawn lighter (0 = none), offset = radius of the slice last tapped. A tap on a
 * slice reports its position to the item click listener.
 */
public class PieChart extends View {

    /** Listener of taps on the slices. */
    public interface b_2 {
        /**
         * @param position the position of the tapped slice in the data list
         */
        void a(int position);
    }

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private ArrayList<i> dataList = new ArrayList<>();
    private float[] startAngles = new float[0];
    private float[] sweepAngles = new float[0];
    private float minAngle;
    private float insideRadiusScale;
    private float outsideRadiusScale;
    private float offsetRadiusScale = 1f;
    private int selected = -1;
    private b_2 itemClickListener;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(24f);
    }

    public void setDataList(ArrayList<i> dataList) {
        this.dataList = dataList == null ? new ArrayList<i>() : dataList;
        selected = -1;
        invalidate();
    }

    public void setAxisColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setAxisTextSize(float textSize) {
        textPaint.setTextSize(textSize);
        invalidate();
    }

    public void setMinAngle(float minAngle) {
        this.minAngle = minAngle;
        invalidate();
    }

    public void setInsideRadiusScale(float scale) {
        this.insideRadiusScale = scale;
        invalidate();
    }

    public void setOutsideRadiusScale(float scale) {
        this.outsideRadiusScale = scale;
        invalidate();
    }

    public void setOffsetRadiusScale(float scale) {
        this.offsetRadiusScale = scale;
        invalidate();
    }

    public void setPieItemClickListener(b_2 listener) {
        this.itemClickListener = listener;
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f / Math.max(1f, offsetRadiusScale);
    }

    /** Angles of the slices: the share of the sum, raised to minAngle and the rest shrunk. */
    private void computeAngles() {
        int n = dataList.size();
        startAngles = new float[n];
        sweepAngles = new float[n];
        float sum = 0;
        for (i item : dataList) {
            sum += Math.max(0, item.getValue());
        }
        if (sum <= 0) {
            return;
        }
        boolean[] raisedToMin = new boolean[n];
        float raised = 0, rest = 0;
        for (int k = 0; k < n; k++) {
            float angle = 360f * Math.max(0, dataList.get(k).getValue()) / sum;
            raisedToMin[k] = angle > 0 && angle < minAngle;
            sweepAngles[k] = raisedToMin[k] ? minAngle : angle;
            if (raisedToMin[k]) {
                raised += minAngle;
            } else {
                rest += angle;
            }
        }
        float factor = rest > 0 ? Math.max(0, 360f - raised) / rest : 1f;
        float start = -90f;
        for (int k = 0; k < n; k++) {
            if (!raisedToMin[k]) {
                sweepAngles[k] *= factor;
            }
            startAngles[k] = start;
            start += sweepAngles[k];
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        computeAngles();
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = radius();
        for (int k = 0; k < dataList.size(); k++) {
            if (sweepAngles[k] <= 0) {
                continue;
            }
            float sliceRadius = k == selected ? r * offsetRadiusScale : r;
            slicePaint.setColor(dataList.get(k).getColor());
            oval.set(cx - sliceRadius, cy - sliceRadius, cx + sliceRadius, cy + sliceRadius);
            canvas.drawArc(oval, startAngles[k], sweepAngles[k], true, slicePaint);
            if (insideRadiusScale > 0) {
                float inner = r * insideRadiusScale;
                slicePaint.setColor(Color.argb(96, 255, 255, 255));
                oval.set(cx - inner, cy - inner, cx + inner, cy + inner);
                canvas.drawArc(oval, startAngles[k], sweepAngles[k], true, slicePaint);
            }
        }
        if (outsideRadiusScale > 0) {
            slicePaint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, r * outsideRadiusScale, slicePaint);
        }
        float labelRadius = (r + r * outsideRadiusScale) / 2f;
        for (int k = 0; k < dataList.size(); k++) {
            String name = dataList.get(k).getName();
            if (sweepAngles[k] <= 0 || name == null || name.length() == 0) {
                continue;
            }
            double middle = Math.toRadians(startAngles[k] + sweepAngles[k] / 2f);
            float x = cx + (float) (labelRadius * Math.cos(middle));
            float y = cy + (float) (labelRadius * Math.sin(middle));
            String[] lines = name.split(",");
            float lineHeight = textPaint.getTextSize();
            float top = y - lineHeight * (lines.length - 1) / 2f;
            for (int line = 0; line < lines.length; line++) {
                canvas.drawText(lines[line], x, top + line * lineHeight, textPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        computeAngles();
        float dx = event.getX() - getWidth() / 2f, dy = event.getY() - getHeight() / 2f;
        double distance = Math.sqrt(dx * dx + dy * dy);
        float r = radius();
        if (distance < r * outsideRadiusScale || distance > r * Math.max(1f, offsetRadiusScale)) {
            return true;
        }
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        for (int k = 0; k < dataList.size(); k++) {
            float from = ((angle - startAngles[k]) % 360f + 360f) % 360f;
            if (sweepAngles[k] > 0 && from < sweepAngles[k]) {
                selected = k;
                invalidate();
                if (itemClickListener != null) {
                    itemClickListener.a(k);
                }
                break;
            }
        }
        return true;
    }
}

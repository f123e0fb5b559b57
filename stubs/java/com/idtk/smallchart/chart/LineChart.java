package com.idtk.smallchart.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.idtk.smallchart.c.a_2;
import com.idtk.smallchart.c.b.g;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the unserved SmallChart library: only the members this app calls, doing the plain
 * work. Draws the x and y axes, x label k under x = k + 1, and each series as a line through its
 * points with the area under it filled by the series' drawable, each point as a dot with its value
 * above it. Both axes span the smallest to the largest value of all points.
 */
public class LineChart extends View {

    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private ArrayList<g> dataList = new ArrayList<>();
    private List<a_2> xAxisText = new ArrayList<>();

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        axisPaint.setColor(Color.GRAY);
        axisPaint.setStrokeWidth(1f);
        axisPaint.setTextSize(24f);
        axisPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setStyle(Paint.Style.STROKE);
        valuePaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDataList(ArrayList<g> dataList) {
        this.dataList = dataList == null ? new ArrayList<g>() : dataList;
        invalidate();
    }

    public void setXAxisText(List<a_2> xAxisText) {
        this.xAxisText = xAxisText == null ? new ArrayList<a_2>() : xAxisText;
        invalidate();
    }

    public void setAxisTextSize(float textSize) {
        axisPaint.setTextSize(textSize);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float minX = 1, maxX = Math.max(1, xAxisText.size());
        float minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE, margin = 0;
        for (g data : dataList) {
            for (PointF p : data.getValue()) {
                minX = Math.min(minX, p.x);
                maxX = Math.max(maxX, p.x);
                minY = Math.min(minY, p.y);
                maxY = Math.max(maxY, p.y);
            }
            margin = Math.max(margin, Math.max(data.getOutsideRadius(), data.getTextSize()));
        }
        if (minY > maxY) {
            minY = 0;
            maxY = 1;
        } else if (minY == maxY) {
            maxY = minY + 1;
        }
        if (minX == maxX) {
            maxX = minX + 1;
        }
        float textSize = axisPaint.getTextSize();
        float left = getPaddingLeft() + textSize + margin, right = getWidth() - getPaddingRight() - margin;
        float top = getPaddingTop() + margin * 2, bottom = getHeight() - getPaddingBottom() - textSize * 2;
        float scaleX = (right - left) / (maxX - minX), scaleY = (bottom - top) / (maxY - minY);

        canvas.drawLine(left, bottom, right, bottom, axisPaint);
        canvas.drawLine(left, top, left, bottom, axisPaint);
        for (int k = 0; k < xAxisText.size(); k++) {
            float x = left + (k + 1 - minX) * scaleX;
            canvas.drawText(xAxisText.get(k).a(), x, bottom + textSize * 1.5f, axisPaint);
        }

        for (g data : dataList) {
            List<PointF> points = data.getValue();
            if (points.isEmpty()) {
                continue;
            }
            path.reset();
            for (int k = 0; k < points.size(); k++) {
                float x = left + (points.get(k).x - minX) * scaleX;
                float y = bottom - (points.get(k).y - minY) * scaleY;
                if (k == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            Drawable shade = data.getShade();
            if (shade != null) {
                Path area = new Path(path);
                area.lineTo(left + (points.get(points.size() - 1).x - minX) * scaleX, bottom);
                area.lineTo(left + (points.get(0).x - minX) * scaleX, bottom);
                area.close();
                canvas.save();
                canvas.clipPath(area);
                shade.setBounds((int) left, (int) top, (int) right, (int) bottom);
                shade.draw(canvas);
                canvas.restore();
            }
            linePaint.setColor(data.getColor());
            linePaint.setStrokeWidth(data.getLineWidth());
            canvas.drawPath(path, linePaint);

            valuePaint.setColor(data.getColor());
            valuePaint.setTextSize(data.getTextSize());
            for (PointF p : points) {
                float x = left + (p.x - minX) * scaleX;
                float y = bottom - (p.y - minY) * scaleY;
                dotPaint.setColor(data.getColor());
                canvas.drawCircle(x, y, data.getOutsideRadius(), dotPaint);
                dotPaint.setColor(Color.WHITE);
                canvas.drawCircle(x, y, data.getInsideRadius(), dotPaint);
                String value = p.y == (int) p.y ? String.valueOf((int) p.y) : String.valueOf(p.y);
                canvas.drawText(value, x, y - data.getOutsideRadius() - valuePaint.descent(), valuePaint);
            }
        }
    }
}

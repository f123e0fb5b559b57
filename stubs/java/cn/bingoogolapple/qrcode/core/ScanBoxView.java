/*
 * Here the box is a plain white square outline; BGAQRCode's scan box also draws corner marks and a
 * scan line, styled by its qrcv_ layout attributes.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;

/**
 * Stand-in for the unserved BGAQRCode library: only the members this app calls, doing the plain
 * work. Draws the square scan frame in the middle of the view with the tip text below it.
 */
public class ScanBoxView extends View {

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint tipPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    private String tipText;
    private boolean showRect;

    public ScanBoxView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        framePaint.setColor(Color.WHITE);
        tipPaint.setColor(Color.WHITE);
        tipPaint.setTextSize(14 * density);
    }

    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
        postInvalidate();
    }

    void setShowRect(boolean showRect) {
        this.showRect = showRect;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!showRect) {
            return;
        }
        int size = Math.min(getWidth(), getHeight()) * 2 / 3;
        int left = (getWidth() - size) / 2, top = (getHeight() - size) / 2;
        frame.set(left, top, left + size, top + size);
        canvas.drawRect(frame, framePaint);
        if (tipText != null && tipText.length() > 0) {
            StaticLayout tip = new StaticLayout(tipText, tipPaint, size, Layout.Alignment.ALIGN_CENTER,
                    1f, 0f, false);
            canvas.save();
            canvas.translate(left, frame.bottom + tipPaint.getTextSize());
            tip.draw(canvas);
            canvas.restore();
        }
    }
}

/*
 * Clips the normal ImageView drawing to a rounded rectangle the size of the view, or to a centred
 * circle when oval is true. With no radius and no oval, it draws with no clip at all.
 */
package com.calnovia.manage._comm.view.roundImageView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角图片
 * <p>
 * The image is clipped to a rectangle with rounded corners (radius in pixels, 0 = square
 * corners), or to a circle when oval is set.
 */
@SuppressLint("AppCompatCustomView")
public class RoundedImageView extends ImageView {
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private float cornerRadius = 0;
    /** Clip to the largest centred circle instead of rounded corners. */
    protected boolean oval = false;

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** 设置圆角半径（像素） */
    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The clip path is skipped entirely when there is nothing to round.
        if (!oval && cornerRadius <= 0) {
            super.onDraw(canvas);
            return;
        }
        clipPath.reset();
        rect.set(0, 0, getWidth(), getHeight());
        if (oval) {
            // The circle's radius is half the shorter side, so a 200×100 view shows a circle of
            // radius 50 centred at (100,50).
            clipPath.addCircle(rect.centerX(), rect.centerY(), Math.min(rect.width(), rect.height()) / 2, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        }
        // save and restoreToCount keep the clip from reaching anything drawn after this view on
        // the same canvas.
        int saveCount = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }
}

/*
 * Shows an image under a matrix built from two parts. baseMatrix fits the drawable into the view,
 * and zoomMatrix holds the user's scale and pan in view pixels. The gesture callbacks only change
 * zoomMatrix and then call applyMatrix, which joins the two into drawMatrix, shifts the result so
 * no empty edge shows, and writes that shift back into zoomMatrix. Setting a new drawable or
 * resource, or resizing the view, runs resetMatrix, which rebuilds the fit and drops any zoom.
 */
package com.calnovia.manage._comm.view.photoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可缩放的图片控件
 * <p>
 * The image is first fitted to the view and centred. Pinching zooms it (1x to 3x), a double tap
 * switches between 1x and 2x, and a zoomed image can be dragged; while zoomed, the drag is kept
 * from the parent (e.g. a ViewPager).
 */
@SuppressLint("AppCompatCustomView")
public class PhotoView extends ImageView {
    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF rect = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setImageMatrix only has an effect under the MATRIX scale type.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getZoom();
                // Clamps the step so the zoom stays between 1 and MAX_SCALE. Example: at zoom 2.5
                // a factor of 1.5 is cut to 3/2.5=1.2, reaching 3.0. At zoom 1.2 a factor of 0.5
                // is raised to 1/1.2, reaching 1.0.
                float factor = Math.max(1f / scale, Math.min(MAX_SCALE / scale, detector.getScaleFactor()));
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (getZoom() > 1f) {
                    // The distances are the previous position minus the current one, so they are
                    // negated to make the image follow the finger. At 1x drags are ignored.
                    zoomMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (getZoom() > 1f) {
                    // A double tap at any zoom above 1x returns to the plain fit. At 1x, setScale
                    // replaces the whole matrix with a 2x zoom around the tap point, and
                    // applyMatrix then pulls back any edge that leaves a gap.
                    zoomMatrix.reset();
                } else {
                    zoomMatrix.setScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                applyMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Click listeners get a tap only after the detector has ruled out a double tap.
                return performClick();
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetMatrix();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        resetMatrix();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        int oldWidth = getWidth();
        int oldHeight = getHeight();
        boolean changed = super.setFrame(l, t, r, b);
        // The fit depends on the view size, so a resize refits and drops the zoom, while a move
        // that keeps the size leaves it alone.
        if (getWidth() != oldWidth || getHeight() != oldHeight) {
            resetMatrix();
        }
        return changed;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event. Returning true keeps this view receiving the rest of the
        // gesture.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (getParent() != null) {
            // At 1x the parent may still take a drag, for example to page. While zoomed it may
            // not.
            getParent().requestDisallowInterceptTouchEvent(getZoom() > 1f);
        }
        return true;
    }

    /** 图片适应控件大小并居中，缩放复位 */
    private void resetMatrix() {
        // Runs from the super constructor (through setImageDrawable) before the fields exist.
        if (zoomMatrix == null) {
            return;
        }
        Drawable drawable = getDrawable();
        zoomMatrix.reset();
        baseMatrix.reset();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Before layout the size is 0, so baseMatrix stays the identity. The first setFrame with a
        // real size runs this method again.
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
                && viewWidth > 0 && viewHeight > 0) {
            // CENTER keeps the aspect ratio. Example: a 1000×500 image in a 500×500 view is scaled
            // by 0.5 to 500×250 and moved down 125.
            baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private float getZoom() {
        float[] values = new float[9];
        zoomMatrix.getValues(values);
        // zoomMatrix only ever gets uniform scales and translations, so MSCALE_X is the zoom
        // factor.
        return values[Matrix.MSCALE_X];
    }

    /** Keeps a zoomed image covering the view, or centred where it is smaller than the view. */
    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        // postConcat applies the zoom after the fit, so focus points and pan distances are in view
        // pixels.
        drawMatrix.postConcat(zoomMatrix);
        Drawable drawable = getDrawable();
        if (drawable != null) {
            rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
            float dx = fit(rect.left, rect.right, viewWidth);
            float dy = fit(rect.top, rect.bottom, viewHeight);
            if (dx != 0 || dy != 0) {
                // The shift also goes into zoomMatrix so the next gesture starts from the
                // corrected position.
                zoomMatrix.postTranslate(dx, dy);
                drawMatrix.postTranslate(dx, dy);
            }
        }
        setImageMatrix(drawMatrix);
    }

    private static float fit(float start, float end, int size) {
        // Content no larger than the view is centred. Example: size 500, start 0, end 300 gives
        // (500-300)/2-0=100. Larger content is pulled back only at a gapped edge. Example: start
        // -100, end 450 gives 500-450=50.
        if (end - start <= size) {
            return (size - (end - start)) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0;
    }
}

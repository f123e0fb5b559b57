/*
 * Draws a count badge over another view. bindTarget swaps a FrameLayout into the target's slot in
 * its parent, and that frame holds both the target and this view at full size, so this view covers
 * exactly the target's area. The setters only store a value and call invalidate. onDraw rebuilds
 * the badge box on every pass from the number, gravity and offset, placing it with Gravity.apply
 * inside a frame shrunk by the offset. Nothing is drawn until bindTarget has set target.
 */
package com.calnovia.manage._comm.view.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * 红点角标
 * <p>
 * bindTarget puts the target view and this badge into one frame at the target's place, so the
 * badge is drawn over a corner of the target (top-right unless another gravity is set).
 */
public class QBadgeView extends View implements BadgeView {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Scratch rectangles reused by every onDraw so drawing allocates nothing: frame is this view
     * inset by gravityOffset, and badgeRect is the box that Gravity.apply places inside it.
     */
    private final Rect frame = new Rect();
    private final Rect badgeRect = new Rect();
    private final RectF badgeRectF = new RectF();
    private View target;
    private int badgeNumber = 0;
    /**
     * START and END are resolved against the layout direction at draw time, so the default corner
     * is top-right in left-to-right layouts.
     */
    private int badgeGravity = Gravity.TOP | Gravity.END;
    private float gravityOffset;
    private boolean showShadow = true;

    public QBadgeView(Context context) {
        super(context);
        // The shadow layer on shapes needs software drawing.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        backgroundPaint.setColor(Color.parseColor("#e84e40"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The badge sits 1 dp in from the chosen edges until setGravityOffset changes it.
        gravityOffset = dp(1);
        applyShadow();
    }

    /** 绑定到目标控件上显示 */
    public void bindTarget(View target) {
        // A target with no ViewGroup parent, such as one not yet attached, is left alone; target
        // stays unset and onDraw draws nothing.
        if (!(target.getParent() instanceof ViewGroup)) {
            return;
        }
        // A View can have only one parent, so a badge moving to a new target first leaves its old
        // frame.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        this.target = target;
        ViewGroup parent = (ViewGroup) target.getParent();
        // The child index and the target's own layout params are kept so the frame takes the
        // target's exact slot and size in the parent.
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        parent.removeViewAt(index);
        FrameLayout frameLayout = new FrameLayout(getContext());
        // Siblings in these layouts place themselves by the target's id, so the frame takes it.
        if (parent instanceof RelativeLayout || parent instanceof ConstraintLayout) {
            frameLayout.setId(target.getId());
        }
        // The target is added before the badge, so the badge draws on top of it.
        frameLayout.addView(target, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        frameLayout.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        parent.addView(frameLayout, index, params);
    }

    /** 角标在目标控件中的位置，如Gravity.TOP | Gravity.START */
    public void setBadgeGravity(int gravity) {
        this.badgeGravity = gravity;
        invalidate();
    }

    /** 角标离目标控件边缘的距离，isDpValue为true时单位为dp，否则为像素 */
    public void setGravityOffset(float offset, boolean isDpValue) {
        this.gravityOffset = isDpValue ? dp(offset) : offset;
        invalidate();
    }

    /** 是否绘制阴影 */
    public void setShowShadow(boolean showShadow) {
        this.showShadow = showShadow;
        // The shadow lives on the paint, so it must be set or cleared there before the redraw.
        applyShadow();
        invalidate();
    }

    @Override
    public void setBadgeNumber(int badgeNumber) {
        this.badgeNumber = badgeNumber;
        invalidate();
    }

    private void applyShadow() {
        if (showShadow) {
            // The blur radius is 1 dp and the shadow is pushed down half a dp.
            backgroundPaint.setShadowLayer(dp(1), 0, dp(1) / 2f, 0x33000000);
        } else {
            backgroundPaint.clearShadowLayer();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (badgeNumber == 0 || target == null) {
            return;
        }
        // For example, an offset of 1 dp at density 3 gives an inset of 3, so a 100×40 view gets
        // the frame (3,3)-(97,37).
        int inset = Math.round(gravityOffset);
        frame.set(inset, inset, getWidth() - inset, getHeight() - inset);
        if (badgeNumber < 0) {
            // A negative number draws an 8 dp dot and no text.
            int size = Math.round(dp(8));
            Gravity.apply(badgeGravity, size, size, frame, badgeRect, getLayoutDirection());
            canvas.drawCircle(badgeRect.exactCenterX(), badgeRect.exactCenterY(), size / 2f, backgroundPaint);
            return;
        }
        String text = badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        // The pill is the text height plus 2 dp tall, and at least as wide as it is tall. Example
        // with a 30 px text height at density 2: the height is 34. "7" measuring 12 px gives
        // 12+16=28, so the width is 34 and the badge is a circle. "99+" measuring 36 px gives 52,
        // so the badge is a 52×34 pill.
        int height = Math.round(textHeight + dp(2));
        int width = Math.max(height, Math.round(textPaint.measureText(text) + dp(8)));
        Gravity.apply(badgeGravity, width, height, frame, badgeRect, getLayoutDirection());
        badgeRectF.set(badgeRect);
        // A corner radius of half the height rounds both ends fully.
        canvas.drawRoundRect(badgeRectF, height / 2f, height / 2f, backgroundPaint);
        // ascent is negative, so subtracting the mean of ascent and descent puts the middle of the
        // glyphs on the pill's centre line.
        float baseline = badgeRectF.centerY() - (fm.ascent + fm.descent) / 2;
        canvas.drawText(text, badgeRectF.centerX(), baseline, textPaint);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}

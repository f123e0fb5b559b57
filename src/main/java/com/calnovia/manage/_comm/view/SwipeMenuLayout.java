/*
 * A swipe-to-reveal row built on the view's own scrollX. Measuring sizes the first child to the
 * row width and sums the menu children's widths into menuWidth. Layout places the children side by
 * side, so a scrollX between 0 and menuWidth slides the menus into view. Touch handling takes
 * horizontal drags past the touch slop and moves scrollX with the finger. On release it animates
 * with an OverScroller that computeScroll steps each frame, while onInterceptTouchEvent and
 * onTouchEvent share the drag fields.
 */
package com.calnovia.manage._comm.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

/**
 * 侧滑菜单布局
 * <p>
 * The first child is the row's content and fills the width; the other children are menu buttons
 * laid out to its right. Swiping left reveals them; letting go past half of their width opens
 * the menu, otherwise it closes. A tap on the content of an open row closes it.
 */
public class SwipeMenuLayout extends ViewGroup {
    private final int touchSlop;
    private final OverScroller scroller;
    private boolean swipeEnable = true;
    /**
     * Total measured width of the visible menu children, recomputed on every measure. It is the
     * furthest the row can scroll.
     */
    private int menuWidth;
    private float downX;
    private float downY;
    /**
     * X of the previous event, so each move scrolls by the finger's travel since then.
     */
    private float lastX;
    /**
     * True once the current gesture has moved horizontally past the touch slop. It is reset on
     * each down and release.
     */
    private boolean dragging;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new OverScroller(context);
    }

    /** 是否允许侧滑，关闭时收起已打开的菜单 */
    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
        if (!swipeEnable) {
            // The running animation is stopped first; otherwise computeScroll would keep moving
            // the row after the jump to 0.
            scroller.abortAnimation();
            scrollTo(0, 0);
        }
    }

    /** 收起已打开的菜单 */
    public void closeMenu() {
        // Animates over 200 ms from the current position. On a closed row it starts a scroll of
        // zero distance.
        smoothScrollTo(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            // Under an EXACTLY or AT_MOST spec the row takes the given width. Only an UNSPECIFIED
            // spec falls back to the content's own width.
            width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? content.getMeasuredWidth() : width;
            height = content.getMeasuredHeight();
        }
        // Reset before summing, so menus that became GONE no longer count.
        menuWidth = 0;
        // Every menu is forced to the content's height, so the buttons fill the row vertically.
        int menuHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            // The menu's layout width is applied against an UNSPECIFIED parent, so a fixed width
            // is taken as is and wrap_content gets its natural size. E.g. two 180 px buttons give
            // menuWidth 360.
            int widthSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, menu.getLayoutParams().width);
            menu.measure(widthSpec, menuHeightSpec);
            menuWidth += menu.getMeasuredWidth();
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // The content is laid out at the row's full width, so the menus start beyond the right
            // edge and are hidden at scrollX 0. E.g. width 1080 and 180 px menus place them at
            // 1080-1260 and 1260-1440.
            int width = i == 0 ? getMeasuredWidth() : child.getMeasuredWidth();
            child.layout(left, 0, left + width, getMeasuredHeight());
            left += width;
        }
        // If the menus shrank or were hidden, a scroll past the new menuWidth is pulled back so no
        // blank space shows.
        if (getScrollX() > menuWidth) {
            scrollTo(menuWidth, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With swiping off, every touch goes to the children unchanged.
        if (!swipeEnable) {
            return false;
        }
        switch (ev.getActionMasked()) {
            // E.g. width 1080 and scrollX 360: a down at x 700 is on the still-visible content and
            // is taken. A down at x 900 is on a menu and goes to that button.
            case MotionEvent.ACTION_DOWN:
                // Both start at the touch point. downX measures total travel for the slop test;
                // lastX measures the travel per move.
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                // A new touch stops a settling animation, so the row stays where the finger caught
                // it.
                scroller.abortAnimation();
                // While the menu is open, a touch on the content belongs to this layout: it
                // either drags the row or, as a tap, closes the menu.
                return getScrollX() > 0 && ev.getX() < getWidth() - getScrollX();
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                // Only a drag that is past the slop and more horizontal than vertical is taken, so
                // vertical list scrolls still reach the parent. E.g. dx 30 with dy 40 is left
                // alone.
                if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    // lastX moves to the current point, so the first scroll in onTouchEvent starts
                    // here and does not jump by the slop distance.
                    lastX = ev.getX();
                    disallowParentIntercept();
                    return true;
                }
                break;
        }
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            // With swiping off, the default View handling applies, including ordinary clicks.
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                // Returning true on down keeps the rest of the gesture coming here. This runs when
                // no child took the down, or when onInterceptTouchEvent took it.
                return true;
            case MotionEvent.ACTION_MOVE:
                // This slop test covers gestures that reach onTouchEvent before any drag was
                // detected, such as a down on an open row's content.
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    disallowParentIntercept();
                }
                if (dragging) {
                    // Moving the finger left raises scrollX by the same amount, clamped to
                    // 0..menuWidth. E.g. scrollX 100, lastX 500, x 440 gives 160, and with
                    // menuWidth 120 it stops at 120.
                    int target = (int) (getScrollX() + lastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(menuWidth, target)), 0);
                }
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A drag snaps to the nearer end; a tap closes an open menu and clicks a closed
                // row.
                if (!dragging && getScrollX() == 0 && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                // A drag released past half the menu opens it fully; otherwise the row closes.
                // E.g. with menuWidth 360, scrollX 200 opens and 150 closes. A tap always animates
                // to 0.
                smoothScrollTo(dragging && getScrollX() > menuWidth / 2 ? menuWidth : 0);
                dragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /** Keeps the list around from taking the row's horizontal drag. */
    private void disallowParentIntercept() {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    private void smoothScrollTo(int x) {
        // startScroll takes a distance, not a target, hence x minus the current scrollX. The 200
        // ms duration is the same however far the row travels.
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 200);
        // The scheduled redraw makes the draw pass call computeScroll, which applies the next
        // step.
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset is true while the animation runs. Each step schedules another frame
        // until it finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }
}

/*
 * A blank view whose measured height is always the status bar height from StatusBarHelper,
 * whatever the layout asks for.
 */
package com.calnovia.manage._comm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 状态栏占位控件
 * <p>
 * As tall as the system status bar. Pages that draw under a transparent status bar (see
 * StatusBarHelper) put it at the top, so their own content starts below the bar.
 */
public class StatusBarView extends View {

    public StatusBarView(Context context) {
        super(context);
    }

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is ignored, so layout_height has no effect. The width goes through
        // getDefaultSize, so match_parent fills the parent.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                StatusBarHelper.getStatusBarHeight(getContext()));
    }
}

/*
 * Lets the pull-to-refresh gesture check a chosen view's scroll position instead of the layout's
 * direct child. canChildScrollUp decides whether a downward pull scrolls the list or starts a
 * refresh. It asks the view stored by the two-argument setter when one is set.
 */
package com.calnovia.manage._comm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 下拉刷新布局
 * <p>
 * The two-argument setOnRefreshListener names the list that scrolls inside this layout, for
 * layouts where that list is not the direct child: the pull only starts once that list is
 * scrolled to its top.
 */
public class MySwipeRefreshLayout extends SwipeRefreshLayout {
    private View scrollTarget;

    public MySwipeRefreshLayout(Context context) {
        super(context);
    }

    public MySwipeRefreshLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** 设置刷新监听，scrollTarget为布局内可滚动的列表 */
    public void setOnRefreshListener(View scrollTarget, OnRefreshListener listener) {
        this.scrollTarget = scrollTarget;
        // The inherited one-argument setter leaves scrollTarget unchanged.
        setOnRefreshListener(listener);
    }

    @Override
    public boolean canChildScrollUp() {
        if (scrollTarget != null) {
            // -1 asks whether the view can still scroll toward its top. While it can, the pull
            // scrolls the list instead of refreshing.
            return scrollTarget.canScrollVertically(-1);
        }
        return super.canChildScrollUp();
    }
}

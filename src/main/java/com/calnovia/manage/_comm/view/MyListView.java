/*
 * Adds a load-more callback to ListView. Every constructor installs one internal scroll listener.
 * When scrolling stops with the last row visible, that listener calls the one registered through
 * setOnLoadMoreListener. No loading state is kept here, so each stop at the end calls it again.
 */
package com.calnovia.manage._comm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import com.calnovia.manage._comm.listener.OnLoadMoreListener;

/**
 * 可上拉加载更多的ListView
 * <p>
 * Each time a scroll comes to rest with the last row on screen, the load-more listener is called
 * once.
 */
public class MyListView extends ListView {
    private OnLoadMoreListener onLoadMoreListener;

    public MyListView(Context context) {
        super(context);
        init();
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // This fills ListView's single scroll-listener slot. A later setOnScrollListener call
        // would replace it and load-more would stop.
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // getCount() > 0 keeps an empty list from firing, where the last visible position
                // and getCount() - 1 would both be -1. E.g. with 20 rows, it fires once position
                // 19 is on screen.
                if (scrollState == SCROLL_STATE_IDLE && onLoadMoreListener != null
                        && getCount() > 0 && getLastVisiblePosition() >= getCount() - 1) {
                    onLoadMoreListener.onLoadMore();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    /** 设置加载更多的监听 */
    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }
}

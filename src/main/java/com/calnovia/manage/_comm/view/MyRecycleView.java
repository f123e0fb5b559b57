/*
 * Adds a load-more callback to RecyclerView by overriding onScrollStateChanged. When a scroll
 * settles, it asks the current layout manager for the last visible adapter position. If that is
 * the adapter's last item, it calls the registered listener. Linear, grid and staggered grid
 * managers are recognised; with any other, the callback never fires.
 */
package com.calnovia.manage._comm.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.calnovia.manage._comm.listener.OnLoadMoreListener;

/**
 * 可上拉加载更多的RecyclerView
 * <p>
 * Each time a scroll comes to rest with the last item on screen, the load-more listener is called
 * once. The callers keep their own "no more data" flags.
 */
public class MyRecycleView extends RecyclerView {
    private OnLoadMoreListener onLoadMoreListener;

    public MyRecycleView(Context context) {
        super(context);
    }

    public MyRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** 设置加载更多的监听 */
    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Only the change to idle counts, so a drag through the end fires once, when it stops, and
        // not on every frame.
        if (state != SCROLL_STATE_IDLE || onLoadMoreListener == null) {
            return;
        }
        Adapter<?> adapter = getAdapter();
        // An empty or missing adapter returns early. Otherwise a last position of -1 would be
        // compared with 0 - 1 and fire.
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        // E.g. with 30 items, the callback fires once position 29 is at least partly visible. The
        // -1 from an unknown layout manager never passes.
        if (findLastVisiblePosition() >= adapter.getItemCount() - 1) {
            onLoadMoreListener.onLoadMore();
        }
    }

    /** 最后一个可见条目的位置，没有布局管理器时为-1 */
    private int findLastVisiblePosition() {
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            // GridLayoutManager is a LinearLayoutManager too.
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int last = -1;
            // With null, the manager allocates an array holding one position per span. The largest
            // is the last visible item, e.g. spans at 17 and 18 give 18.
            for (int position : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
            return last;
        }
        return -1;
    }
}

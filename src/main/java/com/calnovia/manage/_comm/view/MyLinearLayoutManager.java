/*
 * Lays out a RecyclerView's rows vertically like LinearLayoutManager, but reports that vertical
 * scrolling is impossible.
 */
package com.calnovia.manage._comm.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 不自行竖向滚动的LinearLayoutManager
 * <p>
 * The list takes the height of all its rows and leaves vertical scrolling to the page around it,
 * for lists placed inside a scrolling page.
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        // With false, RecyclerView does not scroll on vertical drags or flings.
        return false;
    }
}

/*
 * No page argument is passed, so the listener tracks its own page.
 */
package com.calnovia.manage._comm.listener;

/**
 * Asked for the next page when a list has been scrolled to its end.
 */
public interface OnLoadMoreListener {

    void onLoadMore();
}

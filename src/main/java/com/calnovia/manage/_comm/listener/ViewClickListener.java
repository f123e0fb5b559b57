/*
 * The default onClick forwards to onViewClick, so a lambda over onViewClick can be set as a click
 * listener.
 */
package com.calnovia.manage._comm.listener;

import android.view.View;

/**
 * View.OnClickListener whose clicks go to onViewClick.
 */
public interface ViewClickListener extends View.OnClickListener {

    void onViewClick(View view);

    @Override
    default void onClick(View v) {
        onViewClick(v);
    }
}

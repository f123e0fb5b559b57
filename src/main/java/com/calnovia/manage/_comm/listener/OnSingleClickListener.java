/*
 * Wraps View.OnClickListener with a shared guard; subclasses implement onSingleClick instead of
 * onClick.
 */
package com.calnovia.manage._comm.listener;

import android.view.View;

import com.calnovia.manage._comm.utils.ClickGuard;

/**
 * Click listener that drops repeated taps: a click within ClickGuard's window of the previous one
 * (on any view) is ignored, the others go to onSingleClick.
 */
public abstract class OnSingleClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // The guard runs before dispatch, so a dropped tap never reaches onSingleClick.
        if (ClickGuard.isRapidClick()) {
            return;
        }
        onSingleClick(v);
    }

    public abstract void onSingleClick(View v);
}

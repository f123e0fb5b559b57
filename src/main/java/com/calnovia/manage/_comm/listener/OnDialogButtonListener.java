package com.calnovia.manage._comm.listener;

import android.view.View;

/**
 * Button callback of the prompt dialogs and popups.
 */
public interface OnDialogButtonListener {

    /**
     * @param dialogView the dialog's or popup's content view
     * @param button     the button that was tapped
     * @param type       which button: 0 for the left/cancel one, 1 for the right/ok one
     */
    void onButtonClick(View dialogView, View button, int type);
}

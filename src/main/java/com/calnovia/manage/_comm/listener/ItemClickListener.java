package com.calnovia.manage._comm.listener;

import android.view.View;

import java.util.List;

/**
 * Reports a tap on one entry of a list shown by a popup, dialog or image grid. Dialogs without a
 * list pass null for view or items and use position for the button (0 left/cancel, 1 right/ok).
 */
public interface ItemClickListener<T> {

    /**
     * @param view     the view that was tapped or the view holding the list, may be null
     * @param items    the list the position refers to, may be null
     * @param position index into items, or the button index for dialogs
     */
    void onItemClick(View view, List<T> items, int position);
}

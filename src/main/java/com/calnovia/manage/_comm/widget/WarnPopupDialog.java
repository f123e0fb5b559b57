/*
 * Adds no behaviour; constructing it only builds a CommWarnDialog with the given context.
 */
package com.calnovia.manage._comm.widget;

import android.content.Context;

/**
 * 提示弹出框
 */
public class WarnPopupDialog extends CommWarnDialog {
    public WarnPopupDialog(Context context) {
        super(context);
    }
}

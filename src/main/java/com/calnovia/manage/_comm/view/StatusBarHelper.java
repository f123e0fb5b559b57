/*
 * Helpers for pages drawn under the status bar. applyStatusBar configures the activity window
 * once. getStatusBarHeight gives the height that StatusBarView uses to reserve the strip the bar
 * covers.
 */
package com.calnovia.manage._comm.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏工具
 */
public class StatusBarHelper {

    /**
     * Makes the status bar transparent and lets the page draw under it. Call before
     * setContentView; the page puts a StatusBarView at its top.
     */
    public static void applyStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // setStatusBarColor takes effect only when the window draws the bar background itself and
        // the translucent flag is off.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // LAYOUT_FULLSCREEN lets content extend under the bar. LAYOUT_STABLE keeps the reported
        // insets steady when system bars show or hide.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** 状态栏高度（像素），取不到时按24dp */
    public static int getStatusBarHeight(Context context) {
        // The platform dimension is looked up by name, and 0 means it was not found. The 24dp
        // fallback is, e.g., 72 px at density 3.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            return context.getResources().getDimensionPixelSize(resId);
        }
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                context.getResources().getDisplayMetrics()));
    }
}

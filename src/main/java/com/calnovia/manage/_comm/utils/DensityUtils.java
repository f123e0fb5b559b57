/*
 * Reads sizes from the context's resources. dp conversion uses the display metrics, and the bar
 * heights look up framework dimension resources by name through getSystemDimension.
 */
package com.calnovia.manage._comm.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * dp conversion and screen / system bar sizes, in pixels.
 */
public class DensityUtils {

    /**
     * Converts dp to px with the display density of the context, e.g. 12 dp at density 3 is 36 px.
     */
    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Height of the status bar, 0 if the system does not define one.
     */
    public static int getStatusBarHeight(Context context) {
        return getSystemDimension(context, "status_bar_height");
    }

    /**
     * Height of the navigation bar, 0 if the system does not define one.
     */
    public static int getNavBarHeight(Context context) {
        return getSystemDimension(context, "navigation_bar_height");
    }

    public static int getScreenWidth(Context context) {
        // Read from the resources on each call rather than cached.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    private static int getSystemDimension(Context context, String name) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the name is not found, which is why only a positive id is
        // read; the lookup is in the framework's android package, which a device may not define.
        int resourceId = resources.getIdentifier(name, "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}

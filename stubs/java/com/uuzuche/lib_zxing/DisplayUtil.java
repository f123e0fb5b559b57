package com.uuzuche.lib_zxing;

import android.content.Context;

/**
 * Stand-in for the unserved lib_zxing library: only the members this app calls, doing the plain
 * work. The display density recorded by ZXingLibrary.initDisplayOpinion, and dp to px conversion.
 */
public final class DisplayUtil {

    /** Display density recorded by ZXingLibrary.initDisplayOpinion. */
    public static float density = 1f;

    private DisplayUtil() {
    }

    /**
     * @return dipValue in px on the context's display, rounded to the nearest px
     */
    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
}

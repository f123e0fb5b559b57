package com.uuzuche.lib_zxing.activity;

import android.content.Context;
import android.util.DisplayMetrics;

import com.uuzuche.lib_zxing.DisplayUtil;

/**
 * Stand-in for the unserved lib_zxing library: only the members this app calls. Records the
 * display density (in DisplayUtil) that the scan screen is sized from.
 */
public final class ZXingLibrary {

    private ZXingLibrary() {
    }

    /**
     * Records only the density, unlike the library, which also records the screen width, height
     * and dpi here.
     */
    public static void initDisplayOpinion(Context context) {
        if (context == null) {
            return;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        DisplayUtil.density = dm.density;
    }
}

/*
 * Detects repeated taps by comparing each call's time with the previous call's, using one static
 * timestamp shared by all callers.
 */
package com.calnovia.manage._comm.utils;

public class ClickGuard {

    public static long lastClickTime;

    public static boolean isRapidClick() {
        long currentTime = System.currentTimeMillis();
        boolean isRapidClick = currentTime - lastClickTime < 800;
        // The timestamp is updated even on a rapid call, so taps 500 ms apart keep reporting
        // rapid.
        lastClickTime = currentTime;
        return isRapidClick;
    }
}

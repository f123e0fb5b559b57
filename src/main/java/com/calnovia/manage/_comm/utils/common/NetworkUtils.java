/*
 * Both public checks read the active network's NetworkInfo through one helper and treat a missing
 * network and a not-yet-connected one the same way.
 */
package com.calnovia.manage._comm.utils.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state from the ConnectivityManager.
 */
public class NetworkUtils {

    /**
     * True when the active network is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * The ConnectivityManager type of the active network (e.g. TYPE_WIFI, TYPE_MOBILE), or -1 when
     * there is none.
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected() ? info.getType() : -1;
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        // The application context is used so the system service is not tied to an activity's
        // lifetime.
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager or no active network both give null, which the callers report as
        // unavailable or -1.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}

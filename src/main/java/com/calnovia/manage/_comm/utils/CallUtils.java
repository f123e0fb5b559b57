/*
 * Builds a tel: intent and starts it, choosing between placing the call and opening the dialer
 * from the direct flag and the runtime CALL_PHONE permission.
 */
package com.calnovia.manage._comm.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.ContextCompat;

/**
 * Phone calls.
 */
public class CallUtils {

    /**
     * Calls the number. With direct true the call starts at once when the CALL_PHONE permission is
     * granted; otherwise the dialer opens with the number filled in.
     */
    public static void dial(Activity activity, String phone, boolean direct) {
        Uri uri = Uri.parse("tel:" + phone);
        // ACTION_CALL without the permission would throw a SecurityException, so it is used only
        // when the check passes; otherwise ACTION_DIAL, which needs none.
        boolean canCall = direct && ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED;
        Intent intent = new Intent(canCall ? Intent.ACTION_CALL : Intent.ACTION_DIAL, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}

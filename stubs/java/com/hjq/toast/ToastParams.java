package com.hjq.toast;

/**
 * Stand-in for the unserved Toaster library (com.hjq.toast): only the members this app calls. The
 * text and duration of one toast.
 */
public class ToastParams {

    /** The text to show. */
    public CharSequence text;

    /** {@link android.widget.Toast#LENGTH_SHORT} or {@link android.widget.Toast#LENGTH_LONG}. */
    public int duration = android.widget.Toast.LENGTH_SHORT;
}

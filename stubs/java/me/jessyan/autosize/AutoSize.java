/*
 * checkAndInit only keeps the first application, whereas the library also sets up its
 * configuration and screen adaptation.
 */
package me.jessyan.autosize;

import android.app.Application;

/**
 * Stand-in for the unserved AndroidAutoSize library: only the members this app calls. Screen
 * adaptation is not done here; the stand-in only records the application it was started with.
 */
public final class AutoSize {

    private static Application application;

    private AutoSize() {
    }

    public static void checkAndInit(Application app) {
        if (application == null) {
            application = app;
        }
    }
}

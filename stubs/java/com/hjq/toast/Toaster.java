package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Stand-in for the unserved Toaster library (com.hjq.toast): only the members this app calls,
 * doing the plain work. Shows a platform {@link Toast} with the application context given to
 * {@link #init(Application)}, from any thread (it is shown on the main thread); empty texts are
 * ignored.
 */
public final class Toaster {

    private static Application application;

    private Toaster() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void show(int id) {
        checkInit();
        show(application.getResources().getText(id));
    }

    public static void show(CharSequence text) {
        ToastParams params = new ToastParams();
        params.text = text;
        show(params);
    }

    public static void show(final ToastParams params) {
        checkInit();
        if (params == null || TextUtils.isEmpty(params.text)) {
            return;
        }
        Runnable task = new Runnable() {
            @Override
            public void run() {
                // A plain platform Toast is shown here; Toaster shows the text in its own styled
                // toast view.
                Toast.makeText(application, params.text, params.duration).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }

    private static void checkInit() {
        if (application == null) {
            throw new IllegalStateException("Toaster has not been initialized");
        }
    }
}

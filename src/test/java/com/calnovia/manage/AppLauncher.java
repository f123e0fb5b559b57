/*
 * Runs as a single Robolectric test that polls for a fixed time. Each pass drains the main looper,
 * confirms a dialog that is showing, and builds any activity the front screen has started, making
 * it the new front. The screen's texts are printed at launch, on each new screen and once more at
 * the end.
 */
package com.calnovia.manage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnovia.manage._comm.activity.SplashActivity;
import com.nnccom.manage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a unit test (no *Test suffix, so surefire skips it): RunApp drives it through JUnitCore. Launches
 * SplashActivity, accepts the first-run consent dialog as a user would, follows each screen that the
 * one in front starts, and prints the screen in front with its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        Activity front = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print(front);
        // The run time comes from the system property runapp.seconds, in seconds, default 3.
        // Example: -Druntapp.seconds is unset, so the loop runs for 3000 ms.
        long until = System.currentTimeMillis() + Long.getLong("runapp.seconds", 3) * 1000;
        while (System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Only a dialog with a right_btn is clicked. The latest dialog stays the latest, so if
            // it is still showing on a later pass it is clicked again.
            if (dialog != null && dialog.isShowing() && dialog.findViewById(R.id.right_btn) != null) {
                System.out.println("[RunApp] consent dialog: " + texts(dialog.getWindow().getDecorView()));
                dialog.findViewById(R.id.right_btn).performClick();
            }
            Intent next = shadowOf(front).getNextStartedActivity();
            // An intent without an explicit component is skipped.
            if (next != null && next.getComponent() != null) {
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                // The old front activity is left as it is; only the new one is checked for further
                // starts.
                front = Robolectric.buildActivity(cls, next).setup().get();
                print(front);
            }
            // Gives threads outside the main looper, such as network replies, time to post their
            // results.
            Thread.sleep(50);
        }
        print(front);
    }

    private static void print(Activity a) {
        System.out.println("[RunApp] in front: " + a.getClass().getSimpleName() + " " + texts(a.getWindow().getDecorView()));
    }

    private static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        // A view that is not VISIBLE hides its whole subtree, so none of its texts are printed.
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append('[').append(((TextView) v).getText()).append("] ");
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }
}

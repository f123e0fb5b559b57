package com.calnovia.manage.housewarning;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovia.manage.AppTest;
import com.calnovia.manage._comm.utils.ClickGuard;
import com.calnovia.manage.housewarning.activity.PoliceHomeActivity;

import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the warning and police-home tests. */
public abstract class HwTest extends AppTest {

    /** The police home of a signed-in user of the given type ("g" police, "h" sub-bureau), menu loaded. */
    protected static PoliceHomeActivity policeHome(String userType) {
        // The menu row draws once the warning counts have come (a test may have set its own).
        if (!new File(data, "sysFault/countHouseErr.json").exists()) {
            reply("/sysFault/countHouseErr", "{\"mjDhc\":0}");
        }
        signIn(userType);
        PoliceHomeActivity home = start(PoliceHomeActivity.class, new Intent());
        await(() -> menuEntry(home, "布控人员") != null);
        return home;
    }

    /** The intent that from started last; fails unless it names expected. */
    protected static Intent started(Activity from, Class<? extends Activity> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return intent;
    }

    /** Lays the window out so that lists bind their rows. */
    protected static void layout(Activity a) {
        View decor = a.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 4000);
    }

    /** The number of rows that the list with this id holds. */
    protected static int rows(Activity a, int listId) {
        RecyclerView list = a.findViewById(listId);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The laid-out row of the list with this id at position. */
    protected static View row(Activity a, int listId, int position) {
        RecyclerView list = a.findViewById(listId);
        layout(a);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** Taps a view, as a user would. */
    protected static void tap(View v) {
        ClickGuard.lastClickTime = 0;
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The view under root that shows text, or null. */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}

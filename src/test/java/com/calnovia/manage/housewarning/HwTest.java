package com.calnovia.manage.housewarning;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovia.manage.AppTest;
import com.calnovia.manage._comm.utils.ClickGuard;
import com.calnovia.manage.housewarning.activity.PoliceHomeActivity;
import com.calnovia.manage.housewarning.activity.WarningHandleDetail;
import com.nnccom.manage.R;

import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static com.calnovia.manage.house.Screens.scrollToEnd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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

    /** A detail row of the warning's handling history. */
    protected static String history(String warnType, String status) {
        return "{\"list\":[{\"id\":\"d1\",\"sysFaultId\":\"f7\",\"warnType\":\"" + warnType + "\",\"status\":\"" + status
                + "\",\"type\":\"1\",\"detail\":\"1\",\"reason\":\"已上门\",\"name\":\"李四\",\"mobile\":\"13800000000\","
                + "\"houseId\":\"h7\",\"houseName\":\"2-202\",\"houseType\":\"1\",\"eventName\":\"疑似诈\",\"updateTime\":\"2024-05-02\"}]}";
    }

    /**
     * The police home's first message row, once the messages have come, laid out: it must show
     * the warning message "房屋预警".
     */
    protected static View warningMessage(PoliceHomeActivity home) {
        await(() -> rows(home, R.id.recycleView) > 2);
        View message = row(home, R.id.recycleView, 2);
        assertNotNull(withText(message, "房屋预警"));
        return message;
    }

    /** The handling detail of warning f7, reached from the police home's message list. */
    protected static WarningHandleDetail detailFromMessage(String userType, String historyJson) {
        reply("/sysFault/getNewMsg", "{\"list\":[{\"id\":\"m1\",\"isRead\":\"1\",\"content\":\"房屋预警\",\"sysFaultId\":\"f7\"}]}");
        reply("/sysFault/getFaultDetail", historyJson);
        PoliceHomeActivity home = policeHome(userType);
        tap(warningMessage(home));
        WarningHandleDetail detail = next(home, WarningHandleDetail.class);
        await(() -> rows(detail, R.id.recycleView) > 0);
        return detail;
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
        if (holder == null) {
            // A list inside a pager page: lay the list itself out.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            holder = list.findViewHolderForAdapterPosition(position);
        }
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The last view with this id in the window (the screen's own bar, after the list rows). */
    protected static View last(Activity a, int id) {
        View found = null;
        for (View v : a.getWindow().getDecorView().getTouchables()) {
            if (v.getId() == id) {
                found = v;
            }
        }
        return found;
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

    /** The root views of every window shown (activities, dialogs, pop-ups), newest last. */
    @SuppressWarnings("unchecked")
    protected static List<View> windows() {
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            Field views = global.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            return new ArrayList<>((List<View>) views.get(global));
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Picks the entry showing text in the newest pop-up or dialog list that has it (waits for it). */
    protected static void pick(String text) {
        await(() -> tryPick(text));
    }

    private static boolean tryPick(String text) {
        List<View> roots = windows();
        for (int r = roots.size() - 1; r >= 0; r--) {
            RecyclerView rows = find(roots.get(r), RecyclerView.class);
            if (rows != null && rows.getAdapter() != null) {
                rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
                rows.layout(0, 0, 1080, 2000);
                for (int i = 0; i < rows.getChildCount(); i++) {
                    if (withText(rows.getChildAt(i), text) != null) {
                        tap(rows.getChildAt(i));
                        return true;
                    }
                }
            }
            for (AdapterView<?> list : findAll(roots.get(r), AdapterView.class, new ArrayList<>())) {
                for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                    View cell = list.getAdapter().getView(i, null, list);
                    if (withText(cell, text) != null) {
                        ClickGuard.lastClickTime = 0;
                        list.performItemClick(cell, i, i);
                        ShadowLooper.idleMainLooper();
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** Taps the view with this id in the newest window that has it (a dialog's button). */
    protected static void tapInWindow(int id) {
        List<View> roots = windows();
        for (int r = roots.size() - 1; r >= 0; r--) {
            View v = roots.get(r).findViewById(id);
            if (v != null && v.isShown()) {
                tap(v);
                return;
            }
        }
        fail("no window shows view " + id);
    }

    private static <T extends View> List<T> findAll(View v, Class<T> type, List<T> found) {
        if (type.isInstance(v)) {
            found.add(type.cast(v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                findAll(((ViewGroup) v).getChildAt(i), type, found);
            }
        }
        return found;
    }

    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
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

    /** A scroll to the end of a whole list asks the server for nothing more and adds no rows. */
    protected static void scrollingToTheEndAsksNothingMore(Activity a, int rows) throws InterruptedException {
        server.requests().clear();
        scrollToEnd(a);
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertTrue(server.requests().isEmpty());
        assertEquals(rows, rows(a, R.id.recycleView));
    }
}

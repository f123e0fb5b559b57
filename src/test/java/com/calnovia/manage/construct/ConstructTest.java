package com.calnovia.manage.construct;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovia.manage.AppTest;
import com.calnovia.manage._comm.utils.ClickGuard;
import com.nnccom.manage.R;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the construct module's tests: lists and rows of its screens. */
public abstract class ConstructTest extends AppTest {

    /** Lays the screen out at phone size, so that lists create their rows. */
    protected static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
    }

    protected static void layout(Activity a) {
        layout(a.getWindow().getDecorView());
    }

    /** The row at position of the list, laid out. */
    protected static View row(RecyclerView list, int position) {
        layout(list.getRootView());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Taps the view with this id inside the row, as a user would. */
    protected static void clickIn(View row, int id) {
        ClickGuard.lastClickTime = 0;
        row.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The texts of the view and its children, in order. */
    protected static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The popup window shown last. */
    protected static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Picks the entry at position in the list popup (SelectListPopup) shown last. */
    protected static void pick(int position) {
        ListView items = popup().getContentView().findViewById(R.id.listView);
        items.performItemClick(null, position, position);
        ShadowLooper.idleMainLooper();
    }

    /** Taps the view with this id in the dialog shown last. */
    protected static void clickInDialog(int id) {
        ClickGuard.lastClickTime = 0;
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}

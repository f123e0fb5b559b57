/*
 * Walks a laid-out view tree and reports, one line each, the controls and non-empty texts a phone
 * user could not use. These are views of zero size, views outside the window unless something
 * above them scrolls, views that show nothing, views hidden under another view at their centre,
 * and text drawn in its background's colour. check drives the walk and carries whether an ancestor
 * scrolls. hit finds what a touch at a point would reach; it judges covering and also backs tap,
 * which sends a real down and up through the window root. All positions come from
 * getLocationInWindow, so layout must already have run.
 */
package com.calnovia.manage;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.nnccom.manage.R;

import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Checks a screen as a phone of 360 by 740 dp shows it: each control and each text shown must have a
 * size, lie on the screen (or in something that scrolls), show a word or a picture, and be reached
 * by a touch at its centre.
 */
public final class PhoneScreen {
    private PhoneScreen() {
    }

    /** The faults of the laid-out window root: one line each. */
    public static List<String> faults(View root) {
        List<String> faults = new ArrayList<>();
        // The root's own size is taken as the screen, so anything outside it in window coordinates
        // counts as off the screen.
        check(root, root, new Rect(0, 0, root.getWidth(), root.getHeight()), false, faults);
        return faults;
    }

    public static void assertUsable(View root) {
        // Idles first so that pending layout and posted updates are applied before the check.
        ShadowLooper.idleMainLooper();
        List<String> faults = faults(root);
        if (!faults.isEmpty()) {
            // Reports every fault in one failure, one per line.
            fail(String.join("\n", faults));
        }
    }

    private static void check(View root, View v, Rect screen, boolean scrolls, List<String> faults) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // A control is anything with a click listener, a clickable view that is not a group, an
        // input field or a check view. A clickable group with no listener is judged only through
        // its children.
        boolean control = v.hasOnClickListeners() || v.isClickable() && !(v instanceof ViewGroup)
                || v instanceof EditText || v instanceof CompoundButton;
        boolean text = v instanceof TextView && ((TextView) v).getText().length() > 0;
        if (control || text) {
            Rect r = bounds(v);
            String name = name(v);
            // Only the first fault of a view is reported, in this order; for example, a 0 px
            // button is not also checked for being covered.
            if (v.getWidth() == 0 || v.getHeight() == 0) {
                faults.add(name + " is 0 px: " + v.getWidth() + "x" + v.getHeight());
            } else if (!scrolls && !screen.contains(r)) {
                faults.add(name + " is off the screen at " + r.toShortString());
            } else if (control && !showsSomething(v) && !overBar(root, r)) {
                faults.add(name + " shows no word or picture");
            } else if (control && !scrolls && covered(root, v, r)) {
                faults.add(name + " is covered by " + name(hit(root, r.centerX(), r.centerY())));
            } else if (text && Integer.valueOf(((TextView) v).getCurrentTextColor()).equals(background(v))) {
                faults.add(name + " has the colour of its background");
            }
        }
        if (v instanceof ViewGroup) {
            // Once true, this holds for the whole subtree; the scrolling view itself was checked
            // with its parent's value.
            boolean inner = scrolls || v instanceof ScrollView || v instanceof NestedScrollView || v instanceof HorizontalScrollView
                    || v instanceof AbsListView || v instanceof RecyclerView || v instanceof ViewPager;
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                check(root, ((ViewGroup) v).getChildAt(i), screen, inner, faults);
            }
        }
    }

    private static boolean showsSomething(View v) {
        // Any background counts, even a transparent one.
        if (v.getBackground() != null) {
            return true;
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            // A non-empty hint counts for an empty field, and a CompoundButton always counts
            // because it draws its own mark.
            if (t.getText().length() > 0 || t.getHint() != null && t.getHint().length() > 0 || v instanceof CompoundButton) {
                return true;
            }
            for (Drawable d : t.getCompoundDrawables()) {
                if (d != null) {
                    return true;
                }
            }
            return false;
        }
        if (v instanceof ImageView) {
            return ((ImageView) v).getDrawable() != null;
        }
        // A plain view that draws nothing fails, while a group passes as soon as it has any child.
        return v instanceof ViewGroup && ((ViewGroup) v).getChildCount() > 0;
    }

    /** Another view takes a touch at v's centre, other than a hit area laid over the bar on the bar. */
    private static boolean covered(View root, View v, Rect r) {
        View top = hit(root, r.centerX(), r.centerY());
        // v is covered unless the view hit is v or lies inside v. It is also not covered when both
        // v and the view hit lie within the title bar.
        return top != v && !isAncestor(v, top) && !(top != null && overBar(root, r) && overBar(root, bounds(top)));
    }

    /** Within the title bar: a hit area laid over it takes the bar's word and the bar's touches. */
    private static boolean overBar(View root, Rect r) {
        // The bar is looked up in the whole window, so a screen without R.id.toolBar never gets
        // this allowance.
        View bar = root.findViewById(R.id.toolBar);
        return bar != null && bounds(bar).contains(r);
    }

    /**
     * The colour behind v: the nearest opaque plain colour background, white for none, or null where a
     * picture or shape lies behind it first.
     */
    private static Integer background(View v) {
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            // Climbs from v itself, and the first background found decides: an opaque
            // ColorDrawable gives its colour and any other drawable gives null, while a
            // translucent colour is passed over.
            if (p.getBackground() instanceof ColorDrawable && ((ColorDrawable) p.getBackground()).getAlpha() == 255) {
                return ((ColorDrawable) p.getBackground()).getColor();
            } else if (p.getBackground() != null && !(p.getBackground() instanceof ColorDrawable)) {
                return null;
            }
        }
        // Reaching the top with no background counts as opaque white.
        return 0xffffffff;
    }

    private static boolean isAncestor(View ancestor, View v) {
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p == ancestor) {
                return true;
            }
        }
        return false;
    }

    /** The deepest visible view under the point that would take a touch there, or null. */
    private static View hit(View v, int x, int y) {
        if (v.getVisibility() != View.VISIBLE || !bounds(v).contains(x, y)) {
            return null;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Children are tried last to first, because later children draw on top and get a touch
            // first.
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View found = hit(g.getChildAt(i), x, y);
                if (found != null) {
                    return found;
                }
            }
        }
        // The point goes to v only if v takes clicks or shows something. Otherwise null is
        // returned, and the caller moves on to earlier siblings and then to the parent.
        return v.isClickable() || v.hasOnClickListeners() || v.getBackground() != null
                || v instanceof TextView && ((TextView) v).getText().length() > 0 || v instanceof ImageView ? v : null;
    }

    private static Rect bounds(View v) {
        int[] at = new int[2];
        // Window coordinates include all parent offsets, so rectangles from different branches can
        // be compared directly.
        v.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    public static String name(View v) {
        if (v == null) {
            return "nothing";
        }
        String id = "";
        try {
            // An id of 0 or less gets no name, and a resource lookup that throws leaves the name
            // blank instead of failing the check.
            id = v.getId() > 0 ? " " + v.getResources().getResourceEntryName(v.getId()) : "";
        } catch (RuntimeException ignored) {
        }
        return v.getClass().getSimpleName() + id + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "");
    }

    /** Touches v at its centre through the window root, as a finger would (v must be the one hit). */
    public static void tap(View root, View v) {
        Rect r = bounds(v);
        View target = hit(root, r.centerX(), r.centerY());
        // Fails unless the touch lands on v or inside it, so a tap never silently goes to an
        // overlay.
        if (target != v && !isAncestor(v, target)) {
            fail(name(v) + " is not reached by a touch: " + name(target) + " is there");
        }
        // Reset so the guard does not drop this tap as coming too soon after an earlier one.
        com.calnovia.manage._comm.utils.ClickGuard.lastClickTime = 0;
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0);
        // The up event comes 50 ms after the down at the same point, which makes a plain tap
        // rather than a long press or a move.
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        // Advances the main looper's clock by 200 ms, so click handling and runnables due within
        // that time run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }
}

/*
 * Keeps a process-wide registry of live activities behind one instance, which create or
 * getInstance supplies. Activities register and unregister themselves. The finish methods walk a
 * copy of the stack, remove each match and ask it to finish. exitApp finishes everything before
 * ending the process.
 */
package com.calnovia.manage._comm.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * The stack of open activities. BaseActivity adds itself in onCreate and removes itself in
 * onDestroy, so the top of the stack is the activity created last that is still alive.
 */
public class ActivityStack {

    private static ActivityStack instance;

    /**
     * Stack is a Vector, so each single add, remove or read is synchronized, but a loop over it is
     * not; the last element is the top.
     */
    private final Stack<Activity> activities = new Stack<>();

    private ActivityStack() {

    }

    /**
     * Called from App.onCreate: starts the process's stack (an earlier one is dropped).
     */
    public static ActivityStack create() {
        instance = new ActivityStack();
        return instance;
    }

    /**
     * Creates an instance lazily if create has not run, so callers never get null.
     */
    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Removes the first occurrence; removing an activity that finish already took out does
        // nothing.
        activities.remove(activity);
    }

    /**
     * The activity added last, or null when the stack is empty.
     */
    public Activity getTopActivity() {
        if (activities.isEmpty()) {
            return null;
        }
        return activities.lastElement();
    }

    /**
     * True if an activity of exactly this class is on the stack.
     */
    public boolean containsActivity(Class<?> cls) {
        for (Activity activity : activities) {
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finishes every activity of this class that is on the stack.
     */
    public void finishActivity(Class<?> cls) {
        // Loops over a copy because finish removes from the live stack, which would break
        // iteration over it. The class must match exactly, so subclasses are left open.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) {
                finish(activity);
            }
        }
    }

    /**
     * Finishes every activity except those of the given class.
     */
    public void finishAllExcept(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.getClass().equals(cls)) {
                finish(activity);
            }
        }
    }

    public void finishAll() {
        List<Activity> all = new ArrayList<>(activities);
        for (Activity activity : all) {
            finish(activity);
        }
    }

    /**
     * Finishes all activities, then ends the process.
     */
    public void exitApp() {
        finishAll();
        // finish only requests each activity's teardown; killProcess ends the process right away,
        // without waiting for it.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    private void finish(Activity activity) {
        // Removed before finish, so the stack stops listing it even though its onDestroy comes
        // later; isFinishing skips activities that are already closing.
        activities.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}

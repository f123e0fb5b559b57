/*
 * Keeps lists of lifecycle listeners keyed by an int, normally an activity's hashCode, and sends
 * show, hide and destroy events to every non-null listener in a key's list. One lazily created
 * shared instance holds the map, so callers register with addListener and later fire events with
 * the same key. destroyListeners takes the activity itself, uses its hashCode as the key, notifies
 * and then drops the whole list.
 */
package com.calnovia.manage._comm.utils;

import android.app.Activity;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

public class LifecycleDispatcher {

    public interface LifecycleListener {
        void onShow();

        void onHide();

        void onDestroy();
    }

    private static LifecycleDispatcher instance;

    private SparseArray<List<LifecycleListener>> listeners = new SparseArray<>();

    private LifecycleDispatcher() {

    }

    public static LifecycleDispatcher getInstance() {
        if (instance == null) {
            instance = new LifecycleDispatcher();
        }
        return instance;
    }


    public void hideListeners(int hashcode) {
        List<LifecycleListener> items = this.listeners.get(hashcode);
        if (items == null) {
            return;
        }
        int size = items.size();
        // The size is read before the loop, so listeners added to this list during dispatch are
        // not called in this pass.
        for (int i = 0; i < size; i++) {
            LifecycleListener listener = items.get(i);
            if (listener != null) {
                listener.onHide();
            }
        }
    }

    /**
     * 添加监听
     */
    public void addListener(int hashcode, LifecycleListener listener) {
        List<LifecycleListener> items;
        if (this.listeners.get(hashcode) != null) {
            items = this.listeners.get(hashcode);
        } else {
            items = new ArrayList<>();
            this.listeners.put(hashcode, items);
        }
        // The same listener added twice is stored twice and gets every event twice.
        items.add(listener);
    }

    public void destroyListeners(Activity activity) {
        if (this.listeners.get(activity.hashCode()) != null) {
            List<LifecycleListener> items = this.listeners.get(activity.hashCode());
            int size = items.size();
            for (int i = 0; i < size; i++) {
                LifecycleListener listener = items.get(i);
                if (listener != null) {
                    listener.onDestroy();
                }
            }
            // Dropping the key after notifying means a later show or hide with this activity's
            // hash finds no list and returns at once.
            this.listeners.remove(activity.hashCode());
        }
    }

    public void showListeners(int hashcode) {
        List<LifecycleListener> items = this.listeners.get(hashcode);
        if (items == null) {
            return;
        }
        int size = items.size();
        for (int i = 0; i < size; i++) {
            LifecycleListener listener = items.get(i);
            if (listener != null) {
                listener.onShow();
            }
        }
    }
}

/*
 * Boolean payload; postSavedFlag's Boolean argument is unboxed into it, so null fails.
 */
package com.calnovia.manage._comm.b;

public class SavedEvent {

    private boolean saved;

    public SavedEvent(boolean saved) {
        this.saved = saved;
    }

    public boolean getSaved() {
        return saved;
    }
}

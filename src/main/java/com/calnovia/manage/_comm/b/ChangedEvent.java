/*
 * Boolean payload from EventPublisher.postChanged, whose Boolean is unboxed here, so null fails.
 */
package com.calnovia.manage._comm.b;

public class ChangedEvent {

    private boolean changed;

    public ChangedEvent(boolean changed) {
        this.changed = changed;
    }

    public boolean getChanged() {
        return changed;
    }
}

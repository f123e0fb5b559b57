/*
 * Boolean payload posted by EventPublisher.postLocked, set once at construction.
 */
package com.calnovia.manage._comm.b;

public class LockedEvent {

    private boolean locked;

    public LockedEvent(boolean locked) {
        this.locked = locked;
    }

    public boolean getLocked() {
        return locked;
    }
}

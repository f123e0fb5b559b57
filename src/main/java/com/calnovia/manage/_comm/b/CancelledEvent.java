/*
 * Boolean payload posted by EventPublisher.postCancelledFlag; the value is fixed at construction.
 */
package com.calnovia.manage._comm.b;

public class CancelledEvent {

    private boolean cancelled;

    public CancelledEvent(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public boolean getCancelled() {
        return cancelled;
    }
}

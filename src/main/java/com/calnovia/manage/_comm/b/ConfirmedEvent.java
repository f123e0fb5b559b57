/*
 * Boolean payload posted by EventPublisher.postConfirmed, fixed once constructed.
 */
package com.calnovia.manage._comm.b;

public class ConfirmedEvent {

    private boolean confirmed;

    public ConfirmedEvent(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public boolean getConfirmed() {
        return confirmed;
    }
}

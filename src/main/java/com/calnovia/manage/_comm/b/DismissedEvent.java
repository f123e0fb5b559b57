/*
 * Boolean payload posted by EventPublisher.postDismissed and read through getDismissed.
 */
package com.calnovia.manage._comm.b;

public class DismissedEvent {

    private boolean dismissed;

    public DismissedEvent(boolean dismissed) {
        this.dismissed = dismissed;
    }

    public boolean getDismissed() {
        return dismissed;
    }
}

/*
 * Immutable boolean payload posted by EventPublisher.postAlertVisible, whose Boolean argument is
 * unboxed here.
 */
package com.calnovia.manage._comm.b;

public class AlertVisibleEvent {

    private boolean enabled;

    public AlertVisibleEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }
}

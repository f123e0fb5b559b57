/*
 * Boolean payload posted by EventPublisher.postVisibleFlag, fixed at construction.
 */
package com.calnovia.manage._comm.b;

public class VisibleEvent {

    private boolean visible;

    public VisibleEvent(boolean visible) {
        this.visible = visible;
    }

    public boolean getVisible() {
        return visible;
    }
}

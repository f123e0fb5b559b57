/*
 * Boolean payload posted by EventPublisher.postHidden, read via getHidden.
 */
package com.calnovia.manage._comm.b;

public class HiddenEvent {

    private boolean hidden;

    public HiddenEvent(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean getHidden() {
        return hidden;
    }
}

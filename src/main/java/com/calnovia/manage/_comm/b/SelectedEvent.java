/*
 * Boolean payload posted by EventPublisher.postSelectedFlag, fixed once constructed.
 */
package com.calnovia.manage._comm.b;

public class SelectedEvent {

    private boolean selected;

    public SelectedEvent(boolean selected) {
        this.selected = selected;
    }

    public boolean getSelected() {
        return selected;
    }
}

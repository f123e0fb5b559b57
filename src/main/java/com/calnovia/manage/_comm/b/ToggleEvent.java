/*
 * Boolean payload posted by EventPublisher.postToggle, fixed at construction.
 */
package com.calnovia.manage._comm.b;

public class ToggleEvent {

    private boolean toggled;

    public ToggleEvent(boolean toggled) {
        this.toggled = toggled;
    }

    public boolean getToggled() {
        return toggled;
    }
}

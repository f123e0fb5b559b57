/*
 * Boolean payload; EventPublisher.postFocused unboxes its Boolean into it, so null fails.
 */
package com.calnovia.manage._comm.b;

public class FocusedEvent {

    private boolean focused;

    public FocusedEvent(boolean focused) {
        this.focused = focused;
    }

    public boolean getFocused() {
        return focused;
    }
}

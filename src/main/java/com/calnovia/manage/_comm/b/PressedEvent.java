/*
 * Boolean payload posted by EventPublisher.postPressed, set once at construction.
 */
package com.calnovia.manage._comm.b;

public class PressedEvent {

    private boolean pressed;

    public PressedEvent(boolean pressed) {
        this.pressed = pressed;
    }

    public boolean getPressed() {
        return pressed;
    }
}

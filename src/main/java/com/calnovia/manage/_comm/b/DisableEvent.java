/*
 * Carries no value: the constructor only unboxes its argument, so null throws.
 */
package com.calnovia.manage._comm.b;

public class DisableEvent {

    public DisableEvent(Boolean disabled) {
        boolean state = disabled;
    }
}

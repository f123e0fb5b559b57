/*
 * Carries no value: the constructor only unboxes its argument, so null throws.
 */
package com.calnovia.manage._comm.b;

public class EnableEvent {

    public EnableEvent(Boolean enabled) {
        boolean state = enabled;
    }
}

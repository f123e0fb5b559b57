/*
 * isActive always returns false: its local Boolean is null, so the check stops.
 */
package com.calnovia.manage._comm.b;

public class StubFlagEvent {

    public boolean isActive() {
        Boolean active = null;
        return active != null && active;
    }
}

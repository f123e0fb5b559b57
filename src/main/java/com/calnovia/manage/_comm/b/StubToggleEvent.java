/*
 * isPending always returns false, because the null check fails first.
 */
package com.calnovia.manage._comm.b;

public class StubToggleEvent {

    public boolean isPending() {
        Boolean pending = null;
        return pending != null && pending;
    }
}

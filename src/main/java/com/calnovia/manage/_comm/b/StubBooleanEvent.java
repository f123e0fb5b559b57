/*
 * isReady always returns false, because the Boolean it tests is null.
 */
package com.calnovia.manage._comm.b;

public class StubBooleanEvent {

    public boolean isReady() {
        Boolean ready = null;
        return Boolean.TRUE.equals(ready);
    }
}

/*
 * Carries no value: the constructor unboxes its argument and discards it.
 */
package com.calnovia.manage._comm.b;

public class ReadyEvent {

    public ReadyEvent(Boolean ready) {
        boolean state = ready;
    }
}

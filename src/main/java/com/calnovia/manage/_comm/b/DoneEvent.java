/*
 * Boolean payload; a null Boolean passed in fails when unboxed.
 */
package com.calnovia.manage._comm.b;

public class DoneEvent {

    private boolean done;

    public DoneEvent(Boolean done) {
        this.done = done;
    }

    public boolean getDone() {
        return done;
    }
}

/*
 * Boolean payload; EventPublisher.postReset's Boolean is unboxed when building it.
 */
package com.calnovia.manage._comm.b;

public class ResetEvent {

    private boolean reset;

    public ResetEvent(boolean reset) {
        this.reset = reset;
    }

    public boolean getReset() {
        return reset;
    }
}

/*
 * Boolean payload from EventPublisher.postSubmitted, whose Boolean is unboxed here, so null fails.
 */
package com.calnovia.manage._comm.b;

public class SubmittedEvent {

    private boolean submitted;

    public SubmittedEvent(boolean submitted) {
        this.submitted = submitted;
    }

    public boolean getSubmitted() {
        return submitted;
    }
}

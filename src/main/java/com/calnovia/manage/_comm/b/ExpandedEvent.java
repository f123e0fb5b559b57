/*
 * Boolean payload posted by EventPublisher.postExpanded, fixed once built.
 */
package com.calnovia.manage._comm.b;

public class ExpandedEvent {

    private boolean expanded;

    public ExpandedEvent(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean getExpanded() {
        return expanded;
    }
}

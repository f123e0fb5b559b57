package com.calnovia.manage._comm.b;

/**
 * Two independent booleans; the constructor order is enabled, then editable.
 */
public class PairEvent {

    private boolean enabled;
    private boolean editable;

    public PairEvent(boolean enabled, boolean editable) {
        this.enabled = enabled;
        this.editable = editable;
    }

    public boolean getEditable() {
        return editable;
    }

    public boolean getEnabled() {
        return enabled;
    }
}

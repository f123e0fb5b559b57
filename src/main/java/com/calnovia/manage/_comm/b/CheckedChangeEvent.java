/*
 * Boolean payload from EventPublisher.postCheckedFlag; that method's Boolean is unboxed when
 * constructing it.
 */
package com.calnovia.manage._comm.b;

public class CheckedChangeEvent {

    private boolean checked;

    public CheckedChangeEvent(boolean checked) {
        this.checked = checked;
    }

    public boolean getChecked() {
        return checked;
    }
}

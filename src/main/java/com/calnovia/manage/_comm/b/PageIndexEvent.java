/*
 * Carries the int from EventPublisher.postIndex, unchecked, negatives included.
 */
package com.calnovia.manage._comm.b;

public class PageIndexEvent {

    private int index;

    public PageIndexEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}

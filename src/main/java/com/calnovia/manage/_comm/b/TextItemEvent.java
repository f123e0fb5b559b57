/*
 * String payload from EventPublisher.postTextItem; null passes through unchanged.
 */
package com.calnovia.manage._comm.b;

public class TextItemEvent {

    private String text;

    public TextItemEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}

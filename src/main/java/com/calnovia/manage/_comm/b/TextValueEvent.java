/*
 * String payload from EventPublisher.postTextValue; null passes through unchanged.
 */
package com.calnovia.manage._comm.b;

public class TextValueEvent {

    private String text;

    public TextValueEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}

/*
 * String payload from EventPublisher.postText; null is kept as is.
 */
package com.calnovia.manage._comm.b;

public class TextEvent {

    private String text;

    public TextEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}

/*
 * Title string from EventPublisher.postTitle, stored and returned unchanged.
 */
package com.calnovia.manage._comm.b;

public class TitleEvent {

    private String title;

    public TitleEvent(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}

/*
 * Serializable bean of seven text fields. Each is null until its setter runs, and its getter
 * returns the stored string unchanged.
 */
package com.calnovia.manage._comm.entity.request;

import java.io.Serializable;

/**
 * Fields of a linkage setting (ManageHttpApi setLinkage).
 */
public class ContentRequest implements Serializable {

    /**
     * All fields are plain strings with no length or markup checks.
     */
    private String author;
    /**
     * body is kept as a single string, so any markup inside it passes through untouched.
     */
    private String body;
    private String footer;
    private String subtitle;
    private String summary;
    private String tag;
    private String title;

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getFooter() {
        return footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

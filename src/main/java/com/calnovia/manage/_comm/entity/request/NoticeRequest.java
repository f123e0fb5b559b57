/*
 * Mutable holder of seven text fields for one request. Each getter and setter stores and returns
 * the reference unchanged; all fields start null and nothing is validated.
 */
package com.calnovia.manage._comm.entity.request;

import java.io.Serializable;

/**
 * Fields of a property-fee request (ManageHttpApi addPay).
 */
public class NoticeRequest implements Serializable {

    private String code;
    private String content;
    /**
     * Held as text, unlike the File fields of the upload and profile requests, so this object
     * carries no file content itself.
     */
    private String cover;
    private String label;
    private String name;
    /**
     * Kept separate from content and title; nothing here ties the three together.
     */
    private String notice;
    private String title;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

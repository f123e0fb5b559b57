/*
 * Mutable holder of four request fields; each setter stores the given reference unchanged and each
 * getter returns it, with no validation.
 */
package com.calnovia.manage._comm.entity.request;

import java.io.Serializable;

/**
 * Fields of a user-info update (ManageHttpApi updateUser): code, description, title and the
 * notice flag. The flag stays null until set, and a null flag is sent as an empty value.
 */
public class FlagRequest implements Serializable {

    private String code;
    private String description;
    /**
     * A boxed Boolean gives three states: true, false and unset (null). A caller that unboxes it
     * must handle null first.
     */
    private Boolean flag;
    private String title;

    /**
     * The no-argument form leaves all four fields null, ready to be filled through the setters.
     */
    public FlagRequest() {
    }

    /**
     * Sets the description (the village or address id); the other fields stay null.
     */
    public FlagRequest(String description) {
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Boolean getFlag() {
        return flag;
    }

    public void setFlag(Boolean flag) {
        this.flag = flag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

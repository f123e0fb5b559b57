/*
 * Mutable holder for one upload: a single File or a list of path strings, plus text attributes.
 * Nothing ties file and items together; both may be set, or both may stay null. Getters return the
 * same references that were stored.
 */
package com.calnovia.manage._comm.entity.request;

import java.io.File;
import java.io.Serializable;
import java.util.List;

/**
 * Fields of an image upload: the file (or a list of file paths) and its attributes.
 */
public class UploadRequest implements Serializable {

    /**
     * A single String, so several ids must already be joined by the caller.
     */
    private String delIds;
    private File file;
    /**
     * The list reference itself is kept, not copied, so later changes to the caller's list show
     * here.
     */
    private List<String> items;
    private String name;
    private String processId;
    private String sysUserId;
    private String type;

    public String getDelIds() {
        return delIds;
    }

    public void setDelIds(String delIds) {
        this.delIds = delIds;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public List<String> getItems() {
        return items;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public String getSysUserId() {
        return sysUserId;
    }

    public void setSysUserId(String sysUserId) {
        this.sysUserId = sysUserId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

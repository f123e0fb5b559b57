package com.calnovia.manage._comm.entity.request;

import java.io.File;
import java.io.Serializable;
import java.util.List;

/**
 * Fields of an image upload: the file (or a list of file paths) and its attributes.
 */
public class UploadRequest implements Serializable {

    private String delIds;
    private File file;
    private List<String> items;
    private String label;
    private String name;
    private String processId;
    private String remark;
    private String sysUserId;
    private String type;

    public String getDelIds() {
        return delIds;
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

    public void setLabel(String label) {
        this.label = label;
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

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSysUserId() {
        return sysUserId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

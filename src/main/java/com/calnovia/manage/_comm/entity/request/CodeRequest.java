/*
 * Serializable bean of three strings. Each is null until its setter runs and is returned unchanged
 * by its getter, and no field is checked.
 */
package com.calnovia.manage._comm.entity.request;

import java.io.Serializable;

/**
 * Key, value and label of a repair-order assignment (ManageHttpApi authRepair).
 */
public class CodeRequest implements Serializable {

    private String key;
    private String label;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

/*
 * Holds one key and one value, each null until set; the class exposes setters only.
 */
package com.calnovia.manage._comm.entity.request;

import java.io.Serializable;

/**
 * One key and value of a device setting.
 */
public class KeyValueRequest implements Serializable {

    private String key;
    private String value;

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

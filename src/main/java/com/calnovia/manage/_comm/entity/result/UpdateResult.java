/*
 * Describes an update with text fields, a download URL and an int version. isForce turns the
 * string flag into a boolean.
 */
package com.calnovia.manage._comm.entity.result;

import java.io.Serializable;

public class UpdateResult implements Serializable {
    String content, downUrl, isForce, name, size;
    int version;

    public String getContent() {
        return content;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public int getVersion() {
        return version;
    }

    /**
     * Forced only when isForce is exactly "1".
     */
    public boolean isForce() {
        return "1".equals(isForce);
    }
}

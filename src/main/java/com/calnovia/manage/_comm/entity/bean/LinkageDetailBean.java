/*
 * Holds a linkage setup that names its target devices and capture settings: image count and
 * interval, video duration, style and type, all as strings. The fields are package-private, so
 * classes in this package can read or set them directly as well as through the accessors.
 * deviceIds is the only field with a setter, which lets callers replace the device selection in
 * place.
 */
package com.calnovia.manage._comm.entity.bean;

import java.io.Serializable;

public class LinkageDetailBean implements Serializable {
    String deviceIds;
    String deviceNames;
    String id;
    String imageInterval;
    String imageNum;
    String style;
    String type;
    String videoDura;

    public String getDeviceIds() {
        return deviceIds;
    }

    public void setDeviceIds(String deviceIds) {
        this.deviceIds = deviceIds;
    }

    public String getDeviceNames() {
        return deviceNames;
    }

    public String getImageInterval() {
        return imageInterval;
    }

    public String getImageNum() {
        return imageNum;
    }

    public String getStyle() {
        return style;
    }

    public String getType() {
        return type;
    }

    public String getVideoDura() {
        return videoDura;
    }
}

/*
 * Holds a video device group's id, name, equipment and device codes, status, offline count and add
 * time, with no accessors.
 */
package com.calnovia.manage._comm.entity.bean;

import java.io.Serializable;

public class VideoBean implements Serializable {
    private String id;
    private String groupName;
    private String equipNum;
    private String deviceCode;
    private String deviceStatus;

    /**
     * Primitive int, so an absent count reads as 0.
     */
    private int offLineNum;

    private String addTime;


}

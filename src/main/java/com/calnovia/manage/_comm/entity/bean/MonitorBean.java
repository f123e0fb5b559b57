/*
 * Holds one monitoring device record with its code, channel, login, status, placement and sort
 * order. Of its many fields, only id, isLook and name have getters; the rest are carried but not
 * read through this class. isLook is returned as a raw string with no boolean conversion.
 */
package com.calnovia.manage._comm.entity.bean;

import java.io.Serializable;

public class MonitorBean implements Serializable {

    private String id;
    private String unitName;
    private String type;
    private String code;
    private String name;
    private String channel;
    private String status;
    private String userName;
    private String pwd;
    private String style;
    private String isLook;
    private String deviceStatus;
    private String villageId;
    private String villageName;
    private String doorNames;
    private String realCode;
    private String channelUserId;
    private int sort;
    private String remark;
    private String buildingName;
    private String buildingId;
    private String unitId;
    private String addTime;
    private String address;

    public String getId() {
        return id;
    }

    public String getIsLook() {
        return isLook;
    }

    public String getName() {
        return name;
    }
}

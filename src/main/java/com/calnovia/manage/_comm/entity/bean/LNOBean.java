/*
 * Describes one person linked to a house, with contact details, location, user type strings, last
 * open time and a day count, all kept as strings. No code in this class assigns any field.
 */
package com.calnovia.manage._comm.entity.bean;

import java.io.Serializable;

public class LNOBean implements Serializable {

    private String userId;
    private String name;
    private String mobile;
    private String id;
    private String houseName;
    private String uType;
    private String identity;
    private String unitName;
    private String buildingName;
    private String lastOpenTime;
    /**
     * dayNum is stored as a String, so callers that compare or add days must parse it first.
     */
    private String dayNum;
    private String userType;

    public String getBuildingName() {
        return buildingName;
    }

    public String getDayNum() {
        return dayNum;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getId() {
        return id;
    }

    public String getLastOpenTime() {
        return lastOpenTime;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getUType() {
        return uType;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    /**
     * Returns the raw uType, the same value as getUType; no code-to-label mapping happens here.
     */
    public String getUTypeValue() {
        return uType;
    }
}

/*
 * Describes one white-listed person in a house, with contact details, location, type strings and
 * the time the entry was added. Compared with LNOBean it carries an add time instead of the
 * last-open fields. All values are strings with read-only access.
 */
package com.calnovia.manage._comm.entity.bean;

import java.io.Serializable;

public class LNOWhiteBean implements Serializable {

    private String addTime;
    private String name;
    private String mobile;
    private String id;
    private String houseName;
    private String uType;
    private String unitName;
    private String buildingName;
    private String userType;

    public String getAddTime() {
        return addTime;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getId() {
        return id;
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

    public String getUserType() {
        return userType;
    }

    /**
     * Returns the raw uType, identical to getUType, with no label conversion.
     */
    public String getUTypeValue() {
        return uType;
    }
}

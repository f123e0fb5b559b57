/*
 * Describes one white-list entry for a house, recording who added it and when. Getters cover only
 * the id, location names, adder and add time. type, expiredTime and the village, unit and building
 * ids are stored but have no getter here.
 */
package com.calnovia.manage._comm.entity.bean;

import java.io.Serializable;

public class IDNFWarnWhiteBean implements Serializable {

    private String id;
    private String villageId;
    private String unitId;
    private String unitName;
    private String buildingId;
    private String buildingName;
    private String type;
    private String houseId;
    private String houseName;
    private String addUser;
    private String addTime;
    private String expiredTime;

    public String getAddTime() {
        return addTime;
    }

    public String getAddUser() {
        return addUser;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getId() {
        return id;
    }

    public String getUnitName() {
        return unitName;
    }
}

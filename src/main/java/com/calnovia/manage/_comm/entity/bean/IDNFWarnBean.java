/*
 * Describes one warning record tied to a house, locating it by building, unit and house name, with
 * add and update times. villageId, unitId and buildingId are stored but have no getter in this
 * class. The type field is spelled warmType, so callers read it through getWarmType.
 */
package com.calnovia.manage._comm.entity.bean;

import java.io.Serializable;

public class IDNFWarnBean implements Serializable {

    private String id;
    private String villageId;
    private String unitId;
    private String unitName;
    private String buildingId;
    private String buildingName;
    private String houseId;
    private String houseName;
    private String status;
    private String warmType;
    private String addTime;
    private String updateTime;

    public String getAddTime() {
        return addTime;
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

    public String getStatus() {
        return status;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getWarmType() {
        return warmType;
    }
}

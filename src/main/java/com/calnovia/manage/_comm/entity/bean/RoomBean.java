/*
 * Describes one room, placing it by village, building and unit ids and names. Getters cover the
 * id, name, unit and building names, and the village and unit ids. houseType, buildingId and
 * callId are stored without getters.
 */
package com.calnovia.manage._comm.entity.bean;

import java.io.Serializable;

public class RoomBean implements Serializable {

    private String unitName;
    private String villageId;
    private String buildingName;
    private String buildingId;
    private String name;
    private String unitId;
    private String houseType;
    private String id;
    private String callId;

    public String getBuildingName() {
        return buildingName;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getVillageId() {
        return villageId;
    }
}

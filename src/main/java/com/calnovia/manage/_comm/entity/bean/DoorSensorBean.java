/*
 * Holds a named record with its alarm time, type, and building and unit ids, read through plain
 * getters; getText always returns "" whatever the fields hold, so no field value is offered as
 * ImageItem text.
 */
package com.calnovia.manage._comm.entity.bean;

import com.calnovia.manage._comm.interfaces.ImageItem;

import java.io.Serializable;

public class DoorSensorBean implements ImageItem, Serializable {

    private String alarmTime;
    private String unitId;
    private String buildingId;
    private String name;
    private String id;
    private String type;

    public String getAlarmTime() {
        return alarmTime;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public String getId() {
        return id;
    }

    @Override
    public String getText() {
        return "";
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getUnitId() {
        return unitId;
    }
}

/*
 * Holds one log row with alarm and close times, status and location ids; only alarmTime,
 * closeTime, id, name and status have getters, so doorId, doorType, type, villageId, unitId,
 * bulidingId and addTime are not readable through this class. getText always returns "".
 */
package com.calnovia.manage._comm.entity.bean;

import com.calnovia.manage._comm.interfaces.ImageItem;

import java.io.Serializable;

public class DoorSensorLogBean implements ImageItem, Serializable {

    private String villageId;
    private String closeTime;
    private String name;
    private String doorId;
    private String doorType;
    private String unitId;
    private String status;
    private String type;
    private String id;
    private String alarmTime;
    private String bulidingId;
    private String addTime;

    public String getAlarmTime() {
        return alarmTime;
    }

    public String getCloseTime() {
        return closeTime;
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

    public String getStatus() {
        return status;
    }
}

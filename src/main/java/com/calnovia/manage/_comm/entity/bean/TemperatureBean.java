/*
 * Holds one temperature record: the person's name and type, related user, door and cuv ids, the
 * time it was added and the reading. Every value, the temperature included, is kept as a string,
 * so getters return text that callers must parse themselves.
 */
package com.calnovia.manage._comm.entity.bean;

import java.io.Serializable;

public class TemperatureBean implements Serializable {
    private String id;
    private String userName;
    private String userType;
    private String addTime;
    private String temperature;
    private String cuvId;

    private String userId;
    private String doorId;

    private String num;

    public String getAddTime() {
        return addTime;
    }

    public String getCuvId() {
        return cuvId;
    }

    public String getId() {
        return id;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserType() {
        return userType;
    }
}

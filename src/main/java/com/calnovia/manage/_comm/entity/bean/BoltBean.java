/*
 * Carries a record of twenty string fields, including codes, address, coordinates, door ids and
 * names, status and image values, and exposes most of them through plain getters. It implements
 * ImageItem by returning the address as its text, and toString dumps every field except
 * sysUserName for logging. Nothing in the class assigns a field, so every value stays null until
 * filled from outside, and times and coordinates are kept as strings rather than numbers.
 */
package com.calnovia.manage._comm.entity.bean;

import com.calnovia.manage._comm.interfaces.ImageItem;

import java.io.Serializable;

public class BoltBean implements Serializable, ImageItem {

    /**
     * pullId, pullTwoId, isAccept, villageId and villageName have no getter here and show up only
     * in toString.
     */
    private String doorIds;
    private String pullId;
    private String code;
    private String address;
    private String addTime;
    private String isAccept;
    private String type;
    private String villageName;
    private String isHave;
    private String id;
    private String villageId;
    private String pullTwoId;
    private String direction;
    private String deviceStatus;
    private String bgImage;
    private String doorNames;
    private String longitude;
    private String latitude;
    private String sysUserName;
    private String image;

    @Override
    public String getText() {
        // getText and getAddress return the same field, so a null address gives null text.
        return address;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getAddress() {
        return address;
    }

    public String getBgImage() {
        return bgImage;
    }

    public String getCode() {
        return code;
    }

    public String getDeviceStatus() {
        return deviceStatus;
    }

    public String getDirection() {
        return direction;
    }

    public String getDoorIds() {
        return doorIds;
    }

    public String getDoorNames() {
        return doorNames;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getIsHave() {
        return isHave;
    }

    /**
     * Latitude and longitude come back as raw strings, so callers must parse them and handle null
     * themselves.
     */
    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getSysUserName() {
        return sysUserName;
    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        // Each value is quoted, so a null field prints as the word null inside quotes, e.g.
        // code='null'.
        return "BoltBean{" +
                "doorIds='" + doorIds + '\'' +
                ", pullId='" + pullId + '\'' +
                ", code='" + code + '\'' +
                ", address='" + address + '\'' +
                ", addTime='" + addTime + '\'' +
                ", isAccept='" + isAccept + '\'' +
                ", type='" + type + '\'' +
                ", villageName='" + villageName + '\'' +
                ", isHave='" + isHave + '\'' +
                ", id='" + id + '\'' +
                ", villageId='" + villageId + '\'' +
                ", pullTwoId='" + pullTwoId + '\'' +
                ", direction='" + direction + '\'' +
                ", deviceStatus='" + deviceStatus + '\'' +
                ", image='" + image + '\'' +
                ", bgImage='" + bgImage + '\'' +
                ", doorNames='" + doorNames + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                '}';
    }
}

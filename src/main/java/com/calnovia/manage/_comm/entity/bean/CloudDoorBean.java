/*
 * Describes a door with location, building and unit, contact, scheduling, signalling and image
 * fields, but exposes only id, name and isLightBox through getters; every other field is private
 * with no accessor in this class. Most values are strings, including times and coordinates, while
 * slTime is a long and sort an int that default to 0, and imageItem nests an ImageItemBean beside
 * the plain image string.
 */
package com.calnovia.manage._comm.entity.bean;

import com.calnovia.manage._comm.entity.ImageItemBean;

import java.io.Serializable;

public class CloudDoorBean implements Serializable {

    private String id;
    private String villageId;
    private String villageName;
    private String buildingId;
    private String buildingName;
    private String address;
    private String type;
    private String slType;
    private String serial;
    private String sign;
    private String name;
    private String status;
    private String landName;
    private String landMobile;
    private String longitude;
    private String latitude;
    private String policeName;
    private String chanNo;
    private String unitId;
    private String unitName;
    private String code;
    private String startTime;
    private String endTime;
    private String addTime;
    private String style;
    private String isLightBox;
    private String delaytime;
    private long slTime;
    private String signalInt;
    private String timeStrs;
    private String bluetoothName;
    private String openType;
    private String deviceStatus;
    private String image;
    private int sort;

    private ImageItemBean imageItem;

    public String getId() {
        return id;
    }

    public String getIsLightBox() {
        return isLightBox;
    }

    public String getName() {
        return name;
    }
}

package com.calnovia.manage._comm.entity.request;

import java.io.File;
import java.io.Serializable;

/**
 * Fields of a face-device add request (ManageHttpApi addFaceDevice2).
 */
public class FaceDeviceRequest implements Serializable {

    private String addType;
    private String address;
    private String buildingId;
    private String code;
    private File image;
    private String latitude;
    private String longitude;
    private String macAddress;
    private String name;
    private String oldDoorId;
    private String oldDoorType;
    private String type;
    private String unitId;

    public String getAddType() {
        return addType;
    }

    public String getAddress() {
        return address;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public String getCode() {
        return code;
    }

    public File getImage() {
        return image;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getName() {
        return name;
    }

    public String getOldDoorId() {
        return oldDoorId;
    }

    public String getOldDoorType() {
        return oldDoorType;
    }

    public String getType() {
        return type;
    }

    public String getUnitId() {
        return unitId;
    }
}

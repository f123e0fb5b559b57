/*
 * Serializable bean in which every field has a plain getter and setter. Nothing is checked or
 * defaulted, so every field is null until its setter runs.
 */
package com.calnovia.manage._comm.entity.request;

import java.io.File;
import java.io.Serializable;

/**
 * Fields of a face-device add request (ManageHttpApi addIscFaceDevice).
 */
public class FaceDeviceRequest implements Serializable {

    /**
     * addType is a string code whose values are not checked here.
     */
    private String addType;
    private String address;
    /**
     * buildingId and unitId are ids held as strings.
     */
    private String buildingId;
    private String code;
    /**
     * image is a File, which is Serializable, so the whole bean can be passed in an Intent extra.
     */
    private File image;
    /**
     * latitude and longitude are strings, in whatever format the caller gives.
     */
    private String latitude;
    private String longitude;
    /**
     * macAddress is stored as given, with no format check.
     */
    private String macAddress;
    private String name;
    /**
     * oldDoorId and oldDoorType are separate fields, and nothing here ties one to the other.
     */
    private String oldDoorId;
    private String oldDoorType;
    /**
     * type is a free string, kept apart from addType and oldDoorType.
     */
    private String type;
    private String unitId;

    public String getAddType() {
        return addType;
    }

    public void setAddType(String addType) {
        this.addType = addType;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public File getImage() {
        return image;
    }

    public void setImage(File image) {
        this.image = image;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOldDoorId() {
        return oldDoorId;
    }

    public void setOldDoorId(String oldDoorId) {
        this.oldDoorId = oldDoorId;
    }

    public String getOldDoorType() {
        return oldDoorType;
    }

    public void setOldDoorType(String oldDoorType) {
        this.oldDoorType = oldDoorType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }
}

/*
 * Serializable bean shared by several device requests. A caller fills only the fields its request
 * needs and the rest stay null. Getters return the stored values unchanged.
 */
package com.calnovia.manage._comm.entity.request;

import java.io.File;
import java.io.Serializable;

/**
 * Fields of a device request: card distribution (serial, model) and device updates.
 */
public class DeviceRequest implements Serializable {

    private String address;
    /**
     * buildingId, unitId and villageId are ids held as strings.
     */
    private String buildingId;
    private String code;
    /**
     * delayTime is a string, so its unit and range are not checked here.
     */
    private String delayTime;
    private String id;
    /**
     * image is a File, which is Serializable, so the whole bean can be passed in an Intent extra.
     */
    private File image;
    /**
     * latitude and longitude are strings, in whatever format they were given.
     */
    private String latitude;
    private String longitude;
    /**
     * macAddress is kept as given, with no format check here.
     */
    private String macAddress;
    private String model;
    private String name;
    /**
     * serial and model are the card-distribution fields and have setters, as does code.
     */
    private String serial;
    private String style;
    private String type;
    private String unitId;
    private String villageId;

    public String getAddress() {
        return address;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDelayTime() {
        return delayTime;
    }

    public String getId() {
        return id;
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

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getName() {
        return name;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getStyle() {
        return style;
    }

    public String getType() {
        return type;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getVillageId() {
        return villageId;
    }
}

package com.calnovia.manage._comm.entity.request;

import java.io.File;
import java.io.Serializable;

/**
 * Fields of a door-station update (ManageHttpApi updateDoor).
 */
public class DoorUpdateRequest implements Serializable {

    private String address;
    private String bluetoothName;
    private String buildingId;
    private String chanNo;
    private String delayTime;
    private String id;
    private File image;
    private String isLightBox;
    private String latitude;
    private String longitude;
    private String name;
    private String oldDoorId;
    private String oldDoorType;
    private String openType;
    private String replaceType;
    private String serial;
    private String signalInt;
    private String style;
    private String type;
    private String unitId;
    private String villageId;

    public String getAddress() {
        return address;
    }

    public String getBluetoothName() {
        return bluetoothName;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public String getChanNo() {
        return chanNo;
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

    public String getIsLightBox() {
        return isLightBox;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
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

    public String getOpenType() {
        return openType;
    }

    public String getReplaceType() {
        return replaceType;
    }

    public String getSerial() {
        return serial;
    }

    public String getSignalInt() {
        return signalInt;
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

/*
 * Serializable holder for a house's location details (address, village, building, house number and
 * QR code id), filled field by field through setters; address and village name can be read back.
 */
package com.calnovia.manage._comm.entity;

import java.io.Serializable;

public class HouseDetailEntity implements Serializable {
    private String address, villageName, buildingName, houseNum, qrCodeId;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getVillageName() {
        return villageName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setHouseNum(String houseNum) {
        this.houseNum = houseNum;
    }

    public void setQrCodeId(String qrCodeId) {
        this.qrCodeId = qrCodeId;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }
}

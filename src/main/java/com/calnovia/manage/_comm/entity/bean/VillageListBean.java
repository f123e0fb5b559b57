/*
 * Holds one village entry built from id, name and type; the constructor leaves address unset and
 * no setter is declared.
 */
package com.calnovia.manage._comm.entity.bean;

import java.io.Serializable;

public class VillageListBean implements Serializable {
    private String villageId;
    private String villageName;
    private String villageType;
    private String address;

    public VillageListBean(String villageId, String villageName, String villageType) {
        this.villageId = villageId;
        this.villageName = villageName;
        this.villageType = villageType;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Joins name and address with no separator; while address is null, string concatenation gives,
     * for example, "Park" plus null as "Parknull".
     */
    public String getFullName() {
        return (villageName + address);
    }

    public String getVillageId() {
        return villageId;
    }

    public String getVillageName() {
        return villageName;
    }

    public String getVillageType() {
        return villageType;
    }
}

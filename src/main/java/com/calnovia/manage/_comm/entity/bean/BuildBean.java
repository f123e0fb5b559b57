/*
 * Holds building and unit names and ids in package-visible fields; buildingId, unitName and
 * isSelected have no getter, and isSelected starts false.
 */
package com.calnovia.manage._comm.entity.bean;

import java.io.Serializable;

public class BuildBean implements Serializable {

    String name;
    String unitId;
    String buildingId;
    String unitName;
    String buildingName;

    boolean isSelected;

    public String getBuildingName() {
        return buildingName;
    }

    public String getName() {
        return name;
    }

    public String getUnitId() {
        return unitId;
    }
}

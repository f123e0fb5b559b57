/*
 * Holds building, mobile and name as package-private strings, and each getter returns its field
 * unchanged.
 */
package com.calnovia.manage._comm.entity.result;

import java.io.Serializable;

public class UserTruthResult implements Serializable {

    String building, mobile, name;

    public String getBuilding() {
        return building;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }
}

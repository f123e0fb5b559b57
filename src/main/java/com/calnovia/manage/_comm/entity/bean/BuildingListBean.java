/*
 * Holds a building row whose ImageItem text is its name; callId, villageId and qrCodeId have no
 * getter, so only id and name are readable here.
 */
package com.calnovia.manage._comm.entity.bean;

import com.calnovia.manage._comm.interfaces.ImageItem;

import java.io.Serializable;

public class BuildingListBean implements ImageItem, Serializable {

    private String callId;
    private String villageId;
    private String name;
    private String id;

    private String qrCodeId;

    @Override
    public String getText() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

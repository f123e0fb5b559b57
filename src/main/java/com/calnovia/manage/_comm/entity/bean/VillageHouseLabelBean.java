/*
 * Holds one house label defined for a village: its id, the village id and the label name.
 */
package com.calnovia.manage._comm.entity.bean;

import java.io.Serializable;

public class VillageHouseLabelBean implements Serializable {
    private String id;
    private String villageId;
    private String labelName;

    public String getId() {
        return id;
    }

    public String getLabelName() {
        return labelName;
    }
}

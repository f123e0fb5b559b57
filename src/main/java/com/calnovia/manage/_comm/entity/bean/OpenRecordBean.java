/*
 * Holds one door-open record: when it happened, who opened the door and their mobile, the door's
 * name and type, and the name of the opening method. Getters return the stored strings unchanged;
 * mobile has no getter.
 */
package com.calnovia.manage._comm.entity.bean;

import java.io.Serializable;

public class OpenRecordBean implements Serializable {

    private String id;
    private String openTime;
    private String name;
    private String mobile;
    private String doorType;
    private String doorName;
    private String openTypeName;

    public String getDoorName() {
        return doorName;
    }

    public String getDoorType() {
        return doorType;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getOpenTypeName() {
        return openTypeName;
    }
}

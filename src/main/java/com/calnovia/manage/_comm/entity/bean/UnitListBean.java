/*
 * Represents one unit in a building with several counters and a selection flag, and shows itself
 * in ImageItem lists by its name.
 */
package com.calnovia.manage._comm.entity.bean;

import com.calnovia.manage._comm.interfaces.ImageItem;

import java.io.Serializable;

public class UnitListBean implements Serializable, ImageItem {
    private String id;
    private String buildingId;
    private String name;
    /**
     * The counters are primitive ints, so an absent value reads as 0 rather than null; select
     * likewise defaults to false.
     */
    private int finishNum;
    private int waitNum;
    private int haveNum;
    private int overdueNum;
    private int bHouseNum;
    private boolean select;

    @Override
    public String getText() {
        return name;
    }

    public int getHaveNum() {
        return haveNum;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getBHouseNum() {
        return bHouseNum;
    }
}

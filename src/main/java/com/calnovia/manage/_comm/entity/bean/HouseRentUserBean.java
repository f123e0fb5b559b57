/*
 * Holds one renter's name, mobile, identity, deposit and rental amounts, start and end times and
 * user ids, plus a list of ImageItemBean images; every field except deposit and userId has a
 * getter.
 */
package com.calnovia.manage._comm.entity.bean;

import com.calnovia.manage._comm.entity.ImageItemBean;

import java.io.Serializable;
import java.util.List;

public class HouseRentUserBean implements Serializable {

    private String name;
    private String deposit;
    private String mobile;
    private String identity;
    private String startTime;
    private String id;
    private String rental;
    private String endTime;
    private String username;
    private String userId;

    /**
     * getZjImageList hands back this list itself rather than a copy, so changes made by a caller
     * show in the bean; it is null when never set.
     */
    private List<ImageItemBean> zjImageList;


    public String getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public String getIdentity() {
        return identity;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getRental() {
        return rental;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getUsername() {
        return username;
    }

    public List<ImageItemBean> getZjImageList() {
        return zjImageList;
    }
}

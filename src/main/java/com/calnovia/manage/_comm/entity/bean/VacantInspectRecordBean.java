/*
 * Holds one inspection record for a vacant house: who made it, when, where as an address and
 * lon/lat strings, and its images.
 */
package com.calnovia.manage._comm.entity.bean;

import com.calnovia.manage._comm.entity.ImageItemBean;

import java.io.Serializable;
import java.util.List;

public class VacantInspectRecordBean implements Serializable {
    private String id;
    private String vacantId;
    private String addTime;
    private String sysUsername;
    private String address;
    private String lon;
    private String lat;
    private List<ImageItemBean> imageList;

    public String getAddTime() {
        return addTime;
    }

    /**
     * Returns the stored list object itself, so a caller's changes show in this bean; it is null
     * while never set.
     */
    public List<ImageItemBean> getImageList() {
        return imageList;
    }

    public String getSysUsername() {
        return sysUsername;
    }
}

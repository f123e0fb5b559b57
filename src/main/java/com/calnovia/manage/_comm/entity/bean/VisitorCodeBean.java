/*
 * Holds one visitor pass code with its holder, name, time window, address, count and status code,
 * and reports whether the code is usable.
 */
package com.calnovia.manage._comm.entity.bean;

import java.io.Serializable;

public class VisitorCodeBean implements Serializable {
    private String id;
    private String userName;
    private String endTime;
    private String name;
    private String startTime;
    private String status;//次数 0可用当日有效，1当日失效，2失效次次数用完，3激活，4：预失效

    private String num;
    private String address;
    private String visitTime;

    /**
     * Usable only at status "0", valid for the day; statuses "1" to "4" give false. equals is
     * called on the status itself, so status must be set before calling, or a NullPointerException
     * is thrown.
     */
    public boolean isUsable() {
        return getStatus().equals("0") ? true : false;
    }

    public String getAddress() {
        return address;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    public String getUserName() {
        return userName;
    }

}

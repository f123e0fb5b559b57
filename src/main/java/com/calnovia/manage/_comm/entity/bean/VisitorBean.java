/*
 * Holds one visitor record: the visitor's name, mobile, identity, address, sex, count, visit
 * window, type and remarks, plus a user id, type and name and the visit time. Every value is a
 * string, so start, end and visit times come back as the stored text with no parsing or checks on
 * order.
 */
package com.calnovia.manage._comm.entity.bean;

import java.io.Serializable;

public class VisitorBean implements Serializable {
    private String id;
    private String name;
    private String mobile;
    private String identity;
    private String address;
    private String sex;
    private String num;
    private String startTime;
    private String endTime;
    private String type;
    private String remarks;


    private String userId;
    private String userType;
    private String userName;
    private String visitTime;

    public String getAddress() {
        return address;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserType() {
        return userType;
    }

    public String getVisitTime() {
        return visitTime;
    }
}

/*
 * Describes a user in the temperature feature by id, name, mobile, open type and user type; only
 * mobile, name and id have getters here.
 */
package com.calnovia.manage._comm.entity.bean;

import java.io.Serializable;

public class TemperatureUserBean implements Serializable {
    private String userId;
    private String name;
    private String openType;
    private String mobile;
    private String userType;

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getUserId() {
        return userId;
    }

}

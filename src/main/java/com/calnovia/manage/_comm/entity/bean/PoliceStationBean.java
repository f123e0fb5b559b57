/*
 * Describes a police station with its code, name, type, user count and district. Only
 * getDistrictLabel formats a value; the other getters return stored strings as they are.
 */
package com.calnovia.manage._comm.entity.bean;

import com.calnovia.manage._comm.utils.StringUtils;

import java.io.Serializable;

public class PoliceStationBean implements Serializable {

    private String code;
    private String district;
    private String userNum;
    private String name;
    private String id;
    private String type;


    public String getCode() {
        return code;
    }

    /**
     * Wraps district in full-width parentheses, so "X" returns "（X）". An empty district returns ""
     * instead of empty brackets.
     */
    public String getDistrictLabel() {
        if(StringUtils.isEmpty(district)){
            return "";
        }
        return "（"+district+"）";
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getUserNum() {
        return userNum;
    }
}

/*
 * Carries one message entry about a house event, with before and after detail codes, expiry time,
 * and read and white-list flags. Two label methods apply the same code table to beforeDetail and
 * detail, so a before/after pair can be shown side by side. getHouseTypeText uses the same
 * house-type table as HwEventDetailBean. Flags are stored as strings, and only isExpired and
 * isRead turn them into booleans; each treats just the value "1" as true.
 */
package com.calnovia.manage._comm.entity.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class HwMsgBean implements Serializable {

    private String id;
    private String warnType;
    private String mobile;
    private String status;
    private String beforeDetail;
    private String sysFaultId;
    private String detail;
    private String eventDetail;
    private String addTime;
    private String reason;
    private String name;
    private String houseId;
    private String houseName;
    private String houseType;
    private String labelType;
    private String eventName;
    private String updateTime;
    private String isExpired;
    private String isRead;
    private String isWhite;
    private String expiredTime;
    private String processId;
    private String type;

    /**
     * Maps beforeDetail "0", "1" and "2" to normal, abnormal and waiting for observation. Null and
     * any other code give an empty string; for example, "3" returns "".
     */
    public String getBeforeDetailText(){
        if(beforeDetail != null){
            switch (beforeDetail){
                case "0":
                    return "正常";
                case "1":
                    return "异常";
                case "2":
                    return "待观察";
                default:
                    return "";
            }
        }
        return "";
    }

    /**
     * Uses the same table as getBeforeDetailText but reads detail instead, so a change to one
     * table should be matched in the other.
     */
    public String getDetailText(){
        if(detail != null){
            switch (detail){
                case "0":
                    return "正常";
                case "1":
                    return "异常";
                case "2":
                    return "待观察";
                default:
                    return "";
            }
        }
        return "";
    }

    public String getBeforeDetail() {
        return beforeDetail;
    }

    public String getDetail() {
        return detail;
    }

    public String getEventName() {
        return eventName;
    }

    public String getExpiredTime() {
        return expiredTime;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getHouseType() {
        return houseType;
    }

    public String getId() {
        return id;
    }

    public String getIsExpired() {
        return isExpired;
    }

    public String getIsWhite() {
        return isWhite;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getProcessId() {
        return processId;
    }

    public String getReason() {
        return reason;
    }

    public String getStatus() {
        return status;
    }

    public String getSysFaultId() {
        return sysFaultId;
    }

    public String getType() {
        return type;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getWarnType() {
        return warnType;
    }

    /**
     * True only for exactly "1". The isEmpty check guards against null, so null, "", "0" or "true"
     * all give false.
     */
    public boolean isExpired() {
        return !TextUtils.isEmpty(isExpired) && isExpired.equals("1");
    }

    /**
     * Calling equals on the literal keeps this null-safe: a null isRead returns false instead of
     * throwing.
     */
    public boolean isRead() {
        return "1".equals(isRead);
    }

    /**
     * Codes "1", "3", "4" and "5" give their house-type labels; "2", null and anything else give
     * an empty string.
     */
    public String getHouseTypeText(){
        if(houseType != null){
            switch (houseType){
                case "1":
                    return "自住型";
                case "3":
                    return "公司型";
                case "4":
                    return "长租房";
                case "5":
                    return "空置";
                default:
                    return "";
            }
        }
        return "";
    }
}

/*
 * Mutable Serializable bean of string fields, filled through setters. Flags, states, levels and
 * gender are all kept as strings, so their codes pass through without parsing or range checks. Any
 * field not set stays null.
 */
package com.calnovia.manage._comm.entity.request;

import java.io.Serializable;

/**
 * Fields of a user audit or user update request (ManageHttpApi authUser / updateUser).
 */
public class AuthUserRequest implements Serializable {

    private String accessType;
    /**
     * authFlag, authState and level hold codes as strings. Nothing here limits them to known
     * values, so an unknown code passes through unchanged.
     */
    private String authFlag;
    private String authState;
    /**
     * avatar is a string, unlike the File fields of the other request beans, so no file is
     * attached through this field.
     */
    private String avatar;
    private String doorCode;
    private String gender;
    /**
     * houseId and doorCode are ids held as strings and are passed on unchanged.
     */
    private String houseId;
    private String level;
    private String longOpen;
    /**
     * mobile is free text, with no format check here.
     */
    private String mobile;
    /**
     * reason and remark are free text, with no length limit here.
     */
    private String reason;
    private String remark;
    private String tag;
    private String userId;

    public String getAccessType() {
        return accessType;
    }

    public void setAccessType(String accessType) {
        this.accessType = accessType;
    }

    public String getAuthFlag() {
        return authFlag;
    }

    public void setAuthFlag(String authFlag) {
        this.authFlag = authFlag;
    }

    public String getAuthState() {
        return authState;
    }

    public void setAuthState(String authState) {
        this.authState = authState;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDoorCode() {
        return doorCode;
    }

    public void setDoorCode(String doorCode) {
        this.doorCode = doorCode;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLongOpen() {
        return longOpen;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

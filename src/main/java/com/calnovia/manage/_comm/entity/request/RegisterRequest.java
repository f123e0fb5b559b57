/*
 * Mutable holder of registration fields. Each is a String that starts null and is set on its own
 * with no validation, so one step can fill some fields and leave the rest for a later one. Setters
 * store, and getters return, the same reference.
 */
package com.calnovia.manage._comm.entity.request;

import java.io.Serializable;

/**
 * Registration data, filled step by step by the registration screens (passed on as the
 * "commBean" extra) and sent by ManageHttpApi registerUser.
 */
public class RegisterRequest implements Serializable {

    /**
     * Stored as given; no length or format check happens here.
     */
    private String identity;
    /**
     * Holds an identifier string, not the image itself, so serializing this object carries no
     * image data.
     */
    private String imageUuid;
    private String mobile;
    private String name;
    private String password;
    /**
     * Has a getter but no setter in this class, so these methods read it but never assign it.
     */
    private String pushToken;
    private String recommendReason;
    /**
     * The recommending user and the reason are separate fields; nothing here requires a reason
     * when a user is given.
     */
    private String recommendUser;
    private String type;
    private String villageId;

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getImageUuid() {
        return imageUuid;
    }

    public void setImageUuid(String imageUuid) {
        this.imageUuid = imageUuid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPushToken() {
        return pushToken;
    }

    public String getRecommendReason() {
        return recommendReason;
    }

    public void setRecommendReason(String recommendReason) {
        this.recommendReason = recommendReason;
    }

    public String getRecommendUser() {
        return recommendUser;
    }

    public void setRecommendUser(String recommendUser) {
        this.recommendUser = recommendUser;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVillageId() {
        return villageId;
    }

    public void setVillageId(String villageId) {
        this.villageId = villageId;
    }
}

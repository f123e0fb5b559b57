/*
 * Holds one row keyed by cardId with its user id, user type, username and add time; every field is
 * a string read through a plain getter and none is assigned in the class, so unset values are
 * null.
 */
package com.calnovia.manage._comm.entity.bean;

import java.io.Serializable;

public class CardWarnWhiteBlackBean implements Serializable {

    private String addTime;
    private String cardId;
    private String id;
    private String userType;
    private String userId;
    private String username;

    public String getAddTime() {
        return addTime;
    }

    public String getCardId() {
        return cardId;
    }

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    public String getUsername() {
        return username;
    }
}

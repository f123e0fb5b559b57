/*
 * Holds a general response as package-private strings: user and client ids, token, message, open
 * flags, image, sign, user type, process and record ids, and an authentication flag.
 */
package com.calnovia.manage._comm.entity.result;

import java.io.Serializable;

public class CommResult implements Serializable{

    /**
     * tokenId, mobileOpen and image have no getter, so outside the package they can be read only
     * through reflection.
     */
    String userId;
    String tokenId;
    String message;
    String cardOpen;
    String mobileOpen;
    String image;
    String clientId;
    String sign;
    String userType;
    String processId;
    String recordId;
    String isAuthenticate;
    String faceOpen;

    /**
     * Open flags such as cardOpen and faceOpen are returned as raw strings, and callers decide how
     * to read them.
     */
    public String getCardOpen() {
        return cardOpen;
    }

    public String getClientId() {
        return clientId;
    }

    public String getFaceOpen() {
        return faceOpen;
    }

    public String getIsAuthenticate() {
        return isAuthenticate;
    }

    public String getMessage() {
        return message;
    }

    public String getProcessId() {
        return processId;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getSign() {
        return sign;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }
}

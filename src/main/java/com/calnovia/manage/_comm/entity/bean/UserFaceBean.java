/*
 * Holds one stored face image entry for a user with its type, add flag and time; only the image
 * URL has a getter.
 */
package com.calnovia.manage._comm.entity.bean;

import java.io.Serializable;

public class UserFaceBean implements Serializable {
    private String id;
    private String imageUrl;
    private String type;
    private String userId;
    private String isAdd;
    private String addTime;
    private String userType;

    public String getImageUrl() {
        return imageUrl;
    }
}

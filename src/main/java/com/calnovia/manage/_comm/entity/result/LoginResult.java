/*
 * Holds the login reply as strings read through getters; the weak-password flag is exposed only as
 * a boolean, and clientId has no getter.
 */
package com.calnovia.manage._comm.entity.result;

import java.io.Serializable;

/**
 * 登入结果
 */
public class LoginResult implements Serializable {
    /**
     * Package-private like every field here, so same-package code can set them directly.
     */
    String clientId;

    // 用户ID
    String id;

    // 是否为弱密码
    String isWeekPwd;

    // 消息推送ID
    String pushId;

    // 真实名称
    String realName;

    // 用户Token
    String tokenId;


    // 用户类型
    String userType;


    // 居住小区ID
    String villageId;

    // 居住小区名称
    String villageName;

    // 居住小区类型
    String villageType;


    String mType;

    public String getId() {
        return id;
    }

    public String getPushId() {
        return pushId;
    }

    public String getRealName() {
        return realName;
    }

    public String getTokenId() {
        return tokenId;
    }

    public String getUserType() {
        return userType;
    }

    public String getVillageId() {
        return villageId;
    }

    public String getVillageName() {
        return villageName;
    }

    public String getVillageType() {
        return villageType;
    }

    public String getMType() {
        return mType;
    }

    /**
     * True only when isWeekPwd is exactly "1"; null, empty or any other value gives false.
     */
    public boolean isWeekPassword() {
        return isWeekPwd != null && isWeekPwd.equals("1");
    }
}

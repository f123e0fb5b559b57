/*
 * Holds one resident's record for a house, with identity, contact, validity dates, door-access
 * options and related users, all kept as strings. Flag fields are read through boolean helpers
 * that treat only the exact string "1" as true, and two code fields become display labels through
 * getAddTypeName and getTypeName. A few setters let callers change houseId, houseName, type,
 * isReal, haveFace and haveHouseImg, which changes what the matching getters and helpers return
 * afterwards.
 */
package com.calnovia.manage._comm.entity.result;

import android.content.Context;

import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.entity.bean.MultiItemEntity;
import com.calnovia.manage._comm.entity.bean.RelationListBean;
import com.nnccom.manage.R;

import java.io.Serializable;
import java.util.List;

/**
 * 居民室内信息
 */
public class NewUserInfoResult implements Serializable {
    private String id;
    private String userId;
    private String villageId;
    private String name;
    private String mobile;
    private String type;
    private String houseId;
    private String houseName;
    private String buildingId;
    private String building;
    private String unitId;
    private String isAuthenticate;
    private String isReal;// 是否实名：1是；0否
    private String status;
    private String reason;
    private String startTime;
    private String endTime;
    private String remarks;
    private String identity; // 身份证号
    private String authTime; // 认证时间
    private String mobileOpen; // 是否开启手机开门：1是；0否
    private String faceOpen; // 是否开启人脸开门：1是；0否
    private String cardOpen; // 是否开启刷卡开门：1是；0否
    private String remoteOpen; // 是否开启远程开门：1是；0否
    private String cardId; // 卡号
    private String updateUser; // 修改人
    private String updateTime; // 修改时间
    private String addTime; // 开通时间
    private String addUserId; // 添加人
    private String addType; // 添加渠道
    private String longOpen;// 是否永久期限，1是；0否
    private String haveFace; // 是否有照片(1有，0无)
    private String haveHouseImg; // 是否存在房产证
    private List<RelationListBean> relationList; // 关联用户信息
    private DeviceInfo device; // 设备信息

    private String userErrorType;
    /**
     * errList and failureList both hold MultiItemEntity rows, but only errList is exposed, through
     * getErrList.
     */
    private List<MultiItemEntity> errList;
    private List<MultiItemEntity> failureList;

    /**
     * Same pattern as the other open flags: StringUtils.isEmpty guards null and empty, then only
     * "1" gives true, so "0" or "true" give false.
     */
    public boolean isMobileOpen() {
        return !StringUtils.isEmpty(mobileOpen) && mobileOpen.equals("1");
    }

    /**
     * Reflects isReal, which setIsReal can change; with isReal "1" this is true, with "0" or null
     * it is false.
     */
    public boolean isRealVerified() {
        return !StringUtils.isEmpty(isReal) && isReal.equals("1");
    }

    public String getAddTime() {
        return addTime;
    }

    /**
     * Looks up the channel label for addType: "1" and "2" read app name strings from the Context
     * resources, "3" to "6" return fixed text, and null, empty or any other code returns "". For
     * example addType "2" gives the R.string.user_app_name text, while "7" gives an empty string.
     */
    public String getAddTypeName(Context context) {
        String result = "";
        if (!StringUtils.isEmpty(addType)) {
            switch (addType) {
                case "1":
                    // Uses the fully qualified resource class while the next case uses the
                    // imported R; both name com.nnccom.manage.R, so they resolve to the same
                    // class.
                    result = context.getResources().getString(com.nnccom.manage.R.string.app_name);
                    break;
                case "2":
                    result = context.getResources().getString(R.string.user_app_name);
                    break;
                case "3":
                    result = "PC端";
                    break;
                case "4": // 小程序
                    result = "小程序";
                    break;
                case "5":
                    result = "星河";
                    break;
                case "6":
                    result = "云峰";
                    break;
                default:

                    break;
            }

        }
        return result;
    }

    /**
     * Changes what hasFace returns: passing "1" makes it true, anything else false.
     */
    public void setHaveFace(String haveFace) {
        this.haveFace = haveFace;
    }

    public String getAuthTime() {
        return authTime;
    }

    /**
     * Drives hasHouseImage the same way: only "1" makes it true.
     */
    public void setHaveHouseImg(String haveHouseImg) {
        this.haveHouseImg = haveHouseImg;
    }

    public String getCardId() {
        return cardId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public List<MultiItemEntity> getErrList() {
        return errList;
    }

    /**
     * Feeds isRealVerified; setting "1" makes it return true.
     */
    public void setIsReal(String isReal) {
        this.isReal = isReal;
    }

    public String getHouseId() {
        return houseId;
    }

    /**
     * Feeds getTypeName, so setting "2" makes it return the tenant label "租客".
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getId() {
        return id;
    }

    public String getIsAuthenticate() {
        return isAuthenticate;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getReason() {
        return reason;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Maps the type code to a Chinese role label; null, empty or an unlisted code such as "3"
     * keeps the default "未知". Codes are compared as whole strings, so "01" does not match "1".
     */
    public String getTypeName() {
        String result = "未知";
        if (!StringUtils.isEmpty(type)) {
            switch (type) {
                case "0":
                    result = "户主";
                    break;
                case "1":
                    result = "家人";
                    break;
                case "2":
                    result = "租客";
                    break;
                case "21":
                    result = "雇主";
                    break;
                case "31":
                    result = "保障房房主申请人";
                    break;
                case "32":
                    result = "保障房共同申请人";
                    break;
                case "33":
                    result = "保障房临时居住人";
                    break;
                case "41":
                    result = "公租房房主申请人";
                    break;
                case "42":
                    result = "公租房共同申请人";
                    break;
                case "43":
                    result = "公租房临时居住人";
                    break;
            }
        }
        return result;
    }

    /**
     * Null, empty or any other value gives false, like the other flags.
     * Both "1" and "2" count as authenticated.
     */
    public boolean isAuthenticated() {
        return "1".equals(isAuthenticate) || "2".equals(isAuthenticate);
    }

    public boolean isCardOpen() {
        return !StringUtils.isEmpty(cardOpen) && cardOpen.equals("1");
    }

    public boolean isFaceOpen() {
        return !StringUtils.isEmpty(faceOpen) && faceOpen.equals("1");
    }

    public boolean hasFace() {
        return !StringUtils.isEmpty(haveFace) && haveFace.equals("1");
    }

    public boolean hasHouseImage() {
        return !StringUtils.isEmpty(haveHouseImg) && haveHouseImg.equals("1");
    }

    /**
     * True only for "1"; any other value, including null, gives false.
     */
    public boolean isLongOpen() {
        return !StringUtils.isEmpty(longOpen) && longOpen.equals("1");
    }

    public boolean isRemoteOpen() {
        return !StringUtils.isEmpty(remoteOpen) && remoteOpen.equals("1");
    }

    public String getVillageId() {
        return villageId;
    }

    /**
     * Declared static, so it can be created without a NewUserInfoResult instance; it has no
     * members, so a device value carries no readable data.
     */
    public static class DeviceInfo implements Serializable {

    }

}

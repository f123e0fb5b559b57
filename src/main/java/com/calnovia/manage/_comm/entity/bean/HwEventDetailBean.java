/*
 * Holds one event record with its house, status, reason and attached images, and turns two coded
 * string fields into Chinese display labels. No setter or constructor in this class assigns the
 * fields, so the getters and the two label methods only read values filled in elsewhere.
 * getDetailText and getHouseTypeText return an empty string for null or unknown codes, so callers
 * can show the result without a null check.
 */
package com.calnovia.manage._comm.entity.bean;

import java.io.Serializable;
import java.util.List;

public class HwEventDetailBean implements Serializable {

    private String id;
    private String sysUserId;
    private String warnType;
    private String mobile;
    private String status;
    private String type;
    private String sysFaultId;
    private String detail;
    private String processId;
    private String reason;
    private String name;
    private String houseId;
    private String beforeDetail;
    private String houseName;
    private String labelType;
    private String updateTime;
    private String houseType;
    private String eventName;
    private String expiredTime;
    /**
     * Each entry exposes only its id and image URL; its other fields have no getter in the nested
     * class.
     */
    private List<ImgListBean> imgList;

    /**
     * Maps detail codes "0", "1" and "2" to the labels for normal, abnormal and waiting for
     * observation. Null is checked first because a switch on a null String throws
     * NullPointerException. For example, "1" returns 异常, and "9" falls to default and returns "".
     */
    public String getDetailText(){
        if(detail == null){
            return "";
        }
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

    public List<ImgListBean> getImgList() {
        return imgList;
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

    public String getSysUserId() {
        return sysUserId;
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

    public static class ImgListBean implements Serializable{
        private String id;
        private String addTime;
        private String clientUserVillageId;
        private String type;
        private String processId;
        private String imageUrl;

        public String getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

    }

    /**
     * Codes "1", "3", "4" and "5" map to owner-occupied, company, long-term rental and vacant.
     * Code "2", any other value and null all yield an empty string.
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

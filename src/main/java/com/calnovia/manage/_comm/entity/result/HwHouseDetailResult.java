/*
 * Holds the detail of one house as three parts: a HouseBean for the house itself, a list of
 * HouseEventBean records and a list of HouseUserBean records, each read back through plain
 * getters. Values are kept as strings, and the two flag methods on HouseBean turn the string "1"
 * into true. HouseBean is also the element type of NewHouseListResult's list, so changes to its
 * fields or getters reach that result too. The three nested classes are non-static inner classes,
 * so creating one with new needs an enclosing HwHouseDetailResult instance.
 */
package com.calnovia.manage._comm.entity.result;

import android.text.TextUtils;

import com.calnovia.manage._comm.interfaces.ImageItem;

import java.io.Serializable;
import java.util.List;

public class HwHouseDetailResult implements Serializable {

    private HouseBean house;
    /**
     * Package-private, unlike house, so code in this package can read or set the list directly as
     * well as through the getter.
     */
    List<HouseEventBean> houseEvent;
    List<HouseUserBean> houseUser;

    public HouseBean getHouse() {
        return house;
    }

    public List<HouseEventBean> getHouseEvent() {
        return houseEvent;
    }

    public List<HouseUserBean> getHouseUser() {
        return houseUser;
    }

    /**
     * Single house record; floor doubles as the ImageItem text, and isDel and isWhite are read
     * only through the boolean helpers below.
     */
    public class HouseBean implements Serializable, ImageItem {

        private String buildingId;
        private String buildingName;

        private String callId;
        private String floor;

        private String id;

        private String isEmpty;
        private String houseType;
        private String isWhite;
        private String name;
        private String unitId;
        private String unitName;
        private String userNum;
        private String villageId;
        private String label;

        private String qrCodeId;
        private String isDel;

        private String houseErrorType;




        /**
         * Answers the ImageItem text with the floor value, so anything showing this bean as an
         * ImageItem sees the floor, not the house name; a null floor gives null.
         */
        @Override
        public String getText(){
            return floor;
        }

        public String getBuildingName() {
            return buildingName;
        }

        public String getHouseErrorType() {
            return houseErrorType;
        }

        public String getHouseType() {
            return houseType;
        }

        public String getId() {
            return id;
        }

        public String getIsEmpty() {
            return isEmpty;
        }

        public String getLabel() {
            return label;
        }

        public String getName() {
            return name;
        }

        public String getUnitName() {
            return unitName;
        }

        public String getUserNum() {
            return userNum;
        }

        /**
         * True only for the exact string "1": null, "" or any other value such as "0" or " 1"
         * gives false, because TextUtils.isEmpty runs before the equals call.
         */
        public boolean isDeleted(){
            return !TextUtils.isEmpty(isDel) && isDel.equals("1");
        }

        /**
         * Same rule as isDeleted, applied to isWhite: only "1" counts.
         */
        public boolean isWhite(){
            return !TextUtils.isEmpty(isWhite) && isWhite.equals("1");
        }
    }

    public class HouseEventBean implements Serializable {
        private String addTime;
        private String eventName;
        private String expiredTime;
        private String houseId;
        private String houseName;
        private String houseType;
        private String id;
        private String labelType;
        private String reason;
        private String status;
        private String updateTime;
        private String warnType;

        public String getEventName() {
            return eventName;
        }

        public String getHouseId() {
            return houseId;
        }

        public String getId() {
            return id;
        }

        public String getReason() {
            return reason;
        }

        public String getStatus() {
            return status;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        /**
         * Lists every field in a fixed order that starts with houseName and houseId rather than
         * declaration order; null fields print as the text null.
         */
        @Override
        public String toString() {
            return "HouseEventBean{" +
                    "houseName='" + houseName + '\'' +
                    ", houseId='" + houseId + '\'' +
                    ", addTime='" + addTime + '\'' +
                    ", warnType='" + warnType + '\'' +
                    ", houseType='" + houseType + '\'' +
                    ", labelType='" + labelType + '\'' +
                    ", eventName='" + eventName + '\'' +
                    ", updateTime='" + updateTime + '\'' +
                    ", id='" + id + '\'' +
                    ", status='" + status + '\'' +
                    ", reason='" + reason + '\'' +
                    ", expiredTime='" + expiredTime + '\'' +
                    '}';
        }
    }

    public class HouseUserBean implements Serializable {
        private String addTime;
        private String building;
        private String flag;
        private String houseId;
        private String id;
        private String isAuthenticate;
        private String isReal;
        private String mobile;
        private String name;
        private String status;
        private String type;
        private String userId;
        private String userType;
        private String villageId;
        private String villageName;

        public String getAddTime() {
            return addTime;
        }

        public String getId() {
            return id;
        }

        public String getIsAuthenticate() {
            return isAuthenticate;
        }

        public String getName() {
            return name;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public String getUserType() {
            return userType;
        }
    }
}

/*
 * Names one house and lists its exception records. Each record holds a time range, user, image
 * URL, type, label, error reason and related ids, all as strings with getters only.
 */
package com.calnovia.manage._comm.entity.result;

import java.io.Serializable;
import java.util.List;

public class HouseExceptionDetailResult implements Serializable{

    /**
     * getList returns this list without copying, so changes a caller makes through it alter this
     * result.
     */
    private List<HouseExceptionDetailBean> list;
    private String houseName;

    public String getHouseName() {
        return houseName;
    }

    public List<HouseExceptionDetailBean> getList() {
        return list;
    }

    /**
     * An inner, non-static class: each record carries a hidden reference to the enclosing
     * HouseExceptionDetailResult and cannot be created without one.
     */
    public class HouseExceptionDetailBean implements Serializable{
        private String startTime;

        private String userId;

        private String imgUrl;

        private String addTime;

        private String type;

        private String houseId;

        private String label;

        private String errReason;

        private String id;

        private String userType;

        private String name;

        private String cuvId;

        private String villageId;

        private String endTime;

        /**
         * Each of the fourteen fields has a matching getter and none has a setter, so once filled
         * a record can only be read through its methods.
         */
        public String getAddTime() {
            return addTime;
        }

        public String getCuvId() {
            return cuvId;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getErrReason() {
            return errReason;
        }

        public String getHouseId() {
            return houseId;
        }

        public String getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getLabel() {
            return label;
        }

        public String getName() {
            return name;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getType() {
            return type;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserType() {
            return userType;
        }

        public String getVillageId() {
            return villageId;
        }
    }
}

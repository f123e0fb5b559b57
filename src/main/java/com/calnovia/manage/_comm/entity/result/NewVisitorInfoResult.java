/*
 * Holds one visitor record in vcPd together with two DeviceListBean lists, allDoor and doorList;
 * only doorList can be replaced, through setDoorList.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.entity.bean.DeviceListBean;

import java.io.Serializable;
import java.util.List;

public class NewVisitorInfoResult implements Serializable {
    private NewVisitorBean vcPd;
    private List<DeviceListBean> allDoor;
    private List<DeviceListBean> doorList;

    public List<DeviceListBean> getAllDoor() {
        return allDoor;
    }

    /**
     * Replaces the stored list reference with the one passed in, so later getDoorList calls return
     * that same list, including null.
     */
    public void setDoorList(List<DeviceListBean> doorList) {
        this.doorList = doorList;
    }

    public List<DeviceListBean> getDoorList() {
        return doorList;
    }

    /**
     * Non-static inner class, so creating it with new needs an enclosing NewVisitorInfoResult; the
     * outer class gives no getter for vcPd.
     */
    public class NewVisitorBean implements Serializable {
        private String addTime;
        private String buildingName;
        private String carNum;
        private String id;
        /**
         * The only int field here; it reads 0 until assigned, while the string fields read null.
         */
        private int isExpired;
        private String mobile;
        private String name;
        private String num;
        private String visitorType;

        public String getAddTime() {
            return addTime;
        }

        public String getBuildingName() {
            return buildingName;
        }

        public String getCarNum() {
            return carNum;
        }

        public int getIsExpired() {
            return isExpired;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }

        public String getVisitorType() {
            return visitorType;
        }
    }
}

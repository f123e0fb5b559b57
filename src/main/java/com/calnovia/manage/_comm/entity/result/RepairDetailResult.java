/*
 * Wraps one repair order. The nested bean holds its text fields and its attached image list, and
 * turns the status and style codes into labels. getStatusName splits status three ways and
 * getStyleName splits style two ways. isPending reports the same "0" case that getStatusName
 * labels as waiting.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.entity.ImageItemBean;

import java.io.Serializable;
import java.util.List;

public class RepairDetailResult implements Serializable{

    private RepairDetailBean entity;

    public RepairDetailBean getEntity() {
        return entity;
    }

    /**
     * Repair record in which every field is a string except zjImageList, and getZjImageList
     * returns that list as the stored reference.
     */
    public static class RepairDetailBean implements Serializable {
        private String addTime;
        private String building;
        private String category;
        private String content;
        private String id;
        private String mobile;
        private String name;
        private String personId;
        private String serviceMobile;
        private String serviceTime;
        private String serviceUser;
        private String status;
        private String style;
        private List<ImageItemBean> zjImageList;

        public String getBuilding() {
            return building;
        }

        public String getCategory() {
            return category;
        }

        public String getContent() {
            return content;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getPersonId() {
            return personId;
        }

        public String getServiceMobile() {
            return serviceMobile;
        }

        public String getServiceTime() {
            return serviceTime;
        }

        public String getServiceUser() {
            return serviceUser;
        }

        public String getStatus() {
            return status;
        }

        /**
         * Maps "0" to waiting and "1" to done; any other value, not one specific code, shows as
         * expired.
         */
        public String getStatusName() {
            // Example: "0" is waiting and "1" is done, while null and "2" both land on the expired
            // label.
            if ("0".equals(status)) {
                return "等待维修";
            }else if ("1".equals(status)){
                return "已完成";
            }
            return "已过期";
        }

        public String getStyleName() {
            // Only "1" is public repair; null or any other style shows as personal.
            if ("1".equals(style)) {
                return "公共维修";
            }
            return "个人维修";
        }

        public List<ImageItemBean> getZjImageList() {
            return zjImageList;
        }

        public boolean isPending(){
            // Calls equals on status itself, so status must be non-null here, unlike the
            // constant-first tests in getStatusName.
            if (getStatus().equals("0")){
                return true;
            }
            return false;
        }
    }
}

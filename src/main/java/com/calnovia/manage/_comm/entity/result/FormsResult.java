/*
 * Wraps one statistics entity: a time, a village id, added-user and open-door totals as strings, a
 * split of users by category, and two time series, one for added users and one for door openings.
 */
package com.calnovia.manage._comm.entity.result;

import java.io.Serializable;
import java.util.List;

public class FormsResult implements Serializable {

    private FormsBean entity;

    public FormsBean getEntity() {
        return entity;
    }

    public static class FormsBean implements Serializable {

        /**
         * time and villageId have no getter, so they are carried but cannot be read through this
         * class.
         */
        private String time;
        private String villageId;
        private String addUserCount;
        private UserCategoryBean userCategory;
        private String openDoorUser;
        private String openDoorCount;
        private List<FormDataBean> addUser;
        private List<FormDataBean> openDoor;

        public List<FormDataBean> getAddUser() {
            return addUser;
        }

        public String getAddUserCount() {
            return addUserCount;
        }

        public List<FormDataBean> getOpenDoor() {
            return openDoor;
        }

        public String getOpenDoorCount() {
            return openDoorCount;
        }

        public String getOpenDoorUser() {
            return openDoorUser;
        }

        public UserCategoryBean getUserCategory() {
            return userCategory;
        }

        /**
         * One point of a series: a time label and an int count that reads 0 when unset.
         */
        public static class FormDataBean implements Serializable {

            private String time;
            private int num;

            public int getNum() {
                return num;
            }

            public String getTime() {
                return time;
            }
        }

        /**
         * Holds two int counts, regist and create; both default to 0, and nothing here ties their
         * sum to addUserCount.
         */
        public static class UserCategoryBean implements Serializable {

            private int regist;
            private int create;

            public int getCreate() {
                return create;
            }

            public int getRegist() {
                return regist;
            }
        }
    }
}

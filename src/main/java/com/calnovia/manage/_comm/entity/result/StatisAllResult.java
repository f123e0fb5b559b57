/*
 * Wraps one statistics entity that pairs series lists with totals. Door, open-door, user and
 * village each come as a list of FormsResult.FormsBean.FormDataBean points plus an int count. The
 * entity also holds the threeNot, aCount and bCount ints and a time string. The counts are
 * separate fields, so nothing here derives them from the sizes of the lists.
 */
package com.calnovia.manage._comm.entity.result;

import java.io.Serializable;
import java.util.List;

public class StatisAllResult implements Serializable {

    private StatisAllEntityBean entity;

    public StatisAllEntityBean getEntity() {
        return entity;
    }

    /**
     * Each list getter returns the stored reference, which is null if it was never assigned.
     */
    public static class StatisAllEntityBean implements Serializable {
        /**
         * 设备
         */
        private List<FormsResult.FormsBean.FormDataBean> door;
        /**
         * 设备总量
         */
        private int doorCount;
        /**
         * 开门数
         */
        private List<FormsResult.FormsBean.FormDataBean> openDoor;
        /**
         * The int totals are primitives, so they default to 0 when absent.
         */
        private int openDoorCount;
        /**
         * 三非小区数
         */
        private int threeNot;
        /**
         * 用户新增数
         */
        private List<FormsResult.FormsBean.FormDataBean> user;
        private int userCount;
        /**
         * 小区名称及id
         */
        private List<FormsResult.FormsBean.FormDataBean> village;
        private int villageCount;
        private String time;

        public List<FormsResult.FormsBean.FormDataBean> getDoor() {
            return door;
        }

        public int getDoorCount() {
            return doorCount;
        }

        public List<FormsResult.FormsBean.FormDataBean> getOpenDoor() {
            return openDoor;
        }

        public int getOpenDoorCount() {
            return openDoorCount;
        }

        public int getThreeNot() {
            return threeNot;
        }

        public List<FormsResult.FormsBean.FormDataBean> getUser() {
            return user;
        }

        public int getUserCount() {
            return userCount;
        }

        public List<FormsResult.FormsBean.FormDataBean> getVillage() {
            return village;
        }

        public int getVillageCount() {
            return villageCount;
        }

        public int getACount() {
            return aCount;
        }

        public int getBCount() {
            return bCount;
        }

        /**
         * These are declared after the getters that read them; field order in a Java class does
         * not affect those reads.
         */
        private int aCount, bCount;
    }
}

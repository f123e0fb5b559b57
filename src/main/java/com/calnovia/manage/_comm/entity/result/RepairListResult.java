/*
 * Holds one page of repair rows plus two int totals, passNum and waitNum. The totals sit beside
 * the list, and nothing here derives them from its size.
 */
package com.calnovia.manage._comm.entity.result;

import java.io.Serializable;
import java.util.List;

public class RepairListResult implements Serializable {

    private List<RepairListBean> list;
    /**
     * Both counts are primitive ints, so they default to 0 when absent.
     */
    private int passNum;
    private int waitNum;

    public List<RepairListBean> getList() {
        return list;
    }

    public int getPassNum() {
        return passNum;
    }

    public int getWaitNum() {
        return waitNum;
    }

    /**
     * Summary row that turns its style code into a label but exposes status only as the raw code.
     */
    public static class RepairListBean implements Serializable {

        private String addTime;
        private String building;
        private String category;
        private String id;
        private String mobile;
        private String name;
        private String status;
        private String style;

        public String getAddTime() {
            return addTime;
        }

        public String getBuilding() {
            return building;
        }

        public String getCategory() {
            return category;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getStatus() {
            return status;
        }

        /**
         * Uses the same rule as RepairDetailBean: only "1" is public repair.
         */
        public String getStyleName() {
            if ("1".equals(style)) {
                return "公共维修";
            }
            return "个人维修";
        }
    }
}

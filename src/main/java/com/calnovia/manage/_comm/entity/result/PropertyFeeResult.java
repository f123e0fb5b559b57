/*
 * Carries a page of property fee rows plus two int totals, parkingNum and propertyNum. Each nested
 * row keeps its status code as a string. getStatusName and isPaid both test for "1", so the label
 * and the flag always agree.
 */
package com.calnovia.manage._comm.entity.result;

import java.io.Serializable;
import java.util.List;

/**
 * 物业费列表
 */
public class PropertyFeeResult implements Serializable {

    private List<PropertyFeeListBean> list;
    private int parkingNum;
    private int propertyNum;

    public List<PropertyFeeListBean> getList() {
        return list;
    }

    public int getParkingNum() {
        return parkingNum;
    }

    public int getPropertyNum() {
        return propertyNum;
    }

    /**
     * One fee row; price is text here, unlike the detail entity's double, so parse it before
     * adding amounts.
     */
    public static class PropertyFeeListBean implements Serializable {

        /**
         * 楼栋、车位号
         */
        private String building;
        private String carNo;
        private String id;
        /**
         * 手机号
         */
        private String mobile;
        /**
         * 姓名
         */
        private String name;
        /**
         * 金额
         */
        private String price;
        /**
         * 0 未缴费  1 已缴费
         */
        private String status;

        public String getBuilding() {
            return building;
        }

        public String getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getStatus() {
            return status;
        }

        /**
         * Only status "1" reads as paid; any other value shows as unpaid.
         */
        public String getStatusName() {
            if ("1".equals(status)) {
                return "已缴费";
            }
            return "未缴费";
        }

        /**
         * Uses the same test as getStatusName: true only for "1", and false for null or any other
         * code.
         */
        public boolean isPaid() {
            return "1".equals(status);
        }
    }
}

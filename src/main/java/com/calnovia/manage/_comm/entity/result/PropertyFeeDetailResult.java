/*
 * Wraps one property fee record whose nested entity keeps the raw codes and adds display helpers.
 * getPayTypeName and getStatusName turn the payType and status codes into Chinese labels for
 * online or offline payment and for paid or unpaid. Both compare against "1" with the constant
 * first, so a null code never throws and falls to the default label.
 */
package com.calnovia.manage._comm.entity.result;

import java.io.Serializable;

public class PropertyFeeDetailResult implements Serializable {

    private PropertyFeeEntity entity;

    public PropertyFeeEntity getEntity() {
        return entity;
    }

    /**
     * Fee record that holds price as a double; the codes stay as strings and only the name helpers
     * below interpret them.
     */
    public static class PropertyFeeEntity implements Serializable {
        private String building;
        /**
         * 车牌
         */
        private String carNo;
        private String content;
        private String id;
        private String mobile;
        private String name;
        private String orderNo;

        /**
         * 缴费月份
         */
        private String payMonth;

        /**
         * 0 线下支付  1 线上支付
         */
        private String payType;

        /**
         * 缴费时间
         */
        private String payTime;
        /**
         * 缴费金额
         */
        private double price;

        /**
         * 0 未缴费  1 已缴费
         */
        private String status;

        public String getBuilding() {
            return building;
        }

        public String getCarNo() {
            return carNo;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }


        public String getOrderNo() {
            return orderNo;
        }

        public String getPayMonth() {
            return payMonth;
        }

        public String getPayType() {
            return payType;
        }

        /**
         * Only payType "1" reads as online; "0" and every other code read as offline.
         */
        public String getPayTypeName() {
            // Example: payType "1" gives the online label, while null, "0" and "2" all give the
            // offline label.
            if ("1".equals(payType)) {
                return "在线支付";
            }
            return "线下支付";
        }

        public double getPrice() {
            return price;
        }

        /**
         * Only status "1" reads as paid; any other value shows as unpaid.
         */
        public String getStatusName() {
            // A null status reads as unpaid, because the constant-first equals never dereferences
            // it.
            if ("1".equals(status)) {
                return "已缴费";
            }
            return "未缴费";
        }
    }
}

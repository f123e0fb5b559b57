/*
 * Carries payment rows, each with a name, a month, a rental amount and a status code. setStatus
 * lets a caller change a row's status in place, and isPaid reads it back, so a row set to "1"
 * reports as paid at once.
 */
package com.calnovia.manage._comm.entity.result;

import java.io.Serializable;
import java.util.List;

/**
 * 出租户缴费
 */
public class RentCollectResult implements Serializable {
    private List<RentCollectBean> list;

    public List<RentCollectBean> getList() {
        return list;
    }

    public static class RentCollectBean implements Serializable {
        private String id;
        private String mobile;
        private String name;
        private String payMonth;
        private double rental;

        /**
         * 0 未缴费  1 已缴费
         */
        private String status;

        public String getId() {
            return id;
        }

        /**
         * Changes only local state, and isPaid tests this value next. For example, setStatus("1")
         * makes isPaid return true.
         */
        public void setStatus(String status) {
            this.status = status;
        }

        public String getName() {
            return name;
        }

        public String getPayMonth() {
            return payMonth;
        }

        public double getRental() {
            return rental;
        }

        /**
         * True only for status "1".
         */
        public boolean isPaid() {
            return "1".equals(status);
        }
    }
}

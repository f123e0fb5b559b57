/*
 * Lists device-change records, and each record exposes only its add time and its machine string.
 */
package com.calnovia.manage._comm.entity.result;

import java.io.Serializable;
import java.util.List;

public class ChangeDeviceRecordResult implements Serializable{

    private List<ChangeDeviceBean> list;

    public List<ChangeDeviceBean> getList() {
        return list;
    }

    /**
     * An inner, non-static class, so each instance keeps a hidden reference to an enclosing
     * ChangeDeviceRecordResult and cannot be created without one.
     */
    public class ChangeDeviceBean implements Serializable{
        private String addTime;

        private String clientId;

        private String machine;

        private String id;

        private String userId;

        public String getAddTime() {
            return addTime;
        }

        public String getMachine() {
            return machine;
        }
    }
}

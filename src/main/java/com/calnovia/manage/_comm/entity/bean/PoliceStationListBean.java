/*
 * Groups a list of CommNameCodeBean entries under one district. Both fields have a getter and a
 * setter, so callers can build a group in code as well as read one.
 */
package com.calnovia.manage._comm.entity.bean;

import java.io.Serializable;
import java.util.List;

public class PoliceStationListBean implements Serializable {

    private List<CommNameCodeBean> list;
    private String district;

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setList(List<CommNameCodeBean> list) {
        this.list = list;
    }

    public List<CommNameCodeBean> getList() {
        return list;
    }
}

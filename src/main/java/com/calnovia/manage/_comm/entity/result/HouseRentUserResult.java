/*
 * Holds one house rent user bean and a list of them, and both getters return the stored references
 * without copying.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.entity.bean.HouseRentUserBean;

import java.io.Serializable;
import java.util.List;

public class HouseRentUserResult implements Serializable {

    private HouseRentUserBean entity;
    private List<HouseRentUserBean> list;

    public HouseRentUserBean getEntity() {
        return entity;
    }

    public List<HouseRentUserBean> getList() {
        return list;
    }
}

/*
 * Pairs one house rent bean with a list of rent user beans; only the rent bean has a getter.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.entity.bean.HouseRentBean;
import com.calnovia.manage._comm.entity.bean.HouseRentUserBean;

import java.io.Serializable;
import java.util.List;

public class HouseRentResult implements Serializable {

    private HouseRentBean entity;
    private List<HouseRentUserBean> userList;

    public HouseRentBean getEntity() {
        return entity;
    }
}

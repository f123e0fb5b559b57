/*
 * Pairs a floors string with a list of HwHouseDetailResult.HouseBean, reusing that house record
 * type for list rows.
 */
package com.calnovia.manage._comm.entity.result;

import java.io.Serializable;
import java.util.List;

public class NewHouseListResult implements Serializable {
    private String floors;
    private List<HwHouseDetailResult.HouseBean> list;

    public String getFloors() {
        return floors;
    }

    public List<HwHouseDetailResult.HouseBean> getList() {
        return list;
    }
}

/*
 * Describes a village's house management view: a list of unit beans, the village house labels,
 * string totals for users and houses, and the village name and address.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.entity.bean.UnitListBean;
import com.calnovia.manage._comm.entity.bean.VillageHouseLabelBean;

import java.io.Serializable;
import java.util.List;

public class HouseManageResult implements Serializable {

    private List<UnitListBean> list;
    private List<VillageHouseLabelBean> villageHouseLabel;
    /**
     * The totals are strings, so callers must parse them before doing arithmetic; nothing here
     * catches a null or non-numeric value.
     */
    private String userNum;
    private String villageName;
    private String address;
    private String houseNum;

    public String getAddress() {
        return address;
    }

    public String getHouseNum() {
        return houseNum;
    }

    public List<UnitListBean> getList() {
        return list;
    }

    public String getUserNum() {
        return userNum;
    }

    public List<VillageHouseLabelBean> getVillageHouseLabel() {
        return villageHouseLabel;
    }

    public String getVillageName() {
        return villageName;
    }

}

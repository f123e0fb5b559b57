/*
 * Carries a list of building-list beans plus a card number string; only the list has a getter.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.entity.bean.BuildingListBean;

import java.io.Serializable;
import java.util.List;

public class BuildingListResult implements Serializable {

    private List<BuildingListBean> list;
    private String cardNum;

    public List<BuildingListBean> getList() {
        return list;
    }

}

/*
 * Holds one PoliceStationListBean list; getList hands back the stored reference, which stays null
 * until something outside the class assigns it.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.entity.bean.PoliceStationListBean;

import java.io.Serializable;
import java.util.List;

public class PoliceStationResult implements Serializable {

    private List<PoliceStationListBean> list;

    public List<PoliceStationListBean> getList() {
        return list;
    }
}

/*
 * Holds one VillageChooseBean list; getList returns the stored reference, or null if it was never
 * assigned.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.entity.bean.VillageChooseBean;

import java.io.Serializable;
import java.util.List;

public class PoliceVillageResult implements Serializable {

    List<VillageChooseBean> list;

    public List<VillageChooseBean> getList() {
        return list;
    }
}

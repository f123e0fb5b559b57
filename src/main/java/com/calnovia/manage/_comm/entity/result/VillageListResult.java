/*
 * Holds one VillageListBean list; getList returns the stored reference, or null if it was never
 * assigned.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.entity.bean.VillageListBean;

import java.io.Serializable;
import java.util.List;

public class VillageListResult implements Serializable {

    private List<VillageListBean> list;

    public List<VillageListBean> getList() {
        return list;
    }
}

/*
 * Holds one UnitListBean list; getList returns the stored reference, or null if it was never
 * assigned.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.entity.bean.UnitListBean;

import java.io.Serializable;
import java.util.List;

public class UnitListResult implements Serializable {

    private List<UnitListBean> list;

    public List<UnitListBean> getList() {
        return list;
    }
}

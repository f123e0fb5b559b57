/*
 * Wraps one package-private PoliceStationBean list and returns the same list object, null when
 * unset.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.entity.bean.PoliceStationBean;

import java.io.Serializable;
import java.util.List;

public class PoliceCountUserResult implements Serializable {
    List<PoliceStationBean> list;

    public List<PoliceStationBean> getList() {
        return list;
    }
}

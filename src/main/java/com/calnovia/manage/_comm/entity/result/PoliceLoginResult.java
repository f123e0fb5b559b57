/*
 * Wraps a list of PoliceUserBean items that getList returns; the class never assigns it.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.entity.bean.PoliceUserBean;

import java.io.Serializable;
import java.util.List;

public class PoliceLoginResult implements Serializable {

    List<PoliceUserBean> list;

    public List<PoliceUserBean> getList() {
        return list;
    }
}

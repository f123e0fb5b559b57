/*
 * Holds one PoliceUserBean list, which getList returns as stored, or null when it was never set.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.entity.bean.PoliceUserBean;

import java.io.Serializable;
import java.util.List;

public class PoliceResult implements Serializable {

    List<PoliceUserBean> list;

    public List<PoliceUserBean> getList() {
        return list;
    }
}

/*
 * Wraps one OpenDoorListBean list and returns the same list object from getList, null when unset.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.entity.bean.OpenDoorListBean;

import java.io.Serializable;
import java.util.List;

public class OpenDoorListResult implements Serializable {

    private List<OpenDoorListBean> list;

    public List<OpenDoorListBean> getList() {
        return list;
    }
}

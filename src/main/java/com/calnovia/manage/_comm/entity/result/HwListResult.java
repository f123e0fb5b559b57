/*
 * Wraps a single list of HwMsgBean items, returned unchanged by getList and null when never set.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.entity.bean.HwMsgBean;

import java.io.Serializable;
import java.util.List;

public class HwListResult implements Serializable {
    private List<HwMsgBean> list;

    public List<HwMsgBean> getList() {
        return list;
    }
}

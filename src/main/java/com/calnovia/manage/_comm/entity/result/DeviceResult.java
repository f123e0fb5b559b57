/*
 * Wraps a list of device list beans and hands the same list back from getList.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.entity.bean.DeviceListBean;

import java.io.Serializable;
import java.util.List;

public class DeviceResult implements Serializable {
    private List<DeviceListBean> list;


    public List<DeviceListBean> getList() {
        return list;
    }
}

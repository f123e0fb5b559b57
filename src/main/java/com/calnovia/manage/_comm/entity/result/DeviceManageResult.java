/*
 * Wraps a list of monitor manage beans, the list form of the single device in
 * DeviceManageDetailResult.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.entity.bean.MonitorManageBean;

import java.io.Serializable;
import java.util.List;

public class DeviceManageResult implements Serializable {

    private List<MonitorManageBean> list;

    public List<MonitorManageBean> getList() {
        return list;
    }
}

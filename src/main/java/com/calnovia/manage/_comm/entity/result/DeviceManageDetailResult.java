/*
 * Holds a single monitor manage bean with no getter, unlike the list in DeviceManageResult.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.entity.bean.MonitorManageBean;

import java.io.Serializable;

public class DeviceManageDetailResult implements Serializable{
    private MonitorManageBean device;
}

/*
 * Holds device totals, the number of all devices and of offline ones, read through getters and
 * both 0 by default.
 */
package com.calnovia.manage._comm.entity;

import java.io.Serializable;

/**
 * 设备返回对象
 */

public class DeviceCountResult implements Serializable {
    private int deviceNum;
    private int offlineNum;

    public int getDeviceNum() {
        return deviceNum;
    }

    public int getOfflineNum() {
        return offlineNum;
    }
}

/*
 * Holds a CloudDoorBean list under the field name allDoor, which getAllDoor returns as stored.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.entity.bean.CloudDoorBean;

import java.io.Serializable;
import java.util.List;

public class TemperatureDoorListResult implements Serializable {

    private List<CloudDoorBean> allDoor;

    public List<CloudDoorBean> getAllDoor() {
        return allDoor;
    }
}

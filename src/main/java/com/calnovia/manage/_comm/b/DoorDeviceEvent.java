/*
 * Holds the door device from EventPublisher.postDoorDevice in a private field that no method of
 * the class returns.
 */
package com.calnovia.manage._comm.b;

import com.calnovia.manage._comm.entity.result.DoorDeviceListResult;

public class DoorDeviceEvent {

    private DoorDeviceListResult.DoorDeviceBean device;

    public DoorDeviceEvent(DoorDeviceListResult.DoorDeviceBean device) {
        this.device = device;
    }
}

/*
 * Pairs a text with a device list, both from EventPublisher.postDevices; the list is kept by
 * reference and either value may be null.
 */
package com.calnovia.manage._comm.b;

import com.calnovia.manage._comm.entity.bean.DeviceListBean;

import java.util.List;

public class DevicesEvent {

    private String text;
    private List<DeviceListBean> devices;

    public DevicesEvent(String text, List<DeviceListBean> devices) {
        this.text = text;
        this.devices = devices;
    }

    public String getText() {
        return text;
    }

    public List<DeviceListBean> getDevices() {
        return devices;
    }
}

/*
 * Holds a device code, a device id and a MonitorBean list; the class declares no methods.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.entity.bean.MonitorBean;

import java.io.Serializable;
import java.util.List;

public class VideoDetailResult implements Serializable {

    private String deviceCode,deviceId;
    private List<MonitorBean> list;
}

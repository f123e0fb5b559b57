/*
 * Holds a single private list of MonitorListBean items and declares no methods.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.entity.bean.MonitorListBean;

import java.io.Serializable;
import java.util.List;

public class MonitorResult implements Serializable {
    private List<MonitorListBean> list;
}

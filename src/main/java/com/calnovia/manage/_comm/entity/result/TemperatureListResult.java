/*
 * Holds a TemperatureBean list and a count, num, kept as a string, so the count can be null and
 * must be parsed.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.entity.bean.TemperatureBean;

import java.io.Serializable;
import java.util.List;

public class TemperatureListResult implements Serializable {
    private List<TemperatureBean> list;
    private String num;

    public List<TemperatureBean> getList() {
        return list;
    }

    public String getNum() {
        return num;
    }
}

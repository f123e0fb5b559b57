/*
 * Wraps a list of Hw event detail beans and returns that same list from getList.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.entity.bean.HwEventDetailBean;

import java.io.Serializable;
import java.util.List;

public class HwDetailListResult implements Serializable{


    private List<HwEventDetailBean> list;

    public List<HwEventDetailBean> getList() {
        return list;
    }
}

/*
 * Wraps a list of banner beans; getList hands back the stored list itself, not a copy.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.entity.bean.BannerBean;

import java.io.Serializable;
import java.util.List;

public class BannerResult implements Serializable {

    private List<BannerBean> list;

    public List<BannerBean> getList() {
        return list;
    }
}

/*
 * Holds a package-private list of building beans, which its one public getter returns without
 * copying.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.entity.bean.BuildBean;

import java.io.Serializable;
import java.util.List;

public class BuildListResult implements Serializable {


    List<BuildBean> list;

    public List<BuildBean> getList() {
        return list;
    }
}

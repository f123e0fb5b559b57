/*
 * Wraps a list of bolt beans and returns that same list reference from getList.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.entity.bean.BoltBean;

import java.io.Serializable;
import java.util.List;

public class BoltListResult implements Serializable {


    private List<BoltBean> list;

    public List<BoltBean> getList() {
        return list;
    }
}

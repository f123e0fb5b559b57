/*
 * Holds one VisitorCodeBean list; getList returns the stored reference, or null if it was never
 * assigned.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.entity.bean.VisitorCodeBean;

import java.io.Serializable;
import java.util.List;

public class VisitorCodeResult implements Serializable {

    private List<VisitorCodeBean> list;

    public List<VisitorCodeBean> getList() {
        return list;
    }
}

/*
 * Carries a list of PoliceFollowerBean items and an int count, num; the class only exposes them
 * and nothing in it assigns either field.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.entity.bean.PoliceFollowerBean;

import java.io.Serializable;
import java.util.List;

public class PoliceFollowerResult implements Serializable {

    private List<PoliceFollowerBean> list;
    int num;

    public List<PoliceFollowerBean> getList() {
        return list;
    }

    public int getNum() {
        return num;
    }
}

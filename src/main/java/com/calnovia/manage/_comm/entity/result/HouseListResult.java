/*
 * Holds a house list plus package-private id, name, isEmpty, userNum and allNum strings; only the
 * list has a getter.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.entity.bean.HouseListBean;

import java.io.Serializable;
import java.util.List;

public class HouseListResult implements Serializable {
    String id;
    String name;
    String isEmpty;
    String userNum;
    String allNum;

    private List<HouseListBean> list;

    public List<HouseListBean> getList() {
        return list;
    }

}

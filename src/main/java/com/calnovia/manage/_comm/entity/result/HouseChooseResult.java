/*
 * Groups house beans by building: each nested entry pairs a building string with its own house
 * list, and neither level has getters.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.entity.bean.HouseListBean;

import java.io.Serializable;
import java.util.List;

public class HouseChooseResult implements Serializable{

    private List<HouseChooseListBean> list;

    public static class HouseChooseListBean implements Serializable{
        private String building;

        private List<HouseListBean> list;
    }
}

/*
 * Holds the BuildingListBean entries under the field name buildings; getBuildings returns that
 * stored list, or null if it was never assigned.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.entity.bean.BuildingListBean;

import java.io.Serializable;
import java.util.List;

public class TemperatureBuildingListResult implements Serializable {
    private List<BuildingListBean> buildings;

    public List<BuildingListBean> getBuildings() {
        return buildings;
    }
}

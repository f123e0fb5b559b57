/*
 * Carries the building given to EventPublisher.postBuilding to EventBus subscribers as the same
 * reference, null included.
 */
package com.calnovia.manage._comm.b;

import com.calnovia.manage._comm.entity.bean.BuildingListBean;

public class BuildingSelectedEvent {

    private BuildingListBean building;

    public BuildingSelectedEvent(BuildingListBean building) {
        this.building = building;
    }

    public BuildingListBean getBuilding() {
        return building;
    }
}

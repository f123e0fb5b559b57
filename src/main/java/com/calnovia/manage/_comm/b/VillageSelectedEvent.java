/*
 * Carries the village from EventPublisher.postVillage to EventBus subscribers as the same
 * reference, null included.
 */
package com.calnovia.manage._comm.b;

import com.calnovia.manage._comm.entity.bean.VillageChooseBean;

public class VillageSelectedEvent {

    private VillageChooseBean village;

    public VillageSelectedEvent(VillageChooseBean village) {
        this.village = village;
    }

    public VillageChooseBean getVillage() {
        return village;
    }
}

/*
 * Carries the unit from EventPublisher.postUnit to EventBus subscribers as the same reference.
 */
package com.calnovia.manage._comm.b;

import com.calnovia.manage._comm.entity.bean.UnitListBean;

public class UnitSelectedEvent {

    private UnitListBean unit;

    public UnitSelectedEvent(UnitListBean unit) {
        this.unit = unit;
    }

    public UnitListBean getUnit() {
        return unit;
    }
}

/*
 * Carries one CommNameCodeBean from EventPublisher.postCommNameCodeItem; as its own class, it
 * reaches different subscribers than CommNameCodeSelectedEvent.
 */
package com.calnovia.manage._comm.b;

import com.calnovia.manage._comm.entity.bean.CommNameCodeBean;

public class CommNameCodeItemEvent {

    private CommNameCodeBean item;

    public CommNameCodeItemEvent(CommNameCodeBean item) {
        this.item = item;
    }

    public CommNameCodeBean getItem() {
        return item;
    }
}

/*
 * Carries the CommNameCodeBean from EventPublisher.postCommNameCode; it holds the same bean type
 * as CommNameCodeItemEvent but is dispatched by its own class.
 */
package com.calnovia.manage._comm.b;

import com.calnovia.manage._comm.entity.bean.CommNameCodeBean;

public class CommNameCodeSelectedEvent {

    private CommNameCodeBean commNameCode;

    public CommNameCodeSelectedEvent(CommNameCodeBean commNameCode) {
        this.commNameCode = commNameCode;
    }

    public CommNameCodeBean getCommNameCode() {
        return commNameCode;
    }
}

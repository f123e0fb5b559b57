/*
 * Wraps a single VisitorBean entity, which getEntity returns as stored, or null if it was never
 * assigned.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.entity.bean.VisitorBean;

import java.io.Serializable;

public class VisitorResult implements Serializable {
    VisitorBean entity;

    public VisitorBean getEntity() {
        return entity;
    }
}

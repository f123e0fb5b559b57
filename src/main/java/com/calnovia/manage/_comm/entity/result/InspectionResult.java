/*
 * Carries two int counts, inspected and uninspect, each read through a getter and 0 until
 * assigned.
 */
package com.calnovia.manage._comm.entity.result;

import java.io.Serializable;

public class InspectionResult implements Serializable {

    private int inspected;
    private int uninspect;

    public int getInspected() {
        return inspected;
    }

    public int getUninspect() {
        return uninspect;
    }
}

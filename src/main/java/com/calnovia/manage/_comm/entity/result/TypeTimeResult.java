/*
 * Holds a start time and an end time, both kept as strings and returned without parsing.
 */
package com.calnovia.manage._comm.entity.result;

import java.io.Serializable;

public class TypeTimeResult implements Serializable {

    String endTime;
    String startTime;

    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }
}

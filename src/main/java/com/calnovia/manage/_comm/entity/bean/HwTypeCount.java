/*
 * Holds six integer counts, a total and five per-category tallies. They are primitive ints, so any
 * count never assigned reads as 0 rather than null.
 */
package com.calnovia.manage._comm.entity.bean;

import java.io.Serializable;

public class HwTypeCount implements Serializable {

    private int all;
    private int beProcessed;
    private int finish;
    private int inProcessed;
    private int fjBeProcessed;
    private int whiteHouse;

    public int getAll() {
        return all;
    }

    public int getBeProcessed() {
        return beProcessed;
    }

    public int getFinish() {
        return finish;
    }

    public int getFjBeProcessed() {
        return fjBeProcessed;
    }

    public int getInProcessed() {
        return inProcessed;
    }

    public int getWhiteHouse() {
        return whiteHouse;
    }
}

/*
 * Holds seven int counters read through one getter each; nothing in the class assigns them, so
 * each reads 0 unless filled from outside, and a missing count cannot be told apart from a real
 * zero.
 */
package com.calnovia.manage._comm.entity.bean;

import java.io.Serializable;

public class HwCountBean implements Serializable {

    private int mjDhc;
    private int wyClCs;

    private int fjClCs;

    private int wyDcl;

    private int mjYhc;

    private int fjDcl;

    private int mjHcCs;

    public int getFjClCs() {
        return fjClCs;
    }

    public int getFjDcl() {
        return fjDcl;
    }

    public int getMjDhc() {
        return mjDhc;
    }

    public int getMjYhc() {
        return mjYhc;
    }

    public int getMjHcCs() {
        return mjHcCs;
    }

    public int getWyClCs() {
        return wyClCs;
    }

    public int getWyDcl() {
        return wyDcl;
    }
}

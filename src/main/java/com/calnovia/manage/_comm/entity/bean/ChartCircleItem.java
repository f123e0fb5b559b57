/*
 * Value holder set once in the constructor, with value and colorRes read through getters. colorRes
 * holds a resource id, not a colour value.
 */
package com.calnovia.manage._comm.entity.bean;

/**
 * One slice of a ring chart: its value, its colour resource and its label.
 */
public class ChartCircleItem {

    private int value;
    private int colorRes;
    private String label;

    public ChartCircleItem(int value, int colorRes, String label) {
        this.value = value;
        this.colorRes = colorRes;
        this.label = label;
    }

    public int getValue() {
        return value;
    }

    public int getColorRes() {
        return colorRes;
    }
}

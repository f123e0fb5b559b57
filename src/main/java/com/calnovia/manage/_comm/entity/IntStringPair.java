/*
 * Couples an integer code with a display label, both set only at construction; the constructor
 * does not set flag, so it reads 0.
 */
package com.calnovia.manage._comm.entity;

public class IntStringPair {
    private int code;

    private int flag;

    private String label;

    public IntStringPair(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public int getCode() {
        return code;
    }

    public int getFlag() {
        return flag;
    }

    public String getLabel() {
        return label;
    }
}

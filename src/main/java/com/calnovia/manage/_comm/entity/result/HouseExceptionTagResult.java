/*
 * Holds three int tag counts, ycdl, zfyc and kmpf, each with a string label field of the same
 * prefix; the counts default to 0 and the labels to null.
 */
package com.calnovia.manage._comm.entity.result;

import java.io.Serializable;

public class HouseExceptionTagResult implements Serializable{
    private int ycdl;
    private int zfyc;
    private int kmpf;

    private String ycdlLabel;
    private String zfycLabel;
    private String kmpfLabel;


    public int getKmpf() {
        return kmpf;
    }

    public String getKmpfLabel() {
        return kmpfLabel;
    }

    public int getYcdl() {
        return ycdl;
    }

    public String getYcdlLabel() {
        return ycdlLabel;
    }

    public int getZfyc() {
        return zfyc;
    }

    public String getZfycLabel() {
        return zfycLabel;
    }
}

/*
 * Holds three int counts behind getters; as primitives they read 0, not null, when never assigned.
 */
package com.calnovia.manage._comm.entity.result;

import java.io.Serializable;

public class BoltCountResult implements Serializable {
    private int faceNum;
    private int allNum;
    private int carNum;

    public int getAllNum() {
        return allNum;
    }

    public int getCarNum() {
        return carNum;
    }

    public int getFaceNum() {
        return faceNum;
    }
}

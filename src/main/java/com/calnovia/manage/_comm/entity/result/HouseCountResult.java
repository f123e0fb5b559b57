/*
 * Holds three int counts, a total plus registered and unregistered; nothing here checks that the
 * two parts add up to allNum.
 */
package com.calnovia.manage._comm.entity.result;

import java.io.Serializable;

public class HouseCountResult implements Serializable{
    private int allNum;
    private int isRegister;
    private int unRegister;

    public int getAllNum() {
        return allNum;
    }

    public int getIsRegister() {
        return isRegister;
    }

    public int getUnRegister() {
        return unRegister;
    }
}

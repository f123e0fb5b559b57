/*
 * Holds three int door counts: all, face doors and normal doors; nothing in the class ties the two
 * parts to the total.
 */
package com.calnovia.manage._comm.entity.result;

import java.io.Serializable;

public class DoorDeviceCountResult implements Serializable {
    private int all;
    private int faceDoor;
    private int normalDoor;

    public int getAll() {
        return all;
    }

    public int getFaceDoor() {
        return faceDoor;
    }

    public int getNormalDoor() {
        return normalDoor;
    }
}

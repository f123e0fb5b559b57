/*
 * Holds a door's name, id, type and address; toString prints the first three for logging and
 * leaves address out, and no field has a getter here.
 */
package com.calnovia.manage._comm.entity.bean;

import java.io.Serializable;

public class DoorBean implements Serializable {

    private String name;
    private String id;
    private String type;
    private String address;

    @Override
    public String toString() {
        return "DoorBean{" +
                "name='" + name + '\'' +
                ", id='" + id + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}

/*
 * Holds a vacant house's id, address and last-time value, each returned unchanged by its getter.
 */
package com.calnovia.manage._comm.entity.bean;

import java.io.Serializable;

public class VacantHouseBean implements Serializable {
    private String address;
    private String id;
    private String lastTime;

    public String getAddress() {
        return address;
    }

    public String getId() {
        return id;
    }

    public String getLastTime() {
        return lastTime;
    }

}

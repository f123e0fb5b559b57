/*
 * Holds one rental record of eleven fields with userNum as a primitive int; only building,
 * deposit, name and rental have getters, so term, the ids, mobile, username and userNum are not
 * readable through this class.
 */
package com.calnovia.manage._comm.entity.bean;

import java.io.Serializable;

public class HouseRentBean implements Serializable {

    private String building;
    private String term;
    private String houseId;
    private String name;
    private String deposit;
    private String mobile;
    private String id;
    private String userId;
    private int userNum;
    private String username;
    private String rental;

    public String getBuilding() {
        return building;
    }

    public String getDeposit() {
        return deposit;
    }

    public String getName() {
        return name;
    }

    public String getRental() {
        return rental;
    }
}

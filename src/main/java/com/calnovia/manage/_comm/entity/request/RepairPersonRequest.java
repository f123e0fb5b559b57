package com.calnovia.manage._comm.entity.request;

import java.io.Serializable;

/**
 * Fields of a repair-worker update (ManageHttpApi updateRepairPerson).
 */
public class RepairPersonRequest implements Serializable {

    private String id;
    private String mobile;
    private String name;
    private String skill;

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getSkill() {
        return skill;
    }
}

/*
 * Holds a community's id, name, city, address and real-name flag, with no methods to read or write
 * them here.
 */
package com.calnovia.manage._comm.entity.bean;

import java.io.Serializable;

public class NewCommunityBean implements Serializable {

    private String id;
    private String name;
    private String city;
    private String address;
    private String isNeedReal;

}

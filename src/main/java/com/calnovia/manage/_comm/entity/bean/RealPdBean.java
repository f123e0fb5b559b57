/*
 * Holds a person's id, name, house image, identity and real-name type, with no methods to read
 * them here.
 */
package com.calnovia.manage._comm.entity.bean;

import java.io.Serializable;

public class RealPdBean implements Serializable {

    private String id;
    private String name;
    private String houseImage;
    private String identity;
    private String realType;
}

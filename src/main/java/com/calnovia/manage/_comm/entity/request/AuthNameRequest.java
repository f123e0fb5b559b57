/*
 * Serializable bean filled field by field through setters. No value is checked, and each field
 * stays null until it is set.
 */
package com.calnovia.manage._comm.entity.request;

import java.io.Serializable;

/**
 * Real-name data of a user: name, identity number and the uuid of the uploaded ID-card image.
 */
public class AuthNameRequest implements Serializable {

    private String identity;
    private String imageUuid;
    private String name;

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setImageUuid(String imageUuid) {
        this.imageUuid = imageUuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

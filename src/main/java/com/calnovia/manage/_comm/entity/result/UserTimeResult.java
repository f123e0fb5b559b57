/*
 * Holds two UserDoorBean values, doorPd and userTime, in private fields, and declares no methods.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.entity.bean.UserDoorBean;

import java.io.Serializable;

public class UserTimeResult implements Serializable {

    private UserDoorBean doorPd;
    private UserDoorBean userTime;
}

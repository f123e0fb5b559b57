/*
 * Holds one private UserDoorBean list named doorList; the class declares no methods.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.entity.bean.UserDoorBean;

import java.io.Serializable;
import java.util.List;

public class UserDeviceResult implements Serializable {

    private List<UserDoorBean> doorList;
}

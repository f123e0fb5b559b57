/*
 * Holds a single cloud door bean and has no accessor or setter for it.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.entity.bean.CloudDoorBean;

import java.io.Serializable;

public class CloudDoorDetailResult implements Serializable {

    private CloudDoorBean door;


}

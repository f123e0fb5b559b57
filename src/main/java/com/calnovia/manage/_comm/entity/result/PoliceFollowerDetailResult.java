/*
 * Holds one package-private PoliceFollowerBean under entity, with no methods.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.entity.bean.PoliceFollowerBean;

import java.io.Serializable;

public class PoliceFollowerDetailResult implements Serializable {
    PoliceFollowerBean entity;
}

/*
 * Holds an ip string and an auth string, both package-private and without accessors.
 */
package com.calnovia.manage._comm.entity.result;

import java.io.Serializable;

public class DeviceSetResult implements Serializable {
    String ip;
    String auth;
}

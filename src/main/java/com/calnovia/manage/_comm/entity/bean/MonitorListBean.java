/*
 * Holds a device entry with stream details such as code, status, image, login, type, url and
 * channel index. The class has no methods, so its private fields are neither read nor written
 * through it.
 */
package com.calnovia.manage._comm.entity.bean;

import java.io.Serializable;

public class MonitorListBean implements Serializable {

    private String id;
    private String deviceId;
    private String name;
    private String code;
    private int status;
    private String image;
    private String userName;
    private String pwd;
    private String deviceType;
    private String url;
    private int ChannelIndex;

}

/*
 * Holds one string per feature area of the management app, such as face library, smart devices,
 * door access alarms, card and password management, inspection, statistics, property orders,
 * visitors, reviews and device statistics, plus a user value and a module permission value. The
 * class has no setters and no logic, and each getter returns its field unchanged, so an unset
 * field reaches the caller as null. Several fields spelled with underscores are read through
 * camel-case getters, for example manager_user through getManagerUser and card_add through
 * getCardAdd, so search by getter name when tracing a value.
 */
package com.calnovia.manage._comm.entity.bean;

import java.io.Serializable;

public class SettingBean implements Serializable {
    private String user;
    private String faceImage;//标准人脸库
    private String consDevice;//智能设备
    private String operate;//运维设备
    private String sensorWarn;//温湿度报警记录
    private String consdoor;//智能门禁
    private String cardWarn;//门磁预警记录
    private String exception;//异常设备
    private String longNoOpen;//长期不开门
    private String manager_user;//管理员管理
    private String user_card;//门禁卡管理
    private String user_mobile;//门禁密码管理
    private String inspect;//巡检管理
    private String statis;//数据统计
    private String discover;//发现
    private String village;
    private String property;//物业服务
    private String property_repair;//维修订单
    private String property_pay;//缴费订单
    private String property_feedback;//物业反馈
    private String visitor;//访客记录
    private String houseErr;//走错楼层上报
    private String adApply;//广告审核
    private String house;//房屋审核
    private String controlPerson;//产权人审核

    /**
     * The device statistics entry and the device_* fields, camera and card_add below it sit in the
     * same flat list as every other field; nothing groups them into a nested object.
     */
    private String device;//设备统计
    private String device_monitor;//监控设备
    private String device_openDoor;
    private String device_openDoorLog;
    private String device_cardRecord;
    private String device_doorCard;
    private String device_faceLog;
    private String camera;
    private String card_add;
    /**
     * A single string kept next to the per-feature fields; getModulePermission returns it as
     * stored and does not split or interpret it.
     */
    private String modulePermission;

    public String getUser() {
        return user;
    }

    public String getConsDevice() {
        return consDevice;
    }

    public String getConsdoor() {
        return consdoor;
    }

    public String getException() {
        return exception;
    }

    public String getLongNoOpen() {
        return longNoOpen;
    }

    /**
     * The getter name differs from the field name manager_user, so renaming either side needs both
     * updated.
     */
    public String getManagerUser() {
        return manager_user;
    }

    public String getSensorWarn() {
        return sensorWarn;
    }

    public String getCardWarn() {
        return cardWarn;
    }

    public String getStatis() {
        return statis;
    }

    /**
     * Returns card_add; like the other underscore fields it is exposed under a camel-case name.
     */
    public String getCardAdd() {
        return card_add;
    }

    public String getDeviceMonitor() {
        return device_monitor;
    }

    public String getDeviceOpenDoor() {
        return device_openDoor;
    }

    public String getDeviceCardRecord() {
        return device_cardRecord;
    }

    public String getDeviceDoorCard() {
        return device_doorCard;
    }

    public String getCamera() {
        return camera;
    }

    public String getDeviceOpenDoorLog() {
        return device_openDoorLog;
    }

    public String getControlPerson() {
        return controlPerson;
    }

    public String getHouse() {
        return house;
    }

    public String getVisitor() {
        return visitor;
    }

    public String getProperty() {
        return property;
    }

    public String getPropertyRepair() {
        return property_repair;
    }

    public String getHouseErr() {
        return houseErr;
    }

    public String getVillage() {
        return village;
    }

    public String getPropertyPay() {
        return property_pay;
    }

    public String getInspect() {
        return inspect;
    }

    public String getAdApply() {
        return adApply;
    }

    public String getModulePermission() {
        return modulePermission;
    }
}

/*
 * Describes one door access device for a user: its ids, village, unit and building placement, type
 * and status codes, map position, channel and signal data, time windows, sort order and an
 * optional UserTimeBean with that user's own access window on the door.
 */
package com.calnovia.manage._comm.entity.bean;

import java.io.Serializable;

public class UserDoorBean implements Serializable {
    private String id;//门禁id
    private String code;//设备状态码
    private String policeName;//物管报警 uniqId 以逗号分隔
    private String name;//门禁名称
    private String villageId;
    private String villageName;
    private String unitId;
    private String unitName;
    private String buildingId;
    private String buildingName;
    private String type;//门禁类型(1单元门2大门3楼栋门4人行通道门5车位门6小区车闸门7读卡器8频闸9对讲门)
    private String address;//门禁地址
    private String status;//获取状态 0：停用，1：启用
    private String image;//门禁图片路径
    /**
     * Unlike the string time fields this is a long, so an absent value reads as 0.
     */
    private long addTime;//添加时间
    private String doorType;
    private String latitude;//地图的纬度
    private String longitude;//地图的经度
    private String landName;
    private String landMobile;
    private String serial;//通道的设备序列号
    private String channel;//通道号
    private String signalInt;//信号强度
    private String doorCode;
    private String startTime;
    private String endTime;
    private String startHour;
    private String endHour;
    private String timeStrs;
    private String style;
    private String isHave;
    private String channelUserId;

    private UserTimeBean userTime;
    private String chanNo;
    /**
     * Primitive int, so a door with no sort value reads as 0.
     */
    private int sort;
    private String bluetoothName;

    /**
     * Static nested and Serializable, so an outer bean holding one stays serializable as a whole;
     * it ties a door, card and user to start and end dates, start and end hours and time strings.
     */
    public static class UserTimeBean implements Serializable {
        private String id;
        private String doorId;
        private String cardId;
        private String userCardId;
        private String type;
        private String startTime;
        private String endTime;
        private String startHour;
        private String endHour;
        private String userId;
        private String villageId;
        private String timeStrs;
    }
}

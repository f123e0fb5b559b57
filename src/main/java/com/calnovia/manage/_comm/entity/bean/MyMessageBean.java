/*
 * Holds one personal message that links to the log, open record and face record it concerns, and
 * turns its status code into an open-door label. isRead treats only the string "1" as read.
 */
package com.calnovia.manage._comm.entity.bean;

import java.io.Serializable;

public class MyMessageBean implements Serializable {

    private String isRead;
    private String content;
    private String msgId;
    private String detail;
    private String villageId;
    private String addTime;
    private String status;
    private String sysFaultId;
    private String title;
    private String id;
    private String logId;
    private String sysUserId;
    /**
     * type is a primitive int, so an unset value reads as 0. It has no getter here.
     */
    private int type;
    private String faceRecordId;
    private String openRecordId;

    public String getAddTime() {
        return addTime;
    }

    public String getContent() {
        return content;
    }

    public String getDetail() {
        return detail;
    }

    public String getFaceRecordId() {
        return faceRecordId;
    }

    public String getId() {
        return id;
    }

    public String getLogId() {
        return logId;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getOpenRecordId() {
        return openRecordId;
    }

    /**
     * Maps status "0", "1" and "2" to open success, open failure and snapshot; other codes give an
     * empty string. status must be non-null, because a switch on a null String throws
     * NullPointerException.
     */
    public String getStatusText(){
        switch (status){
            case "0":
                return "开门成功";
            case "1":
                return "开门失败";
            case "2":
                return "抓拍";
            default:
                return "";
        }
    }

    public String getSysFaultId() {
        return sysFaultId;
    }

    public String getTitle() {
        return title;
    }

    public String getVillageId() {
        return villageId;
    }

    /**
     * Calling equals on the literal makes a null isRead return false instead of throwing.
     */
    public boolean isRead() {
        return "1".equals(isRead);
    }
}

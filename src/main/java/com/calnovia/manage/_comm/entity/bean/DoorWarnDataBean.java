/*
 * Groups two int totals, openNum and allNum, which default to 0, with a package-visible alarmList
 * of name and count entries; getAlarmList returns that list itself, null when unset, and getText
 * always returns "".
 */
package com.calnovia.manage._comm.entity.bean;

import com.calnovia.manage._comm.interfaces.ImageItem;

import java.io.Serializable;
import java.util.List;

public class DoorWarnDataBean implements ImageItem, Serializable {

    private int openNum;
    private int allNum;

    List<DoorWarnNumBean> alarmList;

    @Override
    public String getText() {
        return "";
    }

    public List<DoorWarnNumBean> getAlarmList() {
        return alarmList;
    }

    public int getAllNum() {
        return allNum;
    }

    public int getOpenNum() {
        return openNum;
    }
}

/*
 * Holds settings: four string flags, a message count kept as text, and a nested SettingBean.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.entity.bean.SettingBean;

import java.io.Serializable;

public class SettingResult implements Serializable {

    private String isNeedIdentity, msgNum, statisShow, villageShow, villageType;
    private SettingBean setting;

    public String getIsNeedIdentity() {
        return isNeedIdentity;
    }

    public int getMsgNum() {
        // A null count becomes 0; otherwise the text is parsed, so "5" gives 5. Non-numeric text
        // makes Integer.parseInt throw NumberFormatException.
        if (msgNum != null) {
            return Integer.parseInt(msgNum);
        }
        return 0;
    }

    public SettingBean getSetting() {
        return setting;
    }

    public String getStatisShow() {
        return statisShow;
    }

    public String getVillageShow() {
        return villageShow;
    }

    public String getVillageType() {
        return villageType;
    }
}

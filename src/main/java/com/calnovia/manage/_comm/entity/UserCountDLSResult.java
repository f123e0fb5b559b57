/*
 * Serializable, read-only result of user statistics: counts of app users, new app users and users
 * without the app, plus open counts for the app, xcx, card and face channels.
 */
package com.calnovia.manage._comm.entity;

import java.io.Serializable;

/**
 * 用户统计返回对象
 */

public class UserCountDLSResult implements Serializable {

    /**
     * Every field is a plain int that stays 0 unless filled; each channel has a YD and an LM count
     * that share a prefix and differ only in suffix.
     */
    private int appUser, newAppUser, appOpenYD, appOpenLM, xcxOpenYD, xcxOpenLM, cardOpenYD, cardOpenLM, faceOpenYD,
            faceOpenLM, noAppUser;

    public int getAppOpenLM() {
        return appOpenLM;
    }

    public int getAppOpenYD() {
        return appOpenYD;
    }

    public int getAppUser() {
        return appUser;
    }

    public int getCardOpenLM() {
        return cardOpenLM;
    }

    public int getCardOpenYD() {
        return cardOpenYD;
    }

    public int getFaceOpenLM() {
        return faceOpenLM;
    }

    public int getFaceOpenYD() {
        return faceOpenYD;
    }

    public int getNewAppUser() {
        return newAppUser;
    }

    public int getNoAppUser() {
        return noAppUser;
    }

    public int getXcxOpenLM() {
        return xcxOpenLM;
    }

    public int getXcxOpenYD() {
        return xcxOpenYD;
    }
}

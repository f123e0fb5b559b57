/*
 * Serializable result of user statistics holding nineteen int counts, among them totals, auth,
 * card, face and mobile counts, failures and t- and y-prefixed add and auth counts; thirteen of
 * them have getters.
 */
package com.calnovia.manage._comm.entity;

import java.io.Serializable;

/**
 * 用户统计返回对象
 */

public class UserCountResult implements Serializable {

    /**
     * Each count is a plain int that stays 0 unless filled.
     */
    private int allNum,
            authNum,
            cardNum,
            dfpNum,
            faceNum,
            mobileNum,
            unAuthNum,
            noOpen,
            authFail,
            allCount,
            authCount,
            cardCount,
            waitAuthCount,
            waitAuthRealCount,
            tAddNum,
            tAuthNum,
            yAddNum,
            yAuthNum,
            errNum;

    public int getAllNum() {
        return allNum;
    }

    public int getAuthFail() {
        return authFail;
    }

    public int getAuthNum() {
        return authNum;
    }

    public int getCardNum() {
        return cardNum;
    }

    public int getDfpNum() {
        return dfpNum;
    }

    public int getErrNum() {
        return errNum;
    }

    public int getFaceNum() {
        return faceNum;
    }

    public int getMobileNum() {
        return mobileNum;
    }

    public int getUnAuthNum() {
        return unAuthNum;
    }

    /**
     * The getters capitalize the one-letter prefix, so tAddNum is read through getTAddNum and
     * yAuthNum through getYAuthNum.
     */
    public int getTAddNum() {
        return tAddNum;
    }

    public int getTAuthNum() {
        return tAuthNum;
    }

    public int getYAddNum() {
        return yAddNum;
    }

    public int getYAuthNum() {
        return yAuthNum;
    }
}

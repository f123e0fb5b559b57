/*
 * Holds one card warning log row whose openNum is a primitive int defaulting to 0; userType and
 * userId have no getter, and the other fields are read through plain getters.
 */
package com.calnovia.manage._comm.entity.bean;

import java.io.Serializable;

public class CardWarnLogBean implements Serializable {

    private int openNum;
    private String warnTime;
    private String cardId;
    private String id;
    private String userType;
    private String userId;

    public String getCardId() {
        return cardId;
    }

    public String getId() {
        return id;
    }

    public int getOpenNum() {
        return openNum;
    }

    public String getWarnTime() {
        return warnTime;
    }
}

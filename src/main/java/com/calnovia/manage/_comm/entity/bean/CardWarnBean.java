/*
 * Holds one card warning row; warnNum is a primitive int and reads 0 when never set, while the
 * string fields, including userType and userId which have no getter, stay null.
 */
package com.calnovia.manage._comm.entity.bean;

import java.io.Serializable;

public class CardWarnBean implements Serializable {

    private String warnTime;
    private String cardId;
    private String id;
    private int warnNum;
    private String userType;
    private String userId;

    public String getCardId() {
        return cardId;
    }

    public String getId() {
        return id;
    }

    public int getWarnNum() {
        return warnNum;
    }

    public String getWarnTime() {
        return warnTime;
    }
}

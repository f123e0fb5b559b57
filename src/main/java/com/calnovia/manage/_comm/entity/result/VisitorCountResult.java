/*
 * Keeps the all, expired and unexpired totals as strings, so each may be null and must be parsed
 * before any arithmetic.
 */
package com.calnovia.manage._comm.entity.result;

import java.io.Serializable;

/**
 * 访客记录总数
 */
public class VisitorCountResult implements Serializable {

    private String allNum;
    private String expiredNum;
    private String unExpiredNum;

    public String getAllNum() {
        return allNum;
    }

    public String getExpiredNum() {
        return expiredNum;
    }

    public String getUnExpiredNum() {
        return unExpiredNum;
    }
}

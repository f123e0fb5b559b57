/*
 * Pairs a code with a name that doubles as its ImageItem text; the constructor sets only these
 * two, so num and active start at 0 and id, district, userNum and type at null, and nothing in the
 * class changes them afterwards.
 */
package com.calnovia.manage._comm.entity.bean;

import com.calnovia.manage._comm.interfaces.ImageItem;

import java.io.Serializable;

public class CommNameCodeBean implements Serializable, ImageItem {

    private String code;
    private String name;
    private int num;

    private String id;

    private int active;

    private String district;

    private String userNum;


    private String type;

    public CommNameCodeBean(String code, String name) {
        this.code = code;
        this.name = name;
    }

    @Override
    public String getText() {
        return name;
    }

    public int getActive() {
        return active;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }
}

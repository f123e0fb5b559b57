/*
 * Holds a door entry whose ImageItem text is its name, with "( )" appended when status is a
 * non-empty string, e.g. name "Gate" and status "1" give "Gate( )"; id and isHave have no getter.
 */
package com.calnovia.manage._comm.entity.bean;

import com.calnovia.manage._comm.interfaces.ImageItem;

import java.io.Serializable;

public class DoorListBean implements Serializable, ImageItem {

    private String status;
    private String name;
    private String id;
    private String isHave;

    @Override
    public String getText() {

        if (status != null && !"".equals(status)) {
            return name + "( )";
        }
        return name;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }
}

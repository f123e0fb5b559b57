/*
 * Pairs a name with a count kept as a String, so callers must parse num themselves; getText always
 * returns "".
 */
package com.calnovia.manage._comm.entity.bean;

import com.calnovia.manage._comm.interfaces.ImageItem;

import java.io.Serializable;

public class DoorWarnNumBean  implements ImageItem, Serializable {

    private String num;
    private String name;

    @Override
    public String getText() {
        return "";
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }
}

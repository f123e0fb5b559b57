/*
 * Pairs an id with a name and offers the name as the ImageItem text. Both values are set only by
 * the constructor, and no code in this class changes them afterwards.
 */
package com.calnovia.manage._comm.entity.bean;

import com.calnovia.manage._comm.interfaces.ImageItem;

import java.io.Serializable;

public class MultiItemEntity implements Serializable, ImageItem {
    public MultiItemEntity(String id, String name) {
        this.id = id;
        this.name = name;
    }

    private String id;
    private String name;


    @Override
    public String getText() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

/*
 * Carries a task user's id, name and type and shows it as an ImageItem whose text is the id, not
 * the name.
 */
package com.calnovia.manage._comm.entity.bean;

import com.calnovia.manage._comm.interfaces.ImageItem;

import java.io.Serializable;

public class TaskUser implements Serializable, ImageItem {
    private String id;
    private String name;
    private String type;

    @Override
    public String getText() {
        return id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}

/*
 * Pairs a value string with a name and exposes the name as the ImageItem text; vals has no getter
 * here.
 */
package com.calnovia.manage._comm.entity.bean;

import com.calnovia.manage._comm.interfaces.ImageItem;

import java.io.Serializable;

public class RelationListBean implements ImageItem,Serializable {

    private String vals;
    private String name;

    @Override
    public String getText() {
        return name;
    }
}

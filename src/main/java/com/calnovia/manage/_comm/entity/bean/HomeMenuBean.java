/*
 * Carries one menu entry's int type, display name and int iconRes, all fixed by the constructor
 * since the class has no setters; the getters return them unchanged.
 */
package com.calnovia.manage._comm.entity.bean;

import java.io.Serializable;

public class HomeMenuBean implements Serializable {

    private int type;

    private String name;

    private int iconRes;

    public HomeMenuBean(int type, String name, int iconRes) {
        this.type = type;
        this.name = name;
        this.iconRes = iconRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}

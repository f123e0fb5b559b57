/*
 * Holds one banner's name, click settings and image, read through plain getters; getText supplies
 * the image's original-image value as the ImageItem text. Nothing in the class assigns a field, so
 * each stays null until filled from outside.
 */
package com.calnovia.manage._comm.entity.bean;

import com.calnovia.manage._comm.interfaces.ImageItem;
import com.calnovia.manage._comm.entity.ImageItemBean;

import java.io.Serializable;

public class BannerBean implements ImageItem, Serializable {
    private String id;
    private String name;
    private String clickType;
    private String clickId;
    private String clickUrl;
    private ImageItemBean image;

    @Override
    public String getText() {
        // With no image the text is "" rather than null.
        if (getImage() != null) {
            return getImage().getOriginalImage();
        }
        return "";
    }

    public String getClickType() {
        return clickType;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public ImageItemBean getImage() {
        return image;
    }

    public String getName() {
        return name;
    }
}

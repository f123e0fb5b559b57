/*
 * Holds a UserFaceBean list and converts it into ImageItemBean items.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.entity.ImageItemBean;
import com.calnovia.manage._comm.entity.bean.UserFaceBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserFaceResult implements Serializable {

    private List<UserFaceBean> list;

    public List<ImageItemBean> getImageItems() {
        List<ImageItemBean> list = new ArrayList<>();
        // Reads this.list directly, so it must be set. Each face yields one item built with its
        // image URL as both arguments, so two faces give two items.
        for (int i = 0; i < this.list.size(); i++) {
            list.add(new ImageItemBean(this.list.get(i).getImageUrl(), this.list.get(i).getImageUrl()));
        }
        return list;
    }

    public List<UserFaceBean> getList() {
        return list;
    }
}

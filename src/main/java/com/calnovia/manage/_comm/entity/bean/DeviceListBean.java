/*
 * Represents a device or door entry identified by its id: equals and hashCode key on id, so
 * entries with the same non-null id match in collections. getText builds a type-prefixed key for
 * ImageItem, and the isHave flag is kept as a "1"/"0" string.
 */
package com.calnovia.manage._comm.entity.bean;

import com.calnovia.manage._comm.interfaces.ImageItem;

import java.io.Serializable;

public class DeviceListBean implements ImageItem, Serializable {

    private String address;
    private String code;
    private String doorType;
    private String id;
    private String name;
    private String status;
    private String type;

    private String isHave;// 是否绑定(1是、0否)

    public void setIsHave(boolean isHave) {
        // Stores the flag in the same string form as received data, so isHave() reads both sources
        // alike.
        this.isHave =isHave?"1":"0";
    }

    @Override
    public String getText() {
        // A doorType of "intercom" prefixes the id, e.g. id "15" gives "intercom15"; any other or
        // null doorType gives the bare id.
        return getDoorType() != null && getDoorType().equals("intercom")? "intercom" + getId():getId();
    }

    public String getAddress() {
        return address;
    }

    public String getDoorType() {
        return doorType;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }


    @Override
    public boolean equals(Object obj) {
        if (obj instanceof DeviceListBean) {
            DeviceListBean otherBean = (DeviceListBean) obj;
            if (otherBean.getId() != null && otherBean.getId().equals(getId())) {
                return true;
            } else {
                return super.equals(obj);
            }
        } else {
            return super.equals(obj);
        }
    }

    @Override
    public int hashCode() {
        // Falls back to the identity hash, matching the Object identity fallback in equals.
        return id != null ? id.hashCode() : System.identityHashCode(this);
    }

    public boolean isHave() {
        // Any non-null value other than "0" counts as true, e.g. "2" gives true, while null gives
        // false.
        return isHave != null && !isHave.equals("0");
    }
}

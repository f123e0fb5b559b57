/*
 * Describes a managed monitoring device and lets it be shown as an ImageItem, whose getText
 * returns the device name. Identity follows id: equals and hashCode make two beans with the same
 * non-null id equal, so hash-based collections treat them as one.
 */
package com.calnovia.manage._comm.entity.bean;

import com.calnovia.manage._comm.interfaces.ImageItem;

import java.io.Serializable;

public class MonitorManageBean implements ImageItem,Serializable {

    private String id;
    private String addTime;
    private String name;
    private String remark;
    private String linkStatus;
    private String status;
    private String unitId;
    private String sort;
    private String buildingId;
    private String code;
    private String style;
    private String deviceStatus;
    private String unitName;
    private String buildingName;
    private String isLook;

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

    /**
     * Beans match when the other bean's id is non-null and equals this id; otherwise equality
     * falls back to object identity. For example, two instances with id "7" are equal, while two
     * with null ids are equal only if they are the same object.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj instanceof MonitorManageBean){
            MonitorManageBean bean = (MonitorManageBean) obj;
            if(bean.getId() != null && bean.getId().equals(getId())){
                return true;
            }
            return super.equals(obj);
        }else{
            return super.equals(obj);
        }
    }

    @Override
    public int hashCode() {
        // Hashes the id when present, which keeps equal-id beans in the same bucket. A null id
        // uses the identity hash, matching the identity fallback in equals.
        return id != null ? id.hashCode() : super.hashCode();
    }
}

/*
 * Holds a manager's profile: address, city, contact, current village fields, a QR code id, a
 * village list and a role, read through getters. Two accessors normalise values: the QR code id
 * never comes back null, and the notice flag becomes a boolean.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.entity.bean.VillageListBean;

import java.io.Serializable;
import java.util.List;

public class ManagerInfoResult implements Serializable {
    private String address;
    private String cityCode;
    private String cityName;
    private String name;
    private String phone;
    private String villageId;
    private String villageName;
    private String villageType;
    private String qrCodeId;
    private List<VillageListBean> villageList;
    private String isNotice; // 是否启用公告
    private String role;

    public String getAddress() {
        return address;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Maps null to "", so callers can use the result without a null check; an empty string passes
     * through unchanged.
     */
    public String getQrCodeId() {
        return qrCodeId == null ? "" : qrCodeId;
    }

    public String getRole() {
        return role;
    }

    public String getVillageId() {
        return villageId;
    }

    public List<VillageListBean> getVillageList() {
        return villageList;
    }

    public String getVillageName() {
        return villageName;
    }

    public String getVillageType() {
        return villageType;
    }

    /**
     * Only the exact string "1" enables notices; null, "0" or anything else gives false.
     */
    public boolean isNoticeEnabled() {
        return isNotice != null && "1".equals(isNotice);
    }
}

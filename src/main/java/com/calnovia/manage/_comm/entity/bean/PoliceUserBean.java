/*
 * Describes a police user account with its login number, phone, real name, code and the villages
 * it covers. Most fields have setters so the object can be filled in code; loginNum is read-only
 * and has no setter.
 */
package com.calnovia.manage._comm.entity.bean;

import com.calnovia.manage._comm.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

public class PoliceUserBean implements Serializable {

    private String id;
    private String loginNum;
    private String phone;
    private String realName;
    private String code;
    private List<VillageChooseBean> villageList;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setVillageList(List<VillageChooseBean> villageList) {
        this.villageList = villageList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLoginNum() {
        return loginNum;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Returns "" when phone is empty, so display code can use the result directly; a non-empty
     * phone is returned as it is.
     */
    public String getPhoneOrEmpty() {
        if(StringUtils.isEmpty(phone)){
            return "";
        }
        return phone;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getRealName() {
        return realName;
    }

    /**
     * Returns the stored list reference itself, so changes made through it also change this bean.
     */
    public List<VillageChooseBean> getVillageList() {
        return villageList;
    }
}

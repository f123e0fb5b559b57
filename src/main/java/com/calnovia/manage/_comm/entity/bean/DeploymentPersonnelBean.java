/*
 * Holds one person record of identity, contact, card, building, village and push fields plus a
 * list of linked users, and turns its string flags into booleans. isAuthenticate, isCard, isFace
 * and isMobile each report true only when the field equals "1"; an emptiness check runs first, so
 * a null flag reads false instead of throwing. toString writes the fields one per line for
 * logging. No field is assigned in the class, so values come from outside.
 */
package com.calnovia.manage._comm.entity.bean;

import android.text.TextUtils;

import com.calnovia.manage._comm.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

public class DeploymentPersonnelBean implements Serializable {

    private String pushMsg;
    private String pushApp;
    private String addTime;
    private String addUser;
    private String mobile;
    private String type;
    private String villageName;
    private String userId;
    private String cardNo;
    private String building;
    private String poStreet;
    private String identity;
    private String name;
    private String id;
    private String userType;
    private String isMobile;
    private String isFace;
    private String isCard;
    private String villageId;
    private String status;
    private String cuvId;
    private String isAuthenticate;//	是否实名认证
    /**
     * Linked users as PoliceFollowerBean.PoUserListBean entries; getPoUserList returns this list
     * itself, or null when unset.
     */
    private List<PoliceFollowerBean.PoUserListBean> poUserList;

    public String getAddTime() {
        return addTime;
    }

    public String getBuilding() {
        return building;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCuvId() {
        return cuvId;
    }

    public String getId() {
        return id;
    }

    public String getIdentity() {
        return identity;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getPoStreet() {
        return poStreet;
    }

    public List<PoliceFollowerBean.PoUserListBean> getPoUserList() {
        return poUserList;
    }

    public String getPushApp() {
        return pushApp;
    }

    public String getPushMsg() {
        return pushMsg;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    public String getVillageId() {
        return villageId;
    }

    public String getVillageName() {
        return villageName;
    }

    public boolean isAuthenticate() {
        // Uses the project's StringUtils for the empty check where the other flags use Android's
        // TextUtils; either way a value such as "0" or "true" reads false.
        return !StringUtils.isEmpty(isAuthenticate) && isAuthenticate.equals("1");
    }

    public boolean isCard() {

        // TextUtils.isEmpty treats null and "" alike, so both read false.
        return !TextUtils.isEmpty(isCard) && isCard.equals("1");
    }

    public boolean isFace() {
        return !TextUtils.isEmpty(isFace) && isFace.equals("1");
    }

    @Override
    public String toString() {
        // Prints every scalar field except isAuthenticate, each on its own line; poUserList is
        // left out, so linked users never appear in this output.
        return "DeploymentPersonnelBean{" +
                "\npushMsg='" + pushMsg +
                '\n' + ", pushApp='" + pushApp +
                '\n' + ", addTime='" + addTime +
                '\n' + ", isFace='" + isFace +
                '\n' + ", addUser='" + addUser +
                '\n' + ", mobile='" + mobile +
                '\n' + ", type='" + type +
                '\n' + ", villageName='" + villageName +
                '\n' + ", userId='" + userId +
                '\n' + ", cardNo='" + cardNo +
                '\n' + ", building='" + building +
                '\n' + ", poStreet='" + poStreet +
                '\n' + ", identity='" + identity +
                '\n' + ", name='" + name +
                '\n' + ", id='" + id +
                '\n' + ", userType='" + userType +
                '\n' + ", isMobile='" + isMobile +
                '\n' + ", isCard='" + isCard +
                '\n' + ", villageId='" + villageId +
                '\n' + ", status='" + status +
                '\n' + ", cuvId='" + cuvId +
                '\n' + '}';
    }

    public boolean isMobile() {
        return !TextUtils.isEmpty(isMobile) && isMobile.equals("1");
    }
}

/*
 * Describes a person followed by police, with identity, house and village, a head image, open-door
 * status and the list of assigned police users. Display helpers wrap followType in full-width
 * brackets and turn null identityType and userType into empty strings. They also derive a color
 * and a text from isOpen. getStatusColor and getStatusText read the same isOpen codes, so the two
 * stay in step: "3" pairs Color.RED with the 7-day label, and "2" pairs the second color with the
 * 3-day label.
 */
package com.calnovia.manage._comm.entity.bean;

import android.graphics.Color;

import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.entity.ImageItemBean;

import java.io.Serializable;
import java.util.List;

public class PoliceFollowerBean implements Serializable {

    private String id;
    private String mobile;
    private String addTime;
    private String name;
    private String identity;
    private String cardId;
    private String address;
    private String houseName;
    private String villageName;
    private String houseId;
    private ImageItemBean headImage;
    private String userType;
    private String identityType;
    private String useType;
    private String isOpen;
    private String police;
    private String policeCode;
    private String followType;
    private String userId;
    /**
     * Has no getter in this class; each entry is a PoUserListBean.
     */
    private List<PoUserListBean> poUserList;

    public String getAddTime() {
        return addTime;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Wraps followType in full-width parentheses, so "A" becomes "（A）". An empty value gives an
     * empty string, so no bare brackets appear.
     */
    public String getFollowTypeLabel() {
        if(!StringUtils.isEmpty(followType)){
            return "（"+followType+"）";
        }
        return "";
    }

    public ImageItemBean getHeadImage() {
        return headImage;
    }

    public String getId() {
        return id;
    }

    public String getIdentityTypeOrEmpty() {
        if(identityType == null){
            return "";
        }
        return identityType;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    /**
     * isOpen must be non-null, because equals is called on it directly. "3" gives Color.RED, "2"
     * gives the opaque ARGB constant 0xFFFFD700, and any other code gives 0xFF333333.
     */
    public int getStatusColor(){
        if(isOpen.equals("3")){
            return Color.RED;
        }else if(isOpen.equals("2")){
            return 0xFFFFD700;
        }else{
            return 0xFF333333;
        }
    }

    /**
     * Uses the same codes as getStatusColor: "3" gives the 7-days-without-opening label, "2" gives
     * the 3-day label, and any other code gives an empty string. isOpen must be non-null here too.
     */
    public String getStatusText(){
        if(isOpen.equals("3")){
            return "7天未开门";
        }else if(isOpen.equals("2")){
            return "3天未开门";
        }else{
            return "";
        }
    }

    public String getUseType() {
        return useType;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserTypeOrEmpty() {
        if(userType == null){
            return "";
        }
        return userType;
    }

    /**
     * One police user assigned to the follower, exposing id, name, street code, mobile and police
     * number as read-only values.
     */
    public static class PoUserListBean implements Serializable{
        private String poId;
        private String poName;
        private String poStreetCode;
        private String mobile;
        private String policeNo;

        public String getMobile() {
            return mobile;
        }

        public String getPoliceNo() {
            return policeNo;
        }

        public String getPoId() {
            return poId;
        }

        public String getPoName() {
            return poName;
        }

        public String getPoStreetCode() {
            return poStreetCode;
        }
    }
}

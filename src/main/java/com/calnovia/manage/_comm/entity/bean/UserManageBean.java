/*
 * Represents one managed user in lists, carrying contact, role, real-name, house and
 * access-permission data plus abnormal-behaviour counts. The boolean helpers turn string status
 * codes into yes or no answers, each with its own default for missing values. equals and hashCode
 * both key on id, so two beans with the same non-null id count as one user in sets and maps.
 */
package com.calnovia.manage._comm.entity.bean;

import com.calnovia.manage._comm.interfaces.ImageItem;
import com.calnovia.manage._comm.utils.StringUtils;

import java.io.Serializable;

public class UserManageBean implements Serializable, ImageItem {
    private String id;
    private String name;
    private String mobile;
    private String status;
    private String userId;
    private String userType;
    private String addTime;
    private String type;
    private String typeName;//拥有这个角色，如车位业主
    private String uvTypeName;//拥有这个角色，如车位业主
    private String useType;//1-业主 2-租客
    //实名信息
    private String isAuthenticate;//是否经过实名认证(1-是 2-驳回 4-未认证)
    //房屋信息
    private String isReal;//是否实名 0-未实名 1-实名
    private String building;//几幢/楼栋
    private String identity;//属性
    private String cardId;//身份证号
    //其他
    private String isAssign;//是否分配 0-未分配 1-已分配
    private String authTime;
    private String isAuth;//1-可用 2-禁用
    private String cardOpen;//1.可以
    private String faceOpen;
    private String hadFace;//1有
    private String mobileOpen;//0不可以

    private String longOpen;//是否为长期权限 0-不是 1-是
    private String isHome;//是否为常住 0-不是 1-是
    private String abnormalType;//异常状态类型 1-长期不开门 2-异地开门 3-重点关注人员
    private String dayTime;//当前时间  YYYY-MM-DD
    private int createNum;//异常个数
    private String abnormalTypeMsg;//类型名称

    /**
     * Returns the id through getId, so ImageItem text is the id rather than the display name.
     */
    @Override
    public String getText() {
        return getId();
    }

    public String getAddTime() {
        return addTime;
    }

    public String getAuthTime() {
        return authTime;
    }

    public String getBuilding() {
        return building;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getId() {
        return id;
    }

    public String getIdentity() {
        return identity;
    }

    public String getIsAssign() {
        return isAssign;
    }

    public String getIsReal() {
        return isReal;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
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

    public String getUvTypeName() {
        return uvTypeName;
    }

    /**
     * True only when isAuthenticate is "1"; "2", "4" or an empty value give false.
     */
    public boolean isVerified() {
        return !StringUtils.isEmpty(isAuthenticate) && isAuthenticate.equals("1");
    }

    /**
     * True only when isAuthenticate is "2".
     */
    public boolean isRejected() {
        return !StringUtils.isEmpty(isAuthenticate) && isAuthenticate.equals("2");
    }

    /**
     * Only "1" enables card opening; null or any other code gives false.
     */
    public boolean isCardOpen() {
        return "1".equals(cardOpen);
    }

    /**
     * Needs a face on file (hadFace "1") and faceOpen not "2"; for example hadFace "1" with
     * faceOpen null gives true, while faceOpen "2" gives false.
     */
    public boolean isFaceOpen() {
        return "1".equals(hadFace) && !"2".equals(faceOpen);
    }

    /**
     * Defaults to allowed: only "0" disables, so null or any other value gives true.
     */
    public boolean isMobileOpen() {
        return !"0".equals(mobileOpen);
    }

    /**
     * The enabling status depends on userType: type "1" is enabled at status "0" and type "2" at
     * status "1"; any other type, null included, is never enabled.
     */
    public boolean isEnabled() {
        if ("1".equals(userType)) {
            if ("0".equals(status)) {
                return true;
            }
        } else if ("2".equals(userType)) {
            if ("1".equals(status)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The argument counts as equal when its id is non-null and matches this id; in every other
     * case the result falls back to Object identity.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof UserManageBean) {
            UserManageBean bean = (UserManageBean) o;
            if (bean.getId() == null || !bean.getId().equals(getId())) {
                return super.equals(o);
            }
            return true;
        }
        return super.equals(o);
    }

    /**
     * Hashes the id when present so equal ids give equal hashes; without an id it uses the
     * identity hash like equals does.
     */
    @Override
    public int hashCode() {
        return getId() != null ? getId().hashCode() : super.hashCode();
    }
}

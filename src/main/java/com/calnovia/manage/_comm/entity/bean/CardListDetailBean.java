/*
 * Represents a card entry with its holder, building, door and status fields, where identity is the
 * card id: equals and hashCode both key on cardId, so two instances with the same non-null cardId
 * match in list lookups and collapse in hash sets. Several getters turn null into "" so display
 * code can use them without checks, getDistStatusText maps the status code string to a label, and
 * getText reports the card id for ImageItem.
 */
package com.calnovia.manage._comm.entity.bean;

import com.calnovia.manage._comm.interfaces.ImageItem;

import java.io.Serializable;
import java.util.List;

public class CardListDetailBean implements Serializable, ImageItem {

    private String addTime;
    private String mobile;

    private String distStatus;// 分配状态

    private String building;
    private String userId;
    private String buildingId;
    private String type;
    private String userType;
    private String cardId;
    private String id;
    private String doorName;
    private String name;
    private String numId;
    private String status;
    private String typeStr;

    private String userCardId;

    private String clientUserCardId;

    /**
     * Door entries attached to the card; the getter returns this same list, or null when unset.
     */
    private List<DoorListBean> doorList;

    @Override
    public String getText() {
        return getCardId();
    }

    public String getAddTime() {
        return addTime;
    }

    /**
     * building, buildingId, doorName and name never return null, while addTime, mobile, cardId and
     * the other getters can.
     */
    public String getBuilding() {
        return building == null ? "" : building;
    }

    public String getBuildingId() {
        return buildingId == null ? "" : buildingId;
    }

    public String getCardId() {
        return cardId;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality holds only when the other bean's cardId is non-null and equal to this one's;
        // e.g. two beans with cardId "A1" are equal whatever their other fields, while beans
        // without a cardId fall back to Object identity.
        if (obj instanceof CardListDetailBean) {
            CardListDetailBean otherBean = (CardListDetailBean) obj;
            if (otherBean.getCardId() != null && otherBean.getCardId().equals(getCardId())) {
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
        // Mirrors equals: the cardId hash when present, the identity hash otherwise, so equal
        // beans always hash alike.
        return cardId != null ? cardId.hashCode() : super.hashCode();
    }

    public String getClientUserCardId() {
        return clientUserCardId;
    }

    public String getDistStatus() {
        return distStatus;
    }

    public List<DoorListBean> getDoorList() {
        return doorList;
    }

    public String getDoorName() {
        if (doorName != null) {
            return doorName;
        }
        return "";
    }

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getDistStatusText() {
        // Null and any value other than "1", "0" or "-1" yield "".
        if (distStatus != null) {
            if (distStatus.equals("1")) {
                return "正常";
            } else if (distStatus.equals("0")) {
                return "待添加";
            } else if (distStatus.equals("-1")) {
                return "待分配";
            }
        }
        return "";
    }

    public String getTypeStr() {
        return typeStr;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }
}

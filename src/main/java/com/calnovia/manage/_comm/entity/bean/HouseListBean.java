/*
 * Holds a house row and derives display values from it: getResolvedId prefers id but falls back to
 * houseId, and getIsEmptyText maps the isEmpty code to a label. getText returns name, not
 * houseName.
 */
package com.calnovia.manage._comm.entity.bean;

import android.text.TextUtils;

import com.calnovia.manage._comm.interfaces.ImageItem;
import com.calnovia.manage._comm.utils.StringUtils;

import java.io.Serializable;

public class HouseListBean implements Serializable, ImageItem {

    private String isEmpty;
    private String id;
    private String building;
    private String totalNum;
    private String houseName;
    private String userNum;
    private String unitName;
    private String houseId;
    private String buildingName;
    private String qrCodeId;

    private String name;

    @Override
    public String getText() {
        return getName();
    }

    public String getHouseName() {
        return houseName;
    }

    public String getResolvedId() {
        // Returns houseId whenever StringUtils.isEmpty reports id empty, so rows that carry only
        // houseId still resolve.
        return StringUtils.isEmpty(id) ? houseId : id;
    }

    public String getIsEmpty() {
        return isEmpty;
    }

    public String getName() {
        return name;
    }

    public String getQrCodeId() {
        return qrCodeId;
    }

    public String getIsEmptyText() {
        if (!TextUtils.isEmpty(isEmpty)) {
            // Any non-empty code other than "1" or "2", e.g. "0", falls through to 已注册.
            if (isEmpty.equals("1")) {
                return "未注册";
            } else if (isEmpty.equals("2")) {
                return "待确认";
            }
            return "已注册";
        } else {
            // A null or empty isEmpty is rewritten to "", so after this call getIsEmpty returns ""
            // instead of null.
            isEmpty = "";
        }
        return "";
    }
}

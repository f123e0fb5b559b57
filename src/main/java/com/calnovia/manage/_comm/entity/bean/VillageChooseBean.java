/*
 * Describes a village in a choose list with its name, district and follow-up data, formatting
 * follow-up values for display.
 */
package com.calnovia.manage._comm.entity.bean;

import com.calnovia.manage._comm.utils.StringUtils;

import java.io.Serializable;

public class VillageChooseBean implements Serializable {
    private String id;
    private String name;
    private String district;//小区所在地
    private String followNum;//跟进标签
    private String followType;//空为跟进，有值为正在跟进
    private String dataType;//数据类型：1、正在跟进小区 2、已跟进小区 3、小区动态 4、对应网点

    public String getDistrict() {
        return district;
    }

    /**
     * A missing follow count shows as "0" instead of null.
     */
    public String getFollowNum() {
        return followNum == null ? "0" : followNum;
    }

    /**
     * Wraps a non-empty followType in full-width brackets, so "A" becomes "（A）"; an empty value
     * gives an empty string.
     */
    public String getFollowType() {
        return !StringUtils.isEmpty(this.followType) ? ("（" + this.followType + "）") : "";
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The label is the name, the same value getName returns.
     */
    public String getLabel() {
        return name;
    }
}

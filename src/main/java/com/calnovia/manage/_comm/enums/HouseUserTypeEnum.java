/*
 * Maps resident-type codes to display labels and supplies them as selectable rows. Both methods
 * scan values() in declaration order, so any picker built from getItemList keeps that order.
 */
package com.calnovia.manage._comm.enums;

import com.calnovia.manage._comm.entity.bean.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Resident types of a house: the code the server uses and its label. The codes come in families:
 * single digits for 户主/家人/租客, 2x for 雇主/雇员, 3x for 保障房 and 4x for 公租房.
 */
public enum HouseUserTypeEnum {

    HOUSEHOLDER("0", "户主"),
    FAMILY("1", "家人"),
    TENANT("2", "租客"),
    EMPLOYER("21", "雇主"),
    EMPLOYEE("22", "雇员"),
    BZF_APPLICANT("31", "保障房主申请人"),
    BZF_CO_APPLICANT("32", "保障房共同申请人"),
    BZF_TEMPORARY("33", "保障房临时居住人"),
    GZF_APPLICANT("41", "公租房主申请人"),
    GZF_CO_APPLICANT("42", "公租房共同申请人"),
    GZF_TEMPORARY("43", "公租房临时居住人");

    private final String code;
    private final String name;

    HouseUserTypeEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Label of the code, "未知" for null or an unknown code.
     */
    public static String getTypeName(String code) {
        for (HouseUserTypeEnum type : values()) {
            // equals is called on the constant's code, which is never null, so a null argument
            // simply matches nothing. For example, "22" returns "雇员", while "22 " with a trailing
            // space falls through to the default.
            if (type.code.equals(code)) {
                return type.name;
            }
        }
        return "未知";
    }

    /**
     * All types as id (code) and name rows, in code order.
     */
    public static List<MultiItemEntity> getItemList() {
        List<MultiItemEntity> items = new ArrayList<>();
        for (HouseUserTypeEnum type : values()) {
            // A new list with new rows is built on each call, so a caller may change the result
            // without affecting the enum.
            items.add(new MultiItemEntity(type.code, type.name));
        }
        return items;
    }
}

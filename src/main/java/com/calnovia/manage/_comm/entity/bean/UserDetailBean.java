/*
 * Gathers everything shown about one user: identity and contact, authentication and real-name
 * review state with their rejection reasons, ID images, house, unit, building and village
 * placement, face data and access flags. The class declares no methods, and its status-like fields
 * hold numeric codes as strings.
 */
package com.calnovia.manage._comm.entity.bean;

import com.calnovia.manage._comm.entity.ImageItemBean;

import java.io.Serializable;
import java.util.List;

public class UserDetailBean implements Serializable {
    private String id;
    private String name;
    private String mobile;
    /**
     * These codes are strings, so a check must compare text, for example "1".equals(isAuth), not
     * numbers.
     */
    private String status;//0-未认证 1-有效
    private String realType;//0.未审核 1.备案审核通过 2.备案审核拒绝
    private String reason;//备案人脸未通过
    private String cardId;//实名id
    private String examineRea;//实名拒绝原因
    private String houseName;
    private List<ImageItemBean> zjImageList;
    private String userType;//1-uv用户
    private String uvType;
    private String uvTypeName;//类型名称
    private String userId;
    private String houseImage;
    private String startTime;
    private String endTime;
    private String isUpload;//自动上传人脸
    private String faceImageUrl;//人脸头像url
    private String unitId;
    private String unitName;
    private String buildingId;
    private String buildingName;
    private String building;
    private String useType;//1业主 2租客
    private String isRegFace;//是否有人脸
    private String isAuth;//1-可用 2-禁用
    private String addTime;
    private String identity;//身份说明（例如车位编号）
    private String houseId;//房屋id，如果有则展示
    private String villageId;
    private String villageName;
    private String isReal;//是否实名
    private String isAddUser;//是否可以添加门禁
}

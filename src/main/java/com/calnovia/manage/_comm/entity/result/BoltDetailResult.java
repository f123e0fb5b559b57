/*
 * Pairs one bolt detail bean with a list of image records, and each record exposes only its add
 * time, background image and image URL through getters.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.entity.bean.BoltBean;

import java.io.Serializable;
import java.util.List;

public class BoltDetailResult implements Serializable {

    private BoltBean detail;
    private List<ImgListBean> imgList;

    public BoltBean getDetail() {
        return detail;
    }

    public List<ImgListBean> getImgList() {
        return imgList;
    }

    /**
     * Static nested, so an instance needs no enclosing BoltDetailResult; its location codes,
     * device, direction and user fields have no getter, and nothing in this file reads them.
     */
    public static class ImgListBean implements Serializable {

        private String addTime;
        private String bgImage;
        private String cityCode;
        private String deviceId;
        private String deviceType;
        private String direction;
        private String districtCode;
        private String imageUrl;
        private String isUser;
        private String provinceCode;
        private String saveTime;
        private String streetCode;
        private String type;
        private String userId;
        private String villageId;

        public String getAddTime() {
            return addTime;
        }

        public String getBgImage() {
            return bgImage;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}

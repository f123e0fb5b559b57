/*
 * Wraps one door-opening record whose bean extends the list row type from OpenDoorsRecordResult,
 * adding card, code, face, style, user and media fields. Its overrides change the parent's
 * fallbacks: time field priority flips, the follow-type label loses its brackets and the village
 * name is never null. getSourceName derives a display source from typeStr, type and style.
 */
package com.calnovia.manage._comm.entity.result;

import android.content.Context;

import com.calnovia.manage._comm.entity.ImageItemBean;
import com.nnccom.manage.R;

import java.io.Serializable;
import java.util.List;

public class OpenDoorDetailResult implements Serializable {

    private RecordDetailBean record;

    public RecordDetailBean getRecord() {
        return record;
    }

    public static class RecordDetailBean extends OpenDoorsRecordResult.OpenDoorRecordListBean {

        private String cardId;
        private String code;
        private String userType;
        private String facePath;
        private String style;
        private String userId;
        private List<ImageItemBean> facePicList;
        private List<ImageItemBean> picList;
        private List<String> videoUrlList;
        private String videoUrl;

        /**
         * Prefers addTime over addtime, the reverse of the parent: with addTime "A" and addtime
         * "B" this returns "A" where the parent returns "B"; both null gives "".
         */
        @Override
        public String getAddTime() {
            return addTime != null ? addTime : (addtime != null ? addtime : "");
        }

        public String getCardId() {
            return cardId;
        }

        public String getCode() {
            return code;
        }

        public String getFacePath() {
            return facePath;
        }

        public List<ImageItemBean> getFacePicList() {
            return facePicList;
        }

        public List<ImageItemBean> getPicList() {
            return picList;
        }

        public String getStyle() {
            return style;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserType() {
            return userType;
        }

        public List<String> getVideoUrlList() {
            return videoUrlList;
        }

        public void setFacePicList(List<ImageItemBean> facePicList) {
            this.facePicList = facePicList;
        }

        public void setPicList(List<ImageItemBean> picList) {
            this.picList = picList;
        }

        public void setVideoUrlList(List<String> videoUrlList) {
            this.videoUrlList = videoUrlList;
        }

        /**
         * Null isImage gives false and "1" gives false; any other value such as "0" gives true.
         */
        public boolean isNotImage() {
            return isImage != null && !isImage.equals("1");
        }

        /**
         * A non-null typeStr wins over everything. Otherwise type "1" gives the user_app_name
         * resource, "2" the app_name resource, and "3" a card label picked by style: "1" entry,
         * "2" exit, anything else or null the plain card text. Null type or any other code gives
         * "".
         */
        public String getSourceName(Context context) {
            if (getTypeStr() != null) return getTypeStr();
            if (getType() == null) return "";
            if (getType().equals("1")) {
                return context.getResources().getString(R.string.user_app_name);
            } else if (getType().equals("2")) {
                return context.getResources().getString(com.nnccom.manage.R.string.app_name);
            } else if (getType().equals("3")) {
                if (getStyle() != null) {
                    if (getStyle().equals("1")) {
                        return "进门刷卡";
                    } else if (getStyle().equals("2")) {
                        return "出门刷卡";
                    }
                }
                return "刷卡";
            } else {
                return "";
            }
        }

        /**
         * Returns followType as is, without the parent's full-width brackets; null becomes ""
         * while an empty string passes through.
         */
        @Override
        public String getFollowTypeLabel() {
            return getFollowType() != null ? getFollowType() : "";
        }

        /**
         * Maps a null villageName to "", where the parent returns it unchanged.
         */
        @Override
        public String getVillageName() {
            return villageName == null ? "" : this.villageName;
        }
    }
}

/*
 * Carries a list of door-opening records; each OpenDoorRecordListBean turns raw string fields into
 * display values, with fallbacks for null or empty input. Fields marked protected are read by
 * OpenDoorDetailResult.RecordDetailBean, which overrides several of these getters.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.entity.ImageItemBean;

import java.io.Serializable;
import java.util.List;

public class OpenDoorsRecordResult implements Serializable {

    private List<OpenDoorRecordListBean> list;

    public List<OpenDoorRecordListBean> getList() {
        return list;
    }

    /**
     * Static nested, so RecordDetailBean can extend it without an enclosing instance.
     */
    public static class OpenDoorRecordListBean implements Serializable {
        private String doorName;
        protected String addTime;
        protected String addtime;// 两种写法的时间字段都兼容
        protected String isImage;
        private String isVideo;
        private String temperature;
        private String mobile;
        private String status;
        private String type;
        private String id;
        private String houseName;
        protected String villageName;
        private List<ImageItemBean> imageList;
        private List<String> videoList;
        private String followType;
        private String name;
        private String openType;
        private String openTypeName;
        private String doorType;
        private String typeStr;
        private String videoDura;

        /**
         * Prefers addtime over addTime and gives "" when both are null; an empty addtime still
         * wins because only null is skipped.
         */
        public String getAddTime() {
            return addtime != null ? addtime : (addTime != null ? addTime : "");
        }

        public String getDoorName() {
            return StringUtils.isEmpty(doorName) ? "" : doorName;
        }

        public String getFollowType() {
            return followType;
        }

        /**
         * Wraps a non-empty followType in full-width brackets, so "X" becomes "（X）"; null or empty
         * gives "".
         */
        public String getFollowTypeLabel() {
            return !StringUtils.isEmpty(followType) ? "（" + followType + "）" : "";
        }

        public String getHouseName() {
            return houseName;
        }

        public String getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getOpenTypeName() {
            return openTypeName != null ? openTypeName : "";
        }

        /**
         * Null or empty gives ""; "0" gives the success text and every other value, such as "1",
         * gives the failure text.
         */
        public String getStatusText() {
            if (status == null || "".equals(status)) return "";
            return status.equals("0") ? "成功" : "失败";
        }

        public String getTemperature() {
            return temperature;
        }

        public String getType() {
            return type;
        }

        /**
         * Agrees with getStatusText: only "0" counts as success, so null, empty or "1" return
         * false.
         */
        public boolean isSuccess() {
            return status != null && status.equals("0");
        }

        public String getTypeStr() {
            return typeStr;
        }

        public String getVillageName() {
            return villageName;
        }
    }

}

/*
 * Holds a feedback list together with complaint and praise counts; each feedback entry exposes its
 * add time, content, mobile, name and image list.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.entity.ImageItemBean;

import java.io.Serializable;
import java.util.List;

public class FeedBackResult implements Serializable {


    private List<FeedBackBean> list;
    /**
     * The counts are primitives, so absent values read as 0, and nothing checks them against the
     * list length.
     */
    private int complainNum;
    private int praiseNum;

    public int getComplainNum() {
        return complainNum;
    }

    public List<FeedBackBean> getList() {
        return list;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    /**
     * Static nested entry; fbType and id are stored but have no getter, so this class gives no way
     * to read an entry's type.
     */
    public static class FeedBackBean implements Serializable {
        private String addTime;
        private String fbType;
        private String content;
        private String id;
        private String mobile;
        private String name;
        private List<ImageItemBean> zjImageList;

        public String getAddTime() {
            return addTime;
        }

        public String getContent() {
            return content;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public List<ImageItemBean> getZjImageList() {
            return zjImageList;
        }
    }
}

/*
 * Holds one private VideoBean list; the class declares no methods.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.entity.bean.VideoBean;

import java.io.Serializable;
import java.util.List;

public class VideoListResult implements Serializable {
    private List<VideoBean> list;
}

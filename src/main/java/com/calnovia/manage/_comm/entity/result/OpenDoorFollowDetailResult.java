/*
 * Holds an ImageItemBean image list and a list of video URL strings, with no methods declared.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.entity.ImageItemBean;

import java.io.Serializable;
import java.util.List;

public class OpenDoorFollowDetailResult implements Serializable {

    private List<ImageItemBean> imageList;
    private List<String> videoList;
}

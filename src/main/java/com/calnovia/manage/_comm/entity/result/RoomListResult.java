/*
 * Holds one RoomBean list; getList returns the stored reference, or null if it was never assigned.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.entity.bean.RoomBean;

import java.io.Serializable;
import java.util.List;

public class RoomListResult implements Serializable {

    List<RoomBean> list;

    public List<RoomBean> getList() {
        return list;
    }
}

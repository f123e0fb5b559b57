/*
 * Groups a type string with a community bean, a building list and a room bean; only type and the
 * room have getters.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.entity.bean.BuildBean;
import com.calnovia.manage._comm.entity.bean.NewCommunityBean;
import com.calnovia.manage._comm.entity.bean.RoomBean;

import java.io.Serializable;
import java.util.List;

public class AddressResult implements Serializable {
    private String type;
    private NewCommunityBean vE;
    private List<BuildBean> vbuList;
    private RoomBean vhE;

    public String getType() {
        return type;
    }

    /**
     * Returns the vhE field under the name room; no other method reads it.
     */
    public RoomBean getRoom() {
        return vhE;
    }
}

/*
 * Groups data for one user: a UserDetailBean, the building, exam and reason lists, a relation
 * list, and a nested device bean. The class declares no accessors for these private fields.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.entity.bean.BuildingListBean;
import com.calnovia.manage._comm.entity.bean.DoorListBean;
import com.calnovia.manage._comm.entity.bean.RelationListBean;
import com.calnovia.manage._comm.entity.bean.UserDetailBean;

import java.io.Serializable;
import java.util.List;

public class UserInfoResult implements Serializable {

    private List<BuildingListBean> buildingList;
    private UserDeviceBean device;
    private List<BuildingListBean> examList;
    private List<BuildingListBean> reasonList;
    private List<RelationListBean> relationList;
    private UserDetailBean user;

    /**
     * Splits the user's devices into three DoorListBean lists: devices, doors and smart locks.
     */
    public static class UserDeviceBean implements Serializable {
        private List<DoorListBean> deviceList;
        private List<DoorListBean> doorList;
        private List<DoorListBean> smartlockList;
    }
}

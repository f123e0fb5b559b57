/*
 * Carries a UserManageBean list plus counts. Only the list has a getter, and noOpen is kept as a
 * string beside three int counts.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.entity.bean.UserManageBean;

import java.io.Serializable;
import java.util.List;

public class UserManageResult implements Serializable {

    private List<UserManageBean> list;
    private String noOpen;
    private int num;
    private int passNum;
    private int waitNum;

    public List<UserManageBean> getList() {
        return list;
    }
}

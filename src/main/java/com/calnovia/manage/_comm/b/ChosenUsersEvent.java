/*
 * Event object that carries the chosen users. The constructor stores the caller's list itself, not
 * a copy.
 */
package com.calnovia.manage._comm.b;

import com.calnovia.manage._comm.entity.bean.UserManageBean;

import java.util.List;

public class ChosenUsersEvent {

    private List<UserManageBean> users;

    public ChosenUsersEvent(List<UserManageBean> users) {
        this.users = users;
    }

    public List<UserManageBean> getUsers() {
        return users;
    }
}

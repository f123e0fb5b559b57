package com.calnovia.manage._comm.b;

import com.calnovia.manage._comm.entity.bean.UserManageBean;

import java.util.List;

public class StubUserListEvent {

    public List<UserManageBean> getUsers() {
        throw new NullPointerException();
    }
}

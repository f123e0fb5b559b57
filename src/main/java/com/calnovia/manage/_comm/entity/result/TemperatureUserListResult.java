/*
 * Holds a TemperatureUserBean list under the field name userList; getUserList returns the stored
 * reference, or null if it was never assigned.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.entity.bean.TemperatureUserBean;

import java.io.Serializable;
import java.util.List;

public class TemperatureUserListResult implements Serializable {

    private List<TemperatureUserBean> userList;

    public List<TemperatureUserBean> getUserList() {
        return userList;
    }
}

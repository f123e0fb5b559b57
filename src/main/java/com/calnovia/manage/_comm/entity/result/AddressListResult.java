/*
 * Wraps one list of name-code beans; getList returns the stored reference, which stays null unless
 * the field is filled from outside the class's methods.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.entity.bean.CommNameCodeBean;

import java.io.Serializable;
import java.util.List;

public class AddressListResult implements Serializable {

    private List<CommNameCodeBean> list;

    public List<CommNameCodeBean> getList() {
        return list;
    }
}

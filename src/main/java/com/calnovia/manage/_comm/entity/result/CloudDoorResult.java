/*
 * Wraps a list of cloud door beans, the list form of the single door in CloudDoorDetailResult.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.entity.bean.CloudDoorBean;

import java.io.Serializable;
import java.util.List;

public class CloudDoorResult implements Serializable {

    private List<CloudDoorBean> list;

    public List<CloudDoorBean> getList() {
        return list;
    }
}

/*
 * Wraps a list of deployment personnel beans; getList returns that list directly, so a caller's
 * edits change it in place.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.entity.bean.DeploymentPersonnelBean;

import java.io.Serializable;
import java.util.List;

public class DeploymentPersonnelListResult implements Serializable{

    private List<DeploymentPersonnelBean> list;

    public List<DeploymentPersonnelBean> getList() {
        return list;
    }
}

/*
 * Wraps one LinkageDetailBean under the key entity and hands it back unchanged, null when unset.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.entity.bean.LinkageDetailBean;

import java.io.Serializable;

public class LinkageDetailResult implements Serializable {

    private LinkageDetailBean entity;

    public LinkageDetailBean getEntity() {
        return entity;
    }

}

/*
 * Groups three ImageItemBean lists, a CommNameCodeBean list and one RealPdBean in private fields;
 * the class declares no methods.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.entity.ImageItemBean;
import com.calnovia.manage._comm.entity.bean.CommNameCodeBean;
import com.calnovia.manage._comm.entity.bean.RealPdBean;

import java.io.Serializable;
import java.util.List;

public class UserRealResult implements Serializable {

    private List<ImageItemBean> houList;
    private List<ImageItemBean> idenList;
    private List<ImageItemBean> otherList;
    private List<CommNameCodeBean> realList;
    private RealPdBean realPd;
}

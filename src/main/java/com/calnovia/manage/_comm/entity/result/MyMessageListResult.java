/*
 * Wraps one list of MyMessageBean items and returns the same list object from getList, null when
 * unset.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.entity.bean.MyMessageBean;

import java.io.Serializable;
import java.util.List;

/**
 * 消息页数据模型
 */

public class MyMessageListResult implements Serializable {
    private List<MyMessageBean> list;

    public List<MyMessageBean> getList() {
        return list;
    }
}

/*
 * Wraps a list of card record beans; getList returns the stored reference, so every caller shares
 * the same list.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.entity.bean.CardRecordBean;

import java.io.Serializable;
import java.util.List;

public class CardRecordsResult implements Serializable {

    private List<CardRecordBean> list;

    public List<CardRecordBean> getList() {
        return list;
    }
}

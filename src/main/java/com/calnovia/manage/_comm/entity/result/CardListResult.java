/*
 * Wraps a list of card detail beans, the same bean type that CardDetailResult holds for a single
 * card.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.entity.bean.CardListDetailBean;

import java.io.Serializable;
import java.util.List;

public class CardListResult implements Serializable {

    private List<CardListDetailBean> list;

    public List<CardListDetailBean> getList() {
        return list;
    }
}

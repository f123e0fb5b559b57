/*
 * Holds two card detail beans, userCard and entity; only userCard is exposed, and entity has no
 * accessor.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.entity.bean.CardListDetailBean;

import java.io.Serializable;

public class CardDetailResult implements Serializable {

    private CardListDetailBean userCard;
    private CardListDetailBean entity;

    public CardListDetailBean getUserCard() {
        return userCard;
    }
}

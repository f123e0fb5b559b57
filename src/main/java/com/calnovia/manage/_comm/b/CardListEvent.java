/*
 * Carries the card list from EventPublisher.postCards by reference, so later changes to that list
 * show through getCards.
 */
package com.calnovia.manage._comm.b;

import com.calnovia.manage._comm.entity.bean.CardListDetailBean;

import java.util.List;

public class CardListEvent {

    private List<CardListDetailBean> cards;

    public CardListEvent(List<CardListDetailBean> cards) {
        this.cards = cards;
    }

    public List<CardListDetailBean> getCards() {
        return cards;
    }
}

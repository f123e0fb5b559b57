/*
 * Reaches a card operation record's detail from the card list toolbar and checks that its cards
 * are loaded by record id, starting from page 1. CardBatchTest reuses recordDetail to reach the
 * batch screen.
 */
package com.calnovia.manage.card;

import com.calnovia.manage.card.activity.SetCardListActivity;
import com.calnovia.manage.card.activity.SetCardRecordActivity;
import com.calnovia.manage.card.activity.SetCardRecordDetailActivity;
import com.nnccom.manage.R;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** The card operation records (from the card list's toolbar) and the cards of one record. */
public class CardRecordsTest extends CardTestBase {

    /**
     * One record whose content field is itself a JSON string of cards, which is why it is escaped
     * twice; its row shows the name and card number joined by a colon.
     */
    static final String RECORD = "{\"id\":\"r1\",\"username\":\"管理员\",\"addTime\":\"2024-05-01 10:00\",\"oper\":\"1\","
            + "\"content\":\"[{\\\"name\\\":\\\"王五\\\",\\\"cardId\\\":\\\"1000000001\\\",\\\"mobile\\\":\\\"1\\\",\\\"building\\\":\\\"1栋\\\"}]\"}";

    /** The detail of record r1, reached from the home menu through the card list and the record list. */
    static SetCardRecordDetailActivity recordDetail() {
        reply("/aboapi/bcard/getOperRecord", list(RECORD));
        reply("/aboapi/bcard/getOperDetail", list(card("8", "1000000001", "王五", "0")));
        SetCardListActivity cards = cardList();
        click(cards, R.id.layout_right);
        SetCardRecordActivity records = next(cards, SetCardRecordActivity.class);
        tapInRow(records, "王五:1000000001", 0);
        return next(records, SetCardRecordDetailActivity.class);
    }

    @Test
    public void recordListOpensTheCardsOfOneRecord() {
        SetCardRecordDetailActivity detail = recordDetail();
        // The detail asks for the cards of record r1, starting at page 1.
        assertTrue(request("/aboapi/bcard/getOperDetail").contains("id=r1 pageNo=1"));
        awaitRow(detail, "1000000001");
    }
}

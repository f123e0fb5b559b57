/*
 * Drives the card picker from the batch distribution screen into AddCardActivity and back. It
 * checks that a number submitted there is posted to addCard and then shows up in the picker's
 * list.
 */
package com.calnovia.manage.card;

import com.calnovia.manage.card.activity.AddCardActivity;
import com.calnovia.manage.card.activity.DistributionCardActivity;
import com.calnovia.manage.card.activity.SelectCardActivity;
import com.nnccom.manage.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Card numbers added to the village stock, from the stock picker's 添加 and from the batch screen's card list. */
public class CardStockTest extends CardTestBase {

    @Test
    public void numberAddedFromThePickerJoinsTheStock() {
        reply("/aboapi/bcard/getCard", list(card("c1", "1000000001", "卡片一", "-1")));
        DistributionCardActivity give = CardIssueTest.distribution();
        tapInRow(give, "王五", R.id.tv_add_card);
        SelectCardActivity select = next(give, SelectCardActivity.class);
        awaitRow(select, "卡片一");
        click(select, R.id.layout_right);

        AddCardActivity add = next(select, AddCardActivity.class);
        assertEquals("villageCard", add.getIntent().getStringExtra("flag"));
        // The getCard stub now holds both cards. It is set before submitting so that a list
        // fetched after the add can show 卡片九.
        reply("/aboapi/bcard/getCard", list(card("c1", "1000000001", "卡片一", "-1"), card("c9", "1000000009", "卡片九", "-1")));
        type(add, R.id.et_card, "1000000009");
        click(add, R.id.bt_submit);
        assertTrue(request("/aboapi/bcard/addCard").contains("cardId=1000000009"));
        await(add::isFinishing);
        assertEquals("卡片添加成功", lastToast());
        // The picker, still open underneath, must list the new card without being reopened.
        awaitRow(select, "卡片九");
    }
}

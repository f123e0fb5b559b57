/*
 * Taps an unbound card in the card list to bind it to one resident, and checks that a card_add
 * setting of 4 keeps the tap from opening anything. The resident picker opened this way hides its
 * confirm button; tapping a resident asks for confirmation and then sends addBuildingCard.
 */
package com.calnovia.manage.card;

import android.view.View;

import com.calnovia.manage.card.activity.ChooseCardUserMultipleActivity;
import com.calnovia.manage.card.activity.SetCardListActivity;
import com.nnccom.manage.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An unbound card of the card list is bound again to one resident. */
public class CardRebindTest extends CardTestBase {

    @Test
    public void unboundCardIsBoundToTheTappedResident() {
        reply("/aboapi/bcard/getUserCard", list(card("5", "0055555555", "", "-1")));
        reply("/aboapi/bcard/getUser", list(user("11", "王五"), user("12", "赵六")));
        SetCardListActivity cards = cardList();
        tapInRow(cards, "0055555555", R.id.layout_content);

        ChooseCardUserMultipleActivity choose = next(cards, ChooseCardUserMultipleActivity.class);
        // The picker loads its residents for this card's id, 5.
        assertTrue(request("/aboapi/bcard/getUser").contains("userCardId=5"));
        assertEquals(View.GONE, choose.findViewById(R.id.bt_confirm).getVisibility());
        server.requests().clear();
        tapInRow(choose, "赵六", 0);
        confirm();

        // The request pairs the tapped resident's id, 12, with the card's id; afterwards the
        // picker closes and the list reloads.
        assertTrue(request("/aboapi/bcard/addBuildingCard").contains("userId=12 userCardId=5"));
        await(choose::isFinishing);
        assertEquals("卡片待添加中，请点击生效按钮", lastToast());
        request("/aboapi/bcard/getUserCard");
    }

    @Test
    public void withoutTheCardAddRightAnUnboundCardStaysShut() {
        // With card_add set to 4, tapping the unbound row starts no other screen.
        setting("card_add", "4");
        reply("/aboapi/bcard/getUserCard", list(card("5", "0055555555", "", "-1")));
        SetCardListActivity cards = cardList();
        tapInRow(cards, "0055555555", R.id.layout_content);
        assertNull(shadowOf(cards).peekNextStartedActivity());
    }
}

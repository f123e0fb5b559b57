/*
 * Issues cards to residents chosen from the police home menu. The multiple-resident picker leads
 * to DistributionCardActivity, which has one row per resident; each row picks a stock card through
 * SelectCardActivity, and confirm sends one addUserCard. distribution() stubs the resident list
 * and the house error count before starting the police home. Submit is refused while any row lacks
 * a card, and a card already on one row is refused for another row, which leaves that row empty
 * and sends nothing.
 */
package com.calnovia.manage.card;

import android.content.Intent;
import android.widget.TextView;

import com.calnovia.manage.card.activity.ChooseCardUserMultipleActivity;
import com.calnovia.manage.card.activity.DistributionCardActivity;
import com.calnovia.manage.card.activity.SelectCardActivity;
import com.calnovia.manage.card.activity.SetCardListActivity;
import com.calnovia.manage.housewarning.activity.PoliceHomeActivity;
import com.nnccom.manage.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Issue cards to chosen residents (police menu 开卡), each with a card from the village stock. */
public class CardIssueTest extends CardTestBase {

    /** The card-giving screen for 王五 and 赵六, chosen after the police menu's 开卡. */
    static DistributionCardActivity distribution() {
        reply("/aboapi/bcard/getUser", list(user("11", "王五"), user("12", "赵六")));
        // Stubbed with an empty object so the police home's startup request gets an answer.
        reply("/sysFault/countHouseErr", "{}");
        signIn("g");
        PoliceHomeActivity home = start(PoliceHomeActivity.class, new Intent());
        await(() -> menuEntry(home, "开卡") != null);
        openMenu(home, "开卡");
        ChooseCardUserMultipleActivity choose = next(home, ChooseCardUserMultipleActivity.class);
        // Both residents are ticked, so the card-giving screen has one row for each of them.
        tapInRow(choose, "王五", 0);
        tapInRow(choose, "赵六", 0);
        click(choose, R.id.bt_confirm);
        return next(choose, DistributionCardActivity.class);
    }

    @Test
    public void chosenResidentsGetOneCardEach() {
        reply("/aboapi/bcard/getCard", list(card("c1", "1000000001", "卡片一", "-1"), card("c2", "1000000002", "卡片二", "-1")));
        reply("/aboapi/bcard/addUserCard", "{\"recordId\":\"r1\"}");
        DistributionCardActivity give = distribution();
        pickCard(give, "王五", "卡片一", "1000000001");
        pickCard(give, "赵六", "卡片二", "1000000002");
        click(give, R.id.btn_confirm);

        String line = request("/aboapi/bcard/addUserCard");
        // Ids go out comma-joined in row order, with each resident matched to the card picked on
        // its row.
        assertTrue(line, line.contains("userIds=11,12 cardIds=1000000001,1000000002"));
        await(give::isFinishing);
        // After a successful submit this screen finishes and the card list screen is started.
        next(give, SetCardListActivity.class);
    }

    @Test
    public void submitWaitsForEveryCardAndOneCardGoesToOneResident() {
        reply("/aboapi/bcard/getCard", list(card("c1", "1000000001", "卡片一", "-1")));
        DistributionCardActivity give = distribution();
        pickCard(give, "王五", "卡片一", "1000000001");

        click(give, R.id.btn_confirm);
        // Only the first row has a card, so confirm is refused.
        assertEquals("卡号还未添加完全，请添加！", lastToast());

        tapInRow(give, "赵六", R.id.tv_add_card);
        SelectCardActivity select = next(give, SelectCardActivity.class);
        tapInRow(select, "卡片一", 0);
        click(select, R.id.bt_confirm);
        // Picking the card that is already on the first row is refused, and the second row's card
        // text stays empty.
        assertEquals("该卡已经被添加，请勿重复添加", lastToast());
        assertEquals("", ((TextView) awaitRow(give, "赵六").findViewById(R.id.tv_card)).getText().toString());
        assertTrue(server.requests().stream().noneMatch(l -> l.contains("/addUserCard")));
    }

    /** Taps 添加卡 on the resident's row and picks the card in the stock picker. */
    private static void pickCard(DistributionCardActivity give, String name, String cardName, String cardId) {
        tapInRow(give, name, R.id.tv_add_card);
        SelectCardActivity select = next(give, SelectCardActivity.class);
        tapInRow(select, cardName, 0);
        click(select, R.id.bt_confirm);
        // The picker closes on confirm, and the row then shows a text containing the card number.
        assertTrue(select.isFinishing());
        TextView card = awaitRow(give, name).findViewById(R.id.tv_card);
        assertTrue(card.getText().toString(), card.getText().toString().contains(cardId));
    }
}

/*
 * Binds a typed or stock-picked card number to one resident through AddCardActivity, and checks
 * the addUserCard request and where the screen goes next. Reached from the add-user success
 * screen, a successful bind opens a new success screen carrying the reply's cardOpen and the
 * original addType. When opened with isEdit, it only closes with a toast. A card number must be
 * exactly ten digits before any request is sent, and a refused bind leaves submit enabled for
 * another try.
 */
package com.calnovia.manage.card;

import android.content.Intent;
import android.widget.EditText;

import com.calnovia.manage.card.activity.AddCardActivity;
import com.calnovia.manage.card.activity.SelectCardActivity;
import com.calnovia.manage.user.activity.AddUserSuccessActivity;
import com.nnccom.manage.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bind a card number to one resident (AddCardActivity without flag). */
public class AddCardTest extends CardTestBase {

    /** The success screen at the end of adding a face resident, which offers to add a card. */
    static AddCardActivity addCardForNewResident() {
        signIn("a");
        // The success screen gets resident u21, userType 1 and addType 3; the card screen reached
        // from it sends u21 with type 1, and addType 3 comes back on the next success screen.
        Intent done = new Intent().putExtra("id", "u21").putExtra("userType", "1").putExtra("addType", "3")
                .putExtra("cardOpen", "0").putExtra("faceOpen", "1");
        AddUserSuccessActivity success = start(AddUserSuccessActivity.class, done);
        click(success, R.id.bt_add_card_user);
        return next(success, AddCardActivity.class);
    }

    @Test
    public void cardPickedFromStockIsBoundToTheResident() {
        reply("/aboapi/bcard/getCard", list(card("c1", "1000000001", "卡片一", "-1")));
        reply("/aboapi/buserV2/addUserCard", "{\"cardOpen\":\"1\",\"faceOpen\":\"1\"}");
        AddCardActivity add = addCardForNewResident();
        click(add, R.id.to_choose_card);
        SelectCardActivity select = next(add, SelectCardActivity.class);
        tapInRow(select, "卡片一", 0);
        click(select, R.id.bt_confirm);
        // The picked stock card's number, not its id c1, is what gets written into the card field.
        assertEquals("1000000001", ((EditText) add.findViewById(R.id.et_card)).getText().toString());

        click(add, R.id.bt_submit);
        String line = request("/aboapi/buserV2/addUserCard");
        assertTrue(line, line.contains("userId=u21 userType=1 cardId=1000000001"));
        awaitStart(add);
        AddUserSuccessActivity success = next(add, AddUserSuccessActivity.class);
        // cardOpen 1 comes from the addUserCard reply and replaces the 0 that the first success
        // screen had.
        assertEquals("1", success.getIntent().getStringExtra("cardOpen"));
        assertEquals("3", success.getIntent().getStringExtra("addType"));
    }

    @Test
    public void shortNumberIsRefusedAndARefusedBindCanBeSentAgain() {
        replyError("/aboapi/buserV2/addUserCard", "500", "该卡已被使用");
        AddCardActivity add = addCardForNewResident();
        // Nine digits are refused locally with a toast, and no request is sent.
        type(add, R.id.et_card, "123456789");
        click(add, R.id.bt_submit);
        assertEquals("请输入10位数的卡号", lastToast());
        assertTrue(server.requests().stream().noneMatch(l -> l.contains("/addUserCard")));

        type(add, R.id.et_card, "1234567890");
        click(add, R.id.bt_submit);
        request("/aboapi/buserV2/addUserCard");
        // The server's error message becomes the toast, the submit button is enabled again, and
        // the screen stays open, so the same number can be sent once more.
        await(() -> "该卡已被使用".equals(lastToast()));
        assertTrue(add.findViewById(R.id.bt_submit).isEnabled());
        assertFalse(add.isFinishing());
    }

    @Test
    public void cardSwitchedOnInResidentDetailClosesWhenBound() {
        signIn("a");
        // Opened with isEdit instead of from the success screen; in this case a bind ends by
        // closing the screen with an update toast and starting nothing else.
        AddCardActivity add = start(AddCardActivity.class, new Intent()
                .putExtra("id", "u21").putExtra("userType", "1").putExtra("isEdit", true));
        type(add, R.id.et_card, "1234567890");
        click(add, R.id.bt_submit);
        request("/aboapi/buserV2/addUserCard");
        await(add::isFinishing);
        assertEquals("更新成功", lastToast());
        assertNull(shadowOf(add).peekNextStartedActivity());
    }
}

/*
 * Opens the swipe log from the home menu with the door-log setting blanked and checks its
 * first-page request with an empty keyword. Then it deletes the card of one row.
 */
package com.calnovia.manage.card;

import com.calnovia.manage._comm.activity.MainHomeActivity;
import com.calnovia.manage.card.activity.CardRecordActivity;
import com.nnccom.manage.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The card swipe records, home menu 4 when only card records are on. */
public class CardSwipeLogTest extends CardTestBase {

    @Test
    public void swipeLogListsAndDeletesByTheUsersCard() {
        setting("device_openDoorLog", "");
        reply("/aboapi/bcard/getCardLog", list(card("3", "0033333333", "", "1")));
        MainHomeActivity home = home();
        await(() -> menuEntry(home, "刷卡记录") != null);
        openMenu(home, "刷卡记录");
        CardRecordActivity log = next(home, CardRecordActivity.class);
        assertTrue(request("/aboapi/bcard/getCardLog").contains("kw= pageNo=1"));
        awaitRow(log, "0033333333");

        server.requests().clear();
        tapInRow(log, "0033333333", R.id.tv_delete);
        confirm();
        // The delete sends the row's clientUserCardId, not the row id 3; card("3", ...) builds
        // that id as cu3.
        assertTrue(request("/aboapi/bcard/delUserCard").contains("id=cu3"));
        await(() -> "卡片已删除/解绑".equals(lastToast()));
        // The log was emptied before the delete, so this getCardLog entry is one sent after it.
        request("/aboapi/bcard/getCardLog");
    }
}

/*
 * Covers the card list opened from the home menu: showing bound and unbound cards, 生效 pushing the
 * pending changes, unbinding or deleting a row, and paging. A successful push reloads page 1 with
 * an empty keyword, while a refused push shows the server message and reloads nothing. Scrolling
 * to the end asks for the next page. A failed page is asked for again under the same page number,
 * an empty page ends paging, and a search restarts from page 1.
 */
package com.calnovia.manage.card;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.calnovia.manage.card.activity.SetCardListActivity;
import com.nnccom.manage.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The door-card list from the home menu, and 生效 that pushes the pending changes. */
public class CardListTest extends CardTestBase {

    @Test
    public void listShowsCardsAndTakeEffectPushes() {
        reply("/aboapi/bcard/getUserCard", list(card("1", "0012345678", "张三", "1"), card("2", "0087654321", "李四", "0")));
        SetCardListActivity cards = cardList();
        awaitRow(cards, "0012345678");
        awaitRow(cards, "0087654321");

        // Cleared after the first load so the reload after the push can be told apart from it.
        server.requests().clear();
        click(cards, R.id.btn_take_effect);
        request("/aboapi/bcard/takeEffect");
        await(() -> lastToast().contains("下发任务"));
        // The reload after a push restarts at page 1 with an empty keyword.
        assertTrue(request("/aboapi/bcard/getUserCard").contains("kw= pageNo=1"));
    }

    @Test
    public void takeEffectRefusedShowsTheServerMessageAndKeepsTheList() {
        reply("/aboapi/bcard/getUserCard", list(card("1", "0012345678", "张三", "0")));
        replyError("/aboapi/bcard/takeEffect", "500", "设备不在线");
        SetCardListActivity cards = cardList();
        awaitRow(cards, "0012345678");

        server.requests().clear();
        click(cards, R.id.btn_take_effect);
        request("/aboapi/bcard/takeEffect");
        await(() -> "设备不在线".equals(lastToast()));
        // After a refused push, no list reload is sent.
        assertTrue(server.requests().stream().noneMatch(l -> l.contains("/getUserCard")));
    }

    @Test
    public void boundCardIsUnboundAndUnboundCardDeleted() {
        reply("/aboapi/bcard/getUserCard", list(card("1", "0011111111", "张三", "1"), card("2", "0022222222", "", "-1")));
        SetCardListActivity cards = cardList();

        server.requests().clear();
        tapInRow(cards, "0011111111", R.id.tv_delete);
        // A card with status 1 asks to unbind; confirming sends delUserCard with its id and then
        // reloads the list.
        assertEquals("是否将该卡片与该用户解绑？", dialogMessage());
        confirm();
        assertTrue(request("/aboapi/bcard/delUserCard").contains("id=1"));
        await(() -> "卡片待解绑中，请点击生效按钮".equals(lastToast()));
        request("/aboapi/bcard/getUserCard");

        server.requests().clear();
        tapInRow(cards, "0022222222", R.id.tv_delete);
        // An unbound card (status -1) asks to delete instead, through the same delUserCard
        // request.
        assertEquals("是否删除该卡片？", dialogMessage());
        confirm();
        assertTrue(request("/aboapi/bcard/delUserCard").contains("id=2"));
        await(() -> "卡片已删除".equals(lastToast()));
    }

    @Test
    public void failedPageIsAskedAgainAndAnEmptyPageEndsPaging() {
        reply("/aboapi/bcard/getUserCard", list(card("1", "0011111111", "张三", "1")));
        SetCardListActivity cards = cardList();
        awaitRow(cards, "0011111111");

        replyError("/aboapi/bcard/getUserCard", "500", "服务繁忙");
        server.requests().clear();
        scrollToEnd(cards);
        assertTrue(request("/aboapi/bcard/getUserCard").contains("pageNo=2"));
        // Page 2 fails, and the server's message is shown.
        await(() -> "服务繁忙".equals(lastToast()));

        reply("/aboapi/bcard/getUserCard", list());
        server.requests().clear();
        scrollToEnd(cards);
        // Still page 2, so the failed page is asked for again rather than skipped.
        assertTrue(request("/aboapi/bcard/getUserCard").contains("pageNo=2"));
        await(() -> "没有更多数据了".equals(lastToast()));
        // The empty page leaves the rows already shown in place.
        awaitRow(cards, "0011111111");

        server.requests().clear();
        scrollToEnd(cards);
        EditText search = cards.findViewById(R.id.edit_search);
        search.setText("0011");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(request("/aboapi/bcard/getUserCard").contains("kw=0011 pageNo=1"));
        // After the empty page, scrolling sends nothing; only the search goes out, from page 1,
        // which the count of one proves.
        assertEquals(1, server.requests().stream().filter(l -> l.contains("/getUserCard")).count());
    }
}

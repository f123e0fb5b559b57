package com.calnovia.manage.card;

import com.calnovia.manage._comm.activity.MainHomeActivity;
import com.calnovia.manage.card.activity.SetCardListActivity;
import com.nnccom.manage.R;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** C1: the door-card list from the home menu, and 生效 that pushes the pending changes. */
public class CardListTest extends CardTestBase {

    @Test
    public void listShowsCardsAndTakeEffectPushes() {
        reply("/aboapi/bcard/getUserCard", list(card("1", "0012345678", "张三", "1"), card("2", "0087654321", "李四", "0")));
        MainHomeActivity home = home();
        openMenu(home, "门卡管理");
        SetCardListActivity cards = next(home, SetCardListActivity.class);
        awaitRow(cards, "0012345678");
        awaitRow(cards, "0087654321");

        click(cards, R.id.btn_take_effect);
        request("/aboapi/bcard/takeEffect");
        await(() -> lastToast().contains("下发任务"));
    }
}

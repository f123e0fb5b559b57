/*
 * Tests tap-to-reveal of masked text on the card detail. The first tap on a masked name fetches
 * the full value once; later taps toggle between the masked and full text without new requests. An
 * unmasked mobile number never triggers the fetch. The card detail starts from a bean holding only
 * the card id, and its detail reply fills the fields.
 */
package com.calnovia.manage._comm.shared;

import android.content.Intent;
import android.widget.TextView;

import com.calnovia.manage._comm.entity.bean.CardListDetailBean;
import com.calnovia.manage.card.activity.CardDetailActivity;
import com.google.gson.Gson;
import com.nnccom.manage.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Masked personal data revealed and hidden again by a tap (here on the card detail, as the card list opens it). */
public class MyTextViewTest extends SharedTest {

    @Test
    public void tapRevealsOnceFetchedThenHidesAgain() {
        // Name and mobile carry asterisks, the masked form; userId and userType feed the reveal
        // request.
        reply("/aboapi/bcard/getUserCardDetail", "{\"userCard\":{\"id\":\"7\",\"cardId\":\"0012345678\",\"name\":\"张*\","
                + "\"mobile\":\"138****0001\",\"building\":\"1栋101\",\"userId\":\"u9\",\"userType\":\"1\",\"doorList\":[]}}");
        reply("/aboapi/buser/getUserShow", "{\"name\":\"张三\"}");
        signIn("a");
        // Only the id is set; the screen loads the rest from the detail reply.
        CardListDetailBean card = new Gson().fromJson("{\"id\":\"7\"}", CardListDetailBean.class);
        CardDetailActivity detail = start(CardDetailActivity.class, new Intent().putExtra("CommBean", card));
        TextView name = detail.findViewById(R.id.tv_name);
        await(() -> "张*".contentEquals(name.getText()));

        click(detail, R.id.tv_name);
        // The reveal request carries the card's userId u9 and userType 1, plus type 1.
        assertTrue(request("/aboapi/buser/getUserShow").contains("id=u9 userType=1 type=1"));
        await(() -> "张三".contentEquals(name.getText()));

        // Cleared so the final check proves the toggling taps sent nothing.
        server.requests().clear();
        click(detail, R.id.tv_name);
        assertEquals("张*", name.getText().toString());
        click(detail, R.id.tv_name);
        assertEquals("张三", name.getText().toString());
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void unmaskedTextIsNotFetched() {
        reply("/aboapi/bcard/getUserCardDetail", "{\"userCard\":{\"id\":\"7\",\"name\":\"张三\",\"mobile\":\"13800000001\","
                + "\"building\":\"1栋101\",\"userId\":\"u9\",\"userType\":\"1\",\"doorList\":[]}}");
        signIn("a");
        CardListDetailBean card = new Gson().fromJson("{\"id\":\"7\"}", CardListDetailBean.class);
        CardDetailActivity detail = start(CardDetailActivity.class, new Intent().putExtra("CommBean", card));
        TextView mobile = detail.findViewById(R.id.tv_mobile);
        await(() -> "13800000001".contentEquals(mobile.getText()));
        // The mobile has no asterisk, so tapping it must not send the reveal request.
        click(detail, R.id.tv_mobile);
        assertTrue(server.requests().stream().noneMatch(l -> l.contains("/getUserShow")));
    }
}

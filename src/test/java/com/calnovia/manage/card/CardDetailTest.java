/*
 * Opens a bound card's detail from its row in the card list. It checks that the doors are split by
 * status and that tapping the masked mobile number fetches and shows the full number.
 */
package com.calnovia.manage.card;

import android.view.View;
import android.widget.TextView;

import com.calnovia.manage.card.activity.CardDetailActivity;
import com.calnovia.manage.card.activity.SetCardListActivity;
import com.nnccom.manage.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The detail of a bound card, opened from its row in the card list. */
public class CardDetailTest extends CardTestBase {

    @Test
    public void boundCardShowsDoorsByStateAndUnmasksTheMobile() {
        // The card has status 1, and the test expects the detail's delete row to be gone for it.
        reply("/aboapi/bcard/getUserCard", list(card("7", "0012345678", "张*", "1")));
        reply("/aboapi/bcard/getUserCardDetail", "{\"userCard\":{\"id\":\"7\",\"cardId\":\"0012345678\",\"name\":\"张*\","
                + "\"mobile\":\"138****0001\",\"building\":\"1栋101\",\"userId\":\"u9\",\"userType\":\"1\",\"addTime\":\"2024-05-01\","
                + "\"doorList\":[{\"name\":\"东门\",\"status\":\"1\"},{\"name\":\"北门\",\"status\":\"1\"},{\"name\":\"西门\",\"status\":\"0\"}]}}");
        // Answers the unmask request with the full mobile number.
        reply("/aboapi/buser/getUserShow", "{\"mobile\":\"13800000001\"}");
        SetCardListActivity cards = cardList();
        tapInRow(cards, "0012345678", R.id.layout_content);

        CardDetailActivity detail = next(cards, CardDetailActivity.class);
        assertTrue(request("/aboapi/bcard/getUserCardDetail").contains("id=7"));
        TextView normal = detail.findViewById(R.id.tv_door_normal);
        // Waits for the detail reply to fill the door text: status 1 doors are joined with 、 in
        // list order, and the status 0 door goes to the other line.
        await(() -> normal.getText().length() > 0);
        assertEquals("东门、北门", normal.getText().toString());
        assertEquals("西门", ((TextView) detail.findViewById(R.id.tv_door_add)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.layout_delete).getVisibility());

        click(detail, R.id.tv_mobile);
        // The unmask request names the card's userId u9, its userType 1 and type 2.
        assertTrue(request("/aboapi/buser/getUserShow").contains("id=u9 userType=1 type=2"));
        TextView mobile = detail.findViewById(R.id.tv_mobile);
        await(() -> mobile.getText().toString().equals("13800000001"));
    }
}

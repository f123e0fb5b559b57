/*
 * Walks the batch card issue screen reached from a card record's menu: pick a building, pick stock
 * cards, pick residents of that building, then submit one addUserCard for all of them. batch()
 * reuses CardRecordsTest.recordDetail and taps the first item of the toolbar popup. The screen
 * keeps the chosen building, cards and residents across returns from the pickers. Submit is
 * refused until there are residents and their count equals the card count. Typing a number in the
 * card picker adds it to stock only when it has ten digits.
 */
package com.calnovia.manage.card;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calnovia.manage.card.activity.ChooseCardActivity;
import com.calnovia.manage.card.activity.ChooseCardUserMultipleActivity;
import com.calnovia.manage.card.activity.SetCardManagerActivity;
import com.calnovia.manage.card.activity.SetCardRecordDetailActivity;
import com.nnccom.manage.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Batch issue by building, opened from the record detail's menu (开卡). */
public class CardBatchTest extends CardTestBase {

    /** SetCardManagerActivity, reached through the record detail's toolbar menu. */
    static SetCardManagerActivity batch() {
        SetCardRecordDetailActivity detail = CardRecordsTest.recordDetail();
        click(detail, R.id.layout_right);
        // The toolbar menu is a PopupWindow, read back from the application shadow, and its first
        // list item opens the batch screen.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = popup.getContentView().findViewById(R.id.listView);
        items.performItemClick(null, 0, 0);
        // Idles the main looper so that work posted by the item click runs before next() reads the
        // started activity.
        ShadowLooper.idleMainLooper();
        return next(detail, SetCardManagerActivity.class);
    }

    @Test
    public void buildingCardsAndResidentsOfThatBuildingGoOutAsOneBatch() {
        reply("/aboapi/bcard/getBuilding", "{\"list\":[{\"id\":\"b7\",\"name\":\"7栋\"},{\"id\":\"b8\",\"name\":\"8栋\"}]}");
        reply("/aboapi/bcard/getCard", list(card("c1", "1000000001", "", "-1"), card("c2", "1000000002", "", "-1")));
        reply("/aboapi/bcard/getUser", list(user("11", "王五"), user("12", "赵六")));
        reply("/aboapi/bcard/addUserCard", "{\"recordId\":\"r9\"}");
        SetCardManagerActivity batch = batch();

        click(batch, R.id.add_building);
        request("/aboapi/bcard/getBuilding");
        // Confirming the building dialog keeps the first building, b7, whose name then shows on
        // the batch screen.
        confirm();
        assertEquals("7栋", ((TextView) batch.findViewById(R.id.tv_building_choosed)).getText().toString());

        click(batch, R.id.add_card);
        ChooseCardActivity choose = next(batch, ChooseCardActivity.class);
        // Both stock cards are ticked, so the count shown after confirming is 2.
        tapInRow(choose, "1000000001", 0);
        tapInRow(choose, "1000000002", 0);
        click(choose, R.id.tv_confirm);
        assertTrue(choose.isFinishing());
        assertEquals("已选择（2）张卡", ((TextView) batch.findViewById(R.id.tv_card_choosed)).getText().toString());
        awaitRow(batch, "1000000002");

        click(batch, R.id.add_user);
        ChooseCardUserMultipleActivity users = next(batch, ChooseCardUserMultipleActivity.class);
        // The resident picker is given the chosen building's id.
        assertEquals("b7", users.getIntent().getStringExtra("buildingId"));
        tapInRow(users, "王五", 0);
        click(users, R.id.bt_confirm);
        assertTrue(users.isFinishing());
        assertNull(shadowOf(users).peekNextStartedActivity());
        assertEquals("已选择（1）个人", ((TextView) batch.findViewById(R.id.tv_user_choosed)).getText().toString());
        // One resident against two cards, so submit is refused with a count-mismatch toast.
        click(batch, R.id.layout_right);
        assertEquals("用户数目跟卡片数目不一致", lastToast());

        // Opening the picker again and ticking the second resident adds to the earlier choice,
        // which makes the count 2.
        click(batch, R.id.add_user);
        users = next(batch, ChooseCardUserMultipleActivity.class);
        tapInRow(users, "赵六", 0);
        click(users, R.id.bt_confirm);
        assertEquals("已选择（2）个人", ((TextView) batch.findViewById(R.id.tv_user_choosed)).getText().toString());
        click(batch, R.id.layout_right);
        String line = request("/aboapi/bcard/addUserCard");
        // Ids are joined with commas in pick order, residents 11,12 against cards
        // 1000000001,1000000002, and exactly one request goes out.
        assertTrue(line, line.contains("userIds=11,12 cardIds=1000000001,1000000002"));
        assertTrue(server.requests().stream().filter(l -> l.contains("/addUserCard")).count() == 1);
    }

    @Test
    public void residentsNeedABuildingAndSubmitNeedsResidents() {
        SetCardManagerActivity batch = batch();
        click(batch, R.id.add_user);
        // Without a chosen building, the resident picker is not opened.
        assertEquals("请先选择楼栋", lastToast());
        assertNull(shadowOf(batch).peekNextStartedActivity());

        click(batch, R.id.layout_right);
        // With no residents chosen, submit stops at a toast and sends nothing.
        assertEquals("还没有选择任何用户", lastToast());
        assertTrue(server.requests().stream().noneMatch(l -> l.contains("/addUserCard")));
    }

    @Test
    public void numberTypedInTheCardListMustHaveTenDigits() {
        reply("/aboapi/bcard/getCard", list(card("c1", "1000000001", "", "-1")));
        SetCardManagerActivity batch = batch();
        click(batch, R.id.add_card);
        ChooseCardActivity choose = next(batch, ChooseCardActivity.class);
        awaitRow(choose, "1000000001");
        click(choose, R.id.tv_add_card);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText number = dialog.findViewById(R.id.tv_dialog_content);

        // Nine digits trigger a toast, and the dialog stays open.
        number.setText("100000000");
        dialog.findViewById(R.id.tv_right_btn).performClick();
        assertEquals("请输入10位有效数字", lastToast());
        assertTrue(dialog.isShowing());

        // The stock reply is swapped before the valid number is sent, so the reload after addCard
        // shows the new card.
        reply("/aboapi/bcard/getCard", list(card("c1", "1000000001", "", "-1"), card("c3", "1000000003", "", "-1")));
        // Cleared so the addCard line found below comes from this button press.
        server.requests().clear();
        number.setText("1000000003");
        dialog.findViewById(R.id.tv_right_btn).performClick();
        assertTrue(request("/aboapi/bcard/addCard").contains("cardId=1000000003"));
        awaitRow(choose, "1000000003");
        assertEquals("卡片添加成功", lastToast());
        // On success the new card appears in the list, a toast confirms it, and the dialog closes.
        assertFalse(dialog.isShowing());
    }
}

/*
 * Follows a card warning into that card's door-open records for the day. The log for card
 * 0012345678 in village v1 lists warnings, and tapping one opens OpenDoorRecord2Activity. That
 * screen requests getODRecordV2 for the card between the start and end of the warning's day. A
 * second test checks that scrolling the records to the end asks for page 2.
 */
package com.calnovia.manage.device;

import android.content.Intent;

import com.calnovia.manage.AppTest;
import com.calnovia.manage.device.activity.OpenDoorRecord2Activity;
import com.calnovia.manage.housewarning.activity.CardWarnLogActivity;
import com.nnccom.manage.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** One card's open records on the day of a card warning, from the card's warning log. */
public class CardDayRecordTest extends AppTest {

    @Test
    public void warningRowShowsThatCardsRecordsOfThatDay() {
        signIn("a");
        reply("/managerClient/cardWarn/getWarnCardLogPage",
                "{\"list\":[{\"id\":\"w1\",\"cardId\":\"0012345678\",\"warnTime\":\"2024-03-05\",\"openNum\":9}]}");
        // Two records for the same person give two rows on the day screen.
        reply("/managerClient/bdoor/getODRecordV2", OpenDoorRecordTest.records("李雷", "李雷"));
        // The card warning list opens the log with these extras.
        Intent intent = new Intent().putExtra("cardId", "0012345678").putExtra("villageId", "v1");
        CardWarnLogActivity log = start(CardWarnLogActivity.class, intent);
        await(() -> Rows.shown(log, R.id.recycleView) == 1);
        // Tapping the row's content opens the day view for that warning.
        Rows.tap(log, R.id.recycleView, 0, R.id.layout_content);

        OpenDoorRecord2Activity day = next(log, OpenDoorRecord2Activity.class);
        String line = request("/managerClient/bdoor/getODRecordV2");
        // The day range is built from warnTime: 2024-03-05 becomes 00:00:00 to 23:59:59 on that
        // date.
        assertTrue(line, line.contains("\"cardId\":\"0012345678\"") && line.contains("\"villageId\":\"v1\"")
                && line.contains("\"startTime\":\"2024-03-05 00:00:00\"") && line.contains("\"endTime\":\"2024-03-05 23:59:59\""));
        await(() -> Rows.shown(day, R.id.recycleView) == 2);
        assertEquals("李雷", Rows.text(day, R.id.recycleView, 0, R.id.tv_name));
    }

    @Test
    public void scrollingToTheEndAsksForTheNextPage() {
        signIn("a");
        reply("/managerClient/bdoor/getODRecordV2", OpenDoorRecordTest.records("李雷", "李雷"));
        OpenDoorRecord2Activity day = start(OpenDoorRecord2Activity.class,
                new Intent().putExtra("cardId", "0012345678").putExtra("ymd", "2024-03-05"));
        await(() -> Rows.shown(day, R.id.recycleView) == 2);
        // Clearing the earlier requests makes the next request the one sent by the scroll.
        server.requests().clear();
        Rows.scrollToEnd(day, R.id.recycleView);
        String line = request("/managerClient/bdoor/getODRecordV2");
        // The first load was page 1, so scrolling to the end asks for page 2.
        assertTrue(line, line.contains("\"pageNo\":2"));
    }
}

/*
 * Starts the list with an empty intent, checks its first query, waits for the one faked record to
 * be listed, and checks that tapping it passes the record's id and type to the detail.
 */
package com.calnovia.manage.visitor;

import android.content.Intent;

import com.calnovia.manage.AppTest;
import com.calnovia.manage.device.Rows;
import com.calnovia.manage.device.activity.OpenDoorRecordDetailActivity;
import com.calnovia.manage.visitor.activity.VisitorOpenDoorRecordActivity;
import com.nnccom.manage.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Visitors' open records on the older screen. Nothing in the app starts it (the visitor menu
 * opens the village record list for visitors instead), so the test starts it as registered.
 */
public class VisitorOpenDoorRecordTest extends AppTest {

    @Test
    public void visitorsRecordsOpenTheirDetail() {
        // The intent below carries no extras, so the villageId=v1 asserted later does not come
        // from it.
        signIn("a");
        // Set before starting, as the list sends its first request while starting; the record's id
        // r3 and type 2 are what the detail must receive.
        reply("/aboapi/bdoor/getODRecord", "{\"list\":[{\"id\":\"r3\",\"type\":\"2\",\"name\":\"王芳\",\"doorName\":\"东门\",\"villageName\":\"Village\"}]}");
        VisitorOpenDoorRecordActivity list = start(VisitorOpenDoorRecordActivity.class, new Intent());
        String line = request("/aboapi/bdoor/getODRecord");
        assertTrue(line, line.contains("villageId=v1") && line.contains("pageNo=1") && line.contains("userType=6"));
        await(() -> Rows.shown(list, R.id.recycleView) == 1);
        assertEquals("王芳", Rows.text(list, R.id.recycleView, 0, R.id.tv_name));

        Rows.tap(list, R.id.recycleView, 0, 0);
        OpenDoorRecordDetailActivity detail = next(list, OpenDoorRecordDetailActivity.class);
        assertEquals("r3", detail.getIntent().getStringExtra("id"));
        assertEquals("2", detail.getIntent().getStringExtra("type"));
        // The detail is given userType 5 although the list queried with userType=6, so both values
        // are pinned separately.
        assertEquals("5", detail.getIntent().getStringExtra("userType"));
    }
}

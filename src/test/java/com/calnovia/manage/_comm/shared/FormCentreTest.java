/*
 * Drives the report centre end to end: each test queues canned server replies, opens the screen
 * through the police home menu with openFromPoliceHome, then checks the totals, charts, empty
 * sections or the statistics pop-up. Replies are queued before the screen opens, since it asks for
 * its data while starting. SERIES is reused four times inside STATIS, so every chart series of the
 * pop-up data is the same two points.
 */
package com.calnovia.manage._comm.shared;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.calnovia.manage._comm.widget.FormsDialog;
import com.calnovia.manage.forms.activity.FormCentreActivity;
import com.calnovia.manage.housewarning.activity.PoliceHomeActivity;
import com.idtk.smallchart.chart.LineChart;
import com.idtk.smallchart.chart.PieChart;
import com.nnccom.manage.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import com.calnovia.manage.police.activity.FollowUserActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The report centre, from the police home menu; its statistics pop-up. */
public class FormCentreTest extends SharedTest {
    /**
     * Totals arrive as strings and the user categories as numbers: regist 1 and create 2 give the
     * total 3 and the shares 33% and 67% checked below, 1/3 and 2/3 rounded to whole percents.
     */
    private static final String FORMS = "{\"entity\":{\"addUserCount\":\"7\",\"openDoorUser\":\"3\",\"openDoorCount\":\"12\","
            + "\"userCategory\":{\"regist\":1,\"create\":2},"
            + "\"addUser\":[{\"time\":\"2024-05-01\",\"num\":3},{\"time\":\"2024-05-02\",\"num\":4}],"
            + "\"openDoor\":[{\"time\":\"2024-05-01\",\"num\":5},{\"time\":\"2024-05-02\",\"num\":7}]}}";
    static final String SERIES = "[{\"time\":\"2024-05-01\",\"num\":5},{\"time\":\"2024-05-02\",\"num\":7}]";
    /**
     * The pop-up's village field shows aCount (4), not villageCount (6), as the last test asserts.
     */
    static final String STATIS = "{\"entity\":{\"aCount\":4,\"bCount\":9,\"userCount\":30,\"threeNot\":2,\"villageCount\":6,"
            + "\"doorCount\":11,\"openDoorCount\":88,\"village\":" + SERIES + ",\"door\":" + SERIES + ",\"openDoor\":" + SERIES
            + ",\"user\":" + SERIES + "}}";

    /**
     * Opens the report centre as a user would: the statis setting is changed from empty to a list
     * before the home starts, and the wait on menuEntry keeps openMenu from running before the
     * menu is drawn.
     */
    private FormCentreActivity openFromPoliceHome() {
        // The police home draws its menu once the warning counts have come.
        reply("/sysFault/countHouseErr", "{\"mjDhc\":0}");
        signIn("g");
        settings("\"statis\": \"\"", "\"statis\": \"1,2,3,4\"");
        PoliceHomeActivity home = start(PoliceHomeActivity.class, new Intent());
        await(() -> menuEntry(home, "报表中心") != null);
        openMenu(home, "报表中心");
        return next(home, FormCentreActivity.class);
    }

    /**
     * Reads a view's current text; a missing id gives a NullPointerException and a non-text view a
     * ClassCastException.
     */
    private static String text(FormCentreActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void chartsAndTotalsShowTheReport() {
        reply("/aboapi/bstatis/getStatis", FORMS);
        FormCentreActivity forms = openFromPoliceHome();
        request("/aboapi/bstatis/getStatis");
        // Only the first total is waited on; the others are asserted at once, so they must be
        // filled from the same reply.
        await(() -> text(forms, R.id.tv_add_user).equals("新增用户：7"));
        assertEquals("开门总数：12", text(forms, R.id.tv_open_count));
        // One of three users is 33%, two of three is 67%, and the total 3 is their sum.
        assertEquals("1人（33%）", text(forms, R.id.tv_register_num));
        assertEquals("2人（67%）", text(forms, R.id.tv_create_num));
        assertEquals("3", text(forms, R.id.tv_total_num));
        // Each chart is added as the first child of its container.
        assertTrue(forms.<android.view.ViewGroup>findViewById(R.id.layout_users).getChildAt(0) instanceof LineChart);
        assertTrue(forms.<android.view.ViewGroup>findViewById(R.id.layout_pie_chart).getChildAt(0) instanceof PieChart);
    }

    @Test
    public void serverErrorShowsNoDataInEachSection() {
        // A 500 error with a message: the message is toasted and each of the three sections shows
        // the no-data text instead of a chart.
        replyError("/aboapi/bstatis/getStatis", "500", "统计失败");
        FormCentreActivity forms = openFromPoliceHome();
        await(() -> "统计失败".equals(lastToast()));
        // Laid out so that any children created by layout exist before the text search.
        layout(forms);
        for (int id : new int[]{R.id.layout_users, R.id.layout_open_record, R.id.layout_pie_chart}) {
            assertNotNull(findText(forms.findViewById(id), "没有相关报表数据"));
        }
    }

    @Test
    public void morePopupCountsOpenPoliceLists() {
        // The pop-up needs statisShow switched on before the home opens; settings rewrites both
        // the reply and the stored config.
        settings("\"statisShow\": \"0\"", "\"statisShow\": \"1\"");
        reply("/aboapi/bstatis/getPoStatisAll", STATIS);
        FormCentreActivity forms = openFromPoliceHome();
        click(forms, R.id.layout_more);
        request("/aboapi/bstatis/getPoStatisAll");
        await(() -> ShadowDialog.getLatestDialog() instanceof FormsDialog);
        Dialog popup = ShadowDialog.getLatestDialog();
        TextView villages = popup.findViewById(R.id.tv_village_count);
        assertEquals("4", villages.getText().toString());
        // Tapping the village count opens the follow-up list with type 1.
        tap(villages);
        Intent list = shadowOf(forms).getNextStartedActivity();
        assertEquals(FollowUserActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("1", list.getStringExtra("type"));
    }
}

/*
 * Checks the open-record detail screen, started either from a message row on the police home or
 * directly with the id extra. detail stubs the record reply, starts the screen and waits for the
 * door name as the sign that the reply has been drawn. The tests cover the fields shown, unmasking
 * the name through the user show request, switching the account when the record belongs to another
 * village, and landing on the home screen when the detail is left with nothing beneath it.
 */
package com.calnovia.manage.device;

import android.content.Intent;
import android.widget.TextView;

import com.calnovia.manage.AppTest;
import com.calnovia.manage._comm.activity.MainHomeActivity;
import com.calnovia.manage._comm.utils.ActivityStack;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage.device.activity.OpenDoorRecordDetailActivity;
import com.calnovia.manage.housewarning.activity.PoliceHomeActivity;
import com.nnccom.manage.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** An open record's detail, from a door-record message on the police home. */
public class OpenDoorRecordDetailTest extends AppTest {

    /**
     * The record detail path, stubbed both by detail and by the police home test.
     */
    private static final String DETAIL = "/aboapi/bdoor/getODRecordInfo";
    /**
     * The name and mobile arrive masked; userId u7 is what the unmask request carries.
     */
    private static final String RECORD = "{\"record\":{\"id\":\"r9\",\"name\":\"李*\",\"mobile\":\"138****0000\",\"userId\":\"u7\","
            + "\"userType\":\"1\",\"doorName\":\"East gate\",\"villageName\":\"Village\",\"houseName\":\"2-202\",\"cardId\":\"0012345678\","
            + "\"addTime\":\"2024-03-05 08:00:00\",\"isImage\":\"1\",\"picList\":[],\"facePicList\":[]}}";

    /**
     * Reads a view's text as a String; a null text becomes the word null.
     */
    private static String text(OpenDoorRecordDetailActivity a, int id) {
        return String.valueOf(((TextView) a.findViewById(id)).getText());
    }

    private static OpenDoorRecordDetailActivity detail(Intent intent) {
        reply(DETAIL, RECORD);
        OpenDoorRecordDetailActivity detail = start(OpenDoorRecordDetailActivity.class, intent);
        await(() -> "East gate".equals(text(detail, R.id.tv_door_name)));
        return detail;
    }

    @Test
    public void doorRecordMessageOnThePoliceHomeOpensItsDetail() {
        reply("/sysFault/countHouseErr", "{\"mjDhc\":0}");
        // The message carrying openRecordId r9 is the row that opens the record.
        reply("/sysFault/getNewMsg", "{\"list\":[{\"id\":\"m1\",\"isRead\":\"1\",\"content\":\"开门记录\",\"openRecordId\":\"r9\"}]}");
        reply(DETAIL, RECORD);
        signIn("g");
        PoliceHomeActivity home = start(PoliceHomeActivity.class, new Intent());
        // The police home list holds three rows once the message has loaded, and the message is
        // the row at index 2.
        await(() -> Rows.shown(home, R.id.recycleView) == 3);
        Rows.tap(home, R.id.recycleView, 2, 0);

        OpenDoorRecordDetailActivity detail = next(home, OpenDoorRecordDetailActivity.class);
        assertTrue(request(DETAIL).contains("id=r9"));
        await(() -> "East gate".equals(text(detail, R.id.tv_door_name)));
        assertEquals("李*", text(detail, R.id.tv_name));
        assertEquals("2-202", text(detail, R.id.tv_house_name));
        assertEquals("0012345678", text(detail, R.id.tv_card_id));
    }

    @Test
    public void tappingTheMaskedNameShowsItInFull() {
        signIn("a");
        OpenDoorRecordDetailActivity detail = detail(new Intent().putExtra("id", "r9"));
        // The full-name reply is stubbed before the tap that requests it.
        reply("/aboapi/buser/getUserShow", "{\"name\":\"李雷\"}");
        click(detail, R.id.tv_name);
        String line = request("/aboapi/buser/getUserShow");
        // Only the record's userId u7 is checked in the request.
        assertTrue(line, line.contains("u7"));
        await(() -> text(detail, R.id.tv_name).contains("李雷"));
    }

    @Test
    public void recordOfAnotherVillageSwitchesTheAccountToIt() {
        signIn("a");
        reply("/aboapi/buser/updateHUser", "{\"villageId\":\"v2\",\"villageName\":\"North\",\"villageType\":\"1\"}");
        // A villageId extra other than the signed-in v1 makes the detail post updateHUser, whose
        // reply becomes the stored current village.
        detail(new Intent().putExtra("id", "r9").putExtra("villageId", "v2"));
        assertTrue(request("/aboapi/buser/updateHUser").contains("villageId=v2"));
        await(() -> "v2".equals(AppPreferences.getVillageId()));
        assertEquals("North", AppPreferences.getVillageName());
    }

    @Test
    public void leavingTheDetailLandsOnTheHomeScreen() {
        // Opened with no home screen under it (the app's activity stack outlives a test).
        ActivityStack.getInstance().finishActivity(MainHomeActivity.class);
        signIn("a");
        OpenDoorRecordDetailActivity detail = detail(new Intent().putExtra("id", "r9"));
        // Finishing the detail with no home below it starts MainHomeActivity.
        detail.finish();
        next(detail, MainHomeActivity.class);
    }
}

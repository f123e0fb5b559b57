/*
 * Checks the police home: each menu label starts its own screen, the counters show the count
 * fields chosen by the user type, and the message list marks a warning read and opens it.
 * started() removes each intent it checks, so one home activity can be reused for many successive
 * starts.
 */
package com.calnovia.manage.housewarning;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calnovia.manage._comm.activity.MainHomeActivity;
import com.calnovia.manage.card.activity.ChooseCardUserMultipleActivity;
import com.calnovia.manage.card.activity.SetCardListActivity;
import com.calnovia.manage.construct.activity.BoltManageActivity;
import com.calnovia.manage.construct.activity.DoorDeviceManageActivity;
import com.calnovia.manage.device.activity.OpenDoorActivity;
import com.calnovia.manage.device.activity.OpenDoorRecordActivity;
import com.calnovia.manage.exception.activity.FaceRecordActivity;
import com.calnovia.manage.house.activity.NewHouseManageActivity;
import com.calnovia.manage.housewarning.activity.DeploymentPersonnelManageActivity;
import com.calnovia.manage.housewarning.activity.HouseWarningManageActivity;
import com.calnovia.manage.housewarning.activity.LongNoOpenActivity;
import com.calnovia.manage.housewarning.activity.MyMessageActivity;
import com.calnovia.manage.housewarning.activity.NewSettingActivity;
import com.calnovia.manage.housewarning.activity.PoliceHomeActivity;
import com.calnovia.manage.housewarning.activity.WarningHandleDetail;
import com.calnovia.manage.property.activity.PropertyManageActivity;
import com.calnovia.manage.user.activity.NewUserManagerActivity;
import com.calnovia.manage.visitor.activity.VisitorChooseActivity;
import com.nnccom.manage.R;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The police and property home, its menu, warning counters and messages. */
public class PoliceHomeTest extends HwTest {

    @Test
    public void eachMenuEntryOpensItsScreen() {
        PoliceHomeActivity home = policeHome("g");
        // LinkedHashMap keeps the order in which entries are opened and checked, so a failure
        // names the first entry that went wrong.
        Map<String, Class<? extends Activity>> menu = new LinkedHashMap<>();
        menu.put("开门", OpenDoorActivity.class);
        menu.put("开卡", ChooseCardUserMultipleActivity.class);
        menu.put("门卡管理", SetCardListActivity.class);
        menu.put("布控人员", DeploymentPersonnelManageActivity.class);
        menu.put("住户管理", NewUserManagerActivity.class);
        menu.put("访客管理", VisitorChooseActivity.class);
        menu.put("房屋管理", NewHouseManageActivity.class);
        menu.put("物业管理", PropertyManageActivity.class);
        menu.put("门禁记录", OpenDoorRecordActivity.class);
        menu.put("门禁机管理", DoorDeviceManageActivity.class);
        menu.put("枪机管理", BoltManageActivity.class);
        menu.put("异常管理", FaceRecordActivity.class);
        menu.put("长期未开门", LongNoOpenActivity.class);
        for (Map.Entry<String, Class<? extends Activity>> e : menu.entrySet()) {
            openMenu(home, e.getKey());
            started(home, e.getValue());
        }
    }

    @Test
    public void mainHomeExceptionEntryOpensFaceRecords() {
        // The main home has the same 异常管理 entry, and its face-record screen must request its
        // records on start.
        MainHomeActivity home = home();
        openMenu(home, "异常管理");
        next(home, FaceRecordActivity.class);
        request("/aboapi/bdoor/getFaceRecord");
    }

    @Test
    public void policeCountersShowTheirCountsAndOpenTheScreens() {
        // All six fields are given so that each user type's choice shows: for "g" the counters
        // read mjYhc, mjDhc and mjHcCs, and the fourth counter is hidden.
        reply("/sysFault/countHouseErr", "{\"mjYhc\":3,\"mjDhc\":5,\"mjHcCs\":1,\"fjDcl\":9,\"wyDcl\":7,\"wyClCs\":2}");
        PoliceHomeActivity home = policeHome("g");
        // Awaited because the counts arrive after the menu does.
        await(() -> "5".equals(text(home, R.id.tv_num_two)));
        assertEquals("3", text(home, R.id.tv_num_one));
        assertEquals("1", text(home, R.id.tv_num_three));
        assertEquals(View.GONE, home.findViewById(R.id.layout_num_four).getVisibility());

        tap(home.findViewById(R.id.to_house_warning));
        started(home, HouseWarningManageActivity.class);
        tap(home.findViewById(R.id.to_news_layout));
        started(home, MyMessageActivity.class);
        click(home, R.id.layout_right);
        started(home, NewSettingActivity.class);
    }

    @Test
    public void subBureauSeesFourCounters() {
        // For "h" the four counters read fjDcl 9, mjHcCs 1, wyDcl 7 and wyClCs 2, in that order.
        reply("/sysFault/countHouseErr", "{\"mjYhc\":3,\"mjDhc\":5,\"mjHcCs\":1,\"fjDcl\":9,\"wyDcl\":7,\"wyClCs\":2}");
        PoliceHomeActivity home = policeHome("h");
        await(() -> "9".equals(text(home, R.id.tv_num_one)));
        assertEquals("1", text(home, R.id.tv_num_two));
        assertEquals("7", text(home, R.id.tv_num_three));
        assertEquals("2", text(home, R.id.tv_num_four));
    }

    @Test
    public void tappingAWarningMessageMarksItReadAndOpensTheWarning() {
        // m1 is unread and a warning, so tapping it must mark it read. m2 is a second, non-warning
        // message, which appears at row 3.
        reply("/sysFault/getNewMsg", "{\"list\":[{\"id\":\"m1\",\"isRead\":\"0\",\"content\":\"房屋预警\",\"addTime\":\"2024-05-01\",\"sysFaultId\":\"f7\"},"
                + "{\"id\":\"m2\",\"isRead\":\"1\",\"title\":\"其他\"}]}");
        PoliceHomeActivity home = policeHome("g");
        tap(warningMessage(home));

        assertTrue(request("/sysFault/setMsgRead").contains("id=m1"));
        Intent intent = started(home, WarningHandleDetail.class);
        assertEquals("f7", intent.getStringExtra("sysFaultId"));
        // fromPushMsg is expected to be true even though the detail is opened from the list.
        assertTrue(intent.getBooleanExtra("fromPushMsg", false));

        // Row 3 holds m2, which opens the warning management list rather than a warning.
        tap(row(home, R.id.recycleView, 3));
        started(home, HouseWarningManageActivity.class);
    }
}

/*
 * Reaches the visitor screens from the home menu and checks each screen's request, rows and onward
 * navigation. Every test registers faked replies before opening a screen, reads back the query
 * line that screen sent, awaits the rows built from the reply, and asserts on texts or on the
 * extras of the activity a tap started. Tests that check a later request clear the recorded
 * requests first, so the request sent on opening the list cannot pass for it.
 */
package com.calnovia.manage.visitor;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calnovia.manage.AppTest;
import com.calnovia.manage._comm.activity.MainHomeActivity;
import com.calnovia.manage.device.Rows;
import com.calnovia.manage.device.activity.OpenDoorRecordActivity;
import com.calnovia.manage.visitor.activity.VisitorCheckActivity;
import com.calnovia.manage.visitor.activity.VisitorChooseActivity;
import com.calnovia.manage.visitor.activity.VisitorCodeListActivity;
import com.calnovia.manage.visitor.activity.VisitorDetailActivity;
import com.calnovia.manage.visitor.activity.VisitorListActivity;
import com.nnccom.manage.R;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The visitor menu (home menu "访客管理"), invitations and registrations. */
public class VisitorTest extends AppTest {

    private static final String REGISTRATIONS = "/aboapi/bvisitor/getList";

    /**
     * String.valueOf turns a null text into "null" instead of throwing, so a view without text
     * fails the comparison rather than the lookup.
     */
    private static String text(android.app.Activity a, int id) {
        return String.valueOf(((TextView) a.findViewById(id)).getText());
    }

    /**
     * Goes home, taps the 访客管理 entry and returns the visitor menu that tap started; every test
     * opens the menu this way.
     */
    private static VisitorChooseActivity menu() {
        MainHomeActivity home = home();
        openMenu(home, "访客管理");
        return next(home, VisitorChooseActivity.class);
    }

    @Test
    public void visitorMenuOpensItsThreeLists() {
        VisitorChooseActivity menu = menu();
        assertEquals("访客邀请记录", text(menu, R.id.invited_visitor_record));
        click(menu, R.id.invited_visitor_record);
        next(menu, VisitorCodeListActivity.class);
        click(menu, R.id.visitor_record);
        next(menu, VisitorListActivity.class);
        click(menu, R.id.visitor_open_record);
        // The open-record entry goes to the general record list with userType 6, the same value
        // the older visitor record screen sends in its query.
        assertEquals("6", next(menu, OpenDoorRecordActivity.class).getIntent().getStringExtra("userType"));
    }

    @Test
    public void invitationRowOpensItsDetail() {
        // Both replies are set before navigating; the list record's id i1 is the id the detail
        // request must carry.
        reply("/aboapi/bvisitor/getVisitorRecord", "{\"list\":[{\"id\":\"i1\",\"name\":\"王芳\",\"userName\":\"李雷\","
                + "\"address\":\"2-202\",\"startTime\":\"09:00\",\"endTime\":\"18:00\",\"status\":\"0\"}]}");
        reply("/aboapi/bvisitor/getVisitorDetail", "{\"entity\":{\"id\":\"i1\",\"name\":\"王芳\",\"mobile\":\"139****1111\","
                + "\"address\":\"2-202\",\"userName\":\"李雷\",\"visitTime\":\"2024-03-05\",\"startTime\":\"09:00\",\"endTime\":\"18:00\"}}");
        VisitorChooseActivity menu = menu();
        click(menu, R.id.invited_visitor_record);
        VisitorCodeListActivity codes = next(menu, VisitorCodeListActivity.class);
        assertTrue(request("/aboapi/bvisitor/getVisitorRecord").contains("pageNo=1"));
        await(() -> Rows.shown(codes, R.id.recycleView) == 1);
        assertEquals("王芳", Rows.text(codes, R.id.recycleView, 0, R.id.tv_name));
        Rows.tap(codes, R.id.recycleView, 0, R.id.tv_see_detail);

        VisitorDetailActivity detail = next(codes, VisitorDetailActivity.class);
        assertTrue(request("/aboapi/bvisitor/getVisitorDetail").contains("id=i1"));
        // Awaiting the address shows the detail reply has been applied before the date and owner
        // are read.
        await(() -> "2-202".equals(text(detail, R.id.tv_address)));
        // The date line is visitTime, three spaces, then startTime - endTime: 2024-03-05 + 3
        // spaces + 09:00 - 18:00.
        assertEquals("2024-03-05   09:00 - 18:00", text(detail, R.id.tv_date));
        assertEquals("李雷", text(detail, R.id.tv_owner));
    }

    /**
     * Opens the registration list on a one-row reply and returns it once the row shows; the row's
     * visitorType and carNum feed the check test.
     */
    private static VisitorListActivity registrations() {
        reply(REGISTRATIONS, "{\"list\":[{\"id\":\"g1\",\"name\":\"王芳\",\"mobile\":\"13900001111\",\"buildingName\":\"1栋\","
                + "\"addTime\":\"2024-03-05 10:00\",\"visitorType\":\"1\",\"carNum\":\"桂A12345\",\"isExpired\":1}]}");
        VisitorChooseActivity menu = menu();
        click(menu, R.id.visitor_record);
        VisitorListActivity list = next(menu, VisitorListActivity.class);
        // The recorded line holds the fields space-separated in this order, here with searchName
        // and isExpired both empty.
        assertTrue(request(REGISTRATIONS).contains("searchName= pageNo=1 villageId=v1 isExpired="));
        await(() -> Rows.shown(list, R.id.recycleView) == 1);
        return list;
    }

    @Test
    public void registrationRowOpensItsCheck() {
        VisitorListActivity list = registrations();
        Rows.tap(list, R.id.recycleView, 0, R.id.tv_see_detail);
        VisitorCheckActivity check = next(list, VisitorCheckActivity.class);
        assertEquals("王芳", text(check, R.id.tv_name));
        // The reply's visitorType 1 is shown as 临停.
        assertEquals("临停", text(check, R.id.tv_type));
        assertEquals("桂A12345", text(check, R.id.tv_car_num));
    }

    @Test
    public void registrationsAreSearchedByName() {
        VisitorListActivity list = registrations();
        server.requests().clear();
        EditText search = list.findViewById(R.id.edit_search);
        search.setText("王");
        // The search is sent by the keyboard search action; the query carries the typed text and
        // starts again at page 1.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(request(REGISTRATIONS).contains("searchName=王 pageNo=1"));
    }

    @Test
    public void expiryFilterSendsItsFlag() {
        VisitorListActivity list = registrations();
        server.requests().clear();
        click(list, R.id.layout_right);
        // The filter choices open in a new window, so they are taken from the newest view the
        // shadow window manager holds.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(list.getSystemService(Context.WINDOW_SERVICE))).getViews();
        ListView choices = windows.get(windows.size() - 1).findViewById(R.id.listView);
        // Position 2 is the choice that sends isExpired=0 and is labelled 已过期, as the checks below
        // show.
        choices.performItemClick(null, 2, 2);
        // Runs work posted to the main looper so the reload and the label change happen before the
        // checks.
        ShadowLooper.idleMainLooper();
        assertTrue(request(REGISTRATIONS).contains("isExpired=0"));
        assertEquals("已过期", text(list, R.id.tv_right));
    }
}

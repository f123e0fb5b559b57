/*
 * Covers the house-warning workflow from the hub through the event list to the handling detail and
 * its result forms. Each test checks which screen opens and which request is sent. One base event
 * body, EVENT, is turned into variants by text replacement. Handling-detail screens are opened
 * from a push message using a history body, and the history's status chooses which button label
 * and which result form appear. Every result form is checked in order: its validation toasts, then
 * the updateEvent parameters it sends, then its finishing.
 */
package com.calnovia.manage.housewarning;

import android.content.Intent;
import android.view.View;

import com.calnovia.manage._comm.activity.MainHomeActivity;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage.housewarning.activity.CardWarnManageActivity;
import com.calnovia.manage.housewarning.activity.DoorWarnActivity;
import com.calnovia.manage.housewarning.activity.HouseWarningManageActivity;
import com.calnovia.manage.housewarning.activity.HwAddCheckResultActivity;
import com.calnovia.manage.housewarning.activity.HwAddHandleResultActivity;
import com.calnovia.manage.housewarning.activity.HwAddTroubleShootResultActivity;
import com.calnovia.manage.housewarning.activity.HwHouseDetailActivity;
import com.calnovia.manage.housewarning.activity.IDNFHouseWarnActivity;
import com.calnovia.manage.housewarning.activity.LongNoOpenActivity;
import com.calnovia.manage.housewarning.activity.PoliceHomeActivity;
import com.calnovia.manage.housewarning.activity.TaskHandleResultActivity;
import com.calnovia.manage.housewarning.activity.WarnManageActivity;
import com.calnovia.manage.housewarning.activity.WarningHandleDetail;
import com.nnccom.manage.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The warning hub, house-warning events, their handling detail and the result forms. */
public class WarningTest extends HwTest {

    /**
     * The variants derive from this text by exact String.replace, so changing a field's spelling
     * or spacing here would leave those replacements silently unapplied.
     */
    private static final String EVENT = "{\"id\":\"e1\",\"sysFaultId\":\"f1\",\"warnType\":\"1\",\"status\":\"5\",\"houseId\":\"h1\","
            + "\"houseName\":\"1-101\",\"houseType\":\"1\",\"eventName\":\"疑似网\",\"isRead\":\"0\",\"isWhite\":\"0\",\"isExpired\":\"0\",\"addTime\":\"2024-05-01\"}";

    @Test
    public void hubOpensEachKindOfWarning() {
        MainHomeActivity home = home();
        openMenu(home, "预警管理");
        WarnManageActivity hub = next(home, WarnManageActivity.class);
        click(hub, R.id.layout_warn_1);
        // started only checks the launched intent, so the hub stays current and the next tile can
        // be clicked on it.
        started(hub, HouseWarningManageActivity.class);
        click(hub, R.id.layout_warn_2);
        started(hub, DoorWarnActivity.class);
        click(hub, R.id.layout_warn_3);
        started(hub, CardWarnManageActivity.class);
        click(hub, R.id.layout_warn_4);
        started(hub, LongNoOpenActivity.class);
    }

    @Test
    public void hubOfVillageType4OpensItsHouseWarnings() {
        signIn("a");
        // Village type "4" redirects only the first tile, to IDNFHouseWarnActivity.
        AppPreferences.setVillageType("4");
        WarnManageActivity hub = start(WarnManageActivity.class, new Intent());
        click(hub, R.id.layout_warn_1);
        started(hub, IDNFHouseWarnActivity.class);
    }

    @Test
    public void policeListTheirEventsAndOpenOne() {
        // The police home needs the counts reply as well as the event list.
        reply("/sysFault/countFault", "{\"beProcessed\":2,\"finish\":1,\"inProcessed\":0,\"all\":3}");
        reply("/sysFault/findByPage", "{\"list\":[" + EVENT + "]}");
        PoliceHomeActivity home = policeHome("g");
        tap(home.findViewById(R.id.to_house_warning));
        HouseWarningManageActivity events = next(home, HouseWarningManageActivity.class);

        // The police list asks only for status 5, which matches EVENT's status.
        assertTrue(request("/sysFault/findByPage").contains("status=5"));
        await(() -> rows(events, R.id.recycleView) == 1);
        assertEquals("1-101", text(row(events, R.id.recycleView, 0), R.id.tv_hw_house_name));

        tap(row(events, R.id.recycleView, 0).findViewById(R.id.layout_content));
        // The row is unread ("isRead" "0"), so tapping it first sends setRead for e1, then opens
        // the detail with the fault id f1, the event id e1 and checkIsShow set.
        assertTrue(request("/sysFault/setRead").contains("id=e1"));
        Intent intent = started(events, WarningHandleDetail.class);
        assertEquals("f1", intent.getStringExtra("sysFaultId"));
        assertEquals("e1", intent.getStringExtra("id"));
        assertTrue(intent.getBooleanExtra("checkIsShow", false));
    }

    @Test
    public void deletingAnEventAsksFirstThenSends() {
        // This variant is already read ("isRead" "1").
        reply("/sysFault/findByPage", "{\"list\":[" + EVENT.replace("\"isRead\":\"0\"", "\"isRead\":\"1\"") + "]}");
        signIn("g");
        HouseWarningManageActivity events = start(HouseWarningManageActivity.class, new Intent());
        await(() -> rows(events, R.id.recycleView) == 1);
        tap(row(events, R.id.recycleView, 0).findViewById(R.id.tv_delete));
        // Tapping delete only raises the confirm dialog; no setResult request has been sent at
        // this point.
        assertTrue(server.requests().stream().noneMatch(l -> l.contains("/sysFault/setResult")));

        tapInWindow(R.id.bt_right);
        String line = request("/sysFault/setResult");
        // A delete is sent to setResult as type=3 with the event id in ids.
        assertTrue(line, line.contains("ids=e1") && line.contains("type=3"));
        await(() -> "删除成功".equals(lastToast()));
    }

    @Test
    public void missedRegistrationsCannotBeWhitelisted() {
        // warnType "3" marks a missed registration. Whitelisting it is refused locally with a
        // toast.
        reply("/sysFault/findByPage", "{\"list\":[" + EVENT.replace("\"warnType\":\"1\"", "\"warnType\":\"3\"")
                .replace("\"isRead\":\"0\"", "\"isRead\":\"1\"") + "]}");
        signIn("g");
        HouseWarningManageActivity events = start(HouseWarningManageActivity.class, new Intent());
        await(() -> rows(events, R.id.recycleView) == 1);
        tap(row(events, R.id.recycleView, 0).findViewById(R.id.tv_add_to_whitelist));
        assertEquals("漏登事件不允许加入白名单", lastToast());
    }

    @Test
    public void policeRecordTheirCheckResult() {
        WarningHandleDetail detail = detailFromMessage("g", history("1", "5"));
        // A history of status "5" gives the check button the label "去审核" and leads to the check
        // form.
        assertEquals("去审核", text(detail, R.id.btn_check));
        click(detail, R.id.btn_check);
        HwAddCheckResultActivity form = next(detail, HwAddCheckResultActivity.class);

        // Validation runs in a fixed order: a missing result is reported first, and a missing note
        // only once a result is picked.
        click(form, R.id.btn_save);
        assertEquals("请选择审核结果", lastToast());
        click(form, R.id.tv_event_result);
        pick("异常");
        click(form, R.id.btn_save);
        assertEquals("请填写备注信息", lastToast());

        type(form, R.id.et_note_content, "已核实");
        click(form, R.id.btn_save);
        String line = request("/sysFault/updateEvent");
        // "异常" is sent as detail=1 and moves the fault to status 6; the id f7 comes from the
        // history body, not from EVENT.
        assertTrue(line, line.contains("sysFaultId=f7") && line.contains("status=6") && line.contains("detail=1")
                && line.contains("reason=已核实"));
        await(form::isFinishing);
    }

    @Test
    public void onlyAHistoryRowOfStatus7TakesAResult() {
        String waiting = history("1", "7");
        String other = history("1", "3").replace("\"id\":\"d1\"", "\"id\":\"d2\"");
        // Cutting the last two characters of the first body and the first nine of the second joins
        // their row arrays into one body of two rows, as the row-count assertion confirms.
        WarningHandleDetail detail = detailFromMessage("g", waiting.substring(0, waiting.length() - 2) + "," + other.substring(9));
        assertEquals(2, rows(detail, R.id.recycleView));
        // The window count before the tap proves that the status-3 row opens no picker.
        int windows = windows().size();
        tap(row(detail, R.id.recycleView, 1).findViewById(R.id.tv_handle_result_status));
        assertEquals(windows, windows().size());

        tap(row(detail, R.id.recycleView, 0).findViewById(R.id.tv_handle_result_status));
        pick("待观察");
        String line = request("/sysFault/updateDetail");
        // Only the status-7 row d1 takes a result; "待观察" is sent as detail=2, and exactly one
        // request goes out.
        assertTrue(line, line.contains("id=d1") && line.contains("detail=2"));
        assertEquals(1, server.requests().stream().filter(l -> l.contains("/sysFault/updateDetail")).count());
    }

    @Test
    public void subBureauRecordsItsHandlingResult() {
        // Signed in as "h", a status-3 history is labelled "添加核查结果". "正常" is sent as detail=0 with
        // status=4, completing the mapping 正常 0, 异常 1, 待观察 2.
        WarningHandleDetail detail = detailFromMessage("h", history("1", "3"));
        assertEquals("添加核查结果", text(detail, R.id.btn_check));
        click(detail, R.id.btn_check);
        HwAddHandleResultActivity form = next(detail, HwAddHandleResultActivity.class);
        click(form, R.id.tv_handle_result);
        pick("正常");
        type(form, R.id.et_handle_content, "无异常");
        click(form, R.id.btn_save);
        String line = request("/sysFault/updateEvent");
        assertTrue(line, line.contains("sysFaultId=f7") && line.contains("status=4") && line.contains("detail=0"));
        await(form::isFinishing);
    }

    @Test
    public void propertyRecordsItsTroubleshootingResult() {
        reply("/sysFault/findByPage", "{\"list\":[" + EVENT + "]}");
        // Opened from the list rather than a message, a status-1 history leads to the
        // troubleshooting form. That form sends the event id e1 rather than the fault id.
        reply("/sysFault/getFaultDetail", history("1", "1"));
        MainHomeActivity home = home();
        openMenu(home, "预警管理");
        WarnManageActivity hub = next(home, WarnManageActivity.class);
        click(hub, R.id.layout_warn_1);
        HouseWarningManageActivity events = next(hub, HouseWarningManageActivity.class);
        await(() -> rows(events, R.id.recycleView) == 1);
        tap(row(events, R.id.recycleView, 0).findViewById(R.id.layout_content));
        WarningHandleDetail detail = next(events, WarningHandleDetail.class);
        await(() -> rows(detail, R.id.recycleView) == 1);

        assertEquals("添加排查结果", text(detail, R.id.btn_check));
        click(detail, R.id.btn_check);
        HwAddTroubleShootResultActivity form = next(detail, HwAddTroubleShootResultActivity.class);
        click(form, R.id.tv_trouble_shoot_result);
        pick("待观察");
        type(form, R.id.et_note_content, "继续观察");
        click(form, R.id.btn_save);
        String line = request("/sysFault/updateEvent");
        assertTrue(line, line.contains("id=e1") && line.contains("detail=2") && line.contains("reason=继续观察"));
        await(form::isFinishing);
    }

    @Test
    public void taskIsHandledAndItsAssigneeRemindedBySms() {
        // The task variant has warnType "4" and status "3", and its history is built with the same
        // pair.
        reply("/sysFault/findByPage", "{\"list\":[" + EVENT.replace("\"warnType\":\"1\"", "\"warnType\":\"4\"")
                .replace("\"status\":\"5\"", "\"status\":\"3\"").replace("\"isRead\":\"0\"", "\"isRead\":\"1\"") + "]}");
        reply("/sysFault/getFaultDetail", history("4", "3"));
        signIn("g");
        HouseWarningManageActivity events = start(HouseWarningManageActivity.class, new Intent());
        await(() -> rows(events, R.id.recycleView) == 1);
        tap(row(events, R.id.recycleView, 0).findViewById(R.id.layout_content));
        WarningHandleDetail detail = next(events, WarningHandleDetail.class);
        await(() -> rows(detail, R.id.recycleView) == 1);
        assertEquals("去处理", text(detail, R.id.btn_check));

        // The SMS reminder goes out only after the dialog is confirmed, to the mobile number
        // carried by the history.
        click(detail, R.id.btn_msg);
        tapInWindow(R.id.bt_right);
        assertTrue(request("/sysFault/sendMsg").contains("mobile=13800000000"));

        click(detail, R.id.btn_check);
        TaskHandleResultActivity form = next(detail, TaskHandleResultActivity.class);
        click(form, R.id.tv_handle_result);
        pick("异常");
        type(form, R.id.et_handle_content, "已处理");
        click(form, R.id.btn_save);
        String line = request("/sysFault/updateEvent");
        assertTrue(line, line.contains("id=e1") && line.contains("status=6") && line.contains("detail=1"));
        await(form::isFinishing);
    }

    @Test
    public void taskFromAPushMessageStillLinksToTheHouse() {
        // Even without the event list, a task opened from a message still links to the house
        // detail.
        WarningHandleDetail detail = detailFromMessage("g", history("4", "3"));
        click(detail, R.id.layout_to_house_detail);
        started(detail, HwHouseDetailActivity.class);
    }

    @Test
    public void handledWarningOffersNoCheckButLinksToTheHouse() {
        // A status-6 history hides the check button, but the house link still passes houseId h7.
        WarningHandleDetail detail = detailFromMessage("g", history("1", "6"));
        assertEquals(View.GONE, detail.findViewById(R.id.btn_check).getVisibility());
        click(detail, R.id.layout_to_house_detail);
        Intent intent = started(detail, HwHouseDetailActivity.class);
        assertEquals("h7", intent.getStringExtra("houseId"));
    }

    @Test
    public void warningGoneOnTheServerClosesTheDetail() {
        // Error code 542 is shown as a dialog. The detail stays open until the dialog's left
        // button is tapped, then finishes.
        replyError("/sysFault/getFaultDetail", "542", "该预警已被删除");
        reply("/sysFault/getNewMsg", "{\"list\":[{\"id\":\"m1\",\"isRead\":\"1\",\"content\":\"房屋预警\",\"sysFaultId\":\"f7\"}]}");
        PoliceHomeActivity home = policeHome("g");
        tap(warningMessage(home));
        WarningHandleDetail detail = next(home, WarningHandleDetail.class);
        await(() -> windows().stream().anyMatch(w -> withText(w, "该预警已被删除") != null));
        assertFalse(detail.isFinishing());
        tapInWindow(R.id.tv_left_btn);
        assertTrue(detail.isFinishing());
    }
}

/*
 * Tests the door-device list reached from the home menu: its tab counts, rows, status filter, row
 * deletion, and tab plus name search. openList() queues the count and list replies before opening
 * the menu, and other test classes use it as their way in. Each test waits until the adapter holds
 * both doors, then drives the tabs, filter popup, row buttons or search box and checks the
 * requests sent.
 */
package com.calnovia.manage.construct;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovia.manage._comm.activity.MainHomeActivity;
import com.calnovia.manage.construct.activity.DoorDeviceManageActivity;
import com.nnccom.manage.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The door-device list with its tabs, counts, status filter and rows. */
public class DoorDeviceManageTest extends ConstructTest {

    /**
     * Two doors: d1 of doorType 1 with online 1, and d2 of doorType 2 with online 0, matching the
     * one face and one normal door in the count reply.
     */
    static final String DOORS = "{\"list\":[{\"id\":\"d1\",\"name\":\"东门\",\"doorType\":\"1\",\"serial\":\"01AA\",\"online\":1,\"addTime\":\"2024-01-02\"},"
            + "{\"id\":\"d2\",\"name\":\"西门\",\"doorType\":\"2\",\"code\":\"F1403\",\"online\":0}]}";

    static DoorDeviceManageActivity openList() {
        return openList(DOORS);
    }

    /** Home, menu 门禁机管理: the list of these doors. */
    static DoorDeviceManageActivity openList(String doors) {
        // Both replies are queued before home opens, so the list finds them on its first load.
        reply("/aboapi/vDoor/countDoor", "{\"all\":2,\"faceDoor\":1,\"normalDoor\":1}");
        reply("/aboapi/vDoor/getDoorList", doors);
        MainHomeActivity home = home();
        openMenu(home, "门禁机管理");
        return next(home, DoorDeviceManageActivity.class);
    }

    static RecyclerView list(DoorDeviceManageActivity a) {
        return (RecyclerView) a.findViewById(R.id.recycleView);
    }

    @Test
    public void menuShowsCountsAndDoors() {
        DoorDeviceManageActivity a = openList();
        RecyclerView list = list(a);
        await(() -> list.getAdapter().getItemCount() == 2);
        // The first load asks for type 1, which belongs to the first tab.
        assertTrue(request("/aboapi/vDoor/getDoorList").contains("type=1"));
        layout(a);
        // The face tab shows its label and the faceDoor count 1 as one text, split by a newline.
        assertTrue(texts(a.findViewById(R.id.indicatorBar)).contains("人脸门禁机\n1"));
        View first = row(list, 0);
        assertTrue(texts(first).toString(), texts(first).containsAll(java.util.Arrays.asList("东门", "01AA", "在线")));
        // The second row, of doorType 2, shows its code instead of a serial, and its online 0 is
        // shown as offline.
        assertTrue(texts(row(list, 1)).containsAll(java.util.Arrays.asList("F1403", "掉线")));
    }

    @Test
    public void statusFilterReloadsCountsAndList() {
        DoorDeviceManageActivity a = openList();
        await(() -> list(a).getAdapter().getItemCount() == 2);
        // Cleared so that only the requests caused by the filter are checked.
        server.requests().clear();
        click(a, R.id.layout_right);
        // Entry 1 of the status popup sends deviceStatus=0 to both the count and the list request,
        // and sets the filter label.
        pick(1);
        assertTrue(request("/aboapi/vDoor/countDoor").contains("deviceStatus=0"));
        assertTrue(request("/aboapi/vDoor/getDoorList").contains("deviceStatus=0"));
        assertEquals("在线", text(a, R.id.tv_right));
    }

    @Test
    public void deletingAFaceDoorWarnsThenReloads() {
        DoorDeviceManageActivity a = openList();
        RecyclerView list = list(a);
        await(() -> list.getAdapter().getItemCount() == 2);
        clickIn(row(list, 1), R.id.tv_delete);
        // A face door (doorType 2) gets an extra warning in the confirmation that the device's own
        // data must be cleared by hand.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确认删除该门禁吗？（注：删除人脸门禁，需手动清空设备上的数据）"));
        server.requests().clear();
        // An empty list is queued before confirming, so the reload after the delete leaves the
        // adapter with no rows.
        reply("/aboapi/vDoor/getDoorList", "{\"list\":[]}");
        clickInDialog(R.id.btn_right);
        assertTrue(request("/aboapi/vDoor/delDoor").contains("doorType=2 doorId=d2"));
        await(() -> list.getAdapter().getItemCount() == 0);
        assertEquals("删除成功", lastToast());
    }

    @Test
    public void faceTabThenSearchAsksForFaceDoorsByName() {
        DoorDeviceManageActivity a = openList();
        await(() -> list(a).getAdapter().getItemCount() == 2);
        server.requests().clear();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) a.findViewById(R.id.indicatorBar)).getChildAt(0);
        // The indicator bar's first child holds the tabs. Child 1 is the face tab, which asks for
        // type 2 with an empty searchName.
        tabs.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(request("/aboapi/vDoor/getDoorList").contains("type=2 searchName= "));

        server.requests().clear();
        EditText search = a.findViewById(R.id.tv_title);
        search.setText("西");
        // The search action runs the search as the keyboard's search key would, and the face tab's
        // type 2 is kept.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper();
        assertTrue(request("/aboapi/vDoor/getDoorList").contains("type=2 searchName=西 "));
    }
}

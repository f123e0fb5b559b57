/*
 * Opens doors from the home menu's door list with the server stubbed. openFromHome stubs two doors
 * and waits until both rows show: d1 is opened through openDoor, and d2, with controlDoor 1, is
 * driven by commands. The tests check which request a lock tap sends, the success sound and toast,
 * a retry after a server refusal, local filtering by name, and that the last loaded list is shown
 * without a request when there is no network.
 */
package com.calnovia.manage.device;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;


import com.calnovia.manage.AppTest;
import com.calnovia.manage._comm.activity.MainHomeActivity;
import com.calnovia.manage.device.activity.OpenDoorActivity;
import com.nnccom.manage.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Opening a door from the home menu "开门". */
public class OpenDoorTest extends AppTest {

    /**
     * controlDoor 1 on d2 is what sends its taps to controlDoor with open and close commands
     * instead of openDoor.
     */
    private static final String DOORS = "{\"list\":["
            + "{\"doorId\":\"d1\",\"name\":\"East gate\",\"imageItem\":{}},"
            + "{\"doorId\":\"d2\",\"name\":\"West gate\",\"controlDoor\":\"1\",\"imageItem\":{}}]}";

    private OpenDoorActivity openFromHome() {
        reply("/aboapi/bdoor/getDoor", DOORS);
        MainHomeActivity home = home();
        openMenu(home, "开门");
        OpenDoorActivity open = next(home, OpenDoorActivity.class);
        await(() -> Rows.shown(open, R.id.recycleView) == 2);
        return open;
    }

    @Test
    public void tapOnALockOpensThatDoorByServerWithTheSound() {
        Context app = RuntimeEnvironment.getApplication();
        // Registers media info for the sound resource so the player can be prepared and started
        // under Robolectric.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app,
                Uri.parse("android.resource://" + app.getPackageName() + "/2131623937")), new ShadowMediaPlayer.MediaInfo());
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every player created is collected so that the last one's state can be checked after the
        // open.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        OpenDoorActivity open = openFromHome();
        assertEquals("East gate", Rows.text(open, R.id.recycleView, 0, R.id.tv_door));

        Rows.tap(open, R.id.recycleView, 0, R.id.iv_lock);
        assertTrue(request("/aboapi/bdoor/openDoor").contains("id=d1"));
        await(() -> "开门成功".equals(lastToast()));
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(players.size() - 1).getState());
    }

    @Test
    public void controllableDoorGetsOpenAndCloseCommands() {
        OpenDoorActivity open = openFromHome();
        Rows.tap(open, R.id.recycleView, 1, R.id.iv_lock);
        // cmdType 01 opens the door and 02 closes it.
        assertTrue(request("/aboapi/bdoor/controlDoor").contains("doorId=d2 cmdType=01"));
        await(() -> "开门成功".equals(lastToast()));

        server.requests().clear();
        Rows.tap(open, R.id.recycleView, 1, R.id.iv_close_lock);
        assertTrue(request("/aboapi/bdoor/controlDoor").contains("doorId=d2 cmdType=02"));
        await(() -> "关门成功".equals(lastToast()));
    }

    @Test
    public void refusedOpenShowsTheServerMessageAndAllowsAnotherTry() {
        // The error reply's message is what the toast shows.
        replyError("/aboapi/bdoor/openDoor", "500", "设备离线");
        OpenDoorActivity open = openFromHome();
        Rows.tap(open, R.id.recycleView, 0, R.id.iv_lock);
        await(() -> "设备离线".equals(lastToast()));

        server.requests().clear();
        // A second tap must send openDoor again, showing that the failure did not block retries.
        Rows.tap(open, R.id.recycleView, 0, R.id.iv_lock);
        request("/aboapi/bdoor/openDoor");
    }

    @Test
    public void searchKeepsTheDoorsWhoseNameHoldsTheText() {
        OpenDoorActivity open = openFromHome();
        EditText search = open.findViewById(R.id.edit_search);
        search.setText("West");
        // Filtering works on the loaded list; only the shown rows are checked.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(1, Rows.shown(open, R.id.recycleView));
        assertEquals("West gate", Rows.text(open, R.id.recycleView, 0, R.id.tv_door));
    }

    @Test
    public void offlineTheLastLoadedDoorsAreShownWithoutARequest() {
        // Loading once while online stores the list, which the offline start reads back.
        openFromHome().finish();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app treat the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        server.requests().clear();

        OpenDoorActivity open = start(OpenDoorActivity.class, new Intent());
        assertEquals(2, Rows.shown(open, R.id.recycleView));
        assertTrue(server.requests().isEmpty());
    }
}

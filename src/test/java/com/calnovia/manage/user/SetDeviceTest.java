/*
 * Tests the screen that chooses the doors a visitor may open, and checks how it publishes the
 * choice over EventBus. The test builds the visitor bean from JSON and starts the screen with it.
 * It lays the screen out so the ListView rows exist and changes one checkbox. A subscriber
 * registered only around the save click then collects the event that the save posts.
 */
package com.calnovia.manage.user;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;

import com.calnovia.manage.AppTest;
import com.calnovia.manage._comm.b.DevicesEvent;
import com.calnovia.manage._comm.entity.result.NewVisitorInfoResult;
import com.calnovia.manage.user.activity.SetDeviceActivity;
import com.google.gson.Gson;
import com.nnccom.manage.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static com.calnovia.manage.user.UserScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Choosing doors for a visitor. Nothing in the app starts this screen yet, so it is
 * started here with the extras that it reads.
 */
public class SetDeviceTest extends AppTest {

    /** Receives the doors that the screen publishes. */
    public static class Chosen {
        /**
         * Events in the order they were posted; the test reads the first one.
         */
        final List<DevicesEvent> events = new ArrayList<>();

        /**
         * EventBus only finds subscriber methods that are public and annotated.
         */
        @Subscribe
        public void onEvent(DevicesEvent event) {
            events.add(event);
        }
    }

    @Test
    public void theVisitorsDoorsAreListedMarkedAndPublished() {
        signIn("a");
        // allDoor lists both doors with isHave 0 and doorList holds only d2, so the checked state
        // asserted below comes from doorList, not from isHave.
        NewVisitorInfoResult visitor = new Gson().fromJson("{\"allDoor\":[{\"id\":\"d1\",\"name\":\"东门\",\"isHave\":\"0\"},"
                + "{\"id\":\"d2\",\"name\":\"西门\",\"isHave\":\"0\"}],\"doorList\":[{\"id\":\"d2\",\"name\":\"西门\"}]}",
                NewVisitorInfoResult.class);
        SetDeviceActivity doors = start(SetDeviceActivity.class, new Intent().putExtra("id", "v9").putExtra("houseId", "h101")
                .putExtra("visitorBean", visitor));
        ListView list = doors.findViewById(R.id.listView);
        // A ListView that was never measured has no child views; laying out at phone size creates
        // both rows.
        UserScreens.layout(doors);
        assertEquals(2, list.getChildCount());
        assertTrue(((CheckBox) list.getChildAt(1).findViewById(R.id.checkBox)).isChecked());
        // Checking d1 as well leaves both doors chosen, which gives the two devices asserted
        // below.
        tap(list.getChildAt(0).findViewById(R.id.checkBox));

        Chosen chosen = new Chosen();
        // The subscriber is registered only around the click, and unregistered in finally, so a
        // failing click never leaves it on the process-wide default bus that other tests also use.
        EventBus.getDefault().register(chosen);
        try {
            click(doors, R.id.layout_right);
        } finally {
            EventBus.getDefault().unregister(chosen);
        }
        // The event has already been delivered once the click returns, so it can be read right
        // after unregistering; get(0) throws if nothing was posted.
        assertEquals(2, chosen.events.get(0).getDevices().size());
        assertEquals("保存成功", lastToast());
        assertTrue(doors.isFinishing());
    }
}

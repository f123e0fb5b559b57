/*
 * Tests the light-box lighting window: the single-box screen opened from a light box's detail, its
 * light test, and the batch screen that adds more boxes. lightBox() opens the setting screen and
 * waits until the loaded window is shown. The tests then confirm the time dialog and commit,
 * checking the times and door ids sent.
 */
package com.calnovia.manage.construct;

import android.content.Intent;

import com.calnovia.manage.construct.activity.BatchSettingActivity;
import com.calnovia.manage.construct.activity.ChooseLightBoxActivity;
import com.calnovia.manage.construct.activity.DoorDeviceDetailActivity;
import com.calnovia.manage.construct.activity.LightBoxSettingActivity;
import com.nnccom.manage.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A light box's lighting window, for one box and for several. */
public class LightBoxSettingTest extends ConstructTest {

    static LightBoxSettingActivity lightBox() {
        reply("/aboapi/bCons/getLightTime", "{\"startTime\":\"08:30\",\"endTime\":\"22:15\"}");
        // isLightBox 1 makes this cloud box a light box, whose detail offers the lighting setting.
        DoorDeviceDetailActivity detail = DoorDeviceDetailTest.detail("1", "{\"id\":\"d1\",\"name\":\"广告牌\",\"doorType\":\"1\","
                + "\"serial\":\"01LB0001\",\"isLightBox\":\"1\",\"type\":\"1\"}");
        assertEquals("广告灯箱", text(detail, R.id.tv_device_type));
        click(detail, R.id.layout_light_box_setting);
        LightBoxSettingActivity a = next(detail, LightBoxSettingActivity.class);
        assertTrue(request("/aboapi/bCons/getLightTime").contains("doorId=d1"));
        // The start and end times from the reply are shown joined by a dash.
        await(() -> "08:30-22:15".equals(text(a, R.id.tv_time)));
        return a;
    }

    @Test
    public void windowIsPickedAndSent() {
        LightBoxSettingActivity a = lightBox();
        click(a, R.id.btn_commit);
        // Committing is refused before the time dialog is confirmed, even though the loaded window
        // is already shown.
        assertEquals("请设置灯箱开始时间！", lastToast());
        click(a, R.id.layout_time);
        // Confirming the dialog without changes keeps 08:30 to 22:15, the times that are then
        // sent.
        clickInDialog(R.id.btn_confirm);
        click(a, R.id.btn_commit);
        assertTrue(request("/aboapi/bCons/setLightTimeSync").contains("doorIds=d1 startTime=08:30 endTime=22:15"));
        await(a::isFinishing);
        assertEquals("设置成功", lastToast());
    }

    @Test
    public void lightTestSwitchesTheBoxOn() {
        LightBoxSettingActivity a = lightBox();
        click(a, R.id.tb_light_test);
        assertTrue(request("/aboapi/bCons/testLightOn").contains("doorId=d1"));
    }

    @Test
    public void batchKeepsTheWindowAndSendsEveryChosenBox() {
        LightBoxSettingActivity a = lightBox();
        click(a, R.id.tv_batch_set);
        BatchSettingActivity batch = next(a, BatchSettingActivity.class);
        assertEquals("08:30-22:15", text(batch, R.id.tv_time));

        // the chooser lists only light boxes
        reply("/aboapi/bCons/getDoor", "{\"list\":[{\"id\":\"d1\",\"name\":\"广告牌\",\"isLightBox\":\"1\"},"
                + "{\"id\":\"d8\",\"name\":\"云盒\",\"isLightBox\":\"0\"},{\"id\":\"d9\",\"name\":\"站台\",\"isLightBox\":\"1\"}]}");
        click(batch, R.id.layout_add);
        // The chooser is not started automatically. Its intent is taken from the batch screen,
        // checked for the current door's id, and then started by hand.
        Intent asked = shadowOf(batch).getNextStartedActivityForResult().intent;
        assertEquals("d1", asked.getStringExtra("doorId"));
        ChooseLightBoxActivity boxes = start(ChooseLightBoxActivity.class, asked);
        // The count of 2 covers d1 and d9; d8, with isLightBox 0, is left out.
        await(() -> ((androidx.recyclerview.widget.RecyclerView) boxes.findViewById(R.id.recycleView)).getAdapter().getItemCount() == 2);
        // Row 1 is d9, and ticking it adds d9 to the batch alongside d1.
        clickRow(boxes, 1, R.id.select_light);
        click(boxes, R.id.btn_add);
        assertTrue(boxes.isFinishing());
        // The result is returned with the original intent so the batch screen sees its own request
        // code.
        shadowOf(batch).receiveResult(asked, shadowOf(boxes).getResultCode(), shadowOf(boxes).getResultIntent());
        // Two doors: d1 from the start plus the chosen d9.
        assertEquals("已选择(2)个门", text(batch, R.id.tv_light_box_num));

        click(batch, R.id.layout_time);
        clickInDialog(R.id.btn_confirm);
        click(batch, R.id.btn_commit);
        // The door ids are sent comma-joined, with d1 first and d9 second.
        assertTrue(request("/aboapi/bCons/setLightTimeSync").contains("doorIds=d1,d9 startTime=08:30 endTime=22:15"));
    }
}

/*
 * Covers repair orders, the workers who take them, and the complaint and praise list under the
 * property hub. order() walks from home to a repair order's detail. workers() opens the worker
 * chooser directly after the home screen has fetched its settings. The chooser and its add/edit
 * form are checked for the fields they send, the validation toasts they raise, and the
 * confirmation before a delete. Picking a worker relays the chooser's real result back to the
 * order screen by hand.
 */
package com.calnovia.manage.property;

import android.content.Intent;

import com.calnovia.manage.AppTest;
import com.calnovia.manage._comm.activity.MainHomeActivity;
import com.calnovia.manage.property.activity.AddEditRepairWorkerActivity;
import com.calnovia.manage.property.activity.ChooseWorkerActivity;
import com.calnovia.manage.property.activity.PropertyComplaintActivity;
import com.calnovia.manage.property.activity.PropertyManageActivity;
import com.calnovia.manage.property.activity.PropertyRepairActivity;
import com.calnovia.manage.property.activity.PropertyRepairDetailActivity;
import com.nnccom.manage.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import static com.calnovia.manage.house.Screens.confirmDialog;
import static com.calnovia.manage.house.Screens.shows;
import static com.calnovia.manage.house.Screens.tap;
import static com.calnovia.manage.house.Screens.tapIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Repair orders, their dispatch, repair workers, complaints and praise. */
public class PropertyRepairTest extends AppTest {

    /**
     * skillList supplies the selectable skills on the worker form. The worker's skill s1 is what
     * an edit must send back unchanged.
     */
    static final String WORKERS = "{\"list\":[{\"id\":\"w1\",\"name\":\"赵六\",\"mobile\":\"13700000001\",\"skill\":\"s1\",\"skillName\":\"水电\"}],"
            + "\"skillList\":[{\"id\":\"s1\",\"name\":\"水电\"},{\"id\":\"s2\",\"name\":\"门窗\"}]}";

    private PropertyManageActivity hub() {
        MainHomeActivity home = home();
        openMenu(home, "物业管理");
        return next(home, PropertyManageActivity.class);
    }

    private PropertyRepairDetailActivity order() {
        reply("/aboapi/brepair/getRepair", "{\"waitNum\":1,\"passNum\":0,\"list\":[{\"id\":\"r1\",\"name\":\"Zhang San\","
                + "\"building\":\"1-101\",\"category\":\"水管\",\"addTime\":\"2024-06-01\",\"status\":\"0\",\"style\":\"2\"}]}");
        reply("/aboapi/brepair/getRepairInfo", "{\"entity\":{\"id\":\"r1\",\"name\":\"Zhang San\",\"mobile\":\"13800000001\","
                + "\"building\":\"1-101\",\"category\":\"水管\",\"content\":\"漏水\",\"status\":\"0\",\"style\":\"2\"}}");
        PropertyManageActivity hub = hub();
        click(hub, R.id.tv_property_repair);
        PropertyRepairActivity repairs = next(hub, PropertyRepairActivity.class);
        await(() -> shows(repairs, "Zhang San"));
        assertTrue(shows(repairs, "待维修（1）"));
        tap(repairs, "Zhang San");
        PropertyRepairDetailActivity detail = next(repairs, PropertyRepairDetailActivity.class);
        await(() -> shows(detail, "漏水"));
        return detail;
    }

    @Test
    public void orderIsDispatchedToChosenWorker() {
        reply("/aboapi/brepair/getRepairPerson", WORKERS);
        PropertyRepairDetailActivity detail = order();
        click(detail, R.id.layout_repair_worker);
        ShadowActivity.IntentForResult pick = shadowOf(detail).getNextStartedActivityForResult();
        // The chooser is started by hand with the intent the order screen asked for, so it sees
        // the same extras.
        ChooseWorkerActivity workers = start(ChooseWorkerActivity.class, pick.intent);
        await(() -> shows(workers, "赵六"));
        tapIn(workers, "赵六", R.id.radioButton);
        // Tapping a worker's radio button picks the worker and closes the chooser at once.
        assertTrue(workers.isFinishing());
        // The chooser's own result code and intent are passed back, so the order screen gets
        // exactly what the chooser set.
        shadowOf(detail).receiveResult(pick.intent, shadowOf(workers).getResultCode(), shadowOf(workers).getResultIntent());
        click(detail, R.id.layout_status);
        // The default status choice is sent as status=0.
        confirmDialog();
        click(detail, R.id.layout_right);

        String line = request("/aboapi/brepair/authRepair");
        assertTrue(line, line.contains("id=r1") && line.contains("personId=w1") && line.contains("status=0"));
        await(detail::isFinishing);
        assertEquals("确认维修成功", lastToast());
    }

    @Test
    public void orderWithoutWorkerIsNotSent() {
        PropertyRepairDetailActivity detail = order();
        click(detail, R.id.layout_right);
        // The worker is the first thing checked, so nothing is sent without one.
        assertEquals("请选择维修人员", lastToast());
        assertTrue(server.requests().stream().noneMatch(l -> l.contains("/brepair/authRepair")));
    }

    private ChooseWorkerActivity workers() {
        reply("/aboapi/brepair/getRepairPerson", WORKERS);
        signIn("a");
        start(MainHomeActivity.class, new Intent());
        // Waits for the home screen's settings request before opening the chooser.
        request("/aboapi/buser/getHomeSetting");
        ChooseWorkerActivity workers = start(ChooseWorkerActivity.class, new Intent().putExtra("id", ""));
        await(() -> shows(workers, "赵六"));
        return workers;
    }

    @Test
    public void workerIsAddedWithSkills() {
        ChooseWorkerActivity workers = workers();
        click(workers, R.id.btn_add);
        AddEditRepairWorkerActivity add = next(workers, AddEditRepairWorkerActivity.class);
        type(add, R.id.tv_name, "孙七");
        type(add, R.id.tv_contact, "13700000002");
        click(add, R.id.layout_right);
        // The skill check comes after name and contact pass, so those are filled first.
        assertEquals("请至少选择一种技能", lastToast());
        // Tapping a skill by name selects its id, here s2.
        tap(add, "门窗");
        click(add, R.id.layout_right);
        String line = request("/aboapi/brepair/addRepairPerson");
        assertTrue(line, line.contains("name=孙七") && line.contains("mobile=13700000002") && line.contains("skill=s2"));
        await(add::isFinishing);
    }

    @Test
    public void workerFormChecksNameAndPhone() {
        ChooseWorkerActivity workers = workers();
        tapIn(workers, "赵六", R.id.tv_edit);
        AddEditRepairWorkerActivity edit = next(workers, AddEditRepairWorkerActivity.class);
        type(edit, R.id.tv_name, "赵六#");
        click(edit, R.id.layout_right);
        // The name is checked for special symbols before the phone number format.
        assertEquals("姓名不允许输入特殊符号", lastToast());
        type(edit, R.id.tv_name, "赵六");
        type(edit, R.id.tv_contact, "12345");
        click(edit, R.id.layout_right);
        assertEquals("请输入正确的手机号", lastToast());
        type(edit, R.id.tv_contact, "13700000009");
        click(edit, R.id.layout_right);
        String line = request("/aboapi/brepair/updateRepairPerson");
        // An edit keeps the row's id w1 and its existing skill s1 while sending the new number.
        assertTrue(line, line.contains("id=w1") && line.contains("mobile=13700000009") && line.contains("skill=s1"));
    }

    @Test
    public void workerIsDeletedAfterConfirming() {
        ChooseWorkerActivity workers = workers();
        tapIn(workers, "赵六", R.id.tv_delete);
        // Deletion is requested only after the confirmation dialog is accepted.
        confirmDialog();
        assertTrue(request("/aboapi/brepair/delRepairPerson").contains("id=w1"));
        await(() -> "已经成功删除该维修人员".equals(lastToast()));
    }

    @Test
    public void complaintsAndPraiseAreListed() {
        reply("/aboapi/bfeedback/getFeedback", "{\"praiseNum\":1,\"complainNum\":3,\"list\":[{\"id\":\"b1\",\"name\":\"Li Si\","
                + "\"content\":\"服务很好\",\"addTime\":\"2024-06-02\",\"fbType\":\"2\"}]}");
        PropertyManageActivity hub = hub();
        click(hub, R.id.tv_property_complaint);
        PropertyComplaintActivity feedback = next(hub, PropertyComplaintActivity.class);
        await(() -> shows(feedback, "服务很好"));
        // complainNum 3 is shown on the complaint tab even though only one row came back.
        assertTrue(shows(feedback, "投诉（3）"));
        // The list queries with type=2.
        assertTrue(request("/aboapi/bfeedback/getFeedback").contains("type=2"));
    }
}

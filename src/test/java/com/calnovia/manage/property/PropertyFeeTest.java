/*
 * Exercises the property fee screens reached from the "物业管理" home menu: the bill list, adding a
 * bill, and a bill's detail. fees() stubs the list reply and navigates from home to the list,
 * waiting for the first row, and most tests start from it. The add and detail screens get their
 * picked values by injected activity results instead of real child screens. Assertions check the
 * recorded request text and the last toast.
 */
package com.calnovia.manage.property;

import android.app.Activity;
import android.content.Intent;

import com.calnovia.manage.AppTest;
import com.calnovia.manage._comm.activity.ChangeTextActivity;
import com.calnovia.manage._comm.activity.ChooseUserActivity;
import com.calnovia.manage._comm.activity.MainHomeActivity;
import com.calnovia.manage._comm.entity.bean.UserManageBean;
import com.calnovia.manage.property.activity.AddPropertyFeeActivity;
import com.calnovia.manage.property.activity.PropertyFeeActivity;
import com.calnovia.manage.property.activity.PropertyFeeDetailActivity;
import com.calnovia.manage.property.activity.PropertyManageActivity;
import com.google.gson.Gson;
import com.nnccom.manage.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import static com.calnovia.manage.house.Screens.confirmDialog;
import static com.calnovia.manage.house.Screens.scrollToEnd;
import static com.calnovia.manage.house.Screens.shows;
import static com.calnovia.manage.house.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Property fee bills, reached from the home menu "物业管理". */
public class PropertyFeeTest extends AppTest {

    /**
     * propertyNum 2 feeds the tab label "物业费（2）". f2 has status 1, which the paid-bill test relies
     * on.
     */
    static final String FEES = "{\"propertyNum\":2,\"parkingNum\":0,\"list\":["
            + "{\"id\":\"f1\",\"name\":\"Zhang San\",\"building\":\"1-101\",\"mobile\":\"13800000001\",\"price\":\"120\",\"status\":\"0\"},"
            + "{\"id\":\"f2\",\"name\":\"Li Si\",\"building\":\"1-102\",\"mobile\":\"13800000002\",\"price\":\"80\",\"status\":\"1\"}]}";

    private PropertyFeeActivity fees() {
        // Stubbed before navigating because the list requests its first page as soon as it opens.
        reply("/aboapi/bpay/getPay", FEES);
        MainHomeActivity home = home();
        openMenu(home, "物业管理");
        PropertyManageActivity hub = next(home, PropertyManageActivity.class);
        click(hub, R.id.tv_property_fee);
        PropertyFeeActivity fees = next(hub, PropertyFeeActivity.class);
        // Returning before the first row appears would let callers tap rows that are not there
        // yet.
        await(() -> shows(fees, "Zhang San"));
        return fees;
    }

    @Test
    public void homeMenuLeadsToFeeBills() {
        PropertyFeeActivity fees = fees();
        assertTrue(shows(fees, "¥120"));
        assertTrue(shows(fees, "物业费（2）"));
        // The property-fee tab queries with type=1.
        assertTrue(request("/aboapi/bpay/getPay").contains("type=1"));
    }

    @Test
    public void addBillSendsWhatWasChosen() {
        PropertyFeeActivity fees = fees();
        click(fees, R.id.layout_right);
        AddPropertyFeeActivity add = next(fees, AddPropertyFeeActivity.class);
        // A user must be chosen first, since the add screen checks that before anything else.
        chooseUser(add);
        type(add, R.id.edit_price, "120");
        type(add, R.id.edit_content, "June fee");
        click(add, R.id.layout_status);
        // Each dialog is confirmed with its default choice. Those defaults are what yield status=1
        // and payType=1 in the request.
        confirmDialog();
        click(add, R.id.layout_time);
        confirmDialog();
        click(add, R.id.layout_pay_way);
        confirmDialog();
        // The title bar's right button submits the form.
        click(add, R.id.layout_right);

        String line = request("/aboapi/bpay/addPay");
        assertTrue(line, line.contains("price=120") && line.contains("userId=u7") && line.contains("content=June fee")
                && line.contains("status=1") && line.contains("payType=1"));
        // The screen closes only after the server reply, so this waits instead of asserting at
        // once.
        await(add::isFinishing);
        assertEquals("新增账单成功", lastToast());
    }

    @Test
    public void addBillChecksAmountBeforeSending() {
        PropertyFeeActivity fees = fees();
        click(fees, R.id.layout_right);
        AddPropertyFeeActivity add = next(fees, AddPropertyFeeActivity.class);
        click(add, R.id.layout_right);
        // Validation runs in a fixed order: user, then empty amount, then range. Each click
        // reports only the first failure.
        assertEquals("请选择要缴费的人员", lastToast());
        chooseUser(add);
        click(add, R.id.layout_right);
        assertEquals("请输入金额", lastToast());
        // 10001 is rejected as out of range.
        type(add, R.id.edit_price, "10001");
        click(add, R.id.layout_right);
        assertEquals("金额超出数字范围", lastToast());
        // No failed check may reach the server.
        assertTrue(server.requests().stream().noneMatch(l -> l.contains("/bpay/addPay")));
    }

    private static void chooseUser(AddPropertyFeeActivity add) {
        click(add, R.id.layout_choose_user);
        // The chooser is never actually run; its start request is taken and answered by hand.
        ShadowActivity.IntentForResult chooser = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(ChooseUserActivity.class.getName(), chooser.intent.getComponent().getClassName());
        UserManageBean user = new Gson().fromJson("{\"userId\":\"u7\",\"name\":\"Wang Wu\",\"mobile\":\"13900000000\",\"building\":\"2-201\"}", UserManageBean.class);
        // The add screen must accept result code 2 with the user in the "CommBean" extra. The
        // chosen name then appears on the form.
        shadowOf(add).receiveResult(chooser.intent, 2, new Intent().putExtra("CommBean", user));
        assertTrue(shows(add, "Wang Wu"));
    }

    @Test
    public void billDetailSavesNewAmountAndSendsNotice() {
        reply("/aboapi/bpay/getPayInfo", "{\"entity\":{\"id\":\"f1\",\"name\":\"Zhang San\",\"orderNo\":\"NO-42\",\"payMonth\":\"2024-06\",\"payType\":\"1\",\"price\":120,\"status\":\"0\"}}");
        PropertyFeeActivity fees = fees();
        tap(fees, "Zhang San");
        PropertyFeeDetailActivity detail = next(fees, PropertyFeeDetailActivity.class);
        await(() -> shows(detail, "NO-42"));

        click(detail, R.id.layout_pay_fee);
        ShadowActivity.IntentForResult editor = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(ChangeTextActivity.class.getName(), editor.intent.getComponent().getClassName());
        // The editor's reply carries the new amount in "ChangeText". Saving sends it, together
        // with the payType loaded from the detail.
        shadowOf(detail).receiveResult(editor.intent, Activity.RESULT_OK, new Intent().putExtra("ChangeText", "150"));
        click(detail, R.id.layout_right);
        String line = request("/aboapi/bpay/updatePay");
        assertTrue(line, line.contains("id=f1") && line.contains("price=150") && line.contains("payType=1"));

        click(detail, R.id.btn_send);
        assertTrue(request("/aboapi/bpay/noticePay").contains("id=f1"));
        await(() -> "发送缴费通知成功".equals(lastToast()));
    }

    @Test
    public void failedPageIsAskedForAgain() {
        PropertyFeeActivity fees = fees();
        // Only later pages fail. The first page was already loaded by fees().
        replyError("/aboapi/bpay/getPay", "500", "服务繁忙");
        server.requests().clear();
        scrollToEnd(fees);
        // Scrolling to the end asks for page 2.
        assertTrue(request("/aboapi/bpay/getPay").contains("pageNo=2"));
        await(() -> "服务繁忙".equals(lastToast()));

        reply("/aboapi/bpay/getPay", "{\"propertyNum\":3,\"parkingNum\":0,\"list\":[{\"id\":\"f3\",\"name\":\"Zhao Liu\",\"price\":\"60\",\"status\":\"0\"}]}");
        server.requests().clear();
        scrollToEnd(fees);
        // After a failure the next scroll asks for page 2 again, so the page counter only advances
        // on success.
        assertTrue(request("/aboapi/bpay/getPay").contains("pageNo=2"));
        await(() -> shows(fees, "Zhao Liu"));
        // New rows are appended, and earlier rows stay.
        assertTrue(shows(fees, "Zhang San"));
    }

    @Test
    public void paidBillCannotBeEdited() {
        PropertyFeeActivity fees = fees();
        tap(fees, "Li Si");
        PropertyFeeDetailActivity detail = next(fees, PropertyFeeDetailActivity.class);
        // Waits for the detail's load request, so the clicks below act on the loaded paid bill
        // (status 1).
        request("/aboapi/bpay/getPayInfo");
        click(detail, R.id.btn_send);
        click(detail, R.id.layout_right);
        // For a paid bill both the notice and the save button must send nothing.
        assertTrue(server.requests().stream().noneMatch(l -> l.contains("/bpay/noticePay") || l.contains("/bpay/updatePay")));
    }
}

/*
 * Walks the add-resident wizard screen by screen. The steps are phone and SMS code, name,
 * real-name check or non-mainland document, address and house, and resident type with validity
 * period. An optional remark may follow, and the wizard ends on a success, card or face screen.
 * Shared helpers set the home settings, pick a house in the house dialog, and confirm a type and
 * period. That way each test can start at whichever screen it needs, with the extras that screen
 * expects. Requests are checked by the parameters they carry. Refusals are checked by a toast, by
 * the prompt dialog text, or by no screen being started.
 */
package com.calnovia.manage.user;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnovia.manage.AppTest;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.widget.NewChooseVillageDialog;
import com.calnovia.manage._comm.widget.SelectExpirationDateDialog;
import com.calnovia.manage._comm.activity.MainHomeActivity;
import com.calnovia.manage._comm.widget.CommWarmPromptDialog;
import com.calnovia.manage.card.activity.AddCardActivity;
import com.calnovia.manage.user.activity.AddFaceUserActivity;
import com.calnovia.manage.user.activity.AddPhoneSimpleActivity;
import com.calnovia.manage.user.activity.AddPhoneUserActivity;
import com.calnovia.manage.user.activity.AddRemarkActivity;
import com.calnovia.manage.user.activity.AuthInfoActivity;
import com.calnovia.manage.user.activity.AuthNonContinentInfoActivity;
import com.calnovia.manage.user.activity.NewUserDetailActivity;
import com.calnovia.manage.user.activity.AddUserNameActivity;
import com.calnovia.manage.user.activity.AddUserSuccessActivity;
import com.calnovia.manage.user.activity.CheckCodeActivity;
import com.calnovia.manage.user.activity.ChooseAddressActivity;
import com.calnovia.manage.user.activity.ChooseUserTypeActivity;
import com.calnovia.manage.user.activity.NewAddUserActivity;
import com.calnovia.manage.user.activity.NewUserManagerActivity;
import com.nnccom.manage.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.calnovia.manage.user.UserScreens.tap;
import static com.calnovia.manage.user.UserScreens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The add-resident wizard. */
public class AddUserTest extends AppTest {

    /**
     * A well-formed 18-character id number for every case where the real-name step must accept
     * input; its first 14 characters alone serve as a rejected one.
     */
    static final String ID = "11010119900307123X";

    /** The home settings (as stored, and as the server sends them again), with or without the real-name step. */
    static void needIdentity(boolean need) {
        // The sign-in loads and stores the settings first; they are replaced once that is done.
        request("/aboapi/buser/getHomeSetting");
        // Waiting until the stored config is non-empty ensures the sign-in's own copy has already
        // been written, so it cannot overwrite the setConfig below.
        await(() -> !AppPreferences.getConfig().isEmpty());
        // The flag travels as the string "1" or "0", so needIdentity(true) yields isNeedIdentity
        // "1".
        String settings = "{\"isNeedIdentity\":\"" + (need ? "1" : "0") + "\"}";
        reply("/aboapi/buser/getHomeSetting", settings);
        // The stored copy wraps the settings in a code and result envelope, while the reply
        // registers only the bare settings body.
        AppPreferences.setConfig("{\"code\":\"200\",\"result\":" + settings + "}");
    }

    /** Picks building 1 and its room 101 in the house dialog of the address step. */
    static void chooseHouse(ChooseAddressActivity address) {
        // Both replies are registered before the house row is clicked, because the dialog loads
        // its lists after it opens; one building and one room make the expected row count exactly
        // 1.
        reply("/aboapi/buserV2/getBuilding", "{\"list\":[{\"unitId\":\"u1\",\"buildingName\":\"1栋\"}]}");
        reply("/aboapi/buserV2/getHouse", "{\"list\":[{\"id\":\"h101\",\"buildingName\":\"1栋\",\"unitName\":\"1单元\",\"name\":\"101\"}]}");
        click(address, R.id.layout_house_info);
        Dialog houses = ShadowDialog.getLatestDialog();
        assertTrue(houses instanceof NewChooseVillageDialog);
        androidx.recyclerview.widget.RecyclerView rooms = houses.findViewById(R.id.listRoom);
        // The room list fills only after the reply, so the tap waits until the adapter exists and
        // holds the single room.
        await(() -> rooms.getAdapter() != null && rooms.getAdapter().getItemCount() == 1);
        tapRow(houses, R.id.listRoom, 0);
        // The address text joins the building, unit and room names from the house reply with no
        // separators.
        assertEquals("1栋1单元101", ((TextView) address.findViewById(R.id.tv_address)).getText().toString());
    }

    /** Chooses householder, and confirms the default validity period that the server gives. */
    static void chooseTypeAndPeriod(ChooseUserTypeActivity type) {
        // The server's default period here is what later appears as startTime and endTime in the
        // add request.
        reply("/aboapi/buserV2/getTimeByType", "{\"startTime\":\"2024-01-01\",\"endTime\":\"2034-01-01\"}");
        click(type, R.id.rb_householder);
        click(type, R.id.bt_submit);
        // Choosing householder makes the period request carry type=0.
        assertTrue(request("/aboapi/buserV2/getTimeByType").contains("type=0"));
        // The period dialog opens only after that reply is handled, so the test waits for it.
        await(() -> ShadowDialog.getLatestDialog() instanceof SelectExpirationDateDialog);
        Dialog period = ShadowDialog.getLatestDialog();
        // Confirm is tapped twice on the same dialog; callers then expect the add request or the
        // next screen to follow.
        tap(period, R.id.btn_confirm);
        tap(period, R.id.btn_confirm);
    }

    @Test
    public void phoneResidentIsAddedFromTheDashboard() {
        signIn("a");
        needIdentity(false);
        // With cardOpen 0 and faceOpen 1 in this reply, the success text asserted at the end names
        // phone and face opening.
        reply("/aboapi/buserV2/addUser", "{\"userId\":\"77\",\"userType\":\"1\",\"cardOpen\":\"0\",\"faceOpen\":\"1\"}");
        NewUserManagerActivity dashboard = start(NewUserManagerActivity.class, new Intent());
        click(dashboard, R.id.iv_add_user);
        NewAddUserActivity kinds = next(dashboard, NewAddUserActivity.class);
        click(kinds, R.id.layout_add_phone_user);
        AddPhoneUserActivity phone = next(kinds, AddPhoneUserActivity.class);
        type(phone, R.id.et_user_phone, "13812345678");
        click(phone, R.id.bt_get_code);
        CheckCodeActivity code = next(phone, CheckCodeActivity.class);
        // The code request carries the number typed on the phone screen.
        assertTrue(request("/aboapi/buserV2/getCode").contains("mobile=13812345678"));
        ((TextView) ((ViewGroup) code.findViewById(R.id.et_code)).getChildAt(1)).setText("123456");
        // No click is made: setting text on child 1 of the code container is enough to send the
        // check request.
        assertTrue(request("/aboapi/buserV2/checkCode").contains("code=123456"));
        // The name screen starts only after the check reply is handled.
        await(() -> shadowOf(code).peekNextStartedActivity() != null);
        AddUserNameActivity name = next(code, AddUserNameActivity.class);
        type(name, R.id.et_name, "张三");
        click(name, R.id.bt_submit);
        ChooseAddressActivity address = next(name, ChooseAddressActivity.class);
        chooseHouse(address);
        click(address, R.id.bt_next);
        ChooseUserTypeActivity type = next(address, ChooseUserTypeActivity.class);
        chooseTypeAndPeriod(type);

        String line = request("/aboapi/buserV2/addUser");
        // The phone path sends addType=1, and every field gathered along the wizard must reach
        // this single add request.
        for (String part : new String[]{"addType=1", "name=张三", "houseId=h101", "type=0", "mobile=13812345678",
                "startTime=2024-01-01", "endTime=2034-01-01"}) {
            assertTrue(line, line.contains(part));
        }
        await(() -> shadowOf(type).peekNextStartedActivity() != null);
        AddUserSuccessActivity success = next(type, AddUserSuccessActivity.class);
        assertEquals("现在住户可以通过手机开门、人脸开门啦", ((TextView) success.findViewById(R.id.tv_success_info)).getText().toString());
    }

    @Test
    public void homeCardEntryTakesTheRealNameThenBindsACard() {
        // With these settings the home menu offers 开卡, which opens the real-name step first.
        reply("/aboapi/buser/getHomeSetting", "{\"isNeedIdentity\":\"1\",\"setting\":{\"card_add\":\"1\",\"device_openDoor\":\"4\"}}");
        // An empty identity reply means no existing resident, so the wizard goes on to the address
        // step.
        reply("/aboapi/buserV2/getUserByIdentity", "{}");
        reply("/aboapi/buserV2/addUser", "{\"userId\":\"78\",\"userType\":\"1\"}");
        MainHomeActivity home = home();
        openMenu(home, "开卡");
        AuthInfoActivity realName = next(home, AuthInfoActivity.class);
        type(realName, R.id.et_name, "李四");
        type(realName, R.id.et_identity, ID);
        click(realName, R.id.bt_submit);
        assertTrue(request("/aboapi/buserV2/getUserByIdentity").contains("identity=" + ID));
        await(() -> shadowOf(realName).peekNextStartedActivity() != null);
        ChooseAddressActivity address = next(realName, ChooseAddressActivity.class);
        chooseHouse(address);
        click(address, R.id.bt_next);
        ChooseUserTypeActivity type = next(address, ChooseUserTypeActivity.class);
        chooseTypeAndPeriod(type);

        String line = request("/aboapi/buserV2/addUser");
        // The mainland id path sends realType=10, whereas the non-mainland test below expects 6.
        assertTrue(line, line.contains("addType=2") && line.contains("identity=" + ID) && line.contains("realType=10"));
        await(() -> shadowOf(type).peekNextStartedActivity() != null);
        // This path ends at card binding for the new userId 78 rather than at the success screen.
        Intent card = shadowOf(type).getNextStartedActivity();
        assertEquals(AddCardActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("78", card.getStringExtra("id"));
    }

    @Test
    public void aKnownIdNumberOffersTheExistingResident() {
        signIn("a");
        // A reply carrying a message and a userId makes the real-name step stop and prompt,
        // showing that message.
        reply("/aboapi/buserV2/getUserByIdentity", "{\"message\":\"该证件已登记\",\"isAuthenticate\":\"1\",\"userId\":\"55\",\"userType\":\"1\"}");
        AuthInfoActivity realName = start(AuthInfoActivity.class, new Intent().putExtra("addType", "3"));
        type(realName, R.id.et_name, "李四");
        type(realName, R.id.et_identity, ID);
        click(realName, R.id.bt_submit);
        await(() -> ShadowDialog.getLatestDialog() instanceof CommWarmPromptDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog known = ShadowDialog.getLatestDialog();
        assertEquals("该证件已登记", ((TextView) known.findViewById(R.id.tv_prompt_info)).getText().toString());
        // The right button opens the existing resident's detail using the userId from the reply.
        tap(known, R.id.bt_right);
        Intent detail = shadowOf(realName).getNextStartedActivity();
        assertEquals(NewUserDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("55", detail.getStringExtra("id"));
    }

    @Test
    public void realNameNeedsANameAndAValidIdNumber() {
        signIn("a");
        AuthInfoActivity realName = start(AuthInfoActivity.class, new Intent().putExtra("addType", "2"));
        // The name is checked before the id, so with only an id typed the name toast comes first.
        type(realName, R.id.et_identity, ID);
        click(realName, R.id.bt_submit);
        assertEquals("请补充真实姓名", lastToast());
        type(realName, R.id.et_name, "李四");
        // A 14-character id is refused on the device.
        type(realName, R.id.et_identity, "11010119900307");
        click(realName, R.id.bt_submit);
        assertEquals("请填写正确的身份证信息", lastToast());
        // Neither failure reaches the server.
        assertTrue(server.requests().stream().noneMatch(l -> l.contains("getUserByIdentity")));
    }

    @Test
    public void aNonMainlandDocumentGoesOnAsRealType6() {
        signIn("a");
        reply("/aboapi/buserV2/getUserByIdentity", "{}");
        AuthInfoActivity realName = start(AuthInfoActivity.class, new Intent().putExtra("addType", "2"));
        // The non-mainland screen accepts the document number as typed. It passes realType 6, and
        // the addType it was given, on to the address step.
        click(realName, R.id.go_to_non_continental);
        AuthNonContinentInfoActivity other = next(realName, AuthNonContinentInfoActivity.class);
        type(other, R.id.tv_auth_name, "Chan");
        type(other, R.id.tv_auth_info, "H1234567");
        click(other, R.id.btn_commit);
        assertTrue(request("/aboapi/buserV2/getUserByIdentity").contains("identity=H1234567"));
        await(() -> shadowOf(other).peekNextStartedActivity() != null);
        Intent address = shadowOf(other).getNextStartedActivity();
        assertEquals(ChooseAddressActivity.class.getName(), address.getComponent().getClassName());
        assertEquals("6", address.getStringExtra("realType"));
        assertEquals("2", address.getStringExtra("addType"));
    }

    @Test
    public void aFaceResidentInAVillageOfType4GivesAPhoneFirst() {
        signIn("a");
        needIdentity(true);
        // With the village type set to 4, the face entry opens a simple phone screen first.
        AppPreferences.setVillageType("4");
        NewAddUserActivity kinds = start(NewAddUserActivity.class, new Intent());
        click(kinds, R.id.layout_add_face_user);
        AddPhoneSimpleActivity phone = next(kinds, AddPhoneSimpleActivity.class);
        // This number has 11 digits yet is refused, so the check is about more than length; the
        // next number is accepted.
        type(phone, R.id.et_user_phone, "12345678901");
        click(phone, R.id.phone_btn_next);
        assertEquals("请输入正确的手机号码", lastToast());
        type(phone, R.id.et_user_phone, "13912345678");
        click(phone, R.id.phone_btn_next);
        // The phone goes on to real-name as the mobile extra, with addType 3 for this face path.
        Intent realName = shadowOf(phone).getNextStartedActivity();
        assertEquals(AuthInfoActivity.class.getName(), realName.getComponent().getClassName());
        assertEquals("13912345678", realName.getStringExtra("mobile"));
        assertEquals("3", realName.getStringExtra("addType"));
    }

    @Test
    public void aWrongSmsCodeIsShownAndTheWizardStays() {
        signIn("a");
        // The check is made to fail with a server code and message.
        replyError("/aboapi/buserV2/checkCode", "500", "验证码错误");
        CheckCodeActivity code = start(CheckCodeActivity.class, new Intent().putExtra("phone", "13812345678").putExtra("addType", "1"));
        ((TextView) ((ViewGroup) code.findViewById(R.id.et_code)).getChildAt(1)).setText("000000");
        request("/aboapi/buserV2/checkCode");
        // The server message lands in the description text, and no next screen starts.
        await(() -> "验证码错误".contentEquals(((TextView) code.findViewById(R.id.tv_desc)).getText()));
        assertNull(shadowOf(code).getNextStartedActivity());
    }

    @Test
    public void theResendButtonAsksForANewCode() {
        signIn("a");
        // The code screen asks for a code as it opens; the failed send must show before a resend
        // is tried.
        replyError("/aboapi/buserV2/getCode", "500", "发送失败");
        CheckCodeActivity code = start(CheckCodeActivity.class, new Intent().putExtra("phone", "13812345678").putExtra("addType", "1"));
        request("/aboapi/buserV2/getCode");
        await(() -> "发送失败".contentEquals(((TextView) code.findViewById(R.id.tv_desc)).getText()));
        // Cleared so the assertion below sees only the resend, which this time gets a successful
        // reply.
        server.requests().clear();
        reply("/aboapi/buserV2/getCode", "{}");
        click(code, R.id.tv_get_code);
        assertTrue(request("/aboapi/buserV2/getCode").contains("mobile=13812345678"));
        // Right after a resend the button is disabled.
        assertFalse(code.findViewById(R.id.tv_get_code).isEnabled());
    }

    @Test
    public void cardAndFaceEnabledTheSuccessAllButtonFinishes() {
        signIn("a");
        AddUserSuccessActivity success = start(AddUserSuccessActivity.class, new Intent().putExtra("addType", "1")
                .putExtra("id", "77").putExtra("userType", "1").putExtra("cardOpen", "1").putExtra("faceOpen", "1"));
        // With both card and face enabled, the all-done button just finishes the success screen.
        click(success, R.id.bt_success_all);
        assertTrue(success.isFinishing());
    }

    @Test
    public void theTypeStepNeedsATypeAndShowsTheServerRefusal() {
        signIn("a");
        replyError("/aboapi/buserV2/addUser", "500", "该房屋已有户主");
        ChooseUserTypeActivity type = start(ChooseUserTypeActivity.class, new Intent().putExtra("addType", "1")
                .putExtra("name", "张三").putExtra("houseId", "h101").putExtra("mobile", "13812345678"));
        // Submitting before a type is chosen is refused locally, with a toast.
        click(type, R.id.bt_submit);
        assertEquals("请选择用户类型", lastToast());
        chooseTypeAndPeriod(type);
        request("/aboapi/buserV2/addUser");
        // A server refusal shows its message in a prompt dialog, while the type screen stays open
        // and starts nothing.
        await(() -> ShadowDialog.getLatestDialog() instanceof CommWarmPromptDialog);
        assertEquals("该房屋已有户主", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_prompt_info)).getText().toString());
        assertFalse(type.isFinishing());
        assertNull(shadowOf(type).getNextStartedActivity());
    }

    @Test
    public void aManagerOfType4AddsARemarkBeforeTheResidentIsCreated() {
        // Signed in with 4, the wizard puts a remark screen between the period and the add
        // request.
        signIn("4");
        reply("/aboapi/buserV2/addUser", "{\"userId\":\"79\",\"userType\":\"1\"}");
        ChooseUserTypeActivity type = start(ChooseUserTypeActivity.class, new Intent().putExtra("addType", "3")
                .putExtra("name", "张三").putExtra("houseId", "h101"));
        chooseTypeAndPeriod(type);
        AddRemarkActivity remark = next(type, AddRemarkActivity.class);
        // No add request yet: the house and period travel on to the remark screen and are sent
        // together with the remark.
        assertTrue(server.requests().stream().noneMatch(l -> l.contains("/addUser")));
        type(remark, R.id.et_user_phone, "临时住户");
        click(remark, R.id.phone_btn_next);
        String line = request("/aboapi/buserV2/addUser");
        assertTrue(line, line.contains("remarks=临时住户") && line.contains("startTime=2024-01-01") && line.contains("houseId=h101"));
        await(() -> shadowOf(remark).peekNextStartedActivity() != null);
        // Once created, this face path goes straight to the face photo screen with the new id.
        assertEquals("79", next(remark, AddFaceUserActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void aNameAlreadyInTheHouseIsOfferedBeforeGoingOn() {
        signIn("a");
        needIdentity(false);
        // A reply with a message and a userId makes the address step prompt before going on.
        reply("/aboapi/buserV2/getUserByHouseId", "{\"message\":\"该房屋已有同名住户\",\"isAuthenticate\":\"4\",\"userId\":\"56\",\"userType\":\"1\"}");
        ChooseAddressActivity address = start(ChooseAddressActivity.class, new Intent().putExtra("name", "张三").putExtra("addType", "2"));
        // Next without a chosen house is refused locally.
        click(address, R.id.bt_next);
        assertEquals("请选择房屋", lastToast());
        chooseHouse(address);
        click(address, R.id.bt_next);
        String line = request("/aboapi/buserV2/getUserByHouseId");
        assertTrue(line, line.contains("name=张三") && line.contains("houseId=h101") && line.contains("addType=2"));
        await(() -> ShadowDialog.getLatestDialog() instanceof CommWarmPromptDialog && ShadowDialog.getLatestDialog().isShowing());
        // The left button continues with a new resident instead of opening the existing one,
        // passing the chosen house id to the type step.
        tap(ShadowDialog.getLatestDialog(), R.id.bt_left);
        Intent type = shadowOf(address).getNextStartedActivity();
        assertEquals(ChooseUserTypeActivity.class.getName(), type.getComponent().getClassName());
        assertEquals("h101", type.getStringExtra("houseId"));
    }
}

/*
 * Walks the registration wizard screen by screen: phone number, SMS code, password, address by
 * city and village, user type, referrer, and the typed identity that submits the register request.
 * Each screen receives a RegisterRequest in the "commBean" extra and passes it on. Most tests
 * therefore start a single screen with a prepared request and read the request handed to the next
 * screen through requestOf. Server replies are queued before the screen that asks for them. Lists
 * are waited on until their adapters hold the expected rows, since the data arrives
 * asynchronously.
 */
package com.calnovia.manage._comm.account;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calnovia.manage._comm.activity.AddIdentityInfoActivity;
import com.calnovia.manage._comm.activity.AddIdentityPhotoActivity;
import com.calnovia.manage._comm.activity.AddPhoneActivity;
import com.calnovia.manage._comm.activity.ChooseAddressActivity;
import com.calnovia.manage._comm.activity.ChooseManageUserTypeActivity;
import com.calnovia.manage._comm.activity.ChooseVillageActivity;
import com.calnovia.manage._comm.activity.LoginAndRegisterActivity;
import com.calnovia.manage._comm.activity.ReferrerInfoActivity;
import com.calnovia.manage._comm.activity.RegisterEnterCodeActivity;
import com.calnovia.manage._comm.activity.RegisterResultActivity;
import com.calnovia.manage._comm.activity.SetPasswordActivity;
import com.calnovia.manage._comm.activity.SwitchCityActivity;
import com.calnovia.manage._comm.entity.request.RegisterRequest;
import com.calnovia.manage._comm.utils.PasswordHasher;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.widget.WarnPopupDialog;
import com.calnovia.manage._comm.widget.VerificationCodeInputView;
import com.nnccom.manage.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The registration wizard (its identity photos are in IdentityPhotoTest). */
public class RegisterTest extends AccountTest {

    /**
     * Sets the whole code on the view's second child, cast to EditText. In these tests, entering
     * all six digits is what leads to the checkMessageCode request.
     */
    private static void enterCode(RegisterEnterCodeActivity a, String code) {
        VerificationCodeInputView view = a.findViewById(R.id.verification_code);
        ((EditText) view.getChildAt(1)).setText(code);
    }

    private static RegisterRequest requestOf(android.app.Activity a) {
        return (RegisterRequest) a.getIntent().getSerializableExtra("commBean");
    }

    /**
     * Builds the row from the adapter itself, so the text can be read without a layout pass
     * placing the rows on screen.
     */
    private static String row(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
    }

    private static void pick(AdapterView<?> list, int position) {
        // A null view and id 0 still reach the list's item-click listener with the given position.
        list.performItemClick(null, position, 0);
    }

    @Test
    public void phoneAndSmsCodeLeadToPasswordStep() {
        LoginAndRegisterActivity entry = start(LoginAndRegisterActivity.class, new Intent());
        click(entry, R.id.btn_register);
        AddPhoneActivity phone = next(entry, AddPhoneActivity.class);
        type(phone, R.id.et_phone, "13800138000");
        click(phone, R.id.btn_next);

        RegisterEnterCodeActivity code = next(phone, RegisterEnterCodeActivity.class);
        // Registration asks for its code with type=5; the reset flow uses type=6.
        String sms = request("/aboapi/bclient/getCode");
        assertTrue(sms, sms.contains(" mobile=13800138000 ") && sms.contains(" type=5 "));
        assertFalse(code.findViewById(R.id.code_time_count).isEnabled());
        enterCode(code, "123456");
        String check = request("/aboapi/buser/checkMessageCode");
        // checkMessageCode sends the mobile base64-encoded, whereas getCode sends it in plain
        // text.
        assertTrue(check, check.contains(" mobile=" + StringUtils.base64Encode("13800138000") + " ") && check.contains(" code=123456"));
        // The password screen opens only after the check's reply, so the test waits for the start
        // before reading it.
        awaitStart(code);
        SetPasswordActivity password = next(code, SetPasswordActivity.class);
        assertEquals("13800138000", requestOf(password).getMobile());
    }

    @Test
    public void phoneStepRefusesEmptyAndMalformedNumbers() {
        AddPhoneActivity phone = start(AddPhoneActivity.class, new Intent());
        // An empty field and a number starting with 2 get different toasts, and neither starts the
        // code screen.
        click(phone, R.id.btn_next);
        assertEquals("请输入手机号", lastToast());
        type(phone, R.id.et_phone, "23800138000");
        click(phone, R.id.btn_next);
        assertEquals("请输入正确的手机号", lastToast());
        assertNull(shadowOf(phone).getNextStartedActivity());
    }

    @Test
    public void wrongSmsCodeShowsReasonAndAllowsResend() {
        // The check is refused up front, so entering the code shows the server's message inline
        // and does not move on.
        replyError("/aboapi/buser/checkMessageCode", "500", "验证码错误");
        RegisterRequest request = new RegisterRequest();
        request.setMobile("13800138000");
        RegisterEnterCodeActivity code = start(RegisterEnterCodeActivity.class, withRequest(request));
        enterCode(code, "654321");
        TextView error = code.findViewById(R.id.tv_error_info);
        await(() -> "验证码错误".contentEquals(error.getText()));
        assertEquals(View.VISIBLE, error.getVisibility());
        // After a refusal the resend control is enabled again; after sending a code it is
        // disabled.
        assertTrue(code.findViewById(R.id.code_time_count).isEnabled());
        assertNull(shadowOf(code).getNextStartedActivity());

        // Clearing the record makes request find the resend's getCode line rather than any earlier
        // one.
        server.requests().clear();
        click(code, R.id.code_time_count);
        request("/aboapi/bclient/getCode");
        // Resending hides the error line again.
        assertEquals(View.INVISIBLE, error.getVisibility());
    }

    @Test
    public void passwordStepKeepsToTheRule() {
        RegisterRequest request = new RegisterRequest();
        request.setMobile("13800138000");
        SetPasswordActivity password = start(SetPasswordActivity.class, withRequest(request));
        // A letters-only password breaks the letters-plus-digits rule and does not advance.
        type(password, R.id.et_password, "abcdef");
        click(password, R.id.btn_next);
        assertEquals("密码只能是6-12位字母加数字", lastToast());
        assertNull(shadowOf(password).getNextStartedActivity());

        // Surrounding spaces are trimmed, so the handed-on request holds the password without
        // them.
        type(password, R.id.et_password, " abc123 ");
        click(password, R.id.btn_next);
        ChooseAddressActivity address = next(password, ChooseAddressActivity.class);
        assertEquals("abc123", requestOf(address).getPassword());
    }

    /** The village picker of the address step, after the city 南宁 was chosen in the city list. */
    private static ChooseVillageActivity villagesOfCity(ChooseAddressActivity address) {
        // Both replies are queued before the click. The village screen starts the city picker
        // itself, which is why the city screen is taken as started by the village screen. The
        // village list is fetched once a city is picked.
        reply("/aboapi/buser/getCityList", "{\"list\":[{\"code\":\"4501\",\"name\":\"南宁\"}]}");
        reply("/aboapi/bclient/getVillage", "{\"city\":\"南宁\",\"list\":[{\"district\":\"青秀区\",\"list\":"
                + "[{\"id\":\"2001\",\"name\":\"示例小区\",\"district\":\"青秀区\"},{\"id\":\"2002\",\"name\":\"阳光花园\",\"district\":\"青秀区\"}]},"
                + "{\"district\":\"西乡塘区\",\"list\":[{\"id\":\"2003\",\"name\":\"幸福花园\",\"district\":\"西乡塘区\"}]}]}");
        click(address, R.id.choose_address_layout);
        ChooseVillageActivity village = next(address, ChooseVillageActivity.class);
        SwitchCityActivity city = next(village, SwitchCityActivity.class);
        AdapterView<?> cities = city.findViewById(R.id.gridView);
        // Waits for the single city row before picking it. Picking closes the city screen and
        // sends getVillage with that city's code.
        await(() -> cities.getAdapter() != null && cities.getAdapter().getCount() == 1);
        pick(cities, 0);
        assertTrue(city.isFinishing());

        String line = request("/aboapi/bclient/getVillage");
        assertTrue(line, line.contains(" cityCode=4501"));
        ListView villages = village.findViewById(R.id.lv_village);
        // Two rows are shown because only the first district's villages appear at first; the third
        // village belongs to the second district.
        await(() -> villages.getAdapter() != null && villages.getAdapter().getCount() == 2);
        return village;
    }

    @Test
    public void villageIsPickedFromTheCityList() {
        RegisterRequest request = new RegisterRequest();
        request.setMobile("13800138000");
        request.setPassword("abc123");
        ChooseAddressActivity address = start(ChooseAddressActivity.class, withRequest(request));
        // Next without a chosen village shows a toast and does not advance.
        click(address, R.id.btn_next);
        assertEquals("请选择住址", lastToast());

        ChooseVillageActivity village = villagesOfCity(address);
        pick(village.findViewById(R.id.lv_village), 0);
        assertTrue(village.isFinishing());
        // The address line joins the district and the village name with a space.
        assertEquals("青秀区 示例小区", text(address, R.id.tv_choose_address));

        click(address, R.id.btn_next);
        ChooseManageUserTypeActivity type = next(address, ChooseManageUserTypeActivity.class);
        // The picked row's id, 2001, is what the request carries onward.
        assertEquals("2001", requestOf(type).getVillageId());
    }

    @Test
    public void villageSearchSpansDistrictsUntilCleared() {
        ChooseVillageActivity village = villagesOfCity(start(ChooseAddressActivity.class, withRequest(registerRequest())));
        EditText search = village.findViewById(R.id.tv_search);
        ListView villages = village.findViewById(R.id.lv_village);
        // Searching with the IME action hides the district list and lists matches across all
        // districts. Here that gives two gardens, one per district, with the second district's at
        // index 1.
        search.setText("花园");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(View.GONE, village.findViewById(R.id.lv_district).getVisibility());
        assertEquals(2, villages.getAdapter().getCount());
        assertEquals("幸福花园", row(villages, 1));

        // Clearing the text alone, with no further search action, brings back the districts and
        // the first district's villages.
        search.setText("");
        assertEquals(View.VISIBLE, village.findViewById(R.id.lv_district).getVisibility());
        assertEquals("示例小区", row(villages, 0));
    }

    @Test
    public void villagesOfACityWithFewerDistrictsAreListed() {
        ChooseVillageActivity village = villagesOfCity(start(ChooseAddressActivity.class, withRequest(registerRequest())));
        // Picks district index 1, which the next city does not have. After the switch the list
        // must still show that city's single village.
        pick(village.findViewById(R.id.lv_district), 1);
        reply("/aboapi/buser/getCityList", "{\"list\":[{\"code\":\"4501\",\"name\":\"南宁\"},{\"code\":\"4502\",\"name\":\"柳州\"}]}");
        reply("/aboapi/bclient/getVillage", "{\"city\":\"柳州\",\"list\":[{\"district\":\"城中区\",\"list\":"
                + "[{\"id\":\"3001\",\"name\":\"江景小区\",\"district\":\"城中区\"}]}]}");
        // The left control of the title bar reopens the city picker from the village screen.
        click(village, R.id.layout_left);
        SwitchCityActivity city = next(village, SwitchCityActivity.class);
        AdapterView<?> cities = city.findViewById(R.id.gridView);
        await(() -> cities.getAdapter() != null && cities.getAdapter().getCount() == 2);
        // Cleared so that the getVillage line found belongs to the second city, code 4502.
        server.requests().clear();
        pick(cities, 1);

        assertTrue(request("/aboapi/bclient/getVillage").contains(" cityCode=4502"));
        ListView villages = village.findViewById(R.id.lv_village);
        await(() -> villages.getAdapter().getCount() == 1);
        assertEquals("江景小区", row(villages, 0));
    }

    @Test
    public void userTypeAndReferrerAreRequired() {
        RegisterRequest request = registerRequest();
        // Type and referrer are cleared, so the values handed on can only come from the choices
        // made on these screens.
        request.setType(null);
        request.setRecommendUser(null);
        ChooseManageUserTypeActivity type = start(ChooseManageUserTypeActivity.class, withRequest(request));
        click(type, R.id.btn_next);
        // After this toast the rb_fd box is checked, and the request carries it onward as type
        // "2".
        assertEquals("请选择用户类型", lastToast());
        ((CompoundButton) type.findViewById(R.id.rb_fd)).setChecked(true);
        click(type, R.id.btn_next);

        ReferrerInfoActivity referrer = next(type, ReferrerInfoActivity.class);
        // A name made only of spaces counts as empty.
        type(referrer, R.id.et_referrer_name, "  ");
        click(referrer, R.id.btn_next);
        assertEquals("请输入姓名", lastToast());
        type(referrer, R.id.et_referrer_name, "王五");
        type(referrer, R.id.et_referrer_reason, "朋友介绍");
        click(referrer, R.id.btn_next);

        RegisterRequest handed = requestOf(next(referrer, AddIdentityPhotoActivity.class));
        assertEquals("2", handed.getType());
        assertEquals("王五", handed.getRecommendUser());
        assertEquals("注册", handed.getRecommendReason());
    }

    @Test
    public void typeFollowsTheBoxThatBecameChecked() {
        RegisterRequest request = registerRequest();
        request.setType(null);
        // Checking wy, then fd, then unchecking wy leaves fd as the last box checked, and the type
        // follows it as "2".
        ChooseManageUserTypeActivity type = start(ChooseManageUserTypeActivity.class, withRequest(request));
        ((CompoundButton) type.findViewById(R.id.rb_wy)).setChecked(true);
        ((CompoundButton) type.findViewById(R.id.rb_fd)).setChecked(true);
        ((CompoundButton) type.findViewById(R.id.rb_wy)).setChecked(false);
        click(type, R.id.btn_next);
        assertEquals("2", requestOf(next(type, ReferrerInfoActivity.class)).getType());
    }

    /** Skips the photo upload (after the warning) and submits a typed identity. */
    private static AddIdentityInfoActivity identityStep() {
        // Committing with no photos shows a warning. Its right button goes on to the identity
        // screen without uploading.
        AddIdentityPhotoActivity photos = start(AddIdentityPhotoActivity.class, withRequest(registerRequest()));
        click(photos, R.id.btn_commit);
        WarnPopupDialog warning = awaitDialog(WarnPopupDialog.class);
        warning.findViewById(R.id.tv_right_btn).performClick();
        return next(photos, AddIdentityInfoActivity.class);
    }

    @Test
    public void typedIdentityIsSubmittedAndWizardCloses() {
        AddIdentityInfoActivity info = identityStep();
        // With the photos skipped, the request carries the literal value imageUuid.
        assertEquals("imageUuid", requestOf(info).getImageUuid());
        type(info, R.id.et_name, "张三");
        type(info, R.id.et_identity, "45010319900101123X");
        click(info, R.id.btn_commit);

        // All wizard fields arrive in one register line. Mobile and hashed password are
        // base64-encoded, name and identity are in plain text, and the type is sent as userType.
        String line = request("/aboapi/buser/register");
        assertTrue(line, line.contains(" name=张三 ") && line.contains(" identity=45010319900101123X ")
                && line.contains(" mobile=" + StringUtils.base64Encode("13800138000") + " ")
                && line.contains(" password=" + StringUtils.base64Encode(PasswordHasher.hash("abc123")) + " ")
                && line.contains(" villageId=2001 ") && line.contains(" userType=1 ") && line.contains(" imageUuid=imageUuid "));
        awaitStart(info);
        next(info, RegisterResultActivity.class);
        // The identity screen finishes once the result screen has opened.
        assertTrue(info.isFinishing());
    }

    @Test
    public void identityIsCheckedAndServerRefusalAllowsRetry() {
        AddIdentityInfoActivity info = identityStep();
        type(info, R.id.et_name, "张三");
        // A 16-character number fails the identity check. In the next attempt the name toast
        // appears while the number is still bad, so the name is checked before the identity.
        type(info, R.id.et_identity, "4501031990010112");
        click(info, R.id.btn_commit);
        assertEquals("请输入正确的身份证号", lastToast());
        type(info, R.id.et_name, "张3");
        click(info, R.id.btn_commit);
        assertEquals("请输入正确的姓名", lastToast());
        settle();
        assertFalse(requested("/aboapi/buser/register"));

        // The refusal is queued only after the local checks have been shown to send nothing.
        replyError("/aboapi/buser/register", "500", "该手机号已注册");
        type(info, R.id.et_name, "张三");
        type(info, R.id.et_identity, "450103199001011234");
        click(info, R.id.btn_commit);
        await(() -> "该手机号已注册".equals(lastToast()));
        // After the refusal the commit button is enabled again and the screen stays open, so the
        // user can try again.
        assertTrue(info.findViewById(R.id.btn_commit).isEnabled());
        assertFalse(info.isFinishing());
    }
}

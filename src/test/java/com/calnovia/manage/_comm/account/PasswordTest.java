/*
 * Covers the forgotten-password reset reached from the login screen, the password change in the
 * user centre, and the forced change after a login flagged as weak. Success paths check the
 * recorded request line, where passwords are sent as base64 of PasswordHasher.hash, then the
 * preferences the flow updates. Failure paths check the toast and that no request was sent or the
 * screen stayed open. They also check that stored values are left untouched.
 */
package com.calnovia.manage._comm.account;

import android.content.Intent;
import android.view.View;

import com.calnovia.manage._comm.activity.ChangePwdActivity;
import com.calnovia.manage._comm.activity.LoginActivity;
import com.calnovia.manage._comm.activity.ResetPwdActivity;
import com.calnovia.manage._comm.activity.SettingActivity;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.PasswordHasher;
import com.calnovia.manage._comm.utils.StringUtils;
import com.nnccom.manage.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Resetting a forgotten password by SMS code, and changing the password. */
public class PasswordTest extends AccountTest {

    private static ResetPwdActivity resetFromLogin() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login, R.id.tv_reset_pwd);
        return next(login, ResetPwdActivity.class);
    }

    /**
     * The SMS code is always typed as 123456, which the success test then looks for in the
     * forgetPwd line.
     */
    private static void fillReset(ResetPwdActivity reset, String phone, String pwd, String confirm) {
        type(reset, R.id.edit_phone, phone);
        type(reset, R.id.edit_code, "123456");
        type(reset, R.id.edit_pwd, pwd);
        type(reset, R.id.edit_pwd_confirm, confirm);
    }

    @Test
    public void resetPasswordBySmsCode() {
        ResetPwdActivity reset = resetFromLogin();
        type(reset, R.id.edit_phone, "13800138000");
        // Asking for a code sends getCode with type=6 for a reset, against type=5 for
        // registration, and disables the get-code control.
        click(reset, R.id.tv_get_code);
        String code = request("/aboapi/bclient/getCode");
        assertTrue(code, code.contains(" mobile=13800138000 ") && code.contains(" type=6 "));
        assertFalse(reset.findViewById(R.id.tv_get_code).isEnabled());

        fillReset(reset, "13800138000", "abc123", "abc123");
        click(reset, R.id.btn_submit);
        String line = request("/aboapi/buser/forgetPwd");
        // The password field is matched with a trailing space, so only the whole base64 value
        // counts and a longer value would not match.
        assertTrue(line, line.contains(" code=123456 ")
                && line.contains(" password=" + StringUtils.base64Encode(PasswordHasher.hash("abc123")) + " "));
        await(reset::isFinishing);
        // A successful reset stores the phone number as the saved user name.
        assertEquals("13800138000", AppPreferences.getUserName());
    }

    @Test
    public void resetChecksEntriesBeforeSending() {
        ResetPwdActivity reset = resetFromLogin();
        // Each entry is checked in turn before any request is sent: first a ten-digit phone, then
        // a mismatched confirmation, then a digits-only password that breaks the
        // letters-plus-digits rule.
        fillReset(reset, "1380013800", "abc123", "abc123");
        click(reset, R.id.btn_submit);
        assertEquals("请输入正确的手机号码", lastToast());
        fillReset(reset, "13800138000", "abc123", "abc124");
        click(reset, R.id.btn_submit);
        assertEquals("密码与确认密码不一致", lastToast());
        fillReset(reset, "13800138000", "123456", "123456");
        click(reset, R.id.btn_submit);
        assertEquals("密码只能是6-12位字母加数字", lastToast());
        // settle gives any wrongly sent request time to be recorded before its absence is
        // asserted.
        settle();
        assertFalse(requested("/aboapi/buser/forgetPwd"));
    }

    @Test
    public void wrongSmsCodeKeepsResetScreen() {
        // A saved user name is set first, so the test can show that a refused reset leaves it
        // unchanged.
        AppPreferences.setUserName("manager");
        replyError("/aboapi/buser/forgetPwd", "500", "验证码错误");
        ResetPwdActivity reset = resetFromLogin();
        fillReset(reset, "13800138000", "abc123", "abc123");
        click(reset, R.id.btn_submit);
        await(() -> "验证码错误".equals(lastToast()));
        assertFalse(reset.isFinishing());
        assertEquals("manager", AppPreferences.getUserName());
    }

    @Test
    public void changePasswordFromUserCentreLogsOut() {
        SettingActivity settings = settings();
        click(settings, R.id.layout_pwd);
        ChangePwdActivity change = next(settings, ChangePwdActivity.class);
        type(change, R.id.edit_pwd, "old123");
        type(change, R.id.edit_pwd_new, "new456");
        type(change, R.id.edit_confirm, "new456");
        click(change, R.id.btn_confirm);

        String line = request("/aboapi/buser/updateHPassword");
        assertTrue(line, line.contains(" oldPwd=" + StringUtils.base64Encode(PasswordHasher.hash("old123")) + " ")
                && line.contains(" newPwd=" + StringUtils.base64Encode(PasswordHasher.hash("new456"))));
        // A successful change is followed by a logout call. After it the token is cleared and the
        // login screen opens.
        request("/aboapi/buser/logout");
        await(change::isFinishing);
        assertEquals("", AppPreferences.getTokenId());
        next(change, LoginActivity.class);
    }

    @Test
    public void changePasswordChecksEntriesAndServerAnswer() {
        signIn("a");
        ChangePwdActivity change = start(ChangePwdActivity.class, new Intent());
        type(change, R.id.edit_pwd, "old123");
        type(change, R.id.edit_pwd_new, "new456");
        type(change, R.id.edit_confirm, "new457");
        click(change, R.id.btn_confirm);
        assertEquals("新密码与确认密码不一致", lastToast());
        // A letters-only password passes the confirmation check but fails the letters-plus-digits
        // rule.
        type(change, R.id.edit_pwd_new, "abcdef");
        type(change, R.id.edit_confirm, "abcdef");
        click(change, R.id.btn_confirm);
        assertEquals("新密码只能是6-12位字母加数字", lastToast());
        settle();
        assertFalse(requested("/aboapi/buser/updateHPassword"));

        // The server refusal is queued only after the local checks, whose lack of a request has
        // already been asserted.
        replyError("/aboapi/buser/updateHPassword", "500", "原密码错误");
        type(change, R.id.edit_pwd_new, "new456");
        type(change, R.id.edit_confirm, "new456");
        click(change, R.id.btn_confirm);
        await(() -> "原密码错误".equals(lastToast()));
        assertFalse(change.isFinishing());
        // A refused change neither closes the screen nor clears the token, unlike the success
        // path, which logs out.
        assertEquals("t1", AppPreferences.getTokenId());
    }

    @Test
    public void weakPasswordLoginForcesChange() {
        // The reply flags the password as weak with isWeekPwd "1", which sends the user to the
        // change screen after login.
        reply("/aboapi/buser/login", "{\"tokenId\":\"w1\",\"userType\":\"a\",\"id\":\"7\",\"isWeekPwd\":\"1\"}");
        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.et_user, "manager");
        type(login, R.id.et_password, "123456");
        click(login, R.id.btn_login);
        await(login::isFinishing);

        ChangePwdActivity change = next(login, ChangePwdActivity.class);
        // The login screen has already finished, so the change screen hides its back control. A
        // back press just finishes it.
        assertEquals(View.INVISIBLE, change.findViewById(R.id.layout_left).getVisibility());
        change.onBackPressed();
        assertTrue(change.isFinishing());
    }
}

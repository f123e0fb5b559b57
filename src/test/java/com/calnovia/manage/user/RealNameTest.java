/*
 * Tests of a resident's real-name verification and of the name and member-type corrections made
 * during review. The detail path reads getAuthData, shows the verified document, and sends an
 * edited form to updateReal. The review path opens the name and type editors, brings their values
 * back to the review screen, and checks that approval sends them to authUser. A last test checks
 * that an unverified resident goes straight to the empty form. Screens are reached by clicks and
 * followed with next, and the replies are queued before each screen loads.
 */
package com.calnovia.manage.user;

import android.content.Intent;
import android.widget.TextView;

import com.calnovia.manage.AppTest;
import com.calnovia.manage.user.activity.AuthInfoActivity;
import com.calnovia.manage.user.activity.ChangeUserNameActivity;
import com.calnovia.manage.user.activity.ChangeUserTypeActivity;
import com.calnovia.manage.user.activity.NewCheckUserActivity;
import com.calnovia.manage.user.activity.NewUserDetailActivity;
import com.calnovia.manage.user.activity.RealVerifiedActivity;
import com.nnccom.manage.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.calnovia.manage.user.UserScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A resident's real name, name and member type. */
public class RealNameTest extends AppTest {

    @Test
    public void theDetailShowsTheVerifiedRealNameWhichCanBeCorrected() {
        signIn("a");
        // realType 10 is the value the verified screen shows with the identity-card label, and
        // identity is the number it shows next to it.
        reply("/aboapi/buserV2/getAuthData", "{\"name\":\"Carol\",\"realType\":\"10\",\"identity\":\"" + AddUserTest.ID + "\",\"list\":[]}");
        // open queues UserDetailTest.USER and returns only after the house label is bound, so the
        // click below lands on a loaded detail.
        NewUserDetailActivity detail = UserDetailTest.open();
        click(detail, R.id.layout_real);
        RealVerifiedActivity real = next(detail, RealVerifiedActivity.class);
        assertTrue(request("/aboapi/buserV2/getAuthData").contains("id=41"));
        await(() -> "身份证".contentEquals(((TextView) real.findViewById(R.id.tv_type)).getText()));
        assertEquals(AddUserTest.ID, ((TextView) real.findViewById(R.id.tv_type_content)).getText().toString());

        // The right button turns the verified view into AuthInfoActivity for correcting the name
        // and number.
        click(real, R.id.layout_right);
        AuthInfoActivity form = next(real, AuthInfoActivity.class);
        type(form, R.id.et_name, "Caroline");
        type(form, R.id.et_identity, "110101199003071234");
        click(form, R.id.bt_submit);
        String line = request("/aboapi/buserV2/updateReal");
        // realType is not typed in the form; it is carried over from the getAuthData reply and
        // sent back unchanged.
        assertTrue(line, line.contains("id=41") && line.contains("name=Caroline") && line.contains("realType=10")
                && line.contains("identity=110101199003071234"));
        await(() -> "实名认证提交成功".equals(lastToast()));
    }

    @Test
    public void aCorrectedNameAndTypeGoWithTheApproval() {
        signIn("a");
        reply("/aboapi/buserV2/getUserInfo", CheckUserTest.USER);
        NewCheckUserActivity review = CheckUserTest.open("31");
        // Waits for the review's getUserInfo reply to be bound before editing, because a late
        // reply would overwrite the edited name.
        await(() -> "Alice".contentEquals(((TextView) review.findViewById(R.id.tv_name)).getText()));

        click(review, R.id.layout_name);
        ChangeUserNameActivity name = next(review, ChangeUserNameActivity.class);
        // Confirming with an empty field is refused with a toast and the name screen stays open.
        click(name, R.id.bt_confirm);
        assertEquals("姓名不能为空", lastToast());
        type(name, R.id.et_name, "Alicia");
        click(name, R.id.bt_confirm);
        // The edited name shows on the review at once, before approval sends anything.
        assertEquals("Alicia", ((TextView) review.findViewById(R.id.tv_name)).getText().toString());

        click(review, R.id.layout_type);
        ChangeUserTypeActivity type = next(review, ChangeUserTypeActivity.class);
        // The type screen opens with the resident's current type checked.
        assertTrue(((android.widget.RadioButton) type.findViewById(R.id.rb_tenant)).isChecked());
        click(type, R.id.rb_householder);
        click(type, R.id.bt_submit);
        // Choosing householder changes the review's type row label when the type screen is
        // submitted.
        assertEquals("户主", ((TextView) review.findViewById(R.id.tv_type)).getText().toString());

        click(review, R.id.bt_check_pass);
        // Approval asks for confirmation in a dialog; its right button sends authUser.
        tap(ShadowDialog.getLatestDialog(), R.id.bt_right);
        String line = request("/aboapi/buserV2/authUser");
        // The approval carries the edited name, and householder is sent as uvType 0.
        assertTrue(line, line.contains("name=Alicia") && line.contains("uvType=0"));
    }

    @Test
    public void anUnverifiedResidentGoesStraightToTheRealNameForm() {
        signIn("a");
        reply("/aboapi/buserV2/getUserInfo", CheckUserTest.USER);
        NewCheckUserActivity review = CheckUserTest.open("31");
        // The real row of CheckUserTest.USER reads as unverified, and for that state the click
        // skips RealVerifiedActivity.
        await(() -> "未实名".contentEquals(((TextView) review.findViewById(R.id.tv_real)).getText()));
        click(review, R.id.layout_real);
        AuthInfoActivity form = next(review, AuthInfoActivity.class);
        assertEquals("31", form.getIntent().getStringExtra("id"));
        // The form gets the reviewed resident's id and shows the plain submit label.
        assertEquals("提交", ((TextView) form.findViewById(R.id.bt_submit)).getText().toString());
    }
}

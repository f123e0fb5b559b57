/*
 * Tests that open the screen showing a resident's lease contract or face photo, coming from the
 * resident detail or from the review screen. Each test signs in, queues canned replies for the
 * endpoints it needs, starts a screen, and follows each started activity with next. The line that
 * request returns for an endpoint is checked for the parameters that step sent. Photos come from
 * UserScreens.photo and are handed to the picker through UserScreens.pick, so no picker UI runs.
 */
package com.calnovia.manage.user;

import android.content.Intent;
import android.widget.TextView;

import com.calnovia.manage.AppTest;
import com.calnovia.manage.user.activity.AddFaceUserActivity;
import com.calnovia.manage.user.activity.LeaseContractActivity;
import com.calnovia.manage.user.activity.NewCheckUserActivity;
import com.calnovia.manage.user.activity.NewUserDetailActivity;
import com.nnccom.manage.R;

import org.junit.Test;

import static com.calnovia.manage.user.UserScreens.photo;
import static com.calnovia.manage.user.UserScreens.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A resident's lease contract or face photo. */
public class LeaseContractTest extends AppTest {

    /**
     * UserDetailTest.USER with "type":"0" swapped for type 2 plus the haveHouseImg and haveFace
     * flags. If USER ever stops containing that exact text, replace changes nothing and TENANT
     * silently equals USER.
     */
    static final String TENANT = UserDetailTest.USER.replace("\"type\":\"0\"", "\"type\":\"2\",\"haveHouseImg\":\"1\",\"haveFace\":\"1\"");

    @Test
    public void theDetailShowsTheLeaseContractAndANewOneIsUploaded() {
        signIn("a");
        reply("/aboapi/buserV2/getUserInfo", TENANT);
        // An empty list makes the contract screen load with no images, so its query is the only
        // part of that call the test needs.
        reply("/aboapi/buserV2/getAuthData", "{\"list\":[]}");
        NewUserDetailActivity detail = start(NewUserDetailActivity.class, new Intent().putExtra("id", "41").putExtra("userType", "1"));
        // Waits until getUserInfo has been answered and bound; clicking the row before that would
        // open the screen without the resident's data.
        await(() -> "租赁合同".contentEquals(((TextView) detail.findViewById(R.id.tv_other_real)).getText()));
        click(detail, R.id.layout_other_real);
        LeaseContractActivity contract = next(detail, LeaseContractActivity.class);
        assertEquals("租赁合同图片", ((TextView) contract.findViewById(R.id.tv_desc)).getText().toString());
        String shown = request("/aboapi/buserV2/getAuthData");
        // The contract screen asks getAuthData for the same resident id with type 3.
        assertTrue(shown, shown.contains("id=41") && shown.contains("type=3"));

        // Picking from the header's right button starts the upload straight away; uploadOther is
        // sent as multipart, which is why its logged line lists parts.
        pick(contract, R.id.layout_right, photo());
        String line = request("/aboapi/buserV2/uploadOther");
        assertTrue(line, line.contains("userId=41") && line.contains("parts=["));
        // The toast only appears once the upload's reply is handled, so it is polled instead of
        // asserted directly.
        await(() -> "提交成功".equals(lastToast()));
    }

    @Test
    public void theFacePhotoIsReplacedOnTheFaceScreen() {
        signIn("a");
        reply("/aboapi/buserV2/getUserInfo", TENANT);
        NewUserDetailActivity detail = start(NewUserDetailActivity.class, new Intent().putExtra("id", "41").putExtra("userType", "1"));
        await(() -> "租赁合同".contentEquals(((TextView) detail.findViewById(R.id.tv_other_real)).getText()));
        // The face row opens the same activity class as the contract row; only the tv_desc label
        // tells the two modes apart.
        click(detail, R.id.layout_face_real);
        LeaseContractActivity face = next(detail, LeaseContractActivity.class);
        assertEquals("人脸照片", ((TextView) face.findViewById(R.id.tv_desc)).getText().toString());
        // In face mode the right button does not open the picker but starts AddFaceUserActivity in
        // edit mode for the same resident.
        click(face, R.id.layout_right);
        AddFaceUserActivity replace = next(face, AddFaceUserActivity.class);
        assertTrue(replace.getIntent().getBooleanExtra("isEdit", false));
        assertEquals("41", replace.getIntent().getStringExtra("id"));
    }

    @Test
    public void aMissingContractIsPickedAndUploadedFromTheReview() {
        signIn("a");
        reply("/aboapi/buserV2/getUserInfo", CheckUserTest.USER);
        NewCheckUserActivity review = CheckUserTest.open("31");
        await(() -> "未提交".contentEquals(((TextView) review.findViewById(R.id.tv_other_real)).getText()));
        pick(review, R.id.layout_other_real, photo());
        // Waiting for the upload call makes sure it was sent before the test waits on the row
        // label changing.
        request("/aboapi/buserV2/uploadOther");
        await(() -> "租赁合同".contentEquals(((TextView) review.findViewById(R.id.tv_other_real)).getText()));
    }
}

/*
 * Covers uploading a resident's face photo from two entry points. From the add-success screen, the
 * upload leads to a fresh success screen. From an edit entry (isEdit true), it only shows a toast
 * and finishes. Both supply a photo through pickAndCrop and then wait for the upload request.
 */
package com.calnovia.manage.user;

import android.content.Intent;
import android.widget.TextView;

import com.calnovia.manage.AppTest;
import com.calnovia.manage.user.activity.AddFaceUserActivity;
import com.calnovia.manage.user.activity.AddUserSuccessActivity;
import com.nnccom.manage.R;

import org.junit.Test;

import static com.calnovia.manage.user.UserScreens.photo;
import static com.calnovia.manage.user.UserScreens.pickAndCrop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A resident's face photo. */
public class AddFaceUserTest extends AppTest {

    @Test
    public void successScreenOffersFaceAndThePickedPhotoIsUploaded() {
        signIn("a");
        // Registered before the screens start, so the upload made after cropping gets this reply.
        reply("/aboapi/buserV2/uploadFace", "{\"cardOpen\":\"0\",\"faceOpen\":\"1\"}");
        AddUserSuccessActivity added = start(AddUserSuccessActivity.class, new Intent().putExtra("addType", "2")
                .putExtra("id", "77").putExtra("userType", "1").putExtra("cardOpen", "1").putExtra("faceOpen", "0"));
        click(added, R.id.bt_add_face_user);
        AddFaceUserActivity face = next(added, AddFaceUserActivity.class);
        pickAndCrop(face, R.id.bt_to_select, photo());

        String line = request("/aboapi/buserV2/uploadFace");
        // The upload must carry the user id and type taken from the success screen's extras, plus
        // the image.
        assertTrue(line, line.contains("userId=77") && line.contains("userType=1") && line.contains("image"));
        // The next screen starts only after the upload reply is handled, hence the wait.
        await(() -> shadowOf(face).peekNextStartedActivity() != null);
        AddUserSuccessActivity done = next(face, AddUserSuccessActivity.class);
        assertEquals("现在住户可以通过刷卡开门、人脸开门啦", ((TextView) done.findViewById(R.id.tv_success_info)).getText().toString());
    }

    @Test
    public void aCorrectedFaceIsReportedWithoutTheSuccessScreen() {
        signIn("a");
        AddFaceUserActivity face = start(AddFaceUserActivity.class, new Intent().putExtra("id", "77")
                .putExtra("userType", "1").putExtra("isEdit", true));
        pickAndCrop(face, R.id.bt_to_entry_face, photo());
        request("/aboapi/buserV2/uploadFace");
        await(() -> "人脸认证成功".equals(lastToast()));
        // In edit mode the success toast is followed by finishing, and no further screen is
        // started.
        assertTrue(face.isFinishing());
        assertNull(shadowOf(face).getNextStartedActivity());
    }
}

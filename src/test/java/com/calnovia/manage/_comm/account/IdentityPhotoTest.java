/*
 * Drives the identity-card photo step of registration: capturing through CardVideoActivity with a
 * fake camera app, the case with no camera, and uploading both card sides. installCamera adds a
 * resolver entry and the camera permission so the capture intent has a handler. image writes small
 * real JPEG files into the cache directory, used as capture output and as upload sources. The
 * upload test feeds photos through EventPublisher rather than the camera. It then checks the
 * recorded upload lines and the request handed to the next screen.
 */
package com.calnovia.manage._comm.account;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.LinearLayout;

import com.calnovia.manage._comm.activity.AddIdentityInfoActivity;
import com.calnovia.manage._comm.activity.AddIdentityPhotoActivity;
import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.entity.request.RegisterRequest;
import com.calnovia.manage._comm.ocr.CardVideoActivity;
import com.calnovia.manage._comm.widget.BottomListDialog;
import com.nnccom.manage.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The identity-card photos (camera with OCR; the OCR service stand-in is never available). */
public class IdentityPhotoTest extends AccountTest {

    /** A camera app that answers ACTION_IMAGE_CAPTURE. */
    private static void installCamera() {
        Application app = RuntimeEnvironment.getApplication();
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "camera.app";
        info.activityInfo.name = "camera.app.Capture";
        // Without this resolver entry the capture intent has no handler, which is the case
        // noCameraClosesCameraScreen covers.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), info);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    private static File image(String name) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (OutputStream out = new FileOutputStream(f)) {
            // A blank 40 by 30 bitmap compressed to JPEG gives a real image file to decode. The
            // try block closes the stream before the file is renamed or uploaded.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    @Test
    public void cameraPhotoMeetsUnavailableOcrAndClosesCamera() throws IOException {
        installCamera();
        AddIdentityPhotoActivity photos = start(AddIdentityPhotoActivity.class, withRequest(registerRequest()));
        click(photos, R.id.iv_identity_front);
        // The front-side click opens a bottom sheet. The row at index 0 of its action layout is
        // then clicked to choose the camera.
        BottomListDialog sheet = awaitDialog(BottomListDialog.class);
        ((LinearLayout) sheet.findViewById(R.id.dialog_action_layout)).getChildAt(0).performClick();

        CardVideoActivity camera = next(photos, CardVideoActivity.class);
        // This is the capture request CardVideoActivity started for a result. The same intent is
        // handed back in receiveResult so the result matches that request.
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The output Uri's path begins with the external_cache root. Stripping that prefix gives
        // the file's place under getExternalCacheDir, where the test image is then moved.
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the camera writes the photo into the file that the FileProvider address names
        File photo = new File(camera.getExternalCacheDir(), out.getPath().replaceFirst("^/external_cache/", ""));
        // The rename must succeed; otherwise the result would arrive with no photo file behind it.
        assertTrue(image("front.jpg").renameTo(photo));
        // The data intent is null, so only the file written above carries the photo.
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);

        await(camera::isFinishing);
        // The toast joins the OCR error with the retry prompt. Only the camera screen closes; the
        // photo screen behind it stays open.
        assertEquals("OCR service is not available请重试！", lastToast());
        assertFalse(photos.isFinishing());
    }

    @Test
    public void noCameraClosesCameraScreen() {
        // No camera is installed in this test, so the capture intent has no handler and the screen
        // finishes during start.
        CardVideoActivity camera = start(CardVideoActivity.class, new Intent().putExtra("type", 1));
        assertTrue(camera.isFinishing());
        assertEquals("没有可用的相机", lastToast());
    }

    @Test
    public void bothSidesAreUploadedUnderOneId() throws IOException {
        AddIdentityPhotoActivity photos = start(AddIdentityPhotoActivity.class, withRequest(registerRequest()));
        // Posts a name, a card number and both photo paths as a recognised result, so that the
        // commit has two files to upload.
        EventPublisher.postIdentityPhoto("张三", "45010319900101123X", image("f.jpg").getPath(), image("b.jpg").getPath());
        click(photos, R.id.btn_commit);

        awaitStart(photos);
        // Upload lines are kept in request order: the front side is expected first with type=8,
        // and the back side second with type=9.
        String[] uploads = server.requests().stream().filter(l -> l.contains(" /aboapi/bclient/upload ")).toArray(String[]::new);
        assertEquals(2, uploads.length);
        assertTrue(uploads[0], uploads[0].contains(" type=8 "));
        assertTrue(uploads[1], uploads[1].contains(" type=9 "));
        RegisterRequest handed = (RegisterRequest) next(photos, AddIdentityInfoActivity.class).getIntent().getSerializableExtra("commBean");
        assertEquals("张三", handed.getName());
        // The id handed on must differ from the literal "imageUuid" the request holds when photos
        // are skipped, and both upload lines must carry it.
        assertNotEquals("imageUuid", handed.getImageUuid());
        assertTrue(uploads[0].contains(" imageUuid=" + handed.getImageUuid()) && uploads[1].contains(" imageUuid=" + handed.getImageUuid()));
    }
}

/*
 * Tests photo picking on two screens. photo writes a small JPEG into the cache directory,
 * galleryReturns hands paths straight to the picker's result listener, and tapAddTile opens the
 * picker past its double-tap guards. The event test checks that the first upload goes without a
 * process id, that its returned id p9 reaches the event and the second upload; the face test
 * follows the picked photo through the crop screen and back before saving. Each test picks only
 * after the add tile was tapped, because the listener comes from the open picker's config.
 */
package com.calnovia.manage._comm.shared;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage.housewarning.activity.HwAddHouseEventActivity;
import com.calnovia.manage.user.activity.UserFaceActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.nnccom.manage.R;
import com.yanzhenjie.durban.DurbanActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Picking photos from the gallery (and cropping them) through the base screen's picker, and
 * the batch upload of the picked photos of an event.
 */
public class PhotoTest extends SharedTest {

    /** A real image file, as the gallery would give. */
    private static String photo(String name) throws Exception {
        // An 80 by 60 bitmap saved as JPEG at quality 90, so the path names a real, decodable
        // file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    /** The gallery (a device screen) hands back the chosen files to the picker's listener. */
    private static void galleryReturns(String... paths) {
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        for (String path : paths) {
            LocalMedia media = new LocalMedia();
            media.setRealPath(path);
            media.setPath(path);
            chosen.add(media);
        }
        // Reads the listener from the picker's current config, so this must follow tapAddTile.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(chosen);
    }

    /** Taps the add-photo tile, the last view of the image row (the picker ignores a tap within 0.6 s of the last). */
    private static void tapAddTile(ViewGroup row) throws ReflectiveOperationException {
        // The library's static guard is reset by reflection and the clock moved a second, past its
        // 0.6 s window, while tap resets the app's own guard.
        Field lastClick = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0L);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // The add tile is always the last child, after any photos.
        tap(row.getChildAt(row.getChildCount() - 1));
    }

    @Test
    public void eventPhotosAreUploadedOneByOneThenTheEventIsSent() throws Exception {
        reply("/sysFault/uploadImg", "{\"processId\":\"p9\"}");
        signIn("a");
        AppPreferences.setUserId("u1"); // the login keeps the user id of the result's "id", which signIn leaves out
        HwAddHouseEventActivity event = start(HwAddHouseEventActivity.class, new Intent().putExtra("houseId", "h5"));
        ViewGroup row = event.findViewById(R.id.layout_id_img);
        tapAddTile(row);
        galleryReturns(photo("a.jpg"), photo("b.jpg"));
        // Two photos plus the add tile make three children.
        assertEquals(3, row.getChildCount());

        ((TextView) event.findViewById(R.id.tv_event_name)).setText("漏水");
        type(event, R.id.et_note_content, "厨房漏水");
        click(event, R.id.btn_save);
        // Both uploads must go out; the first has no process id yet, and its reply p9 is used
        // afterwards.
        await(() -> server.requests().stream().filter(l -> l.contains("/sysFault/uploadImg")).count() == 2);
        String first = request("/sysFault/uploadImg");
        assertTrue(first, first.contains("sysUserId=u1") && !first.contains("processId") && first.contains("photoSrc"));
        String line = request("/sysFault/addFault");
        assertTrue(line, line.contains("houseId=h5") && line.contains("processId=p9") && line.contains("eventName=漏水"));
        // The second upload carries p9 from the first upload's reply.
        String second = server.requests().stream().filter(l -> l.contains("/sysFault/uploadImg")).skip(1).findFirst().get();
        assertTrue(second, second.contains("sysUserId=u1") && second.contains("processId=p9"));
    }

    @Test
    public void pickedFaceIsCroppedThenSaved() throws Exception {
        signIn("a");
        UserFaceActivity faces = start(UserFaceActivity.class, new Intent().putExtra("userId", "u9"));
        ViewGroup grid = faces.findViewById(R.id.layout_image);
        // Only the add tile shows before any face is added.
        await(() -> grid.getChildCount() == 1);
        tapAddTile(grid);
        galleryReturns(photo("face.jpg"));

        // The picked face goes to the crop screen with request code 6.
        ShadowActivity.IntentForResult crop = shadowOf(faces).getNextStartedActivityForResult();
        assertEquals(6, crop.requestCode);
        // The crop screen runs with the same intent and finishes by itself with OK; its result is
        // then given back to the face screen.
        DurbanActivity cropper = start(DurbanActivity.class, crop.intent);
        await(cropper::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        shadowOf(faces).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        // The cropped face plus the add tile make two children.
        assertEquals(2, grid.getChildCount());

        click(faces, R.id.btn_save);
        assertTrue(request("/aboapi/puser/addFace").contains("userId=u9"));
    }
}

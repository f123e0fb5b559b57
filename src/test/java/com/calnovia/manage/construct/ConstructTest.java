/*
 * Base class for the construct module's Robolectric tests, adding UI-driving helpers on top of
 * AppTest. Each @Before resets static state that an earlier test could leave behind: ButterKnife's
 * click flag and the EventBus default instance. The helpers lay views out at a fixed phone size so
 * that RecyclerViews bind their rows. They set ClickGuard.lastClickTime to 0 before each tap and
 * idle the main looper afterward, so posted work runs before the caller asserts. The gallery,
 * scanner, crop and location helpers drive those screens' callbacks or result intents straight
 * back into the calling activity.
 */
package com.calnovia.manage.construct;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovia.manage.AppTest;
import com.calnovia.manage._comm.utils.ClickGuard;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.yanzhenjie.durban.DurbanActivity;

import butterknife.internal.DebouncingOnClickListener;
import com.nnccom.manage.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the construct module's tests: lists and rows of its screens. */
public abstract class ConstructTest extends AppTest {

    /**
     * ButterKnife's click binding ignores a tap until a runnable posted by the previous tap has run;
     * one left queued when the last test ended would swallow this test's first tap.
     */
    @Before
    public void enableBoundClicks() {
        // The static flag is set directly, which re-arms the listener without running the runnable
        // the previous tap queued.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** Screens of earlier tests stay registered on the event bus: each test gets a fresh bus. */
    @Before
    public void freshEventBus() {
        // With the static default instance set to null, the next EventBus.getDefault() builds a
        // new bus. This drops any subscribers left by earlier tests' activities.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    /** Lays the screen out at phone size, so that lists create their rows. */
    protected static void layout(View root) {
        // EXACTLY specs force 1080 by 4000 px whatever the layout params say. The tall height lets
        // a list bind rows beyond the first screenful, so findViewHolderForAdapterPosition can
        // reach them.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        // RecyclerView creates and binds its view holders during layout, so layout must follow
        // measure before any row is looked up.
        root.layout(0, 0, 1080, 4000);
    }

    protected static void layout(Activity a) {
        // The decor view spans the whole window, so everything in the activity gets laid out.
        layout(a.getWindow().getDecorView());
    }

    /** The row at position of the list, laid out. */
    protected static View row(RecyclerView list, int position) {
        // The whole hierarchy is laid out, not just the list, so the list has its final size
        // before its holders are looked up.
        layout(list.getRootView());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Returns null when position is outside the adapter or its row was not bound within the
        // 4000 px height.
        return holder == null ? null : holder.itemView;
    }

    /** Taps the view with this id inside the row, as a user would. */
    protected static void clickIn(View row, int id) {
        // Cleared before every tap so that the time of the previous tap cannot hold this one back.
        ClickGuard.lastClickTime = 0;
        row.findViewById(id).performClick();
        // Runs the Runnables the click posted to the main thread, so their effects are visible to
        // the caller's assertions.
        ShadowLooper.idleMainLooper();
    }

    /** The texts of the view and its children, in order. */
    protected static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView) {
            // A TextView, including an EditText or a Button, ends the descent. Its own text is
            // taken and it has no children to visit.
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            // Goes depth-first in child order, so texts come out in view-tree order. Views that
            // are neither a TextView nor a ViewGroup add nothing.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The popup window shown last. */
    protected static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Picks the entry at position in the list popup (SelectListPopup) shown last. */
    protected static void pick(int position) {
        // Works only with a popup whose content holds a ListView with id listView.
        ListView items = popup().getContentView().findViewById(R.id.listView);
        // The view argument is null, so the popup's item listener can rely only on the position
        // and the id. Here position is passed as both.
        items.performItemClick(null, position, position);
        ShadowLooper.idleMainLooper();
    }

    /** Taps the view with this id in the dialog shown last. */
    protected static void clickInDialog(int id) {
        ClickGuard.lastClickTime = 0;
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the entry at position in the add popup (AddPopupWindow) shown last. */
    protected static void pickAdd(int position) {
        View content = popup().getContentView();
        // The popup content is laid out directly so that its RecyclerView binds rows before a
        // holder is fetched. A position outside the bound rows gives a null holder, and the tap
        // then throws.
        layout(content);
        RecyclerView items = content.findViewById(R.id.recycleView);
        ClickGuard.lastClickTime = 0;
        items.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the add-photo tile (the last child of the row) and picks a photo in the gallery. */
    protected static void addPhoto(Activity a, int rowId) {
        ViewGroup row = a.findViewById(rowId);
        // The row's last child is taken as the add-photo tile, so the tile must stay at the end of
        // the row.
        photo(row.getChildAt(row.getChildCount() - 1));
    }

    /**
     * Taps the view that opens the gallery (PictureSelector), which hands back one picture, a small
     * PNG file.
     */
    protected static void photo(View opener) {
        // the gallery's own guard against double taps
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", -1000000L);
        ClickGuard.lastClickTime = 0;
        // The tap must come first: the result listener read below is the one the opener registers
        // with the gallery's config. The gallery itself is never shown.
        opener.performClick();
        LocalMedia media = new LocalMedia();
        // Only the real path is set, pointing at a new PNG file that exists. Every other
        // LocalMedia field keeps its default.
        media.setRealPath(photoFile().getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Hands the one-item list to the listener as the gallery would after a pick. The looper is
        // then idled so the screen's follow-up work runs.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        ShadowLooper.idleMainLooper();
    }

    protected static File photoFile() {
        try {
            File f = File.createTempFile("photo", ".png");
            // A 40 by 40 bitmap keeps the file small and the encoding quick.
            Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
            try (FileOutputStream out = new FileOutputStream(f)) {
                // The quality 100 has no effect, because PNG is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return f;
        } catch (IOException e) {
            // The IOException is wrapped in an unchecked exception so callers need no throws
            // clause. A failed write fails the test.
            throw new RuntimeException(e);
        }
    }

    /**
     * Taps the scan button (camera permission granted); the QR scanner (lib_zxing CaptureActivity)
     * reads text and hands it back to the screen.
     */
    protected static void scan(Activity from, int buttonId, String text) {
        // The permission is granted before the tap, so the screen's permission check passes and it
        // goes straight to the scanner.
        grant(Manifest.permission.CAMERA);
        click(from, buttonId);
        // The scanner is not launched on its own. The intent the screen sent is taken from its
        // started-for-result queue and used to build the scanner, so its extras reach
        // CaptureActivity.
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, intent).setup().get();
        // Gives the scanner the text as a successful read, after which its result code and intent
        // are read back.
        scanner.onAnalyzeSuccess(text);
        // The original intent is passed so that the screen's onActivityResult receives the request
        // code it used.
        shadowOf(from).receiveResult(intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /** The crop screen (Durban) that from started crops the picture and hands it back. */
    protected static void crop(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        // setup() takes the cropper through create, start and resume, using the intent the screen
        // sent with the picture to crop.
        DurbanActivity cropper = Robolectric.buildActivity(DurbanActivity.class, intent).setup().get();
        // Waits until the cropper has finished, so that its result code and intent are set before
        // they are read.
        await(cropper::isFinishing);
        shadowOf(from).receiveResult(intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    protected static void grant(String... permissions) {
        // Grants apply to the whole application, so permission checks from any activity see them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /**
     * Taps the location row (viewId) of a screen with location permission granted; the GPS fix
     * (latitude, longitude) arrives and the geocoder names it.
     */
    protected static void locate(Activity a, int viewId, double latitude, double longitude, String name) {
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // This answer takes effect only in test classes that install FixedGeocoder as a shadow, as
        // DoorDeviceEditTest does. It is set before the tap so it is ready when the screen looks
        // the place up.
        FixedGeocoder.answer(latitude, longitude, name);
        click(a, viewId);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        // Delivers the location to listeners registered with the location manager, such as the
        // ones the tap set up.
        shadowOf((LocationManager) a.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Waits for the screen's list (R.id.recycleView) to hold the row at position, then taps the view
     * innerId in it (0: the row itself), as a user would.
     */
    protected static void clickRow(Activity a, int position, int innerId) {
        RecyclerView list = a.findViewById(R.id.recycleView);
        // The adapter may be set and filled after the screen opens. The wait therefore needs an
        // adapter holding more than position items: position 1 needs a count of at least 2.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        View row = row(list, position);
        ClickGuard.lastClickTime = 0;
        (innerId == 0 ? row : row.findViewById(innerId)).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the view innerId of the row at position in the list of the dialog shown last. */
    protected static void clickDialogRow(int position, int innerId) {
        // The dialog's decor view is laid out by hand so that its RecyclerView binds rows before
        // one is fetched.
        View content = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        layout(content);
        RecyclerView list = content.findViewById(R.id.recycleView);
        ClickGuard.lastClickTime = 0;
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(innerId).performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static String text(Activity a, int id) {
        // The view must be a TextView or a subclass such as EditText. Its text is returned as it
        // stands.
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}

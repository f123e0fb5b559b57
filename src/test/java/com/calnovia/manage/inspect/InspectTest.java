/*
 * Drives the vacant-house inspection screens against a scripted server. Each test first calls
 * vacantHouses, which grants location permission, stubs the inspection counts and the first house
 * page, opens the overview from the home menu and taps one count tile to reach the house list.
 * From there the tests add a record, using a simulated location fix and a photo handed to the
 * picker's result listener by takePhoto. They also open an inspected house's records, page the
 * list until an empty page, and check that a refused record keeps the form open. A reply set with
 * reply serves the fetches made after it, so a test swaps a reply before the scroll whose page it
 * should shape.
 */
package com.calnovia.manage.inspect;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.view.ViewGroup;

import com.calnovia.manage.AppTest;
import com.calnovia.manage._comm.activity.ImagePreviewActivity;
import com.calnovia.manage._comm.activity.MainHomeActivity;
import com.calnovia.manage._comm.utils.ClickGuard;
import com.calnovia.manage.inspect.activity.AddInspectRecordActivity;
import com.calnovia.manage.inspect.activity.InspectManageActivity;
import com.calnovia.manage.inspect.activity.InspectRecordDetailActivity;
import com.calnovia.manage.inspect.activity.VacantHouseActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.nnccom.manage.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static com.calnovia.manage.house.Screens.layout;
import static com.calnovia.manage.house.Screens.scrollToEnd;
import static com.calnovia.manage.house.Screens.shows;
import static com.calnovia.manage.house.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Vacant-house inspections, reached from the home menu "房屋巡查". */
public class InspectTest extends AppTest {

    /**
     * Returns the house list behind the given overview tile, after checking that the overview
     * shows the stubbed uninspected count 5 and that its count request carried village v1. The
     * tile decides the status filter of the list request: the tests expect layout_warn_2 to send
     * status 0 and layout_warn_1 to send status 1.
     */
    private VacantHouseActivity vacantHouses(int tile) {
        // Both location permissions are granted up front so that the record form opened later can
        // take the simulated location fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        reply("/managerClient/vacant/getInspectionInfo", "{\"inspected\":3,\"uninspect\":5}");
        reply("/managerClient/vacant/getVacantHouse", "{\"list\":[{\"id\":\"h9\",\"address\":\"3幢2单元501\"}]}");
        MainHomeActivity home = home();
        openMenu(home, "房屋巡查");
        InspectManageActivity overview = next(home, InspectManageActivity.class);
        await(() -> shows(overview, "未巡查:5"));
        assertTrue(request("/managerClient/vacant/getInspectionInfo").contains("\"villageId\":\"v1\""));
        click(overview, tile);
        VacantHouseActivity houses = next(overview, VacantHouseActivity.class);
        await(() -> shows(houses, "3幢2单元501"));
        return houses;
    }

    @Test
    public void uninspectedHouseGetsARecordWithPhotoAndPlace() {
        VacantHouseActivity houses = vacantHouses(R.id.layout_warn_2);
        assertTrue(request("/managerClient/vacant/getVacantHouse").contains("\"status\":\"0\""));
        assertTrue(shows(houses, "从未巡查"));
        tap(houses, "3幢2单元501");
        AddInspectRecordActivity add = next(houses, AddInspectRecordActivity.class);

        // A GPS fix at longitude 120.5 and latitude 30.25 goes through the shadow location
        // manager, and the form shows it longitude first as "120.5,30.25".
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(120.5);
        fix.setLatitude(30.25);
        shadowOf((LocationManager) add.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        ShadowLooper.idleMainLooper();
        assertTrue(shows(add, "120.5,30.25"));

        // The first commit, with no photo yet, is refused with the toast asking for a door photo;
        // only the commit after takePhoto sends the record.
        click(add, R.id.btn_commit);
        assertEquals("请选择门照片", lastToast());
        takePhoto(add);
        click(add, R.id.btn_commit);

        String line = request("/managerClient/vacant/addInspectRecord");
        // The record is sent as a form whose field names end in imageSize and image0, one image
        // field for the single photo.
        assertTrue(line, line.contains("villageId, vacantId, lon, lat, imageSize, image0]"));
        // On success the form finishes itself and opens the record detail.
        await(add::isFinishing);
        next(add, InspectRecordDetailActivity.class);
    }

    @Test
    public void inspectedHouseShowsItsRecordsAndCanBeInspectedAgain() {
        reply("/managerClient/vacant/getInspectionCMDetail", "{\"list\":[{\"id\":\"r1\",\"sysUsername\":\"巡查员甲\",\"addTime\":\"2024-06-03 10:00\","
                + "\"imageList\":[{\"compressImage\":\"http://127.0.0.1/a.jpg\",\"image\":\"http://127.0.0.1/a.jpg\"}]}]}");
        VacantHouseActivity houses = vacantHouses(R.id.layout_warn_1);
        assertTrue(request("/managerClient/vacant/getVacantHouse").contains("\"status\":\"1\""));
        tap(houses, "3幢2单元501");
        InspectRecordDetailActivity detail = next(houses, InspectRecordDetailActivity.class);
        await(() -> shows(detail, "巡查员甲"));
        assertTrue(request("/managerClient/vacant/getInspectionCMDetail").contains("\"vacantId\":\"h9\""));
        // The latest dialog must no longer be showing once the records have appeared.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The first record row is laid out so that its image row holds cells; clicking the first
        // cell opens the image preview.
        ViewGroup images = (ViewGroup) layout(detail).findViewById(R.id.recycleView).findViewById(R.id.layout_id_img);
        // Resetting ClickGuard.lastClickTime before a direct performClick lets the click through,
        // as the shared tap helpers also do.
        ClickGuard.lastClickTime = 0;
        images.getChildAt(0).performClick();
        next(detail, ImagePreviewActivity.class);

        // The right-hand bar action on the detail opens the form again, marked with the extra
        // addAgain set to "1".
        click(detail, R.id.layout_right);
        AddInspectRecordActivity again = next(detail, AddInspectRecordActivity.class);
        assertEquals("1", again.getIntent().getStringExtra("addAgain"));
    }

    @Test
    public void vacantHousesPageOnUntilAnEmptyPage() {
        VacantHouseActivity houses = vacantHouses(R.id.layout_warn_2);
        // The first page held h9; the reply is swapped so that the next fetch returns h10, and the
        // log is cleared so that the list request checked next is the page-2 one.
        reply("/managerClient/vacant/getVacantHouse", "{\"list\":[{\"id\":\"h10\",\"address\":\"3幢2单元502\"}]}");
        server.requests().clear();
        scrollToEnd(houses);
        assertTrue(request("/managerClient/vacant/getVacantHouse").contains("\"pageNo\":\"2\""));
        await(() -> shows(houses, "3幢2单元502"));
        assertTrue(shows(houses, "3幢2单元501"));

        // An empty page ends the paging: the toast reports no more data and the rows already shown
        // stay.
        reply("/managerClient/vacant/getVacantHouse", "{\"list\":[]}");
        scrollToEnd(houses);
        await(() -> "没有更多数据了".equals(lastToast()));
        assertTrue(shows(houses, "3幢2单元502"));
    }

    @Test
    public void refusedRecordKeepsTheFormOpen() {
        // The error reply, code 500 with the message "记录失败", is registered before the form opens,
        // and the form shows that message as its toast.
        replyError("/managerClient/vacant/addInspectRecord", "500", "记录失败");
        VacantHouseActivity houses = vacantHouses(R.id.layout_warn_2);
        tap(houses, "3幢2单元501");
        AddInspectRecordActivity add = next(houses, AddInspectRecordActivity.class);
        takePhoto(add);
        click(add, R.id.btn_commit);
        request("/managerClient/vacant/addInspectRecord");
        await(() -> "记录失败".equals(lastToast()));
        // After a refused record the form stays open and its dialog is dismissed, so the user can
        // commit again.
        assertTrue(!add.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void addedPhotoScrollsTheRowOnTheMainThread() throws InterruptedException {
        VacantHouseActivity houses = vacantHouses(R.id.layout_warn_2);
        tap(houses, "3幢2单元501");
        AddInspectRecordActivity add = next(houses, AddInspectRecordActivity.class);
        // Uncaught exceptions on any thread are collected instead of ending the run, so work that
        // touches the views off the main thread would show up in crashes; the previous handler is
        // restored in the finally block.
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            takePhoto(add);
            // The sleep gives background work time to post back, and the bounded idle then runs
            // whatever it posted within 300 ms.
            Thread.sleep(300);
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertEquals(new ArrayList<>(), crashes);
        // The image scroll view holding focus shows that the step after the photo ran.
        assertTrue(add.findViewById(R.id.hsv_image).hasFocus());
    }

    /** The camera (PictureSelector) hands back one photo, a small PNG file. */
    private static void takePhoto(Activity a) {
        // The photo row's last child is the cell that opens the picker; after that click the
        // picker's config holds the result listener that is called below.
        ViewGroup row = a.findViewById(R.id.layout_id_img);
        ClickGuard.lastClickTime = 0;
        try {
            // The camera library drops a second opening within its double-tap window; a user pauses.
            Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
            // The field is static, so the reflective write passes null as its target.
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        row.getChildAt(row.getChildCount() - 1).performClick();
        // One LocalMedia whose real path is a fresh PNG is passed to the picker's result listener,
        // so the form receives a single photo as if the camera had returned it.
        LocalMedia media = new LocalMedia();
        media.setRealPath(photo().getPath());
        ArrayList<LocalMedia> taken = new ArrayList<>();
        taken.add(media);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(taken);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Writes a 40 by 40 ARGB bitmap to a new temp file as PNG; PNG is lossless, so the quality of
     * 100 has no effect.
     */
    private static File photo() {
        try {
            File f = File.createTempFile("door", ".png");
            Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
            try (FileOutputStream out = new FileOutputStream(f)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return f;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}

/*
 * Checks the location lookup on the add-pole screen. With both location permissions granted and
 * GPS on, tapping the address row registers one listener; a simulated fix is shown as longitude,
 * latitude and the geocoded place name, and the listener is gone after that first fix. Without
 * permission a toast asks for it and no listener is registered. The Geocoder shadow, installed for
 * the whole class by the Config annotation, makes every lookup return one named place.
 */
package com.calnovia.manage._comm.shared;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.calnovia.manage.construct.activity.AddBoltActivity;
import com.nnccom.manage.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The device location of the installation screens (here adding a camera pole), through the base screen. */
@Config(shadows = LocationTest.NamedPlaceGeocoder.class)
public class LocationTest extends SharedTest {

    /** The geocoder (a service) names every fix "西湖". */
    @Implements(Geocoder.class)
    public static class NamedPlaceGeocoder {
        /**
         * Reports a geocoder as present, so a caller that checks Geocoder.isPresent goes on to the
         * lookup.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        /**
         * Returns exactly one address at the given coordinates whatever maxResults is, with the
         * feature name as its only place text.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address place = new Address(Locale.CHINA);
            place.setLatitude(latitude);
            place.setLongitude(longitude);
            place.setFeatureName("西湖");
            return Collections.singletonList(place);
        }
    }

    @Test
    public void fixBecomesTheAddressAndUpdatesStop() {
        Application app = RuntimeEnvironment.getApplication();
        // Both permissions are granted and GPS enabled before the screen starts, since the tap
        // checks them.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        signIn("a");
        AddBoltActivity add = start(AddBoltActivity.class, new Intent());
        click(add, R.id.layout_address);
        // Exactly one listener after one tap.
        assertEquals(1, shadowOf(locations).getRequestLocationUpdateListeners().size());

        // Latitude 30.25 and longitude 120.15 show as "120.15,30.25", longitude first, then the
        // place name on a new line.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.25);
        fix.setLongitude(120.15);
        shadowOf(locations).simulateLocation(fix);
        TextView address = add.findViewById(R.id.tv_address);
        await(() -> address.getText().toString().equals("120.15,30.25\n西湖"));
        // The listener list is empty again, so updates stop after the first fix.
        assertTrue(shadowOf(locations).getRequestLocationUpdateListeners().isEmpty());
    }

    @Test
    public void withoutPermissionNoUpdatesAreAsked() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
        signIn("a");
        AddBoltActivity add = start(AddBoltActivity.class, new Intent());
        click(add, R.id.layout_address);
        // Checked right after the click: the toast is raised and no listener was registered.
        assertEquals("请打开位置权限以获取经纬度", lastToast());
        assertTrue(shadowOf(locations).getRequestLocationUpdateListeners().isEmpty());
    }
}

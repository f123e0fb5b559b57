/*
 * Robolectric shadow for Geocoder that answers every reverse lookup with the one place last set by
 * answer(). The place is kept in a static list shared by all instances, so it carries over between
 * tests until answer() is called again. Before any answer, lookups return an empty list.
 */
package com.calnovia.manage.construct;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Geocoder for the tests: every fix resolves to the one place set with {@link #answer}. */
@Implements(Geocoder.class)
public class FixedGeocoder {
    private static final List<Address> places = new ArrayList<>();

    static void answer(double latitude, double longitude, String name) {
        // Cleared first so that each answer replaces the earlier place rather than adding to it.
        places.clear();
        Address a = new Address(Locale.CHINA);
        a.setLatitude(latitude);
        a.setLongitude(longitude);
        a.setFeatureName(name);
        places.add(a);
    }

    @Implementation
    protected static boolean isPresent() {
        // Always reports a geocoder as present, so code that checks isPresent() goes on to the
        // lookup.
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        // The coordinates and maxResults are ignored. A new list is returned so that callers
        // cannot change the stored one.
        return new ArrayList<>(places);
    }
}

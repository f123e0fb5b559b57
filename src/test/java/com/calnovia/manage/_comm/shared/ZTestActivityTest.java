/*
 * Starts the developer test screen directly with an empty intent, then checks that its title shows
 * the app name and that its button exists.
 */
package com.calnovia.manage._comm.shared;

import android.content.Intent;
import android.widget.TextView;

import com.calnovia.manage._comm.activity.ZTestActivity;
import com.nnccom.manage.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The developer test screen (nothing in the app starts it; it stays registered). */
public class ZTestActivityTest extends SharedTest {

    @Test
    public void showsTheAppNameAndItsButton() {
        ZTestActivity test = start(ZTestActivity.class, new Intent());
        assertEquals(test.getString(R.string.app_name), ((TextView) test.findViewById(R.id.tv_title)).getText().toString());
        assertNotNull(test.findViewById(R.id.btn));
    }
}

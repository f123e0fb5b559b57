/*
 * Tests that the unread count in the home settings reaches the launcher badge through a
 * BADGE_COUNT_UPDATE broadcast. lastBadge reads the newest such broadcast. Each test changes
 * msgNum in the stub, opens home, and waits for the expected count.
 */
package com.calnovia.manage._comm.shared;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The launcher badge shows the unread count that the home settings bring. */
public class BadgeTest extends SharedTest {

    /**
     * Walks the sent broadcasts from newest to oldest and returns the first badge update's count,
     * after checking that it names this package. It returns -1 when no badge broadcast was sent or
     * the extra is missing.
     */
    private static int lastBadge() {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if ("android.intent.action.BADGE_COUNT_UPDATE".equals(sent.get(i).getAction())) {
                assertEquals(RuntimeEnvironment.getApplication().getPackageName(),
                        sent.get(i).getStringExtra("badge_count_package_name"));
                return sent.get(i).getIntExtra("badge_count", -1);
            }
        }
        return -1;
    }

    @Test
    public void homeSettingsSetTheBadge() {
        signIn("a");
        // Each settings pair replaces one msgNum text with another, so a later call must name the
        // value the previous call left ("150", not "1").
        settings("\"msgNum\": \"1\"", "\"msgNum\": \"7\"");
        home();
        await(() -> lastBadge() == 7);
    }

    @Test
    public void badgeShowsAtMost99AndNoneWhenAllRead() {
        signIn("a");
        settings("\"msgNum\": \"1\"", "\"msgNum\": \"150\"");
        home();
        // 150 unread is capped at 99. Zero unread still sends a broadcast, with count 0, which
        // clears the badge.
        await(() -> lastBadge() == 99);

        settings("\"msgNum\": \"150\"", "\"msgNum\": \"0\"");
        home();
        await(() -> lastBadge() == 0);
    }
}

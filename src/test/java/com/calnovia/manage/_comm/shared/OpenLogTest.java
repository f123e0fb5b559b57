/*
 * Tests the local log of door openings: saveOpenLog stores an entry for the signed-in user, and
 * starting the home screen uploads the pending entries and clears them on success. A failed upload
 * keeps the entries for the next start, and entries of another user or with an empty door id do
 * not appear in getOpenLogsJson.
 */
package com.calnovia.manage._comm.shared;

import android.content.Intent;

import com.calnovia.manage._comm.activity.MainHomeActivity;
import com.calnovia.manage._comm.offLine.OpenLogDao;
import com.calnovia.manage._comm.utils.AppPreferences;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A door opened without the server is logged in the local database (as the door screens do
 * after a Bluetooth open), and the home screen uploads the current user's logs once it is online.
 */
public class OpenLogTest extends SharedTest {

    /**
     * Takes the second space-separated word of each recorded request line as its path and counts
     * the upload path.
     */
    private static long uploads() {
        return server.requests().stream().filter(l -> l.split(" ")[1].equals("/aboapi/bdoor/openLog")).count();
    }

    /**
     * Starts a new home screen and takes its settings request before returning.
     */
    private static MainHomeActivity homeAgain() {
        MainHomeActivity home = start(MainHomeActivity.class, new Intent());
        request("/aboapi/buser/getHomeSetting");
        return home;
    }

    @Test
    public void savedOpeningIsUploadedOnceByHome() {
        signIn("a");
        // Cleared first so logs left by earlier tests cannot join the upload.
        OpenLogDao.getInstance().clearOpenLogs();
        assertTrue(OpenLogDao.getInstance().saveOpenLog("d7", "0"));
        homeAgain();
        String line = request("/aboapi/bdoor/openLog");
        assertTrue(line, line.contains("\"doorID\":\"d7\""));
        assertTrue(line, line.contains("\"status\":\"0\""));
        // The body is JSON with door id, status and an empty phone.
        assertTrue(line, line.contains("\"phone\":\"\""));
        // getOpenLogsJson gives an empty string, not an empty array, once no logs are left.
        await(() -> "".equals(OpenLogDao.getInstance().getOpenLogsJson()));

        server.requests().clear();
        homeAgain();
        // Waiting for a later home request gives a resend time to show, so a count of zero means
        // none was sent.
        request("/aboapi/buserV2/getUserNum");
        assertEquals(0, uploads());
        assertEquals("", OpenLogDao.getInstance().getOpenLogsJson());
    }

    @Test
    public void failedUploadKeepsTheLogsForTheNextTry() {
        replyError("/aboapi/bdoor/openLog", "500", "busy");
        signIn("a");
        OpenLogDao.getInstance().clearOpenLogs();
        OpenLogDao.getInstance().saveOpenLog("d7", "2");
        homeAgain();
        request("/aboapi/bdoor/openLog");
        await(() -> "busy".equals(lastToast()));
        assertTrue(OpenLogDao.getInstance().getOpenLogsJson().contains("\"doorID\":\"d7\""));
    }

    @Test
    public void onlyTheSignedInUsersLogsWithADoorAreKept() {
        signIn("a");
        OpenLogDao.getInstance().clearOpenLogs();
        // The user name is switched to save one entry as another user, then switched back; only
        // the current user's entries are read.
        AppPreferences.setUserName("other");
        OpenLogDao.getInstance().saveOpenLog("d9", "0");
        AppPreferences.setUserName("manager");
        // An empty door id is refused and saveOpenLog returns false.
        assertFalse(OpenLogDao.getInstance().saveOpenLog("", "0"));
        OpenLogDao.getInstance().saveOpenLog("d7", "0");
        String json = OpenLogDao.getInstance().getOpenLogsJson();
        assertTrue(json, json.contains("d7") && !json.contains("d9") && !json.contains("\"doorID\":\"\""));
    }
}

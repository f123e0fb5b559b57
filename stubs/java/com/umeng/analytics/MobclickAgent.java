package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for the unserved Umeng analytics SDK: only the members this app calls. Analytics is a
 * remote service, so page and sign-in events are dropped; only the settings are recorded.
 */
public final class MobclickAgent {

    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    private static PageMode pageMode = PageMode.AUTO;
    private static String profileId;

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    /**
     * Empty in this stub; the SDK's onResume and onPause record the session and page start and
     * end.
     */
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onProfileSignIn(String id) {
        profileId = id;
    }

    public static void onProfileSignOff() {
        profileId = null;
    }
}

/*
 * Each constant implements showBadge with its own launcher mechanism. getBadger checks the home
 * app package against each constant's package list in declaration order and falls back to DEFAULT.
 * The shared helpers supply the app's launcher activity class name for the provider call and the
 * broadcast, and post the notification through NotificationManager.
 */
package com.calnovia.manage._comm.badge;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

/**
 * The launcher kinds with their badge mechanism, picked by the package name of the home app.
 */
public enum BadgerType implements Badger {

    /**
     * Huawei / Honor launchers: the count goes through the launcher's content provider.
     */
    HUAWEI("com.huawei.android.launcher", "com.hihonor.android.launcher") {
        @Override
        public void showBadge(Context context, Notification notification, int notificationId, int iconId, int count) {
            Bundle extra = new Bundle();
            extra.putString("package", context.getPackageName());
            extra.putString("class", getLauncherClassName(context));
            extra.putInt("badgenumber", count);
            // Both the Huawei and Honor packages map to this one provider authority. The call is
            // made for every count, including 0.
            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                    "change_badge", null, extra);
        }
    },

    /**
     * MIUI: the count is a field of the notification, so there is no badge without one.
     */
    XIAOMI("com.miui.home") {
        @Override
        public void showBadge(Context context, Notification notification, int notificationId, int iconId, int count) {
            if (notification == null) {
                return;
            }
            try {
                // The field and its setMessageCount method are reached by reflection. If either is
                // missing, the exception is printed and the notification is still posted, just
                // without the count.
                Field field = notification.getClass().getDeclaredField("extraNotification");
                Object extraNotification = field.get(notification);
                Method method = extraNotification.getClass().getDeclaredMethod("setMessageCount", int.class);
                method.invoke(extraNotification, count);
            } catch (Exception e) {
                e.printStackTrace();
            }
            postNotification(context, notification, notificationId);
        }
    },

    /**
     * Every other launcher: the badge-count broadcast, and the number on the notification if one
     * is given.
     */
    DEFAULT() {
        @Override
        public void showBadge(Context context, Notification notification, int notificationId, int iconId, int count) {
            // The broadcast is sent on every call, even without a notification. The class name is
            // empty when the app has no launch intent.
            Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
            intent.putExtra("badge_count", count);
            intent.putExtra("badge_count_package_name", context.getPackageName());
            intent.putExtra("badge_count_class_name", getLauncherClassName(context));
            context.sendBroadcast(intent);
            if (notification != null) {
                // number is set on the caller's Notification object before posting. With a null
                // notification, only the broadcast is sent.
                notification.number = count;
                postNotification(context, notification, notificationId);
            }
        }
    };

    private final List<String> homePackages;

    BadgerType(String... homePackages) {
        // DEFAULT passes no packages, so its list is empty and getBadger returns it only through
        // the fallback.
        this.homePackages = Arrays.asList(homePackages);
    }

    /**
     * The badger for the given home app package; DEFAULT when the launcher is not a known one.
     */
    public static Badger getBadger(String homePackage) {
        // values() follows declaration order, so the first constant that lists the package wins.
        // Example: "com.hihonor.android.launcher" matches HUAWEI.
        for (BadgerType type : values()) {
            if (type.homePackages.contains(homePackage)) {
                return type;
            }
        }
        return DEFAULT;
    }

    private static String getLauncherClassName(Context context) {
        // Returns the class name of the activity that launches this app. It is empty when there is
        // no launch intent or the intent has no component.
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launchIntent == null) {
            return "";
        }
        ComponentName component = launchIntent.getComponent();
        return component == null ? "" : component.getClassName();
    }

    private static void postNotification(Context context, Notification notification, int notificationId) {
        // If the NotificationManager is null, posting is skipped without any error.
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.notify(notificationId, notification);
        }
    }
}

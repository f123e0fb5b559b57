package com.calnovia.manage._comm.badge;

import android.app.Notification;
import android.content.Context;

/**
 * Sets the app icon badge on one kind of launcher.
 */
public interface Badger {

    /**
     * @param notification   the notification that carries the count, may be null
     * @param notificationId id to post the notification under
     * @param iconId         small icon of the notification
     * @param count          badge number, 0 clears the badge
     */
    void showBadge(Context context, Notification notification, int notificationId, int iconId, int count);
}

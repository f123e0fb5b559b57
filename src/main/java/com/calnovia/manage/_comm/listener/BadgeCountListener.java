package com.calnovia.manage._comm.listener;

/**
 * Lets a message page update the unread badges of its activity.
 */
public interface BadgeCountListener {

    /**
     * @param count the badge (tab) index followed by the change of its count
     */
    void updateBadgeCount(int... count);
}

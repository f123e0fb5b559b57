/*
 * Boolean payload posted by EventPublisher.postRefreshFlag and read back through getRefreshing.
 */
package com.calnovia.manage._comm.b;

public class RefreshEvent {

    private boolean refreshing;

    public RefreshEvent(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public boolean getRefreshing() {
        return refreshing;
    }
}

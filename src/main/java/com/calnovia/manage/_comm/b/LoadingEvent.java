/*
 * Boolean payload posted by EventPublisher.postLoadingFlag, set once at construction.
 */
package com.calnovia.manage._comm.b;

public class LoadingEvent {

    private boolean loading;

    public LoadingEvent(boolean loading) {
        this.loading = loading;
    }

    public boolean getLoading() {
        return loading;
    }
}

/*
 * Posted by EventPublisher.postTabRefresh. The getters are declared second-first, but each returns
 * the flag its name matches, so read them by name, not by position.
 */
package com.calnovia.manage._comm.b;

/**
 * Two independent booleans; the constructor order is refreshFirstTab, then refreshSecondTab.
 */
public class PairEvent {

    private boolean refreshFirstTab;
    private boolean refreshSecondTab;

    public PairEvent(boolean refreshFirstTab, boolean refreshSecondTab) {
        this.refreshFirstTab = refreshFirstTab;
        this.refreshSecondTab = refreshSecondTab;
    }

    public boolean getRefreshSecondTab() {
        return refreshSecondTab;
    }

    public boolean getRefreshFirstTab() {
        return refreshFirstTab;
    }
}

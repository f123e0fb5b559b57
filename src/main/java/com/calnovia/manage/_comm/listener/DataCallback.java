/*
 * One call carries both counts, so callers update the two tabs together.
 */
package com.calnovia.manage._comm.listener;

/**
 * Lets a list page report the two counts that its activity shows (e.g. in the tab titles).
 */
public interface DataCallback {

    void updateCount(int firstTabCount, int secondTabCount);
}

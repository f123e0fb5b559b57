/*
 * Generic single-result callback; T is whatever the caller passes back.
 */
package com.calnovia.manage._comm.listener;

/**
 * Hands a result (usually the current selection list) to the caller.
 */
public interface ListCallback<T> {

    void onResult(T result);
}

/*
 * Carries no value: the constructor's argument is accepted and ignored.
 */
package com.calnovia.manage._comm.b;

public class RequestEvent {

    public RequestEvent(boolean requested) {
    }
}

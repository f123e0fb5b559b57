package com.calnovia.manage._comm.callback.http;

import com.calnovia.manage._comm.base.BaseResponse;

/**
 * Callback for one ManageHttpApi request. Every hook has an empty body, so a caller overrides only
 * the ones it needs.
 */
public abstract class HttpCallback<T> {

    /**
     * Hook for the start of a request. ManageHttpApi does not call it; callers that override it
     * only reset their dialogs there.
     */
    public void onStart() {
    }

    /**
     * Called with the parsed reply once the server has answered with code "200". Some requests
     * pass null when the body carries nothing the caller needs.
     */
    public void onSuccess(BaseResponse<T> response) {
    }

    /**
     * Called without a reply when a request that was held back by an expired login may go on:
     * UserSession fires it once the new login has succeeded.
     */
    public void onSuccess() {
    }

    /**
     * Called when the request fails. errorCode is a code, not text: the server's code for a
     * refused reply, "-1" where the reply cannot be parsed (or is refused without a usable code)
     * and "-2" for a transport failure. The message text is in e.
     */
    public void onError(Throwable e, String errorCode) {
    }

    /**
     * Called last, after onSuccess or onError, whatever the outcome; callers dismiss their
     * loading dialogs and stop refreshing here.
     */
    public void onFinish() {
    }

    /**
     * Called when a request that was held back by an expired login is dropped: UserSession fires
     * it when the new login fails.
     */
    public void cancel() {
    }

    /**
     * Hook for sending the request again; callers that override it reload their data there.
     * ManageHttpApi does not call it.
     */
    public void onRetry() {
    }

    /**
     * The same callback under the name most request sites instantiate.
     */
    public static abstract class ResultCallback<T> extends HttpCallback<T> {
    }
}

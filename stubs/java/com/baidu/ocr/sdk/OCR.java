/*
 * No request here ever reaches onResult, whereas the Baidu SDK passes a token or the recognised
 * card fields to it on success.
 */
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

/**
 * Stand-in for the unserved Baidu OCR SDK: only the members this app calls. The OCR engine is a
 * remote service that is not part of this build, so every request ends, on the main thread, in
 * {@link OnResultListener#onError} with an error that says so (or that the image file is missing).
 */
public class OCR {

    /** Error code of the stand-in: no OCR service is available. */
    private static final int ERROR_SERVICE_UNAVAILABLE = 1;
    /** Error code of the stand-in: the image file to recognise does not exist. */
    private static final int ERROR_FILE_NOT_FOUND = 2;

    private static OCR instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        postError(listener, new OCRError(ERROR_SERVICE_UNAVAILABLE, "OCR service is not available"));
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        if (params.getImageFile() == null || !params.getImageFile().isFile()) {
            postError(listener, new OCRError(ERROR_FILE_NOT_FOUND, "image file not found"));
        } else {
            postError(listener, new OCRError(ERROR_SERVICE_UNAVAILABLE, "OCR service is not available"));
        }
    }

    private void postError(final OnResultListener<?> listener, final OCRError error) {
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(error);
            }
        });
    }
}

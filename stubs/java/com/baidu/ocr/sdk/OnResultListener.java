package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

/**
 * Stand-in for the unserved Baidu OCR SDK: only the members this app calls. Result callback of an
 * OCR request.
 */
public interface OnResultListener<T> {

    void onResult(T result);

    void onError(OCRError error);
}

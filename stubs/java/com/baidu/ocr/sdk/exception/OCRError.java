package com.baidu.ocr.sdk.exception;

/**
 * Stand-in for the unserved Baidu OCR SDK: only the members this app calls. An OCR failure with
 * its error code.
 */
public class OCRError extends Exception {

    private final int errorCode;

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}

package com.baidu.ocr.sdk.model;

/**
 * Stand-in for the unserved Baidu OCR SDK: only the members this app calls. The token of the OCR
 * service.
 */
public class AccessToken {

    private final String accessToken;

    public AccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}

package com.baidu.ocr.sdk.model;

/**
 * Stand-in for the unserved Baidu OCR SDK: only the members this app calls. One recognised text
 * field.
 */
public class Word {

    private final String words;

    public Word(String words) {
        this.words = words;
    }

    public String getWords() {
        return words;
    }

    @Override
    public String toString() {
        return words;
    }
}

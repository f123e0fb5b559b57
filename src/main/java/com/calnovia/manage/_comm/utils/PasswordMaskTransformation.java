/*
 * Shows every character of a password field as a bullet while keeping the text's real length, so
 * the cursor and selection positions still match the source.
 */
package com.calnovia.manage._comm.utils;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class PasswordMaskTransformation extends PasswordTransformationMethod {
    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new MaskedCharSequence(source);
    }
    private class MaskedCharSequence implements CharSequence {
        private CharSequence text;
        public MaskedCharSequence(CharSequence text) {
            this.text = text;
        }
        @Override
        public int length() {
            return text.length();
        }
        @Override
        public char charAt(int index) {
            return '\u2022';
        }
        @Override
        public CharSequence subSequence(int start, int end) {
            // A sub-range is wrapped again, so any slice of the text is masked too.
            return new MaskedCharSequence(text.subSequence(start, end));
        }
    }
}

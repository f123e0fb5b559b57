/*
 * Thin static wrappers over the Toaster library; showToastWithDuration fills a ToastParams with
 * the text and duration before showing it, and showErrorToast shows text exactly like showToast.
 */
package com.calnovia.manage._comm.utils;

import com.hjq.toast.ToastParams;
import com.hjq.toast.Toaster;

public class ToastUtils {

    public static void showToast(int textId){
        Toaster.show(textId);
    }

    public static void showToast(CharSequence text){
        Toaster.show(text);
    }

    public static void showToastWithDuration(CharSequence text,int duration){
        ToastParams toastMessage=new ToastParams();
        toastMessage.duration=duration;
        toastMessage.text=text;
        Toaster.show(toastMessage);
    }

    public static void showErrorToast(CharSequence text){
        Toaster.show(text);
    }
}

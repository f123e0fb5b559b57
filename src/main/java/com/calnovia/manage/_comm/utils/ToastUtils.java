package com.calnovia.manage._comm.utils;

import lib.toast.core.ToastMessage;
import lib.toast.core.Toaster;

public class ToastUtils {

    public static void showToast(int textId){
        Toaster.show(textId);
    }

    public static void showToast(CharSequence text){
        Toaster.show(text);
    }

    public static void showToastWithDuration(CharSequence text,int duration){
        ToastMessage toastMessage=new ToastMessage();
        toastMessage.duration=duration;
        toastMessage.text=text;
        Toaster.show(toastMessage);
    }

    public static void showErrorToast(CharSequence text){
        Toaster.showError(text);
    }
}

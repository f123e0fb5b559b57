/*
 * Forwards activity resume and pause, plus user sign-in and sign-off, to MobclickAgent through
 * static calls that add no logic of their own.
 */
package com.calnovia.manage._comm.utils;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;

public class Analytics {
	public static void onPageResume(Activity activity){
			MobclickAgent.onResume(activity);
	}
	public static void onPagePause(Activity activity){
			MobclickAgent.onPause(activity);
	}
	public static void profileSignIn(String userName){
		MobclickAgent.onProfileSignIn(userName);
	}
	public static void profileSignOff(){
		MobclickAgent.onProfileSignOff();
	}
}

/*
 * Holds process-wide mutable state as public static fields. App fills the device, version, screen,
 * token, channel and device-id values at startup, and the rest are shared holders. These include a
 * single-thread executor that runs submitted tasks one at a time, in submission order.
 */
package com.calnovia.manage._comm.app;

import com.calnovia.manage._comm.entity.HouseDetailEntity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AppConfig {

    public static String osVersion;
    public static int versionCode;
    public static String versionName;

    public static float screenDensity;
    public static int screenWidth;
    public static int screenHeight;

    public static String manufacturer;
    public static String deviceModel;
    public static int sdkVersion;

    public static boolean leakCanaryEnabled = false;

    public static String authToken;

    public static String sessionKey;
    public static String deviceId;
    public static String channelCode;
    public static String lastError = "";
    public static String lastMessage = "";

    public static ExecutorService executor = Executors.newSingleThreadExecutor();

    //房屋详情
    public static HouseDetailEntity houseDetail = new HouseDetailEntity();

    /**
     * Returns null until App.onCreate has run.
     */
    public static App getApp() {
        return App.getInstance();
    }
}

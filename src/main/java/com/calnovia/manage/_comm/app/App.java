/*
 * Starts the process: onCreate stores the singleton, configures libraries and screen scaling,
 * records screen size in AppConfig and sets the HTTP base URL. It then either only pre-initializes
 * UMConfigure on first entry or runs initServices. initServices fills device and version fields in
 * AppConfig, then sets up logging, optional reflective leak checking and full analytics. A public
 * stack lets addActivity record activities and finishActivities finish them together.
 */
package com.calnovia.manage._comm.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.multidex.MultiDex;

import com.hjq.toast.Toaster;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.CsvFormatStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

import com.calnovia.manage._comm.utils.ActivityStack;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.DensityUtils;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.nnccom.manage.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import java.lang.reflect.Method;
import java.util.Stack;
import java.util.UUID;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;

import org.xutils.common.util.MD5;
import org.xutils.x;

public class App extends Application {

    /**
     * This class never removes entries, so finished activities stay referenced here.
     */
    public Stack<Activity> activities = new Stack<>();

    private static App instance;

    public static ActivityStack config;

    /**
     * isPre true only calls UMConfigure.preInit; false runs the full init with SDK logging off,
     * manual page collection and child-process events. Both use the um_app_key resource.
     */
    private void initUmeng(boolean isPre) {
        String channel = getResources().getString(R.string.um_app_key);

        if (isPre) {
            UMConfigure.preInit(this, channel, null);
        } else {
            UMConfigure.setLogEnabled(false);
            UMConfigure.init(this, channel, null, UMConfigure.DEVICE_TYPE_PHONE, null);

            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);

            //  支持在子进程中统计自定义事件
            UMConfigure.setProcessEvent(true);
        }
    }

    public static App getInstance() {
        return instance;
    }

    /**
     * One try covers every step, so a NameNotFoundException skips each assignment after the
     * failing lookup, deviceId included.
     */
    private void loadAppInfo() {
        try {
            AppConfig.osVersion = Build.VERSION.RELEASE;
            AppConfig.manufacturer = Build.MANUFACTURER;
            AppConfig.deviceModel = Build.MODEL;
            AppConfig.sdkVersion = Build.VERSION.SDK_INT;

            AppConfig.versionCode = getPackageManager().getPackageInfo(
                    getPackageName(), 0).versionCode;
            AppConfig.versionName = getPackageManager().getPackageInfo(
                    getPackageName(), 0).versionName;

            // An existing token is kept; otherwise it is the MD5 of a fixed prefix, the compact
            // date from StringUtils and a fixed suffix.
            if (TextUtils.isEmpty(AppConfig.authToken)) {
                AppConfig.authToken = MD5.md5(
                        "username" + StringUtils.getDateCompact() + ",fh,");
            }

            ApplicationInfo appInfo = this.getPackageManager()
                    .getApplicationInfo(getApplicationContext().getPackageName(),
                            PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                // String.valueOf turns a missing UMENG_CHANNEL key into the text "null"; with no
                // meta-data at all, channelCode keeps its earlier value.
                AppConfig.channelCode = String.valueOf(appInfo.metaData.getString("UMENG_CHANNEL"));
            }

            // The id is created once and persisted through AppPreferences, and later launches
            // reuse the stored id.
            if(TextUtils.isEmpty(AppPreferences.getUuidString())) {
                AppConfig.deviceId = UUID.randomUUID().toString();
                if(TextUtils.isEmpty(AppConfig.deviceId)) {
                    AppConfig.deviceId = ""+ System.currentTimeMillis();
                }
                AppPreferences.setUuidString(AppConfig.deviceId);
            } else {
                AppConfig.deviceId = AppPreferences.getUuidString();
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reached by reflection, so no compile-time dependency on LeakCanary is needed; any failure,
     * including a missing class, is only logged, and the analyzer process returns without
     * installing.
     */
    private void setupLeakCanary() {
        if(!AppConfig.leakCanaryEnabled) {
            return;
        }

        try {
            Class<?> leakCanaryClass = Class.forName("com.squareup.leakcanary.LeakCanary");
            Method isInAnalyzerProcessMethod = leakCanaryClass.getMethod("isInAnalyzerProcess", Context.class);
            boolean isInAnalyzerProcess = (boolean) isInAnalyzerProcessMethod.invoke(null, this);
            if (isInAnalyzerProcess) {
                return;
            }
            Method installMethod = leakCanaryClass.getMethod("install", Application.class);
            installMethod.invoke(null, this);
        }
        catch (Exception ex) {
            Logger.e(ex.toString());
        }
    }

    /**
     * Logger keeps adapters globally, so each call adds two more and repeated calls duplicate
     * output.
     */
    private void setupLogger() {
        PrettyFormatStrategy.Builder builder = PrettyFormatStrategy.newBuilder();
        builder.showThreadInfo(false);
        PrettyFormatStrategy config = builder.build();

        // 禁用Logger
        AndroidLogAdapter printer = new AndroidLogAdapter(config) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return false;
            }
        };
        Logger.addLogAdapter(printer);

        // Keeps the default isLoggable, so this CSV-format adapter is the one that emits.
        printer = new AndroidLogAdapter(CsvFormatStrategy.newBuilder().build());
        Logger.addLogAdapter(printer);
    }

    /**
     * 初始化最大化显示信息
     *
     */
    private void initScreenMetrics() {
        AppConfig.screenWidth = DensityUtils.getScreenWidth(this);
        AppConfig.screenHeight = DensityUtils.getScreenHeight(this);
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        AppConfig.screenDensity = dm.density;
    }


    /**
     * The catch ends the loop at the first exception, leaving later activities unfinished; entries
     * are not removed.
     */
    public void finishActivities() {
        try {
            for (Activity activity : activities) {
                if (activity != null)
                    activity.finish();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * loadAppInfo runs first to fill AppConfig, and setupLogger precedes setupLeakCanary so its
     * Logger.e report has an adapter.
     */
    public void initServices() {
        loadAppInfo();

        setupLogger();

        setupLeakCanary();

        initUmeng(false);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;

        config = ActivityStack.create();

        MultiDex.install(this);

        x.Ext.init(this);

        // Scales by screen width using the full device size, ignoring the system font scale.
        AutoSize.checkAndInit(this);
        AutoSizeConfig.getInstance()
                .setExcludeFontScale(true)
                .setUseDeviceSize(true)
                .setBaseOnWidth(true)
                .setLog(false);

        Toaster.init(this);

        initScreenMetrics();

        ZXingLibrary.initDisplayOpinion(this);

        ManageHttpApi.setBaseUrl(getResources().getString(R.string.app_server_host));

        // On first entry, the AppConfig device, version and token fields stay unset until
        // something calls initServices.
        if(AppPreferences.isFirstEnterApp()) {
            initUmeng(true);
        } else {
            initServices();
        }
    }
}

/*
 * Sets the number badge on the app's launcher icon. updateBadge clamps the count and asks
 * getHomePackageName for the package of the current home launcher. On its first call it picks a
 * Badger from BadgerType for that package, keeps it in a static field and reuses it for every
 * later call, so the launcher is resolved once per process. Any exception from showBadge is
 * printed and dropped.
 */
package com.calnovia.manage._comm.badge;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 角标管理
 */

public class BadgeUtils {

    private static final String TAG = "a";

    private static Badger badger;

    private static List<String> config = new ArrayList<>();


    /**
     * 获取当前系统的默认桌面
     *
     * @param context
     * @return
     */
    private static String getHomePackageName(Context context) {

        // Resolves which activity answers a plain HOME intent, matching default activities only;
        // when none resolves, an empty name is returned.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        ResolveInfo resolveInfo = context.getPackageManager().
                resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        String currentHomePackage = "";
        if (resolveInfo != null) {
            currentHomePackage = resolveInfo.activityInfo.packageName;
        }
        return currentHomePackage;
    }

    /**
     * 更新图标角标
     *
     * @param builder   更新角标的设置
     * @param count     需要更新的角标数字
     * @param context   context
     * @param id        notifycation id
     * @param drawablId 图标
     */
    public static void updateBadge(Notification builder, int id, Context context, int drawablId,
                                   int count) {

        // Caps the count to 0..99: 150 becomes 99, 7 stays 7, and 0 or -3 become 0.
        count = count > 0 ? Math.max(0, Math.min(count, 99)) : 0;

        String currentHomePackage = getHomePackageName(context);

        Log.d(TAG, "currentHomePackage:" + currentHomePackage);

        /**
         * 缓存 Badger 实例
         */
        if (badger == null) {
            badger = BadgerType.getBadger(currentHomePackage);
        }
        try {
            badger.showBadge(context, builder, id, drawablId, count);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

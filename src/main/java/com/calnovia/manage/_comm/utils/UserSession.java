/*
 * Keeps the login session in AppPreferences. login sends credentials, stores the token, user type,
 * ids and village from the result, and fetches home settings when no config is cached. forceLogout
 * goes through the failure branch, which asks the server to log out and then clears the stored
 * session. The single instance holds one pending callback: checkLogin stores it, and the next
 * login's success fires it or its error cancels it, and either way it is dropped.
 */
package com.calnovia.manage._comm.utils;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.orhanobut.logger.Logger;
import com.calnovia.manage._comm.activity.LoginActivity;
import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.entity.bean.VillageListBean;
import com.calnovia.manage._comm.entity.result.LoginResult;
import com.calnovia.manage._comm.entity.result.SettingResult;
import com.calnovia.manage._comm.http.ManageHttpApi;

public class UserSession {

    private static UserSession instance;
    /**
     * Replaced by each checkLogin call and set back to null after one use.
     */
    private HttpCallback loginCallback;

    private UserSession() {

    }

    public static UserSession getInstance() {
        if (instance == null) {
            instance = new UserSession();
        }
        return instance;
    }

    /**
     * Sets the token, types, config, user id and village to empty strings. The user name, system
     * user fields and push id are not reset. Notifications are cancelled only while an app context
     * exists.
     */
    public void clearSession() {
        AppPreferences.setTokenId("");
        AppPreferences.setUserType("");
        AppPreferences.setMType("");
        AppPreferences.setConfig("");
        AppPreferences.setUserId("");
        saveVillage(new VillageListBean("", "", ""));
        if (AppConfig.getApp() != null) {
            NotificationManager manager = (NotificationManager) AppConfig.getApp()
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancelAll();
        }
        Analytics.profileSignOff();
    }

    /**
     * The callback is stored in every case. LoginActivity opens only when needLogin is false, and
     * NEW_TASK with CLEAR_TASK replaces the whole back stack, which also lets a non-activity
     * context start it.
     */
    public void checkLogin(Context context, boolean needLogin, HttpCallback callback) {
        loginCallback = callback;
        if (!needLogin) {
            context.startActivity(new Intent(context, LoginActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
    }

    public void saveVillage(VillageListBean villageData) {
        AppPreferences.setVillageId(villageData.getVillageId());
        AppPreferences.setVillageName(villageData.getVillageName());
        AppPreferences.setVillageType(villageData.getVillageType());
    }

    public void login(final String userName, final String password, final HttpCallback<LoginResult> callback) {
        ManageHttpApi.login(userName, password, new HttpCallback.ResultCallback<LoginResult>() {
            @Override
            public void onSuccess(BaseResponse<LoginResult> response) {
                // The result is stored before any callback runs, so the callbacks already see the
                // new token and user type.
                handleLoginResult(true, userName, password, response.getResult());
                callback.onSuccess(response);
                if (loginCallback != null) {
                    loginCallback.onSuccess();
                    loginCallback = null;
                }
            }

            @Override
            public void onFinish() {
                callback.onFinish();
            }

            @Override
            public void onError(Throwable ex, String resultMsg) {
                // The caller hears the error first, then the pending callback is cancelled rather
                // than completed.
                callback.onError(ex, resultMsg);
                if (loginCallback != null) {
                    loginCallback.cancel();
                    loginCallback = null;
                }
            }
        });
    }

    /**
     * On success, user type "a" maps to system type "1", "g" to "3" and "h" to "2". Any other type
     * leaves the previous system type in place. A null result still saves the user name. The
     * settings callback only logs.
     */
    public void handleLoginResult(boolean loginSuccess, String userName, String password, LoginResult loginResult) {
        if (loginSuccess) {
            AppPreferences.setUserName(userName);
            Analytics.profileSignIn(userName);
            if (loginResult != null) {
                AppPreferences.setTokenId(loginResult.getTokenId());
                AppPreferences.setUserType(loginResult.getUserType());
                if (AppPreferences.getUserType().equals("a")) {
                    AppPreferences.setSysUserType("1");
                } else if (AppPreferences.getUserType().equals("g")) {
                    AppPreferences.setSysUserType("3");
                } else if (AppPreferences.getUserType().equals("h")) {
                    AppPreferences.setSysUserType("2");
                }
                AppPreferences.setSysUserName(loginResult.getRealName());
                AppPreferences.setUserId(loginResult.getId());
                AppPreferences.setMType(loginResult.getMType());
                saveVillage(new VillageListBean(loginResult.getVillageId(), loginResult.getVillageName(), loginResult.getVillageType()));
                AppPreferences.setPushId(loginResult.getPushId());
            }
            if (StringUtils.isEmpty(AppPreferences.getConfig())) {
                ManageHttpApi.getHomeSetting(new HttpCallback.ResultCallback<SettingResult>() {
                    @Override
                    public void onSuccess(BaseResponse<SettingResult> response) {
                        Logger.d("setting config changed");
                    }
                });
            }
        } else {
            // The user id is read here, before clearSession empties it, so the request carries the
            // logged-in id. The request is sent without waiting before the local session is
            // cleared.
            ManageHttpApi.logout(AppPreferences.getUserId(), new HttpCallback.ResultCallback<LoginResult>() {
                @Override
                public void onSuccess(BaseResponse<LoginResult> response) {
                }
            });
            clearSession();
        }
    }

    /**
     * Passes nulls, so only the logout and clear branch runs.
     */
    public void forceLogout() {
        handleLoginResult(false, null, null, null);
    }
}

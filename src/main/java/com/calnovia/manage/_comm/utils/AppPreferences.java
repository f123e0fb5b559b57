/*
 * Persists login, user, push, village and version settings as key-value pairs through PrefsUtils
 * against the application context from AppConfig, and each getter supplies its own default when
 * nothing is stored. Several entries work together for login state: setTokenId stamps the login
 * time, and isLoginValid needs a saved user name, a saved config and a login time under seven days
 * old. The ds config key is built from the saved user name, so setUserName must run before
 * setDsConfig and getDsConfig for the value to land under the right user.
 */
package com.calnovia.manage._comm.utils;

import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.entity.bean.VillageHouseLabelBean;
import com.calnovia.manage._comm.utils.common.PrefsUtils;

import java.util.List;

public class AppPreferences {

    private static final String h5VersionKey = "h5Version";
    private static final String dataH5VersionKey= "dataH5Version";

    public static void setAbnormalConfig(String abnormalConfig) {
        PrefsUtils.putString(AppConfig.getApp(), "abnormalConfig", abnormalConfig);
    }
    public static void setDsConfig(String dsConfig){
        // The key is "ds" followed by the current saved user name, so each user keeps a separate
        // value; with no saved user name every write goes to the same bare prefix key.
        PrefsUtils.putString(AppConfig.getApp(),"ds"+AppPreferences.getUserName(),dsConfig);
    }

    public static String getDsConfig(){
        // Reads the same per-user key as setDsConfig and returns an empty string when that user
        // has nothing stored.
        return PrefsUtils.getString(AppConfig.getApp(),"ds"+AppPreferences.getUserName(),"");
    }

    public static void setConfig(String config) {
        PrefsUtils.putString(AppConfig.getApp(), "config", config);
    }


    public static void setPushId(String pushId) {
        PrefsUtils.putString(AppConfig.getApp(), "pushId", pushId);
    }

    public static void setVersionCode(int versionCode) {
        PrefsUtils.putInt(AppConfig.getApp(), "versionCode", versionCode);
    }
    public static void setUuidString(String uuidString) {
        // The literal "UUID_STRING" is repeated in getUuidString rather than held in a constant,
        // so both places must change together.
        PrefsUtils.putString(AppConfig.getApp(), "UUID_STRING", uuidString);
    }

    private final static String  tokenIdKey="token_id";
    /**
     * 获取TOKEN
     * @return
     */
    public static String getTokenId() {
        return PrefsUtils.getString(AppConfig.getApp(), tokenIdKey, "");
    }
    public static void setTokenId(String tokenId) {
        // Stamping the login time before saving the token restarts the seven-day window checked by
        // isLoginValid, even if the token value is unchanged.
        refreshLoginTime();
        PrefsUtils.putString(AppConfig.getApp(), tokenIdKey, tokenId);

    }
    /**
     * mtype
     */
    private final static String  mTypeKey="mType";
    public static void setMType(String mType) {
        PrefsUtils.putString(AppConfig.getApp(), mTypeKey, mType);

    }

    /**
     * 获取推送类型（登录时保存的 mType，未保存时为 "a"）
     * @return
     */
    public static String getPushType() {
        // Returns "a" when no type was saved, the same fallback getUserType uses.
        return PrefsUtils.getString(AppConfig.getApp(), mTypeKey, "a");
    }



    private final static String  pushTokenKey="pushToken";
    /**
     * 获取推送Token
     * @return
     */
    public static String getPushToken() {
        return PrefsUtils.getString(AppConfig.getApp(), pushTokenKey, "");
    }

    private final static String  loginTimeKey="login_time";
    /**
     * 获取登录时间
     * @return
     */
    public static long getLoginTime() {
        // The stored value is in seconds; the default 0 makes isLoginValid fail its age check,
        // because any current time is far more than seven days past 0.
        return PrefsUtils.getLong(AppConfig.getApp(), loginTimeKey, 0);
    }
    public static void refreshLoginTime() {
        // Dividing by 1000 keeps the stamp in whole seconds, which matches the seconds-based
        // comparison in isLoginValid.
        PrefsUtils.putLong(AppConfig.getApp(), loginTimeKey, System.currentTimeMillis()/1000);
    }

    private final static String  userNameKey="user_name";
    /**
     * 获取登录用户
     * @return
     */
    public static String getUserName() {
        return PrefsUtils.getString(AppConfig.getApp(), AppPreferences.userNameKey, "");
    }
    public static void setUserName(String userName) {
        PrefsUtils.putString(AppConfig.getApp(), AppPreferences.userNameKey, userName);
    }

    private final static String  userIdKey="userId";
    public static void setUserId(String userId) {
        PrefsUtils.putString(AppConfig.getApp(), AppPreferences.userIdKey, userId);
    }
    public static String getUserId() {
        return PrefsUtils.getString(AppConfig.getApp(), AppPreferences.userIdKey, "");
    }
    private final static String  userTypeKey="userType";
    public static void setUserType(String userType) {
        PrefsUtils.putString(AppConfig.getApp(), AppPreferences.userTypeKey, userType);
    }
    public static String getUserType() {
        return PrefsUtils.getString(AppConfig.getApp(), AppPreferences.userTypeKey, "a");
    }

    /**
     * 获取系统用户ID（即保存的 userId，服务端参数 sysUserId）
     * @return
     */
    public static String getSysUserId() {
        // There is no separate key, so setUserId is also how the system user id is set.
        return getUserId();
    }


    private final static String  sysUserNameKey="sysUserName";
    /**
     * 获取系统用户名
     * @return
     */
    public static String getSysUserName() {
        return PrefsUtils.getString(AppConfig.getApp(), AppPreferences.sysUserNameKey, "");
    }
    /**
     * The parameter is the value stored, not a key; the key is the class constant sysUserNameKey.
     */
    public static void setSysUserName(String deviceNameKey) {
        PrefsUtils.putString(AppConfig.getApp(), AppPreferences.sysUserNameKey, deviceNameKey);
    }


    private final static String  sysUserTypeKey="sysUserType";
    /**
     * 获取系统用户类型
     * @return
     */
    public static String getSysUserType() {
        return PrefsUtils.getString(AppConfig.getApp(), AppPreferences.sysUserTypeKey, "");
    }
    public static void setSysUserType(String sysUserType) {
        PrefsUtils.putString(AppConfig.getApp(), AppPreferences.sysUserTypeKey, sysUserType);
    }

    private final static String  firstEnterAppKey="firstEnterApp";
    public static void setFirstEnterApp(boolean isFirst) {
        PrefsUtils.putBoolean(AppConfig.getApp(), AppPreferences.firstEnterAppKey, isFirst);
    }
    public static boolean isFirstEnterApp() {
        // Defaults to true, so a fresh install counts as the first entry until
        // setFirstEnterApp(false) is written.
        return PrefsUtils.getBoolean(AppConfig.getApp(), AppPreferences.firstEnterAppKey, true);
    }

    /**
     * 判断是否登录
     * @return
     */
    public static boolean isLoginValid() {

        String name = getUserName();
        String config = getConfig();
        // Both a user name and the config string must be present; StringUtils.isEmpty treats null
        // and empty as missing but not whitespace.
        if (StringUtils.isEmpty(name) || StringUtils.isEmpty(config)) {
            return false;
        }
        long currentTime = System.currentTimeMillis()/1000;
        // 7 * 24 * 60 * 60 is 604800 seconds. With a login stamp of 1000000 and a current time of
        // 1604801 the gap is 604801, so the check fails; a gap of exactly 604800 still counts as
        // valid.
        if (currentTime - AppPreferences.getLoginTime()> 7 * 24 * 60 * 60) {
            return false;
        }

        return true;
    }
    private final static String  deviceNameKey="device_set";
    /**
     * The parameter shadows the field name, so the key is reached as AppPreferences.deviceNameKey;
     * an unqualified deviceNameKey here would be the value itself.
     */
    public static void setDeviceSet(String deviceNameKey) {
        PrefsUtils.putString(AppConfig.getApp(), AppPreferences.deviceNameKey, deviceNameKey);
    }
    public static String getUuidString() {
        return PrefsUtils.getString(AppConfig.getApp(), "UUID_STRING", "");
    }

    public static String getConfig() {
        return PrefsUtils.getString(AppConfig.getApp(), "config", "");
    }




    /**
     * 获取客户端ID
     * @return
     */
    private final static String clientIdKey = "client_id";
    public static String getClientId() {
        return PrefsUtils.getString(AppConfig.getApp(), clientIdKey, "");
    }
    public static void setClientId(String clientId) {
        PrefsUtils.putString(AppConfig.getApp(), clientIdKey, clientId);
    }

    public static int getH5Version() {
        // Defaults to 1 when no H5 version was stored; getDataH5Version uses the same default
        // under its own key.
        return PrefsUtils.getInt(AppConfig.getApp(), h5VersionKey, 1);
    }
    public static void setH5Version(int h5Version) {
        PrefsUtils.putInt(AppConfig.getApp(), h5VersionKey, h5Version);
    }

    public static int getDataH5Version() {
        return PrefsUtils.getInt(AppConfig.getApp(), dataH5VersionKey, 1);
    }
    public static void setDataH5Version(int h5Version) {
        PrefsUtils.putInt(AppConfig.getApp(),dataH5VersionKey, h5Version);
    }


    private static String villageHouseLabelKey="villageHouseLabel";
    public static void setVillageHouseLabels(List<VillageHouseLabelBean> list){
        // The list is handed to PrefsUtils.putList, and getVillageHouseLabels reads it back with
        // the element class supplied for conversion.
        PrefsUtils.putList(AppConfig.getApp(),villageHouseLabelKey,list);
    }
    public static List<VillageHouseLabelBean> getVillageHouseLabels(){
        return PrefsUtils.getList(AppConfig.getApp(),villageHouseLabelKey,VillageHouseLabelBean.class);
    }


    private static String isAgree="isAgree";
    public static void setAgree(boolean isAgree){

        // Qualified with the class name because the boolean parameter has the same name as the key
        // field.
        PrefsUtils.putBoolean(AppConfig.getApp(),AppPreferences.isAgree,isAgree);


    }

    private final static String  policeCodeKey="police_code";
    /**
     * 获取警员编号
     * @return
     */
    public static String getPoliceCode() {
        return PrefsUtils.getString(AppConfig.getApp(), AppPreferences.policeCodeKey, "");
    }
    public static void setPoliceCode(String code) {
        PrefsUtils.putString(AppConfig.getApp(), AppPreferences.policeCodeKey, code);

    }


    private final static String  policenameKey="police_name";
    /**
     * 获取警员姓名
     * @return
     */
    public static String getPoliceName() {
        return PrefsUtils.getString(AppConfig.getApp(), AppPreferences.policenameKey, "");
    }
    public static void setPoliceName(String name) {
        PrefsUtils.putString(AppConfig.getApp(), AppPreferences.policenameKey, name);

    }
    //当前小区id
    private final static String  villageIdKey="villageId";
    /**
     * 获取当前小区id
     *
     * @return
     */
    public static String getVillageId() {
        return PrefsUtils.getString(AppConfig.getApp(), AppPreferences.villageIdKey, "");
    }
    public static void setVillageId(String villageId) {
        PrefsUtils.putString(AppConfig.getApp(), AppPreferences.villageIdKey, villageId);

    }


    private final static String  villageNameKey="villageName";
    /**
     * 获取当前小区姓名
     *
     * @return
     */
    public static String getVillageName() {
        return PrefsUtils.getString(AppConfig.getApp(), AppPreferences.villageNameKey, "");
    }
    public static void setVillageName(String villageName) {
        PrefsUtils.putString(AppConfig.getApp(), AppPreferences.villageNameKey, villageName);

    }


    private final static String  villageTypeKey="villageType";
    /**
     * 获取当前小区类型
     *
     * @return
     */
    public static String getVillageType() {
        // Village type falls back to "1" when unset, unlike the other village entries, which fall
        // back to an empty string.
        return PrefsUtils.getString(AppConfig.getApp(), AppPreferences.villageTypeKey, "1");
    }
    public static void setVillageType(String villageType) {
        PrefsUtils.putString(AppConfig.getApp(), AppPreferences.villageTypeKey, villageType);

    }
}

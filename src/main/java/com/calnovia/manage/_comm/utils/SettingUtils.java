/*
 * Answers yes/no questions about feature settings stored as a JSON response string in
 * AppPreferences. Each predicate calls getSettingBean or getSettingResult, which parse the whole
 * cached string again on every call with one lazily created Gson. Most predicates test whether a
 * setting string contains a digit character from 1 to 4. A few test exact equality. An empty cache
 * skips parsing and returns a freshly constructed object.
 */
package com.calnovia.manage._comm.utils;

import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.entity.bean.SettingBean;
import com.calnovia.manage._comm.entity.result.SettingResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class SettingUtils {

    /**
     * Created on the first parse and reused after that. It is a static field with no locking.
     */
    private static Gson gson;

    /**
     * These helpers test for a substring, not equality. For example, "14" matches both containsOne
     * and containsFour, "" matches none and null gives false.
     */
    private static boolean containsOne(String value) {
        return value != null && value.contains("1");
    }

    private static boolean containsTwo(String value) {
        return value != null && value.contains("2");
    }

    private static boolean containsThree(String value) {
        return value != null && value.contains("3");
    }

    private static boolean containsFour(String value) {
        return value != null && value.contains("4");
    }

    /**
     * An empty config returns a default SettingBean. Otherwise the TypeToken keeps the full
     * generic type, so Gson builds a SettingResult inside the response. The parsed response must
     * carry a result.
     */
    public static SettingBean getSettingBean() {
        if (StringUtils.isEmpty(AppPreferences.getConfig())) {
            return new SettingBean();
        }
        if (gson == null) {
            gson = new Gson();
        }
        BaseResponse<SettingResult> response = gson.fromJson(AppPreferences.getConfig(),
                new TypeToken<BaseResponse<SettingResult>>() {
                }.getType());
        return response.getResult().getSetting();
    }


    /**
     * Same parse as getSettingBean, but returns the whole result instead of only its setting part.
     */
    public static SettingResult getSettingResult() {
        if (StringUtils.isEmpty(AppPreferences.getConfig())) {
            return new SettingResult();
        }
        if (gson == null) {
            gson = new Gson();
        }
        BaseResponse<SettingResult> response = gson.fromJson(AppPreferences.getConfig(),
                new TypeToken<BaseResponse<SettingResult>>() {
                }.getType());
        return response.getResult();
    }

    public static String getVillageShow(){
        return getSettingResult().getVillageShow();
    }


    /**
     * Each predicate like this reads and parses the config again. A null field gives false, and
     * otherwise the test is a digit substring test on that field.
     */
    public static boolean houseHasFour() {
        SettingBean settingBean = getSettingBean();
        return settingBean.getHouse() != null && containsFour(settingBean.getHouse());
    }

    public static boolean houseErrHasFour() {
        SettingBean settingBean = getSettingBean();
        return settingBean.getHouseErr() != null && containsFour(settingBean.getHouseErr());
    }

    public static boolean inspectHasFour() {
        SettingBean settingBean = getSettingBean();
        return settingBean.getInspect() != null && containsFour(settingBean.getInspect());
    }

    /**
     * An exact match, unlike the substring tests: "1" gives true, while "11" and "" give false.
     */
    public static boolean isNeedIdentity() {
        SettingResult settingResult = getSettingResult();
        return !StringUtils.isEmpty(settingResult.getIsNeedIdentity()) && settingResult.getIsNeedIdentity().equals("1");
    }

    public static boolean longNoOpenHasFour() {
        SettingBean settingBean = getSettingBean();
        return settingBean.getLongNoOpen() != null && containsFour(settingBean.getLongNoOpen());
    }

    public static boolean managerUserHasFour() {
        SettingBean settingBean = getSettingBean();
        return settingBean.getManagerUser() != null && containsFour(settingBean.getManagerUser());
    }

    /**
     * True only when the value contains "4" and none of "1", "2" or "3". For example, "4" and "44"
     * give true and "14" gives false. Each part parses the config again, and && stops at the first
     * part that fails.
     */
    public static boolean propertyPayHasOnlyFour() {
        return propertyPayHasFour() && !propertyPayHasOne() && !propertyPayHasThree() && !propertyPayHasTwo();
    }

    /**
     * Same rule as propertyPayHasOnlyFour, applied to the repair setting.
     */
    public static boolean propertyRepairHasOnlyFour() {
        return propertyRepairHasFour() && !propertyRepairHasOne() && !propertyRepairHasThree() && !propertyRepairHasTwo();
    }

    public static boolean propertyPayHasOne() {
        SettingBean settingBean = getSettingBean();
        return settingBean.getPropertyPay() != null && containsOne(settingBean.getPropertyPay());
    }

    public static boolean propertyPayHasTwo() {
        SettingBean settingBean = getSettingBean();
        return settingBean.getPropertyPay() != null && containsTwo(settingBean.getPropertyPay());
    }

    public static boolean propertyPayHasThree() {
        SettingBean settingBean = getSettingBean();
        return settingBean.getPropertyPay() != null && containsThree(settingBean.getPropertyPay());
    }

    public static boolean propertyPayHasFour() {
        SettingBean settingBean = getSettingBean();
        return settingBean.getPropertyPay() != null && containsFour(settingBean.getPropertyPay());
    }

    public static boolean propertyRepairHasOne() {
        SettingBean settingBean = getSettingBean();
        return settingBean.getPropertyRepair() != null && containsOne(settingBean.getPropertyRepair());
    }

    public static boolean propertyRepairHasTwo() {
        SettingBean settingBean = getSettingBean();
        return settingBean.getPropertyRepair() != null && containsTwo(settingBean.getPropertyRepair());
    }

    public static boolean propertyRepairHasThree() {
        SettingBean settingBean = getSettingBean();
        return settingBean.getPropertyRepair() != null && containsThree(settingBean.getPropertyRepair());
    }

    public static boolean propertyRepairHasFour() {
        SettingBean settingBean = getSettingBean();
        return settingBean.getPropertyRepair() != null && containsFour(settingBean.getPropertyRepair());
    }

    public static boolean propertyHasFour() {
        SettingBean settingBean = getSettingBean();
        return settingBean.getProperty() != null && containsFour(settingBean.getProperty());
    }

    public static boolean sensorWarnHasFour() {
        SettingBean settingBean = getSettingBean();
        return settingBean.getSensorWarn() != null && containsFour(settingBean.getSensorWarn());
    }

    public static boolean cardWarnHasFour() {
        SettingBean settingBean = getSettingBean();
        return settingBean.getCardWarn() != null && containsFour(settingBean.getCardWarn());
    }

    /**
     * These two check statisShow for the exact values "2" and "1". A value like "12" gives false
     * for both.
     */
    public static boolean isStatisShowTwo() {
        SettingResult settingResult = getSettingResult();
        return settingResult.getStatisShow() != null && settingResult.getStatisShow().equals("2");
    }

    public static boolean isStatisShowOne() {
        SettingResult settingResult = getSettingResult();
        return settingResult.getStatisShow() != null && settingResult.getStatisShow().equals("1");
    }

    public static boolean statisHasFour() {
        SettingBean settingBean = getSettingBean();
        return settingBean.getStatis() != null && containsFour(settingBean.getStatis());
    }

    public static boolean userHasFour() {
        SettingBean settingBean = getSettingBean();
        return settingBean.getUser() != null && containsFour(settingBean.getUser());
    }

    public static boolean villageHasFour() {
        SettingBean settingBean = getSettingBean();
        return settingBean.getVillage() != null && containsFour(settingBean.getVillage());
    }

    /**
     * A substring test on the house setting, so "14" makes both this and houseHasFour true.
     */
    public static boolean houseHasOne() {
        SettingBean settingBean = getSettingBean();
        return settingBean.getHouse() != null && containsOne(settingBean.getHouse());
    }

    public static boolean visitorHasFour() {
        SettingBean settingBean = getSettingBean();
        return settingBean.getVisitor() != null && containsFour(settingBean.getVisitor());
    }

    public static boolean adApplyHasFour() {
        SettingBean settingBean = getSettingBean();
        return settingBean.getAdApply() != null && containsFour(settingBean.getAdApply());
    }

    public static boolean cameraHasFour() {
        SettingBean settingBean = getSettingBean();
        return settingBean.getCamera() != null && containsFour(settingBean.getCamera());
    }

    /**
     * Both card-add checks use substring tests, so "13" makes both cardAddHasOne and
     * cardAddHasThree true.
     */
    public static boolean cardAddHasOne() {
        SettingBean settingBean = getSettingBean();
        return settingBean.getCardAdd() != null && containsOne(settingBean.getCardAdd());
    }

    public static boolean cardAddHasThree() {
        SettingBean settingBean = getSettingBean();
        return settingBean.getCardAdd() != null && containsThree(settingBean.getCardAdd());
    }

    public static boolean consDeviceHasFour() {
        SettingBean settingBean = getSettingBean();
        return settingBean.getConsDevice() != null && containsFour(settingBean.getConsDevice());
    }

    public static boolean consdoorHasFour() {
        SettingBean settingBean = getSettingBean();
        return settingBean.getConsdoor() != null && containsFour(settingBean.getConsdoor());
    }

    public static boolean controlPersonHasFour() {
        SettingBean settingBean = getSettingBean();
        return settingBean.getControlPerson() != null && containsFour(settingBean.getControlPerson());
    }

    /**
     * The two, three and four checks on the door-card setting are independent and can all be true
     * at once.
     */
    public static boolean deviceDoorCardHasTwo() {
        SettingBean settingBean = getSettingBean();
        return settingBean.getDeviceDoorCard() != null && containsTwo(settingBean.getDeviceDoorCard());
    }

    public static boolean deviceDoorCardHasThree() {
        SettingBean settingBean = getSettingBean();
        return settingBean.getDeviceDoorCard() != null && containsThree(settingBean.getDeviceDoorCard());
    }

    public static boolean deviceDoorCardHasFour() {
        SettingBean settingBean = getSettingBean();
        return settingBean.getDeviceDoorCard() != null && containsFour(settingBean.getDeviceDoorCard());
    }

    public static boolean deviceMonitorHasFour() {
        SettingBean settingBean = getSettingBean();
        return settingBean.getDeviceMonitor() != null && containsFour(settingBean.getDeviceMonitor());
    }

    public static boolean deviceOpenDoorLogHasFour() {
        SettingBean settingBean = getSettingBean();
        return settingBean.getDeviceOpenDoorLog() != null && containsFour(settingBean.getDeviceOpenDoorLog());
    }

    public static boolean deviceOpenDoorHasFour() {
        SettingBean settingBean = getSettingBean();
        return settingBean.getDeviceOpenDoor() != null && containsFour(settingBean.getDeviceOpenDoor());
    }

    /**
     * The record setting is checked for "2" and "4" separately.
     */
    public static boolean deviceCardRecordHasTwo() {
        SettingBean settingBean = getSettingBean();
        return settingBean.getDeviceCardRecord() != null && containsTwo(settingBean.getDeviceCardRecord());
    }

    public static boolean deviceCardRecordHasFour() {
        SettingBean settingBean = getSettingBean();
        return settingBean.getDeviceCardRecord() != null && containsFour(settingBean.getDeviceCardRecord());
    }

    public static boolean exceptionHasFour() {
        SettingBean settingBean = getSettingBean();
        return settingBean.getException() != null && containsFour(settingBean.getException());
    }

    public static boolean modulePermissionHasFour() {
        SettingBean settingBean = getSettingBean();
        return settingBean.getModulePermission() != null && containsFour(settingBean.getModulePermission());
    }

}

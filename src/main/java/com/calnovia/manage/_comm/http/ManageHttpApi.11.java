package com.calnovia.manage._comm.http;

import app.log.util.LogUtil;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.callback.HttpCallback;
import com.calnovia.manage._comm.data.AppData;
import com.calnovia.manage._comm.entity.bean.HwCountBean;
import com.calnovia.manage._comm.entity.bean.OpenRecordBean;
import com.calnovia.manage._comm.entity.request.DeviceRequest;
import com.calnovia.manage._comm.entity.result.CardRecordsResult;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.entity.result.DeviceSetResult;
import com.calnovia.manage._comm.entity.result.DoorDeviceCountResult;
import com.calnovia.manage._comm.entity.result.ExceptionFaceOtherResult;
import com.calnovia.manage._comm.entity.result.H5TokenResult;
import com.calnovia.manage._comm.entity.result.ManagerInfoResult;
import com.calnovia.manage._comm.entity.result.PageResult;
import com.calnovia.manage._comm.entity.result.TemperatureUserListResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 网络请求工具类
 */
public class ManageHttpApi {

    /**
     * Every request below is built from this value, so it must be set before the first call;
     * changing it redirects all later calls.
     */
    public static String baseUrl;

    /**
     * One shared instance parses every response in this class.
     */
    public static Gson gson = new Gson();

    /**
     * 删除bzf记录
     */
    public static void deleteBzfRecords(List<String> ids, final HttpCallback<CommResult> callback) {
        // The ids list goes into a JSON body as one array under "ids", not as repeated form
        // fields.
        Map<String, Object> params = new HashMap<>();
        params.put("ids", ids);
        final RequestParams p = buildJsonRequest(baseUrl, "/managerClient/bzf/del", params);
        // The JSON-body requests add the tokenId header themselves, after the request is built;
        // the form-style requests here add no header.
        p.addHeader("tokenId", AppData.getTokenId());
        x.http().post(p, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.print("/managerClient/bzf/del");
                LogUtil.printJson(result);
                // Parsing and onSuccess happen only when checkResponse accepts the raw text;
                // otherwise onSuccess is never called from here.
                if (checkResponse(p.toString(), result, callback)) {
                    BaseResponse<CommResult> response = gson.fromJson(result,
                            new TypeToken<BaseResponse<CommResult>>() {
                            }.getType());
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures go through the shared handler with the request text, so every
                // call reports errors the same way.
                handleRequestError(p.toString(), ex, isOnCallback, callback);
            }

            // Cancellation is not forwarded to the callback; callers learn of the end only through
            // onFinish.
            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Runs after success, error or cancel, so callers should clear loading state here
                // rather than in onSuccess.
                callback.onFinish();
            }
        });
    }

    /**
     * 向指定手机号发送故障消息
     */
    public static void sendFaultMessage(String account, final HttpCallback<CommResult> callback) {
        // The number goes as the "mobile" query parameter; nothing here checks its format.
        final RequestParams p = buildRequest(baseUrl, "/sysFault/sendMsg");
        p.addQueryStringParameter("mobile", account);
        LogUtil.print(p.toString());
        x.http().post(p, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.print("/sysFault/sendMsg");
                LogUtil.printJson(result);
                if (checkResponse(p.toString(), result, callback)) {
                    BaseResponse<CommResult> response = gson.fromJson(result,
                            new TypeToken<BaseResponse<CommResult>>() {
                            }.getType());
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(p.toString(), ex, isOnCallback, callback);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                callback.onFinish();
            }
        });
    }

    /**
     * 获取设备配置
     */
    public static void getDeviceSet(final HttpCallback<DeviceSetResult> callback) {
        // The flag is passed as given.
        final RequestParams p = buildRequestWithDeviceInfo(baseUrl, "/aapi/client/getDeviceSet", true);
        LogUtil.print(p.toString());
        x.http().post(p, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.print("/aapi/client/getDeviceSet");
                LogUtil.printJson(result);
                // Unlike the other calls, this one parses first and judges success from the parsed
                // isSuccess flag instead of checkResponse.
                BaseResponse<DeviceSetResult> response = gson.fromJson(result,
                        new TypeToken<BaseResponse<DeviceSetResult>>() {
                        }.getType());
                if (response.isSuccess()) {
                    // Only a successful reply is stored, and it is stored as the raw JSON text, so
                    // a failed fetch leaves the previously saved settings in place.
                    AppData.saveDeviceSet(result);
                    callback.onSuccess(response);
                } else {
                    // Server-side failure reaches the caller as onError with the server message
                    // and the fixed code "-1".
                    callback.onError(new Throwable(response.getMessage()), "-1");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The stack trace is printed in addition to the shared error handling, which only
                // this call does.
                ex.printStackTrace();
                handleRequestError(p.toString(), ex, isOnCallback, callback);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                callback.onFinish();
            }
        });
    }

    /**
     * 修改Ehome设备
     */
    public static void updateEhomeDevice(DeviceRequest request, final HttpCallback<String> callback) {
        // Every field of the request is sent as a query parameter; only the image goes as a body
        // part.
        final RequestParams p = buildRequest(baseUrl, "/aboapi/vDoor/updateEhomeDevice");
        p.addQueryStringParameter("id", request.getId());
        p.addQueryStringParameter("name", request.getName());
        // The village comes from AppData, not from the request, so the device is always written
        // against the current village.
        p.addQueryStringParameter("villageId", AppData.getVillageId());
        p.addQueryStringParameter("deviceCode", request.getCode());
        p.addQueryStringParameter("longitude", request.getLongitude());
        p.addQueryStringParameter("latitude", request.getLatitude());
        p.addQueryStringParameter("address", request.getAddress());
        p.addQueryStringParameter("macAddress", request.getMacAddress());
        p.addQueryStringParameter("type", request.getType());
        // Type "2" sends only buildingId and type "3" only unitId; any other type sends neither.
        if ("2".equals(request.getType())) {//楼栋
            p.addQueryStringParameter("buildingId", request.getBuildingId());
        } else if ("3".equals(request.getType())) {//单元
            p.addQueryStringParameter("unitId", request.getUnitId());
        }
        // The image part is added only when one is given, so an edit without a new picture sends
        // no image part.
        if (request.getImage() != null) {
            p.addBodyParameter("image", request.getImage());
        }
        // The request is multipart even when there is no image.
        p.setMultipart(true);
        LogUtil.print(p.toString());
        x.http().post(p, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.print("/aboapi/vDoor/updateEhomeDevice");
                LogUtil.printJson(result);
                if (checkResponse(p.toString(), result, callback)) {
                    // Success carries no body; callers get null and must not read from it.
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(p.toString(), ex, isOnCallback, callback);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                callback.onFinish();
            }
        });
    }

    /**
     * 获取卡操作记录
     */
    public static void getCardOperRecords(String kw, int pageNo, final HttpCallback<CardRecordsResult> callback) {
        final RequestParams p = buildRequest(baseUrl, "/aboapi/bcard/getOperRecord");
        p.addQueryStringParameter("kw", kw);
        // Pages are requested by number only; the page size is left to the server.
        p.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        LogUtil.print(p.toString());
        x.http().post(p, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.print("/aboapi/bcard/getOperRecord");
                LogUtil.printJson(result);
                if (checkResponse(p.toString(), result, callback)) {
                    BaseResponse<CardRecordsResult> response = gson.fromJson(result,
                            new TypeToken<BaseResponse<CardRecordsResult>>() {
                            }.getType());
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(p.toString(), ex, isOnCallback, callback);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                callback.onFinish();
            }
        });
    }

    /**
     * 删除故障记录
     */
    public static void deleteSysFault(String entityId, final HttpCallback<CommResult> callback) {
        // The fault is named by "entityId" here, while setFaultRead sends the key "id".
        final RequestParams p = buildRequest(baseUrl, "/aboapi/sysFault/del");
        p.addQueryStringParameter("entityId", entityId);
        LogUtil.print(p.toString());
        x.http().post(p, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // This call logs the reply but not the path, unlike the others.
                LogUtil.printJson(result);
                if (checkResponse(p.toString(), result, callback)) {
                    BaseResponse<CommResult> response = gson.fromJson(result,
                            new TypeToken<BaseResponse<CommResult>>() {
                            }.getType());
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(p.toString(), ex, isOnCallback, callback);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                callback.onFinish();
            }
        });
    }

    /**
     * 按设备状态统计门禁数量
     */
    public static void countDoors(String villageId, String deviceStatus, final HttpCallback<DoorDeviceCountResult> callback) {
        final RequestParams p = buildRequest(baseUrl, "/aboapi/vDoor/countDoor");
        p.addQueryStringParameter("villageId", villageId);
        // deviceStatus is passed through unchanged; the server decides which statuses are counted.
        p.addQueryStringParameter("deviceStatus", deviceStatus);
        LogUtil.print(p.toString());
        x.http().post(p, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.print("/aboapi/vDoor/countDoor");
                LogUtil.printJson(result);
                if (checkResponse(p.toString(), result, callback)) {
                    BaseResponse<DoorDeviceCountResult> response = gson.fromJson(result,
                            new TypeToken<BaseResponse<DoorDeviceCountResult>>() {
                            }.getType());
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(p.toString(), ex, isOnCallback, callback);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                callback.onFinish();
            }
        });
    }

    /**
     * 获取指定卡某天的开门记录
     */
    public static void getOpenDoorRecords(String villageId, String userId, String date, final HttpCallback<PageResult<OpenRecordBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("villageId", villageId);
        // The userId argument is sent under the key "cardId".
        params.put("cardId", userId);
        // The date must be the day part only, because the time of day is appended; the query
        // covers that whole day from 00:00:00 to 23:59:59.
        params.put("startTime", date + " 00:00:00");
        params.put("endTime", date + " 23:59:59");
        // Only page 1 of up to 999 records is fetched, so any records past 999 for that day are
        // not returned.
        params.put("pageNo", 1);
        params.put("pageSize", 999);
        // Sent as a JSON body to a /managerClient path, which is why tokenId is added as a header
        // below.
        final RequestParams p = buildJsonRequest(baseUrl, "/managerClient/bdoor/getODRecordV2", params);
        p.addHeader("tokenId", AppData.getTokenId());
        x.http().post(p, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.print("/managerClient/bdoor/getODRecordV2");
                LogUtil.printJson(result);
                if (checkResponse(p.toString(), result, callback)) {
                    BaseResponse<PageResult<OpenRecordBean>> response = gson.fromJson(result,
                            new TypeToken<BaseResponse<PageResult<OpenRecordBean>>>() {
                            }.getType());
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(p.toString(), ex, isOnCallback, callback);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                callback.onFinish();
            }
        });
    }

    /**
     * 删除门未关告警
     */
    public static void deleteDoorCloseAlarms(List<String> ids, final HttpCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("ids", ids);
        // The ids list is sent in the JSON body under "ids".
        final RequestParams p = buildJsonRequest(baseUrl, "/managerClient/doorCloseAlarm/delAlarm", params);
        p.addHeader("tokenId", AppData.getTokenId());
        x.http().post(p, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.print("/managerClient/doorCloseAlarm/delAlarm");
                LogUtil.printJson(result);
                if (checkResponse(p.toString(), result, callback)) {
                    // Success carries no body; callers get null.
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(p.toString(), ex, isOnCallback, callback);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                callback.onFinish();
            }
        });
    }

    /**
     * 设置故障已读
     */
    public static void setFaultRead(String id, final HttpCallback<CommResult> callback) {
        // The fault is named by the key "id" as a query parameter.
        final RequestParams p = buildRequest(baseUrl, "/sysFault/setRead");
        p.addQueryStringParameter("id", id);
        LogUtil.print(p.toString());
        x.http().post(p, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.print("/sysFault/setRead");
                LogUtil.printJson(result);
                if (checkResponse(p.toString(), result, callback)) {
                    BaseResponse<CommResult> response = gson.fromJson(result,
                            new TypeToken<BaseResponse<CommResult>>() {
                            }.getType());
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(p.toString(), ex, isOnCallback, callback);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                callback.onFinish();
            }
        });
    }

    /**
     * 获取H5Token
     */
    public static void getH5Token(final HttpCallback<H5TokenResult> callback) {
        // This call uses the device-info builder and also adds tokenId as a header.
        final RequestParams p = buildRequestWithDeviceInfo(baseUrl, "/aboapi/buser/getH5Token", true);
        p.addHeader("tokenId", AppData.getTokenId());
        x.http().post(p, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.print("/aboapi/buser/getH5Token");
                LogUtil.printJson(result);
                if (checkResponse(p.toString(), result, callback)) {
                    BaseResponse<H5TokenResult> response = gson.fromJson(result,
                            new TypeToken<BaseResponse<H5TokenResult>>() {
                            }.getType());
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(p.toString(), ex, isOnCallback, callback);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                callback.onFinish();
            }
        });
    }

    /**
     * 修改AIO人脸设备
     */
    public static void updateAioFaceDevice(DeviceRequest request, final HttpCallback<String> callback) {
        // The update sends "code", "style" and "delayTime", which updateEhomeDevice does not send.
        final RequestParams p = buildRequest(baseUrl, "/aboapi/vDoor/updateAioFaceDevice");
        p.addQueryStringParameter("id", request.getId());
        p.addQueryStringParameter("code", request.getCode());
        p.addQueryStringParameter("name", request.getName());
        p.addQueryStringParameter("style", request.getStyle());
        p.addQueryStringParameter("address", request.getAddress());
        p.addQueryStringParameter("longitude", request.getLongitude());
        p.addQueryStringParameter("latitude", request.getLatitude());
        // The village comes from the request here, not from AppData as in updateEhomeDevice.
        p.addQueryStringParameter("villageId", request.getVillageId());
        p.addQueryStringParameter("type", request.getType());
        // Type "2" sends only buildingId and type "3" only unitId; any other type sends neither.
        if ("2".equals(request.getType())) {//楼栋
            p.addQueryStringParameter("buildingId", request.getBuildingId());
        } else if ("3".equals(request.getType())) {//单元
            p.addQueryStringParameter("unitId", request.getUnitId());
        }
        // delayTime is sent whatever the type.
        p.addQueryStringParameter("delayTime", request.getDelayTime());
        // The image part is added only when one is given; the request stays multipart either way.
        if (request.getImage() != null) {
            p.addBodyParameter("image", request.getImage());
        }
        p.setMultipart(true);
        LogUtil.print(p.toString());
        x.http().post(p, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.print("/aboapi/vDoor/updateAioFaceDevice");
                LogUtil.printJson(result);
                if (checkResponse(p.toString(), result, callback)) {
                    // Success carries no body; callers get null.
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(p.toString(), ex, isOnCallback, callback);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                callback.onFinish();
            }
        });
    }

    /**
     * 获取其他人脸异常
     */
    public static void getOtherFaceExceptions(String faceType, int pageNo, final HttpCallback<ExceptionFaceOtherResult> callback) {
        final RequestParams p = buildRequest(baseUrl, "/aboapi/abnormal/otherFace");
        p.addQueryStringParameter("faceType", faceType);
        // pageNo is sent as its decimal string, with the page size left to the server.
        p.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        LogUtil.print(p.toString());
        x.http().post(p, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.print("/aboapi/abnormal/otherFace");
                LogUtil.printJson(result);
                if (checkResponse(p.toString(), result, callback)) {
                    BaseResponse<ExceptionFaceOtherResult> response = gson.fromJson(result,
                            new TypeToken<BaseResponse<ExceptionFaceOtherResult>>() {
                            }.getType());
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(p.toString(), ex, isOnCallback, callback);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                callback.onFinish();
            }
        });
    }

    /**
     * 删除指定维修人员
     *
     * @param id       维修人员ID
     */
    public static void deleteRepairPerson(String id, final HttpCallback<CommResult> callback) {
        // The repair person is named by the key "id".
        final RequestParams p = buildRequest(baseUrl, "/aboapi/brepair/delRepairPerson");
        p.addQueryStringParameter("id", id);
        LogUtil.print(p.toString());
        x.http().post(p, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.print("/aboapi/brepair/delRepairPerson");
                LogUtil.printJson(result);
                if (checkResponse(p.toString(), result, callback)) {
                    BaseResponse<CommResult> response = gson.fromJson(result,
                            new TypeToken<BaseResponse<CommResult>>() {
                            }.getType());
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(p.toString(), ex, isOnCallback, callback);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                callback.onFinish();
            }
        });
    }

    /**
     * 合计各户号故障数
     */
    public static void countHouseErrors(String type, String villageId, final HttpCallback<HwCountBean> callback) {
        final RequestParams p = buildRequest(baseUrl, "/sysFault/countHouseErr");
        p.addQueryStringParameter("type", type);
        p.addQueryStringParameter("villageId", villageId);
        // The current sysUserId from AppData is always added, so the count is tied to the
        // signed-in user as well as to the given village and type.
        p.addQueryStringParameter("sysUserId", AppData.getSysUserId());
        LogUtil.print(p.toString());
        x.http().post(p, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.print("/sysFault/countHouseErr");
                LogUtil.printJson(result);
                if (checkResponse(p.toString(), result, callback)) {
                    BaseResponse<HwCountBean> response = gson.fromJson(result,
                            new TypeToken<BaseResponse<HwCountBean>>() {
                            }.getType());
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(p.toString(), ex, isOnCallback, callback);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                callback.onFinish();
            }
        });
    }

    /**
     * 获取测温设备对应小区住户
     */
    public static void getTemperatureUsers(String villageId, String doorId, String searchName, final HttpCallback<TemperatureUserListResult> callback) {
        final RequestParams p = buildRequest(baseUrl, "/aapi/btemperature/getUsers");
        p.addQueryStringParameter("villageId", villageId);
        p.addQueryStringParameter("doorId", doorId);
        // searchName is passed through as given.
        p.addQueryStringParameter("searchName", searchName);
        LogUtil.print(p.toString());
        x.http().post(p, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.print("/aapi/btemperature/getUsers");
                LogUtil.printJson(result);
                if (checkResponse(p.toString(), result, callback)) {
                    BaseResponse<TemperatureUserListResult> response = gson.fromJson(result,
                            new TypeToken<BaseResponse<TemperatureUserListResult>>() {
                            }.getType());
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(p.toString(), ex, isOnCallback, callback);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                callback.onFinish();
            }
        });
    }

    /**
     * 测试设备开灯
     */
    public static void testLightOn(String doorId, final HttpCallback<CommResult> callback) {
        final RequestParams p = buildRequest(baseUrl, "/aboapi/bCons/testLightOn");
        // The door is named by the key "doorId".
        p.addQueryStringParameter("doorId", doorId);
        LogUtil.print(p.toString());
        x.http().post(p, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.print("/aboapi/bCons/testLightOn");
                LogUtil.printJson(result);
                if (checkResponse(p.toString(), result, callback)) {
                    BaseResponse<CommResult> response = gson.fromJson(result,
                            new TypeToken<BaseResponse<CommResult>>() {
                            }.getType());
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(p.toString(), ex, isOnCallback, callback);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                callback.onFinish();
            }
        });
    }

    /**
     * 获取管理员信息
     */
    public static void getHUserInfo(final HttpCallback<ManagerInfoResult> callback) {
        // No parameter is added here, so the user is identified only by what the builder puts on
        // the request.
        final RequestParams p = buildRequest(baseUrl, "/aboapi/buser/getHUserInfo");
        LogUtil.print(p.toString());
        x.http().post(p, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.print("/aboapi/buser/getHUserInfo");
                LogUtil.printJson(result);
                if (checkResponse(p.toString(), result, callback)) {
                    BaseResponse<ManagerInfoResult> response = gson.fromJson(result,
                            new TypeToken<BaseResponse<ManagerInfoResult>>() {
                            }.getType());
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(p.toString(), ex, isOnCallback, callback);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                callback.onFinish();
            }
        });
    }
}

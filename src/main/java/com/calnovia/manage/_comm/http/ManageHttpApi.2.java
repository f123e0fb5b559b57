package com.calnovia.manage._comm.http;

import android.text.TextUtils;
import android.util.Log;

import b.c.a.h;
import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.callback.HttpCallback;
import com.calnovia.manage._comm.entity.bean.DoorSensorBean;
import com.calnovia.manage._comm.entity.bean.MultiItemEntity;
import com.calnovia.manage._comm.entity.result.CardDetailResult;
import com.calnovia.manage._comm.entity.result.DoorDeviceListResult;
import com.calnovia.manage._comm.entity.result.HwListResult;
import com.calnovia.manage._comm.entity.result.PoliceCountUserResult;
import com.calnovia.manage._comm.entity.result.PoliceVillageResult;
import com.calnovia.manage._comm.entity.result.PropertyFeeDetailResult;
import com.calnovia.manage._comm.entity.result.RepairDetailResult;
import com.calnovia.manage._comm.entity.result.TemperatureBuildingListResult;
import com.calnovia.manage._comm.entity.result.TemperatureDoorListResult;
import com.calnovia.manage._comm.entity.result.UnitListResult;
import com.calnovia.manage._comm.entity.result.UserManageResult;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.common.NetworkUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ManageHttpApi {

    /**
     * Every request URL is baseUrl plus a path, so this must be set before the first call. If it
     * is left null, the URL starts with the text "null".
     */
    public static String baseUrl;
    /**
     * Gson instances are thread-safe, so one shared instance serves every request and callback.
     */
    public static Gson gson = new Gson();


    /**
     * 获取物业费缴费详情
     */
    public static void getPropertyFeeDetail(String id, final HttpCallback<PropertyFeeDetailResult> callback) {
        // Query-string POST: the common token fields come from buildRequest and the id is appended
        // after them.
        final RequestParams params = buildRequest(baseUrl, "/aboapi/bpay/getPayInfo");
        params.addQueryStringParameter("id", id);
        h.b(params.getUri());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/bpay/getPayInfo");
                h.a(result);
                if (checkResponse(params.toString(), result, callback)) {
                    // The anonymous TypeToken subclass keeps the generic argument at runtime, so
                    // Gson builds a PropertyFeeDetailResult inside the response rather than a
                    // plain map. Nothing is parsed or delivered unless checkResponse returns true.
                    BaseResponse baseResponse = gson.fromJson(result,
                            new TypeToken<BaseResponse<PropertyFeeDetailResult>>() {
                            }.getType());
                    callback.onSuccess(baseResponse);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // In xUtils, isOnCallback is true when the exception was thrown inside one of
                // these callback methods. A Gson parse failure in onSuccess therefore arrives here
                // with isOnCallback set.
                handleRequestError(params.toString(), ex, isOnCallback, callback);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished last, after success, error or cancellation, so the
                // caller's onFinished runs once per request whatever the outcome.
                callback.onFinished();
            }
        });
    }

    public static void getPoliceVillage(String id, final HttpCallback<PoliceVillageResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/puser/getPoliceVillage");
        params.addQueryStringParameter("id", id);
        h.b(params.getUri());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/puser/getPoliceVillage");
                h.a(result);
                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse baseResponse = gson.fromJson(result,
                            new TypeToken<BaseResponse<PoliceVillageResult>>() {
                            }.getType());
                    callback.onSuccess(baseResponse);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(params.toString(), ex, isOnCallback, callback);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                callback.onFinished();
            }
        });
    }

    public static void getRepairDetail(String id, final HttpCallback<RepairDetailResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/brepair/getRepairInfo");
        params.addQueryStringParameter("id", id);
        h.b(params.getUri());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/brepair/getRepairInfo");
                h.a(result);
                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse baseResponse = gson.fromJson(result,
                            new TypeToken<BaseResponse<RepairDetailResult>>() {
                            }.getType());
                    callback.onSuccess(baseResponse);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(params.toString(), ex, isOnCallback, callback);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                callback.onFinished();
            }
        });
    }

    /**
     * Unlike the query-string calls, this one posts a JSON body and sends the token as a header.
     */
    public static void getDoorSensorList(String villageId, final HttpCallback<List<DoorSensorBean>> callback) {
        // buildJsonRequest accepts only String, List or Integer values, so villageId must be
        // non-null.
        Map<String, Object> params = new HashMap<>();
        params.put("villageId", villageId);
        final RequestParams request = buildJsonRequest(baseUrl, "/managerClient/doorCloseAlarm/getSensorList", params);
        // buildJsonRequest puts no token in the body, so the session token travels only in this
        // header. The query-string requests carry it as a parameter instead.
        request.addHeader("tokenId", AppPreferences.getTokenId());
        x.http().post(request, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/managerClient/doorCloseAlarm/getSensorList");
                h.a(result);
                if (checkResponse(request.toString(), result, callback)) {
                    // The TypeToken captures List<DoorSensorBean>, so each element becomes a
                    // DoorSensorBean rather than a map.
                    BaseResponse baseResponse = gson.fromJson(result,
                            new TypeToken<BaseResponse<List<DoorSensorBean>>>() {
                            }.getType());
                    callback.onSuccess(baseResponse);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(request.toString(), ex, isOnCallback, callback);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                callback.onFinished();
            }
        });
    }

    public static void getTemperatureBuildingList(String villageId, final HttpCallback<TemperatureBuildingListResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aapi/btemperature/getBuilding");
        params.addQueryStringParameter("villageId", villageId);
        h.b(params.getUri());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aapi/btemperature/getBuilding");
                h.a(result);
                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse baseResponse = gson.fromJson(result,
                            new TypeToken<BaseResponse<TemperatureBuildingListResult>>() {
                            }.getType());
                    callback.onSuccess(baseResponse);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(params.toString(), ex, isOnCallback, callback);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                callback.onFinished();
            }
        });
    }

    public static void getTemperatureDoorList(String buildingId, final HttpCallback<TemperatureDoorListResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aapi/btemperature/getDoor");
        params.addQueryStringParameter("buildingId", buildingId);
        h.b(params.getUri());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aapi/btemperature/getDoor");
                h.a(result);
                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse baseResponse = gson.fromJson(result,
                            new TypeToken<BaseResponse<TemperatureDoorListResult>>() {
                            }.getType());
                    callback.onSuccess(baseResponse);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(params.toString(), ex, isOnCallback, callback);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                callback.onFinished();
            }
        });
    }

    public static void getUnitList(String buildingId, final HttpCallback<UnitListResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/bhouse/getUnit");
        params.addQueryStringParameter("buildingId", buildingId);
        h.b(params.getUri());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/bhouse/getUnit");
                h.a(result);
                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse baseResponse = gson.fromJson(result,
                            new TypeToken<BaseResponse<UnitListResult>>() {
                            }.getType());
                    callback.onSuccess(baseResponse);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(params.toString(), ex, isOnCallback, callback);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                callback.onFinished();
            }
        });
    }


    /**
     * Sends a JSON body with unitId and the token header. The data is parsed as a list of
     * MultiItemEntity.
     */
    public static void getHouseList(String unitId, final HttpCallback<List<MultiItemEntity>> callback) {
        // buildJsonRequest accepts only String, List or Integer values, so unitId must be
        // non-null.
        Map<String, Object> params = new HashMap<>();
        params.put("unitId", unitId);
        final RequestParams request = buildJsonRequest(baseUrl, "/managerClient/village/getHouse", params);
        // The token goes only in this header; the JSON body built above has no tokenId.
        request.addHeader("tokenId", AppPreferences.getTokenId());
        x.http().post(request, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/managerClient/village/getUnit");
                h.a(result);
                if (checkResponse(request.toString(), result, callback)) {
                    // The TypeToken captures List<MultiItemEntity>, so each element is built as a
                    // MultiItemEntity rather than a map.
                    BaseResponse baseResponse = gson.fromJson(result,
                            new TypeToken<BaseResponse<List<MultiItemEntity>>>() {
                            }.getType());
                    callback.onSuccess(baseResponse);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(request.toString(), ex, isOnCallback, callback);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                callback.onFinished();
            }
        });
    }

    public static void getUserCardDetail(String id, final HttpCallback<CardDetailResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/bcard/getUserCardDetail");
        params.addQueryStringParameter("id", id);
        h.b(params.getUri());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/bcard/getUserCardDetail");
                h.a(result);
                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse baseResponse = gson.fromJson(result,
                            new TypeToken<BaseResponse<CardDetailResult>>() {
                            }.getType());
                    callback.onSuccess(baseResponse);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(params.toString(), ex, isOnCallback, callback);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                callback.onFinished();
            }
        });
    }


    /**
     * Sends a JSON body with villageId and the token header. The data is parsed as a list of
     * MultiItemEntity.
     */
    public static void getBuildingList(String villageId, final HttpCallback<List<MultiItemEntity>> callback) {
        // buildJsonRequest accepts only String, List or Integer values, so villageId must be
        // non-null.
        Map<String, Object> params = new HashMap<>();
        params.put("villageId", villageId);
        final RequestParams request = buildJsonRequest(baseUrl, "/managerClient/village/getBuilding", params);
        // The token goes only in this header; the JSON body built above has no tokenId.
        request.addHeader("tokenId", AppPreferences.getTokenId());
        x.http().post(request, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/managerClient/village/getBuilding");
                h.a(result);
                if (checkResponse(request.toString(), result, callback)) {
                    BaseResponse baseResponse = gson.fromJson(result,
                            new TypeToken<BaseResponse<List<MultiItemEntity>>>() {
                            }.getType());
                    callback.onSuccess(baseResponse);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(request.toString(), ex, isOnCallback, callback);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                callback.onFinished();
            }
        });
    }

    /**
     * 构建以 JSON 为请求体的请求，附带公共字段；参数值为 String、List 或 Integer
     */
    private static RequestParams buildJsonRequest(String rootUrl, String uri, Map<String, Object> params) {
        // Root and path are joined with no separator, and every path passed in already starts with
        // '/'.
        final RequestParams requestParams = new RequestParams(rootUrl + uri);
        // The body goes out as a JSON document instead of form fields, so the server reads the
        // fields below from the body, not the query string.
        requestParams.setAsJsonContent(true);

        JsonObject object = new JsonObject();
        // userId is left out of the body entirely when empty, rather than sent as "".
        if (!StringUtils.isEmpty(AppPreferences.getUserId()))
            object.addProperty("userId", AppPreferences.getUserId());
        object.addProperty("clientId", AppPreferences.getClientId());
        object.addProperty("os", "0");
        object.addProperty("version", String.valueOf(AppConfig.versionCode));
        // A null or empty channel is sent as "", so the field is always present in the body.
        object.addProperty("channel", TextUtils.isEmpty(AppConfig.channelCode) ? "" : AppConfig.channelCode);

        if (params != null) {
            // Keys are added after the common fields. A key named "channel", "version", "os",
            // "clientId" or "userId" replaces the common value of that name in the body.
            for (String key : params.keySet()) {
                if (params.get(key) instanceof String) {
                    object.addProperty(key, (String) params.get(key));
                } else if (params.get(key) instanceof List) {
                    List list = (List) params.get(key);
                    // The cast holds because Gson turns any List into a JsonArray. Elements are
                    // written by reflection, so they must be types Gson can serialize.
                    JsonArray jsonArray = (JsonArray) gson.toJsonTree(list);
                    object.add(key, jsonArray);
                } else {
                    // Any value that is neither String nor List ends up here, so map values must
                    // be Integer. A Long or other type throws ClassCastException, and a null value
                    // throws NullPointerException on intValue().
                    object.addProperty(key, ((Integer) params.get(key)).intValue());
                }
            }
        }

        // The body is serialized once, here. Changes made to the map after this call are not sent.
        requestParams.setBodyContent(object.toString());
        // 10 * 1000 ms is a 10 second limit on connecting only; reading the reply is not covered
        // by this value.
        requestParams.setConnectTimeout(10 * 1000);
        return requestParams;
    }

    /**
     * Plain query requests never carry the device fields: this is the only caller of
     * buildRequestWithDeviceInfo, and it always passes false.
     */
    public static RequestParams buildRequest(String rootUrl, String uri) {
        return buildRequestWithDeviceInfo(rootUrl, uri, false);
    }

    /**
     * 构建带公共查询参数的请求，hasDeviceInfo 为 true 时另附设备信息
     */
    private static RequestParams buildRequestWithDeviceInfo(String rootUrl, String uri,
                                                            boolean hasDeviceInfo) {
        RequestParams requestParams = new RequestParams(rootUrl + uri);
        // tokenId and clientId travel in the query string even though the request is a POST, so
        // they are part of getUri().
        requestParams.addQueryStringParameter("tokenId", AppPreferences.getTokenId());
        requestParams.addQueryStringParameter("clientId", AppPreferences.getClientId());
        // A missing device id becomes "", so uuidString is always present.
        requestParams.addQueryStringParameter("uuidString", TextUtils.isEmpty(AppConfig.deviceId) ? "" : AppConfig.deviceId);
        requestParams.setConnectTimeout(10 * 1000);
        // Without device info the request ends here with only tokenId, clientId and uuidString.
        if (!hasDeviceInfo) {
            return requestParams;
        }
        requestParams.addQueryStringParameter("imsi", TextUtils.isEmpty(AppConfig.lastMessage) ? "" : AppConfig.lastMessage);
        requestParams.addQueryStringParameter("imei", TextUtils.isEmpty(AppConfig.lastError) ? "" : AppConfig.lastError);
        requestParams.addQueryStringParameter("macString", AppConfig.sessionKey);
        requestParams.addQueryStringParameter("brand", TextUtils.isEmpty(AppConfig.manufacturer) ? "" : AppConfig.manufacturer);
        requestParams.addQueryStringParameter("model", TextUtils.isEmpty(AppConfig.deviceModel) ? "" : AppConfig.deviceModel);
        requestParams.addQueryStringParameter("size", String.valueOf(AppConfig.screenDensity));
        // Built as width*height. For example, a width of 1080 and a height of 1920 give
        // "1080*1920".
        requestParams.addQueryStringParameter("resolution", AppConfig.screenWidth + "*" + AppConfig.screenHeight);
        // The network type is looked up at the moment the request is built, so it reflects the
        // connection at that time.
        requestParams.addQueryStringParameter("net", String.valueOf(NetworkUtils.getNetworkType(AppConfig.getApp())));
        requestParams.addQueryStringParameter("hkey", AppConfig.authToken);
        requestParams.addQueryStringParameter("channel", TextUtils.isEmpty(AppConfig.channelCode) ? "" : AppConfig.channelCode);
        requestParams.addQueryStringParameter("version", String.valueOf(AppConfig.versionCode));
        requestParams.addQueryStringParameter("sysVersion", !TextUtils.isEmpty(AppConfig.osVersion) ? AppConfig.osVersion : "");

        return requestParams;
    }


    /**
     * Only pageNo is sent besides the common fields; no page size is passed.
     */
    public static void getPoliceCountUsers(int pageNo, final HttpCallback<PoliceCountUserResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/puser/getCountUserPolice");
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        h.b(params.getUri());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/puser/getCountUserPolice");
                h.a(result);
                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse baseResponse = gson.fromJson(result,
                            new TypeToken<BaseResponse<PoliceCountUserResult>>() {
                            }.getType());
                    callback.onSuccess(baseResponse);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(params.toString(), ex, isOnCallback, callback);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                callback.onFinished();
            }
        });
    }


    public static void getUsersByBuilding(int pageNo, String buildingId, String searchName, final HttpCallback<UserManageResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/sysFault/getUserByBuilding");
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        // The page size is fixed at 20, and pageNo is sent as decimal text, so 3 is sent as "3".
        params.addQueryStringParameter("pageNum", "20");
        params.addQueryStringParameter("buildingId", buildingId);
        params.addQueryStringParameter("searchName", searchName);
        h.b(params.getUri());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/sysFault/getUserByBuilding");
                h.a(result);
                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse baseResponse = gson.fromJson(result,
                            new TypeToken<BaseResponse<UserManageResult>>() {
                            }.getType());
                    callback.onSuccess(baseResponse);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(params.toString(), ex, isOnCallback, callback);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                callback.onFinished();
            }
        });
    }


    public static void getAuthUsers(int pageNo, String status, String searchName, String orderBy, final HttpCallback<UserManageResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/buserV2/getAuthUser");
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        // The page size is fixed at 20 here as well.
        params.addQueryStringParameter("pageNum", "20");
        // villageId comes from the stored preferences, not from an argument, so it follows
        // whichever village is currently saved.
        params.addQueryStringParameter("villageId", AppPreferences.getVillageId());
        params.addQueryStringParameter("type", status);
        params.addQueryStringParameter("searchName", searchName);
        params.addQueryStringParameter("sort", orderBy);
        h.b(params.getUri());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/buserV2/getAuthUser");
                h.a(result);
                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse baseResponse = gson.fromJson(result,
                            new TypeToken<BaseResponse<UserManageResult>>() {
                            }.getType());
                    callback.onSuccess(baseResponse);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(params.toString(), ex, isOnCallback, callback);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                callback.onFinished();
            }
        });
    }

    /**
     * Unlike getAuthUsers, villageId is taken from the argument rather than from preferences.
     */
    public static void getDoorDeviceList(int pageNo, String villageId, String status, String searchName, String deviceStatus, final HttpCallback<DoorDeviceListResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/vDoor/getDoorList");
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        params.addQueryStringParameter("pageNum", "20");
        params.addQueryStringParameter("villageId", villageId);
        params.addQueryStringParameter("type", status);
        params.addQueryStringParameter("searchName", searchName);
        params.addQueryStringParameter("deviceStatus", deviceStatus);
        h.b(params.getUri());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/vDoor/getDoorList");
                h.a(result);
                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse baseResponse = gson.fromJson(result,
                            new TypeToken<BaseResponse<DoorDeviceListResult>>() {
                            }.getType());
                    callback.onSuccess(baseResponse);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(params.toString(), ex, isOnCallback, callback);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                callback.onFinished();
            }
        });
    }

    /**
     * Sends paging and filter values as query parameters, together with the stored villageId and
     * user id.
     */
    public static void getFaultPage(int pageNo, String labelType, String status, String warnType, String buildingType, String orderBy,
                                    String houseId, final HttpCallback<HwListResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/sysFault/findByPage");
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        params.addQueryStringParameter("pageNum", "20");
        // villageId comes from the stored preferences, not from an argument.
        params.addQueryStringParameter("villageId", AppPreferences.getVillageId());
        params.addQueryStringParameter("labelType", labelType);
        params.addQueryStringParameter("type", status);
        params.addQueryStringParameter("status", warnType);
        params.addQueryStringParameter("warnType", buildingType);
        params.addQueryStringParameter("houseName", orderBy);
        params.addQueryStringParameter("orderBy", houseId);
        // sysUserId is read from preferences at call time. If no user is stored yet, its current
        // stored value is sent as it is.
        params.addQueryStringParameter("sysUserId", AppPreferences.getUserId());

        // The full URI, including tokenId, is written to the Android log.
        Log.i("sysFault/findByPage", params.getUri());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse baseResponse = gson.fromJson(result,
                            new TypeToken<BaseResponse<HwListResult>>() {
                            }.getType());
                    callback.onSuccess(baseResponse);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(params.toString(), ex, isOnCallback, callback);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                callback.onFinished();
            }
        });
    }
}

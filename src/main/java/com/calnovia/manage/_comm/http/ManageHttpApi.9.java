package com.calnovia.manage._comm.http;

import b.c.a.h;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.callback.ResultCallback;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.entity.bean.DoorWarnNumBean;
import com.calnovia.manage._comm.entity.bean.VacantHouseBean;
import com.calnovia.manage._comm.entity.request.ProfileRequest;
import com.calnovia.manage._comm.entity.result.AddressListResult;
import com.calnovia.manage._comm.entity.result.AuthDataResult;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.entity.result.FeedBackResult;
import com.calnovia.manage._comm.entity.result.NewHouseListResult;
import com.calnovia.manage._comm.entity.result.OpenDoorsRecordResult;
import com.calnovia.manage._comm.entity.result.PageResult;
import com.calnovia.manage._comm.entity.result.RepairWorkerResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ManageHttpApi {

    /**
     * Every request URL is built from this static value. It must be set before the first call, and
     * changing it affects all later requests.
     */
    public static String baseUrl;

    /**
     * One Gson instance is shared by all response handlers in this class.
     */
    public static Gson gson = new Gson();

    /**
     * 验证码验证
     */
    public static void checkMessageCode(String phone, String code, final ResultCallback<CommResult> callback) {
        // 建立链接对象
        final RequestParams params = buildRequest(baseUrl, "/aboapi/buser/checkMessageCode");
        // 绑定参数对象
        params.addQueryStringParameter("mobile", StringUtils.base64Encode(phone));
        params.addQueryStringParameter("code", code);

        h.b(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String response) {
                h.b("/aboapi/buser/checkMessageCode");
                h.a(response);

                // When checkResponse returns false, parsing and onResult are skipped. onComplete
                // still reaches the caller through onFinished, so each request ends with exactly
                // one onComplete.
                if (!checkResponse(params.toString(), response, callback)) return;

                // 手动封装
                Type type = new TypeToken<BaseResponse<CommResult>>() {
                }.getType();
                BaseResponse<CommResult> baseResponse = gson.fromJson(response, type);
                callback.onResult(baseResponse);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A Gson failure thrown inside onSuccess also arrives here, with isOnCallback set
                // to true. The caller can then get an error after a response was received.
                handleRequestError(params.toString(), ex, isOnCallback, callback);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // This runs after success, error or cancel alike. Put cleanup such as hiding a
                // progress dialog here rather than in onResult.
                callback.onComplete();
            }
        });
    }

    /**
     * 获取空房信息列表
     *
     * @param searchName 搜索栏 不需要为空
     * @param pageNo     页数
     */
    public static void getVacantHouse(String villageId, String status, String searchName, final int pageNo, final ResultCallback<PageResult<VacantHouseBean>> callback) {

        // Parameters for managerClient endpoints are collected in a map and turned into a JSON
        // request. The aboapi endpoints use query parameters instead.
        Map<String, Object> params = new HashMap<>();
        // 绑定参数对象
        params.put("villageId", villageId);
        // Null filters are left out of the map entirely, so the JSON body carries no key for them
        // rather than a null value.
        if (status != null) params.put("status", status);
        if (searchName != null) params.put("searchName", searchName);
        // Page numbers are sent as strings with a fixed page size of 15. For example, 40 vacant
        // houses span pages 1 to 3, and page 3 holds 10 of them.
        params.put("pageNo", pageNo + "");
        params.put("pageSize", "15");

        // 建立链接对象
        final RequestParams requestParams = buildJsonRequest(baseUrl, "/managerClient/vacant/getVacantHouse", params);
        // 在Header中添加token
        requestParams.addHeader("tokenId", AppPreferences.getTokenId());

        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String response) {
                h.b("/managerClient/vacant/getVacantHouse");
                h.a(response);

                if (!checkResponse(requestParams.toString(), response, callback)) return;

                // 手动封装
                Type type = new TypeToken<BaseResponse<PageResult<VacantHouseBean>>>() {
                }.getType();
                BaseResponse<PageResult<VacantHouseBean>> baseResponse = gson.fromJson(response, type);
                callback.onResult(baseResponse);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(requestParams.toString(), ex, isOnCallback, callback);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                callback.onComplete();
            }
        });
    }

    /**
     * 获取授权数据
     */
    public static void getAuthData(String id, String userType, String type, final ResultCallback<AuthDataResult> callback) {
        // 建立链接对象
        final RequestParams params = buildRequest(baseUrl, "/aboapi/buserV2/getAuthData");
        // 绑定参数对象
        params.addQueryStringParameter("id", id);
        params.addQueryStringParameter("userType", userType);
        params.addQueryStringParameter("type", type);

        h.b(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String response) {
                h.b("/aboapi/buserV2/getAuthData");
                h.a(response);

                if (!checkResponse(params.toString(), response, callback)) return;

                // 手动封装
                Type type = new TypeToken<BaseResponse<AuthDataResult>>() {
                }.getType();
                BaseResponse<AuthDataResult> baseResponse = gson.fromJson(response, type);
                callback.onResult(baseResponse);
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
                callback.onComplete();
            }
        });
    }

    /**
     * All four values are sent as query parameters exactly as passed. deviceIds is a single
     * string, so any list must be joined by the caller before this call.
     */
    public static void setDoorFace(String doorId, String doorType, String deviceIds, String timeInterval, final ResultCallback<CommResult> callback) {
        // 建立链接对象
        final RequestParams params = buildRequest(baseUrl, "/aboapi/vDoor/setDoorFace");
        // 绑定参数对象
        params.addQueryStringParameter("doorId", doorId);
        params.addQueryStringParameter("doorType", doorType);
        params.addQueryStringParameter("deviceIds", deviceIds);
        params.addQueryStringParameter("timeInterval", timeInterval);

        h.b(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String response) {
                h.b("/aboapi/vDoor/setDoorFace");
                h.a(response);

                if (!checkResponse(params.toString(), response, callback)) return;

                // 手动封装
                Type type = new TypeToken<BaseResponse<CommResult>>() {
                }.getType();
                BaseResponse<CommResult> baseResponse = gson.fromJson(response, type);
                callback.onResult(baseResponse);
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
                callback.onComplete();
            }
        });
    }

    public static void getDoorAlarmNumList(String villageId, String buildingId, String unitId, String type, String doorId, final ResultCallback<List<DoorWarnNumBean>> callback) {
        // Only non-null filters are put into this map, so the request body lists exactly the
        // filters that were set.
        Map<String, Object> params = new HashMap<>();
        // 绑定参数对象
        params.put("villageId", villageId);
        // Only villageId is always sent. doorId, buildingId, unitId and type are each added only
        // when non-null, which narrows the alarm counts.
        if (doorId != null) params.put("doorId", doorId);
        if (buildingId != null) params.put("buildingId", buildingId);
        if (unitId != null) params.put("unitId", unitId);
        if (type != null) params.put("type", type);

        // 建立链接对象
        final RequestParams requestParams = buildJsonRequest(baseUrl, "/managerClient/doorCloseAlarm/getDoorAlarmNumList", params);
        // 在Header中添加token
        requestParams.addHeader("tokenId", AppPreferences.getTokenId());

        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String response) {
                h.b("/managerClient/doorCloseAlarm/getDoorAlarmNumList");
                h.a(response);

                if (!checkResponse(requestParams.toString(), response, callback)) return;

                // 手动封装
                Type type = new TypeToken<BaseResponse<List<DoorWarnNumBean>>>() {
                }.getType();
                BaseResponse<List<DoorWarnNumBean>> baseResponse = gson.fromJson(response, type);
                callback.onResult(baseResponse);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(requestParams.toString(), ex, isOnCallback, callback);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                callback.onComplete();
            }
        });
    }

    public static void removeWarnCard(List<String> ids, final ResultCallback<CommResult> callback) {
        Map<String, Object> params = new HashMap<>();
        // 绑定参数对象
        params.put("ids", ids);

        // 建立链接对象
        final RequestParams requestParams = buildJsonRequest(baseUrl, "/managerClient/cardWarn/removeWarnCard", params);
        // 在Header中添加token
        requestParams.addHeader("tokenId", AppPreferences.getTokenId());

        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String response) {
                h.b("/managerClient/cardWarn/remove");
                h.a(response);

                if (!checkResponse(requestParams.toString(), response, callback)) return;

                // 手动封装
                Type type = new TypeToken<BaseResponse<CommResult>>() {
                }.getType();
                BaseResponse<CommResult> baseResponse = gson.fromJson(response, type);
                callback.onResult(baseResponse);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(requestParams.toString(), ex, isOnCallback, callback);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                callback.onComplete();
            }
        });
    }

    /**
     * 催缴租金
     */
    public static void noticePay(String id, final ResultCallback<FeedBackResult> callback) {
        // The result is parsed as FeedBackResult, not CommResult. Callers must read the response
        // with that type.
        RequestParams params = buildRequest(baseUrl, "/aboapi/bpay/noticePay");
        // 绑定参数对象
        params.addQueryStringParameter("id", id);

        h.b(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String response) {
                h.b("/aboapi/bpay/noticePay");
                h.a(response);

                if (!checkResponse(params.toString(), response, callback)) return;

                // 手动封装
                Type type = new TypeToken<BaseResponse<FeedBackResult>>() {
                }.getType();
                BaseResponse<FeedBackResult> baseResponse = gson.fromJson(response, type);
                callback.onResult(baseResponse);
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
                callback.onComplete();
            }
        });
    }

    /**
     * 获取维修人员信息列表
     */
    public static void getRepairPerson(int pageNo, final ResultCallback<RepairWorkerResult> callback) {
        RequestParams params = buildRequest(baseUrl, "/aboapi/brepair/getRepairPerson");
        // 绑定参数对象
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));

        h.b(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String response) {
                h.b("/aboapi/brepair/getRepairPerson");
                h.a(response);

                if (!checkResponse(params.toString(), response, callback)) return;

                // 手动封装
                Type type = new TypeToken<BaseResponse<RepairWorkerResult>>() {
                }.getType();
                BaseResponse<RepairWorkerResult> baseResponse = gson.fromJson(response, type);
                callback.onResult(baseResponse);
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
                callback.onComplete();
            }
        });
    }

    /**
     * 获取城市列表
     */
    public static void getCityList(final ResultCallback<AddressListResult> callback) {
        // 建立链接对象
        final RequestParams params = buildRequest(baseUrl, "/aboapi/buser/getCityList");

        h.b(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String response) {
                h.b("/aboapi/buser/getCityList");
                h.a(response);

                if (!checkResponse(params.toString(), response, callback)) return;

                // 手动封装
                Type type = new TypeToken<BaseResponse<AddressListResult>>() {
                }.getType();
                BaseResponse<AddressListResult> baseResponse = gson.fromJson(response, type);
                callback.onResult(baseResponse);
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
                callback.onComplete();
            }
        });
    }

    public static void addAioFaceDevice(ProfileRequest profileRequest, final ResultCallback<CommResult> callback) {
        RequestParams params = buildRequest(baseUrl, "/aboapi/vDoor/addAioFaceDevice");
        // 绑定参数对象
        params.addQueryStringParameter("name", profileRequest.getName());
        params.addQueryStringParameter("code", profileRequest.getCode());
        params.addQueryStringParameter("longitude", profileRequest.getLongitude());
        params.addQueryStringParameter("latitude", profileRequest.getLatitude());
        params.addQueryStringParameter("address", profileRequest.getAddress());

        // villageId comes from the stored preferences, not from profileRequest. The device is
        // therefore added to the village currently saved for the signed-in user.
        params.addQueryStringParameter("villageId", AppPreferences.getVillageId());
        params.addQueryStringParameter("type", profileRequest.getType());
        // 类型2绑定楼幢，类型3绑定单元
        if ("2".equals(profileRequest.getType()))
            params.addQueryStringParameter("buildingId", profileRequest.getBuildingId());
        else if ("3".equals(profileRequest.getType()))
            params.addQueryStringParameter("unitId", profileRequest.getUnitId());
        params.addQueryStringParameter("addType", profileRequest.getAddType());
        // Any addType other than "0", including null, also sends oldDoorId and oldDoorType,
        // because "0".equals(null) is false. Only an explicit "0" leaves the old door fields out
        // of the request.
        if (!"0".equals(profileRequest.getAddType())) {
            params.addQueryStringParameter("oldDoorId", profileRequest.getOldDoorId());
            params.addQueryStringParameter("oldDoorType", profileRequest.getOldDoorType());
        }
        // The image goes in the body while every other field stays in the query string. Multipart
        // has to be switched on so the file part is encoded as form data rather than as a plain
        // body.
        params.addBodyParameter("image", profileRequest.getImage());
        params.setMultipart(true);
        // The connect timeout is raised to 60 * 1000 = 60000 ms, i.e. 60 seconds, for this upload.
        // Other requests keep whatever buildRequest sets.
        params.setConnectTimeout(60 * 1000);

        h.b(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String response) {
                h.b("/aboapi/vDoor/addAioFaceDevice");
                h.a(response);

                if (!checkResponse(params.toString(), response, callback)) return;

                // This endpoint's body is never parsed, so onResult always receives null here.
                // Callers must treat a null result as success and must not dereference it.
                callback.onResult(null);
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
                callback.onComplete();
            }
        });
    }

    public static void getFeedback(String type, final int pageNo, final ResultCallback<FeedBackResult> callback) {
        // 建立链接对象
        final RequestParams params = buildRequest(baseUrl, "/aboapi/bfeedback/getFeedback");
        // 绑定参数对象
        params.addQueryStringParameter("type", type);
        // pageNo is sent as its decimal string, for example 2 becomes "2".
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));

        h.b(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String response) {
                h.b("/aboapi/bfeedback/getFeedback");
                h.a(response);

                if (!checkResponse(params.toString(), response, callback)) return;

                // 手动封装
                Type type = new TypeToken<BaseResponse<FeedBackResult>>() {
                }.getType();
                BaseResponse<FeedBackResult> baseResponse = gson.fromJson(response, type);
                callback.onResult(baseResponse);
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
                callback.onComplete();
            }
        });
    }

    /**
     * The order id is the only parameter, and the response is parsed as CommResult.
     */
    public static void confirmPay(String id, final ResultCallback<CommResult> callback) {
        RequestParams params = buildRequest(baseUrl, "/aboapi/landlord/confirmPay");
        // 绑定参数对象
        params.addQueryStringParameter("id", id);

        h.b(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String response) {
                h.b("/aboapi/landlord/confirmPay");
                h.a(response);

                if (!checkResponse(params.toString(), response, callback)) return;

                // 手动封装
                Type type = new TypeToken<BaseResponse<CommResult>>() {
                }.getType();
                BaseResponse<CommResult> baseResponse = gson.fromJson(response, type);
                callback.onResult(baseResponse);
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
                callback.onComplete();
            }
        });
    }

    public static void getFaceRecord(String userId, String kw, int pageNo, final ResultCallback<OpenDoorsRecordResult> callback) {
        RequestParams params = buildRequest(baseUrl, "/aboapi/bdoor/getFaceRecord");
        // 绑定参数对象
        params.addQueryStringParameter("userId", userId);
        params.addQueryStringParameter("kw", kw);
        // userId, kw and pageNo go into the query string as given. No parameter is filtered for
        // null, unlike the JSON-body methods.
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));

        h.b(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String response) {
                h.b("/aboapi/bdoor/getFaceRecord");
                h.a(response);

                if (!checkResponse(params.toString(), response, callback)) return;

                // 手动封装
                Type type = new TypeToken<BaseResponse<OpenDoorsRecordResult>>() {
                }.getType();
                BaseResponse<OpenDoorsRecordResult> baseResponse = gson.fromJson(response, type);
                callback.onResult(baseResponse);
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
                callback.onComplete();
            }
        });
    }

    /**
     * 关闭IC卡开门
     */
    public static void closeCardOpen(String id, String userType, final ResultCallback<CommResult> callback) {
        RequestParams params = buildRequest(baseUrl, "/aboapi/buserV2/closeCardOpen");
        // 绑定参数对象
        params.addQueryStringParameter("id", id);
        params.addQueryStringParameter("userType", userType);
        // sysUserName is taken from the stored preferences, so the request is tied to the user
        // currently saved on this device.
        params.addQueryStringParameter("sysUserName", AppPreferences.getSysUserName());

        h.b(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String response) {
                h.b("/aboapi/buserV2/closeCardOpen");
                h.a(response);

                if (!checkResponse(params.toString(), response, callback)) return;

                // 手动封装
                Type type = new TypeToken<BaseResponse<CommResult>>() {
                }.getType();
                BaseResponse<CommResult> baseResponse = gson.fromJson(response, type);
                callback.onResult(baseResponse);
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
                callback.onComplete();
            }
        });
    }

    /**
     * searchName and labelType are sent alongside the stored villageId, and the response is parsed
     * as NewHouseListResult.
     */
    public static void getHHouseNew(String unitId, String searchName, String labelType, final ResultCallback<NewHouseListResult> callback) {
        RequestParams params = buildRequest(baseUrl, "/aboapi/bhouse/getHHouseNew");
        // 绑定参数对象
        params.addQueryStringParameter("unitId", unitId);
        // villageId is read from preferences, so the house list is limited to the saved village
        // whatever unitId is passed.
        params.addQueryStringParameter("villageId", AppPreferences.getVillageId());
        params.addQueryStringParameter("searchName", searchName);
        params.addQueryStringParameter("labelType", labelType);

        h.b(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String response) {
                h.b("/aboapi/bhouse/getHHouseNew");
                h.a(response);

                if (!checkResponse(params.toString(), response, callback)) return;

                // 手动封装
                Type type = new TypeToken<BaseResponse<NewHouseListResult>>() {
                }.getType();
                BaseResponse<NewHouseListResult> baseResponse = gson.fromJson(response, type);
                callback.onResult(baseResponse);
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
                callback.onComplete();
            }
        });
    }

    /**
     * All four house fields are sent on every call, including any left null, so the caller must
     * pass the current value of fields it does not mean to change.
     */
    public static void updateHHouse(String id, String name, String label, String houseType, final ResultCallback<CommResult> callback) {
        RequestParams params = buildRequest(baseUrl, "/aboapi/bhouse/updateHHouse");
        // 绑定参数对象
        params.addQueryStringParameter("id", id);
        params.addQueryStringParameter("name", name);
        params.addQueryStringParameter("label", label);
        params.addQueryStringParameter("houseType", houseType);

        h.b(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String response) {
                h.b("/aboapi/bhouse/updateHHouse");
                h.a(response);

                if (!checkResponse(params.toString(), response, callback)) return;

                // 手动封装
                Type type = new TypeToken<BaseResponse<CommResult>>() {
                }.getType();
                BaseResponse<CommResult> baseResponse = gson.fromJson(response, type);
                callback.onResult(baseResponse);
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
                callback.onComplete();
            }
        });
    }

    /**
     * @param houseId     房屋ID
     * @param sysUserId   处理人员ID
     * @param expiredTime 处理期限
     */
    public static void distTask(String houseId, String sysUserId, String expiredTime, String eventName, String reason, final ResultCallback<CommResult> callback) {
        // This path has no /aboapi or /managerClient prefix. It is appended to baseUrl directly.
        RequestParams params = buildRequest(baseUrl, "/sysFault/distTask");
        // 绑定参数对象
        params.addQueryStringParameter("houseId", houseId);
        params.addQueryStringParameter("sysUserId", sysUserId);
        params.addQueryStringParameter("expiredTime", expiredTime);
        params.addQueryStringParameter("eventName", eventName);
        params.addQueryStringParameter("reason", reason);

        h.b(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String response) {
                h.b("/sysFault/distTask");
                h.a(response);

                if (!checkResponse(params.toString(), response, callback)) return;

                // 手动封装
                Type type = new TypeToken<BaseResponse<CommResult>>() {
                }.getType();
                BaseResponse<CommResult> baseResponse = gson.fromJson(response, type);
                callback.onResult(baseResponse);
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
                callback.onComplete();
            }
        });
    }

    public static void delBlack(List<String> ids, final ResultCallback<CommResult> callback) {
        Map<String, Object> params = new HashMap<>();
        // 绑定参数对象
        params.put("ids", ids);

        // 建立链接对象
        final RequestParams requestParams = buildJsonRequest(baseUrl, "/managerClient/cardWarn/delBlack", params);
        // 在Header中添加token
        requestParams.addHeader("tokenId", AppPreferences.getTokenId());

        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String response) {
                h.b("/managerClient/cardWarn/delBlack");
                h.a(response);

                if (!checkResponse(requestParams.toString(), response, callback)) return;

                // 手动封装
                Type type = new TypeToken<BaseResponse<CommResult>>() {
                }.getType();
                BaseResponse<CommResult> baseResponse = gson.fromJson(response, type);
                callback.onResult(baseResponse);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(requestParams.toString(), ex, isOnCallback, callback);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                callback.onComplete();
            }
        });
    }
}

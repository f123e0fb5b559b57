package com.calnovia.manage._comm.http;

import b.c.a.h;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.c.ResultCallback;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.PasswordHasher;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.entity.UserCountResult;
import com.calnovia.manage._comm.entity.bean.DoorWarnDataBean;
import com.calnovia.manage._comm.entity.result.AddressListResult;
import com.calnovia.manage._comm.entity.result.BannerResult;
import com.calnovia.manage._comm.entity.result.BoltCountResult;
import com.calnovia.manage._comm.entity.result.BoltDetailResult;
import com.calnovia.manage._comm.entity.result.ChangeDeviceRecordResult;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.entity.result.HouseRentUserResult;
import com.calnovia.manage._comm.entity.result.LoginResult;
import com.calnovia.manage._comm.entity.result.NewUserInfoResult;
import com.calnovia.manage._comm.entity.result.TypeTimeResult;
import com.calnovia.manage._comm.entity.result.UpdateResult;
import com.calnovia.manage._comm.entity.result.UserFaceResult;
import com.calnovia.manage._comm.entity.result.VillageListResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Static wrappers around the backend API. Each method builds a request from baseUrl plus a path,
 * posts it with xUtils, logs the request and the reply, and reports to a ResultCallback. The usual
 * flow is: validate the reply, parse it into BaseResponse<T>, then call onSuccess. onFinish
 * follows every outcome.
 */
public class ManageHttpApi {

    /**
     * One Gson instance is shared by all response parsing in this class.
     */
    public static Gson gson = new Gson();
    /**
     * baseUrl is read each time a request is built, not captured once, so it must be assigned
     * before the first call. Changing it affects only later requests.
     */
    public static String baseUrl;

    /**
     * 根据房屋id获取租户信息
     */
    public static void fetchRenterInfo(String buildNo, String doorNo, final ResultCallback<HouseRentUserResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/landlord/getRenterInfo");
        // The server keys differ from the argument names: buildNo is sent as "houseId" and doorNo
        // as "id".
        params.addQueryStringParameter("houseId", buildNo);
        params.addQueryStringParameter("id", doorNo);
        h.b(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/landlord/getRenterInfo");
                h.a(result);
                // When checkResponse returns false, this method does not parse the body and does
                // not call onSuccess. Any error reporting in that case is left to checkResultCode.
                if (checkResponse(params.toString(), result, callback)) {
                    // The anonymous TypeToken subclass keeps the full generic type BaseResponse<T>
                    // at runtime. Without it, erasure would leave Gson unable to build the inner
                    // result type.
                    Type type = new TypeToken<BaseResponse<HouseRentUserResult>>() {
                    }.getType();
                    BaseResponse<HouseRentUserResult> data = gson.fromJson(result, type);
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // In xUtils, isOnCallback is true when the exception was thrown from inside one of
                // these callback methods, for example from onSuccess, rather than by the request
                // itself. It is passed on unchanged.
                handleRequestError(params.toString(), ex, isOnCallback, callback);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after success, error and cancellation alike, so onFinish
                // is the one call a caller can always expect. onCancelled is empty, so a cancelled
                // request reaches the caller only through onFinish.
                callback.onFinish();
            }
        });
    }

    /**
     * 获取用户数量
     */
    public static void fetchUserCount(final ResultCallback<UserCountResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/buserV2/getUserNum");
        // The village comes from AppPreferences, not from an argument, so the count follows
        // whichever village is currently stored.
        params.addQueryStringParameter("villageId", AppPreferences.getVillageId());
        h.b(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/buserV2/getUserNum");
                h.a(result);
                if (checkResponse(params.toString(), result, callback)) {
                    Type type = new TypeToken<BaseResponse<UserCountResult>>() {
                    }.getType();
                    BaseResponse<UserCountResult> data = gson.fromJson(result, type);
                    callback.onSuccess(data);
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
                callback.onFinish();
            }
        });
    }

    /**
     * 获取广告
     */
    public static void fetchBanners(String villageId, final ResultCallback<BannerResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/bclient/getBanner");
        // The value sent under the key "type" is the villageId argument, so the server sees it as
        // "type", not "villageId".
        params.addQueryStringParameter("type", villageId);
        h.b(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/bclient/getBanner");
                h.a(result);
                if (checkResponse(params.toString(), result, callback)) {
                    Type type = new TypeToken<BaseResponse<BannerResult>>() {
                    }.getType();
                    BaseResponse<BannerResult> data = gson.fromJson(result, type);
                    callback.onSuccess(data);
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
                callback.onFinish();
            }
        });
    }

    /**
     * 根据类型获取时间
     */
    public static void fetchTimeByType(String villageId, String type, final ResultCallback<TypeTimeResult> callback) {
        // The request parameters are not logged before sending here, unlike most other requests in
        // this class.
        final RequestParams params = buildRequest(baseUrl, "/aboapi/buserV2/getTimeByType");
        // Unlike fetchUserCount, this request takes the village as an argument instead of reading
        // it from AppPreferences.
        params.addQueryStringParameter("villageId", villageId);
        params.addQueryStringParameter("type", type);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/buserV2/getTimeByType");
                h.a(result);
                if (checkResponse(params.toString(), result, callback)) {
                    Type type = new TypeToken<BaseResponse<TypeTimeResult>>() {
                    }.getType();
                    BaseResponse<TypeTimeResult> data = gson.fromJson(result, type);
                    callback.onSuccess(data);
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
                callback.onFinish();
            }
        });
    }

    /**
     * 一键已读
     */
    public static void readAllMessages(final ResultCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/buser/readAllMessage");
        h.b(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/buser/readAllMessage");
                h.a(result);
                // readAllMessages also skips checkResponse. It parses first and then splits on
                // isSuccess: a server-side failure reaches the caller as error code "-1" with the
                // server's desc as the message, and a transport failure arrives as "-2" from
                // onError.
                Type type = new TypeToken<BaseResponse<CommResult>>() {
                }.getType();
                BaseResponse<CommResult> data = gson.fromJson(result, type);
                if (data.isSuccess()) {
                    callback.onSuccess(data);
                } else {
                    // "-1" marks a reply that parsed but was flagged unsuccessful, as distinct
                    // from the "-2" transport errors.
                    callback.onError(new Throwable(data.getDesc()), "-1");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // This error path reports "-2" directly instead of going through
                // handleRequestError, so whatever extra handling that helper does is not applied
                // to readAllMessages.
                callback.onError(ex, "-2");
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
     * 按设备状态统计门禁人脸设备
     */
    public static void countDoorFaces(String deviceStatus, final ResultCallback<BoltCountResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/vdFace/countDoorFace");
        // The village is taken from AppPreferences. deviceStatus is the only value the caller
        // chooses.
        params.addQueryStringParameter("villageId", AppPreferences.getVillageId());
        params.addQueryStringParameter("deviceStatus", deviceStatus);
        h.b(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/vdFace/countDoorFace");
                h.a(result);
                if (checkResponse(params.toString(), result, callback)) {
                    Type type = new TypeToken<BaseResponse<BoltCountResult>>() {
                    }.getType();
                    BaseResponse<BoltCountResult> data = gson.fromJson(result, type);
                    callback.onSuccess(data);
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
                callback.onFinish();
            }
        });
    }

    /**
     * 根据身份标识获取用户信息
     */
    public static void fetchUserByIdentity(String identity, final String addType, final ResultCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/buserV2/getUserByIdentity");
        params.addQueryStringParameter("identity", identity);//身份标识
        // The village is again read from AppPreferences, alongside the caller's identity and
        // addType.
        params.addQueryStringParameter("villageId", AppPreferences.getVillageId());
        params.addQueryStringParameter("addType", addType);
        h.b(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/buserV2/getUserByIdentity");
                h.a(result);
                if (checkResponse(params.toString(), result, callback)) {
                    Type type = new TypeToken<BaseResponse<CommResult>>() {
                    }.getType();
                    BaseResponse<CommResult> data = gson.fromJson(result, type);
                    callback.onSuccess(data);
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
                callback.onFinish();
            }
        });
    }

    /**
     * 程序启动请求
     */
    public static void startClient(final ResultCallback<CommResult> callback) {
        // Same device-info request builder as login and checkUpdate.
        final RequestParams params = buildRequestWithDeviceInfo(baseUrl, "/aboapi/bclient/start", true);
        h.b(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException arg0) {
            }

            @Override
            public void onSuccess(String result) {
                // Only the reply body is logged on success here. The endpoint name appears in the
                // log only on the error path below.
                h.a(result);
                if (checkResponse(params.toString(), result, callback)) {
                    Type type = new TypeToken<BaseResponse<CommResult>>() {
                    }.getType();
                    BaseResponse<CommResult> data = gson.fromJson(result, type);
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onError(Throwable ex, boolean arg1) {
                ex.printStackTrace();
                // startClient logs the endpoint and exception itself and reports "-2" without
                // handleRequestError.
                h.a("/aboapi/bclient/start", ex.toString());
                callback.onError(ex, "-2");
            }

            @Override
            public void onFinished() {
                callback.onFinish();
            }
        });
    }

    /**
     * 获取锁详情
     */
    public static void fetchDoorFaceDetail(String doorId, final ResultCallback<BoltDetailResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/vdFace/doorFaceDetail");
        // The doorId argument is sent under the key "id".
        params.addQueryStringParameter("id", doorId);
        h.b(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/vdFace/doorFaceDetail");
                h.a(result);
                if (checkResponse(params.toString(), result, callback)) {
                    Type type = new TypeToken<BaseResponse<BoltDetailResult>>() {
                    }.getType();
                    BaseResponse<BoltDetailResult> data = gson.fromJson(result, type);
                    callback.onSuccess(data);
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
                callback.onFinish();
            }
        });
    }

    /**
     * 获取用户信息
     */
    public static void fetchUserInfo(String id, String userType, final ResultCallback<NewUserInfoResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/buserV2/getUserInfo");
        // The same id and userType pair is sent here and by openFace, so both expect the same
        // identifiers.
        params.addQueryStringParameter("id", id);
        params.addQueryStringParameter("userType", userType);
        h.b(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/buserV2/getUserInfo");
                h.a(result);

                if (checkResponse(params.toString(), result, callback)) {
                    Type type = new TypeToken<BaseResponse<NewUserInfoResult>>() {
                    }.getType();
                    BaseResponse<NewUserInfoResult> data = gson.fromJson(result, type);
                    callback.onSuccess(data);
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
                callback.onFinish();
            }
        });
    }

    /**
     * 使卡片生效
     */
    public static void takeCardEffect(final ResultCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/bcard/takeEffect");
        h.b(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String arg0) {
                h.b("/aboapi/bcard/takeEffect");
                h.a(arg0);
                if (checkResponse(params.toString(), arg0, callback)) {
                    Type type = new TypeToken<BaseResponse<CommResult>>() {
                    }.getType();
                    BaseResponse<CommResult> data = gson.fromJson(arg0, type);
                    callback.onSuccess(data);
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
                callback.onFinish();
            }
        });
    }

    /**
     * 获取变更设备记录
     */
    public static void fetchEquipLog(String villageId, final ResultCallback<ChangeDeviceRecordResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/sysFault/errCount/getEquipLog");
        // The villageId argument is sent under the key "id". This endpoint lives under /sysFault
        // rather than /aboapi on the same baseUrl.
        params.addQueryStringParameter("id", villageId);
        h.b(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/sysFault/errCount/getEquipLog");
                h.a(result);
                if (checkResponse(params.toString(), result, callback)) {
                    Type type = new TypeToken<BaseResponse<ChangeDeviceRecordResult>>() {
                    }.getType();
                    BaseResponse<ChangeDeviceRecordResult> data = gson.fromJson(result, type);
                    callback.onSuccess(data);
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
                callback.onFinish();
            }
        });
    }

    /**
     * 根据区编码或kw关键字获取小区列表
     */

    public static void fetchVillageList(String code, String kw, final ResultCallback<VillageListResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/buser/getVillageList");
        // A null code is sent as an empty string, while kw is passed through as given.
        params.addQueryStringParameter("code", code == null ? "" : code);
        params.addQueryStringParameter("kw", kw);
        h.b(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/buser/getVillageList");
                h.a(result);
                if (checkResponse(params.toString(), result, callback)) {
                    Type type = new TypeToken<BaseResponse<VillageListResult>>() {
                    }.getType();
                    BaseResponse<VillageListResult> data = gson.fromJson(result, type);
                    callback.onSuccess(data);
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
                callback.onFinish();
            }
        });
    }

    /**
     * 检查更新
     */
    public static void checkUpdate(final ResultCallback<UpdateResult> callback) {
        final RequestParams params = buildRequestWithDeviceInfo(baseUrl, "/aboapi/bclient/vUpdate", true);
        h.b(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String arg0) {
                h.b("/aboapi/bclient/vUpdate");
                h.a(arg0);
                // Unlike most requests, checkUpdate skips checkResponse and passes every parsed
                // reply to onSuccess, including replies the server marks as failed. The caller has
                // to inspect the response itself.
                Type type = new TypeToken<BaseResponse<UpdateResult>>() {
                }.getType();
                BaseResponse<UpdateResult> data = gson.fromJson(arg0, type);
                callback.onSuccess(data);
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                // As in startClient, the error is printed and reported as "-2" directly instead of
                // through handleRequestError.
                arg0.printStackTrace();
                callback.onError(arg0, "-2");
            }

            @Override
            public void onCancelled(CancelledException arg0) {

            }

            @Override
            public void onFinished() {
                callback.onFinish();
            }
        });
    }

    /**
     * 获取门禁信号
     */
    public static void fetchSignal(String serial, final ResultCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/vDoor/getSignal");
        // The serial is sent as given. The signal value comes back inside CommResult.
        params.addQueryStringParameter("serial", serial);
        h.b(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/vDoor/getSignal");
                h.a(result);
                if (checkResponse(params.toString(), result, callback)) {
                    Type type = new TypeToken<BaseResponse<CommResult>>() {
                    }.getType();
                    BaseResponse<CommResult> data = gson.fromJson(result, type);
                    callback.onSuccess(data);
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
                callback.onFinish();
            }
        });
    }

    /**
     * 检查响应结果
     */
    private static boolean checkResponse(String request, String result, ResultCallback callback) {
        // Every caller in this class goes through the same checkResultCode call with the last
        // argument fixed to true.
        return checkResultCode(request, result, callback, true);
    }

    /**
     * 根据编码获取区域列表
     */
    public static void fetchDistrictList(String code, final ResultCallback<AddressListResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/buser/getDistrictList");
        // The same code key is used by fetchVillageList, but here a null code is not replaced with
        // an empty string.
        params.addQueryStringParameter("code", code);
        h.b(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/buser/getDistrictList");
                h.a(result);
                if (checkResponse(params.toString(), result, callback)) {
                    Type type = new TypeToken<BaseResponse<AddressListResult>>() {
                    }.getType();
                    BaseResponse<AddressListResult> data = gson.fromJson(result, type);
                    callback.onSuccess(data);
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
                callback.onFinish();
            }
        });
    }

    /**
     * 远程开门
     */
    public static void openDoor(String doorType, String doorId, final ResultCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/vDoor/openDoor");
        // The door is identified by both its type and its id, and both are sent as given.
        params.addQueryStringParameter("doorType", doorType);
        params.addQueryStringParameter("doorId", doorId);
        // The operator id comes from AppPreferences, so the stored user is the one the server sees
        // as opening the door.
        params.addQueryStringParameter("sysUserId", AppPreferences.getUserId());
        h.b(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/vDoor/openDoor");
                h.a(result);
                if (checkResponse(params.toString(), result, callback)) {
                    // Success here means only that checkResponse accepted the reply; the body is
                    // not parsed, so callers of openDoor get null as the data and must not
                    // dereference it.
                    callback.onSuccess(null);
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
                callback.onFinish();
            }
        });
    }

    /**
     * 获取门禁关闭告警数据
     */
    public static void fetchDataCenterData(String villageId, final ResultCallback<DoorWarnDataBean> callback) {
        final Map<String, Object> map = new HashMap<String, Object>();
        map.put("villageId", villageId);
        // This is the only request here that sends a JSON body built from the map instead of query
        // parameters, and it adds the tokenId header itself from AppPreferences.
        final RequestParams params = buildJsonRequest(baseUrl, "/managerClient/doorCloseAlarm/getDataCenterData", map);
        // The token is read at call time, so a request made before a token is stored goes out with
        // whatever getTokenId returns then.
        params.addHeader("tokenId", AppPreferences.getTokenId());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/managerClient/doorCloseAlarm/getDataCenterData");
                h.a(result);
                if (checkResponse(params.toString(), result, callback)) {
                    Type type = new TypeToken<BaseResponse<DoorWarnDataBean>>() {
                    }.getType();
                    BaseResponse<DoorWarnDataBean> data = gson.fromJson(result, type);
                    callback.onSuccess(data);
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
                callback.onFinish();
            }
        });
    }

    /**
     * 登陆请求
     */
    public static void login(String userName, String pwd, final ResultCallback<LoginResult> callback) {
        // Login, startClient and checkUpdate are the only requests built with
        // buildRequestWithDeviceInfo, each with the flag set to true. All others use plain
        // buildRequest.
        final RequestParams params = buildRequestWithDeviceInfo(baseUrl, "/aboapi/buser/login", true);
        // The user name is sent Base64-encoded rather than as plain text.
        params.addQueryStringParameter("name", StringUtils.base64Encode(userName));
        // The password itself is not added to the request. Only PasswordHasher's result is sent,
        // and it is computed from both the user name and the password.
        params.addQueryStringParameter("pwd", PasswordHasher.hash(userName, pwd));
        // The push token stored in AppPreferences is sent along with the login.
        params.addQueryStringParameter("pushToken", AppPreferences.getPushToken());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException arg0) {
            }

            @Override
            public void onSuccess(String arg0) {
                h.b("/aboapi/buser/login");
                h.a(arg0);
                if (checkResponse(params.toString(), arg0, callback)) {
                    Type type = new TypeToken<BaseResponse<LoginResult>>() {
                    }.getType();
                    BaseResponse<LoginResult> data = gson.fromJson(arg0, type);
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                handleRequestError(params.toString(), arg0, arg1, callback);
            }

            @Override
            public void onFinished() {
                callback.onFinish();
            }
        });
    }

    /**
     * 获取用户人脸列表
     */
    public static void fetchFaceList(String userId, final ResultCallback<UserFaceResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/puser/getFaceList");
        // The userId argument is sent unchanged as "userId".
        params.addQueryStringParameter("userId", userId);
        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException arg0) {

            }

            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/puser/getFaceList");
                h.a(result);
                if (checkResponse(params.toString(), result, callback)) {
                    Type type = new TypeToken<BaseResponse<UserFaceResult>>() {
                    }.getType();
                    BaseResponse<UserFaceResult> data = gson.fromJson(result, type);
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onError(Throwable ex, boolean arg1) {
                handleRequestError(params.toString(), ex, arg1, callback);
            }

            @Override
            public void onFinished() {
                callback.onFinish();
            }
        });
    }

    /**
     * 开通人脸开门
     */
    public static void openFace(String id, String userType, final ResultCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/buserV2/openFaceOpen");
        // Same id and userType keys as fetchUserInfo.
        params.addQueryStringParameter("id", id);
        params.addQueryStringParameter("userType", userType);
        h.b(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String arg0) {
                h.b("/aboapi/buserV2/openFaceOpen");
                h.a(arg0);
                if (checkResponse(params.toString(), arg0, callback)) {
                    Type type = new TypeToken<BaseResponse<CommResult>>() {
                    }.getType();
                    BaseResponse<CommResult> data = gson.fromJson(arg0, type);
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                handleRequestError(params.toString(), arg0, arg1, callback);
            }

            @Override
            public void onCancelled(CancelledException arg0) {
            }

            @Override
            public void onFinished() {
                callback.onFinish();
            }
        });
    }
}

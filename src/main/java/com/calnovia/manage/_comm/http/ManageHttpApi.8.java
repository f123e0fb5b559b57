package com.calnovia.manage._comm.http;

import android.text.TextUtils;

import app.log.util.Logger;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.callback.ResultCallback;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.PasswordHasher;
import com.calnovia.manage._comm.util.StringUtil;
import com.calnovia.manage._comm.entity.bean.CardWarnLogBean;
import com.calnovia.manage._comm.entity.bean.CardWarnWhiteBlackBean;
import com.calnovia.manage._comm.entity.bean.DoorSensorBean;
import com.calnovia.manage._comm.entity.request.ProfileRequest;
import com.calnovia.manage._comm.entity.result.BuildListResult;
import com.calnovia.manage._comm.entity.result.CloudDoorResult;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.entity.result.HouseListResult;
import com.calnovia.manage._comm.entity.result.LoginResult;
import com.calnovia.manage._comm.entity.result.MyMessageListResult;
import com.calnovia.manage._comm.entity.result.PageResult;
import com.calnovia.manage._comm.entity.result.UserManageResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * HTTP requests to the management backend.
 */
public class ManageHttpApi {
    /**
     * Every request is built from this value, so it has to be assigned before the first call to
     * any method here.
     */
    public static String baseUrl;
    /**
     * One Gson instance is shared by all callbacks. Gson instances can be used from several
     * threads at once.
     */
    public static Gson gson = new Gson();

    //-------------------------------------------------邻里物业管理接口------------------------------------------------------------------
    /**
     * 注销登录
     */
    public static void logout(String tokenId, final ResultCallback<LoginResult> callback) {
        // The boolean passed here is true, while forgetPassword passes false to the same builder.
        final RequestParams params = buildRequestWithDeviceInfo(baseUrl, "/aboapi/buser/logout", true);
        // The token is sent under the query name id.
        params.addQueryStringParameter("id", tokenId);

        Logger.debug(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.debug("/aboapi/buser/logout");
                Logger.json(result);
                // The body is parsed and onSuccess is called only when checkResponse accepts it.
                // When checkResponse returns false, nothing is delivered from this method, but
                // onFinished still calls onFinish.
                if (checkResponse(params.toString(), result, callback)) {
                    // Gson needs this anonymous TypeToken subclass to keep the full generic type
                    // BaseResponse<LoginResult> at runtime. A plain class literal would lose the
                    // type argument to erasure, and data would come back as untyped maps. Every
                    // callback below builds its own token for its own result type in the same way.
                    Type type = new TypeToken<BaseResponse<LoginResult>>() {
                    }.getType();
                    BaseResponse<LoginResult> response = gson.fromJson(result, type);
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(params.toString(), ex, isOnCallback, callback);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            // Completion is reported only here, not in onSuccess or onError. Callers should
            // therefore clear loading state in onFinish. The empty onCancelled calls no method on
            // the callback.
            @Override
            public void onFinished() {
                callback.onFinish();
            }
        });
    }

    /**
     * 忘记密码
     */
    public static void forgetPassword(String mobile, String password, String verifyCode, final ResultCallback<CommResult> callback) {
        // forgetPassword uses the device-info builder with false, unlike checkVerifyCode, which
        // uses buildRequest.
        final RequestParams params = buildRequestWithDeviceInfo(baseUrl, "/aboapi/buser/forgetPwd", false);
        // The mobile number goes through StringUtil.encode here. checkVerifyCode sends its mobile
        // number unchanged.
        params.addQueryStringParameter("mobile", StringUtil.encode(mobile));
        // The hash is computed on the raw password, and the result is then passed through
        // encodePassword. Swapping the two calls would send a different value.
        params.addQueryStringParameter("password", StringUtil.encodePassword(PasswordHasher.hash(password)));
        params.addQueryStringParameter("code", verifyCode);
        // newVersion is always sent as "1".
        params.addQueryStringParameter("newVersion","1");

        // the parameters hold the password, so only the path is logged
        Logger.debug("/aboapi/buser/forgetPwd");

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.debug("/aboapi/buser/forgetPwd");
                Logger.json(result);
                if (checkResponse(params.toString(), result, callback)) {
                    Type type = new TypeToken<BaseResponse<CommResult>>() {
                    }.getType();
                    BaseResponse<CommResult> response = gson.fromJson(result, type);
                    callback.onSuccess(response);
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
     * 校验验证码
     */
    public static void checkVerifyCode(String mobile, String verifyCode, final ResultCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/buserV2/checkCode");
        // The mobile number is sent as given, without StringUtil.encode.
        params.addQueryStringParameter("mobile", mobile);
        params.addQueryStringParameter("code", verifyCode);

        Logger.debug(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.debug("/aboapi/buserV2/checkCode");
                Logger.json(result);
                if (checkResponse(params.toString(), result, callback)) {
                    Type type = new TypeToken<BaseResponse<CommResult>>() {
                    }.getType();
                    BaseResponse<CommResult> response = gson.fromJson(result, type);
                    callback.onSuccess(response);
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
     * 根据单元id获取房号
     */
    public static void getHouseList(String isEmpty, String unitId, String searchName, int i, final ResultCallback<HouseListResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/bhouse/getHHouse");
        // isEmpty is passed through as a string, without being checked.
        params.addQueryStringParameter("isEmpty", isEmpty);
        params.addQueryStringParameter("unitId", unitId);
        params.addQueryStringParameter("searchName", searchName);
        // The int argument i is the page number, sent as pageNo.
        params.addQueryStringParameter("pageNo", String.valueOf(i));

        Logger.debug(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.debug("/aboapi/bhouse/getHHouse");
                Logger.json(result);
                if (checkResponse(params.toString(), result, callback)) {
                    Type type = new TypeToken<BaseResponse<HouseListResult>>() {
                    }.getType();
                    BaseResponse<HouseListResult> response = gson.fromJson(result, type);
                    callback.onSuccess(response);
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
     * 按关键字分页获取门列表
     */
    public static void getCloudDoors(String kw, int pageNo, final ResultCallback<CloudDoorResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/bCons/getDoor");
        params.addQueryStringParameter("kw", kw);
        // Only pageNo is sent for paging here, with no page size.
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));

        Logger.debug(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.debug("/aboapi/bCons/getDoor");
                Logger.json(result);
                if (checkResponse(params.toString(), result, callback)) {
                    Type type = new TypeToken<BaseResponse<CloudDoorResult>>() {
                    }.getType();
                    BaseResponse<CloudDoorResult> response = gson.fromJson(result, type);
                    callback.onSuccess(response);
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
     * APP后台添加设备
     */
    public static void addDoorYh(ProfileRequest request, final ResultCallback<String> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/vDoor/addYH");

        params.addQueryStringParameter("serial", request.getSerial());
        params.addQueryStringParameter("style", request.getStyle());
        // Only style "1" sends signalInt and isLightBox. Every other style, including null, sends
        // chanNo instead, so the two groups are never sent together.
        if ("1".equals(request.getStyle())) {
            params.addQueryStringParameter("signalInt", request.getSignalInt());
            params.addQueryStringParameter("isLightBox", request.getIsLightBox());
        } else {
            // chanNo may be null when the style is not "1". It is added in any case.
            params.addQueryStringParameter("chanNo", request.getChanNo());
        }
        params.addQueryStringParameter("name", request.getName());
        // name, address, coordinates, villageId and type are always sent, whatever the style or
        // open type.
        params.addQueryStringParameter("address", request.getAddress());
        params.addQueryStringParameter("longitude", request.getLongitude());
        params.addQueryStringParameter("latitude", request.getLatitude());
        params.addQueryStringParameter("villageId", request.getVillageId());
        params.addQueryStringParameter("type", request.getType());
        // Type "2" adds buildingId and type "3" adds unitId. Every other type sends neither id,
        // whatever the request object holds.
        if ("2".equals(request.getType())) {
            params.addQueryStringParameter("buildingId", request.getBuildingId());
        } else if ("3".equals(request.getType())) {
            params.addQueryStringParameter("unitId", request.getUnitId());
        }

        params.addQueryStringParameter("openType", request.getOpenType());
        // bluetoothName is added only for open types "3" and "4". For other open types any value
        // on the request is dropped.
        if ("3".equals(request.getOpenType()) || "4".equals(request.getOpenType())) {
            params.addQueryStringParameter("bluetoothName", request.getBluetoothName());
        }

        // a non-zero add type replaces an existing door
        params.addQueryStringParameter("addType", request.getAddType());
        // Because "0".equals(null) is false, a null add type counts as a replacement. In that case
        // oldDoorId and oldDoorType are sent as well, and only the exact string "0" leaves them
        // out.
        if (!"0".equals(request.getAddType())) {
            params.addQueryStringParameter("oldDoorId", request.getOldDoorId());
            params.addQueryStringParameter("oldDoorType", request.getOldDoorType());
        }

        // image is the only body parameter; every other field travels in the query string.
        params.addBodyParameter("image", request.getImage());

        // Multipart is turned on so that the image body parameter is sent as a form part.
        params.setMultipart(true);
        // The connect timeout is 60000 ms, that is 60 seconds.
        params.setConnectTimeout(60000);

        Logger.debug(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.debug("/aboapi/vDoor/addYH");
                Logger.json(result);
                if (checkResponse(params.toString(), result, callback)) {
                    // The data of this response is read as a plain String, not as a result object.
                    Type type = new TypeToken<BaseResponse<String>>() {
                    }.getType();
                    BaseResponse<String> response = gson.fromJson(result, type);
                    callback.onSuccess(response);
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
     * 获取待认证的用户列表
     */
    public static void getUnAuthUsers(int pageNo, String descr, String villageId, String buildId, final ResultCallback<UserManageResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/buserV2/getUnAuthUser");
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        // In these form requests pageNum is the page size, fixed at 20. pageNo is the page being
        // asked for.
        params.addQueryStringParameter("pageNum", "20");
        // The villageId sent always comes from AppPreferences. The arguments map onto other names:
        // descr is sent as type, villageId as searchName, and buildId as sort.
        params.addQueryStringParameter("villageId", AppPreferences.getVillageId());
        params.addQueryStringParameter("type", descr);
        params.addQueryStringParameter("searchName", villageId);
        params.addQueryStringParameter("sort", buildId);

        Logger.debug(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.debug("/aboapi/buserV2/getUnAuthUser");
                Logger.json(result);
                if (checkResponse(params.toString(), result, callback)) {
                    Type type = new TypeToken<BaseResponse<UserManageResult>>() {
                    }.getType();
                    BaseResponse<UserManageResult> response = gson.fromJson(result, type);
                    callback.onSuccess(response);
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
     * 获取楼栋接口
     */
    public static void getBuildings(final ResultCallback<BuildListResult> callback) {

        final RequestParams params = buildRequest(baseUrl, "/aboapi/buserV2/getBuilding");
        // Buildings are always fetched for the village stored in AppPreferences; this method takes
        // no village argument.
        params.addQueryStringParameter("villageId", AppPreferences.getVillageId());

        Logger.debug(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.debug("/aboapi/buserV2/getBuilding");
                Logger.json(result);
                if (checkResponse(params.toString(), result, callback)) {
                    Type type = new TypeToken<BaseResponse<BuildListResult>>() {
                    }.getType();
                    BaseResponse<BuildListResult> response = gson.fromJson(result, type);
                    callback.onSuccess(response);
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
     * 获取最新消息
     */
    public static void getNewMessages(int pageNo, final ResultCallback<MyMessageListResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/sysFault/getNewMsg");
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        // The page size is fixed at 20, the same as for unauthenticated users.
        params.addQueryStringParameter("pageNum", "20");
        // The user id comes from AppPreferences, so an empty stored id is sent as is.
        params.addQueryStringParameter("sysUserId", AppPreferences.getUserId());

        Logger.debug(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.debug("/sysFault/getNewMsg");
                Logger.json(result);
                if (checkResponse(params.toString(), result, callback)) {
                    Type type = new TypeToken<BaseResponse<MyMessageListResult>>() {
                    }.getType();
                    BaseResponse<MyMessageListResult> response = gson.fromJson(result, type);
                    callback.onSuccess(response);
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
     * 修改故障事件内容
     */
    public static void updateSysFaultEvent(String sysEvent, String sysFault, String event, String evnText, String eventBy, String eventTel, String devText, String dealText, String processId, String sysUserId, final ResultCallback<CommResult> callback) {
        // The arguments map onto server names as follows. sysEvent is sent as id, sysFault as
        // sysFaultId, event as type, and evnText as status. eventBy is sent as name, eventTel as
        // mobile, devText as detail, and dealText as reason.
        final RequestParams params = buildRequest(baseUrl, "/sysFault/updateEvent");
        params.addQueryStringParameter("id", sysEvent);
        params.addQueryStringParameter("sysFaultId", sysFault);
        params.addQueryStringParameter("type", event);
        params.addQueryStringParameter("status", evnText);
        params.addQueryStringParameter("name", eventBy);
        params.addQueryStringParameter("mobile", eventTel);
        params.addQueryStringParameter("detail", devText);
        params.addQueryStringParameter("reason", dealText);
        params.addQueryStringParameter("processId", processId);
        params.addQueryStringParameter("sysUserId", sysUserId);

        Logger.debug(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.debug("/sysFault/updateEvent");
                Logger.json(result);
                if (checkResponse(params.toString(), result, callback)) {
                    Type type = new TypeToken<BaseResponse<CommResult>>() {
                    }.getType();
                    BaseResponse<CommResult> response = gson.fromJson(result, type);
                    callback.onSuccess(response);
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
     * 添加白名单
     */
    public static void addWhiteHouse(String id, final ResultCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/whiteHouse/add");
        // The argument id is sent as houseId.
        params.addQueryStringParameter("houseId", id);

        Logger.debug(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The endpoint path is not logged before the response body here, unlike the other
                // methods.
                Logger.json(result);
                if (checkResponse(params.toString(), result, callback)) {
                    Type type = new TypeToken<BaseResponse<CommResult>>() {
                    }.getType();
                    BaseResponse<CommResult> response = gson.fromJson(result, type);
                    callback.onSuccess(response);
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
     * 移除名单
     */
    public static void removeWhiteHouse(String type, String houseId, String id, String opDetail, final ResultCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/sysFault/removeWhite");
        // The type argument is sent as status.
        params.addQueryStringParameter("status", type);
        params.addQueryStringParameter("houseId", houseId);
        // The id argument is sent as expiredTime. This field and reason are left out when they are
        // null or empty, because TextUtils.isEmpty covers both cases.
        if (!TextUtils.isEmpty(id)) {
            params.addQueryStringParameter("expiredTime", id);
        }
        if (!TextUtils.isEmpty(opDetail)) {
            params.addQueryStringParameter("reason", opDetail);
        }

        Logger.debug(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.debug("/sysFault/removeWhite");
                Logger.json(result);
                if (checkResponse(params.toString(), result, callback)) {
                    Type type = new TypeToken<BaseResponse<CommResult>>() {
                    }.getType();
                    BaseResponse<CommResult> response = gson.fromJson(result, type);
                    callback.onSuccess(response);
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
     * 获取门开关状态列表
     */
    public static void getDoorOpenStatusList(String villageId, String buildingId, String unitId, String houseId, String key,final ResultCallback<List<DoorSensorBean>> callback) {
        // Optional keys are left out only when they are null; an empty string is still sent as an
        // empty value. villageId is always put into the map, even when it is null.
        Map<String, Object> params = new HashMap<>();
        params.put("villageId", villageId);
        if (key != null) {
            params.put("doorId", key);
        }
        if (buildingId != null) {
            params.put("buildingId", buildingId);
        }
        if (unitId != null) {
            params.put("unitId", unitId);
        }
        if (houseId != null) {
            // The argument houseId is sent under the key type, and key is sent as doorId.
            params.put("type", houseId);
        }

        final RequestParams requestParams = buildJsonRequest(baseUrl, "/managerClient/doorCloseAlarm/getOpenStatusList", params);
        // The JSON requests add the tokenId header themselves, taking the value from
        // AppPreferences at the time the call is made.
        requestParams.addHeader("tokenId", AppPreferences.getTokenId());

        x.http().post(requestParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Logger.debug("/managerClient/doorCloseAlarm/getOpenStatusList");
                Logger.json(result);
                // The list result is parsed through a TypeToken, so each element becomes a
                // DoorSensorBean and not a map.
                if (checkResponse(requestParams.toString(), result, callback)) {
                    Type type = new TypeToken<BaseResponse<List<DoorSensorBean>>>() {
                    }.getType();
                    BaseResponse<List<DoorSensorBean>> data = gson.fromJson(result, type);
                    callback.onSuccess(data);
                }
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
                callback.onFinish();
            }
        });
    }

    /**
     * 批量删除开门告警
     */
    public static void batchDeleteWarn(List<String> ids, final ResultCallback<CommResult> callback) {
        Map<String, Object> params = new HashMap<>();
        // The whole list is serialized as one JSON array under ids. An empty list is still sent as
        // an empty array.
        params.put("ids", ids);
        final RequestParams requestParams = buildJsonRequest(baseUrl, "/managerClient/vlnOpen/batchDelWarn", params);
        // tokenId is read from AppPreferences each time, so a logout between calls changes the
        // header that is sent.
        requestParams.addHeader("tokenId", AppPreferences.getTokenId());
        // Batch deletes get a 60-second connect timeout, the same as the door upload.
        requestParams.setConnectTimeout(60000);

        Logger.debug(requestParams.toString());

        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.debug("/aboapi/vlnOpen/batchDel");
                Logger.json(result);
                if (checkResponse(requestParams.toString(), result, callback)) {
                    Type type = new TypeToken<BaseResponse<CommResult>>() {
                    }.getType();
                    BaseResponse<CommResult> response = gson.fromJson(result, type);
                    callback.onSuccess(response);
                }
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
                callback.onFinish();
            }
        });
    }

    /**
     * 获取门禁卡日志信息
     */
    public static void getCardWarnLogPage(String virtualCardNo, String villageId, int pageNo, final ResultCallback<PageResult<CardWarnLogBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        // villageId and cardId are put into the map even when they are null.
        params.put("villageId", villageId);
        params.put("cardId", virtualCardNo);
        // In this JSON body pageNum carries the page index that was passed in, as a number. That
        // differs from the form requests, where pageNum is the page size "20".
        params.put("pageNum", pageNo);
        final RequestParams requestParams = buildJsonRequest(baseUrl, "/managerClient/cardWarn/getWarnCardLogPage", params);
        requestParams.addHeader("tokenId", AppPreferences.getTokenId());

        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.debug("/managerClient/cardWarn/getWarnCardLogPage");
                Logger.json(result);
                if (checkResponse(requestParams.toString(), result, callback)) {
                    // The nested type PageResult<CardWarnLogBean> is kept by the token, so each
                    // page item is parsed as a CardWarnLogBean.
                    Type type = new TypeToken<BaseResponse<PageResult<CardWarnLogBean>>>() {
                    }.getType();
                    BaseResponse<PageResult<CardWarnLogBean>> response = gson.fromJson(result, type);
                    callback.onSuccess(response);
                }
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
                callback.onFinish();
            }
        });
    }

    /**
     * 批量更新状态
     */
    public static void updateBzfStatus(List<String> cardId, String status, final ResultCallback<CommResult> callback) {
        Map<String, Object> params = new HashMap<>();
        // The list is sent as ids, and the single status is applied to every id in it.
        params.put("ids", cardId);
        // status is sent once for the whole batch, not once per id.
        params.put("status", status);

        final RequestParams requestParams = buildJsonRequest(baseUrl, "/managerClient/bzf/update", params);
        // No connect timeout is set here, so the builder's default applies.
        requestParams.addHeader("tokenId", AppPreferences.getTokenId());

        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.debug("/managerClient/bzf/update");
                Logger.json(result);
                if (checkResponse(requestParams.toString(), result, callback)) {
                    Type type = new TypeToken<BaseResponse<CommResult>>() {
                    }.getType();
                    BaseResponse<CommResult> response = gson.fromJson(result, type);
                    callback.onSuccess(response);
                }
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
                callback.onFinish();
            }
        });
    }

    /**
     * 分页获取白名单
     */
    public static void getWhiteHousePage(String searchStr, String villageId, int pageNum, final ResultCallback<PageResult<CardWarnWhiteBlackBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("villageId", villageId);
        // searchName is left out when the search text is empty, so only villageId and pageNum are
        // sent in that case.
        if (!StringUtil.isEmpty(searchStr)) {
            params.put("searchName", searchStr);
        }
        // pageNum here is the page index passed in, sent as a number.
        params.put("pageNum", pageNum);

        final RequestParams requestParams = buildJsonRequest(baseUrl, "/managerClient/cardWarn/whitePage", params);
        // The header is added after the body is built; the order of these two steps does not
        // affect the JSON.
        requestParams.addHeader("tokenId", AppPreferences.getTokenId());

        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.debug("/managerClient/cardWarn/whitePage");
                Logger.json(result);
                if (checkResponse(requestParams.toString(), result, callback)) {
                    // Each page item is parsed as a CardWarnWhiteBlackBean through the nested
                    // generic type.
                    Type type = new TypeToken<BaseResponse<PageResult<CardWarnWhiteBlackBean>>>() {
                    }.getType();
                    BaseResponse<PageResult<CardWarnWhiteBlackBean>> response = gson.fromJson(result, type);
                    callback.onSuccess(response);
                }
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
                callback.onFinish();
            }
        });
    }

}

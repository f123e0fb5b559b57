package com.calnovia.manage._comm.http;

import b.c.a.h;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.callback.ResultCallback;
import com.calnovia.manage._comm.entity.bean.LNOWhiteBean;
import com.calnovia.manage._comm.entity.request.ProfileRequest;
import com.calnovia.manage._comm.entity.result.BuildingListResult;
import com.calnovia.manage._comm.entity.result.CardListResult;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.entity.result.DeploymentPersonnelListResult;
import com.calnovia.manage._comm.entity.result.MessageResult;
import com.calnovia.manage._comm.entity.result.OpenDoorsRecordResult;
import com.calnovia.manage._comm.entity.result.PageResult;
import com.calnovia.manage._comm.entity.result.TemperatureListResult;
import com.calnovia.manage._comm.entity.result.VisitorResult;
import com.calnovia.manage._comm.utils.ActivityStack;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.utils.UserSession;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Static, asynchronous wrappers for the management server. Each call posts through xUtils, parses
 * the reply into a BaseResponse with the shared Gson, and reports back through the ResultCallback.
 * Every request URL is built from baseUrl, so baseUrl has to be assigned before the first call.
 */
public class ManageHttpApi {
    public static String baseUrl;
    /**
     * Gson instances can be shared across threads, so one instance is reused for every response.
     */
    public static Gson gson = new Gson();

    public static void getWhiteList(String searchName, String villageId, String buildingId, String unitId,
                                    String houseId, int pageNo, String uType,
                                    final ResultCallback<PageResult<LNOWhiteBean>> callback) {

        Map<String, Object> param = new HashMap<>();
        param.put("villageId", villageId);
        // searchName is dropped when empty or null. buildingId, unitId, houseId and uType are
        // dropped only when null, so an empty string for those is still sent. villageId and pageNo
        // are always put, even when villageId is null.
        if (!StringUtils.isEmpty(searchName)) {
            param.put("searchName", searchName);
        }
        if (buildingId != null) {
            param.put("buildingId", buildingId);
        }
        if (unitId != null) {
            param.put("unitId", unitId);
        }
        if (houseId != null) {
            param.put("houseId", houseId);
        }
        if (uType != null) {
            param.put("uType", uType);
        }
        param.put("pageNo", pageNo);
        // JSON-body endpoints carry the token in the tokenId header rather than in the query
        // string.
        final RequestParams params = buildJsonRequest(baseUrl, "/managerClient/vlnOpen/getWhiteList", param);
        params.addHeader("tokenId", AppPreferences.getTokenId());


        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/managerClient/vlnOpen/getWhiteList");
                h.a(result);
                // The body is parsed only after checkResponse returns true; otherwise onSuccess is
                // not called from here.
                if (checkResponse(params.toString(), result, callback)) {
                    // The anonymous TypeToken subclass keeps the full generic type
                    // BaseResponse<PageResult<LNOWhiteBean>> at runtime. A plain class literal
                    // would lose the type arguments to erasure, and Gson could not build the
                    // nested beans.
                    BaseResponse<PageResult<LNOWhiteBean>> response = gson.fromJson(result, new TypeToken<BaseResponse<PageResult<LNOWhiteBean>>>() {
                    }.getType());
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(params.toString(), ex, isOnCallback, callback);
            }

            // Cancellation is not forwarded to the callback.
            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            // onFinish follows whichever of onSuccess or onError ran, so callers can rely on it
            // exactly once per completed request.
            @Override
            public void onFinished() {
                callback.onFinish();
            }
        });
    }

    public static void addTemperature(String doorId, String userId, String username
            , String temperature, String villageId, final ResultCallback<TemperatureListResult> callback) {
        // The parameters go into the query string even though the request is a POST.
        final RequestParams params = buildRequest(baseUrl, "/aapi/btemperature/addTemperature");
        params.addQueryStringParameter("doorId", doorId);
        params.addQueryStringParameter("userId", userId);
        params.addQueryStringParameter("username", username);
        params.addQueryStringParameter("temperature", temperature);
        params.addQueryStringParameter("villageId", villageId);

        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aapi/btemperature/addTemperature");
                h.a(result);
                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse<TemperatureListResult> response = gson.fromJson(result, new TypeToken<BaseResponse<TemperatureListResult>>() {
                    }.getType());
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(params.toString(), ex, isOnCallback, callback);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                callback.onFinish();
            }
        });
    }

    public static void addDevice(String name, String deviceCode,
                                 String remark, String type,
                                 String buildingId, String buildingName,
                                 String unitId, String unitName,
                                 final ResultCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/vdFace/addDevice");

        params.addQueryStringParameter("name", name);
        params.addQueryStringParameter("deviceCode", deviceCode);
        params.addQueryStringParameter("remark", remark);
        params.addQueryStringParameter("type", type);
        // villageId and sysUserId come from the stored preferences, not from the arguments, so
        // they reflect whichever village and user are currently saved.
        params.addQueryStringParameter("villageId", AppPreferences.getVillageId());
        params.addQueryStringParameter("buildingId", buildingId);
        params.addQueryStringParameter("buildingName", buildingName);
        params.addQueryStringParameter("unitId", unitId);
        params.addQueryStringParameter("unitName", unitName);
        params.addQueryStringParameter("sysUserId", AppPreferences.getUserId());


        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/vdFace/addDevice");
                h.a(result);
                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse<CommResult> response = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                    }.getType());
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(params.toString(), ex, isOnCallback, callback);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                callback.onFinish();
            }
        });
    }

    public static void addUser(String addType, String name, String identity, String houseId,
                               String type, String mobile, String realType, String startTime,
                               String endTime, String remarks,
                               final ResultCallback<CommResult> callback) {
        // Unlike the other calls here, addUser builds its request with device info and reports
        // non-200 replies through checkResultCode instead of checkResponse.
        final RequestParams params = buildRequestWithDeviceInfo(baseUrl, "/aboapi/buserV2/addUser", true);
        params.addQueryStringParameter("addType", addType);
        params.addQueryStringParameter("sysUserId", AppPreferences.getUserId());
        params.addQueryStringParameter("name", name);
        params.addQueryStringParameter("identity", identity);
        params.addQueryStringParameter("houseId", houseId);
        params.addQueryStringParameter("type", type);
        params.addQueryStringParameter("mobile", mobile);
        params.addQueryStringParameter("realType", realType);
        params.addQueryStringParameter("startTime", startTime);
        params.addQueryStringParameter("endTime", endTime);
        // remarks is omitted when null; the other fields are added unconditionally.
        if (remarks != null) {
            params.addQueryStringParameter("remarks", remarks);
        }

        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/buserV2/addUser");
                h.a(result);
                // isShowToast is false here, so a rejected addUser shows no toast and triggers no
                // re-login. The caller only gets onError with the server code and must surface
                // desc itself.
                if (checkResultCode(params.toString(), result, callback, false)) {
                    BaseResponse<CommResult> response = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                    }.getType());
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(params.toString(), ex, isOnCallback, callback);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                callback.onFinish();
            }
        });
    }

    // Shows a toast for network failures and reports the error to the callback with code "-2".
    private static void handleRequestError(String url, Throwable ex, boolean isOnCallback, ResultCallback callback) {
        // ConnectException and SocketTimeoutException are both IOException subclasses, so they
        // must be tested before the IOException branch. In any other order, every network failure
        // would show the generic message.
        if (ex instanceof ConnectException) {
            String errorMsg = "网络连接不可用";
            ToastUtils.showErrorToast(errorMsg);
        } else if (ex instanceof SocketTimeoutException) {
            String errorMsg = "连接超时，请稍后重试";
            ToastUtils.showErrorToast(errorMsg);
        } else if (ex instanceof IOException) {
            String errorMsg = "网络连接错误";
            ToastUtils.showErrorToast(errorMsg);
        }
        // Every transport failure reaches the callback with code "-2", including failures that get
        // no toast. This keeps it apart from "-1", which checkResultCode uses for replies it
        // cannot parse.
        callback.onError(ex, "-2");
    }

    public static void setMsgRead(String id, boolean clearAll,
                                  final ResultCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/sysFault/setMsgRead");
        params.addQueryStringParameter("id", id);
        // With clearAll, the flag "1" and the stored user id are added; id is sent in both cases.
        if (clearAll) {
            params.addQueryStringParameter("clearAll", "1");
            params.addQueryStringParameter("sysUserId", AppPreferences.getUserId());
        }

        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/sysFault/setMsgRead");
                h.a(result);
                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse<CommResult> response = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                    }.getType());
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(params.toString(), ex, isOnCallback, callback);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                callback.onFinish();
            }
        });
    }

    public static void addWhite(List<String> ids, final ResultCallback<CommResult> callback) {

        Map<String, Object> param = new HashMap<>();
        // The list goes into the JSON body as a single "ids" entry, and an empty list is still
        // sent.
        param.put("ids", ids);
        final RequestParams params = buildJsonRequest(baseUrl, "/managerClient/cardWarn/addWhite", param);
        params.addHeader("tokenId", AppPreferences.getTokenId());


        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/managerClient/cardWarn/addWhite");
                h.a(result);
                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse<CommResult> response = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                    }.getType());
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(params.toString(), ex, isOnCallback, callback);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                callback.onFinish();
            }
        });
    }

    public static void setWhite2(List<String> ids, String isWhite,
                                 final ResultCallback<CommResult> callback) {

        Map<String, Object> param = new HashMap<>();
        param.put("ids", ids);
        // isWhite is passed through as the given string, alongside the ids.
        param.put("isWhite", isWhite);
        final RequestParams params = buildJsonRequest(baseUrl, "/managerClient/vlnOpen/setWhite", param);
        params.addHeader("tokenId", AppPreferences.getTokenId());


        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/managerClient/vlnOpen/setWhite");
                h.a(result);
                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse<CommResult> response = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                    }.getType());
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(params.toString(), ex, isOnCallback, callback);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                callback.onFinish();
            }
        });
    }

    // Returns true for code "200"; otherwise reports the code to the callback and,
    // when isShowToast is set, shows the message and asks for a new login on "301"/"402".
    private static boolean checkResultCode(String url, String result, ResultCallback callback, boolean isShowToast) {
        try {
            JSONObject object = new JSONObject(result);
            // getString throws when "code" or "desc" is absent. A JSON body missing either field
            // therefore lands in the catch block and is reported as "-1", as is a body that is not
            // JSON at all.
            final String code = object.getString("code");
            String desc = object.getString("desc");
            // A "200" result returns without touching the callback, so the caller has to parse the
            // body and call onSuccess itself.
            if ("200".equals(code)) {
                return true;
            } else if ("301".equals(code)) {
                if (isShowToast) {
                    ToastUtils.showErrorToast("登录凭证过期，请重新登录");
                    if (ActivityStack.getInstance().getTopActivity() != null) {
                        UserSession.getInstance().checkLogin(ActivityStack.getInstance().getTopActivity(), false, callback);
                    }
                }
            } else if ("402".equals(code)) {
                if (isShowToast) {
                    ToastUtils.showErrorToast("登录凭证过期，请重新登录");
                    if (ActivityStack.getInstance().getTopActivity() != null) {
                        UserSession.getInstance().checkLogin(ActivityStack.getInstance().getTopActivity(), false, callback);
                    }
                }
            } else {
                if (isShowToast) {
                    ToastUtils.showErrorToast(desc);
                }
            }
            // Every non-200 code, including "301" and "402", reaches onError with desc as the
            // Throwable message and the server code unchanged. This happens whether or not a toast
            // was shown.
            callback.onError(new Throwable(desc), code);
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            if (isShowToast)
                ToastUtils.showErrorToast("系统错误");
            callback.onError(e, "-1");
            return false;
        }
    }

    public static void getVisitorDetail(String id, final ResultCallback<VisitorResult> callback) {

        final RequestParams params = buildRequest(baseUrl, "/aboapi/bvisitor/getVisitorDetail");
        params.addQueryStringParameter("id", id);

        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/bvisitor/getVisitorDetail");
                h.a(result);
                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse<VisitorResult> response = gson.fromJson(result, new TypeToken<BaseResponse<VisitorResult>>() {
                    }.getType());
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(params.toString(), ex, isOnCallback, callback);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                callback.onFinish();
            }
        });
    }

    public static void getNewestMessage(int pageNo, final ResultCallback<MessageResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/buser/getNewestMessage");
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));

        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/buser/getNewestMessage");
                h.a(result);
                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse<MessageResult> response = gson.fromJson(result, new TypeToken<BaseResponse<MessageResult>>() {
                    }.getType());
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(params.toString(), ex, isOnCallback, callback);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                callback.onFinish();
            }
        });
    }

    public static void getOpenLog(int pageNo, String id, String openType,
                                  final ResultCallback<OpenDoorsRecordResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/sysFault/errCount/zfycOpenLog");
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        // Page size is fixed at 20 per request; pageNo is sent as its decimal string, e.g. 3
        // becomes "3".
        params.addQueryStringParameter("pageNum", "20");
        params.addQueryStringParameter("id", id);
        params.addQueryStringParameter("openType", openType);

        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/sysFault/errCount/zfycOpenLog");
                h.a(result);
                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse<OpenDoorsRecordResult> response = gson.fromJson(result, new TypeToken<BaseResponse<OpenDoorsRecordResult>>() {
                    }.getType());
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(params.toString(), ex, isOnCallback, callback);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                callback.onFinish();
            }
        });
    }

    public static void getControlUserList(int pageNo, String villageId, String type, String searchName,
                                          final ResultCallback<DeploymentPersonnelListResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/sysFault/controlUserList");
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        params.addQueryStringParameter("pageNum", "20");
        params.addQueryStringParameter("villageId", villageId);
        // The pushing user is always the stored user id, not a parameter.
        params.addQueryStringParameter("pushSysUserId", AppPreferences.getUserId());
        params.addQueryStringParameter("type", type);
        params.addQueryStringParameter("searchName", searchName);

        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/sysFault/controlUserList");
                h.a(result);
                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse<DeploymentPersonnelListResult> response = gson.fromJson(result, new TypeToken<BaseResponse<DeploymentPersonnelListResult>>() {
                    }.getType());
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(params.toString(), ex, isOnCallback, callback);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                callback.onFinish();
            }
        });
    }

    public static void getBuilding(final ResultCallback<BuildingListResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/bcard/getBuilding");
        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/bcard/getBuilding");
                h.a(result);
                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse<BuildingListResult> response = gson.fromJson(result, new TypeToken<BaseResponse<BuildingListResult>>() {
                    }.getType());
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(params.toString(), ex, isOnCallback, callback);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                callback.onFinish();
            }
        });
    }

    public static void addEhomeDevice(final ProfileRequest request, final ResultCallback<CommResult> callback) {
        // request must be non-null, because its getters are read directly.
        final RequestParams params = buildRequest(baseUrl, "/aboapi/vDoor/addEhomeDevice");
        params.addQueryStringParameter("name", request.getName());
        params.addQueryStringParameter("villageId", AppPreferences.getVillageId());
        params.addQueryStringParameter("deviceCode", request.getDeviceCode());
        params.addQueryStringParameter("longitude", request.getLongitude());
        params.addQueryStringParameter("latitude", request.getLatitude());
        params.addQueryStringParameter("address", request.getAddress());
        params.addQueryStringParameter("macAddress", request.getMacAddress());
        params.addQueryStringParameter("type", request.getType());
        // Only type "2" carries buildingId and only type "3" carries unitId. Any other type sends
        // neither.
        if ("2".equals(request.getType())) {
            params.addQueryStringParameter("buildingId", request.getBuildingId());
        } else if ("3".equals(request.getType())) {
            params.addQueryStringParameter("unitId", request.getUnitId());
        }
        params.addQueryStringParameter("addType", request.getAddType());
        // Any addType other than "0" sends oldDoorId and oldDoorType, and that includes null,
        // because "0".equals(null) is false.
        if (!("0".equals(request.getAddType()))) {
            params.addQueryStringParameter("oldDoorId", request.getOldDoorId());
            params.addQueryStringParameter("oldDoorType", request.getOldDoorType());
        }
        // The image goes in the body, which needs multipart. The connect timeout for this request
        // is raised to 60 * 1000 = 60000 ms, i.e. 60 s.
        params.addBodyParameter("image", request.getImage());
        params.setMultipart(true);
        params.setConnectTimeout(60 * 1000);

        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/vDoor/addEhomeDevice");
                h.a(result);
                if (checkResponse(params.toString(), result, callback)) {
                    // This endpoint always hands onSuccess a null response, so callers must not
                    // read fields from it.
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(params.toString(), ex, isOnCallback, callback);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                callback.onFinish();
            }
        });
    }

    public static void getCardLog(String kw, int pageNo, final ResultCallback<CardListResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/bcard/getCardLog");
        params.addQueryStringParameter("kw", kw);
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));

        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/bcard/getCardLog");
                h.a(result);
                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse<CardListResult> response = gson.fromJson(result, new TypeToken<BaseResponse<CardListResult>>() {
                    }.getType());
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(params.toString(), ex, isOnCallback, callback);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                callback.onFinish();
            }
        });
    }

    public static void addNvr(String deviceCode, final ResultCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/vdFace/addNvr");
        // villageId comes from the stored preferences rather than from the caller.
        params.addQueryStringParameter("villageId", AppPreferences.getVillageId());
        params.addQueryStringParameter("deviceCode", deviceCode);

        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/vdFace/addNvr");
                h.a(result);
                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse<CommResult> response = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                    }.getType());
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(params.toString(), ex, isOnCallback, callback);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                callback.onFinish();
            }
        });
    }
}

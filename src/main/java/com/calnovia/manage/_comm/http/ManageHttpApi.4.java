package com.calnovia.manage._comm.http;

import log.util.core.Logger;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.callback.ResultCallback;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.entity.bean.CardWarnWhiteBlackBean;
import com.calnovia.manage._comm.entity.bean.IDNFWarnWhiteBean;
import com.calnovia.manage._comm.entity.bean.OpenRecordBean;
import com.calnovia.manage._comm.entity.request.UploadRequest;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.entity.result.DeviceResult;
import com.calnovia.manage._comm.entity.result.HouseManageResult;
import com.calnovia.manage._comm.entity.result.OpenDoorsRecordResult;
import com.calnovia.manage._comm.entity.result.PageResult;
import com.calnovia.manage._comm.entity.result.PoliceFollowerResult;
import com.calnovia.manage._comm.entity.result.RentCollectResult;
import com.calnovia.manage._comm.entity.result.TemperatureListResult;
import com.calnovia.manage._comm.entity.result.UserManageResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.xutils.common.Callback;
import org.xutils.common.util.KeyValue;
import org.xutils.http.RequestParams;
import org.xutils.http.body.MultipartBody;
import org.xutils.x;

// Static request methods for village, door, card, user and police endpoints; each builds its
// parameters, sends the call and passes the parsed result to a callback. The request builders,
// the error handler and the response check are declared elsewhere in this class.
public class ManageHttpApi {

    /**
     * Read each time a request is built. setBaseUrl must run before the first request, and a later
     * change affects only requests built afterwards.
     */
    public static String baseUrl;
    /**
     * One shared Gson instance serves every callback. Gson instances are thread-safe, so
     * concurrent responses may parse with it.
     */
    public static Gson gson = new Gson();

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    /**
     * 分配临时人员
     * @param file
     * @param doorId
     * @param doorType
     * @param code
     * @param callback
     */
    public static void uploadTemporaryFace(File file, String doorId, String doorType, String code, final ResultCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/vDoor/distTemporaryFace");
        // The image goes in the multipart body while the ids go in the query string.
        // setMultipart(true) below sends the file as a form part.
        params.addBodyParameter("image", file);
        // sysUserId comes from preferences rather than from the caller.
        params.addQueryStringParameter("sysUserId", AppPreferences.getUserId());
        params.addQueryStringParameter("doorId", doorId);
        params.addQueryStringParameter("doorType", doorType);
        params.addQueryStringParameter("code", code);
        params.setMultipart(true);
        // 1000 * 60 = 60,000 ms, a 60 s connect timeout for the image upload. Requests without
        // this call keep whatever timeout the builder set.
        params.setConnectTimeout(1000 * 60);
        Logger.debug(params.toString());
        // Every request in this class is a POST, list reads included, and the /aboapi ones send
        // their values in the query string.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.debug("/aboapi/vDoor/distTemporaryFace");
                Logger.json(result);
                // checkResponse decides whether the body is usable. On false this returns before
                // parsing, so onSuccess is not called, but onFinished still runs.
                if (!checkResponse(params.toString(), result, callback)) return;
                // The anonymous TypeToken subclass keeps the full generic type at runtime. Parsing
                // with BaseResponse.class alone would leave the inner data as Gson's generic map
                // instead of CommResult.
                BaseResponse<CommResult> response = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                }.getType());
                callback.onSuccess(response);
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
                // xUtils calls onFinished after success, error or cancellation alike, so this is
                // the one place every caller is told the request is over.
                callback.onFinish();
            }
        });
    }

    /**
     * 租金列表
     *
     * @param houseId
     * @param pageNo
     * @param callback
     */
    public static void getRentBills(String houseId, int pageNo, final ResultCallback<RentCollectResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/landlord/getBills");
        params.addQueryStringParameter("houseId", houseId);
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        Logger.debug(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.debug("/aboapi/landlord/getBills");
                Logger.json(result);
                if (!checkResponse(params.toString(), result, callback)) return;
                BaseResponse<RentCollectResult> response = gson.fromJson(result, new TypeToken<BaseResponse<RentCollectResult>>() {
                }.getType());
                callback.onSuccess(response);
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
     * 获取单元楼列表
     *
     * @param kw
     * @param pageNo
     */
    public static void getHouseUnits(String kw, int pageNo, String labelType, final ResultCallback<HouseManageResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/bhouse/getHUnit");
        params.addQueryStringParameter("kw", kw);
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        params.addQueryStringParameter("labelType", labelType);
        Logger.debug(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.debug("/aboapi/bhouse/getHUnit");
                Logger.json(result);
                if (!checkResponse(params.toString(), result, callback)) return;
                BaseResponse<HouseManageResult> response = gson.fromJson(result, new TypeToken<BaseResponse<HouseManageResult>>() {
                }.getType());
                callback.onSuccess(response);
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

    public static void cancelUser(String id, final ResultCallback<CommResult> callback) {
        // params is not declared final but is never reassigned, so the anonymous callback can
        // still read it.
        RequestParams params = buildRequest(baseUrl, "/aboapi/buser/cancell");
        params.addQueryStringParameter("id", id);
        Logger.debug(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.debug("/aboapi/buser/cancell");
                Logger.json(result);
                if (!checkResponse(params.toString(), result, callback)) return;
                BaseResponse<CommResult> response = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                }.getType());
                callback.onSuccess(response);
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
     * 用户添加人脸
     */
    public static void addUserFace(String userId, UploadRequest request, final ResultCallback<CommResult> callback) {
        RequestParams params = buildRequest(baseUrl, "/aboapi/puser/addFace");
        params.addQueryStringParameter("userId", userId);
        List<KeyValue> lys = new ArrayList<>();
        // Each item is cast to String and used as a file path. A non-String item throws
        // ClassCastException before any request is sent. An empty list sends a body with no image
        // parts.
        for (int i = 0; i < request.getItems().size(); i++) {
            // Every file uses the same part name "image", so the server receives them as repeated
            // fields of one name, in list order.
            lys.add(new KeyValue("image", new File((String) request.getItems().get(i))));
        }
        // The body built here carries only the image parts. userId travels in the query string
        // added above.
        MultipartBody body = new MultipartBody(lys, "UTF-8");//请求的所有参数在这
        params.setRequestBody(body);
        params.setMultipart(true);
        Logger.debug(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onSuccess(String result) {
                Logger.debug("/aboapi/puser/addFace");
                Logger.json(result);
                if (!checkResponse(params.toString(), result, callback)) return;
                BaseResponse<CommResult> response = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                }.getType());
                callback.onSuccess(response);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failures here do not go through handleRequestError. The stack trace is printed,
                // and the callback gets the exception with the fixed code "-2".
                ex.printStackTrace();
                callback.onError(ex, "-2");
            }

            @Override
            public void onFinished() {
                callback.onFinish();
            }
        });
    }

    /**
     * 获取黑名单列表
     *  post
     */
    public static void getCardBlackList(String keyword, String villageId, int pageNum, final ResultCallback<PageResult<CardWarnWhiteBlackBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("villageId", villageId);
        // searchName is left out when the keyword is null or empty. villageId is always put, even
        // when null.
        if (!StringUtils.isEmpty(keyword)) {
            map.put("searchName", keyword);
        }
        // "pageNum" carries the requested page here. In getDoorTemperatures the same key carries
        // the page size.
        map.put("pageNum", pageNum);
        final RequestParams params = buildJsonRequest(baseUrl, "/managerClient/cardWarn/blackPage", map);
        // The JSON endpoints under /managerClient get tokenId as a header added after the request
        // is built. The /aboapi requests in this file add no header here.
        params.addHeader("tokenId", AppPreferences.getTokenId());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.debug("/managerClient/cardWarn/blackPage");
                Logger.json(result);
                if (!checkResponse(params.toString(), result, callback)) return;
                // The nested PageResult<CardWarnWhiteBlackBean> type survives only through this
                // TypeToken. Changing either type argument changes what the list items are parsed
                // into.
                BaseResponse<PageResult<CardWarnWhiteBlackBean>> response = gson.fromJson(result, new TypeToken<BaseResponse<PageResult<CardWarnWhiteBlackBean>>>() {
                }.getType());
                callback.onSuccess(response);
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
     * 获取体温记录列表
     *
     * @param doorId
     * @param userName
     * @param pageNo
     * @param startTime
     * @param endTime
     * @param callback
     */
    public static void getDoorTemperatures(String doorId, String userName, int pageNo, String startTime, String endTime,
                                           final ResultCallback<TemperatureListResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aapi/btemperature/getTemperatureByDoor");
        params.addQueryStringParameter("doorId", doorId);
        params.addQueryStringParameter("userName", userName);
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        // Here "pageNo" is the page index and "pageNum" is a fixed page size of 20.
        // getCardBlackList uses "pageNum" for the page index itself.
        params.addQueryStringParameter("pageNum", String.valueOf(20));
        params.addQueryStringParameter("startTime", startTime);
        params.addQueryStringParameter("endTime", endTime);
        Logger.debug(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.debug("/aapi/btemperature/getTemperatureByDoor");
                Logger.json(result);
                if (!checkResponse(params.toString(), result, callback)) return;
                BaseResponse<TemperatureListResult> response = gson.fromJson(result, new TypeToken<BaseResponse<TemperatureListResult>>() {
                }.getType());
                callback.onSuccess(response);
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
     * 获取用户的人脸对应的门
     * @param id
     * @param searchName
     * @param callback
     */
    public static void getFaceDoor(String id, String searchName,
                                              final com.calnovia.manage._comm.callback.http.HttpCallback<DeviceResult> callback) {
        // This method takes an HttpCallback rather than a ResultCallback, yet passes it to
        // checkResponse and handleRequestError like the others.
        final RequestParams params = buildRequest(baseUrl, "/aboapi/vdFace/getDoor");
        params.addQueryStringParameter("id", id);
        params.addQueryStringParameter("searchName", searchName);
        Logger.debug(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.debug("/aboapi/vdFace/getDoor");
                Logger.json(result);
                if (!checkResponse(params.toString(), result, callback)) return;
                BaseResponse<DeviceResult> response = gson.fromJson(result, new TypeToken<BaseResponse<DeviceResult>>() {
                }.getType());
                callback.onSuccess(response);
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
     * 上传人脸
     * @param userId
     * @param userType
     * @param file
     * @param callback
     */
    public static void uploadUserFace(String userId, String userType, File file, final ResultCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/buserV2/uploadFace");
        params.addQueryStringParameter("userId", userId);
        params.addQueryStringParameter("userType", userType);
        params.addBodyParameter("image", file);
        // 1000 * 30 = 30,000 ms, a 30 s connect timeout for this upload.
        params.setConnectTimeout(1000 * 30);
        params.setMultipart(true);
        Logger.debug(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.debug("/aboapi/buserV2/uploadFace");
                Logger.json(result);
                if (!checkResponse(params.toString(), result, callback)) return;
                BaseResponse<CommResult> response = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                }.getType());
                callback.onSuccess(response);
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

    public static void getCardUsers(String id, String userCardId, String kw, int pageNo,
                                    final ResultCallback<UserManageResult> callback) {
        // This is the only request in this class built with buildRequestWithDeviceInfo. The others
        // use buildRequest or buildJsonRequest.
        final RequestParams params = buildRequestWithDeviceInfo(baseUrl, "/aboapi/bcard/getUser", true);
        params.addQueryStringParameter("id", id);
        // A null or empty card id is sent as "".
        params.addQueryStringParameter("userCardId", StringUtils.isEmpty(userCardId) ? "" : userCardId);
        params.addQueryStringParameter("kw", kw);
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        Logger.debug(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.debug("/aboapi/bcard/getUser");
                Logger.json(result);
                if (!checkResponse(params.toString(), result, callback)) return;
                BaseResponse<UserManageResult> response = gson.fromJson(result, new TypeToken<BaseResponse<UserManageResult>>() {
                }.getType());
                callback.onSuccess(response);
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
     * 获取开门记录
     * @param villageId
     * @param doorId
     * @param kw
     * @param pageNo
     * @param userId
     * @param day
     * @param abnormalType
     * @param faceType
     * @param strangeId
     * @param openType
     * @param startTime
     * @param endTime
     * @param searchTime
     * @param slide
     * @param userType
     * @param callback
     */
    public static void getOpenDoorRecords(String villageId, String doorId, String kw, int pageNo, String userId,
                                          String day, String abnormalType, String faceType,
                                          String strangeId, String openType, String startTime, String endTime,
                                          String searchTime, String slide, String userType,
                                          final ResultCallback<OpenDoorsRecordResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/bdoor/getODRecord");
        // The code is not a parameter. It is whatever the preferences hold when the request is
        // built.
        params.addQueryStringParameter("code", AppPreferences.getPoliceCode());
        // Null or empty filter values are replaced by "" before being added. doorId, openType,
        // searchTime, slide and userType are passed exactly as given, null included.
        params.addQueryStringParameter("villageId", StringUtils.isEmpty(villageId) ? "" : villageId);
        params.addQueryStringParameter("doorId", doorId);
        params.addQueryStringParameter("kw", StringUtils.isEmpty(kw) ? "" : kw);
        params.addQueryStringParameter("userId", StringUtils.isEmpty(userId) ? "" : userId);
        params.addQueryStringParameter("day", StringUtils.isEmpty(day) ? "" : day);
        params.addQueryStringParameter("abnormalType", StringUtils.isEmpty(abnormalType) ? "" : abnormalType);
        params.addQueryStringParameter("faceType", StringUtils.isEmpty(faceType) ? "" : faceType);
        params.addQueryStringParameter("strangeId", StringUtils.isEmpty(strangeId) ? "" : strangeId);
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        params.addQueryStringParameter("openType", openType);
        params.addQueryStringParameter("startTime", StringUtils.isEmpty(startTime) ? "" : startTime);
        params.addQueryStringParameter("endTime", StringUtils.isEmpty(endTime) ? "" : endTime);
        params.addQueryStringParameter("searchTime", searchTime);
        params.addQueryStringParameter("slide", slide);
        params.addQueryStringParameter("userType", userType);
        Logger.debug(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.debug("/aboapi/bdoor/getODRecord");
                Logger.json(result);
                if (!checkResponse(params.toString(), result, callback)) return;
                BaseResponse<OpenDoorsRecordResult> response = gson.fromJson(result, new TypeToken<BaseResponse<OpenDoorsRecordResult>>() {
                }.getType());
                callback.onSuccess(response);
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

    public static void addUserCard(String userId, String userType, String cardId, final ResultCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/buserV2/addUserCard");
        params.addQueryStringParameter("villageId", AppPreferences.getVillageId());
        params.addQueryStringParameter("sysUserId", AppPreferences.getUserId());
        params.addQueryStringParameter("userId", userId);
        params.addQueryStringParameter("userType", userType);
        params.addQueryStringParameter("cardId", cardId);
        Logger.debug(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.debug("/aboapi/buserV2/addUserCard");
                Logger.json(result);
                if (!checkResponse(params.toString(), result, callback)) return;
                BaseResponse<CommResult> response = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                }.getType());
                callback.onSuccess(response);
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

    public static void getOpenDoorRecordsV2(String kw, String villageId, String buildingId, String houseId,
                                            int pageNo, int pageSize, String doorId, String startTime, String endTime,
                                            final ResultCallback<PageResult<OpenRecordBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("villageId", villageId);
        // kw is left out when null or empty. villageId above is always put, even when null.
        if (!StringUtils.isEmpty(kw)) {
            map.put("kw", kw);
        }
        // Only null leaves these keys out, so an empty string is still sent. kw differs: it is
        // left out when empty as well.
        if (buildingId != null) {
            map.put("buildingId", buildingId);
        }
        if (houseId != null) {
            map.put("houseId", houseId);
        }
        if (doorId != null) {
            map.put("doorId", doorId);
        }
        if (startTime != null) {
            map.put("startTime", startTime);
        }
        if (endTime != null) {
            map.put("endTime", endTime);
        }
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        final RequestParams params = buildJsonRequest(baseUrl, "/managerClient/bdoor/getODRecordV2", map);
        // The token is read from preferences at call time, so a request built before it is stored
        // goes out with whatever value was there then.
        params.addHeader("tokenId", AppPreferences.getTokenId());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.debug("/managerClient/bdoor/getODRecordV2");
                Logger.json(result);
                if (!checkResponse(params.toString(), result, callback)) return;
                BaseResponse<PageResult<OpenRecordBean>> response = gson.fromJson(result, new TypeToken<BaseResponse<PageResult<OpenRecordBean>>>() {
                }.getType());
                callback.onSuccess(response);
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
     * 获取白名单
     * post
     * @param villageId
     * @param buildingId
     * @param unitId
     * @param houseId
     * @param pageNo
     * @param callback
     */
    public static void getWhiteList(String villageId, String buildingId, String unitId, String houseId,
                                int pageNo, final ResultCallback<PageResult<IDNFWarnWhiteBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("villageId", villageId);
        // Only null leaves these keys out, so an empty string for buildingId, unitId or houseId is
        // still sent.
        if (buildingId != null) {
            map.put("buildingId", buildingId);
        }
        if (unitId != null) {
            map.put("unitId", unitId);
        }
        if (houseId != null) {
            map.put("houseId", houseId);
        }
        // pageNo goes into the map as a String, so 3 is stored as "3". The other JSON requests in
        // this file put the int itself, so keep whichever type the endpoint expects when editing.
        map.put("pageNo", pageNo + "");
        final RequestParams params = buildJsonRequest(baseUrl, "/managerClient/bzf/getWhiteList", map);
        params.addHeader("tokenId", AppPreferences.getTokenId());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.debug("/managerClient/bzf/getWhiteList");
                Logger.json(result);
                if (!checkResponse(params.toString(), result, callback)) return;
                BaseResponse<PageResult<IDNFWarnWhiteBean>> response = gson.fromJson(result, new TypeToken<BaseResponse<PageResult<IDNFWarnWhiteBean>>>() {
                }.getType());
                callback.onSuccess(response);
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
     * 分配临时卡
     * @param cardIds
     * @param doorId
     * @param doorType
     * @param code
     * @param callback
     */
    public static void distributeTemporaryCard(String cardIds, String doorId, String doorType, String code,
                                        final ResultCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/vDoor/distTemporaryCard");
        params.addQueryStringParameter("cardIds", cardIds);
        params.addQueryStringParameter("sysUserId", AppPreferences.getUserId());
        params.addQueryStringParameter("doorId", doorId);
        params.addQueryStringParameter("doorType", doorType);
        params.addQueryStringParameter("code", code);
        // 60,000 ms = 60 s, the same as uploadTemporaryFace, although this request carries no
        // file.
        params.setConnectTimeout(1000 * 60);
        Logger.debug(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.debug("/aboapi/vDoor/distTemporaryCard");
                Logger.json(result);
                if (!checkResponse(params.toString(), result, callback)) return;
                // The parsed body is never handed on. Callers of this method always receive null
                // in onSuccess and can only treat the call as having succeeded, not read anything
                // from it.
                callback.onSuccess(null);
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
     * 获取多人员列表
     * @param type
     * @param code
     * @param districtCode
     * @param villageId
     * @param kw
     * @param pageNo
     * @param callback
     */
    public static void getPoliceFollowers(String type, String code, String districtCode, String villageId,
                                          String kw, int pageNo, final ResultCallback<PoliceFollowerResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/puser/getUser");
        params.addQueryStringParameter("type", type);
        params.addQueryStringParameter("code", code);
        params.addQueryStringParameter("districtCode", districtCode);
        params.addQueryStringParameter("villageId", villageId);
        params.addQueryStringParameter("kw", kw);
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        Logger.debug(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.debug("/aboapi/puser/getUser");
                Logger.json(result);
                if (!checkResponse(params.toString(), result, callback)) return;
                BaseResponse<PoliceFollowerResult> response = gson.fromJson(result, new TypeToken<BaseResponse<PoliceFollowerResult>>() {
                }.getType());
                callback.onSuccess(response);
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
}

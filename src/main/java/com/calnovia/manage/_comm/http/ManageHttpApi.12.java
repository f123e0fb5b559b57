package com.calnovia.manage._comm.http;

import b.c.a.h;

import com.calnovia.manage._comm.app.App;
import com.calnovia.manage._comm.badge.BadgeUtil;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.callback.HttpCallback;
import com.calnovia.manage._comm.util.SpUtils;
import com.calnovia.manage._comm.entity.UserCountDLSResult;
import com.calnovia.manage._comm.entity.request.DoorUpdateRequest;
import com.calnovia.manage._comm.entity.result.CardListResult;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.entity.result.DeploymentPersonnelListResult;
import com.calnovia.manage._comm.entity.result.PoliceResult;
import com.calnovia.manage._comm.entity.result.RepairListResult;
import com.calnovia.manage._comm.entity.result.SettingResult;
import com.calnovia.manage._comm.entity.result.StatisAllResult;
import com.calnovia.manage._comm.entity.result.UserTruthResult;
import com.calnovia.manage._comm.entity.result.VillageChooseResult;
import com.calnovia.manage._comm.entity.result.VisitorCodeResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Static wrappers for the management API. Each method builds the request, posts it asynchronously
 * and maps the outcome onto an HttpCallback. Success and failure are reported through onSuccess or
 * onError, and every request then ends in onComplete.
 */
public class ManageHttpApi {

    /**
     * Must be set before any method here is called, because every request is built from it.
     */
    public static String baseUrl;
    /**
     * One Gson instance is shared by all callbacks. Gson is thread-safe, so concurrent responses
     * can use it.
     */
    public static Gson gson = new Gson();

    //编辑门口机
    public static void updateDoor(DoorUpdateRequest entity, final HttpCallback<String> callback) {
        // The captured params is read inside the callback below, so it must stay effectively final
        // and must not be reassigned.
        RequestParams params = buildRequest(baseUrl, "/aboapi/vDoor/updateYH");

        params.addQueryStringParameter("id", entity.getId());
        params.addQueryStringParameter("serial", entity.getSerial());
        params.addQueryStringParameter("style", entity.getStyle());
        // Style "1" sends signalInt and isLightBox; any other style, including null, sends chanNo
        // instead. Exactly one of the two groups is ever sent.
        if ("1".equals(entity.getStyle())) {
            params.addQueryStringParameter("signalInt", entity.getSignalInt());
            params.addQueryStringParameter("isLightBox", entity.getIsLightBox());
        } else {
            params.addQueryStringParameter("chanNo", entity.getChanNo());
        }

        params.addQueryStringParameter("name", entity.getName());
        params.addQueryStringParameter("address", entity.getAddress());
        params.addQueryStringParameter("longitude", entity.getLongitude());
        params.addQueryStringParameter("latitude", entity.getLatitude());
        params.addQueryStringParameter("villageId", entity.getVillageId());
        params.addQueryStringParameter("type", entity.getType());
        // Type "2" adds buildingId and type "3" adds unitId; any other type sends neither.
        if ("2".equals(entity.getType())) {
            params.addQueryStringParameter("buildingId", entity.getBuildingId());
        } else if ("3".equals(entity.getType())) {
            params.addQueryStringParameter("unitId", entity.getUnitId());
        }
        params.addQueryStringParameter("openType", entity.getOpenType());
        // bluetoothName is sent only for open types "3" and "4".
        if ("3".equals(entity.getOpenType()) || "4".equals(entity.getOpenType()) ) {
            params.addQueryStringParameter("bluetoothName", entity.getBluetoothName());
        }

        // 替换旧门禁时附带旧门禁信息
        if (!"0".equals(entity.getReplaceType())) {
            params.addQueryStringParameter("oldDoorId", entity.getOldDoorId());
            params.addQueryStringParameter("oldDoorType", entity.getOldDoorType());
        }
        params.addQueryStringParameter("delayTime", entity.getDelayTime());

        // The image goes in the body and only when present. The remaining fields stay query
        // parameters even though the request is multipart.
        if (entity.getImage() != null) {
            params.addBodyParameter("image", entity.getImage());
        }
        // Multipart is set even when there is no image, so the request encoding is the same with
        // or without one.
        params.setMultipart(true);

        h.b(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // This tag differs from the request path above.
                h.b("/aboapi/vDoor/updateDoor");
                h.a(result);

                // The body is parsed only after checkResponse accepts it. When checkResponse
                // rejects it, onSuccess is not called from here.
                if (checkResponse(params.toString(), result, callback)) {
                    // The anonymous TypeToken subclass keeps the generic BaseResponse<String> type
                    // at runtime, which Gson needs to fill the data field.
                    BaseResponse<String> data = gson.fromJson(result, new TypeToken<BaseResponse<String>>() {
                    }.getType());
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(params.toString(), ex, isOnCallback, callback);
            }

            // Cancellation is ignored here. onFinished still runs afterwards, so onComplete is
            // called anyway.
            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                callback.onComplete();
            }
        });
    }

    /**
     * 获取所有民警
     */
    public static void getPolice(String kw, int pageNo, final HttpCallback<PoliceResult> callback) {
        RequestParams params = buildRequest(baseUrl, "/aboapi/puser/getPolice");
        // The search keyword is sent as "code", not "kw".
        params.addQueryStringParameter("code", kw);
        // The page number is sent as its decimal text, e.g. page 2 becomes "2".
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));

        h.b(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/puser/getPolice");
                h.a(result);

                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse<PoliceResult> data = gson.fromJson(result, new TypeToken<BaseResponse<PoliceResult>>() {
                    }.getType());
                    callback.onSuccess(data);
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
                callback.onComplete();
            }
        });
    }

    public static void deleteUserCard(String id, final HttpCallback<CommResult> callback) {
        RequestParams params = buildRequest(baseUrl, "/aboapi/bcard/delUserCard");
        params.addQueryStringParameter("id", id);

        h.b(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/bcard/delUserCard");
                h.a(result);

                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse<CommResult> data = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                    }.getType());
                    callback.onSuccess(data);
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
                callback.onComplete();
            }
        });
    }

    //删除门口机
    public static void deleteDoor(String doorType, String doorId, final HttpCallback<CommResult> callback) {
        RequestParams params = buildRequest(baseUrl, "/aboapi/vDoor/delDoor");

        params.addQueryStringParameter("doorType", doorType);
        params.addQueryStringParameter("doorId", doorId);

        h.b(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/vDoor/delDoor");
                h.a(result);

                if (checkResponse(params.toString(), result, callback)) {
                    // Success is reported with null, not a parsed response, so callers of this
                    // method must not read the data argument.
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
                callback.onComplete();
            }
        });
    }

    /**
     * 获取该房屋下用户列表
     */
    public static void getUsersByHouse(String kw, String id, String houseType, final HttpCallback<CommResult> callback) {
        RequestParams params = buildRequest(baseUrl, "/aboapi/buserV2/getUserByHouseId");
        params.addQueryStringParameter("name", kw);
        params.addQueryStringParameter("houseId", id);
        // The house type is sent under the name "addType".
        params.addQueryStringParameter("addType", houseType);
        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/buserV2/getUserByHouseId");
                h.a(result);

                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse<CommResult> data = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                    }.getType());
                    callback.onSuccess(data);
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
                callback.onComplete();
            }
        });
    }

    //首页数据
    public static void getHomeSetting(final HttpCallback<SettingResult> callback) {
        // Unlike the other calls, this request also carries device information.
        RequestParams params = buildRequestWithDeviceInfo(baseUrl, "/aboapi/buser/getHomeSetting", true);
        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/buser/getHomeSetting");
                h.a(result);
                // This call parses the body itself instead of going through checkResponse, because
                // the outcome also drives the cached home setting and the app badge, not just the
                // callback.
                BaseResponse<SettingResult> data = gson.fromJson(result, new TypeToken<BaseResponse<SettingResult>>() {
                }.getType());
                // On success the raw JSON is cached before the callback runs, so anything the
                // callback reads from SpUtils already sees the new setting.
                if (data.isSuccess()) {
                    SpUtils.saveHomeSetting(result);
                    // The callback is optional here, unlike the other calls, so every use of it in
                    // this method is null-checked.
                    if (null != callback) {
                        callback.onSuccess(data);
                    }
                    // A count of zero clears the badge; any other value is passed as both count
                    // arguments, e.g. 5 sets the badge to 5.
                    if (data.getData().getBadgeCount() == 0) {
                        BadgeUtil.setBadgeCount(null, 0, App.getInstance(), 0, 0);
                    } else {
                        BadgeUtil.setBadgeCount(null, 0, App.getInstance(), data.getData().getBadgeCount(), data.getData().getBadgeCount());
                    }
                } else if (data.getCode().equals("402") || data.getCode().equals("301")) {
                    // The cached setting is emptied on every kind of failure, so a stale copy
                    // never outlives a rejected request.
                    SpUtils.saveHomeSetting("");
                    if (null != callback) {
                        callback.onError(new Throwable(data.getMessage()), "402");
                    }
                } else {
                    SpUtils.saveHomeSetting("");
                    if (null != callback) {
                        callback.onError(new Throwable(data.getMessage()), "-1");
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                // A transport error also empties the cached setting, even when no callback was
                // given.
                SpUtils.saveHomeSetting("");
                if (null != callback) {
                    handleRequestError(params.toString(), ex, isOnCallback, callback);
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // onFinished follows success, error and cancel alike, so onComplete fires once per
                // request here too, but only when a callback exists.
                if (null != callback) {
                    callback.onComplete();
                }

            }
        });
    }


    /**
     * 获取维修列表
     */
    public static void getRepairs(String kw, int pageNo, final HttpCallback<RepairListResult> callback) {
        RequestParams params = buildRequest(baseUrl, "/aboapi/brepair/getRepair");
        // The keyword argument is sent as "type". It filters by repair type, not free text.
        params.addQueryStringParameter("type", kw);
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));

        h.b(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/brepair/getRepair");
                h.a(result);

                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse<RepairListResult> data = gson.fromJson(result, new TypeToken<BaseResponse<RepairListResult>>() {
                    }.getType());
                    callback.onSuccess(data);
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
                callback.onComplete();
            }
        });
    }

    //删除访客白名单
    public static void deleteWhiteHouse(String entityId, final HttpCallback<CommResult> callback) {
        RequestParams params = buildRequest(baseUrl, "/aboapi/whiteHouse/del");
        params.addQueryStringParameter("entityId", entityId);

        h.b(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.a(result);

                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse<CommResult> data = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                    }.getType());
                    callback.onSuccess(data);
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
                callback.onComplete();
            }
        });
    }

    //删除用户
    public static void deleteUser(String entityId, String userType, final HttpCallback<CommResult> callback) {
        RequestParams params = buildRequest(baseUrl, "/aboapi/buserV2/deleteUser");
        params.addQueryStringParameter("id", entityId);
        params.addQueryStringParameter("userType", userType);
        // The id of the signed-in user is sent with the request as the one performing the delete.
        params.addQueryStringParameter("deleteUser", SpUtils.getUserId());

        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/buserV2/deleteUser");
                h.a(result);

                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse<CommResult> data = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                    }.getType());
                    callback.onSuccess(data);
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
                callback.onComplete();
            }
        });
    }

    //获取当前的真实信息(房屋)
    public static void getUserShow(String entityId, String userType, String addType, final HttpCallback<UserTruthResult> callback) {
        RequestParams params = buildRequest(baseUrl, "/aboapi/buser/getUserShow");
        params.addQueryStringParameter("id", entityId);
        params.addQueryStringParameter("userType", userType);
        // addType is sent under the name "type".
        params.addQueryStringParameter("type", addType);

        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/buser/getUserShow");
                h.a(result);

                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse<UserTruthResult> data = gson.fromJson(result, new TypeToken<BaseResponse<UserTruthResult>>() {
                    }.getType());
                    callback.onSuccess(data);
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
                callback.onComplete();
            }
        });
    }

    //用户统计数据
    public static void getUserCountDls(final HttpCallback<UserCountDLSResult> callback) {
        // This endpoint takes a JSON request with no body, and it lives under a different path
        // root than the /aboapi calls.
        RequestParams params = buildJsonRequest(baseUrl, "/managerClient/dataCenter/getLMAndYData", null);
        // The token is added as a header by hand, because this request is not built by
        // buildRequest.
        params.addHeader("tokenId", SpUtils.getTokenId());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/managerClient/dataCenter/getLMAndYData");
                h.a(result);

                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse<UserCountDLSResult> data = gson.fromJson(result, new TypeToken<BaseResponse<UserCountDLSResult>>() {
                    }.getType());
                    callback.onSuccess(data);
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
                callback.onComplete();
            }
        });
    }

    /**
     * 获取所有用户卡
     */
    public static void getUserCards(String kw, int pageNo, final HttpCallback<CardListResult> callback) {
        RequestParams params = buildRequest(baseUrl, "/aboapi/bcard/getUserCard");
        params.addQueryStringParameter("kw", kw);
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));


        h.b(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/bcard/getUserCard");
                h.a(result);

                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse<CardListResult> data = gson.fromJson(result, new TypeToken<BaseResponse<CardListResult>>() {
                    }.getType());
                    callback.onSuccess(data);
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
                callback.onComplete();
            }
        });
    }

    //删除门禁人脸
    public static void deleteDoorFace(String entityId, final HttpCallback<CommResult> callback) {
        RequestParams params = buildRequest(baseUrl, "/aboapi/vdFace/delDoorFace");
        params.addQueryStringParameter("id", entityId);

        h.b(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/vdFace/delDoorFace");
                h.a(result);

                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse<CommResult> data = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                    }.getType());
                    callback.onSuccess(data);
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
                callback.onComplete();
            }
        });
    }

    //获取验证码
    public static void getVerifyCode(String mobile, String countryCode, final HttpCallback<CommResult> callback) {
        RequestParams params = buildRequest(baseUrl, "/aboapi/bclient/getCode");
        params.addQueryStringParameter("mobile", mobile);
        // The country code is sent as "type".
        params.addQueryStringParameter("type", countryCode);

        h.b(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/bclient/getCode");
                h.a(result);

                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse<CommResult> data = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                    }.getType());
                    callback.onSuccess(data);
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
                callback.onComplete();
            }
        });
    }

    //获取小区
    public static void getVillages(String kw, String longitude, String latitude, final HttpCallback<VillageChooseResult> callback) {
        RequestParams params = buildRequest(baseUrl, "/aboapi/bclient/getVillage");
        // The keyword argument is sent as "cityCode", so callers pass a city code here, not a
        // search term.
        params.addQueryStringParameter("cityCode", kw);
        params.addQueryStringParameter("longitude", longitude);
        params.addQueryStringParameter("latitude", latitude);

        h.b(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/bclient/getVillage");
                h.a(result);

                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse<VillageChooseResult> data = gson.fromJson(result, new TypeToken<BaseResponse<VillageChooseResult>>() {
                    }.getType());
                    callback.onSuccess(data);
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
                callback.onComplete();
            }
        });
    }

    //统计数据
    public static void getStatisAll(final HttpCallback<StatisAllResult> callback) {
        RequestParams params = buildRequest(baseUrl, "/aboapi/bstatis/getPoStatisAll");


        h.b(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/bstatis/getPoStatisAll");
                h.a(result);
                // The body is parsed and handed to onSuccess without checkResponse, so callers
                // receive the response whatever its code and must check it themselves.
                BaseResponse<StatisAllResult> data = gson.fromJson(result, new TypeToken<BaseResponse<StatisAllResult>>() {
                }.getType());
                callback.onSuccess(data);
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
                callback.onComplete();
            }
        });
    }

    //获取访客记录
    public static void getVisitorRecords(String kw, int pageNo, final HttpCallback<VisitorCodeResult> callback) {
        RequestParams params = buildRequest(baseUrl, "/aboapi/bvisitor/getVisitorRecord");
        params.addQueryStringParameter("kw", kw);
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));


        h.b(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/bvisitor/getVisitorRecord");
                h.a(result);

                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse<VisitorCodeResult> data = gson.fromJson(result, new TypeToken<BaseResponse<VisitorCodeResult>>() {
                    }.getType());
                    callback.onSuccess(data);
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
                callback.onComplete();
            }
        });
    }

    public static void deleteFollowUser(String entityId, final HttpCallback<DeploymentPersonnelListResult> callback) {
        // This path is not under /aboapi.
        RequestParams params = buildRequest(baseUrl, "/sysFault/delFollowUser");
        params.addQueryStringParameter("id", entityId);
        // Multipart is set although only one query parameter is sent and there are no body parts.
        params.setMultipart(true);

        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/sysFault/delFollowUser");
                h.a(result);

                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse<DeploymentPersonnelListResult> data = gson.fromJson(result, new TypeToken<BaseResponse<DeploymentPersonnelListResult>>() {
                    }.getType());
                    callback.onSuccess(data);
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
                callback.onComplete();
            }
        });

    }

}

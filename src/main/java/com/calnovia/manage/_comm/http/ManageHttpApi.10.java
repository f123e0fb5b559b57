package com.calnovia.manage._comm.http;

import android.text.TextUtils;
import b.c.a.h;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.callback.ResultCallback;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.entity.DeviceCountResult;
import com.calnovia.manage._comm.entity.request.ProfileRequest;
import com.calnovia.manage._comm.entity.result.CardListResult;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.entity.result.DeviceManageResult;
import com.calnovia.manage._comm.entity.result.OpenDoorDetailResult;
import com.calnovia.manage._comm.entity.result.PropertyFeeResult;
import com.calnovia.manage._comm.entity.result.UserManageResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Static entry points for the management server. Each method builds a form or JSON request, posts
 * it with xUtils and reports through ResultCallback. onComplete always comes from onFinished,
 * which xUtils runs after success, error and cancellation alike. onCancelled is left empty in
 * every method, so a cancelled call reports only that onComplete.
 */
public class ManageHttpApi {
    /**
     * Gson may be used from several threads at once, so this one instance serves every response
     * parser in the class.
     */
    public static Gson gson = new Gson();
    /**
     * APP服务器地址
     */
    public static String baseUrl;



    /**
     * 远程开门
     *
     * @param id       门id
     * @param callback 开门回调
     */
    public static void openDoor(String id, final ResultCallback<String> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/bdoor/openDoor");
        params.addQueryStringParameter("id", id);
        // 15000 ms, i.e. 15 s, bounds connection setup only, not the wait for the response body.
        params.setConnectTimeout(15000);
        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/bdoor/openDoor");
                h.a(result);
                // Reaching onSuccess only means an HTTP response arrived. checkResponse decides
                // whether the body counts as success, and a false return ends here without calling
                // onSuccess.
                if (!checkResponse(params.toString(), result, callback)) {
                    return;
                }
                // Success is reported with null, so the caller never receives the response body.
                // The same holds in updateFaceDevice, updateIscFaceDevice and controlDoor.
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
                callback.onComplete();
            }
        });
    }

    /**
     * 获取社区设备
     *
     * @param cb
     */
    public static void getDevice(final ResultCallback<DeviceManageResult> cb) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/bCons/getDevice");

        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/bCons/getDevice");
                h.a(result);
                if (!checkResponse(params.toString(), result, cb)) {
                    return;
                }
                // The TypeToken keeps the generic argument at runtime. A plain BaseResponse.class
                // would leave the data field as Gson's default map types instead of
                // DeviceManageResult.
                BaseResponse<DeviceManageResult> r = gson.fromJson(result, new TypeToken<BaseResponse<DeviceManageResult>>() {
                }.getType());
                cb.onSuccess(r);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(params.toString(), ex, isOnCallback, cb);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                cb.onComplete();
            }
        });
    }

    /**
     * 修改AIO人脸设备
     *
     * @param io
     * @param cb
     */
    public static void updateFaceDevice(ProfileRequest io, final ResultCallback<String> cb) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/vDoor/updateFaceDevice");
        // ProfileRequest fields are sent under other names: getCode() goes out as id,
        // getCategory() as code and getDescription() as type. Whoever fills the ProfileRequest
        // must follow these pairings.
        params.addQueryStringParameter("id", io.getCode());
        params.addQueryStringParameter("name", io.getName());
        params.addQueryStringParameter("villageId", AppPreferences.getVillageId());
        params.addQueryStringParameter("code", io.getCategory());
        params.addQueryStringParameter("longitude", io.getLatitude());
        params.addQueryStringParameter("latitude", io.getLongitude());
        params.addQueryStringParameter("address", io.getAddress());
        params.addQueryStringParameter("type", io.getDescription());
        // type picks the extra field. "2" sends buildingId taken from getEmail(), "3" sends unitId
        // taken from getHeader(), and any other value, null included, sends neither.
        if ("2".equals(io.getDescription())) {
            params.addQueryStringParameter("buildingId", io.getEmail());
        } else if ("3".equals(io.getDescription())) {
            params.addQueryStringParameter("unitId", io.getHeader());
        }
        // The image part is added only when present. Multipart is still switched on below in every
        // case, so the server always gets a multipart post, with or without a file.
        if (io.getImage() != null) {
            params.addBodyParameter("image", io.getImage());
        }
        params.setMultipart(true);
        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/vDoor/updateAioFaceDevice");
                h.a(result);
                if (!checkResponse(params.toString(), result, cb)) {
                    return;
                }
                cb.onSuccess(null);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(params.toString(), ex, isOnCallback, cb);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                cb.onComplete();
            }
        });
    }


    /**
     * 根据查询条件获取住户
     *
     * @param kw
     * @param callback
     */
    public static void getUser(String kw, int pageNo, final ResultCallback<UserManageResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/buserMess/getUser");
        params.addQueryStringParameter("kw", kw);
        // pageNo is sent as its decimal string, e.g. 3 becomes "3". No lower bound is checked
        // here.
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/buserMess/getUser");
                h.a(result);
                // Unlike the other calls here, this one is gated by checkResultCode with true
                // instead of checkResponse. Keep that gate if the parsing below changes.
                if (!checkResultCode(params.toString(), result, callback, true)) {
                    return;
                }
                BaseResponse<UserManageResult> r = gson.fromJson(result, new TypeToken<BaseResponse<UserManageResult>>() {
                }.getType());
                callback.onSuccess(r);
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
     * 删除事件
     *
     * @param id 事件id
     */
    public static void deleteEvent(String id, final ResultCallback<CommResult> callback) {
        // This path sits under /sysFault rather than /aboapi but is still resolved against the
        // same baseUrl.
        final RequestParams params = buildRequest(baseUrl, "/sysFault/delEvent");
        params.addQueryStringParameter("id", id);
        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(CancelledException arg0) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(params.toString(), ex, isOnCallback, callback);
            }

            @Override
            public void onFinished() {
                callback.onComplete();
            }

            @Override
            public void onSuccess(String result) {
                h.b("/sysFault/delEvent");
                h.a(result);
                if (!checkResponse(params.toString(), result, callback)) {
                    return;
                }
                BaseResponse<CommResult> r = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                }.getType());
                callback.onSuccess(r);
            }

        });

    }


    /**
     * 获取物业费列表 包含分页参数
     *
     * @param id
     */
    public static void getPayList(String id, String type, int pageNo, final ResultCallback<PropertyFeeResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/bpay/getPay");
        params.addQueryStringParameter("type", id);
        params.addQueryStringParameter("kw", type);
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/bpay/getPay");
                h.a(result);
                if (!checkResponse(params.toString(), result, callback)) {
                    return;
                }
                BaseResponse<PropertyFeeResult> r = gson.fromJson(result, new TypeToken<BaseResponse<PropertyFeeResult>>() {
                }.getType());
                callback.onSuccess(r);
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


    /*
    关闭人脸开门
    */
    public static void closeFaceOpen(String id, String userType, final ResultCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/buserV2/closeFaceOpen");
        params.addQueryStringParameter("id", id);
        params.addQueryStringParameter("userType", userType);
        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(CancelledException arg0) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(params.toString(), ex, isOnCallback, callback);
            }

            @Override
            public void onFinished() {
                callback.onComplete();
            }

            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/buserV2/closeFaceOpen");
                h.a(result);
                if (!checkResponse(params.toString(), result, callback)) {
                    return;
                }
                BaseResponse<CommResult> r = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                }.getType());
                callback.onSuccess(r);
            }

        });

    }


    /**
     * 获取开门记录的详情
     *
     * @param id
     * @param isImage 是否返回图片
     * @param cb
     */
    public static void getOpenDoorDetail(String id, String type, String isImage, final ResultCallback<OpenDoorDetailResult> cb) {

        final RequestParams params = buildRequest(baseUrl, "/aboapi/bdoor/getODRecordInfo");
        // 30 * 1000 ms = 30 s connect timeout, twice the one used by openDoor.
        params.setConnectTimeout(30 * 1000);
        params.addQueryStringParameter("villageId", AppPreferences.getVillageId());
        params.addQueryStringParameter("id", id);
        params.addQueryStringParameter("type", type);
        // isImage is sent only when StringUtils.isEmpty reports it non-empty. Otherwise the
        // parameter is left out entirely rather than sent blank.
        if (!StringUtils.isEmpty(isImage)) {
            params.addQueryStringParameter("isImage", isImage);
        }
        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/bdoor/getODRecordInfo");
                h.a(result);
                if (!checkResponse(params.toString(), result, cb)) {
                    return;
                }
                BaseResponse<OpenDoorDetailResult> r = gson.fromJson(result, new TypeToken<BaseResponse<OpenDoorDetailResult>>() {
                }.getType());
                cb.onSuccess(r);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(params.toString(), ex, isOnCallback, cb);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                cb.onComplete();
            }
        });
    }


    /**
     * 更新异常详情
     *
     * @param cb
     */
    public static void updateFaultDetail(String id, String detail, String reason, String processId, final ResultCallback<CommResult> cb) {
        final RequestParams params = buildRequest(baseUrl, "/sysFault/updateDetail");
        params.addQueryStringParameter("id", id);
        params.addQueryStringParameter("detail", detail);
        params.addQueryStringParameter("reason", reason);
        params.addQueryStringParameter("processId", processId);
        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(CancelledException arg0) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(params.toString(), ex, isOnCallback, cb);
            }

            @Override
            public void onFinished() {
                cb.onComplete();
            }

            @Override
            public void onSuccess(String result) {
                h.b("/sysFault/updateDetail");
                h.a(result);
                if (!checkResponse(params.toString(), result, cb)) {
                    return;
                }
                BaseResponse<CommResult> r = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                }.getType());
                cb.onSuccess(r);
            }

        });
    }

    /**
     * 设置设备异常、恢复
     *
     * @param ids         异常设备ids
     * @param type        处理结果
     * @param expiredTime 异常失效时间
     * @param reason      异常原因
     * @param del
     * @param cb
     */
    public static void setFaultResult(String ids, String type, String expiredTime, String reason, String del, final ResultCallback<CommResult> cb) {
        final RequestParams params = buildRequest(baseUrl, "/sysFault/setResult");
        params.addQueryStringParameter("ids", ids);
        params.addQueryStringParameter("type", type);
        params.addQueryStringParameter("expiredTime", expiredTime);
        params.addQueryStringParameter("reason", reason);
        // TextUtils.isEmpty is true for both null and "", so del is omitted in either case. The
        // other four fields are always added.
        if (!TextUtils.isEmpty(del)) {
            params.addQueryStringParameter("del", del);
        }
        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(CancelledException arg0) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(params.toString(), ex, isOnCallback, cb);
            }

            @Override
            public void onFinished() {
                cb.onComplete();
            }

            @Override
            public void onSuccess(String result) {
                h.b("/sysFault/setResult");
                h.a(result);
                if (!checkResponse(params.toString(), result, cb)) {
                    return;
                }
                BaseResponse<CommResult> r = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                }.getType());
                cb.onSuccess(r);
            }

        });

    }

    /**
     * 删除白名单
     *
     * @param ids
     */
    public static void deleteWhiteList(List<String> ids, final ResultCallback<CommResult> cb) {
        Map<String, Object> params = new HashMap<>();
        params.put("ids", ids);
        // Unlike the form-style calls, this sends a JSON body built from the map, with ids as a
        // list rather than a joined string. The tokenId header is added after building and has to
        // stay before post().
        final RequestParams request = buildJsonRequest(baseUrl, "/managerClient/cardWarn/delWhite", params);
        request.addHeader("tokenId", AppPreferences.getTokenId());
        x.http().post(request, new Callback.CommonCallback<String>() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(request.toString(), ex, isOnCallback, cb);
            }

            @Override
            public void onCancelled(CancelledException arg0) {

            }

            @Override
            public void onFinished() {
                cb.onComplete();
            }

            @Override
            public void onSuccess(String result) {
                h.b("/managerClient/cardWarn/delWhite");
                h.a(result);
                if (!checkResponse(request.toString(), result, cb)) {
                    return;
                }
                BaseResponse<CommResult> r = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                }.getType());
                cb.onSuccess(r);
            }

        });
    }

    /**
     * 获取开门记录
     */
    public static void getOpenLog(String doorIds, final ResultCallback<CommResult> cb) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/bdoor/openLog");
        // Form request that, unlike most calls here, also carries the tokenId header.
        params.addHeader("tokenId", AppPreferences.getTokenId());
        params.addQueryStringParameter("doorIds", doorIds);
        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(CancelledException arg0) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors bypass handleRequestError and go straight to cb.onFailure with the fixed
                // code "-2". Callers can tell this request-level failure from a server code only
                // by that value.
                cb.onFailure(ex, "-2");
            }

            @Override
            public void onFinished() {
                cb.onComplete();
            }

            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/bdoor/openLog");
                h.a(result);
                if (!checkResponse(params.toString(), result, cb)) {
                    return;
                }
                BaseResponse<CommResult> r = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                }.getType());
                cb.onSuccess(r);
            }

        });
    }

    /**
     * 设备数据统计
     *
     * @param callback
     */
    public static void getDeviceCount(final ResultCallback<DeviceCountResult> callback) {
        // JSON request with a null body map. The only value added here is the tokenId header.
        final RequestParams params = buildJsonRequest(baseUrl, "/managerClient/dataCenter/getDeviceData", null);
        params.addHeader("tokenId", AppPreferences.getTokenId());
        x.http().post(params, new Callback.CommonCallback<String>() {


            @Override
            public void onSuccess(String result) {
                h.b("/managerClient/dataCenter/getDeviceData");
                h.a(result);
                if (!checkResponse(params.toString(), result, callback)) {
                    return;
                }
                BaseResponse<DeviceCountResult> r = gson.fromJson(result, new TypeToken<BaseResponse<DeviceCountResult>>() {
                }.getType());
                callback.onSuccess(r);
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
     * 修改ISC人脸设备
     *
     * @param io
     * @param cb
     */
    public static void updateIscFaceDevice(ProfileRequest io, final ResultCallback<String> cb) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/vDoor/updateIscFaceDevice");
        // Same field mapping as updateFaceDevice, plus equipCode from getTitle() and macAddress
        // from getToken(). No code field is sent here.
        params.addQueryStringParameter("id", io.getCode());
        params.addQueryStringParameter("name", io.getName());
        params.addQueryStringParameter("villageId", AppPreferences.getVillageId());
        params.addQueryStringParameter("equipCode", io.getTitle());
        params.addQueryStringParameter("longitude", io.getLatitude());
        params.addQueryStringParameter("latitude", io.getLongitude());
        params.addQueryStringParameter("address", io.getAddress());
        params.addQueryStringParameter("macAddress", io.getToken());
        params.addQueryStringParameter("type", io.getDescription());
        // Same rule as updateFaceDevice: "2" adds buildingId, "3" adds unitId, anything else adds
        // neither.
        if ("2".equals(io.getDescription())) {
            params.addQueryStringParameter("buildingId", io.getEmail());
        } else if ("3".equals(io.getDescription())) {
            params.addQueryStringParameter("unitId", io.getHeader());
        }
        if (io.getImage() != null) {
            params.addBodyParameter("image", io.getImage());
        }
        params.setMultipart(true);
        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/vDoor/addIscFaceDevice");
                h.a(result);
                if (!checkResponse(params.toString(), result, cb)) {
                    return;
                }
                cb.onSuccess(null);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(params.toString(), ex, isOnCallback, cb);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                cb.onComplete();
            }
        });
    }

    /**
     * 卡片的操作详情
     */
    public static void getCardOperDetail(String id, int pageNo, final ResultCallback<CardListResult> cb) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/bcard/getOperDetail");
        params.addQueryStringParameter("id", id);
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException arg0) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(params.toString(), ex, isOnCallback, cb);
            }

            @Override
            public void onFinished() {
                cb.onComplete();
            }

            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/bcard/getOperDetail");
                h.a(result);
                if (!checkResponse(params.toString(), result, cb)) {
                    return;
                }
                BaseResponse<CardListResult> r = gson.fromJson(result, new TypeToken<BaseResponse<CardListResult>>() {
                }.getType());
                cb.onSuccess(r);
            }
        });
    }

    /**
     * 删除用户人脸
     */
    public static void deleteFace(String userId, final ResultCallback<CommResult> cb) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/puser/delFace");
        params.addQueryStringParameter("userId", userId);
        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(CancelledException arg0) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Same direct path as getOpenLog: the stack trace is printed and cb gets onFailure
                // with "-2" instead of going through handleRequestError.
                ex.printStackTrace();
                cb.onFailure(ex, "-2");
            }

            @Override
            public void onFinished() {
                cb.onComplete();
            }

            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/puser/delFace");
                h.a(result);
                if (!checkResponse(params.toString(), result, cb)) {
                    return;
                }
                BaseResponse<CommResult> r = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                }.getType());
                cb.onSuccess(r);
            }

        });

    }

    /**
     * 获取住户列表
     */
    public static void getUserList(String type, String kw, int pageNo, final ResultCallback<UserManageResult> cb) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/buser/getUserList");
        params.addQueryStringParameter("type", type);
        params.addQueryStringParameter("kw", kw);
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException arg0) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(params.toString(), ex, isOnCallback, cb);
            }

            @Override
            public void onFinished() {
                cb.onComplete();
            }

            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/buser/getUserList");
                h.a(result);
                if (!checkResponse(params.toString(), result, cb)) {
                    return;
                }
                BaseResponse<UserManageResult> r = gson.fromJson(result, new TypeToken<BaseResponse<UserManageResult>>() {
                }.getType());
                cb.onSuccess(r);
            }
        });
    }

    /**
     * 远程开关门
     *
     * @param doorId  门id
     * @param cmdType 命令类型
     * @param cb      开关门回调
     */
    public static void controlDoor(String doorId, String cmdType, final ResultCallback<CommResult> cb) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/bdoor/controlDoor");
        params.addQueryStringParameter("doorId", doorId);
        params.addQueryStringParameter("cmdType", cmdType);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/bdoor/controlDoor");
                h.a(result);
                if (!checkResponse(params.toString(), result, cb)) {
                    return;
                }
                cb.onSuccess(null);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(params.toString(), ex, isOnCallback, cb);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                cb.onComplete();
            }
        });
        // Runs as soon as post() returns, before any response, because the xUtils post is
        // asynchronous. Nothing here may depend on the result.
        h.c(params.toString());
    }

    /**
     * Variant of getOpenDoorDetail that skips checkResponse and judges the parsed body itself.
     * Transport errors never reach cb as onFailure, so after one the caller sees only onComplete.
     * A body whose isSuccess() is false becomes onFailure carrying the server's own code.
     */
    public static void getOpenDoorDetailSilently(String id, String type, String isImage, final ResultCallback<OpenDoorDetailResult> cb) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/bdoor/getODRecordInfo");
        params.setConnectTimeout(30 * 1000);
        params.addQueryStringParameter("villageId", AppPreferences.getVillageId());
        params.addQueryStringParameter("id", id);
        params.addQueryStringParameter("type", type);
        if (!StringUtils.isEmpty(isImage)) {
            params.addQueryStringParameter("isImage", isImage);
        }
        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/bdoor/getODRecordInfo");
                h.a(result);
                // Parsed before any status check, so the outcome rests entirely on
                // BaseResponse.isSuccess() and getCode() rather than on checkResponse.
                BaseResponse<OpenDoorDetailResult> r = gson.fromJson(result, new TypeToken<BaseResponse<OpenDoorDetailResult>>() {
                }.getType());
                if (r.isSuccess()) {
                    cb.onSuccess(r);
                } else {
                    // The Throwable message is fixed; only the code argument tells one server
                    // failure from another.
                    cb.onFailure(new Throwable("server error"), r.getCode());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                //请求出错时不通知回调
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                cb.onComplete();
            }
        });
    }
}

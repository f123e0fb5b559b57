package com.calnovia.manage._comm.http;

import b.c.a.h;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.callback.ResultCallback;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.entity.bean.TaskUser;
import com.calnovia.manage._comm.entity.bean.VillageChooseBean;
import com.calnovia.manage._comm.entity.result.AddressResult;
import com.calnovia.manage._comm.entity.result.BannerResult;
import com.calnovia.manage._comm.entity.result.BoltListResult;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.entity.result.DeploymentPersonnelListResult;
import com.calnovia.manage._comm.entity.result.DoorDeviceListResult;
import com.calnovia.manage._comm.entity.result.FormsResult;
import com.calnovia.manage._comm.entity.result.OpenDoorListResult;
import com.calnovia.manage._comm.entity.result.PoliceStationResult;
import com.calnovia.manage._comm.entity.result.RoomListResult;
import com.calnovia.manage._comm.entity.result.StatisAllResult;
import com.calnovia.manage._comm.entity.result.VillageHouseLabelResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.List;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Static request helpers. Each method posts once and returns at once, and the outcome arrives
 * later on the supplied callback. Every request is built the same way: build from baseUrl, add
 * query parameters, post, parse into BaseResponse<T> on success.
 */
public class ManageHttpApi {

    /**
     * Every request is built from this value, so it must be set before any method here is called.
     */
    public static String baseUrl;

    /**
     * One Gson instance is shared by all callbacks. Gson instances are thread-safe, so concurrent
     * responses can parse with it.
     */
    public static Gson gson = new Gson();

    /**
     * 发送验证码
     *
     * @param mobile     手机号
     * @param villageId  社区ID
     * @param callback   回调
     */
    public static void sendVerifyCode(String mobile, String villageId, ResultCallback<CommResult> callback) {
        // params is captured by the callback, so any parameter added before post() also appears in
        // the logged request string.
        RequestParams params = buildRequest(baseUrl, "/aboapi/buserV2/getCode");

        params.addQueryStringParameter("mobile", mobile);
        params.addQueryStringParameter("villageId", villageId);

        h.b(params.toString());
        // The post is asynchronous. Code after this line runs before any callback method.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/buserV2/getCode");
                h.a(result);

                // onResult is reached only when checkResponse accepts the raw body. Otherwise the
                // callback gets no result from this path, but it still gets onComplete.
                if (checkResponse(params.toString(), result, callback)) {
                    // The anonymous TypeToken subclass keeps the generic BaseResponse<CommResult>
                    // type at runtime. A plain class literal would lose the type argument.
                    BaseResponse<CommResult> bResult = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                    }.getType());
                    callback.onResult(bResult);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // In xUtils, isOnCallback is true when the failure was thrown from inside
                // onSuccess, such as a Gson parse error, rather than from the network.
                handleRequestError(params.toString(), ex, isOnCallback, callback);
            }

            // Cancellation does nothing here. The caller learns of it only through onComplete.
            @Override
            public void onCancelled(CancelledException cex) {

            }

            // xUtils calls onFinished after success, error or cancellation. So onComplete runs
            // exactly once per request and always after onResult.
            @Override
            public void onFinished() {
                callback.onComplete();
            }
        });
    }

    /**
     * 添加、编辑、删除标签
     *
     * @param type      标签类型
     * @param labelName 标签名称
     * @param id        楼栋ID/单元ID/户ID
     * @param handler   回调
     */
    public static void saveOrDeleteLabel(String type, String labelName, String id, ResultCallback<VillageHouseLabelResult> handler) {
        // Unlike sendVerifyCode, the village comes from the stored preference, not from a
        // parameter.
        RequestParams params = buildRequest(baseUrl, "/aboapi/bhouse/saveOrDelLabel");

        params.addQueryStringParameter("type", type);
        // If no village is stored, the request goes out with whatever getVillageId returns.
        params.addQueryStringParameter("villageId", AppPreferences.getVillageId());
        params.addQueryStringParameter("labelName", labelName);
        params.addQueryStringParameter("id", id);

        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/bhouse/saveOrDelLabel");
                h.a(result);

                if (checkResponse(params.toString(), result, handler)) {
                    BaseResponse<VillageHouseLabelResult> bResult = gson.fromJson(result, new TypeToken<BaseResponse<VillageHouseLabelResult>>() {
                    }.getType());
                    handler.onResult(bResult);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(params.toString(), ex, isOnCallback, handler);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                handler.onComplete();
            }
        });
    }

    /**
     * 查询用户所在派出所信息
     *
     * @param handler 回调
     */
    public static void getPoliceStations(ResultCallback<PoliceStationResult> handler) {
        RequestParams params = buildRequest(baseUrl, "/aboapi/puser/getPoliceStation");

        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/puser/getPoliceStation");
                h.a(result);

                if (checkResponse(params.toString(), result, handler)) {
                    BaseResponse<PoliceStationResult> bResult = gson.fromJson(result, new TypeToken<BaseResponse<PoliceStationResult>>() {
                    }.getType());
                    handler.onResult(bResult);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(params.toString(), ex, isOnCallback, handler);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                handler.onComplete();
            }
        });
    }

    /**
     * 删除通行异常超限和开关门超时异常
     *
     * @param id       消息ID
     * @param callback 回调
     */
    public static void deleteErrCount(String id, ResultCallback<CommResult> callback) {
        // This path has no /aboapi prefix, unlike most requests here, and is resolved against the
        // same baseUrl.
        RequestParams params = buildRequest(baseUrl, "/sysFault/errCount/del");

        params.addQueryStringParameter("id", id);

        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/sysFault/errCount/del");
                h.a(result);

                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse<CommResult> bResult = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                    }.getType());
                    callback.onResult(bResult);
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
                callback.onComplete();
            }
        });
    }

    /**
     * 获取门禁设备列表
     *
     * @param userId   用户ID
     * @param userType 用户类型
     * @param handler  回调
     */
    public static void getUserDoors(String userId, String userType, ResultCallback<OpenDoorListResult> handler) {
        // Both locals are final so the anonymous callback can capture them. requestPath makes the
        // log line name whichever endpoint was actually chosen.
        final RequestParams params;
        final String requestPath;
        // Without a user the doors of the current account are requested
        if (StringUtils.isEmpty(userId)) {
            requestPath = "/aboapi/bdoor/getDoor";
            params = buildRequest(baseUrl, requestPath);

        } else {
            // userType is only sent on this branch. On the empty-user branch it is ignored even if
            // it is given.
            requestPath = "/aboapi/puser/getUserDoor";
            params = buildRequest(baseUrl, requestPath);

            params.addQueryStringParameter("userId", userId);
            params.addQueryStringParameter("userType", userType);
        }

        // The police code is added on both branches, after the branch-specific parameters.
        params.addQueryStringParameter("code", AppPreferences.getPoliceCode());

        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b(requestPath);
                h.a(result);

                if (checkResponse(params.toString(), result, handler)) {
                    // The raw response body is stored before parsing. If the later Gson parse
                    // throws, the stored config already holds this body.
                    AppPreferences.setDsConfig(result);

                    BaseResponse<OpenDoorListResult> bResult = gson.fromJson(result, new TypeToken<BaseResponse<OpenDoorListResult>>() {
                    }.getType());
                    handler.onResult(bResult);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed request clears the stored config to an empty string. A response
                // rejected by checkResponse leaves the previous value in place.
                AppPreferences.setDsConfig("");
                handleRequestError(params.toString(), ex, isOnCallback, handler);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                handler.onComplete();
            }
        });
    }


    /**
     * 节能灯控制时间
     *
     * @param doorIds   设备ID
     * @param startTime 开启时间
     * @param endTime   关闭时间
     * @param handler   回调
     */
    public static void setLightTimeSync(String doorIds, String startTime, String endTime, ResultCallback<CommResult> handler) {
        RequestParams params = buildRequest(baseUrl, "/aboapi/bCons/setLightTimeSync");

        params.addQueryStringParameter("doorIds", doorIds);
        params.addQueryStringParameter("startTime", startTime);
        params.addQueryStringParameter("endTime", endTime);

        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/bCons/setLightTimeSync");
                h.a(result);

                if (checkResponse(params.toString(), result, handler)) {
                    BaseResponse<CommResult> bResult = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                    }.getType());
                    handler.onResult(bResult);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(params.toString(), ex, isOnCallback, handler);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                handler.onComplete();
            }
        });
    }

    /**
     * 获取运维人员列表
     *
     * @param handler 回调
     */
    public static void getDistUsers(ResultCallback<List<TaskUser>> handler) {
        // The village comes from preferences, as in saveOrDeleteLabel.
        RequestParams params = buildRequest(baseUrl, "/sysFault/getDistUser");
        params.addQueryStringParameter("villageId", AppPreferences.getVillageId());
        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/sysFault/getDistUser");
                h.a(result);

                if (checkResponse(params.toString(), result, handler)) {
                    // The payload is a bare list, so the TypeToken names List<TaskUser> directly
                    // rather than a result wrapper class.
                    BaseResponse<List<TaskUser>> bResult = gson.fromJson(result, new TypeToken<BaseResponse<List<TaskUser>>>() {
                    }.getType());
                    handler.onResult(bResult);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(params.toString(), ex, isOnCallback, handler);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                handler.onComplete();
            }
        });
    }

    /**
     * 删除公告信息
     *
     * @param id      公告ID
     * @param handler 回调
     */
    public static void deleteMessage(String id, ResultCallback<CommResult> handler) {
        RequestParams params = buildRequest(baseUrl, "/aboapi/buser/deleteMessage");

        params.addQueryStringParameter("id", id);

        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/buser/deleteMessage");
                h.a(result);

                if (checkResponse(params.toString(), result, handler)) {
                    BaseResponse<CommResult> bResult = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                    }.getType());
                    handler.onResult(bResult);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(params.toString(), ex, isOnCallback, handler);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                handler.onComplete();
            }
        });
    }

    /**
     * 单个获取门禁设备信息
     *
     * @param dType   设备类型
     * @param doorId  设备ID
     * @param handler 回调
     */
    public static void getDoorDetail(String dType, String doorId, ResultCallback<DoorDeviceListResult.DoorDeviceBean> handler) {
        RequestParams params = buildRequest(baseUrl, "/aboapi/vDoor/getDoorDetail");
        // The parameter dType is sent under the name doorType.
        params.addQueryStringParameter("doorType", dType);
        params.addQueryStringParameter("doorId", doorId);

        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/vDoor/getDoorDetail");
                h.a(result);

                if (checkResponse(params.toString(), result, handler)) {
                    BaseResponse<DoorDeviceListResult.DoorDeviceBean> bResult = gson.fromJson(result, new TypeToken<BaseResponse<DoorDeviceListResult.DoorDeviceBean>>() {
                    }.getType());
                    handler.onResult(bResult);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(params.toString(), ex, isOnCallback, handler);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                handler.onComplete();
            }
        });
    }


    /**
     * 修改户信息
     *
     * @param houseId  户ID
     * @param name     户名称
     * @param qrCodeId 二维码
     * @param handler  回调
     */
    public static void updateHouse(String houseId, String name, String qrCodeId, ResultCallback<CommResult> handler) {
        RequestParams params = buildRequest(baseUrl, "/aboapi/bhouse/updateHHouse");

        params.addQueryStringParameter("id", houseId);
        // name and qrCodeId are always sent, as empty strings when they are null. houseId is
        // passed through unchanged.
        params.addQueryStringParameter("name", name == null ? "" : name);
        params.addQueryStringParameter("qrCodeId", qrCodeId == null ? "" : qrCodeId);

        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/bhouse/updateHHouse");
                h.a(result);

                if (checkResponse(params.toString(), result, handler)) {
                    BaseResponse<CommResult> bResult = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                    }.getType());
                    handler.onResult(bResult);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(params.toString(), ex, isOnCallback, handler);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                handler.onComplete();
            }
        });
    }

    /**
     * 获取报表统计
     *
     * @param handler 回调
     */
    public static void getStatis(ResultCallback<FormsResult> handler) {
        RequestParams params = buildRequest(baseUrl, "/aboapi/bstatis/getStatis");

        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/bstatis/getStatis");
                h.a(result);

                if (checkResponse(params.toString(), result, handler)) {
                    BaseResponse<FormsResult> bResult = gson.fromJson(result, new TypeToken<BaseResponse<FormsResult>>() {
                    }.getType());

                    handler.onResult(bResult);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(params.toString(), ex, isOnCallback, handler);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                handler.onComplete();
            }
        });
    }

    /**
     * 删除测温记录
     *
     * @param id      测温ID
     * @param handler 回调
     */
    public static void deleteTemperature(String id, ResultCallback<CommResult> handler) {
        // This endpoint uses the /aapi prefix rather than /aboapi.
        RequestParams params = buildRequest(baseUrl, "/aapi/btemperature/delete");

        params.addQueryStringParameter("id", id);

        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aapi/btemperature/delete");
                h.a(result);

                if (checkResponse(params.toString(), result, handler)) {
                    BaseResponse<CommResult> bResult = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                    }.getType());
                    handler.onResult(bResult);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(params.toString(), ex, isOnCallback, handler);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                handler.onComplete();
            }
        });
    }

    /**
     * 获取门禁的人脸摄像头
     *
     * @param villageId 小区ID
     * @param doorCode  门禁ID
     * @param handler   回调
     */
    public static void getFaceCameras(String villageId, String doorCode, ResultCallback<BoltListResult> handler) {
        RequestParams params = buildRequest(baseUrl, "/aboapi/vDoor/getFaceCamera");
        params.addQueryStringParameter("villageId", villageId);
        // The argument doorCode is sent under the name doorId.
        params.addQueryStringParameter("doorId", doorCode);

        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/vDoor/getFaceCamera");
                h.a(result);

                if (checkResponse(params.toString(), result, handler)) {
                    BaseResponse<BoltListResult> bResult = gson.fromJson(result, new TypeToken<BaseResponse<BoltListResult>>() {
                    }.getType());
                    handler.onResult(bResult);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(params.toString(), ex, isOnCallback, handler);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                handler.onComplete();
            }
        });
    }

    /**
     * 修改人脸设备信息
     *
     * @param id      设备ID
     * @param isLook  是否回看
     * @param name    设备名称
     * @param handler 回调
     */
    public static void updateFaceDevice(String id, String isLook, String name, ResultCallback<CommResult> handler) {
        RequestParams params = buildRequest(baseUrl, "/aboapi/vdFace/updateDevice");

        params.addQueryStringParameter("id", id);
        params.addQueryStringParameter("isLook", isLook);
        params.addQueryStringParameter("name", name);

        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/vdFace/updateDevice");
                h.a(result);

                if (checkResponse(params.toString(), result, handler)) {
                    BaseResponse<CommResult> bResult = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                    }.getType());
                    handler.onResult(bResult);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(params.toString(), ex, isOnCallback, handler);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                handler.onComplete();
            }
        });
    }

    /**
     * 获取全部报表统计
     *
     * @param handler 回调
     */
    public static void getStatisAll2(ResultCallback<StatisAllResult> handler) {
        RequestParams params = buildRequest(baseUrl, "/aboapi/bstatis/getStatisAll");

        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/bstatis/getStatisAll");
                h.a(result);

                // The body is parsed and handed to onResult directly.
                BaseResponse<StatisAllResult> bResult = gson.fromJson(result, new TypeToken<BaseResponse<StatisAllResult>>() {
                }.getType());

                handler.onResult(bResult);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(params.toString(), ex, isOnCallback, handler);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                handler.onComplete();
            }
        });
    }

    /**
     * 通过单元二维码获取户信息
     *
     * @param qrCode  二维码编码
     * @param handler 回调
     */
    public static void getAddressByCode(String qrCode, ResultCallback<AddressResult> handler) {
        RequestParams params = buildRequest(baseUrl, "/aboapi/buserV2/getAddressByCode");

        params.addQueryStringParameter("qrCode", qrCode);

        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/buserV2/getAddressByCode");
                h.a(result);

                if (checkResponse(params.toString(), result, handler)) {
                    BaseResponse<AddressResult> bResult = gson.fromJson(result, new TypeToken<BaseResponse<AddressResult>>() {
                    }.getType());
                    handler.onResult(bResult);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(params.toString(), ex, isOnCallback, handler);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                handler.onComplete();
            }
        });
    }

    /**
     * 户列表
     *
     * @param unitId  单元ID
     * @param kw      关键字
     * @param handler 回调
     */
    public static void getHouses(String unitId, String kw, ResultCallback<RoomListResult> handler) {
        RequestParams params = buildRequest(baseUrl, "/aboapi/buserV2/getHouse");

        params.addQueryStringParameter("unitId", unitId);
        params.addQueryStringParameter("kw", kw);

        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/buserV2/getHouse");
                h.a(result);

                if (checkResponse(params.toString(), result, handler)) {
                    BaseResponse<RoomListResult> bResult = gson.fromJson(result, new TypeToken<BaseResponse<RoomListResult>>() {
                    }.getType());
                    handler.onResult(bResult);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(params.toString(), ex, isOnCallback, handler);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                handler.onComplete();
            }
        });
    }

    /**
     * 更改推送信息
     *
     * @param id      故障ID
     * @param pushApp APP是否推送
     * @param pushMsg 消息是否推送
     * @param handler 回调
     */
    public static void updateSysFollow(String id, String pushApp, String pushMsg, ResultCallback<DeploymentPersonnelListResult> handler) {
        RequestParams params = buildRequest(baseUrl, "/sysFault/updateSysFollow");
        params.addQueryStringParameter("id", id);
        params.addQueryStringParameter("pushApp", pushApp);
        params.addQueryStringParameter("pushMsg", pushMsg);
        // The pushing user is always the stored current user, never a caller-supplied id.
        params.addQueryStringParameter("pushSysUserId", AppPreferences.getUserId());

        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/sysFault/updateSysFollow");
                h.a(result);

                if (checkResponse(params.toString(), result, handler)) {
                    BaseResponse<DeploymentPersonnelListResult> bResult = gson.fromJson(result, new TypeToken<BaseResponse<DeploymentPersonnelListResult>>() {
                    }.getType());
                    handler.onResult(bResult);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(params.toString(), ex, isOnCallback, handler);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                handler.onComplete();
            }
        });
    }

    /**
     * 获取使用说明
     *
     * @param handler 回调
     */
    public static void getUseGuide(ResultCallback<BannerResult> handler) {
        RequestParams params = buildRequest(baseUrl, "/aboapi/bclient/getUseGuide");

        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/bclient/getUseGuide");
                h.a(result);

                if (checkResponse(params.toString(), result, handler)) {
                    BaseResponse<BannerResult> bResult = gson.fromJson(result, new TypeToken<BaseResponse<BannerResult>>() {
                    }.getType());
                    handler.onResult(bResult);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(params.toString(), ex, isOnCallback, handler);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                handler.onComplete();
            }
        });
    }


    /**
     * 获取单个小区信息
     *
     * @param id      二维码编码
     * @param handler 回调
     */
    public static void getVillageAddressByCode(String id, ResultCallback<VillageChooseBean> handler) {
        // The id argument is sent as qrCode, matching the doc above, which calls it a QR code.
        RequestParams params = buildRequest(baseUrl, "/aboapi/bclient/getVillageAddressByCodeV2");
        params.addQueryStringParameter("qrCode", id);

        // No request string is passed to h before the post here. h.c below runs right after post()
        // returns, which is before any response arrives.
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/bclient/getVillageAddressByCodeV2");
                h.a(result);
                if (checkResponse(params.toString(), result, handler)) {
                    BaseResponse<VillageChooseBean> bResult = gson.fromJson(result, new TypeToken<BaseResponse<VillageChooseBean>>() {
                    }.getType());
                    handler.onResult(bResult);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(params.toString(), ex, isOnCallback, handler);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                handler.onComplete();
            }
        });
        h.c(params.toString());
    }


}

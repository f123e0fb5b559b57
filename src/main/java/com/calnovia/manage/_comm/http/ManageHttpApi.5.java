package com.calnovia.manage._comm.http;
import android.text.TextUtils;

import b.c.a.h;
import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.callback.HttpCallback;
import com.calnovia.manage._comm.utils.StringUtil;
import com.calnovia.manage._comm.utils.UserInfoUtil;
import com.calnovia.manage._comm.entity.bean.IDNFWarnBean;
import com.calnovia.manage._comm.entity.bean.LNOBean;
import com.calnovia.manage._comm.entity.bean.MultiItemEntity;
import com.calnovia.manage._comm.entity.result.BoltListResult;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.entity.result.DeploymentPersonnelListResult;
import com.calnovia.manage._comm.entity.result.HouseExceptionDetailResult;
import com.calnovia.manage._comm.entity.result.MessageResult;
import com.calnovia.manage._comm.entity.result.MyMessageListResult;
import com.calnovia.manage._comm.entity.result.PageResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 接口API
 */

public class ManageHttpApi {

    /**
     * This must be set before any call, because every request URL starts from it.
     * addVacantInspectRecord concatenates it directly, so a null here gives a URL beginning with
     * "null".
     */
    public static String baseUrl;         // 请求网络前缀
    /**
     * One shared Gson instance serves every call. Gson is thread-safe, so concurrent callbacks can
     * use it together.
     */
    public static Gson gson = new Gson();


    public static void getLnoOpenList(String searchName, String villageId, String buildingId, String unitId, String doorNumber, int pageNo, String type, String uType, final HttpCallback<PageResult<LNOBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("villageId", villageId);
        // searchName is left out when empty. The other filters below are left out only when null,
        // so an empty string for them is still sent.
        if (!StringUtil.isEmpty(searchName)) {
            map.put("searchName", searchName);
        }
        if (buildingId != null) {
            map.put("buildingId", buildingId);
        }
        if (unitId != null) {
            map.put("unitId", unitId);
        }
        if (doorNumber != null) {
            // The door number is sent under the key houseId.
            map.put("houseId", doorNumber);
        }
        if (uType != null) {
            map.put("uType", uType);
        }
        map.put("pageNo", pageNo);
        // type is always put, even when null. pageNo goes in as an int.
        map.put("type", type);

        final RequestParams params = buildJsonRequest(baseUrl, "/managerClient/vlnOpen/findByPage", map);
        // 在request header中添加参数
        params.addHeader("tokenId", UserInfoUtil.getTokenId());


        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/managerClient/vlnOpen/findByPage");
                h.a(result);
                // The body is parsed and handed on only when checkResponse accepts it. Otherwise
                // callback.onSuccess is not called from here.
                if (checkResponse(params.toString(), result, callback)) {
                    // The anonymous TypeToken subclass keeps the full generic type at runtime.
                    // With a plain class, Gson would turn the nested page data into maps instead
                    // of LNOBean objects.
                    Type type = new TypeToken<BaseResponse<PageResult<LNOBean>>>() {
                    }.getType();
                    BaseResponse<PageResult<LNOBean>> response = gson.fromJson(result, type);
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(params.toString(), ex, isOnCallback, callback);
            }

            // Cancellation is not passed on. The onFinish call in onFinished is the only thing the
            // caller hears about a cancelled request.
            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after success, error or cancel, so this runs once per
                // request in every case.
                callback.onFinish();
            }
        });
    }

    /**
     * 获取预警分页列表
     */
    public static void getIdnfWarnList(String warnType, String villageId, String buildingId, String unitId, String roomNumber, int pageNo, String status, final HttpCallback<PageResult<IDNFWarnBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("villageId", villageId);
        if (!StringUtil.isEmpty(warnType)) {
            // The filter goes out under the key "warmType", not under the parameter name. Changing
            // the key changes the request.
            map.put("warmType", warnType);
        }
        if (buildingId != null) {
            map.put("buildingId", buildingId);
        }
        if (unitId != null) {
            map.put("unitId", unitId);
        }
        if (roomNumber != null) {
            // roomNumber is sent under the key houseId.
            map.put("houseId", roomNumber);
        }
        if (status != null) {
            map.put("status", status);
        }
        // pageNo is put as a String here, while getLnoOpenList puts the int itself.
        map.put("pageNo", "" + pageNo);

        final RequestParams params = buildJsonRequest(baseUrl, "/managerClient/bzf/getList", map);
        // 在request header中添加参数
        params.addHeader("tokenId", UserInfoUtil.getTokenId());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/managerClient/bzf/getList");
                h.a(result);
                if (checkResponse(params.toString(), result, callback)) {
                    Type type = new TypeToken<BaseResponse<PageResult<IDNFWarnBean>>>() {
                    }.getType();
                    BaseResponse<PageResult<IDNFWarnBean>> response = gson.fromJson(result, type);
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

    /**
     * 为人员添加设备
     */
    public static void addUserDevice(String id, String userType, String type, String ids, String label, final HttpCallback<CommResult> callback) {
        // These parameters go on the query string even though the request is a POST.
        final RequestParams params = buildRequest(baseUrl, "/aboapi/buserV2/addDevice");
        params.addQueryStringParameter("id", id);
        params.addQueryStringParameter("userType", userType);
        params.addQueryStringParameter("type", type);
        params.addQueryStringParameter("ids", ids);
        h.b(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/buserV2/addDevice");
                h.a(result);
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
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                callback.onFinish();
            }
        });
    }

    /**
     * 修改人脸识别上传的人员实名认证信息
     */
    public static void updateUserReal(String id, String userType, String name, String realType, String identity, String imageUuid, final HttpCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/buserV2/updateReal");
        params.addQueryStringParameter("id", id);
        params.addQueryStringParameter("userType", userType);
        params.addQueryStringParameter("name", name);
        params.addQueryStringParameter("realType", realType);
        params.addQueryStringParameter("identity", identity);
        params.addQueryStringParameter("imageUuid", imageUuid);
        h.b(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/buserV2/updateReal");
                h.a(result);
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
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                callback.onFinish();
            }
        });
    }


    public static void addFollowUser(String label, String name, String mobile, String identity, String type, String userType, String userId, File file, final HttpCallback<DeploymentPersonnelListResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/sysFault/addFollowUser");
        params.addQueryStringParameter("label", label);
        params.addQueryStringParameter("name", name);
        params.addQueryStringParameter("mobile", mobile);
        params.addQueryStringParameter("identity", identity);
        params.addQueryStringParameter("type", type);
        // villageId and addUser come from the logged-in user, not from the arguments.
        params.addQueryStringParameter("villageId", UserInfoUtil.getVillageId());
        params.addQueryStringParameter("addUser", UserInfoUtil.getUserId());
        // userType and userId are sent only when non-empty. TextUtils.isEmpty treats null and ""
        // alike.
        if (!TextUtils.isEmpty(userType)) {
            params.addQueryStringParameter("userType", userType);
        }
        if (!TextUtils.isEmpty(userId)) {
            params.addQueryStringParameter("userId", userId);
        }
        if (file != null) {
            // The file goes as a body part named image. Without a file, no image part is sent.
            params.addBodyParameter("image", file);
        }
        // Multipart is set even when no image is attached.
        params.setMultipart(true);
        h.b(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/sysFault/addFollowUser");
                h.a(result);
                if (checkResponse(params.toString(), result, callback)) {
                    Type type = new TypeToken<BaseResponse<DeploymentPersonnelListResult>>() {
                    }.getType();
                    BaseResponse<DeploymentPersonnelListResult> response = gson.fromJson(result, type);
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
/**
* 报单故障异常
*
*/

public static void addFault(String eventName,String labelType,String houseId,String name,String mobile,String type,String processId,String eventReason, final HttpCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/sysFault/addFault");
        params.addQueryStringParameter("eventName", eventName);
        params.addQueryStringParameter("labelType", labelType);
        params.addQueryStringParameter("houseId", houseId);
        params.addQueryStringParameter("name", name);
        params.addQueryStringParameter("mobile", mobile);
        params.addQueryStringParameter("type", type);
        params.addQueryStringParameter("processId", processId);
        params.addQueryStringParameter("eventReason", eventReason);
        // sysUserId is always the logged-in user here, whereas addFaultRemark takes it from the
        // caller.
        params.addQueryStringParameter("sysUserId", UserInfoUtil.getUserId());
        h.b(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/sysFault/addFault");
                h.a(result);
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
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                callback.onFinish();
            }
        });

    }
    /**
     * 故障异常添加处理备注
     */
    public static void addFaultRemark(String id, String eventName, String detail, String name, String sysUserId, String mobile, String type, String processId, String eventReason, String houseId, final HttpCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/sysFault/addRemark");
        params.addQueryStringParameter("id", id);
        params.addQueryStringParameter("eventName", eventName);
        params.addQueryStringParameter("detail", detail);
        params.addQueryStringParameter("name", name);
        params.addQueryStringParameter("mobile", mobile);
        params.addQueryStringParameter("type", type);
        params.addQueryStringParameter("processId", processId);
        params.addQueryStringParameter("eventReason", eventReason);
        // sysUserId comes from the caller, not from the logged-in user.
        params.addQueryStringParameter("sysUserId", sysUserId);
        params.addQueryStringParameter("houseId", houseId);
        h.b(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/sysFault/addRemark");
                h.a(result);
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
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                callback.onFinish();
            }
        });

    }
    /**
     * 添加空置房巡查记录，图片以多段表单上传
     */
    public static void addVacantInspectRecord(String villageId, String vacantId, String lon, String lat, List<String> imagePaths, final HttpCallback<CommResult> callback) {
        // Unlike the other calls, this one builds RequestParams directly. The common fields
        // (userId, clientId, os, version, channel) and the tokenId header are therefore added here
        // by hand, and nothing else in this class fills them in if one is dropped.
        final RequestParams params = new RequestParams(baseUrl + "/managerClient/vacant/addInspectRecord");
        // userId is left out entirely when empty rather than sent blank.
        if (!StringUtil.isEmpty(UserInfoUtil.getUserId())) {
            params.addBodyParameter("userId", UserInfoUtil.getUserId());
        }
        params.addBodyParameter("clientId", UserInfoUtil.getClientId());
        params.addBodyParameter("os", "0");
        params.addBodyParameter("version", String.valueOf(AppConfig.versionCode));
        // A null or empty channel is sent as an empty string, so the part is always present.
        params.addBodyParameter("channel",
                TextUtils.isEmpty(AppConfig.channel) ? "" : AppConfig.channel);
        // villageId and vacantId are always sent. lon and lat are sent only when non-null.
        params.addBodyParameter("villageId", villageId);
        params.addBodyParameter("vacantId", vacantId);
        if (lon != null) {
            params.addBodyParameter("lon", lon);
        }
        if (lat != null) {
            params.addBodyParameter("lat", lat);
        }
        // imagePaths must not be null. imageSize tells the server how many image parts follow:
        // three paths give imageSize "3" and parts image0, image1 and image2. An empty list sends
        // "0" and no image parts.
        params.addBodyParameter("imageSize", "" + imagePaths.size());
        for (int i = 0; i < imagePaths.size(); i++) {
            // Each path is wrapped in a File without checking that it exists.
            params.addBodyParameter("image" + i, new File(imagePaths.get(i)));
        }
        params.setMultipart(true);
        // 在request header中添加参数
        params.addHeader("tokenId", UserInfoUtil.getTokenId());
        // The connect timeout is 90000 ms, that is 90 seconds. No other call in this class sets
        // one.
        params.setConnectTimeout(90000);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/managerClient/vacant/addInspectRecord");
                h.a(result);
                if (checkResponse(params.toString(), result, callback)) {
                    // The response body is not parsed here. Callers receive null and must not read
                    // data from it.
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
    /**
     * 批量添黑名单
     */
    public static void addCardWarnBlack(List<String> ids, final HttpCallback<CommResult> callback) {
        Map<String, Object> map = new HashMap<>();
        // The list is put into the map as it is. An empty list is not rejected here.
        map.put("ids", ids);
        final RequestParams params = buildJsonRequest(baseUrl, "/managerClient/cardWarn/addBlack", map);
        // 在request header中添加参数
        params.addHeader("tokenId", UserInfoUtil.getTokenId());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/managerClient/cardWarn/addBlack");
                h.a(result);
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
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                callback.onFinish();
            }
        });
    }
    /**
     * 删除消息
     */
    public static void deleteFaultMessage(String id, boolean isAllDel, final HttpCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/sysFault/delMsg");
        params.addQueryStringParameter("id", id);
        if (isAllDel) {
            // clearAll and sysUserId are sent only for a delete-all. id is sent in both cases.
            params.addQueryStringParameter("clearAll", "1");
            params.addQueryStringParameter("sysUserId", UserInfoUtil.getUserId());
        }
        // getPushType() must not return null, because equals is called on it. The value "a" is
        // sent as "1", and any other value is passed through unchanged.
        params.addQueryStringParameter("pushType", !UserInfoUtil.getPushType().equals("a") ? UserInfoUtil.getPushType() : "1");
        h.b(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/sysFault/delMsg");
                h.a(result);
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
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                callback.onFinish();
            }
        });
    }
    /**
     * 加白名单
     */
    public static void setIdnfWarnWhite(List<String> idList, String isWhite, final HttpCallback<CommResult> callback) {
        Map<String, Object> map = new HashMap<>();
        // The list is put into the map as it is. An empty list is not rejected here.
        map.put("ids", idList);
        map.put("isWhite", isWhite);
        final RequestParams params = buildJsonRequest(baseUrl, "/managerClient/bzf/setWhite", map);
        // 在request header中添加参数
        params.addHeader("tokenId", UserInfoUtil.getTokenId());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/managerClient/bzf/setWhite");
                h.a(result);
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
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                callback.onFinish();
            }
        });
    }



    /**
     * 获取单元列表
     */
    public static void getUnitList(String buildingId, final HttpCallback<List<MultiItemEntity>> callback) {
        Map<String, Object> map = new HashMap<>();
        // buildingId is always put, even when null.
        map.put("buildingId", buildingId);
        final RequestParams params = buildJsonRequest(baseUrl, "/managerClient/village/getUnit", map);
        // 在request header中添加参数
        params.addHeader("tokenId", UserInfoUtil.getTokenId());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/managerClient/village/getUnit");
                h.a(result);
                if (checkResponse(params.toString(), result, callback)) {
                    Type type = new TypeToken<BaseResponse<List<MultiItemEntity>>>() {
                    }.getType();
                    BaseResponse<List<MultiItemEntity>> response = gson.fromJson(result, type);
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

    /**
     * 获取我的消息
     */
    public static void getMyMessage(int pageNo, final HttpCallback<MessageResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/buser/getMyMessage");
        // type is fixed to "1", and no page size is sent, unlike the other paged calls here.
        params.addQueryStringParameter("type", "1");
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        h.b(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/buser/getMyMessage");
                h.a(result);
                if (checkResponse(params.toString(), result, callback)) {
                    Type type = new TypeToken<BaseResponse<MessageResult>>() {
                    }.getType();
                    BaseResponse<MessageResult> response = gson.fromJson(result, type);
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

    /**
     * 分页查询房屋异常详情
     */

    public static void getErrDetail(int pageNo, String houseId, String label, final HttpCallback<HouseExceptionDetailResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/sysFault/errCount/getErrDetail");
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        // The page size is fixed at 20; callers choose only pageNo.
        params.addQueryStringParameter("pageNum", "20");
        params.addQueryStringParameter("houseId", houseId);
        params.addQueryStringParameter("label", label);
        h.b(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/sysFault/errCount/getErrDetail");
                h.a(result);
                if (checkResponse(params.toString(), result, callback)) {
                    Type type = new TypeToken<BaseResponse<HouseExceptionDetailResult>>() {
                    }.getType();
                    BaseResponse<HouseExceptionDetailResult> response = gson.fromJson(result, type);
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

    /**
     * 分页获取门禁人脸设备列表
     */
    public static void getDoorFaceList(int pageNo, String type, String searchStr, String status, final HttpCallback<BoltListResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/vdFace/getDoorFaceList");
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        // The page size is fixed at 20, and the village is always the logged-in user's.
        params.addQueryStringParameter("pageNum", "20");
        params.addQueryStringParameter("villageId", UserInfoUtil.getVillageId());
        params.addQueryStringParameter("type", type);
        params.addQueryStringParameter("searchName", searchStr);
        params.addQueryStringParameter("deviceStatus", status);
        h.b(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/vdFace/getDoorFaceList");
                h.a(result);
                if (checkResponse(params.toString(), result, callback)) {
                    Type type = new TypeToken<BaseResponse<BoltListResult>>() {
                    }.getType();
                    BaseResponse<BoltListResult> response = gson.fromJson(result, type);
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

    /**
     * 获取我的消息列表
     */
    public static void getFaultMessageList(int pageNo, String sysUserId, String type, String pushType, String isRead, final HttpCallback<MyMessageListResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/sysFault/getFaultMsg");
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        // The page size is fixed at 20; callers choose only pageNo.
        params.addQueryStringParameter("pageNum", "20");
        params.addQueryStringParameter("sysUserId", sysUserId);
        params.addQueryStringParameter("type", type);
        params.addQueryStringParameter("pushType", pushType);
        params.addQueryStringParameter("isRead", isRead);
        h.b(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/sysFault/getFaultMsg");
                h.a(result);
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
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                callback.onFinish();
            }
        });
    }
}

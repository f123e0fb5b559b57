package com.calnovia.manage._comm.http;
import android.text.TextUtils;

import lib.logger.core.Logger;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.callback.ResultCallback;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.entity.UserCountResult;
import com.calnovia.manage._comm.entity.bean.CardWarnBean;
import com.calnovia.manage._comm.entity.bean.DoorSensorLogBean;
import com.calnovia.manage._comm.entity.request.AuthUserRequest;
import com.calnovia.manage._comm.entity.request.PayRequest;
import com.calnovia.manage._comm.entity.request.RepairPersonRequest;
import com.calnovia.manage._comm.entity.request.FaceDeviceRequest;
import com.calnovia.manage._comm.entity.request.UploadRequest;
import com.calnovia.manage._comm.entity.result.CardListResult;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.entity.result.DeviceResult;
import com.calnovia.manage._comm.entity.result.NewHouseListResult;
import com.calnovia.manage._comm.entity.result.PageResult;
import com.calnovia.manage._comm.entity.result.PoliceFollowerResult;
import com.calnovia.manage._comm.entity.result.PoliceLoginResult;
import com.calnovia.manage._comm.entity.result.VisitorListResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Static entry points for the management HTTP endpoints. Each method builds its request, posts it
 * asynchronously through xUtils and reports back only through the given ResultCallback. None of
 * them returns a result directly.
 */
public class ManageHttpApi {

    /**
     * Every method reads this when it builds its request, so it has to be assigned before the
     * first call. Changing it affects only requests built afterwards.
     */
    public static String baseUrl;
    /**
     * All response handlers share this one Gson instance. Gson is thread-safe, so responses
     * arriving at the same time can use it.
     */
    public static Gson gson = new Gson();

    /**
     * 获取授权用户数量
     */
    public static void loadUserCount(final ResultCallback<UserCountResult> callback) {
        // villageId is read from AppPreferences at call time, not passed by the caller, so the
        // count follows whichever village is currently stored.
        final RequestParams params = buildRequest(baseUrl, "/aboapi/buserV2/getAuthUserCount");
        params.addQueryStringParameter("villageId", AppPreferences.getVillageId());
        // The full parameter string, query values included, is logged before the request is sent.
        Logger.debug(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.debug("/aboapi/buserV2/getAuthUserCount");
                Logger.json(result);
                // The body is parsed and onSuccess is called only when checkResponse returns true.
                // Otherwise this handler does nothing more with the result.
                if (checkResponse(params.toString(), result, callback)) {
                    // The anonymous TypeToken subclass keeps the generic argument that erasure
                    // would otherwise drop. Without it Gson could not build
                    // BaseResponse<UserCountResult>, and the data would come back as untyped maps.
                    Type type = new TypeToken<BaseResponse<UserCountResult>>() {
                    }.getType();
                    BaseResponse<UserCountResult> baseResponse =
                            gson.fromJson(result, type);
                    callback.onSuccess(baseResponse);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(params.toString(), ex, isOnCallback, callback);
            }

            // Cancellation reports neither success nor failure, so the caller only sees
            // onComplete.
            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after success, error or cancellation, so onComplete is
                // the one callback every request ends with.
                callback.onComplete();
            }
        });
    }

    /**
     * Registers a face device together with its photo as a multipart upload. villageId comes from
     * AppPreferences. Every other field, including name and location, is taken from the request.
     */
    public static void addFaceDevice2(FaceDeviceRequest request, final ResultCallback<CommResult> callback) {
        RequestParams params = buildRequest(baseUrl, "/aboapi/vDoor/addIscFaceDevice");
        params.addQueryStringParameter("name", request.getName());
        params.addQueryStringParameter("villageId", AppPreferences.getVillageId());
        // 编码
        params.addQueryStringParameter("equipCode", request.getCode());
        // 位置信息：longitude
        params.addQueryStringParameter("longitude", request.getLongitude());
        // 位置信息：latitude
        params.addQueryStringParameter("latitude", request.getLatitude());
        // 位置信息：地址
        params.addQueryStringParameter("address", request.getAddress());
        // mac
        params.addQueryStringParameter("macAddress", request.getMacAddress());
        // 门禁类型
        params.addQueryStringParameter("type", request.getType());

        // 类型为 2 时带楼栋id，类型为 3 时带单元id
        if ("2".equals(request.getType())) {
            // Type "2" sends buildingId and type "3" sends unitId. Every other type, null
            // included, sends neither.
            params.addQueryStringParameter("buildingId", request.getBuildingId());
        } else if ("3".equals(request.getType())) {
            params.addQueryStringParameter("unitId", request.getUnitId());
        }

        // 新增类型，非 0 时需带上原设备信息
        params.addQueryStringParameter("addType", request.getAddType());
        // The comparison is written as "0".equals(...), so a null addType counts as non-zero and
        // the old device fields are sent as well.
        if (!"0".equals(request.getAddType())) {
            // 原设备id
            params.addQueryStringParameter("oldDoorId", request.getOldDoorId());
            // 原设备类型
            params.addQueryStringParameter("oldDoorType", request.getOldDoorType());
        }

        // The image is the only body part, which is why multipart is switched on next. All the
        // other fields stay in the query string.
        params.addBodyParameter("image", request.getImage());
        params.setMultipart(true);
        // 60 * 1000 = 60000 ms, a one-minute connect timeout for this upload only. The other
        // requests here leave the timeout unset.
        params.setConnectTimeout(60 * 1000);
        Logger.debug(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.debug("/aboapi/vDoor/addIscFaceDevice");
                Logger.json(result);
                // The callback receives null instead of a parsed BaseResponse, so listeners of
                // this call must not read the response object.
                if (checkResponse(params.toString(), result, callback)) {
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
                callback.onComplete();
            }
        });

    }


    /**
     * 保存用户数据V2
     */
    public static void updateUser(AuthUserRequest request, final ResultCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/buserV2/updateUser");
        // Unlike updatePay and updateRepairPerson, these getter values are passed without null
        // checks.
        params.addQueryStringParameter("id", request.getUserId());
        params.addQueryStringParameter("userType", request.getUserType());
        params.addQueryStringParameter("name", request.getName());
        params.addQueryStringParameter("type", request.getType());
        params.addQueryStringParameter("status", request.getStatus());
        params.addQueryStringParameter("houseId", request.getHouseId());
        params.addQueryStringParameter("startTime", request.getStartTime());
        params.addQueryStringParameter("endTime", request.getEndTime());
        params.addQueryStringParameter("reason", request.getReason());
        params.addQueryStringParameter("mobileOpen", request.getMobileOpen());
        params.addQueryStringParameter("longOpen", request.getLongOpen());
        // The value of getRemark is sent under the key "remarks".
        params.addQueryStringParameter("remarks", request.getRemark());
        Logger.debug(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.debug("/aboapi/buserV2/updateUser");
                Logger.json(result);
                if (checkResponse(params.toString(), result, callback)) {
                    Type type = new TypeToken<BaseResponse<CommResult>>() {
                    }.getType();
                    BaseResponse<CommResult> baseResponse =
                            gson.fromJson(result, type);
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
                callback.onComplete();
            }
        });
    }

    /**
     * 保存缴费信息
     */
    public static void updatePay(PayRequest request, final ResultCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/bpay/updatePay");
        // A null field is replaced by an empty string, so addQueryStringParameter never receives
        // null for these four keys.
        params.addQueryStringParameter("price", request.getPrice() == null ? "" : request.getPrice());
        params.addQueryStringParameter("status", request.getStatus() == null ? "" : request.getStatus());
        params.addQueryStringParameter("id", request.getId() == null ? "" : request.getId());
        params.addQueryStringParameter("payType", request.getPayType() == null ? "" : request.getPayType());
        Logger.debug(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.debug("/aboapi/bpay/updatePay");
                Logger.json(result);
                if (checkResponse(params.toString(), result, callback)) {
                    Type type = new TypeToken<BaseResponse<CommResult>>() {
                    }.getType();
                    BaseResponse<CommResult> baseResponse =
                            gson.fromJson(result, type);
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
                callback.onComplete();
            }
        });
    }

    /**
     * 保存维修人员
     */
    public static void updateRepairPerson(RepairPersonRequest request, final ResultCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/brepair/updateRepairPerson");
        // Same rule as updatePay: each null field is sent as an empty string instead of null.
        params.addQueryStringParameter("id", request.getId() == null ? "" : request.getId());
        params.addQueryStringParameter("name", request.getName() == null ? "" : request.getName());
        params.addQueryStringParameter("mobile", request.getMobile() == null ? "" : request.getMobile());
        params.addQueryStringParameter("skill", request.getSkill() == null ? "" : request.getSkill());
        Logger.debug(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.debug("/aboapi/brepair/updateRepairPerson");
                Logger.json(result);
                if (checkResponse(params.toString(), result, callback)) {
                    Type type = new TypeToken<BaseResponse<CommResult>>() {
                    }.getType();
                    BaseResponse<CommResult> baseResponse =
                            gson.fromJson(result, type);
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
                callback.onComplete();
            }
        });
    }

    /**
     * 上报问题图片
     */
    public static void uploadFaultImage(UploadRequest request, final ResultCallback<CommResult> callback) {
        // This upload does not go through handleRequestError. Its onError hands the failure
        // straight to the callback.
        RequestParams params = buildRequest(baseUrl, "/sysFault/uploadImg");
        params.addQueryStringParameter("sysUserId", request.getSysUserId());
        // processId and delIds are added only when non-null and non-empty. sysUserId is always
        // added.
        if (!TextUtils.isEmpty(request.getProcessId()))
            params.addQueryStringParameter("processId", request.getProcessId());
        if (!TextUtils.isEmpty(request.getDelIds()))
            params.addQueryStringParameter("delIds", request.getDelIds());
        // photoSrc is the only body part, and multipart is required to carry it.
        params.addBodyParameter("photoSrc", request.getFile());
        params.setMultipart(true);
        Logger.debug(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.debug("/sysFault/uploadImg");
                Logger.json(result);
                if (checkResponse(params.toString(), result, callback)) {
                    Type type = new TypeToken<BaseResponse<CommResult>>() {
                    }.getType();
                    BaseResponse<CommResult> baseResponse =
                            gson.fromJson(result, type);
                    callback.onSuccess(baseResponse);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                // Every transport error reaches onFailure with the fixed code "-2", whatever the
                // exception, and isOnCallback is not looked at.
                callback.onFailure(ex, "-2");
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
     * 获取车卡列表
     *
     * @param keyword    搜索关键字
     * @param pageNo     页码
     * @param callback   回调函数
     */
    public static void getCardList(String keyword, int pageNo,
                                   final ResultCallback<CardListResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/bcard/getCard");
        params.addQueryStringParameter("kw", keyword);
        // The page number is sent as decimal text, so 2 becomes "2".
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        Logger.debug(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.debug("/aboapi/bcard/getCard");
                Logger.json(result);
                if (checkResponse(params.toString(), result, callback)) {
                    Type type = new TypeToken<BaseResponse<CardListResult>>() {
                    }.getType();
                    BaseResponse<CardListResult> baseResponse =
                            gson.fromJson(result, type);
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
                callback.onComplete();
            }
        });
    }

    /**
     * 获取楼栋单元列表
     *
     * @param keyword    搜索关键字
     * @param pageNo     页码
     * @param labelType  标签类型
     * @param callback   回调函数
     */
    public static void getHouseUnitList(String keyword, int pageNo, String labelType,
                                        final ResultCallback<NewHouseListResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/bhouse/getHUnit");
        // keyword and labelType are passed on as given, with no empty check.
        params.addQueryStringParameter("kw", keyword);
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        params.addQueryStringParameter("labelType", labelType);
        Logger.debug(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.debug("/aboapi/bhouse/getHUnit");
                Logger.json(result);
                if (checkResponse(params.toString(), result, callback)) {
                    Type type = new TypeToken<BaseResponse<NewHouseListResult>>() {}.getType();
                    BaseResponse<NewHouseListResult> baseResponse =
                            gson.fromJson(result, type);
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
                callback.onComplete();
            }
        });
    }

    /**
     * 新增车卡
     *
     * @param cardId    卡号
     * @param callback 回调函数
     */
    public static void addCard(String cardId,
                               final ResultCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/bcard/addCard");
        params.addQueryStringParameter("cardId", cardId);
        Logger.debug(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.debug("/aboapi/bcard/addCard");
                Logger.json(result);
                if (checkResponse(params.toString(), result, callback)) {
                    Type type = new TypeToken<BaseResponse<CommResult>>() {
                    }.getType();
                    BaseResponse<CommResult> baseResponse =
                            gson.fromJson(result, type);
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
                callback.onComplete();
            }
        });
    }


  /**
   * 分页查询卡片告警
   */
  public static void getWarnCardPage(String searchName, String villageId, int pageNum, final ResultCallback<PageResult<CardWarnBean>> callback) {
    // The body is a JSON object built from this map rather than query parameters.
    final Map<String, Object> params = new HashMap<>();
    params.put("villageId", villageId);
    // A null or empty searchName is left out of the body altogether.
    if (!StringUtils.isEmpty(searchName)) {
      params.put("searchName", searchName);
    }
    // The page goes in as an int under "pageNum", whereas getAlarmList stores its page as a string
    // under "pageNo".
    params.put("pageNum", pageNum);
    final RequestParams requestParams = buildJsonRequest(baseUrl, "/managerClient/cardWarn/getWarnCardPage", params);
    // tokenId is read from AppPreferences at call time and sent as a header on these JSON
    // requests.
    requestParams.addHeader("tokenId", AppPreferences.getToken());
    // Unlike the query-string requests, this one is not logged before it is sent.
    x.http().post(requestParams, new Callback.CommonCallback<String>() {
      @Override
      public void onSuccess(String result) {
        Logger.debug("/managerClient/cardWarn/getWarnCardPage");
        Logger.json(result);
        if (checkResponse(requestParams.toString(), result, callback)) {
          // The nested TypeToken keeps both generic levels, PageResult and CardWarnBean, for Gson.
          Type type = new TypeToken<BaseResponse<PageResult<CardWarnBean>>>() {
          }.getType();
          BaseResponse<PageResult<CardWarnBean>> baseResponse =
                  gson.fromJson(result, type);
          callback.onSuccess(baseResponse);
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
        callback.onComplete();
      }
    });
  }

    /**
     * 新增楼栋卡
     */
    public static void addBuildingCard(String userId, String userCardId, final ResultCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/bcard/addBuildingCard");
        // Both ids are sent unchanged in the query string, with no empty check.
        params.addQueryStringParameter("userId", userId);
        params.addQueryStringParameter("userCardId", userCardId);
        Logger.debug(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.debug("/aboapi/bcard/addBuildingCard");
                Logger.json(result);
                if (checkResponse(params.toString(), result, callback)) {
                    Type type = new TypeToken<BaseResponse<CommResult>>() {
                    }.getType();
                    BaseResponse<CommResult> baseResponse =
                            gson.fromJson(result, type);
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
                callback.onComplete();
            }
        });
    }

    /**
     * 上传其他图片
     *
     * @param userId   用户ID
     * @param userType 用户类型
     * @param file     图片
     */
    public static void uploadOtherImage(String userId, String userType, File file, final ResultCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/buserV2/uploadOther");
        // userId and userType travel in the query string, and the file travels as the multipart
        // body part "image".
        params.addQueryStringParameter("userId", userId);
        params.addQueryStringParameter("userType", userType);
        params.addBodyParameter("image", file);
        params.setMultipart(true);
        Logger.debug(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.debug("/aboapi/buserV2/uploadOther");
                Logger.json(result);
                if (checkResponse(params.toString(), result, callback)) {
                    Type type = new TypeToken<BaseResponse<CommResult>>() {
                    }.getType();
                    BaseResponse<CommResult> baseResponse =
                            gson.fromJson(result, type);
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
                callback.onComplete();
            }
        });
    }


    /**
     * 获取关注人员
     */
    public static void getFollowUser(String id, String villageId, String dataType, int pageNo, final ResultCallback<PoliceFollowerResult> callback) {
        // villageId is supplied by the caller here, not read from AppPreferences as in
        // loadUserCount.
        final RequestParams params = buildRequest(baseUrl, "/aboapi/puser/getFollowUser");
        params.addQueryStringParameter("id", id);
        params.addQueryStringParameter("villageId", villageId);
        params.addQueryStringParameter("dataType", dataType);
        // The page number is sent as decimal text, so 1 becomes "1".
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        Logger.debug(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.debug("/aboapi/puser/getFollowUser");
                Logger.json(result);
                if (checkResponse(params.toString(), result, callback)) {
                    Type type = new TypeToken<BaseResponse<PoliceFollowerResult>>() {
                    }.getType();
                    BaseResponse<PoliceFollowerResult> baseResponse =
                            gson.fromJson(result, type);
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
                callback.onComplete();
            }
        });
    }


    /**
     * 分发设备
     */
    public static void distributeDevice(String id, String userType, String type, final ResultCallback<DeviceResult> callback) {
        // The String parameter named type is sent as the "type" query value.
        final RequestParams params = buildRequest(baseUrl, "/aboapi/buserV2/distDevice");
        params.addQueryStringParameter("id", id);
        params.addQueryStringParameter("userType", userType);
        params.addQueryStringParameter("type", type);
        Logger.debug(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.debug("/aboapi/buserV2/distDevice");
                Logger.json(result);
                if (checkResponse(params.toString(), result, callback)) {
                    // Inside onSuccess this local Type variable shadows the method's String
                    // parameter type. Any use of the parameter in this handler would need a
                    // different name.
                    Type type = new TypeToken<BaseResponse<DeviceResult>>() {
                    }.getType();
                    BaseResponse<DeviceResult> baseResponse =
                            gson.fromJson(result, type);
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
                callback.onComplete();
            }
        });
    }


    /**
     * 获取警务登录记录
     */
    public static void getPoliceLogin(String code, String type, String startTime, String endTime, int pageNo, final ResultCallback<PoliceLoginResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/puser/getPoliceLogin");
        // startTime and endTime are sent exactly as the caller formats them.
        params.addQueryStringParameter("code", code);
        params.addQueryStringParameter("type", type);
        params.addQueryStringParameter("startTime", startTime);
        params.addQueryStringParameter("endTime", endTime);
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        Logger.debug(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.debug("/aboapi/puser/getPoliceLogin");
                Logger.json(result);
                if (checkResponse(params.toString(), result, callback)) {
                    // As in distributeDevice, this local Type shadows the String parameter type
                    // inside onSuccess.
                    Type type = new TypeToken<BaseResponse<PoliceLoginResult>>() {
                    }.getType();
                    BaseResponse<PoliceLoginResult> baseResponse =
                            gson.fromJson(result, type);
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
                callback.onComplete();
            }
        });
    }


    /**
     * 获取访客列表
     */
    public static void getVisitorList(String isExpired, String villageId, String searchName, String pageNo, final ResultCallback<VisitorListResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/bvisitor/getList");
        // pageNo is already a String and is sent unchanged. The keys are added in a different
        // order from the method's parameters, so the arguments must be passed by position, not
        // matched by key order.
        params.addQueryStringParameter("searchName", searchName);
        params.addQueryStringParameter("pageNo", pageNo);
        params.addQueryStringParameter("villageId", villageId);
        params.addQueryStringParameter("isExpired", isExpired);
        Logger.debug(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.debug("/aboapi/bvisitor/getList");
                Logger.json(result);
                if (checkResponse(params.toString(), result, callback)) {
                    Type type = new TypeToken<BaseResponse<VisitorListResult>>() {
                    }.getType();
                    BaseResponse<VisitorListResult> baseResponse =
                            gson.fromJson(result, type);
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
                callback.onComplete();
            }
        });
    }


    public static void getAlarmList(String villageId, String buildingId, String unitId, String type, String doorId, int pageNo, final ResultCallback<PageResult<DoorSensorLogBean>> callback) {
        // Only villageId and pageNo are always present. Each other filter is added only when
        // non-null, so an empty string is still sent while null leaves the key out.
        Map doorCloseAlarmQueryDTO = new HashMap();
        doorCloseAlarmQueryDTO.put("villageId", villageId);
        if (doorId != null)
            doorCloseAlarmQueryDTO.put("doorId", doorId);
        if (buildingId != null)
            doorCloseAlarmQueryDTO.put("buildingId", buildingId);
        if (unitId != null)
            doorCloseAlarmQueryDTO.put("unitId", unitId);
        if (type != null)
            doorCloseAlarmQueryDTO.put("type", type);
        // The page is stored as text, so 3 becomes "3", unlike the int used by getWarnCardPage.
        doorCloseAlarmQueryDTO.put("pageNo", pageNo + "");
        final RequestParams params = buildJsonRequest(baseUrl, "/managerClient/doorCloseAlarm/getAlarmList", doorCloseAlarmQueryDTO);
        // The token header is read from AppPreferences at call time, as in getWarnCardPage.
        params.addHeader("tokenId", AppPreferences.getToken());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.debug("/managerClient/doorCloseAlarm/getAlarmList");
                Logger.json(result);
                if (checkResponse(params.toString(), result, callback)) {
                    // This local Type shadows the String parameter type inside onSuccess. The
                    // filter value was already copied into the map before the request was posted.
                    Type type = new TypeToken<BaseResponse<PageResult<DoorSensorLogBean>>>() {
                    }.getType();
                    BaseResponse<PageResult<DoorSensorLogBean>> baseResponse =
                            gson.fromJson(result, type);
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
                callback.onComplete();
            }
        });
    }

}

package com.calnovia.manage._comm.http;
import android.text.TextUtils;
import android.util.Log;

import com.calnovia.manage._comm.app.App;
import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.badge.BadgeUtils;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.entity.DeviceCountResult;
import com.calnovia.manage._comm.entity.UserCountDLSResult;
import com.calnovia.manage._comm.entity.UserCountResult;
import com.calnovia.manage._comm.entity.bean.CardWarnBean;
import com.calnovia.manage._comm.entity.bean.CardWarnLogBean;
import com.calnovia.manage._comm.entity.bean.CardWarnWhiteBlackBean;
import com.calnovia.manage._comm.entity.bean.DoorSensorBean;
import com.calnovia.manage._comm.entity.bean.DoorSensorLogBean;
import com.calnovia.manage._comm.entity.bean.DoorWarnDataBean;
import com.calnovia.manage._comm.entity.bean.DoorWarnNumBean;
import com.calnovia.manage._comm.entity.bean.HwCountBean;
import com.calnovia.manage._comm.entity.bean.HwTypeCount;
import com.calnovia.manage._comm.entity.bean.IDNFWarnBean;
import com.calnovia.manage._comm.entity.bean.IDNFWarnWhiteBean;
import com.calnovia.manage._comm.entity.bean.LNOBean;
import com.calnovia.manage._comm.entity.bean.LNOWhiteBean;
import com.calnovia.manage._comm.entity.bean.MultiItemEntity;
import com.calnovia.manage._comm.entity.bean.OpenRecordBean;
import com.calnovia.manage._comm.entity.bean.TaskUser;
import com.calnovia.manage._comm.entity.bean.VacantHouseBean;
import com.calnovia.manage._comm.entity.bean.VacantInspectRecordBean;
import com.calnovia.manage._comm.entity.bean.VillageChooseBean;
import com.calnovia.manage._comm.entity.request.AddressRequest;
import com.calnovia.manage._comm.entity.request.AuthUserRequest;
import com.calnovia.manage._comm.entity.request.CodeRequest;
import com.calnovia.manage._comm.entity.request.ContentRequest;
import com.calnovia.manage._comm.entity.request.DeviceRequest;
import com.calnovia.manage._comm.entity.request.FaceDeviceRequest;
import com.calnovia.manage._comm.entity.request.FlagRequest;
import com.calnovia.manage._comm.entity.request.GroupRequest;
import com.calnovia.manage._comm.entity.request.NoticeRequest;
import com.calnovia.manage._comm.entity.request.PageRequest;
import com.calnovia.manage._comm.entity.request.ProfileRequest;
import com.calnovia.manage._comm.entity.request.RegionRequest;
import com.calnovia.manage._comm.entity.request.RegisterRequest;
import com.calnovia.manage._comm.entity.request.UploadRequest;
import com.calnovia.manage._comm.entity.result.AbnormalSettingResult;
import com.calnovia.manage._comm.entity.result.AddressListResult;
import com.calnovia.manage._comm.entity.result.AddressResult;
import com.calnovia.manage._comm.entity.result.AuthDataResult;
import com.calnovia.manage._comm.entity.result.BannerResult;
import com.calnovia.manage._comm.entity.result.BoltCountResult;
import com.calnovia.manage._comm.entity.result.BoltDetailResult;
import com.calnovia.manage._comm.entity.result.BoltListResult;
import com.calnovia.manage._comm.entity.result.BuildListResult;
import com.calnovia.manage._comm.entity.result.BuildingListResult;
import com.calnovia.manage._comm.entity.result.CardDetailResult;
import com.calnovia.manage._comm.entity.result.CardListResult;
import com.calnovia.manage._comm.entity.result.CardRecordsResult;
import com.calnovia.manage._comm.entity.result.ChangeDeviceRecordResult;
import com.calnovia.manage._comm.entity.result.CloudDoorResult;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.entity.result.DeploymentPersonnelListResult;
import com.calnovia.manage._comm.entity.result.DeviceManageResult;
import com.calnovia.manage._comm.entity.result.DeviceResult;
import com.calnovia.manage._comm.entity.result.DeviceSetResult;
import com.calnovia.manage._comm.entity.result.DoorDeviceCountResult;
import com.calnovia.manage._comm.entity.result.DoorDeviceListResult;
import com.calnovia.manage._comm.entity.result.ExceptionFaceOtherResult;
import com.calnovia.manage._comm.entity.result.FeedBackResult;
import com.calnovia.manage._comm.entity.result.FormsResult;
import com.calnovia.manage._comm.entity.result.H5TokenResult;
import com.calnovia.manage._comm.entity.result.HouseCountResult;
import com.calnovia.manage._comm.entity.result.HouseExceptionDetailResult;
import com.calnovia.manage._comm.entity.result.HouseExceptionTagResult;
import com.calnovia.manage._comm.entity.result.HouseListResult;
import com.calnovia.manage._comm.entity.result.HouseManageResult;
import com.calnovia.manage._comm.entity.result.HouseRentResult;
import com.calnovia.manage._comm.entity.result.HouseRentUserResult;
import com.calnovia.manage._comm.entity.result.HwDetailListResult;
import com.calnovia.manage._comm.entity.result.HwHouseDetailResult;
import com.calnovia.manage._comm.entity.result.HwListResult;
import com.calnovia.manage._comm.entity.result.InspectionResult;
import com.calnovia.manage._comm.entity.result.LNOCountResult;
import com.calnovia.manage._comm.entity.result.LinkageDetailResult;
import com.calnovia.manage._comm.entity.result.LoginResult;
import com.calnovia.manage._comm.entity.result.ManagerInfoResult;
import com.calnovia.manage._comm.entity.result.MessageResult;
import com.calnovia.manage._comm.entity.result.MsgReadStatusResult;
import com.calnovia.manage._comm.entity.result.MyMessageListResult;
import com.calnovia.manage._comm.entity.result.NewHouseListResult;
import com.calnovia.manage._comm.entity.result.NewUserInfoResult;
import com.calnovia.manage._comm.entity.result.OpenDoorDetailResult;
import com.calnovia.manage._comm.entity.result.OpenDoorListResult;
import com.calnovia.manage._comm.entity.result.OpenDoorsRecordResult;
import com.calnovia.manage._comm.entity.result.PageResult;
import com.calnovia.manage._comm.entity.result.PoliceCountUserResult;
import com.calnovia.manage._comm.entity.result.PoliceFollowerDetailResult;
import com.calnovia.manage._comm.entity.result.PoliceFollowerResult;
import com.calnovia.manage._comm.entity.result.PoliceLoginResult;
import com.calnovia.manage._comm.entity.result.PoliceResult;
import com.calnovia.manage._comm.entity.result.PoliceStationResult;
import com.calnovia.manage._comm.entity.result.PoliceStatisResult;
import com.calnovia.manage._comm.entity.result.PoliceVillageResult;
import com.calnovia.manage._comm.entity.result.PropertyFeeDetailResult;
import com.calnovia.manage._comm.entity.result.PropertyFeeResult;
import com.calnovia.manage._comm.entity.result.RentCollectResult;
import com.calnovia.manage._comm.entity.result.RepairDetailResult;
import com.calnovia.manage._comm.entity.result.RepairListResult;
import com.calnovia.manage._comm.entity.result.RepairWorkerResult;
import com.calnovia.manage._comm.entity.result.RoomListResult;
import com.calnovia.manage._comm.entity.result.SettingResult;
import com.calnovia.manage._comm.entity.result.StatisAllResult;
import com.calnovia.manage._comm.entity.result.TemperatureBuildingListResult;
import com.calnovia.manage._comm.entity.result.TemperatureDoorListResult;
import com.calnovia.manage._comm.entity.result.TemperatureListResult;
import com.calnovia.manage._comm.entity.result.TemperatureUserListResult;
import com.calnovia.manage._comm.entity.result.TypeTimeResult;
import com.calnovia.manage._comm.entity.result.UnitListResult;
import com.calnovia.manage._comm.entity.result.UpdateResult;
import com.calnovia.manage._comm.entity.result.UserFaceResult;
import com.calnovia.manage._comm.entity.result.UserManageResult;
import com.calnovia.manage._comm.entity.result.UserTruthResult;
import com.calnovia.manage._comm.entity.result.VillageChooseResult;
import com.calnovia.manage._comm.entity.result.VillageHouseLabelResult;
import com.calnovia.manage._comm.entity.result.VillageListResult;
import com.calnovia.manage._comm.entity.result.VisitorCodeResult;
import com.calnovia.manage._comm.entity.result.VisitorListResult;
import com.calnovia.manage._comm.entity.result.VisitorResult;
import com.calnovia.manage._comm.utils.ActivityStack;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.PasswordHasher;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.utils.UserSession;
import com.calnovia.manage._comm.utils.common.NetworkUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.KeyValue;
import org.xutils.http.RequestParams;
import org.xutils.http.body.MultipartBody;
import org.xutils.x;

/**
 * Static wrappers for the management backend. Each call builds a request, posts it with xUtils,
 * and hands the caller a BaseResponse parsed with Gson. Results arrive through the callback, never
 * as a return value.
 */
public class ManageHttpApi {

    /**
     * Read each time a request is built, so it must be assigned before the first call. Changing it
     * affects only requests built afterwards.
     */
    public static String baseUrl;
    /**
     * One Gson instance is shared by every callback. Gson instances keep no per-call state, so
     * concurrent responses can reuse it.
     */
    public static Gson gson = new Gson();


	/**
	 * Posts the record id as a query parameter and delivers an OpenDoorDetailResult. The other
	 * query-parameter calls below follow this same shape.
	 */
	public static void getFaceRecordInfo(String id, final HttpCallback<OpenDoorDetailResult> callback) {
		// Final because the anonymous callback reads it again after the response arrives, for the
		// checks and error handling.
		final RequestParams params = buildRequest(baseUrl, "/aboapi/bdoor/getFaceRecordInfo");
		params.addQueryStringParameter("id", id);
		// Logs the full request before sending, so a failing call can be matched to the parameters
		// that produced it.
		Logger.d(params.toString());
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				Logger.d("/aboapi/bdoor/getFaceRecordInfo");
				Logger.json(result);
				// Parsing and onSuccess happen only when the shared check accepts the raw body.
				// When it rejects the body, this method does not call onSuccess.
				if (checkResponse(params.toString(), result, callback)) {
					// The anonymous TypeToken subclass keeps the full generic type
					// BaseResponse<OpenDoorDetailResult> past erasure. With a plain
					// BaseResponse.class, Gson would fill the data field with generic maps instead
					// of result objects.
					Type type = new TypeToken<BaseResponse<OpenDoorDetailResult>>() {
					}.getType();
					BaseResponse<OpenDoorDetailResult> response = gson.fromJson(result, type);
					callback.onSuccess(response);
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// Network and server errors go through the shared handler, along with the request
				// string, rather than being reported here.
				handleRequestError(params.toString(), ex, isOnCallback, callback);
			}

			// Cancellation reports neither success nor failure. The caller learns of it only
			// through onFinish.
			@Override
			public void onCancelled(CancelledException cex) {
			}

			// xUtils calls onFinished after success, error or cancellation. That makes this the
			// single place where callback.onFinish runs once per request, for example to hide a
			// progress indicator.
			@Override
			public void onFinished() {
				callback.onFinish();
			}
		});
	}

    /**
     * Marks a message of the given type as read. Unlike the other calls, it skips checkResponse
     * and handleRequestError and reports failures itself with the codes "-1" and "-2". Callers
     * therefore see these codes instead of whatever the shared handlers pass.
     */
    public static void readMessage(String type, String id, final HttpCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/buser/readMessage");
        params.addQueryStringParameter("type", type);
        params.addQueryStringParameter("id", id);
        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/buser/readMessage");
                Logger.json(result);
                // Parsed directly from the raw body. The success flag inside the response decides
                // between onSuccess and onFailure.
                Type type = new TypeToken<BaseResponse<CommResult>>() {
                }.getType();
                BaseResponse<CommResult> response = gson.fromJson(result, type);
                if (response.isSuccess()) {
                    callback.onSuccess(response);
                } else {
                    // "-1": the server rejected the request
                    callback.onError(new Throwable(response.getDesc()), "-1");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // "-2": the request itself failed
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
     * sysUserId is taken from UserInfoUtil when the request is built. Results reflect whichever
     * user is stored at that moment, not at response time.
     */
    public static void countFaultMsg(String pushType, final HttpCallback<MsgReadStatusResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/sysFault/countFaultMsg");
        params.addQueryStringParameter("sysUserId", AppPreferences.getSysUserId());
        params.addQueryStringParameter("pushType", pushType);
        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/sysFault/countFaultMsg");
                Logger.json(result);
                if (checkResponse(params.toString(), result, callback)) {
                    Type type = new TypeToken<BaseResponse<MsgReadStatusResult>>() {
                    }.getType();
                    BaseResponse<MsgReadStatusResult> response = gson.fromJson(result, type);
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
     * Posts the new status for one fault entity. Only the response body is logged here, not the
     * endpoint path.
     */
    public static void updateFaultStatus(String entityId, String status, final HttpCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/sysFault/update");
        params.addQueryStringParameter("entityId", entityId);
        params.addQueryStringParameter("status", status);
        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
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
     * 获取房屋统计
     */
    public static void getHouseCount(final String unitId, final HttpCallback<HouseCountResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/bhouse/getHHouseCount");
        params.addQueryStringParameter("unitId", unitId);
        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/bhouse/getHHouseCount");
                Logger.json(result);
                if (checkResponse(params.toString(), result, callback)) {
                    Type type = new TypeToken<BaseResponse<HouseCountResult>>() {
                    }.getType();
                    BaseResponse<HouseCountResult> response = gson.fromJson(result, type);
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
     * Sends the old and new password as query parameters on the request built with device info.
     */
    public static void updateHousePassword(String oldPwd, String newPwd, final HttpCallback<CommResult> callback) {
        // This is the only call here built through buildRequestWithDeviceInfo. The other calls use
        // buildRequest.
        final RequestParams params = buildRequestWithDeviceInfo(baseUrl, "/aboapi/buser/updateHPassword", false);
        params.addQueryStringParameter("oldPwd", oldPwd);
        params.addQueryStringParameter("newPwd", newPwd);
        // Unlike most calls, the request string is not passed to h.b before posting. The request
        // string still reaches checkResponse and handleRequestError.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/buser/updateHPassword");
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
     * 房东获取所有租客
     */
    public static void getHistoryRenter(String houseId, final HttpCallback<HouseRentUserResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/landlord/getHistoryRenter");
        params.addQueryStringParameter("houseId", houseId);
        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/landlord/getHistoryRenter");
                Logger.json(result);
                if (checkResponse(params.toString(), result, callback)) {
                    Type type = new TypeToken<BaseResponse<HouseRentUserResult>>() {
                    }.getType();
                    BaseResponse<HouseRentUserResult> response = gson.fromJson(result, type);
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

    public static void updateNvr(String id, String deviceCode, final HttpCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/vdFace/updateNvr");
        params.addQueryStringParameter("id", id);
        params.addQueryStringParameter("deviceCode", deviceCode);
        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/vdFace/updateNvr");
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
     * 房屋异常打标
     */
    public static void getErrLog(String houseId, final HttpCallback<HouseExceptionTagResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/sysFault/errCount/getErrLog");
        params.addQueryStringParameter("houseId", houseId);
        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/sysFault/errCount/getErrLog");
                Logger.json(result);
                if (checkResponse(params.toString(), result, callback)) {
                    Type type = new TypeToken<BaseResponse<HouseExceptionTagResult>>() {
                    }.getType();
                    BaseResponse<HouseExceptionTagResult> response = gson.fromJson(result, type);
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
     * 获取房屋信息
     */
    public static void getHouseInfo(String houseId, final HttpCallback<HouseRentResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/landlord/getHouseInfo");
        params.addQueryStringParameter("houseId", houseId);
        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/landlord/getHouseInfo");
                Logger.json(result);
                if (checkResponse(params.toString(), result, callback)) {
                    Type type = new TypeToken<BaseResponse<HouseRentResult>>() {
                    }.getType();
                    BaseResponse<HouseRentResult> response = gson.fromJson(result, type);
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

    public static void getFaultDetail(String id, final HttpCallback<HwDetailListResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/sysFault/getFaultDetail");
        params.addQueryStringParameter("id", id);
        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/sysFault/getFaultDetail");
                Logger.json(result);
                // This is the only call that validates with checkResultCode, passing false,
                // instead of checkResponse. A change to the shared check in one helper does not
                // carry over here.
                if (checkResultCode(params.toString(), result, callback, false)) {
                    Type type = new TypeToken<BaseResponse<HwDetailListResult>>() {
                    }.getType();
                    BaseResponse<HwDetailListResult> response = gson.fromJson(result, type);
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
     * Same shape as getFaultDetail, but validated through checkResponse.
     */
    public static void getHouseDetail(String houseId, final HttpCallback<HwHouseDetailResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/sysFault/getHouseDetail");
        params.addQueryStringParameter("houseId", houseId);
        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/sysFault/getHouseDetail");
                Logger.json(result);
                if (checkResponse(params.toString(), result, callback)) {
                    Type type = new TypeToken<BaseResponse<HwHouseDetailResult>>() {
                    }.getType();
                    BaseResponse<HwHouseDetailResult> response = gson.fromJson(result, type);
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
     * Besides the given type, it sends the stored village id and system user id, both read from
     * UserInfoUtil when the request is built.
     */
    public static void countFault(String type, final HttpCallback<HwTypeCount> callback) {
        final RequestParams params = buildRequest(baseUrl, "/sysFault/countFault");
        params.addQueryStringParameter("type", type);
        params.addQueryStringParameter("villageId", AppPreferences.getVillageId());
        params.addQueryStringParameter("sysUserId", AppPreferences.getSysUserId());
        // Logged with android.util.Log under a fixed tag rather than through h.b. The response
        // body below is not logged at all.
        Log.i("sysFault/countFault", params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (checkResponse(params.toString(), result, callback)) {
                    Type type = new TypeToken<BaseResponse<HwTypeCount>>() {
                    }.getType();
                    BaseResponse<HwTypeCount> response = gson.fromJson(result, type);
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

    // 空房管理

    public static void getInspectionInfo(String villageId, final HttpCallback<InspectionResult> callback) {
        // Parameters for these calls go into a map that becomes the JSON body, not query-string
        // parameters.
        Map<String, Object> params = new HashMap<>();
        params.put("villageId", villageId);
        // The path and map are passed together, so any field added to the map after this line is
        // not part of the built request.
        final RequestParams requestParams = buildJsonRequest(baseUrl, "/managerClient/vacant/getInspectionInfo", params);
        // The token header is added after building and read from UserInfoUtil on every call. A
        // token refreshed between calls is picked up by the next request.
        requestParams.addHeader("tokenId", AppPreferences.getTokenId());
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/managerClient/vacant/getInspectionInfo");
                Logger.json(result);
                if (checkResponse(requestParams.toString(), result, callback)) {
                    Type type = new TypeToken<BaseResponse<InspectionResult>>() {
                    }.getType();
                    BaseResponse<InspectionResult> response = gson.fromJson(result, type);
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
     * Returns one page of inspection records for the given vacant id. Only the id is sent, so no
     * page number or size goes with this request.
     */
    public static void getInspectionCMDetail(String vacantId, final HttpCallback<PageResult<VacantInspectRecordBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("vacantId", vacantId);
        final RequestParams requestParams = buildJsonRequest(baseUrl, "/managerClient/vacant/getInspectionCMDetail", params);
        requestParams.addHeader("tokenId", AppPreferences.getTokenId());
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/managerClient/vacant/getInspectionIgetInspectionCMDetailnfo");
                Logger.json(result);
                if (checkResponse(requestParams.toString(), result, callback)) {
                    // The nested generic type needs the full TypeToken. Otherwise the page's items
                    // would come back as maps instead of VacantInspectRecordBean objects.
                    Type type = new TypeToken<BaseResponse<PageResult<VacantInspectRecordBean>>>() {
                    }.getType();
                    BaseResponse<PageResult<VacantInspectRecordBean>> response = gson.fromJson(result, type);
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
     * Same JSON-body and token-header shape as the vacant calls above, against a different path,
     * delivering an LNOCountResult.
     */
    public static void getAllLnoCount(String villageId, final HttpCallback<LNOCountResult> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("villageId", villageId);
        final RequestParams requestParams = buildJsonRequest(baseUrl, "/managerClient/vlnOpen/getAllCount", params);
        requestParams.addHeader("tokenId", AppPreferences.getTokenId());
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/managerClient/vlnOpen/getAllCount");
                Logger.json(result);
                if (checkResponse(requestParams.toString(), result, callback)) {
                    Type type = new TypeToken<BaseResponse<LNOCountResult>>() {
                    }.getType();
                    BaseResponse<LNOCountResult> response = gson.fromJson(result, type);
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
     * 获取开灯时间
     */
    public static void getLightTime(String doorId, final HttpCallback<TypeTimeResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/bCons/getLightTime");
        params.addQueryStringParameter("doorId", doorId);
        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/bCons/getLightTime");
                Logger.json(result);
                if (checkResponse(params.toString(), result, callback)) {
                    Type type = new TypeToken<BaseResponse<TypeTimeResult>>() {
                    }.getType();
                    BaseResponse<TypeTimeResult> response = gson.fromJson(result, type);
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
     * Posts the id and delivers the matching LinkageDetailResult.
     */
    public static void getLinkage(String id, final HttpCallback<LinkageDetailResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/bCons/getLinkage");
        params.addQueryStringParameter("id", id);
        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/bCons/getLinkage");
                Logger.json(result);
                if (checkResponse(params.toString(), result, callback)) {
                    Type type = new TypeToken<BaseResponse<LinkageDetailResult>>() {
                    }.getType();
                    BaseResponse<LinkageDetailResult> response = gson.fromJson(result, type);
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
     * Posts the user id and delivers a PoliceFollowerDetailResult.
     */
    public static void getUserDetail(String id, final HttpCallback<PoliceFollowerDetailResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/puser/getUserDetail");
        params.addQueryStringParameter("id", id);
        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/puser/getUserDetail");
                Logger.json(result);
                if (checkResponse(params.toString(), result, callback)) {
                    Type type = new TypeToken<BaseResponse<PoliceFollowerDetailResult>>() {
                    }.getType();
                    BaseResponse<PoliceFollowerDetailResult> response = gson.fromJson(result, type);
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
     * Posts the code as the only parameter and delivers a PoliceStatisResult.
     */
    public static void getUserStatis(String code, final HttpCallback<PoliceStatisResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/puser/getUserStatis");
        params.addQueryStringParameter("code", code);
        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/puser/getUserStatis");
                Logger.json(result);
                if (checkResponse(params.toString(), result, callback)) {
                    Type type = new TypeToken<BaseResponse<PoliceStatisResult>>() {
                    }.getType();
                    BaseResponse<PoliceStatisResult> response = gson.fromJson(result, type);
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
     * 获取物业费缴费详情
     */
    public static void getPropertyFeeDetail(String id, final HttpCallback<PropertyFeeDetailResult> callback) {
        // Query-string POST: the common token fields come from buildRequest and the id is appended
        // after them.
        final RequestParams params = buildRequest(baseUrl, "/aboapi/bpay/getPayInfo");
        params.addQueryStringParameter("id", id);
        Logger.d(params.getUri());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/bpay/getPayInfo");
                Logger.json(result);
                if (checkResponse(params.toString(), result, callback)) {
                    // The anonymous TypeToken subclass keeps the generic argument at runtime, so
                    // Gson builds a PropertyFeeDetailResult inside the response rather than a
                    // plain map. Nothing is parsed or delivered unless checkResponse returns true.
                    BaseResponse baseResponse = gson.fromJson(result,
                            new TypeToken<BaseResponse<PropertyFeeDetailResult>>() {
                            }.getType());
                    callback.onSuccess(baseResponse);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // In xUtils, isOnCallback is true when the exception was thrown inside one of
                // these callback methods. A Gson parse failure in onSuccess therefore arrives here
                // with isOnCallback set.
                handleRequestError(params.toString(), ex, isOnCallback, callback);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished last, after success, error or cancellation, so the
                // caller's onFinished runs once per request whatever the outcome.
                callback.onFinish();
            }
        });
    }

    public static void getPoliceVillage(String id, final HttpCallback<PoliceVillageResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/puser/getPoliceVillage");
        params.addQueryStringParameter("id", id);
        Logger.d(params.getUri());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/puser/getPoliceVillage");
                Logger.json(result);
                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse baseResponse = gson.fromJson(result,
                            new TypeToken<BaseResponse<PoliceVillageResult>>() {
                            }.getType());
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
                callback.onFinish();
            }
        });
    }

    public static void getRepairDetail(String id, final HttpCallback<RepairDetailResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/brepair/getRepairInfo");
        params.addQueryStringParameter("id", id);
        Logger.d(params.getUri());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/brepair/getRepairInfo");
                Logger.json(result);
                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse baseResponse = gson.fromJson(result,
                            new TypeToken<BaseResponse<RepairDetailResult>>() {
                            }.getType());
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
                callback.onFinish();
            }
        });
    }

    /**
     * Unlike the query-string calls, this one posts a JSON body and sends the token as a header.
     */
    public static void getDoorSensorList(String villageId, final HttpCallback<List<DoorSensorBean>> callback) {
        // buildJsonRequest accepts only String, List or Integer values, so villageId must be
        // non-null.
        Map<String, Object> params = new HashMap<>();
        params.put("villageId", villageId);
        final RequestParams request = buildJsonRequest(baseUrl, "/managerClient/doorCloseAlarm/getSensorList", params);
        // buildJsonRequest puts no token in the body, so the session token travels only in this
        // header. The query-string requests carry it as a parameter instead.
        request.addHeader("tokenId", AppPreferences.getTokenId());
        x.http().post(request, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/managerClient/doorCloseAlarm/getSensorList");
                Logger.json(result);
                if (checkResponse(request.toString(), result, callback)) {
                    // The TypeToken captures List<DoorSensorBean>, so each element becomes a
                    // DoorSensorBean rather than a map.
                    BaseResponse baseResponse = gson.fromJson(result,
                            new TypeToken<BaseResponse<List<DoorSensorBean>>>() {
                            }.getType());
                    callback.onSuccess(baseResponse);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(request.toString(), ex, isOnCallback, callback);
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

    public static void getTemperatureBuildingList(String villageId, final HttpCallback<TemperatureBuildingListResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aapi/btemperature/getBuilding");
        params.addQueryStringParameter("villageId", villageId);
        Logger.d(params.getUri());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aapi/btemperature/getBuilding");
                Logger.json(result);
                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse baseResponse = gson.fromJson(result,
                            new TypeToken<BaseResponse<TemperatureBuildingListResult>>() {
                            }.getType());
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
                callback.onFinish();
            }
        });
    }

    public static void getTemperatureDoorList(String buildingId, final HttpCallback<TemperatureDoorListResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aapi/btemperature/getDoor");
        params.addQueryStringParameter("buildingId", buildingId);
        Logger.d(params.getUri());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aapi/btemperature/getDoor");
                Logger.json(result);
                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse baseResponse = gson.fromJson(result,
                            new TypeToken<BaseResponse<TemperatureDoorListResult>>() {
                            }.getType());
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
                callback.onFinish();
            }
        });
    }

    public static void getUnitList(String buildingId, final HttpCallback<UnitListResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/bhouse/getUnit");
        params.addQueryStringParameter("buildingId", buildingId);
        Logger.d(params.getUri());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/bhouse/getUnit");
                Logger.json(result);
                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse baseResponse = gson.fromJson(result,
                            new TypeToken<BaseResponse<UnitListResult>>() {
                            }.getType());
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
                callback.onFinish();
            }
        });
    }


    /**
     * Sends a JSON body with unitId and the token header. The data is parsed as a list of
     * MultiItemEntity.
     */
    public static void getHouseList(String unitId, final HttpCallback<List<MultiItemEntity>> callback) {
        // buildJsonRequest accepts only String, List or Integer values, so unitId must be
        // non-null.
        Map<String, Object> params = new HashMap<>();
        params.put("unitId", unitId);
        final RequestParams request = buildJsonRequest(baseUrl, "/managerClient/village/getHouse", params);
        // The token goes only in this header; the JSON body built above has no tokenId.
        request.addHeader("tokenId", AppPreferences.getTokenId());
        x.http().post(request, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/managerClient/village/getUnit");
                Logger.json(result);
                if (checkResponse(request.toString(), result, callback)) {
                    // The TypeToken captures List<MultiItemEntity>, so each element is built as a
                    // MultiItemEntity rather than a map.
                    BaseResponse baseResponse = gson.fromJson(result,
                            new TypeToken<BaseResponse<List<MultiItemEntity>>>() {
                            }.getType());
                    callback.onSuccess(baseResponse);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(request.toString(), ex, isOnCallback, callback);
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

    public static void getUserCardDetail(String id, final HttpCallback<CardDetailResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/bcard/getUserCardDetail");
        params.addQueryStringParameter("id", id);
        Logger.d(params.getUri());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/bcard/getUserCardDetail");
                Logger.json(result);
                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse baseResponse = gson.fromJson(result,
                            new TypeToken<BaseResponse<CardDetailResult>>() {
                            }.getType());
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
                callback.onFinish();
            }
        });
    }


    /**
     * Sends a JSON body with villageId and the token header. The data is parsed as a list of
     * MultiItemEntity.
     */
    public static void getBuildingList(String villageId, final HttpCallback<List<MultiItemEntity>> callback) {
        // buildJsonRequest accepts only String, List or Integer values, so villageId must be
        // non-null.
        Map<String, Object> params = new HashMap<>();
        params.put("villageId", villageId);
        final RequestParams request = buildJsonRequest(baseUrl, "/managerClient/village/getBuilding", params);
        // The token goes only in this header; the JSON body built above has no tokenId.
        request.addHeader("tokenId", AppPreferences.getTokenId());
        x.http().post(request, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/managerClient/village/getBuilding");
                Logger.json(result);
                if (checkResponse(request.toString(), result, callback)) {
                    BaseResponse baseResponse = gson.fromJson(result,
                            new TypeToken<BaseResponse<List<MultiItemEntity>>>() {
                            }.getType());
                    callback.onSuccess(baseResponse);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(request.toString(), ex, isOnCallback, callback);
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
     * 构建以 JSON 为请求体的请求，附带公共字段；参数值为 String、List 或 Integer
     */
    private static RequestParams buildJsonRequest(String rootUrl, String uri, Map<String, Object> params) {
        // Root and path are joined with no separator, and every path passed in already starts with
        // '/'.
        final RequestParams requestParams = new RequestParams(rootUrl + uri);
        // The body goes out as a JSON document instead of form fields, so the server reads the
        // fields below from the body, not the query string.
        requestParams.setAsJsonContent(true);

        JsonObject object = new JsonObject();
        // userId is left out of the body entirely when empty, rather than sent as "".
        if (!StringUtils.isEmpty(AppPreferences.getUserId()))
            object.addProperty("userId", AppPreferences.getUserId());
        object.addProperty("clientId", AppPreferences.getClientId());
        object.addProperty("os", "0");
        object.addProperty("version", String.valueOf(AppConfig.versionCode));
        // A null or empty channel is sent as "", so the field is always present in the body.
        object.addProperty("channel", TextUtils.isEmpty(AppConfig.channelCode) ? "" : AppConfig.channelCode);

        if (params != null) {
            // Keys are added after the common fields. A key named "channel", "version", "os",
            // "clientId" or "userId" replaces the common value of that name in the body.
            for (String key : params.keySet()) {
                if (params.get(key) instanceof String) {
                    object.addProperty(key, (String) params.get(key));
                } else if (params.get(key) instanceof List) {
                    List list = (List) params.get(key);
                    // The cast holds because Gson turns any List into a JsonArray. Elements are
                    // written by reflection, so they must be types Gson can serialize.
                    JsonArray jsonArray = (JsonArray) gson.toJsonTree(list);
                    object.add(key, jsonArray);
                } else {
                    // Any value that is neither String nor List ends up here, so map values must
                    // be Integer. A Long or other type throws ClassCastException, and a null value
                    // throws NullPointerException on intValue().
                    object.addProperty(key, ((Integer) params.get(key)).intValue());
                }
            }
        }

        // The body is serialized once, here. Changes made to the map after this call are not sent.
        requestParams.setBodyContent(object.toString());
        // 10 * 1000 ms is a 10 second limit on connecting only; reading the reply is not covered
        // by this value.
        requestParams.setConnectTimeout(10 * 1000);
        return requestParams;
    }

    /**
     * Plain query requests never carry the device fields: this is the only caller of
     * buildRequestWithDeviceInfo, and it always passes false.
     */
    public static RequestParams buildRequest(String rootUrl, String uri) {
        return buildRequestWithDeviceInfo(rootUrl, uri, false);
    }

    /**
     * 构建带公共查询参数的请求，hasDeviceInfo 为 true 时另附设备信息
     */
    private static RequestParams buildRequestWithDeviceInfo(String rootUrl, String uri,
                                                            boolean hasDeviceInfo) {
        RequestParams requestParams = new RequestParams(rootUrl + uri);
        // tokenId and clientId travel in the query string even though the request is a POST, so
        // they are part of getUri().
        requestParams.addQueryStringParameter("tokenId", AppPreferences.getTokenId());
        requestParams.addQueryStringParameter("clientId", AppPreferences.getClientId());
        // A missing device id becomes "", so uuidString is always present.
        requestParams.addQueryStringParameter("uuidString", TextUtils.isEmpty(AppConfig.deviceId) ? "" : AppConfig.deviceId);
        requestParams.setConnectTimeout(10 * 1000);
        // Without device info the request ends here with only tokenId, clientId and uuidString.
        if (!hasDeviceInfo) {
            return requestParams;
        }
        requestParams.addQueryStringParameter("imsi", TextUtils.isEmpty(AppConfig.lastMessage) ? "" : AppConfig.lastMessage);
        requestParams.addQueryStringParameter("imei", TextUtils.isEmpty(AppConfig.lastError) ? "" : AppConfig.lastError);
        requestParams.addQueryStringParameter("macString", AppConfig.sessionKey);
        requestParams.addQueryStringParameter("brand", TextUtils.isEmpty(AppConfig.manufacturer) ? "" : AppConfig.manufacturer);
        requestParams.addQueryStringParameter("model", TextUtils.isEmpty(AppConfig.deviceModel) ? "" : AppConfig.deviceModel);
        requestParams.addQueryStringParameter("size", String.valueOf(AppConfig.screenDensity));
        // Built as width*height. For example, a width of 1080 and a height of 1920 give
        // "1080*1920".
        requestParams.addQueryStringParameter("resolution", AppConfig.screenWidth + "*" + AppConfig.screenHeight);
        // The network type is looked up at the moment the request is built, so it reflects the
        // connection at that time.
        requestParams.addQueryStringParameter("net", String.valueOf(NetworkUtils.getNetworkType(AppConfig.getApp())));
        requestParams.addQueryStringParameter("hkey", AppConfig.authToken);
        requestParams.addQueryStringParameter("channel", TextUtils.isEmpty(AppConfig.channelCode) ? "" : AppConfig.channelCode);
        requestParams.addQueryStringParameter("version", String.valueOf(AppConfig.versionCode));
        requestParams.addQueryStringParameter("sysVersion", !TextUtils.isEmpty(AppConfig.osVersion) ? AppConfig.osVersion : "");

        return requestParams;
    }


    /**
     * Only pageNo is sent besides the common fields; no page size is passed.
     */
    public static void getPoliceCountUsers(int pageNo, final HttpCallback<PoliceCountUserResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/puser/getCountUserPolice");
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        Logger.d(params.getUri());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/puser/getCountUserPolice");
                Logger.json(result);
                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse baseResponse = gson.fromJson(result,
                            new TypeToken<BaseResponse<PoliceCountUserResult>>() {
                            }.getType());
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
                callback.onFinish();
            }
        });
    }


    public static void getUsersByBuilding(int pageNo, String buildingId, String searchName, final HttpCallback<UserManageResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/sysFault/getUserByBuilding");
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        // The page size is fixed at 20, and pageNo is sent as decimal text, so 3 is sent as "3".
        params.addQueryStringParameter("pageNum", "20");
        params.addQueryStringParameter("buildingId", buildingId);
        params.addQueryStringParameter("searchName", searchName);
        Logger.d(params.getUri());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/sysFault/getUserByBuilding");
                Logger.json(result);
                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse baseResponse = gson.fromJson(result,
                            new TypeToken<BaseResponse<UserManageResult>>() {
                            }.getType());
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
                callback.onFinish();
            }
        });
    }


    public static void getAuthUsers(int pageNo, String status, String searchName, String orderBy, final HttpCallback<UserManageResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/buserV2/getAuthUser");
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        // The page size is fixed at 20 here as well.
        params.addQueryStringParameter("pageNum", "20");
        // villageId comes from the stored preferences, not from an argument, so it follows
        // whichever village is currently saved.
        params.addQueryStringParameter("villageId", AppPreferences.getVillageId());
        params.addQueryStringParameter("type", status);
        params.addQueryStringParameter("searchName", searchName);
        params.addQueryStringParameter("sort", orderBy);
        Logger.d(params.getUri());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/buserV2/getAuthUser");
                Logger.json(result);
                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse baseResponse = gson.fromJson(result,
                            new TypeToken<BaseResponse<UserManageResult>>() {
                            }.getType());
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
                callback.onFinish();
            }
        });
    }

    /**
     * Unlike getAuthUsers, villageId is taken from the argument rather than from preferences.
     */
    public static void getDoorDeviceList(int pageNo, String villageId, String status, String searchName, String deviceStatus, final HttpCallback<DoorDeviceListResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/vDoor/getDoorList");
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        params.addQueryStringParameter("pageNum", "20");
        params.addQueryStringParameter("villageId", villageId);
        params.addQueryStringParameter("type", status);
        params.addQueryStringParameter("searchName", searchName);
        params.addQueryStringParameter("deviceStatus", deviceStatus);
        Logger.d(params.getUri());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/vDoor/getDoorList");
                Logger.json(result);
                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse baseResponse = gson.fromJson(result,
                            new TypeToken<BaseResponse<DoorDeviceListResult>>() {
                            }.getType());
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
                callback.onFinish();
            }
        });
    }

    /**
     * Sends paging and filter values as query parameters, together with the stored villageId and
     * user id.
     */
    public static void getFaultPage(int pageNo, String labelType, String status, String warnType, String buildingType, String orderBy,
                                    String houseId, final HttpCallback<HwListResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/sysFault/findByPage");
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        params.addQueryStringParameter("pageNum", "20");
        // villageId comes from the stored preferences, not from an argument.
        params.addQueryStringParameter("villageId", AppPreferences.getVillageId());
        params.addQueryStringParameter("labelType", labelType);
        params.addQueryStringParameter("type", status);
        params.addQueryStringParameter("status", warnType);
        params.addQueryStringParameter("warnType", buildingType);
        params.addQueryStringParameter("houseName", orderBy);
        params.addQueryStringParameter("orderBy", houseId);
        // sysUserId is read from preferences at call time. If no user is stored yet, its current
        // stored value is sent as it is.
        params.addQueryStringParameter("sysUserId", AppPreferences.getUserId());

        // The full URI, including tokenId, is written to the Android log.
        Log.i("sysFault/findByPage", params.getUri());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse baseResponse = gson.fromJson(result,
                            new TypeToken<BaseResponse<HwListResult>>() {
                            }.getType());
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
                callback.onFinish();
            }
        });
    }

    /**
     * Fetches the abnormal setting and caches it. The cache holds the raw response on success and
     * is reset to "" on any failed response or transport error, so a stale setting never outlives
     * a failed fetch. Only this method accepts a null callback.
     */
    public static void requestAbnormalSetting(final HttpCallback<AbnormalSettingResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/abnormal/setting");
        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/abnormal/setting");
                Logger.json(result);
                // The anonymous TypeToken subclass keeps the generic argument at runtime. A plain
                // BaseResponse.class would lose AbnormalSettingResult to erasure.
                BaseResponse response = gson.fromJson(result, new TypeToken<BaseResponse<AbnormalSettingResult>>() {
                }.getType());
                if (response.isSuccess()) {
                    // The whole response string is stored, not just its data part, so whoever
                    // reads this preference has to parse the envelope again.
                    AppPreferences.setAbnormalConfig(result);
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                } else {
                    // Code "402" is passed on unchanged so the caller can tell it apart. Every
                    // other failure reaches the callback as "-1".
                    boolean toLogin = response.getCode().equals("402");
                    AppPreferences.setAbnormalConfig("");
                    if (toLogin) {
                        if (callback != null) {
                            callback.onError(new Throwable(response.getDesc()), "402");
                        }
                    } else {
                        if (callback != null) {
                            callback.onError(new Throwable(response.getDesc()), "-1");
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                // A transport error clears the cache too, the same as a failed response.
                AppPreferences.setAbnormalConfig("");
                if (callback != null) {
                    handleRequestError(params.toString(), ex, isOnCallback, callback);
                }
            }

            // A cancelled request reports nothing to the callback except the onFinish that
            // follows.
            @Override
            public void onCancelled(CancelledException cex) {

            }

            // xUtils calls this after success, error or cancellation, so onFinish is the one place
            // to end a loading state.
            @Override
            public void onFinished() {
                if (callback != null) {
                    callback.onFinish();
                }
            }
        });
    }

    /**
     * Registers a user, using the builder that adds device info. The callback must be non-null.
     */
    public static void registerUser(RegisterRequest request, final HttpCallback<CommResult> callback) {
        final RequestParams params = buildRequestWithDeviceInfo(baseUrl, "/aboapi/buser/register", true);
        params.addQueryStringParameter("name", request.getName());
        params.addQueryStringParameter("mobile", StringUtils.base64Encode(request.getMobile()));
        // Order matters: the password is hashed first, then encodePassword is applied to the hash.
        // Swapping the two changes the value the server receives.
        params.addQueryStringParameter("password", StringUtils.base64Encode(PasswordHasher.hash(request.getPassword())));
        params.addQueryStringParameter("identity", request.getIdentity());
        params.addQueryStringParameter("imageUuid", request.getImageUuid());
        params.addQueryStringParameter("villageId", request.getVillageId());
        params.addQueryStringParameter("userType", request.getType());
        params.addQueryStringParameter("recommendUser", request.getRecommendUser());
        params.addQueryStringParameter("recommendReason", request.getRecommendReason());
        params.addQueryStringParameter("pushToken", request.getPushToken());
        params.addQueryStringParameter("newVersion", "1");

        // the parameters hold the password, so they are not logged
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/buser/register");
                Logger.json(result);
                // The body is parsed only when checkResponse returns true. Otherwise this method
                // calls nothing on the callback itself.
                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse response = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                    }.getType());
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

    public static void addDoorFace(final AddressRequest request, final HttpCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/vdFace/addDoorFace");
        // Server parameter names do not follow the getter names. The pairing below is what the
        // server receives, so change it only together with the code that fills the AddressRequest.
        params.addQueryStringParameter("villageId", request.getCity());
        params.addQueryStringParameter("address", request.getProvince());
        params.addQueryStringParameter("code", request.getStreet());
        params.addQueryStringParameter("type", request.getCommunity());
        params.addQueryStringParameter("direction", request.getBuilding());
        params.addQueryStringParameter("longitude", request.getLongitude());
        params.addQueryStringParameter("latitude", request.getLatitude());
        params.addBodyParameter("image", request.getCoverImage());
        params.addBodyParameter("bgImage", request.getPhoto());
        params.setMultipart(true);

        // Read from preferences when the call is made, so it carries whichever user id is stored
        // at that moment.
        params.addQueryStringParameter("sysUserId", AppPreferences.getUserId());

        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/vdFace/addDoorFace");
                Logger.json(result);
                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse response = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                    }.getType());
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

    public static void bindDoor(final AddressRequest request, final String doorIds, final HttpCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/vdFace/bindDoor");
        // Here id comes from getDistrict, where addDoorFace sends villageId from getCity. The
        // remaining fields are paired the same way in both methods.
        params.addQueryStringParameter("id", request.getDistrict());
        params.addQueryStringParameter("address", request.getProvince());
        params.addQueryStringParameter("code", request.getStreet());
        params.addQueryStringParameter("type", request.getCommunity());
        params.addQueryStringParameter("direction", request.getBuilding());
        params.addQueryStringParameter("longitude", request.getLongitude());
        params.addQueryStringParameter("latitude", request.getLatitude());
        params.addBodyParameter("image", request.getCoverImage());
        params.addBodyParameter("bgImage", request.getPhoto());

        params.addQueryStringParameter("doorIds", doorIds);
        params.setMultipart(true);

        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/vdFace/bindDoor");
                Logger.json(result);
                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse response = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                    }.getType());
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
     * Adds a face device. The callback must be non-null, because every branch calls it without a
     * check.
     */
    public static void addFaceDevice(final ProfileRequest request, final HttpCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/vDoor/addFaceDevice");
        params.addQueryStringParameter("name", request.getName());                  // 名称
        // villageId comes from preferences, not from the request.
        params.addQueryStringParameter("villageId", AppPreferences.getVillageId());
        params.addQueryStringParameter("code", request.getCategory());
        params.addQueryStringParameter("longitude", request.getLatitude());
        params.addQueryStringParameter("latitude", request.getLongitude());
        params.addQueryStringParameter("address", request.getAddress());// 地址
        params.addQueryStringParameter("type", request.getDescription());
        // The type value decides which parent id is sent: "2" adds buildingId, "3" adds unitId,
        // and any other value, null included, sends neither.
        if ("2".equals(request.getDescription())) {
            params.addQueryStringParameter("buildingId", request.getEmail());   // 楼栋Id
        } else if ("3".equals(request.getDescription())) {
            params.addQueryStringParameter("unitId", request.getHeader());      // 单元Id
        }

        params.addQueryStringParameter("addType", request.getStatus());
        // Only addType "0" leaves out oldDoorId and oldDoorType. Any other status, null included,
        // adds both.
        if (!"0".equals(request.getStatus())) {
            params.addQueryStringParameter("oldDoorId", request.getStatusDetail());
            params.addQueryStringParameter("oldDoorType", request.getStatusExtra());
        }

        params.addBodyParameter("image", request.getImage());                       // 设备图片
        params.setMultipart(true);
        // 60000 ms, one minute, for connecting. This applies to this request only.
        params.setConnectTimeout(60000);
        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/vDoor/addFaceDevice");
                Logger.json(result);
                if (checkResponse(params.toString(), result, callback)) {
                    // The body is not parsed here, so callers of addFaceDevice always get null and
                    // must not read from it.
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

    public static void addHouse(RegionRequest request, final HttpCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/bhouse/addHHouse");
        // Null fields become "", so every parameter key is present in the request, with an empty
        // value when the field is unset.
        params.addQueryStringParameter("unitName", request.getCity() == null ? "" : request.getCity());
        params.addQueryStringParameter("buildingName", request.getProvince() == null ? "" : request.getProvince());
        params.addQueryStringParameter("houseName", request.getDistrict() == null ? "" : request.getDistrict());
        params.addQueryStringParameter("floorNum", request.getStreet() == null ? "" : request.getStreet());
        params.addQueryStringParameter("houseNum", request.getZipCode()== null ? "" : request.getZipCode());
        params.addQueryStringParameter("rental", request.getCountry() == null ? "" : request.getCountry());
        params.addQueryStringParameter("deposit", request.getRegion() == null ? "" : request.getRegion());
        params.addQueryStringParameter("suffix", request.getTown() == null ? "" : request.getTown());

        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/bhouse/addHHouse");
                Logger.json(result);
                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse response = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                    }.getType());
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

    public static void setLinkage(ContentRequest request, final HttpCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/bCons/setLinkage");
        // Same null-to-empty rule as addHouse. Each key takes the getter shown here, whatever the
        // getter is called.
        params.addQueryStringParameter("id", request.getTitle() == null ? "" : request.getTitle());
        params.addQueryStringParameter("type", request.getTag() == null ? "" : request.getTag());
        params.addQueryStringParameter("style", request.getBody() == null ? "" : request.getBody());
        params.addQueryStringParameter("deviceIds", request.getSubtitle() == null ? "" : request.getSubtitle());
        params.addQueryStringParameter("imageNum", request.getFooter() == null ? "" : request.getFooter());
        params.addQueryStringParameter("imageInterval", request.getSummary() == null ? "" : request.getSummary());
        params.addQueryStringParameter("videoDura", request.getAuthor() == null ? "" : request.getAuthor());

        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/bCons/setLinkage");
                Logger.json(result);
                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse response = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                    }.getType());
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

    public static void authUser(final AuthUserRequest request, final HttpCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/buserV2/authUser");
        // The parameter names differ from the AuthUserRequest getters, for example userType from
        // getAvatar and startTime from getDoorCode. Keep this pairing in step with the code that
        // fills the request.
        params.addQueryStringParameter("id", request.getUserId());
        params.addQueryStringParameter("userType", request.getAvatar());
        params.addQueryStringParameter("isAuth", request.getAuthFlag());
        params.addQueryStringParameter("name", request.getLevel());
        params.addQueryStringParameter("houseId", request.getMobile());
        params.addQueryStringParameter("uvType", request.getHouseId());
        params.addQueryStringParameter("startTime", request.getDoorCode());
        params.addQueryStringParameter("endTime", request.getAuthState());
        params.addQueryStringParameter("reason", request.getReason());

        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/buserV2/authUser");
                Logger.json(result);
                // Validation goes through checkResultCode with the flag set to true. The other
                // calls here use checkResponse.
                if (checkResultCode(params.toString(), result, callback, true)) {
                    BaseResponse response = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                    }.getType());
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

    public static void addPay(final NoticeRequest request, final HttpCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/bpay/addPay");
        // Same null-to-empty rule as addHouse, with NoticeRequest getters mapped onto the payment
        // fields.
        params.addQueryStringParameter("price", request.getCode() == null ? "" : request.getCode());
        params.addQueryStringParameter("status", request.getTitle() == null ? "" : request.getTitle());
        params.addQueryStringParameter("content", request.getCover() == null ? "" : request.getCover());
        params.addQueryStringParameter("payMonth", request.getLabel() == null ? "" : request.getLabel());
        params.addQueryStringParameter("userId", request.getContent() == null ? "" : request.getContent());
        params.addQueryStringParameter("payType", request.getNotice() == null ? "" : request.getNotice());

        Logger.d(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/bpay/addPay");
                Logger.json(result);
                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse response = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                    }.getType());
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

    public static void authRepair(CodeRequest request, final HttpCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/brepair/authRepair");
        // Same null-to-empty rule as addHouse.
        params.addQueryStringParameter("id", request.getKey() == null ? "" : request.getKey());
        params.addQueryStringParameter("personId", request.getValue() == null ? "" : request.getValue());
        params.addQueryStringParameter("status", request.getLabel() == null ? "" : request.getLabel());

        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/brepair/authRepair");
                Logger.json(result);
                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse response = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                    }.getType());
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

    public static void addRepairPerson(final GroupRequest request, final HttpCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/brepair/addRepairPerson");
        // Same null-to-empty rule as addHouse. mobile is taken from getGroupName.
        params.addQueryStringParameter("name", request.getSortKey() == null ? "" : request.getSortKey());
        params.addQueryStringParameter("mobile", request.getGroupName() == null ? "" : request.getGroupName());
        params.addQueryStringParameter("skill", request.getNote() == null ? "" : request.getNote());

        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/brepair/addRepairPerson");
                Logger.json(result);
                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse response = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                    }.getType());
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

    public static void addUserCard(final DeviceRequest request, final HttpCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/bcard/addUserCard");
        // Both values are passed through unchanged, with no null-to-empty substitution.
        params.addQueryStringParameter("userIds", request.getSerial());
        params.addQueryStringParameter("cardIds", request.getModel());

        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/bcard/addUserCard");
                Logger.json(result);
                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse response = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                    }.getType());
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

    public static void updateHouse(PageRequest request, final HttpCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/bhouse/updateHHouse");
        // Same null-to-empty rule as addHouse. The PageRequest getters carry the house fields, for
        // example id from getPageIndex.
        params.addQueryStringParameter("id", request.getPageIndex() == null ? "" : request.getPageIndex());
        params.addQueryStringParameter("name", request.getPageSize() == null ? "" : request.getPageSize());
        params.addQueryStringParameter("rental", request.getKeyword() == null ? "" : request.getKeyword());
        params.addQueryStringParameter("deposit", request.getOrderBy() == null ? "" : request.getOrderBy());

        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/bhouse/updateHHouse");
                Logger.json(result);
                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse response = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                    }.getType());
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
     * Updates the user and parses the reply as ManagerInfoResult rather than CommResult. The
     * callback must be non-null.
     */
    public static void updateUser(FlagRequest request, final HttpCallback<ManagerInfoResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/buser/updateHUser");
        // Same null-to-empty rule as addHouse, with FlagRequest getters mapped onto the user
        // fields.
        params.addQueryStringParameter("phone", request.getCode() == null ? "" : request.getCode());
        params.addQueryStringParameter("villageId", request.getDescription() == null ? "" : request.getDescription());
        params.addQueryStringParameter("isNotice", request.getFlag() == null ? "" : request.getFlag());
        params.addQueryStringParameter("qrCodeId", request.getTitle() == null ? "" : request.getTitle());

        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/buser/updateHUser");
                Logger.json(result);
                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse response = gson.fromJson(result, new TypeToken<BaseResponse<ManagerInfoResult>>() {
                    }.getType());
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
     * Uploads one image as multipart: type and imageUuid go in the query string and the file goes
     * in the body. The callback must be non-null.
     */
    public static void uploadImage(UploadRequest request, final HttpCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/bclient/upload");
        params.addQueryStringParameter("type", request.getName());
        params.addQueryStringParameter("imageUuid", request.getType());
        params.addBodyParameter("image", request.getFile());
        params.setMultipart(true);

        // The parameters are not logged before sending. post() only dispatches the request, so the
        // log at the end runs straight after dispatch and normally before any callback.
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/bclient/upload");
                Logger.json(result);
                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse response = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                    }.getType());
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                // Upload errors skip handleRequestError and reach the callback directly with code
                // "-2". requestAbnormalSetting reports its failures as "-1" or "402".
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

        Logger.e(params.toString());
    }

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
    public static void uploadTemporaryFace(File file, String doorId, String doorType, String code, final HttpCallback<CommResult> callback) {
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
        Logger.d(params.toString());
        // Every request in this class is a POST, list reads included, and the /aboapi ones send
        // their values in the query string.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/vDoor/distTemporaryFace");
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
    public static void getRentBills(String houseId, int pageNo, final HttpCallback<RentCollectResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/landlord/getBills");
        params.addQueryStringParameter("houseId", houseId);
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/landlord/getBills");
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
    public static void getHouseUnits(String kw, int pageNo, String labelType, final HttpCallback<HouseManageResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/bhouse/getHUnit");
        params.addQueryStringParameter("kw", kw);
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        params.addQueryStringParameter("labelType", labelType);
        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/bhouse/getHUnit");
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

    public static void cancelUser(String id, final HttpCallback<CommResult> callback) {
        // params is not declared final but is never reassigned, so the anonymous callback can
        // still read it.
        RequestParams params = buildRequest(baseUrl, "/aboapi/buser/cancell");
        params.addQueryStringParameter("id", id);
        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/buser/cancell");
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
    public static void addUserFace(String userId, UploadRequest request, final HttpCallback<CommResult> callback) {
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
        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/puser/addFace");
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
    public static void getCardBlackList(String keyword, String villageId, int pageNum, final HttpCallback<PageResult<CardWarnWhiteBlackBean>> callback) {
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
                Logger.d("/managerClient/cardWarn/blackPage");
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
                                           final HttpCallback<TemperatureListResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aapi/btemperature/getTemperatureByDoor");
        params.addQueryStringParameter("doorId", doorId);
        params.addQueryStringParameter("userName", userName);
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        // Here "pageNo" is the page index and "pageNum" is a fixed page size of 20.
        // getCardBlackList uses "pageNum" for the page index itself.
        params.addQueryStringParameter("pageNum", String.valueOf(20));
        params.addQueryStringParameter("startTime", startTime);
        params.addQueryStringParameter("endTime", endTime);
        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aapi/btemperature/getTemperatureByDoor");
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
                                              final HttpCallback<DeviceResult> callback) {
        // This method takes an HttpCallback rather than a ResultCallback, yet passes it to
        // checkResponse and handleRequestError like the others.
        final RequestParams params = buildRequest(baseUrl, "/aboapi/vdFace/getDoor");
        params.addQueryStringParameter("id", id);
        params.addQueryStringParameter("searchName", searchName);
        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/vdFace/getDoor");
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
    public static void uploadUserFace(String userId, String userType, File file, final HttpCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/buserV2/uploadFace");
        params.addQueryStringParameter("userId", userId);
        params.addQueryStringParameter("userType", userType);
        params.addBodyParameter("image", file);
        // 1000 * 30 = 30,000 ms, a 30 s connect timeout for this upload.
        params.setConnectTimeout(1000 * 30);
        params.setMultipart(true);
        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/buserV2/uploadFace");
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
                                    final HttpCallback<UserManageResult> callback) {
        // This is the only request in this class built with buildRequestWithDeviceInfo. The others
        // use buildRequest or buildJsonRequest.
        final RequestParams params = buildRequestWithDeviceInfo(baseUrl, "/aboapi/bcard/getUser", true);
        params.addQueryStringParameter("id", id);
        // A null or empty card id is sent as "".
        params.addQueryStringParameter("userCardId", StringUtils.isEmpty(userCardId) ? "" : userCardId);
        params.addQueryStringParameter("kw", kw);
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/bcard/getUser");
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
                                          final HttpCallback<OpenDoorsRecordResult> callback) {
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
        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/bdoor/getODRecord");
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

    public static void addUserCard(String userId, String userType, String cardId, final HttpCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/buserV2/addUserCard");
        params.addQueryStringParameter("villageId", AppPreferences.getVillageId());
        params.addQueryStringParameter("sysUserId", AppPreferences.getUserId());
        params.addQueryStringParameter("userId", userId);
        params.addQueryStringParameter("userType", userType);
        params.addQueryStringParameter("cardId", cardId);
        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/buserV2/addUserCard");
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
                                            final HttpCallback<PageResult<OpenRecordBean>> callback) {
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
                Logger.d("/managerClient/bdoor/getODRecordV2");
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
                                int pageNo, final HttpCallback<PageResult<IDNFWarnWhiteBean>> callback) {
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
                Logger.d("/managerClient/bzf/getWhiteList");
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
                                        final HttpCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/vDoor/distTemporaryCard");
        params.addQueryStringParameter("cardIds", cardIds);
        params.addQueryStringParameter("sysUserId", AppPreferences.getUserId());
        params.addQueryStringParameter("doorId", doorId);
        params.addQueryStringParameter("doorType", doorType);
        params.addQueryStringParameter("code", code);
        // 60,000 ms = 60 s, the same as uploadTemporaryFace, although this request carries no
        // file.
        params.setConnectTimeout(1000 * 60);
        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/vDoor/distTemporaryCard");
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
                                          String kw, int pageNo, final HttpCallback<PoliceFollowerResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/puser/getUser");
        params.addQueryStringParameter("type", type);
        params.addQueryStringParameter("code", code);
        params.addQueryStringParameter("districtCode", districtCode);
        params.addQueryStringParameter("villageId", villageId);
        params.addQueryStringParameter("kw", kw);
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/puser/getUser");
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

    public static void getLnoOpenList(String searchName, String villageId, String buildingId, String unitId, String houseId, int pageNo, String type, String uType, final HttpCallback<PageResult<LNOBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("villageId", villageId);
        // searchName is left out when empty. The other filters below are left out only when null,
        // so an empty string for them is still sent.
        if (!StringUtils.isEmpty(searchName)) {
            map.put("searchName", searchName);
        }
        if (buildingId != null) {
            map.put("buildingId", buildingId);
        }
        if (unitId != null) {
            map.put("unitId", unitId);
        }
        if (houseId != null) {
            map.put("houseId", houseId);
        }
        if (uType != null) {
            map.put("uType", uType);
        }
        map.put("pageNo", pageNo);
        // type is always put, even when null. pageNo goes in as an int.
        map.put("type", type);

        final RequestParams params = buildJsonRequest(baseUrl, "/managerClient/vlnOpen/findByPage", map);
        // 在request header中添加参数
        params.addHeader("tokenId", AppPreferences.getTokenId());


        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/managerClient/vlnOpen/findByPage");
                Logger.json(result);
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
        if (!StringUtils.isEmpty(warnType)) {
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
        params.addHeader("tokenId", AppPreferences.getTokenId());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/managerClient/bzf/getList");
                Logger.json(result);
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
        Logger.d(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/buserV2/addDevice");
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
        Logger.d(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/buserV2/updateReal");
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
        params.addQueryStringParameter("villageId", AppPreferences.getVillageId());
        params.addQueryStringParameter("addUser", AppPreferences.getUserId());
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
        Logger.d(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/sysFault/addFollowUser");
                Logger.json(result);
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
        params.addQueryStringParameter("sysUserId", AppPreferences.getUserId());
        Logger.d(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/sysFault/addFault");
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
        Logger.d(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/sysFault/addRemark");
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
        if (!StringUtils.isEmpty(AppPreferences.getUserId())) {
            params.addBodyParameter("userId", AppPreferences.getUserId());
        }
        params.addBodyParameter("clientId", AppPreferences.getClientId());
        params.addBodyParameter("os", "0");
        params.addBodyParameter("version", String.valueOf(AppConfig.versionCode));
        // A null or empty channel is sent as an empty string, so the part is always present.
        params.addBodyParameter("channel",
                TextUtils.isEmpty(AppConfig.channelCode) ? "" : AppConfig.channelCode);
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
        params.addHeader("tokenId", AppPreferences.getTokenId());
        // The connect timeout is 90000 ms, that is 90 seconds. No other call in this class sets
        // one.
        params.setConnectTimeout(90000);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/managerClient/vacant/addInspectRecord");
                Logger.json(result);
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
        params.addHeader("tokenId", AppPreferences.getTokenId());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/managerClient/cardWarn/addBlack");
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
            params.addQueryStringParameter("sysUserId", AppPreferences.getUserId());
        }
        // getPushType() must not return null, because equals is called on it. The value "a" is
        // sent as "1", and any other value is passed through unchanged.
        params.addQueryStringParameter("pushType", !AppPreferences.getPushType().equals("a") ? AppPreferences.getPushType() : "1");
        Logger.d(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/sysFault/delMsg");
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
        params.addHeader("tokenId", AppPreferences.getTokenId());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/managerClient/bzf/setWhite");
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
    public static void getUnitItems(String buildingId, final HttpCallback<List<MultiItemEntity>> callback) {
        Map<String, Object> map = new HashMap<>();
        // buildingId is always put, even when null.
        map.put("buildingId", buildingId);
        final RequestParams params = buildJsonRequest(baseUrl, "/managerClient/village/getUnit", map);
        // 在request header中添加参数
        params.addHeader("tokenId", AppPreferences.getTokenId());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/managerClient/village/getUnit");
                Logger.json(result);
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
        Logger.d(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/buser/getMyMessage");
                Logger.json(result);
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
        Logger.d(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/sysFault/errCount/getErrDetail");
                Logger.json(result);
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
        params.addQueryStringParameter("villageId", AppPreferences.getVillageId());
        params.addQueryStringParameter("type", type);
        params.addQueryStringParameter("searchName", searchStr);
        params.addQueryStringParameter("deviceStatus", status);
        Logger.d(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/vdFace/getDoorFaceList");
                Logger.json(result);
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
        Logger.d(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/sysFault/getFaultMsg");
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
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                callback.onFinish();
            }
        });
    }

    /**
     * 获取授权用户数量
     */
    public static void loadUserCount(final HttpCallback<UserCountResult> callback) {
        // villageId is read from AppPreferences at call time, not passed by the caller, so the
        // count follows whichever village is currently stored.
        final RequestParams params = buildRequest(baseUrl, "/aboapi/buserV2/getAuthUserCount");
        params.addQueryStringParameter("villageId", AppPreferences.getVillageId());
        // The full parameter string, query values included, is logged before the request is sent.
        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/buserV2/getAuthUserCount");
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
                callback.onFinish();
            }
        });
    }

    /**
     * Registers a face device together with its photo as a multipart upload. villageId comes from
     * AppPreferences. Every other field, including name and location, is taken from the request.
     */
    public static void addIscFaceDevice(FaceDeviceRequest request, final HttpCallback<CommResult> callback) {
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
        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/vDoor/addIscFaceDevice");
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
                callback.onFinish();
            }
        });

    }


    /**
     * 保存用户数据V2
     */
    public static void updateUser(AuthUserRequest request, final HttpCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/buserV2/updateUser");
        // Unlike updatePay and updateRepairPerson, these getter values are passed without null
        // checks. The request slots are the ones authUser reads (userType from getAvatar and so on).
        params.addQueryStringParameter("id", request.getUserId());
        params.addQueryStringParameter("userType", request.getAvatar());
        params.addQueryStringParameter("name", request.getLevel());
        params.addQueryStringParameter("type", request.getHouseId());
        params.addQueryStringParameter("status", request.getAccessType());
        params.addQueryStringParameter("houseId", request.getMobile());
        params.addQueryStringParameter("startTime", request.getDoorCode());
        params.addQueryStringParameter("endTime", request.getAuthState());
        params.addQueryStringParameter("reason", request.getReason());
        params.addQueryStringParameter("mobileOpen", request.getTag());
        params.addQueryStringParameter("remoteOpen", request.getGender());
        params.addQueryStringParameter("longOpen", request.getLongOpen());
        // The value of getRemark is sent under the key "remarks".
        params.addQueryStringParameter("remarks", request.getRemark());
        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/buserV2/updateUser");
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
                callback.onFinish();
            }
        });
    }

    /**
     * 保存缴费信息
     */
    public static void updatePay(NoticeRequest request, final HttpCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/bpay/updatePay");
        // A null field is replaced by an empty string, so addQueryStringParameter never receives
        // null for these four keys.
        params.addQueryStringParameter("price", request.getCode() == null ? "" : request.getCode());
        params.addQueryStringParameter("status", request.getTitle() == null ? "" : request.getTitle());
        params.addQueryStringParameter("id", request.getName() == null ? "" : request.getName());
        params.addQueryStringParameter("payType", request.getNotice() == null ? "" : request.getNotice());
        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/bpay/updatePay");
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
                callback.onFinish();
            }
        });
    }

    /**
     * 保存维修人员
     */
    public static void updateRepairPerson(GroupRequest request, final HttpCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/brepair/updateRepairPerson");
        // Same rule as updatePay: each null field is sent as an empty string instead of null.
        params.addQueryStringParameter("id", request.getAlias() == null ? "" : request.getAlias());
        params.addQueryStringParameter("name", request.getSortKey() == null ? "" : request.getSortKey());
        params.addQueryStringParameter("mobile", request.getGroupName() == null ? "" : request.getGroupName());
        params.addQueryStringParameter("skill", request.getNote() == null ? "" : request.getNote());
        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/brepair/updateRepairPerson");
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
                callback.onFinish();
            }
        });
    }

    /**
     * 上报问题图片
     */
    public static void uploadFaultImage(UploadRequest request, final HttpCallback<CommResult> callback) {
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
        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/sysFault/uploadImg");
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
     * 获取车卡列表
     *
     * @param keyword    搜索关键字
     * @param pageNo     页码
     * @param callback   回调函数
     */
    public static void getCardList(String keyword, int pageNo,
                                   final HttpCallback<CardListResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/bcard/getCard");
        params.addQueryStringParameter("kw", keyword);
        // The page number is sent as decimal text, so 2 becomes "2".
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/bcard/getCard");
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
                callback.onFinish();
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
                                        final HttpCallback<NewHouseListResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/bhouse/getHUnit");
        // keyword and labelType are passed on as given, with no empty check.
        params.addQueryStringParameter("kw", keyword);
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        params.addQueryStringParameter("labelType", labelType);
        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/bhouse/getHUnit");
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
                callback.onFinish();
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
                               final HttpCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/bcard/addCard");
        params.addQueryStringParameter("cardId", cardId);
        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/bcard/addCard");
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
                callback.onFinish();
            }
        });
    }


  /**
   * 分页查询卡片告警
   */
  public static void getWarnCardPage(String searchName, String villageId, int pageNum, final HttpCallback<PageResult<CardWarnBean>> callback) {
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
    requestParams.addHeader("tokenId", AppPreferences.getTokenId());
    // Unlike the query-string requests, this one is not logged before it is sent.
    x.http().post(requestParams, new Callback.CommonCallback<String>() {
      @Override
      public void onSuccess(String result) {
        Logger.d("/managerClient/cardWarn/getWarnCardPage");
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
        callback.onFinish();
      }
    });
  }

    /**
     * 新增楼栋卡
     */
    public static void addBuildingCard(String userId, String userCardId, final HttpCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/bcard/addBuildingCard");
        // Both ids are sent unchanged in the query string, with no empty check.
        params.addQueryStringParameter("userId", userId);
        params.addQueryStringParameter("userCardId", userCardId);
        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/bcard/addBuildingCard");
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
                callback.onFinish();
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
    public static void uploadOtherImage(String userId, String userType, File file, final HttpCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/buserV2/uploadOther");
        // userId and userType travel in the query string, and the file travels as the multipart
        // body part "image".
        params.addQueryStringParameter("userId", userId);
        params.addQueryStringParameter("userType", userType);
        params.addBodyParameter("image", file);
        params.setMultipart(true);
        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/buserV2/uploadOther");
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
                callback.onFinish();
            }
        });
    }


    /**
     * 获取关注人员
     */
    public static void getFollowUser(String id, String villageId, String dataType, int pageNo, final HttpCallback<PoliceFollowerResult> callback) {
        // villageId is supplied by the caller here, not read from AppPreferences as in
        // loadUserCount.
        final RequestParams params = buildRequest(baseUrl, "/aboapi/puser/getFollowUser");
        params.addQueryStringParameter("id", id);
        params.addQueryStringParameter("villageId", villageId);
        params.addQueryStringParameter("dataType", dataType);
        // The page number is sent as decimal text, so 1 becomes "1".
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/puser/getFollowUser");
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
                callback.onFinish();
            }
        });
    }


    /**
     * 分发设备
     */
    public static void distributeDevice(String id, String userType, String type, final HttpCallback<DeviceResult> callback) {
        // The String parameter named type is sent as the "type" query value.
        final RequestParams params = buildRequest(baseUrl, "/aboapi/buserV2/distDevice");
        params.addQueryStringParameter("id", id);
        params.addQueryStringParameter("userType", userType);
        params.addQueryStringParameter("type", type);
        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/buserV2/distDevice");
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
                callback.onFinish();
            }
        });
    }


    /**
     * 获取警务登录记录
     */
    public static void getPoliceLogin(String code, String type, String startTime, String endTime, int pageNo, final HttpCallback<PoliceLoginResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/puser/getPoliceLogin");
        // startTime and endTime are sent exactly as the caller formats them.
        params.addQueryStringParameter("code", code);
        params.addQueryStringParameter("type", type);
        params.addQueryStringParameter("startTime", startTime);
        params.addQueryStringParameter("endTime", endTime);
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/puser/getPoliceLogin");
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
                callback.onFinish();
            }
        });
    }


    /**
     * 获取访客列表
     */
    public static void getVisitorList(String isExpired, String villageId, String searchName, String pageNo, final HttpCallback<VisitorListResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/bvisitor/getList");
        // pageNo is already a String and is sent unchanged. The keys are added in a different
        // order from the method's parameters, so the arguments must be passed by position, not
        // matched by key order.
        params.addQueryStringParameter("searchName", searchName);
        params.addQueryStringParameter("pageNo", pageNo);
        params.addQueryStringParameter("villageId", villageId);
        params.addQueryStringParameter("isExpired", isExpired);
        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/bvisitor/getList");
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
                callback.onFinish();
            }
        });
    }


    public static void getAlarmList(String villageId, String buildingId, String unitId, String type, String doorId, int pageNo, final HttpCallback<PageResult<DoorSensorLogBean>> callback) {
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
        params.addHeader("tokenId", AppPreferences.getTokenId());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/managerClient/doorCloseAlarm/getAlarmList");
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
                callback.onFinish();
            }
        });
    }

    public static void getWhiteList(String searchName, String villageId, String buildingId, String unitId,
                                    String houseId, int pageNo, String uType,
                                    final HttpCallback<PageResult<LNOWhiteBean>> callback) {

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
                Logger.d("/managerClient/vlnOpen/getWhiteList");
                Logger.json(result);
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
            , String temperature, String villageId, final HttpCallback<TemperatureListResult> callback) {
        // The parameters go into the query string even though the request is a POST.
        final RequestParams params = buildRequest(baseUrl, "/aapi/btemperature/addTemperature");
        params.addQueryStringParameter("doorId", doorId);
        params.addQueryStringParameter("userId", userId);
        params.addQueryStringParameter("username", username);
        params.addQueryStringParameter("temperature", temperature);
        params.addQueryStringParameter("villageId", villageId);

        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aapi/btemperature/addTemperature");
                Logger.json(result);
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
                                 final HttpCallback<CommResult> callback) {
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


        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/vdFace/addDevice");
                Logger.json(result);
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
                               final HttpCallback<CommResult> callback) {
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

        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/buserV2/addUser");
                Logger.json(result);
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
    private static void handleRequestError(String url, Throwable ex, boolean isOnCallback, HttpCallback callback) {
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
                                  final HttpCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/sysFault/setMsgRead");
        params.addQueryStringParameter("id", id);
        // With clearAll, the flag "1" and the stored user id are added; id is sent in both cases.
        if (clearAll) {
            params.addQueryStringParameter("clearAll", "1");
            params.addQueryStringParameter("sysUserId", AppPreferences.getUserId());
        }

        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/sysFault/setMsgRead");
                Logger.json(result);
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

    public static void addWhite(List<String> ids, final HttpCallback<CommResult> callback) {

        Map<String, Object> param = new HashMap<>();
        // The list goes into the JSON body as a single "ids" entry, and an empty list is still
        // sent.
        param.put("ids", ids);
        final RequestParams params = buildJsonRequest(baseUrl, "/managerClient/cardWarn/addWhite", param);
        params.addHeader("tokenId", AppPreferences.getTokenId());


        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/managerClient/cardWarn/addWhite");
                Logger.json(result);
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

    public static void setWhite(List<String> ids, String isWhite,
                                final HttpCallback<CommResult> callback) {

        Map<String, Object> param = new HashMap<>();
        param.put("ids", ids);
        // isWhite is passed through as the given string, alongside the ids.
        param.put("isWhite", isWhite);
        final RequestParams params = buildJsonRequest(baseUrl, "/managerClient/vlnOpen/setWhite", param);
        params.addHeader("tokenId", AppPreferences.getTokenId());


        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/managerClient/vlnOpen/setWhite");
                Logger.json(result);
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
    private static boolean checkResultCode(String url, String result, HttpCallback callback, boolean isShowToast) {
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

    public static void getVisitorDetail(String id, final HttpCallback<VisitorResult> callback) {

        final RequestParams params = buildRequest(baseUrl, "/aboapi/bvisitor/getVisitorDetail");
        params.addQueryStringParameter("id", id);

        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/bvisitor/getVisitorDetail");
                Logger.json(result);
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

    public static void getNewestMessage(int pageNo, final HttpCallback<MessageResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/buser/getNewestMessage");
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));

        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/buser/getNewestMessage");
                Logger.json(result);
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
                                  final HttpCallback<OpenDoorsRecordResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/sysFault/errCount/zfycOpenLog");
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        // Page size is fixed at 20 per request; pageNo is sent as its decimal string, e.g. 3
        // becomes "3".
        params.addQueryStringParameter("pageNum", "20");
        params.addQueryStringParameter("id", id);
        params.addQueryStringParameter("openType", openType);

        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/sysFault/errCount/zfycOpenLog");
                Logger.json(result);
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
                                          final HttpCallback<DeploymentPersonnelListResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/sysFault/controlUserList");
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        params.addQueryStringParameter("pageNum", "20");
        params.addQueryStringParameter("villageId", villageId);
        // The pushing user is always the stored user id, not a parameter.
        params.addQueryStringParameter("pushSysUserId", AppPreferences.getUserId());
        params.addQueryStringParameter("type", type);
        params.addQueryStringParameter("searchName", searchName);

        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/sysFault/controlUserList");
                Logger.json(result);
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

    public static void getBuilding(final HttpCallback<BuildingListResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/bcard/getBuilding");
        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/bcard/getBuilding");
                Logger.json(result);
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

    public static void addEhomeDevice(final ProfileRequest request, final HttpCallback<CommResult> callback) {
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

        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/vDoor/addEhomeDevice");
                Logger.json(result);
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

    public static void getCardLog(String kw, int pageNo, final HttpCallback<CardListResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/bcard/getCardLog");
        params.addQueryStringParameter("kw", kw);
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));

        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/bcard/getCardLog");
                Logger.json(result);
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

    public static void addNvr(String deviceCode, final HttpCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/vdFace/addNvr");
        // villageId comes from the stored preferences rather than from the caller.
        params.addQueryStringParameter("villageId", AppPreferences.getVillageId());
        params.addQueryStringParameter("deviceCode", deviceCode);

        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/vdFace/addNvr");
                Logger.json(result);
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

    //-------------------------------------------------邻里物业管理接口------------------------------------------------------------------
    /**
     * 注销登录
     */
    public static void logout(String tokenId, final HttpCallback<LoginResult> callback) {
        // The boolean passed here is true, while forgetPassword passes false to the same builder.
        final RequestParams params = buildRequestWithDeviceInfo(baseUrl, "/aboapi/buser/logout", true);
        // The token is sent under the query name id.
        params.addQueryStringParameter("id", tokenId);

        Logger.d(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/buser/logout");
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
    public static void forgetPassword(String mobile, String password, String verifyCode, final HttpCallback<CommResult> callback) {
        // forgetPassword uses the device-info builder with false, unlike checkVerifyCode, which
        // uses buildRequest.
        final RequestParams params = buildRequestWithDeviceInfo(baseUrl, "/aboapi/buser/forgetPwd", false);
        // The mobile number goes through StringUtil.encode here. checkVerifyCode sends its mobile
        // number unchanged.
        params.addQueryStringParameter("mobile", StringUtils.base64Encode(mobile));
        // The hash is computed on the raw password, and the result is then passed through
        // encodePassword. Swapping the two calls would send a different value.
        params.addQueryStringParameter("password", StringUtils.base64Encode(PasswordHasher.hash(password)));
        params.addQueryStringParameter("code", verifyCode);
        // newVersion is always sent as "1".
        params.addQueryStringParameter("newVersion","1");

        // the parameters hold the password, so only the path is logged
        Logger.d("/aboapi/buser/forgetPwd");

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/buser/forgetPwd");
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
    public static void checkVerifyCode(String mobile, String verifyCode, final HttpCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/buserV2/checkCode");
        // The mobile number is sent as given, without StringUtil.encode.
        params.addQueryStringParameter("mobile", mobile);
        params.addQueryStringParameter("code", verifyCode);

        Logger.d(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/buserV2/checkCode");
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
    public static void getHouseList(String isEmpty, String unitId, String searchName, int i, final HttpCallback<HouseListResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/bhouse/getHHouse");
        // isEmpty is passed through as a string, without being checked.
        params.addQueryStringParameter("isEmpty", isEmpty);
        params.addQueryStringParameter("unitId", unitId);
        params.addQueryStringParameter("searchName", searchName);
        // The int argument i is the page number, sent as pageNo.
        params.addQueryStringParameter("pageNo", String.valueOf(i));

        Logger.d(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/bhouse/getHHouse");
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
    public static void getCloudDoors(String kw, int pageNo, final HttpCallback<CloudDoorResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/bCons/getDoor");
        params.addQueryStringParameter("kw", kw);
        // Only pageNo is sent for paging here, with no page size.
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));

        Logger.d(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/bCons/getDoor");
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
    public static void addDoorYh(ProfileRequest request, final HttpCallback<String> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/vDoor/addYH");

        params.addQueryStringParameter("serial", request.getContent());
        params.addQueryStringParameter("style", request.getMode());
        // Only style "1" sends signalInt and isLightBox. Every other style, including null, sends
        // chanNo instead, so the two groups are never sent together.
        if ("1".equals(request.getMode())) {
            params.addQueryStringParameter("signalInt", request.getKind());
            params.addQueryStringParameter("isLightBox", request.getQuantity());
        } else {
            // chanNo may be null when the style is not "1". It is added in any case.
            params.addQueryStringParameter("chanNo", request.getRemark());
        }
        params.addQueryStringParameter("name", request.getName());
        // name, address, coordinates, villageId and type are always sent, whatever the style or
        // open type.
        params.addQueryStringParameter("address", request.getAddress());
        params.addQueryStringParameter("longitude", request.getLatitude());
        params.addQueryStringParameter("latitude", request.getLongitude());
        params.addQueryStringParameter("villageId", request.getVersion());
        params.addQueryStringParameter("type", request.getDescription());
        // Type "2" adds buildingId and type "3" adds unitId. Every other type sends neither id,
        // whatever the request object holds.
        if ("2".equals(request.getDescription())) {
            params.addQueryStringParameter("buildingId", request.getEmail());
        } else if ("3".equals(request.getDescription())) {
            params.addQueryStringParameter("unitId", request.getHeader());
        }

        params.addQueryStringParameter("openType", request.getSerial());
        // bluetoothName is added only for open types "3" and "4". For other open types any value
        // on the request is dropped.
        if ("3".equals(request.getSerial()) || "4".equals(request.getSerial())) {
            params.addQueryStringParameter("bluetoothName", request.getPhone());
        }

        // a non-zero add type replaces an existing door
        params.addQueryStringParameter("addType", request.getStatus());
        // Because "0".equals(null) is false, a null add type counts as a replacement. In that case
        // oldDoorId and oldDoorType are sent as well, and only the exact string "0" leaves them
        // out.
        if (!"0".equals(request.getStatus())) {
            params.addQueryStringParameter("oldDoorId", request.getStatusDetail());
            params.addQueryStringParameter("oldDoorType", request.getStatusExtra());
        }

        // image is the only body parameter; every other field travels in the query string.
        params.addBodyParameter("image", request.getImage());

        // Multipart is turned on so that the image body parameter is sent as a form part.
        params.setMultipart(true);
        // The connect timeout is 60000 ms, that is 60 seconds.
        params.setConnectTimeout(60000);

        Logger.d(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/vDoor/addYH");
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
    public static void getUnAuthUsers(int pageNo, String descr, String villageId, String buildId, final HttpCallback<UserManageResult> callback) {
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

        Logger.d(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/buserV2/getUnAuthUser");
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
    public static void getBuildings(final HttpCallback<BuildListResult> callback) {

        final RequestParams params = buildRequest(baseUrl, "/aboapi/buserV2/getBuilding");
        // Buildings are always fetched for the village stored in AppPreferences; this method takes
        // no village argument.
        params.addQueryStringParameter("villageId", AppPreferences.getVillageId());

        Logger.d(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/buserV2/getBuilding");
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
    public static void getNewMessages(int pageNo, final HttpCallback<MyMessageListResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/sysFault/getNewMsg");
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        // The page size is fixed at 20, the same as for unauthenticated users.
        params.addQueryStringParameter("pageNum", "20");
        // The user id comes from AppPreferences, so an empty stored id is sent as is.
        params.addQueryStringParameter("sysUserId", AppPreferences.getUserId());

        Logger.d(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/sysFault/getNewMsg");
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
    public static void updateSysFaultEvent(String sysEvent, String sysFault, String event, String evnText, String eventBy, String eventTel, String devText, String dealText, String processId, String sysUserId, final HttpCallback<CommResult> callback) {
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

        Logger.d(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/sysFault/updateEvent");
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
    public static void addWhiteHouse(String id, final HttpCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/whiteHouse/add");
        // The argument id is sent as houseId.
        params.addQueryStringParameter("houseId", id);

        Logger.d(params.toString());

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
    public static void removeWhiteHouse(String type, String houseId, String id, String opDetail, final HttpCallback<CommResult> callback) {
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

        Logger.d(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/sysFault/removeWhite");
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
    public static void getDoorOpenStatusList(String villageId, String buildingId, String unitId, String houseId, String key,final HttpCallback<List<DoorSensorBean>> callback) {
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
                Logger.d("/managerClient/doorCloseAlarm/getOpenStatusList");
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
    public static void batchDeleteWarn(List<String> ids, final HttpCallback<CommResult> callback) {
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

        Logger.d(requestParams.toString());

        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/vlnOpen/batchDel");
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
    public static void getCardWarnLogPage(String virtualCardNo, String villageId, int pageNo, final HttpCallback<PageResult<CardWarnLogBean>> callback) {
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
                Logger.d("/managerClient/cardWarn/getWarnCardLogPage");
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
    public static void updateBzfStatus(List<String> cardId, String status, final HttpCallback<CommResult> callback) {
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
                Logger.d("/managerClient/bzf/update");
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
    public static void getWhiteHousePage(String searchStr, String villageId, int pageNum, final HttpCallback<PageResult<CardWarnWhiteBlackBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("villageId", villageId);
        // searchName is left out when the search text is empty, so only villageId and pageNum are
        // sent in that case.
        if (!StringUtils.isEmpty(searchStr)) {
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
                Logger.d("/managerClient/cardWarn/whitePage");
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

    /**
     * 验证码验证
     */
    public static void checkMessageCode(String phone, String code, final HttpCallback<CommResult> callback) {
        // 建立链接对象
        final RequestParams params = buildRequest(baseUrl, "/aboapi/buser/checkMessageCode");
        // 绑定参数对象
        params.addQueryStringParameter("mobile", StringUtils.base64Encode(phone));
        params.addQueryStringParameter("code", code);

        Logger.d(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String response) {
                Logger.d("/aboapi/buser/checkMessageCode");
                Logger.json(response);

                // When checkResponse returns false, parsing and onResult are skipped. onComplete
                // still reaches the caller through onFinished, so each request ends with exactly
                // one onComplete.
                if (!checkResponse(params.toString(), response, callback)) return;

                // 手动封装
                Type type = new TypeToken<BaseResponse<CommResult>>() {
                }.getType();
                BaseResponse<CommResult> baseResponse = gson.fromJson(response, type);
                callback.onSuccess(baseResponse);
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
                callback.onFinish();
            }
        });
    }

    /**
     * 获取空房信息列表
     *
     * @param searchName 搜索栏 不需要为空
     * @param pageNo     页数
     */
    public static void getVacantHouse(String villageId, String status, String searchName, final int pageNo, final HttpCallback<PageResult<VacantHouseBean>> callback) {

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
                Logger.d("/managerClient/vacant/getVacantHouse");
                Logger.json(response);

                if (!checkResponse(requestParams.toString(), response, callback)) return;

                // 手动封装
                Type type = new TypeToken<BaseResponse<PageResult<VacantHouseBean>>>() {
                }.getType();
                BaseResponse<PageResult<VacantHouseBean>> baseResponse = gson.fromJson(response, type);
                callback.onSuccess(baseResponse);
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
     * 获取授权数据
     */
    public static void getAuthData(String id, String userType, String type, final HttpCallback<AuthDataResult> callback) {
        // 建立链接对象
        final RequestParams params = buildRequest(baseUrl, "/aboapi/buserV2/getAuthData");
        // 绑定参数对象
        params.addQueryStringParameter("id", id);
        params.addQueryStringParameter("userType", userType);
        params.addQueryStringParameter("type", type);

        Logger.d(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String response) {
                Logger.d("/aboapi/buserV2/getAuthData");
                Logger.json(response);

                if (!checkResponse(params.toString(), response, callback)) return;

                // 手动封装
                Type type = new TypeToken<BaseResponse<AuthDataResult>>() {
                }.getType();
                BaseResponse<AuthDataResult> baseResponse = gson.fromJson(response, type);
                callback.onSuccess(baseResponse);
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
     * All four values are sent as query parameters exactly as passed. deviceIds is a single
     * string, so any list must be joined by the caller before this call.
     */
    public static void setDoorFace(String doorId, String doorType, String deviceIds, String timeInterval, final HttpCallback<CommResult> callback) {
        // 建立链接对象
        final RequestParams params = buildRequest(baseUrl, "/aboapi/vDoor/setDoorFace");
        // 绑定参数对象
        params.addQueryStringParameter("doorId", doorId);
        params.addQueryStringParameter("doorType", doorType);
        params.addQueryStringParameter("deviceIds", deviceIds);
        params.addQueryStringParameter("timeInterval", timeInterval);

        Logger.d(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String response) {
                Logger.d("/aboapi/vDoor/setDoorFace");
                Logger.json(response);

                if (!checkResponse(params.toString(), response, callback)) return;

                // 手动封装
                Type type = new TypeToken<BaseResponse<CommResult>>() {
                }.getType();
                BaseResponse<CommResult> baseResponse = gson.fromJson(response, type);
                callback.onSuccess(baseResponse);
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

    public static void getDoorAlarmNumList(String villageId, String buildingId, String unitId, String type, String doorId, final HttpCallback<List<DoorWarnNumBean>> callback) {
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
                Logger.d("/managerClient/doorCloseAlarm/getDoorAlarmNumList");
                Logger.json(response);

                if (!checkResponse(requestParams.toString(), response, callback)) return;

                // 手动封装
                Type type = new TypeToken<BaseResponse<List<DoorWarnNumBean>>>() {
                }.getType();
                BaseResponse<List<DoorWarnNumBean>> baseResponse = gson.fromJson(response, type);
                callback.onSuccess(baseResponse);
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

    public static void removeWarnCard(List<String> ids, final HttpCallback<CommResult> callback) {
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
                Logger.d("/managerClient/cardWarn/remove");
                Logger.json(response);

                if (!checkResponse(requestParams.toString(), response, callback)) return;

                // 手动封装
                Type type = new TypeToken<BaseResponse<CommResult>>() {
                }.getType();
                BaseResponse<CommResult> baseResponse = gson.fromJson(response, type);
                callback.onSuccess(baseResponse);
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
     * 催缴租金
     */
    public static void noticePay(String id, final HttpCallback<FeedBackResult> callback) {
        // The result is parsed as FeedBackResult, not CommResult. Callers must read the response
        // with that type.
        RequestParams params = buildRequest(baseUrl, "/aboapi/bpay/noticePay");
        // 绑定参数对象
        params.addQueryStringParameter("id", id);

        Logger.d(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String response) {
                Logger.d("/aboapi/bpay/noticePay");
                Logger.json(response);

                if (!checkResponse(params.toString(), response, callback)) return;

                // 手动封装
                Type type = new TypeToken<BaseResponse<FeedBackResult>>() {
                }.getType();
                BaseResponse<FeedBackResult> baseResponse = gson.fromJson(response, type);
                callback.onSuccess(baseResponse);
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
     * 获取维修人员信息列表
     */
    public static void getRepairPerson(int pageNo, final HttpCallback<RepairWorkerResult> callback) {
        RequestParams params = buildRequest(baseUrl, "/aboapi/brepair/getRepairPerson");
        // 绑定参数对象
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));

        Logger.d(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String response) {
                Logger.d("/aboapi/brepair/getRepairPerson");
                Logger.json(response);

                if (!checkResponse(params.toString(), response, callback)) return;

                // 手动封装
                Type type = new TypeToken<BaseResponse<RepairWorkerResult>>() {
                }.getType();
                BaseResponse<RepairWorkerResult> baseResponse = gson.fromJson(response, type);
                callback.onSuccess(baseResponse);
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
     * 获取城市列表
     */
    public static void getCityList(final HttpCallback<AddressListResult> callback) {
        // 建立链接对象
        final RequestParams params = buildRequest(baseUrl, "/aboapi/buser/getCityList");

        Logger.d(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String response) {
                Logger.d("/aboapi/buser/getCityList");
                Logger.json(response);

                if (!checkResponse(params.toString(), response, callback)) return;

                // 手动封装
                Type type = new TypeToken<BaseResponse<AddressListResult>>() {
                }.getType();
                BaseResponse<AddressListResult> baseResponse = gson.fromJson(response, type);
                callback.onSuccess(baseResponse);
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

    public static void addAioFaceDevice(ProfileRequest profileRequest, final HttpCallback<CommResult> callback) {
        RequestParams params = buildRequest(baseUrl, "/aboapi/vDoor/addAioFaceDevice");
        // 绑定参数对象
        params.addQueryStringParameter("name", profileRequest.getName());
        params.addQueryStringParameter("code", profileRequest.getCategory());
        params.addQueryStringParameter("longitude", profileRequest.getLatitude());
        params.addQueryStringParameter("latitude", profileRequest.getLongitude());
        params.addQueryStringParameter("address", profileRequest.getAddress());

        // villageId comes from the stored preferences, not from profileRequest. The device is
        // therefore added to the village currently saved for the signed-in user.
        params.addQueryStringParameter("villageId", AppPreferences.getVillageId());
        params.addQueryStringParameter("type", profileRequest.getDescription());
        // 类型2绑定楼幢，类型3绑定单元
        if ("2".equals(profileRequest.getDescription()))
            params.addQueryStringParameter("buildingId", profileRequest.getEmail());
        else if ("3".equals(profileRequest.getDescription()))
            params.addQueryStringParameter("unitId", profileRequest.getHeader());
        params.addQueryStringParameter("addType", profileRequest.getStatus());
        // Any addType other than "0", including null, also sends oldDoorId and oldDoorType,
        // because "0".equals(null) is false. Only an explicit "0" leaves the old door fields out
        // of the request.
        if (!"0".equals(profileRequest.getStatus())) {
            params.addQueryStringParameter("oldDoorId", profileRequest.getStatusDetail());
            params.addQueryStringParameter("oldDoorType", profileRequest.getStatusExtra());
        }
        // The image goes in the body while every other field stays in the query string. Multipart
        // has to be switched on so the file part is encoded as form data rather than as a plain
        // body.
        params.addBodyParameter("image", profileRequest.getImage());
        params.setMultipart(true);
        // The connect timeout is raised to 60 * 1000 = 60000 ms, i.e. 60 seconds, for this upload.
        // Other requests keep whatever buildRequest sets.
        params.setConnectTimeout(60 * 1000);

        Logger.d(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String response) {
                Logger.d("/aboapi/vDoor/addAioFaceDevice");
                Logger.json(response);

                if (!checkResponse(params.toString(), response, callback)) return;

                // This endpoint's body is never parsed, so onResult always receives null here.
                // Callers must treat a null result as success and must not dereference it.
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

    public static void getFeedback(String type, final int pageNo, final HttpCallback<FeedBackResult> callback) {
        // 建立链接对象
        final RequestParams params = buildRequest(baseUrl, "/aboapi/bfeedback/getFeedback");
        // 绑定参数对象
        params.addQueryStringParameter("type", type);
        // pageNo is sent as its decimal string, for example 2 becomes "2".
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));

        Logger.d(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String response) {
                Logger.d("/aboapi/bfeedback/getFeedback");
                Logger.json(response);

                if (!checkResponse(params.toString(), response, callback)) return;

                // 手动封装
                Type type = new TypeToken<BaseResponse<FeedBackResult>>() {
                }.getType();
                BaseResponse<FeedBackResult> baseResponse = gson.fromJson(response, type);
                callback.onSuccess(baseResponse);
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
     * The order id is the only parameter, and the response is parsed as CommResult.
     */
    public static void confirmPay(String id, final HttpCallback<CommResult> callback) {
        RequestParams params = buildRequest(baseUrl, "/aboapi/landlord/confirmPay");
        // 绑定参数对象
        params.addQueryStringParameter("id", id);

        Logger.d(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String response) {
                Logger.d("/aboapi/landlord/confirmPay");
                Logger.json(response);

                if (!checkResponse(params.toString(), response, callback)) return;

                // 手动封装
                Type type = new TypeToken<BaseResponse<CommResult>>() {
                }.getType();
                BaseResponse<CommResult> baseResponse = gson.fromJson(response, type);
                callback.onSuccess(baseResponse);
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

    public static void getFaceRecord(String userId, String kw, int pageNo, final HttpCallback<OpenDoorsRecordResult> callback) {
        RequestParams params = buildRequest(baseUrl, "/aboapi/bdoor/getFaceRecord");
        // 绑定参数对象
        params.addQueryStringParameter("userId", userId);
        params.addQueryStringParameter("kw", kw);
        // userId, kw and pageNo go into the query string as given. No parameter is filtered for
        // null, unlike the JSON-body methods.
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));

        Logger.d(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String response) {
                Logger.d("/aboapi/bdoor/getFaceRecord");
                Logger.json(response);

                if (!checkResponse(params.toString(), response, callback)) return;

                // 手动封装
                Type type = new TypeToken<BaseResponse<OpenDoorsRecordResult>>() {
                }.getType();
                BaseResponse<OpenDoorsRecordResult> baseResponse = gson.fromJson(response, type);
                callback.onSuccess(baseResponse);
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
     * 关闭IC卡开门
     */
    public static void closeCardOpen(String id, String userType, final HttpCallback<CommResult> callback) {
        RequestParams params = buildRequest(baseUrl, "/aboapi/buserV2/closeCardOpen");
        // 绑定参数对象
        params.addQueryStringParameter("id", id);
        params.addQueryStringParameter("userType", userType);
        // sysUserName is taken from the stored preferences, so the request is tied to the user
        // currently saved on this device.
        params.addQueryStringParameter("sysUserName", AppPreferences.getSysUserName());

        Logger.d(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String response) {
                Logger.d("/aboapi/buserV2/closeCardOpen");
                Logger.json(response);

                if (!checkResponse(params.toString(), response, callback)) return;

                // 手动封装
                Type type = new TypeToken<BaseResponse<CommResult>>() {
                }.getType();
                BaseResponse<CommResult> baseResponse = gson.fromJson(response, type);
                callback.onSuccess(baseResponse);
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
     * searchName and labelType are sent alongside the stored villageId, and the response is parsed
     * as NewHouseListResult.
     */
    public static void getHHouseNew(String unitId, String searchName, String labelType, final HttpCallback<NewHouseListResult> callback) {
        RequestParams params = buildRequest(baseUrl, "/aboapi/bhouse/getHHouseNew");
        // 绑定参数对象
        params.addQueryStringParameter("unitId", unitId);
        // villageId is read from preferences, so the house list is limited to the saved village
        // whatever unitId is passed.
        params.addQueryStringParameter("villageId", AppPreferences.getVillageId());
        params.addQueryStringParameter("searchName", searchName);
        params.addQueryStringParameter("labelType", labelType);

        Logger.d(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String response) {
                Logger.d("/aboapi/bhouse/getHHouseNew");
                Logger.json(response);

                if (!checkResponse(params.toString(), response, callback)) return;

                // 手动封装
                Type type = new TypeToken<BaseResponse<NewHouseListResult>>() {
                }.getType();
                BaseResponse<NewHouseListResult> baseResponse = gson.fromJson(response, type);
                callback.onSuccess(baseResponse);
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
     * All four house fields are sent on every call, including any left null, so the caller must
     * pass the current value of fields it does not mean to change.
     */
    public static void updateHHouse(String id, String name, String label, String houseType, final HttpCallback<CommResult> callback) {
        RequestParams params = buildRequest(baseUrl, "/aboapi/bhouse/updateHHouse");
        // 绑定参数对象
        params.addQueryStringParameter("id", id);
        params.addQueryStringParameter("name", name);
        params.addQueryStringParameter("label", label);
        params.addQueryStringParameter("houseType", houseType);

        Logger.d(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String response) {
                Logger.d("/aboapi/bhouse/updateHHouse");
                Logger.json(response);

                if (!checkResponse(params.toString(), response, callback)) return;

                // 手动封装
                Type type = new TypeToken<BaseResponse<CommResult>>() {
                }.getType();
                BaseResponse<CommResult> baseResponse = gson.fromJson(response, type);
                callback.onSuccess(baseResponse);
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
     * @param houseId     房屋ID
     * @param sysUserId   处理人员ID
     * @param expiredTime 处理期限
     */
    public static void distTask(String houseId, String sysUserId, String expiredTime, String eventName, String reason, final HttpCallback<CommResult> callback) {
        // This path has no /aboapi or /managerClient prefix. It is appended to baseUrl directly.
        RequestParams params = buildRequest(baseUrl, "/sysFault/distTask");
        // 绑定参数对象
        params.addQueryStringParameter("houseId", houseId);
        params.addQueryStringParameter("sysUserId", sysUserId);
        params.addQueryStringParameter("expiredTime", expiredTime);
        params.addQueryStringParameter("eventName", eventName);
        params.addQueryStringParameter("reason", reason);

        Logger.d(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String response) {
                Logger.d("/sysFault/distTask");
                Logger.json(response);

                if (!checkResponse(params.toString(), response, callback)) return;

                // 手动封装
                Type type = new TypeToken<BaseResponse<CommResult>>() {
                }.getType();
                BaseResponse<CommResult> baseResponse = gson.fromJson(response, type);
                callback.onSuccess(baseResponse);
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

    public static void delBlack(List<String> ids, final HttpCallback<CommResult> callback) {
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
                Logger.d("/managerClient/cardWarn/delBlack");
                Logger.json(response);

                if (!checkResponse(requestParams.toString(), response, callback)) return;

                // 手动封装
                Type type = new TypeToken<BaseResponse<CommResult>>() {
                }.getType();
                BaseResponse<CommResult> baseResponse = gson.fromJson(response, type);
                callback.onSuccess(baseResponse);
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
     * 远程开门
     *
     * @param id       门id
     * @param callback 开门回调
     */
    public static void openDoor(String id, final HttpCallback<String> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/bdoor/openDoor");
        params.addQueryStringParameter("id", id);
        // 15000 ms, i.e. 15 s, bounds connection setup only, not the wait for the response body.
        params.setConnectTimeout(15000);
        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/bdoor/openDoor");
                Logger.json(result);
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
                callback.onFinish();
            }
        });
    }

    /**
     * 获取社区设备
     *
     * @param cb
     */
    public static void getDevice(final HttpCallback<DeviceManageResult> cb) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/bCons/getDevice");

        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/bCons/getDevice");
                Logger.json(result);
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
                cb.onFinish();
            }
        });
    }

    /**
     * 修改AIO人脸设备
     *
     * @param io
     * @param cb
     */
    public static void updateFaceDevice(ProfileRequest io, final HttpCallback<String> cb) {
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
        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/vDoor/updateAioFaceDevice");
                Logger.json(result);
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
                cb.onFinish();
            }
        });
    }


    /**
     * 根据查询条件获取住户
     *
     * @param kw
     * @param callback
     */
    public static void getUser(String kw, int pageNo, final HttpCallback<UserManageResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/buserMess/getUser");
        params.addQueryStringParameter("kw", kw);
        // pageNo is sent as its decimal string, e.g. 3 becomes "3". No lower bound is checked
        // here.
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/buserMess/getUser");
                Logger.json(result);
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
                callback.onFinish();
            }
        });
    }


    /**
     * 删除事件
     *
     * @param id 事件id
     */
    public static void deleteEvent(String id, final HttpCallback<CommResult> callback) {
        // This path sits under /sysFault rather than /aboapi but is still resolved against the
        // same baseUrl.
        final RequestParams params = buildRequest(baseUrl, "/sysFault/delEvent");
        params.addQueryStringParameter("id", id);
        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(params.toString(), ex, isOnCallback, callback);
            }

            @Override
            public void onFinished() {
                callback.onFinish();
            }

            @Override
            public void onSuccess(String result) {
                Logger.d("/sysFault/delEvent");
                Logger.json(result);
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
    public static void getPayList(String id, String type, int pageNo, final HttpCallback<PropertyFeeResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/bpay/getPay");
        params.addQueryStringParameter("type", id);
        params.addQueryStringParameter("kw", type);
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/bpay/getPay");
                Logger.json(result);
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
                callback.onFinish();
            }
        });
    }


    /*
    关闭人脸开门
    */
    public static void closeFaceOpen(String id, String userType, final HttpCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/buserV2/closeFaceOpen");
        params.addQueryStringParameter("id", id);
        params.addQueryStringParameter("userType", userType);
        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(params.toString(), ex, isOnCallback, callback);
            }

            @Override
            public void onFinished() {
                callback.onFinish();
            }

            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/buserV2/closeFaceOpen");
                Logger.json(result);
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
    public static void getOpenDoorDetail(String id, String type, String isImage, final HttpCallback<OpenDoorDetailResult> cb) {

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
        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/bdoor/getODRecordInfo");
                Logger.json(result);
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
                cb.onFinish();
            }
        });
    }


    /**
     * 更新异常详情
     *
     * @param cb
     */
    public static void updateFaultDetail(String id, String detail, String reason, String processId, final HttpCallback<CommResult> cb) {
        final RequestParams params = buildRequest(baseUrl, "/sysFault/updateDetail");
        params.addQueryStringParameter("id", id);
        params.addQueryStringParameter("detail", detail);
        params.addQueryStringParameter("reason", reason);
        params.addQueryStringParameter("processId", processId);
        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(params.toString(), ex, isOnCallback, cb);
            }

            @Override
            public void onFinished() {
                cb.onFinish();
            }

            @Override
            public void onSuccess(String result) {
                Logger.d("/sysFault/updateDetail");
                Logger.json(result);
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
    public static void setFaultResult(String ids, String type, String expiredTime, String reason, String del, final HttpCallback<CommResult> cb) {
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
        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(params.toString(), ex, isOnCallback, cb);
            }

            @Override
            public void onFinished() {
                cb.onFinish();
            }

            @Override
            public void onSuccess(String result) {
                Logger.d("/sysFault/setResult");
                Logger.json(result);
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
    public static void deleteWhiteList(List<String> ids, final HttpCallback<CommResult> cb) {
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
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                cb.onFinish();
            }

            @Override
            public void onSuccess(String result) {
                Logger.d("/managerClient/cardWarn/delWhite");
                Logger.json(result);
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
    public static void getOpenLog(String doorIds, final HttpCallback<CommResult> cb) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/bdoor/openLog");
        // Form request that, unlike most calls here, also carries the tokenId header.
        params.addHeader("tokenId", AppPreferences.getTokenId());
        params.addQueryStringParameter("doorIds", doorIds);
        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors bypass handleRequestError and go straight to cb.onFailure with the fixed
                // code "-2". Callers can tell this request-level failure from a server code only
                // by that value.
                cb.onError(ex, "-2");
            }

            @Override
            public void onFinished() {
                cb.onFinish();
            }

            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/bdoor/openLog");
                Logger.json(result);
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
    public static void getDeviceCount(final HttpCallback<DeviceCountResult> callback) {
        // JSON request with a null body map. The only value added here is the tokenId header.
        final RequestParams params = buildJsonRequest(baseUrl, "/managerClient/dataCenter/getDeviceData", null);
        params.addHeader("tokenId", AppPreferences.getTokenId());
        x.http().post(params, new Callback.CommonCallback<String>() {


            @Override
            public void onSuccess(String result) {
                Logger.d("/managerClient/dataCenter/getDeviceData");
                Logger.json(result);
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
                callback.onFinish();
            }
        });
    }

    /**
     * 修改ISC人脸设备
     *
     * @param io
     * @param cb
     */
    public static void updateIscFaceDevice(ProfileRequest io, final HttpCallback<String> cb) {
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
        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/vDoor/addIscFaceDevice");
                Logger.json(result);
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
                cb.onFinish();
            }
        });
    }

    /**
     * 卡片的操作详情
     */
    public static void getCardOperDetail(String id, int pageNo, final HttpCallback<CardListResult> cb) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/bcard/getOperDetail");
        params.addQueryStringParameter("id", id);
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(params.toString(), ex, isOnCallback, cb);
            }

            @Override
            public void onFinished() {
                cb.onFinish();
            }

            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/bcard/getOperDetail");
                Logger.json(result);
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
    public static void deleteFace(String userId, final HttpCallback<CommResult> cb) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/puser/delFace");
        params.addQueryStringParameter("userId", userId);
        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Same direct path as getOpenLog: the stack trace is printed and cb gets onFailure
                // with "-2" instead of going through handleRequestError.
                ex.printStackTrace();
                cb.onError(ex, "-2");
            }

            @Override
            public void onFinished() {
                cb.onFinish();
            }

            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/puser/delFace");
                Logger.json(result);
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
    public static void getUserList(String type, String kw, int pageNo, final HttpCallback<UserManageResult> cb) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/buser/getUserList");
        params.addQueryStringParameter("type", type);
        params.addQueryStringParameter("kw", kw);
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(params.toString(), ex, isOnCallback, cb);
            }

            @Override
            public void onFinished() {
                cb.onFinish();
            }

            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/buser/getUserList");
                Logger.json(result);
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
    public static void controlDoor(String doorId, String cmdType, final HttpCallback<CommResult> cb) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/bdoor/controlDoor");
        params.addQueryStringParameter("doorId", doorId);
        params.addQueryStringParameter("cmdType", cmdType);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/bdoor/controlDoor");
                Logger.json(result);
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
                cb.onFinish();
            }
        });
        // Runs as soon as post() returns, before any response, because the xUtils post is
        // asynchronous. Nothing here may depend on the result.
        Logger.e(params.toString());
    }

    /**
     * Variant of getOpenDoorDetail that skips checkResponse and judges the parsed body itself.
     * Transport errors never reach cb as onFailure, so after one the caller sees only onComplete.
     * A body whose isSuccess() is false becomes onFailure carrying the server's own code.
     */
    public static void getOpenDoorDetailSilently(String id, String type, String isImage, final HttpCallback<OpenDoorDetailResult> cb) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/bdoor/getODRecordInfo");
        params.setConnectTimeout(30 * 1000);
        params.addQueryStringParameter("villageId", AppPreferences.getVillageId());
        params.addQueryStringParameter("id", id);
        params.addQueryStringParameter("type", type);
        if (!StringUtils.isEmpty(isImage)) {
            params.addQueryStringParameter("isImage", isImage);
        }
        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/bdoor/getODRecordInfo");
                Logger.json(result);
                // Parsed before any status check, so the outcome rests entirely on
                // BaseResponse.isSuccess() and getCode() rather than on checkResponse.
                BaseResponse<OpenDoorDetailResult> r = gson.fromJson(result, new TypeToken<BaseResponse<OpenDoorDetailResult>>() {
                }.getType());
                if (r.isSuccess()) {
                    cb.onSuccess(r);
                } else {
                    // The Throwable message is fixed; only the code argument tells one server
                    // failure from another.
                    cb.onError(new Throwable("server error"), r.getCode());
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
                cb.onFinish();
            }
        });
    }

    /**
     * 删除bzf记录
     */
    public static void deleteBzfRecords(List<String> ids, final HttpCallback<CommResult> callback) {
        // The ids list goes into a JSON body as one array under "ids", not as repeated form
        // fields.
        Map<String, Object> params = new HashMap<>();
        params.put("ids", ids);
        final RequestParams p = buildJsonRequest(baseUrl, "/managerClient/bzf/del", params);
        // The JSON-body requests add the tokenId header themselves, after the request is built;
        // the form-style requests here add no header.
        p.addHeader("tokenId", AppPreferences.getTokenId());
        x.http().post(p, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/managerClient/bzf/del");
                Logger.json(result);
                // Parsing and onSuccess happen only when checkResponse accepts the raw text;
                // otherwise onSuccess is never called from here.
                if (checkResponse(p.toString(), result, callback)) {
                    BaseResponse<CommResult> response = gson.fromJson(result,
                            new TypeToken<BaseResponse<CommResult>>() {
                            }.getType());
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures go through the shared handler with the request text, so every
                // call reports errors the same way.
                handleRequestError(p.toString(), ex, isOnCallback, callback);
            }

            // Cancellation is not forwarded to the callback; callers learn of the end only through
            // onFinish.
            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Runs after success, error or cancel, so callers should clear loading state here
                // rather than in onSuccess.
                callback.onFinish();
            }
        });
    }

    /**
     * 向指定手机号发送故障消息
     */
    public static void sendFaultMessage(String account, final HttpCallback<CommResult> callback) {
        // The number goes as the "mobile" query parameter; nothing here checks its format.
        final RequestParams p = buildRequest(baseUrl, "/sysFault/sendMsg");
        p.addQueryStringParameter("mobile", account);
        Logger.d(p.toString());
        x.http().post(p, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/sysFault/sendMsg");
                Logger.json(result);
                if (checkResponse(p.toString(), result, callback)) {
                    BaseResponse<CommResult> response = gson.fromJson(result,
                            new TypeToken<BaseResponse<CommResult>>() {
                            }.getType());
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(p.toString(), ex, isOnCallback, callback);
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
     * 获取设备配置
     */
    public static void getDeviceSet(final HttpCallback<DeviceSetResult> callback) {
        // The flag is passed as given.
        final RequestParams p = buildRequestWithDeviceInfo(baseUrl, "/aapi/client/getDeviceSet", true);
        Logger.d(p.toString());
        x.http().post(p, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aapi/client/getDeviceSet");
                Logger.json(result);
                // Unlike the other calls, this one parses first and judges success from the parsed
                // isSuccess flag instead of checkResponse.
                BaseResponse<DeviceSetResult> response = gson.fromJson(result,
                        new TypeToken<BaseResponse<DeviceSetResult>>() {
                        }.getType());
                if (response.isSuccess()) {
                    // Only a successful reply is stored, and it is stored as the raw JSON text, so
                    // a failed fetch leaves the previously saved settings in place.
                    AppPreferences.setDeviceSet(result);
                    callback.onSuccess(response);
                } else {
                    // Server-side failure reaches the caller as onError with the server message
                    // and the fixed code "-1".
                    callback.onError(new Throwable(response.getDesc()), "-1");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The stack trace is printed in addition to the shared error handling, which only
                // this call does.
                ex.printStackTrace();
                handleRequestError(p.toString(), ex, isOnCallback, callback);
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
     * 修改Ehome设备
     */
    public static void updateEhomeDevice(ProfileRequest request, final HttpCallback<String> callback) {
        // Every field of the request is sent as a query parameter; only the image goes as a body
        // part.
        final RequestParams p = buildRequest(baseUrl, "/aboapi/vDoor/updateEhomeDevice");
        p.addQueryStringParameter("id", request.getCode());
        p.addQueryStringParameter("name", request.getName());
        // The village comes from AppData, not from the request, so the device is always written
        // against the current village.
        p.addQueryStringParameter("villageId", AppPreferences.getVillageId());
        p.addQueryStringParameter("deviceCode", request.getCategory());
        p.addQueryStringParameter("longitude", request.getLatitude());
        p.addQueryStringParameter("latitude", request.getLongitude());
        p.addQueryStringParameter("address", request.getAddress());
        p.addQueryStringParameter("macAddress", request.getToken());
        p.addQueryStringParameter("type", request.getDescription());
        // Type "2" sends only buildingId and type "3" only unitId; any other type sends neither.
        if ("2".equals(request.getDescription())) {//楼栋
            p.addQueryStringParameter("buildingId", request.getEmail());
        } else if ("3".equals(request.getDescription())) {//单元
            p.addQueryStringParameter("unitId", request.getHeader());
        }
        // The image part is added only when one is given, so an edit without a new picture sends
        // no image part.
        if (request.getImage() != null) {
            p.addBodyParameter("image", request.getImage());
        }
        // The request is multipart even when there is no image.
        p.setMultipart(true);
        Logger.d(p.toString());
        x.http().post(p, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/vDoor/updateEhomeDevice");
                Logger.json(result);
                if (checkResponse(p.toString(), result, callback)) {
                    // Success carries no body; callers get null and must not read from it.
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(p.toString(), ex, isOnCallback, callback);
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
     * 获取卡操作记录
     */
    public static void getCardOperRecords(String kw, int pageNo, final HttpCallback<CardRecordsResult> callback) {
        final RequestParams p = buildRequest(baseUrl, "/aboapi/bcard/getOperRecord");
        p.addQueryStringParameter("kw", kw);
        // Pages are requested by number only; the page size is left to the server.
        p.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        Logger.d(p.toString());
        x.http().post(p, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/bcard/getOperRecord");
                Logger.json(result);
                if (checkResponse(p.toString(), result, callback)) {
                    BaseResponse<CardRecordsResult> response = gson.fromJson(result,
                            new TypeToken<BaseResponse<CardRecordsResult>>() {
                            }.getType());
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(p.toString(), ex, isOnCallback, callback);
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
     * 删除故障记录
     */
    public static void deleteSysFault(String entityId, final HttpCallback<CommResult> callback) {
        // The fault is named by "entityId" here, while setFaultRead sends the key "id".
        final RequestParams p = buildRequest(baseUrl, "/aboapi/sysFault/del");
        p.addQueryStringParameter("entityId", entityId);
        Logger.d(p.toString());
        x.http().post(p, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // This call logs the reply but not the path, unlike the others.
                Logger.json(result);
                if (checkResponse(p.toString(), result, callback)) {
                    BaseResponse<CommResult> response = gson.fromJson(result,
                            new TypeToken<BaseResponse<CommResult>>() {
                            }.getType());
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(p.toString(), ex, isOnCallback, callback);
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
     * 按设备状态统计门禁数量
     */
    public static void countDoors(String villageId, String deviceStatus, final HttpCallback<DoorDeviceCountResult> callback) {
        final RequestParams p = buildRequest(baseUrl, "/aboapi/vDoor/countDoor");
        p.addQueryStringParameter("villageId", villageId);
        // deviceStatus is passed through unchanged; the server decides which statuses are counted.
        p.addQueryStringParameter("deviceStatus", deviceStatus);
        Logger.d(p.toString());
        x.http().post(p, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/vDoor/countDoor");
                Logger.json(result);
                if (checkResponse(p.toString(), result, callback)) {
                    BaseResponse<DoorDeviceCountResult> response = gson.fromJson(result,
                            new TypeToken<BaseResponse<DoorDeviceCountResult>>() {
                            }.getType());
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(p.toString(), ex, isOnCallback, callback);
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
     * 获取指定卡某天的开门记录
     */
    public static void getOpenDoorRecords(String villageId, String userId, String date, int pageNo, final HttpCallback<PageResult<OpenRecordBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("villageId", villageId);
        // The userId argument is sent under the key "cardId".
        params.put("cardId", userId);
        // The date must be the day part only, because the time of day is appended; the query
        // covers that whole day from 00:00:00 to 23:59:59.
        params.put("startTime", date + " 00:00:00");
        params.put("endTime", date + " 23:59:59");
        // Pages hold up to 999 records; pageNo is the caller's page, starting at 1.
        params.put("pageNo", pageNo);
        params.put("pageSize", 999);
        // Sent as a JSON body to a /managerClient path, which is why tokenId is added as a header
        // below.
        final RequestParams p = buildJsonRequest(baseUrl, "/managerClient/bdoor/getODRecordV2", params);
        p.addHeader("tokenId", AppPreferences.getTokenId());
        x.http().post(p, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/managerClient/bdoor/getODRecordV2");
                Logger.json(result);
                if (checkResponse(p.toString(), result, callback)) {
                    BaseResponse<PageResult<OpenRecordBean>> response = gson.fromJson(result,
                            new TypeToken<BaseResponse<PageResult<OpenRecordBean>>>() {
                            }.getType());
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(p.toString(), ex, isOnCallback, callback);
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
     * 删除门未关告警
     */
    public static void deleteDoorCloseAlarms(List<String> ids, final HttpCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("ids", ids);
        // The ids list is sent in the JSON body under "ids".
        final RequestParams p = buildJsonRequest(baseUrl, "/managerClient/doorCloseAlarm/delAlarm", params);
        p.addHeader("tokenId", AppPreferences.getTokenId());
        x.http().post(p, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/managerClient/doorCloseAlarm/delAlarm");
                Logger.json(result);
                if (checkResponse(p.toString(), result, callback)) {
                    // Success carries no body; callers get null.
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(p.toString(), ex, isOnCallback, callback);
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
     * 设置故障已读
     */
    public static void setFaultRead(String id, final HttpCallback<CommResult> callback) {
        // The fault is named by the key "id" as a query parameter.
        final RequestParams p = buildRequest(baseUrl, "/sysFault/setRead");
        p.addQueryStringParameter("id", id);
        Logger.d(p.toString());
        x.http().post(p, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/sysFault/setRead");
                Logger.json(result);
                if (checkResponse(p.toString(), result, callback)) {
                    BaseResponse<CommResult> response = gson.fromJson(result,
                            new TypeToken<BaseResponse<CommResult>>() {
                            }.getType());
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(p.toString(), ex, isOnCallback, callback);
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
     * 获取H5Token
     */
    public static void getH5Token(final HttpCallback<H5TokenResult> callback) {
        // This call uses the device-info builder and also adds tokenId as a header.
        final RequestParams p = buildRequestWithDeviceInfo(baseUrl, "/aboapi/buser/getH5Token", true);
        p.addHeader("tokenId", AppPreferences.getTokenId());
        x.http().post(p, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/buser/getH5Token");
                Logger.json(result);
                if (checkResponse(p.toString(), result, callback)) {
                    BaseResponse<H5TokenResult> response = gson.fromJson(result,
                            new TypeToken<BaseResponse<H5TokenResult>>() {
                            }.getType());
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(p.toString(), ex, isOnCallback, callback);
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
     * 修改AIO人脸设备
     */
    public static void updateAioFaceDevice(ProfileRequest request, final HttpCallback<String> callback) {
        // The update sends "code", "style" and "delayTime", which updateEhomeDevice does not send.
        final RequestParams p = buildRequest(baseUrl, "/aboapi/vDoor/updateAioFaceDevice");
        p.addQueryStringParameter("id", request.getCode());
        p.addQueryStringParameter("code", request.getCategory());
        p.addQueryStringParameter("name", request.getName());
        p.addQueryStringParameter("style", request.getMode());
        p.addQueryStringParameter("address", request.getAddress());
        p.addQueryStringParameter("longitude", request.getLatitude());
        p.addQueryStringParameter("latitude", request.getLongitude());
        // The village comes from the request here, not from AppData as in updateEhomeDevice.
        p.addQueryStringParameter("villageId", request.getVersion());
        p.addQueryStringParameter("type", request.getDescription());
        // Type "2" sends only buildingId and type "3" only unitId; any other type sends neither.
        if ("2".equals(request.getDescription())) {//楼栋
            p.addQueryStringParameter("buildingId", request.getEmail());
        } else if ("3".equals(request.getDescription())) {//单元
            p.addQueryStringParameter("unitId", request.getHeader());
        }
        // delayTime is sent whatever the type.
        p.addQueryStringParameter("delayTime", request.getLevel());
        // The image part is added only when one is given; the request stays multipart either way.
        if (request.getImage() != null) {
            p.addBodyParameter("image", request.getImage());
        }
        p.setMultipart(true);
        Logger.d(p.toString());
        x.http().post(p, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/vDoor/updateAioFaceDevice");
                Logger.json(result);
                if (checkResponse(p.toString(), result, callback)) {
                    // Success carries no body; callers get null.
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(p.toString(), ex, isOnCallback, callback);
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
     * 获取其他人脸异常
     */
    public static void getOtherFaceExceptions(String faceType, int pageNo, final HttpCallback<ExceptionFaceOtherResult> callback) {
        final RequestParams p = buildRequest(baseUrl, "/aboapi/abnormal/otherFace");
        p.addQueryStringParameter("faceType", faceType);
        // pageNo is sent as its decimal string, with the page size left to the server.
        p.addQueryStringParameter("pageNo", String.valueOf(pageNo));
        Logger.d(p.toString());
        x.http().post(p, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/abnormal/otherFace");
                Logger.json(result);
                if (checkResponse(p.toString(), result, callback)) {
                    BaseResponse<ExceptionFaceOtherResult> response = gson.fromJson(result,
                            new TypeToken<BaseResponse<ExceptionFaceOtherResult>>() {
                            }.getType());
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(p.toString(), ex, isOnCallback, callback);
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
     * 删除指定维修人员
     *
     * @param id       维修人员ID
     */
    public static void deleteRepairPerson(String id, final HttpCallback<CommResult> callback) {
        // The repair person is named by the key "id".
        final RequestParams p = buildRequest(baseUrl, "/aboapi/brepair/delRepairPerson");
        p.addQueryStringParameter("id", id);
        Logger.d(p.toString());
        x.http().post(p, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/brepair/delRepairPerson");
                Logger.json(result);
                if (checkResponse(p.toString(), result, callback)) {
                    BaseResponse<CommResult> response = gson.fromJson(result,
                            new TypeToken<BaseResponse<CommResult>>() {
                            }.getType());
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(p.toString(), ex, isOnCallback, callback);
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
     * 合计各户号故障数
     */
    public static void countHouseErrors(String type, String villageId, final HttpCallback<HwCountBean> callback) {
        final RequestParams p = buildRequest(baseUrl, "/sysFault/countHouseErr");
        p.addQueryStringParameter("type", type);
        p.addQueryStringParameter("villageId", villageId);
        // The current sysUserId from AppData is always added, so the count is tied to the
        // signed-in user as well as to the given village and type.
        p.addQueryStringParameter("sysUserId", AppPreferences.getSysUserId());
        Logger.d(p.toString());
        x.http().post(p, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/sysFault/countHouseErr");
                Logger.json(result);
                if (checkResponse(p.toString(), result, callback)) {
                    BaseResponse<HwCountBean> response = gson.fromJson(result,
                            new TypeToken<BaseResponse<HwCountBean>>() {
                            }.getType());
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(p.toString(), ex, isOnCallback, callback);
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
     * 获取测温设备对应小区住户
     */
    public static void getTemperatureUsers(String villageId, String doorId, String searchName, final HttpCallback<TemperatureUserListResult> callback) {
        final RequestParams p = buildRequest(baseUrl, "/aapi/btemperature/getUsers");
        p.addQueryStringParameter("villageId", villageId);
        p.addQueryStringParameter("doorId", doorId);
        // searchName is passed through as given.
        p.addQueryStringParameter("searchName", searchName);
        Logger.d(p.toString());
        x.http().post(p, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aapi/btemperature/getUsers");
                Logger.json(result);
                if (checkResponse(p.toString(), result, callback)) {
                    BaseResponse<TemperatureUserListResult> response = gson.fromJson(result,
                            new TypeToken<BaseResponse<TemperatureUserListResult>>() {
                            }.getType());
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(p.toString(), ex, isOnCallback, callback);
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
     * 测试设备开灯
     */
    public static void testLightOn(String doorId, final HttpCallback<CommResult> callback) {
        final RequestParams p = buildRequest(baseUrl, "/aboapi/bCons/testLightOn");
        // The door is named by the key "doorId".
        p.addQueryStringParameter("doorId", doorId);
        Logger.d(p.toString());
        x.http().post(p, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/bCons/testLightOn");
                Logger.json(result);
                if (checkResponse(p.toString(), result, callback)) {
                    BaseResponse<CommResult> response = gson.fromJson(result,
                            new TypeToken<BaseResponse<CommResult>>() {
                            }.getType());
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(p.toString(), ex, isOnCallback, callback);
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
     * 获取管理员信息
     */
    public static void getHUserInfo(final HttpCallback<ManagerInfoResult> callback) {
        // No parameter is added here, so the user is identified only by what the builder puts on
        // the request.
        final RequestParams p = buildRequest(baseUrl, "/aboapi/buser/getHUserInfo");
        Logger.d(p.toString());
        x.http().post(p, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/buser/getHUserInfo");
                Logger.json(result);
                if (checkResponse(p.toString(), result, callback)) {
                    BaseResponse<ManagerInfoResult> response = gson.fromJson(result,
                            new TypeToken<BaseResponse<ManagerInfoResult>>() {
                            }.getType());
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(p.toString(), ex, isOnCallback, callback);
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

    //编辑门口机
    public static void updateDoor(ProfileRequest entity, final HttpCallback<String> callback) {
        // The captured params is read inside the callback below, so it must stay effectively final
        // and must not be reassigned.
        RequestParams params = buildRequest(baseUrl, "/aboapi/vDoor/updateYH");

        params.addQueryStringParameter("id", entity.getCode());
        params.addQueryStringParameter("serial", entity.getContent());
        params.addQueryStringParameter("style", entity.getMode());
        // Style "1" sends signalInt and isLightBox; any other style, including null, sends chanNo
        // instead. Exactly one of the two groups is ever sent.
        if ("1".equals(entity.getMode())) {
            params.addQueryStringParameter("signalInt", entity.getKind());
            params.addQueryStringParameter("isLightBox", entity.getQuantity());
        } else {
            params.addQueryStringParameter("chanNo", entity.getRemark());
        }

        params.addQueryStringParameter("name", entity.getName());
        params.addQueryStringParameter("address", entity.getAddress());
        params.addQueryStringParameter("longitude", entity.getLatitude());
        params.addQueryStringParameter("latitude", entity.getLongitude());
        params.addQueryStringParameter("villageId", entity.getVersion());
        params.addQueryStringParameter("type", entity.getDescription());
        // Type "2" adds buildingId and type "3" adds unitId; any other type sends neither.
        if ("2".equals(entity.getDescription())) {
            params.addQueryStringParameter("buildingId", entity.getEmail());
        } else if ("3".equals(entity.getDescription())) {
            params.addQueryStringParameter("unitId", entity.getHeader());
        }
        params.addQueryStringParameter("openType", entity.getSerial());
        // bluetoothName is sent only for open types "3" and "4".
        if ("3".equals(entity.getSerial()) || "4".equals(entity.getSerial()) ) {
            params.addQueryStringParameter("bluetoothName", entity.getPhone());
        }

        // 替换旧门禁时附带旧门禁信息
        if (!"0".equals(entity.getStatus())) {
            params.addQueryStringParameter("oldDoorId", entity.getStatusDetail());
            params.addQueryStringParameter("oldDoorType", entity.getStatusExtra());
        }
        params.addQueryStringParameter("delayTime", entity.getLevel());

        // The image goes in the body and only when present. The remaining fields stay query
        // parameters even though the request is multipart.
        if (entity.getImage() != null) {
            params.addBodyParameter("image", entity.getImage());
        }
        // Multipart is set even when there is no image, so the request encoding is the same with
        // or without one.
        params.setMultipart(true);

        Logger.d(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // This tag differs from the request path above.
                Logger.d("/aboapi/vDoor/updateDoor");
                Logger.json(result);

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
                callback.onFinish();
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

        Logger.d(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/puser/getPolice");
                Logger.json(result);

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
                callback.onFinish();
            }
        });
    }

    public static void deleteUserCard(String id, final HttpCallback<CommResult> callback) {
        RequestParams params = buildRequest(baseUrl, "/aboapi/bcard/delUserCard");
        params.addQueryStringParameter("id", id);

        Logger.d(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/bcard/delUserCard");
                Logger.json(result);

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
                callback.onFinish();
            }
        });
    }

    //删除门口机
    public static void deleteDoor(String doorType, String doorId, final HttpCallback<CommResult> callback) {
        RequestParams params = buildRequest(baseUrl, "/aboapi/vDoor/delDoor");

        params.addQueryStringParameter("doorType", doorType);
        params.addQueryStringParameter("doorId", doorId);

        Logger.d(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/vDoor/delDoor");
                Logger.json(result);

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
                callback.onFinish();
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
        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/buserV2/getUserByHouseId");
                Logger.json(result);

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
                callback.onFinish();
            }
        });
    }

    //首页数据
    public static void getHomeSetting(final HttpCallback<SettingResult> callback) {
        // Unlike the other calls, this request also carries device information.
        RequestParams params = buildRequestWithDeviceInfo(baseUrl, "/aboapi/buser/getHomeSetting", true);
        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/buser/getHomeSetting");
                Logger.json(result);
                // This call parses the body itself instead of going through checkResponse, because
                // the outcome also drives the cached home setting and the app badge, not just the
                // callback.
                BaseResponse<SettingResult> data = gson.fromJson(result, new TypeToken<BaseResponse<SettingResult>>() {
                }.getType());
                // On success the raw JSON is cached before the callback runs, so anything the
                // callback reads from SpUtils already sees the new setting.
                if (data.isSuccess()) {
                    AppPreferences.setConfig(result);
                    // The callback is optional here, unlike the other calls, so every use of it in
                    // this method is null-checked.
                    if (null != callback) {
                        callback.onSuccess(data);
                    }
                    // A count of zero clears the badge; any other value is passed as both count
                    // arguments, e.g. 5 sets the badge to 5.
                    if (data.getResult().getMsgNum() == 0) {
                        BadgeUtils.updateBadge(null, 0, App.getInstance(), 0, 0);
                    } else {
                        BadgeUtils.updateBadge(null, 0, App.getInstance(), data.getResult().getMsgNum(), data.getResult().getMsgNum());
                    }
                } else if (data.getCode().equals("402") || data.getCode().equals("301")) {
                    // The cached setting is emptied on every kind of failure, so a stale copy
                    // never outlives a rejected request.
                    AppPreferences.setConfig("");
                    if (null != callback) {
                        callback.onError(new Throwable(data.getDesc()), "402");
                    }
                } else {
                    AppPreferences.setConfig("");
                    if (null != callback) {
                        callback.onError(new Throwable(data.getDesc()), "-1");
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                // A transport error also empties the cached setting, even when no callback was
                // given.
                AppPreferences.setConfig("");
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
                    callback.onFinish();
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

        Logger.d(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/brepair/getRepair");
                Logger.json(result);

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
                callback.onFinish();
            }
        });
    }

    //删除访客白名单
    public static void deleteWhiteHouse(String entityId, final HttpCallback<CommResult> callback) {
        RequestParams params = buildRequest(baseUrl, "/aboapi/whiteHouse/del");
        params.addQueryStringParameter("entityId", entityId);

        Logger.d(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);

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
                callback.onFinish();
            }
        });
    }

    //删除用户
    public static void deleteUser(String entityId, String userType, final HttpCallback<CommResult> callback) {
        RequestParams params = buildRequest(baseUrl, "/aboapi/buserV2/deleteUser");
        params.addQueryStringParameter("id", entityId);
        params.addQueryStringParameter("userType", userType);
        // The id of the signed-in user is sent with the request as the one performing the delete.
        params.addQueryStringParameter("deleteUser", AppPreferences.getUserId());

        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/buserV2/deleteUser");
                Logger.json(result);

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
                callback.onFinish();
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

        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/buser/getUserShow");
                Logger.json(result);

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
                callback.onFinish();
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
        params.addHeader("tokenId", AppPreferences.getTokenId());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/managerClient/dataCenter/getLMAndYData");
                Logger.json(result);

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
                callback.onFinish();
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


        Logger.d(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/bcard/getUserCard");
                Logger.json(result);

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
                callback.onFinish();
            }
        });
    }

    //删除门禁人脸
    public static void deleteDoorFace(String entityId, final HttpCallback<CommResult> callback) {
        RequestParams params = buildRequest(baseUrl, "/aboapi/vdFace/delDoorFace");
        params.addQueryStringParameter("id", entityId);

        Logger.d(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/vdFace/delDoorFace");
                Logger.json(result);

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
                callback.onFinish();
            }
        });
    }

    //获取验证码
    public static void getVerifyCode(String mobile, String countryCode, final HttpCallback<CommResult> callback) {
        RequestParams params = buildRequest(baseUrl, "/aboapi/bclient/getCode");
        params.addQueryStringParameter("mobile", mobile);
        // The country code is sent as "type".
        params.addQueryStringParameter("type", countryCode);

        Logger.d(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/bclient/getCode");
                Logger.json(result);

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
                callback.onFinish();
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

        Logger.d(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/bclient/getVillage");
                Logger.json(result);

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
                callback.onFinish();
            }
        });
    }

    //统计数据
    public static void getPoStatisAll(final HttpCallback<StatisAllResult> callback) {
        RequestParams params = buildRequest(baseUrl, "/aboapi/bstatis/getPoStatisAll");


        Logger.d(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/bstatis/getPoStatisAll");
                Logger.json(result);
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
                callback.onFinish();
            }
        });
    }

    //获取访客记录
    public static void getVisitorRecords(String kw, int pageNo, final HttpCallback<VisitorCodeResult> callback) {
        RequestParams params = buildRequest(baseUrl, "/aboapi/bvisitor/getVisitorRecord");
        params.addQueryStringParameter("kw", kw);
        params.addQueryStringParameter("pageNo", String.valueOf(pageNo));


        Logger.d(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/bvisitor/getVisitorRecord");
                Logger.json(result);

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
                callback.onFinish();
            }
        });
    }

    public static void deleteFollowUser(String entityId, final HttpCallback<DeploymentPersonnelListResult> callback) {
        // This path is not under /aboapi.
        RequestParams params = buildRequest(baseUrl, "/sysFault/delFollowUser");
        params.addQueryStringParameter("id", entityId);
        // Multipart is set although only one query parameter is sent and there are no body parts.
        params.setMultipart(true);

        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/sysFault/delFollowUser");
                Logger.json(result);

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
                callback.onFinish();
            }
        });

    }

    /**
     * 发送验证码
     *
     * @param mobile     手机号
     * @param villageId  社区ID
     * @param callback   回调
     */
    public static void sendVerifyCode(String mobile, String villageId, HttpCallback<CommResult> callback) {
        // params is captured by the callback, so any parameter added before post() also appears in
        // the logged request string.
        RequestParams params = buildRequest(baseUrl, "/aboapi/buserV2/getCode");

        params.addQueryStringParameter("mobile", mobile);
        params.addQueryStringParameter("villageId", villageId);

        Logger.d(params.toString());
        // The post is asynchronous. Code after this line runs before any callback method.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/buserV2/getCode");
                Logger.json(result);

                // onResult is reached only when checkResponse accepts the raw body. Otherwise the
                // callback gets no result from this path, but it still gets onComplete.
                if (checkResponse(params.toString(), result, callback)) {
                    // The anonymous TypeToken subclass keeps the generic BaseResponse<CommResult>
                    // type at runtime. A plain class literal would lose the type argument.
                    BaseResponse<CommResult> bResult = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                    }.getType());
                    callback.onSuccess(bResult);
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
                callback.onFinish();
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
    public static void saveOrDeleteLabel(String type, String labelName, String id, HttpCallback<VillageHouseLabelResult> handler) {
        // Unlike sendVerifyCode, the village comes from the stored preference, not from a
        // parameter.
        RequestParams params = buildRequest(baseUrl, "/aboapi/bhouse/saveOrDelLabel");

        params.addQueryStringParameter("type", type);
        // If no village is stored, the request goes out with whatever getVillageId returns.
        params.addQueryStringParameter("villageId", AppPreferences.getVillageId());
        params.addQueryStringParameter("labelName", labelName);
        params.addQueryStringParameter("id", id);

        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/bhouse/saveOrDelLabel");
                Logger.json(result);

                if (checkResponse(params.toString(), result, handler)) {
                    BaseResponse<VillageHouseLabelResult> bResult = gson.fromJson(result, new TypeToken<BaseResponse<VillageHouseLabelResult>>() {
                    }.getType());
                    handler.onSuccess(bResult);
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
                handler.onFinish();
            }
        });
    }

    /**
     * 查询用户所在派出所信息
     *
     * @param handler 回调
     */
    public static void getPoliceStations(HttpCallback<PoliceStationResult> handler) {
        RequestParams params = buildRequest(baseUrl, "/aboapi/puser/getPoliceStation");

        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/puser/getPoliceStation");
                Logger.json(result);

                if (checkResponse(params.toString(), result, handler)) {
                    BaseResponse<PoliceStationResult> bResult = gson.fromJson(result, new TypeToken<BaseResponse<PoliceStationResult>>() {
                    }.getType());
                    handler.onSuccess(bResult);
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
                handler.onFinish();
            }
        });
    }

    /**
     * 删除通行异常超限和开关门超时异常
     *
     * @param id       消息ID
     * @param callback 回调
     */
    public static void deleteErrCount(String id, HttpCallback<CommResult> callback) {
        // This path has no /aboapi prefix, unlike most requests here, and is resolved against the
        // same baseUrl.
        RequestParams params = buildRequest(baseUrl, "/sysFault/errCount/del");

        params.addQueryStringParameter("id", id);

        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/sysFault/errCount/del");
                Logger.json(result);

                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse<CommResult> bResult = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                    }.getType());
                    callback.onSuccess(bResult);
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
     * 获取门禁设备列表
     *
     * @param userId   用户ID
     * @param userType 用户类型
     * @param handler  回调
     */
    public static void getUserDoors(String userId, String userType, HttpCallback<OpenDoorListResult> handler) {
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

        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d(requestPath);
                Logger.json(result);

                if (checkResponse(params.toString(), result, handler)) {
                    // The raw response body is stored before parsing. If the later Gson parse
                    // throws, the stored config already holds this body.
                    AppPreferences.setDsConfig(result);

                    BaseResponse<OpenDoorListResult> bResult = gson.fromJson(result, new TypeToken<BaseResponse<OpenDoorListResult>>() {
                    }.getType());
                    handler.onSuccess(bResult);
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
                handler.onFinish();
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
    public static void setLightTimeSync(String doorIds, String startTime, String endTime, HttpCallback<CommResult> handler) {
        RequestParams params = buildRequest(baseUrl, "/aboapi/bCons/setLightTimeSync");

        params.addQueryStringParameter("doorIds", doorIds);
        params.addQueryStringParameter("startTime", startTime);
        params.addQueryStringParameter("endTime", endTime);

        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/bCons/setLightTimeSync");
                Logger.json(result);

                if (checkResponse(params.toString(), result, handler)) {
                    BaseResponse<CommResult> bResult = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                    }.getType());
                    handler.onSuccess(bResult);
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
                handler.onFinish();
            }
        });
    }

    /**
     * 获取运维人员列表
     *
     * @param handler 回调
     */
    public static void getDistUsers(HttpCallback<List<TaskUser>> handler) {
        // The village comes from preferences, as in saveOrDeleteLabel.
        RequestParams params = buildRequest(baseUrl, "/sysFault/getDistUser");
        params.addQueryStringParameter("villageId", AppPreferences.getVillageId());
        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/sysFault/getDistUser");
                Logger.json(result);

                if (checkResponse(params.toString(), result, handler)) {
                    // The payload is a bare list, so the TypeToken names List<TaskUser> directly
                    // rather than a result wrapper class.
                    BaseResponse<List<TaskUser>> bResult = gson.fromJson(result, new TypeToken<BaseResponse<List<TaskUser>>>() {
                    }.getType());
                    handler.onSuccess(bResult);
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
                handler.onFinish();
            }
        });
    }

    /**
     * 删除公告信息
     *
     * @param id      公告ID
     * @param handler 回调
     */
    public static void deleteMessage(String id, HttpCallback<CommResult> handler) {
        RequestParams params = buildRequest(baseUrl, "/aboapi/buser/deleteMessage");

        params.addQueryStringParameter("id", id);

        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/buser/deleteMessage");
                Logger.json(result);

                if (checkResponse(params.toString(), result, handler)) {
                    BaseResponse<CommResult> bResult = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                    }.getType());
                    handler.onSuccess(bResult);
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
                handler.onFinish();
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
    public static void getDoorDetail(String dType, String doorId, HttpCallback<DoorDeviceListResult.DoorDeviceBean> handler) {
        RequestParams params = buildRequest(baseUrl, "/aboapi/vDoor/getDoorDetail");
        // The parameter dType is sent under the name doorType.
        params.addQueryStringParameter("doorType", dType);
        params.addQueryStringParameter("doorId", doorId);

        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/vDoor/getDoorDetail");
                Logger.json(result);

                if (checkResponse(params.toString(), result, handler)) {
                    BaseResponse<DoorDeviceListResult.DoorDeviceBean> bResult = gson.fromJson(result, new TypeToken<BaseResponse<DoorDeviceListResult.DoorDeviceBean>>() {
                    }.getType());
                    handler.onSuccess(bResult);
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
                handler.onFinish();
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
    public static void updateHouse(String houseId, String name, String qrCodeId, HttpCallback<CommResult> handler) {
        RequestParams params = buildRequest(baseUrl, "/aboapi/bhouse/updateHHouse");

        params.addQueryStringParameter("id", houseId);
        // name and qrCodeId are always sent, as empty strings when they are null. houseId is
        // passed through unchanged.
        params.addQueryStringParameter("name", name == null ? "" : name);
        params.addQueryStringParameter("qrCodeId", qrCodeId == null ? "" : qrCodeId);

        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/bhouse/updateHHouse");
                Logger.json(result);

                if (checkResponse(params.toString(), result, handler)) {
                    BaseResponse<CommResult> bResult = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                    }.getType());
                    handler.onSuccess(bResult);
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
                handler.onFinish();
            }
        });
    }

    /**
     * 获取报表统计
     *
     * @param handler 回调
     */
    public static void getStatis(HttpCallback<FormsResult> handler) {
        RequestParams params = buildRequest(baseUrl, "/aboapi/bstatis/getStatis");

        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/bstatis/getStatis");
                Logger.json(result);

                if (checkResponse(params.toString(), result, handler)) {
                    BaseResponse<FormsResult> bResult = gson.fromJson(result, new TypeToken<BaseResponse<FormsResult>>() {
                    }.getType());

                    handler.onSuccess(bResult);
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
                handler.onFinish();
            }
        });
    }

    /**
     * 删除测温记录
     *
     * @param id      测温ID
     * @param handler 回调
     */
    public static void deleteTemperature(String id, HttpCallback<CommResult> handler) {
        // This endpoint uses the /aapi prefix rather than /aboapi.
        RequestParams params = buildRequest(baseUrl, "/aapi/btemperature/delete");

        params.addQueryStringParameter("id", id);

        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aapi/btemperature/delete");
                Logger.json(result);

                if (checkResponse(params.toString(), result, handler)) {
                    BaseResponse<CommResult> bResult = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                    }.getType());
                    handler.onSuccess(bResult);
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
                handler.onFinish();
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
    public static void getFaceCameras(String villageId, String doorCode, HttpCallback<BoltListResult> handler) {
        RequestParams params = buildRequest(baseUrl, "/aboapi/vDoor/getFaceCamera");
        params.addQueryStringParameter("villageId", villageId);
        // The argument doorCode is sent under the name doorId.
        params.addQueryStringParameter("doorId", doorCode);

        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/vDoor/getFaceCamera");
                Logger.json(result);

                if (checkResponse(params.toString(), result, handler)) {
                    BaseResponse<BoltListResult> bResult = gson.fromJson(result, new TypeToken<BaseResponse<BoltListResult>>() {
                    }.getType());
                    handler.onSuccess(bResult);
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
                handler.onFinish();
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
    public static void updateFaceDevice(String id, String isLook, String name, HttpCallback<CommResult> handler) {
        RequestParams params = buildRequest(baseUrl, "/aboapi/vdFace/updateDevice");

        params.addQueryStringParameter("id", id);
        params.addQueryStringParameter("isLook", isLook);
        params.addQueryStringParameter("name", name);

        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/vdFace/updateDevice");
                Logger.json(result);

                if (checkResponse(params.toString(), result, handler)) {
                    BaseResponse<CommResult> bResult = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                    }.getType());
                    handler.onSuccess(bResult);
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
                handler.onFinish();
            }
        });
    }

    /**
     * 获取全部报表统计
     *
     * @param handler 回调
     */
    public static void getStatisAll(HttpCallback<StatisAllResult> handler) {
        RequestParams params = buildRequest(baseUrl, "/aboapi/bstatis/getStatisAll");

        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/bstatis/getStatisAll");
                Logger.json(result);

                // The body is parsed and handed to onResult directly.
                BaseResponse<StatisAllResult> bResult = gson.fromJson(result, new TypeToken<BaseResponse<StatisAllResult>>() {
                }.getType());

                handler.onSuccess(bResult);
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
                handler.onFinish();
            }
        });
    }

    /**
     * 通过单元二维码获取户信息
     *
     * @param qrCode  二维码编码
     * @param handler 回调
     */
    public static void getAddressByCode(String qrCode, HttpCallback<AddressResult> handler) {
        RequestParams params = buildRequest(baseUrl, "/aboapi/buserV2/getAddressByCode");

        params.addQueryStringParameter("qrCode", qrCode);

        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/buserV2/getAddressByCode");
                Logger.json(result);

                if (checkResponse(params.toString(), result, handler)) {
                    BaseResponse<AddressResult> bResult = gson.fromJson(result, new TypeToken<BaseResponse<AddressResult>>() {
                    }.getType());
                    handler.onSuccess(bResult);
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
                handler.onFinish();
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
    public static void getHouses(String unitId, String kw, HttpCallback<RoomListResult> handler) {
        RequestParams params = buildRequest(baseUrl, "/aboapi/buserV2/getHouse");

        params.addQueryStringParameter("unitId", unitId);
        params.addQueryStringParameter("kw", kw);

        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/buserV2/getHouse");
                Logger.json(result);

                if (checkResponse(params.toString(), result, handler)) {
                    BaseResponse<RoomListResult> bResult = gson.fromJson(result, new TypeToken<BaseResponse<RoomListResult>>() {
                    }.getType());
                    handler.onSuccess(bResult);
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
                handler.onFinish();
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
    public static void updateSysFollow(String id, String pushApp, String pushMsg, HttpCallback<DeploymentPersonnelListResult> handler) {
        RequestParams params = buildRequest(baseUrl, "/sysFault/updateSysFollow");
        params.addQueryStringParameter("id", id);
        params.addQueryStringParameter("pushApp", pushApp);
        params.addQueryStringParameter("pushMsg", pushMsg);
        // The pushing user is always the stored current user, never a caller-supplied id.
        params.addQueryStringParameter("pushSysUserId", AppPreferences.getUserId());

        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/sysFault/updateSysFollow");
                Logger.json(result);

                if (checkResponse(params.toString(), result, handler)) {
                    BaseResponse<DeploymentPersonnelListResult> bResult = gson.fromJson(result, new TypeToken<BaseResponse<DeploymentPersonnelListResult>>() {
                    }.getType());
                    handler.onSuccess(bResult);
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
                handler.onFinish();
            }
        });
    }

    /**
     * 获取使用说明
     *
     * @param handler 回调
     */
    public static void getUseGuide(HttpCallback<BannerResult> handler) {
        RequestParams params = buildRequest(baseUrl, "/aboapi/bclient/getUseGuide");

        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/bclient/getUseGuide");
                Logger.json(result);

                if (checkResponse(params.toString(), result, handler)) {
                    BaseResponse<BannerResult> bResult = gson.fromJson(result, new TypeToken<BaseResponse<BannerResult>>() {
                    }.getType());
                    handler.onSuccess(bResult);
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
                handler.onFinish();
            }
        });
    }


    /**
     * 获取单个小区信息
     *
     * @param id      二维码编码
     * @param handler 回调
     */
    public static void getVillageAddressByCode(String id, HttpCallback<VillageChooseBean> handler) {
        // The id argument is sent as qrCode, matching the doc above, which calls it a QR code.
        RequestParams params = buildRequest(baseUrl, "/aboapi/bclient/getVillageAddressByCodeV2");
        params.addQueryStringParameter("qrCode", id);

        // No request string is passed to h before the post here. h.c below runs right after post()
        // returns, which is before any response arrives.
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/bclient/getVillageAddressByCodeV2");
                Logger.json(result);
                if (checkResponse(params.toString(), result, handler)) {
                    BaseResponse<VillageChooseBean> bResult = gson.fromJson(result, new TypeToken<BaseResponse<VillageChooseBean>>() {
                    }.getType());
                    handler.onSuccess(bResult);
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
                handler.onFinish();
            }
        });
        Logger.e(params.toString());
    }

    /**
     * 根据房屋id获取租户信息
     */
    public static void fetchRenterInfo(String buildNo, String doorNo, final HttpCallback<HouseRentUserResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/landlord/getRenterInfo");
        // The server keys differ from the argument names: buildNo is sent as "houseId" and doorNo
        // as "id".
        params.addQueryStringParameter("houseId", buildNo);
        params.addQueryStringParameter("id", doorNo);
        Logger.d(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/landlord/getRenterInfo");
                Logger.json(result);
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
    public static void fetchUserCount(final HttpCallback<UserCountResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/buserV2/getUserNum");
        // The village comes from AppPreferences, not from an argument, so the count follows
        // whichever village is currently stored.
        params.addQueryStringParameter("villageId", AppPreferences.getVillageId());
        Logger.d(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/buserV2/getUserNum");
                Logger.json(result);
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
    public static void fetchBanners(String villageId, final HttpCallback<BannerResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/bclient/getBanner");
        // The value sent under the key "type" is the villageId argument, so the server sees it as
        // "type", not "villageId".
        params.addQueryStringParameter("type", villageId);
        Logger.d(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/bclient/getBanner");
                Logger.json(result);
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
    public static void fetchTimeByType(String villageId, String type, final HttpCallback<TypeTimeResult> callback) {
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
                Logger.d("/aboapi/buserV2/getTimeByType");
                Logger.json(result);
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
    public static void readAllMessages(final HttpCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/buser/readAllMessage");
        Logger.d(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/buser/readAllMessage");
                Logger.json(result);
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
    public static void countDoorFaces(String deviceStatus, final HttpCallback<BoltCountResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/vdFace/countDoorFace");
        // The village is taken from AppPreferences. deviceStatus is the only value the caller
        // chooses.
        params.addQueryStringParameter("villageId", AppPreferences.getVillageId());
        params.addQueryStringParameter("deviceStatus", deviceStatus);
        Logger.d(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/vdFace/countDoorFace");
                Logger.json(result);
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
    public static void fetchUserByIdentity(String identity, final String addType, final HttpCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/buserV2/getUserByIdentity");
        params.addQueryStringParameter("identity", identity);//身份标识
        // The village is again read from AppPreferences, alongside the caller's identity and
        // addType.
        params.addQueryStringParameter("villageId", AppPreferences.getVillageId());
        params.addQueryStringParameter("addType", addType);
        Logger.d(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/buserV2/getUserByIdentity");
                Logger.json(result);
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
    public static void startClient(final HttpCallback<CommResult> callback) {
        // Same device-info request builder as login and checkUpdate.
        final RequestParams params = buildRequestWithDeviceInfo(baseUrl, "/aboapi/bclient/start", true);
        Logger.d(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onSuccess(String result) {
                // Only the reply body is logged on success here. The endpoint name appears in the
                // log only on the error path below.
                Logger.json(result);
                if (checkResponse(params.toString(), result, callback)) {
                    Type type = new TypeToken<BaseResponse<CommResult>>() {
                    }.getType();
                    BaseResponse<CommResult> data = gson.fromJson(result, type);
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                // startClient logs the endpoint and exception itself and reports "-2" without
                // handleRequestError.
                Logger.e("/aboapi/bclient/start", ex.toString());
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
    public static void fetchDoorFaceDetail(String doorId, final HttpCallback<BoltDetailResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/vdFace/doorFaceDetail");
        // The doorId argument is sent under the key "id".
        params.addQueryStringParameter("id", doorId);
        Logger.d(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/vdFace/doorFaceDetail");
                Logger.json(result);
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
    public static void fetchUserInfo(String id, String userType, final HttpCallback<NewUserInfoResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/buserV2/getUserInfo");
        // The same id and userType pair is sent here and by openFace, so both expect the same
        // identifiers.
        params.addQueryStringParameter("id", id);
        params.addQueryStringParameter("userType", userType);
        Logger.d(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/buserV2/getUserInfo");
                Logger.json(result);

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
    public static void takeCardEffect(final HttpCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/bcard/takeEffect");
        Logger.d(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/bcard/takeEffect");
                Logger.json(result);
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
     * 获取变更设备记录
     */
    public static void fetchEquipLog(String villageId, final HttpCallback<ChangeDeviceRecordResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/sysFault/errCount/getEquipLog");
        // The villageId argument is sent under the key "id". This endpoint lives under /sysFault
        // rather than /aboapi on the same baseUrl.
        params.addQueryStringParameter("id", villageId);
        Logger.d(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/sysFault/errCount/getEquipLog");
                Logger.json(result);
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

    public static void fetchVillageList(String code, String kw, final HttpCallback<VillageListResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/buser/getVillageList");
        // A null code is sent as an empty string, while kw is passed through as given.
        params.addQueryStringParameter("code", code == null ? "" : code);
        params.addQueryStringParameter("kw", kw);
        Logger.d(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/buser/getVillageList");
                Logger.json(result);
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
    public static void checkUpdate(final HttpCallback<UpdateResult> callback) {
        final RequestParams params = buildRequestWithDeviceInfo(baseUrl, "/aboapi/bclient/vUpdate", true);
        Logger.d(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/bclient/vUpdate");
                Logger.json(result);
                // Unlike most requests, checkUpdate skips checkResponse and passes every parsed
                // reply to onSuccess, including replies the server marks as failed. The caller has
                // to inspect the response itself.
                Type type = new TypeToken<BaseResponse<UpdateResult>>() {
                }.getType();
                BaseResponse<UpdateResult> data = gson.fromJson(result, type);
                callback.onSuccess(data);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // As in startClient, the error is printed and reported as "-2" directly instead of
                // through handleRequestError.
                ex.printStackTrace();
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
     * 获取门禁信号
     */
    public static void fetchSignal(String serial, final HttpCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/vDoor/getSignal");
        // The serial is sent as given. The signal value comes back inside CommResult.
        params.addQueryStringParameter("serial", serial);
        Logger.d(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/vDoor/getSignal");
                Logger.json(result);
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
    private static boolean checkResponse(String request, String result, HttpCallback callback) {
        // Every caller in this class goes through the same checkResultCode call with the last
        // argument fixed to true.
        return checkResultCode(request, result, callback, true);
    }

    /**
     * 根据编码获取区域列表
     */
    public static void fetchDistrictList(String code, final HttpCallback<AddressListResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/buser/getDistrictList");
        // The same code key is used by fetchVillageList, but here a null code is not replaced with
        // an empty string.
        params.addQueryStringParameter("code", code);
        Logger.d(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/buser/getDistrictList");
                Logger.json(result);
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
    public static void openDoor(String doorType, String doorId, final HttpCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/vDoor/openDoor");
        // The door is identified by both its type and its id, and both are sent as given.
        params.addQueryStringParameter("doorType", doorType);
        params.addQueryStringParameter("doorId", doorId);
        // The operator id comes from AppPreferences, so the stored user is the one the server sees
        // as opening the door.
        params.addQueryStringParameter("sysUserId", AppPreferences.getUserId());
        Logger.d(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/vDoor/openDoor");
                Logger.json(result);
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
    public static void fetchDataCenterData(String villageId, final HttpCallback<DoorWarnDataBean> callback) {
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
                Logger.d("/managerClient/doorCloseAlarm/getDataCenterData");
                Logger.json(result);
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
    public static void login(String userName, String pwd, final HttpCallback<LoginResult> callback) {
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
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/buser/login");
                Logger.json(result);
                if (checkResponse(params.toString(), result, callback)) {
                    Type type = new TypeToken<BaseResponse<LoginResult>>() {
                    }.getType();
                    BaseResponse<LoginResult> data = gson.fromJson(result, type);
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(params.toString(), ex, isOnCallback, callback);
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
    public static void fetchFaceList(String userId, final HttpCallback<UserFaceResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/puser/getFaceList");
        // The userId argument is sent unchanged as "userId".
        params.addQueryStringParameter("userId", userId);
        Logger.d(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/puser/getFaceList");
                Logger.json(result);
                if (checkResponse(params.toString(), result, callback)) {
                    Type type = new TypeToken<BaseResponse<UserFaceResult>>() {
                    }.getType();
                    BaseResponse<UserFaceResult> data = gson.fromJson(result, type);
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                handleRequestError(params.toString(), ex, isOnCallback, callback);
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
    public static void openFace(String id, String userType, final HttpCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/buserV2/openFaceOpen");
        // Same id and userType keys as fetchUserInfo.
        params.addQueryStringParameter("id", id);
        params.addQueryStringParameter("userType", userType);
        Logger.d(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("/aboapi/buserV2/openFaceOpen");
                Logger.json(result);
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
}

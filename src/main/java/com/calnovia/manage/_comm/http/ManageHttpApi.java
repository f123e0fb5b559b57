package com.calnovia.manage._comm.http;
import android.util.Log;

import b.c.a.h;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.callback.RequestCallback;
import com.calnovia.manage._comm.util.UserInfoUtil;
import com.calnovia.manage._comm.entity.bean.HwTypeCount;
import com.calnovia.manage._comm.entity.bean.VacantInspectRecordBean;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.entity.result.HouseCountResult;
import com.calnovia.manage._comm.entity.result.HouseExceptionTagResult;
import com.calnovia.manage._comm.entity.result.HouseRentResult;
import com.calnovia.manage._comm.entity.result.HouseRentUserResult;
import com.calnovia.manage._comm.entity.result.HwDetailListResult;
import com.calnovia.manage._comm.entity.result.HwHouseDetailResult;
import com.calnovia.manage._comm.entity.result.InspectionResult;
import com.calnovia.manage._comm.entity.result.LNOCountResult;
import com.calnovia.manage._comm.entity.result.LinkageDetailResult;
import com.calnovia.manage._comm.entity.result.MsgReadStatusResult;
import com.calnovia.manage._comm.entity.result.OpenDoorDetailResult;
import com.calnovia.manage._comm.entity.result.PageResult;
import com.calnovia.manage._comm.entity.result.PoliceFollowerDetailResult;
import com.calnovia.manage._comm.entity.result.PoliceStatisResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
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
	public static void getFaceRecordInfo(String id, final RequestCallback<OpenDoorDetailResult> callback) {
		// Final because the anonymous callback reads it again after the response arrives, for the
		// checks and error handling.
		final RequestParams params = buildRequest(baseUrl, "/aboapi/bdoor/getFaceRecordInfo");
		params.addQueryStringParameter("id", id);
		// Logs the full request before sending, so a failing call can be matched to the parameters
		// that produced it.
		h.b(params.toString());
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				h.b("/aboapi/bdoor/getFaceRecordInfo");
				h.a(result);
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
    public static void readMessage(String type, String id, final RequestCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/buser/readMessage");
        params.addQueryStringParameter("type", type);
        params.addQueryStringParameter("id", id);
        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/buser/readMessage");
                h.a(result);
                // Parsed directly from the raw body. The success flag inside the response decides
                // between onSuccess and onFailure.
                Type type = new TypeToken<BaseResponse<CommResult>>() {
                }.getType();
                BaseResponse<CommResult> response = gson.fromJson(result, type);
                if (response.isSuccess()) {
                    callback.onSuccess(response);
                } else {
                    // "-1": the server rejected the request
                    callback.onFailure(new Throwable(response.getMessage()), "-1");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // "-2": the request itself failed
                callback.onFailure(ex, "-2");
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
    public static void countFaultMsg(String pushType, final RequestCallback<MsgReadStatusResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/sysFault/countFaultMsg");
        params.addQueryStringParameter("sysUserId", UserInfoUtil.getSysUserId());
        params.addQueryStringParameter("pushType", pushType);
        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/sysFault/countFaultMsg");
                h.a(result);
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
    public static void updateFaultStatus(String entityId, String status, final RequestCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/sysFault/update");
        params.addQueryStringParameter("entityId", entityId);
        params.addQueryStringParameter("status", status);
        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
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
    public static void getHouseCount(final String unitId, final RequestCallback<HouseCountResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/bhouse/getHHouseCount");
        params.addQueryStringParameter("unitId", unitId);
        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/bhouse/getHHouseCount");
                h.a(result);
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
    public static void updateHousePassword(String oldPwd, String newPwd, final RequestCallback<CommResult> callback) {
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
                h.b("/aboapi/buser/updateHPassword");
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
    public static void getHistoryRenter(String houseId, final RequestCallback<HouseRentUserResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/landlord/getHistoryRenter");
        params.addQueryStringParameter("houseId", houseId);
        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/landlord/getHistoryRenter");
                h.a(result);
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

    public static void updateNvr(String id, String deviceCode, final RequestCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/vdFace/updateNvr");
        params.addQueryStringParameter("id", id);
        params.addQueryStringParameter("deviceCode", deviceCode);
        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/vdFace/updateNvr");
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
    public static void getErrLog(String houseId, final RequestCallback<HouseExceptionTagResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/sysFault/errCount/getErrLog");
        params.addQueryStringParameter("houseId", houseId);
        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/sysFault/errCount/getErrLog");
                h.a(result);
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
    public static void getHouseInfo(String houseId, final RequestCallback<HouseRentResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/landlord/getHouseInfo");
        params.addQueryStringParameter("houseId", houseId);
        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/landlord/getHouseInfo");
                h.a(result);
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

    public static void getFaultDetail(String id, final RequestCallback<HwDetailListResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/sysFault/getFaultDetail");
        params.addQueryStringParameter("id", id);
        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/sysFault/getFaultDetail");
                h.a(result);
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
    public static void getHouseDetail(String houseId, final RequestCallback<HwHouseDetailResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/sysFault/getHouseDetail");
        params.addQueryStringParameter("houseId", houseId);
        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/sysFault/getHouseDetail");
                h.a(result);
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
    public static void countFault(String type, final RequestCallback<HwTypeCount> callback) {
        final RequestParams params = buildRequest(baseUrl, "/sysFault/countFault");
        params.addQueryStringParameter("type", type);
        params.addQueryStringParameter("villageId", UserInfoUtil.getVillageId());
        params.addQueryStringParameter("sysUserId", UserInfoUtil.getSysUserId());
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

    public static void getInspectionInfo(String villageId, final RequestCallback<InspectionResult> callback) {
        // Parameters for these calls go into a map that becomes the JSON body, not query-string
        // parameters.
        Map<String, Object> params = new HashMap<>();
        params.put("villageId", villageId);
        // The path and map are passed together, so any field added to the map after this line is
        // not part of the built request.
        final RequestParams requestParams = buildJsonRequest(baseUrl, "/managerClient/vacant/getInspectionInfo", params);
        // The token header is added after building and read from UserInfoUtil on every call. A
        // token refreshed between calls is picked up by the next request.
        requestParams.addHeader("tokenId", UserInfoUtil.getTokenId());
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/managerClient/vacant/getInspectionInfo");
                h.a(result);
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
    public static void getInspectionCMDetail(String vacantId, final RequestCallback<PageResult<VacantInspectRecordBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("vacantId", vacantId);
        final RequestParams requestParams = buildJsonRequest(baseUrl, "/managerClient/vacant/getInspectionCMDetail", params);
        requestParams.addHeader("tokenId", UserInfoUtil.getTokenId());
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/managerClient/vacant/getInspectionIgetInspectionCMDetailnfo");
                h.a(result);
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
    public static void getAllLnoCount(String villageId, final RequestCallback<LNOCountResult> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("villageId", villageId);
        final RequestParams requestParams = buildJsonRequest(baseUrl, "/managerClient/vlnOpen/getAllCount", params);
        requestParams.addHeader("tokenId", UserInfoUtil.getTokenId());
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/managerClient/vlnOpen/getAllCount");
                h.a(result);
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
    public static void getLightTime(String doorId, final RequestCallback<LightTimeResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/bCons/getLightTime");
        params.addQueryStringParameter("doorId", doorId);
        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/bCons/getLightTime");
                h.a(result);
                if (checkResponse(params.toString(), result, callback)) {
                    Type type = new TypeToken<BaseResponse<LightTimeResult>>() {
                    }.getType();
                    BaseResponse<LightTimeResult> response = gson.fromJson(result, type);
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
    public static void getLinkage(String id, final RequestCallback<LinkageDetailResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/bCons/getLinkage");
        params.addQueryStringParameter("id", id);
        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/bCons/getLinkage");
                h.a(result);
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
    public static void getUserDetail(String id, final RequestCallback<PoliceFollowerDetailResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/puser/getUserDetail");
        params.addQueryStringParameter("id", id);
        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/puser/getUserDetail");
                h.a(result);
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
    public static void getUserStatis(String code, final RequestCallback<PoliceStatisResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/puser/getUserStatis");
        params.addQueryStringParameter("code", code);
        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/puser/getUserStatis");
                h.a(result);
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
}

package com.calnovia.manage._comm.http;

import b.c.a.h;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.callback.ResultCallback;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.PasswordHasher;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.entity.request.AddressRequest;
import com.calnovia.manage._comm.entity.request.AuthUserRequest;
import com.calnovia.manage._comm.entity.request.CodeRequest;
import com.calnovia.manage._comm.entity.request.ContentRequest;
import com.calnovia.manage._comm.entity.request.DeviceRequest;
import com.calnovia.manage._comm.entity.request.FlagRequest;
import com.calnovia.manage._comm.entity.request.GroupRequest;
import com.calnovia.manage._comm.entity.request.NoticeRequest;
import com.calnovia.manage._comm.entity.request.PageRequest;
import com.calnovia.manage._comm.entity.request.ProfileRequest;
import com.calnovia.manage._comm.entity.request.RegionRequest;
import com.calnovia.manage._comm.entity.request.RegisterRequest;
import com.calnovia.manage._comm.entity.request.UploadRequest;
import com.calnovia.manage._comm.entity.result.AbnormalSettingResult;
import com.calnovia.manage._comm.entity.result.CommResult;
import com.calnovia.manage._comm.entity.result.ManagerInfoResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Static helpers that post to the server through xUtils and hand parsed results to a
 * ResultCallback. baseUrl must be set before any call, because every request is built from it. The
 * shared Gson instance can be used from any thread.
 */
public class ManageHttpApi {

    /**
     * Read each time a request is built, so a change affects only requests built afterwards.
     */
    public static String baseUrl;
    public static Gson gson = new Gson();

    /**
     * Fetches the abnormal setting and caches it. The cache holds the raw response on success and
     * is reset to "" on any failed response or transport error, so a stale setting never outlives
     * a failed fetch. Only this method accepts a null callback.
     */
    public static void requestAbnormalSetting(final ResultCallback<AbnormalSettingResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/abnormal/setting");
        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/abnormal/setting");
                h.a(result);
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
    public static void registerUser(RegisterRequest request, final ResultCallback<CommResult> callback) {
        final RequestParams params = buildRequestWithDeviceInfo(baseUrl, "/aboapi/buser/register", true);
        params.addQueryStringParameter("name", request.getName());
        params.addQueryStringParameter("mobile", StringUtils.base64Encode(request.getMobile()));
        // Order matters: the password is hashed first, then encodePassword is applied to the hash.
        // Swapping the two changes the value the server receives.
        params.addQueryStringParameter("password", StringUtils.encodePassword(PasswordHasher.hash(request.getPassword())));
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
                h.b("/aboapi/buser/register");
                h.a(result);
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

    public static void addDoorFace(final AddressRequest request, final ResultCallback<CommResult> callback) {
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

        // Read from preferences when the call is made, so it carries whichever user id is stored
        // at that moment.
        params.addQueryStringParameter("sysUserId", AppPreferences.getUserId());

        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/vdFace/addDoorFace");
                h.a(result);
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

    public static void bindDoor(final AddressRequest request, final String doorIds, final ResultCallback<CommResult> callback) {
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

        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/vdFace/bindDoor");
                h.a(result);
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
    public static void addFaceDevice(final ProfileRequest request, final ResultCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/vDoor/addFaceDevice");
        params.addQueryStringParameter("name", request.getName());                  // 名称
        // villageId comes from preferences, not from the request.
        params.addQueryStringParameter("villageId", AppPreferences.getVillageId());
        params.addQueryStringParameter("code", request.getCategory());
        params.addQueryStringParameter("longitude", request.getLongitude());
        params.addQueryStringParameter("latitude", request.getLatitude());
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
        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/vDoor/addFaceDevice");
                h.a(result);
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

    public static void addHouse(RegionRequest request, final ResultCallback<CommResult> callback) {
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

        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/bhouse/addHHouse");
                h.a(result);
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

    public static void setLinkage(ContentRequest request, final ResultCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/bCons/setLinkage");
        // Same null-to-empty rule as addHouse. Each key takes the getter shown here, whatever the
        // getter is called.
        params.addQueryStringParameter("id", request.getSubtitle() == null ? "" : request.getSubtitle());
        params.addQueryStringParameter("type", request.getTag() == null ? "" : request.getTag());
        params.addQueryStringParameter("style", request.getBody() == null ? "" : request.getBody());
        params.addQueryStringParameter("deviceIds", request.getSummary() == null ? "" : request.getSummary());
        params.addQueryStringParameter("imageNum", request.getFooter() == null ? "" : request.getFooter());
        params.addQueryStringParameter("imageInterval", request.getImageInterval() == null ? "" : request.getImageInterval());
        params.addQueryStringParameter("videoDura", request.getAuthor() == null ? "" : request.getAuthor());

        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/bCons/setLinkage");
                h.a(result);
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

    public static void authUser(final AuthUserRequest request, final ResultCallback<CommResult> callback) {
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

        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/buserV2/authUser");
                h.a(result);
                // Validation goes through checkResultCode with the flag set to true. The other
                // calls here use checkResponse.
                if (checkResultCode(params.toString(), result, callback, true)) {
                    BaseResponse response = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                    }.getType());
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable result, boolean isOnCallback) {
                handleRequestError(params.toString(), result, isOnCallback, callback);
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

    public static void addPay(final NoticeRequest request, final ResultCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/bpay/addPay");
        // Same null-to-empty rule as addHouse, with NoticeRequest getters mapped onto the payment
        // fields.
        params.addQueryStringParameter("price", request.getCode() == null ? "" : request.getCode());
        params.addQueryStringParameter("status", request.getTitle() == null ? "" : request.getTitle());
        params.addQueryStringParameter("content", request.getCover() == null ? "" : request.getCover());
        params.addQueryStringParameter("payMonth", request.getLabel() == null ? "" : request.getLabel());
        params.addQueryStringParameter("userId", request.getContent() == null ? "" : request.getContent());
        params.addQueryStringParameter("payType", request.getNotice() == null ? "" : request.getNotice());

        h.b(params.toString());

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/bpay/addPay");
                h.a(result);
                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse response = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                    }.getType());
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable result, boolean isOnCallback) {
                handleRequestError(params.toString(), result, isOnCallback, callback);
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

    public static void authRepair(CodeRequest request, final ResultCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/brepair/authRepair");
        // Same null-to-empty rule as addHouse.
        params.addQueryStringParameter("id", request.getKey() == null ? "" : request.getKey());
        params.addQueryStringParameter("personId", request.getValue() == null ? "" : request.getValue());
        params.addQueryStringParameter("status", request.getLabel() == null ? "" : request.getLabel());

        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/brepair/authRepair");
                h.a(result);
                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse response = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                    }.getType());
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable result, boolean isOnCallback) {
                handleRequestError(params.toString(), result, isOnCallback, callback);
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

    public static void addRepairPerson(final GroupRequest request, final ResultCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/brepair/addRepairPerson");
        // Same null-to-empty rule as addHouse. mobile is taken from getGroupName.
        params.addQueryStringParameter("name", request.getSortKey() == null ? "" : request.getSortKey());
        params.addQueryStringParameter("mobile", request.getGroupName() == null ? "" : request.getGroupName());
        params.addQueryStringParameter("skill", request.getNote() == null ? "" : request.getNote());

        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/brepair/addRepairPerson");
                h.a(result);
                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse response = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                    }.getType());
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable result, boolean isOnCallback) {
                handleRequestError(params.toString(), result, isOnCallback, callback);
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

    public static void addUserCard(final DeviceRequest request, final ResultCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/bcard/addUserCard");
        // Both values are passed through unchanged, with no null-to-empty substitution.
        params.addQueryStringParameter("userIds", request.getSerial());
        params.addQueryStringParameter("cardIds", request.getModel());

        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/bcard/addUserCard");
                h.a(result);
                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse response = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                    }.getType());
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable result, boolean isOnCallback) {
                handleRequestError(params.toString(), result, isOnCallback, callback);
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

    public static void updateHouse(PageRequest request, final ResultCallback<CommResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/bhouse/updateHHouse");
        // Same null-to-empty rule as addHouse. The PageRequest getters carry the house fields, for
        // example id from getPageIndex.
        params.addQueryStringParameter("id", request.getPageIndex() == null ? "" : request.getPageIndex());
        params.addQueryStringParameter("name", request.getPageSize() == null ? "" : request.getPageSize());
        params.addQueryStringParameter("rental", request.getKeyword() == null ? "" : request.getKeyword());
        params.addQueryStringParameter("deposit", request.getOrderBy() == null ? "" : request.getOrderBy());

        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/bhouse/updateHHouse");
                h.a(result);
                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse response = gson.fromJson(result, new TypeToken<BaseResponse<CommResult>>() {
                    }.getType());
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable result, boolean isOnCallback) {
                handleRequestError(params.toString(), result, isOnCallback, callback);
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
    public static void updateUser(FlagRequest request, final ResultCallback<ManagerInfoResult> callback) {
        final RequestParams params = buildRequest(baseUrl, "/aboapi/buser/updateHUser");
        // Same null-to-empty rule as addHouse, with FlagRequest getters mapped onto the user
        // fields.
        params.addQueryStringParameter("phone", request.getCode() == null ? "" : request.getCode());
        params.addQueryStringParameter("villageId", request.getDescription() == null ? "" : request.getDescription());
        params.addQueryStringParameter("isNotice", request.getFlag() == null ? "" : request.getFlag());
        params.addQueryStringParameter("qrCodeId", request.getTitle() == null ? "" : request.getTitle());

        h.b(params.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                h.b("/aboapi/buser/updateHUser");
                h.a(result);
                if (checkResponse(params.toString(), result, callback)) {
                    BaseResponse response = gson.fromJson(result, new TypeToken<BaseResponse<ManagerInfoResult>>() {
                    }.getType());
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable result, boolean isOnCallback) {
                handleRequestError(params.toString(), result, isOnCallback, callback);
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
    public static void uploadImage(UploadRequest request, final ResultCallback<CommResult> callback) {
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
                h.b("/aboapi/bclient/upload");
                h.a(result);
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

        h.c(params.toString());
    }
}

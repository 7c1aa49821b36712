/*
 * Updates the logged-in user's profile and phone number, and keeps other users' profiles in the
 * local user store up to date. Requests, events and socket pushes are each matched by id and run
 * on mProcessExecutors. There a handler answers from the user store, starts an upload, or sends an
 * HTTP request through mHttpResponseCallback. That callback sends both successes and failures to
 * the same response handlers. A profile update whose avatar or world avatar is a local file is
 * first parked in mUploadAvatarRequest while the image uploads, and the upload-finished event puts
 * in the URL and runs the update again. mReqUidsFromHttp records which uids were already fetched
 * on this connection, and results reach the app through notifyResponse.
 */
package com.obdarex.core.process;

import android.content.Context;
import android.support.v4.util.LongSparseArray;
import android.text.TextUtils;

import com.obdarex.core.httputils.HttpRequestEnum;
import com.obdarex.core.httputils.HttpRequestUtils;
import com.obdarex.core.process.constant.MsgConstantField;
import com.obdarex.core.process.db.entity.JyGroupUser;
import com.obdarex.core.process.db.entity.JyUser;
import com.obdarex.core.process.entity.RequestEntity;
import com.obdarex.core.process.entity.RequestLoginUserUpdateInfoEntity;
import com.obdarex.core.process.entity.RequestLoginUserUpdateMobileEntity;
import com.obdarex.core.process.entity.RequestUploadEntity;
import com.obdarex.core.process.entity.ResponseEntity;
import com.obdarex.core.process.entity.ResponseGroupUsersUpdatedEntity;
import com.obdarex.core.process.entity.ResponseLoginUserUpdateInfoEntity;
import com.obdarex.core.process.entity.ResponseLoginUserUpdateMobileEntity;
import com.obdarex.core.process.entity.ResponseUploadEntity;
import com.obdarex.core.process.entity.ResponseUserInfoUpdatedEntity;
import com.obdarex.core.process.helper.ErrorMsgHelper;
import com.obdarex.core.process.helper.QLoveRequestHelper;
import com.obdarex.core.process.helper.ResourceUrlHelper;
import com.obdarex.core.process.helper.UploadHelper;
import com.obdarex.core.process.httpentity.LoginUserInfo;
import com.obdarex.core.process.httpentity.ServerHttpRequestLoginUserUpdateInfoEntity;
import com.obdarex.core.process.httpentity.ServerHttpRequestUpdateMobileEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseUpdateMobileEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseUserBatchInfoEntity;
import com.obdarex.core.process.interfaces.IPCRequestProcess;
import com.obdarex.core.socket.entity.SocketResponseBaseEntity;
import com.obdarex.core.socket.entity.SocketResponseNotifyAppEntity;
import com.obdarex.core.util.DebugUtil;
import com.obdarex.sdk.http.IHttpResponseCallback;
import com.obdarex.sdk.http.entity.ServerHttpRequestBaseEntity;
import com.obdarex.sdk.http.entity.ServerHttpResponseBaseEntity;
import com.obdarex.sdk.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 操作用户数据
 * 包含用户信息的HTTP请求: 上传头像，更新昵称性别等操作
 */
public class UserProcessCenter extends BaseProcessCenter {

    /**
     * Prefix put before every upload id this class creates. uploadFinishedEventProcess compares it
     * with the first underscore-separated piece of a finished upload's id and ignores uploads that
     * lack it.
     */
    private static final String UPLOAD_PRE = "userpc";

    /**
     * Uids already sent in a batch-info HTTP request since the last socket connection.
     * createGetUserBatchInfoRequest skips any uid in here and adds the ones it sends. Entries
     * leave on reconnect, on a failed batch response, and when a ctype 3000 app notification names
     * the uid. A uid whose fetch succeeded stays in, so it is not fetched again until one of those
     * happens.
     */
    private Set<Long> mReqUidsFromHttp = new HashSet<Long>();

    public UserProcessCenter(Context context, long userId, IPCRequestProcess cmdProcessCenter) {
        super(context, userId, cmdProcessCenter);
    }

    @Override
    protected void processSocketConnected() {
        super.processSocketConnected();
        // Emptying the set after super runs lets every uid be fetched once more on the new
        // connection. Without it, uids fetched on an earlier connection would stay blocked from
        // fetching.
        mReqUidsFromHttp.clear();
    }

    @Override
    protected void initSupportedReqId() {
        // Each id here has a matching case in processRequest; a new request id needs both an entry
        // here and a case there.
        mReqIdSupportedSet.add(131076);
        mReqIdSupportedSet.add(131078);
        mReqIdSupportedSet.add(131080);
    }

    @Override
    protected void initSupportedServerResId() {
        // Protocol code 4 is the one case handled in processSocketResponse.
        mServerResIdSupportedSet.add(4);
    }

    @Override
    protected void initSupportedEventId() {
        // Both ids have cases in processEventIDResponse: 24578 goes to uploadFinishedEventProcess
        // and 4098 to groupUsersUpdatedEventProcess.
        mEventIdSupportedSet.add(24578);
        mEventIdSupportedSet.add(4098);
    }


    @Override
    public void processRequest(final RequestEntity reqEntity) {

        // A null request is dropped with no answer. The work is handed to mProcessExecutors so the
        // caller's thread returns at once, and ids outside the three cases do nothing.
        if (reqEntity != null) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    switch (reqEntity.getRequestId()) {
                        case 131076:
                            loginUserUpdateMobile(reqEntity);
                            break;
                        case 131078:
                            loginUserUpdateInfoRequestProcess(reqEntity);
                            break;
                        case 131080:
                            getUserInfoReqProcess(reqEntity);
                            break;
                        default:
                            break;
                    }

                }
            };
            mProcessExecutors.execute(runnable);
        }
    }

    @Override
    public void processEventIDResponse(final ResponseEntity eventResponseEntity) {
        // Same pattern as processRequest: null is dropped and unknown event ids fall through.
        if (eventResponseEntity != null) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    switch (eventResponseEntity.getEventId()) {
                        case 24578:
                            uploadFinishedEventProcess(eventResponseEntity);
                            break;
                        case 4098:
                            // Event 4098 must carry a ResponseGroupUsersUpdatedEntity, since the
                            // cast relies on it.
                            groupUsersUpdatedEventProcess((ResponseGroupUsersUpdatedEntity) eventResponseEntity);
                            break;
                        default:
                            break;
                    }
                }
            };
            mProcessExecutors.execute(runnable);
        }
    }

    @Override
    protected void processSocketResponse(final SocketResponseBaseEntity serverResponseEntity) {
        // Only protocol code 4 is acted on; the instanceof check inside notifyAppServerResponse
        // filters the entity type.
        if (serverResponseEntity != null) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    switch (serverResponseEntity.getProtocolCode()) {
                        case 4:
                            notifyAppServerResponse(serverResponseEntity);
                            break;
                        default:
                            break;
                    }
                }
            };
            mProcessExecutors.execute(runnable);
        }
    }

    /**
     * The members of a group the core has synced are users the app shows (a group call's inviter,
     * a group message's sender): their profiles are fetched into the store.
     */
    private void groupUsersUpdatedEventProcess(ResponseGroupUsersUpdatedEntity response) {
        // Uids are passed on in group order, duplicates included. createGetUserBatchInfoRequest
        // drops repeats and any uid already fetched on this connection.
        List<Long> uids = new ArrayList<Long>();
        for (JyGroupUser groupUser : response.getGroupUsers()) {
            uids.add(groupUser.getUid());
        }
        createGetUserBatchInfoRequest(uids);
    }

    private void loginUserUpdateInfoRequestProcess(final RequestEntity reqEntity) {
        if (reqEntity instanceof RequestLoginUserUpdateInfoEntity) {
            RequestLoginUserUpdateInfoEntity updateInfoEntity = (RequestLoginUserUpdateInfoEntity) reqEntity;
            int updateType = updateInfoEntity.getLoginUserUpdateInfoType();
            // Type 0 asks for no field, so nothing is uploaded or sent and the caller gets no
            // response.
            if (updateType == 0) {
                return;
            }
            // A positive result means an image must be uploaded before the HTTP update. The
            // request is parked until the upload-finished event brings the image's URL back.
            int type = needUploadAvatar(updateType, updateInfoEntity);
            if (type > 0) {
                String avatarPath;
                if (type == 1) {
                    avatarPath = updateInfoEntity.getLoginUserInfo().getAvatar();
                } else {
                    avatarPath = updateInfoEntity.getLoginUserInfo().getWorldAvatar();
                }
                String uploadId = UploadHelper.generatorUploadId(avatarPath);
                // The same full prefixed id is the key into mUploadAvatarRequest and the id the
                // upload-finished event carries back.
                uploadId = generateUploadIdOfUser(uploadId);
                // The entry is stored before the upload request goes out so the finished event
                // cannot find it missing. The lock is needed because the event is handled in a
                // separate runnable.
                synchronized (mUploadAvatarRequest) {
                    mUploadAvatarRequest.put(uploadId, updateInfoEntity);
                }
                RequestUploadEntity uploadEntity = new RequestUploadEntity();
                uploadEntity.setUploadId(uploadId);
                uploadEntity.setUploadPath(avatarPath);
                uploadEntity.setUploadResourceType(MsgConstantField.UploadResourceType.AVATAR);
                // No HTTP request is sent on this path; the flow resumes in
                // uploadFinishedEventProcess, which re-enters this method with the URL filled in.
                sendRequest(uploadEntity);
            } else {
                LoginUserInfo loginUserInfo = updateInfoEntity.getLoginUserInfo();
                if ((updateInfoEntity.getLoginUserUpdateInfoType() & 2) == 2) {
                    if (loginUserInfo.getAvatarType() == 1) {
                        loginUserInfo.setAvatar(loginUserInfo.getAvatar());
                    }
                }
                // Reached once no local image remains, either directly or on re-entry after
                // uploads. The request code is the enum's ordinal, which the callback passes to
                // getItemByIndex to pick its handler.
                ServerHttpRequestLoginUserUpdateInfoEntity httpReqEntity = new ServerHttpRequestLoginUserUpdateInfoEntity(HttpRequestEnum.HTTPREQUESTCODE_LOGINUSERUPDATEINFO.ordinal());
                httpReqEntity.setLoginUserUpdateInfoType(updateInfoEntity.getLoginUserUpdateInfoType());
                httpReqEntity.setLoginUserInfo(loginUserInfo);
                // The params are taken from the entity only after its type and user info are set.
                httpReqEntity.setRequestParams(httpReqEntity.getHttpParams());
                HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
            }
        }
    }


    /**
     * 返回 1: 需上传头像, 2: 需上传世界头像, 0: 无需上传
     */
    private int needUploadAvatar(int updateType, RequestLoginUserUpdateInfoEntity updateInfoEntity) {
        // Decision table: bit 2 set and the avatar is a local path gives 1. Otherwise, when bit
        // 0x80 is set and the world avatar is a local path, it gives 2. Anything else
        // gives 0. When both images are local, the avatar goes first. Once its URL replaces the
        // path, the re-entry from uploadFinishedEventProcess sees a remote avatar and moves on to
        // the world avatar.
        int uploadType = 2;
        // Trace: type 0x82 with a remote avatar and a local world avatar fails this test, then
        // both halves of the else-if are false, so 2 stays. Type 0x01 fails here and the else-if's
        // first half is true, giving 0.
        if ((updateType & 2) == 2
                && ResourceUrlHelper.isResouceUrlLocal(updateInfoEntity.getLoginUserInfo().getAvatar())) {
            uploadType = 1;
        } else if ((updateType & 0x80) != 0x80
                || !ResourceUrlHelper.isResouceUrlLocal(updateInfoEntity.getLoginUserInfo().getWorldAvatar())) {
            uploadType = 0;
        }
        return uploadType;
    }

    /**
     * Answers at once from the local store, then asks the server for fresher data. Example: uids
     * [1,2,3], store holding 1 and 2, and 2 already in mReqUidsFromHttp. The app gets users 1 and
     * 2 right away, 2 is dropped from the fetch set, and 1 and 3 go on to the batch fetch.
     */
    private void getUserInfoReqProcess(final RequestEntity reqEntity) {
        long[] uidArray = reqEntity.getUidsArr();
        // A null or empty uid array gets no response at all.
        if (uidArray == null || uidArray.length == 0) {
            return;
        }
        List<Long> uids = new ArrayList<Long>(uidArray.length);
        for (int i = 0; i < uidArray.length; i++) {
            uids.add(uidArray[i]);
        }
        List<JyUser> result = getUserStore().getUserInfoStore().getUsersInfoByUid(uids);
        // When none of the uids are stored, nothing is sent now; the app hears of them only if the
        // HTTP fetch succeeds.
        if (result != null && result.size() > 0) {
            ResponseUserInfoUpdatedEntity userInfoResponse = new ResponseUserInfoUpdatedEntity();
            userInfoResponse.setUserId(mUserId);

            LongSparseArray<JyUser> mUsers = new LongSparseArray<JyUser>();
            for (JyUser jyUser : result) {
                mUsers.put(jyUser.getUid(), jyUser);
            }
            userInfoResponse.setUpdatedUsersInfo(mUsers);

            notifyResponse(userInfoResponse);
        }
        // Only uids both found locally and already fetched on this connection are dropped here.
        // Uids missing from the store stay even if fetched before, and
        // createGetUserBatchInfoRequest filters those against mReqUidsFromHttp itself.
        Set<Long> requestUidsSet = new HashSet<Long>(uids);
        if (result != null && result.size() > 0) {
            for (int i = 0; i < result.size(); i++) {
                JyUser user = result.get(i);
                if (mReqUidsFromHttp.contains(user.getUid())) {
                    requestUidsSet.remove(user.getUid());
                }
            }
        }
        if (requestUidsSet.size() > 0) {
            List<Long> requestUids = new ArrayList<Long>(requestUidsSet);
            createGetUserBatchInfoRequest(requestUids);
        }
    }

    private void loginUserUpdateMobile(final RequestEntity reqEntity) {
        // A request of any other entity type is ignored with no response.
        if (reqEntity instanceof RequestLoginUserUpdateMobileEntity) {
            RequestLoginUserUpdateMobileEntity entity = (RequestLoginUserUpdateMobileEntity) reqEntity;
            ServerHttpRequestUpdateMobileEntity httpReqEntity = new ServerHttpRequestUpdateMobileEntity(HttpRequestEnum.HTTPREQUESTCODE_UPDATE_MOBILE.ordinal());
            HashMap<String, Object> values = new HashMap<String, Object>();
            // Form fields sent to the server: mobile, deviceId and smscode, all from the app's
            // request.
            values.put("mobile", entity.getMobile());
            values.put("deviceId", entity.getDeviceId());
            values.put("smscode", entity.getSmscode());
            httpReqEntity.setRequestParams(values);
            // The mobile is also kept on the request entity because serverHttpUpdateMobileResponse
            // reads it back from there to store it on success.
            httpReqEntity.setMobile(entity.getMobile());

            HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
        }
    }

    /**
     * Handles both real responses and the failure responses built in onFail. On result code 0 the
     * changed fields are copied into the stored user named by loginUserInfo's uid, saved, and
     * announced. Whatever the result, the app then gets a ResponseLoginUserUpdateInfoEntity with
     * the code, message, type and the user info that was sent.
     */
    private void httpLoginUserUpdateInfoServerResponse(ServerHttpResponseBaseEntity serverResponseEntity) {
        if (serverResponseEntity instanceof ServerHttpResponseBaseEntity) {
            ServerHttpResponseBaseEntity serverResponse = serverResponseEntity;
            ServerHttpRequestBaseEntity reqEntity = serverResponse.getRequestEntity();
            if (reqEntity instanceof ServerHttpRequestLoginUserUpdateInfoEntity) {
                ServerHttpRequestLoginUserUpdateInfoEntity serverReqEntity = (ServerHttpRequestLoginUserUpdateInfoEntity) reqEntity;
                LoginUserInfo loginUserInfo = serverReqEntity.getLoginUserInfo();
                if ((serverReqEntity.getLoginUserUpdateInfoType() & 2) == 2) {
                    if (loginUserInfo.getAvatarType() == 1) {
                        loginUserInfo.setAvatar(loginUserInfo.getAvatar());
                    }
                }

                if (loginUserInfo != null && serverResponse.getResultCode() == 0) {
                    // If that user is not in the store, no user-info update is sent, but the
                    // result response below still is.
                    JyUser userInfo = getUserStore().getUserInfoStore().getUserInfoByUid(loginUserInfo.getUid());
                    if (userInfo != null) {
                        // Each bit of the update type chooses which field is copied into the
                        // stored user. For example, type 3 copies the name and the avatar only.
                        int mLoginUserUpdateInfoType = serverReqEntity.getLoginUserUpdateInfoType();
                        // By this point any local avatar or world avatar has been replaced by its
                        // uploaded URL, so the stored values are URLs.
                        if ((mLoginUserUpdateInfoType & 1) == 1) {
                            userInfo.setName(loginUserInfo.getName());
                        }
                        if ((mLoginUserUpdateInfoType & 4) == 4) {
                            userInfo.setGender(String.valueOf(loginUserInfo.getGender()));
                        }
                        if ((mLoginUserUpdateInfoType & 8) == 8) {
                            userInfo.setBirthday(String.valueOf(loginUserInfo.getBirthday()));
                        }
                        if ((mLoginUserUpdateInfoType & 0x10) == 0x10) {
                            userInfo.setArea(loginUserInfo.getArea());
                        }
                        if ((mLoginUserUpdateInfoType & 0x20) == 0x20) {
                            userInfo.setMobile(loginUserInfo.getMobile());
                        }
                        if ((mLoginUserUpdateInfoType & 2) == 2) {
                            userInfo.setAvatarType(loginUserInfo.getAvatarType());
                            userInfo.setAvatar(loginUserInfo.getAvatar());
                        }
                        if ((mLoginUserUpdateInfoType & 0x80) == 0x80) {
                            userInfo.setWorldAvatar(loginUserInfo.getWorldAvatar());
                        }
                        if ((mLoginUserUpdateInfoType & 0x40) == 0x40) {
                            userInfo.setWorldName(loginUserInfo.getWorldName());
                        }

                        // The store is written before the app is notified, so a read of the store
                        // after the notice sees the new fields.
                        getUserStore().getUserInfoStore().updateUserInfo(userInfo);
                        ResponseUserInfoUpdatedEntity response = new ResponseUserInfoUpdatedEntity();
                        response.setUserId(mUserId);
                        LongSparseArray<JyUser> mUsers = new LongSparseArray<JyUser>();
                        mUsers.put(userInfo.getUid(), userInfo);
                        response.setUpdatedUsersInfo(mUsers);
                        notifyResponse(response);
                    }
                }

                // Sent on success and on failure alike so the caller always learns how its update
                // ended.
                ResponseLoginUserUpdateInfoEntity response = new ResponseLoginUserUpdateInfoEntity();
                response.setUserId(mUserId);
                response.setResultCode(serverResponse.getResultCode());
                response.setResultMsg(serverResponse.getResultMsg());
                response.setLoginUserUpdateInfoType(serverReqEntity.getLoginUserUpdateInfoType());
                response.setLoginUserInfo(serverReqEntity.getLoginUserInfo());
                notifyResponse(response);
            }
        }
    }

    /**
     * On code 0 the new mobile is written to the current user (mUserId). The response's userId and
     * mobile are set only when that user is stored, and the result response is sent in every case.
     */
    private void serverHttpUpdateMobileResponse(ServerHttpResponseBaseEntity responseEntity) {
        if (responseEntity instanceof ServerHttpResponseUpdateMobileEntity) {
            ServerHttpRequestBaseEntity reqEntity = responseEntity.getRequestEntity();
            if (reqEntity instanceof ServerHttpRequestUpdateMobileEntity) {
                ResponseLoginUserUpdateMobileEntity response = new ResponseLoginUserUpdateMobileEntity();
                response.setResultCode(responseEntity.getResultCode());
                response.setResultMsg(responseEntity.getResultMsg());
                if (responseEntity.getResultCode() == 0) {
                    ServerHttpRequestUpdateMobileEntity requestEntity = (ServerHttpRequestUpdateMobileEntity) reqEntity;
                    JyUser jyUser = getUserStore().getUserInfoStore().getUserInfoByUid(mUserId);
                    if (jyUser != null) {
                        String mobile = requestEntity.getMobile();
                        jyUser.setMobile(mobile);
                        getUserStore().getUserInfoStore().updateUserInfo(jyUser);
                        response.setUserId(mUserId);
                        response.setMobile(mobile);

                        ResponseUserInfoUpdatedEntity userInfoResponse = new ResponseUserInfoUpdatedEntity();
                        userInfoResponse.setUserId(mUserId);
                        LongSparseArray<JyUser> mUsers = new LongSparseArray<JyUser>();
                        mUsers.put(jyUser.getUid(), jyUser);
                        userInfoResponse.setUpdatedUsersInfo(mUsers);
                        notifyResponse(userInfoResponse);
                    }
                } else {
                    DebugUtil.LogV(TAG, "http httpGetQrCodeResponse error : " + responseEntity.getResultMsg());
                }
                // Sent after any user-info update above, and also for failures.
                notifyResponse(response);
            }
        }
    }


    /**
     * 处理用户批量拉取用户信息reponse
     *
     * @param serverResponseEntity
     */
    private void serverHttpUserBatchInfoResponse(ServerHttpResponseBaseEntity serverResponseEntity) {
        if (serverResponseEntity instanceof ServerHttpResponseUserBatchInfoEntity) {
            ServerHttpResponseUserBatchInfoEntity userBatchInfoResponse = (ServerHttpResponseUserBatchInfoEntity) serverResponseEntity;
            // A success with an empty or null list changes nothing and sends nothing; the fetched
            // uids remain in mReqUidsFromHttp.
            if (userBatchInfoResponse.getResultCode() == 0) {
                List<JyUser> mUserInfos = userBatchInfoResponse.getUserInfos();
                if (mUserInfos != null && mUserInfos.size() > 0) {
                    // The store is refreshed before the app is told, so the notice never runs
                    // ahead of the stored data.
                    getUserStore().getUserInfoStore().refreshUserInfos(mUserInfos);
                    ResponseUserInfoUpdatedEntity userInfoResponse = new ResponseUserInfoUpdatedEntity();
                    userInfoResponse.setUserId(mUserId);
                    LongSparseArray<JyUser> mUsers = new LongSparseArray<JyUser>();
                    for (JyUser jyUser : mUserInfos) {
                        mUsers.put(jyUser.getUid(), jyUser);
                    }
                    userInfoResponse.setUpdatedUsersInfo(mUsers);
                    notifyResponse(userInfoResponse);
                }
            } else if (userBatchInfoResponse.getRequestEntity() != null &&
                    userBatchInfoResponse.getRequestEntity().getExtraParam() != null) {
                // On failure the uids this request marked are released so a later request can
                // fetch them again. The extra param is the set placed there by
                // createGetUserBatchInfoRequest; when it is absent the set is left as it is.
                Set<Long> reqUids = (Set<Long>) userBatchInfoResponse.getRequestEntity().getExtraParam();
                mReqUidsFromHttp.removeAll(reqUids);
            }
        }
    }

    private void createUpdateUserBatchInfoRequest() {
        if (NetworkUtils.isNetworkAvailable(mAppContext)) {
            // 本地没有 uid 10000 的用户时先单独拉取
            JyUser houseUser = getUserStore().getUserInfoStore().getUserInfoByUid(10000L);
            if (houseUser == null) {
                Set<Long> reqUids = new HashSet<Long>();
                reqUids.add(10000L);
                StringBuilder uidStr = new StringBuilder();
                uidStr.append(10000L).append("_").append(0);
                ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_USERBATCHINFO.ordinal());
                HashMap<String, Object> values = new HashMap<String, Object>();
                values.put("uids", uidStr.toString());
                httpReqEntity.setRequestParams(values);
                httpReqEntity.setExtraParam(reqUids);
                HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
            }
            List<JyUser> dbUsers = getUserStore().getUserInfoStore().getUsersInfoByUid(null);
            if (dbUsers != null && dbUsers.size() > 0) {
                StringBuilder uidStr = new StringBuilder();
                int index = 0;
                Set<Long> reqUids = new HashSet<Long>();
                for (JyUser jyUser : dbUsers) {
                    if (!mReqUidsFromHttp.contains(jyUser.getUid())) {
                        reqUids.add(jyUser.getUid());
                        mReqUidsFromHttp.add(jyUser.getUid());
                        // uid_updateTime, 以逗号分隔
                        if (index == 0) {
                            uidStr.append(jyUser.getUid()).append("_").append(jyUser.getUpdateTime());
                        } else {
                            uidStr.append(",").append(jyUser.getUid()).append("_").append(jyUser.getUpdateTime());
                        }
                        index++;
                    }
                }
                if (reqUids.size() > 0) {
                    mReqUidsFromHttp.addAll(reqUids);
                    ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_USERBATCHINFO.ordinal());
                    HashMap<String, Object> values = new HashMap<String, Object>();
                    values.put("uids", uidStr.toString());
                    httpReqEntity.setRequestParams(values);
                    httpReqEntity.setExtraParam(reqUids);
                    HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
                }
            }
        }
    }

    /**
     * Without network nothing is marked, so the same uids can be tried again later. Example: uids
     * [5,7,5] with only 5 stored at update time 100 and neither in mReqUidsFromHttp gives uids =
     * "5_100,7_0". The repeated 5 is skipped because its first pass marked it.
     */
    private void createGetUserBatchInfoRequest(List<Long> uids) {
        if (NetworkUtils.isNetworkAvailable(mAppContext) && uids != null && uids.size() != 0) {
            StringBuilder uidStr = new StringBuilder();
            List<JyUser> dbUsers = getUserStore().getUserInfoStore().getUsersInfoByUid(uids);
            LongSparseArray<JyUser> dbUsersMap = new LongSparseArray<JyUser>();
            if (dbUsers != null && dbUsers.size() > 0) {
                for (JyUser jyUser : dbUsers) {
                    dbUsersMap.put(jyUser.getUid(), jyUser);
                }
            }
            Set<Long> reqUids = new HashSet<Long>();
            for (int index = 0; index < uids.size(); index++) {
                long uid = uids.get(index);
                if (!mReqUidsFromHttp.contains(uid)) {
                    // Marked before the request goes out, so a second call made while this one is
                    // in flight does not request the same uid.
                    mReqUidsFromHttp.add(uid);
                    reqUids.add(uid);
                    // 0 is sent for a user not yet in the store.
                    long timestamp = 0L;
                    if (dbUsersMap.get(uid) != null) {
                        timestamp = dbUsersMap.get(uid).getUpdateTime();
                    }
                    // uid_updateTime, 以逗号分隔
                    if (uidStr.length() == 0) {
                        uidStr.append(uid).append("_").append(timestamp);
                    } else {
                        uidStr.append(",").append(uid).append("_").append(timestamp);
                    }
                }
            }
            // When every uid was already marked, no request is made.
            if (uidStr.length() > 0) {
                ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_USERBATCHINFO.ordinal());
                HashMap<String, Object> values = new HashMap<String, Object>();
                values.put("uids", uidStr.toString());
                httpReqEntity.setRequestParams(values);
                // The set travels with the request so a failed response can release exactly these
                // uids.
                httpReqEntity.setExtraParam(reqUids);
                HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
            }
        }
    }

    private void notifyAppServerResponse(SocketResponseBaseEntity serverResponseEntity) {
        // Other entity types, a null notify entity and ctypes other than the two below are
        // ignored.
        if (serverResponseEntity instanceof SocketResponseNotifyAppEntity) {
            SocketResponseNotifyAppEntity notifyAppReponseEntity = (SocketResponseNotifyAppEntity) serverResponseEntity;
            SocketResponseNotifyAppEntity.SocketAppNotifyEntity notifyEntity = notifyAppReponseEntity.getAppNotifyEntity();
            if (notifyEntity != null) {
                switch (notifyEntity.getCtype()) {
                    case 3000:
                        List<Long> uids = new ArrayList<Long>();
                        uids.add(Long.valueOf(notifyEntity.getFrom()));
                        // The sender's uid is released first so the fetch goes out even if that
                        // user was already fetched on this connection.
                        mReqUidsFromHttp.removeAll(uids);
                        createGetUserBatchInfoRequest(uids);
                        break;
                    case 3009:
                        // Ctype 3009 only triggers this helper call; no user data changes here.
                        QLoveRequestHelper.makeQLoveBindFindNotifyRequest();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Runs for every upload-finished event, including uploads this class did not start.
     */
    private void uploadFinishedEventProcess(ResponseEntity eventResponseEntity) {
        if (eventResponseEntity instanceof ResponseUploadEntity) {
            ResponseUploadEntity uploadEntity = (ResponseUploadEntity) eventResponseEntity;
            String uploadId = uploadEntity.getUploadId();
            // Example: "userpc_abc" splits into ["userpc", "abc"]. A null or empty id gives null,
            // leaving the prefix empty so the event is ignored.
            String[] decodeUploadId = decodeUploadId(uploadId);
            String uploadPre = "";
            if (decodeUploadId != null && decodeUploadId.length >= 1) {
                uploadPre = decodeUploadId[0];
            }
            if (!UPLOAD_PRE.equals(uploadPre)) {
                DebugUtil.LogV(TAG, "upload not belong user processcenter");
            } else {
                //userpc_uuid
                RequestLoginUserUpdateInfoEntity configAvatarEntity;
                synchronized (mUploadAvatarRequest) {
                    // Removing under the lock means one event at most takes each parked request; a
                    // repeat event for the same id finds nothing and only logs.
                    configAvatarEntity = mUploadAvatarRequest.remove(uploadId);
                }
                if (configAvatarEntity != null) {
                    if (uploadEntity.getUploadState() == ResponseUploadEntity.UploadState.Finished) {
                        // Bit 2 and a local avatar decide which field gets the URL. This matches
                        // needUploadAvatar, which uploads the avatar first whenever bit 2 is set and it is local.
                        if ((configAvatarEntity.getLoginUserUpdateInfoType() & 2) == 2
                                && ResourceUrlHelper.isResouceUrlLocal(configAvatarEntity.getLoginUserInfo().getAvatar())) {
                            configAvatarEntity.getLoginUserInfo().setAvatar(uploadEntity.getUploadUrl());
                        } else {
                            configAvatarEntity.getLoginUserInfo().setWorldAvatar(uploadEntity.getUploadUrl());
                        }
                        // Re-entry either starts the next upload (the world avatar after the
                        // avatar) or, with no local image left, sends the HTTP update.
                        loginUserUpdateInfoRequestProcess(configAvatarEntity);
                    } else {
                        // Any state other than Finished ends the update: the app gets code 1000
                        // with the upload's message, and no HTTP update is sent. The user info is
                        // not set on this response.
                        ResponseLoginUserUpdateInfoEntity response = new ResponseLoginUserUpdateInfoEntity();
                        response.setUserId(mUserId);
                        response.setResultCode(1000);
                        response.setResultMsg(uploadEntity.getResultMsg());
                        response.setLoginUserUpdateInfoType(configAvatarEntity.getLoginUserUpdateInfoType());
                        notifyResponse(response);
                    }
                } else {
                    DebugUtil.LogE(TAG, "upload avatar success but config avatarentity not existed!");
                }
            }
        }
    }

    private String generateUploadIdOfUser(String uploadId) {
        //userpc_uuid
        StringBuilder uploadIdBuilder = new StringBuilder();
        // Example: upload id "abc" becomes "userpc_abc".
        uploadIdBuilder.append(UPLOAD_PRE).append("_").append(uploadId);

        return uploadIdBuilder.toString();
    }

    private String[] decodeUploadId(String uploadId) {
        if (!TextUtils.isEmpty(uploadId)) {
            // split takes a regular expression, and "_" matches a literal underscore. The caller
            // checks only the first piece, so underscores inside the generated part do not matter.
            return uploadId.split("_");
        }

        return null;
    }


    /**
     * Shared by every HTTP request this class sends. Both paths move the work onto
     * mProcessExecutors, so HTTP handlers run on the same executor as requests and events.
     */
    private IHttpResponseCallback mHttpResponseCallback = new IHttpResponseCallback() {
        @Override
        public void onSuccess(final ServerHttpResponseBaseEntity responseEntity) {
            // When the result code calls for a forced login, the response is dropped here and no
            // handler runs, so the app gets no result entity for that request.
            if (!ErrorMsgHelper.checkNeedForceLoginError(responseEntity.getResultCode())) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        switch (HttpRequestEnum.getItemByIndex(responseEntity.getHttpRequestCode())) {
                            case HTTPREQUESTCODE_UPDATE_MOBILE:
                                serverHttpUpdateMobileResponse(responseEntity);
                                break;
                            case HTTPREQUESTCODE_LOGINUSERUPDATEINFO:
                                httpLoginUserUpdateInfoServerResponse(responseEntity);
                                break;
                            case HTTPREQUESTCODE_USERBATCHINFO:
                                serverHttpUserBatchInfoResponse(responseEntity);
                                break;
                            default:
                                break;
                        }
                    }
                };

                // With no executor, or when execute throws because the executor has been shut
                // down, the response is lost and only a log line remains.
                if (mProcessExecutors != null) {
                    try {
                        mProcessExecutors.execute(runnable);
                    } catch (Exception e) {
                        DebugUtil.LogE(TAG, "userpc shutdown!");
                    }
                }

            }
        }

        @Override
        public void onFail(final ServerHttpRequestBaseEntity httpReqEntity, final int errorCode, final String errorMsg, Exception e) {
            // Failures become response entities of the type each handler expects, carrying the
            // error code, message and original request, so the success handlers cover failures
            // too. No forced-login check is made on this path.
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    switch (HttpRequestEnum.getItemByIndex(httpReqEntity.getHttpRequestCode())) {
                        case HTTPREQUESTCODE_UPDATE_MOBILE:
                            // The request entity is attached so both instanceof checks in
                            // serverHttpUpdateMobileResponse pass.
                            ServerHttpResponseUpdateMobileEntity response = new ServerHttpResponseUpdateMobileEntity(httpReqEntity.getHttpRequestCode());
                            response.setResultCode(errorCode);
                            response.setResultMsg(errorMsg);
                            response.setRequestEntity(httpReqEntity);
                            serverHttpUpdateMobileResponse(response);
                            break;
                        case HTTPREQUESTCODE_LOGINUSERUPDATEINFO:
                            ServerHttpResponseBaseEntity responseEntity = new ServerHttpResponseBaseEntity(httpReqEntity.getHttpRequestCode());
                            responseEntity.setResultCode(errorCode);
                            responseEntity.setResultMsg(errorMsg);
                            responseEntity.setRequestEntity(httpReqEntity);
                            // With the request attached, the handler still sends the failure
                            // result to the app.
                            httpLoginUserUpdateInfoServerResponse(responseEntity);
                            break;
                        case HTTPREQUESTCODE_USERBATCHINFO:
                            ServerHttpResponseUserBatchInfoEntity userBatchResponse = new ServerHttpResponseUserBatchInfoEntity(httpReqEntity.getHttpRequestCode());
                            userBatchResponse.setResultCode(errorCode);
                            userBatchResponse.setResultMsg(errorMsg);
                            userBatchResponse.setRequestEntity(httpReqEntity);
                            // With a non-zero errorCode this reaches the branch that releases the
                            // request's uids from mReqUidsFromHttp.
                            serverHttpUserBatchInfoResponse(userBatchResponse);
                            break;
                        default:
                            break;
                    }
                }
            };

            if (mProcessExecutors != null) {
                try {
                    mProcessExecutors.execute(runnable);
                } catch (Exception ex) {
                    DebugUtil.LogE(TAG, "userpc shutdown!");
                }
            }
        }
    };


    /**
     * Local-image profile updates waiting on their upload, keyed by the prefixed upload id. Every
     * put and remove is done while synchronized on the map itself.
     */
    private Map<String, RequestLoginUserUpdateInfoEntity> mUploadAvatarRequest = new HashMap<String, RequestLoginUserUpdateInfoEntity>();

}

/*
 * Runs the client side of group management. App requests, upload-finished events and socket push
 * notices are each handed to mProcessExecutors and routed by id. Each handler either answers from
 * the local group, invite, audit and user stores or starts an asynchronous HTTP request. Every
 * HTTP reply, success or failure, comes back through one callback, is posted to the same executor
 * and is dispatched by request code to a handler that updates the stores and emits response
 * entities through notifyResponse. A request carrying a local avatar or cover path is parked under
 * a prefixed upload id until the upload-finished event resumes it with the remote URL. Member
 * lists are fetched at most once per gid until the bookkeeping is cleared, and groups with no
 * cached members are refreshed one at a time, ten seconds apart, by a queue driven from a
 * HandlerThread.
 */
package com.obdarex.core.process;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.support.v4.util.LongSparseArray;
import android.text.TextUtils;
import android.util.SparseIntArray;

import com.obdarex.core.httputils.HttpRequestEnum;
import com.obdarex.core.httputils.HttpRequestUtils;
import com.obdarex.core.login.LoginUserManager;
import com.obdarex.core.process.constant.MsgConstantField;
import com.obdarex.core.process.db.entity.JyGroup;
import com.obdarex.core.process.db.entity.JyGroupUser;
import com.obdarex.core.process.db.entity.JyUser;
import com.obdarex.core.process.entity.RequestConfigGroupEntity;
import com.obdarex.core.process.entity.RequestEntity;
import com.obdarex.core.process.entity.RequestGroupInviteMobilesEntity;
import com.obdarex.core.process.entity.RequestUploadEntity;
import com.obdarex.core.process.entity.ResponseConfigGroupEntity;
import com.obdarex.core.process.entity.ResponseCreateGroupEntity;
import com.obdarex.core.process.entity.ResponseEntity;
import com.obdarex.core.process.entity.ResponseGroupApplyPublicEntity;
import com.obdarex.core.process.entity.ResponseGroupDropOutEntity;
import com.obdarex.core.process.entity.ResponseGroupExtraEntity;
import com.obdarex.core.process.entity.ResponseGroupFindUserInvitesEntity;
import com.obdarex.core.process.entity.ResponseGroupGrantEntity;
import com.obdarex.core.process.entity.ResponseGroupInviteCodeExchangeEntity;
import com.obdarex.core.process.entity.ResponseGroupInviteCodeGenEntity;
import com.obdarex.core.process.entity.ResponseGroupInviteConfirmEntity;
import com.obdarex.core.process.entity.ResponseGroupInviteMobilesEntity;
import com.obdarex.core.process.entity.ResponseGroupInviteQLoveEntity;
import com.obdarex.core.process.entity.ResponseGroupListRefreshedEntity;
import com.obdarex.core.process.entity.ResponseGroupListUpdatedEntity;
import com.obdarex.core.process.entity.ResponseGroupMyGroupUserInfoEntity;
import com.obdarex.core.process.entity.ResponseGroupQLoveConfirmEntity;
import com.obdarex.core.process.entity.ResponseGroupQLoveGetGroupsEntity;
import com.obdarex.core.process.entity.ResponseGroupQLoveQuitGroupEntity;
import com.obdarex.core.process.entity.ResponseGroupRevokeEntity;
import com.obdarex.core.process.entity.ResponseGroupTagListEntity;
import com.obdarex.core.process.entity.ResponseGroupUpdatedEntity;
import com.obdarex.core.process.entity.ResponseGroupUsersUpdatedEntity;
import com.obdarex.core.process.entity.ResponseGroupWeChatInviteConfirmEntity;
import com.obdarex.core.process.entity.ResponseInviteCodeEntity;
import com.obdarex.core.process.entity.ResponseInviteMobileEntity;
import com.obdarex.core.process.entity.ResponseInviteUidEntity;
import com.obdarex.core.process.entity.ResponsePublicGroupUserInfoUpdated;
import com.obdarex.core.process.entity.ResponseUploadEntity;
import com.obdarex.core.process.helper.DataChangeNotifyHelper;
import com.obdarex.core.process.helper.ErrorMsgHelper;
import com.obdarex.core.process.helper.GroupRequestHelper;
import com.obdarex.core.process.helper.ResourceUrlHelper;
import com.obdarex.core.process.helper.UploadHelper;
import com.obdarex.core.process.helper.UserRequestHelper;
import com.obdarex.core.process.httpentity.GroupSettingEntity;
import com.obdarex.core.process.httpentity.ServerHttpRequestGroupConfigGroupEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseGroupCreateGroupEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseGroupDropOutEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseGroupFindGroupUsersEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseGroupFindGroupsEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseGroupFindUserInviteEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseGroupGetGroupExtraEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseGroupGetGroupInfoEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseGroupInviteConfirmEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseGroupInviteMobilesEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseGroupInviteQLoveEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseGroupQLoveFindGroupsEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseGroupTagListEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseInviteCodeExchangeEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseInviteCodeGenEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseInviteWeChatEntity;
import com.obdarex.core.process.interfaces.IPCRequestProcess;
import com.obdarex.core.socket.entity.SocketResponseBaseEntity;
import com.obdarex.core.socket.entity.SocketResponseNotifyAppEntity;
import com.obdarex.core.util.DebugUtil;
import com.obdarex.sdk.http.IHttpResponseCallback;
import com.obdarex.sdk.http.entity.ServerHttpRequestBaseEntity;
import com.obdarex.sdk.http.entity.ServerHttpResponseBaseEntity;
import com.obdarex.sdk.utils.NetworkUtils;
import com.obdarex.sdk.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Group process center built on BaseProcessCenter, which supplies mProcessExecutors,
 * mRequestExecutors, mUserId, mAppContext, getUserStore, notifyResponse and sendRequest used
 * throughout. The three initSupported methods declare which request ids, event ids and socket
 * protocol codes it accepts. Nearly all work, including HTTP results, runs inside runnables given
 * to mProcessExecutors, so the fields below are read and written from those runnables.
 */
class GroupProcessCenter extends BaseProcessCenter {

    /**
     * Gap between two member refreshes in the queue: 10 * 1000L is 10000 ms, ten seconds. It is
     * used both for the first tick after a group list refresh and between later ticks.
     */
    private static final long DELAY_UPDATEGROUPUSERS = 10 * 1000L;
    /**
     * Message what-code of the member refresh tick handled by InnerHandler; removeMessages with
     * this code cancels every pending tick.
     */
    private static final int ID_UPDATEGROUPUSER = 1;
    /**
     * Prefix that generateUploadIdOfGroup puts in front of each upload id, so
     * uploadFinishedEventProcess can tell its own uploads from upload events started by other
     * process centers.
     */
    private static final String UPLOAD_PRE = "grouppc";

    /**
     * Gids whose member list has been requested since the last clear. Only key presence matters;
     * the stored 0L is never read. createFindGroupUsersRequest skips any gid found here. A failed
     * member reply removes the gid again, and socket reconnect and cancelAllOperations clear the
     * whole array.
     */
    private LongSparseArray<Long> mHasUpdateGroupUsersGids = new LongSparseArray<Long>();
    /**
     * Queue of gids that had no cached members at the last group list refresh.
     * groupHttpFindGroupsServerResponse rebuilds it and InnerHandler drains it from the front, one
     * gid per tick. createFindGroupUsersRequest also takes a gid out when that gid is requested
     * directly.
     */
    private List<Long> mUpdateGroupUsersGids = new ArrayList<Long>();
    /**
     * Handler bound to the GroupPCInnerThread looper. It is assigned inside a runnable on
     * mProcessExecutors, so it is null until that runnable has started the thread.
     */
    private Handler mProcessHander;
    /**
     * True while a find-invites request is pending. createUpdateInviteListRequet sets it and
     * returns early while it is set; groupHttpFindInviteAuditListResponse clears it when the typed
     * reply arrives.
     */
    private boolean mIsSyncInviteAuditList;
    /**
     * Gid of the most recent member-list request from the app. processSocketConnected re-requests
     * its members after a reconnect; zero means no group has been asked for.
     */
    private long mPreReqGid;
    /**
     * Requests waiting on an avatar or cover upload, keyed by the prefixed upload id. Every put
     * and remove is done inside synchronized on the map itself, because parking and resuming
     * happen in different runnables.
     */
    private Map<String, RequestEntity> mConfigAvatarEntity = new HashMap<>();

    /**
     * The one callback passed to every HTTP request made by this class. Both paths move the work
     * onto mProcessExecutors, so response handling shares the executor with request handling
     * instead of running on the HTTP library's thread.
     */
    private IHttpResponseCallback mHttpResponseCallback = new IHttpResponseCallback() {
        @Override
        public void onSuccess(final ServerHttpResponseBaseEntity responseEntity) {
            // When ErrorMsgHelper flags the result code as needing a forced login, the reply is
            // dropped here. No handler runs and the app receives no response entity for that
            // request.
            if (ErrorMsgHelper.checkNeedForceLoginError(responseEntity.getResultCode())) {
                return;
            }
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // The enum is recovered from the integer code each request was created with,
                    // the enum's ordinal. That is what lets dispatchHttpResponse choose the
                    // handler.
                    dispatchHttpResponse(HttpRequestEnum.getItemByIndex(responseEntity.getHttpRequestCode()), responseEntity);
                }
            };
            executeHttpRunnable(runnable);
        }

        // A failure has no server body, so makeFailResponse builds a typed empty reply for the
        // request kind. It is filled with the error code, the message and the original request.
        // Handlers can then pass their instanceof checks and read parameters such as gid exactly
        // as they would for a success.
        @Override
        public void onFail(final ServerHttpRequestBaseEntity httpReqEntity, final int errorCode, final String errorMsg, Exception e) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    HttpRequestEnum requestEnum = HttpRequestEnum.getItemByIndex(httpReqEntity.getHttpRequestCode());
                    // Kinds for which makeFailResponse returns null stop here with no app response
                    // at all. HTTPREQUESTCODE_GROUPGETGROUPEXTRA is one of them.
                    ServerHttpResponseBaseEntity response = makeFailResponse(requestEnum, httpReqEntity.getHttpRequestCode());
                    if (null == response) {
                        return;
                    }
                    response.setResultCode(errorCode);
                    response.setResultMsg(errorMsg);
                    // Attaching the request is required. Most handlers read gid, uid, mobile, code
                    // or qloveUid back from its parameters.
                    response.setRequestEntity(httpReqEntity);
                    dispatchHttpResponse(requestEnum, response);
                }
            };
            executeHttpRunnable(runnable);
        }
    };

    /**
     * Starts the inner HandlerThread from a runnable on mProcessExecutors rather than inline, so
     * the constructor returns before the member refresh handler exists.
     */
    public GroupProcessCenter(Context context, long userId, IPCRequestProcess cmdProcessCenter) {
        super(context, userId, cmdProcessCenter);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                new InnerThread("GroupPCInnerThread").start();
            }

            // HandlerThread whose start also creates InnerHandler. HandlerThread.getLooper blocks
            // until the new thread has prepared its looper, so the handler is always bound to a
            // live looper.
            class InnerThread extends HandlerThread {
                public InnerThread(String name) {
                    super(name);
                }

                @Override
                public synchronized void start() {
                    super.start();
                    // mProcessHander is written on the thread that called start, which is the
                    // executor thread running the outer runnable, not the new looper thread.
                    mProcessHander = new InnerHandler(getLooper());
                }
            }
        };
        mProcessExecutors.execute(runnable);
    }

    /**
     * Registers the thirty request ids this center accepts. Each one has a matching case in
     * processRequest, so a new id must be added in both places or it will be accepted and then
     * silently ignored.
     */
    @Override
    protected void initSupportedReqId() {
        mReqIdSupportedSet.add(65550);
        mReqIdSupportedSet.add(65551);
        mReqIdSupportedSet.add(65537);
        mReqIdSupportedSet.add(65538);
        mReqIdSupportedSet.add(65539);
        mReqIdSupportedSet.add(65540);
        mReqIdSupportedSet.add(65541);
        mReqIdSupportedSet.add(65543);
        mReqIdSupportedSet.add(65544);
        mReqIdSupportedSet.add(65546);
        mReqIdSupportedSet.add(65562);
        mReqIdSupportedSet.add(65556);
        mReqIdSupportedSet.add(65557);
        mReqIdSupportedSet.add(65560);
        mReqIdSupportedSet.add(65566);
        mReqIdSupportedSet.add(65561);
        mReqIdSupportedSet.add(65563);
        mReqIdSupportedSet.add(65564);
        mReqIdSupportedSet.add(65565);
        mReqIdSupportedSet.add(65567);
        mReqIdSupportedSet.add(65568);
        mReqIdSupportedSet.add(65569);
        mReqIdSupportedSet.add(65570);
        mReqIdSupportedSet.add(65571);
        mReqIdSupportedSet.add(65572);
        mReqIdSupportedSet.add(65573);
        mReqIdSupportedSet.add(65574);
        mReqIdSupportedSet.add(65575);
        mReqIdSupportedSet.add(65576);
        mReqIdSupportedSet.add(65577);
    }

    /**
     * Only event 24578 is registered; processEventIDResponse routes it to
     * uploadFinishedEventProcess.
     */
    @Override
    protected void initSupportedEventId() {
        mEventIdSupportedSet.add(24578);
    }

    /**
     * Only socket protocol code 4 is registered; processSocketResponse routes it to
     * notifyAppServerResponse.
     */
    @Override
    protected void initSupportedServerResId() {
        mServerResIdSupportedSet.add(4);
    }

    /**
     * Routes an app request by id to its handler on mProcessExecutors. A null request is ignored,
     * and an id with no case falls through without any response. Handlers either answer from the
     * local stores through notifyResponse or start an HTTP request whose result later comes
     * through mHttpResponseCallback.
     */
    @Override
    public void processRequest(final RequestEntity reqEntity) {
        if (null == reqEntity) {
            return;
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The case order has no meaning; each id maps to exactly one handler method.
                switch (reqEntity.getRequestId()) {
                    case 65550: {
                        groupGetGroupByGidRequestProcess(reqEntity);
                        break;
                    }
                    case 65568: {
                        createGetGroupExtraRequestProcess(reqEntity);
                        break;
                    }
                    case 65551: {
                        groupGetGroupUsersByGidReqProcess(reqEntity);
                        break;
                    }
                    case 65537: {
                        groupGetGroupListReqProcess(reqEntity);
                        break;
                    }
                    case 65538: {
                        groupCreateGroupRequestProcess(reqEntity);
                        break;
                    }
                    case 65539: {
                        groupInviteMobileRequestProcess(reqEntity);
                        break;
                    }
                    case 65540: {
                        groupInviteMobilesRequestProcess(reqEntity);
                        break;
                    }
                    case 65541: {
                        groupInviteUserIdRequestProcess(reqEntity);
                        break;
                    }
                    case 65543: {
                        groupInviteUidsReqProcess(reqEntity);
                        break;
                    }
                    case 65544: {
                        groupConfigGroupReqProcess(reqEntity);
                        break;
                    }
                    case 65562: {
                        groupGetGroupUserInfoReqProcess(reqEntity);
                        break;
                    }
                    case 65546: {
                        groupDropOutReqProcess(reqEntity);
                        break;
                    }
                    case 65556: {
                        inviteFindInviteListReqProcess(reqEntity);
                        break;
                    }
                    case 65557: {
                        inviteConfirmReqProcess(reqEntity);
                        break;
                    }
                    case 65560: {
                        rejectGroupUserReqProcess(reqEntity);
                        break;
                    }
                    case 65566: {
                        groupInGroupusersReqProcess(reqEntity);
                        break;
                    }
                    case 65561: {
                        batchIgnoreReqProcess(reqEntity);
                        break;
                    }
                    case 65563: {
                        groupMasterAppointReqProccess(reqEntity);
                        break;
                    }
                    case 65564: {
                        groupAuditReqProcess(reqEntity);
                        break;
                    }
                    case 65565: {
                        groupTasgReqProcess(reqEntity);
                        break;
                    }
                    case 65567: {
                        applyPublicGroupReqProcess(reqEntity);
                        break;
                    }
                    case 65569: {
                        applyInviteGroupProcess(reqEntity);
                        break;
                    }
                    case 65570: {
                        applyQLoveConfirmReqProcess(reqEntity);
                        break;
                    }
                    case 65571: {
                        applyQLoveQuitGroupReqProcess(reqEntity);
                        break;
                    }
                    case 65572: {
                        groupGetQLoveGroupListReqProcess(reqEntity);
                        break;
                    }
                    case 65573: {
                        applyInviteCodeGenReqProcess(reqEntity);
                        break;
                    }
                    case 65574: {
                        applyInviteCodeExchangeReqProcess(reqEntity);
                        break;
                    }
                    case 65575: {
                        applyWeChatInviteConfirmReqProcess(reqEntity);
                        break;
                    }
                    case 65576: {
                        adminGrantReqProcess(reqEntity);
                        break;
                    }
                    case 65577: {
                        adminRevokeReqProcess(reqEntity);
                        break;
                    }
                    default:
                        break;
                }
            }
        };
        mProcessExecutors.execute(runnable);
    }

    /**
     * Routes event responses by event id on mProcessExecutors. Only upload-finished events are
     * handled; they resume requests parked in mConfigAvatarEntity.
     */
    @Override
    public void processEventIDResponse(final ResponseEntity eventResponseEntity) {
        if (null == eventResponseEntity) {
            return;
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                switch (eventResponseEntity.getEventId()) {
                    case 24578: {
                        uploadFinishedEventProcess(eventResponseEntity);
                        break;
                    }
                    default:
                        break;
                }
            }
        };
        mProcessExecutors.execute(runnable);
    }

    /**
     * Routes server push messages by protocol code on mProcessExecutors. Only the app-notify code
     * 4 is handled, and that handler switches further on the notice's ctype.
     */
    @Override
    protected void processSocketResponse(final SocketResponseBaseEntity serverResponseEntity) {
        if (null == serverResponseEntity) {
            return;
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                switch (serverResponseEntity.getProtocolCode()) {
                    case 4: {
                        notifyAppServerResponse(serverResponseEntity);
                        break;
                    }
                    default:
                        break;
                }
            }
        };
        mProcessExecutors.execute(runnable);
    }

    /**
     * After a socket connect, the dedupe bookkeeping is wiped first so member lists fetched before
     * the connection dropped can be fetched again. Then, if the network is up, the group list, the
     * invite and audit lists and the members of the last viewed group are re-requested.
     */
    @Override
    protected void processSocketConnected() {
        super.processSocketConnected();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                mUpdateGroupUsersGids.clear();
                mHasUpdateGroupUsersGids.clear();
                // Nothing is re-requested while offline. The cleared bookkeeping stays cleared, so
                // later requests go out normally.
                if (NetworkUtils.isNetworkAvailable(mAppContext)) {
                    //刷新群列表
                    createFindGroupsRequest();

                    //刷新邀请/申请列表
                    createUpdateInviteListRequet();

                    //刷新上次请求的群成员
                    if (mPreReqGid > 0) {
                        // mPreReqGid is set only by groupGetGroupUsersByGidReqProcess, so this
                        // follows whichever group the app last asked members for. Because the
                        // dedupe array was just cleared, the request is not skipped.
                        createFindGroupUsersRequest(mPreReqGid, false);
                    }
                }
            }
        };
        mProcessExecutors.execute(runnable);
    }

    /**
     * Resets this center's refresh state and stops the member refresh queue. mPreReqGid goes back
     * to zero so a later reconnect does not re-request old members. Pending ticks are removed
     * before the looper is quit; once its looper quits, the HandlerThread's run method returns.
     */
    @Override
    public void cancelAllOperations() {
        super.cancelAllOperations();
        mUpdateGroupUsersGids.clear();
        mHasUpdateGroupUsersGids.clear();
        mPreReqGid = 0;
        if (null != mProcessHander && null != mProcessHander.getLooper()) {
            mProcessHander.removeMessages(ID_UPDATEGROUPUSER);
            mProcessHander.getLooper().quit();
        }
    }

    /**
     * Posts HTTP result work to mProcessExecutors. An exception from execute, such as the
     * RejectedExecutionException an ExecutorService throws after shutdown, is logged and that
     * reply is dropped.
     */
    private void executeHttpRunnable(Runnable runnable) {
        if (null != mProcessExecutors) {
            try {
                mProcessExecutors.execute(runnable);
            } catch (Exception e) {
                DebugUtil.LogE(TAG, "grouppc shutdown!");
            }
        }
    }

    /**
     * Maps each HTTP request kind to its response handler; a kind with no case is dropped. Every
     * handler receives both real server replies and the typed failure replies built by
     * makeFailResponse, so each must work from the result code alone.
     */
    private void dispatchHttpResponse(HttpRequestEnum requestEnum, ServerHttpResponseBaseEntity responseEntity) {
        switch (requestEnum) {
            case HTTPREQUESTCODE_GROUPCREATEGROUP: {
                groupHttpCreateGroupServerResponse(responseEntity);
                break;
            }
            case HTTPREQUESTCODE_GROUPDROPOUT: {
                groupHttpDropOutGroupServerResponse(responseEntity);
                break;
            }
            case HTTPREQUESTCODE_GROUPCONFIGGROUP: {
                groupHttpConfigGroupServerResponse(responseEntity);
                break;
            }
            case HTTPREQUESTCODE_FINDGROUPS: {
                groupHttpFindGroupsServerResponse(responseEntity);
                break;
            }
            case HTTPREQUESTCODE_GROUPGETGROUPINFO: {
                groupHttpGetGroupInfoServerResponse(responseEntity);
                break;
            }
            case HTTPREQUESTCODE_GROUPFINDGROUPUSERS: {
                groupHttpFindGroupUsersServerResponse(responseEntity);
                break;
            }
            case HTTPREQUESTCODE_GROUPINVITEMOBILE: {
                groupHttpInviteMobileServerResponse(responseEntity);
                break;
            }
            case HTTPREQUESTCODE_GROUPINVITEMOBILES: {
                groupHttpInviteMobilesServerResponse(responseEntity);
                break;
            }
            case HTTPREQUESTCODE_GROUPINVITEUSERID: {
                groupHttpInviteUidServerResponse(responseEntity);
                break;
            }
            case HTTPREQUESTCODE_GROUPINVITEUIDS: {
                groupHttpInviteUidsResponse(responseEntity);
                break;
            }
            case HTTPREQUESTCODE_GROUPINVITECODE: {
                groupHttpInviteCodeServerResponse(responseEntity);
                break;
            }
            case HTTPREQUESTCODE_INVITECONFIRMINVITE: {
                groupHttpInviteConfirmResponse(responseEntity);
                break;
            }
            case HTTPREQUESTCODE_REJECT_GROUPUSER: {
                rejectGroupUserServerResponse(responseEntity);
                break;
            }
            case HTTPREQUESTCODE_BATCHIGNORE: {
                batchIgnoreResponse(responseEntity);
                break;
            }
            case HTTPREQUESTCODE_GROUPMASTERAPPOINT: {
                groupHttpMasterAppointResponse(responseEntity);
                break;
            }
            case HTTPREQUESTCODE_GROUPAUDIT: {
                groupHttpAuditResponse(responseEntity);
                break;
            }
            case HTTPREQUESTCODE_GROUPOPENTAGS: {
                groupHttpTagsResponse(responseEntity);
                break;
            }
            case HTTPREQUESTCODE_GROUPFINDUSERINVITES: {
                groupHttpFindInviteAuditListResponse(responseEntity);
                break;
            }
            case HTTPREQUESTCODE_APPLYPUBLICGROUP: {
                applyPublicGroupResponse(responseEntity);
                break;
            }
            case HTTPREQUESTCODE_GROUPGETGROUPEXTRA: {
                groupHttpGetGroupExtraServerResponse(responseEntity);
                break;
            }
            case HTTPREQUESTCODE_GROUP_INVITE_QLOVE: {
                groupInviteQLoveResponse(responseEntity);
                break;
            }
            case HTTPREQUESTCODE_GROUP_QLOVE_CONFIRM: {
                applyQLoveConfirmResponse(responseEntity);
                break;
            }
            case HTTPREQUESTCODE_GROUP_QLOVE_QUITGROUP: {
                applyQLoveQuitGroupResponse(responseEntity);
                break;
            }
            case HTTPREQUESTCODE_GROUP_QLOVE_FINDGROUPS: {
                groupQLoveGetGroupsServerResponse(responseEntity);
                break;
            }
            case HTTPREQUESTCODE_INVITECODEGEN: {
                inviteCodeGenResponse(responseEntity);
                break;
            }
            case HTTPREQUESTCODE_INVITECODEEXCHANGE: {
                inviteCodeExchangeResponse(responseEntity);
                break;
            }
            case HTTPREQUESTCODE_WECHAT_INVITECONFIRM: {
                applyWeChatInviteConfirmResponse(responseEntity);
                break;
            }
            case HTTPREQUESTCODE_GROUP_ADMINGRANT: {
                adminGrantResponse(responseEntity);
                break;
            }
            case HTTPREQUESTCODE_GROUP_ADMINREVOKE: {
                adminRevokeResponse(responseEntity);
                break;
            }
            default:
                break;
        }
    }

    //请求失败时构造对应类型的响应；不需要处理的请求返回null
    private ServerHttpResponseBaseEntity makeFailResponse(HttpRequestEnum requestEnum, int httpRequestCode) {
        // The concrete subclass matters for the first fourteen kinds because each one's handler
        // tests instanceof against that subclass. With the base class those handlers would return
        // early and the app would get no failure response.
        switch (requestEnum) {
            case HTTPREQUESTCODE_GROUPCREATEGROUP:
                return new ServerHttpResponseGroupCreateGroupEntity(httpRequestCode);
            case HTTPREQUESTCODE_GROUPDROPOUT:
                return new ServerHttpResponseGroupDropOutEntity(httpRequestCode);
            case HTTPREQUESTCODE_FINDGROUPS:
                return new ServerHttpResponseGroupFindGroupsEntity(httpRequestCode);
            case HTTPREQUESTCODE_GROUPGETGROUPINFO:
                return new ServerHttpResponseGroupGetGroupInfoEntity(httpRequestCode);
            case HTTPREQUESTCODE_GROUPFINDGROUPUSERS:
                return new ServerHttpResponseGroupFindGroupUsersEntity(httpRequestCode);
            case HTTPREQUESTCODE_GROUPINVITEMOBILES:
                return new ServerHttpResponseGroupInviteMobilesEntity(httpRequestCode);
            case HTTPREQUESTCODE_INVITECONFIRMINVITE:
                return new ServerHttpResponseGroupInviteConfirmEntity(httpRequestCode);
            case HTTPREQUESTCODE_GROUPOPENTAGS:
                return new ServerHttpResponseGroupTagListEntity(httpRequestCode);
            case HTTPREQUESTCODE_GROUPFINDUSERINVITES:
                return new ServerHttpResponseGroupFindUserInviteEntity(httpRequestCode);
            case HTTPREQUESTCODE_GROUP_INVITE_QLOVE:
                return new ServerHttpResponseGroupInviteQLoveEntity(httpRequestCode);
            case HTTPREQUESTCODE_GROUP_QLOVE_FINDGROUPS:
                return new ServerHttpResponseGroupQLoveFindGroupsEntity(httpRequestCode);
            case HTTPREQUESTCODE_INVITECODEGEN:
                return new ServerHttpResponseInviteCodeGenEntity(httpRequestCode);
            case HTTPREQUESTCODE_INVITECODEEXCHANGE:
                return new ServerHttpResponseInviteCodeExchangeEntity(httpRequestCode);
            case HTTPREQUESTCODE_WECHAT_INVITECONFIRM:
                return new ServerHttpResponseInviteWeChatEntity(httpRequestCode);
            case HTTPREQUESTCODE_GROUPCONFIGGROUP:
            case HTTPREQUESTCODE_GROUPINVITEMOBILE:
            case HTTPREQUESTCODE_GROUPINVITEUSERID:
            case HTTPREQUESTCODE_GROUPINVITEUIDS:
            case HTTPREQUESTCODE_GROUPINVITECODE:
            case HTTPREQUESTCODE_REJECT_GROUPUSER:
            case HTTPREQUESTCODE_BATCHIGNORE:
            case HTTPREQUESTCODE_GROUPMASTERAPPOINT:
            case HTTPREQUESTCODE_GROUPAUDIT:
            case HTTPREQUESTCODE_APPLYPUBLICGROUP:
            case HTTPREQUESTCODE_GROUP_QLOVE_CONFIRM:
            case HTTPREQUESTCODE_GROUP_QLOVE_QUITGROUP:
            case HTTPREQUESTCODE_GROUP_ADMINGRANT:
            case HTTPREQUESTCODE_GROUP_ADMINREVOKE:
                // These kinds' handlers use only the result fields and the attached request, so
                // the base entity is enough for them.
                return new ServerHttpResponseBaseEntity(httpRequestCode);
            default:
                // Unlisted kinds, including the group-extra fetch, get no failure reply; callers
                // of those requests hear nothing when the request fails.
                return null;
        }
    }

    /**
     * Member refresh tick handler on the inner looper. Each ID_UPDATEGROUPUSER message moves to
     * mProcessExecutors, takes the first queued gid, requests its members if the group is still
     * stored, and schedules the next tick ten seconds later; an empty queue ends the chain.
     * Example: a queue of [B, C] gives a request for B at 10 s, for C at 20 s, and the tick at 30
     * s stops.
     */
    private class InnerHandler extends Handler {

        public InnerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Only ID_UPDATEGROUPUSER is sent to this handler; any other what-code is ignored.
            switch (msg.what) {
                case ID_UPDATEGROUPUSER: {
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            DebugUtil.LogV(TAG, "process handle running!");
                            // No tick is scheduled in this branch, so the chain stays stopped
                            // until groupHttpFindGroupsServerResponse queues gids and sends a new
                            // message.
                            if (0 == mUpdateGroupUsersGids.size()) {
                                DebugUtil.LogV(TAG, "stop update group users");
                                mProcessHander.removeMessages(ID_UPDATEGROUPUSER);
                            } else {
                                //取出一个，刷新群成员
                                long gid = mUpdateGroupUsersGids.remove(0);
                                // The remove(0) above uses the int overload, so it takes the queue
                                // head by index. A gid whose group is no longer in the store is
                                // skipped, but it still uses up one tick.
                                JyGroup jyGroup = getUserStore().getGroupStore().getGroupByGid(gid);
                                if (null != jyGroup) {
                                    DebugUtil.LogV(TAG, "update group users : " + gid);
                                    // Passing false means a gid already in
                                    // mHasUpdateGroupUsersGids is not requested again. A tick can
                                    // therefore send nothing, for example when the app has already
                                    // opened that group.
                                    createFindGroupUsersRequest(gid, false);
                                }

                                //延迟10秒再继续
                                mProcessHander.sendEmptyMessageDelayed(ID_UPDATEGROUPUSER, DELAY_UPDATEGROUPUSERS);
                            }
                        }
                    };
                    mProcessExecutors.execute(runnable);
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Answers from the cached group when there is one. Otherwise only an HTTP fetch starts, and
     * the app hears back when groupHttpGetGroupInfoServerResponse stores the result. A failed
     * fetch produces no response, because that handler acts only on result code 0.
     */
    private void groupGetGroupByGidRequestProcess(RequestEntity reqEntity) {
        JyGroup jyGroup = getUserStore().getGroupStore().getGroupByGid(reqEntity.getGid());
        if (null != jyGroup) {
            ResponseGroupUpdatedEntity groupInfoUpdatedEntity = new ResponseGroupUpdatedEntity();
            groupInfoUpdatedEntity.setUserId(mUserId);
            groupInfoUpdatedEntity.setGid(reqEntity.getGid());
            groupInfoUpdatedEntity.setGroup(jyGroup);
            notifyResponse(groupInfoUpdatedEntity);
        } else {
            createGetGroupInfoRequest(reqEntity.getGid());
        }
    }

    /**
     * Always goes to the server. The gid is put in as a boxed Long because
     * groupHttpGetGroupExtraServerResponse casts it back with (Long).
     */
    private void createGetGroupExtraRequestProcess(RequestEntity reqEntity) {
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_GROUPGETGROUPEXTRA.ordinal());
        Map<String, Object> values = new HashMap<String, Object>();
        values.put("gid", reqEntity.getGid());
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    /**
     * Cache first, then refresh. Cached members are sent at once, and a network fetch follows only
     * if this gid has not been requested since the last clear. With no cached members the fetch is
     * tried directly, still subject to the same dedupe inside createFindGroupUsersRequest.
     */
    private void groupGetGroupUsersByGidReqProcess(RequestEntity reqEntity) {
        long gid = reqEntity.getGid();
        // Remembered so processSocketConnected can refresh this group's members after a reconnect.
        this.mPreReqGid = gid;

        List<JyGroupUser> mGroupUsers = getUserStore().getGroupStore().getGroupUsersByGid(gid);
        if (null != mGroupUsers && mGroupUsers.size() > 0) {
            ResponseGroupUsersUpdatedEntity response = new ResponseGroupUsersUpdatedEntity();
            response.setUserId(mUserId);
            response.setGid(gid);
            response.setGroupUsers(mGroupUsers);
            notifyResponse(response);

            // A null lookup means no fetch has been recorded for this gid since the last clear or
            // since a failed fetch.
            if (null == mHasUpdateGroupUsersGids.get(gid)) {
                createFindGroupUsersRequest(gid, false);
            }
        } else {
            createFindGroupUsersRequest(gid, false);
        }
    }

    /**
     * The server is asked only when the store holds no groups. A non-empty cache is returned as it
     * is; the stored list is kept current by the refreshes started on reconnect and by push
     * notices.
     */
    private void groupGetGroupListReqProcess(RequestEntity reqEntity) {
        List<JyGroup> result = getUserStore().getGroupStore().getGroups();
        // A null list and an empty list are treated the same; both lead to a fetch with no
        // immediate response.
        if (null == result || 0 == result.size()) {
            createFindGroupsRequest();
        } else {
            ResponseGroupListUpdatedEntity responseEntity = new ResponseGroupListUpdatedEntity();
            responseEntity.setUserId(mUserId);
            responseEntity.setGroups(result);
            notifyResponse(responseEntity);
        }
    }

    /**
     * Two-pass flow when the avatar is a local file. The request is parked under a prefixed upload
     * id and an avatar upload is sent. uploadFinishedEventProcess later rebuilds the request with
     * the uploaded URL and calls this method again, which now takes the HTTP branch because the
     * avatar is no longer local.
     */
    private void groupCreateGroupRequestProcess(RequestEntity reqEntity) {
        if (ResourceUrlHelper.isResouceUrlLocal(reqEntity.getAvatar())) {
            String uploadId = UploadHelper.generatorUploadId(reqEntity.getAvatar());
            uploadId = generateUploadIdOfGroup(uploadId);
            // Locked because uploadFinishedEventProcess removes entries from a different runnable.
            synchronized (mConfigAvatarEntity) {
                mConfigAvatarEntity.put(uploadId, reqEntity);
            }
            RequestUploadEntity uploadEntity = new RequestUploadEntity();
            uploadEntity.setUploadId(uploadId);
            uploadEntity.setUploadPath(reqEntity.getAvatar());
            uploadEntity.setUploadResourceType(MsgConstantField.UploadResourceType.AVATAR);
            sendRequest(uploadEntity);
        } else {
            ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_GROUPCREATEGROUP.ordinal());
            Map<String, Object> values = new HashMap<String, Object>();
            values.put("name", reqEntity.getName());
            values.put("avatar", reqEntity.getAvatar());
            values.put("verifyType", reqEntity.getGroupVerifyType());
            values.put("verify", reqEntity.getVerify());
            values.put("description", reqEntity.getDescription());
            // When the tag id is -1, the c1 field is left out of the request entirely instead of
            // being sent with that value.
            if (reqEntity.getGroupTagId() != -1) {
                values.put("c1",reqEntity.getGroupTagId());
            }
            values.put("publicDiscuss", reqEntity.getPublicDiscuss());
            httpReqEntity.setRequestParams(values);
            HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
        }
    }

    /**
     * The gid goes out as a String here. groupHttpInviteMobileServerResponse reads back only the
     * mobile, so nothing casts it. A null or empty remark is left out.
     */
    private void groupInviteMobileRequestProcess(RequestEntity reqEntity) {
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_GROUPINVITEMOBILE.ordinal());
        Map<String, Object> values = new HashMap<String, Object>();
        values.put("gid", String.valueOf(reqEntity.getGid()));
        values.put("mobile", reqEntity.getMobile());
        if (!TextUtils.isEmpty(reqEntity.getRemark())) {
            values.put("remark", reqEntity.getRemark());
        }
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    /**
     * Only RequestGroupInviteMobilesEntity carries a mobile list. Any other request type, and a
     * null or empty list, returns without sending anything and without any response to the app.
     */
    private void groupInviteMobilesRequestProcess(RequestEntity reqEntity) {
        if (!(reqEntity instanceof RequestGroupInviteMobilesEntity)) {
            return;
        }
        RequestGroupInviteMobilesEntity inviteMobilesEntity = (RequestGroupInviteMobilesEntity) reqEntity;
        //号码列表为空时不发请求
        if (null == inviteMobilesEntity.getMobiles() || 0 == inviteMobilesEntity.getMobiles().size()) {
            return;
        }
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_GROUPINVITEMOBILES.ordinal());
        Map<String, Object> values = new HashMap<String, Object>();
        // Stored as a boxed Long, which groupHttpInviteMobilesServerResponse casts back. The
        // mobiles list is the same object that handler indexes to match per-number results.
        values.put("gid", inviteMobilesEntity.getGid());
        values.put("mobiles", inviteMobilesEntity.getMobiles());
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    /**
     * Plain pass-through. The response handler reads gid and uid back from these parameters with
     * (Long) casts.
     */
    private void groupInviteUserIdRequestProcess(RequestEntity reqEntity) {
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_GROUPINVITEUSERID.ordinal());
        Map<String, Object> values = new HashMap<String, Object>();
        values.put("gid", reqEntity.getGid());
        values.put("uid", reqEntity.getUid());
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    /**
     * Sends only uids that are not already members. Duplicates collapse in the set, and for a
     * positive gid cached members are removed. Example: uids [5, 7, 7, 9] with cached member 7
     * send [5, 9]; if every uid is already a member, the request is skipped and a locally built
     * reply goes out instead.
     */
    private void groupInviteUidsReqProcess(RequestEntity reqEntity) {
        long[] uids = reqEntity.getUidsArr();
        // Empty input never reaches the server. A bare reply entity goes through the same handler
        // a server reply would, so the caller always gets an answer.
        if (null == uids || uids.length == 0) {
            ServerHttpResponseBaseEntity response = new ServerHttpResponseBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_GROUPINVITEUIDS.ordinal());
            groupHttpInviteUidsResponse(response);
            return;
        }
        // Sized to the input length; each long is boxed on insert so the set can drop duplicates
        // and members.
        Set<Long> uidsSet = new HashSet<Long>(uids.length);
        for (Long uid : uids) {
            uidsSet.add(uid);
        }
        // A gid of zero or below skips member filtering, so every distinct uid is sent.
        if (reqEntity.getGid() > 0) {
            //剔除群成员
            List<JyGroupUser> groupUsers = getUserStore().getGroupStore().getGroupUsersByGid(reqEntity.getGid());
            if (null != groupUsers && groupUsers.size() > 0) {
                for (JyGroupUser jyGroupUser : groupUsers) {
                    uidsSet.remove(jyGroupUser.getUid());
                }
            }
        }
        if (uidsSet.isEmpty()) {
            ServerHttpResponseBaseEntity response = new ServerHttpResponseBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_GROUPINVITEUIDS.ordinal());
            groupHttpInviteUidsResponse(response);
            return;
        } else {
            ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_GROUPINVITEUIDS.ordinal());
            Map<String, Object> values = new HashMap<String, Object>();
            values.put("gid", reqEntity.getGid());
            // The list is built from the HashSet, so the uids are not sent in the order the caller
            // gave them.
            values.put("uids", new ArrayList<Long>(uidsSet));
            httpReqEntity.setRequestParams(values);
            HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
        }
    }

    /**
     * Three setting types may need an upload first, each only when the path is local: type 2 with
     * avatar type 1, type 13 with user avatar type 1, and type 18. Those park the request and
     * upload. uploadFinishedEventProcess writes the URL back into the same GroupSettingEntity and
     * calls this again, which then falls through to the HTTP branch. Every other case is sent
     * directly.
     */
    private void groupConfigGroupReqProcess(RequestEntity reqEntity) {
        if (!(reqEntity instanceof RequestConfigGroupEntity)) {
            return;
        }

        RequestConfigGroupEntity configGroupEntity = (RequestConfigGroupEntity) reqEntity;
        GroupSettingEntity setting = configGroupEntity.getGroupSettingEntity();
        // setting is used without a null check, so every RequestConfigGroupEntity reaching here
        // must carry a GroupSettingEntity.
        if (setting.getType() == 2 && setting.getAvatarType() == 1 && ResourceUrlHelper.isResouceUrlLocal(setting.getAvatar())) {
            //1. 群头像配置并且本地路径
            String uploadId = UploadHelper.generatorUploadId(setting.getAvatar());
            uploadId = generateUploadIdOfGroup(uploadId);
            synchronized (mConfigAvatarEntity) {
                mConfigAvatarEntity.put(uploadId, configGroupEntity);
            }
            RequestUploadEntity uploadEntity = new RequestUploadEntity();
            uploadEntity.setUploadId(uploadId);
            uploadEntity.setUploadPath(setting.getAvatar());
            uploadEntity.setUploadResourceType(MsgConstantField.UploadResourceType.AVATAR);
            sendRequest(uploadEntity);
        } else if (setting.getType() == 13 && setting.getUserAvatarType() == 1 && ResourceUrlHelper.isResouceUrlLocal(setting.getUserAvatar())) {
            //2. 用户头像配置并且本地路径
            String uploadId = UploadHelper.generatorUploadId(setting.getUserAvatar());
            uploadId = generateUploadIdOfGroup(uploadId);
            synchronized (mConfigAvatarEntity) {
                mConfigAvatarEntity.put(uploadId, configGroupEntity);
            }
            RequestUploadEntity uploadEntity = new RequestUploadEntity();
            uploadEntity.setUploadId(uploadId);
            uploadEntity.setUploadPath(setting.getUserAvatar());
            uploadEntity.setUploadResourceType(MsgConstantField.UploadResourceType.AVATAR);
            sendRequest(uploadEntity);
        } else if(setting.getType() == 18 && ResourceUrlHelper.isResouceUrlLocal(setting.getCover())){
            String uploadId = UploadHelper.generatorUploadId(setting.getCover());
            uploadId = generateUploadIdOfGroup(uploadId);
            synchronized (mConfigAvatarEntity) {
                mConfigAvatarEntity.put(uploadId, configGroupEntity);
            }
            RequestUploadEntity uploadEntity = new RequestUploadEntity();
            uploadEntity.setUploadId(uploadId);
            uploadEntity.setUploadPath(setting.getCover());
            uploadEntity.setUploadResourceType(MsgConstantField.UploadResourceType.AVATAR);
            sendRequest(uploadEntity);
        } else {
            // The config-specific request subclass keeps the GroupSettingEntity, which
            // groupHttpConfigGroupServerResponse needs to apply the change locally; getHttpParams
            // derives the actual HTTP parameters from it.
            ServerHttpRequestGroupConfigGroupEntity serverConfigGroupEntity = new ServerHttpRequestGroupConfigGroupEntity(HttpRequestEnum.HTTPREQUESTCODE_GROUPCONFIGGROUP.ordinal());
            serverConfigGroupEntity.setGroupSettingEntity(setting);
            serverConfigGroupEntity.setRequestParams(serverConfigGroupEntity.getHttpParams());
            HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, serverConfigGroupEntity, mHttpResponseCallback);
        }
    }

    /**
     * Local only. Sends the cached membership with whatever user info is cached, possibly null,
     * and if the user info is missing asks UserRequestHelper to fetch it; that later result is
     * handled outside this class. A missing membership is only logged, so the caller gets no
     * response.
     */
    private void groupGetGroupUserInfoReqProcess(RequestEntity reqEntity) {
        JyGroupUser groupUser = getUserStore().getGroupStore().getGroupUsersByGidAndUid(reqEntity.getGid(), reqEntity.getUid());
        if (null != groupUser) {
            ResponsePublicGroupUserInfoUpdated responseEntity = new ResponsePublicGroupUserInfoUpdated(8202);
            responseEntity.setUserId(mUserId);
            responseEntity.setGid(reqEntity.getGid());
            responseEntity.setUid(reqEntity.getUid());
            responseEntity.setGroupUser(groupUser);
            JyUser userInfo = getUserStore().getUserInfoStore().getUserInfoByUid(responseEntity.getUid());
            responseEntity.setUser(userInfo);
            notifyResponse(responseEntity);
            // The response has already gone out with a null user. Any fetched info reaches the app
            // separately.
            if (null == userInfo) {
                UserRequestHelper.makeUsergetUserInfoRequest(responseEntity.getUid());
            }
        } else {
            DebugUtil.LogE(TAG, "getGroupUserInfoProcess not find groupuser(" + reqEntity.getGid() + "," + reqEntity.getUid() + ")");
        }
    }

    /**
     * The store is not touched here. The group is deleted only when
     * groupHttpDropOutGroupServerResponse sees result code 0.
     */
    private void groupDropOutReqProcess(RequestEntity reqEntity) {
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_GROUPDROPOUT.ordinal());
        Map<String, Object> values = new HashMap<String, Object>();
        values.put("gid", reqEntity.getGid());
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    /**
     * Reads invites not marked deleted, plus audits, from the local stores only. Syncing those
     * stores with the server is done by createUpdateInviteListRequet.
     */
    private void inviteFindInviteListReqProcess(RequestEntity reqEntity) {
        ResponseGroupFindUserInvitesEntity response = new ResponseGroupFindUserInvitesEntity();
        response.setUserId(mUserId);
        response.setGroupInvite(getUserStore().getInviteStore().getGroupInviteListNotDel());
        response.setGroupAudit(getUserStore().getAuditStore().getGroupAuditList());
        notifyResponse(response);
    }

    /**
     * A confirm value of -1 never contacts the server: the invite is marked deleted locally and
     * the invite/audit change notice is sent. Any other value is sent, and
     * groupHttpInviteConfirmResponse updates the invite store according to the returned invite
     * status.
     */
    private void inviteConfirmReqProcess(RequestEntity reqEntity) {
        if (reqEntity.getConfirm() == -1) {
            //直接删除邀请
            getUserStore().getInviteStore().updateInviteIsDel(reqEntity.getGid(), reqEntity.getUid());
            notifyResponse(DataChangeNotifyHelper.GroupDataChangeNotifyHelper.makeNotifyGroupInviteAuditChangeResponseEntity());
        } else {
            ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_INVITECONFIRMINVITE.ordinal());
            Map<String, Object> values = new HashMap<String, Object>();
            // gid and uid are read back later through Long.valueOf(toString()), which accepts any
            // numeric type stored here.
            values.put("gid", reqEntity.getGid());
            values.put("uid", reqEntity.getUid());
            values.put("publicBirthday", reqEntity.getPublicBirthday());
            values.put("publicMobile", reqEntity.getPublicMobile());
            values.put("confirm", reqEntity.getConfirm());
            values.put("avatarType", reqEntity.getAvatarType());
            values.put("avatar", reqEntity.getAvatar());
            values.put("nickname", reqEntity.getNickName());
            values.put("content", reqEntity.getVerifyContent());
            httpReqEntity.setRequestParams(values);
            HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
        }
    }

    /**
     * A null request is ignored. On success, rejectGroupUserServerResponse marks toUid as having
     * quit the group, re-sends the member list and refreshes the group list.
     */
    public void rejectGroupUserReqProcess(RequestEntity reqEntity) {
        if (null != reqEntity) {
            ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_REJECT_GROUPUSER.ordinal());
            Map<String, Object> values = new HashMap<String, Object>();
            values.put("gid", reqEntity.getGid());
            values.put("toUid", reqEntity.getToUid());
            httpReqEntity.setRequestParams(values);
            HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
        }
    }

    /**
     * A null request or a null gid list sends nothing and produces no response. An empty list is
     * still sent.
     */
    private void batchIgnoreReqProcess(RequestEntity reqEntity) {
        if (null == reqEntity) {
            return;
        }
        ArrayList<String> gidsList = reqEntity.getGids();
        if (null == gidsList) {
            return;
        }

        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_BATCHIGNORE.ordinal());
        Map<String, Object> values = new HashMap<String, Object>();
        values.put("gids", gidsList);
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    /**
     * The extra parameter carries the caller's request identity. groupHttpMasterAppointResponse
     * copies it into the response so the caller can match the reply to its request.
     */
    private void groupMasterAppointReqProccess(RequestEntity reqEntity) {
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_GROUPMASTERAPPOINT.ordinal());
        Map<String, Object> values = new HashMap<String, Object>();
        values.put("gid", reqEntity.getGid());
        values.put("uid", reqEntity.getUid());
        httpReqEntity.setRequestParams(values);
        httpReqEntity.setExtraParam(HttpRequestExtraParamHelper.constructHttpExtraEntity(reqEntity));
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    /**
     * pid is what the success handler uses to delete the local audit entry; the extra parameter
     * brings the caller's identity back in the response.
     */
    private void groupAuditReqProcess(RequestEntity reqEntity) {
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_GROUPAUDIT.ordinal());
        Map<String, Object> values = new HashMap<String, Object>();
        values.put("pid", reqEntity.getPid());
        values.put("gid", reqEntity.getGid());
        values.put("toUid", reqEntity.getToUid());
        values.put("status", reqEntity.getStatus());
        httpReqEntity.setRequestParams(values);
        httpReqEntity.setExtraParam(HttpRequestExtraParamHelper.constructHttpExtraEntity(reqEntity));
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    /**
     * No request parameters are set; only the extra parameter built from the app request is
     * attached.
     */
    private void groupTasgReqProcess(RequestEntity reqEntity) {
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_GROUPOPENTAGS.ordinal());
        httpReqEntity.setExtraParam(HttpRequestExtraParamHelper.constructHttpExtraEntity(reqEntity));
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    /**
     * Pass-through of the applicant's fields. applyPublicGroupResponse reads only gid back.
     */
    private void applyPublicGroupReqProcess(RequestEntity reqEntity) {
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_APPLYPUBLICGROUP.ordinal());
        Map<String, Object> values = new HashMap<String, Object>();
        values.put("gid", reqEntity.getGid());
        values.put("publicBirthday", reqEntity.getPublicBirthday());
        values.put("publicMobile", reqEntity.getPublicMobile());
        values.put("nickname", reqEntity.getNickName());
        values.put("avatar", reqEntity.getAvatar());
        values.put("avatarType", reqEntity.getAvatarType());
        values.put("content", reqEntity.getVerifyContent());
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    /**
     * The app request's content field is sent as userCode; groupInviteQLoveResponse echoes both
     * gid and userCode back to the app.
     */
    private void applyInviteGroupProcess(RequestEntity reqEntity) {
        long gid = reqEntity.getGid();
        String userCode = reqEntity.getContent();

        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_GROUP_INVITE_QLOVE.ordinal());
        Map<String, Object> values = new HashMap<String, Object>();
        values.put("gid", gid);
        values.put("userCode", userCode);
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    /**
     * Several app fields are reused under other names: remark is sent as qloveUid, and content is
     * sent only when it is neither null nor empty. applyQLoveConfirmResponse later reads gid, uid
     * and qloveUid back with toString.
     */
    private void applyQLoveConfirmReqProcess(RequestEntity reqEntity) {
        long gid = reqEntity.getGid();
        long uid = reqEntity.getUid();
        String qloveUid = reqEntity.getRemark();
        String nickname = reqEntity.getNickName();
        int publicBirthday = reqEntity.getPublicBirthday();
        int publicMobile = reqEntity.getPublicMobile();
        String avatar = reqEntity.getAvatar();
        int avatarType = reqEntity.getAvatarType();
        int confirm = reqEntity.getConfirm();
        String content = reqEntity.getContent();

        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_GROUP_QLOVE_CONFIRM.ordinal());
        Map<String, Object> values = new HashMap<String, Object>();
        values.put("gid", gid);
        values.put("uid", uid);
        values.put("qloveUid", qloveUid);
        values.put("nickname", nickname);
        values.put("publicBirthday", publicBirthday);
        values.put("publicMobile", publicMobile);
        values.put("avatar", avatar);
        values.put("avatarType", avatarType);
        values.put("confirm", confirm);
        if (!TextUtils.isEmpty(content)) {
            values.put("content", content);
        }
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    /**
     * content is sent as qloveUid; applyQLoveQuitGroupResponse reads gid and qloveUid back with
     * toString.
     */
    private void applyQLoveQuitGroupReqProcess(RequestEntity reqEntity) {
        long gid = reqEntity.getGid();
        String qloveUid = reqEntity.getContent();

        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_GROUP_QLOVE_QUITGROUP.ordinal());
        Map<String, Object> values = new HashMap<String, Object>();
        values.put("gid", gid);
        values.put("qloveUid", qloveUid);
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    /**
     * lastAccessTime is always 0 here, unlike createFindGroupsRequest, which sends a stored value.
     * The resulting groups are forwarded to the app without being stored.
     */
    private void groupGetQLoveGroupListReqProcess(RequestEntity reqEntity) {
        String qloveUid = reqEntity.getContent();

        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_GROUP_QLOVE_FINDGROUPS.ordinal());
        Map<String, Object> values = new HashMap<String, Object>();
        values.put("lastAccessTime", 0);
        values.put("qloveUid", qloveUid);
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    /**
     * The avatarType field of the app request is sent as type; inviteCodeGenResponse reads gid
     * back from these parameters.
     */
    private void applyInviteCodeGenReqProcess(RequestEntity reqEntity) {
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_INVITECODEGEN.ordinal());
        Map<String, Object> values = new HashMap<String, Object>();
        values.put("type", reqEntity.getAvatarType());
        values.put("gid", reqEntity.getGid());
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    /**
     * On success adminGrantResponse sets this member's master value to 2 in the store before
     * replying.
     */
    private void adminGrantReqProcess(RequestEntity reqEntity) {
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_GROUP_ADMINGRANT.ordinal());
        Map<String, Object> values = new HashMap<String, Object>();
        values.put("gid", reqEntity.getGid());
        values.put("uid", reqEntity.getUid());
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    /**
     * On success adminRevokeResponse sets this member's master value to 0 in the store before
     * replying.
     */
    private void adminRevokeReqProcess(RequestEntity reqEntity) {
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_GROUP_ADMINREVOKE.ordinal());
        Map<String, Object> values = new HashMap<String, Object>();
        values.put("gid", reqEntity.getGid());
        values.put("uid", reqEntity.getUid());
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    /**
     * Only the code is sent, taken from the content field; inviteCodeExchangeResponse echoes it
     * back with the result.
     */
    private void applyInviteCodeExchangeReqProcess(RequestEntity reqEntity) {
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_INVITECODEEXCHANGE.ordinal());
        Map<String, Object> values = new HashMap<String, Object>();
        values.put("code", reqEntity.getContent());
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    /**
     * When the reply's invite status is 3, applyWeChatInviteConfirmResponse refreshes the group
     * list, the invites and, forced, this group's members.
     */
    private void applyWeChatInviteConfirmReqProcess(RequestEntity reqEntity) {
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_WECHAT_INVITECONFIRM.ordinal());
        Map<String, Object> values = new HashMap<String, Object>();
        values.put("gid", reqEntity.getGid());
        values.put("publicBirthday", reqEntity.getPublicBirthday());
        values.put("publicMobile", reqEntity.getPublicMobile());
        values.put("nickname", reqEntity.getNickName());
        values.put("avatar", reqEntity.getAvatar());
        values.put("avatarType", reqEntity.getAvatarType());
        values.put("content", reqEntity.getVerifyContent());
        values.put("uid", reqEntity.getUid());
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    /**
     * Local only. Builds the current user's memberships, puts a synthetic entry with gid 0 for the
     * logged-in user at index 0 when that user's info is cached, and attaches a gid-keyed map of
     * cached groups when there are any.
     */
    private void groupInGroupusersReqProcess(RequestEntity reqEntity) {
        List<JyGroupUser> groupUsers = getUserStore().getGroupStore().getInGroupUsers(mUserId);
        ResponseGroupMyGroupUserInfoEntity response = new ResponseGroupMyGroupUserInfoEntity();
        // A null result becomes an empty list so the synthetic entry can still be added and the
        // response never carries a null list.
        if (null == groupUsers) {
            groupUsers = new ArrayList<JyGroupUser>();
        }

        //填充虚拟的世界群
        List<Long> uids = new ArrayList<>();
        // The logged-in uid comes from LoginUserManager, not from mUserId.
        uids.add(LoginUserManager.getInstance().getLoginUid());
        List<JyUser> result = getUserStore().getUserInfoStore().getUsersInfoByUid(uids);
        // Without cached info for the logged-in user, no gid 0 entry is added.
        if (null != result && result.size() > 0) {
            JyGroupUser worldUser = new JyGroupUser();
            worldUser.setGid(0);
            worldUser.setUid(result.get(0).getUid());
            worldUser.setUser(result.get(0));
            groupUsers.add(0, worldUser);
        }

        response.setGroupUsers(groupUsers);

        List<JyGroup> groupList = getUserStore().getGroupStore().getGroups();
        // With no cached groups, the group map is left unset on the response rather than set to an
        // empty map.
        if (!(groupList == null || groupList.isEmpty())) {
            LongSparseArray<JyGroup> groups = new LongSparseArray<>();
            for (JyGroup group : groupList) {
                groups.put(group.getGid(), group);
            }
            response.setGroupList(groups);
        }
        notifyResponse(response);
    }

    /**
     * Resumes a request parked by groupCreateGroupRequestProcess or groupConfigGroupReqProcess.
     * The upload id is split on underscores and only the first piece is compared with UPLOAD_PRE,
     * so grouppc_abc_1 splits into grouppc, abc and 1 and matches. A finished upload re-enters the
     * original method with the remote URL; any other upload state reports failure to the app.
     */
    private void uploadFinishedEventProcess(ResponseEntity eventResponseEntity) {
        if (eventResponseEntity instanceof ResponseUploadEntity) {
            ResponseUploadEntity uploadEntity = (ResponseUploadEntity) eventResponseEntity;
            String uploadId = uploadEntity.getUploadId();
            String[] decodeUploadId = decodeUploadId(uploadId);
            String uploadPre = "";
            if (null != decodeUploadId && decodeUploadId.length >= 1) {
                uploadPre = decodeUploadId[0];
            }
            // Upload events that belong to other centers stop here and leave the map untouched.
            if(!UPLOAD_PRE.equals(uploadPre)){
                DebugUtil.LogV(TAG, "upload not belong group processcenter");
                return;
            }
            RequestEntity entity;
            // Removing under the lock hands the parked request to exactly this event; a second
            // event with the same id finds nothing.
            synchronized (mConfigAvatarEntity) {
                entity = mConfigAvatarEntity.remove(uploadId);
            }
            if (entity instanceof RequestConfigGroupEntity) {
                RequestConfigGroupEntity configGroupEntity = (RequestConfigGroupEntity) entity;
                if (uploadEntity.getUploadState() == ResponseUploadEntity.UploadState.Finished) {
                    //上传成功
                    GroupSettingEntity groupSetting = configGroupEntity.getGroupSettingEntity();
                    // The URL goes into the field that triggered the upload: type 2 sets the
                    // avatar, type 18 the cover, and any other type the user avatar. Since
                    // groupConfigGroupReqProcess parks only types 2, 13 and 18, the last branch
                    // serves type 13.
                    if(groupSetting.getType() == 2){
                        groupSetting.setAvatar(uploadEntity.getUploadUrl());
                    } else if(groupSetting.getType() == 18){
                        groupSetting.setCover(uploadEntity.getUploadUrl());
                    } else{
                        groupSetting.setUserAvatar(uploadEntity.getUploadUrl());
                    }
                    // The setting now holds a remote URL, so this call sends the HTTP config
                    // request instead of uploading again.
                    groupConfigGroupReqProcess(configGroupEntity);
                } else {
                    //上传失败
                    ResponseConfigGroupEntity configGroupResponseEntity = new ResponseConfigGroupEntity();
                    // An upload failure reuses the config response type with result code 1000 and
                    // the upload's message. It also carries the setting, so the app knows which
                    // change failed.
                    configGroupResponseEntity.setResultCode(1000);
                    configGroupResponseEntity.setResultMsg(uploadEntity.getResultMsg());
                    configGroupResponseEntity.setGroupSettingEntity(configGroupEntity.getGroupSettingEntity());
                    notifyResponse(configGroupResponseEntity);
                }
            } else if (entity.getRequestId() == 65538) {
                if (uploadEntity.getUploadState() == ResponseUploadEntity.UploadState.Finished) {
                    //上传成功
                    entity = GroupRequestHelper.makeGroupCreateGroupRequest(entity.getName(), uploadEntity.getUploadUrl(),
                            entity.getGroupVerifyType(), entity.getVerify(), entity.getDescription(), entity.getGroupTagId(), entity.getPublicDiscuss());
                    // A new request built with the uploaded URL replaces the parked one. That URL
                    // is not local, so the create call now goes to the server.
                    groupCreateGroupRequestProcess(entity);
                } else {
                    //上传失败
                    ResponseCreateGroupEntity configGroupResponseEntity = new ResponseCreateGroupEntity();
                    configGroupResponseEntity.setUserId(mUserId);
                    // This failure is reported with result code 1 and a fixed message, without any
                    // server call.
                    configGroupResponseEntity.setResultCode(1);
                    configGroupResponseEntity.setResultMsg("头像上传失败");
                    notifyResponse(configGroupResponseEntity);
                }
            }
        }
    }

    /**
     * Stores and sends a fetched group on success; a failure or a missing group body is silent.
     * The gid is cast back with (Long), which works because createGetGroupInfoRequest stores a
     * boxed long. The list notice passes null, so the full list is reloaded from the store after
     * the update.
     */
    private void groupHttpGetGroupInfoServerResponse(ServerHttpResponseBaseEntity httpResEntity) {
        if (!(httpResEntity instanceof ServerHttpResponseGroupGetGroupInfoEntity)) {
            return;
        }

        ServerHttpResponseGroupGetGroupInfoEntity getGroupInfoEntity = (ServerHttpResponseGroupGetGroupInfoEntity) httpResEntity;
        ServerHttpRequestBaseEntity reqEntity = getGroupInfoEntity.getRequestEntity();
        if (reqEntity == null) {
            return;
        }
        long gid = (Long) reqEntity.getRequestParams().get("gid");

        if (getGroupInfoEntity.getResultCode() == 0) {
            JyGroup jyGroup = getGroupInfoEntity.getGroupInfo();
            if (null != jyGroup) {
                getUserStore().getGroupStore().updateGroup(jyGroup);
                notifyGroupInfoUpdated(gid, jyGroup);
                notifyGroupListUpdated(null);
            }
        }
    }

    /**
     * Merges description and tag name from a group-extra reply into the cached group. Each field
     * that differs sends its own extra notice, so one reply can send two. With no cached group,
     * the reply's group is stored and sent once; matching values send nothing.
     */
    private void groupHttpGetGroupExtraServerResponse(ServerHttpResponseBaseEntity httpResEntity) {
        if (!(httpResEntity instanceof ServerHttpResponseGroupGetGroupExtraEntity)) {
            return;
        }

        ServerHttpResponseGroupGetGroupExtraEntity getGroupInfoEntity = (ServerHttpResponseGroupGetGroupExtraEntity) httpResEntity;
        ServerHttpRequestBaseEntity reqEntity = getGroupInfoEntity.getRequestEntity();
        if (reqEntity == null) {
            return;
        }
        long gid = (Long) reqEntity.getRequestParams().get("gid");

        if (getGroupInfoEntity.getResultCode() == 0) {
            JyGroup jyGroup = getGroupInfoEntity.getGroupInfo();
            if (null != jyGroup) {
                JyGroup dbGroup = getUserStore().getGroupStore().getGroupByGid(gid);
                if (null != dbGroup) {
                    if (!TextUtils.equals(jyGroup.getDescription(), dbGroup.getDescription())) {
                        dbGroup.setDescription(jyGroup.getDescription());
                        getUserStore().getGroupStore().updateGroup(dbGroup);
                        notifyGroupExtraUpdated(gid, dbGroup);
                    }
                    if (!TextUtils.equals(jyGroup.getTagName(), dbGroup.getTagName())) {
                        dbGroup.setTagName(jyGroup.getTagName());
                        notifyGroupExtraUpdated(gid, dbGroup);
                    }
                } else {
                    getUserStore().getGroupStore().updateGroup(jyGroup);
                    notifyGroupExtraUpdated(gid, jyGroup);
                }
            }
        }
    }

    private void notifyGroupExtraUpdated(long gid, JyGroup jyGroup) {
        ResponseGroupExtraEntity groupInfoExtraEntity = new ResponseGroupExtraEntity();
        groupInfoExtraEntity.setUserId(mUserId);
        groupInfoExtraEntity.setGid(gid);
        groupInfoExtraEntity.setGroup(jyGroup);
        notifyResponse(groupInfoExtraEntity);
    }

    /**
     * The app gets the result whatever the code; the local group row is deleted only on result
     * code 0.
     */
    private void groupHttpDropOutGroupServerResponse(ServerHttpResponseBaseEntity serverResponseEntity) {
        if (!(serverResponseEntity instanceof ServerHttpResponseGroupDropOutEntity)) {
            return;
        }

        ServerHttpResponseGroupDropOutEntity getGroupInfoEntity = (ServerHttpResponseGroupDropOutEntity) serverResponseEntity;
        ServerHttpRequestBaseEntity reqEntity = getGroupInfoEntity.getRequestEntity();
        if (reqEntity == null) {
            return;
        }
        long gid = (Long) reqEntity.getRequestParams().get("gid");

        ResponseGroupDropOutEntity response = new ResponseGroupDropOutEntity();
        response.setUserId(mUserId);
        response.setResultCode(getGroupInfoEntity.getResultCode());
        response.setResultMsg(getGroupInfoEntity.getResultMsg());
        response.setGid(gid);
        // Deletion happens before notifyResponse, so a listener that reloads on this notice no
        // longer finds the group.
        if (getGroupInfoEntity.getResultCode() == 0) {
            getUserStore().getGroupStore().deleteGroup(gid);
        }
        notifyResponse(response);
    }

    /**
     * Returns the invited mobile, read back from the request, together with the server result code
     * and message.
     */
    private void groupHttpInviteMobileServerResponse(ServerHttpResponseBaseEntity serverResponseEntity) {
        if (!(serverResponseEntity instanceof ServerHttpResponseBaseEntity)) {
            return;
        }
        ServerHttpRequestBaseEntity reqEntity = serverResponseEntity.getRequestEntity();
        if (reqEntity == null) {
            return;
        }
        String mobile = (String) reqEntity.getRequestParams().get("mobile");

        ResponseInviteMobileEntity inviteMobileResponse = new ResponseInviteMobileEntity();
        inviteMobileResponse.setUserId(mUserId);
        inviteMobileResponse.setResultCode(serverResponseEntity.getResultCode());
        inviteMobileResponse.setResultMsg(serverResponseEntity.getResultMsg());
        inviteMobileResponse.setMobile(mobile);
        notifyResponse(inviteMobileResponse);
    }

    /**
     * Returns gid and uid from the request with the server result. Both (Long) casts need the
     * request to have stored boxed Longs, which groupInviteUserIdRequestProcess does when its
     * getters return long.
     */
    private void groupHttpInviteUidServerResponse(ServerHttpResponseBaseEntity serverResponseEntity) {
        if (!(serverResponseEntity instanceof ServerHttpResponseBaseEntity)) {
            return;
        }

        ServerHttpResponseBaseEntity resultInvieMobileEntity = (ServerHttpResponseBaseEntity) serverResponseEntity;
        ServerHttpRequestBaseEntity reqEntity = resultInvieMobileEntity.getRequestEntity();
        if (reqEntity == null) {
            return;
        }
        Map<String, Object> httpParams = reqEntity.getRequestParams();
        long gid = (Long) httpParams.get("gid");
        long uid = (Long) httpParams.get("uid");

        ResponseInviteUidEntity inviteMobileResponse = new ResponseInviteUidEntity();
        inviteMobileResponse.setUserId(mUserId);
        inviteMobileResponse.setResultCode(resultInvieMobileEntity.getResultCode());
        inviteMobileResponse.setResultMsg(resultInvieMobileEntity.getResultMsg());
        inviteMobileResponse.setGid(gid);
        inviteMobileResponse.setUid(uid);
        notifyResponse(inviteMobileResponse);
    }

    /**
     * Reads only the result code and message, so it works the same for real replies and for the
     * bare entities built by groupInviteUidsReqProcess. The response id is 4124.
     */
    private void groupHttpInviteUidsResponse(ServerHttpResponseBaseEntity serverResponseEntity) {
        ResponseEntity response = new ResponseEntity(4124);
        response.setUserId(mUserId);
        response.setResultCode(serverResponseEntity.getResultCode());
        response.setResultMsg(serverResponseEntity.getResultMsg());
        notifyResponse(response);
    }

    /**
     * Reads the code parameter back from the originating request and returns it with the server
     * result.
     */
    private void groupHttpInviteCodeServerResponse(ServerHttpResponseBaseEntity serverResponseEntity) {
        if (!(serverResponseEntity instanceof ServerHttpResponseBaseEntity)) {
            return;
        }
        ServerHttpRequestBaseEntity reqEntity = serverResponseEntity.getRequestEntity();
        if (reqEntity == null) {
            return;
        }
        String code = (String) reqEntity.getRequestParams().get("code");

        ResponseInviteCodeEntity inviteMobileResponse = new ResponseInviteCodeEntity();
        inviteMobileResponse.setUserId(mUserId);
        inviteMobileResponse.setResultCode(serverResponseEntity.getResultCode());
        inviteMobileResponse.setResultMsg(serverResponseEntity.getResultMsg());
        inviteMobileResponse.setCode(code);
        notifyResponse(inviteMobileResponse);
    }

    /**
     * Handles group list sync; only result code 0 acts, and a failure is ignored. A non-empty
     * server list is merged into the store with its lastAccessTime, and the full stored list is
     * broadcast. Whatever the server sent, the stored list then drives the refreshed-gids notice
     * and the member refresh queue, or an empty-list notice if nothing is stored.
     */
    private void groupHttpFindGroupsServerResponse(ServerHttpResponseBaseEntity serverResponseEntity) {
        if (serverResponseEntity instanceof ServerHttpResponseGroupFindGroupsEntity) {
            ServerHttpResponseGroupFindGroupsEntity findGroupsResponse = (ServerHttpResponseGroupFindGroupsEntity) serverResponseEntity;
            if (findGroupsResponse.getResultCode() == 0) {
                List<JyGroup> serverGroups = findGroupsResponse.getGroups();
                List<JyGroup> newGroups = null;
                if (serverGroups != null && serverGroups.size() > 0) {
                    //先找出被删除的群，刷新后发出删除群通知
                    Set<Long> delGids = new HashSet<Long>();
                    // Deleted gids are collected before refreshGroups, and drop-out notices go out
                    // only after the list update, so listeners see the new list first.
                    for (JyGroup serverGroup : serverGroups) {
                        if (serverGroup.isDelGroup()) {
                            delGids.add(serverGroup.getGid());
                        }
                    }
                    // The server's lastAccessTime is handed to the store together with the groups.
                    getUserStore().getGroupStore().refreshGroups(findGroupsResponse.getLastAccessTime(), serverGroups);
                    newGroups = getUserStore().getGroupStore().getGroups();
                    notifyGroupListUpdated(newGroups);
                    if (delGids.size() > 0) {
                        for (Long gid : delGids) {
                            notifyGroupDropOut(gid);
                        }
                    }
                }

                // Null means the server sent no groups; the store is read instead so the member
                // refresh queue still runs.
                if (null == newGroups) {
                    newGroups = getUserStore().getGroupStore().getGroups();
                }

                // The refreshed notice lists every stored gid in store order, not only the ones
                // the server returned.
                if (null != newGroups && newGroups.size() > 0) {
                    List<Long> gids = new ArrayList<>();
                    for (JyGroup jyGroup : newGroups) {
                        gids.add(jyGroup.getGid());
                    }
                    ResponseGroupListRefreshedEntity groupListRefreshedResponse = new ResponseGroupListRefreshedEntity();
                    groupListRefreshedResponse.setGids(gids);
                    notifyResponse(groupListRefreshedResponse);
                    //取出本地没有群成员的群做群成员刷新
                    mUpdateGroupUsersGids.clear();
                    // The queue is rebuilt from scratch on each refresh, and only groups with no
                    // cached members are queued. Example: stored groups A, B and C where only A
                    // has members give a queue of [B, C].
                    for (JyGroup jyGroup : newGroups) {
                        List<JyGroupUser> groupUsers = getUserStore().getGroupStore().getGroupUsersByGid(jyGroup.getGid());
                        if (null == groupUsers || 0 == groupUsers.size()) {
                            mUpdateGroupUsersGids.add(jyGroup.getGid());
                        }
                    }

                    // Removing pending ticks before sending leaves one pending tick at most; the
                    // first one fires ten seconds later.
                    mProcessHander.removeMessages(ID_UPDATEGROUPUSER);
                    mProcessHander.sendEmptyMessageDelayed(ID_UPDATEGROUPUSER, DELAY_UPDATEGROUPUSERS);
                } else {
                    // With nothing stored, an explicit empty list is sent so the app can clear its
                    // view.
                    notifyGroupListUpdated(new ArrayList<JyGroup>());
                }
            }
        }
    }

    /**
     * Merges a member-list reply for a gid that is still in the store. A successful empty list
     * changes nothing and sends nothing. On failure the gid leaves mHasUpdateGroupUsersGids so the
     * next request goes out again; on success it stays, so later requests without force are
     * skipped. The request is read without a null check, so replies must always carry their
     * request.
     */
    private void groupHttpFindGroupUsersServerResponse(ServerHttpResponseBaseEntity serverResponseEntity) {
        if (!(serverResponseEntity instanceof ServerHttpResponseGroupFindGroupUsersEntity)) {
            return;
        }

        ServerHttpResponseGroupFindGroupUsersEntity findGroupUsersResponse = (ServerHttpResponseGroupFindGroupUsersEntity) serverResponseEntity;
        ServerHttpRequestBaseEntity reqEntity = findGroupUsersResponse.getRequestEntity();
        long gid = (Long) reqEntity.getRequestParams().get("gid");
        // A gid of -1 is skipped entirely, without a log entry.
        if (gid != -1) {
            JyGroup jyGroup = getUserStore().getGroupStore().getGroupByGid(gid);
            if (null != jyGroup) {
                if (findGroupUsersResponse.getResultCode() == 0) {
                    List<JyGroupUser> serverGroupUsers = findGroupUsersResponse.getGroupUsers();
                    DebugUtil.LogE(TAG, "groupHttpFindGroupUsersServerResponse groupsize(" + gid + ") : " + (serverGroupUsers != null ? serverGroupUsers.size() : 0));
                    // The server's lastAccessTime goes to refreshGroupUsers, and the merged list
                    // is read back from the store rather than sent as received.
                    if (serverGroupUsers != null && serverGroupUsers.size() > 0) {
                        getUserStore().getGroupStore().refreshGroupUsers(gid, findGroupUsersResponse.getLastAccessTime(), serverGroupUsers);
                        List<JyGroupUser> newGroupUsers = getUserStore().getGroupStore().getGroupUsersByGid(gid);
                        notifyGroupUsersUpdated(gid, newGroupUsers);
                    }
                } else {
                    // Removing the mark is what allows a retry on the next
                    // createFindGroupUsersRequest without force.
                    mHasUpdateGroupUsersGids.remove(gid);
                    DebugUtil.LogV(TAG, "groupFindGroupUsersServerResponse error : " + findGroupUsersResponse.getResultMsg());
                }
            } else {
                DebugUtil.LogE(TAG, "groupHttpFindGroupUsersServerResponse group not existed!");
            }
        }
    }

    /**
     * Reports the create result with the name read from the request. On success a stub group with
     * gid, name and avatar is stored and broadcast so the new group appears at once. Member and
     * full info fetches are then started, and groupHttpGetGroupInfoServerResponse later stores the
     * full group.
     */
    private void groupHttpCreateGroupServerResponse(ServerHttpResponseBaseEntity serverResponseEntity) {
        if (!(serverResponseEntity instanceof ServerHttpResponseGroupCreateGroupEntity)) {
            return;
        }

        ServerHttpResponseGroupCreateGroupEntity findGroupUsersResponse = (ServerHttpResponseGroupCreateGroupEntity) serverResponseEntity;
        ResponseCreateGroupEntity createGroupEntity = new ResponseCreateGroupEntity();
        Map<String, Object> params = findGroupUsersResponse.getRequestEntity().getRequestParams();
        String name = (String) params.get("name");
        String avatar = (String) params.get("avatar");
        createGroupEntity.setUserId(mUserId);
        createGroupEntity.setResultCode(findGroupUsersResponse.getResultCode());
        createGroupEntity.setResultMsg(findGroupUsersResponse.getResultMsg());
        createGroupEntity.setName(name);
        if (findGroupUsersResponse.getResultCode() == 0) {
            long gid = findGroupUsersResponse.getGid();
            createGroupEntity.setGid(gid);
            JyGroup jyGroup = new JyGroup();
            jyGroup.setGid(gid);
            jyGroup.setName(name);
            jyGroup.setAvatar(avatar);
            createFindGroupUsersRequest(jyGroup.getGid(), false);
            // The stub is stored so the member reply, which is dropped for gids missing from the
            // store, has a group to attach to.
            getUserStore().getGroupStore().updateGroup(jyGroup);
            notifyGroupListUpdated(null);
            createGetGroupInfoRequest(jyGroup.getGid());
        } else {
            DebugUtil.LogV(TAG, "creategroup error : " + findGroupUsersResponse.getResultMsg());
        }
        notifyResponse(createGroupEntity);
    }

    /**
     * Builds the config response from the result and, when the request was the config subclass,
     * from the setting it carried. This holds for failures too, because the failure path attaches
     * the same request object. On success the setting type picks the target: group fields go to
     * the cached group, member fields to the current user's membership, and other types only
     * answer the app.
     */
    private void groupHttpConfigGroupServerResponse(ServerHttpResponseBaseEntity serverResponseEntity) {
        if (!(serverResponseEntity instanceof ServerHttpResponseBaseEntity)) {
            return;
        }

        ServerHttpResponseBaseEntity resultResponse = (ServerHttpResponseBaseEntity) serverResponseEntity;
        ResponseConfigGroupEntity configGroupResponseEntity = new ResponseConfigGroupEntity();
        configGroupResponseEntity.setUserId(mUserId);
        configGroupResponseEntity.setResultCode(resultResponse.getResultCode());
        configGroupResponseEntity.setResultMsg(resultResponse.getResultMsg());

        ServerHttpRequestBaseEntity reqEntity = resultResponse.getRequestEntity();
        ServerHttpRequestGroupConfigGroupEntity configGroupReqEntity = null;
        if (reqEntity instanceof ServerHttpRequestGroupConfigGroupEntity) {
            configGroupReqEntity = (ServerHttpRequestGroupConfigGroupEntity) reqEntity;
            configGroupResponseEntity.setGroupSettingEntity(configGroupReqEntity.getGroupSettingEntity());
        }

        if (configGroupReqEntity != null && resultResponse.getResultCode() == 0) {
            //成功修改群/群成员数据
            GroupSettingEntity setting = configGroupReqEntity.getGroupSettingEntity();
            // A new setting type must be added to one of these two case lists, or its success will
            // not be saved in the local store.
            switch (setting.getType()) {
                case 1:
                case 2:
                case 3:
                case 5:
                case 7:
                case 8:
                case 15:
                case 16:
                case 18:
                case 19: {
                    //群信息
                    JyGroup group = getUserStore().getGroupStore().getGroupByGid(setting.getGid());
                    if (null != group) {
                        GroupSettingEntity.updateGroupInfoFromSetting(group, setting);
                        getUserStore().getGroupStore().updateGroup(group);
                        // Passing null makes notifyGroupInfoUpdated reload the just-saved group
                        // from the store.
                        notifyGroupInfoUpdated(group.getGid(), null);
                    }
                    break;
                }
                case 4:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13: {
                    //群成员信息
                    JyGroupUser groupUser = getUserStore().getGroupStore().getGroupUsersByGidAndUid(setting.getGid(), mUserId);
                    // Member-level settings always target mUserId, the user this center was
                    // created for, not a uid taken from the setting.
                    if (null != groupUser) {
                        GroupSettingEntity.updateGroupUserInfoFromSetting(groupUser, setting);
                        List<JyGroupUser> groupUsers = new ArrayList<JyGroupUser>();
                        groupUsers.add(groupUser);
                        getUserStore().getGroupStore().updateGroupUsers(setting.getGid(), groupUsers);
                        // Both the group's full member list and the single changed member are
                        // sent, for listeners of either kind.
                        notifyGroupUsersUpdated(setting.getGid(), null);
                        notifyGroupUserUpdated(setting.getGid(), groupUser);
                    }
                    break;
                }
                default:
                    break;
            }
        } else {
            DebugUtil.LogV(TAG, "http configgroup error : " + resultResponse.getResultMsg());
        }
        notifyResponse(configGroupResponseEntity);
    }

    /**
     * Splits invited numbers into succeeded and failed by position. The server result maps list
     * index to a value, and only 1 counts as success; a missing index reads as 0 and fails.
     * Example: mobiles [a, b, c] with result {0: 1, 2: 1} give succeeded [a, c] and failed [b]. A
     * success with no result map is only logged, and the app gets nothing.
     */
    private void groupHttpInviteMobilesServerResponse(ServerHttpResponseBaseEntity serverResponseEntity) {
        if (!(serverResponseEntity instanceof ServerHttpResponseGroupInviteMobilesEntity)) {
            return;
        }

        ServerHttpResponseGroupInviteMobilesEntity inviteMobilesResponseEntity = (ServerHttpResponseGroupInviteMobilesEntity) serverResponseEntity;
        ServerHttpRequestBaseEntity reqEntity = inviteMobilesResponseEntity.getRequestEntity();
        if (reqEntity == null) {
            return;
        }
        Map<String, Object> httpParams = reqEntity.getRequestParams();
        long gid = (Long) httpParams.get("gid");
        // This is the list object stored by groupInviteMobilesRequestProcess, so its indices line
        // up with the server result.
        List<String> mobiles = (List<String>) httpParams.get("mobiles");

        if (inviteMobilesResponseEntity.getResultCode() == 0) {
            ResponseGroupInviteMobilesEntity responseEntity = new ResponseGroupInviteMobilesEntity();
            if (inviteMobilesResponseEntity.getInviteResult() != null) {
                List<String> succMobiles = new ArrayList<String>();
                List<String> failedMobiles = new ArrayList<String>();
                SparseIntArray result = inviteMobilesResponseEntity.getInviteResult();
                for (int index = 0; index < mobiles.size(); index++) {
                    if (result.get(index) == 1) {
                        succMobiles.add(mobiles.get(index));
                    } else {
                        failedMobiles.add(mobiles.get(index));
                    }
                }

                responseEntity.setGid(gid);
                responseEntity.setSuccMobiles(succMobiles);
                responseEntity.setFailMobiles(failedMobiles);
                notifyResponse(responseEntity);
            } else {
                DebugUtil.LogE(TAG, "groupInviteMobilesServerResponse result null");
            }
        } else {
            // On failure the response carries the gid and result but no per-number lists.
            ResponseGroupInviteMobilesEntity responseEntity = new ResponseGroupInviteMobilesEntity();
            responseEntity.setGid(gid);
            responseEntity.setResultCode(inviteMobilesResponseEntity.getResultCode());
            responseEntity.setResultMsg(inviteMobilesResponseEntity.getResultMsg());
            notifyResponse(responseEntity);
        }
    }

    /**
     * Sends the result first, then on success updates the invite store according to the returned
     * status. Status 3 marks the invite deleted and fetches the group and its members; 1 or 4 set
     * the stored status to 1; any other status marks it deleted. The invite/audit change notice
     * goes out last.
     */
    private void groupHttpInviteConfirmResponse(ServerHttpResponseBaseEntity serverResponseEntity) {
        if (!(serverResponseEntity instanceof ServerHttpResponseGroupInviteConfirmEntity)) {
            return;
        }

        ServerHttpResponseGroupInviteConfirmEntity resultEntity = (ServerHttpResponseGroupInviteConfirmEntity) serverResponseEntity;
        ResponseGroupInviteConfirmEntity response = new ResponseGroupInviteConfirmEntity();
        response.setResultCode(resultEntity.getResultCode());
        response.setResultMsg(resultEntity.getResultMsg());
        response.setInviteStatus(resultEntity.getInviteStatus());
        notifyResponse(response);

        if (response.getResultCode() == 0) {
            // Parsed through toString, so either a boxed Long or a String parameter works.
            long gid = Long.valueOf(resultEntity.getRequestEntity().getRequestParams().get("gid").toString());
            long uid = Long.valueOf(resultEntity.getRequestEntity().getRequestParams().get("uid").toString());
            if (resultEntity.getInviteStatus() == 3) {
                getUserStore().getInviteStore().updateInviteIsDel(gid, uid);
                createGetGroupInfoRequest(gid);
                createFindGroupUsersRequest(gid, false);
            } else if (resultEntity.getInviteStatus() == 1
                    || resultEntity.getInviteStatus() == 4) {
                getUserStore().getInviteStore().updateInviteStatus(gid, uid, 1);
            } else {
                getUserStore().getInviteStore().updateInviteIsDel(gid, uid);
            }
            notifyResponse(DataChangeNotifyHelper.GroupDataChangeNotifyHelper.makeNotifyGroupInviteAuditChangeResponseEntity());
        }
    }

    /**
     * Sends response id 4120 with the server result. On success toUid is marked as quit in the
     * group, members are re-sent from the store and the group list is refreshed.
     */
    private void rejectGroupUserServerResponse(ServerHttpResponseBaseEntity serverResponseEntity) {
        ResponseEntity response = new ResponseEntity(4120);
        response.setUserId(mUserId);
        response.setResultCode(serverResponseEntity.getResultCode());
        response.setResultMsg(serverResponseEntity.getResultMsg());
        if (serverResponseEntity.getResultCode() == 0) {
            // The cast to HashMap works because every request in this class builds its parameters
            // as a HashMap.
            HashMap<String, Object> values = (HashMap<String, Object>) serverResponseEntity.getRequestEntity().getRequestParams();
            long gid = (Long) values.get("gid");
            long toUid = (Long) values.get("toUid");
            getUserStore().getGroupStore().setGroupUserQuitGroupStatus(gid, toUid);
            notifyGroupUsersUpdated(gid, null);
            createFindGroupsRequest();
        }
        notifyResponse(response);
    }

    /**
     * Forwards only the result as response id 4121; no store changes follow an ignore.
     */
    private void batchIgnoreResponse(ServerHttpResponseBaseEntity serverResponseEntity) {
        ResponseEntity response = new ResponseEntity(4121);
        response.setUserId(mUserId);
        response.setResultCode(serverResponseEntity.getResultCode());
        response.setResultMsg(serverResponseEntity.getResultMsg());
        notifyResponse(response);
    }


    /**
     * Clears the in-flight flag first, for failures too, since makeFailResponse builds this same
     * type. On success it refreshes the invite and audit stores, each with its own last-access
     * time. The change notice is sent only when at least one list came back non-empty.
     */
    private void groupHttpFindInviteAuditListResponse(ServerHttpResponseBaseEntity serverResponseEntity) {
        if (!(serverResponseEntity instanceof ServerHttpResponseGroupFindUserInviteEntity)) {
            return;
        }

        mIsSyncInviteAuditList = false;
        ServerHttpResponseGroupFindUserInviteEntity findInviteListResponse = (ServerHttpResponseGroupFindUserInviteEntity) serverResponseEntity;
        if (findInviteListResponse.getResultCode() == 0) {
            getUserStore().getInviteStore().refreshGroupInviteList(findInviteListResponse.getInviteLat(), findInviteListResponse.getGroupInvites());
            getUserStore().getAuditStore().refreshGroupAuditList(findInviteListResponse.getAuditLat(), findInviteListResponse.getGroupAudits());

            if (((findInviteListResponse.getGroupInvites() != null && findInviteListResponse.getGroupInvites().size() > 0))
                    || (findInviteListResponse.getGroupAudits() != null && findInviteListResponse.getGroupAudits().size() > 0)) {
                notifyResponse(DataChangeNotifyHelper.GroupDataChangeNotifyHelper.makeNotifyGroupInviteAuditChangeResponseEntity());
            }
        }
    }

    /**
     * Sends response id 4122 with the caller identity recovered from the request's extra
     * parameter. On success the store records uid as the appointed master of gid, and members are
     * re-sent.
     */
    private void groupHttpMasterAppointResponse(ServerHttpResponseBaseEntity serverResponseEntity) {
        ResponseEntity response = new ResponseEntity(4122);
        response.setResultCode(serverResponseEntity.getResultCode());
        response.setResultMsg(serverResponseEntity.getResultMsg());
        response.setResponseIdentityId(HttpRequestExtraParamHelper.deConstructHttpExtraEntity(serverResponseEntity.getRequestEntity().getExtraParam()).requestIdentityId);
        notifyResponse(response);
        if (response.getResultCode() == 0) {
            long gid = Long.valueOf(serverResponseEntity.getRequestEntity().getRequestParams().get("gid").toString());
            long uid = Long.valueOf(serverResponseEntity.getRequestEntity().getRequestParams().get("uid").toString());
            getUserStore().getGroupStore().groupMasterAppointed(gid, uid);
            notifyGroupUsersUpdated(gid, null);
        }
    }

    /**
     * On success the audit with the request's pid is deleted, and the change notice goes out
     * before the result entity, which carries the caller identity.
     */
    private void groupHttpAuditResponse(ServerHttpResponseBaseEntity serverResponseEntity) {
        if (serverResponseEntity.getResultCode() == 0) {
            //删除审核通知
            getUserStore().getAuditStore().deleteAuditByPid(Long.valueOf(serverResponseEntity.getRequestEntity().getRequestParams().get("pid").toString()));
            notifyResponse(DataChangeNotifyHelper.GroupDataChangeNotifyHelper.makeNotifyGroupInviteAuditChangeResponseEntity());
        }
        ResponseEntity response = new ResponseEntity(4123);
        response.setResultCode(serverResponseEntity.getResultCode());
        response.setResultMsg(serverResponseEntity.getResultMsg());
        response.setResponseIdentityId(HttpRequestExtraParamHelper.deConstructHttpExtraEntity(serverResponseEntity.getRequestEntity().getExtraParam()).requestIdentityId);
        notifyResponse(response);
    }

    /**
     * Forwards the tag list and result code; the result message is not copied.
     */
    private void groupHttpTagsResponse(ServerHttpResponseBaseEntity responseEntity) {
        if (responseEntity instanceof ServerHttpResponseGroupTagListEntity) {
            ServerHttpResponseGroupTagListEntity tagsEntity = (ServerHttpResponseGroupTagListEntity) responseEntity;
            ResponseGroupTagListEntity response = new ResponseGroupTagListEntity();
            response.setTagList(tagsEntity.getTagList());
            response.setResultCode(tagsEntity.getResultCode());
            notifyResponse(response);
        }
    }

    /**
     * Pass-through with gid read back from the request; no local state changes.
     */
    private void applyPublicGroupResponse(ServerHttpResponseBaseEntity responseEntity) {
        ResponseGroupApplyPublicEntity response = new ResponseGroupApplyPublicEntity();
        response.setResultCode(responseEntity.getResultCode());
        response.setResultMsg(responseEntity.getResultMsg());
        long gid = Long.valueOf(responseEntity.getRequestEntity().getRequestParams().get("gid").toString());
        response.setGid(gid);
        notifyResponse(response);
    }

    /**
     * Forwards the lookup details from the reply, plus gid and userCode echoed from the request.
     */
    private void groupInviteQLoveResponse(ServerHttpResponseBaseEntity responseEntity) {
        if (responseEntity instanceof ServerHttpResponseGroupInviteQLoveEntity) {
            ServerHttpResponseGroupInviteQLoveEntity inviteEntity = (ServerHttpResponseGroupInviteQLoveEntity) responseEntity;
            ResponseGroupInviteQLoveEntity response = new ResponseGroupInviteQLoveEntity();
            response.setResultCode(inviteEntity.getResultCode());
            response.setResultMsg(inviteEntity.getResultMsg());
            response.setUserId(mUserId);
            response.setGid(Long.valueOf(inviteEntity.getRequestEntity().getRequestParams().get("gid").toString()));
            response.setUserCode(inviteEntity.getRequestEntity().getRequestParams().get("userCode").toString());
            response.setQloveUid(inviteEntity.getQloveUid());
            response.setQloveAvatar(inviteEntity.getQloveAvatar());
            response.setQloveName(inviteEntity.getQloveName());
            response.setQloveMobile(inviteEntity.getQloveMobile());
            response.setIsMyQlove(inviteEntity.isMyQlove());
            notifyResponse(response);
        }
    }

    /**
     * Forwards the generated url and deadline with the gid read from the request.
     */
    private void inviteCodeGenResponse(ServerHttpResponseBaseEntity responseEntity) {
        if (responseEntity instanceof ServerHttpResponseInviteCodeGenEntity) {
            ServerHttpResponseInviteCodeGenEntity response = (ServerHttpResponseInviteCodeGenEntity) responseEntity;
            long gid = Long.valueOf(responseEntity.getRequestEntity().getRequestParams().get("gid").toString());
            ResponseGroupInviteCodeGenEntity notifyEntity = new ResponseGroupInviteCodeGenEntity();
            notifyEntity.setUserId(mUserId);
            notifyEntity.setResultCode(response.getResultCode());
            notifyEntity.setResultMsg(response.getResultMsg());
            notifyEntity.setGid(gid);
            notifyEntity.setUrl(response.getUrl());
            notifyEntity.setDeadline(response.getDeadline());
            notifyResponse(notifyEntity);
        }
    }

    /**
     * Echoes gid, uid and qloveUid from the request with the result; no local state changes.
     */
    private void applyQLoveConfirmResponse(ServerHttpResponseBaseEntity responseEntity) {
        ResponseGroupQLoveConfirmEntity response = new ResponseGroupQLoveConfirmEntity();
        response.setUserId(mUserId);
        response.setResultCode(responseEntity.getResultCode());
        response.setResultMsg(responseEntity.getResultMsg());
        response.setGid(Long.valueOf(responseEntity.getRequestEntity().getRequestParams().get("gid").toString()));
        response.setUid(Long.valueOf(responseEntity.getRequestEntity().getRequestParams().get("uid").toString()));
        response.setQloveUid(responseEntity.getRequestEntity().getRequestParams().get("qloveUid").toString());
        notifyResponse(response);
    }

    private void applyQLoveQuitGroupResponse(ServerHttpResponseBaseEntity responseEntity) {
        ResponseGroupQLoveQuitGroupEntity response = new ResponseGroupQLoveQuitGroupEntity();
        response.setUserId(mUserId);
        response.setResultCode(responseEntity.getResultCode());
        response.setResultMsg(responseEntity.getResultMsg());
        response.setGid(Long.valueOf(responseEntity.getRequestEntity().getRequestParams().get("gid").toString()));
        response.setQloveUid(responseEntity.getRequestEntity().getRequestParams().get("qloveUid").toString());
        notifyResponse(response);
    }

    /**
     * Groups are attached only on result code 0, while the qloveUid from the request is echoed in
     * every case.
     */
    private void groupQLoveGetGroupsServerResponse(ServerHttpResponseBaseEntity serverResponseEntity) {
        if (serverResponseEntity instanceof ServerHttpResponseGroupQLoveFindGroupsEntity) {
            ServerHttpResponseGroupQLoveFindGroupsEntity findGroupsResponse = (ServerHttpResponseGroupQLoveFindGroupsEntity) serverResponseEntity;
            ResponseGroupQLoveGetGroupsEntity response = new ResponseGroupQLoveGetGroupsEntity();
            response.setUserId(mUserId);
            response.setResultCode(findGroupsResponse.getResultCode());
            response.setResultMsg(findGroupsResponse.getResultMsg());
            response.setQloveUid(findGroupsResponse.getRequestEntity().getRequestParams().get("qloveUid").toString());
            if (findGroupsResponse.getResultCode() == 0) {
                response.setGroups(findGroupsResponse.getGroups());
            }
            notifyResponse(response);
        }
    }

    /**
     * Forwards the exchange info together with the submitted code.
     */
    private void inviteCodeExchangeResponse(ServerHttpResponseBaseEntity responseEntity) {
        if (responseEntity instanceof ServerHttpResponseInviteCodeExchangeEntity) {
            ServerHttpResponseInviteCodeExchangeEntity response = (ServerHttpResponseInviteCodeExchangeEntity) responseEntity;
            String code = responseEntity.getRequestEntity().getRequestParams().get("code").toString();
            ResponseGroupInviteCodeExchangeEntity notifyEntity = new ResponseGroupInviteCodeExchangeEntity();
            notifyEntity.setUserId(mUserId);
            notifyEntity.setResultCode(response.getResultCode());
            notifyEntity.setResultMsg(response.getResultMsg());
            notifyEntity.setCode(code);
            notifyEntity.setExchangeInfo(response.getExchangeInfo());
            notifyResponse(notifyEntity);
        }
    }

    /**
     * After the status is forwarded, status 3 triggers a group list refresh, an invite list
     * refresh and a forced member fetch for the gid.
     */
    private void applyWeChatInviteConfirmResponse(ServerHttpResponseBaseEntity responseEntity) {
        if (responseEntity instanceof ServerHttpResponseInviteWeChatEntity) {
            ServerHttpResponseInviteWeChatEntity response = (ServerHttpResponseInviteWeChatEntity) responseEntity;
            ResponseGroupWeChatInviteConfirmEntity weChatEntity = new ResponseGroupWeChatInviteConfirmEntity();
            weChatEntity.setResultCode(responseEntity.getResultCode());
            weChatEntity.setResultMsg(responseEntity.getResultMsg());
            long gid = Long.valueOf(responseEntity.getRequestEntity().getRequestParams().get("gid").toString());
            weChatEntity.setGid(gid);
            weChatEntity.setInviteStatus(response.getInviteStatus());
            notifyResponse(weChatEntity);

            if (response.getInviteStatus() == 3) {
                createFindGroupsRequest();
                createUpdateInviteListRequet();
                createFindGroupUsersRequest(gid, true);
            }
        }
    }

    /**
     * Only on success is the store changed, before the app is told: the member's master value
     * becomes 2.
     */
    private void adminGrantResponse(ServerHttpResponseBaseEntity responseEntity) {
        ResponseGroupGrantEntity response = new ResponseGroupGrantEntity();
        response.setUserId(mUserId);
        response.setResultCode(responseEntity.getResultCode());
        response.setResultMsg(responseEntity.getResultMsg());
        long gid = Long.valueOf(responseEntity.getRequestEntity().getRequestParams().get("gid").toString());
        long uid = Long.valueOf(responseEntity.getRequestEntity().getRequestParams().get("uid").toString());
        if (responseEntity.getResultCode() == 0) {
            adminGrantRevoke(2,gid,uid);
        }
        response.setGid(gid);
        response.setUid(uid);
        notifyResponse(response);
    }

    /**
     * Only on success is the store changed, before the app is told: the member's master value
     * becomes 0.
     */
    private void adminRevokeResponse(ServerHttpResponseBaseEntity responseEntity) {
        ResponseGroupRevokeEntity response = new ResponseGroupRevokeEntity();
        response.setUserId(mUserId);
        response.setResultCode(responseEntity.getResultCode());
        response.setResultMsg(responseEntity.getResultMsg());
        long gid = Long.valueOf(responseEntity.getRequestEntity().getRequestParams().get("gid").toString());
        long uid = Long.valueOf(responseEntity.getRequestEntity().getRequestParams().get("uid").toString());
        if (responseEntity.getResultCode() == 0) {
            adminGrantRevoke(0,gid,uid);
        }
        response.setGid(gid);
        response.setUid(uid);
        notifyResponse(response);
    }

    /**
     * Acts on server push notices by ctype; a notice without an app-notify body is ignored. Most
     * cases only start refreshes, whose replies then update the stores through the HTTP handlers.
     * Cases 2005, 2011, 2018 and 2019 also act locally or send notices directly.
     */
    private void notifyAppServerResponse(SocketResponseBaseEntity serverResponseEntity) {
        if (!(serverResponseEntity instanceof SocketResponseNotifyAppEntity)) {
            return;
        }

        SocketResponseNotifyAppEntity notifyAppReponseEntity = (SocketResponseNotifyAppEntity) serverResponseEntity;
        SocketResponseNotifyAppEntity.SocketAppNotifyEntity notifyEntity = notifyAppReponseEntity.getAppNotifyEntity();
        if (null == notifyEntity) {
            return;
        }

        switch (notifyEntity.getCtype()) {
            // These ctypes only resync the invite and audit lists. That resync is skipped while
            // one is already pending or while offline.
            case 2000:
            case 2001:
            case 2002:
            case 2003:
            case 2013:
            case 2017:{
                //刷新邀请列表
                createUpdateInviteListRequet();
                break;
            }
            // Refreshes the group list and the invites, and forces a member fetch for the notice's
            // gid.
            case 2004: {
                //刷新群列表，刷新邀请列表，刷新群成员列表
                createFindGroupsRequest();
                createUpdateInviteListRequet();
                createFindGroupUsersRequest(notifyEntity.getGid(), true);
                break;
            }
            case 2005: {
                // When the notice's from value equals this center's user, the group is removed
                // locally without a server call. For anyone else the members are force-fetched and
                // the group list refreshed.
                if (notifyEntity.getFrom() == mUserId) {
                    //自己退出了该群
                    getUserStore().getGroupStore().deleteGroup(notifyEntity.getGid());
                    notifyGroupDropOut(notifyEntity.getGid());
                } else {
                    //刷新群成员列表
                    createFindGroupUsersRequest(notifyEntity.getGid(), true);
                    //刷新群列表(部分字段)
                    createFindGroupsRequest();
                }

                break;
            }
            // Only the group info is fetched; its reply updates the store and the group list.
            case 2006: {
                //刷新群信息
                createGetGroupInfoRequest(notifyEntity.getGid());
                break;
            }
            case 2007:
            // A forced member fetch ignores the dedupe mark.
            case 2016:{
                //刷新群成员列表
                createFindGroupUsersRequest(notifyEntity.getGid(), true);
                break;
            }
            case 2010: {
                //刷新群列表
                createFindGroupsRequest();
                break;
            }
            case 2011: {
                pullDropGroupOtherNotify(notifyEntity);
                break;
            }
            case 2012: {
                pullDropGroupMineNotify(notifyEntity);
                break;
            }
            case 2018:
            {
                adminGrantNotify(notifyEntity);
                break;
            }
            case 2019:
            {
                adminRevokeNotify(notifyEntity);
                break;
            }
            default:
                break;
        }
    }

    /**
     * The local role change is applied before the member refresh request, which is skipped if this
     * gid's members were already fetched since the last clear. A notice about the logged-in user's
     * own uid also sends a grant notice with the group name, but only when the group is cached.
     */
    private void adminGrantNotify(SocketResponseNotifyAppEntity.SocketAppNotifyEntity notifyEntity) {
        // The data field holds the affected uid and is applied only when numeric. The Long.valueOf
        // further down is guarded the same way.
        if (StringUtil.isNumeric(notifyEntity.getData())) {
            adminGrantRevoke(2, notifyEntity.getGid(), Long.valueOf(notifyEntity.getData()));
        }

        createFindGroupUsersRequest(notifyEntity.getGid(), false);

        JyGroup jyGroup = getUserStore().getGroupStore().getGroupByGid(notifyEntity.getGid());
        if (null != jyGroup && StringUtil.isNumeric(notifyEntity.getData())) {
            long uid = Long.valueOf(notifyEntity.getData());
            if (uid == LoginUserManager.getInstance().getLoginUid()) {
                notifyResponse(DataChangeNotifyHelper.GroupAdminChangeNotifyHelper.adminGrantChangeResponseEntity(jyGroup.getName()));
            }
        }
    }

    /**
     * Writes type into the cached member's master value (2 for grant, 0 for revoke, as the callers
     * here pass), saves it and sends both the member list and that member. A member not in the
     * store makes this a no-op.
     */
    private void adminGrantRevoke(int type, long gid, long uid) {
        JyGroupUser groupUser = getUserStore().getGroupStore().getGroupUsersByGidAndUid(gid, uid);
        if (null != groupUser) {
            groupUser.setMaster(type);
            List<JyGroupUser> groupUsers = new ArrayList<JyGroupUser>();
            groupUsers.add(groupUser);
            getUserStore().getGroupStore().updateGroupUsers(gid, groupUsers);
            notifyGroupUsersUpdated(gid, null);
            notifyGroupUserUpdated(gid, groupUser);
        }
    }

    /**
     * Mirror of adminGrantNotify with master value 0 and the revoke notice; the member refresh
     * again runs only if not already fetched.
     */
    private void adminRevokeNotify(SocketResponseNotifyAppEntity.SocketAppNotifyEntity notifyEntity) {
        if (StringUtil.isNumeric(notifyEntity.getData())) {
            adminGrantRevoke(0, notifyEntity.getGid(), Long.valueOf(notifyEntity.getData()));
        }

        createFindGroupUsersRequest(notifyEntity.getGid(), false);
        JyGroup jyGroup = getUserStore().getGroupStore().getGroupByGid(notifyEntity.getGid());
        if (null != jyGroup && StringUtil.isNumeric(notifyEntity.getData())) {
            long uid = Long.valueOf(notifyEntity.getData());
            if (uid == LoginUserManager.getInstance().getLoginUid()) {
                notifyResponse(DataChangeNotifyHelper.GroupAdminChangeNotifyHelper.adminRevokeChangeResponseEntity(jyGroup.getName()));
            }
        }
    }

    /**
     * Acts only when the notice data is numeric. The kicked notice uses the cached group's name
     * and is skipped if the group is gone; the group list refresh runs either way.
     */
    private void pullDropGroupOtherNotify(SocketResponseNotifyAppEntity.SocketAppNotifyEntity notifyEntity) {
        if (StringUtil.isNumeric(notifyEntity.getData())) {
            long gid = notifyEntity.getGid();
            JyGroup group = getUserStore().getGroupStore().getGroupByGid(gid);
            if (null != group) {
                notifyResponse(DataChangeNotifyHelper.GroupDataChangeNotifyHelper.makeNotifyGroupKickedChangeResponseEntity(group.getName()));
            }
            createFindGroupsRequest();
        }
    }

    /**
     * Gids of zero or below are ignored; otherwise the members are force-fetched and the group
     * list refreshed.
     */
    private void pullDropGroupMineNotify(SocketResponseNotifyAppEntity.SocketAppNotifyEntity notifyEntity) {
        if (notifyEntity.getGid() > 0) {
            createFindGroupUsersRequest(notifyEntity.getGid(), true);
            createFindGroupsRequest();
        }
    }

    /**
     * Incremental sync: the value stored under accesstime_findgroups is sent as lastAccessTime, so
     * the server can return only changes.
     */
    private void createFindGroupsRequest() {
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_FINDGROUPS.ordinal());
        Map<String, Object> values = new HashMap<String, Object>();
        values.put("lastAccessTime", getUserStore().getPublicDataValueForKey("accesstime_findgroups"));
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    /**
     * The gid is boxed as a Long, matching the (Long) cast in groupHttpGetGroupInfoServerResponse.
     */
    private void createGetGroupInfoRequest(long gid) {
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_GROUPGETGROUPINFO.ordinal());
        Map<String, Object> values = new HashMap<String, Object>();
        values.put("gid", gid);
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    /**
     * Central member fetch with dedupe. With bMustUpdate the gid is unmarked first, so the request
     * always goes out; otherwise a marked gid is skipped. A sent gid is marked and taken out of
     * the refresh queue so no tick fetches it again.
     */
    private void createFindGroupUsersRequest(long gid, boolean bMustUpdate) {
        if (bMustUpdate) {
            mHasUpdateGroupUsersGids.remove(gid);
        }
        if (null == mHasUpdateGroupUsersGids.get(gid)) {
            // Long.valueOf selects the remove(Object) overload, deleting the gid by value rather
            // than by index.
            mUpdateGroupUsersGids.remove(Long.valueOf(gid));
            mHasUpdateGroupUsersGids.put(gid, 0L);
            ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_GROUPFINDGROUPUSERS.ordinal());
            Map<String, Object> values = new HashMap<String, Object>();
            values.put("gid", gid);
            // lastAccessTime is at least 1: a stored 0 becomes 1, and a stored 500 stays 500.
            values.put("lastAccessTime", Math.max(getUserStore().getGroupStore().getGroupUserLastAccessTime(gid), 1L));
            httpReqEntity.setRequestParams(values);
            HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
        }
    }

    /**
     * Skipped while a previous sync is pending or the network is down; the flag is cleared in
     * groupHttpFindInviteAuditListResponse.
     */
    private void createUpdateInviteListRequet() {
        if (mIsSyncInviteAuditList || !NetworkUtils.isNetworkAvailable(mAppContext)) {
            return;
        }

        // Set before the request is sent, so another call made while this one is pending returns
        // early.
        mIsSyncInviteAuditList = true;
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_GROUPFINDUSERINVITES.ordinal());
        Map<String, Object> values = new HashMap<String, Object>();
        values.put("inviteLat", getUserStore().getPublicDataValueForKey("inviteLat"));
        values.put("auditLat", getUserStore().getPublicDataValueForKey("auditLat"));
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    /**
     * A null group is reloaded from the store; nothing is sent if the group is absent.
     */
    private void notifyGroupInfoUpdated(long gid, JyGroup jyGroup) {
        if (null == jyGroup) {
            jyGroup = getUserStore().getGroupStore().getGroupByGid(gid);
        }
        if (null != jyGroup) {
            ResponseGroupUpdatedEntity groupInfoUpdatedEntity = new ResponseGroupUpdatedEntity();
            groupInfoUpdatedEntity.setUserId(mUserId);
            groupInfoUpdatedEntity.setGid(gid);
            groupInfoUpdatedEntity.setGroup(jyGroup);
            notifyResponse(groupInfoUpdatedEntity);
        }
    }

    /**
     * Null means the whole list is reloaded from the store; a caller-supplied list, even an empty
     * one, is sent as given.
     */
    private void notifyGroupListUpdated(List<JyGroup> groups) {
        List<JyGroup> list = groups == null ? getUserStore().getGroupStore().getGroups() : groups;
        ResponseGroupListUpdatedEntity responseEntity = new ResponseGroupListUpdatedEntity();
        responseEntity.setUserId(mUserId);
        responseEntity.setGroups(list);
        responseEntity.setUserId(mUserId);
        notifyResponse(responseEntity);
    }

    /**
     * Drop-out notice with no result code set, used for push notices and for deleted groups found
     * in a list sync. The reply to the app's own drop-out request is built in
     * groupHttpDropOutGroupServerResponse instead.
     */
    private void notifyGroupDropOut(long gid) {
        ResponseGroupDropOutEntity response = new ResponseGroupDropOutEntity();
        response.setUserId(mUserId);
        response.setGid(gid);
        notifyResponse(response);
    }

    /**
     * A null list is reloaded from the store; if the store also returns null, nothing is sent.
     */
    private void notifyGroupUsersUpdated(long gid, List<JyGroupUser> groupUsers) {
        if (null == groupUsers) {
            groupUsers = getUserStore().getGroupStore().getGroupUsersByGid(gid);
        }
        if (null != groupUsers) {
            ResponseGroupUsersUpdatedEntity groupUsersUpdateEntity = new ResponseGroupUsersUpdatedEntity();
            groupUsersUpdateEntity.setGid(gid);
            groupUsersUpdateEntity.setGroupUsers(groupUsers);
            groupUsersUpdateEntity.setUserId(mUserId);
            notifyResponse(groupUsersUpdateEntity);
        }
    }

    /**
     * groupUser must not be null; the cached user info, which may be null, is attached unchanged.
     */
    private void notifyGroupUserUpdated(long gid, JyGroupUser groupUser) {
        ResponsePublicGroupUserInfoUpdated responseEntity = new ResponsePublicGroupUserInfoUpdated(8202);
        responseEntity.setUserId(mUserId);
        responseEntity.setGid(gid);
        responseEntity.setUid(groupUser.getUid());
        responseEntity.setGroupUser(groupUser);
        JyUser userInfo = getUserStore().getUserInfoStore().getUserInfoByUid(responseEntity.getUid());
        responseEntity.setUser(userInfo);
        notifyResponse(responseEntity);
    }

    /**
     * Example: an upload id abc becomes grouppc_abc.
     */
    private String generateUploadIdOfGroup(String uploadId) {
        StringBuilder uploadIdBuilder = new StringBuilder();
        uploadIdBuilder.append(UPLOAD_PRE).append("_").append(uploadId);
        return uploadIdBuilder.toString();
    }

    /**
     * Splits on every underscore, so grouppc_a_b gives three pieces. Null or empty input gives
     * null, which the caller treats as a foreign upload.
     */
    private String[] decodeUploadId(String uploadId) {
        return !TextUtils.isEmpty(uploadId) ? uploadId.split("_") : null;
    }
}

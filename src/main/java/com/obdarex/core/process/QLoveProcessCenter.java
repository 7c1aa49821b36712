/*
 * Routes numbered app requests for the QLove device either to HTTP calls or to socket commands,
 * and turns HTTP results, socket replies and socket send results into response entities passed to
 * notifyResponse. processRequest, processSocketResponse, processSocketRequestResult and both HTTP
 * callback methods post their work onto one single-thread executor. Because of that, request
 * building and response handling run one at a time, in the order they were posted. HTTP calls are
 * handed to a second single-thread executor and all share one callback, which maps the stored
 * request code back through HttpRequestEnum to the matching response handler. Many handlers read
 * values back out of the original request's parameter map, so the keys put when a request is built
 * must match the keys read when its answer arrives. The three init methods list exactly the
 * request ids, socket protocol codes and send-result codes that the switches below handle.
 */
package com.obdarex.core.process;

import android.content.Context;
import android.support.v4.util.LongSparseArray;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.obdarex.core.httputils.HttpRequestEnum;
import com.obdarex.core.httputils.HttpRequestUtils;
import com.obdarex.core.httputils.ServerHttpResponseQloveGetPushMsgListEntity;
import com.obdarex.core.httputils.ServerHttpResponseQloveUidConfirmGetListEntity;
import com.obdarex.core.httputils.ServerHttpResponseQloveUidOperationEntity;
import com.obdarex.core.httputils.ServerHttpResponseQloveUserCodeAddUidEntity;
import com.obdarex.core.process.db.entity.JyQLoveDeviceInfo;
import com.obdarex.core.process.db.entity.JyUser;
import com.obdarex.core.process.entity.RequestEntity;
import com.obdarex.core.process.entity.ResponseAgoraGetChannelKeyEntity;
import com.obdarex.core.process.entity.ResponseAgoraGetRecordingKeyEntity;
import com.obdarex.core.process.entity.ResponseAgoraGetSignalingKeyEntity;
import com.obdarex.core.process.entity.ResponseAgoraPushNotifyEntity;
import com.obdarex.core.process.entity.ResponseQLoveBigEventAddEntity;
import com.obdarex.core.process.entity.ResponseQLoveBigEventBatchDeleteEntity;
import com.obdarex.core.process.entity.ResponseQLoveBigEventDeleteEntity;
import com.obdarex.core.process.entity.ResponseQLoveBigEventGetListEntity;
import com.obdarex.core.process.entity.ResponseQLoveBigEventModifyEntity;
import com.obdarex.core.process.entity.ResponseQLoveBindConfirmEntity;
import com.obdarex.core.process.entity.ResponseQLoveBindFindByFamilyTypeEntity;
import com.obdarex.core.process.entity.ResponseQLoveBindFindNotifyEntity;
import com.obdarex.core.process.entity.ResponseQLoveBindFindUserInfoByUserCodeEntity;
import com.obdarex.core.process.entity.ResponseQLoveConfigCommonsEntity;
import com.obdarex.core.process.entity.ResponseQLoveContactBatchAddEntity;
import com.obdarex.core.process.entity.ResponseQLoveContactBatchUpdateEntity;
import com.obdarex.core.process.entity.ResponseQLoveContactDeleteBatchEntity;
import com.obdarex.core.process.entity.ResponseQLoveContactDeleteEntity;
import com.obdarex.core.process.entity.ResponseQLoveContactFavoriteAddEntity;
import com.obdarex.core.process.entity.ResponseQLoveContactFavoriteModifyEntity;
import com.obdarex.core.process.entity.ResponseQLoveContactFavoritePositionEntity;
import com.obdarex.core.process.entity.ResponseQLoveContactGetListEntity;
import com.obdarex.core.process.entity.ResponseQLoveContactGetQLoveListEntity;
import com.obdarex.core.process.entity.ResponseQLoveContactMobileAddEntity;
import com.obdarex.core.process.entity.ResponseQLoveContactMobilesAddEntity;
import com.obdarex.core.process.entity.ResponseQLoveContactModifyEntity;
import com.obdarex.core.process.entity.ResponseQLoveContactUidAddEntity;
import com.obdarex.core.process.entity.ResponseQLoveContactUidsAddEntity;
import com.obdarex.core.process.entity.ResponseQLoveCtrlEntity;
import com.obdarex.core.process.entity.ResponseQLoveGetInfoEntity;
import com.obdarex.core.process.entity.ResponseQLoveGetSettingsEntity;
import com.obdarex.core.process.entity.ResponseQLoveGetSysEntity;
import com.obdarex.core.process.entity.ResponseQLoveMusicCollectionEntity;
import com.obdarex.core.process.entity.ResponseQLoveMusicDeleteEntity;
import com.obdarex.core.process.entity.ResponseQLoveMusicPullEntity;
import com.obdarex.core.process.entity.ResponseQLoveRemarkNameUpdatedEntity;
import com.obdarex.core.process.entity.ResponseQLoveSearchGetInfoEntity;
import com.obdarex.core.process.entity.ResponseQLoveTempPwdEntity;
import com.obdarex.core.process.entity.ResponseQLoveUnbindEntity;
import com.obdarex.core.process.entity.ResponseQLoveUpdataConfirmEntity;
import com.obdarex.core.process.entity.ResponseQLoveUpdataLocationEntity;
import com.obdarex.core.process.entity.ResponseQLoveUpdateSettingsEntity;
import com.obdarex.core.process.entity.ResponseQLoveUserCodeAddUidEntity;
import com.obdarex.core.process.entity.ResponseQloveContactDeleteNormalEntity;
import com.obdarex.core.process.entity.ResponseQloveGetPushMsgListEntity;
import com.obdarex.core.process.entity.ResponseQloveGetUserInfoByUidEntity;
import com.obdarex.core.process.entity.ResponseQloveReadPushMsgEntity;
import com.obdarex.core.process.entity.ResponseQloveUidConfirmGetListEntity;
import com.obdarex.core.process.entity.ResponseQloveUidOperationEntity;
import com.obdarex.core.process.entity.ResponseUserInfoUpdatedEntity;
import com.obdarex.core.process.helper.DataChangeNotifyHelper;
import com.obdarex.core.process.helper.ErrorMsgHelper;
import com.obdarex.core.process.helper.IdentityIdHelper;
import com.obdarex.core.process.httpentity.ServerHttpResponseAgoraGetChannelKeyEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseAgoraGetRecordingKeyEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseAgoraGetSignalingKeyEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseAgoraPushNotifyEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseQLoveBigEventAddEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseQLoveBigEventGetListEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseQLoveBindFindByFamilyTypeEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseQLoveBindFindNotifyEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseQLoveBindFindUserInfoByUserCodeEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseQLoveConfigCommonsEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseQLoveConfirmEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseQLoveContactsGetListEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseQLoveInfoEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseQLoveMobileAddEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseQLoveMusicPullListEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseQLoveSysEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseQLoveTempPwdEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseQloveGetUserInfoByUidEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseQloveReadPushMsgEntity;
import com.obdarex.core.process.interfaces.IPCRequestProcess;
import com.obdarex.core.socket.entity.QLoveSettingEntity;
import com.obdarex.core.socket.entity.SocketRequestBaseEntity;
import com.obdarex.core.socket.entity.SocketRequestCtrlEntity;
import com.obdarex.core.socket.entity.SocketRequestResultBaseEntity;
import com.obdarex.core.socket.entity.SocketRequestSyncSettingEntity;
import com.obdarex.core.socket.entity.SocketRequestUpdateSettingEntity;
import com.obdarex.core.socket.entity.SocketResponseBaseEntity;
import com.obdarex.core.socket.entity.SocketResponseCtrlEntity;
import com.obdarex.core.socket.entity.SocketResponseNotifyAppEntity;
import com.obdarex.core.socket.entity.SocketResponseSettingsEntity;
import com.obdarex.core.socket.entity.SocketResponseUpdateSettingsEntity;
import com.obdarex.core.util.DebugUtil;
import com.obdarex.sdk.http.IHttpResponseCallback;
import com.obdarex.sdk.http.entity.ServerHttpRequestBaseEntity;
import com.obdarex.sdk.http.entity.ServerHttpResponseBaseEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class QLoveProcessCenter extends BaseProcessCenter {
    /**
     * Single worker thread that runs request dispatch and every response handler. With only one
     * thread, a posted task starts only after all earlier tasks have finished, so builders,
     * handlers and their notifyResponse calls never run at the same time and keep the order in
     * which they were posted.
     */
    private ExecutorService mProcessExecutors = Executors.newFixedThreadPool(1);
    /**
     * Single worker thread passed to HttpRequestUtils for the HTTP calls themselves. It is
     * separate from mProcessExecutors, so network work is queued apart from dispatch and response
     * handling.
     */
    private ExecutorService mRequestExecutors = Executors.newFixedThreadPool(1);
    /**
     * Hands all three arguments to the base class; the methods below rely on the inherited
     * mUserId, sendCmd, notifyResponse, getUserStore and TAG.
     */
    public QLoveProcessCenter(Context context, long userId, IPCRequestProcess cmdProcessCenter) {
        super(context, userId, cmdProcessCenter);
    }

    @Override
    protected void processSocketConnected() {
        super.processSocketConnected();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {

            }
        };
        mProcessExecutors.execute(runnable);
    }

    /**
     * Registers every request id that processRequest's switch handles, in the set inherited from
     * the base class. The set holds 49 ids and each one has exactly one case in that switch. An id
     * registered here without a case falls to the switch's default and produces nothing, and a new
     * case is not listed as supported unless its id is added here too, so change both together.
     */
    @Override
    protected void initSupportedReqId() {
        // The ids are not contiguous: 40965 and 40974 appear neither here nor in the switch, and
        // the order of the adds does not matter because this is a set.
        mReqIdSupportedSet.add(41006);
        mReqIdSupportedSet.add(41007);
        mReqIdSupportedSet.add(41008);
        mReqIdSupportedSet.add(41009);
        mReqIdSupportedSet.add(41010);
        mReqIdSupportedSet.add(41004);
        mReqIdSupportedSet.add(41002);
        mReqIdSupportedSet.add(41000);
        mReqIdSupportedSet.add(40999);
        mReqIdSupportedSet.add(40998);
        mReqIdSupportedSet.add(40997);
        mReqIdSupportedSet.add(40996);
        mReqIdSupportedSet.add(40961);
        mReqIdSupportedSet.add(40962);
        mReqIdSupportedSet.add(40963);
        mReqIdSupportedSet.add(40964);
        mReqIdSupportedSet.add(41011);
        mReqIdSupportedSet.add(40966);
        mReqIdSupportedSet.add(40967);
        mReqIdSupportedSet.add(40988);
        mReqIdSupportedSet.add(40968);
        mReqIdSupportedSet.add(40969);
        mReqIdSupportedSet.add(40970);
        mReqIdSupportedSet.add(40971);
        mReqIdSupportedSet.add(40972);
        mReqIdSupportedSet.add(40987);
        mReqIdSupportedSet.add(40990);
        mReqIdSupportedSet.add(40991);
        mReqIdSupportedSet.add(40992);
        mReqIdSupportedSet.add(40993);
        mReqIdSupportedSet.add(40994);
        mReqIdSupportedSet.add(40995);
        mReqIdSupportedSet.add(40973);
        mReqIdSupportedSet.add(40975);
        mReqIdSupportedSet.add(40976);
        mReqIdSupportedSet.add(40977);
        mReqIdSupportedSet.add(41001);
        mReqIdSupportedSet.add(40978);
        mReqIdSupportedSet.add(40979);
        mReqIdSupportedSet.add(40980);
        mReqIdSupportedSet.add(40981);
        mReqIdSupportedSet.add(40982);
        mReqIdSupportedSet.add(40983);
        mReqIdSupportedSet.add(40984);
        mReqIdSupportedSet.add(40985);
        mReqIdSupportedSet.add(41003);
        mReqIdSupportedSet.add(40986);
        mReqIdSupportedSet.add(40989);
        mReqIdSupportedSet.add(41005);
    }

    /**
     * Registers socket protocol codes 21, 23, 25 and 4, the same four codes processSocketResponse
     * switches on. A code added here also needs a case there, or its replies end in the default
     * branch and are dropped.
     */
    @Override
    protected void initSupportedServerResId() {
        mServerResIdSupportedSet.add(21);
        mServerResIdSupportedSet.add(23);
        mServerResIdSupportedSet.add(25);
        mServerResIdSupportedSet.add(4);
    }

    /**
     * Registers protocol code 24 for socket send results. processSocketRequestResult acts only on
     * that code and turns it into a control acknowledgement through ctrlAckResponse.
     */
    @Override
    protected void initSupportCmdResultOpType() {
        mCmdResultSupportOpTypeSet.add(24);
    }

    /**
     * Entry point for app requests. A null request is ignored; otherwise a task is queued that
     * switches on the numeric request id and calls that id's builder. Most builders fill a
     * parameter map and start an HTTP call, while 40980, 40981 and 40982 send socket commands
     * through sendCmd. Nothing is returned to the caller: each result arrives later through
     * notifyResponse, from the HTTP callback or from a socket handler.
     */
    @Override
    public void processRequest(final RequestEntity reqEntity) {
        // A null request is dropped before anything is queued, so the caller never receives any
        // response for it.
        if (reqEntity == null) {
            return;
        }

        // The switch runs later on mProcessExecutors, not on the caller's thread. The request
        // entity is read at that later time, so a caller that changes it after this call returns
        // can change what is sent.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                switch (reqEntity.getRequestId()) {
                    // 40961 and 41005 take no parameters, so their builders are called without the
                    // request entity.
                    case 40961:
                        qloveBindFindNotifyReqProcess();
                        break;
                    case 40962:
                        qloveBindConfirmReqProcess(reqEntity);
                        break;
                    case 40963:
                        qloveUpdataProfileReqProcess(reqEntity);
                        break;
                    case 40964:
                        qloveBindUnbindProcess(reqEntity);
                        break;
                    //contact
                    case 40966:
                        // 40966 and 41011 both fetch contact lists, but through different builders
                        // and request codes. Only the 41011 path sends a qloveUid, and only its
                        // reply handler echoes one back.
                        qloveContactGetQLoveListProcess(reqEntity);
                        break;
                    case 40967:
                        qloveContactMobileAddProcess(reqEntity);
                        break;
                    case 40968:
                        qloveContactUidAddProcess(reqEntity);
                        break;
                    case 40969:
                        qloveContactUidsAddProcess(reqEntity);
                        break;
                    case 40970:
                        qloveContactMobilesAddProcess(reqEntity);
                        break;
                    case 40971:
                        qloveContactModifyProcess(reqEntity);
                        break;
                    case 40972:
                        qloveContactDeleteProcess(reqEntity);
                        break;
                    //bigevent
                    case 40973:
                        qloveBigEventGetListProcess(reqEntity);
                        break;
                    case 40975:
                        qloveBigEventAddProcess(reqEntity);
                        break;
                    case 40976:
                        qloveBigEventModifyProcess(reqEntity);
                        break;
                    case 40977:
                        qloveBigEventDeleteProcess(reqEntity);
                        break;
                    //setting
                    case 40978:
                        qloveGetSysProcess(reqEntity);
                        break;
                    case 40979:
                        qloveGetInfoProcess(reqEntity);
                        break;
                    case 40980:
                        qloveGetSettingsInfoProcess(reqEntity);
                        break;
                    case 40981:
                        qloveUpdateSettingsProcess(reqEntity);
                        break;
                    case 40982:
                        qloveCtrlProcess(reqEntity);
                        break;
                    case 40983:
                        qloveUpdataLocationReqProcess(reqEntity);
                        break;
                    //search info view
                    case 40984:
                        qloveContactFavoriteModifyProcess(reqEntity);
                        break;
                    case 40985:
                        qloveContactsGetInfoProcess(reqEntity);
                        break;
                    case 40986:
                        qloveTempPwdProcess(reqEntity);
                        break;
                    //batch
                    case 40987:
                        qloveContactDeleteBatchProcess(reqEntity);
                        break;
                        //favorite
                    case 40988:
                        qloveContactFavoriteAddProcess(reqEntity);
                        break;
                         //rename
                    case 40989:
                        qloveUpdateRemarkNameReqProcess(reqEntity);
                        break;
                    case 40990:
                        qloveContactDeletenNormalProcess(reqEntity);
                        break;
                        //music http
                    case 40991:
                    // 40991 to 40993 handle the music list: pull, collect and delete. Each has its
                    // own reply handler, and only the pull handler attaches data.
                    qloveMusicPull(reqEntity);
                    break;
                    case 40992:
                        qloveMusicCollection(reqEntity);
                        break;
                    case 40993:
                     qloveMusicDelete(reqEntity);
                     break;
                    case 40994:
                     qloveBatchAdd(reqEntity);
                     break;
                    case 40995:
                      qloveBatchUpdate(reqEntity);
                      break;
                    case 40996:
                      qloveBindfindByFamilyTypeReqProcess(reqEntity);
                      break;
                    case 40997:
                      qloveBindfindUserInfoByUserCodeProcess(reqEntity);
                      break;
                    case 40998:
                    qloveUserCodeAddUidProcess(reqEntity);
                    break;
                    case 40999:
                    qloveUidConfirmGetListProcess(reqEntity);
                    break;
                    case 41000:
                    qloveUidOperationProcess(reqEntity);
                    break;
                    case 41001:
                    // 41001 deletes several big events at once by guid list, the batch form of
                    // 40977.
                    qloveBigEventBatchDeleteProcess(reqEntity);
                    break;
                    case 41002:
                    qloveGetPushMsgListProcess(reqEntity);
                    break;
                    case 41003:
                    qloveContactFavoritePositionProcess(reqEntity);
                    break;
                    case 41004:
                    qloveReadPushMsgProcess(reqEntity);
                    break;
                    case 41005:
                    qloveConfigCommonsReqProcess();
                    break;
                    case 41006:
                        qloveGetUserInfoByUidProcess(reqEntity);
                        break;
                    case 41007:
                        qloveGetChannelKeyProcess(reqEntity);
                        break;
                    case 41008:
                        qloveGetRecordingKeyProcess(reqEntity);
                        break;
                    case 41009:
                        qloveGetSignalingKeyProcess(reqEntity);
                        break;
                    case 41010:
                        qlovePushNotifyProcess(reqEntity);
                        break;
                    case 41011:
                        qloveContactGetListProcess(reqEntity);
                        break;
                    // An id with no case ends here and produces no response at all, not even an
                    // error response.
                    default:
                        break;
                }
            }
        };
       // Posting here instead of running inline keeps dispatch on the same thread as all response
       // handling.
       mProcessExecutors.execute(runnable);
    }

    /**
     * 抓取绑定通知列表
     */
    private void qloveBindFindNotifyReqProcess() {
        // Builds the request with no parameter map. The enum ordinal is the request code, and the
        // shared callback turns it back into HTTPREQUESTCODE_QLOVE_BIND_FINDNOTIFY to choose
        // qloveBindFindNotifyServerResponse, which attaches the list only on result code 0.
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_QLOVE_BIND_FINDNOTIFY
                .ordinal());
        // Every HTTP builder ends with this call. The call runs on mRequestExecutors, and its
        // success or failure comes back through mHttpResponseCallback, never as a return value of
        // this method.
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    /**
     * 通用配置列表
     */
    private void qloveConfigCommonsReqProcess() {
        // Also sent without parameters. The reply list reaches the listener through
        // qloveConfigCommonsServerResponse, and only when the result code is 0.
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_QLOVE_CONFIG_COMMONS
                .ordinal());
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    /**
     * Sends the request's family type as the single parameter familyType; a null value is still
     * put into the map. The list in the reply is attached by qloveBindFindByFamilyTypeResponse
     * only on result code 0.
     */
    private void qloveBindfindByFamilyTypeReqProcess(RequestEntity reqEntity) {
        String familyType = reqEntity.getFamilyType();
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_QLOVE_BIND_FINDBYFAMILYTYPE
                .ordinal());

        HashMap<String, Object> values = new HashMap<String, Object>();
        values.put("familyType", familyType);
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }
    /**
     * Looks up a device by the request's user code, sent as userCode. The device info in the reply
     * is attached only on result code 0.
     */
    private void qloveBindfindUserInfoByUserCodeProcess(RequestEntity reqEntity) {
        String userCode = reqEntity.getUserCode();
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_QLOVE_BIND_FINDUSERINFOBYUSERCODE
                .ordinal());
        HashMap<String, Object> values = new HashMap<String, Object>();
        values.put("userCode", userCode);
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }
    /**
     * Sends userCode and the target uid under the key tarUid. The reply handler passes on only the
     * result code and message, so the caller learns whether the call worked but gets no data back.
     */
    private void qloveUserCodeAddUidProcess(RequestEntity reqEntity) {
        String userCode = reqEntity.getUserCode();
        long tarUid = reqEntity.getUid();
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_QLOVE_USERCODEADDUID
                .ordinal());
        HashMap<String, Object> values = new HashMap<String, Object>();
        values.put("userCode", userCode);
        values.put("tarUid", tarUid);
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }
    /**
     * Sends the request's last access time as the only parameter, lastAccessTime. The notification
     * list in the reply is attached only on result code 0.
     */
    private void qloveUidConfirmGetListProcess(RequestEntity reqEntity) {
        long lastAccessTime = reqEntity.getLastAccessTime();
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_QLOVE_UIDCONFIRM_GETLIST
                .ordinal());
        HashMap<String, Object> values = new HashMap<String, Object>();
        values.put("lastAccessTime", lastAccessTime);
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }
    /**
     * Answers a pending confirmation. id comes from the request's identify id, op from its confirm
     * value, and familyType and msgId are sent with them. For result code 20102 the reply handler
     * copies msgId and confirmId from the server reply into the response.
     */
    private void qloveUidOperationProcess(RequestEntity reqEntity) {
        String confirmId = reqEntity.getRequestIdentifyId();
        int op = reqEntity.getConfirm();
        String familyType = reqEntity.getFamilyType();
        // msgId is not a field of the request entity; it is read with getLong from the request's
        // parameter holder under the key msgId.
        long msgId= reqEntity.getmRequestParam().getLong("msgId");
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_QLOVE_UIDOPERATION
                .ordinal());
        HashMap<String, Object> values = new HashMap<String, Object>();
        values.put("id", confirmId);
        values.put("op", op);
        values.put("familyType", familyType);
        values.put("msgId",msgId);
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }
    /**
     * Sends lastAccessTime and the isRead flag taken from the request. The notification list is
     * attached to the response only on result code 0.
     */
    private void qloveGetPushMsgListProcess(RequestEntity reqEntity) {
        long lastAccessTime = reqEntity.getLastAccessTime();
        int isRead= reqEntity.getIsRead();
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_QLOVE_GETPUSHMSGLIST
                .ordinal());
        HashMap<String, Object> values = new HashMap<String, Object>();
        values.put("lastAccessTime", lastAccessTime);
        values.put("isRead",isRead);
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }
    private void qloveReadPushMsgProcess(RequestEntity reqEntity) {
         // The primitive id array is copied into a List of Long before being sent as ids, because
         // the parameter map holds objects; an empty array sends an empty list.
         long[] ids= reqEntity.getIdsList();
        ArrayList<Long> list = new ArrayList<Long>();
        // Boxes each id by index, keeping the order, so ids {7, 9} become the list [7, 9].
        for( int i=0;i<ids.length;i++) {
            list.add(ids[i]);
        }
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_QLOVE_READPUSHMSG
                .ordinal());
        HashMap<String, Object> values = new HashMap<String, Object>();
        values.put("ids", list);
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }
    /**
     * The uid to look up comes from the request's tag id, not from its uid field. The user in the
     * reply is attached only on result code 0.
     */
    private void qloveGetUserInfoByUidProcess(RequestEntity reqEntity) {
        long ids = reqEntity.getTagId();
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_QLOVE_GETUSERINFOBYUID
                .ordinal());
        HashMap<String, Object> values = new HashMap<String, Object>();
        values.put("uid", ids);
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }
    /**
     * Sends uid (taken from the tag id), channel and expiredTimeLength. On result code 0,
     * agoraGetChannelKeyResponse copies the returned key into the response.
     */
    private void qloveGetChannelKeyProcess(RequestEntity reqEntity) {
        long uid = reqEntity.getTagId();
        String channel = reqEntity.getChannel();
        int expiredTimeLength = reqEntity.getExpiredTime();
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_AGORA_GETCHANNELKEY
                .ordinal());
        HashMap<String, Object> values = new HashMap<String, Object>();
        // Writes the three parameters to the error log under the tag configTest before sending;
        // this does not change the request.
        Log.e("configTest"," uid = " + uid + " channel = "+ channel+ " expiredTimeLength = "+expiredTimeLength);
        values.put("uid", uid);
        values.put("channel", channel);
        values.put("expiredTimeLength", expiredTimeLength);
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }
    /**
     * Takes the same parameters as the channel-key request, and the expiry again goes under the
     * key expiredTimeLength. It has its own request code, so the reply goes to
     * agoraGetRecordingKeyResponse.
     */
    private void qloveGetRecordingKeyProcess(RequestEntity reqEntity) {
        long uid = reqEntity.getTagId();
        String channel = reqEntity.getChannel();
        int expiredTime = reqEntity.getExpiredTime();
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_QLOVE_GETRECORDINGKEY
                .ordinal());
        HashMap<String, Object> values = new HashMap<String, Object>();
        values.put("uid", uid);
        values.put("channel", channel);
        values.put("expiredTimeLength", expiredTime);
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }
    /**
     * Sends only uid (from the tag id) and expiredTimeLength; unlike the other two key requests,
     * no channel is sent.
     */
    private void qloveGetSignalingKeyProcess(RequestEntity reqEntity) {
        long uid = reqEntity.getTagId();
        int expiredTime = reqEntity.getExpiredTime();
        Log.e("http","qloveGetSignalingKeyProcess uid = "+uid + " expiredTime = "+expiredTime);
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_QLOVE_GETSIGNALINGKEY
                .ordinal());
        HashMap<String, Object> values = new HashMap<String, Object>();
        values.put("uid", uid);
        values.put("expiredTimeLength", expiredTime);
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }
    /**
     * Sends the caller and callee ids under caller_uId and callee_uId, plus channel and the
     * isVideo string as given. The reply handler attaches no data, so the listener only sees the
     * result code.
     */
    private void qlovePushNotifyProcess(RequestEntity reqEntity) {
        long caller = reqEntity.getCaller();
        long callee = reqEntity.getCallee();
        String channel = reqEntity.getChannel();
        String isVideo= reqEntity.getIsVideo();
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_QLOVE_PUSHNOTIFY.ordinal());
        HashMap<String, Object> values = new HashMap<String, Object>();
        values.put("caller_uId", caller);
        values.put("callee_uId",callee );
        values.put("channel", channel);
        values.put("isVideo", isVideo);
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }
    /**
     * 确认添加通知
     * @param reqEntity
     */
    private void qloveBindConfirmReqProcess(RequestEntity reqEntity) {
        // Sends uid and status. qloveBindConfirmServerResponse reads both back from this same map
        // by parsing their toString form, so the keys must stay as written.
        long uid = reqEntity.getUid();
        int status = reqEntity.getStatus();
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum
                .HTTPREQUESTCODE_QLOVE_BIND_CONFIRM.ordinal());
        HashMap<String, Object> values = new HashMap<String, Object>();
        values.put("uid", uid);
        values.put("status", status);
        httpReqEntity.setRequestParams(values);
        // The location id is kept as the request's extra parameter instead of in the parameter
        // map. On result code 0 the reply handler casts it to String and sets it as the area id of
        // the returned device info.
        httpReqEntity.setExtraParam(reqEntity.getLoactionId());
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }
    /**
     * 更新个人信息
     * @param reqEntity
     */
    private void qloveUpdataProfileReqProcess(RequestEntity reqEntity) {
        // Builds a partial profile update. uid and mobile are always put, while name, avatar and
        // area (taken from the request's content field) are put only when not empty.
        // qloveUpdataProfileServerResponse calls containsKey on this same map to decide which
        // locally stored fields to overwrite, so any field left out keeps its stored value.
        long uid = reqEntity.getUid();
        String name = reqEntity.getName();
        String avatar = reqEntity.getAvatar();
        String mobile = reqEntity.getMobile();
        String area = reqEntity.getContent();

        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum
                .HTTPREQUESTCODE_QLOVE_UPDATAPROFILE.ordinal());
        HashMap<String, Object> values = new HashMap<String, Object>();
        values.put("uid", uid);
        // TextUtils.isEmpty is true for both null and an empty string, so an empty name is treated
        // as no change instead of clearing the name.
        if (!TextUtils.isEmpty(name)) {
            values.put("name", name);
        }
        if (!TextUtils.isEmpty(avatar)) {
            values.put("avatar", avatar);
        }
        // Unlike the optional fields, mobile is put unconditionally, so the key is present even
        // when its value is null.
        values.put("mobile", mobile);
        if (!TextUtils.isEmpty(area)) {
            values.put("area", area);
        }
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }
    /**
     * Sends guid and remark. qloveUpdateRemarkNameServerResponse reads remark back from this map
     * with toString to echo it, so remark needs to be non-null.
     */
    private void qloveUpdateRemarkNameReqProcess(RequestEntity reqEntity) {
        String guid = reqEntity.getGuid();
        String remark = reqEntity.getRemark();

        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum
                .HTTPREQUESTCODE_QLOVE_REMARK_NAME.ordinal());
        HashMap<String, Object> values = new HashMap<String, Object>();
        values.put("guid", guid);
        values.put("remark",remark);
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }
    /**
     * 更新位置
     * @param reqEntity
     */
    private void qloveUpdataLocationReqProcess(RequestEntity reqEntity) {
        // Sends uid plus the location's id and name under the keys id and name. Only uid is read
        // back, by qloveSettingLocationResponse, to fill the response's qloveUid.
        long uid = reqEntity.getUid();
        String loactionId = reqEntity.getLoactionId();
        String location = reqEntity.getLoactionName();

        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum
                .HTTPREQUESTCODE_QLOVE_SETTINGS_LOCATION.ordinal());
        HashMap<String, Object> values = new HashMap<String, Object>();
        values.put("uid", uid);
        values.put("id", loactionId);
        values.put("name", location);
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }
    /**
     * 解除绑定
     * @param reqEntity
     */
    private void qloveBindUnbindProcess(RequestEntity reqEntity) {
        // The unbind type comes from the request's status field and is sent as type, together with
        // uid. The reply handler reads only uid back from this map.
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum
                .HTTPREQUESTCODE_QLOVE_UNBIND.ordinal());
        int type = reqEntity.getStatus();
        long uid = reqEntity.getUid();
        HashMap<String, Object> values = new HashMap<String, Object>();
        values.put("type", type);
        values.put("uid", uid);
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    /**
     * 拿到联系人列表-main
     */
    private void qloveContactGetListProcess(RequestEntity reqEntity) {
        // Main contact list for one device: qloveUid comes from the request's uid and
        // lastAccessTime from its time field. The reply handler reads qloveUid back from this map
        // to tag the response, so a listener can tell which device's list arrived.
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum
                .HTTPREQUESTCODE_QLOVE_CONTACT_GETLIST.ordinal());
        long qloveUid = reqEntity.getUid();
        long lastAccessTime = reqEntity.getTime();

        HashMap<String, Object> values = new HashMap<String, Object>();
        values.put("qloveUid", qloveUid);
        values.put("lastAccessTime", lastAccessTime);
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }
    /**
     * 拿到联系人列表-mine
     */
    private void qloveContactGetQLoveListProcess(RequestEntity reqEntity) {
        // Sends lastAccessTime only and no qloveUid, so the reply handler for this request has no
        // device uid to echo.
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum
                .HTTPREQUESTCODE_QLOVE_CONTACT_GETQLOVELIST.ordinal());
        long lastAccessTime = reqEntity.getTime();


        HashMap<String, Object> values = new HashMap<String, Object>();
        values.put("lastAccessTime", lastAccessTime);
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }
    /**
     * 添加联系人
     */
    private void qloveContactFavoriteAddProcess(RequestEntity reqEntity) {
        // Sends qloveUid, mobile, avatar, nickname and a position taken from
        // getQLoveContactPosition. The reply brings back only a result code and message.
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum
                .HTTPREQUESTCODE_QLOVE_CONTACT_FAVORITE_ADD.ordinal());
        long qloveUid = reqEntity.getUid();
        String mobile =reqEntity.getMobile();
        String avatar = reqEntity.getAvatar();
        String nickname = reqEntity.getNickName();
        int position = reqEntity.getQLoveContactPosition();
        HashMap<String, Object> values = new HashMap<String, Object>();
        values.put("qloveUid",qloveUid);
        values.put("mobile",mobile);
        values.put("avatar", avatar);
        values.put("nickname",nickname);
        values.put("position",position);
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }
    /**
     * Adds one contact by phone number with qloveUid, mobile, avatar, nickname, countryCode and
     * familyType. On result code 0 the contact list from the reply is attached, and in every case
     * qloveUid is read back from this map.
     */
    private void qloveContactMobileAddProcess(RequestEntity reqEntity) {
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum
                .HTTPREQUESTCODE_QLOVE_CONTACT_MOBILE_ADD.ordinal());
        long qloveUid = reqEntity.getUid();
        String mobile =reqEntity.getMobile();
        String avatar = reqEntity.getAvatar();
        String nickname = reqEntity.getNickName();
        String countryCode = reqEntity.getCountryCode();
        String familyType = reqEntity.getFamilyType();
        HashMap<String, Object> values = new HashMap<String, Object>();
        values.put("qloveUid",qloveUid);
        values.put("mobile",mobile);
        values.put("avatar", avatar);
        values.put("nickname",nickname);
        values.put("countryCode",countryCode);
        values.put("familyType",familyType);
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }
    /**
     * Adds a contact by user code, which is taken from the request's content field and sent as
     * userCode. The reply handler reads both qloveUid and userCode back from this map with
     * toString, so userCode needs to be non-null.
     */
    private void qloveContactUidAddProcess(RequestEntity reqEntity) {
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum
                .HTTPREQUESTCODE_QLOVE_CONTACT_UID_ADD.ordinal());
        long qloveUid = reqEntity.getUid();
        String userCode =reqEntity.getContent();
        String familyType = reqEntity.getFamilyType();
        String avatar = reqEntity.getAvatar();
        String  nickname = reqEntity.getNickName();
        HashMap<String, Object> values = new HashMap<String, Object>();
        values.put("qloveUid",qloveUid);
        values.put("userCode",userCode);
        values.put("nickname",nickname);
        values.put("avatar", avatar);
        values.put("familyType",familyType);
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }
    /**
     * Copies the uid array into a HashSet to drop duplicates before sending, so {5, 5, 7} goes out
     * as two uids. A HashSet keeps no order, so the ArrayList built from it at the put follows the
     * set's iteration order, not the array's.
     */
    private void qloveContactUidsAddProcess(RequestEntity reqEntity) {
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum
                .HTTPREQUESTCODE_QLOVE_CONTACT_UIDS_ADD.ordinal());
        long qloveUid = reqEntity.getUid();
        long[]  uids = reqEntity.getUidsArr();
        // The set is presized to the array length, which is the most entries it can ever hold.
        Set<Long> uidsSet = new HashSet<>(uids.length);
        // Each long is boxed to Long as it is read from the primitive array.
        for (Long uid : uids) {
            uidsSet.add(uid);
        }

        HashMap<String, Object> values = new HashMap<String, Object>();
        values.put("qloveUid",qloveUid);
        values.put("uids",new ArrayList<Long>(uidsSet));
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }
    /**
     * Sends four parallel lists built from the request arrays, mobiles, nicknames, familyTypes and
     * countryCodes. Array order is kept, so index i in each list describes the same contact.
     */
    private void qloveContactMobilesAddProcess(RequestEntity reqEntity) {
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum
                .HTTPREQUESTCODE_QLOVE_CONTACT_MOBILES_ADD.ordinal());
        long qloveUid = reqEntity.getUid();
        String[] nicknames = reqEntity.getNamesArr();
        String[] mobiles = reqEntity.getmobileArr();
        String[] familys = reqEntity.getFamilyTypeArr();
        String[] countrycodes = reqEntity.getCountryCodesArr();
        // If nicknames and mobiles differ in length, the method returns before any request is
        // made, so no response reaches the listener. The family and country code arrays are not
        // compared, so keeping their lengths in line is up to the caller.
        if (nicknames.length != mobiles.length) {
            return;
        }
        ArrayList<String> nicknamesSet = new ArrayList<>(nicknames.length);
        Collections.addAll(nicknamesSet,nicknames);
        ArrayList<String> mobilesSet = new ArrayList<>(mobiles.length);
        Collections.addAll(mobilesSet,mobiles);
        ArrayList<String> familysSet = new ArrayList<>(familys.length);
        Collections.addAll(familysSet,familys);
        ArrayList<String> countryCodeSet = new ArrayList<>(countrycodes.length);
        Collections.addAll(countryCodeSet,countrycodes);

        HashMap<String,Object> values= new HashMap<String, Object>();
        values.put("qloveUid",qloveUid);
        values.put("mobiles",new ArrayList<String>(mobilesSet));
        values.put("nicknames",new ArrayList<String>(nicknamesSet));
        values.put("familyTypes",new ArrayList<String>(familysSet));
        values.put("countryCodes",new ArrayList<String>(countryCodeSet));
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors,httpReqEntity,mHttpResponseCallback);
    }
    /**
     * 编辑联系人
     */
    private void qloveContactModifyProcess(RequestEntity reqEntity) {
        // Sends qloveUid, guid, familyType, avatar and nickname for one existing contact. The
        // reply handler reports only a result code and message.
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum
                .HTTPREQUESTCODE_QLOVE_CONTACT_MODIFY.ordinal());
        long uid = reqEntity.getUid();
        String guid = reqEntity.getGuid();
        String avatar = reqEntity.getAvatar();
        String nickname  = reqEntity.getNickName();
        String familyType = reqEntity.getFamilyType();
        HashMap<String, Object> values = new HashMap<String, Object>();
        values.put("qloveUid", uid);
        values.put("guid", guid);
        values.put("familyType", familyType);
        values.put("avatar", avatar);
        values.put("nickname", nickname);
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }
    private void qloveContactFavoriteModifyProcess(RequestEntity reqEntity) {
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum
                .HTTPREQUESTCODE_QLOVE_CONTACT_FAVORITE_MODIFY.ordinal());

        // Sends qloveUid, guid, gid, position, type and avatar.
        // qloveContactFavoriteModifyServerResponse reads nothing from the reply beyond its code
        // and message.
        String guid =reqEntity.getGuid();
        long qloveUid = reqEntity.getUid();
        long gid =reqEntity.getGid();
        int pos = reqEntity.getQLoveContactPosition();
        int type = reqEntity.getType();
        String avatar = reqEntity.getAvatar();
        HashMap<String,Object> values = new HashMap<String, Object>();
        values.put("qloveUid",qloveUid);
        values.put("guid",guid);
        values.put("gid", gid);
        values.put("position",pos);
        values.put("type",type);
        values.put("avatar", avatar);
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    private void qloveContactFavoritePositionProcess(RequestEntity reqEntity) {
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum
                .HTTPREQUESTCODE_QLOVE_CONTACT_FAVORITE_POSITION.ordinal());

        // Sends qloveUid, guid and nGuid; nGuid comes from getNguid. Only a code and message come
        // back.
        String guid =reqEntity.getGuid();
        long qloveUid = reqEntity.getUid();
        String nGuid =reqEntity.getNguid();
        HashMap<String,Object> values = new HashMap<String, Object>();
        values.put("qloveUid",qloveUid);
        values.put("guid",guid);
        values.put("nGuid", nGuid);
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    private void qloveContactDeleteBatchProcess(RequestEntity reqEntity) {
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum
                .HTTPREQUESTCODE_QLOVE_CONTACT_DELETE_BATCH.ordinal());
        long qloveUid = reqEntity.getUid();
        String[] guids = reqEntity.getGuids();
        if (guids.length != guids.length) {
            return;
        }
        // The guid array is copied into a list in its original order and sent as guids, together
        // with qloveUid.
        ArrayList<String> guidsSet = new ArrayList<>(guids.length);
        Collections.addAll(guidsSet,guids);
        HashMap<String,Object> values= new HashMap<String, Object>();
        values.put("qloveUid",qloveUid);
        values.put("guids",guidsSet);
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors,httpReqEntity,mHttpResponseCallback);
    }

    /**
     * Deletes one contact by qloveUid and guid. qloveContactDeleteServerResponse reads guid back
     * from this map with toString and puts it on the response, so guid needs to be non-null.
     */
    private void qloveContactDeleteProcess(RequestEntity reqEntity) {
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum
                .HTTPREQUESTCODE_QLOVE_CONTACT_DELETE.ordinal());
        long uid = reqEntity.getUid();
        String guid = reqEntity.getGuid();
        HashMap<String, Object> values = new HashMap<String, Object>();
        values.put("qloveUid",uid);
        values.put("guid",guid);
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors ,httpReqEntity,mHttpResponseCallback);
    }

    private void qloveContactDeletenNormalProcess(RequestEntity reqEntity) {
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum
                .HTTPREQUESTCODE_QLOVE_CONTACT_DELETE_NORMAL.ordinal());
        // Sends only guid. Unlike the other contact deletes, no qloveUid is included, and the
        // reply handler sets no user id.
        String guid = reqEntity.getGuid();
        HashMap<String, Object> values = new HashMap<String, Object>();
        values.put("guid",guid);
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors ,httpReqEntity,mHttpResponseCallback);
    }

    private void qloveMusicPull(RequestEntity reqEntity) {
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum
                .HTTPREQUESTCODE_QLOVE_MUSIC_PULL.ordinal());
        // Sends only qloveUid. The reply handler reads it back from this map and, on result code
        // 0, attaches the pulled music list.
        long qloveUid = reqEntity.getUid();
        HashMap<String,Object> values= new HashMap<String, Object>();
        values.put("qloveUid",qloveUid);
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors,httpReqEntity,mHttpResponseCallback);
    }
    private void qloveMusicCollection(RequestEntity reqEntity) {
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum
                .HTTPREQUESTCODE_QLOVE_MUSIC_COLLECTION.ordinal());
        // Sends six parallel lists, musicId, mid, name, source, artist and image, each copied from
        // its request array in order, so index i of every list lines up. The lengths are not
        // compared here.
        long qloveUid = reqEntity.getUid();
        long[] musicId = reqEntity.getMusicId();
        long[] mid= reqEntity.getMid();
        String[] name = reqEntity.getMusicName();
        String[] source = reqEntity.getSource();
        String[] artist = reqEntity.getArtist();
        String[] image = reqEntity.getImage();
        ArrayList<Long> musicIdSet = new ArrayList<>(musicId.length);
        // Boxing loops are used for the two primitive long arrays; the String arrays are copied
        // with Collections.addAll instead.
        for (Long musicIds : musicId) {
            musicIdSet.add(musicIds);
        }
        ArrayList<Long> midSet = new ArrayList<>(mid.length);
        for (Long mids : mid) {
            midSet.add(mids);
        }
        ArrayList<String> nameSet = new ArrayList<>(name.length);
        Collections.addAll(nameSet,name);
        ArrayList<String> sourceSet = new ArrayList<>(source.length);
        Collections.addAll(sourceSet,source);
        ArrayList<String> artistSet = new ArrayList<>(artist.length);
        Collections.addAll(artistSet,artist);
        ArrayList<String> imageSet = new ArrayList<>(image.length);
        Collections.addAll(imageSet,image);
        HashMap<String,Object> values= new HashMap<String, Object>();
        values.put("qloveUid",qloveUid);
        values.put("musicId",musicIdSet);
        values.put("mid",midSet);
        values.put("name",nameSet);
        values.put("source",sourceSet);
        values.put("artist",artistSet);
        values.put("image",imageSet);
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors,httpReqEntity,mHttpResponseCallback);
    }

    private void qloveMusicDelete(RequestEntity reqEntity) {
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum
                .HTTPREQUESTCODE_QLOVE_MUSIC_DELETE.ordinal());
        // Deletes one item by qloveUid, mid and source. mid comes from getMidStr, which returns a
        // long here, and source comes from getSourceStr.
        long qloveUid = reqEntity.getUid();
        long mid = reqEntity.getMidStr();
        String source = reqEntity.getSourceStr();
        HashMap<String, Object> values = new HashMap<String, Object>();
        values.put("qloveUid", qloveUid);
        values.put("mid",mid);
        values.put("source",source);
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    private void qloveBatchAdd(RequestEntity reqEntity) {
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum
                .HTTPREQUESTCODE_QLOVE_BATCHADD.ordinal());
        // Sends qloveUid with four lists: mobiles, nicknames, positions and a generated avatars
        // list. The input arrays stay in their original order.
        long qloveUid = reqEntity.getUid();
        String[] mobiles = reqEntity.getMobiless();
        String[] nicknames = reqEntity.getNickNames();
        int[] positions = reqEntity.getPositions();
        ArrayList<String> mobilesSet = new ArrayList<>(mobiles.length);
        Collections.addAll(mobilesSet,mobiles);
        ArrayList<String> nicknamesSet = new ArrayList<>(nicknames.length);
        Collections.addAll(nicknamesSet,nicknames);
        ArrayList<Integer> positionsSet = new ArrayList<>(positions.length);
        for (int bean : positions) {
            positionsSet.add(bean);
        }
        // avatars holds the four-letter string "null" once for each mobile, so three mobiles give
        // ["null", "null", "null"] and the list has the same length as mobiles.
        ArrayList<String> avatarsSet = new ArrayList<>(mobiles.length);
        for (int i =0; i<mobiles.length; i++) {
            avatarsSet.add("null");
        }

        HashMap<String,Object> values= new HashMap<String, Object>();
        values.put("qloveUid" ,qloveUid);
        values.put("mobiles",mobilesSet);
        values.put("avatars",avatarsSet);
        values.put("nicknames",nicknamesSet);
        values.put("positions",positionsSet);
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors,httpReqEntity,mHttpResponseCallback);
    }

    private void qloveBatchUpdate(RequestEntity reqEntity) {
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum
                .HTTPREQUESTCODE_QLOVE_BATCHUPDATE.ordinal());
        long qloveUid = reqEntity.getUid();
        // Sends guids and their new positions as two lists in array order; index i of positions
        // belongs to index i of guids, and the two lengths are not compared here.
        String[] guids = reqEntity.getGuidss();
        int[] positions = reqEntity.getPositions();
        ArrayList<String> guidsSet = new ArrayList<>(guids.length);
        Collections.addAll(guidsSet,guids);
        ArrayList<Integer> positionsSet = new ArrayList<>(positions.length);
        for (int bean : positions) {
            positionsSet.add(bean);
        }
        HashMap<String,Object> values = new HashMap<String, Object>();
        values.put("qloveUid" ,qloveUid);
        values.put("guids" ,guidsSet);
        values.put("positions",positionsSet);
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    /**
     * bigevent get list
     */
    private void qloveBigEventGetListProcess(RequestEntity reqEntity) {
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum
                .HTTPREQUESTCODE_QLOVE_BIGEVENT_GETLIST.ordinal());
        // Sends qloveUid and a lastAccessTime; the reply handler reads qloveUid back from this map
        // to tag the event list.
        long qloveUid = reqEntity.getUid();
        // Fixed at 0 no matter what the request holds, so this request never uses the request's
        // time field.
        long lastAccessTime = 0;
        HashMap<String, Object> values = new HashMap<String, Object>();
        values.put("qloveUid", qloveUid);
        values.put("lastAccessTime", lastAccessTime);
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }
    /**
     * bigevent add
     */

    private void qloveBigEventAddProcess(RequestEntity reqEntity) {
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum
                .HTTPREQUESTCODE_QLOVE_BIGEVENT_ADD.ordinal());
        // Sends qloveUid, content, date (from the request's time), type (from getBtype) and
        // contentType (from getToType), with size set to an empty string. The reply handler reads
        // qloveUid back and, when the reply is a ServerHttpResponseQLoveBigEventAddEntity, copies
        // its id onto the response.
        long qloveUid = reqEntity.getUid();
        String content = reqEntity.getContent();
        long date= reqEntity.getTime();
        int type=reqEntity.getBtype();
        int contentType = reqEntity.getToType();
        HashMap<String, Object> values = new HashMap<String, Object>();
        values.put("qloveUid",qloveUid);
        values.put("content",content);
        values.put("date",date);
        values.put("type",type);
        values.put("contentType",contentType);
        values.put("size","");
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }
    /**
     * bigevent modify
     */
    private void qloveBigEventModifyProcess(RequestEntity reqEntity) {
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum
                .HTTPREQUESTCODE_QLOVE_BIGEVENT_MODIFY.ordinal());
        // Sends the same fields as the add request plus guid. The reply handler reads guid back
        // from this map with toString, so guid needs to be non-null.
        long qloveUid = reqEntity.getUid();
        String guid = reqEntity.getGuid();
        String content = reqEntity.getContent();
        long date = reqEntity.getTime();
        int type = reqEntity.getBtype();
        int contentType = reqEntity.getToType();

        HashMap<String, Object> values = new HashMap<String, Object>();
        values.put("qloveUid", qloveUid);
        values.put("guid",guid);
        values.put("content",content);
        values.put("date",date);
        values.put("type",type);
        values.put("contentType",contentType);
        values.put("size","");
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    private void qloveBigEventDeleteProcess(RequestEntity reqEntity) {
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum
                .HTTPREQUESTCODE_QLOVE_BIGEVENT_DELETE.ordinal());
        // Deletes one event by qloveUid and guid; the guid is read back into the response.
        String guid = reqEntity.getGuid();
        long qloveUid = reqEntity.getUid();
        HashMap<String, Object> values = new HashMap<String, Object>();
        values.put("qloveUid",qloveUid);
        values.put("guid", guid);
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }
    private void qloveBigEventBatchDeleteProcess(RequestEntity reqEntity) {
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum
                .HTTPREQUESTCODE_QLOVE_BIGEVENT_BATCH_DELETE.ordinal());
        // The request's guid list is put as it is, without a copy, under the key guids.
        long qloveUid = reqEntity.getUid();
        ArrayList<String> guidsSet = reqEntity.getGuidsList();
        HashMap<String,Object> values= new HashMap<String, Object>();
        values.put("qloveUid",qloveUid);
        values.put("guids",guidsSet);
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors,httpReqEntity,mHttpResponseCallback);
    }

    /**
     * qlove settings
     * */

    private void qloveGetSysProcess(RequestEntity reqEntity) {
        // Sends the device uid under the key uid. On result code 0 the sys bean from the reply is
        // attached.
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum
                .HTTPREQUESTCODE_QLOVE_SYS.ordinal());
        long qUid = reqEntity.getUid();
        HashMap<String, Object> values = new HashMap<String, Object>();
        values.put("uid",qUid);
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    private void qloveGetInfoProcess(RequestEntity reqEntity) {
        // The type comes from the request's status and the uid from its content string.
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum
                .HTTPREQUESTCODE_QLOVE_INFO.ordinal());
        int type = reqEntity.getStatus();
        String uid = reqEntity.getContent();
        HashMap<String, Object> values = new HashMap<String, Object>();
        values.put("type", type);
        // uid is added only when type is 2. For any other type the map holds type alone, and the
        // content string is not sent.
        if (2 == type) {
            values.put("uid", uid);
        }
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    private void qloveTempPwdProcess(RequestEntity reqEntity) {
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum
                .HTTPREQUESTCODE_QLOVE_TEMP_PWD.ordinal());
        // Sends uid only. On result code 0 the info bean from the reply is attached by
        // qloveTempPwdResponse.
        HashMap<String, Object> values = new HashMap<String, Object>();
        values.put("uid", reqEntity.getUid());
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    /**
     * search get info
     * */
    private void qloveContactsGetInfoProcess(RequestEntity reqEntity) {
        // Searches by the user code in the request's content, sent as userCode together with
        // qloveUid. The reply goes to qloveSearchGetInfoResponse, which reads the same info entity
        // type as qloveGetInfoResponse but wraps it in a search response.
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum
                .HTTPREQUESTCODE_QLOVE_CONTACTS_INFO.ordinal());
        String usercode = reqEntity.getContent();
        long uid = reqEntity.getUid();

        HashMap<String, Object> values = new HashMap<String, Object>();
        values.put("userCode", usercode);
        values.put("qloveUid", uid);
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    /**
     * Handles the local result of sending a socket command. A task switches on the protocol code
     * of the request that was sent; only code 24 is acted on and becomes a control
     * acknowledgement, and any other code is ignored.
     */
    @Override
    protected void processSocketRequestResult(final SocketRequestResultBaseEntity socketRequestResultBaseEntity) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The result carries the original outgoing request, which is where the protocol
                // code, and later the rid and uid, are taken from.
                SocketRequestBaseEntity requestBaseEntity = socketRequestResultBaseEntity.getRequestEntity();
                switch (requestBaseEntity.getProtocolCode()) {
                    case 24:
                        QLoveProcessCenter.this.ctrlAckResponse(socketRequestResultBaseEntity.isSuccess(), requestBaseEntity);
                        break;
                    default:
                        break;
                }
            }
        };
        mProcessExecutors.execute(runnable);
    }

    /**
     * Reports whether a control command was sent, before any reply from the device. IsFromResponse
     * is false here and true in serverQLoveCtrlProcess, which lets a listener tell the send
     * acknowledgement from the device's answer. The id is the rid the command was sent with, so
     * both responses for one command carry the same id. A request that is not a
     * SocketRequestCtrlEntity produces nothing.
     */
    private void ctrlAckResponse(boolean success, SocketRequestBaseEntity requestBaseEntity) {
        if (requestBaseEntity instanceof SocketRequestCtrlEntity) {
            SocketRequestCtrlEntity socketRequstEntity = (SocketRequestCtrlEntity) requestBaseEntity;
            ResponseQLoveCtrlEntity entity = new ResponseQLoveCtrlEntity();
            entity.setId(socketRequstEntity.getRid());
            entity.setUid(socketRequstEntity.getUid());
            entity.setIsFromResponse(false);
            // Sending maps to result code 0 on success and 1000 on failure; no message is set.
            entity.setResultCode(success ? 0 : 1000);
            notifyResponse(entity);
        }
    }

    /**
     * Handles replies pushed over the socket. A null reply is dropped; otherwise a task switches
     * on the protocol code and sends 21 to the settings handler, 23 to the settings update
     * handler, 25 to the control handler and 4 to app notifications. Any other code is ignored.
     */
    @Override
    protected void processSocketResponse(final SocketResponseBaseEntity serverResponseEntity) {
        if (serverResponseEntity == null) {
            return;
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                switch (serverResponseEntity.getProtocolCode()) {
                    case 21:
                        QLoveProcessCenter.this.serverQLoveSettingsProcess(serverResponseEntity);
                        break;
                    case 23:
                        QLoveProcessCenter.this.serverQLoveUpdateSettingsProcess(serverResponseEntity);
                        break;
                    case 25:
                        QLoveProcessCenter.this.serverQLoveCtrlProcess(serverResponseEntity);
                        break;
                    case 4:
                        Log.e("whyTest", "ProtocolCode_AppNotify");
                        QLoveProcessCenter.this.notifyAppServerResponse(serverResponseEntity);
                        break;
                    default:
                        break;
                }
            }
        };
        mProcessExecutors.execute(runnable);
    }

    /**
     * Turns a settings reply into ResponseQLoveGetSettingsEntity and sets the device's online
     * state from the error code. Code 0 marks it online; every code other than 0 and 3 passes
     * through unchanged and leaves the online flag as received. When the reply carries no settings
     * entity, no code is rewritten, so a code of 3 then reaches the listener as 3.
     */
    private void serverQLoveSettingsProcess(SocketResponseBaseEntity serverResponseEntity) {
        if (serverResponseEntity instanceof SocketResponseSettingsEntity) {
            SocketResponseSettingsEntity socketResponseEntity = (SocketResponseSettingsEntity) serverResponseEntity;
            ResponseQLoveGetSettingsEntity entity = new ResponseQLoveGetSettingsEntity();
            int resultCode = socketResponseEntity.getErrorCode();
            if (socketResponseEntity.getQLoveSettingEntity() != null) {
                QLoveSettingEntity settingEntity = socketResponseEntity.getQLoveSettingEntity();
                if (resultCode == 0) {
                    settingEntity.setIsOnline(true);
                } else if (resultCode == 3) {
                    // the device is offline: report the settings as a success with offline state
                    settingEntity.setIsOnline(false);
                    resultCode = 0;
                }
                entity.setSettingEntity(settingEntity);
            }
            // uid, code and message are copied even when there is no settings entity, so the
            // listener still learns which device answered and how.
            entity.setUid(socketResponseEntity.getUid());
            entity.setResultCode(resultCode);
            entity.setResultMsg(socketResponseEntity.getErrorMsg());
            notifyResponse(entity);
        } else {
            // A reply with protocol code 21 but of another class still produces a bare response
            // carrying only its error code, so the listener receives an answer.
            ResponseQLoveGetSettingsEntity notifyResponse = new ResponseQLoveGetSettingsEntity();
            notifyResponse.setResultCode(serverResponseEntity.getErrorCode());
            notifyResponse(notifyResponse);
        }
    }

    /**
     * Copies the updated settings when present, the rid as the response id, and uid, code and
     * message. The id equals the settings id the caller sent, because qloveUpdateSettingsProcess
     * used that id as the rid. Unlike the get path, there is no online-state rewrite here.
     */
    private void serverQLoveUpdateSettingsProcess(SocketResponseBaseEntity serverResponseEntity) {
        if (serverResponseEntity instanceof SocketResponseUpdateSettingsEntity) {
            SocketResponseUpdateSettingsEntity socketResponseEntity = (SocketResponseUpdateSettingsEntity) serverResponseEntity;
            ResponseQLoveUpdateSettingsEntity entity = new ResponseQLoveUpdateSettingsEntity();
            if (socketResponseEntity.getLoveSettingEntity() != null) {
                entity.setSettingEntity(socketResponseEntity.getLoveSettingEntity());
            }
            // Copying rid into id is what lets the caller match this reply to the update it sent.
            entity.setId(socketResponseEntity.getRid());
            entity.setUid(socketResponseEntity.getUid());
            entity.setResultCode(socketResponseEntity.getErrorCode());
            entity.setResultMsg(socketResponseEntity.getErrorMsg());
            notifyResponse(entity);
        } else {
            ResponseQLoveUpdateSettingsEntity notifyResponse = new ResponseQLoveUpdateSettingsEntity();
            notifyResponse.setResultCode(serverResponseEntity.getErrorCode());
            notifyResponse(notifyResponse);
        }
    }

    /**
     * Device reply to a control command. The id is the reply's rid, the same id ctrlAckResponse
     * used for that command's send acknowledgement.
     */
    private void serverQLoveCtrlProcess(SocketResponseBaseEntity serverResponseEntity) {
        if (serverResponseEntity instanceof SocketResponseCtrlEntity) {
            SocketResponseCtrlEntity socketResponseEntity = (SocketResponseCtrlEntity) serverResponseEntity;
            ResponseQLoveCtrlEntity entity = new ResponseQLoveCtrlEntity();
            if (socketResponseEntity.getCtrlEntity() != null) {
                entity.setQLoveCtrlEntity(socketResponseEntity.getCtrlEntity());
            }
            // Marks the response as coming from the device, as opposed to the send
            // acknowledgement.
            entity.setIsFromResponse(true);
            entity.setId(socketResponseEntity.getRid());
            entity.setUid(socketResponseEntity.getUid());
            entity.setResultCode(socketResponseEntity.getErrorCode());
            entity.setResultMsg(socketResponseEntity.getErrorMsg());
            notifyResponse(entity);
        } else {
            ResponseQLoveCtrlEntity notifyResponse = new ResponseQLoveCtrlEntity();
            notifyResponse.setResultCode(serverResponseEntity.getErrorCode());
            notifyResponse(notifyResponse);
        }
    }

    /**
     * Maps app-notification types to change notifications built by DataChangeNotifyHelper: 3001
     * and 3003 go to the bind and unbind builders, 6001 to a change for the reply's uid, 3030 to a
     * device info change and 5003 to a system notice. A reply of another class, a reply without a
     * notify entity, or any other type produces nothing.
     */
    private void notifyAppServerResponse(SocketResponseBaseEntity serverResponseEntity) {
        if (serverResponseEntity instanceof SocketResponseNotifyAppEntity) {
            SocketResponseNotifyAppEntity notifyAppReponseEntity = (SocketResponseNotifyAppEntity) serverResponseEntity;
            SocketResponseNotifyAppEntity.SocketAppNotifyEntity notifyEntity = notifyAppReponseEntity.getAppNotifyEntity();
            // Without a notify entity there is no type to switch on, so the reply is dropped here.
            if (notifyEntity == null) {
                return;
            }
            Log.e("whyTest", "ProtocolCode_AppNotify notifyEntity.getCtype = " + notifyEntity.getCtype());
            String dataString = null;
            switch (notifyEntity.getCtype()) {
                case 3001:
                    notifyResponse(DataChangeNotifyHelper.QLoveSyncChangeNotifyHelper.makeQLoveBindResponseEntity());
                    break;
                case 3003:
                    notifyResponse(DataChangeNotifyHelper.QLoveSyncChangeNotifyHelper.makeQLoveUnBindResponseEntity());
                    break;
                case 6001:
                    notifyResponse(DataChangeNotifyHelper.QLoveSyncChangeNotifyHelper.makeQLoveChangeResponseEntity(notifyAppReponseEntity.getUid()));
                    break;
                case 3030:
                    notifyResponse(DataChangeNotifyHelper.SysNotiNotifyHelper.makeDeviceInfoChangeResponseEntity());
                    break;
                case 5003:
                    // Only type 5003 carries a payload: the data is Base64-decoded and turned into
                    // a String with the platform default charset before it is passed to
                    // makeSysNotiResponseEntity.
                    dataString = new String(Base64.decode(notifyEntity.getData(), Base64.DEFAULT));
                    notifyResponse(DataChangeNotifyHelper.SysNotiNotifyHelper.makeSysNotiResponseEntity(dataString));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Asks for settings over the socket. The answer arrives later as protocol code 21 through
     * serverQLoveSettingsProcess.
     */
    private void qloveGetSettingsInfoProcess(RequestEntity reqEntity) {
        SocketRequestSyncSettingEntity settings = new SocketRequestSyncSettingEntity();
        settings.setUid(reqEntity.getUid());
        // The rid is freshly generated for each request, because this request carries no entity
        // with an id of its own.
        settings.setRid(IdentityIdHelper.generateQLoveCid());
        sendCmd(settings);
    }

    /**
     * Sends a settings update over the socket; the reply arrives as protocol code 23 through
     * serverQLoveUpdateSettingsProcess.
     */
    private void qloveUpdateSettingsProcess(RequestEntity reqEntity) {
        SocketRequestUpdateSettingEntity updateEntity = new SocketRequestUpdateSettingEntity();
        updateEntity.setSettingEntity(reqEntity.getQLoveSettingsEntity());
        // The rid is the settings entity's own id, not a generated one, so the reply's rid equals
        // that id. The request must carry a settings entity, since its id is read directly.
        updateEntity.setRid(reqEntity.getQLoveSettingsEntity().getId());
        updateEntity.setUid(reqEntity.getUid());
        sendCmd(updateEntity);
    }

    /**
     * Like the settings update, the rid is the control entity's id, so both the send
     * acknowledgement from ctrlAckResponse and the device reply from serverQLoveCtrlProcess carry
     * it. The request must include a control entity.
     */
    private void qloveCtrlProcess(RequestEntity reqEntity) {
        SocketRequestCtrlEntity updateEntity = new SocketRequestCtrlEntity();
        updateEntity.setCtrlEntity(reqEntity.getQLoveCtrlEntity());
        updateEntity.setRid(reqEntity.getQLoveCtrlEntity().getId());
        updateEntity.setUid(reqEntity.getUid());
        sendCmd(updateEntity);
    }

    /**
     * Most handlers below follow the same pattern. When the reply has the expected class, they
     * copy code and message and attach the payload only on code 0; otherwise they send a bare
     * response with just the code. For this request onFail builds the expected class, so a network
     * error also takes the first branch and arrives with its message but without data.
     */
    private void qloveConfigCommonsServerResponse(ServerHttpResponseBaseEntity serverResponse) {
        if (serverResponse instanceof ServerHttpResponseQLoveConfigCommonsEntity) {
            ServerHttpResponseQLoveConfigCommonsEntity response = (ServerHttpResponseQLoveConfigCommonsEntity) serverResponse;
            ResponseQLoveConfigCommonsEntity notifyResponse = new ResponseQLoveConfigCommonsEntity();
            notifyResponse.setResultMsg(serverResponse.getResultMsg());
            notifyResponse.setResultCode(serverResponse.getResultCode());
            // Data is attached only on 0, so for any error code the listener gets code and message
            // with no list.
            if (response.getResultCode() == 0) {
                notifyResponse.setmDataList(response.getmList());
            }
            notifyResponse(notifyResponse);
        } else {
            ResponseQLoveConfigCommonsEntity notifyResponse = new ResponseQLoveConfigCommonsEntity();
            notifyResponse.setResultCode(serverResponse.getResultCode());
            notifyResponse(notifyResponse);
        }
    }


    /**
     * Also stamps mUserId on the response in the typed branch; the fallback branch sets neither
     * the user id nor a message.
     */
    private void qloveBindFindNotifyServerResponse(ServerHttpResponseBaseEntity serverResponse) {
        if (serverResponse instanceof ServerHttpResponseQLoveBindFindNotifyEntity) {
            ServerHttpResponseQLoveBindFindNotifyEntity response = (ServerHttpResponseQLoveBindFindNotifyEntity) serverResponse;
            ResponseQLoveBindFindNotifyEntity notifyResponse = new ResponseQLoveBindFindNotifyEntity();
            notifyResponse.setUserId(mUserId);
            notifyResponse.setResultMsg(serverResponse.getResultMsg());
            notifyResponse.setResultCode(serverResponse.getResultCode());
            if (response.getResultCode() == 0) {
                notifyResponse.setDataList(response.getNotifyList());
            }
            notifyResponse(notifyResponse);
        } else {
            ResponseQLoveBindFindNotifyEntity notifyResponse = new ResponseQLoveBindFindNotifyEntity();
            notifyResponse.setResultCode(serverResponse.getResultCode());
            notifyResponse(notifyResponse);
        }
    }

    /**
     * Unlike most handlers, the typed branch copies no result message, only the code and, on 0,
     * the data list.
     */
    private void qloveBindFindByFamilyTypeResponse(ServerHttpResponseBaseEntity serverResponse) {
        if (serverResponse instanceof ServerHttpResponseQLoveBindFindByFamilyTypeEntity) {
            ServerHttpResponseQLoveBindFindByFamilyTypeEntity response = (ServerHttpResponseQLoveBindFindByFamilyTypeEntity) serverResponse;
            ResponseQLoveBindFindByFamilyTypeEntity notifyResponse = new ResponseQLoveBindFindByFamilyTypeEntity();
            notifyResponse.setResultCode(serverResponse.getResultCode());
            if (response.getResultCode() == 0) {
                notifyResponse.setmDataList(response.getmDataList());
            }
            notifyResponse(notifyResponse);
        } else {
            ResponseQLoveBindFindByFamilyTypeEntity notifyResponse = new ResponseQLoveBindFindByFamilyTypeEntity();
            notifyResponse.setResultCode(serverResponse.getResultCode());
            notifyResponse(notifyResponse);
        }
    }
    /**
     * On code 0 the device info from the reply is attached, along with code and message.
     */
    private void qloveBindFindFindUserInfoByUserCodeResponse(ServerHttpResponseBaseEntity serverResponse) {
        if (serverResponse instanceof ServerHttpResponseQLoveBindFindUserInfoByUserCodeEntity) {
            ServerHttpResponseQLoveBindFindUserInfoByUserCodeEntity response = (ServerHttpResponseQLoveBindFindUserInfoByUserCodeEntity) serverResponse;
            ResponseQLoveBindFindUserInfoByUserCodeEntity notifyResponse = new ResponseQLoveBindFindUserInfoByUserCodeEntity();
            notifyResponse.setResultCode(serverResponse.getResultCode());
            notifyResponse.setResultMsg(serverResponse.getResultMsg());
            if (response.getResultCode() == 0) {
                notifyResponse.setJyQLoveDeviceInfo(response.getJyQLoveDeviceInfo());
            }
            notifyResponse(notifyResponse);
        } else {
            ResponseQLoveBindFindByFamilyTypeEntity notifyResponse = new ResponseQLoveBindFindByFamilyTypeEntity();
            notifyResponse.setResultCode(serverResponse.getResultCode());
            notifyResponse(notifyResponse);
        }
    }
    /**
     * The reply's own fields are not read: the typed branch passes code and message, and the
     * fallback passes only the code.
     */
    private void qloveUserCodeAddUidResponse(ServerHttpResponseBaseEntity serverResponse) {
        if (serverResponse instanceof ServerHttpResponseQloveUserCodeAddUidEntity) {
            ServerHttpResponseQloveUserCodeAddUidEntity entity = (ServerHttpResponseQloveUserCodeAddUidEntity) serverResponse;
            ResponseQLoveUserCodeAddUidEntity notifyResponse = new ResponseQLoveUserCodeAddUidEntity();
            notifyResponse.setResultCode(serverResponse.getResultCode());
            notifyResponse.setResultMsg(serverResponse.getResultMsg());
            notifyResponse(notifyResponse);
        } else {
            ResponseQLoveUserCodeAddUidEntity notifyResponse = new ResponseQLoveUserCodeAddUidEntity();
            notifyResponse.setResultCode(serverResponse.getResultCode());
            notifyResponse(notifyResponse);
        }
    }
    /**
     * On code 0 the confirmation list is attached; no message is copied in either branch.
     */
    private void qloveUidConfirmGetListResponse(ServerHttpResponseBaseEntity serverResponse) {
        if (serverResponse instanceof ServerHttpResponseQloveUidConfirmGetListEntity) {
            ServerHttpResponseQloveUidConfirmGetListEntity response = (ServerHttpResponseQloveUidConfirmGetListEntity) serverResponse;
            ResponseQloveUidConfirmGetListEntity notifyResponse = new ResponseQloveUidConfirmGetListEntity();
            notifyResponse.setResultCode(serverResponse.getResultCode());
            if (response.getResultCode() == 0) {
                notifyResponse.setNotifications(response.getNotificationList());
            }
            notifyResponse(notifyResponse);
        } else {
            ResponseQloveUidConfirmGetListEntity notifyResponse = new ResponseQloveUidConfirmGetListEntity();
            notifyResponse.setResultCode(serverResponse.getResultCode());
            notifyResponse(notifyResponse);
        }
    }
    /**
     * Same shape as the confirmation list handler, but with the push message list.
     */
    private void qloveGetPushMsgListResponse(ServerHttpResponseBaseEntity serverResponse) {
        if (serverResponse instanceof ServerHttpResponseQloveGetPushMsgListEntity) {
            ServerHttpResponseQloveGetPushMsgListEntity response = (ServerHttpResponseQloveGetPushMsgListEntity) serverResponse;
            ResponseQloveGetPushMsgListEntity notifyResponse = new ResponseQloveGetPushMsgListEntity();
            notifyResponse.setResultCode(serverResponse.getResultCode());
            if (response.getResultCode() == 0) {
                notifyResponse.setNotifications(response.getNotificationList());
            }
            notifyResponse(notifyResponse);
        } else {
            ResponseQloveGetPushMsgListEntity notifyResponse = new ResponseQloveGetPushMsgListEntity();
            notifyResponse.setResultCode(serverResponse.getResultCode());
            notifyResponse(notifyResponse);
        }
    }
    /**
     * On code 0 the JyUser from the reply is attached; in every other case the response holds only
     * the code.
     */
    private void qloveGetUserInfoByUidResponse(ServerHttpResponseBaseEntity serverResponse) {
        if (serverResponse instanceof ServerHttpResponseQloveGetUserInfoByUidEntity) {
            ServerHttpResponseQloveGetUserInfoByUidEntity response = (ServerHttpResponseQloveGetUserInfoByUidEntity) serverResponse;
            ResponseQloveGetUserInfoByUidEntity notifyResponse = new ResponseQloveGetUserInfoByUidEntity();
            notifyResponse.setResultCode(serverResponse.getResultCode());
            if (response.getResultCode() == 0) {
                notifyResponse.setJyUser(response.getJyUser());
            }
            notifyResponse(notifyResponse);
        } else {
            ResponseQloveGetUserInfoByUidEntity notifyResponse = new ResponseQloveGetUserInfoByUidEntity();
            notifyResponse.setResultCode(serverResponse.getResultCode());
            notifyResponse(notifyResponse);
        }
    }
    /**
     * Logs the result code, then attaches the channel key only on code 0.
     */
    private void agoraGetChannelKeyResponse(ServerHttpResponseBaseEntity serverResponse) {
        if (serverResponse instanceof ServerHttpResponseAgoraGetChannelKeyEntity) {
            ServerHttpResponseAgoraGetChannelKeyEntity response = (ServerHttpResponseAgoraGetChannelKeyEntity) serverResponse;
            Log.e("channelkey","agoraGetChannelKeyResponse ="+response.getResultCode());
            ResponseAgoraGetChannelKeyEntity notifyResponse = new ResponseAgoraGetChannelKeyEntity();
            notifyResponse.setResultCode(serverResponse.getResultCode());
            if (response.getResultCode() == 0) {
                notifyResponse.setChannelKey(response.getChannelKey());
            }
            notifyResponse(notifyResponse);
        } else {
            ResponseAgoraGetChannelKeyEntity notifyResponse = new ResponseAgoraGetChannelKeyEntity();
            notifyResponse.setResultCode(serverResponse.getResultCode());
            notifyResponse(notifyResponse);
        }
    }

    /**
     * Attaches the recording key only on code 0; no message is copied.
     */
    private void agoraGetRecordingKeyResponse(ServerHttpResponseBaseEntity serverResponse) {
        if (serverResponse instanceof ServerHttpResponseAgoraGetRecordingKeyEntity) {
            ServerHttpResponseAgoraGetRecordingKeyEntity response = (ServerHttpResponseAgoraGetRecordingKeyEntity) serverResponse;
            ResponseAgoraGetRecordingKeyEntity notifyResponse = new ResponseAgoraGetRecordingKeyEntity();
            notifyResponse.setResultCode(serverResponse.getResultCode());
            if (response.getResultCode() == 0) {
                notifyResponse.setRecordingKey(response.getRecordingKey());
            }
            notifyResponse(notifyResponse);
        } else {
            ResponseAgoraGetRecordingKeyEntity notifyResponse = new ResponseAgoraGetRecordingKeyEntity();
            notifyResponse.setResultCode(serverResponse.getResultCode());
            notifyResponse(notifyResponse);
        }
    }
    /**
     * Attaches the signaling key only on code 0; no message is copied.
     */
    private void agoraGetSignalingKeyResponse(ServerHttpResponseBaseEntity serverResponse) {
        if (serverResponse instanceof ServerHttpResponseAgoraGetSignalingKeyEntity) {
            ServerHttpResponseAgoraGetSignalingKeyEntity response = (ServerHttpResponseAgoraGetSignalingKeyEntity) serverResponse;
            ResponseAgoraGetSignalingKeyEntity notifyResponse = new ResponseAgoraGetSignalingKeyEntity();
            notifyResponse.setResultCode(serverResponse.getResultCode());
            if (response.getResultCode() == 0) {
                notifyResponse.setSignalingKey(response.getSignalingKey());
            }
            notifyResponse(notifyResponse);
        } else {
            ResponseAgoraGetSignalingKeyEntity notifyResponse = new ResponseAgoraGetSignalingKeyEntity();
            notifyResponse.setResultCode(serverResponse.getResultCode());
            notifyResponse(notifyResponse);
        }
    }
    /**
     * No payload is taken from the reply. On code 0 the handler only logs, so the listener sees
     * just the code.
     */
    private void agoraPushNotifyResponse(ServerHttpResponseBaseEntity serverResponse) {
        if (serverResponse instanceof ServerHttpResponseAgoraPushNotifyEntity) {
            ServerHttpResponseAgoraPushNotifyEntity response = (ServerHttpResponseAgoraPushNotifyEntity) serverResponse;
            ResponseAgoraPushNotifyEntity notifyResponse = new ResponseAgoraPushNotifyEntity();
            notifyResponse.setResultCode(serverResponse.getResultCode());
            if (response.getResultCode() == 0) {
                Log.d("KevinTest","agoraPushNotifyResponse");
            }
            notifyResponse(notifyResponse);
        } else {
            ResponseAgoraPushNotifyEntity notifyResponse = new ResponseAgoraPushNotifyEntity();
            notifyResponse.setResultCode(serverResponse.getResultCode());
            notifyResponse(notifyResponse);
        }
    }
    /**
     * Passes on code and message only; the reply's own fields are not read.
     */
    private void qloveReadPushMsgResponse(ServerHttpResponseBaseEntity serverResponse) {
        if (serverResponse instanceof ServerHttpResponseQloveReadPushMsgEntity) {
            ServerHttpResponseQloveReadPushMsgEntity entity = (ServerHttpResponseQloveReadPushMsgEntity) serverResponse;
            ResponseQloveReadPushMsgEntity notifyResponse = new ResponseQloveReadPushMsgEntity();
            notifyResponse.setResultCode(serverResponse.getResultCode());
            notifyResponse.setResultMsg(serverResponse.getResultMsg());
            notifyResponse(notifyResponse);
        } else {
            ResponseQloveReadPushMsgEntity notifyResponse = new ResponseQloveReadPushMsgEntity();
            notifyResponse.setResultCode(serverResponse.getResultCode());
            notifyResponse(notifyResponse);
        }
    }
    /**
     * Copies code and message for any result.
     */
    private void qloveUidOperationResponse(ServerHttpResponseBaseEntity serverResponse) {
        if (serverResponse instanceof ServerHttpResponseQloveUidOperationEntity) {
            ServerHttpResponseQloveUidOperationEntity response = (ServerHttpResponseQloveUidOperationEntity) serverResponse;
            ResponseQloveUidOperationEntity notifyResponse = new ResponseQloveUidOperationEntity();
            notifyResponse.setResultCode(serverResponse.getResultCode());
            notifyResponse.setResultMsg(serverResponse.getResultMsg());
            if (response.getResultCode() == 0) {
            }
            // Only for result code 20102 are the reply's msgId and confirmId copied; for every
            // other code, 0 included, they are not set here.
            if (response.getResultCode() == 20102) {
                notifyResponse.setMsgId(response.getMsgId());
                notifyResponse.setConfirmId(response.getConfirmId());
            }
            notifyResponse(notifyResponse);
        } else {
            ResponseQloveUidOperationEntity notifyResponse = new ResponseQloveUidOperationEntity();
            notifyResponse.setResultCode(serverResponse.getResultCode());
            notifyResponse(notifyResponse);
        }
    }
    /**
     * On code 0 the device info is taken from the reply and given the area id that
     * qloveBindConfirmReqProcess stored as the extra parameter.
     */
    private void qloveBindConfirmServerResponse(ServerHttpResponseBaseEntity serverResponse) {
        if (serverResponse instanceof ServerHttpResponseQLoveConfirmEntity) {
            ServerHttpResponseQLoveConfirmEntity response = (ServerHttpResponseQLoveConfirmEntity) serverResponse;
            ResponseQLoveBindConfirmEntity notifyResponse = new ResponseQLoveBindConfirmEntity();
            notifyResponse.setUserId(mUserId);
            notifyResponse.setResultCode(serverResponse.getResultCode());
            notifyResponse.setResultMsg(serverResponse.getResultMsg());
            if (response.getResultCode() == 0) {
                JyQLoveDeviceInfo deviceInfo = response.getDevInfo();
                // Cast to String because the extra parameter is held as a plain Object.
                deviceInfo.setAreaId((String) serverResponse.getRequestEntity().getExtraParam());
                notifyResponse.setData(deviceInfo);
            }
            // uid and status are rebuilt from the request map on success and failure alike, by
            // parsing the toString form of the boxed values: a uid put as 12345L becomes "12345"
            // and then 12345.
            notifyResponse.setUid(Long.valueOf(serverResponse.getRequestEntity()
                    .getRequestParams().get("uid").toString()));
            notifyResponse.setStatus(Integer.valueOf(serverResponse.getRequestEntity()
                    .getRequestParams().get("status").toString()));
            notifyResponse(notifyResponse);
        } else {
            ResponseQLoveBindConfirmEntity notifyResponse = new ResponseQLoveBindConfirmEntity();
            notifyResponse.setResultCode(serverResponse.getResultCode());
            notifyResponse(notifyResponse);
        }
    }

    /**
     * Runs for success and failure alike and always ends with a ResponseQLoveUpdataConfirmEntity
     * carrying code, message and the uid parsed from the request map. On code 0 it first lays the
     * sent fields over the locally stored user, saves that user and sends a
     * ResponseUserInfoUpdatedEntity. Listeners therefore see the updated user before the
     * confirmation. If the user is not in the local store, only the confirmation is sent.
     */
    private void qloveUpdataProfileServerResponse(ServerHttpResponseBaseEntity serverResponse) {
        ResponseQLoveUpdataConfirmEntity confirmResponse = new ResponseQLoveUpdataConfirmEntity();
        confirmResponse.setUserId(mUserId);
        confirmResponse.setResultCode(serverResponse.getResultCode());

        Map<String, Object> values = serverResponse.getRequestEntity().getRequestParams();
        // Parsed before the code check because the confirmation needs the uid on failure as well;
        // onFail attaches the original request, so the map is present.
        long uid = Long.valueOf(values.get("uid").toString());
        if (confirmResponse.getResultCode() == 0) {
            // The lookup uses the uid that was sent, not mUserId, so the cached record updated is
            // the one for that uid.
            JyUser jyUser = getUserStore().getUserInfoStore().getUserInfoByUid(uid);

            if (jyUser != null) {
                // containsKey matches the isEmpty checks in qloveUpdataProfileReqProcess: a field
                // left out of the request stays unchanged here.
                if (values.containsKey("name")) {
                    jyUser.setName(values.get("name").toString());
                }
                if (values.containsKey("avatar")) {
                    jyUser.setAvatar(values.get("avatar").toString());
                }
                // "mobile" is always put into the request, even when null. A null mobile is
                // skipped, so the stored value is kept.
                if (values.containsKey("mobile") && values.get("mobile") != null) {
                    jyUser.setMobile(values.get("mobile").toString());
                }
                if (values.containsKey("area")) {
                    jyUser.setArea(values.get("area").toString());
                }
                // Saved before any listener is told, so the stored record already holds the new
                // values when the notifications go out.
                getUserStore().getUserInfoStore().updateUserInfo(jyUser);

                ResponseUserInfoUpdatedEntity userInfoResponse = new ResponseUserInfoUpdatedEntity();
                userInfoResponse.setUserId(mUserId);
                // A LongSparseArray keyed by uid, holding just this one user, is the form
                // ResponseUserInfoUpdatedEntity takes for updated users.
                LongSparseArray<JyUser> mUsers = new LongSparseArray<>();
                mUsers.put(jyUser.getUid(), jyUser);
                userInfoResponse.setUpdatedUsersInfo(mUsers);

                // This user-info notification is sent before the confirmation below, and only on
                // the success path with a cached user.
                notifyResponse(userInfoResponse);
            }
        }
        // The message and uid are set after the store update, but they apply on every path,
        // failure included.
        confirmResponse.setResultMsg(serverResponse.getResultMsg());
        confirmResponse.setUid(uid);
        notifyResponse(confirmResponse);
    }

    /**
     * Builds the same response for success and failure, with uid parsed back from the request map;
     * the unbind type that was sent is not echoed.
     */
    private void qloveUnbindServerResponse(ServerHttpResponseBaseEntity serverResponse) {
        ResponseQLoveUnbindEntity unbindResponse = new ResponseQLoveUnbindEntity();
        unbindResponse.setUserId(mUserId);
        unbindResponse.setResultCode(serverResponse.getResultCode());
        unbindResponse.setResultMsg(serverResponse.getResultMsg());
        unbindResponse.setUid(Long.valueOf(serverResponse.getRequestEntity()
                .getRequestParams().get("uid").toString()));
        notifyResponse(unbindResponse);
    }
    /**
     * Echoes the remark that was sent, read from the request map, so the listener gets the new
     * name even though the reply itself carries none.
     */
    private void qloveUpdateRemarkNameServerResponse(ServerHttpResponseBaseEntity serverResponse) {
        ResponseQLoveRemarkNameUpdatedEntity response = new ResponseQLoveRemarkNameUpdatedEntity();
        response.setResultCode(serverResponse.getResultCode());
        response.setResultMsg(serverResponse.getResultMsg());
        response.setRemark(serverResponse.getRequestEntity().getRequestParams().get("remark").toString());
        notifyResponse(response);
    }
    /**
     * On code 0 the contact list is attached; qloveUid is taken from the request map in the typed
     * branch.
     */
    private void qloveContactGetListServerResponse(ServerHttpResponseBaseEntity serverResponse) {
     if (serverResponse instanceof ServerHttpResponseQLoveContactsGetListEntity) {
         ServerHttpResponseQLoveContactsGetListEntity response = (ServerHttpResponseQLoveContactsGetListEntity) serverResponse;
         ResponseQLoveContactGetListEntity notifyResponse = new ResponseQLoveContactGetListEntity();
         notifyResponse.setUserId(mUserId);
         notifyResponse.setResultCode(serverResponse.getResultCode());
         notifyResponse.setResultMsg(serverResponse.getResultMsg());
         if (response.getResultCode() == 0) {
             notifyResponse.setContactList(response.getContactList());
         }
         // lastAccessTime is copied from the reply even when the code is not 0, so on failure it
         // holds whatever the entity built in onFail contains.
         notifyResponse.setLastAccessTime(response.getLastAccessTime());
         notifyResponse.setQloveUid(Long.valueOf(serverResponse.getRequestEntity().getRequestParams().get("qloveUid").toString()));
         notifyResponse(notifyResponse);
     } else  {
         ResponseQLoveContactGetListEntity notifyResponse = new ResponseQLoveContactGetListEntity();
         notifyResponse.setResultCode(serverResponse.getResultCode());
         notifyResponse(notifyResponse);
     }
 }


    /**
     * Same as the main list handler, but with no qloveUid, because that request sends none.
     */
    private void qloveContactGetQLoveListServerResponse(ServerHttpResponseBaseEntity serverResponse) {
        if (serverResponse instanceof ServerHttpResponseQLoveContactsGetListEntity) {
            ServerHttpResponseQLoveContactsGetListEntity response = (ServerHttpResponseQLoveContactsGetListEntity) serverResponse;
            ResponseQLoveContactGetQLoveListEntity notifyResponse = new ResponseQLoveContactGetQLoveListEntity();
            notifyResponse.setUserId(mUserId);
            notifyResponse.setResultCode(serverResponse.getResultCode());
            notifyResponse.setResultMsg(serverResponse.getResultMsg());
            if (response.getResultCode() == 0) {
                notifyResponse.setContactList(response.getContactList());
            }
            notifyResponse.setLastAccessTime(response.getLastAccessTime());
            notifyResponse(notifyResponse);
        } else  {
            ResponseQLoveContactGetQLoveListEntity notifyResponse = new ResponseQLoveContactGetQLoveListEntity();
            notifyResponse.setResultCode(serverResponse.getResultCode());
            notifyResponse(notifyResponse);
        }
    }
    /**
     * On code 0 attaches the contact list returned by the server, and in the typed branch always
     * sets qloveUid from the request map.
     */
    private void qloveContactMobileAddServerResponse(ServerHttpResponseBaseEntity serverResponse) {
        if (serverResponse instanceof ServerHttpResponseQLoveMobileAddEntity) {
            ServerHttpResponseQLoveMobileAddEntity response = (ServerHttpResponseQLoveMobileAddEntity) serverResponse;
            ResponseQLoveContactMobileAddEntity notifyResponse = new ResponseQLoveContactMobileAddEntity();
            notifyResponse.setUserId(mUserId);
            notifyResponse.setResultCode(serverResponse.getResultCode());
            notifyResponse.setResultMsg(serverResponse.getResultMsg());
            if (response.getResultCode() == 0) {
                notifyResponse.setContactList(response.getContactList());
            }
            notifyResponse.setQloveUid(Long.valueOf(serverResponse.getRequestEntity().getRequestParams().get("qloveUid").toString()));
            notifyResponse(notifyResponse);
        } else  {
            ResponseQLoveContactMobileAddEntity notifyResponse = new ResponseQLoveContactMobileAddEntity();
            notifyResponse.setResultCode(serverResponse.getResultCode());
            notifyResponse(notifyResponse);
        }
    }
    /**
     * Has no class check because it reads nothing specific from the reply; onFail passes a plain
     * base entity here.
     */
    private void qloveContactFavoriteAddServerResponse(ServerHttpResponseBaseEntity serverResponse) {
        ResponseQLoveContactFavoriteAddEntity notifyResponse = new ResponseQLoveContactFavoriteAddEntity();
        notifyResponse.setUserId(mUserId);
        notifyResponse.setResultCode(serverResponse.getResultCode());
        notifyResponse.setResultMsg(serverResponse.getResultMsg());
        notifyResponse(notifyResponse);
    }
    /**
     * Echoes both qloveUid and userCode from the request map, so the listener knows which add
     * finished.
     */
    private void qloveContactUidAddServerResponse(ServerHttpResponseBaseEntity serverResponse) {
        ResponseQLoveContactUidAddEntity response = new ResponseQLoveContactUidAddEntity();
        response.setUserId(mUserId);
        response.setResultCode(serverResponse.getResultCode());
        response.setResultMsg(serverResponse.getResultMsg());
        response.setQloveUid(Long.valueOf(serverResponse.getRequestEntity().getRequestParams().get("qloveUid").toString()));
        response.setUserCode(serverResponse.getRequestEntity().getRequestParams().get("userCode").toString());
        notifyResponse(response);
    }
    /**
     * Echoes only qloveUid from the request map; the uid list that was sent is not returned.
     */
    private void qloveContactUidsAddServerResponse(ServerHttpResponseBaseEntity serverResponse) {
        ResponseQLoveContactUidsAddEntity response = new ResponseQLoveContactUidsAddEntity();
        response.setUserId(mUserId);
        response.setResultCode(serverResponse.getResultCode());
        response.setResultMsg(serverResponse.getResultMsg());
        response.setQloveUid(Long.valueOf(serverResponse.getRequestEntity().getRequestParams().get("qloveUid").toString()));
        notifyResponse(response);
    }
    /**
     * Echoes only qloveUid from the request map; the lists that were sent are not returned.
     */
    private void qloveContactMobilesAddServerResponse(ServerHttpResponseBaseEntity serverResponse) {
        ResponseQLoveContactMobilesAddEntity response = new ResponseQLoveContactMobilesAddEntity();
        response.setUserId(mUserId);
        response.setResultCode(serverResponse.getResultCode());
        response.setResultMsg(serverResponse.getResultMsg());
        response.setQloveUid(Long.valueOf(serverResponse.getRequestEntity().getRequestParams().get("qloveUid").toString()));
        notifyResponse(response);
    }
    /**
     * Passes code and message only; which contact was changed is not echoed.
     */
    private void qloveContactModifyServerResponse(ServerHttpResponseBaseEntity serverResponse) {
        ResponseQLoveContactModifyEntity response = new ResponseQLoveContactModifyEntity();
        response.setUserId(mUserId);
        response.setResultCode(serverResponse.getResultCode());
        response.setResultMsg(serverResponse.getResultMsg());
        notifyResponse(response);
    }
    /**
     * Passes code and message only, on success and failure alike.
     */
    private void qloveContactFavoriteModifyServerResponse(ServerHttpResponseBaseEntity serverResponse) {
        ResponseQLoveContactFavoriteModifyEntity response = new ResponseQLoveContactFavoriteModifyEntity();
        response.setUserId(mUserId);
        response.setResultCode(serverResponse.getResultCode());
        response.setResultMsg(serverResponse.getResultMsg());
        notifyResponse(response);
    }
    /**
     * Passes code and message only; neither guid is echoed.
     */
    private void qloveContactFavoritePositionServerResponse(ServerHttpResponseBaseEntity serverResponse) {
        ResponseQLoveContactFavoritePositionEntity response = new ResponseQLoveContactFavoritePositionEntity();
        response.setUserId(mUserId);
        response.setResultCode(serverResponse.getResultCode());
        response.setResultMsg(serverResponse.getResultMsg());
        notifyResponse(response);
    }
    /**
     * Echoes the deleted guid from the request map, so the listener can drop that one contact.
     */
    private void qloveContactDeleteServerResponse(ServerHttpResponseBaseEntity serverResponse) {
        ResponseQLoveContactDeleteEntity response = new ResponseQLoveContactDeleteEntity();
        response.setUserId(mUserId);
        response.setResultCode(serverResponse.getResultCode());
        response.setResultMsg(serverResponse.getResultMsg());
        response.setGuid(serverResponse.getRequestEntity().getRequestParams().get("guid").toString());
        notifyResponse(response);
    }
    /**
     * No guids are echoed, only code and message.
     */
    private void qloveContactDeleteBatchServerResponse(ServerHttpResponseBaseEntity serverResponse) {
        ResponseQLoveContactDeleteBatchEntity response = new ResponseQLoveContactDeleteBatchEntity();
        response.setUserId(mUserId);
        response.setResultCode(serverResponse.getResultCode());
        response.setResultMsg(serverResponse.getResultMsg());
        notifyResponse(response);
    }
    /**
     * Sets no user id, unlike the other contact handlers.
     */
    private void qloveContactDeleteNormalServerResponse(ServerHttpResponseBaseEntity serverResponse) {
        ResponseQloveContactDeleteNormalEntity response = new ResponseQloveContactDeleteNormalEntity();
        response.setResultCode(serverResponse.getResultCode());
        response.setResultMsg(serverResponse.getResultMsg());
        notifyResponse(response);
    }
    /**
     * onFail passes a plain base entity for this request, so a failure takes the fallback branch
     * and reports only the code. In the typed branch, the list from getmEventList is attached on
     * code 0, and qloveUid and lastAccessTime are always copied.
     */
    private void qloveMusicPullServerResponse(ServerHttpResponseBaseEntity serverResponse) {
        if (serverResponse instanceof ServerHttpResponseQLoveMusicPullListEntity) {
            ServerHttpResponseQLoveMusicPullListEntity response = (ServerHttpResponseQLoveMusicPullListEntity) serverResponse;
            ResponseQLoveMusicPullEntity notifyResponse = new ResponseQLoveMusicPullEntity();
            notifyResponse.setUserId(mUserId);
            notifyResponse.setResultCode(serverResponse.getResultCode());
            notifyResponse.setResultMsg(serverResponse.getResultMsg());
            if (response.getResultCode() == 0) {
                notifyResponse.setmMusicList(response.getmEventList());
            }
            notifyResponse.setQloveUid(Long.valueOf(serverResponse.getRequestEntity().getRequestParams().get("qloveUid").toString()));
            notifyResponse.setLastAccessTime(response.getLastAccessTime());
            notifyResponse(notifyResponse);
        } else  {
            ResponseQLoveMusicPullEntity notifyResponse = new ResponseQLoveMusicPullEntity();
            notifyResponse.setResultCode(serverResponse.getResultCode());
            notifyResponse(notifyResponse);
        }
    }
    /**
     * Passes code and message only; the collected items are not echoed.
     */
    private void qloveMusicCollectionServerResponse(ServerHttpResponseBaseEntity serverResponse) {
        ResponseQLoveMusicCollectionEntity response = new ResponseQLoveMusicCollectionEntity();
        response.setUserId(mUserId);
        response.setResultCode(serverResponse.getResultCode());
        response.setResultMsg(serverResponse.getResultMsg());
        notifyResponse(response);
    }
    /**
     * Passes code and message only; mid and source are not echoed.
     */
    private void qloveMusicDeleteServerResponse(ServerHttpResponseBaseEntity serverResponse) {
        ResponseQLoveMusicDeleteEntity response = new ResponseQLoveMusicDeleteEntity();
        response.setUserId(mUserId);
        response.setResultCode(serverResponse.getResultCode());
        response.setResultMsg(serverResponse.getResultMsg());
        notifyResponse(response);
    }
    /**
     * Passes code and message only for the batch add.
     */
    private void qloveBatchAddServerResponse(ServerHttpResponseBaseEntity serverResponse) {
        ResponseQLoveContactBatchAddEntity response = new ResponseQLoveContactBatchAddEntity();
        response.setUserId(mUserId);
        response.setResultCode(serverResponse.getResultCode());
        response.setResultMsg(serverResponse.getResultMsg());
        notifyResponse(response);
    }
    /**
     * Passes code and message only for the batch position update.
     */
    private void qloveBatchUpdateServerResponse(ServerHttpResponseBaseEntity serverResponse) {
        ResponseQLoveContactBatchUpdateEntity response = new ResponseQLoveContactBatchUpdateEntity();
        response.setUserId(mUserId);
        response.setResultCode(serverResponse.getResultCode());
        response.setResultMsg(serverResponse.getResultMsg());
        notifyResponse(response);
    }
    /**
     * bigevent get list
     */
    private void qloveBigEventGetListServerResponse(ServerHttpResponseBaseEntity serverResponse) {
        // onFail builds the typed entity here, so a failure also takes the first branch, with
        // lastAccessTime from that entity and qloveUid from the request map.
        if (serverResponse instanceof ServerHttpResponseQLoveBigEventGetListEntity) {
            ServerHttpResponseQLoveBigEventGetListEntity response = (ServerHttpResponseQLoveBigEventGetListEntity) serverResponse;
            ResponseQLoveBigEventGetListEntity notifyResponse = new ResponseQLoveBigEventGetListEntity();
            notifyResponse.setUserId(mUserId);
            notifyResponse.setResultCode(serverResponse.getResultCode());
            notifyResponse.setResultMsg(serverResponse.getResultMsg());
            if (response.getResultCode() == 0) {
                notifyResponse.setEventList(response.getEventList());
            }
            notifyResponse.setQloveUid(Long.valueOf(serverResponse.getRequestEntity().getRequestParams().get("qloveUid").toString()));
            notifyResponse.setLastAccessTime(response.getLastAccessTime());
            notifyResponse(notifyResponse);
        } else  {
            ResponseQLoveBigEventGetListEntity notifyResponse = new ResponseQLoveBigEventGetListEntity();
            notifyResponse.setResultCode(serverResponse.getResultCode());
            notifyResponse(notifyResponse);
        }
    }
    /**
     * temp pwd
     */
    private void qloveTempPwdResponse(ServerHttpResponseBaseEntity serverResponse) {
        // On code 0 attaches the info bean from the reply, along with user id, code and message.
        if (serverResponse instanceof ServerHttpResponseQLoveTempPwdEntity) {
            ServerHttpResponseQLoveTempPwdEntity response = (ServerHttpResponseQLoveTempPwdEntity) serverResponse;
            ResponseQLoveTempPwdEntity notifyResponse = new ResponseQLoveTempPwdEntity();
            notifyResponse.setUserId(mUserId);
            notifyResponse.setResultCode(serverResponse.getResultCode());
            notifyResponse.setResultMsg(serverResponse.getResultMsg());
            if (response.getResultCode() == 0) {
                notifyResponse.setBean(response.getInfoBean());
            }
            notifyResponse(notifyResponse);
        } else {
            ResponseQLoveTempPwdEntity notifyResponse = new ResponseQLoveTempPwdEntity();
            notifyResponse.setResultCode(serverResponse.getResultCode());
            notifyResponse(notifyResponse);
        }
    }


    /**
     * Does not need a typed reply: qloveUid from the request map is set in every case, and the id
     * only when the class check below passes.
     */
    private void qloveBigEventAddServerResponse(ServerHttpResponseBaseEntity serverResponse) {
        ResponseQLoveBigEventAddEntity response = new ResponseQLoveBigEventAddEntity();
        response.setUserId(mUserId);
        response.setResultCode(serverResponse.getResultCode());
        response.setResultMsg(serverResponse.getResultMsg());
        // onFail passes a plain base entity for this request, so on failure no id is copied.
        if (serverResponse instanceof ServerHttpResponseQLoveBigEventAddEntity) {
            response.setId(((ServerHttpResponseQLoveBigEventAddEntity) serverResponse).getId());
        }
        response.setQloveUid(Long.valueOf(serverResponse.getRequestEntity().getRequestParams().get("qloveUid").toString()));
        notifyResponse(response);
    }
    /**
     * Echoes the guid that was sent, read from the request map.
     */
    private void qloveBigEventModifyServerResponse(ServerHttpResponseBaseEntity serverResponse) {
        ResponseQLoveBigEventModifyEntity response = new ResponseQLoveBigEventModifyEntity();
        response.setUserId(mUserId);
        response.setResultCode(serverResponse.getResultCode());
        response.setResultMsg(serverResponse.getResultMsg());
        response.setGuid(serverResponse.getRequestEntity().getRequestParams().get("guid").toString());
        notifyResponse(response);
    }
    /**
     * Echoes the deleted guid from the request map.
     */
    private void qloveBigEventDeleteServerResponse(ServerHttpResponseBaseEntity serverResponse) {
        ResponseQLoveBigEventDeleteEntity response = new ResponseQLoveBigEventDeleteEntity();
        response.setUserId(mUserId);
        response.setResultCode(serverResponse.getResultCode());
        response.setResultMsg(serverResponse.getResultMsg());
        response.setGuid(serverResponse.getRequestEntity().getRequestParams().get("guid").toString());
        notifyResponse(response);
    }
    /**
     * Sets no user id and echoes no guids, only code and message.
     */
    private void qloveBigEventBatchDeleteServerResponse(ServerHttpResponseBaseEntity serverResponse) {
        ResponseQLoveBigEventBatchDeleteEntity response = new ResponseQLoveBigEventBatchDeleteEntity();
        response.setResultCode(serverResponse.getResultCode());
        response.setResultMsg(serverResponse.getResultMsg());
        notifyResponse(response);
    }
    /**
     * setting
     */
    private void qloveGetSysResponse(ServerHttpResponseBaseEntity serverResponse) {
        // onFail builds a ServerHttpResponseQLoveSysEntity for this request, so failures take the
        // first branch too, without a bean.
        if (serverResponse instanceof ServerHttpResponseQLoveSysEntity) {
            ServerHttpResponseQLoveSysEntity response = (ServerHttpResponseQLoveSysEntity) serverResponse;
            ResponseQLoveGetSysEntity notifyResponse = new ResponseQLoveGetSysEntity();
            notifyResponse.setUserId(mUserId);
            notifyResponse.setResultCode(serverResponse.getResultCode());
            notifyResponse.setResultMsg(serverResponse.getResultMsg());
            if (response.getResultCode() == 0) {
                notifyResponse.setBean(response.getSysBean());
            }
            notifyResponse(notifyResponse);
        } else {
            ResponseQLoveGetSysEntity notifyResponse = new ResponseQLoveGetSysEntity();
            notifyResponse.setResultCode(serverResponse.getResultCode());
            notifyResponse(notifyResponse);
        }
    }
    /**
     * onFail builds a ServerHttpResponseQLoveInfoEntity for this request, so failures take the
     * first branch without a bean.
     */
    private void qloveGetInfoResponse(ServerHttpResponseBaseEntity serverResponse) {
        if (serverResponse instanceof ServerHttpResponseQLoveInfoEntity) {
            ServerHttpResponseQLoveInfoEntity response = (ServerHttpResponseQLoveInfoEntity) serverResponse;
            ResponseQLoveGetInfoEntity notifyResponse = new ResponseQLoveGetInfoEntity();
            notifyResponse.setUserId(mUserId);
            notifyResponse.setResultCode(serverResponse.getResultCode());
            notifyResponse.setResultMsg(serverResponse.getResultMsg());
            if (response.getResultCode() == 0) {
                notifyResponse.setBean(response.getInfoBean());
            }
            notifyResponse(notifyResponse);
        } else {
            ResponseQLoveGetInfoEntity notifyResponse = new ResponseQLoveGetInfoEntity();
            notifyResponse.setResultCode(serverResponse.getResultCode());
            notifyResponse(notifyResponse);
        }
    }
    /**
     * Shares the info entity type with qloveGetInfoResponse but sends a
     * ResponseQLoveSearchGetInfoEntity, so listeners can tell a search from a device info read.
     */
    private void qloveSearchGetInfoResponse(ServerHttpResponseBaseEntity serverResponse) {
        if (serverResponse instanceof ServerHttpResponseQLoveInfoEntity) {
            ServerHttpResponseQLoveInfoEntity response = (ServerHttpResponseQLoveInfoEntity) serverResponse;
            ResponseQLoveSearchGetInfoEntity notifyResponse = new ResponseQLoveSearchGetInfoEntity();
            notifyResponse.setUserId(mUserId);
            notifyResponse.setResultCode(serverResponse.getResultCode());
            notifyResponse.setResultMsg(serverResponse.getResultMsg());
            if (response.getResultCode() == 0) {
                notifyResponse.setBean(response.getInfoBean());
            }
            notifyResponse(notifyResponse);
        } else {
            ResponseQLoveSearchGetInfoEntity notifyResponse = new ResponseQLoveSearchGetInfoEntity();
            notifyResponse.setResultCode(serverResponse.getResultCode());
            notifyResponse(notifyResponse);
        }
    }
    /**
     * Reads uid from the request map into qloveUid. The reply's class is not checked, so the info
     * entity built in onFail is handled like any other reply.
     */
    private void qloveSettingLocationResponse(ServerHttpResponseBaseEntity responseEntity) {
        ResponseQLoveUpdataLocationEntity response = new ResponseQLoveUpdataLocationEntity();
        response.setUserId(mUserId);
        response.setResultCode(responseEntity.getResultCode());
        response.setResultMsg(responseEntity.getResultMsg());
        response.setQloveUid(Long.valueOf(responseEntity.getRequestEntity().getRequestParams().get("uid").toString()));
        notifyResponse(response);
    }

    /**
     * One callback shared by every HTTP request in this class. Both methods move their work onto
     * mProcessExecutors, so handlers never run on the HTTP thread and never overlap one another or
     * the socket handling. Each of the 46 HTTP request codes built above has a case in both
     * onSuccess and onFail, so each request produces at least one response whether it succeeds or
     * fails.
     */
    private IHttpResponseCallback mHttpResponseCallback = new IHttpResponseCallback() {

        @Override
        public void onSuccess(final ServerHttpResponseBaseEntity responseEntity) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // Maps the stored ordinal back to the enum constant chosen by the builder; a
                    // code with no case here is dropped silently, since this switch has no
                    // default.
                    switch (HttpRequestEnum.getItemByIndex(responseEntity.getHttpRequestCode())) {
                        case HTTPREQUESTCODE_AGORA_GETCHANNELKEY:
                            QLoveProcessCenter.this.agoraGetChannelKeyResponse(responseEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_GETRECORDINGKEY:
                            QLoveProcessCenter.this.agoraGetRecordingKeyResponse(responseEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_GETSIGNALINGKEY:
                            QLoveProcessCenter.this.agoraGetSignalingKeyResponse(responseEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_PUSHNOTIFY:
                            QLoveProcessCenter.this.agoraPushNotifyResponse(responseEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_GETUSERINFOBYUID:
                            QLoveProcessCenter.this.qloveGetUserInfoByUidResponse(responseEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_READPUSHMSG:
                            QLoveProcessCenter.this.qloveReadPushMsgResponse(responseEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_GETPUSHMSGLIST:
                            QLoveProcessCenter.this.qloveGetPushMsgListResponse(responseEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_UIDOPERATION:
                            QLoveProcessCenter.this.qloveUidOperationResponse(responseEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_UIDCONFIRM_GETLIST:
                            QLoveProcessCenter.this.qloveUidConfirmGetListResponse(responseEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_USERCODEADDUID:
                            QLoveProcessCenter.this.qloveUserCodeAddUidResponse(responseEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_BIND_FINDUSERINFOBYUSERCODE:
                            QLoveProcessCenter.this.qloveBindFindFindUserInfoByUserCodeResponse(responseEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_BIND_FINDBYFAMILYTYPE:
                            QLoveProcessCenter.this.qloveBindFindByFamilyTypeResponse(responseEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_BIND_FINDNOTIFY:
                            QLoveProcessCenter.this.qloveBindFindNotifyServerResponse(responseEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_CONFIG_COMMONS:
                            QLoveProcessCenter.this.qloveConfigCommonsServerResponse(responseEntity);
                            break;
                        // Both the bind confirm and profile handlers parse uid from the request
                        // map, which the HTTP layer keeps attached to the reply.
                        case HTTPREQUESTCODE_QLOVE_BIND_CONFIRM:
                            QLoveProcessCenter.this.qloveBindConfirmServerResponse(responseEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_UPDATAPROFILE:
                            QLoveProcessCenter.this.qloveUpdataProfileServerResponse(responseEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_UNBIND:
                            QLoveProcessCenter.this.qloveUnbindServerResponse(responseEntity);
                            break;
                        //联系人列表
                        case HTTPREQUESTCODE_QLOVE_CONTACT_GETLIST:
                            QLoveProcessCenter.this.qloveContactGetListServerResponse(responseEntity);
                            break;
                        //联系人列表mine界面
                        case HTTPREQUESTCODE_QLOVE_CONTACT_GETQLOVELIST:
                            QLoveProcessCenter.this.qloveContactGetQLoveListServerResponse(responseEntity);
                            break;
                        //添加主界面联系人
                        case HTTPREQUESTCODE_QLOVE_CONTACT_MOBILE_ADD:
                            QLoveProcessCenter.this.qloveContactMobileAddServerResponse(responseEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_CONTACT_FAVORITE_ADD:
                            QLoveProcessCenter.this.qloveContactFavoriteAddServerResponse(responseEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_CONTACT_UID_ADD:
                            QLoveProcessCenter.this.qloveContactUidAddServerResponse(responseEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_CONTACT_UIDS_ADD:
                            QLoveProcessCenter.this.qloveContactUidsAddServerResponse(responseEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_CONTACT_MOBILES_ADD:
                            QLoveProcessCenter.this.qloveContactMobilesAddServerResponse(responseEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_CONTACT_MODIFY:
                            QLoveProcessCenter.this.qloveContactModifyServerResponse(responseEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_CONTACT_DELETE:
                            QLoveProcessCenter.this.qloveContactDeleteServerResponse(responseEntity);
                            break;
                        //删除常用联系人
                        case HTTPREQUESTCODE_QLOVE_CONTACT_DELETE_BATCH:
                            QLoveProcessCenter.this.qloveContactDeleteBatchServerResponse(responseEntity);
                            break;
                        //删除普通联系人
                        case HTTPREQUESTCODE_QLOVE_CONTACT_DELETE_NORMAL:
                            QLoveProcessCenter.this.qloveContactDeleteNormalServerResponse(responseEntity);
                            break;
                        //同步音乐
                        case HTTPREQUESTCODE_QLOVE_MUSIC_PULL:
                            QLoveProcessCenter.this.qloveMusicPullServerResponse(responseEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_MUSIC_COLLECTION:
                            QLoveProcessCenter.this.qloveMusicCollectionServerResponse(responseEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_MUSIC_DELETE:
                            QLoveProcessCenter.this.qloveMusicDeleteServerResponse(responseEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_BATCHADD:
                            QLoveProcessCenter.this.qloveBatchAddServerResponse(responseEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_BATCHUPDATE:
                            QLoveProcessCenter.this.qloveBatchUpdateServerResponse(responseEntity);
                            break;
                        //bigevent get list
                        case HTTPREQUESTCODE_QLOVE_BIGEVENT_GETLIST:
                            QLoveProcessCenter.this.qloveBigEventGetListServerResponse(responseEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_BIGEVENT_ADD:
                            QLoveProcessCenter.this.qloveBigEventAddServerResponse(responseEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_BIGEVENT_MODIFY:
                            QLoveProcessCenter.this.qloveBigEventModifyServerResponse(responseEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_BIGEVENT_DELETE:
                            QLoveProcessCenter.this.qloveBigEventDeleteServerResponse(responseEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_BIGEVENT_BATCH_DELETE:
                            QLoveProcessCenter.this.qloveBigEventBatchDeleteServerResponse(responseEntity);
                            break;
                        //setting
                        case HTTPREQUESTCODE_QLOVE_SYS:
                            QLoveProcessCenter.this.qloveGetSysResponse(responseEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_INFO:
                            QLoveProcessCenter.this.qloveGetInfoResponse(responseEntity);
                            break;
                        //update location
                        case HTTPREQUESTCODE_QLOVE_SETTINGS_LOCATION:
                            QLoveProcessCenter.this.qloveSettingLocationResponse(responseEntity);
                            break;
                        //search info view
                        case HTTPREQUESTCODE_QLOVE_CONTACT_FAVORITE_MODIFY:
                            QLoveProcessCenter.this.qloveContactFavoriteModifyServerResponse(responseEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_CONTACT_FAVORITE_POSITION:
                            QLoveProcessCenter.this.qloveContactFavoritePositionServerResponse(responseEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_CONTACTS_INFO:
                            QLoveProcessCenter.this.qloveSearchGetInfoResponse(responseEntity);
                            break;
                        //临时密码
                        case HTTPREQUESTCODE_QLOVE_TEMP_PWD:
                            QLoveProcessCenter.this.qloveTempPwdResponse(responseEntity);
                            break;
                        //remarkname
                        case HTTPREQUESTCODE_QLOVE_REMARK_NAME:
                            QLoveProcessCenter.this.qloveUpdateRemarkNameServerResponse(responseEntity);
                            break;

                    }
                }
            };
            // execute throws once the executor has been shut down. The exception is caught and
            // only logged under TAG, so a reply that arrives after shutdown is dropped without a
            // response.
            if (mProcessExecutors != null) {
                try {
                    mProcessExecutors.execute(runnable);
                } catch (Exception e) {
                    DebugUtil.LogE(TAG, "boxpc shutdown!");
                }
            }
        }

        // Turns a failed request into a reply-shaped entity that holds the error code, the message
        // and the original request, then calls the same handler as onSuccess. Listeners therefore
        // get one response type whether the call failed or not. Handlers that read the request
        // map, such as those echoing qloveUid or guid, still work because the original request is
        // attached.
        @Override
        public void onFail(final ServerHttpRequestBaseEntity httpReqEntity, final int errorCode, final String errorMsg,
                           final Exception e) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // Runs for every failure before the per-request handling; whether a new login
                    // is forced depends on the error code and is decided inside ErrorMsgHelper.
                    ErrorMsgHelper.checkNeedForceLoginError(errorCode);

                    // Uses the same ordinal mapping as onSuccess, taken here from the request
                    // because there is no reply.
                    switch (HttpRequestEnum.getItemByIndex(httpReqEntity.getHttpRequestCode())) {
                        case HTTPREQUESTCODE_AGORA_GETCHANNELKEY:
                            // A typed failure entity, as here, reaches the handler's first branch,
                            // so the response can carry the message as well. A plain
                            // ServerHttpResponseBaseEntity reaches the fallback branch in handlers
                            // that check the class, and that branch carries the code only.
                            ServerHttpResponseAgoraGetChannelKeyEntity getChannelKeyentity =  new ServerHttpResponseAgoraGetChannelKeyEntity(httpReqEntity.getHttpRequestCode());
                            getChannelKeyentity.setResultCode(errorCode);
                            getChannelKeyentity.setResultMsg(errorMsg);
                            getChannelKeyentity.setRequestEntity(httpReqEntity);
                            QLoveProcessCenter.this.agoraGetChannelKeyResponse(getChannelKeyentity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_GETRECORDINGKEY:
                            ServerHttpResponseAgoraGetRecordingKeyEntity recordingKeyEntity =new ServerHttpResponseAgoraGetRecordingKeyEntity(httpReqEntity.getHttpRequestCode());
                            recordingKeyEntity.setResultCode(errorCode);
                            recordingKeyEntity.setResultMsg(errorMsg);
                            recordingKeyEntity.setRequestEntity(httpReqEntity);
                            QLoveProcessCenter.this.agoraGetRecordingKeyResponse(recordingKeyEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_GETSIGNALINGKEY:
                            ServerHttpResponseAgoraGetSignalingKeyEntity getSignalingKeyEntity = new ServerHttpResponseAgoraGetSignalingKeyEntity(httpReqEntity.getHttpRequestCode());
                            getSignalingKeyEntity.setResultCode(errorCode);
                            getSignalingKeyEntity.setResultMsg(errorMsg);
                            getSignalingKeyEntity.setRequestEntity(httpReqEntity);
                            QLoveProcessCenter.this.agoraGetSignalingKeyResponse(getSignalingKeyEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_PUSHNOTIFY:
                            ServerHttpResponseAgoraPushNotifyEntity agoraPushNotifyEntity = new ServerHttpResponseAgoraPushNotifyEntity(httpReqEntity.getHttpRequestCode());
                            agoraPushNotifyEntity.setResultCode(errorCode);
                            agoraPushNotifyEntity.setResultMsg(errorMsg);
                            agoraPushNotifyEntity.setRequestEntity(httpReqEntity);
                            QLoveProcessCenter.this.agoraPushNotifyResponse(agoraPushNotifyEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_GETUSERINFOBYUID:
                            ServerHttpResponseQloveGetUserInfoByUidEntity getUserInfoByUidEntity = new ServerHttpResponseQloveGetUserInfoByUidEntity(httpReqEntity.getHttpRequestCode());
                            getUserInfoByUidEntity.setResultCode(errorCode);
                            getUserInfoByUidEntity.setResultMsg(errorMsg);
                            getUserInfoByUidEntity.setRequestEntity(httpReqEntity);
                            QLoveProcessCenter.this.qloveGetUserInfoByUidResponse(getUserInfoByUidEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_READPUSHMSG:
                            ServerHttpResponseQloveReadPushMsgEntity readPushMsgEntity = new ServerHttpResponseQloveReadPushMsgEntity(httpReqEntity.getHttpRequestCode());
                            readPushMsgEntity.setResultCode(errorCode);
                            readPushMsgEntity.setResultMsg(errorMsg);
                            readPushMsgEntity.setRequestEntity(httpReqEntity);
                            QLoveProcessCenter.this.qloveReadPushMsgResponse(readPushMsgEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_GETPUSHMSGLIST:
                            ServerHttpResponseQloveGetPushMsgListEntity getPushMsgListEntity = new ServerHttpResponseQloveGetPushMsgListEntity(httpReqEntity.getHttpRequestCode());
                            getPushMsgListEntity.setResultCode(errorCode);
                            getPushMsgListEntity.setResultMsg(errorMsg);
                            getPushMsgListEntity.setRequestEntity(httpReqEntity);
                            QLoveProcessCenter.this.qloveGetPushMsgListResponse(getPushMsgListEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_UIDOPERATION:
                            ServerHttpResponseQloveUidOperationEntity qloveUidOperationEntity = new ServerHttpResponseQloveUidOperationEntity(httpReqEntity.getHttpRequestCode());
                            qloveUidOperationEntity.setResultCode(errorCode);
                            qloveUidOperationEntity.setResultMsg(errorMsg);
                            qloveUidOperationEntity.setRequestEntity(httpReqEntity);
                            QLoveProcessCenter.this.qloveUidOperationResponse(qloveUidOperationEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_UIDCONFIRM_GETLIST:
                            ServerHttpResponseQloveUidConfirmGetListEntity qloveUidConfirmGetListEntity  = new ServerHttpResponseQloveUidConfirmGetListEntity(httpReqEntity.getHttpRequestCode());
                            qloveUidConfirmGetListEntity.setResultCode(errorCode);
                            qloveUidConfirmGetListEntity.setResultMsg(errorMsg);
                            qloveUidConfirmGetListEntity.setRequestEntity(httpReqEntity);
                            QLoveProcessCenter.this.qloveUidConfirmGetListResponse(qloveUidConfirmGetListEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_USERCODEADDUID:
                            ServerHttpResponseQloveUserCodeAddUidEntity qloveUserCodeAddUidEntity = new ServerHttpResponseQloveUserCodeAddUidEntity(httpReqEntity.getHttpRequestCode());
                            qloveUserCodeAddUidEntity.setResultCode(errorCode);
                            qloveUserCodeAddUidEntity.setResultMsg(errorMsg);
                            qloveUserCodeAddUidEntity.setRequestEntity(httpReqEntity);
                            QLoveProcessCenter.this.qloveUserCodeAddUidResponse(qloveUserCodeAddUidEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_BIND_FINDUSERINFOBYUSERCODE:
                            ServerHttpResponseQLoveBindFindUserInfoByUserCodeEntity qLoveBindFindUserInfoByUserCodeEntity = new ServerHttpResponseQLoveBindFindUserInfoByUserCodeEntity(httpReqEntity.getHttpRequestCode());
                            qLoveBindFindUserInfoByUserCodeEntity.setResultCode(errorCode);
                            qLoveBindFindUserInfoByUserCodeEntity.setResultMsg(errorMsg);
                            qLoveBindFindUserInfoByUserCodeEntity.setRequestEntity(httpReqEntity);
                            QLoveProcessCenter.this.qloveBindFindFindUserInfoByUserCodeResponse(qLoveBindFindUserInfoByUserCodeEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_BIND_FINDBYFAMILYTYPE:
                            ServerHttpResponseQLoveBindFindByFamilyTypeEntity qvoveBindFindByFamilyTypeEntity = new ServerHttpResponseQLoveBindFindByFamilyTypeEntity(httpReqEntity.getHttpRequestCode());
                            qvoveBindFindByFamilyTypeEntity.setResultCode(errorCode);
                            qvoveBindFindByFamilyTypeEntity.setResultMsg(errorMsg);
                            qvoveBindFindByFamilyTypeEntity.setRequestEntity(httpReqEntity);
                            QLoveProcessCenter.this.qloveBindFindByFamilyTypeResponse(qvoveBindFindByFamilyTypeEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_BIND_FINDNOTIFY:
                            ServerHttpResponseQLoveBindFindNotifyEntity qloveBindFindNotifyEntity = new ServerHttpResponseQLoveBindFindNotifyEntity(httpReqEntity.getHttpRequestCode());
                            qloveBindFindNotifyEntity.setResultCode(errorCode);
                            qloveBindFindNotifyEntity.setResultMsg(errorMsg);
                            qloveBindFindNotifyEntity.setRequestEntity(httpReqEntity);
                            QLoveProcessCenter.this.qloveBindFindNotifyServerResponse(qloveBindFindNotifyEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_CONFIG_COMMONS:
                            ServerHttpResponseQLoveConfigCommonsEntity qLoveConfigCommonsEntity = new ServerHttpResponseQLoveConfigCommonsEntity(httpReqEntity.getHttpRequestCode());
                            qLoveConfigCommonsEntity.setResultCode(errorCode);
                            qLoveConfigCommonsEntity.setResultMsg(errorMsg);
                            qLoveConfigCommonsEntity.setRequestEntity(httpReqEntity);
                            QLoveProcessCenter.this.qloveConfigCommonsServerResponse(qLoveConfigCommonsEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_BIND_CONFIRM:
                            ServerHttpResponseQLoveConfirmEntity confirmEntity = new ServerHttpResponseQLoveConfirmEntity(httpReqEntity.getHttpRequestCode());
                            confirmEntity.setResultCode(errorCode);
                            confirmEntity.setResultMsg(errorMsg);
                            confirmEntity.setRequestEntity(httpReqEntity);
                            QLoveProcessCenter.this.qloveBindConfirmServerResponse(confirmEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_UPDATAPROFILE:
                            // The profile handler has no class check, so a plain base entity is
                            // enough; it still reads uid from the attached request and sends the
                            // confirmation.
                            ServerHttpResponseBaseEntity updataProgileEntity = new ServerHttpResponseBaseEntity(httpReqEntity
                                    .getHttpRequestCode());
                            updataProgileEntity.setResultCode(errorCode);
                            updataProgileEntity.setResultMsg(errorMsg);
                            updataProgileEntity.setRequestEntity(httpReqEntity);
                            QLoveProcessCenter.this.qloveUpdataProfileServerResponse(updataProgileEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_UNBIND:
                            // The unbind handler also reads only code, message and the request
                            // map, so a plain base entity is enough here.
                            ServerHttpResponseBaseEntity unbindEntity = new ServerHttpResponseBaseEntity(httpReqEntity.getHttpRequestCode());
                            unbindEntity.setResultCode(errorCode);
                            unbindEntity.setResultMsg(errorMsg);
                            unbindEntity.setRequestEntity(httpReqEntity);
                            QLoveProcessCenter.this.qloveUnbindServerResponse(unbindEntity);
                            break;
                        //联系人列表
                        case HTTPREQUESTCODE_QLOVE_CONTACT_GETLIST:
                            ServerHttpResponseQLoveContactsGetListEntity qLoveContactGetListEntity= new ServerHttpResponseQLoveContactsGetListEntity(httpReqEntity.getHttpRequestCode());
                            qLoveContactGetListEntity.setResultCode(errorCode);
                            qLoveContactGetListEntity.setResultMsg(errorMsg);
                            qLoveContactGetListEntity.setRequestEntity(httpReqEntity);
                            QLoveProcessCenter.this.qloveContactGetListServerResponse(qLoveContactGetListEntity);
                            break;
                        //mine界面联系人列表
                        case HTTPREQUESTCODE_QLOVE_CONTACT_GETQLOVELIST:
                            ServerHttpResponseQLoveContactsGetListEntity qLoveContactGetQLoveListEntity= new ServerHttpResponseQLoveContactsGetListEntity(httpReqEntity.getHttpRequestCode());
                            qLoveContactGetQLoveListEntity.setResultCode(errorCode);
                            qLoveContactGetQLoveListEntity.setResultMsg(errorMsg);
                            qLoveContactGetQLoveListEntity.setRequestEntity(httpReqEntity);
                            QLoveProcessCenter.this.qloveContactGetQLoveListServerResponse(qLoveContactGetQLoveListEntity);
                            break;
                        //添加主界面联系人
                        case HTTPREQUESTCODE_QLOVE_CONTACT_MOBILE_ADD:
                            ServerHttpResponseQLoveMobileAddEntity qLoveContactMobileAddEntity= new ServerHttpResponseQLoveMobileAddEntity(httpReqEntity.getHttpRequestCode());
                            qLoveContactMobileAddEntity.setResultCode(errorCode);
                            qLoveContactMobileAddEntity.setResultMsg(errorMsg);
                            qLoveContactMobileAddEntity.setRequestEntity(httpReqEntity);
                            QLoveProcessCenter.this.qloveContactMobileAddServerResponse(qLoveContactMobileAddEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_CONTACT_FAVORITE_ADD:
                            // From here to the music cases, the handlers read only code, message
                            // and the request map, so plain base entities are enough for them.
                            ServerHttpResponseBaseEntity qloveContactFavoriteAddEntity = new ServerHttpResponseBaseEntity(httpReqEntity.getHttpRequestCode());
                            qloveContactFavoriteAddEntity.setResultCode(errorCode);
                            qloveContactFavoriteAddEntity.setResultMsg(errorMsg);
                            qloveContactFavoriteAddEntity.setRequestEntity(httpReqEntity);
                            QLoveProcessCenter.this.qloveContactFavoriteAddServerResponse(qloveContactFavoriteAddEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_CONTACT_UID_ADD:
                            ServerHttpResponseBaseEntity qloveContactUidAddEntity = new ServerHttpResponseBaseEntity(httpReqEntity.getHttpRequestCode());
                            qloveContactUidAddEntity.setResultCode(errorCode);
                            qloveContactUidAddEntity.setResultMsg(errorMsg);
                            qloveContactUidAddEntity.setRequestEntity(httpReqEntity);
                            QLoveProcessCenter.this.qloveContactUidAddServerResponse(qloveContactUidAddEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_CONTACT_UIDS_ADD:
                            ServerHttpResponseBaseEntity qloveContactUidsAddEntity = new ServerHttpResponseBaseEntity(httpReqEntity.getHttpRequestCode());
                            qloveContactUidsAddEntity.setResultCode(errorCode);
                            qloveContactUidsAddEntity.setResultMsg(errorMsg);
                            qloveContactUidsAddEntity.setRequestEntity(httpReqEntity);
                            QLoveProcessCenter.this.qloveContactUidsAddServerResponse(qloveContactUidsAddEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_CONTACT_MOBILES_ADD:
                            ServerHttpResponseBaseEntity qloveContactMobilesAddEntity = new ServerHttpResponseBaseEntity(httpReqEntity.getHttpRequestCode());
                            qloveContactMobilesAddEntity.setResultCode(errorCode);
                            qloveContactMobilesAddEntity.setResultMsg(errorMsg);
                            qloveContactMobilesAddEntity.setRequestEntity(httpReqEntity);
                            QLoveProcessCenter.this.qloveContactMobilesAddServerResponse(qloveContactMobilesAddEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_CONTACT_MODIFY:
                            ServerHttpResponseBaseEntity qloveContactModifyEntity = new ServerHttpResponseBaseEntity(httpReqEntity.getHttpRequestCode());
                            qloveContactModifyEntity.setResultCode(errorCode);
                            qloveContactModifyEntity.setResultMsg(errorMsg);
                            qloveContactModifyEntity.setRequestEntity(httpReqEntity);
                            QLoveProcessCenter.this.qloveContactModifyServerResponse(qloveContactModifyEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_CONTACT_DELETE:
                            ServerHttpResponseBaseEntity qloveContactDeleteEntity = new ServerHttpResponseBaseEntity(httpReqEntity.getHttpRequestCode());
                            qloveContactDeleteEntity.setResultCode(errorCode);
                            qloveContactDeleteEntity.setResultMsg(errorMsg);
                            qloveContactDeleteEntity.setRequestEntity(httpReqEntity);
                            QLoveProcessCenter.this.qloveContactDeleteServerResponse(qloveContactDeleteEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_CONTACT_DELETE_BATCH:
                            ServerHttpResponseBaseEntity qloveContactDeleteBatchEntity = new ServerHttpResponseBaseEntity(httpReqEntity.getHttpRequestCode());
                            qloveContactDeleteBatchEntity.setResultCode(errorCode);
                            qloveContactDeleteBatchEntity.setResultMsg(errorMsg);
                            qloveContactDeleteBatchEntity.setRequestEntity(httpReqEntity);
                            QLoveProcessCenter.this.qloveContactDeleteBatchServerResponse(qloveContactDeleteBatchEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_MUSIC_PULL:
                            // The music pull handler checks for
                            // ServerHttpResponseQLoveMusicPullListEntity, so this plain entity
                            // sends a failure through its fallback branch, which has the code
                            // only.
                            ServerHttpResponseBaseEntity qloveMusicPullEntity = new ServerHttpResponseBaseEntity(httpReqEntity.getHttpRequestCode());
                            qloveMusicPullEntity.setResultCode(errorCode);
                            qloveMusicPullEntity.setResultMsg(errorMsg);
                            qloveMusicPullEntity.setRequestEntity(httpReqEntity);
                            QLoveProcessCenter.this.qloveMusicPullServerResponse(qloveMusicPullEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_MUSIC_COLLECTION:
                            ServerHttpResponseBaseEntity qloveMusicCollectionEntity = new ServerHttpResponseBaseEntity(httpReqEntity.getHttpRequestCode());
                            qloveMusicCollectionEntity.setResultCode(errorCode);
                            qloveMusicCollectionEntity.setResultMsg(errorMsg);
                            qloveMusicCollectionEntity.setRequestEntity(httpReqEntity);
                            QLoveProcessCenter.this.qloveMusicCollectionServerResponse(qloveMusicCollectionEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_MUSIC_DELETE:
                            ServerHttpResponseBaseEntity qloveMusicDeleteEntity = new ServerHttpResponseBaseEntity(httpReqEntity.getHttpRequestCode());
                            qloveMusicDeleteEntity.setResultCode(errorCode);
                            qloveMusicDeleteEntity.setResultMsg(errorMsg);
                            qloveMusicDeleteEntity.setRequestEntity(httpReqEntity);
                            QLoveProcessCenter.this.qloveMusicDeleteServerResponse(qloveMusicDeleteEntity);
                            break;

                        case HTTPREQUESTCODE_QLOVE_BATCHADD:
                            ServerHttpResponseBaseEntity qloveBatchAddEntity = new ServerHttpResponseBaseEntity(httpReqEntity.getHttpRequestCode());
                            qloveBatchAddEntity.setResultCode(errorCode);
                            qloveBatchAddEntity.setResultMsg(errorMsg);
                            qloveBatchAddEntity.setRequestEntity(httpReqEntity);
                            QLoveProcessCenter.this.qloveBatchAddServerResponse(qloveBatchAddEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_BATCHUPDATE:
                            ServerHttpResponseBaseEntity qloveBatchUpdateEntity = new ServerHttpResponseBaseEntity(httpReqEntity.getHttpRequestCode());
                            qloveBatchUpdateEntity.setResultCode(errorCode);
                            qloveBatchUpdateEntity.setResultMsg(errorMsg);
                            qloveBatchUpdateEntity.setRequestEntity(httpReqEntity);
                            QLoveProcessCenter.this.qloveBatchUpdateServerResponse(qloveBatchUpdateEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_BIGEVENT_GETLIST:
                            // A typed entity, so the big event list handler's first branch runs
                            // and also echoes qloveUid on failure.
                            ServerHttpResponseBaseEntity qloveBigEventGetListEntity = new ServerHttpResponseQLoveBigEventGetListEntity(httpReqEntity.getHttpRequestCode());
                            qloveBigEventGetListEntity.setResultCode(errorCode);
                            qloveBigEventGetListEntity.setResultMsg(errorMsg);
                            qloveBigEventGetListEntity.setRequestEntity(httpReqEntity);
                            QLoveProcessCenter.this.qloveBigEventGetListServerResponse(qloveBigEventGetListEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_BIGEVENT_ADD:
                            ServerHttpResponseBaseEntity qloveBigEventAddEntity = new ServerHttpResponseBaseEntity(httpReqEntity.getHttpRequestCode());
                            qloveBigEventAddEntity.setResultCode(errorCode);
                            qloveBigEventAddEntity.setResultMsg(errorMsg);
                            qloveBigEventAddEntity.setRequestEntity(httpReqEntity);
                            QLoveProcessCenter.this.qloveBigEventAddServerResponse(qloveBigEventAddEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_BIGEVENT_MODIFY:
                            ServerHttpResponseBaseEntity qloveBigEventModifyEntity = new ServerHttpResponseBaseEntity(httpReqEntity.getHttpRequestCode());
                            qloveBigEventModifyEntity.setResultCode(errorCode);
                            qloveBigEventModifyEntity.setResultMsg(errorMsg);
                            qloveBigEventModifyEntity.setRequestEntity(httpReqEntity);
                            QLoveProcessCenter.this.qloveBigEventModifyServerResponse(qloveBigEventModifyEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_BIGEVENT_DELETE:
                            ServerHttpResponseBaseEntity qloveBigEventDeleteEntity = new ServerHttpResponseBaseEntity(httpReqEntity.getHttpRequestCode());
                            qloveBigEventDeleteEntity.setResultCode(errorCode);
                            qloveBigEventDeleteEntity.setResultMsg(errorMsg);
                            qloveBigEventDeleteEntity.setRequestEntity(httpReqEntity);
                            QLoveProcessCenter.this.qloveBigEventDeleteServerResponse(qloveBigEventDeleteEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_BIGEVENT_BATCH_DELETE:
                            ServerHttpResponseBaseEntity qloveBigEventBatchDeleteEntity = new ServerHttpResponseBaseEntity(httpReqEntity.getHttpRequestCode());
                            qloveBigEventBatchDeleteEntity.setResultCode(errorCode);
                            qloveBigEventBatchDeleteEntity.setResultMsg(errorMsg);
                            qloveBigEventBatchDeleteEntity.setRequestEntity(httpReqEntity);
                            QLoveProcessCenter.this.qloveBigEventBatchDeleteServerResponse(qloveBigEventBatchDeleteEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_SYS:
                            // Typed entity, so qloveGetSysResponse passes code and message through
                            // its first branch.
                            ServerHttpResponseBaseEntity qloveGetSysEntity= new ServerHttpResponseQLoveSysEntity(httpReqEntity.getHttpRequestCode());
                            qloveGetSysEntity.setResultCode(errorCode);
                            qloveGetSysEntity.setResultMsg(errorMsg);
                            qloveGetSysEntity.setRequestEntity(httpReqEntity);
                            QLoveProcessCenter.this.qloveGetSysResponse(qloveGetSysEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_INFO:
                            ServerHttpResponseBaseEntity qloveGetInfoEntity= new ServerHttpResponseQLoveInfoEntity(httpReqEntity.getHttpRequestCode());
                            qloveGetInfoEntity.setResultCode(errorCode);
                            qloveGetInfoEntity.setResultMsg(errorMsg);
                            qloveGetInfoEntity.setRequestEntity(httpReqEntity);
                            QLoveProcessCenter.this.qloveGetInfoResponse(qloveGetInfoEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_SETTINGS_LOCATION:
                            // The location handler does not check the class, so this info entity
                            // only carries code, message and request.
                            ServerHttpResponseBaseEntity qloveSettingsLocationEntity= new ServerHttpResponseQLoveInfoEntity(httpReqEntity.getHttpRequestCode());
                            qloveSettingsLocationEntity.setResultCode(errorCode);
                            qloveSettingsLocationEntity.setResultMsg(errorMsg);
                            qloveSettingsLocationEntity.setRequestEntity(httpReqEntity);
                            QLoveProcessCenter.this.qloveSettingLocationResponse(qloveSettingsLocationEntity);
                            break;
                            //search info view
                        case HTTPREQUESTCODE_QLOVE_CONTACT_FAVORITE_MODIFY:
                            ServerHttpResponseBaseEntity qloveContactFavoriteModifyEntity= new ServerHttpResponseQLoveInfoEntity(httpReqEntity.getHttpRequestCode());
                            qloveContactFavoriteModifyEntity.setResultCode(errorCode);
                            qloveContactFavoriteModifyEntity.setResultMsg(errorMsg);
                            qloveContactFavoriteModifyEntity.setRequestEntity(httpReqEntity);
                            QLoveProcessCenter.this.qloveContactFavoriteModifyServerResponse(qloveContactFavoriteModifyEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_CONTACT_FAVORITE_POSITION:
                            ServerHttpResponseBaseEntity qloveContactFavoritePositionEntity= new ServerHttpResponseQLoveInfoEntity(httpReqEntity.getHttpRequestCode());
                            qloveContactFavoritePositionEntity.setResultCode(errorCode);
                            qloveContactFavoritePositionEntity.setResultMsg(errorMsg);
                            qloveContactFavoritePositionEntity.setRequestEntity(httpReqEntity);
                            QLoveProcessCenter.this.qloveContactFavoritePositionServerResponse(qloveContactFavoritePositionEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_CONTACTS_INFO:
                            ServerHttpResponseBaseEntity qloveGetSearchInfoEntity= new ServerHttpResponseQLoveInfoEntity(httpReqEntity.getHttpRequestCode());
                            qloveGetSearchInfoEntity.setResultCode(errorCode);
                            qloveGetSearchInfoEntity.setResultMsg(errorMsg);
                            qloveGetSearchInfoEntity.setRequestEntity(httpReqEntity);
                            QLoveProcessCenter.this.qloveSearchGetInfoResponse(qloveGetSearchInfoEntity);
                            break;
                            //临时密码
                        case HTTPREQUESTCODE_QLOVE_TEMP_PWD:
                            ServerHttpResponseBaseEntity getTempPwdEntity= new ServerHttpResponseQLoveInfoEntity(httpReqEntity.getHttpRequestCode());
                            getTempPwdEntity.setResultCode(errorCode);
                            getTempPwdEntity.setResultMsg(errorMsg);
                            getTempPwdEntity.setRequestEntity(httpReqEntity);
                            QLoveProcessCenter.this.qloveTempPwdResponse(getTempPwdEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_REMARK_NAME:
                            ServerHttpResponseBaseEntity qloveUpdateRemarkNameEntity = new ServerHttpResponseBaseEntity(httpReqEntity
                                    .getHttpRequestCode());
                            qloveUpdateRemarkNameEntity.setResultCode(errorCode);
                            qloveUpdateRemarkNameEntity.setResultMsg(errorMsg);
                            qloveUpdateRemarkNameEntity.setRequestEntity(httpReqEntity);
                            QLoveProcessCenter.this.qloveUpdateRemarkNameServerResponse(qloveUpdateRemarkNameEntity);
                            break;
                        case HTTPREQUESTCODE_QLOVE_CONTACT_DELETE_NORMAL:
                            ServerHttpResponseBaseEntity qloveContactDeleteNormalEntity = new ServerHttpResponseBaseEntity(httpReqEntity.getHttpRequestCode());
                            qloveContactDeleteNormalEntity.setResultCode(errorCode);
                            qloveContactDeleteNormalEntity.setResultMsg(errorMsg);
                            qloveContactDeleteNormalEntity.setRequestEntity(httpReqEntity);
                            QLoveProcessCenter.this.qloveContactDeleteNormalServerResponse(qloveContactDeleteNormalEntity);
                            break;
                        // An unknown code on failure produces no response at all, the same as an
                        // unknown code in onSuccess.
                        default:
                            break;
                    }
                }
            };
            // Same shutdown guard as in onSuccess: if the executor no longer accepts tasks, the
            // failure is only logged and no response is sent.
            if (mProcessExecutors != null) {
                try {
                    mProcessExecutors.execute(runnable);
                } catch (Exception e1) {
                    DebugUtil.LogE(TAG, "boxpc shutdown!");
                }
            }
        }
    };
}

/*
 * Runs the messaging side of a per-user process center. It takes view requests, socket responses,
 * socket send results and app events, turns each into a task on mProcessExecutors that updates the
 * message store, and answers the view through notifyResponse. An outgoing message is stored and
 * kept in mNotSendSuccMsgs, keyed by local sequence, until the server confirms it. It is sent over
 * the socket, or its resources are uploaded first and it is sent when the upload event arrives. A
 * handler on its own HandlerThread queues delayed timeout and resend checks, which also run on the
 * executor. On socket connect, or on a local push broadcast, new messages are paged from the
 * server over HTTP, starting from the stored last pull time.
 */
package com.obdarex.core.process;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.util.LongSparseArray;
import android.text.TextUtils;
import android.util.Log;

import com.obdarex.core.R;
import com.obdarex.core.constant.ServerConstant;
import com.obdarex.core.httputils.HttpRequestEnum;
import com.obdarex.core.httputils.HttpRequestUtils;
import com.obdarex.core.process.constant.MsgConstantField;
import com.obdarex.core.process.db.UserStore;
import com.obdarex.core.process.db.entity.JyMessage;
import com.obdarex.core.process.entity.RequestEntity;
import com.obdarex.core.process.entity.RequestMsgZhuanFaEntity;
import com.obdarex.core.process.entity.RequestPullMsgEntity;
import com.obdarex.core.process.entity.RequestSendMsgEntity;
import com.obdarex.core.process.entity.RequestUploadEntity;
import com.obdarex.core.process.entity.ResponseEntity;
import com.obdarex.core.process.entity.ResponseGroupDropOutEntity;
import com.obdarex.core.process.entity.ResponseMsgNotExistedUpdatedEntity;
import com.obdarex.core.process.entity.ResponsePushMsgEntity;
import com.obdarex.core.process.entity.ResponseTagMsgEntity;
import com.obdarex.core.process.entity.ResponseUploadEntity;
import com.obdarex.core.process.helper.DataChangeNotifyHelper;
import com.obdarex.core.process.helper.ErrorMsgHelper;
import com.obdarex.core.process.helper.IdentityIdHelper;
import com.obdarex.core.process.helper.MsgEntityConverterHelper;
import com.obdarex.core.process.helper.UploadHelper;
import com.obdarex.core.process.httpentity.ServerHttpResponseMsgGetNewestEntity;
import com.obdarex.core.process.interfaces.IPCRequestProcess;
import com.obdarex.core.socket.entity.SocketRequestBaseEntity;
import com.obdarex.core.socket.entity.SocketRequestResultBaseEntity;
import com.obdarex.core.socket.entity.SocketRequestSendMsgEntity;
import com.obdarex.core.socket.entity.SocketResponseBaseEntity;
import com.obdarex.core.socket.entity.SocketResponseReceiveMsgEntity;
import com.obdarex.core.socket.entity.SocketResponseSendMsgEntity;
import com.obdarex.core.util.DebugUtil;
import com.obdarex.core.util.NetworkUtils;
import com.obdarex.sdk.http.IHttpResponseCallback;
import com.obdarex.sdk.http.entity.ServerHttpRequestBaseEntity;
import com.obdarex.sdk.http.entity.ServerHttpResponseBaseEntity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Every process callback overridden here defers its work to mProcessExecutors instead of running
 * on the caller's thread.
 */
class MsgProcessCenter extends BaseProcessCenter {
    /**
     * Handler message codes for the two delayed checks: InnerHandler maps ID_CHECK_NOTSEQ to
     * sendMsgTimeoutProcess and ID_CHECK_RESEND to resendMessages.
     */
    private final static int ID_CHECK_NOTSEQ = 1;
    private final static int ID_CHECK_RESEND = 2;

    /**
     * DELAY_CHECK_NOTSEQ is both the post delay and the age in milliseconds after an ack at which
     * sendMsgTimeoutProcess treats a message as timed out. DELAY_CHECK_RESEND only spaces out the
     * resend passes.
     */
    private final static long DELAY_CHECK_NOTSEQ = 30 * 1000L;
    private final static long DELAY_CHECK_RESEND = 60 * 1000L;

    /**
     * First segment of the upload IDs built by generateUploadIdByMsg; uploadFinishedEventProcess
     * uses it to recognise uploads that belong to this class.
     */
    private static final String UPLOAD_PRE = "msg";

    private static final String TAG = MsgProcessCenter.class.getSimpleName();
    /**
     * Handler on InnerThread's looper. It is created in InnerThread.start and set to null in
     * cancelAllOperations.
     */
    private Handler mProcessHander;
    /**
     * Messages sent but not yet confirmed, keyed by local message sequence. Entries are added by
     * insertNotSendMsgToPlace and by the constructor. They are removed on server success, on
     * deletion, on tag resolution, or when a pulled server copy matches them.
     */
    private LongSparseArray<SendMsgEntity> mNotSendSuccMsgs;

    /**
     * mCompletingMsg is set while an HTTP page request is outstanding and cleared when its
     * response is handled. mHadComletedMsg records that the last pull got a response; it is reset
     * on socket connect and on HTTP failure.
     */
    private boolean mCompletingMsg;
    private boolean mHadComletedMsg;

    /**
     * Both callbacks only hand the result to httpGetGidMsgsResponse on mProcessExecutors. A
     * success whose result code checkNeedForceLoginError flags is dropped, and nothing here clears
     * mCompletingMsg for it.
     */
    private IHttpResponseCallback mHttpResponseCallback = new IHttpResponseCallback() {
        @Override
        public void onSuccess(final ServerHttpResponseBaseEntity responseEntity) {
            if (!ErrorMsgHelper.checkNeedForceLoginError(responseEntity.getResultCode())) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        switch (HttpRequestEnum.getItemByIndex(responseEntity.getHttpRequestCode())) {
                            case HTTPREQUESTCODE_MSGGETMSG:
                                httpGetGidMsgsResponse(responseEntity, null, 0, null);
                                break;
                            default:break;
                        }
                    }
                };
                // execute is wrapped so that an exception thrown by a shut-down executor is logged
                // instead of reaching the caller.
                if(mProcessExecutors!=null){
                    try {
                    	mProcessExecutors.execute(runnable);
        			} catch (Exception e) {
        				DebugUtil.LogE(TAG, "msgpc shutdown!");
        			}
                }
            }
        }

        @Override
        public void onFail(final ServerHttpRequestBaseEntity httpReqEntity,
                           final int errorCode, final String errorMsg, final Exception e) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // A failed request reaches httpGetGidMsgsResponse with a null response, which
                    // marks the pull as not completed.
                    switch (HttpRequestEnum.getItemByIndex(httpReqEntity.getHttpRequestCode())) {
                        case HTTPREQUESTCODE_MSGGETMSG:
                            httpGetGidMsgsResponse(null, httpReqEntity, errorCode, errorMsg);
                            break;
                        default:
                            break;
                    }
                }
            };
            if(mProcessExecutors!=null){
            	try {
            		mProcessExecutors.execute(runnable);
				} catch (Exception e1) {
					 DebugUtil.LogE(TAG, "msgpc shutdown!");
				}
            }
        }
    };

    /**
     * InnerThread is started first so that mProcessHander exists before any ack can schedule a
     * check. After that, a recovery task is queued and the push receiver is registered.
     */
    public MsgProcessCenter(Context context, long userId, IPCRequestProcess cmdProcessCenter) {
        super(context, userId, cmdProcessCenter);

        mNotSendSuccMsgs = new LongSparseArray<>();
        new InnerThread("MsgInnerThread").start();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // 所有发送中的消息都设置为失败
                getUserStore().getMessageStore().setSendingMsgFailedFromSendingTable();
                // After every sending row has been marked failed, the unsent rows are reloaded.
                // Each one is registered as pending so that timeouts, resends and pulled server
                // copies can find it by local sequence.
                List<JyMessage> notSendingMsgs = getUserStore().getMessageStore().getNotSendSuccessedMsgFromSendingTable();
                if (notSendingMsgs != null && notSendingMsgs.size() > 0) {
                    for (JyMessage jyMessage : notSendingMsgs) {
                        mNotSendSuccMsgs.put(jyMessage.getMsgSeqLocal(), new SendMsgEntity(jyMessage));
                        // Only type 101 rows are resent automatically here; other pending messages
                        // just stay tracked.
                        if (jyMessage.getMsgType() == 101) {
                            RequestSendMsgEntity sendMsg = new RequestSendMsgEntity();
                            sendMsg.setMessage(jyMessage);
                            viewSendMsgProcess(sendMsg);
                        }
                    }
                }
            }
        };
        mProcessExecutors.execute(runnable);

        // The receiver reacts only to this exact action and starts another server pull. It is
        // unregistered in cancelAllOperations.
        IntentFilter intentFilter = new IntentFilter("com.obdarex.qinjian.msgpush");
        LocalBroadcastManager.getInstance(mAppContext).registerReceiver(mReceiver, intentFilter);
    }

    @Override
    public void processRequest(final RequestEntity reqEntity) {
        // A null request is ignored. Otherwise the switch routes by request ID to the view
        // handlers, and unknown IDs do nothing.
        if (reqEntity != null) {
            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    switch (reqEntity.getRequestId()) {
                        case 196609:
                            viewSendMsgProcess(reqEntity);
                            break;
                        case 196610:
                            viewPullMsgProcess(reqEntity);
                            break;
                        case 196611:
                            viewZhuanFaMsgProcess(reqEntity);
                            break;
                        case 196620:
                            viewSetMsgDelReqProcess(reqEntity);
                            break;
                        case 196621:
                            viewSetMsgReadReqProcess(reqEntity);
                            break;
                        case 196622:
                            viewUpdateMessageReqProcess(reqEntity);
                            break;
                        case 196623:
                            viewUpdateVoipMessageReqProcess(reqEntity);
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
        if (serverResponseEntity != null) {
        	Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // Protocol 2 is handled as a send result (cast to SocketResponseSendMsgEntity)
                    // and protocol 3 as an incoming message (cast to
                    // SocketResponseReceiveMsgEntity).
                    switch (serverResponseEntity.getProtocolCode()) {
                        case 2:
                            serverSendMsgProcess(serverResponseEntity);
                            break;
                        case 3:
                            serverPushMsgProcess(serverResponseEntity);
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
        if (eventResponseEntity != null) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // 24578 is handled as an upload result and 4107 as a group drop-out, judged by
                    // the entity types each handler checks for.
                    switch (eventResponseEntity.getEventId()) {
                        case 24578:
                            uploadFinishedEventProcess(eventResponseEntity);
                            break;
                        case 4107:
                            groupDropOutEventProcess(eventResponseEntity);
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
    protected void processSocketRequestResult(
            final SocketRequestResultBaseEntity socketRequestResultBaseEntity) {
    	Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // This result reports whether the socket request itself went out. Only protocol 1
                // is handled, and sendMsgAckResponse further ignores anything that is not a
                // SocketRequestSendMsgEntity.
                SocketRequestBaseEntity requestBaseEntity = socketRequestResultBaseEntity.getRequestEntity();
                switch (requestBaseEntity.getProtocolCode()) {
                    case 1:
                        sendMsgAckResponse(socketRequestResultBaseEntity.isSuccess(), requestBaseEntity);
                        break;
                    default:
                        break;
                }
            }
        };
        mProcessExecutors.execute(runnable);
    }

    /**
     * The request IDs registered here are exactly the cases handled in processRequest.
     */
    @Override
    protected void initSupportedReqId() {
        mReqIdSupportedSet.add(196609);
        mReqIdSupportedSet.add(196610);
        mReqIdSupportedSet.add(196611);
        mReqIdSupportedSet.add(196620);
        mReqIdSupportedSet.add(196621);
        mReqIdSupportedSet.add(196622);
        mReqIdSupportedSet.add(196623);
    }

    @Override
    protected void initSupportedServerResId() {
        // These are exactly the protocol codes switched on in processSocketResponse.
        mServerResIdSupportedSet.add(3);
        mServerResIdSupportedSet.add(2);
    }

    @Override
    protected void initSupportedEventId() {
        // These are exactly the event IDs switched on in processEventIDResponse.
        mEventIdSupportedSet.add(24578);
        mEventIdSupportedSet.add(4107);
    }

    @Override
    protected void initSupportCmdResultOpType() {
        // This matches the single protocol code handled in processSocketRequestResult.
        mCmdResultSupportOpTypeSet.add(1);
    }

    @Override
    protected void processSocketConnected() {
        super.processSocketConnected();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Each new connection clears mHadComletedMsg, so completeLocalMsgsFromServer
                // issues a pull even if one finished on an earlier connection.
                mHadComletedMsg = false;
                completeLocalMsgsFromServer();
            }
        };
        mProcessExecutors.execute(runnable);
    }

    private void completeLocalMsgsFromServer() {
        // The only flag combination that blocks a pull is an earlier completed pull plus one still
        // in flight; a network must also be available. After a completed pull with nothing in
        // flight, the pull goes ahead. A first pull still in flight does not block either, because
        // mHadComletedMsg is false.
        if ((!mHadComletedMsg || !mCompletingMsg) && NetworkUtils.isNetworkAvailable()) {
            mCompletingMsg = true;
            ServerHttpRequestBaseEntity httpMsgsEntity = new ServerHttpRequestBaseEntity(
                    HttpRequestEnum.HTTPREQUESTCODE_MSGGETMSG.ordinal());
            HashMap<String, Object> values = new HashMap<String, Object>();
            // The server is asked for up to 100 messages newer than the stored lastpulltime_msgs
            // value. The response is routed by request code back to httpGetGidMsgsResponse.
            values.put("timestamp", getUserStore().getPublicDataValueForKey("lastpulltime_msgs"));
            values.put("limit", 100);
            httpMsgsEntity.setRequestParams(values);
            // The request runs on mRequestExecutors, so this returns before the response arrives.
            HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpMsgsEntity, mHttpResponseCallback);
        }
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // completeLocalMsgsFromServer runs directly on the receiver's delivery thread, not
            // through mProcessExecutors.
            if (intent != null && "com.obdarex.qinjian.msgpush".equals(intent.getAction())) {
                completeLocalMsgsFromServer();
            }
        }
    };

    @Override
    public void cancelAllOperations() {
        // Quitting the looper drops any queued timeout and resend checks; the handler reference is
        // cleared afterwards.
        super.cancelAllOperations();
        LocalBroadcastManager.getInstance(mAppContext).unregisterReceiver(mReceiver);
        if (mProcessHander != null) {
            mProcessHander.getLooper().quit();
            mProcessHander = null;
        }
    }

    /**
     * Shorthand for events that carry no unread data. pullTime is widened to the double lastSeq,
     * so 0 becomes 0.0.
     */
    private void sendEventToView(int toType, long toId, long gid,
                                 List<JyMessage> messages,
                                 int responseMsgType, long pullTime) {
        sendEventToView(toType, toId, gid, messages, responseMsgType, pullTime, 0, null);
    }

    /**
     * Packs one conversation (toType, toId, gid) and its messages into a ResponsePushMsgEntity for
     * the view. The responseMsgType values used in this class are 1 for incoming messages and
     * call-record updates, 2 and 4 for pulls after or before a sequence, 8 for send outcomes, and
     * 16 for resending an existing message.
     */
    private void sendEventToView(int toType, long toId, long gid,
                                 List<JyMessage> messages,
                                 int responseMsgType, double lastSeq, int unReadCount, JyMessage unReadLastMsg) {
        ResponsePushMsgEntity msgPushEntity = new ResponsePushMsgEntity();

        msgPushEntity.setUserId(mUserId);
        msgPushEntity.setGid(gid);
        msgPushEntity.setToType(toType);
        msgPushEntity.setToId(toId);
        msgPushEntity.setMessages(messages);
        msgPushEntity.setResponseMsgType(responseMsgType);
        msgPushEntity.setPullLastSeq(lastSeq);
        msgPushEntity.setUnReadCount(unReadCount);
        msgPushEntity.setUnReadLastMsg(unReadLastMsg);
        notifyResponse(msgPushEntity);
    }

    /**
     * Builds msg_<toType>_<toId>_<gid>_<uploadId>. For toType 3, toId 42, gid -1 and helper ID abc
     * this gives msg_3_42_-1_abc, which decodeUploadId splits into msg, 3, 42, -1 and abc.
     */
    private String generateUploadIdByMsg(JyMessage msgSended, String uploadId) {
        StringBuilder uploadIdBuilder = new StringBuilder();
        uploadIdBuilder.append(UPLOAD_PRE).append("_")
                .append(msgSended.getToType()).append("_")
                .append(msgSended.getToId()).append("_")
                .append(msgSended.getGid()).append("_")
                .append(uploadId);

        return uploadIdBuilder.toString();
    }

    /**
     * Returns null for a null or empty ID. The caller reads only the first two parts, so
     * underscores inside the helper ID do not change the toType it reads.
     */
    private String[] decodeUploadId(String uploadId) {
        return !TextUtils.isEmpty(uploadId) ? uploadId.split("_") : null;
    }

    /**
     * Sends the messages of a RequestSendMsgEntity, taking its single message first and then its
     * list; other request types are ignored. Tag messages and ordinary messages take separate
     * paths inside the loop. The actual socket sends happen only after the loop, and never when
     * the request is marked incalling.
     */
    private void viewSendMsgProcess(RequestEntity reqEntity) {
        if (reqEntity instanceof RequestSendMsgEntity) {
            RequestSendMsgEntity sendMsgEntity = (RequestSendMsgEntity) reqEntity;
            // Starts at 8 for new sends. It becomes 16 once any message in the batch is a resend,
            // and that value is then used for the whole batch's view event.
            int responseMsgType = 8;
            List<JyMessage> allMsgSended = new ArrayList<>();
            if (sendMsgEntity.getMessage() != null) {
                allMsgSended.add(sendMsgEntity.getMessage());
            }

            if (sendMsgEntity.getMessages() != null && sendMsgEntity.getMessages().size() > 0) {
                allMsgSended.addAll(sendMsgEntity.getMessages());
            }

            if (allMsgSended.size() > 0) {
                List<JyMessage> validMsgs = new ArrayList<>(allMsgSended.size());
                List<JyMessage> tagsMsg = new ArrayList<>(allMsgSended.size());

                for (JyMessage msgSended : allMsgSended) {
                    // Point-to-point messages are forced to gid -1 before any lookup, so the
                    // max-sequence query and the upload IDs use that value.
                    if (msgSended.isP2PType()) {
                        msgSended.setGid(-1L);
                    }
                    // Tag-type messages get a creator, a local sequence and a time here but are
                    // not written to the message store. They are only tracked as pending and
                    // reported; their final state comes through processTagMsg.
                    if (ServerConstant.MsgTagType.contains(msgSended.getMsgType())) {
                        if (sendMsgEntity.isIncalling()) {
                            msgSended.setCreatorUid(R.integer.in_call_number);
                        } else {
                            msgSended.setCreatorUid(mUserId);
                        }
                        msgSended.setMsgSeqLocal(IdentityIdHelper.generateMsgCid());
                        msgSended.setCreateTime(System.currentTimeMillis());
                        // Type 102 keeps the content it arrived with; other tag types carry the
                        // JSON built from their album tag.
                        if (msgSended.getMsgType() != 102) {
                            msgSended.setMsgContent(msgSended.getJyAlbumTag().constructionJsonBody());
                        }
                        tagsMsg.add(msgSended);
                        if (!sendMsgEntity.isIncalling()) {
                            insertNotSendMsgToPlace(msgSended);
                        }
                        ResponseMsgNotExistedUpdatedEntity notExistMsgResposne = new ResponseMsgNotExistedUpdatedEntity();
                        notExistMsgResposne.setUserId(mUserId);
                        List<JyMessage> unExistedMsg = new ArrayList<>();
                        unExistedMsg.add(msgSended);
                        notExistMsgResposne.setNotExistedMsgs(unExistedMsg);
                        notifyResponse(notExistMsgResposne);

                    } else {
                        // A provisional server sequence 0.001 above the conversation's highest
                        // makes the new message sort after it until the server assigns the real
                        // one. A highest sequence of 57 gives 57.001, and an empty conversation
                        // gives 0.001.
                        JyMessage maxMessage = getUserStore().getMessageStore().getMaxServerSeq(msgSended.getToType(), msgSended.getToId(), msgSended.getGid());
                        double maxSeq = round(maxMessage == null ? 0.001 : maxMessage.getMsgSeqServer() + 0.001);
                        // An ID of -1 marks a message not yet stored. It gets a fresh local
                        // sequence and is inserted with state 1, or with state 0 when incalling.
                        if (msgSended.getId() == -1) {
                            msgSended.setMsgState(1);
                            if (sendMsgEntity.isIncalling()) {
                                msgSended.setMsgState(0);
                                msgSended.setCreatorUid(R.integer.in_call_number);
                            } else {
                                msgSended.setCreatorUid(mUserId);
                            }
                            msgSended.setMsgSeqServer(maxSeq);
                            msgSended.setMsgSeqLocal(IdentityIdHelper.generateMsgCid());
                            msgSended.setCreateTime(System.currentTimeMillis());
                            // The forward flag follows getIsShare. serverSendMsgProcess clears it
                            // on success, after taking any media URLs the server returns.
                            msgSended.setForward(sendMsgEntity.getIsShare() ? 1 : 0);
                            getUserStore().getMessageStore().insertMessage(msgSended);

                            if (!sendMsgEntity.isIncalling()) {
                                insertNotSendMsgToPlace(msgSended);
                            }
                            validMsgs.add(msgSended);
                        } else {
                            // An existing message is reloaded by local sequence so that the stored
                            // row, not the caller's copy, is changed. A row already in state 0 is
                            // skipped, since state 0 is what a successful server answer sets.
                            msgSended = getUserStore().getMessageStore().getMessageByLocalMsgSeq(msgSended.getMsgSeqLocal());
                            if (msgSended == null) {
                                DebugUtil.LogE(TAG, "viewSendMsgProcess error msg should exist in db but not existed");
                                continue;
                            }
                            responseMsgType = 16;
                            msgSended.setMsgSeqServer(maxSeq);
                            msgSended.setCreateTime(System.currentTimeMillis());
                            if (msgSended.getMsgState() == 0) {
                                DebugUtil.LogE(TAG, "viewSendMsgProcess view sendmsg but msg alread sended successed in db!");
                                continue;
                            }

                            // Only a state change is written back and re-queued. When the row is
                            // already in state 1, the new provisional sequence and time are set on
                            // the object but not stored here.
                            boolean bNeedUpdate = false;
                            if (msgSended.getMsgState() != 1) {
                                msgSended.setMsgState(1);
                                bNeedUpdate = true;
                            }
                            if (bNeedUpdate) {
                                getUserStore().getMessageStore().insertMessage(msgSended);
                                if (!sendMsgEntity.isIncalling()) {
                                    insertNotSendMsgToPlace(msgSended);
                                }
                            }
                            validMsgs.add(msgSended);
                        }

                        // Each accepted message is reported on its own through
                        // ResponseMsgNotExistedUpdatedEntity, including ones whose state did not
                        // change.
                        ResponseMsgNotExistedUpdatedEntity notExistMsgResposne = new ResponseMsgNotExistedUpdatedEntity();
                        notExistMsgResposne.setUserId(mUserId);
                        List<JyMessage> unExistedMsg = new ArrayList<>();
                        unExistedMsg.add(msgSended);
                        notExistMsgResposne.setNotExistedMsgs(unExistedMsg);
                        notifyResponse(notExistMsgResposne);
                    }
                }

                // Tag messages are sent before ordinary ones, and both are skipped entirely for
                // incalling requests.
                if (tagsMsg.size() > 0 && !sendMsgEntity.isIncalling()) {
                    for (JyMessage msgSended : tagsMsg) {
                        sendMsgToServer(reqEntity, msgSended);
                    }
                }

                if (validMsgs.size() > 0) {
                    // The batch is judged by its first message. Type 101 runs updateBurnMessage on
                    // each message instead of sending a view event, and type 14 gets no view
                    // event. Any other type reports the whole batch under the first message's
                    // conversation.
                    if (validMsgs.get(0).getMsgType() == 101) {
                        for (JyMessage burnMessag : validMsgs) {
                            updateBurnMessage(burnMessag);
                        }
                    } else if (validMsgs.get(0).getMsgType() != 14) {
                        sendEventToView(validMsgs.get(0).getToType(), validMsgs.get(0).getToId(),
                                validMsgs.get(0).getGid(), validMsgs, responseMsgType, 0);
                    }
                    if (!sendMsgEntity.isIncalling()) {
                        for (JyMessage msgSended : validMsgs) {
                            sendMsgToServer(reqEntity, msgSended);
                        }
                    }
                }
            }
        }
    }

    /**
     * new BigDecimal(double) keeps the exact binary value. So 57 + 0.001, stored as slightly under
     * 57.001, rounds half-up at three places back to 57.001.
     */
    private double round(double seq) {
        BigDecimal b = new BigDecimal(seq);
        return b.setScale(3, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Reads a page of stored messages for one conversation. When pulling forward from a last-read
     * sequence, it also counts unread messages. The cast assumes reqEntity is a
     * RequestPullMsgEntity.
     */
    private void viewPullMsgProcess(RequestEntity reqEntity) {
        if (reqEntity != null) {
            RequestPullMsgEntity pullMsgEntity = (RequestPullMsgEntity) reqEntity;
            int toType = pullMsgEntity.getToType();
            long toId = pullMsgEntity.getToId();
            long gid = pullMsgEntity.getGid();
            int pageSize = pullMsgEntity.getPullSize();
            double pullSeq = pullMsgEntity.getPullSeq();
            double lastReadSeq = pullMsgEntity.getLastReadSeq();
            double seleteSeq = pullSeq;

            int unreadCount = 0;
            // Pull type 1 means messages after the sequence and is reported as type 2. Any other
            // value reads messages before it and is reported as type 4.
            boolean isAfter = pullMsgEntity.getPullType() == 1;
            List<JyMessage> pullMessages;

            JyMessage lastReadMsg = null;
            // 加载未读聊天记录个数
            if (isAfter && lastReadSeq > 0) {
                // The query starts 100 sequence units before the last-read message so that some
                // history precedes it; a last-read sequence of 250 starts the query at 150.
                lastReadMsg = getUserStore().getMessageStore().getLastChatReadMessageByLastReadSeq(toType, toId, gid, lastReadSeq);
                if (lastReadMsg != null) {
                    seleteSeq = lastReadMsg.getMsgSeqServer() - 100;
                }
            }

            pullMessages = getUserStore().getMessageStore().getMessagesById(toType, toId, gid, pageSize,
                    seleteSeq, isAfter);
            if (pullMessages == null) {
                pullMessages = new ArrayList<>();
            }

            // Trims to a page starting at the last-read message and counts what follows it. With
            // 150 results, last-read at index 20 and page size 50, 129 messages follow, so the
            // list becomes indices 20 to 149 and the count starts at 129. With 30 results and
            // index 10, only 19 follow, so the list is kept whole and the count starts at 19. An
            // index of 0 or -1 leaves both untouched.
            if (lastReadMsg != null) {
                int index = pullMessages.indexOf(lastReadMsg);
                if (index > 0) {
                    if ((pullMessages.size() - 1 - index) >= pageSize) {
                        pullMessages = pullMessages.subList(index, pullMessages.size());
                    } else {
                        pullMessages = pullMessages.subList(pullMessages.size() - pageSize <= 0 ? 0
                                : pullMessages.size() - pageSize, pullMessages.size());
                    }

                    index = pullMessages.indexOf(lastReadMsg);
                    unreadCount = pullMessages.size() - 1 - index;

                    Log.d("sglei-posi", "unreadCount = " + unreadCount + ", pullMessages.size() = " + pullMessages.size() + ", index = " + index);
                    // 从最后一条开始往回遍历
                    for (int i = pullMessages.size() - 1; i >= index; i--) {
                        // Counting back from the newest, messages not in state 0 are removed from
                        // the unread count until the first state 0 message is reached. If the last
                        // two are in state 2, 129 becomes 127.
                        if (pullMessages.get(i).getMsgState() == 0) {
                            break;
                        }
                        unreadCount--;
                    }
                    Log.d("sglei-posi", "unreadCount = " + unreadCount + ", lastReadMsg = " + lastReadMsg.toString());
                }
            }

            // The event reports the requested pullSeq, not the shifted seleteSeq.
            sendEventToView(toType, toId, gid, pullMessages, isAfter ? 2 : 4, pullSeq, unreadCount, lastReadMsg);
        }
    }

    /**
     * Stamps burntime once on a message in state 0, matched by conversation and server sequence. A
     * message that is already stamped, or not in state 0, is left alone.
     */
    private void viewUpdateMessageReqProcess(RequestEntity reqEntity) {
        if (reqEntity.getMessage() != null) {
            JyMessage jyMessage;
            JyMessage viewMessage;
            viewMessage = reqEntity.getMessage();
            jyMessage = getUserStore().getMessageStore().getMessageByServerMsgSeq(viewMessage.getToType(),
                    viewMessage.getToId(), viewMessage.getGid(), viewMessage.getMsgSeqServer());
            if (jyMessage != null && jyMessage.getMsgState() == 0
                    && jyMessage.getBurntime() == 0) {
                jyMessage.setBurntime(System.currentTimeMillis());
                getUserStore().getMessageStore().insertMessage(jyMessage);
            }
        }
    }

    /**
     * Writes call details into the latest unhandled call message of the conversation as
     * type_callType_timeStr, for example 1_2_03:15. The message is then stored and reported with
     * response type 1.
     */
    private void viewUpdateVoipMessageReqProcess(RequestEntity reqEntity) {
        int toType = reqEntity.getToType();
        long toId = reqEntity.getToId();
        long gid = reqEntity.getGid();
        JyMessage jyMessage = UserStore.getInstance(mAppContext, mUserId).getMessageStore()
                .getLastNoHandleVoipMessage(toType, toId, gid);
        Log.d("calllog", "viewUpdateVoipMessageReqProcess");

        if (jyMessage != null) {
            jyMessage.setMsgContent(reqEntity.getType() + "_" + reqEntity.getCallType() + "_" + reqEntity.getTimeStr());
            UserStore.getInstance(mAppContext, mUserId).getMessageStore().insertMessage(jyMessage);
            List<JyMessage> messages = new LinkedList<>();
            messages.add(jyMessage);
            sendEventToView(toType, toId, gid, messages, 1, 0L);
        } else {
            // When no unhandled call record is found, jyMessage stays null and nothing is stored.
            if (toId == 0) {
                jyMessage = UserStore.getInstance(mAppContext, mUserId).getMessageStore()
                        .getLastNoHandleVoipMessage(toType, 0, gid);
            }
            if (jyMessage == null) {
                return;
            }
            // Only the toId 0 lookup can have found a record here.
            jyMessage.setMsgContent(reqEntity.getType() + "_" + reqEntity.getCallType() + "_" + reqEntity.getTimeStr());
            UserStore.getInstance(mAppContext, mUserId).getMessageStore().insertMessage(jyMessage);
            List<JyMessage> messages = new LinkedList<>();
            messages.add(jyMessage);
            sendEventToView(toType, toId, gid, messages, 1, 0L);
        }
    }

    /**
     * Deletes the message at the request's server sequence. A message in state 2 is removed from
     * the store; any other is flagged as deleted, together with the album data at that sequence.
     * Either way it stops being pending and a delete notification goes out. The request's tag
     * messages are dropped from pending and notified only when that main message was found.
     */
    private void viewSetMsgDelReqProcess(RequestEntity reqEntity) {
        List<JyMessage> tagMsgs = reqEntity.getTagMsgs();
        JyMessage msg = getUserStore().getMessageStore().getMessageByServerMsgSeq(
                reqEntity.getToType(), reqEntity.getToId(), reqEntity.getGid(),
                reqEntity.getSeq());
        if (msg != null) {
            if (msg.getMsgState() == 2) {
                getUserStore().getMessageStore().deleteMsg(reqEntity.getToType(),
                        reqEntity.getToId(), reqEntity.getGid(), reqEntity.getSeq());
            } else {
                getUserStore().getMessageStore().setMsgDelState(reqEntity.getToType(),
                        reqEntity.getToId(), reqEntity.getGid(), reqEntity.getSeq());
                getUserStore().getAlbumStore().deleteAlbumDataBySeq(reqEntity.getSeq());
                msg.setIsMsgDel(1);
            }
            mNotSendSuccMsgs.remove(msg.getMsgSeqLocal());
            notifyResponse(DataChangeNotifyHelper.MsgDataChangeNotifyHelper.makeNotifyMsgDelChangeResponseEntity(msg));
        }
        for (JyMessage jm : tagMsgs) {
            if (msg != null) {
                mNotSendSuccMsgs.remove(jm.getMsgSeqLocal());
                notifyResponse(DataChangeNotifyHelper.MsgDataChangeNotifyHelper.makeNotifyMsgDelChangeResponseEntity(jm));
            }
        }
    }

    //处理点击过但未发送给服务器的阅后即焚消息
    private void cleanUnHandleBurnMessages() {
        // Each clicked message becomes a new type 101 message whose content is its server sequence
        // and whose btype is 3. All of them are sent as one batch through viewSendMsgProcess.
        List<JyMessage> messages = getUserStore().getMessageStore().getClickedBurnMessages(mUserId);
        if (messages != null && !messages.isEmpty()) {
            List<JyMessage> waitSend = new ArrayList<>(messages.size());
            for (JyMessage msg : messages) {
                JyMessage jyMessage = new JyMessage();
                jyMessage.setMsgType(101);
                jyMessage.setGid(msg.getGid());
                jyMessage.setMsgContent(String.valueOf(msg.getMsgSeqServer()));
                jyMessage.setToId(msg.getToId());
                jyMessage.setToType(msg.getToType());
                jyMessage.setBtype(3);
                waitSend.add(jyMessage);
            }
            RequestSendMsgEntity sendMsg = new RequestSendMsgEntity();
            sendMsg.setMessages(waitSend);
            viewSendMsgProcess(sendMsg);
        }
    }

    /**
     * Marks the read state at the request's server sequence; no notification is sent.
     */
    private void viewSetMsgReadReqProcess(RequestEntity reqEntity) {
        getUserStore().getMessageStore().setMsgReadState(reqEntity.getToType(),
                reqEntity.getToId(), reqEntity.getGid(), reqEntity.getSeq());
    }

    /**
     * Forwards a stored message in state 0 to every ID in getToIds, each ID becoming the toId of a
     * separate copy. A missing source, a source not in state 0, or a null list forwards nothing.
     */
    private void viewZhuanFaMsgProcess(RequestEntity reqEntity) {
        if (reqEntity instanceof RequestMsgZhuanFaEntity) {
            RequestMsgZhuanFaEntity zhuanFaEntity = (RequestMsgZhuanFaEntity) reqEntity;
            JyMessage msgSended = getUserStore().getMessageStore().getMessageByDbId(zhuanFaEntity.getMsgDbId());
            if (msgSended != null && msgSended.getMsgState()
                    == 0
                    && zhuanFaEntity.getToIds() != null) {
                for (Long gid : zhuanFaEntity.getToIds()) {
                    JyMessage copyMsg = msgSended.copyMessage();
                    // Each copy is a new pending send: ID -1, a fresh local sequence, state 1,
                    // forward flag 1, and server sequence -1 until the server answers.
                    copyMsg.setId(-1);
                    copyMsg.setCreatorUid(mUserId);
                    copyMsg.setToType(zhuanFaEntity.getToType());
                    copyMsg.setForward(1);
                    copyMsg.setToId(gid);
                    copyMsg.setMsgSeqLocal(IdentityIdHelper.generateMsgCid());
                    copyMsg.setMsgState(1);
                    copyMsg.setMsgSeqServer(-1);
                    getUserStore().getMessageStore().insertMessage(copyMsg);
                    insertNotSendMsgToPlace(copyMsg);

                    List<JyMessage> messages = new LinkedList<>();
                    messages.add(copyMsg);

                    sendEventToView(zhuanFaEntity.getToType(),
                            copyMsg.getToId(), copyMsg.getGid(), messages,
                            8, 0);
                    sendMsgToServer(reqEntity, copyMsg);
                }
            }
        }
    }

    /**
     * Handles the server's answer to a send, matched by the local sequence string it echoes back.
     * An unparsable string leaves -1, and both lookups then use -1.
     */
    private void serverSendMsgProcess(SocketResponseBaseEntity serverResponseEntity) {
        if (serverResponseEntity != null) {
            SocketResponseSendMsgEntity sendMsgEntity = (SocketResponseSendMsgEntity) serverResponseEntity;
            long localMsgSeq = -1;
            try {
                localMsgSeq = Long.valueOf(sendMsgEntity.getMsgSeqLocal());
            } catch (Exception ex) {
                DebugUtil.LogV(TAG, "" + ex);
            }
            if (mNotSendSuccMsgs.get(localMsgSeq) != null) {
                JyMessage tagMsg = mNotSendSuccMsgs.get(localMsgSeq).mNotSendSuccMsg;
                // Pending tag messages are resolved here from their in-memory copy, since they
                // were never stored as messages. Error code 0 counts as success.
                if (ServerConstant.MsgTagType.contains(tagMsg.getMsgType())) {
                    tagMsg.setMsgSeqServer(sendMsgEntity.getMsgSeq());
                    tagMsg.setMsgState(sendMsgEntity.getErrorCode() == 0 ? 0
                            : 2);
                    tagMsg.setCreateTime(sendMsgEntity.getTime());
                    processTagMsg(sendMsgEntity.getErrorCode() == 0, tagMsg,
                            8);
                    return;
                }
            }

            JyMessage msgUpdated = getUserStore().getMessageStore().getMessageByLocalMsgSeq(localMsgSeq);
            if (msgUpdated != null) {
                msgUpdated.setMsgState(sendMsgEntity.getErrorCode() == 0 ?
                        0 : 2);
                // On success the server's sequence and time replace the provisional ones. A
                // forwarded message also takes any media URLs the server returns and loses its
                // forward flag.
                if (sendMsgEntity.getErrorCode() == 0) {
                    msgUpdated.setMsgSeqServer(sendMsgEntity.getMsgSeq());
                    msgUpdated.setCreateTime(sendMsgEntity.getTime());
                    if (msgUpdated.getForward() == 1) {
                        msgUpdated.setForward(0);
                        if (!TextUtils.isEmpty(sendMsgEntity.getImgUrl())) {
                            msgUpdated.setImageUrl(sendMsgEntity.getImgUrl());
                        }
                        if (!TextUtils.isEmpty(sendMsgEntity.getSoundUrl())) {
                            msgUpdated.setSoundUrl(sendMsgEntity.getSoundUrl());
                        }
                    }

                    // The pending entry is removed only when this user created the message. The
                    // message is then stored and reported, and any type 101 effect is applied.
                    processSendSuccessMsg(msgUpdated);
                    getUserStore().getMessageStore().insertMessage(msgUpdated);
                    ResponseMsgNotExistedUpdatedEntity notExistMsgResposne = new ResponseMsgNotExistedUpdatedEntity();
                    notExistMsgResposne.setUserId(mUserId);
                    List<JyMessage> unExistedMsg = new ArrayList<>();
                    unExistedMsg.add(msgUpdated);
                    notExistMsgResposne.setNotExistedMsgs(unExistedMsg);
                    notifyResponse(notExistMsgResposne);
                    updateBurnMessage(msgUpdated);
                } else {
                    // A failure is stored as state 2 but stays in mNotSendSuccMsgs, so later
                    // timeout and resend passes still see it.
                    getUserStore().getMessageStore().insertMessage(msgUpdated);
                }
                if (msgUpdated.getMsgType() != 101) {
                    List<JyMessage> messages = new LinkedList<>();
                    messages.add(msgUpdated);
                    sendEventToView(msgUpdated.getToType(), msgUpdated.getToId(),
                            msgUpdated.getGid(), messages,
                            8, 0);
                }
            } else {
                DebugUtil.LogE(TAG, "serverSendMsgProcess getmsgbylocalmsgseq error");
            }
        }
    }

    /**
     * For type 101 messages the content is a comma-separated list of server sequences. Each one
     * found in the same conversation is updated through updateBurnTypeMessagesBySeqs and reported
     * as deleted. Content 12,15,x handles 12 and 15 and skips x; content made only of commas
     * splits to an empty array and returns.
     */
    private void updateBurnMessage(JyMessage msgUpdated) {
        if (msgUpdated.getMsgType() == 101 &&
                !TextUtils.isEmpty(msgUpdated.getMsgContent())) {
            String[] seqStr = msgUpdated.getMsgContent().split(",");
            if (seqStr.length == 0) {
                return;
            }
            for (String idStr : seqStr) {
                try {
                    long id = Long.valueOf(idStr);
                    JyMessage delMsg = getUserStore().getMessageStore()
                            .getMessageByServerMsgSeq(
                                    msgUpdated.getToType(), msgUpdated.getToId(),
                                    msgUpdated.getGid(), id);
                    if (delMsg != null) {
                        getUserStore().getMessageStore().updateBurnTypeMessagesBySeqs(msgUpdated.getToType()
                                , msgUpdated.getToId(), msgUpdated.getGid(), id);
                        notifyResponse(DataChangeNotifyHelper.MsgDataChangeNotifyHelper.makeNotifyMsgDelChangeResponseEntity(delMsg));
                    }
                } catch (NumberFormatException e) {
                    //msgContent content is invalid
                    continue;
                }
            }
        }
    }

    /**
     * Stores a message pushed by the server. Type 14 is ignored, and tag types go straight to
     * processTagMsg as successes with response type 1. Other messages are inserted only when no
     * message with the same conversation and server sequence exists, so repeated pushes are not
     * duplicated.
     */
    private void serverPushMsgProcess(SocketResponseBaseEntity serverResponseEntity) {
        Log.e("MsgTest", "serverPushMsgProcess");
        if (serverResponseEntity != null) {
            SocketResponseReceiveMsgEntity msgEntity = (SocketResponseReceiveMsgEntity) serverResponseEntity;
            JyMessage message = MsgEntityConverterHelper
                    .convertJyMessageFromResponseReceiveMsg(mUserId, msgEntity.getJyMessage());
            if (message != null) {
                Log.e("msgTest", "serverPushMsgProcess message = " + message.toString());
                if (14 != message.getMsgType()) {
                    Log.e("msgTest", "serverPushMsgProcess 2 message = " + message.toString());
                    if (ServerConstant.MsgTagType.contains(message.getMsgType())) {
                        processTagMsg(true, message, 1);
                    } else {
                        JyMessage dbMsg = getUserStore().getMessageStore().getMessageByServerMsgSeq(
                                message.getToType(), message.getToId(), message.getGid(),
                                message.getMsgSeqServer());
                        if (dbMsg == null) {
                            // The instance returned by insertMessage is used from here on; a null
                            // return stops processing.
                            message = getUserStore().getMessageStore().insertMessage(message);
                            if (message != null) {
                                message.setMsgSubType(MsgConstantField.getMsgSubType(message.getImageUrl()));
                                ResponseMsgNotExistedUpdatedEntity notExistMsgResposne = new ResponseMsgNotExistedUpdatedEntity();
                                notExistMsgResposne.setUserId(mUserId);
                                List<JyMessage> unExistedMsg = new ArrayList<>();
                                unExistedMsg.add(message);
                                notExistMsgResposne.setNotExistedMsgs(unExistedMsg);
                                notifyResponse(notExistMsgResposne);
                                if (message.getMsgType() != 101) {
                                    List<JyMessage> messages = new LinkedList<>();
                                    messages.add(message);
                                    sendEventToView(message.getToType(), message.getToId(), message.getGid(),
                                            messages, 1, 0L);
                                } else {
                                    updateBurnMessage(message);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reacts to whether the send request left the socket. A failed tag send resolves the tag as
     * failed. For other messages, success starts the timeout clock and makes sure both checks are
     * queued. Failure marks the stored message state 2 and tells the view, but leaves it pending.
     */
    private void sendMsgAckResponse(boolean bSuccess, SocketRequestBaseEntity cmdEntity) {
        if (cmdEntity instanceof SocketRequestSendMsgEntity) {
            SocketRequestSendMsgEntity sendReqSendMsgEntity = (SocketRequestSendMsgEntity) cmdEntity;
            if (ServerConstant.MsgTagType.contains(sendReqSendMsgEntity.getJyMessage().getMsgType()) && !bSuccess) {
                processTagMsg(false, mNotSendSuccMsgs.get(sendReqSendMsgEntity.getJyMessage().getMsgSeqLocal()).mNotSendSuccMsg,
                        8);
            } else {
                SendMsgEntity sendMsgEntity = mNotSendSuccMsgs.get(sendReqSendMsgEntity.getJyMessage().getMsgSeqLocal());
                if (sendMsgEntity != null) {
                    JyMessage msgSended = getUserStore().getMessageStore().getMessageByLocalMsgSeq(sendMsgEntity.mNotSendSuccMsg.getMsgSeqLocal());
                    if (msgSended != null) {
                        if (bSuccess) {
                            sendMsgEntity.mHasAcceptAck = true;
                            // Milliseconds from the monotonic nanoTime clock;
                            // sendMsgTimeoutProcess compares this against DELAY_CHECK_NOTSEQ.
                            sendMsgEntity.mTimeStamp = System.nanoTime() / 1000000;
                            // hasMessages keeps at most one queued check of each kind, however
                            // many acks arrive.
                            if (!mProcessHander.hasMessages(ID_CHECK_NOTSEQ)) {
                                mProcessHander.sendEmptyMessageDelayed(ID_CHECK_NOTSEQ, DELAY_CHECK_NOTSEQ);
                            }
                            if (!mProcessHander.hasMessages(ID_CHECK_RESEND)) {
                                mProcessHander.sendEmptyMessageDelayed(ID_CHECK_RESEND, DELAY_CHECK_RESEND);
                            }
                        } else {
                            msgSended.setMsgState(2);
                            getUserStore().getMessageStore().insertMessage(msgSended);
                            sendMsgEntity.mNotSendSuccMsg = msgSended;

                            if (msgSended.getMsgType() != 101) {
                                List<JyMessage> messages = new LinkedList<>();
                                messages.add(msgSended);

                                sendEventToView(msgSended.getToType(), msgSended.getToId(),
                                        msgSended.getGid(), messages, 8, 0);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Times out acked messages that have had no server answer: an ack at 1000 ms and a check at
     * 31000 ms give 30000 ms elapsed, so the message fails. Tag messages fail through
     * processTagMsg. Other messages are stored as state 2, reset to unacked and reported together
     * under the first message's conversation. A check is requeued while younger acks remain, and a
     * resend pass is queued if none is waiting.
     */
    private void sendMsgTimeoutProcess() {
        long curTime = System.nanoTime() / 1000000;
        boolean bNeedSendDelayMsg = false;
        List<JyMessage> normalMessage = new LinkedList<>();
        for (int index = 0; index < mNotSendSuccMsgs.size(); index++) {
            SendMsgEntity sendMsgEntity = mNotSendSuccMsgs.valueAt(index);
            if (sendMsgEntity.mHasAcceptAck) {
                if ((curTime - sendMsgEntity.mTimeStamp) >= DELAY_CHECK_NOTSEQ) {
                    if (ServerConstant.MsgTagType.contains(sendMsgEntity.mNotSendSuccMsg.getMsgType())) {
                        processTagMsg(false, sendMsgEntity.mNotSendSuccMsg,
                                8);
                    } else {
                        JyMessage msgSended = getUserStore().getMessageStore().getMessageByLocalMsgSeq(sendMsgEntity.mNotSendSuccMsg.getMsgSeqLocal());
                        if (msgSended != null) {
                            msgSended.setMsgState(2);
                            getUserStore().getMessageStore().insertMessage(msgSended);
                            sendMsgEntity.mNotSendSuccMsg = msgSended;
                            normalMessage.add(msgSended);
                        }
                        // Resetting the ack stops the same message from timing out again until a
                        // new ack arrives; the message stays pending.
                        sendMsgEntity.mHasAcceptAck = false;
                        sendMsgEntity.mTimeStamp = 0;
                    }
                } else {
                    bNeedSendDelayMsg = true;
                }
            }
        }
        if (normalMessage.size() > 0) {
            sendEventToView(normalMessage.get(0).getToType(), normalMessage.get(0).getToId(),
                    normalMessage.get(0).getGid(), normalMessage, 8, 0);
        }
        if (bNeedSendDelayMsg && !mProcessHander.hasMessages(ID_CHECK_NOTSEQ)) {
            mProcessHander.sendEmptyMessageDelayed(ID_CHECK_NOTSEQ, DELAY_CHECK_NOTSEQ);
        }
        if (!mProcessHander.hasMessages(ID_CHECK_RESEND)) {
            mProcessHander.sendEmptyMessageDelayed(ID_CHECK_RESEND, DELAY_CHECK_RESEND);
        }
    }

    /**
     * Resolves a tag message, which stops being pending. Every success is saved as an album tag,
     * and type 9 successes are also stored and reported as messages, with a view event. A
     * ResponseTagMsgEntity with result 0 or -1 goes out under the event ID chosen by tag type, or
     * 0 for types not listed.
     */
    private void processTagMsg(boolean bSuccess, JyMessage tagMsg, int responseMsgType) {
        if (tagMsg != null) {
            int eventid = 0;
            switch (tagMsg.getMsgType()) {
                case 9:
                    eventid = 16385;
                    break;
                case 102:
                    eventid = 16390;
                    break;
                case 103:
                    eventid = 16391;
                    break;
                default:
                    break;
            }

            // Removal comes before any outcome handling, so later timeouts and acks no longer find
            // this message.
            mNotSendSuccMsgs.remove(tagMsg.getMsgSeqLocal());
            List<JyMessage> msgs = new ArrayList<>();

            if (bSuccess) {
                if (tagMsg.getMsgType() == 9) {
                    getUserStore().getMessageStore().insertMessage(tagMsg);
                    ResponseMsgNotExistedUpdatedEntity notExistMsgResposne = new ResponseMsgNotExistedUpdatedEntity();
                    notExistMsgResposne.setUserId(mUserId);
                    List<JyMessage> unExistedMsg = new ArrayList<>();
                    unExistedMsg.add(tagMsg);
                    notExistMsgResposne.setNotExistedMsgs(unExistedMsg);
                    notifyResponse(notExistMsgResposne);
                } else if (tagMsg.getMsgType() == 102) {
                } else if (tagMsg.getMsgType() == 103) {
                }
                msgs.add(tagMsg);
                getUserStore().getAlbumStore().saveAlbumTag(msgs);
            }

            if (eventid == 16385 && bSuccess) {
                sendEventToView(tagMsg.getToType(), tagMsg.getToId(), tagMsg.getGid(), msgs,
                        responseMsgType, 0);
            }
            ResponseTagMsgEntity entity = new ResponseTagMsgEntity(eventid);
            entity.setResultCode(bSuccess ? 0 : -1);
            entity.setMessage(tagMsg);
            notifyResponse(entity);
        }
    }

    /**
     * Every pending message still in the store is marked state 2. Only type 101 messages are
     * passed through viewSendMsgProcess again.
     */
    private void resendMessages() {
        for (int index = 0; index < mNotSendSuccMsgs.size(); index++) {
            SendMsgEntity sendMsgEntity = mNotSendSuccMsgs.valueAt(index);
            JyMessage msgSended = getUserStore().getMessageStore().getMessageByLocalMsgSeq(sendMsgEntity.mNotSendSuccMsg.getMsgSeqLocal());
            if (msgSended != null) {
                msgSended.setMsgState(2);
                getUserStore().getMessageStore().insertMessage(msgSended);
                sendMsgEntity.mNotSendSuccMsg = msgSended;
                // 阅后即焚消息重新发送给服务器
                if (msgSended.getMsgType() == 101) {
                    RequestSendMsgEntity sendMsg = new RequestSendMsgEntity();
                    sendMsg.setMessage(msgSended);
                    viewSendMsgProcess(sendMsg);
                }
            }
        }
    }

    /**
     * Matches upload results to messages by the upload ID built in generateUploadIdByMsg. IDs that
     * do not start with msg are only logged.
     */
    private void uploadFinishedEventProcess(ResponseEntity eventResponseEntity) {
        if (eventResponseEntity instanceof ResponseUploadEntity) {
            ResponseUploadEntity uploadEntity = (ResponseUploadEntity) eventResponseEntity;
            String uploadId = uploadEntity.getUploadId();
            String[] decodeUploadId = decodeUploadId(uploadId);
            int toType = -1;
            if (decodeUploadId != null && decodeUploadId.length >= 1 && UPLOAD_PRE.equals(decodeUploadId[0])) {
                toType = Integer.valueOf(decodeUploadId[1]);
            }

            if (toType == -1) {
                DebugUtil.LogV(TAG, "upload not belong msg processcenter");
            } else {
                List<JyMessage> messagesSameUploadId = getUserStore().getMessageStore().getMessageByUploadId(uploadId);
                if (messagesSameUploadId != null && messagesSameUploadId.size() > 0) {
                    for (JyMessage message : messagesSameUploadId) {
                        MsgConstantField.UploadResourceType resourceType;
                        // The resource type depends on which of the message's upload IDs equals
                        // this one: image first, then file (treated as video), otherwise sound.
                        if (uploadId.equals(message.getImageUploadId())) {
                            resourceType = MsgConstantField.UploadResourceType.IMAGE;
                        } else if (uploadId.equals(message.getFileUploadId())) {
                            resourceType = MsgConstantField.UploadResourceType.VIDEO;
                        } else {
                            resourceType = MsgConstantField.UploadResourceType.SOUND;
                        }

                        // A finished upload clears that resource's upload ID and stores its URL.
                        // The message is sent only once UploadHelper.isMessageCanSend accepts it.
                        if (uploadEntity.getUploadState() == ResponseUploadEntity.UploadState.Finished) {
                            UploadHelper.setResourceUploadIdNull(message, resourceType);
                            UploadHelper.uploadResourceUrlBasedResourceType(message, resourceType, uploadEntity.getUploadUrl());
                            getUserStore().getMessageStore().insertMessage(message);
                            if (UploadHelper.isMessageCanSend(message)) {
                                sendMsgToServer(message);
                            }
                        } else if (uploadEntity.getUploadState() == ResponseUploadEntity.UploadState.Failed) {
                            // A failed upload marks the message state 2 and tracks it as pending.
                            // Upload states other than Finished and Failed change nothing.
                            message.setMsgState(2);
                            getUserStore().getMessageStore().insertMessage(message);
                            insertNotSendMsgToPlace(message);

                            if (message.getMsgType() != 101) {
                                List<JyMessage> messages = new LinkedList<>();
                                messages.add(message);

                                sendEventToView(toType, message.getToId(), message.getGid(), messages,
                                        8, 0);
                            }
                        }
                    }
                } else {
                    DebugUtil.LogE(TAG, "uploadFinishedEventProcess invalid uploadid : " + uploadId);
                }
            }
        }
    }

    /**
     * Only a successful drop-out (result 0) removes the group's stored messages.
     */
    private void groupDropOutEventProcess(ResponseEntity eventResponseEntity) {
        if (eventResponseEntity instanceof ResponseGroupDropOutEntity) {
            if (eventResponseEntity.getResultCode() == 0) {
                ResponseGroupDropOutEntity dropOutEntity = (ResponseGroupDropOutEntity) eventResponseEntity;
                long gid = dropOutEntity.getGid();
                getUserStore().getMessageStore().deleteMessagesByGid(gid);
            }
        }
    }

    /**
     * Both arguments must be non-null; the request is not used otherwise.
     */
    private void sendMsgToServer(RequestEntity reqEntity, JyMessage msgSended) {
        if (reqEntity != null && msgSended != null) {
            sendMsgToServer(msgSended);
        }
    }

    /**
     * Messages that pass isMessageCanSend go straight to the socket. Others have their resources
     * uploaded, and uploadFinishedEventProcess sends them later.
     */
    private void sendMsgToServer(JyMessage msgSended) {
        if (UploadHelper.isMessageCanSend(msgSended)) {
            SocketRequestSendMsgEntity sendMsgEntity = new SocketRequestSendMsgEntity();
            sendMsgEntity.setJyMessage(msgSended);
            sendCmd(sendMsgEntity);
        } else {
            uploadMsgResources(msgSended);
        }
    }

    /**
     * Builds one upload request per resource type from getResourceTypesMsgNeedUploaded and records
     * each upload ID on the message. The message is stored before any request is sent, so an
     * upload event can find it through getMessageByUploadId. gid is always sent as a header, and
     * type 3 messages also add pngFlag 1.
     */
    private void uploadMsgResources(JyMessage msgSended) {
        List<RequestUploadEntity> uploadEntities = new LinkedList<>();
        MsgConstantField.UploadResourceType[] uploadReousceTypes = UploadHelper.getResourceTypesMsgNeedUploaded(msgSended);
        if (uploadReousceTypes != null && uploadReousceTypes.length > 0) {
            for (MsgConstantField.UploadResourceType uploadResourceType : uploadReousceTypes) {
                String uploadId = UploadHelper.generatorUploadId(UploadHelper.getUploadLocalPath(msgSended, uploadResourceType));
                uploadId = generateUploadIdByMsg(msgSended, uploadId);
                UploadHelper.updateJyMsgUploadInfo(msgSended, uploadResourceType, uploadId);
                RequestUploadEntity uploadEntity = new RequestUploadEntity();
                uploadEntity.setUploadId(uploadId);
                uploadEntity.setUploadPath(UploadHelper.getUploadLocalPath(msgSended, uploadResourceType));
                uploadEntity.setUploadResourceType(uploadResourceType);
                Map<String, String> extraHeader = new HashMap<>();
                extraHeader.put("gid", String.valueOf(msgSended.getGid()));
                if (msgSended.getMsgType() == 3) {
                    extraHeader.put("pngFlag", "1");
                }
                uploadEntity.setExtraHeader(extraHeader);
                uploadEntities.add(uploadEntity);
            }
            getUserStore().getMessageStore().insertMessage(msgSended);
        }

        for (RequestUploadEntity uploadEntity : uploadEntities) {
            sendRequest(uploadEntity);
        }
    }

    /**
     * Putting a local sequence that is already present replaces its entry, which resets its ack
     * flag and timestamp.
     */
    private void insertNotSendMsgToPlace(JyMessage msgSended) {
        if (msgSended != null) {
            mNotSendSuccMsgs.put(msgSended.getMsgSeqLocal(), new SendMsgEntity(msgSended));
        }
    }

    private void processSendSuccessMsg(JyMessage messge) {
        if (messge != null && messge.getCreatorUid() == mUserId) {
            mNotSendSuccMsgs.remove(messge.getMsgSeqLocal());
        }
    }

    /**
     * Returns null for null or empty input. Otherwise it returns the pending copies of this user's
     * messages found in the list by local sequence, and removes each from mNotSendSuccMsgs so it
     * is neither timed out nor resent.
     */
    private List<JyMessage> processNotSendingMsg(List<JyMessage> messages) {
        List<JyMessage> sendingMsg = null;
        if (messages == null || messages.size() == 0) {
            return sendingMsg;
        }

        sendingMsg = new ArrayList<>();
        for (JyMessage jyMessage : messages) {
            // Only messages created by this user can match a pending entry.
            if (jyMessage.getCreatorUid() == mUserId) {
                SendMsgEntity jyMsgEntity = mNotSendSuccMsgs.get(jyMessage.getMsgSeqLocal());
                if (jyMsgEntity != null) {
                    jyMessage.setMsgSeqLocal(jyMsgEntity.mNotSendSuccMsg.getMsgSeqLocal());
                    mNotSendSuccMsgs.remove(jyMessage.getMsgSeqLocal());
                    sendingMsg.add(jyMsgEntity.mNotSendSuccMsg);
                }
            }
        }

        return sendingMsg;
    }

    /**
     * Handles one page of the server pull. On result 0 with messages, each message is converted
     * and sorted: toType 1 and 2 are skipped, and console tag types and type 9 go to album tags.
     * Type 101 applies its effect, btype 3 messages the server reports as read update the stored
     * ones, and the rest are inserted along with the last position. A full page triggers the next
     * one. Any response counts as a completed pull; a transport failure does not.
     */
    private void httpGetGidMsgsResponse(ServerHttpResponseBaseEntity responseEntity,
                                        ServerHttpRequestBaseEntity httpReqEntity,
                                        int errorCode, String errorMsg) {
        mCompletingMsg = false;
        boolean isNotLoadOver = false;
        if (responseEntity != null) {
            if (responseEntity.getResultCode() == 0) {
                ServerHttpResponseMsgGetNewestEntity userInfoEntity = (ServerHttpResponseMsgGetNewestEntity) responseEntity;
                List<JyMessage> mMsgs = userInfoEntity.getMsgs();
                // An empty page still passes the last position to insertMessages.
                if (mMsgs == null || mMsgs.isEmpty()) {
                    getUserStore().getMessageStore().insertMessages(null, null, userInfoEntity.getLastPos());
                } else {
                    List<JyMessage> tagMsgList = new ArrayList<>();
                    List<JyMessage> msgList = new ArrayList<>();
                    JyMessage msg;
                    Log.e("MsgTest", "msg = " + mMsgs.toString());
                    for (int index = 0; index < mMsgs.size(); index++) {
                        msg = MsgEntityConverterHelper.convertJyMessageFromResponseReceiveMsg(mUserId, mMsgs.get(index));
                        // 跳过toType为1和2的消息
                        if (msg != null && msg.getToType() != 2 && msg.getToType() != 1) {
                            if (msg != null) {
                                if (ServerConstant.MsgTagConsoleType.contains(msg.getMsgType())) {
                                    tagMsgList.add(msg);
                                } else {
                                    if (msg.getMsgType() == 9) {
                                        tagMsgList.add(msg);
                                    }
                                    if (msg.getMsgType() == 101) {
                                        updateBurnMessage(msg);
                                    } else if (msg.getBtype() == 3
                                            && msg.getServerIsRead() == 1) {
                                        getUserStore().getMessageStore().updateBurnTypeMessagesBySeqs(
                                                msg.getToType(), msg.getToId(), msg.getGid(), msg.getMsgSeqServer());
                                    } else {
                                        msgList.add(msg);
                                    }
                                }
                            }
                        }
                    }

                    if (tagMsgList.size() > 0) {
                        getUserStore().getAlbumStore().saveAlbumTag(tagMsgList);
                    }
                    // Own pending messages must be matched before insertMessages, which receives
                    // both the server copies and the matched pending ones.
                    List<JyMessage> sendingMsgs = processNotSendingMsg(msgList);
                    getUserStore().getMessageStore().insertMessages(msgList, sendingMsgs, userInfoEntity.getLastPos());
                    //新消息入库完成处理成功后通知到view
                    ResponseMsgNotExistedUpdatedEntity notExistMsgResposne = new ResponseMsgNotExistedUpdatedEntity();
                    notExistMsgResposne.setUserId(mUserId);
                    notExistMsgResposne.setNotExistedMsgs(msgList);
                    notifyResponse(notExistMsgResposne);
                    //通知view从server端拉取新消息已完成
                    notifyResponse(DataChangeNotifyHelper.MsgDataChangeNotifyHelper.makeNotifyPullNewMessageChangeResponseEntity());
                    // With limit 100 and 100 messages returned, isNotLoadOver is set and another
                    // page is requested; 99 messages end the run.
                    if (userInfoEntity.getLimit() <= mMsgs.size()) {
                        isNotLoadOver = true;
                    }
                }
            }
            // This is set before the follow-up call, so completeLocalMsgsFromServer sees a
            // completed pull with mCompletingMsg just cleared and proceeds.
            mHadComletedMsg = true;
            if (isNotLoadOver) {
                completeLocalMsgsFromServer();
            }
        } else {
            mHadComletedMsg = false;
        }
    }

    /**
     * Runs on InnerThread's looper and only forwards each check to mProcessExecutors, so timeout
     * and resend work runs on the same executor as the other handlers.
     */
    private class InnerHandler extends Handler {
        public InnerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ID_CHECK_NOTSEQ:
                    if (mProcessExecutors != null) {
                		try {
	                		Runnable runnable = new Runnable() {
	                            @Override
	                            public void run() {
	                                sendMsgTimeoutProcess();
	                            }
	                        };
	                        mProcessExecutors.execute(runnable);
                        }catch (Exception ex) {
                            DebugUtil.LogE(TAG, "msg inner handler : " + ex);
                        }
                	}
                    break;
                case ID_CHECK_RESEND:
                	if (mProcessExecutors != null) {
                		try{
	                		Runnable runnable = new Runnable() {
	                            @Override
	                            public void run() {
	                                resendMessages();
	                            }
	                        };
	                        mProcessExecutors.execute(runnable);
                        }catch (Exception ex) {
                            DebugUtil.LogE(TAG, "msg inner handler : " + ex);
                        }
                	}
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Dedicated looper thread for the delayed checks; its overridden start creates mProcessHander.
     */
    private class InnerThread extends HandlerThread {
        public InnerThread(String name) {
            super(name);
        }

        @Override
        public synchronized void start() {
            super.start();
            // HandlerThread.getLooper blocks until the thread's looper is ready, so mProcessHander
            // is set before start returns to the constructor.
            mProcessHander = new InnerHandler(getLooper());
        }
    }

    /**
     * Pending-send record holding the latest known copy of the message, whether the socket
     * reported the send, and the millisecond time of that report, which the timeout uses.
     */
    private static class SendMsgEntity {
        public JyMessage mNotSendSuccMsg;
        public boolean mHasAcceptAck;
        public long mTimeStamp;

        public SendMsgEntity(JyMessage msg) {
            mNotSendSuccMsg = msg;
            mHasAcceptAck = false;
            mTimeStamp = 0;
        }
    }
}

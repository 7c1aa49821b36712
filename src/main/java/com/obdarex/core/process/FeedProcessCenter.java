/*
 * Turns numbered feed and topic requests from upper layers into HTTP calls, and turns the replies
 * into view response entities sent through notifyResponse. processRequest, the HTTP callback, and
 * socket and upload events all hand their work to mProcessExecutors. There the handlers share
 * state such as pending praise counts and per-group notify pull markers. Posts and comments go
 * through mFeedCache, a queue persisted in the feed store and served head first. An ID_FEEDSEND
 * message on a HandlerThread starts the head entry, its local files upload one by one, and then
 * the content is posted. Failed steps retry after a delay until a retry limit, then are dropped
 * with an error response.
 */
package com.obdarex.core.process;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.support.v4.util.LongSparseArray;
import android.text.TextUtils;

import com.obdarex.core.cache.CacheHelper;
import com.obdarex.core.httputils.HttpRequestEnum;
import com.obdarex.core.httputils.HttpRequestUtils;
import com.obdarex.core.process.constant.MsgConstantField;
import com.obdarex.core.process.db.entity.JyFeedAllEntity;
import com.obdarex.core.process.db.entity.JyFeedBaseEntity;
import com.obdarex.core.process.db.entity.JyFeedComment;
import com.obdarex.core.process.db.entity.JyFeedImage;
import com.obdarex.core.process.db.entity.JyFeedImageItem;
import com.obdarex.core.process.db.entity.JyFeedNotify;
import com.obdarex.core.process.db.entity.JyFeedSendEntity;
import com.obdarex.core.process.db.entity.JyFeedTextCard;
import com.obdarex.core.process.db.entity.JyFeedVideo;
import com.obdarex.core.process.db.entity.JyGroup;
import com.obdarex.core.process.db.entity.JyGroupUser;
import com.obdarex.core.process.entity.RequestEntity;
import com.obdarex.core.process.entity.RequestFeedPublishEntity;
import com.obdarex.core.process.entity.RequestUploadEntity;
import com.obdarex.core.process.entity.ResponseCommentDeleteEntity;
import com.obdarex.core.process.entity.ResponseEntity;
import com.obdarex.core.process.entity.ResponseFeedAddOptionEntity;
import com.obdarex.core.process.entity.ResponseFeedAllNoticeEntity;
import com.obdarex.core.process.entity.ResponseFeedCommentEntity;
import com.obdarex.core.process.entity.ResponseFeedDeleteEntity;
import com.obdarex.core.process.entity.ResponseFeedDetailEntity;
import com.obdarex.core.process.entity.ResponseFeedNotifyGetEntity;
import com.obdarex.core.process.entity.ResponseFeedNotifyReadEntity;
import com.obdarex.core.process.entity.ResponseFeedPraiseEntity;
import com.obdarex.core.process.entity.ResponseFeedPublishEntity;
import com.obdarex.core.process.entity.ResponseFeedPullDataEntity;
import com.obdarex.core.process.entity.ResponseFeedPullDataMoreEntity;
import com.obdarex.core.process.entity.ResponseFeedReportEntity;
import com.obdarex.core.process.entity.ResponseFeedScheduleChooseEntity;
import com.obdarex.core.process.entity.ResponseFeedScheduleDelEntity;
import com.obdarex.core.process.entity.ResponseFeedScheduleUidsEntity;
import com.obdarex.core.process.entity.ResponseFeedSendingEntity;
import com.obdarex.core.process.entity.ResponseFeedShareEntity;
import com.obdarex.core.process.entity.ResponseFeedTopEntity;
import com.obdarex.core.process.entity.ResponseFeedUnReadEntity;
import com.obdarex.core.process.entity.ResponseFeedUserListEntity;
import com.obdarex.core.process.entity.ResponseFeedVoteChooseEntity;
import com.obdarex.core.process.entity.ResponseGlobalNoticeMoreEntity;
import com.obdarex.core.process.entity.ResponseTopicDeleteEntity;
import com.obdarex.core.process.entity.ResponseTopicDetailEntity;
import com.obdarex.core.process.entity.ResponseTopicHistoryEntity;
import com.obdarex.core.process.entity.ResponseTopicListEntity;
import com.obdarex.core.process.entity.ResponseTopicTodayEntity;
import com.obdarex.core.process.entity.ResponseUploadEntity;
import com.obdarex.core.process.helper.DataChangeNotifyHelper;
import com.obdarex.core.process.helper.ErrorMsgHelper;
import com.obdarex.core.process.helper.IdentityIdHelper;
import com.obdarex.core.process.helper.ResourceUrlHelper;
import com.obdarex.core.process.helper.UploadHelper;
import com.obdarex.core.process.httpentity.ServerHttpResponseAllNoticeMoreEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseFeedAllNoticeEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseFeedCommentEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseFeedDeleteEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseFeedDetailEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseFeedNoReadEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseFeedNotifyGetEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseFeedPraiseEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseFeedPublishEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseFeedPullDataEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseFeedPullDataMoreEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseFeedScheVoteGetEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseFeedShareEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseFeedUserListEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseScheduleChooseEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseScheduleViewEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseTopicDetailEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseTopicFeedListEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseTopicHistoryEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseTopicTodayEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseVoteAddOptionEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseVoteChooseEntity;
import com.obdarex.core.process.interfaces.IPCRequestProcess;
import com.obdarex.core.socket.entity.SocketResponseBaseEntity;
import com.obdarex.core.socket.entity.SocketResponseNotifyAppEntity;
import com.obdarex.core.util.DebugUtil;
import com.obdarex.sdk.http.IHttpResponseCallback;
import com.obdarex.sdk.http.entity.ServerHttpRequestBaseEntity;
import com.obdarex.sdk.http.entity.ServerHttpResponseBaseEntity;
import com.obdarex.sdk.utils.FileUtil;
import com.obdarex.sdk.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * FeedProcessCenter处理好友广播动态的相关逻辑
 */
public class FeedProcessCenter extends BaseProcessCenter {
    /**
     * Delay for a retry wake-up: 20 * 1000 = 20000 ms. After a failed upload or post, the head
     * entry is put back to not-sending and ID_FEEDSEND is posted with this delay. The next attempt
     * therefore starts 20 seconds later, unless a reconnect or a new enqueue wakes the queue
     * sooner.
     */
    private static final long DELAY_FEEDSEND = 20 * 1000;
    /**
     * The only message code InnerHandler acts on. Several of these may be queued at once.
     * Duplicate wake-ups do no harm, because the handler skips a head entry that is already marked
     * as sending. cancelAllOperations removes pending ones, delayed retries included.
     */
    private static final int ID_FEEDSEND = 1;
    /**
     * Retry limit for queued posts and comments. Every check is getRetryCount() > RETRY_MAX and
     * each failure adds one. Starting from a count of 0, the failures at counts 0 to 3 schedule a
     * retry and the failure at count 4 gives up: five attempts in all.
     */
    private static final long RETRY_MAX = 3;

    /**
     * Prefix of every upload id this class creates, joined to the rest of the id by an underscore.
     * uploadFinishedEventProcess splits incoming ids on underscores and returns early when the
     * first part differs. That is how it ignores upload events it did not start.
     */
    private static final String UPLOAD_PRE = "feedpc";

    //处理待发送队列，20秒后重试发送未成功的数据
    private Handler mProcessHander;

    /**
     * True while an unread-count request is in flight, so repeated calls of
     * feedNotifyGetUnReadReqProcess send at most one request at a time. It is cleared when the
     * reply arrives, whether it succeeded or failed, since onFail also routes to
     * feedHttpUnReadCountServerResponse. It is also cleared right away when the store has no
     * groups.
     */
    private boolean mIsRequestFeedUnRead = false;

    //已更新的好友动态消息
    private LongSparseArray<Long> mHadUpdatedFeedNotify = new LongSparseArray<>();
    /**
     * Maps a group id to the time of the last successful schedule and vote pull for that group.
     * Unlike the feed notify map, whose value is just the gid, the value here is a timestamp:
     * feedNotifyGetReqProcess pulls again once 15 minutes have passed. processSocketConnected
     * clears both maps, so a reconnect forces fresh pulls.
     */
    private LongSparseArray<Long> mHadUpdatedFeedScheVoteNotify = new LongSparseArray<>();
    //正在更新的好友动态消息
    private LongSparseArray<Long> mUpdatingFeedNotify = new LongSparseArray<>();
    /**
     * Groups whose schedule and vote pull is in flight; the value is just the gid. The reply
     * handler removes the entry whether or not the pull succeeded, so a failed pull does not block
     * later ones.
     */
    private LongSparseArray<Long> mUpdatingFeedScheVoteNotify = new LongSparseArray<>();
    //好友动态待发送队列
    private List<JyFeedSendEntity> mFeedCache = new ArrayList<>();
    //好友动态点赞的数量添加
    private LongSparseArray<Long> mFeedPraise = new LongSparseArray<>();

    //网络请求回调，结果交给处理线程分发
    private IHttpResponseCallback mHttpResponseCallback = new IHttpResponseCallback() {
        // Replies whose result code ErrorMsgHelper flags as needing a forced login are dropped
        // here without reaching any handler. Every other reply is handed to its handler on
        // mProcessExecutors, leaving the network callback thread at once.
        @Override
        public void onSuccess(final ServerHttpResponseBaseEntity responseEntity) {
            if (!ErrorMsgHelper.checkNeedForceLoginError(responseEntity.getResultCode())) {
                // Handling runs on mProcessExecutors, the same executor that runs processRequest
                // and the event and socket handlers. So mFeedCache and the maps are changed from
                // there rather than from the network thread.
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // Every request in this class is created with an HttpRequestEnum ordinal,
                        // so getItemByIndex maps the code on the reply back to the constant that
                        // built it. Codes this class never sends fall into the default branch and
                        // are ignored.
                        switch (HttpRequestEnum.getItemByIndex(responseEntity.getHttpRequestCode())) {
                            // Posts and topic posts share one handler: both carry the queue entry
                            // as the request's extra param and go through the same queue
                            // bookkeeping.
                            case HTTPREQUESTCODE_FEEDPUBLISH:
                            case HTTPREQUESTCODE_TOPICPUBLISH:
                                feedHttpPublishServerResponse(responseEntity);
                                break;
                            case HTTPREQUESTCODE_FEEDPULLDATA:
                                feedHttpPullDataServerResponse(responseEntity);
                                break;
                            case HTTPREQUESTCODE_FEEDPULLDATAMORE:
                                feedHttpPullDataMoreServerResponse(responseEntity);
                                break;
                            case HTTPREQUESTCODE_FEEDDETAIL:
                                feedHttpPullDetailServerResponse(responseEntity);
                                break;
                            case HTTPREQUESTCODE_FEEDUSERLIST:
                                feedHttpUserListServerResponse(responseEntity);
                                break;
                            case HTTPREQUESTCODE_FEEDDELETE:
                                feedHttpDeleteServerResponse(responseEntity);
                                break;
                            case HTTPREQUESTCODE_FEEDPRAISE:
                                feedHttpPraiseServerResponse(responseEntity);
                                break;
                            case HTTPREQUESTCODE_FEEDCOMMENT:
                                feedHttpCommentServerResponse(responseEntity);
                                break;
                            case HTTPREQUESTCODE_FEEDCOMMENTDELETE:
                                feedHttpCommentDeleteServerResponse(responseEntity);
                                break;
                            case HTTPREQUESTCODE_FEEDVOTEUPDATE:
                                feedHttpVoteChooseServerResponse(responseEntity);
                                break;
                            case HTTPREQUESTCODE_FEEDSCHEDULEVIEW:
                                feedHttpScheduleUidsServerResponse(responseEntity);
                                break;
                            case HTTPREQUESTCODE_FEEDSCHEDULECHOOSE:
                                feedHttpScheduleChooseServerResponse(responseEntity);
                                break;
                            case HTTPREQUESTCODE_FEEDVOTEADDOPTION:
                                feedHttpVoteAddOptionServerResponse(responseEntity);
                                break;
                            case HTTPREQUESTCODE_FEEDSCHEDULEDELETE:
                                feedHttpScheduleDelServerResponse(responseEntity);
                                break;
                            case HTTPREQUESTCODE_FEEDNOTIFYGET:
                                feedHttpNotifyGetServerResponse(responseEntity);
                                break;
                            case HTTPREQUESTCODE_FEEDNOTIFYSCHEVOTEGET:
                                feedHttpNotifyScheVoteServerResponse(responseEntity);
                                break;
                            case HTTPREQUESTCODE_FEEDSHARE:
                                feedHttpShareServerResponse(responseEntity);
                                break;
                            case HTTPREQUESTCODE_FEEDNOREAD:
                                feedHttpUnReadCountServerResponse(responseEntity);
                                break;
                            case HTTPREQUESTCODE_FEEDNOTICEALL:
                                feedHttpAllNoticeServerResponse(responseEntity);
                                break;
                            case HTTPREQUESTCODE_FEEDNOTICEALLMORE:
                                feedHttpAllNoticeMoreServerResponse(responseEntity);
                                break;
                            case HTTPREQUESTCODE_FEEDREPORT:
                                feedHttpReportServerResponse(responseEntity);
                                break;
                            case HTTPREQUESTCODE_FEEDTOP:
                                feedHttpTopServerResponse(responseEntity);
                                break;
                            case HTTPREQUESTCODE_TOPICTODAY:
                                topicHttpTodayServerResponse(responseEntity);
                                break;
                            case HTTPREQUESTCODE_TOPICHISTORY:
                                topicHttpHistoryServerResponse(responseEntity);
                                break;
                            case HTTPREQUESTCODE_TOPICLIST:
                                topicHttpListServerResponse(responseEntity);
                                break;
                            case HTTPREQUESTCODE_TOPICDETAIL:
                                topicHttpPullDetailServerResponse(responseEntity);
                                break;
                            case HTTPREQUESTCODE_TOPICDELETE:
                                topicHttpDeleteServerResponse(responseEntity);
                                break;
                            default:
                                break;
                        }
                    }
                };
                // If the executor is null, the reply is dropped. If execute throws, the catch only
                // logs a shutdown message, so the reply is lost and no handler runs.
                if (mProcessExecutors != null) {
                    try {
                        mProcessExecutors.execute(runnable);
                    } catch (Exception e) {
                        DebugUtil.LogE(TAG, "newspc shutdown!");
                    }
                }
            }
        }

        // A failed request gets a synthetic reply of the same type the success path would produce.
        // Its result is the transport error code and message, and the original request is
        // attached. Handlers can then read request params and extra params as usual and take the
        // non-zero result as a failure. Unlike onSuccess, there is no forced-login check here.
        @Override
        public void onFail(final ServerHttpRequestBaseEntity httpReqEntity, final int errorCode, final String errorMsg, Exception e) {
            //请求失败时构造带错误码的响应，走与成功相同的处理流程
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    switch (HttpRequestEnum.getItemByIndex(httpReqEntity.getHttpRequestCode())) {
                        case HTTPREQUESTCODE_FEEDPUBLISH:
                        case HTTPREQUESTCODE_TOPICPUBLISH: {
                            // Each case must build the subclass its handler tests with instanceof.
                            // A plain base reply would make such a handler skip its work. For
                            // publishing, that would leave the queue head marked as sending with
                            // no retry scheduled.
                            ServerHttpResponseFeedPublishEntity response = new ServerHttpResponseFeedPublishEntity(httpReqEntity.getHttpRequestCode());
                            response.setResultCode(errorCode);
                            response.setResultMsg(errorMsg);
                            response.setRequestEntity(httpReqEntity);
                            feedHttpPublishServerResponse(response);
                            break;
                        }
                        case HTTPREQUESTCODE_FEEDPULLDATA: {
                            ServerHttpResponseFeedPullDataEntity response = new ServerHttpResponseFeedPullDataEntity(httpReqEntity.getHttpRequestCode());
                            response.setResultCode(errorCode);
                            response.setResultMsg(errorMsg);
                            response.setRequestEntity(httpReqEntity);
                            feedHttpPullDataServerResponse(response);
                            break;
                        }
                        case HTTPREQUESTCODE_FEEDPULLDATAMORE: {
                            ServerHttpResponseFeedPullDataMoreEntity response = new ServerHttpResponseFeedPullDataMoreEntity(httpReqEntity.getHttpRequestCode());
                            response.setResultCode(errorCode);
                            response.setResultMsg(errorMsg);
                            response.setRequestEntity(httpReqEntity);
                            feedHttpPullDataMoreServerResponse(response);
                            break;
                        }
                        case HTTPREQUESTCODE_FEEDDETAIL: {
                            ServerHttpResponseFeedDetailEntity response = new ServerHttpResponseFeedDetailEntity(httpReqEntity.getHttpRequestCode());
                            response.setResultCode(errorCode);
                            response.setResultMsg(errorMsg);
                            response.setRequestEntity(httpReqEntity);
                            feedHttpPullDetailServerResponse(response);
                            break;
                        }
                        case HTTPREQUESTCODE_FEEDUSERLIST: {
                            ServerHttpResponseFeedUserListEntity response = new ServerHttpResponseFeedUserListEntity(httpReqEntity.getHttpRequestCode());
                            response.setResultCode(errorCode);
                            response.setResultMsg(errorMsg);
                            response.setRequestEntity(httpReqEntity);
                            feedHttpUserListServerResponse(response);
                            break;
                        }
                        case HTTPREQUESTCODE_FEEDDELETE: {
                            ServerHttpResponseFeedDeleteEntity response = new ServerHttpResponseFeedDeleteEntity(httpReqEntity.getHttpRequestCode());
                            response.setResultCode(errorCode);
                            response.setResultMsg(errorMsg);
                            response.setRequestEntity(httpReqEntity);
                            feedHttpDeleteServerResponse(response);
                            break;
                        }
                        case HTTPREQUESTCODE_FEEDPRAISE: {
                            ServerHttpResponseFeedPraiseEntity response = new ServerHttpResponseFeedPraiseEntity(httpReqEntity.getHttpRequestCode());
                            response.setResultCode(errorCode);
                            response.setResultMsg(errorMsg);
                            response.setRequestEntity(httpReqEntity);
                            feedHttpPraiseServerResponse(response);
                            break;
                        }
                        case HTTPREQUESTCODE_FEEDCOMMENT: {
                            ServerHttpResponseFeedCommentEntity response = new ServerHttpResponseFeedCommentEntity(httpReqEntity.getHttpRequestCode());
                            response.setResultCode(errorCode);
                            response.setResultMsg(errorMsg);
                            response.setRequestEntity(httpReqEntity);
                            feedHttpCommentServerResponse(response);
                            break;
                        }
                        case HTTPREQUESTCODE_FEEDCOMMENTDELETE: {
                            // The comment-delete handler reads only base fields and request
                            // params, so the base reply type is enough. The same holds for report,
                            // top and topic delete below.
                            ServerHttpResponseBaseEntity response = new ServerHttpResponseBaseEntity(httpReqEntity.getHttpRequestCode());
                            response.setResultCode(errorCode);
                            response.setResultMsg(errorMsg);
                            response.setRequestEntity(httpReqEntity);
                            feedHttpCommentDeleteServerResponse(response);
                            break;
                        }
                        case HTTPREQUESTCODE_FEEDVOTEUPDATE: {
                            ServerHttpResponseVoteChooseEntity response = new ServerHttpResponseVoteChooseEntity(httpReqEntity.getHttpRequestCode());
                            response.setResultCode(errorCode);
                            response.setResultMsg(errorMsg);
                            response.setRequestEntity(httpReqEntity);
                            feedHttpVoteChooseServerResponse(response);
                            break;
                        }
                        case HTTPREQUESTCODE_FEEDSCHEDULEVIEW: {
                            ServerHttpResponseScheduleViewEntity response = new ServerHttpResponseScheduleViewEntity(httpReqEntity.getHttpRequestCode());
                            response.setResultCode(errorCode);
                            response.setResultMsg(errorMsg);
                            response.setRequestEntity(httpReqEntity);
                            feedHttpScheduleUidsServerResponse(response);
                            break;
                        }
                        case HTTPREQUESTCODE_FEEDSCHEDULECHOOSE: {
                            ServerHttpResponseScheduleChooseEntity response = new ServerHttpResponseScheduleChooseEntity(httpReqEntity.getHttpRequestCode());
                            response.setResultCode(errorCode);
                            response.setResultMsg(errorMsg);
                            response.setRequestEntity(httpReqEntity);
                            feedHttpScheduleChooseServerResponse(response);
                            break;
                        }
                        case HTTPREQUESTCODE_FEEDVOTEADDOPTION: {
                            ServerHttpResponseVoteAddOptionEntity response = new ServerHttpResponseVoteAddOptionEntity(httpReqEntity.getHttpRequestCode());
                            response.setResultCode(errorCode);
                            response.setResultMsg(errorMsg);
                            response.setRequestEntity(httpReqEntity);
                            feedHttpVoteAddOptionServerResponse(response);
                            break;
                        }
                        case HTTPREQUESTCODE_FEEDSCHEDULEDELETE: {
                            // The schedule-delete handler does no type check and reads only base
                            // fields, so this add-option reply type works for it.
                            ServerHttpResponseVoteAddOptionEntity response = new ServerHttpResponseVoteAddOptionEntity(httpReqEntity.getHttpRequestCode());
                            response.setResultCode(errorCode);
                            response.setResultMsg(errorMsg);
                            response.setRequestEntity(httpReqEntity);
                            feedHttpScheduleDelServerResponse(response);
                            break;
                        }
                        case HTTPREQUESTCODE_FEEDNOTIFYGET: {
                            ServerHttpResponseFeedNotifyGetEntity response = new ServerHttpResponseFeedNotifyGetEntity(httpReqEntity.getHttpRequestCode());
                            response.setResultCode(errorCode);
                            response.setResultMsg(errorMsg);
                            response.setRequestEntity(httpReqEntity);
                            feedHttpNotifyGetServerResponse(response);
                            break;
                        }
                        case HTTPREQUESTCODE_FEEDNOTIFYSCHEVOTEGET: {
                            ServerHttpResponseFeedScheVoteGetEntity response = new ServerHttpResponseFeedScheVoteGetEntity(httpReqEntity.getHttpRequestCode());
                            response.setResultCode(errorCode);
                            response.setResultMsg(errorMsg);
                            response.setRequestEntity(httpReqEntity);
                            feedHttpNotifyScheVoteServerResponse(response);
                            break;
                        }
                        case HTTPREQUESTCODE_FEEDSHARE: {
                            ServerHttpResponseFeedShareEntity response = new ServerHttpResponseFeedShareEntity(httpReqEntity.getHttpRequestCode());
                            response.setResultCode(errorCode);
                            response.setResultMsg(errorMsg);
                            response.setRequestEntity(httpReqEntity);
                            feedHttpShareServerResponse(response);
                            break;
                        }
                        case HTTPREQUESTCODE_FEEDNOREAD: {
                            ServerHttpResponseFeedNoReadEntity response = new ServerHttpResponseFeedNoReadEntity(httpReqEntity.getHttpRequestCode());
                            response.setResultCode(errorCode);
                            response.setResultMsg(errorMsg);
                            response.setRequestEntity(httpReqEntity);
                            feedHttpUnReadCountServerResponse(response);
                            break;
                        }
                        case HTTPREQUESTCODE_FEEDNOTICEALL: {
                            ServerHttpResponseFeedAllNoticeEntity response = new ServerHttpResponseFeedAllNoticeEntity(httpReqEntity.getHttpRequestCode());
                            response.setResultCode(errorCode);
                            response.setResultMsg(errorMsg);
                            response.setRequestEntity(httpReqEntity);
                            feedHttpAllNoticeServerResponse(response);
                            break;
                        }
                        case HTTPREQUESTCODE_FEEDNOTICEALLMORE: {
                            ServerHttpResponseAllNoticeMoreEntity response = new ServerHttpResponseAllNoticeMoreEntity(httpReqEntity.getHttpRequestCode());
                            response.setResultCode(errorCode);
                            response.setResultMsg(errorMsg);
                            response.setRequestEntity(httpReqEntity);
                            feedHttpAllNoticeMoreServerResponse(response);
                            break;
                        }
                        case HTTPREQUESTCODE_FEEDREPORT: {
                            ServerHttpResponseBaseEntity response = new ServerHttpResponseBaseEntity(httpReqEntity.getHttpRequestCode());
                            response.setResultCode(errorCode);
                            response.setResultMsg(errorMsg);
                            response.setRequestEntity(httpReqEntity);
                            feedHttpReportServerResponse(response);
                            break;
                        }
                        case HTTPREQUESTCODE_FEEDTOP: {
                            ServerHttpResponseBaseEntity response = new ServerHttpResponseBaseEntity(httpReqEntity.getHttpRequestCode());
                            response.setResultCode(errorCode);
                            response.setResultMsg(errorMsg);
                            response.setRequestEntity(httpReqEntity);
                            feedHttpTopServerResponse(response);
                            break;
                        }
                        case HTTPREQUESTCODE_TOPICTODAY: {
                            ServerHttpResponseTopicTodayEntity response = new ServerHttpResponseTopicTodayEntity(httpReqEntity.getHttpRequestCode());
                            response.setResultCode(errorCode);
                            response.setResultMsg(errorMsg);
                            response.setRequestEntity(httpReqEntity);
                            topicHttpTodayServerResponse(response);
                            break;
                        }
                        case HTTPREQUESTCODE_TOPICHISTORY: {
                            ServerHttpResponseTopicHistoryEntity response = new ServerHttpResponseTopicHistoryEntity(httpReqEntity.getHttpRequestCode());
                            response.setResultCode(errorCode);
                            response.setResultMsg(errorMsg);
                            response.setRequestEntity(httpReqEntity);
                            topicHttpHistoryServerResponse(response);
                            break;
                        }
                        case HTTPREQUESTCODE_TOPICLIST: {
                            ServerHttpResponseTopicFeedListEntity response = new ServerHttpResponseTopicFeedListEntity(httpReqEntity.getHttpRequestCode());
                            response.setResultCode(errorCode);
                            response.setResultMsg(errorMsg);
                            response.setRequestEntity(httpReqEntity);
                            topicHttpListServerResponse(response);
                            break;
                        }
                        case HTTPREQUESTCODE_TOPICDETAIL: {
                            ServerHttpResponseTopicDetailEntity response = new ServerHttpResponseTopicDetailEntity(httpReqEntity.getHttpRequestCode());
                            response.setResultCode(errorCode);
                            response.setResultMsg(errorMsg);
                            response.setRequestEntity(httpReqEntity);
                            topicHttpPullDetailServerResponse(response);
                            break;
                        }
                        case HTTPREQUESTCODE_TOPICDELETE: {
                            ServerHttpResponseBaseEntity response = new ServerHttpResponseBaseEntity(httpReqEntity.getHttpRequestCode());
                            response.setResultCode(errorCode);
                            response.setResultMsg(errorMsg);
                            response.setRequestEntity(httpReqEntity);
                            topicHttpDeleteServerResponse(response);
                            break;
                        }
                        default:
                            break;
                    }
                }
            };
            // Same hand-off as onSuccess: if the executor is missing or rejects the task, the
            // synthetic reply is only logged.
            if (mProcessExecutors != null) {
                try {
                    mProcessExecutors.execute(runnable);
                } catch (Exception e1) {
                    DebugUtil.LogE(TAG, "newspc shutdown!");
                }
            }
        }
    };

    /**
     * Setup runs on mProcessExecutors rather than on the caller's thread. The persisted queue is
     * loaded first and the send thread is started after, so the first ID_FEEDSEND already sees
     * entries saved by an earlier run. mProcessHander stays null until that task has run.
     */
    public FeedProcessCenter(Context context, long userId, IPCRequestProcess cmdProcessCenter) {
        super(context, userId, cmdProcessCenter);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                //处理待发送请求
                getCacheSendDataFromDB();
                //启动发送线程
                class InnerThread extends HandlerThread {
                    public InnerThread(String name) {
                        super(name);
                    }

                    /**
                     * start is overridden so the handler is created right after the thread starts.
                     * HandlerThread.getLooper waits until the thread has prepared its looper, so
                     * calling it directly after super.start() returns a usable looper. The first
                     * ID_FEEDSEND then kicks off any restored queue entries.
                     */
                    @Override
                    public synchronized void start() {
                        super.start();
                        mProcessHander = new InnerHandler(getLooper());
                        mProcessHander.sendEmptyMessage(ID_FEEDSEND);
                    }
                }
                // One send thread per instance; its looper runs until cancelAllOperations quits
                // it.
                InnerThread thread = new InnerThread("FeedPCInnerThread");
                thread.start();
            }
        };
        mProcessExecutors.execute(runnable);
    }

    /**
     * On each socket connect, the queue is woken so a waiting head entry is tried at once instead
     * of after the rest of its retry delay. The null check covers a connect that arrives before
     * the constructor's setup task has created the handler. Clearing the had-updated maps makes
     * the next notify request for each group pull from the server again.
     */
    @Override
    protected void processSocketConnected() {
        super.processSocketConnected();
        //发送缓存数据
        if (mProcessHander != null) {
            mProcessHander.sendEmptyMessage(ID_FEEDSEND);
        }
        //清除已更新动态消息的记录
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                mHadUpdatedFeedNotify.clear();
                mHadUpdatedFeedScheVoteNotify.clear();
            }
        };
        mProcessExecutors.execute(runnable);
    }

    //从数据库中读取所有的feed数据
    private void getCacheSendDataFromDB() {
        List<JyFeedSendEntity> dbList = getUserStore().getFeedStore().getFeedList();
        if (null != dbList && !dbList.isEmpty()) {
            mFeedCache.addAll(dbList);
        }
    }

    @Override
    protected void initSupportedReqId() {
        mReqIdSupportedSet.add(61441);
        mReqIdSupportedSet.add(61442);
        mReqIdSupportedSet.add(61443);
        mReqIdSupportedSet.add(61444);
        mReqIdSupportedSet.add(61445);
        mReqIdSupportedSet.add(61446);
        mReqIdSupportedSet.add(61447);
        mReqIdSupportedSet.add(61448);
        mReqIdSupportedSet.add(61449);
        mReqIdSupportedSet.add(61451);
        mReqIdSupportedSet.add(61450);
        mReqIdSupportedSet.add(61452);
        mReqIdSupportedSet.add(61453);
        mReqIdSupportedSet.add(61454);
        mReqIdSupportedSet.add(61455);
        mReqIdSupportedSet.add(61456);
        mReqIdSupportedSet.add(61457);
        mReqIdSupportedSet.add(61458);
        mReqIdSupportedSet.add(61459);
        mReqIdSupportedSet.add(61461);
        mReqIdSupportedSet.add(61462);
        mReqIdSupportedSet.add(61463);
        mReqIdSupportedSet.add(61464);
        mReqIdSupportedSet.add(45057);
        mReqIdSupportedSet.add(45060);
        mReqIdSupportedSet.add(45058);
        mReqIdSupportedSet.add(45059);
        mReqIdSupportedSet.add(45061);
    }

    @Override
    protected void initSupportedEventId() {
        mEventIdSupportedSet.add(24578);
    }

    @Override
    protected void initSupportedServerResId() {
        mServerResIdSupportedSet.add(4);
    }

    @Override
    public void processRequest(final RequestEntity reqEntity) {
        if (reqEntity != null) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    switch (reqEntity.getRequestId()) {
                        case 61441:
                            feedPublishRequestProcess(reqEntity);
                            break;
                        case 61442:
                            feedPullDataRequestProcess(reqEntity);
                            break;
                        case 61443:
                            feedPullDataMoreRequestProcess(reqEntity);
                            break;
                        case 61444:
                            feedGetDetailRequestProcess(reqEntity);
                            break;
                        case 61445:
                            feedGetUserListRequestProcess(reqEntity);
                            break;
                        case 61446:
                            feedDeleteRequestProcess(reqEntity);
                            break;
                        case 61447:
                            feedPraiseRequestProcess(reqEntity);
                            break;
                        case 61448:
                            feedCommentRequestProcess(reqEntity);
                            break;
                        case 61449:
                            feedCommentDeleteRequestProcess(reqEntity);
                            break;
                        case 61452:
                            feedVoteChooseReqProcess(reqEntity);
                            break;
                        case 61453:
                            feedVoteAddOptionReqProcess(reqEntity);
                            break;
                        case 61454:
                            feedSendingRequestProcess(reqEntity);
                            break;
                        case 61450:
                            feedScheduleUidsUpdatedReqProcess(reqEntity);
                            break;
                        case 61451:
                            feedScheduleChooseReqProcess(reqEntity);
                            break;
                        case 61455:
                            feedScheduleDelReqProcess(reqEntity);
                            break;
                        case 61456:
                            feedNotifyGetReqProcess(reqEntity);
                            break;
                        case 61457:
                            feedNotifyMakeReadReqProcess(reqEntity);
                            break;
                        case 61458:
                            feedNotifyGetUnReadReqProcess(reqEntity);
                            break;
                        case 61459:
                            feedShareReqProcess(reqEntity);
                            break;
                        case 61461:
                            feedGetAllNoticeRequestProcess();
                            break;
                        case 61462:
                            feedGetNotifyMoreReqProcess(reqEntity);
                            break;
                        case 61463:
                            feedReportReqProcess(reqEntity);
                            break;
                        case 61464:
                            feedTopReqProcess(reqEntity);
                            break;
                        case 45057:
                            topicTodayReqProcess(reqEntity);
                            break;
                        case 45058:
                            topicHistoryReqProcess(reqEntity);
                            break;
                        case 45059:
                            topicNewsListReqProcess(reqEntity);
                            break;
                        case 45060:
                            topicDetailReqProcess(reqEntity);
                            break;
                        case 45061:
                            topicDeleteReqProcess(reqEntity);
                            break;
                    }
                }
            };
            mProcessExecutors.execute(runnable);
        }
    }

    @Override
    public void processEventIDResponse(final ResponseEntity eventResponseEntity) {
        if (null != eventResponseEntity) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    switch (eventResponseEntity.getEventId()) {
                        case 24578:
                            uploadFinishedEventProcess(eventResponseEntity);
                            break;
                    }
                }
            };
            mProcessExecutors.execute(runnable);
        }
    }

    @Override
    public void cancelAllOperations() {
        super.cancelAllOperations();
        if (mProcessHander != null && mProcessHander.getLooper() != null) {
            mProcessHander.removeMessages(ID_FEEDSEND);
            mProcessHander.getLooper().quit();
        }
    }

    // region 好友动态发送队列请求处理
    @Override
    protected void processSocketResponse(final SocketResponseBaseEntity serverResponseEntity) {
        if (serverResponseEntity != null) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    switch (serverResponseEntity.getProtocolCode()) {
                        case 4:
                            notifyAppServerResponse(serverResponseEntity);
                            break;
                    }
                }
            };
            mProcessExecutors.execute(runnable);
        }
    }

    //获取正在发送的好友动态缓存数据
    private void feedSendingRequestProcess(RequestEntity reqEntity) {
        long uid = reqEntity.getUid();
        long gid = reqEntity.getGid();
        List<JyFeedAllEntity> cacheList = new ArrayList<>();
        if (uid == 0 || (uid > 0 && uid == mUserId)) {//当uid为0或者uid为当前用户时获取缓存好友动态列表
            if (!mFeedCache.isEmpty()) {
                for (JyFeedSendEntity dbEntity : mFeedCache) {
                    if (dbEntity.getType() == 0 && dbEntity.getGidList().contains(gid)) {
                        JyFeedAllEntity feedEntity = dbEntity.getFeedEntity();
                        feedEntity.setGid(gid);
                        feedEntity.setUid(mUserId);
                        feedEntity.setTime(System.currentTimeMillis());//更新好友动态时间
                        cacheList.add(feedEntity);
                    }
                }
            }
        }
        ResponseFeedSendingEntity response = new ResponseFeedSendingEntity();
        response.setUserId(mUserId);
        response.setFeedEntity(cacheList);
        notifyResponse(response);
    }

    //发表好友动态请求处理
    private void feedPublishRequestProcess(RequestEntity reqEntity) {
        if (reqEntity instanceof RequestFeedPublishEntity) {
            RequestFeedPublishEntity feedPublishEntity = (RequestFeedPublishEntity) reqEntity;
            JyFeedAllEntity feedEntity = feedPublishEntity.getEntity();
            // With several target groups, the entity keeps whatever gid and uid it came with. The
            // full list travels in the queue entry and is sent to the server as the gid parameter.
            if (feedPublishEntity.getGidList().size() == 1) {
                //当列表中的gid只有一个的时候，直接更新feedEntity参数
                feedEntity.setGid(feedPublishEntity.getGidList().get(0));
                feedEntity.setUid(mUserId);
            }
            //生成唯一标识
            feedEntity.setFeedIdentityId(IdentityIdHelper.generateFeedPublishIdentityId());

            //待发送队列中添加请求
            JyFeedSendEntity dbEntity = new JyFeedSendEntity();
            dbEntity.setFeedEntity(feedEntity);
            dbEntity.setGidList(feedPublishEntity.getGidList());
            // Added to the in-memory queue before the view is notified, so a
            // feedSendingRequestProcess that runs after this already includes it.
            mFeedCache.add(dbEntity);
            //插入数据库
            getUserStore().getFeedStore().insertFeedData(dbEntity);

            //通知view层展示
            ResponseFeedPublishEntity viewResponseEntity = new ResponseFeedPublishEntity();
            HashSet<Long> gidSet = new HashSet<>();
            gidSet.addAll(dbEntity.getGidList());
            viewResponseEntity.setGid(gidSet);
            feedEntity.setTime(System.currentTimeMillis());//更新好友动态时间
            viewResponseEntity.setEntity(feedEntity);
            notifyResponse(viewResponseEntity);

            // Wakes the send thread. If another entry is at the head, this only re-checks that
            // entry, and the new post goes out after everything queued before it.
            mProcessHander.sendEmptyMessage(ID_FEEDSEND);
        }
    }

    //处理好友动态请求，如果有图片则上传图片
    private void sendFeedRequestProcess(final JyFeedSendEntity dbEntity) {
        JyFeedAllEntity entity = dbEntity.getFeedEntity();
        List<Long> gidList = dbEntity.getGidList();
        boolean bItemSending = false;
        // The label lets an upload started from the inner picture loop end the scan of the whole
        // data list. The entry records a single upload id and a single item, which a second upload
        // would overwrite.
        loop:
        for (JyFeedBaseEntity item : entity.getDataList()) {
            // Picture items are tested one by one in list order. Items whose url is already remote
            // are skipped, and the first still-local one is chosen. A block with no items is
            // passed over.
            if (item.getType() == 2 && item instanceof JyFeedImage) {
                JyFeedImage imgFeedItem = (JyFeedImage) item;
                if (imgFeedItem.getItems() == null || imgFeedItem.getItems().isEmpty()) {
                    continue;
                }
                for (JyFeedImageItem imgItem : imgFeedItem.getItems()) {
                    if (!TextUtils.isEmpty(imgItem.getUrl()) && ResourceUrlHelper.isResouceUrlLocal(imgItem.getUrl())) {

                        // Checked before uploading, because a missing file cannot succeed on
                        // retry. The entry is removed from queue and store at once, the view gets
                        // the file error, and the queue is woken for the next entry.
                        if (!FileUtil.isFileExist(imgItem.getUrl())) {
                            //本地文件不存在，好友动态上传失败，重点是publish好友动态
                            mFeedCache.remove(dbEntity);
                            getUserStore().getFeedStore().deleteFeedItem(dbEntity.getIdentifyId());
                            notifyFeedPublishFileError(dbEntity);
                            mProcessHander.sendEmptyMessage(ID_FEEDSEND);
                            return;
                        }

                        // The specific picture item, not the whole block, is recorded on the
                        // entry, so the upload result can set that picture's url. The first target
                        // gid, or 0 when the list is empty, goes into the upload header.
                        bItemSending = true;
                        //调用上传请求
                        publishFeedUploadFile(dbEntity, imgItem, imgItem.getUrl(), gidList.size() > 0 ? gidList.get(0) : 0, MsgConstantField.UploadResourceType.IMAGE);
                        break loop;
                    }
                }
            } else if (item.getType() == 3 && item instanceof JyFeedTextCard) {
                JyFeedTextCard cardFeedItem = (JyFeedTextCard) item;
                if (!TextUtils.isEmpty(cardFeedItem.getBackImgUrl()) && ResourceUrlHelper.isResouceUrlLocal(cardFeedItem.getBackImgUrl())) {
                    if (!FileUtil.isFileExist(cardFeedItem.getBackImgUrl())) {
                        //本地文件不存在，好友动态上传失败，重点是publish好友动态
                        mFeedCache.remove(dbEntity);
                        getUserStore().getFeedStore().deleteFeedItem(dbEntity.getIdentifyId());
                        notifyFeedPublishFileError(dbEntity);
                        mProcessHander.sendEmptyMessage(ID_FEEDSEND);
                        return;
                    }
                    bItemSending = true;
                    //调用上传请求
                    publishFeedUploadFile(dbEntity, cardFeedItem, cardFeedItem.getBackImgUrl(), gidList.size() > 0 ? gidList.get(0) : 0, MsgConstantField.UploadResourceType.IMAGE);
                    break loop;
                }
            } else if (item.getType() == 5 && item instanceof JyFeedVideo) {
                JyFeedVideo videoItem = (JyFeedVideo) item;
                if (!TextUtils.isEmpty(videoItem.getUrl()) && ResourceUrlHelper.isResouceUrlLocal(videoItem.getUrl())) {
                    if (!FileUtil.isFileExist(videoItem.getUrl())) {
                        //本地文件不存在，好友动态上传失败，重点是publish好友动态
                        mFeedCache.remove(dbEntity);
                        getUserStore().getFeedStore().deleteFeedItem(dbEntity.getIdentifyId());
                        notifyFeedPublishFileError(dbEntity);
                        mProcessHander.sendEmptyMessage(ID_FEEDSEND);
                        return;
                    }
                    bItemSending = true;
                    //调用上传请求
                    publishFeedUploadFile(dbEntity, videoItem, videoItem.getUrl(), gidList.size() > 0 ? gidList.get(0) : 0, MsgConstantField.UploadResourceType.VIDEO);
                    break loop;
                } else if (!TextUtils.isEmpty(videoItem.getImg_url()) && ResourceUrlHelper.isResouceUrlLocal(videoItem.getImg_url())) {
                    if (!FileUtil.isFileExist(videoItem.getImg_url())) {
                        //本地文件不存在，好友动态上传失败，重点是publish好友动态
                        mFeedCache.remove(dbEntity);
                        getUserStore().getFeedStore().deleteFeedItem(dbEntity.getIdentifyId());
                        notifyFeedPublishFileError(dbEntity);
                        mProcessHander.sendEmptyMessage(ID_FEEDSEND);
                        return;
                    }
                    bItemSending = true;
                    //调用上传请求
                    publishFeedUploadFile(dbEntity, videoItem, videoItem.getImg_url(), gidList.size() > 0 ? gidList.get(0) : 0, MsgConstantField.UploadResourceType.IMAGE);
                    break loop;
                }
            }
        }

        // Reached when no block has a local resource left: on the first round for a text-only
        // post, or after the last upload.
        if (!bItemSending) {
            sendFeedDataToServer(dbEntity);
        }

    }

    //通知文件不存在，好友动态发表失败
    private void notifyFeedPublishFileError(JyFeedSendEntity dbEntity) {
        notifyFeedPublishError(dbEntity, 1000, ErrorMsgHelper.getErrorMsgFromErrorCode(3));
    }

    /**
     * Reports a failed post with every target gid and the queued entity, so the view can find the
     * entry it showed earlier. Used for missing files and for server failures after the last
     * retry; the latter carry the server's own code and message.
     */
    private void notifyFeedPublishError(JyFeedSendEntity dbEntity, int resultCode, String resultMsg) {
        ResponseFeedPublishEntity fileResponse = new ResponseFeedPublishEntity();
        HashSet<Long> gidSet = new HashSet<>();
        gidSet.addAll(dbEntity.getGidList());
        fileResponse.setGid(gidSet);
        fileResponse.setEntity(dbEntity.getFeedEntity());
        fileResponse.setResultCode(resultCode);
        fileResponse.setResultMsg(resultMsg);
        notifyResponse(fileResponse);
    }

    //发送好友动态信息给服务器，在上传完图片(表情，声音)后触发
    private void sendFeedDataToServer(final JyFeedSendEntity dbEntity) {
        JyFeedAllEntity entity = dbEntity.getFeedEntity();
        if (entity.getTopicId() > 0) {
            //帖子
            ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_TOPICPUBLISH.ordinal());
            HashMap<String, Object> values = new HashMap<String, Object>();
            // The whole gid list is sent as one parameter, so a post to several groups is a single
            // request.
            values.put("gid", dbEntity.getGidList());
            values.put("news_json", entity.getJsonValue(false));
            values.put("address", entity.getAddress());
            values.put("longitude", entity.getLongitude());
            values.put("latitude", entity.getLatitude());
            values.put("topicId", entity.getTopicId());
            httpReqEntity.setExtraParam(dbEntity);
            httpReqEntity.setRequestParams(values);
            //网络库发送请求
            HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
        } else {
            //动态
            ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_FEEDPUBLISH.ordinal());
            HashMap<String, Object> values = new HashMap<String, Object>();
            values.put("gid", dbEntity.getGidList());
            values.put("news_json", entity.getJsonValue(false));
            values.put("address", entity.getAddress());
            values.put("longitude", entity.getLongitude());
            values.put("latitude", entity.getLatitude());
            values.put("at_uids", entity.getAtUids());


            httpReqEntity.setExtraParam(dbEntity);
            httpReqEntity.setRequestParams(values);
            //网络库发送请求
            HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
        }


    }

    //上传好友动态本地文件
    private void publishFeedUploadFile(final JyFeedSendEntity dbEntity, JyFeedBaseEntity item, final String url, long gid, MsgConstantField.UploadResourceType type) {
        String uploadId = UploadHelper.generatorUploadId(url);
        uploadId = generateUploadIdOfFeed(uploadId);
        dbEntity.setUploadId(uploadId);
        dbEntity.setImageItem(item);
        RequestUploadEntity uploadEntity = new RequestUploadEntity();
        uploadEntity.setUploadId(uploadId);
        uploadEntity.setUploadPath(url);
        uploadEntity.setUploadResourceType(type);
        Map<String, String> extraHeader = new HashMap<>();
        if (gid > 0) {
            extraHeader.put("gid", String.valueOf(gid));
        }
        uploadEntity.setExtraHeader(extraHeader);
        sendRequest(uploadEntity);
    }

    //拉取好友动态数据
    private void feedPullDataRequestProcess(RequestEntity reqEntity) {
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_FEEDPULLDATA.ordinal());
        HashMap<String, Object> values = new HashMap<>();

        values.put("gid", reqEntity.getGid());
        values.put("time", reqEntity.getTime());
        values.put("size", reqEntity.getPullSize());

        httpReqEntity.setRequestParams(values);
        //调用网络库
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    //拉取更多好友动态数据
    private void feedPullDataMoreRequestProcess(RequestEntity reqEntity) {
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_FEEDPULLDATAMORE.ordinal());
        HashMap<String, Object> values = new HashMap<>();

        values.put("gid", reqEntity.getGid());
        values.put("time", reqEntity.getTime());
        values.put("size", reqEntity.getPullSize());

        httpReqEntity.setRequestParams(values);
        //调用网络库
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    //拉取好友动态详情数据
    private void feedGetDetailRequestProcess(RequestEntity reqEntity) {
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_FEEDDETAIL.ordinal());
        HashMap<String, Object> values = new HashMap<>();

        values.put("gid", reqEntity.getGid());
        values.put("news_id", reqEntity.getFeedId());

        httpReqEntity.setRequestParams(values);
        //调用网络库
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    //拉取好友动态某种类型的列表
    private void feedGetUserListRequestProcess(RequestEntity reqEntity) {
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_FEEDUSERLIST.ordinal());
        HashMap<String, Object> values = new HashMap<>();

        values.put("gid", reqEntity.getGid());
        values.put("touid", reqEntity.getUid());
        values.put("size", reqEntity.getPullSize());
        values.put("time", reqEntity.getTime());

        httpReqEntity.setRequestParams(values);
        //调用网络库
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    //删除好友动态
    private void feedDeleteRequestProcess(RequestEntity reqEntity) {
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_FEEDDELETE.ordinal());
        HashMap<String, Object> values = new HashMap<>();

        values.put("gid", reqEntity.getGid());
        values.put("news_id", reqEntity.getFeedId());

        httpReqEntity.setRequestParams(values);
        //调用网络库
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    //点赞好友动态
    private void feedPraiseRequestProcess(RequestEntity reqEntity) {
        if (reqEntity.getFeedId() != 0) {
            // Seeds a zero so the unboxing below never meets a missing key.
            if (mFeedPraise.get(reqEntity.getFeedId()) == null) {
                mFeedPraise.put(reqEntity.getFeedId(), 0L);
            }
            long feedIdPraiseNum = mFeedPraise.get(reqEntity.getFeedId());
            mFeedPraise.put(reqEntity.getFeedId(), feedIdPraiseNum + reqEntity.getPraiseNums());
            //通知view,更新点赞数量
            ResponseFeedPraiseEntity response = new ResponseFeedPraiseEntity();
            response.setUserId(mUserId);
            response.setFeedId(reqEntity.getFeedId());
            response.setPraiseNums(reqEntity.getPraiseNums());
            notifyResponse(response);
            //发送请求给后台
            ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_FEEDPRAISE.ordinal());
            HashMap<String, Object> values = new HashMap<>();

            values.put("news_id", reqEntity.getFeedId());
            values.put("gid", reqEntity.getGid());
            values.put("praise_nums", reqEntity.getPraiseNums());

            httpReqEntity.setRequestParams(values);
            //调用网络库
            HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
        }
    }

    // endregion

    // region 上传图片，声音处理
    private String[] decodeUploadId(String uploadId) {
        if (!TextUtils.isEmpty(uploadId)) {
            String[] decodeUploadId = uploadId.split("_");
            return decodeUploadId;
        }
        return null;
    }

    /**
     * Builds "feedpc_" plus the given id, the same format as generateUploadIdOfFeed, so comment
     * uploads pass the same prefix check in uploadFinishedEventProcess.
     */
    private String generateUploadIdOfFeedComment(String uploadId, JyFeedComment feedComment) {
        StringBuilder uploadIdBuilder = new StringBuilder();
        uploadIdBuilder.append(UPLOAD_PRE).append("_");
        uploadIdBuilder.append(uploadId);
        return uploadIdBuilder.toString();
    }

    /**
     * Used when a file upload starts, and again in uploadFinishedEventProcess to rebuild a video's
     * id, so both places get the same id for the same path.
     */
    private String generateUploadIdOfFeed(String uploadId) {
        StringBuilder uploadIdBuilder = new StringBuilder();
        uploadIdBuilder.append(UPLOAD_PRE).append("_");
        uploadIdBuilder.append(uploadId);
        return uploadIdBuilder.toString();
    }
    // endregion

    // region 好友动态评论，点赞处理
    //获取某条好友动态正在发送的评论
    private List<JyFeedComment> getSendingFeedCommentByFeedId(long feedId) {
        List<JyFeedComment> cacheList = new ArrayList<>();
        if (!mFeedCache.isEmpty()) {
            for (JyFeedSendEntity dbEntity : mFeedCache) {
                JyFeedComment comment = dbEntity.getCommentEntity();
                // getCommentEntity is called on every queued entry, feed posts included; feed
                // posts carry no comment and are skipped.
                if (comment != null && comment.getFeedId() == feedId) {
                    comment.setTime(System.currentTimeMillis());//更新评论时间
                    cacheList.add(comment);
                }
            }
        }
        return cacheList;
    }

    //发送好友动态评论给服务器，在上传完评论(表情，声音)后触发
    private void sendFeedCommentToServer(final JyFeedSendEntity dbEntity) {
        JyFeedComment feedComment = dbEntity.getCommentEntity();
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_FEEDCOMMENT.ordinal());
        HashMap<String, Object> values = new HashMap<String, Object>();
        values.put("news_id", feedComment.getFeedId());
        values.put("gid", feedComment.getGid());
        values.put("type", feedComment.getCommentType());
        values.put("cont", feedComment.getContentJson(false));
        if (feedComment.getReplyUid() > 0) {
            values.put("reply_uid", feedComment.getReplyUid());
        }
        values.put("img_size", feedComment.getImgSize());
        values.put("at_uids", feedComment.getAtUids());
        httpReqEntity.setRequestParams(values);
        httpReqEntity.setExtraParam(dbEntity);
        //网络库发送请求
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    //更新好友动态评论与点赞
    private void updateSendingCommentAndPraise(JyFeedAllEntity feedEntity) {
        //更新评论
        List<JyFeedComment> commentList = getSendingFeedCommentByFeedId(feedEntity.getFeedId());
        if (commentList != null && commentList.size() > 0) {
            //更新好友动态评论信息
            feedEntity.updateSendingCommentList(commentList);
            //更新评论个数
            feedEntity.setCommentNums(feedEntity.getCommentNums() + commentList.size());
            //更新评论标志
            feedEntity.setIsComment(1);
        }

        //更新点赞
        if (mFeedPraise.get(feedEntity.getFeedId()) != null) {
            long feedIdPraiseNum = mFeedPraise.get(feedEntity.getFeedId());
            if (feedIdPraiseNum > 0) {
                //更新赞
                feedEntity.addSendingPraise(mUserId, feedIdPraiseNum);
                //更新赞个数
                feedEntity.setPraiseNums(feedEntity.getPraiseNums() + feedIdPraiseNum);
                //更新点赞标志
                feedEntity.setIsPraise(1);
            }
        }
    }

    //发表好友动态评论请求处理
    private void feedCommentRequestProcess(RequestEntity reqEntity) {
        if (reqEntity.getFeedComment().getFeedId() != 0) {
            JyFeedComment feedComment = reqEntity.getFeedComment();
            //生成唯一标识
            feedComment.setCommentIdentityId(IdentityIdHelper.generateFeedCommentIdentityId());

            //待发送队列中添加请求
            JyFeedSendEntity dbEntity = new JyFeedSendEntity();
            dbEntity.setCommentEntity(feedComment);
            mFeedCache.add(dbEntity);
            //插入数据库
            getUserStore().getFeedStore().insertFeedData(dbEntity);

            //通知view层展示
            ResponseFeedCommentEntity response = new ResponseFeedCommentEntity();
            response.setFeedId(feedComment.getFeedId());
            feedComment.setTime(System.currentTimeMillis());
            response.setFeedComment(feedComment);
            notifyResponse(response);

            mProcessHander.sendEmptyMessage(ID_FEEDSEND);
        }
    }

    //处理评论请求，如果有图片（表情，声音）则上传图片
    private void sendCommentRequestProcess(final JyFeedSendEntity dbEntity) {
        JyFeedComment feedComment = dbEntity.getCommentEntity();
        if ((feedComment.getCommentType() == 2 || feedComment.getCommentType() == 4) && ResourceUrlHelper.isResouceUrlLocal(feedComment.getContent())) {

            // As with posts, a missing file drops the entry from queue and store, reports error
            // 1000, and wakes the queue for the next entry.
            if (!FileUtil.isFileExist(feedComment.getContent())) {
                //本地文件不存在，评论上传失败
                mFeedCache.remove(dbEntity);
                getUserStore().getFeedStore().deleteFeedItem(dbEntity.getIdentifyId());

                ResponseFeedCommentEntity fileResponse = new ResponseFeedCommentEntity();
                fileResponse.setFeedId(feedComment.getFeedId());
                fileResponse.setFeedComment(feedComment);
                fileResponse.setResultCode(1000);
                fileResponse.setResultMsg(ErrorMsgHelper.getErrorMsgFromErrorCode(3));
                notifyResponse(fileResponse);

                mProcessHander.sendEmptyMessage(ID_FEEDSEND);
            } else {
                //设置评论的localPath为原始本地资源
                feedComment.setLocalPath(feedComment.getContent());
                //调用上传请求
                String uploadId = UploadHelper.generatorUploadId(feedComment.getContent());
                uploadId = generateUploadIdOfFeedComment(uploadId, feedComment);
                dbEntity.setUploadId(uploadId);

                RequestUploadEntity uploadEntity = new RequestUploadEntity();
                uploadEntity.setUploadId(uploadId);
                uploadEntity.setUploadPath(feedComment.getContent());
                if (feedComment.getCommentType() == 2) {
                    uploadEntity.setUploadResourceType(MsgConstantField.UploadResourceType.IMAGE);
                } else if (feedComment.getCommentType() == 4) {
                    uploadEntity.setUploadResourceType(MsgConstantField.UploadResourceType.SOUND);
                }
                Map<String, String> extraHeader = new HashMap<>();
                // Unlike post uploads, the gid header is set even when the gid is 0.
                extraHeader.put("gid", String.valueOf(feedComment.getGid()));
                uploadEntity.setExtraHeader(extraHeader);
                sendRequest(uploadEntity);
            }
        } else {
            sendFeedCommentToServer(dbEntity);
        }
    }

    //删除某条评论
    private void feedCommentDeleteRequestProcess(RequestEntity reqEntity) {
        if (reqEntity.getCommentId() != 0) {
            ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_FEEDCOMMENTDELETE.ordinal());
            HashMap<String, Object> values = new HashMap<>();

            values.put("comment_id", reqEntity.getCommentId());
            values.put("news_id", reqEntity.getFeedId());
            values.put("gid", reqEntity.getGid());

            httpReqEntity.setRequestParams(values);
            //调用网络库
            HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
        }
    }
    // endregion

    // region 好友动态投票相关处理
    //同步/拒绝日程
    private void feedScheduleChooseReqProcess(RequestEntity reqEntity) {
        if (reqEntity.getFeedId() != 0) {
            ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_FEEDSCHEDULECHOOSE.ordinal());
            HashMap<String, Object> values = new HashMap<>();

            values.put("news_id", reqEntity.getFeedId());
            values.put("gid", reqEntity.getGid());
            values.put("type", reqEntity.getScheduleChooseType());
            httpReqEntity.setRequestParams(values);
            //调用网络库
            HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
        }
    }

    //日程同步列表请求处理
    private void feedScheduleUidsUpdatedReqProcess(RequestEntity reqEntity) {
        if (reqEntity.getFeedId() != 0) {
            ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_FEEDSCHEDULEVIEW.ordinal());
            HashMap<String, Object> values = new HashMap<>();

            values.put("news_id", reqEntity.getFeedId());
            values.put("gid", reqEntity.getGid());
            httpReqEntity.setRequestParams(values);
            //调用网络库
            HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
        }
    }

    //投票/投非请求处理
    private void feedVoteChooseReqProcess(RequestEntity reqEntity) {
        if (reqEntity.getFeedId() != 0) {
            ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_FEEDVOTEUPDATE.ordinal());
            HashMap<String, Object> values = new HashMap<>();

            values.put("news_id", reqEntity.getFeedId());
            values.put("gid", reqEntity.getGid());
            values.put("order_id", reqEntity.getVoteOrderId());
            values.put("is_select", reqEntity.getVoteIsSelect());
            httpReqEntity.setRequestParams(values);
            //调用网络库
            HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
        }
    }

    //投票添加选项请求处理
    private void feedVoteAddOptionReqProcess(RequestEntity reqEntity) {
        if (reqEntity.getFeedId() != 0) {
            ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_FEEDVOTEADDOPTION.ordinal());
            HashMap<String, Object> values = new HashMap<>();

            values.put("news_id", reqEntity.getFeedId());
            values.put("gid", reqEntity.getGid());
            values.put("title", reqEntity.getVoteOptionTitle());
            httpReqEntity.setRequestParams(values);
            //调用网络库
            HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
        }
    }

    //删除日程处理
    private void feedScheduleDelReqProcess(RequestEntity reqEntity) {
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_FEEDSCHEDULEDELETE.ordinal());
        HashMap<String, Object> values = new HashMap<>();

        values.put("news_id", reqEntity.getFeedId());
        values.put("gid", reqEntity.getGid());
        httpReqEntity.setRequestParams(values);
        //调用网络库
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    // endregion

    // region 好友动态消息

    private void feedNotifyGetReqProcess(RequestEntity reqEntity) {
        long gid = reqEntity.getGid();
        if (mHadUpdatedFeedNotify.get(gid) == null && mUpdatingFeedNotify.get(gid) == null) {
            //未从服务器更新好友动态消息，同时当前未处于更新该群好友动态消息的状态
            mUpdatingFeedNotify.put(gid, gid);
            //从服务器拉取最新的好友动态消息
            ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_FEEDNOTIFYGET.ordinal());
            HashMap<String, Object> values = new HashMap<>();
            values.put("gid", reqEntity.getGid());
            // Only notifications newer than the newest stored one are asked for. With nothing
            // stored, the timestamp is left out.
            long time = getUserStore().getFeedNotifyStore().getFeedNotifyNewsestTime(reqEntity.getGid());
            if (time > 0) {
                values.put("timestamp", time);
            }
            // The server pull uses pull type 4 and size 1000 whatever the caller asked. The
            // caller's own pull type travels as the extra param, and the reply handler uses it to
            // choose which stored list to return.
            values.put("pullType", 4);
            values.put("size", 1000);
            httpReqEntity.setRequestParams(values);
            //保存当前请求的pull type
            httpReqEntity.setExtraParam(reqEntity.getPullType());
            //调用网络库
            HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
        }

        if ((mHadUpdatedFeedScheVoteNotify.get(gid) == null || System.currentTimeMillis() - mHadUpdatedFeedScheVoteNotify.get(gid) >= 1000 * 60 * 15) && mUpdatingFeedScheVoteNotify.get(gid) == null) {
            //未从服务器更新日程与投票消息，同时当前未处于更新该群日程与投票消息的状态
            mUpdatingFeedScheVoteNotify.put(gid, gid);
            //从服务器拉取最新的日程与投票消息
            ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_FEEDNOTIFYSCHEVOTEGET.ordinal());
            HashMap<String, Object> values = new HashMap<>();
            values.put("gid", reqEntity.getGid());
            httpReqEntity.setRequestParams(values);
            //调用网络库
            HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
        }

        //从本地数据库读取
        ResponseFeedNotifyGetEntity notifyEntity = new ResponseFeedNotifyGetEntity();
        notifyEntity.setUserId(mUserId);
        notifyEntity.setGid(reqEntity.getGid());
        notifyEntity.setResultCode(0);
        final List<JyFeedNotify> notifyList;
        // Pull type 4 reads the store with false and every other type with true. The reply handler
        // repeats the same choice after saving server data.
        if (reqEntity.getPullType() == 4) {
            notifyList = getUserStore().getFeedNotifyStore().getFeedNotifyList(false, reqEntity.getGid(), mUserId);
        } else {
            notifyList = getUserStore().getFeedNotifyStore().getFeedNotifyList(true, reqEntity.getGid(), mUserId);
        }

        // A notification counts as old when its creation time is not after the first-install time.
        // With an install time of 1000, one created at 1500 is new and one created at 1000 is old.
        for (int i = 0; i < notifyList.size(); i++) {
            long dbTime = getUserStore().getPublicDataValueForKey("time_firstinstall");
            if (notifyList.get(i).getCreateTime() > dbTime) {
                notifyList.get(i).setIsOldNotify(false);
            } else {
                notifyList.get(i).setIsOldNotify(true);
            }
        }
        notifyEntity.setNotifyList(notifyList);
        notifyEntity.setPullType(reqEntity.getPullType());
        notifyResponse(notifyEntity);
    }

    /**
     * Updates the read flag for the group in the store and replies with code 0; no server call is
     * made.
     */
    private void feedNotifyMakeReadReqProcess(RequestEntity reqEntity) {
        //更新已读标志
        getUserStore().getFeedNotifyStore().updateReadFlag(reqEntity.getGid());

        ResponseFeedNotifyReadEntity notifyEntity = new ResponseFeedNotifyReadEntity();
        notifyEntity.setUserId(mUserId);
        notifyEntity.setResultCode(0);
        notifyResponse(notifyEntity);
    }

    /**
     * Asks the server for the unread counts of every stored group in one request. For each group,
     * the since time is the largest of four times: newest stored notification, feed access time,
     * first-install time and the user's join time. The join time falls back to the install time
     * when there is no membership row. Example: 300, 500, 100 and 700 give 700. The gid and time
     * lists are filled in the same order and pair up by index.
     */
    private void feedNotifyGetUnReadReqProcess(RequestEntity reqEntity) {
        if (!mIsRequestFeedUnRead) {
            mIsRequestFeedUnRead = true;
            //从数据库里拿到所有的群ID
            List<JyGroup> groups = getUserStore().getGroupStore().getGroups();
            if (groups != null && groups.size() > 0) {
                List<Long> gid = new ArrayList<>(groups.size());
                List<Long> time = new ArrayList<>(groups.size());
                for (JyGroup group : groups) {
                    gid.add(group.getGid());
                    long notifyTime = getUserStore().getFeedNotifyStore().getFeedNotifyNewsestTime(group.getGid());
                    long feedTime = group.getFeedAccessTime();
                    long maxTime = Math.max(notifyTime, feedTime);

                    long dbTime = getUserStore().getPublicDataValueForKey("time_firstinstall");
                    long enterTime = dbTime;
                    JyGroupUser groupUser = getUserStore().getGroupStore().getGroupUsersByGidAndUid(group.getGid(), mUserId);
                    if (groupUser != null) {
                        enterTime = groupUser.getCreatetime();
                    }
                    time.add(Math.max(maxTime, Math.max(dbTime, enterTime)));
                }
                ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_FEEDNOREAD.ordinal());
                HashMap<String, Object> values = new HashMap<>();
                values.put("gid", gid);
                values.put("time", time);
                httpReqEntity.setRequestParams(values);
                //调用网络库
                HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
            } else {
                // With no groups, the flag is released at once, since no reply will come to clear
                // it.
                mIsRequestFeedUnRead = false;
            }
        }
    }

    /**
     * A feed id of 0 is ignored. The reply pairs the id of the new shared post with the original
     * news_id and gid.
     */
    private void feedShareReqProcess(RequestEntity reqEntity) {
        if (reqEntity.getFeedId() != 0) {
            ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_FEEDSHARE.ordinal());
            HashMap<String, Object> values = new HashMap<>();

            values.put("news_id", reqEntity.getFeedId());
            values.put("gid", reqEntity.getGid());
            httpReqEntity.setRequestParams(values);
            //调用网络库
            HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
        }
    }

    /**
     * Takes no parameters and needs no request entity, which is why processRequest calls it
     * without one.
     */
    private void feedGetAllNoticeRequestProcess() {
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_FEEDNOTICEALL.ordinal());
        //调用网络库
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    /**
     * Pages with a caller-given timestamp, pull type 2 and size 11. The reply handler reads the
     * gid back from the params.
     */
    private void feedGetNotifyMoreReqProcess(RequestEntity reqEntity) {
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_FEEDNOTICEALLMORE.ordinal());
        HashMap<String, Object> values = new HashMap<>();
        values.put("gid", reqEntity.getGid());
        values.put("timestamp", reqEntity.getTime());
        values.put("pullType", 2);
        values.put("size", 11);
        httpReqEntity.setRequestParams(values);
        //保存当前请求的pull type
        httpReqEntity.setExtraParam(reqEntity.getPullType());
        //调用网络库
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    /**
     * news_id, gid, user_id and cont are sent only when positive or non-empty, but type is sent in
     * every case. feedHttpReportServerResponse checks each optional key with containsKey but reads
     * type without a check, so type must stay unconditional.
     */
    private void feedReportReqProcess(RequestEntity reqEntity) {
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_FEEDREPORT.ordinal());
        HashMap<String, Object> values = new HashMap<>();
        if (reqEntity.getFeedId() > 0) {
            values.put("news_id", reqEntity.getFeedId());
        }
        if (reqEntity.getGid() > 0) {
            values.put("gid", reqEntity.getGid());
        }
        if (reqEntity.getUid() > 0) {
            values.put("user_id", reqEntity.getUid());
        }
        values.put("type", reqEntity.getAvatarType());
        if (!TextUtils.isEmpty(reqEntity.getContent())) {
            values.put("cont", reqEntity.getContent());
        }
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    /**
     * Sends news_id and type, which feedHttpTopServerResponse reads back with getLongRequestValue
     * and getIntRequestValue.
     */
    private void feedTopReqProcess(RequestEntity reqEntity) {
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_FEEDTOP.ordinal());
        HashMap<String, Object> values = new HashMap<>();
        values.put("news_id", reqEntity.getFeedId());
        values.put("type", reqEntity.getTopType());
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    /**
     * Sends an empty parameter map; the request entity is not read.
     */
    private void topicTodayReqProcess(RequestEntity reqEntity) {
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_TOPICTODAY.ordinal());
        HashMap<String, Object> values = new HashMap<>();
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    /**
     * The feed id goes out under "newsId", not the "news_id" of the feed calls, and
     * topicHttpPullDetailServerResponse reads that same key back.
     */
    private void topicDetailReqProcess(RequestEntity reqEntity) {
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_TOPICDETAIL.ordinal());
        HashMap<String, Object> values = new HashMap<>();

        values.put("newsId", reqEntity.getFeedId());
        httpReqEntity.setRequestParams(values);
        //调用网络库
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    /**
     * Sends only the page number. The reply handler forwards the topic list without echoing the
     * page.
     */
    private void topicHistoryReqProcess(RequestEntity reqEntity) {
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_TOPICHISTORY.ordinal());
        HashMap<String, Object> values = new HashMap<>();

        values.put("page", reqEntity.getPage());
        httpReqEntity.setRequestParams(values);
        //调用网络库
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    /**
     * topicId and time are read back by topicHttpListServerResponse with getLongRequestValue.
     */
    private void topicNewsListReqProcess(RequestEntity reqEntity) {
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_TOPICLIST.ordinal());
        HashMap<String, Object> values = new HashMap<>();

        values.put("topicId", reqEntity.getTopicId());
        values.put("time", reqEntity.getTime());
        httpReqEntity.setRequestParams(values);
        //调用网络库
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    /**
     * Uses the "newsId" key, which topicHttpDeleteServerResponse reads back.
     */
    private void topicDeleteReqProcess(RequestEntity reqEntity) {
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_TOPICDELETE.ordinal());
        HashMap<String, Object> values = new HashMap<>();

        values.put("newsId", reqEntity.getFeedId());
        httpReqEntity.setRequestParams(values);
        //调用网络库
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    // endregion

    private void uploadFinishedEventProcess(ResponseEntity eventResponseEntity) {
        if (eventResponseEntity instanceof ResponseUploadEntity) {
            ResponseUploadEntity uploadEntity = (ResponseUploadEntity) eventResponseEntity;
            String uploadId = uploadEntity.getUploadId();
            String[] decodeUploadId = decodeUploadId(uploadId);

            String uploadPre = "";
            if (decodeUploadId != null && decodeUploadId.length >= 1) {
                uploadPre = decodeUploadId[0];
            }
            if (!UPLOAD_PRE.equals(uploadPre)) {
                DebugUtil.LogV(TAG, "upload not belong feed processcenter");
                return;
            }
            // The head is taken to be the uploading entry. The upload-id comparisons below reject
            // events for an entry that is no longer at the head.
            JyFeedSendEntity feedDBEntity = mFeedCache.get(0);
            // Type 1 is a comment entry, the same test InnerHandler uses to pick the comment path.
            if (1 == feedDBEntity.getType()) {
                JyFeedComment feedComment = feedDBEntity.getCommentEntity();
                if (feedComment != null) {
                    //确保uploadId正确
                    if (!uploadId.equals(feedDBEntity.getUploadId())) {
                        return;
                    }

                    // The comment is sent first, and the entry now holding the remote url is
                    // persisted after. The entry stays at the head, marked as sending, until the
                    // comment reply arrives.
                    if (uploadEntity.getErrorCode() == 0) {
                        feedComment.setContent(uploadEntity.getUploadUrl());
                        //发送评论
                        sendFeedCommentToServer(feedDBEntity);
                        //更新数据库
                        feedDBEntity.setCommentEntity(feedComment);
                        getUserStore().getFeedStore().updateFeedData(feedDBEntity.getIdentifyId(), feedDBEntity);
                    } else {
                        //判断重发数
                        if (feedDBEntity.getRetryCount() > RETRY_MAX) {
                            // Runs once the count exceeds RETRY_MAX. The view gets error 1000, and
                            // the head is removed by index and from the store before the queue is
                            // woken for the next entry.
                            ResponseFeedCommentEntity response = new ResponseFeedCommentEntity();
                            response.setFeedId(feedComment.getFeedId());
                            response.setFeedComment(feedComment);
                            response.setResultCode(1000);
                            response.setResultMsg(ErrorMsgHelper.getErrorMsgFromErrorCode(3));
                            notifyResponse(response);
                            //发送下一条消息
                            mFeedCache.remove(0);
                            getUserStore().getFeedStore().deleteFeedItem(feedDBEntity.getIdentifyId());
                            mProcessHander.sendEmptyMessage(ID_FEEDSEND);
                        } else {
                            // Otherwise the count goes up and the entry is unmarked as sending, so
                            // a later ID_FEEDSEND can restart it. The count is saved to the store
                            // so it survives a restart, and a wake-up is scheduled DELAY_FEEDSEND
                            // later.
                            feedDBEntity.setRetryCount(feedDBEntity.getRetryCount() + 1);
                            feedDBEntity.setSending(false);
                            getUserStore().getFeedStore().updateRetryCount(feedDBEntity.getIdentifyId(), feedDBEntity.getRetryCount());
                            mProcessHander.sendEmptyMessageDelayed(ID_FEEDSEND, DELAY_FEEDSEND);
                        }
                    }
                }
            } else if (0 == feedDBEntity.getType()) {
                JyFeedBaseEntity dbItem = feedDBEntity.getImageItem();
                if (dbItem != null) {
                    //确保uploadId正确
                    if (!uploadId.equals(feedDBEntity.getUploadId())) {
                        return;
                    }

                    if (uploadEntity.getErrorCode() == 0) {
                        //更新FeedEntity
                        if (dbItem instanceof JyFeedImageItem) {
                            // A picture item gets its url replaced, so the next round of
                            // sendFeedRequestProcess no longer sees it as local and moves on to
                            // the next picture.
                            JyFeedImageItem item = (JyFeedImageItem) dbItem;
                            item.setUrl(uploadEntity.getUploadUrl());
                        } else if (dbItem instanceof JyFeedTextCard) {
                            JyFeedTextCard item = (JyFeedTextCard) dbItem;
                            item.setBackImgUrl(uploadEntity.getUploadUrl());
                        } else if (dbItem instanceof JyFeedVideo) {
                            JyFeedVideo item = (JyFeedVideo) dbItem;
                            String upId = UploadHelper.generatorUploadId(item.getUrl());
                            String videoId = generateUploadIdOfFeed(upId);
                            if (uploadId.equals(videoId)) {
                                item.setUrl(uploadEntity.getUploadUrl());
                                // The destination path is derived from the new remote url. The
                                // local video file is renamed there and localPath is updated to
                                // match; without a local path nothing is moved.
                                String destPath = CacheHelper.getRealVideoFilePath(item.getUrl());
                                if (!TextUtils.isEmpty(item.getLocalPath())) {
                                    FileUtil.renameFile(item.getLocalPath(), destPath);
                                    item.setLocalPath(destPath);
                                }
                            } else {
                                item.setImg_url(uploadEntity.getUploadUrl());
                            }
                        }
                        //再次发送请求
                        JyFeedAllEntity feedEntity = feedDBEntity.getFeedEntity();
                        feedDBEntity.setFeedEntity(feedEntity);
                        // Continues with the next local file or, when none is left, posts the
                        // entity. The entry stays marked as sending the whole time, so ID_FEEDSEND
                        // wake-ups in between do not restart it.
                        sendFeedRequestProcess(feedDBEntity);
                        //更新数据
                        getUserStore().getFeedStore().updateFeedData(feedDBEntity.getIdentifyId(), feedDBEntity);
                    } else {
                        //判断重发数
                        if (feedDBEntity.getRetryCount() > RETRY_MAX) {
                            // Same exhausted-retry handling as for comments, but reported as a
                            // publish failure with every target gid and the queued entity.
                            ResponseFeedPublishEntity response = new ResponseFeedPublishEntity();
                            HashSet<Long> gidSet = new HashSet<>();
                            gidSet.addAll(feedDBEntity.getGidList());
                            response.setGid(gidSet);
                            response.setEntity(feedDBEntity.getFeedEntity());
                            response.setResultCode(1000);
                            response.setResultMsg(ErrorMsgHelper.getErrorMsgFromErrorCode(3));
                            notifyResponse(response);
                            //发送下一条消息
                            mFeedCache.remove(0);
                            getUserStore().getFeedStore().deleteFeedItem(feedDBEntity.getIdentifyId());
                            mProcessHander.sendEmptyMessage(ID_FEEDSEND);
                        } else {
                            feedDBEntity.setRetryCount(feedDBEntity.getRetryCount() + 1);
                            feedDBEntity.setSending(false);
                            getUserStore().getFeedStore().updateRetryCount(feedDBEntity.getIdentifyId(), feedDBEntity.getRetryCount());
                            mProcessHander.sendEmptyMessageDelayed(ID_FEEDSEND, DELAY_FEEDSEND);
                        }
                    }
                }
            }
        }
    }

    /**
     * Finishes or retries the head post, using the queue entry carried as the extra param. On
     * success, the view gets the server's entity with local file paths copied from the queued one
     * and the entry's identity id, so it can be matched to the entry shown earlier. If the server
     * returned no entity, the queued one is used with the current uid. The entry then leaves queue
     * and store, and the next is woken. Failures retry after DELAY_FEEDSEND until the count
     * exceeds RETRY_MAX, then report the server's code.
     */
    private void feedHttpPublishServerResponse(ServerHttpResponseBaseEntity serverResponseEntity) {
        if (serverResponseEntity instanceof ServerHttpResponseFeedPublishEntity) {
            ServerHttpResponseFeedPublishEntity feedPublishResponse = (ServerHttpResponseFeedPublishEntity) serverResponseEntity;
            JyFeedSendEntity dbEntity = (JyFeedSendEntity) serverResponseEntity.getRequestEntity().getExtraParam();
            if (feedPublishResponse.getResultCode() == 0) {
                //发送成功
                ResponseFeedPublishEntity viewResponseEntity = new ResponseFeedPublishEntity();
                viewResponseEntity.setResultCode(feedPublishResponse.getResultCode());
                viewResponseEntity.setResultMsg(feedPublishResponse.getResultMsg());
                HashSet<Long> gidSet = new HashSet<>();
                gidSet.addAll(dbEntity.getGidList());
                viewResponseEntity.setGid(gidSet);
                viewResponseEntity.setGidFeedIds(feedPublishResponse.getGidFeedIds());
                viewResponseEntity.setInsertTime(feedPublishResponse.getInsertTime());

                JyFeedAllEntity entity = feedPublishResponse.getEntity();
                // Called before the null check; addFeedLocalPath returns at once for a null
                // entity.
                addFeedLocalPath(entity, dbEntity.getFeedEntity());
                if (entity != null) {
                    entity.setFeedIdentityId(dbEntity.getIdentifyId());
                }
                if (entity == null) {
                    //服务器未返回内容时使用本地数据
                    entity = dbEntity.getFeedEntity();
                    entity.setUid(mUserId);
                }
                viewResponseEntity.setEntity(entity);
                notifyResponse(viewResponseEntity);
                mFeedCache.remove(dbEntity);
                getUserStore().getFeedStore().deleteFeedItem(dbEntity.getIdentifyId());
                mProcessHander.sendEmptyMessage(ID_FEEDSEND);
            } else {
                //判断重发数
                if (dbEntity.getRetryCount() > RETRY_MAX) {
                    mFeedCache.remove(dbEntity);
                    getUserStore().getFeedStore().deleteFeedItem(dbEntity.getIdentifyId());
                    notifyFeedPublishError(dbEntity, feedPublishResponse.getResultCode(), feedPublishResponse.getResultMsg());
                    mProcessHander.sendEmptyMessage(ID_FEEDSEND);
                } else {
                    dbEntity.setRetryCount(dbEntity.getRetryCount() + 1);
                    dbEntity.setSending(false);
                    getUserStore().getFeedStore().updateRetryCount(dbEntity.getIdentifyId(), dbEntity.getRetryCount());
                    mProcessHander.sendEmptyMessageDelayed(ID_FEEDSEND, DELAY_FEEDSEND);
                }
            }
        }
    }

    /**
     * Copies local file paths from the queued entity onto the server's entity, so the view can
     * keep using files already on the device. Pictures are matched by url: uploads replaced the
     * queued urls with remote ones, so an equal url marks the same picture. Only the first picture
     * block and the first text card of the queued entity are looked at. A card's path is copied
     * without any url check, and other block types are left alone.
     */
    private void addFeedLocalPath(JyFeedAllEntity entity, JyFeedAllEntity dbEntity) {
        if (entity == null || entity.getDataList() == null) {
            return;
        }
        for (JyFeedBaseEntity baseEntity : entity.getDataList()) {
            switch (baseEntity.getType()) {
                case 2:
                    JyFeedImage imageEntity = (JyFeedImage)baseEntity;
                    if (imageEntity.getItems() != null) {
                        JyFeedImage dbImageEntity = null;
                        if (dbEntity != null && dbEntity.getDataList() != null) {
                            for (JyFeedBaseEntity dbBaseEntity : dbEntity.getDataList()) {
                                if (2 == dbBaseEntity.getType()) {
                                    dbImageEntity = (JyFeedImage)dbBaseEntity;
                                    break;
                                }
                            }
                        }
                        if (dbImageEntity != null) {
                            for (JyFeedImageItem item : imageEntity.getItems()) {
                                for (JyFeedImageItem dbItem : dbImageEntity.getItems()) {
                                    if (TextUtils.equals(item.getUrl(), dbItem.getUrl())) {
                                        item.setLocalPath(dbItem.getLocalPath());
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    break;
                case 3:
                    JyFeedTextCard jyFeedTextCard = (JyFeedTextCard)baseEntity;
                    JyFeedTextCard dbCardEntity = null;
                    if (dbEntity != null && dbEntity.getDataList() != null) {
                        for (JyFeedBaseEntity dbBaseEntity : dbEntity.getDataList()) {
                            if (3 == dbBaseEntity.getType()) {
                                dbCardEntity = (JyFeedTextCard)dbBaseEntity;
                                break;
                            }
                        }
                    }
                    if (dbCardEntity != null) {
                        jyFeedTextCard.setLocalPath(dbCardEntity.getLocalPath());
                    }
                    break;
            }
        }
    }

    /**
     * Pending comments and praise are merged into the pulled feeds even when the result code is an
     * error, as long as a list is present. On success with a non-empty list, the first feed's time
     * raises the group's feed access time, which feedNotifyGetUnReadReqProcess later uses as one
     * of its since times. Example: access time 1000 and a first feed at 1200 store 1200; a first
     * feed at 900 leaves 1000. A group missing from the store gets the time set directly.
     */
    private void feedHttpPullDataServerResponse(ServerHttpResponseBaseEntity serverResponseEntity) {
        if (serverResponseEntity instanceof ServerHttpResponseFeedPullDataEntity) {
            ServerHttpResponseFeedPullDataEntity feedDataResponse = (ServerHttpResponseFeedPullDataEntity) serverResponseEntity;
            //赋值本地待发送的评论和赞
            if (feedDataResponse.getDataList() != null) {
                for (JyFeedAllEntity feedEntity : feedDataResponse.getDataList()) {
                    updateSendingCommentAndPraise(feedEntity);
                }
            }
            if (feedDataResponse.getResultCode() == 0 && feedDataResponse.getDataList() != null && feedDataResponse.getDataList().size() > 0) {
                JyGroup group = getUserStore().getGroupStore().getGroupByGid(feedDataResponse.getGid());
                if (group == null || feedDataResponse.getDataList().get(0).getTime() > group.getFeedAccessTime()) {
                    getUserStore().getGroupStore().setGroupFeedAccessTime(feedDataResponse.getGid(), feedDataResponse.getDataList().get(0).getTime());
                }
            }

            ResponseFeedPullDataEntity viewResponseEntity = new ResponseFeedPullDataEntity();
            viewResponseEntity.setResultCode(feedDataResponse.getResultCode());
            viewResponseEntity.setResultMsg(feedDataResponse.getResultMsg());
            viewResponseEntity.setGid(feedDataResponse.getGid());
            viewResponseEntity.setDataList(feedDataResponse.getDataList());
            viewResponseEntity.setFollow(feedDataResponse.isFollow());
            viewResponseEntity.setFollow_num(feedDataResponse.getFollow_num());
            viewResponseEntity.setMember_num(feedDataResponse.getMember_num());
            viewResponseEntity.setInvite(feedDataResponse.getInvite());
            viewResponseEntity.setDescription(feedDataResponse.getDescription());
            viewResponseEntity.setgName(feedDataResponse.getgName());
            viewResponseEntity.setgAvatar(feedDataResponse.getgAvatar());
            viewResponseEntity.setAgreeComment(feedDataResponse.getAgreeComment());
            viewResponseEntity.setTopList(feedDataResponse.getTopList());
            // The time comes from the request params, not the server, so it is present for
            // synthetic failure replies too. String.valueOf followed by parseLong turns the boxed
            // number back into a long.
            Object updateTime = feedDataResponse.getRequestEntity().getRequestParams().get("time");
            viewResponseEntity.setUpdateTime(Long.parseLong(String.valueOf(updateTime)));
            notifyResponse(viewResponseEntity);
        }
    }

    /**
     * Same merge of pending comments and praise as the first-page pull, but the group's feed
     * access time is not touched.
     */
    private void feedHttpPullDataMoreServerResponse(ServerHttpResponseBaseEntity serverResponseEntity) {
        if (serverResponseEntity instanceof ServerHttpResponseFeedPullDataMoreEntity) {
            ServerHttpResponseFeedPullDataMoreEntity feedDataResponse = (ServerHttpResponseFeedPullDataMoreEntity) serverResponseEntity;
            //赋值本地待发送的评论和赞
            if (feedDataResponse.getDataList() != null) {
                for (JyFeedAllEntity feedEntity : feedDataResponse.getDataList()) {
                    updateSendingCommentAndPraise(feedEntity);
                }
            }
            ResponseFeedPullDataMoreEntity viewResponseEntity = new ResponseFeedPullDataMoreEntity();
            viewResponseEntity.setResultCode(feedDataResponse.getResultCode());
            viewResponseEntity.setResultMsg(feedDataResponse.getResultMsg());
            viewResponseEntity.setGid(feedDataResponse.getGid());
            viewResponseEntity.setDataList(feedDataResponse.getDataList());
            Object time = feedDataResponse.getRequestEntity().getRequestParams().get("time");
            viewResponseEntity.setUpdateTime(Long.parseLong(String.valueOf(time)));
            notifyResponse(viewResponseEntity);
        }
    }

    /**
     * The feed id comes from the request's news_id param, so a failed lookup still names the feed.
     * Pending comments and praise are merged only when the server returned an entity.
     */
    private void feedHttpPullDetailServerResponse(ServerHttpResponseBaseEntity serverResponseEntity) {
        if (serverResponseEntity instanceof ServerHttpResponseFeedDetailEntity) {
            ServerHttpResponseFeedDetailEntity feedDetailResponse = (ServerHttpResponseFeedDetailEntity) serverResponseEntity;

            ResponseFeedDetailEntity viewResponseEntity = new ResponseFeedDetailEntity();
            viewResponseEntity.setResultCode(feedDetailResponse.getResultCode());
            viewResponseEntity.setResultMsg(feedDetailResponse.getResultMsg());
            viewResponseEntity.setGid(feedDetailResponse.getGid());
            viewResponseEntity.setgName(feedDetailResponse.getgName());
            viewResponseEntity.setAgreeComment(feedDetailResponse.getAgreeComment());
            Object feedId = feedDetailResponse.getRequestEntity().getRequestParams().get("news_id");
            viewResponseEntity.setFeedId(Long.parseLong(String.valueOf(feedId)));

            JyFeedAllEntity feedEntity = feedDetailResponse.getEntity();
            //赋值本地待发送的评论和赞
            if (feedEntity != null) {
                updateSendingCommentAndPraise(feedEntity);
            }
            viewResponseEntity.setEntity(feedEntity);
            notifyResponse(viewResponseEntity);
        }
    }

    /**
     * Merges pending comments and praise into the user's feeds, and tags the reply with the paging
     * time and the touid from the request.
     */
    private void feedHttpUserListServerResponse(ServerHttpResponseBaseEntity serverResponseEntity) {
        if (serverResponseEntity instanceof ServerHttpResponseFeedUserListEntity) {
            ServerHttpResponseFeedUserListEntity feedUserListResponse = (ServerHttpResponseFeedUserListEntity) serverResponseEntity;
            //赋值本地待发送的评论和赞
            if (feedUserListResponse.getDataList() != null) {
                for (JyFeedAllEntity feedEntity : feedUserListResponse.getDataList()) {
                    updateSendingCommentAndPraise(feedEntity);
                }
            }
            ResponseFeedUserListEntity viewResponseEntity = new ResponseFeedUserListEntity();
            viewResponseEntity.setResultCode(feedUserListResponse.getResultCode());
            viewResponseEntity.setResultMsg(feedUserListResponse.getResultMsg());
            viewResponseEntity.setGid(feedUserListResponse.getGid());
            viewResponseEntity.setDataList(feedUserListResponse.getDataList());
            viewResponseEntity.setAgreeComment(feedUserListResponse.getAgreeComment());

            Object updateTime = feedUserListResponse.getRequestEntity().getRequestParams().get("time");
            viewResponseEntity.setUpdateTime(Long.parseLong(String.valueOf(updateTime)));

            Object uid = feedUserListResponse.getRequestEntity().getRequestParams().get("touid");
            viewResponseEntity.setUid(Long.parseLong(String.valueOf(uid)));

            notifyResponse(viewResponseEntity);
        }
    }

    /**
     * Echoes the result and the requested feed id; nothing local is removed here.
     */
    private void feedHttpDeleteServerResponse(ServerHttpResponseBaseEntity serverResponseEntity) {
        if (serverResponseEntity instanceof ServerHttpResponseFeedDeleteEntity) {
            ServerHttpResponseFeedDeleteEntity feedDeleteResponse = (ServerHttpResponseFeedDeleteEntity) serverResponseEntity;

            ResponseFeedDeleteEntity viewResponseEntity = new ResponseFeedDeleteEntity();
            viewResponseEntity.setResultCode(feedDeleteResponse.getResultCode());
            viewResponseEntity.setResultMsg(feedDeleteResponse.getResultMsg());

            Object feedId = feedDeleteResponse.getRequestEntity().getRequestParams().get("news_id");
            viewResponseEntity.setFeedId(Long.parseLong(String.valueOf(feedId)));

            notifyResponse(viewResponseEntity);
        }
    }

    /**
     * Only failures are reported to the view, since success was already shown when the request was
     * made. The reply carries the request's praise_nums, which replaces the server count set just
     * before. Whatever the result, the request's count is then taken off the pending total, and
     * the entry is removed at 0 or below. Example: pending 3 and a reply for a request of 2 leave
     * 1.
     */
    private void feedHttpPraiseServerResponse(ServerHttpResponseBaseEntity serverResponseEntity) {
        if (serverResponseEntity instanceof ServerHttpResponseFeedPraiseEntity) {
            ServerHttpResponseFeedPraiseEntity feedPraiseResponse = (ServerHttpResponseFeedPraiseEntity) serverResponseEntity;

            ResponseFeedPraiseEntity viewResponseEntity = new ResponseFeedPraiseEntity();
            viewResponseEntity.setUserId(mUserId);
            viewResponseEntity.setResultCode(feedPraiseResponse.getResultCode());
            viewResponseEntity.setResultMsg(feedPraiseResponse.getResultMsg());
            viewResponseEntity.setPraiseNums(feedPraiseResponse.getPraiseNums());

            Object feedId = feedPraiseResponse.getRequestEntity().getRequestParams().get("news_id");
            viewResponseEntity.setFeedId(Long.parseLong(String.valueOf(feedId)));

            viewResponseEntity.setPraiseNums(Long.valueOf(feedPraiseResponse.getRequestEntity().getRequestParams().get("praise_nums").toString()));

            if (feedPraiseResponse.getResultCode() != 0) {
                notifyResponse(viewResponseEntity);
            }


            if (mFeedPraise.get(viewResponseEntity.getFeedId()) != null) {
                long feedIdPraiseNum = mFeedPraise.get(viewResponseEntity.getFeedId());
                feedIdPraiseNum -= Long.valueOf(feedPraiseResponse.getRequestEntity().getRequestParams().get("praise_nums").toString());
                if (feedIdPraiseNum <= 0) {
                    mFeedPraise.remove(viewResponseEntity.getFeedId());
                } else {
                    mFeedPraise.put(viewResponseEntity.getFeedId(), feedIdPraiseNum);
                }
            }
        }
    }

    /**
     * Settles the queued comment from its extra param. The reply is final when the code is 0, when
     * it is 80015, or when the retry count already exceeds RETRY_MAX. Then the view gets the
     * result with the server's comment id and time, and the entry leaves queue and store.
     * Otherwise nothing is shown, the count goes up, and the send is retried after DELAY_FEEDSEND.
     * Example: a failure at count 4 is reported with the server's error code; at count 3 it is
     * retried.
     */
    private void feedHttpCommentServerResponse(ServerHttpResponseBaseEntity serverResponseEntity) {
        if (serverResponseEntity instanceof ServerHttpResponseFeedCommentEntity) {
            ServerHttpResponseFeedCommentEntity feedCommentResponse = (ServerHttpResponseFeedCommentEntity) serverResponseEntity;
            JyFeedSendEntity dbEntity = (JyFeedSendEntity) serverResponseEntity.getRequestEntity().getExtraParam();
            JyFeedComment feedComment = dbEntity.getCommentEntity();
            feedComment.setId(feedCommentResponse.getCommentId());
            feedComment.setTime(feedCommentResponse.getCreateTime());

            if (feedCommentResponse.getResultCode() == 0 || feedCommentResponse.getResultCode() == 80015 || dbEntity.getRetryCount() > RETRY_MAX) {
                ResponseFeedCommentEntity viewResponseEntity = new ResponseFeedCommentEntity();
                viewResponseEntity.setResultCode(feedCommentResponse.getResultCode());
                viewResponseEntity.setResultMsg(feedCommentResponse.getResultMsg());
                viewResponseEntity.setFeedId(feedComment.getFeedId());
                feedComment.setId(feedCommentResponse.getCommentId());
                viewResponseEntity.setFeedComment(feedComment);
                notifyResponse(viewResponseEntity);
                mFeedCache.remove(dbEntity);
                getUserStore().getFeedStore().deleteFeedItem(dbEntity.getIdentifyId());
                mProcessHander.sendEmptyMessage(ID_FEEDSEND);
            } else {
                //增加重发次数，稍后重试
                dbEntity.setRetryCount(dbEntity.getRetryCount() + 1);
                dbEntity.setSending(false);
                getUserStore().getFeedStore().updateRetryCount(dbEntity.getIdentifyId(), dbEntity.getRetryCount());
                mProcessHander.sendEmptyMessageDelayed(ID_FEEDSEND, DELAY_FEEDSEND);
            }
        }
    }

    /**
     * No type check is made. Both ids come from the request params and are parsed with
     * Long.valueOf, so the reply names its comment even for a synthetic failure.
     */
    private void feedHttpCommentDeleteServerResponse(ServerHttpResponseBaseEntity serverResponseEntity) {
        ResponseCommentDeleteEntity viewResponseEntity = new ResponseCommentDeleteEntity();
        viewResponseEntity.setResultCode(serverResponseEntity.getResultCode());
        viewResponseEntity.setResultMsg(serverResponseEntity.getResultMsg());
        viewResponseEntity.setFeedId(Long.valueOf(serverResponseEntity.getRequestEntity().getRequestParams().get("news_id").toString()));
        viewResponseEntity.setCommentId(Long.valueOf(serverResponseEntity.getRequestEntity().getRequestParams().get("comment_id").toString()));

        notifyResponse(viewResponseEntity);
    }

    /**
     * Gid, feed id, option order id and selection flag are all echoed from the request; only the
     * option counts come from the server.
     */
    private void feedHttpVoteChooseServerResponse(ServerHttpResponseBaseEntity serverResponseEntity) {
        if (serverResponseEntity instanceof ServerHttpResponseVoteChooseEntity) {
            ServerHttpResponseVoteChooseEntity responseEntity = (ServerHttpResponseVoteChooseEntity) serverResponseEntity;
            ResponseFeedVoteChooseEntity voteChooseEntity = new ResponseFeedVoteChooseEntity();
            voteChooseEntity.setUserId(mUserId);
            voteChooseEntity.setResultCode(serverResponseEntity.getResultCode());
            voteChooseEntity.setResultMsg(serverResponseEntity.getResultMsg());

            voteChooseEntity.setGid(Long.valueOf(serverResponseEntity.getRequestEntity().getRequestParams().get("gid").toString()));
            voteChooseEntity.setFeedId(Long.valueOf(serverResponseEntity.getRequestEntity().getRequestParams().get("news_id").toString()));
            voteChooseEntity.setOrderId(Long.valueOf(serverResponseEntity.getRequestEntity().getRequestParams().get("order_id").toString()));
            voteChooseEntity.setIsSelect(Integer.valueOf(serverResponseEntity.getRequestEntity().getRequestParams().get("is_select").toString()));

            voteChooseEntity.setVoteOptionNums(responseEntity.getVoteOptionNums());

            notifyResponse(voteChooseEntity);
        }
    }

    /**
     * The option title is echoed from the request, and the new option id comes from the server.
     */
    private void feedHttpVoteAddOptionServerResponse(ServerHttpResponseBaseEntity serverResponseEntity) {
        if (serverResponseEntity instanceof ServerHttpResponseVoteAddOptionEntity) {
            ServerHttpResponseVoteAddOptionEntity responseEntity = (ServerHttpResponseVoteAddOptionEntity) serverResponseEntity;
            ResponseFeedAddOptionEntity response = new ResponseFeedAddOptionEntity();
            response.setUserId(mUserId);
            response.setResultCode(responseEntity.getResultCode());
            response.setResultMsg(responseEntity.getResultMsg());

            response.setGid(Long.valueOf(serverResponseEntity.getRequestEntity().getRequestParams().get("gid").toString()));
            response.setFeedId(Long.valueOf(serverResponseEntity.getRequestEntity().getRequestParams().get("news_id").toString()));
            response.setVoteOptionTitle(serverResponseEntity.getRequestEntity().getRequestParams().get("title").toString());

            response.setVoteOptionId(responseEntity.getVoteOptionId());

            notifyResponse(response);
        }
    }

    /**
     * Reports the gid and news id from the request; the reply's type is not checked.
     */
    private void feedHttpScheduleDelServerResponse(ServerHttpResponseBaseEntity serverResponseEntity) {
        ResponseFeedScheduleDelEntity response = new ResponseFeedScheduleDelEntity();
        response.setUserId(mUserId);
        response.setResultCode(serverResponseEntity.getResultCode());
        response.setResultMsg(serverResponseEntity.getResultMsg());

        response.setGid(Long.valueOf(serverResponseEntity.getRequestEntity().getRequestParams().get("gid").toString()));
        response.setNewsId(Long.valueOf(serverResponseEntity.getRequestEntity().getRequestParams().get("news_id").toString()));

        notifyResponse(response);
    }

    /**
     * Choice type, gid and feed id come from the request; the agree and refuse counts come from
     * the server.
     */
    private void feedHttpScheduleChooseServerResponse(ServerHttpResponseBaseEntity serverResponseEntity) {
        if (serverResponseEntity instanceof ServerHttpResponseScheduleChooseEntity) {
            ServerHttpResponseScheduleChooseEntity responseEntity = (ServerHttpResponseScheduleChooseEntity) serverResponseEntity;
            ResponseFeedScheduleChooseEntity scheduleChooseEntity = new ResponseFeedScheduleChooseEntity();
            scheduleChooseEntity.setUserId(mUserId);
            scheduleChooseEntity.setResultCode(serverResponseEntity.getResultCode());
            scheduleChooseEntity.setResultMsg(serverResponseEntity.getResultMsg());

            scheduleChooseEntity.setGid(Long.valueOf(serverResponseEntity.getRequestEntity().getRequestParams().get("gid").toString()));
            scheduleChooseEntity.setFeedId(Long.valueOf(serverResponseEntity.getRequestEntity().getRequestParams().get("news_id").toString()));
            scheduleChooseEntity.setChooseType(Integer.valueOf(serverResponseEntity.getRequestEntity().getRequestParams().get("type").toString()));

            scheduleChooseEntity.setAgreeNums(responseEntity.getAgreeNums());
            scheduleChooseEntity.setRefuseNum(responseEntity.getRefuseNums());

            notifyResponse(scheduleChooseEntity);
        }
    }

    /**
     * Tags the server's agree and refuse uid lists with the feed id from the request.
     */
    private void feedHttpScheduleUidsServerResponse(ServerHttpResponseBaseEntity serverResponseEntity) {
        if (serverResponseEntity instanceof ServerHttpResponseScheduleViewEntity) {
            ServerHttpResponseScheduleViewEntity response = (ServerHttpResponseScheduleViewEntity) serverResponseEntity;
            ResponseFeedScheduleUidsEntity scheduleUidsEntity = new ResponseFeedScheduleUidsEntity();
            scheduleUidsEntity.setUserId(mUserId);
            scheduleUidsEntity.setResultCode(serverResponseEntity.getResultCode());
            scheduleUidsEntity.setResultMsg(serverResponseEntity.getResultMsg());

            scheduleUidsEntity.setFeedId(Long.valueOf(serverResponseEntity.getRequestEntity().getRequestParams().get("news_id").toString()));

            scheduleUidsEntity.setRefuseUids(response.getRefuseUids());
            scheduleUidsEntity.setAgreeUids(response.getAgreeUids());

            notifyResponse(scheduleUidsEntity);
        }
    }

    /**
     * On success, the server's notifications are saved and the group is marked as updated. The
     * view then receives the stored list, re-read with the same pull-type choice as the local
     * answer. On failure, the view gets only the code and message. The in-flight mark is cleared
     * either way, so a later request can pull again.
     */
    private void feedHttpNotifyGetServerResponse(ServerHttpResponseBaseEntity serverResponseEntity) {
        if (serverResponseEntity instanceof ServerHttpResponseFeedNotifyGetEntity) {
            ServerHttpResponseFeedNotifyGetEntity response = (ServerHttpResponseFeedNotifyGetEntity) serverResponseEntity;

            long gid = Long.valueOf(serverResponseEntity.getRequestEntity().getRequestParams().get("gid").toString());
            // The pull type was stored as the extra param when the request was made; toString and
            // Integer.valueOf turn it back into an int.
            int pullType = Integer.valueOf(serverResponseEntity.getRequestEntity().getExtraParam().toString());

            ResponseFeedNotifyGetEntity notifyEntity = new ResponseFeedNotifyGetEntity();
            notifyEntity.setUserId(mUserId);
            notifyEntity.setResultCode(response.getResultCode());
            notifyEntity.setResultMsg(response.getResultMsg());
            notifyEntity.setGid(gid);
            if (serverResponseEntity.getResultCode() == 0) {
                getUserStore().getFeedNotifyStore().saveFeedNotifyList(response.getNotifyList(), gid);
                notifyEntity.setPullType(pullType);
                final List<JyFeedNotify> notifyList;
                if (pullType == 4) {
                    notifyList = getUserStore().getFeedNotifyStore().getFeedNotifyList(false, gid, mUserId);
                } else {
                    notifyList = getUserStore().getFeedNotifyStore().getFeedNotifyList(true, gid, mUserId);
                }

                for (int i = 0; i < notifyList.size(); i++) {
                    long dbTime = getUserStore().getPublicDataValueForKey("time_firstinstall");
                    if (notifyList.get(i).getCreateTime() > dbTime) {
                        notifyList.get(i).setIsOldNotify(false);
                    } else {
                        notifyList.get(i).setIsOldNotify(true);
                    }
                }
                notifyEntity.setNotifyList(notifyList);
                mHadUpdatedFeedNotify.put(gid, gid);
            }
            mUpdatingFeedNotify.remove(gid);
            notifyResponse(notifyEntity);
        }
    }

    /**
     * Produces no direct reply to the view. When the store reports that saving changed anything, a
     * feed notify change is broadcast for the group. Success stores the current time for the
     * 15-minute throttle, and the in-flight mark is removed whatever the result.
     */
    private void feedHttpNotifyScheVoteServerResponse(ServerHttpResponseBaseEntity serverResponseEntity) {
        if (serverResponseEntity instanceof ServerHttpResponseFeedScheVoteGetEntity) {
            ServerHttpResponseFeedScheVoteGetEntity serverResponse = (ServerHttpResponseFeedScheVoteGetEntity) serverResponseEntity;

            long gid = Long.valueOf(serverResponseEntity.getRequestEntity().getRequestParams().get("gid").toString());
            if (serverResponseEntity.getResultCode() == 0) {
                boolean bChanged = getUserStore().getFeedNotifyStore().saveFeedScheVoteNotifyList(gid, serverResponse.getScheduleList(), serverResponse.getVoteList());
                if (bChanged) {
                    notifyResponse(DataChangeNotifyHelper.FeedDataChangeNotifyHelper.makeFeedNotifyChangeResponseEntity(gid));
                }
                mHadUpdatedFeedScheVoteNotify.put(gid, System.currentTimeMillis());
            }
            mUpdatingFeedScheVoteNotify.remove(gid);
        }
    }

    /**
     * Combines the gid and news_id from the request with the id the server gives the shared post.
     */
    private void feedHttpShareServerResponse(ServerHttpResponseBaseEntity serverResponseEntity) {
        if (serverResponseEntity instanceof ServerHttpResponseFeedShareEntity) {
            ServerHttpResponseFeedShareEntity serverResponse = (ServerHttpResponseFeedShareEntity) serverResponseEntity;
            long gid = Long.valueOf(serverResponseEntity.getRequestEntity().getRequestParams().get("gid").toString());
            long newsid = Long.valueOf(serverResponseEntity.getRequestEntity().getRequestParams().get("news_id").toString());
            ResponseFeedShareEntity shareEntity = new ResponseFeedShareEntity();
            shareEntity.setUserId(mUserId);
            shareEntity.setResultCode(serverResponseEntity.getResultCode());
            shareEntity.setResultMsg(serverResponseEntity.getResultMsg());
            shareEntity.setFeedId(newsid);
            shareEntity.setShareFeedId(serverResponse.getNewsId());
            shareEntity.setGid(gid);
            notifyResponse(shareEntity);
        }
    }

    /**
     * Only a successful reply reaches the view. The in-flight flag is cleared either way, so after
     * a failure the next call can ask again.
     */
    private void feedHttpUnReadCountServerResponse(ServerHttpResponseBaseEntity serverResponseEntity) {
        if (serverResponseEntity instanceof ServerHttpResponseFeedNoReadEntity) {
            ServerHttpResponseFeedNoReadEntity serverResponse = (ServerHttpResponseFeedNoReadEntity) serverResponseEntity;
            if (serverResponse.getResultCode() == 0) {
                ResponseFeedUnReadEntity response = new ResponseFeedUnReadEntity();
                response.setUserId(mUserId);
                response.setFeedUnRead(serverResponse.getFeedNoReads());
                response.setFeedNotifyUnRead(serverResponse.getFeedNotifyReads());
                response.setFeedLastTime(serverResponse.getFeedLastTime());
                response.setWorldHash(serverResponse.getWorldHash());
                notifyResponse(response);
            }
            mIsRequestFeedUnRead = false;
        }
    }

    /**
     * Passes the server's notification map to the view together with the result.
     */
    private void feedHttpAllNoticeServerResponse(ServerHttpResponseBaseEntity serverResponseEntity) {
        if (serverResponseEntity instanceof ServerHttpResponseFeedAllNoticeEntity) {
            ServerHttpResponseFeedAllNoticeEntity serverResponse = (ServerHttpResponseFeedAllNoticeEntity) serverResponseEntity;
            ResponseFeedAllNoticeEntity response = new ResponseFeedAllNoticeEntity();
            response.setResultCode(serverResponseEntity.getResultCode());
            response.setResultMsg(serverResponseEntity.getResultMsg());
            response.setNotifyMap(serverResponse.getNotifyMap());
            notifyResponse(response);
        }
    }

    /**
     * Forwards the next page of notifications, with the gid from the request.
     */
    private void feedHttpAllNoticeMoreServerResponse(ServerHttpResponseBaseEntity serverResponseEntity) {
        if (serverResponseEntity instanceof ServerHttpResponseAllNoticeMoreEntity) {
            ServerHttpResponseAllNoticeMoreEntity response = (ServerHttpResponseAllNoticeMoreEntity) serverResponseEntity;
            long gid = Long.valueOf(serverResponseEntity.getRequestEntity().getRequestParams().get("gid").toString());
            ResponseGlobalNoticeMoreEntity notifyEntity = new ResponseGlobalNoticeMoreEntity();
            notifyEntity.setUserId(mUserId);
            notifyEntity.setResultCode(response.getResultCode());
            notifyEntity.setResultMsg(response.getResultMsg());
            notifyEntity.setNotifyList(response.getNotifyList());
            notifyEntity.setGid(gid);
            notifyResponse(notifyEntity);
        }
    }

    /**
     * Each optional key present on the request is written through setGid, so when several are
     * present the last one checked wins. A report with news_id 9 and gid 5 ends with gid 5, and
     * user_id overrides both. type is read without a containsKey check.
     */
    private void feedHttpReportServerResponse(ServerHttpResponseBaseEntity serverResponseEntity) {
        ResponseFeedReportEntity reportEntity = new ResponseFeedReportEntity();
        if (serverResponseEntity.getRequestEntity().getRequestParams().containsKey("news_id")) {
            reportEntity.setGid(Long.valueOf(serverResponseEntity.getRequestEntity().getRequestParams().get("news_id").toString()));
        }
        if (serverResponseEntity.getRequestEntity().getRequestParams().containsKey("gid")) {
            reportEntity.setGid(Long.valueOf(serverResponseEntity.getRequestEntity().getRequestParams().get("gid").toString()));
        }
        if (serverResponseEntity.getRequestEntity().getRequestParams().containsKey("user_id")) {
            reportEntity.setGid(Long.valueOf(serverResponseEntity.getRequestEntity().getRequestParams().get("user_id").toString()));
        }
        reportEntity.setType(Integer.valueOf(serverResponseEntity.getRequestEntity().getRequestParams().get("type").toString()));
        reportEntity.setUserId(mUserId);
        reportEntity.setResultCode(serverResponseEntity.getResultCode());
        reportEntity.setResultMsg(serverResponseEntity.getResultMsg());
        notifyResponse(reportEntity);
    }

    /**
     * Reads news_id and type back through the request entity's typed getters.
     */
    private void feedHttpTopServerResponse(ServerHttpResponseBaseEntity serverResponseEntity) {
        ResponseFeedTopEntity viewResponseEntity = new ResponseFeedTopEntity();
        viewResponseEntity.setResultCode(serverResponseEntity.getResultCode());
        viewResponseEntity.setResultMsg(serverResponseEntity.getResultMsg());
        viewResponseEntity.setFeedId(serverResponseEntity.getRequestEntity().getLongRequestValue("news_id"));
        viewResponseEntity.setType(serverResponseEntity.getRequestEntity().getIntRequestValue("type"));
        notifyResponse(viewResponseEntity);
    }

    /**
     * Forwards today's topic from the server reply.
     */
    private void topicHttpTodayServerResponse(ServerHttpResponseBaseEntity serverResponseEntity) {
        if (serverResponseEntity instanceof ServerHttpResponseTopicTodayEntity) {
            ServerHttpResponseTopicTodayEntity topicTodayResponse = (ServerHttpResponseTopicTodayEntity) serverResponseEntity;

            ResponseTopicTodayEntity viewResponseEntity = new ResponseTopicTodayEntity();
            viewResponseEntity.setResultCode(topicTodayResponse.getResultCode());
            viewResponseEntity.setResultMsg(topicTodayResponse.getResultMsg());
            viewResponseEntity.setTopic(topicTodayResponse.getTopic());
            notifyResponse(viewResponseEntity);
        }
    }

    /**
     * Forwards the topic history list from the server reply.
     */
    private void topicHttpHistoryServerResponse(ServerHttpResponseBaseEntity serverResponseEntity) {
        if (serverResponseEntity instanceof ServerHttpResponseTopicHistoryEntity) {
            ServerHttpResponseTopicHistoryEntity topicHistoryResponse = (ServerHttpResponseTopicHistoryEntity) serverResponseEntity;

            ResponseTopicHistoryEntity viewResponseEntity = new ResponseTopicHistoryEntity();
            viewResponseEntity.setResultCode(topicHistoryResponse.getResultCode());
            viewResponseEntity.setResultMsg(topicHistoryResponse.getResultMsg());
            viewResponseEntity.setTopicList(topicHistoryResponse.getTopicList());
            notifyResponse(viewResponseEntity);
        }
    }

    /**
     * Forwards the topic's feed list, together with the request's time and topicId.
     */
    private void topicHttpListServerResponse(ServerHttpResponseBaseEntity serverResponseEntity) {
        if (serverResponseEntity instanceof ServerHttpResponseTopicFeedListEntity) {
            ServerHttpResponseTopicFeedListEntity topicListResponse = (ServerHttpResponseTopicFeedListEntity) serverResponseEntity;

            ResponseTopicListEntity viewResponseEntity = new ResponseTopicListEntity();
            viewResponseEntity.setResultCode(topicListResponse.getResultCode());
            viewResponseEntity.setResultMsg(topicListResponse.getResultMsg());
            viewResponseEntity.setDataList(topicListResponse.getDataList());

            viewResponseEntity.setRequestTime(topicListResponse.getRequestEntity().getLongRequestValue("time"));
            viewResponseEntity.setTopicId(topicListResponse.getRequestEntity().getLongRequestValue("topicId"));

            notifyResponse(viewResponseEntity);
        }
    }

    /**
     * The feed id comes from the request's newsId param. Unlike feed details, no pending comments
     * or praise are merged.
     */
    private void topicHttpPullDetailServerResponse(ServerHttpResponseBaseEntity serverResponseEntity) {
        if (serverResponseEntity instanceof ServerHttpResponseTopicDetailEntity) {
            ServerHttpResponseTopicDetailEntity topicDetailResponse = (ServerHttpResponseTopicDetailEntity) serverResponseEntity;

            ResponseTopicDetailEntity viewResponseEntity = new ResponseTopicDetailEntity();
            viewResponseEntity.setResultCode(topicDetailResponse.getResultCode());
            viewResponseEntity.setResultMsg(topicDetailResponse.getResultMsg());

            Object feedId = topicDetailResponse.getRequestEntity().getRequestParams().get("newsId");
            viewResponseEntity.setFeedId(Long.parseLong(String.valueOf(feedId)));

            JyFeedAllEntity feedEntity = topicDetailResponse.getEntity();

            viewResponseEntity.setEntity(feedEntity);
            notifyResponse(viewResponseEntity);
        }
    }

    /**
     * Echoes newsId from the request through getLongRequestValue.
     */
    private void topicHttpDeleteServerResponse(ServerHttpResponseBaseEntity serverResponseEntity) {
        ResponseTopicDeleteEntity viewResponseEntity = new ResponseTopicDeleteEntity();
        viewResponseEntity.setResultCode(serverResponseEntity.getResultCode());
        viewResponseEntity.setResultMsg(serverResponseEntity.getResultMsg());
        viewResponseEntity.setFeedId(serverResponseEntity.getRequestEntity().getLongRequestValue("newsId"));

        notifyResponse(viewResponseEntity);
    }

    /**
     * Socket notifications of ctype 10001 to 10007 and 10009 drop the group's feed-notify pulled
     * mark, unless a pull is in flight, so the next notify request fetches from the server. They
     * also broadcast a feed notify change. 10010 and 10011 broadcast a feed list change, and any
     * other ctype is ignored.
     */
    private void notifyAppServerResponse(SocketResponseBaseEntity serverResponseEntity) {
        if (serverResponseEntity instanceof SocketResponseNotifyAppEntity) {
            SocketResponseNotifyAppEntity notifyAppReponseEntity = (SocketResponseNotifyAppEntity) serverResponseEntity;
            SocketResponseNotifyAppEntity.SocketAppNotifyEntity notifyEntity = notifyAppReponseEntity.getAppNotifyEntity();
            if (null != notifyEntity) {
                switch (notifyEntity.getCtype()) {
                    case 10001:
                    case 10002:
                    case 10003:
                    case 10004:
                    case 10005:
                    case 10006:
                    case 10007:
                    case 10009:
                        if (mUpdatingFeedNotify.get(notifyEntity.getGid()) == null) {
                            mHadUpdatedFeedNotify.remove(notifyEntity.getGid());
                        }
                        notifyResponse(DataChangeNotifyHelper.FeedDataChangeNotifyHelper.makeFeedNotifyChangeResponseEntity(notifyEntity.getGid()));
                        break;
                    case 10010:
                    case 10011:
                        notifyResponse(DataChangeNotifyHelper.FeedDataChangeNotifyHelper.makeFeedListChangeResponseEntity(notifyEntity.getGid()));
                        break;
                }
            }
        }
    }

    /**
     * Runs on the send thread but only hands the work to mProcessExecutors. The queue is therefore
     * read and changed on the same executor as the request, reply and event handlers.
     */
    private class InnerHandler extends Handler {
        public InnerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ID_FEEDSEND:
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            DebugUtil.LogV(TAG, "process handle running!");
                            // Nothing happens when the queue is empty or the network is down, and
                            // no retry is scheduled here. The next enqueue, reconnect or delayed
                            // retry wakes the queue again.
                            if (mFeedCache.size() > 0 && NetworkUtils.isNetworkAvailable(mAppContext)) {
                                // Only the head is ever sent. Entries go out in the order they
                                // were queued, and each waits until those before it are removed.
                                JyFeedSendEntity dbEntity = mFeedCache.get(0);
                                // The sending flag turns duplicate wake-ups into no-ops. An
                                // immediate wake-up and a pending delayed retry can both arrive,
                                // and only the first to find the entry unmarked starts it. Failure
                                // paths clear the flag before scheduling their retry.
                                if (!dbEntity.isSending()) {
                                    dbEntity.setSending(true);
                                    if (1 == dbEntity.getType()) {
                                        //发送评论
                                        sendCommentRequestProcess(dbEntity);
                                    } else if (dbEntity.getType() == 0) {
                                        //发送好友动态
                                        sendFeedRequestProcess(dbEntity);
                                    }
                                }
                            }
                        }
                    };
                    if (mProcessExecutors != null) {
                        mProcessExecutors.execute(runnable);
                    }
                    break;
            }
        }
    }
    // endregion
}

/*
 * Handles the three collect requests (add, delete, pull). processRequest moves each request onto
 * mProcessExecutors, where the matching *Process method builds an HTTP request and sends it on
 * mRequestExecutors. mHttpResponseCallback brings the reply or failure back onto
 * mProcessExecutors, where a *ServerResponse method updates the local collect store and calls
 * notifyResponse. Failures are wrapped in the same response types a success carries, so one
 * handler per request serves both outcomes. A pull made with no network is answered from the local
 * store instead, and parameter keys written on the way out are read back by name in the handlers,
 * so both sides must match.
 */
package com.obdarex.core.process;

import android.content.Context;

import com.obdarex.core.httputils.HttpRequestEnum;
import com.obdarex.core.httputils.HttpRequestUtils;
import com.obdarex.core.process.db.entity.JyCollect;
import com.obdarex.core.process.db.entity.JyUser;
import com.obdarex.core.process.entity.RequestEntity;
import com.obdarex.core.process.entity.ResponseCollectAddEntity;
import com.obdarex.core.process.entity.ResponseCollectDelEntity;
import com.obdarex.core.process.entity.ResponseCollectPullEntity;
import com.obdarex.core.process.helper.ErrorMsgHelper;
import com.obdarex.core.process.httpentity.ServerHttpResponseCollectAddEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseCollectPullEntity;
import com.obdarex.core.process.interfaces.IPCRequestProcess;
import com.obdarex.core.util.DebugUtil;
import com.obdarex.sdk.http.IHttpResponseCallback;
import com.obdarex.sdk.http.entity.ServerHttpRequestBaseEntity;
import com.obdarex.sdk.http.entity.ServerHttpResponseBaseEntity;
import com.obdarex.sdk.utils.NetworkUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 收藏数据请求处理中心
 */
public class CollectProcessCenter extends BaseProcessCenter {
    private static final String TAG = CollectProcessCenter.class.getSimpleName();

    /**
     * Receives every HTTP result sent from this class; both branches only hand work to
     * mProcessExecutors, so store writes and notifyResponse run on the process executor rather
     * than on the HTTP thread.
     */
    private IHttpResponseCallback mHttpResponseCallback = new IHttpResponseCallback() {
        @Override
        public void onSuccess(final ServerHttpResponseBaseEntity responseEntity) {
            // When ErrorMsgHelper flags the result code as needing a forced login, nothing is
            // dispatched, so this class sends listeners no response for that request.
            if (!ErrorMsgHelper.checkNeedForceLoginError(responseEntity.getResultCode())) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // Any request code that is not one of the three collect constants falls to
                        // default and is dropped without a response.
                        switch (HttpRequestEnum.getItemByIndex(responseEntity.getHttpRequestCode())) {
                            case HTTPREQUESTCODE_COLLECTADD:
                                collectAddServerResponse(responseEntity);
                                break;
                            case HTTPREQUESTCODE_COLLECTPULL:
                                collectPullServerResponse(responseEntity);
                                break;
                            case HTTPREQUESTCODE_COLLECTDEL:
                                collectDelServerResponse(responseEntity);
                                break;
                            default:
                                break;
                        }
                    }
                };
                // If the executor is null or refuses the task, as after shutdown, the response is
                // dropped and only a log line records it.
                if (mProcessExecutors != null) {
                    try {
                        mProcessExecutors.execute(runnable);
                    } catch (Exception e) {
                        DebugUtil.LogE(TAG, "collectpc shutdown!");
                    }
                }
            }
        }

        @Override
        public void onFail(final ServerHttpRequestBaseEntity httpReqEntity,
                           final int errorCode, final String errorMsg, Exception e) {

            // A failure is wrapped in the same server response type a success would carry, with
            // the error code and message copied in and the original request attached, so the
            // shared handler builds the caller's response and reads the request params as usual.
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    switch (HttpRequestEnum.getItemByIndex(httpReqEntity.getHttpRequestCode())) {
                        case HTTPREQUESTCODE_COLLECTADD: {
                            // Must be the add subclass, because collectAddServerResponse ignores
                            // anything that is not a ServerHttpResponseCollectAddEntity and the
                            // caller would then get no reply.
                            final ServerHttpResponseCollectAddEntity response = new ServerHttpResponseCollectAddEntity(httpReqEntity.getHttpRequestCode());
                            response.setResultCode(errorCode);
                            response.setResultMsg(errorMsg);
                            response.setRequestEntity(httpReqEntity);
                            collectAddServerResponse(response);

                            break;
                        }
                        case HTTPREQUESTCODE_COLLECTPULL: {
                            final ServerHttpResponseCollectPullEntity response = new ServerHttpResponseCollectPullEntity(httpReqEntity.getHttpRequestCode());
                            response.setResultCode(errorCode);
                            response.setResultMsg(errorMsg);
                            response.setRequestEntity(httpReqEntity);
                            collectPullServerResponse(response);

                            break;
                        }
                        case HTTPREQUESTCODE_COLLECTDEL: {
                            // A base entity is enough here because collectDelServerResponse never
                            // casts to a subtype.
                            final ServerHttpResponseBaseEntity response = new ServerHttpResponseBaseEntity(httpReqEntity.getHttpRequestCode());
                            response.setResultCode(errorCode);
                            response.setResultMsg(errorMsg);
                            response.setRequestEntity(httpReqEntity);
                            collectDelServerResponse(response);
                            break;
                        }
                        default:
                            break;
                    }
                }
            };

            // Same drop-and-log handling as onSuccess when the executor is missing or refuses the
            // task.
            if (mProcessExecutors != null) {
                try {
                    mProcessExecutors.execute(runnable);
                } catch (Exception e1) {
                    DebugUtil.LogE(TAG, "collectpc shutdown!");
                }
            }
        }
    };

    public CollectProcessCenter(Context context, long userId, IPCRequestProcess cmdProcessCenter) {
        super(context, userId, cmdProcessCenter);
    }

    /**
     * These are the same three ids processRequest switches on; an id added here but not there only
     * reaches the default branch and is logged.
     */
    @Override
    protected void initSupportedReqId() {
        mReqIdSupportedSet.add(655361);
        mReqIdSupportedSet.add(655362);
        mReqIdSupportedSet.add(655363);
    }

    /**
     * Returns at once and the work runs later on mProcessExecutors; a null request is ignored.
     */
    @Override
    public void processRequest(final RequestEntity reqEntity) {
        if (reqEntity != null) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    switch (reqEntity.getRequestId()) {
                        case 655361:
                            collectAddProcess(reqEntity);
                            break;
                        case 655362:
                            collectDelProcess(reqEntity);
                            break;
                        case 655363:
                            collectPullProcess(reqEntity);
                            break;
                        default:
                            DebugUtil.LogE(TAG, "CollectProcessCenter process viewrequest error(reqid not existed) : " + reqEntity.toString());
                            break;
                    }
                }
            };

            mProcessExecutors.execute(runnable);
        }

    }

    /**
     * Sends an add with mtype and a serialized collect record as extra, after filling the record's
     * name and avatar fields from the locally stored user whose uid the record names.
     */
    private void collectAddProcess(RequestEntity reqEntity) {
        if (reqEntity != null) {
            ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_COLLECTADD.ordinal());
            HashMap<String, Object> values = new HashMap<String, Object>();
            values.put("mtype", reqEntity.getToType());
            JyCollect jyCollect = reqEntity.getCollectExtra();
            JyUser jyUser = getUserStore().getUserInfoStore().getUserInfoByUid(jyCollect.getUid());
            if(jyUser != null){
                // The record is completed before toString serializes it, so both the server and,
                // after success, the local store receive the name and avatar.
                jyCollect.setName(jyUser.getName());
                jyCollect.setAvatar(jyUser.getAvatar());
                jyCollect.setAvatarType(jyUser.getAvatarType());
                values.put("extra", jyCollect.toString());
                httpReqEntity.setRequestParams(values);
                HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
            }else {
                // Without a local user record no request is sent: a failure response with result
                // code 20004 goes straight through collectAddServerResponse on this thread, so the
                // caller still gets one reply and the store is left unchanged.
                final ServerHttpResponseCollectAddEntity response = new ServerHttpResponseCollectAddEntity(httpReqEntity.getHttpRequestCode());
                response.setResultCode(20004);
                response.setResultMsg(ErrorMsgHelper.getErrorMsgFromErrorCode(2));
                response.setRequestEntity(httpReqEntity);
                collectAddServerResponse(response);
            }
        }
    }

    /**
     * Only favid is sent; collectDelServerResponse reads it back from these params when the delete
     * succeeds.
     */
    private void collectDelProcess(RequestEntity reqEntity) {
        if (reqEntity != null) {
            ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_COLLECTDEL.ordinal());
            HashMap<String, Object> values = new HashMap<String, Object>();
            values.put("favid", reqEntity.getToId());
            httpReqEntity.setRequestParams(values);
            HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
        }
    }

    private void collectPullProcess(RequestEntity reqEntity) {
        if (reqEntity != null) {
            // 判断网络是否可用
            if (NetworkUtils.checkNetworkAvailable(mAppContext)) {
                ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(
                        HttpRequestEnum.HTTPREQUESTCODE_COLLECTPULL.ordinal());
                HashMap<String, Object> values = new HashMap<String, Object>();
                // collectPullServerResponse later reads time and pulltype back under these exact
                // keys.
                values.put("time", reqEntity.getTime());
                values.put("size", reqEntity.getPullSize());
                values.put("pulltype", reqEntity.getPullType());
                httpReqEntity.setRequestParams(values);
                HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
            } else {
                // 从本地读取。
                List<JyCollect> collectList = getUserStore().getCollectStore()
                        .getAreaCollectList(reqEntity.getTime(), reqEntity.getPullSize(), reqEntity.getPullType() == 3);
                // The local read uses the same time and size as the server call, and its third
                // argument is true only when pull type equals 3; a null or empty result is
                // answered with code 20004 and an empty message.
                if (collectList == null || collectList.isEmpty()) {
                    ResponseCollectPullEntity responseEntity = new ResponseCollectPullEntity();
                    responseEntity.setUserId(mUserId);
                    responseEntity.setResultCode(20004);
                    responseEntity.setResultMsg("");
                    notifyResponse(responseEntity);
                } else {
                    // 将本地结果返回
                    ResponseCollectPullEntity responseEntity = new ResponseCollectPullEntity();
                    // Unlike the server path, this response leaves pullType and timeStamp unset.
                    responseEntity.setUserId(mUserId);
                    responseEntity.setResultCode(0);
                    responseEntity.setResultMsg("");

                    // Sorted with the same comparator as the server path, so offline and online
                    // pulls order their lists the same way.
                    Collections.sort(collectList, JyCollect.TimeDescComparator);
                    responseEntity.setCollectMsgs(collectList);

                    notifyResponse(responseEntity);
                }
            }

        }
    }


    /**
     * Builds the caller's add response from the server's favid and time and, on result code 0,
     * stores the new item locally with the mtype and extra it was sent with; the response is
     * notified whatever the result code.
     */
    private void collectAddServerResponse(ServerHttpResponseBaseEntity serverResponseEntity) {
        if (serverResponseEntity instanceof ServerHttpResponseCollectAddEntity) {
            ServerHttpResponseCollectAddEntity responseCollectAddEntity =
                    (ServerHttpResponseCollectAddEntity) serverResponseEntity;
            ServerHttpRequestBaseEntity reqEntity = responseCollectAddEntity.getRequestEntity();
            if (reqEntity != null) {
                ResponseCollectAddEntity responseEntity = new ResponseCollectAddEntity();
                responseEntity.setUserId(mUserId);
                responseEntity.setFavid(responseCollectAddEntity.getFavid());
                responseEntity.setTime(responseCollectAddEntity.getTime());
                responseEntity.setResultCode(responseCollectAddEntity.getResultCode());
                responseEntity.setResultMsg(responseCollectAddEntity.getResultMsg());

                if (responseCollectAddEntity.getResultCode() == 0) {
                    // This branch is reached only for requests sent by collectAddProcess's network
                    // path, which put both keys; a missing key would make toString throw here.
                    int mtype = Integer.valueOf(reqEntity.getRequestParams().get("mtype").toString());
                    String extra = reqEntity.getRequestParams().get("extra").toString();
                    if(serverResponseEntity.getResultCode() == 0) {
                        // 插入本地。
                        getUserStore().getCollectStore().
                                insertCollectItem(responseCollectAddEntity.getFavid(), mtype,
                                responseCollectAddEntity.getTime(), extra);
                    }
                }

                notifyResponse(responseEntity);
            }
        }


    }

    /**
     * Unlike add and pull it accepts any response type; on success it parses favid from the sent
     * params and removes that item from the local store before notifying.
     */
    private void collectDelServerResponse(ServerHttpResponseBaseEntity serverResponseEntity) {

        ServerHttpRequestBaseEntity reqEntity = serverResponseEntity.getRequestEntity();
        if (reqEntity != null) {
            ResponseCollectDelEntity responseEntity = new ResponseCollectDelEntity();
            responseEntity.setUserId(mUserId);
            responseEntity.setResultCode(serverResponseEntity.getResultCode());
            responseEntity.setResultMsg(serverResponseEntity.getResultMsg());

            if (serverResponseEntity.getResultCode() == 0) {
                long favid = Long.valueOf(reqEntity.getRequestParams().get("favid").toString());
                responseEntity.setFavid(favid);

                // 删除本地记录
                getUserStore().getCollectStore().deleteCollectItem(favid);
            }

            notifyResponse(responseEntity);
        }

    }


    /**
     * On result code 0 it echoes the sent time and pulltype into the response, then sorts a
     * non-empty server list, refreshes the local store with it and attaches it; an empty list
     * leaves the store untouched and the response carries no list.
     */
    private void collectPullServerResponse(ServerHttpResponseBaseEntity serverResponseEntity) {
        if (serverResponseEntity instanceof ServerHttpResponseCollectPullEntity) {
            ServerHttpResponseCollectPullEntity responseCollectPullEntity =
                    (ServerHttpResponseCollectPullEntity) serverResponseEntity;
            ServerHttpRequestBaseEntity reqEntity = responseCollectPullEntity.getRequestEntity();
            if (reqEntity != null) {
                ResponseCollectPullEntity responseEntity = new ResponseCollectPullEntity();
                responseEntity.setUserId(mUserId);
                responseEntity.setResultCode(responseCollectPullEntity.getResultCode());
                responseEntity.setResultMsg(responseCollectPullEntity.getResultMsg());

                if (responseCollectPullEntity.getResultCode() == 0) {
                    long requestTime = Long.valueOf(reqEntity.getRequestParams().get("time").toString());
                    int pullType = Integer.valueOf(reqEntity.getRequestParams().get("pulltype").toString());
                    responseEntity.setPullType(pullType);
                    responseEntity.setTimeStamp(requestTime);

                    List<JyCollect> collectList = responseCollectPullEntity.getCollectMsgs();
                    if (collectList != null && !collectList.isEmpty()) {
                        // Sorting comes before refreshCollectList, so the store and the caller
                        // receive the same ordering.
                        Collections.sort(collectList, JyCollect.TimeDescComparator);
                        getUserStore().getCollectStore().refreshCollectList(collectList);
                        responseEntity.setCollectMsgs(collectList);
                    }
                }

                // Failures are notified too, carrying only the result code and message.
                notifyResponse(responseEntity);
            }
        }
    }
}

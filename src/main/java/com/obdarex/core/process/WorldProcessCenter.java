/*
 * Routes world-area requests from the UI layer to HTTP calls, then turns the HTTP results back
 * into response entities for the UI. processRequest accepts the eleven request ids registered in
 * initSupportedReqId and runs a per-id builder on mProcessExecutors. Each builder fills a
 * ServerHttpRequestBaseEntity whose request code is an HttpRequestEnum ordinal, then hands it to
 * HttpRequestUtils with mRequestExecutors. The shared mHttpResponseCallback posts both successes
 * and failures back to mProcessExecutors and switches on that request code to one converter per
 * request kind. Converters read back values that the builder stored in the request params or extra
 * param, so the keys written and the keys read must stay in step; each converter ends in
 * notifyResponse.
 */
package com.obdarex.core.process;

import android.content.Context;

import com.obdarex.core.httputils.HttpRequestEnum;
import com.obdarex.core.httputils.HttpRequestUtils;
import com.obdarex.core.process.db.entity.JyWorldNotify;
import com.obdarex.core.process.entity.RequestEntity;
import com.obdarex.core.process.entity.ResponseWorldAddFollowEntity;
import com.obdarex.core.process.entity.ResponseWorldDeleteFollowEntity;
import com.obdarex.core.process.entity.ResponseWorldFeaturedPullDataEntity;
import com.obdarex.core.process.entity.ResponseWorldFollowListEntity;
import com.obdarex.core.process.entity.ResponseWorldFollowPullDataEntity;
import com.obdarex.core.process.entity.ResponseWorldNotifyListEntity;
import com.obdarex.core.process.entity.ResponseWorldRecommendGroupsPullDataEntity;
import com.obdarex.core.process.entity.ResponseWorldRecommendPullDataEntity;
import com.obdarex.core.process.entity.ResponseWorldSearchHotwordsEntity;
import com.obdarex.core.process.entity.ResponseWorldSearchResultEntity;
import com.obdarex.core.process.entity.ResponseWorldTopListEntity;
import com.obdarex.core.process.helper.ErrorMsgHelper;
import com.obdarex.core.process.httpentity.ServerHttpResponseWorldAddFollowEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseWorldFeaturedPullDataEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseWorldFollowListEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseWorldFollowPullDataEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseWorldNotifyEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseWorldRecommendGroupsPullDataEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseWorldRecommendPullDataEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseWorldSearchHotwordsEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseWorldSearchResultEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseWorldTopListsEntity;
import com.obdarex.core.process.interfaces.IPCRequestProcess;
import com.obdarex.core.util.DebugUtil;
import com.obdarex.sdk.http.IHttpResponseCallback;
import com.obdarex.sdk.http.entity.ServerHttpRequestBaseEntity;
import com.obdarex.sdk.http.entity.ServerHttpResponseBaseEntity;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 园地业务逻辑控制类
 * Describe: 将UI层发送过来的请求逻辑处理（异步执行），同时将执行结果通知UI层做出相应的更新和处理。
 */
public class WorldProcessCenter extends BaseProcessCenter {

    /**
     * Passes the context, user id and command process center to BaseProcessCenter. The fields used
     * below (mProcessExecutors, mRequestExecutors, mUserId, mReqIdSupportedSet, TAG) are not
     * declared in this class and so are inherited.
     */
    public WorldProcessCenter(Context context, long userId, IPCRequestProcess cmdProcessCenter) {
        super(context, userId, cmdProcessCenter);
    }

    @Override
    protected void processSocketConnected() {
        // Only delegates to the base class, so no world-specific work happens when the socket
        // connects.
        super.processSocketConnected();
    }

    @Override
    protected void initSupportedReqId() {
        // Registers eleven consecutive ids, 36865 through 36875. Each one has exactly one case in
        // the switch in processRequest, so adding an id means adding it both here and there.
        mReqIdSupportedSet.add(36865);
        mReqIdSupportedSet.add(36866);
        mReqIdSupportedSet.add(36867);
        mReqIdSupportedSet.add(36868);
        mReqIdSupportedSet.add(36869);
        mReqIdSupportedSet.add(36870);
        mReqIdSupportedSet.add(36871);
        mReqIdSupportedSet.add(36872);
        mReqIdSupportedSet.add(36873);
        mReqIdSupportedSet.add(36874);
        mReqIdSupportedSet.add(36875);
    }

    @Override
    public void processRequest(final RequestEntity reqEntity) {
        // A null request is dropped silently: nothing is queued and no response is ever sent to
        // the UI.
        if (reqEntity != null) {
            // The dispatch runs on mProcessExecutors, so the caller returns at once. Each builder
            // only prepares parameters and hands the network call to mRequestExecutors.
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // The switch has no default, so an id with no case produces no HTTP request
                    // and no response. Example: 36868 selects worldGetFollowListReqProcess, which
                    // sends a request with no parameters at all.
                    switch (reqEntity.getRequestId()) {
                        case 36865:
                            worldGetSearchResultReqProcess(reqEntity);
                            break;
                        case 36866:
                            worldAddFollowReqProcess(reqEntity);
                            break;
                        case 36867:
                            worldDeleteFollowReqProcess(reqEntity);
                            break;
                        case 36868:
                            worldGetFollowListReqProcess(reqEntity);
                            break;
                        case 36869:
                            worldGetSearchHotwordsReqProcess(reqEntity);
                            break;
                        case 36870:
                            worldGetTopListReqProcess(reqEntity);
                            break;
                        case 36871:
                            worldGetNotifyReqProcess(reqEntity);
                            break;
                        case 36872:
                            worldFeaturedPullDataRequestProcess(reqEntity);
                            break;
                        case 36873:
                            worldFollowPullDataRequestProcess(reqEntity);
                            break;
                        case 36874:
                            worldRecommendPullDataRequestProcess(reqEntity);
                            break;
                        case 36875:
                            worldRecommendGroupsPullDataRequestProcess(reqEntity);
                            break;
                    }
                }
            };
            // Unlike the callback paths below, this execute call has no null check and no try, so
            // a failure to queue the task propagates to the caller of processRequest.
            mProcessExecutors.execute(runnable);
        }
    }

    /**
     * 园地搜索
     * @param reqEntity
     */
    private void worldGetSearchResultReqProcess(RequestEntity reqEntity) {
        // The keyword goes out as parameter "q". worldSearchListServerResponse reads the same key
        // back from the request entity to label the result, so the key name must match in both
        // places.
        String keyWorld = reqEntity.getContent();
        // The request code is the enum constant's ordinal. The callback turns it back into a
        // constant with HttpRequestEnum.getItemByIndex to pick a converter, so this constant alone
        // ties the request to its handler.
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_WORLDSEARCH.ordinal());
        HashMap<String, Object> values = new HashMap<String, Object>();
        values.put("q", keyWorld);
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    /**
     * 园地加关注
     * @param reqEntity
     */
    private void worldAddFollowReqProcess(RequestEntity reqEntity) {
        // "gid" is parsed back in worldAddFollowServerResponse on result code 0, which is how the
        // UI learns which gid the result belongs to.
        long gid = reqEntity.getGid();
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_WORLDFOLLOW.ordinal());
        HashMap<String, Object> values = new HashMap<String, Object>();
        values.put("gid", gid);
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    /**
     * 园地取消关注
     * @param reqEntity
     */
    private void worldDeleteFollowReqProcess(RequestEntity reqEntity) {
        // As with adding a follow, worldDeleteFollowServerResponse parses "gid" back from these
        // params on success.
        long gid = reqEntity.getGid();
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_WORLDFOLLOWDELETE.ordinal());
        HashMap<String, Object> values = new HashMap<String, Object>();
        values.put("gid", gid);
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    /**
     * 园地获取已关注列表
     * @param reqEntity
     */
    private void worldGetFollowListReqProcess(RequestEntity reqEntity) {
        // This request carries no parameters, and its converter reads nothing back from the
        // request.
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_WORLDFOLLOWLIST.ordinal());
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    /**
     * 园地获取搜索热词列表
     * @param reqEntity
     */
    private void worldGetSearchHotwordsReqProcess(RequestEntity reqEntity) {
        // This request also carries no parameters; the converter uses only the server's list.
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_WORLDSEARCHHOTWORDS.ordinal());
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    /**
     * 园地获取topList
     * @param reqEntity
     */
    private void worldGetTopListReqProcess(RequestEntity reqEntity) {
        // The request's toId is sent under the key "c1". On success worldGetTopListServerResponse
        // parses it back as a long and sets it as the response id.
        long id = reqEntity.getToId();
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_WORLDTOPLIST.ordinal());
        HashMap<String, Object> values = new HashMap<String, Object>();
        values.put("c1", id);
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    /**
     * 园地获取通知
     * @param reqEntity
     */
    private void worldGetNotifyReqProcess(RequestEntity reqEntity) {
        // pullType chooses which parameters are sent. It is also stored as the extra param, so
        // worldGetNotifyListServerResponse can cast it back to Integer and pass it on to the UI.
        int pullType = reqEntity.getPullType();
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_WORLDNOTIFY.ordinal());
        HashMap<String, Object> values = new HashMap<String, Object>();

        // Type 1 sends an empty map, so the server gets no timestamp. Any type other than 1 or 4
        // also ends up with an empty map, because neither branch runs.
        if (pullType == 1) {
            // don't fill params
        } else if (pullType == 4) {
            // Type 4 uses the time that worldGetNotifyListServerResponse last saved under
            // "world_notify_time". Example: a stored value of 0 or less adds no timestamp, so the
            // request is the same as type 1; a stored value of 1500 sends timestamp=1500.
            long lastTime = getUserStore().getPublicDataValueForKey("world_notify_time");

            if (lastTime > 0) {
                values.put("timestamp", lastTime);
            }
        }
        httpReqEntity.setRequestParams(values);
        // The int is autoboxed to Integer here, and the notify converter relies on that when it
        // casts the extra param back with (Integer).
        httpReqEntity.setExtraParam(pullType);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    /**
     * 园地发现
     * @param reqEntity
     */
    private void worldFeaturedPullDataRequestProcess(RequestEntity reqEntity) {
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_WORLDFEATUREDPULLDATA.ordinal());
        HashMap<String, Object> values = new HashMap<String, Object>();
        // "page" is parsed back with Integer.valueOf in worldFeaturedListServerResponse on every
        // result, failures included, so it must always be put here.
        values.put("page", reqEntity.getPage());
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    /**
     * 园地推荐
     * @param reqEntity
     */
    private void worldRecommendPullDataRequestProcess(RequestEntity reqEntity) {
        // No parameters are set; the recommend converter takes everything from the server
        // response.
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_WORLDRECOMMENDPULLDATA.ordinal());
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    /**
     * 园地推荐分组
     *
     * @param reqEntity
     */
    private void worldRecommendGroupsPullDataRequestProcess(RequestEntity reqEntity) {
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_WORLDRECOMMENDGROUPSPULLDATA.ordinal());
        HashMap<String, Object> values = new HashMap<String, Object>();
        // rid and page are sent, but worldRecommendGroupsListServerResponse reads neither of them
        // back.
        values.put("rid", reqEntity.getRid());
        values.put("page", reqEntity.getPage());

        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    /**
     * 园地关注
     * @param reqEntity
     */
    private void worldFollowPullDataRequestProcess(RequestEntity reqEntity) {
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_WORLDFOLLOWPULLDATA.ordinal());
        HashMap<String, Object> values = new HashMap<String, Object>();
        // time, size and pullType are sent. Only pullType is parsed back, by
        // worldFollowListServerResponse, and it is read on every result, failures included.
        values.put("time", reqEntity.getTime());
        values.put("size", reqEntity.getPullSize());
        values.put("pullType", reqEntity.getPullType());
        httpReqEntity.setRequestParams(values);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    /**
     * One callback is shared by all eleven request kinds. It does no conversion on the calling
     * thread: it posts the work back to mProcessExecutors, so responses are converted on the same
     * executor that builds requests.
     */
    private IHttpResponseCallback mHttpResponseCallback = new IHttpResponseCallback() {

        @Override
        public void onSuccess(final ServerHttpResponseBaseEntity responseEntity) {
            // When checkNeedForceLoginError flags the result code, nothing is dispatched, and this
            // class sends the UI no response for that request.
            if (!ErrorMsgHelper.checkNeedForceLoginError(responseEntity.getResultCode())) {
                Runnable runnable = new Runnable() {

                    @Override
                    public void run() {
                        // The key is the request code carried on the response entity. A constant
                        // outside the eleven handled ones reaches the default branch and its
                        // result is dropped.
                        switch (HttpRequestEnum.getItemByIndex(responseEntity.getHttpRequestCode())) {
                            case HTTPREQUESTCODE_WORLDSEARCH:
                                worldSearchListServerResponse(responseEntity);
                                break;
                            case HTTPREQUESTCODE_WORLDFOLLOW:
                                worldAddFollowServerResponse(responseEntity);
                                break;
                            case HTTPREQUESTCODE_WORLDFOLLOWDELETE:
                                worldDeleteFollowServerResponse(responseEntity);
                                break;
                            case HTTPREQUESTCODE_WORLDFOLLOWLIST:
                                worldGetFollowListServerResponse(responseEntity);
                                break;
                            case HTTPREQUESTCODE_WORLDSEARCHHOTWORDS:
                                worldGetSearchHotwordsServerResponse(responseEntity);
                                break;
                            case HTTPREQUESTCODE_WORLDTOPLIST:
                                worldGetTopListServerResponse(responseEntity);
                                break;
                            case HTTPREQUESTCODE_WORLDNOTIFY:
                                worldGetNotifyListServerResponse(responseEntity);
                                break;
                            case HTTPREQUESTCODE_WORLDFEATUREDPULLDATA:
                                worldFeaturedListServerResponse(responseEntity);
                                break;
                            case HTTPREQUESTCODE_WORLDFOLLOWPULLDATA:
                                worldFollowListServerResponse(responseEntity);
                                break;
                            case HTTPREQUESTCODE_WORLDRECOMMENDPULLDATA:
                                worldRecommendListServerResponse(responseEntity);
                                break;
                            case HTTPREQUESTCODE_WORLDRECOMMENDGROUPSPULLDATA:
                                worldRecommendGroupsListServerResponse(responseEntity);
                                break;
                            default:
                                break;
                        }
                    }
                };
                // If the executor is null, or execute throws, the result is dropped after a log
                // line, and the UI gets no response for that request.
                if (mProcessExecutors != null) {
                    try {
                        mProcessExecutors.execute(runnable);
                    } catch (Exception e) {
                        DebugUtil.LogE(TAG, "boxpc shutdown!");
                    }
                }
            }
        }

        @Override
        public void onFail(final ServerHttpRequestBaseEntity httpReqEntity, final int errorCode, final String errorMsg,
                final Exception e) {

            // Failures are turned into the same entity type that a success would produce for that
            // request code, carrying the error code and message and the original request, so the
            // converter can still reach its params. Converters check instanceof, so building a
            // different type here would make them skip the failure without notifying the UI.
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    switch (HttpRequestEnum.getItemByIndex(httpReqEntity.getHttpRequestCode())) {
                        case HTTPREQUESTCODE_WORLDSEARCH: {
                            // Example: a search that fails with errorCode 7 becomes a
                            // ServerHttpResponseWorldSearchResultEntity with result code 7.
                            // worldSearchListServerResponse then skips its code-0 block, and the
                            // UI gets only the code and the message.
                            ServerHttpResponseWorldSearchResultEntity response = new ServerHttpResponseWorldSearchResultEntity(httpReqEntity.getHttpRequestCode());
                            response.setResultCode(errorCode);
                            response.setResultMsg(errorMsg);
                            response.setRequestEntity(httpReqEntity);
                            worldSearchListServerResponse(response);
                            break;
                        }

                        case HTTPREQUESTCODE_WORLDFOLLOW: {
                            ServerHttpResponseWorldAddFollowEntity response = new ServerHttpResponseWorldAddFollowEntity(httpReqEntity.getHttpRequestCode());
                            response.setResultCode(errorCode);
                            response.setResultMsg(errorMsg);
                            response.setRequestEntity(httpReqEntity);
                            worldAddFollowServerResponse(response);
                            break;
                        }

                        case HTTPREQUESTCODE_WORLDFOLLOWDELETE: {
                            // The plain base entity is enough here, because
                            // worldDeleteFollowServerResponse has no instanceof check and reads
                            // only base fields.
                            ServerHttpResponseBaseEntity response = new ServerHttpResponseBaseEntity(httpReqEntity.getHttpRequestCode());
                            response.setResultCode(errorCode);
                            response.setResultMsg(errorMsg);
                            response.setRequestEntity(httpReqEntity);
                            worldDeleteFollowServerResponse(response);
                            break;
                        }

                        case HTTPREQUESTCODE_WORLDFOLLOWLIST: {
                            ServerHttpResponseWorldFollowListEntity response = new ServerHttpResponseWorldFollowListEntity(httpReqEntity.getHttpRequestCode());
                            response.setResultCode(errorCode);
                            response.setResultMsg(errorMsg);
                            response.setRequestEntity(httpReqEntity);
                            worldGetFollowListServerResponse(response);
                            break;
                        }

                        case HTTPREQUESTCODE_WORLDSEARCHHOTWORDS: {
                            ServerHttpResponseWorldSearchHotwordsEntity response = new ServerHttpResponseWorldSearchHotwordsEntity(httpReqEntity.getHttpRequestCode());
                            response.setResultCode(errorCode);
                            response.setResultMsg(errorMsg);
                            response.setRequestEntity(httpReqEntity);
                            worldGetSearchHotwordsServerResponse(response);
                            break;
                        }

                        case HTTPREQUESTCODE_WORLDTOPLIST: {
                            ServerHttpResponseWorldTopListsEntity response = new ServerHttpResponseWorldTopListsEntity(httpReqEntity.getHttpRequestCode());
                            response.setResultCode(errorCode);
                            response.setResultMsg(errorMsg);
                            response.setRequestEntity(httpReqEntity);
                            worldGetTopListServerResponse(response);
                            break;
                        }

                        case HTTPREQUESTCODE_WORLDNOTIFY: {
                            ServerHttpResponseWorldNotifyEntity response = new ServerHttpResponseWorldNotifyEntity(httpReqEntity.getHttpRequestCode());
                            response.setResultCode(errorCode);
                            response.setResultMsg(errorMsg);
                            response.setRequestEntity(httpReqEntity);
                            worldGetNotifyListServerResponse(response);
                            break;
                        }

                        case HTTPREQUESTCODE_WORLDFEATUREDPULLDATA: {
                            ServerHttpResponseWorldFeaturedPullDataEntity response = new ServerHttpResponseWorldFeaturedPullDataEntity(httpReqEntity.getHttpRequestCode());
                            response.setResultCode(errorCode);
                            response.setResultMsg(errorMsg);
                            response.setRequestEntity(httpReqEntity);
                            worldFeaturedListServerResponse(response);
                            break;
                        }

                        case HTTPREQUESTCODE_WORLDFOLLOWPULLDATA: {
                            ServerHttpResponseWorldFollowPullDataEntity response = new ServerHttpResponseWorldFollowPullDataEntity(httpReqEntity.getHttpRequestCode());
                            response.setResultCode(errorCode);
                            response.setResultMsg(errorMsg);
                            response.setRequestEntity(httpReqEntity);
                            worldFollowListServerResponse(response);
                            break;
                        }

                        case HTTPREQUESTCODE_WORLDRECOMMENDPULLDATA: {
                            ServerHttpResponseWorldRecommendPullDataEntity response = new ServerHttpResponseWorldRecommendPullDataEntity(httpReqEntity.getHttpRequestCode());
                            response.setResultCode(errorCode);
                            response.setResultMsg(errorMsg);
                            response.setRequestEntity(httpReqEntity);
                            worldRecommendListServerResponse(response);
                            break;
                        }

                        case HTTPREQUESTCODE_WORLDRECOMMENDGROUPSPULLDATA: {
                            ServerHttpResponseWorldRecommendGroupsPullDataEntity response = new ServerHttpResponseWorldRecommendGroupsPullDataEntity(httpReqEntity.getHttpRequestCode());
                            response.setResultCode(errorCode);
                            response.setResultMsg(errorMsg);
                            response.setRequestEntity(httpReqEntity);
                            worldRecommendGroupsListServerResponse(response);
                            break;
                        }

                        default:
                            break;
                    }
                }
            };
            // This is the same guard as in onSuccess: a null executor, or an exception from
            // execute, logs the error and drops the failure result.
            if (mProcessExecutors != null) {
                try {
                    mProcessExecutors.execute(runnable);
                } catch (Exception e1) {
                    DebugUtil.LogE(TAG, "boxpc shutdown!");
                }
            }
        }

    };

    /**
     * The user id, code and message are always copied. The keyword, list and total are filled only
     * when the result code is 0. Example: code 0 for a request sent with q "abc" gives the UI
     * keyWorld "abc" together with the server's list and total.
     */
    private void worldSearchListServerResponse(ServerHttpResponseBaseEntity serverResponse) {
        if (serverResponse instanceof ServerHttpResponseWorldSearchResultEntity) {
            ServerHttpResponseWorldSearchResultEntity response = (ServerHttpResponseWorldSearchResultEntity) serverResponse;
            ResponseWorldSearchResultEntity searchResponse = new ResponseWorldSearchResultEntity();
            searchResponse.setUserId(mUserId);
            searchResponse.setResultCode(response.getResultCode());
            searchResponse.setResultMsg(response.getResultMsg());
            if (response.getResultCode() == 0) {
                // The keyword is taken from the "q" param that worldGetSearchResultReqProcess
                // stored on the request entity, not from the server reply.
                String keyWorld = String.valueOf(serverResponse.getRequestEntity().getRequestParams().get("q").toString());
                searchResponse.setKeyWorld(keyWorld);
                searchResponse.setSearchList(response.getSearchList());
                searchResponse.setTotalNum(response.getTotalNum());
            }

            notifyResponse(searchResponse);
        }
    }

    /**
     * On result code 0, the gid is parsed with Long.valueOf from the string form of the request's
     * "gid" param and sent along with the follow value from the server. On any other code, only
     * the code and message reach the UI.
     */
    private void worldAddFollowServerResponse(ServerHttpResponseBaseEntity serverResponse) {
        if (serverResponse instanceof ServerHttpResponseWorldAddFollowEntity) {
            ServerHttpResponseWorldAddFollowEntity response = (ServerHttpResponseWorldAddFollowEntity) serverResponse;
            ResponseWorldAddFollowEntity followResponse = new ResponseWorldAddFollowEntity();
            followResponse.setUserId(mUserId);
            followResponse.setResultCode(response.getResultCode());
            followResponse.setResultMsg(response.getResultMsg());
            if (response.getResultCode() == 0) {
                long gid = Long.valueOf(serverResponse.getRequestEntity().getRequestParams().get("gid").toString());
                followResponse.setGid(gid);
                followResponse.setFollow(response.getFollow());
            }

            notifyResponse(followResponse);
        }
    }

    /**
     * Any response entity is accepted, since no delete-specific server data is read. On code 0,
     * only the gid from the request params is added.
     */
    private void worldDeleteFollowServerResponse(ServerHttpResponseBaseEntity serverResponse) {
        ResponseWorldDeleteFollowEntity followResponse = new ResponseWorldDeleteFollowEntity();
        followResponse.setUserId(mUserId);
        followResponse.setResultCode(serverResponse.getResultCode());
        followResponse.setResultMsg(serverResponse.getResultMsg());
        if (serverResponse.getResultCode() == 0) {
            long gid = Long.valueOf(serverResponse.getRequestEntity().getRequestParams().get("gid").toString());
            followResponse.setGid(gid);
        }

        notifyResponse(followResponse);
    }

    /**
     * The follow list is passed on only when the result code is 0; otherwise the UI gets just the
     * code and message.
     */
    private void worldGetFollowListServerResponse(ServerHttpResponseBaseEntity serverResponse) {
        if (serverResponse instanceof ServerHttpResponseWorldFollowListEntity) {
            ServerHttpResponseWorldFollowListEntity response = (ServerHttpResponseWorldFollowListEntity) serverResponse;
            ResponseWorldFollowListEntity followResponse = new ResponseWorldFollowListEntity();
            followResponse.setUserId(mUserId);
            followResponse.setResultCode(serverResponse.getResultCode());
            followResponse.setResultMsg(serverResponse.getResultMsg());
            if (response.getResultCode() == 0) {
                followResponse.setFollowList(response.getFollowList());
            }

            notifyResponse(followResponse);
        }
    }

    /**
     * The hotword list is passed on only when the result code is 0.
     */
    private void worldGetSearchHotwordsServerResponse(ServerHttpResponseBaseEntity serverResponse) {
        if (serverResponse instanceof ServerHttpResponseWorldSearchHotwordsEntity) {
            ServerHttpResponseWorldSearchHotwordsEntity response = (ServerHttpResponseWorldSearchHotwordsEntity) serverResponse;
            ResponseWorldSearchHotwordsEntity hotwordsResponse = new ResponseWorldSearchHotwordsEntity();
            hotwordsResponse.setUserId(mUserId);
            hotwordsResponse.setResultCode(serverResponse.getResultCode());
            hotwordsResponse.setResultMsg(serverResponse.getResultMsg());
            if (response.getResultCode() == 0) {
                hotwordsResponse.setHotwordList(response.getHotwordList());
            }

            notifyResponse(hotwordsResponse);
        }
    }

    /**
     * On code 0, the top list and the tag list are copied, and the id is recovered from the "c1"
     * param that worldGetTopListReqProcess set from toId.
     */
    private void worldGetTopListServerResponse(ServerHttpResponseBaseEntity serverResponse) {
        if (serverResponse instanceof ServerHttpResponseWorldTopListsEntity) {
            ServerHttpResponseWorldTopListsEntity response = (ServerHttpResponseWorldTopListsEntity) serverResponse;
            ResponseWorldTopListEntity topListResponse = new ResponseWorldTopListEntity();
            topListResponse.setUserId(mUserId);
            topListResponse.setResultCode(serverResponse.getResultCode());
            topListResponse.setResultMsg(serverResponse.getResultMsg());
            if (response.getResultCode() == 0) {
                topListResponse.setTopList(response.getTopList());
                topListResponse.setTagList(response.getTagList());
                long id = Long.valueOf(serverResponse.getRequestEntity().getRequestParams().get("c1").toString());
                topListResponse.setId(id);
            }

            notifyResponse(topListResponse);
        }
    }

    /**
     * On code 0, a non-empty notification list is passed to the UI and also updates the saved
     * "world_notify_time". The pull type from the request's extra param is echoed back so the UI
     * knows which kind of pull this answers.
     */
    private void worldGetNotifyListServerResponse(ServerHttpResponseBaseEntity serverResponse) {
        if (serverResponse instanceof ServerHttpResponseWorldNotifyEntity) {
            ServerHttpResponseWorldNotifyEntity response = (ServerHttpResponseWorldNotifyEntity) serverResponse;
            ResponseWorldNotifyListEntity notifyListResponse = new ResponseWorldNotifyListEntity();
            notifyListResponse.setUserId(mUserId);
            notifyListResponse.setResultCode(serverResponse.getResultCode());
            notifyListResponse.setResultMsg(serverResponse.getResultMsg());
            if (response.getResultCode() == 0) {
                List<JyWorldNotify> mNotifyList = response.getNotifyList();
                // A null or empty list sets no list and leaves "world_notify_time" unchanged, so
                // the next type-4 pull sends the same timestamp again.
                if (mNotifyList != null && !mNotifyList.isEmpty()) {
                    notifyListResponse.setNotifyList(mNotifyList);
                    // The list is sorted with JyWorldNotify.TimeDescComparator, and element 0's
                    // create time is saved. That saved value is what the next type-4 request sends
                    // as "timestamp".
                    Collections.sort(mNotifyList, JyWorldNotify.TimeDescComparator);
                    getUserStore().setPublicDataValueForKey("world_notify_time", mNotifyList.get(0).getCreateTime());                    
                }
                
                // The cast depends on the builder having stored the pull type as an Integer extra
                // param. It is read only on code 0, so failed results carry no pull type.
                int pullType =  (Integer) serverResponse.getRequestEntity().getExtraParam();
                notifyListResponse.setPullType(pullType);
            }

            notifyResponse(notifyListResponse);
        }
    }

    /**
     * 园地发现
     * @param serverResponseEntity
     */
    private void worldFeaturedListServerResponse(final ServerHttpResponseBaseEntity serverResponseEntity) {
        // The data list, activity entity and group choices are copied without checking the result
        // code. The page comes from the request's "page" param, so the UI can match the result to
        // the page it asked for, even on failure.
        if (serverResponseEntity instanceof ServerHttpResponseWorldFeaturedPullDataEntity) {
            ServerHttpResponseWorldFeaturedPullDataEntity feedDataResponse = (ServerHttpResponseWorldFeaturedPullDataEntity) serverResponseEntity;
            ResponseWorldFeaturedPullDataEntity viewResponseEntity = new ResponseWorldFeaturedPullDataEntity();
            viewResponseEntity.setResultCode(feedDataResponse.getResultCode());
            viewResponseEntity.setResultMsg(feedDataResponse.getResultMsg());
            viewResponseEntity.setDataList(feedDataResponse.getDataList());
            viewResponseEntity.setActivityEntity(feedDataResponse.getActivityEntity());
            viewResponseEntity.setGroupChoicesList(feedDataResponse.getGroupChoicesList());
            viewResponseEntity.setPage(Integer.valueOf(serverResponseEntity.getRequestEntity()
                    .getRequestParams().get("page").toString()));

            notifyResponse(viewResponseEntity);
        }
    }

    /**
     * 园地推荐
     * @param serverResponseEntity
     */
    private void worldRecommendListServerResponse(final ServerHttpResponseBaseEntity serverResponseEntity) {
        // The activity and recommend entities are copied together with the code and message, and
        // the result code is not checked first. Nothing is read back from the request params.
        if (serverResponseEntity instanceof ServerHttpResponseWorldRecommendPullDataEntity) {
            ServerHttpResponseWorldRecommendPullDataEntity recommendPullDataEntity = (ServerHttpResponseWorldRecommendPullDataEntity) serverResponseEntity;
            ResponseWorldRecommendPullDataEntity viewResponseEntity = new ResponseWorldRecommendPullDataEntity();
            viewResponseEntity.setResultCode(recommendPullDataEntity.getResultCode());
            viewResponseEntity.setResultMsg(recommendPullDataEntity.getResultMsg());
            viewResponseEntity.setActivityEntitys(recommendPullDataEntity.getActivityEntitys());
            viewResponseEntity.setRecommendEntitys(recommendPullDataEntity.getRecommendEntitys());

            notifyResponse(viewResponseEntity);
        }
    }

    /**
     * 园地推荐分组
     * @param serverResponseEntity
     */
    private void worldRecommendGroupsListServerResponse(final ServerHttpResponseBaseEntity serverResponseEntity) {
        // The url and groups are copied with the code and message, and the result code is not
        // checked first. The rid and page that were sent are not echoed to the UI.
        if (serverResponseEntity instanceof ServerHttpResponseWorldRecommendGroupsPullDataEntity) {
            ServerHttpResponseWorldRecommendGroupsPullDataEntity recommendPullDataEntity = (ServerHttpResponseWorldRecommendGroupsPullDataEntity) serverResponseEntity;
            ResponseWorldRecommendGroupsPullDataEntity viewResponseEntity = new ResponseWorldRecommendGroupsPullDataEntity();
            viewResponseEntity.setResultCode(recommendPullDataEntity.getResultCode());
            viewResponseEntity.setResultMsg(recommendPullDataEntity.getResultMsg());
            viewResponseEntity.setUrl(recommendPullDataEntity.getUrl());
            viewResponseEntity.setGroups(recommendPullDataEntity.getGroups());

            notifyResponse(viewResponseEntity);
        }
    }

    /**
     * 园地关注
     * @param serverResponseEntity
     */
    private void worldFollowListServerResponse(final ServerHttpResponseBaseEntity serverResponseEntity) {
        // The data list is copied without checking the result code. pullType is parsed from the
        // request's "pullType" param on every result, and it is the only request value echoed back
        // to the UI.
        if (serverResponseEntity instanceof ServerHttpResponseWorldFollowPullDataEntity) {
            ServerHttpResponseWorldFollowPullDataEntity feedDataResponse = (ServerHttpResponseWorldFollowPullDataEntity) serverResponseEntity;
            ResponseWorldFollowPullDataEntity viewResponseEntity = new ResponseWorldFollowPullDataEntity();
            viewResponseEntity.setResultCode(feedDataResponse.getResultCode());
            viewResponseEntity.setResultMsg(feedDataResponse.getResultMsg());
            viewResponseEntity.setDataList(feedDataResponse.getDataList());
            viewResponseEntity.setPullType(Integer.valueOf(serverResponseEntity.getRequestEntity()
                    .getRequestParams().get("pullType").toString()));

            notifyResponse(viewResponseEntity);
        }
    }

}

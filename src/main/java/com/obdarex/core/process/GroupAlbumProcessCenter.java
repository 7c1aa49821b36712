/*
 * Routes group-album operations (album create, list, update and delete; photo add, list, delete
 * and move; tag add, modify, delete and list; feed publish) from the upper layer to HTTP calls,
 * and turns each reply into a response entity for the upper layer. processRequest picks a builder
 * method by request id and runs it on mProcessExecutors. Each builder fills a parameter map,
 * attaches an extra object and starts an async call on mRequestExecutors, all using the one shared
 * mHttpResponseCallback. That callback maps a server reply, or a reply it builds itself on
 * failure, back to a handler by HTTP request code and runs the handler on mProcessExecutors.
 * Handlers combine the result code and message with data from the reply and from the parameters or
 * extra object stored on the request, then pass the result to notifyResponse.
 */
package com.obdarex.core.process;

import android.content.Context;

import com.obdarex.core.httputils.HttpRequestEnum;
import com.obdarex.core.httputils.HttpRequestUtils;
import com.obdarex.core.process.db.entity.JyAlbumTag;
import com.obdarex.core.process.db.entity.JyGroupAlbum;
import com.obdarex.core.process.db.entity.JyGroupAlbumPhoto;
import com.obdarex.core.process.entity.RequestEntity;
import com.obdarex.core.process.entity.RequestGroupAlbumPublishFeedEntity;
import com.obdarex.core.process.entity.ResponseGroupAlbumCreateEntity;
import com.obdarex.core.process.entity.ResponseGroupAlbumDeleteEntity;
import com.obdarex.core.process.entity.ResponseGroupAlbumListEntity;
import com.obdarex.core.process.entity.ResponseGroupAlbumPhotoAddEntity;
import com.obdarex.core.process.entity.ResponseGroupAlbumPhotoDeleteEntity;
import com.obdarex.core.process.entity.ResponseGroupAlbumPhotoListEntity;
import com.obdarex.core.process.entity.ResponseGroupAlbumPhotoMoveEntity;
import com.obdarex.core.process.entity.ResponseGroupAlbumTagAddEntity;
import com.obdarex.core.process.entity.ResponseGroupAlbumTagDelEntity;
import com.obdarex.core.process.entity.ResponseGroupAlbumTagListEntity;
import com.obdarex.core.process.entity.ResponseGroupAlbumTagModifyEntity;
import com.obdarex.core.process.entity.ResponseGroupAlbumUpdateEntity;
import com.obdarex.core.process.entity.ResponsePhotoFeedPublishEntity;
import com.obdarex.core.process.helper.ErrorMsgHelper;
import com.obdarex.core.process.httpentity.ServerHttpResponseGroupAlbumCreateEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseGroupAlbumListEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseGroupAlbumPhotoAddEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseGroupAlbumPhotoDeleteEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseGroupAlbumPhotoListEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseGroupAlbumPhotoMoveEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseGroupAlbumTagAddEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponseGroupAlbumTagListEntity;
import com.obdarex.core.process.httpentity.ServerHttpResponsePhotoFeedPublishEntity;
import com.obdarex.core.process.interfaces.IPCRequestProcess;
import com.obdarex.core.util.CommonUtils;
import com.obdarex.core.util.DebugUtil;
import com.obdarex.sdk.http.IHttpResponseCallback;
import com.obdarex.sdk.http.entity.ServerHttpRequestBaseEntity;
import com.obdarex.sdk.http.entity.ServerHttpResponseBaseEntity;

import java.util.HashMap;

/**
 * 群相册
 */

public class GroupAlbumProcessCenter extends BaseProcessCenter {

    /**
     * Passes the context, user id and command process center straight to BaseProcessCenter. Beyond
     * the shared response callback field, this class declares no state of its own.
     */
    public GroupAlbumProcessCenter( Context context,
                                    long userId,
                                    IPCRequestProcess cmdProcessCenter) {
        // The mUserId read by the create handler is inherited from the base class.
        super(context, userId, cmdProcessCenter);
    }

    // request ids handled by this center (see processRequest for the mapping)
    @Override
    protected void initSupportedReqId() {
        // Each of the thirteen ids added here has a matching case in processRequest, so a new
        // operation needs an id here and a case there. 28683 is added before 28682, which has no
        // effect on which builder runs, because dispatch goes through the switch alone.
        mReqIdSupportedSet.add(28673);
        mReqIdSupportedSet.add(28674);
        mReqIdSupportedSet.add(28675);
        mReqIdSupportedSet.add(28676);
        mReqIdSupportedSet.add(28677);
        mReqIdSupportedSet.add(28678);
        mReqIdSupportedSet.add(28679);
        mReqIdSupportedSet.add(28680);
        mReqIdSupportedSet.add(28681);
        mReqIdSupportedSet.add(28683);
        mReqIdSupportedSet.add(28682);
        mReqIdSupportedSet.add(28684);
        mReqIdSupportedSet.add(28685);
    }

    /**
     * This center registers no event ids; all of its work starts from processRequest or from the
     * HTTP callback.
     */
    @Override
    protected void initSupportedEventId() {

    }

    @Override
    public void processRequest(final RequestEntity reqEntity) {
        // A null request is dropped, and no response is sent to the upper layer.
        if(reqEntity == null) {
            return;
        }

        // The switch runs on mProcessExecutors, not on the caller's thread, so each builder reads
        // its parameters later and on that executor. reqEntity is final so that the anonymous
        // Runnable can capture it.
        Runnable runnable =  new Runnable() {
            @Override
            public void run() {
                // An id with no case reaches default and is ignored without a response. Example:
                // id 28677 goes to groupAlbumPhotoAddRequestProcess, which sends an
                // HTTPREQUESTCODE_GROUPALBUMPHOTOADD call.
                switch (reqEntity.getRequestId()){
                    case 28673:
                        groupAlbumCreateRequestProcess(reqEntity);
                        break;
                    case 28674:
                        groupAlbumListRequestProcess(reqEntity);
                        break;
                    case 28675:
                        groupAlbumUpdateRequestProcess(reqEntity);
                        break;
                    case 28676:
                        groupAlbumDeleteRequestProcess(reqEntity);
                        break;
                    case 28677:
                        groupAlbumPhotoAddRequestProcess(reqEntity);
                        break;
                    case 28678:
                        groupAlbumPhotoListRequestProcess(reqEntity);
                        break;
                    case 28679:
                        groupAlbumPhotoDeleteRequestProcess(reqEntity);
                        break;
                    case 28680:
                        groupAlbumPhotoMoveRequestProcess(reqEntity);
                        break;
                    case 28681:
                        groupAlbumTagAddRequestProcess(reqEntity);
                         break;
                    case 28682:
                        groupAlbumTagModifyRequestProcess(reqEntity);
                        break;
                    case 28683:
                        groupAlbumTagDelRequestProcess(reqEntity);
                        break;
                    case 28684:
                        groupAlbumTagListRequestProcess(reqEntity);
                        break;
                    case 28685:
                        groupAlbumPublishFeedRequestProcess(reqEntity);
                        break;
                    default:break;
                }
            }
        };
        // This execute call is not wrapped in a try, unlike the callback's submissions, so any
        // exception thrown by execute propagates to whoever called processRequest.
        mProcessExecutors.execute(runnable);
    }

    /**
     * One callback instance serves every request this center sends. It tells the requests apart
     * only by the HTTP request code carried on the reply or the request, so an operation's builder
     * and its handler must use the same HttpRequestEnum constant.
     */
    private IHttpResponseCallback mHttpResponseCallback = new IHttpResponseCallback() {
        @Override
        public void onSuccess(final ServerHttpResponseBaseEntity responseEntity) {
            // When ErrorMsgHelper marks the result code as one that needs a forced login, nothing
            // is dispatched and this center sends no response upward. Every other code, whether
            // success or a server-side error, goes to the matching handler.
            if(!ErrorMsgHelper.checkNeedForceLoginError(responseEntity.getResultCode())){
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // Each builder stored the request code as the ordinal() of an
                        // HttpRequestEnum constant, and getItemByIndex turns it back into that
                        // constant. A code with no case here is ignored.
                        switch (HttpRequestEnum.getItemByIndex(responseEntity.getHttpRequestCode())){
                            case HTTPREQUESTCODE_GROUPALBUMCREATE: {
                                groupAlbumCreateServerResponse(responseEntity);
                                break;
                            }
                            case HTTPREQUESTCODE_GROUPALBUMLIST: {
                                groupAlbumListServerResponse(responseEntity);
                                break;
                            }
                            case HTTPREQUESTCODE_GROUPALBUMUPDATE: {
                                groupAlbumUpdateServerResponse(responseEntity);
                                break;
                            }
                            case HTTPREQUESTCODE_GROUPALBUMDELETE: {
                                groupAlbumDeleteServerResponse(responseEntity);
                                break;
                            }
                            case HTTPREQUESTCODE_GROUPALBUMPHOTOADD: {
                                groupAlbumPhotoAddServerResponse(responseEntity);
                                break;
                            }
                            case HTTPREQUESTCODE_GROUPALBUMPHOTOLIST: {
                                groupAlbumPhotoListServerResponse(responseEntity);
                                break;
                            }
                            case HTTPREQUESTCODE_GROUPALBUMPHOTODELETE: {
                                groupAlbumPhotoDeleteServerResponse(responseEntity);
                                break;
                            }
                            case HTTPREQUESTCODE_GROUPALBUMPHOTOMOVE: {
                                groupAlbumPhotoMoveServerResponse(responseEntity);
                                break;
                            }
                            case HTTPREQUESTCODE_GROUPALBUMTAGADD: {
                                groupAlbumTagAddServerResponse(responseEntity);
                                break;
                            }
                            case HTTPREQUESTCODE_GROUPALBUMTAGDEL: {
                                groupAlbumTagDelServerResponse(responseEntity);
                                break;
                            }
                            case HTTPREQUESTCODE_GROUPALBUMTAGMODIFY: {
                                groupAlbumTagModifyServerResponse(responseEntity);
                                break;
                            }
                            case HTTPREQUESTCODE_GROUPALBUMTAGLIST: {
                                groupAlbumTagListServerResponse(responseEntity);
                                break;
                            }
                            case HTTPREQUESTCODE_GROUPALBUMPUBLISHFEED: {
                                groupAlbumPublishFeedServerResponse(responseEntity);
                                break;
                            }
                            default:break;
                        }
                    }
                };
                // Handlers run on mProcessExecutors, not on the thread that delivers the reply. If
                // the executor is null, nothing happens. If execute throws, for example once the
                // executor has been shut down, the exception is logged and the reply is dropped.
                if(mProcessExecutors != null){
                    try {
                        mProcessExecutors.execute(runnable);
                    }catch (Exception e){
                        DebugUtil.LogE(TAG, "groupAlbumpc shutdown!");
                    }
                }
            }
        }

        // A failure delivers only the request, so the code below builds a reply by hand. Unlike
        // onSuccess, there is no forced-login check here, and the exception parameter is never
        // read.
        @Override
        public void onFail(final ServerHttpRequestBaseEntity httpReqEntity,
                           final int errorCode,
                           final String errorMsg,
                           final Exception e) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // Each case creates an empty reply of the type its handler checks with
                    // instanceof, then copies in errorCode and errorMsg and attaches the original
                    // request. The handler can then read back the request's params and extra
                    // object and report the failure upward by the same path as a server reply.
                    switch (HttpRequestEnum.getItemByIndex(httpReqEntity.getHttpRequestCode())){
                        case HTTPREQUESTCODE_GROUPALBUMCREATE: {
                            // Example: a failed create reaches groupAlbumCreateServerResponse as a
                            // ServerHttpResponseGroupAlbumCreateEntity carrying errorCode and
                            // errorMsg, and its title is still recovered from the request params.
                            ServerHttpResponseGroupAlbumCreateEntity serverHttpResponseEntity = new ServerHttpResponseGroupAlbumCreateEntity(httpReqEntity.getHttpRequestCode());
                            serverHttpResponseEntity.setResultCode(errorCode);
                            serverHttpResponseEntity.setResultMsg(errorMsg);
                            serverHttpResponseEntity.setRequestEntity(httpReqEntity);
                            groupAlbumCreateServerResponse(serverHttpResponseEntity);
                            break;
                        }
                        case HTTPREQUESTCODE_GROUPALBUMLIST: {
                            // This typed reply is created so that groupAlbumListServerResponse
                            // accepts it. The gid and list it reports upward are whatever an
                            // entity not filled by a server reply holds.
                            ServerHttpResponseGroupAlbumListEntity serverHttpResponseEntity = new ServerHttpResponseGroupAlbumListEntity(httpReqEntity.getHttpRequestCode());
                            serverHttpResponseEntity.setResultCode(errorCode);
                            serverHttpResponseEntity.setResultMsg(errorMsg);
                            serverHttpResponseEntity.setRequestEntity(httpReqEntity);
                            groupAlbumListServerResponse(serverHttpResponseEntity);
                            break;
                        }
                        case HTTPREQUESTCODE_GROUPALBUMUPDATE: {
                            // The update, delete, tag delete and tag modify handlers do no
                            // instanceof check, so the plain base reply is enough for them.
                            ServerHttpResponseBaseEntity serverHttpResponseEntity = new ServerHttpResponseBaseEntity(httpReqEntity.getHttpRequestCode());
                            serverHttpResponseEntity.setResultCode(errorCode);
                            serverHttpResponseEntity.setResultMsg(errorMsg);
                            serverHttpResponseEntity.setRequestEntity(httpReqEntity);
                            groupAlbumUpdateServerResponse(serverHttpResponseEntity);
                            break;
                        }
                        case HTTPREQUESTCODE_GROUPALBUMDELETE: {
                            ServerHttpResponseBaseEntity serverHttpResponseEntity = new ServerHttpResponseBaseEntity(httpReqEntity.getHttpRequestCode());
                            serverHttpResponseEntity.setResultCode(errorCode);
                            serverHttpResponseEntity.setResultMsg(errorMsg);
                            serverHttpResponseEntity.setRequestEntity(httpReqEntity);
                            groupAlbumDeleteServerResponse(serverHttpResponseEntity);
                            break;
                        }
                        case HTTPREQUESTCODE_GROUPALBUMPHOTOADD: {
                            ServerHttpResponseGroupAlbumPhotoAddEntity serverHttpResponseEntity = new ServerHttpResponseGroupAlbumPhotoAddEntity(httpReqEntity.getHttpRequestCode());
                            serverHttpResponseEntity.setResultCode(errorCode);
                            serverHttpResponseEntity.setResultMsg(errorMsg);
                            serverHttpResponseEntity.setRequestEntity(httpReqEntity);
                            groupAlbumPhotoAddServerResponse(serverHttpResponseEntity);
                            break;
                        }
                        case HTTPREQUESTCODE_GROUPALBUMPHOTOLIST: {
                            ServerHttpResponseGroupAlbumPhotoListEntity serverHttpResponseEntity = new ServerHttpResponseGroupAlbumPhotoListEntity(httpReqEntity.getHttpRequestCode());
                            serverHttpResponseEntity.setResultCode(errorCode);
                            serverHttpResponseEntity.setResultMsg(errorMsg);
                            serverHttpResponseEntity.setRequestEntity(httpReqEntity);
                            groupAlbumPhotoListServerResponse(serverHttpResponseEntity);
                            break;
                        }
                        case HTTPREQUESTCODE_GROUPALBUMPHOTODELETE: {
                            ServerHttpResponseGroupAlbumPhotoDeleteEntity serverHttpResponseEntity = new ServerHttpResponseGroupAlbumPhotoDeleteEntity(httpReqEntity.getHttpRequestCode());
                            serverHttpResponseEntity.setResultCode(errorCode);
                            serverHttpResponseEntity.setResultMsg(errorMsg);
                            serverHttpResponseEntity.setRequestEntity(httpReqEntity);
                            groupAlbumPhotoDeleteServerResponse(serverHttpResponseEntity);
                            break;
                        }
                        case HTTPREQUESTCODE_GROUPALBUMPHOTOMOVE: {
                            ServerHttpResponseGroupAlbumPhotoMoveEntity serverHttpResponseEntity = new ServerHttpResponseGroupAlbumPhotoMoveEntity(httpReqEntity.getHttpRequestCode());
                            serverHttpResponseEntity.setResultCode(errorCode);
                            serverHttpResponseEntity.setResultMsg(errorMsg);
                            serverHttpResponseEntity.setRequestEntity(httpReqEntity);
                            groupAlbumPhotoMoveServerResponse(serverHttpResponseEntity);
                            break;
                        }
                        case HTTPREQUESTCODE_GROUPALBUMTAGADD: {
                            ServerHttpResponseGroupAlbumTagAddEntity serverHttpResponseEntity = new ServerHttpResponseGroupAlbumTagAddEntity(httpReqEntity.getHttpRequestCode());
                            serverHttpResponseEntity.setResultCode(errorCode);
                            serverHttpResponseEntity.setResultMsg(errorMsg);
                            serverHttpResponseEntity.setRequestEntity(httpReqEntity);
                            groupAlbumTagAddServerResponse(serverHttpResponseEntity);
                            break;
                        }
                        case HTTPREQUESTCODE_GROUPALBUMTAGDEL: {
                            ServerHttpResponseBaseEntity serverHttpResponseEntity = new ServerHttpResponseBaseEntity(httpReqEntity.getHttpRequestCode());
                            serverHttpResponseEntity.setResultCode(errorCode);
                            serverHttpResponseEntity.setResultMsg(errorMsg);
                            serverHttpResponseEntity.setRequestEntity(httpReqEntity);
                            groupAlbumTagDelServerResponse(serverHttpResponseEntity);
                            break;
                        }
                        case HTTPREQUESTCODE_GROUPALBUMTAGMODIFY: {
                            ServerHttpResponseBaseEntity serverHttpResponseEntity = new ServerHttpResponseBaseEntity(httpReqEntity.getHttpRequestCode());
                            serverHttpResponseEntity.setResultCode(errorCode);
                            serverHttpResponseEntity.setResultMsg(errorMsg);
                            serverHttpResponseEntity.setRequestEntity(httpReqEntity);
                            groupAlbumTagModifyServerResponse(serverHttpResponseEntity);
                            break;
                        }
                        case HTTPREQUESTCODE_GROUPALBUMTAGLIST: {
                            ServerHttpResponseGroupAlbumTagListEntity serverHttpResponseEntity = new ServerHttpResponseGroupAlbumTagListEntity(httpReqEntity.getHttpRequestCode());
                            serverHttpResponseEntity.setResultCode(errorCode);
                            serverHttpResponseEntity.setResultMsg(errorMsg);
                            serverHttpResponseEntity.setRequestEntity(httpReqEntity);
                            groupAlbumTagListServerResponse(serverHttpResponseEntity);
                            break;
                        }
                        case HTTPREQUESTCODE_GROUPALBUMPUBLISHFEED: {
                            // A failed publish uses ServerHttpResponsePhotoFeedPublishEntity,
                            // because that is the type the publish handler checks for.
                            ServerHttpResponsePhotoFeedPublishEntity serverHttpResponseEntity = new ServerHttpResponsePhotoFeedPublishEntity(httpReqEntity.getHttpRequestCode());
                            serverHttpResponseEntity.setResultCode(errorCode);
                            serverHttpResponseEntity.setResultMsg(errorMsg);
                            serverHttpResponseEntity.setRequestEntity(httpReqEntity);
                            groupAlbumPublishFeedServerResponse(serverHttpResponseEntity);
                            break;
                        }
                        default:break;
                    }
                }
            };
            // This uses the same submission guard as onSuccess: a null executor or a throwing
            // execute means the failure never reaches the upper layer, apart from the log line.
            if(mProcessExecutors != null){
                try {
                    mProcessExecutors.execute(runnable);
                }catch (Exception ex){
                    DebugUtil.LogE(TAG, "newspc shutdown!");
                }
            }
        }
    };

   /*-----------------------------------发起请求通用处理--------------------------------------------*/

    private void groupAlbumCreateRequestProcess(RequestEntity reqEntity) {
        // Sends gid and title. The title param is what groupAlbumCreateServerResponse later copies
        // into the new album, because the reply supplies only the album id.
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_GROUPALBUMCREATE.ordinal());
        HashMap<String, Object> values = new HashMap<String, Object>();
        values.put("gid", reqEntity.getGid());
        values.put("title", reqEntity.getGroupAlbumName());
        httpReqEntity.setRequestParams(values);
        httpReqEntity.setExtraParam(reqEntity);
        // The call returns at once. The reply comes back through mHttpResponseCallback, which
        // finds this operation's handler from the code set when the request entity was built.
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    private void groupAlbumListRequestProcess(RequestEntity reqEntity) {
        // Only gid is sent. The list handler takes gid and albums from the reply itself, not from
        // these params.
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_GROUPALBUMLIST.ordinal());
        HashMap<String, Object> values = new HashMap<String, Object>();
        values.put("gid", reqEntity.getGid());
        httpReqEntity.setRequestParams(values);
        httpReqEntity.setExtraParam(reqEntity);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    private void groupAlbumUpdateRequestProcess(RequestEntity reqEntity) {
        // album_id and title must stay in the params under these keys, because
        // groupAlbumUpdateServerResponse rebuilds its result from them and parses album_id back
        // into a long.
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_GROUPALBUMUPDATE.ordinal());
        HashMap<String, Object> values = new HashMap<String, Object>();
        values.put("album_id", reqEntity.getGroupAlbumId());
        values.put("title", reqEntity.getGroupAlbumName());
        values.put("gid", reqEntity.getGid());
        httpReqEntity.setRequestParams(values);
        httpReqEntity.setExtraParam(reqEntity);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    private void groupAlbumDeleteRequestProcess(RequestEntity reqEntity) {
        // album_id must stay in the params: the delete handler parses it back with Long.parseLong
        // to tell the upper layer which album the call was for.
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_GROUPALBUMDELETE.ordinal());
        HashMap<String, Object> values = new HashMap<String, Object>();
        values.put("album_id", reqEntity.getGroupAlbumId());
        values.put("gid", reqEntity.getGid());
        httpReqEntity.setRequestParams(values);
        httpReqEntity.setExtraParam(reqEntity);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    private void groupAlbumPhotoAddRequestProcess(RequestEntity reqEntity) {
        // Unlike the other builders, this one stores the JyGroupAlbumPhoto itself as the extra
        // param, not the RequestEntity, because groupAlbumPhotoAddServerResponse casts the extra
        // param to JyGroupAlbumPhoto; the two must change together. getGroupAlbumPhoto must not
        // return null, since its url and size are read right away.
        JyGroupAlbumPhoto photo = reqEntity.getGroupAlbumPhoto();
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_GROUPALBUMPHOTOADD.ordinal());
        HashMap<String, Object> values = new HashMap<String, Object>();
        values.put("gid", reqEntity.getGid());
        values.put("album_id", reqEntity.getGroupAlbumId());
        values.put("photo_url", photo.getUrl());
        values.put("size", photo.getSize());
        httpReqEntity.setRequestParams(values);
        httpReqEntity.setExtraParam(photo);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    private void groupAlbumPhotoListRequestProcess(RequestEntity reqEntity) {
        // Sends gid, album_id, size, time and type. The list handler reads time back with
        // getLongRequestValue and reports it as the pull time, so the upper layer can tell which
        // time value a returned page was requested with.
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_GROUPALBUMPHOTOLIST.ordinal());
        HashMap<String, Object> values = new HashMap<String, Object>();
        values.put("gid", reqEntity.getGid());
        values.put("album_id", reqEntity.getGroupAlbumId());
        values.put("size", reqEntity.getGroupAlbumPhotoSize());
        values.put("time", reqEntity.getGroupAlbumPhotoTime());
        values.put("type", reqEntity.getGroupAlbumPhotoType());

        httpReqEntity.setRequestParams(values);
        httpReqEntity.setExtraParam(reqEntity);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    private void groupAlbumPhotoDeleteRequestProcess(RequestEntity reqEntity) {
        // The photo id array is passed through CommonUtils.LongArray2List before it goes into the
        // params. album_id is kept because the delete handler reports it, while the deleted ids
        // come from the reply.
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_GROUPALBUMPHOTODELETE.ordinal());
        HashMap<String, Object> values = new HashMap<String, Object>();
        values.put("gid", reqEntity.getGid());
        values.put("album_id", reqEntity.getGroupAlbumId());
        values.put("photo_id", CommonUtils.LongArray2List(reqEntity.getGroupAlbumPhotoIdArray()));
        httpReqEntity.setRequestParams(values);
        httpReqEntity.setExtraParam(reqEntity);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    private void groupAlbumPhotoMoveRequestProcess(RequestEntity reqEntity) {
        // Both album_id and to_album_id are sent. The move handler reports only album_id, read
        // back from these params, together with the photo ids the reply returns.
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_GROUPALBUMPHOTOMOVE.ordinal());
        HashMap<String, Object> values = new HashMap<String, Object>();
        values.put("gid", reqEntity.getGid());
        values.put("album_id", reqEntity.getGroupAlbumId());
        values.put("to_album_id", reqEntity.getGroupToAlbumId());
        values.put("photo_id", CommonUtils.LongArray2List(reqEntity.getGroupAlbumPhotoIdArray()));
        httpReqEntity.setRequestParams(values);
        httpReqEntity.setExtraParam(reqEntity);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    private void groupAlbumTagAddRequestProcess(RequestEntity reqEntity) {
        // getTagEntity must not be null here, since its tag value is read at once. The add handler
        // later gives this same JyAlbumTag object the new tag id and passes it upward.
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_GROUPALBUMTAGADD.ordinal());
        HashMap<String, Object> values = new HashMap<String, Object>();
        values.put("imgid", reqEntity.getImageId());
        values.put("tag", reqEntity.getTagEntity().getTagByValue());
        values.put("gid", reqEntity.getGid());
        httpReqEntity.setRequestParams(values);
        httpReqEntity.setExtraParam(reqEntity);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    private void groupAlbumTagDelRequestProcess(RequestEntity reqEntity) {
        // Only tagid and gid are sent. The delete handler takes the tag id and image id from the
        // RequestEntity stored as the extra param, not from the reply.
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_GROUPALBUMTAGDEL.ordinal());
        HashMap<String,Object> values = new HashMap<String,Object>();
        values.put("tagid", reqEntity.getTagId());
        values.put("gid", reqEntity.getGid());
        httpReqEntity.setRequestParams(values);
        httpReqEntity.setExtraParam(reqEntity);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    private void groupAlbumTagModifyRequestProcess(RequestEntity reqEntity) {
        // Sends the tag's id and value. The modify handler returns this same JyAlbumTag from the
        // extra param unchanged, so the upper layer receives the values it sent, whatever the
        // reply holds.
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_GROUPALBUMTAGMODIFY.ordinal());
        HashMap<String,Object> values = new HashMap<String,Object>();
        JyAlbumTag jyAlbumTag = reqEntity.getTagEntity();
        values.put("tagid", jyAlbumTag.getTagId());
        values.put("tag", jyAlbumTag.getTagByValue());
        values.put("gid", reqEntity.getGid());
        httpReqEntity.setRequestParams(values);
        httpReqEntity.setExtraParam(reqEntity);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    private void groupAlbumTagListRequestProcess(RequestEntity reqEntity) {
        // The image id is sent here and also read back from the extra param by the list handler,
        // so that the tag list can be tied to its photo.
        ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_GROUPALBUMTAGLIST.ordinal());
        HashMap<String,Object> values = new HashMap<String,Object>();
        values.put("gid", reqEntity.getGid());
        values.put("imgid", reqEntity.getImageId());
        httpReqEntity.setRequestParams(values);
        httpReqEntity.setExtraParam(reqEntity);
        HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
    }

    private void groupAlbumPublishFeedRequestProcess(RequestEntity reqEntity) {
        // Only a RequestGroupAlbumPublishFeedEntity is handled. Any other RequestEntity with id
        // 28685 sends nothing and gets no response. news_json is the text returned by
        // getJsonValue(false) on the request's entity.
        if (reqEntity instanceof RequestGroupAlbumPublishFeedEntity) {
            RequestGroupAlbumPublishFeedEntity feedPublishEntity = (RequestGroupAlbumPublishFeedEntity) reqEntity;
            ServerHttpRequestBaseEntity httpReqEntity = new ServerHttpRequestBaseEntity(HttpRequestEnum.HTTPREQUESTCODE_GROUPALBUMPUBLISHFEED.ordinal());
            HashMap<String,Object> values = new HashMap<String,Object>();
            values.put("gid", feedPublishEntity.getGid());
            values.put("img_id", feedPublishEntity.getImgIdList());
            values.put("news_json", feedPublishEntity.getEntity().getJsonValue(false));
            httpReqEntity.setRequestParams(values);
            httpReqEntity.setExtraParam(reqEntity);
            HttpRequestUtils.doAsyncHttpRequest(mRequestExecutors, httpReqEntity, mHttpResponseCallback);
        }
    }

   /*-----------------------------------返回上层通用处理--------------------------------------------*/
    //群相册创建
    private void groupAlbumCreateServerResponse(ServerHttpResponseBaseEntity serverResponseEntity) {
        // Replies that are not a ServerHttpResponseGroupAlbumCreateEntity are ignored. Example:
        // title "Trip" with a reply album id of 15 yields album 15, title "Trip", and uid mUserId.
        if (serverResponseEntity instanceof ServerHttpResponseGroupAlbumCreateEntity) {
            ServerHttpResponseGroupAlbumCreateEntity uploadResponse = (ServerHttpResponseGroupAlbumCreateEntity) serverResponseEntity;
            ResponseGroupAlbumCreateEntity viewResponseEntity = new ResponseGroupAlbumCreateEntity();
            viewResponseEntity.setResultCode(uploadResponse.getResultCode());
            viewResponseEntity.setResultMsg(uploadResponse.getResultMsg());
            JyGroupAlbum albumEntity = new JyGroupAlbum();
            albumEntity.setAlbumId(uploadResponse.getAlbumId());
            // The reply carries only the album id, so the title is recovered from the params the
            // builder sent. String.valueOf turns a missing title into the text "null".
            Object obj = serverResponseEntity.getRequestEntity().getRequestParams().get("title");
            albumEntity.setTitle(String.valueOf(obj));
            albumEntity.setUid(mUserId);
            viewResponseEntity.setAlbumEntity(albumEntity);
            notifyResponse(viewResponseEntity);
        }
    }

    //群相册列表
    private void groupAlbumListServerResponse(ServerHttpResponseBaseEntity serverResponseEntity) {
        // Result code, message, gid and album list all come from the reply; nothing is taken from
        // the request.
        if (serverResponseEntity instanceof ServerHttpResponseGroupAlbumListEntity) {
            ServerHttpResponseGroupAlbumListEntity uploadResponse = (ServerHttpResponseGroupAlbumListEntity) serverResponseEntity;
            ResponseGroupAlbumListEntity viewResponseEntity = new ResponseGroupAlbumListEntity();
            viewResponseEntity.setResultCode(uploadResponse.getResultCode());
            viewResponseEntity.setResultMsg(uploadResponse.getResultMsg());
            viewResponseEntity.setGid(uploadResponse.getGid());
            viewResponseEntity.setAlbumList(uploadResponse.getDataList());
            notifyResponse(viewResponseEntity);
        }
    }

    //群相册更新
    private void groupAlbumUpdateServerResponse(ServerHttpResponseBaseEntity serverResponseEntity) {
        // There is no instanceof check, so any reply type is accepted, including the base entity
        // built by onFail.
        ResponseGroupAlbumUpdateEntity viewResponseEntity = new ResponseGroupAlbumUpdateEntity();
        viewResponseEntity.setResultCode(serverResponseEntity.getResultCode());
        viewResponseEntity.setResultMsg(serverResponseEntity.getResultMsg());
        Object obj1 = serverResponseEntity.getRequestEntity().getRequestParams().get("album_id");
        // String.valueOf followed by Long.parseLong accepts either a Long or a numeric String: 42L
        // becomes "42" and then 42. A missing key becomes "null", which makes parseLong throw
        // NumberFormatException, and the response is then never sent.
        viewResponseEntity.setAlbumId(Long.parseLong(String.valueOf(obj1)));
        Object obj2 = serverResponseEntity.getRequestEntity().getRequestParams().get("title");
        viewResponseEntity.setAlbumName(String.valueOf(obj2));
        notifyResponse(viewResponseEntity);
    }

    //群相册删除
    private void groupAlbumDeleteServerResponse(ServerHttpResponseBaseEntity serverResponseEntity) {
        // This uses the same album_id round trip as the update handler, so the upper layer learns
        // which album the delete was for from the request, whether the call succeeded or failed.
        ResponseGroupAlbumDeleteEntity viewResponseEntity = new ResponseGroupAlbumDeleteEntity();
        viewResponseEntity.setResultCode(serverResponseEntity.getResultCode());
        viewResponseEntity.setResultMsg(serverResponseEntity.getResultMsg());
        Object obj = serverResponseEntity.getRequestEntity().getRequestParams().get("album_id");
        viewResponseEntity.setAlbumId(Long.parseLong(String.valueOf(obj)));
        notifyResponse(viewResponseEntity);
    }

    //群相册图片添加
    private void groupAlbumPhotoAddServerResponse(ServerHttpResponseBaseEntity serverResponseEntity) {
        // The photo passed upward is the object the builder stored as the extra param. It is
        // updated in place with the album id parsed from the params and the photo id from the
        // reply, so anything else holding that object sees these changes too.
        if (serverResponseEntity instanceof ServerHttpResponseGroupAlbumPhotoAddEntity) {
            ServerHttpResponseGroupAlbumPhotoAddEntity uploadResponse = (ServerHttpResponseGroupAlbumPhotoAddEntity) serverResponseEntity;
            ResponseGroupAlbumPhotoAddEntity viewResponseEntity = new ResponseGroupAlbumPhotoAddEntity();
            viewResponseEntity.setResultCode(serverResponseEntity.getResultCode());
            viewResponseEntity.setResultMsg(serverResponseEntity.getResultMsg());
            JyGroupAlbumPhoto photo = (JyGroupAlbumPhoto) serverResponseEntity.getRequestEntity().getExtraParam();
            Object obj1 = serverResponseEntity.getRequestEntity().getRequestParams().get("album_id");
            photo.setAlbumId(Long.parseLong(String.valueOf(obj1)));
            photo.setPhotoId(uploadResponse.getPhotoId());
            viewResponseEntity.setJyGroupAlbumPhoto(photo);
            notifyResponse(viewResponseEntity);
        }
    }

    //群相册图片列表
    private void groupAlbumPhotoListServerResponse(ServerHttpResponseBaseEntity serverResponseEntity) {
        // The photo list comes from the reply, but the pull time does not.
        if (serverResponseEntity instanceof ServerHttpResponseGroupAlbumPhotoListEntity) {
            ServerHttpResponseGroupAlbumPhotoListEntity uploadResponse = (ServerHttpResponseGroupAlbumPhotoListEntity) serverResponseEntity;
            ResponseGroupAlbumPhotoListEntity viewResponseEntity = new ResponseGroupAlbumPhotoListEntity();
            viewResponseEntity.setResultCode(uploadResponse.getResultCode());
            viewResponseEntity.setResultMsg(uploadResponse.getResultMsg());
            viewResponseEntity.setPhotoList(uploadResponse.getDataList());
            // getLongRequestValue("time") returns the time param the builder sent, so the pull
            // time reported upward is the request's value, not one from the reply.
            long request_time = uploadResponse.getRequestEntity().getLongRequestValue("time");
            viewResponseEntity.setPullTime(request_time);
            notifyResponse(viewResponseEntity);
        }
    }

    //群相册图片删除
    private void groupAlbumPhotoDeleteServerResponse(ServerHttpResponseBaseEntity serverResponseEntity) {
        // The album id comes from the request params, while the photo id array comes from the
        // reply.
        if (serverResponseEntity instanceof ServerHttpResponseGroupAlbumPhotoDeleteEntity) {
            ServerHttpResponseGroupAlbumPhotoDeleteEntity uploadResponse = (ServerHttpResponseGroupAlbumPhotoDeleteEntity) serverResponseEntity;
            ResponseGroupAlbumPhotoDeleteEntity viewResponseEntity = new ResponseGroupAlbumPhotoDeleteEntity();
            viewResponseEntity.setResultCode(serverResponseEntity.getResultCode());
            viewResponseEntity.setResultMsg(serverResponseEntity.getResultMsg());
            Object obj = serverResponseEntity.getRequestEntity().getRequestParams().get("album_id");
            viewResponseEntity.setAlbumId(Long.parseLong(String.valueOf(obj)));
            viewResponseEntity.setPhotoIdArr(uploadResponse.getPhotoIdArr());
            notifyResponse(viewResponseEntity);
        }
    }

    //群相册图片移动
    private void groupAlbumPhotoMoveServerResponse(ServerHttpResponseBaseEntity serverResponseEntity) {
        // Reports album_id from the params, which is the album the builder named there, not
        // to_album_id, together with the photo ids from the reply.
        if (serverResponseEntity instanceof ServerHttpResponseGroupAlbumPhotoMoveEntity) {
            ServerHttpResponseGroupAlbumPhotoMoveEntity uploadResponse = (ServerHttpResponseGroupAlbumPhotoMoveEntity) serverResponseEntity;
            ResponseGroupAlbumPhotoMoveEntity viewResponseEntity = new ResponseGroupAlbumPhotoMoveEntity();
            viewResponseEntity.setResultCode(serverResponseEntity.getResultCode());
            viewResponseEntity.setResultMsg(serverResponseEntity.getResultMsg());
            Object obj = serverResponseEntity.getRequestEntity().getRequestParams().get("album_id");
            viewResponseEntity.setAlbumId(Long.parseLong(String.valueOf(obj)));
            viewResponseEntity.setPhotoIdArr(uploadResponse.getPhotoIdArr());
            notifyResponse(viewResponseEntity);
        }
    }
    //标签增加
    private void groupAlbumTagAddServerResponse(ServerHttpResponseBaseEntity serverResponseEntity) {
        // The tag object comes from the RequestEntity stored as the extra param. It is sent up
        // with the image id, gid and feed id taken from that same request. feedId is never sent to
        // the server; this handler only carries it through.
        if (serverResponseEntity instanceof ServerHttpResponseGroupAlbumTagAddEntity) {
            ServerHttpResponseGroupAlbumTagAddEntity uploadResponse = (ServerHttpResponseGroupAlbumTagAddEntity) serverResponseEntity;
            ResponseGroupAlbumTagAddEntity viewResponseEntity = new ResponseGroupAlbumTagAddEntity();
            RequestEntity reqEntity = (RequestEntity) serverResponseEntity.getRequestEntity().getExtraParam();
            JyAlbumTag jyAlbumTag = reqEntity.getTagEntity();
            // setTagId changes the tag object owned by the request, so the caller's JyAlbumTag
            // also carries the new id from the reply.
            jyAlbumTag.setTagId(uploadResponse.getTagId());
            viewResponseEntity.setResultCode(serverResponseEntity.getResultCode());
            viewResponseEntity.setResultMsg(serverResponseEntity.getResultMsg());
            viewResponseEntity.setJyAlbumTag(jyAlbumTag);
            viewResponseEntity.setPhotoId(reqEntity.getImageId());
            viewResponseEntity.setGid(reqEntity.getGid());
            viewResponseEntity.setFeedId(reqEntity.getFeedId());
            notifyResponse(viewResponseEntity);
        }
    }

    //标签删除
    private void groupAlbumTagDelServerResponse(ServerHttpResponseBaseEntity serverResponseEntity) {
        // Takes no data from the reply. The tag id and image id both come from the RequestEntity
        // stored by the builder, so the extra param must stay a RequestEntity.
        ResponseGroupAlbumTagDelEntity viewResponseEntity = new ResponseGroupAlbumTagDelEntity();
        viewResponseEntity.setResultCode(serverResponseEntity.getResultCode());
        viewResponseEntity.setResultMsg(serverResponseEntity.getResultMsg());
        RequestEntity reqEntity = (RequestEntity) serverResponseEntity.getRequestEntity().getExtraParam();
        viewResponseEntity.setTagId(reqEntity.getTagId());
        viewResponseEntity.setPhotoId(reqEntity.getImageId());
        notifyResponse(viewResponseEntity);
    }

    //标签修改
    private void groupAlbumTagModifyServerResponse(ServerHttpResponseBaseEntity serverResponseEntity) {
        // The JyAlbumTag returned is the request's own object, not one rebuilt from the reply, so
        // the upper layer gets back the id and value it sent.
        RequestEntity reqEntity = (RequestEntity) serverResponseEntity.getRequestEntity().getExtraParam();
        JyAlbumTag jyAlbumTag = reqEntity.getTagEntity();
        ResponseGroupAlbumTagModifyEntity viewResponseEntity = new ResponseGroupAlbumTagModifyEntity();
        viewResponseEntity.setResultCode(serverResponseEntity.getResultCode());
        viewResponseEntity.setResultMsg(serverResponseEntity.getResultMsg());
        viewResponseEntity.setJyAlbumTag(jyAlbumTag);
        viewResponseEntity.setPhotoId(reqEntity.getImageId());
        notifyResponse(viewResponseEntity);
    }

    //标签列表
    private void groupAlbumTagListServerResponse(ServerHttpResponseBaseEntity serverResponseEntity) {
        // The tag list comes from the reply and the photo id from the RequestEntity stored as the
        // extra param, which ties the list to the image it was requested for.
        if (serverResponseEntity instanceof ServerHttpResponseGroupAlbumTagListEntity) {
            ServerHttpResponseGroupAlbumTagListEntity uploadResponse = (ServerHttpResponseGroupAlbumTagListEntity) serverResponseEntity;
            ResponseGroupAlbumTagListEntity viewResponseEntity = new ResponseGroupAlbumTagListEntity();
            viewResponseEntity.setResultCode(serverResponseEntity.getResultCode());
            viewResponseEntity.setResultMsg(serverResponseEntity.getResultMsg());
            viewResponseEntity.setTagList(uploadResponse.getTagList());
            RequestEntity reqEntity = (RequestEntity) serverResponseEntity.getRequestEntity().getExtraParam();
            viewResponseEntity.setPhotoId(reqEntity.getImageId());
            notifyResponse(viewResponseEntity);
        }
    }

    //发送动态
    private void groupAlbumPublishFeedServerResponse(ServerHttpResponseBaseEntity serverResponseEntity) {
        // Gid, entity and insert time all come from the reply. The request's img_id list and
        // news_json are not echoed back.
        if (serverResponseEntity instanceof ServerHttpResponsePhotoFeedPublishEntity) {
            ServerHttpResponsePhotoFeedPublishEntity uploadResponse = (ServerHttpResponsePhotoFeedPublishEntity) serverResponseEntity;
            ResponsePhotoFeedPublishEntity viewResponseEntity = new ResponsePhotoFeedPublishEntity();
            viewResponseEntity.setResultCode(serverResponseEntity.getResultCode());
            viewResponseEntity.setResultMsg(serverResponseEntity.getResultMsg());
            viewResponseEntity.setGid(uploadResponse.getGid());
            viewResponseEntity.setEntity(uploadResponse.getEntity());
            viewResponseEntity.setInsertTime(uploadResponse.getInsertTime());
            notifyResponse(viewResponseEntity);
        }
    }
}

/*
 * Answers album requests and reacts to events for one user, working on that user's album store.
 * Base-class sets declare which request and event ids this center handles; processRequest() and
 * processEventIDResponse() each wrap the work in a Runnable on the shared executor and dispatch by
 * id. Request handlers read the store and send the result through notifyResponse(); event handlers
 * either update the store or re-read a photo's tags and notify. No handler returns a value to its
 * caller; every result goes out through notifyResponse().
 */
package com.obdarex.core.process;

import android.content.Context;

import com.obdarex.core.process.db.entity.JyAlbumPhoto;
import com.obdarex.core.process.db.entity.JyAlbumTag;
import com.obdarex.core.process.db.entity.JyMessage;
import com.obdarex.core.process.entity.RequestEntity;
import com.obdarex.core.process.entity.ResponseAlbumAddTagEntity;
import com.obdarex.core.process.entity.ResponseAlbumDelTagEntity;
import com.obdarex.core.process.entity.ResponseAlbumImgTagUpdatedEntity;
import com.obdarex.core.process.entity.ResponseAlbumImgUpdatedEntity;
import com.obdarex.core.process.entity.ResponseAlbumModifyTagEntity;
import com.obdarex.core.process.entity.ResponseEntity;
import com.obdarex.core.process.entity.ResponseGroupDropOutEntity;
import com.obdarex.core.process.entity.ResponseMsgNotExistedUpdatedEntity;
import com.obdarex.core.process.entity.ResponseTagMsgEntity;
import com.obdarex.core.process.helper.MsgEntityConverterHelper;
import com.obdarex.core.process.interfaces.IPCRequestProcess;

import java.util.ArrayList;
import java.util.List;

/**
 * 版集处理中心
 */

public class AlbumsProcessCenter extends BaseProcessCenter {
    public AlbumsProcessCenter(Context context, long userId, IPCRequestProcess processCenter) {
        super(context, userId, processCenter);
    }

    @Override
    protected void initSupportedReqId() {
        // Only these two request ids reach processRequest()'s switch; an id added here without a
        // case is accepted but silently ignored.
        mReqIdSupportedSet.add(262157);
        mReqIdSupportedSet.add(262158);
    }

    @Override
    protected void initSupportedEventId() {
        // Each id registered here needs a matching case in processEventIDResponse() to have any
        // effect.
        mEventIdSupportedSet.add(12294);
        mEventIdSupportedSet.add(4107);
        mEventIdSupportedSet.add(16385);
        mEventIdSupportedSet.add(16390);
        mEventIdSupportedSet.add(16391);
    }

    @Override
    public void processRequest(final RequestEntity reqEntity) {
        // A null request is dropped without notifying anyone.
        if (reqEntity != null) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    switch (reqEntity.getRequestId()) {
                        case 262157:
                            albumGetAlbumTagByImgSeqReqProcess(reqEntity);
                            break;

                        case 262158:
                            albumPullAlbumsByImgSeqReqProcess(reqEntity);
                            break;

                        default:
                            break;
                    }
                }
            };

            // 放到子线程中处理
            mProcessExecutors.execute(runnable);
        }
    }

    @Override
    public void processEventIDResponse(final ResponseEntity eventResponseEntity) {
        if (eventResponseEntity != null) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    switch (eventResponseEntity.getEventId()) {
                        case 12294:
                            msgNotExistedUpdatedProcess(eventResponseEntity);
                            break;

                        case 4107:
                            groupDropOutEventProcess(eventResponseEntity);
                            break;

                        case 16385:
                            albumTagAddProcess(eventResponseEntity);
                            break;

                        case 16391:
                            albumTagModifyProcess(eventResponseEntity);
                            break;

                        case 16390:
                            albumTagDeleteProcess(eventResponseEntity);
                            break;

                        default:
                            break;
                    }
                }
            };

            // 放到子线程中处理
            mProcessExecutors.execute(runnable);
        }
    }

    // 根据提供的图片id、类别，获取版集标签
    private void albumGetAlbumTagByImgSeqReqProcess(RequestEntity reqEntity) {
        // 获取当前 图片下所有标签
        List<JyAlbumTag> albumTags = getUserStore().getAlbumStore().getAlbumTagByImgSeq(reqEntity.getGid(), reqEntity.getToType(), reqEntity.getToId(), reqEntity.getImgSeq());
        // The store's result is forwarded as returned, including a null or empty list.
        ResponseAlbumImgTagUpdatedEntity responseEntity = new ResponseAlbumImgTagUpdatedEntity();
        responseEntity.setUserId(mUserId);
        responseEntity.setToType(reqEntity.getToType());
        responseEntity.setToId(reqEntity.getToId());
        responseEntity.setImgSeq(reqEntity.getImgSeq());
        responseEntity.setAlbumTags(albumTags);

        notifyResponse(responseEntity);
    }

    /*
     * 获取版集图片列表
     */
    private void albumPullAlbumsByImgSeqReqProcess(RequestEntity reqEntity) {
        int pullType = reqEntity.getPullType();

        // The response is built before the query so the caller's type, id and pull type are echoed
        // even when no photos are found.
        ResponseAlbumImgUpdatedEntity responseEntity = new ResponseAlbumImgUpdatedEntity();
        responseEntity.setUserId(mUserId);
        responseEntity.setToType(reqEntity.getToType());
        responseEntity.setToId(reqEntity.getToId());
        responseEntity.setPullType(pullType);

        // 刷新，加载最新的图片数据列表
        List<JyAlbumPhoto> resultALbums = null;
        // Pull type 4 ignores the image seq and asks the store for the newest pullSize photos.
        if (pullType == 4) {
            resultALbums = getUserStore().getAlbumStore().getAlbumNewest(reqEntity.getGid(), reqEntity.getToType(), reqEntity.getToId(), reqEntity.getPullSize());
        } else {
            JyAlbumPhoto albumPhoto = getUserStore().getAlbumStore().getAlbumByMsgSeq(reqEntity.getGid(), reqEntity.getToType(), reqEntity.getToId(), reqEntity.getImgSeq());
            // If the anchor photo is not in the store, resultALbums stays null and a response with
            // null photos is sent.
            if (albumPhoto != null) { // 数据库中存在，才继续下面的处理业务
                // Room for pullSize results on each side plus the anchor, e.g. pullSize 10 gives
                // capacity 21.
                resultALbums = new ArrayList<JyAlbumPhoto>(reqEntity.getPullSize() * 2 + 1);
                // Type 3 places the query made with false before the anchor and the query made
                // with true after it.
                if (pullType == 3) { // 全部分页
                    // 根据 seq 向上查询 pull_size 数据
                    List<JyAlbumPhoto> afterResult = getUserStore().getAlbumStore().getAlbumsBaseMsgSeq(reqEntity.getGid(), reqEntity.getToType(), reqEntity.getToId(), albumPhoto.getMsgSeq(), false, reqEntity.getPullSize());
                    if (afterResult != null && afterResult.size() > 0) {
                        resultALbums.addAll(afterResult);
                    }
                    resultALbums.add(albumPhoto);
                    // 根据 seq 向下查询 pull_size 数据
                    List<JyAlbumPhoto> beforeResult = getUserStore().getAlbumStore().getAlbumsBaseMsgSeq(reqEntity.getGid(), reqEntity.getToType(), reqEntity.getToId(), albumPhoto.getMsgSeq(), true, reqEntity.getPullSize());
                    if (beforeResult != null && beforeResult.size() > 0) {
                        resultALbums.addAll(beforeResult);
                    }
                } else if (pullType == 1) { // 下拉分页
                    // 根据 seq 向上查询 pull_size 数据
                    List<JyAlbumPhoto> afterResult = getUserStore().getAlbumStore().getAlbumsBaseMsgSeq(reqEntity.getGid(), reqEntity.getToType(), reqEntity.getToId(), albumPhoto.getMsgSeq(), false, reqEntity.getPullSize());
                    if (afterResult != null && afterResult.size() > 0) {
                        resultALbums.addAll(afterResult);
                    }
                    resultALbums.add(albumPhoto);
                } else if (pullType == 2) { // 上拉分页
                    resultALbums.add(albumPhoto);
                    // 根据 seq 向下查询 pull_size 数据
                    List<JyAlbumPhoto> beforeResult = getUserStore().getAlbumStore().getAlbumsBaseMsgSeq(reqEntity.getGid(), reqEntity.getToType(), reqEntity.getToId(), albumPhoto.getMsgSeq(), true, reqEntity.getPullSize());
                    if (beforeResult != null && beforeResult.size() > 0) {
                        resultALbums.addAll(beforeResult);
                    }
                }
            }
        }

        // For a found anchor with a pull type other than 1, 2 or 3, the list is empty rather than
        // null.
        responseEntity.setAlbumPhotos(resultALbums);

        notifyResponse(responseEntity);
    }


    // 当退出群组时，删除本地相关的数据
    private void groupDropOutEventProcess(ResponseEntity eventResponseEntity) {
        // Events of another class under this id are ignored.
        if (eventResponseEntity instanceof ResponseGroupDropOutEntity) {
            ResponseGroupDropOutEntity response = (ResponseGroupDropOutEntity) eventResponseEntity;

            // 删除图片
            getUserStore().getAlbumStore().deleteAlbumDataByGid(response.getGid());
        }
    }


    // 当发现服务端存在 DB 不存在的记录时， 以服务端下发数据为准，更新 DB
    private void msgNotExistedUpdatedProcess(ResponseEntity eventResponseEntity) {
        if (eventResponseEntity instanceof ResponseMsgNotExistedUpdatedEntity) {

            ResponseMsgNotExistedUpdatedEntity response = (ResponseMsgNotExistedUpdatedEntity) eventResponseEntity;
            if (response.getNotExistedMsgs() != null && response.getNotExistedMsgs().size() > 0) {
                List<JyAlbumPhoto> mAlbums = new ArrayList<JyAlbumPhoto>(response.getNotExistedMsgs().size());
                for (JyMessage jyMessage : response.getNotExistedMsgs()) {
                    // Only messages in state 0 with a server seq above zero become album photos;
                    // the rest are skipped.
                    if (jyMessage.getMsgState() == 0 && jyMessage.getMsgSeqServer() > 0d) {
                        JyAlbumPhoto jyAlbumPhoto = MsgEntityConverterHelper.constructJyAlbumPhotoFromJyMessage(jyMessage);
                        if (jyAlbumPhoto != null) {
                            mAlbums.add(jyAlbumPhoto);
                        }
                    }
                }
                // The store is written once, in a single batch, and only when at least one photo
                // was built.
                if (mAlbums.size() > 0) {
                    getUserStore().getAlbumStore().updateAlbums(mAlbums);
                }
            }
        }
    }

    // 版集标签添加
    private void albumTagAddProcess(ResponseEntity responseEntity) {
        if (responseEntity instanceof ResponseTagMsgEntity) {// 是否来至新增标签通知
            ResponseTagMsgEntity tagResponse = (ResponseTagMsgEntity) responseEntity;
            // The tag is built from the message only to learn which photo it belongs to.
            JyAlbumTag tag = MsgEntityConverterHelper.constructJyAlbumTagFromJyMessage(tagResponse.getMessage());

            ResponseAlbumAddTagEntity response = new ResponseAlbumAddTagEntity();
            response.setResultCode(responseEntity.getResultCode());
            // The result code is copied from the incoming event unchanged.
            response.setImgSeq(tag.getImgSeq());

            // 获取当前 图片下所有标签
            List<JyAlbumTag> tagList = getUserStore().getAlbumStore().getAlbumTagByImgSeq(tag.getGid(), tag.getToType(), tag.getToId(), tag.getImgSeq());
            response.setTagList(tagList);

            notifyResponse(response);
        }
    }

    // 版集标签修改
    private void albumTagModifyProcess(ResponseEntity responseEntity) {
        if (responseEntity instanceof ResponseTagMsgEntity) {
            ResponseTagMsgEntity tagResponse = (ResponseTagMsgEntity) responseEntity;
            // The same steps as for an added tag, with a modify response type.
            JyAlbumTag tag = MsgEntityConverterHelper.constructJyAlbumTagFromJyMessage(tagResponse.getMessage());

            ResponseAlbumModifyTagEntity response = new ResponseAlbumModifyTagEntity();
            response.setResultCode(responseEntity.getResultCode());
            response.setImgSeq(tag.getImgSeq());

            List<JyAlbumTag> tagList = getUserStore().getAlbumStore().getAlbumTagByImgSeq(tag.getGid(), tag.getToType(), tag.getToId(), tag.getImgSeq());
            response.setTagList(tagList);

            notifyResponse(response);
        }
    }


    // 版集标签删除
    private void albumTagDeleteProcess(ResponseEntity responseEntity) {
        if (responseEntity instanceof ResponseTagMsgEntity) {
            ResponseTagMsgEntity tagResponse = (ResponseTagMsgEntity) responseEntity;
            JyAlbumTag tag = MsgEntityConverterHelper.constructJyAlbumTagFromJyMessage(tagResponse.getMessage());

            ResponseAlbumDelTagEntity response = new ResponseAlbumDelTagEntity();
            response.setResultCode(responseEntity.getResultCode());
            // Unlike add and modify, the image seq is taken from the message directly, not from
            // the built tag.
            response.setImgSeq(tagResponse.getMessage().getImgSeq());

            // The remaining tags for the photo are re-read after the delete event, so the deleted
            // tag's absence depends on the store already being updated.
            List<JyAlbumTag> tagList = getUserStore().getAlbumStore().getAlbumTagByImgSeq(tag.getGid(), tag.getToType(), tag.getToId(), tagResponse.getMessage().getImgSeq());
            response.setTagList(tagList);

            notifyResponse(response);
        }
    }
}

package com.obdarex.core.process;

import android.content.Context;
import android.os.Bundle;

import com.obdarex.core.process.constant.DataChangeType;
import com.obdarex.core.process.constant.RequestIDField.UnReadReqIDField;
import com.obdarex.core.process.db.entity.JyMessage;
import com.obdarex.core.process.db.entity.JyUnRead;
import com.obdarex.core.process.entity.RequestEntity;
import com.obdarex.core.process.entity.ResponeUnReadGetLastReadMsgSeqEntity;
import com.obdarex.core.process.entity.ResponseDataChangeNotifyEntity;
import com.obdarex.core.process.entity.ResponseEntity;
import com.obdarex.core.process.entity.ResponseMsgNotExistedUpdatedEntity;
import com.obdarex.core.process.entity.ResponseUnReadUpdatedEntity;
import com.obdarex.core.process.interfaces.IPCRequestProcess;

import java.util.Collections;
import java.util.List;

/**
 * 未读处理中心: the per-conversation unread state in t_unread (UnReadStore). A conversation is
 * named by the request's key_totype, key_toid and key_gid.
 * Handled: REQID_INITUNREAD (every row, answered with ResponseUnReadUpdatedEntity),
 * REQID_GETLASTREADSEQ (answered with ResponeUnReadGetLastReadMsgSeqEntity),
 * REQID_SWITCHCHAT (the conversation is opened: all read) and REQID_PLACED_TOP (key_placed_top);
 * the last two are followed by a DataChangeType_UnRead_DataChange notice. Another user's messages
 * count as unread as they are stored (the message centre's event 12294, pushed or pulled).
 */
public class UnReadProcessCenter extends BaseProcessCenter {

    public UnReadProcessCenter(Context context, long userId, IPCRequestProcess cmdProcessCenter) {
        super(context, userId, cmdProcessCenter);
    }

    @Override
    protected void initSupportedReqId() {
        mReqIdSupportedSet.add(UnReadReqIDField.REQID_INITUNREAD);
        mReqIdSupportedSet.add(UnReadReqIDField.REQID_SWITCHCHAT);
        mReqIdSupportedSet.add(UnReadReqIDField.REQID_GETLASTREADSEQ);
        mReqIdSupportedSet.add(UnReadReqIDField.REQID_PLACED_TOP);
    }

    @Override
    protected void initSupportedEventId() {
        mEventIdSupportedSet.add(12294);
    }

    @Override
    public void processEventIDResponse(final ResponseEntity eventResponseEntity) {
        if (eventResponseEntity instanceof ResponseMsgNotExistedUpdatedEntity) {
            mProcessExecutors.execute(new Runnable() {
                @Override
                public void run() {
                    List<JyMessage> messages = ((ResponseMsgNotExistedUpdatedEntity) eventResponseEntity).getNotExistedMsgs();
                    if (messages == null) {
                        return;
                    }
                    // Oldest first, so each one is newer than the conversation's newest counted.
                    Collections.sort(messages, JyMessage.ServerSeqAscComparator);
                    for (JyMessage message : messages) {
                        if (message.getCreatorUid() != mUserId) {
                            getUserStore().getUnReadStore().addUnRead(message.getToType(), message.getToId(),
                                    message.getGid(), message.getMsgSeqServer());
                        }
                    }
                }
            });
        }
    }

    @Override
    public void processRequest(final RequestEntity reqEntity) {
        if (reqEntity != null) {
            mProcessExecutors.execute(new Runnable() {
                @Override
                public void run() {
                    int toType = reqEntity.getToType();
                    long toId = reqEntity.getToId();
                    long gid = reqEntity.getGid();
                    switch (reqEntity.getRequestId()) {
                        case UnReadReqIDField.REQID_INITUNREAD:
                            List<JyUnRead> unReads = getUserStore().getUnReadStore().getAllUnRead();
                            if (unReads != null) {
                                ResponseUnReadUpdatedEntity updated = new ResponseUnReadUpdatedEntity();
                                updated.setUnRead(unReads);
                                updated.setUserId(mUserId);
                                notifyResponse(updated);
                            }
                            break;
                        case UnReadReqIDField.REQID_GETLASTREADSEQ:
                            ResponeUnReadGetLastReadMsgSeqEntity response = getUserStore().getUnReadStore()
                                    .getLastReadMsgSeq(toType, toId, gid);
                            if (response != null) {
                                response.setUserId(mUserId);
                                notifyResponse(response);
                            }
                            break;
                        case UnReadReqIDField.REQID_SWITCHCHAT:
                            getUserStore().getUnReadStore().setRead(toType, toId, gid);
                            notifyUnReadChanged(toType, toId);
                            break;
                        case UnReadReqIDField.REQID_PLACED_TOP:
                            getUserStore().getUnReadStore().setPlacedTop(toType, toId, gid, reqEntity.isPlacedTop());
                            notifyUnReadChanged(toType, toId);
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    private void notifyUnReadChanged(int toType, long toId) {
        Bundle params = new Bundle();
        params.putInt("key_totype", toType);
        params.putLong("key_toid", toId);
        ResponseDataChangeNotifyEntity notify = new ResponseDataChangeNotifyEntity(DataChangeType.DataChangeType_UnRead_DataChange);
        notify.setRequestParam(params);
        notify.setUserId(mUserId);
        notifyResponse(notify);
    }
}

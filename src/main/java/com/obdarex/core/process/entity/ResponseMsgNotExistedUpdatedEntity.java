/*
 * Result object under fixed event id 12294 that carries a list of JyMessage entries.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知不存在的消息更新状态
 */
public class ResponseMsgNotExistedUpdatedEntity extends ResponseEntity {
    private List<JyMessage> mNotExistedMsgs;

    public ResponseMsgNotExistedUpdatedEntity() {
        super(12294);
    }

    public List<JyMessage> getNotExistedMsgs() {
        // Hands out a new ArrayList on each call, so callers cannot change the stored list's
        // membership; null stays null, and the messages inside are shared.
        return mNotExistedMsgs != null ? new ArrayList<JyMessage>(mNotExistedMsgs) : null;
    }

    public void setNotExistedMsgs(List<JyMessage> msgs) {
        mNotExistedMsgs = msgs;
    }
}

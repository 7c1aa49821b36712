/*
 * Result object under fixed event id 12293 carrying a target type, a target id and two separate
 * JyMessage lists, msgs and tMsgs, each set and read on its own.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyMessage;

import java.util.List;

/**
 * 通知发送没成功的消息被更新
 */
public class ResponseMsgNotSendSuccessedMsgUpdated extends ResponseEntity {
    private long mToType;
    private long mToId;
    private List<JyMessage> mMsgs;
    private List<JyMessage> mTMsgs;

    public ResponseMsgNotSendSuccessedMsgUpdated() {
        super(12293);
    }

    public long getToType() {
        return mToType;
    }

    public void setToType(long mToType) {
        this.mToType = mToType;
    }

    public long getToId() {
        return mToId;
    }

    public void setToId(long mId) {
        this.mToId = mId;
    }

    public List<JyMessage> getMsgs() {
        // Returns the stored list itself rather than a copy, so edits made by the caller change
        // what this entity holds.
        return mMsgs;
    }

    public void setMsgs(List<JyMessage> msgs) {
        mMsgs = msgs;
    }

    public List<JyMessage> getTMsgs() {
        return mTMsgs;
    }

    public void setTMsgs(List<JyMessage> msgs) {
        mTMsgs = msgs;
    }
}

/*
 * Response built with the code 57347 passed to ResponseEntity, reporting for one conversation,
 * given by to type, to id and gid, its last-read sequence, unread count and draft content. It
 * holds only plain fields filled through setters, with no Bundle behind them.
 */
package com.obdarex.core.process.entity;

public class ResponeUnReadGetLastReadMsgSeqEntity extends ResponseEntity {

    private int mToType;
    private long mToId;
    private long mGid;
    /**
     * Stored as a double, while RequestEntity.getLastReadMsgSeq returns a long, so moving a value
     * from here into that form needs an explicit cast.
     */
    private double mLastReadMsgSeq;
    private long mUnreadCount;
    private String mDraftContent;

    public ResponeUnReadGetLastReadMsgSeqEntity() {
        super(57347);
    }

    public int getToType() {
        return mToType;
    }

    public void setToType(int toType) {
        this.mToType = toType;
    }

    public long getToId() {
        return mToId;
    }

    public void setToId(long toId) {
        this.mToId = toId;
    }

    public long getGid() {
        return mGid;
    }

    public void setGid(long gid) {
        this.mGid = gid;
    }

    public double getLastReadMsgSeq() {
        return mLastReadMsgSeq;
    }

    public void setLastReadMsgSeq(double lastReadMsgSeq) {
        this.mLastReadMsgSeq = lastReadMsgSeq;
    }

    public long getUnreadCount() {
        return mUnreadCount;
    }

    public void setUnreadCount(long unreadCount) {
        this.mUnreadCount = unreadCount;
    }

    public String getDraftContent() {
        return mDraftContent;
    }

    public void setDraftContent(String draftContent) {
        this.mDraftContent = draftContent;
    }
}

/*
 * Request with id 196610 describing a message pull: a pull type, group id, target type and id, a
 * pull sequence, a size and a last-read sequence, all held in plain fields. Its getters for pull
 * type, pull size, target type, target id and gid override the Bundle-based ones in RequestEntity.
 */
package com.obdarex.core.process.entity;

public class RequestPullMsgEntity extends RequestEntity {

    private int mPullType;
    private long mGid;
    private int mToType;
    private long mToId;
    private double mPullSeq;
    private int mPullSize;
    /**
     * Held as a double, while the base getLastReadMsgSeq reads a long from the Bundle;
     * getLastReadSeq is a separate method, not an override of it.
     */
    private double mLastReadSeq;

    public RequestPullMsgEntity() {
        super(196610);
    }

    @Override
    public int getToType() {
        return mToType;
    }

    public void setToType(int mToType) {
        this.mToType = mToType;
    }

    @Override
    public int getPullType() {
        return mPullType;
    }

    public void setPullType(int mPullType) {
        this.mPullType = mPullType;
    }

    @Override
    public long getToId() {
        return mToId;
    }

    public void setToId(long mToId) {
        this.mToId = mToId;
    }

    public double getPullSeq() {
        return mPullSeq;
    }

    public void setPullSeq(double mPullSeq) {
        this.mPullSeq = mPullSeq;
    }

    @Override
    public int getPullSize() {
        return mPullSize;
    }

    public void setPullSize(int mPullSize) {
        this.mPullSize = mPullSize;
    }

    @Override
    public long getGid() {
        return mGid;
    }

    public void setGid(long mGid) {
        this.mGid = mGid;
    }

    public double getLastReadSeq() {
        return mLastReadSeq;
    }

    public void setLastReadSeq(double mLastReadSeq) {
        this.mLastReadSeq = mLastReadSeq;
    }
}

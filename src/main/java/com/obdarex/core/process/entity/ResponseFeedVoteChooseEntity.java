/*
 * Carries the state after a vote choice on a feed entry: gid, feed id, order id, an int select
 * value and a LongSparseArray of Integer values, under the fixed code 61452.
 */
package com.obdarex.core.process.entity;

import android.support.v4.util.LongSparseArray;

public class ResponseFeedVoteChooseEntity extends ResponseEntity {

    private long mGid;
    private long mFeedId;
    private long mOrderId;
    /**
     * Held as an int rather than a boolean, defaulting to 0 until setIsSelect runs.
     */
    private int mIsSelect;
    /**
     * Keyed by long; the map is null until set and returned by reference, and a lookup of a key
     * with no entry gives null, so unboxing to int needs a check.
     */
    private LongSparseArray<Integer> mVoteOptionNums;

    public ResponseFeedVoteChooseEntity() {
        super(61452);
    }

    public long getGid() {
        return mGid;
    }

    public void setGid(long gid) {
        this.mGid = gid;
    }

    public long getFeedId() {
        return mFeedId;
    }

    public void setFeedId(long feedId) {
        this.mFeedId = feedId;
    }

    public long getOrderId() {
        return mOrderId;
    }

    public void setOrderId(long orderId) {
        this.mOrderId = orderId;
    }

    public int getIsSelect() {
        return mIsSelect;
    }

    public void setIsSelect(int isSelect) {
        this.mIsSelect = isSelect;
    }

    public LongSparseArray<Integer> getVoteOptionNums() {
        return mVoteOptionNums;
    }

    public void setVoteOptionNums(LongSparseArray<Integer> voteOptionNums) {
        this.mVoteOptionNums = voteOptionNums;
    }
}

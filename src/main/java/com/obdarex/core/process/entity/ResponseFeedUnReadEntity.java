/*
 * Carries unread data as three LongSparseArray maps plus a world hash string, under the fixed code
 * 61458. The maps are passed in and handed out by reference, so the code that fills this object
 * and the code that reads it share the same map instances.
 */
package com.obdarex.core.process.entity;

import android.support.v4.util.LongSparseArray;

public class ResponseFeedUnReadEntity extends ResponseEntity {

    /**
     * LongSparseArray maps primitive long keys to boxed values, and get on a missing key returns
     * null, so unboxing a result to long without a check can throw NullPointerException; each map
     * is itself null until its setter runs.
     */
    private LongSparseArray<Long> mFeedUnRead;

    private LongSparseArray<Long> mFeedLastTime;

    private LongSparseArray<Long> mFeedNotifyUnRead;

    private String mWorldHash;

    public ResponseFeedUnReadEntity() {
        super(61458);
    }

    public LongSparseArray<Long> getFeedUnRead() {
        return mFeedUnRead;
    }

    public void setFeedUnRead(LongSparseArray<Long> feedUnRead) {
        this.mFeedUnRead = feedUnRead;
    }

    public LongSparseArray<Long> getFeedLastTime() {
        return mFeedLastTime;
    }

    public void setFeedLastTime(LongSparseArray<Long> feedLastTime) {
        this.mFeedLastTime = feedLastTime;
    }

    public LongSparseArray<Long> getFeedNotifyUnRead() {
        return mFeedNotifyUnRead;
    }

    public void setFeedNotifyUnRead(LongSparseArray<Long> feedNotifyUnRead) {
        this.mFeedNotifyUnRead = feedNotifyUnRead;
    }

    public String getWorldHash() {
        return mWorldHash;
    }

    public void setWorldHash(String worldHash) {
        this.mWorldHash = worldHash;
    }
}

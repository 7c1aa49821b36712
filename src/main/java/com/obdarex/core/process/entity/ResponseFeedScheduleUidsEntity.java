/*
 * Carries a feed id with two lists of Long uids, one for refusals and one for agreements, under
 * the fixed code 61450.
 */
package com.obdarex.core.process.entity;

import java.util.List;

public class ResponseFeedScheduleUidsEntity extends ResponseEntity {

    private long mFeedId;
    /**
     * Both lists stay null until set, and the getters return the stored list itself, so callers
     * must null-check and any change they make alters this object's contents.
     */
    private List<Long> mRefuseUids;
    private List<Long> mAgreeUids;

    public ResponseFeedScheduleUidsEntity() {
        super(61450);
    }

    public long getFeedId() {
        return mFeedId;
    }

    public void setFeedId(long feedId) {
        this.mFeedId = feedId;
    }

    public List<Long> getRefuseUids() {
        return mRefuseUids;
    }

    public void setRefuseUids(List<Long> refuseUids) {
        this.mRefuseUids = refuseUids;
    }

    public List<Long> getAgreeUids() {
        return mAgreeUids;
    }

    public void setAgreeUids(List<Long> agreeUids) {
        this.mAgreeUids = agreeUids;
    }

}

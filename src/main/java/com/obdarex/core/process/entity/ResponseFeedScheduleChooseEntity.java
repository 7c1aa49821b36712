/*
 * Holds the outcome of a choice on a feed entry: gid, feed id, a choose type and two int tallies,
 * all set and read through plain accessors with no validation.
 */
package com.obdarex.core.process.entity;

public class ResponseFeedScheduleChooseEntity extends ResponseEntity {

    /**
     * Primitive fields start at 0, so an unset gid or feed id reads as 0 rather than failing.
     */
    private long mGid;
    private long mFeedId;
    private int mChooseType;
    private int mAgreeNums;
    private int mRefuseNum;

    /**
     * The fixed code 61451 goes to ResponseEntity for every instance.
     */
    public ResponseFeedScheduleChooseEntity() {
        super(61451);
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

    public int getChooseType() {
        return mChooseType;
    }

    public void setChooseType(int chooseType) {
        this.mChooseType = chooseType;
    }

    public int getAgreeNums() {
        return mAgreeNums;
    }

    public void setAgreeNums(int agreeNums) {
        this.mAgreeNums = agreeNums;
    }

    public int getRefuseNum() {
        return mRefuseNum;
    }

    public void setRefuseNum(int refuseNum) {
        this.mRefuseNum = refuseNum;
    }
}

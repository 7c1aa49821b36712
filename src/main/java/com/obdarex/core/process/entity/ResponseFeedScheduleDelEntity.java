/*
 * Pairs a news id with a gid under the fixed code 61455 passed to ResponseEntity; both values read
 * 0 until their setters run.
 */
package com.obdarex.core.process.entity;

public class ResponseFeedScheduleDelEntity extends ResponseEntity {

    private long mNewsId;
    private long mGid;

    public ResponseFeedScheduleDelEntity() {
        super(61455);
    }

    public long getNewsId() {
        return mNewsId;
    }

    public void setNewsId(long newsId) {
        this.mNewsId = newsId;
    }

    public long getGid() {
        return mGid;
    }

    public void setGid(long gid) {
        this.mGid = gid;
    }

}

/*
 * Holds three long ids for a share result, the feed id, the gid and the share feed id, under the
 * fixed code 61459; each reads 0 until its setter runs.
 */
package com.obdarex.core.process.entity;

public class ResponseFeedShareEntity extends ResponseEntity {


    private long feedId;

    private long gid;

    private long shareFeedId;

    public ResponseFeedShareEntity() {
        super(61459);
    }

    public long getFeedId() {
        return feedId;
    }

    public void setFeedId(long feedId) {
        this.feedId = feedId;
    }

    public long getGid() {
        return gid;
    }

    public void setGid(long gid) {
        this.gid = gid;
    }

    public long getShareFeedId() {
        return shareFeedId;
    }

    public void setShareFeedId(long shareFeedId) {
        this.shareFeedId = shareFeedId;
    }
}

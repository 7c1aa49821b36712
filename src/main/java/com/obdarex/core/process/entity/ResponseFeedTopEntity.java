package com.obdarex.core.process.entity;

/**
 * Response entity with event id 61464 for setting or clearing the top mark of a feed.
 */
public class ResponseFeedTopEntity extends ResponseEntity {

    private long mFeedId;

    /**
     * mType is a raw int, passed through without any check.
     */
    private int mType;

    public ResponseFeedTopEntity() {
        super(61464);
    }

    public long getFeedId() {
        return mFeedId;
    }

    public void setFeedId(long feedId) {
        this.mFeedId = feedId;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        this.mType = type;
    }
}

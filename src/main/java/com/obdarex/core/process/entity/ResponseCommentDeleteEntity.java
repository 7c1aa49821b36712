package com.obdarex.core.process.entity;

/**
 * Response entity with event id 61449 naming the feed and the comment that was deleted.
 */
public class ResponseCommentDeleteEntity extends ResponseEntity {

    private long mFeedId;

    private long mCommentId;

    /**
     * Both ids stay 0 until set, and an unset id cannot be told apart from an id of 0.
     */
    public ResponseCommentDeleteEntity() {
        super(61449);
    }

    public long getFeedId() {
        return mFeedId;
    }

    public void setFeedId(long feedId) {
        this.mFeedId = feedId;
    }

    public long getCommentId() {
        return mCommentId;
    }

    public void setCommentId(long commentId) {
        this.mCommentId = commentId;
    }
}

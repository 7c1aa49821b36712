/*
 * Result holder for code 45061 carrying a feedId, which is 0 until setFeedId runs.
 */
package com.obdarex.core.process.entity;

public class ResponseTopicDeleteEntity extends ResponseEntity {

    private long feedId;

    public ResponseTopicDeleteEntity() {
        super(45061);
    }

    public long getFeedId() {
        return feedId;
    }

    public void setFeedId(long feedId) {
        this.feedId = feedId;
    }
}

/*
 * Holds a single feed's detail reply: the gid and feed id, the full feed entity, a gName string
 * and an agreeComment value.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyFeedAllEntity;

public class ResponseFeedDetailEntity extends ResponseEntity {
    private long gid;
    private long feedId;
    private JyFeedAllEntity entity;
    private String gName;
    /**
     * An int rather than a boolean; it stays 0 until setAgreeComment is called, like the other
     * numeric fields.
     */
    private int agreeComment;

    public ResponseFeedDetailEntity() {
        super(61444);
    }

    public long getGid() {
        return gid;
    }

    public void setGid(long gid) {
        this.gid = gid;
    }

    public long getFeedId() {
        return feedId;
    }

    public void setFeedId(long feedId) {
        this.feedId = feedId;
    }

    public JyFeedAllEntity getEntity() {
        return entity;
    }

    /**
     * Stored by reference, so getEntity returns the same object that was passed in.
     */
    public void setEntity(JyFeedAllEntity entity) {
        this.entity = entity;
    }

    public String getgName() {
        return gName;
    }

    public void setgName(String gName) {
        this.gName = gName;
    }

    public int getAgreeComment() {
        return agreeComment;
    }

    public void setAgreeComment(int agreeComment) {
        this.agreeComment = agreeComment;
    }
}

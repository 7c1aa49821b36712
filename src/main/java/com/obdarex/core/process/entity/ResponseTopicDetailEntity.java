/*
 * Result holder for code 45060 gathering a feedId, a JyFeedAllEntity, a gName string, an int
 * agreeComment and a gid; the ids and agreeComment read 0 and the object fields null until their
 * setters run.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyFeedAllEntity;

public class ResponseTopicDetailEntity extends ResponseEntity {
    private long feedId;
    private JyFeedAllEntity entity;
    private String gName;
    private int agreeComment;
    private long gid;

    public ResponseTopicDetailEntity() {
        super(45060);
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

    public void setEntity(JyFeedAllEntity entity) {
        this.entity = entity;
    }

    /**
     * These accessors keep a lower-case g right after get and set, matching the field name gName.
     */
    public String getgName() {
        return gName;
    }

    public void setgName(String gName) {
        this.gName = gName;
    }

    /**
     * Returns the raw int as stored; no range is checked here.
     */
    public int getAgreeComment() {
        return agreeComment;
    }

    public void setAgreeComment(int agreeComment) {
        this.agreeComment = agreeComment;
    }


}

/*
 * Result object under fixed event id 28685 that carries a boxed gid, a JyFeedAllEntity and an
 * insert time.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyFeedAllEntity;

public class ResponsePhotoFeedPublishEntity extends ResponseEntity {
    /**
     * A boxed Long, so it can be null; unboxing a null into a long throws NullPointerException.
     */
    private Long gid;

    private JyFeedAllEntity entity;

    /**
     * Primitive, so it reads 0 until setInsertTime is called.
     */
    private long mInsertTime;

    public ResponsePhotoFeedPublishEntity() {
        super(28685);
    }

    public Long getGid() {
        return gid;
    }

    public void setGid(Long gid) {
        this.gid = gid;
    }

    public JyFeedAllEntity getEntity() {
        return entity;
    }

    public void setEntity(JyFeedAllEntity entity) {
        this.entity = entity;
    }

    public long getInsertTime() {
        return mInsertTime;
    }

    public void setInsertTime(long mInsertTime) {
        this.mInsertTime = mInsertTime;
    }
}

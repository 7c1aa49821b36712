/*
 * Request carrying the target group ids and the feed to publish. super(61441) fixes its request
 * code, and both fields stay null until set.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyFeedAllEntity;

import java.util.List;

/**
 * Request 61441: publish a feed to one or more groups.
 */
public class RequestFeedPublishEntity extends RequestEntity {

    /**
     * gidList is stored by reference without copying, so later changes to the caller's list are
     * seen by this request.
     */
    private List<Long> gidList;
    private JyFeedAllEntity entity;

    public RequestFeedPublishEntity() {
        super(61441);
    }

    public List<Long> getGidList() {
        return gidList;
    }

    public void setGidList(List<Long> gidList) {
        this.gidList = gidList;
    }

    public JyFeedAllEntity getEntity() {
        return entity;
    }

    public void setEntity(JyFeedAllEntity entity) {
        this.entity = entity;
    }
}

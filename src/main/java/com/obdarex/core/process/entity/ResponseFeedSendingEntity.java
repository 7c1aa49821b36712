/*
 * Wraps a list of JyFeedAllEntity rows under the fixed code 61454.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyFeedAllEntity;

import java.util.ArrayList;
import java.util.List;

public class ResponseFeedSendingEntity extends ResponseEntity {

    private List<JyFeedAllEntity> mFeedEntity;

    public ResponseFeedSendingEntity() {
        super(61454);
    }

    public List<JyFeedAllEntity> getFeedEntity() {
        // Never returns null: an unset list yields a fresh empty ArrayList, otherwise a shallow
        // copy, so adding or removing through the result leaves the stored list unchanged while
        // the row objects stay shared.
        return mFeedEntity == null ? new ArrayList<JyFeedAllEntity>() : new ArrayList<>(mFeedEntity);
    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to it show up in
     * the next get.
     */
    public void setFeedEntity(List<JyFeedAllEntity> feedEntity) {
        this.mFeedEntity = feedEntity;
    }
}

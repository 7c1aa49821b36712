/*
 * Holds a batch of followed-group feeds and the int pull type of the request that fetched them;
 * the list is kept by reference and is null until set, while the pull type reads 0 until set.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyFeedAllEntity;

import java.util.List;

/**
 * Response entity with event id 36873 carrying feeds of the followed groups.
 */
public class ResponseWorldFollowPullDataEntity extends ResponseEntity {

    private List<JyFeedAllEntity> mDataList;

    private int mPullType;

    public ResponseWorldFollowPullDataEntity() {
        super(36873);
    }

    public List<JyFeedAllEntity> getDataList() {
        return mDataList;
    }

    public void setDataList(List<JyFeedAllEntity> dataList) {
        this.mDataList = dataList;
    }

    public int getPullType() {
        return mPullType;
    }

    public void setPullType(int pullType) {
        this.mPullType = pullType;
    }
}

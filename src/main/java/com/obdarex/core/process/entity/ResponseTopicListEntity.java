/*
 * Holds one page of a topic's feeds together with the topic id and a request time, so a reader can
 * tell which topic and which request the page answers.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyFeedAllEntity;

import java.util.List;

/**
 * Response entity with event id 45059 carrying one page of feeds of a topic.
 */
public class ResponseTopicListEntity extends ResponseEntity {

    private List<JyFeedAllEntity> mDataList;

    /**
     * A long that nothing in this class fills; it is 0 unless setRequestTime was called.
     */
    private long mRequestTime;

    private long mTopicId;

    public ResponseTopicListEntity() {
        super(45059);
    }

    public List<JyFeedAllEntity> getDataList() {
        return mDataList;
    }

    public void setDataList(List<JyFeedAllEntity> dataList) {
        this.mDataList = dataList;
    }

    public long getRequestTime() {
        return mRequestTime;
    }

    public void setRequestTime(long requestTime) {
        this.mRequestTime = requestTime;
    }

    public long getTopicId() {
        return mTopicId;
    }

    public void setTopicId(long topicId) {
        this.mTopicId = topicId;
    }
}

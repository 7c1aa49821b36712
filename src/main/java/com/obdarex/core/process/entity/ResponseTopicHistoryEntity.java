/*
 * Result holder for code 45058 carrying a list of JyTopic records; the list is null, not empty,
 * until setTopicList is called.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyTopic;

import java.util.List;

public class ResponseTopicHistoryEntity extends ResponseEntity {
    private List<JyTopic> topicList;

    public ResponseTopicHistoryEntity() {
        super(45058);
    }

    public List<JyTopic> getTopicList() {
        return topicList;
    }

    public void setTopicList(List<JyTopic> topicList) {
        this.topicList = topicList;
    }
}

/*
 * Result holder for code 45057 carrying a single JyTopic, which is null until setTopic runs.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyTopic;

public class ResponseTopicTodayEntity extends ResponseEntity {
    private JyTopic topic;

    public ResponseTopicTodayEntity() {
        super(45057);
    }

    public JyTopic getTopic() {
        return topic;
    }

    public void setTopic(JyTopic topic) {
        this.topic = topic;
    }
}

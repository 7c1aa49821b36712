/*
 * Response built with the code 41008 passed to ResponseEntity, holding one recording key string
 * that is null until setRecordingKey stores it.
 */
package com.obdarex.core.process.entity;

public class ResponseAgoraGetRecordingKeyEntity extends ResponseEntity {
    private String RecordingKey;

    public String getRecordingKey() {
        return RecordingKey;
    }

    public void setRecordingKey(String recordingKey) {
        RecordingKey = recordingKey;
    }

    public ResponseAgoraGetRecordingKeyEntity() {
        super(41008);
    }
}

/*
 * Response built with the code 41009 passed to ResponseEntity, holding one signaling key string
 * that is null until setSignalingKey stores it.
 */
package com.obdarex.core.process.entity;

public class ResponseAgoraGetSignalingKeyEntity extends ResponseEntity {
    private String signalingKey;

    public String getSignalingKey() {
        return signalingKey;
    }

    public void setSignalingKey(String signalingKey) {
        this.signalingKey = signalingKey;
    }

    public ResponseAgoraGetSignalingKeyEntity() {
        super(41009);
    }
}

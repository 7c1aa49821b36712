/*
 * Response built with the code 41007 passed to ResponseEntity, carrying one channel key string
 * that is null until setChannelKey is called.
 */
package com.obdarex.core.process.entity;

public class ResponseAgoraGetChannelKeyEntity extends ResponseEntity {
    String channelKey;
    public String getChannelKey() {
        return channelKey;
    }

    public void setChannelKey(String channelKey) {
        this.channelKey = channelKey;
    }

    public ResponseAgoraGetChannelKeyEntity() {
        super(41007);
    }
}

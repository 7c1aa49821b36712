/*
 * Reads an acknowledgement reply: the first payload byte becomes the ack id, and a null or empty
 * payload leaves it at 0.
 */
package com.obdarex.socket.entity;

public class SocketResponseACKEntity extends SocketResponseBaseEntity {

    private int mAckId;

    public int getAckId() {
        return mAckId;
    }

    @Override
    public void parseBytes(byte[] bytes) {
        if (bytes != null && bytes.length > 0) {
            this.mAckId = bytes[0];
        }
    }

}

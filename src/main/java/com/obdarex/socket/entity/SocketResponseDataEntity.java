/*
 * Decodes a data reply: byte 0 is the ack id, byte 1 the routing key, and the remaining bytes are
 * the message.
 */
package com.obdarex.socket.entity;

public class SocketResponseDataEntity extends SocketResponseBaseEntity {

    private int mAckId;
    private int mRoutingKey;
    private byte[] mBytesMsg;

    public int getAckId() {
        return mAckId;
    }

    public int getRoutingKey() {
        return mRoutingKey;
    }

    public byte[] getBytesMsg() {
        return mBytesMsg;
    }

    @Override
    public void parseBytes(byte[] bytes) {
        if (bytes == null || bytes.length <= 0) {
            return;
        }
        // A one-byte payload sets nothing, since both header bytes are needed.
        if (bytes.length > 1) {
            mAckId = bytes[0];
            mRoutingKey = bytes[1];
        }
        // A payload of exactly two bytes leaves mBytesMsg null; a five-byte payload yields a
        // three-byte message copied from index 2.
        if (bytes.length > 2) {
            byte[] newBytes = new byte[bytes.length - 2];
            System.arraycopy(bytes, 2, newBytes, 0, bytes.length - 2);
            mBytesMsg = newBytes;
        }
    }
}

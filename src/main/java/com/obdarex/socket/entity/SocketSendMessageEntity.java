/*
 * Pairs an outgoing request entity with an op type and ack id so the send can be tracked. The
 * one-argument constructor draws a fresh id from the shared SocketAckGenerator, while the
 * two-argument form takes the id from the caller.
 */
package com.obdarex.socket.entity;

import com.obdarex.socket.helper.SocketAckGenerator;

public class SocketSendMessageEntity {

    private final String TAG = getClass().getSimpleName();

    private int mOpType;
    private int mAckID;

    private long mTimestamp;

    /**
     * Held separately from mOpType; nothing here checks that the two op types match.
     */
    private SocketRequestBaseEntity mServerRequestEntity;

    public SocketSendMessageEntity(int opType) {
        // Each call advances the shared generator, so successive ids run 2..127 and then wrap to
        // 1.
        this(opType, SocketAckGenerator.getInstance().generateNewAckId());
    }

    public SocketSendMessageEntity(int opType, int ackId) {
        this.mOpType = opType;
        this.mAckID = ackId;

    }

    @Override
    public String toString() {
        return "协议号 " + this.mOpType + " ackID=" + this.mAckID;
    }

    public int getAckID() {
        return mAckID;
    }

    public void setAckID(int ackID) {
        this.mAckID = ackID;
    }

    public int getOpType() {
        return mOpType;
    }

    public void setOpType(int opType) {
        this.mOpType = opType;
    }

    public SocketRequestBaseEntity getServerRequestEntity() {
        return mServerRequestEntity;
    }

    public void setServerRequestEntity(SocketRequestBaseEntity entity) {
        this.mServerRequestEntity = entity;
    }

}

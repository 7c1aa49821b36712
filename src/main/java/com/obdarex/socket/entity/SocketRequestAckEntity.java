/*
 * Builds the acknowledgement request, whose payload is the single ack id byte. The base class
 * sends it unencrypted because its op type is Ack.
 */
package com.obdarex.socket.entity;

import static com.obdarex.socket.helper.SocketConstant.ServerSocketOpType.OpType_Ack;

public class SocketRequestAckEntity extends SocketRequestBaseEntity {

    private int mAckId;

    public SocketRequestAckEntity() {
        super(OpType_Ack);
    }

    public void setAckId(int ackId) {
        this.mAckId = ackId;
    }

    @Override
    public byte[] getSendData() {
        // Byte.valueOf parses the decimal string, so an ack id outside -128..127 throws
        // NumberFormatException; ids from SocketAckGenerator stay within 1..127.
        byte[] ack = {Byte.valueOf(String.valueOf(mAckId))};
        return ack;
    }

    @Override
    public String getSendStr() {
        return "";
    }

}

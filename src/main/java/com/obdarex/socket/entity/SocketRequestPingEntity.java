/*
 * Ping request with an empty payload, so the base class sends only a one-byte length prefix of
 * value 1 and the Ping op type, unencrypted.
 */
package com.obdarex.socket.entity;

import static com.obdarex.socket.helper.SocketConstant.ServerSocketOpType.OpType_Ping;

public class SocketRequestPingEntity extends SocketRequestBaseEntity {

    public SocketRequestPingEntity() {
        super(OpType_Ping);
    }

    @Override
    public byte[] getSendData() {
        return new byte[0];
    }

    @Override
    public String getSendStr() {
        return "";
    }
}

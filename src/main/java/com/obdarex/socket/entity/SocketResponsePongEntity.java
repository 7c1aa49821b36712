/*
 * Pong reply; its payload is ignored, so only the op type set by the decoder carries meaning.
 */
package com.obdarex.socket.entity;

public class SocketResponsePongEntity extends SocketResponseBaseEntity {

    @Override
    public void parseBytes(byte[] bytes) {
    }

}

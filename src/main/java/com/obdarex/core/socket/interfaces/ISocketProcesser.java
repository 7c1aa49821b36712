/*
 * Contract for a socket handler that connects, disconnects, reacts to an invalid token, runs a
 * request entity as a command and releases itself.
 */
package com.obdarex.core.socket.interfaces;

import com.obdarex.core.socket.entity.SocketRequestBaseEntity;

public interface ISocketProcesser {

    void disConnentSocket();

    void connectSocket();

    void tokenInvalided();

    void doCmd(SocketRequestBaseEntity baseEntity);

    void release();
}

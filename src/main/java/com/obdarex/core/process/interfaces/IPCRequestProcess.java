/*
 * Declares the two ways work reaches the background service: a socket command through doCmd, and a
 * general request through doRequest.
 */
package com.obdarex.core.process.interfaces;

import com.obdarex.core.process.entity.RequestEntity;
import com.obdarex.core.socket.entity.SocketRequestBaseEntity;

/**
 * 控制后台Service Socket请求
 */
public interface IPCRequestProcess {
    /**
     * 执行Service请求
     *
     * @param request Socket请求
     */
    void doCmd(SocketRequestBaseEntity request);

    void doRequest(RequestEntity entity);


}

package com.obdarex.core.socket.entity;

/**
 * socket连接参数实体类
 */

public class SocketConnectEntity {

}

package com.obdarex.socket.interfaces;

import java.util.Map;

/**
 * 用于获取socket的连接参数
 */
public interface ISocketInfoObtain {
    /**
     * 获取socket连接的参数
     */
    public Map<String, String> getSocketConnectParam();

    /**
     * 获取socket登录的参数
     */
    public Map<String, String> getSocketLoginParam();
}

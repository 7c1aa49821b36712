/*
 * Lists the three connection states: disconnected, connecting and connected.
 */
package com.obdarex.socket;

/**
 * Socket的连接状态
 */
public enum SocketConnectState {
    SocketState_Disconnect, // 未连接
    SocketState_Connecting, // 正在连接
    SocketState_Connected
}

package com.obdarex.socket.interfaces;

import com.obdarex.socket.SocketConnectState;

/**
 * Events the socket layer reports upward; implementations should return quickly, since the
 * caller's thread is not stated here.
 */
public interface ISocketManagerCallback {
    /**
     * 接收到后台发过来的消息
     * @param msgType
     * @param byMsg
     */
    public void msgReceived(int msgType, byte[] byMsg);

    /**
     * token非法的时候回调
     * @param msg
     */
    public void tokenInvalid(String msg);

    /**
     * 消息发送后的回调
     * @param status : true 发送成功
     */
    public void msgSended(boolean status, int msgType, String msgContent);

    /**
     * socket的连接状态变化
     * @param scs
     */
    public void socketStateChanged(SocketConnectState scs);

    /**
     * 同一个账号，不同设备登录，需要提醒用户
     * @param msg
     */
    public void userLoginOtherDevice(String msg);
}

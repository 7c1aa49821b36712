package com.obdarex.socket.interfaces;

/**
 * Contract for the socket layer; callers send messages and control the connection through it
 * without seeing how it is held.
 */
public interface ISocketManager {

    /**
     * 发送请求
     *
     * @param operation 消息类型
     * @param content   消息内容
     */
    public abstract void sendMessage(int operation, String content);

    /**
     * 发送消息
     *
     * @param operation
     * @param content
     * @param bEncrypt  :是否加密
     */
    public abstract void sendMessage(int operation, String content, boolean bEncrypt, boolean bNeedAck);

    /***
     * 设置切断socket的延迟时间
     * @param iDelayTime ms
     */
    public abstract void setDisconnectDelayTime(long iDelayTime);

    /**
     * 启动服务
     */
    public abstract void startUpSocket();

    /**
     * 切断服务
     */
    public abstract void shutDownSocket();

    /**
     * 通知socket刷新token
     */
    public abstract void refreshToken();

    /**
     * 改变socket的连接状态
     * @param bReconnect true:立即重连服务器 false:切断网络
     */
    public abstract void changeSocketConnectState(boolean bReconnect);

    /***
     * 弱网状态
     */
    public abstract void networkWeak();

    /**
     * socket是否连接状态
     */
    public abstract boolean isSocketConnected();
}

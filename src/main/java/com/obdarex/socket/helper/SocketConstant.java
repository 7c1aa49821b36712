/*
 * Protocol constants: the op type codes shared by request and response entities, and the protocol
 * version byte that a connect packet carries after its op type.
 */
package com.obdarex.socket.helper;

public class SocketConstant {

    /**
     * Ack and Data appear in both directions in these files, Connect and Ping only in requests,
     * and ConnectResp, Pong and Disconnect only in the decoder.
     */
    public static class ServerSocketOpType {
        //发送ack专用
        public static final int OpType_Ack = 0;

        //这个包是用户执行connect时候发送的
        public static final int OpType_Connect = 1;

        //这个包是对connect包的回复
        public static final int OpType_ConnectResp = 2;

        //ping
        public static final int OpType_Ping = 3;

        //pong
        public static final int OpType_Pong = 4;

        //disconnect
        public static final int OpType_Disconnect = 5;

        //data
        public static final int OPTYPE_Data = 8;
    }

    public static class ServerVersionCode {
        /**
         * SocketRequestBaseEntity.getSendBytes writes this into each Connect packet.
         */
        public static final byte PROTOCOL_VERSION = 0x4;
    }

}

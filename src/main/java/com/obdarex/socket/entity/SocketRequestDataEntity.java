/*
 * Builds the data request: the payload is the ack id byte, the routing key byte, then the message
 * as UTF-8, and the base class encrypts the whole payload. A null or empty message still yields
 * the two header bytes. getSendStr returns the raw message.
 */
package com.obdarex.socket.entity;

import static com.obdarex.socket.helper.SocketConstant.ServerSocketOpType.OPTYPE_Data;

import android.text.TextUtils;

import java.nio.charset.Charset;

public class SocketRequestDataEntity extends SocketRequestBaseEntity {

    private int mAckId;
    private int mRoutingKey;
    private String msg;

    public SocketRequestDataEntity() {
        super(OPTYPE_Data);
    }

    public int getAckId() {
        return mAckId;
    }

    public void setAckId(int ackId) {
        this.mAckId = ackId;
    }

    public int getRoutingKey() {
        return mRoutingKey;
    }

    public void setRoutingKey(int routingKey) {
        this.mRoutingKey = routingKey;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public byte[] getSendData() {
        byte[] msgData = null;
        if (!TextUtils.isEmpty(msg)) {
            msgData = msg.getBytes(Charset.forName("UTF-8"));
        }

        // Both ints go through a decimal parse, so each must lie in -128..127 or
        // NumberFormatException is thrown.
        byte[] ark = {Byte.valueOf(String.valueOf(mAckId)), Byte.valueOf(String.valueOf(mRoutingKey))};
        // Without a message the array holds just the two header bytes.
        byte[] sendData = new byte[ark.length];

        if (msgData != null) {
            sendData = new byte[msgData.length + ark.length];
            // Message bytes start at index 2, leaving room for the ack id and routing key written
            // below; for example, msg "hi" gives [ack, key, 'h', 'i'].
            System.arraycopy(msgData, 0, sendData, 2, msgData.length);
        }

        sendData[0] = ark[0];
        sendData[1] = ark[1];

        return sendData;
    }

    @Override
    public String getSendStr() {
        return msg;
    }

}

/*
 * Response carrying a pushed message. The hook builds a JyMessage from the "msg" object in the
 * data, and passes null to the constructor when that key is missing.
 */
package com.obdarex.core.socket.entity;

import com.obdarex.core.process.db.entity.JyMessage;

import org.json.JSONObject;

/**
 * 接收服务器推送的消息
 */

public class SocketResponseReceiveMsgEntity extends SocketResponseBaseEntity {
    private JyMessage mJyMessage;

    @Override
    protected void decodeProtocolData(JSONObject jsonObj) {
        JSONObject msgObj = jsonObj.optJSONObject("msg");
        mJyMessage = new JyMessage(msgObj);
    }

    public JyMessage getJyMessage() {
        return mJyMessage;
    }
}

/*
 * A request with protocol code 20 and version 1 that carries no payload: encoding returns null,
 * and any data passed to decodeProtocolData is ignored.
 */
package com.obdarex.core.socket.entity;

import org.json.JSONObject;

/**
 * 同步设置项的请求协议
 */

public class SocketRequestSyncSettingEntity extends SocketRequestBaseEntity {
    public SocketRequestSyncSettingEntity() {
        this.mProtocolCode = 20;
        mProtocolVersion = 1;
    }

    @Override
    protected JSONObject encodeProtocolData() {
        return null;
    }

    @Override
    protected void decodeProtocolData(JSONObject dataObject) {

    }
}

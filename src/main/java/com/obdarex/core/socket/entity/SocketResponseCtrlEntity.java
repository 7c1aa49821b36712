/*
 * Response for pushed or historical control commands. Its hook builds a QLoveCtrlEntity from the
 * whole data object; the entity stays null when no "d" object arrives.
 */
package com.obdarex.core.socket.entity;

import org.json.JSONObject;

/**
 * 收到服务器推送的控制指令或历史控制指令的返回协议
 */

public class SocketResponseCtrlEntity extends SocketResponseBaseEntity {
    private QLoveCtrlEntity ctrlEntity;

    @Override
    protected void decodeProtocolData(JSONObject jsonObj) {
        ctrlEntity = new QLoveCtrlEntity(jsonObj);

    }

    public QLoveCtrlEntity getCtrlEntity() {
        return ctrlEntity;
    }

    public void setCtrlEntity(QLoveCtrlEntity ctrlEntity) {
        this.ctrlEntity = ctrlEntity;
    }
}

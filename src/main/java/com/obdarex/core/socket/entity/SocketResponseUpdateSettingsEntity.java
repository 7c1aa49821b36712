/*
 * Response to a setting update. The data object is parsed into a QLoveSettingEntity, exposed
 * through getLoveSettingEntity, which stays null until a "d" object is decoded.
 */
package com.obdarex.core.socket.entity;

import org.json.JSONObject;

/**
 * 修改设置项的返回协议
 */

public class SocketResponseUpdateSettingsEntity extends SocketResponseBaseEntity {
    private QLoveSettingEntity qLoveSettingEntity;

    @Override
    protected void decodeProtocolData(JSONObject dataObject) {
        qLoveSettingEntity = new QLoveSettingEntity(dataObject);
    }

    public QLoveSettingEntity getLoveSettingEntity() {
        return qLoveSettingEntity;
    }
}

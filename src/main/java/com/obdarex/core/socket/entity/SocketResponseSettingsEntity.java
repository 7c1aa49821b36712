/*
 * Response confirming synced settings. The hook parses the whole data object into a
 * QLoveSettingEntity, which stays null when no "d" object is present.
 */
package com.obdarex.core.socket.entity;

import org.json.JSONObject;

/**
 * 同步设置项生效的返回结果
 */

public class SocketResponseSettingsEntity extends SocketResponseBaseEntity {
    private QLoveSettingEntity qLoveSettingEntity;

    @Override
    protected void decodeProtocolData(JSONObject dataObject) {
        qLoveSettingEntity = new QLoveSettingEntity(dataObject);
    }

    public QLoveSettingEntity getQLoveSettingEntity() {
        return qLoveSettingEntity;
    }
}

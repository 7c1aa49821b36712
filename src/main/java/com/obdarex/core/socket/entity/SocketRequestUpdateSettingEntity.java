/*
 * Turns one QLoveSettingEntity into a key/value JSON payload for a setting-update request with
 * protocol code 22. The entity's type number picks a single setting name for "key" and reads the
 * matching getter into "value"; list-valued settings also add "object_key". The entity must be set
 * with setSettingEntity before encoding, or encoding returns null. Decoding does nothing, so
 * incoming data never fills the entity.
 */
package com.obdarex.core.socket.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更新设置项
 */

public class SocketRequestUpdateSettingEntity extends SocketRequestBaseEntity {
    /**
     * Held by reference, so changes made to the entity after it is set are seen by the next
     * encode.
     */
    private QLoveSettingEntity settingEntity;
    public SocketRequestUpdateSettingEntity() {
        this.mProtocolCode = 22;
        mProtocolVersion = 1;
    }

    @Override
    protected JSONObject encodeProtocolData() {
        if (settingEntity == null) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // Each case writes exactly one setting; for example, type 7 yields
            // {"key":"brightness","value":<brightness>}. An unknown type reaches default, and the
            // returned object is empty, not null.
            switch (settingEntity.getType()) {
                case 5:
                    jsonObject.put("key", "hour_clock24");
                    jsonObject.put("value", settingEntity.isHourClock24());
                    break;
                case 6:
                    jsonObject.put("key", "locations");
                    // Only the first location in the list is sent, with its getKey() as
                    // "object_key" and its encode() result as "value". With a null or empty list,
                    // only "key" is written. The element must be a SocketLocationEntity, or the
                    // cast throws a ClassCastException that the JSONException catch does not
                    // handle.
                    if (settingEntity.getLocations() != null && settingEntity.getLocations().size() > 0) {
                        QLoveSettingEntity.SocketLocationEntity entity = (QLoveSettingEntity.SocketLocationEntity) settingEntity.getLocations().get(0);
                        jsonObject.put("object_key", entity.getKey());
                        jsonObject.put("value", entity.encode());
                    }
                    break;
                case 2:
                    jsonObject.put("key", "favorite_apps");
                    // The same rule as for locations applies: only the first favorite app is sent,
                    // and it must be a SocketFavoriteAppEntity.
                    if (settingEntity.getApps() != null && settingEntity.getApps().size() > 0) {
                        QLoveSettingEntity.SocketFavoriteAppEntity appEntity = (QLoveSettingEntity.SocketFavoriteAppEntity) settingEntity.getApps().get(0);
                        jsonObject.put("object_key", appEntity.getKey());
                        jsonObject.put("value", appEntity.encode());
                    }
                    break;
                case 3:
                    jsonObject.put("key", "cellular_data_enabled");
                    jsonObject.put("value", settingEntity.isCellularDataEnabled());
                    break;
                case 10:
                    jsonObject.put("key", "tel_firewall_enabled");
                    jsonObject.put("value", settingEntity.isTelFirewallEnabled());
                    break;
                case 16:
                    jsonObject.put("key", "tel_firewall_mode");
                    jsonObject.put("value", settingEntity.getTelFirewallMode());
                    break;
                case 7:
                    jsonObject.put("key", "brightness");
                    jsonObject.put("value", settingEntity.getBrightness());
                    break;
                case 8:
                    jsonObject.put("key", "auto_brightness");
                    jsonObject.put("value", settingEntity.isAutoBrightness());
                    break;
                case 9:
                    jsonObject.put("key", "standby_mode_clock_enabled");
                    jsonObject.put("value", settingEntity.isStandbyModeClockEnabled());
                    break;
                case 4:
                    jsonObject.put("key", "auto_datetime");
                    jsonObject.put("value", settingEntity.isAutoDatetime());
                    break;
                case 13:
                    jsonObject.put("key", "sound_volume");
                    jsonObject.put("value", settingEntity.getSoundVolume());
                    break;
                case 17:
                    jsonObject.put("key", "media_sound_volume");
                    jsonObject.put("value", settingEntity.getMediaSoundVolume());
                    break;
                case 18:
                    jsonObject.put("key", "notify_sound_volume");
                    jsonObject.put("value", settingEntity.getNotifySoundVolume());
                    break;
                case 19:
                    jsonObject.put("key", "bell_sound_volume");
                    jsonObject.put("value", settingEntity.getBellSoundVolume());
                    break;
                case 14:
                    jsonObject.put("key", "fixed_volume_level");
                    jsonObject.put("value", settingEntity.isFixedVolumeLevel());
                    break;
                case 15:
                    jsonObject.put("key", "screen_feedback_sound");
                    jsonObject.put("value", settingEntity.isScreenFeedbackSound());
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    protected void decodeProtocolData(JSONObject dataObject) {

    }

    public QLoveSettingEntity getSettingEntity() {
        return settingEntity;
    }

    public void setSettingEntity(QLoveSettingEntity settingEntity) {
        this.settingEntity = settingEntity;
    }
}

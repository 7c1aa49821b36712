/*
 * Result holder for code 40980 that carries a QLoveSettingEntity alongside a uid; the setting
 * stays null and the uid 0 until the setters run.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.socket.entity.QLoveSettingEntity;

public class ResponseQLoveGetSettingsEntity extends ResponseEntity{

    private QLoveSettingEntity mSettingEntity;
    private long mUid;

    public ResponseQLoveGetSettingsEntity() {
        super(40980);
    }

    public QLoveSettingEntity getSettingEntity() {
        return mSettingEntity;
    }

    /**
     * Stores the reference as given, so the holder shares the setting object with whoever set it.
     */
    public void setSettingEntity(QLoveSettingEntity settingEntity) {
        mSettingEntity = settingEntity;
    }

    public long getUid() {
        return mUid;
    }

    public void setUid(long uid) {
        this.mUid = uid;
    }
}

/*
 * Result holder for code 40981 carrying a QLoveSettingEntity with a uid and an id; it matches the
 * get-settings holder plus the mId field.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.socket.entity.QLoveSettingEntity;

public class ResponseQLoveUpdateSettingsEntity extends ResponseEntity{

    private QLoveSettingEntity mSettingEntity;
    private long mUid;
    private long mId;

    public ResponseQLoveUpdateSettingsEntity() {
        super(40981);
    }

    public QLoveSettingEntity getSettingEntity() {
        return mSettingEntity;
    }

    public void setSettingEntity(QLoveSettingEntity settingEntity) {
        mSettingEntity = settingEntity;
    }

    public long getUid() {
        return mUid;
    }

    public void setUid(long uid) {
        this.mUid = uid;
    }

    /**
     * Returns mId, which stays 0 unless setId was called; getUid reads the separate mUid field.
     */
    public long getId() {
        return mId;
    }

    public void setId(long id) {
        this.mId = id;
    }
}

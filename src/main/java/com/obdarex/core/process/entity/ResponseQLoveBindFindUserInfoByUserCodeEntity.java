/*
 * Result object under fixed event id 40997 that carries one JyQLoveDeviceInfo; the setter keeps
 * the caller's reference, so changes made to that object later show through the getter.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyQLoveDeviceInfo;

public class ResponseQLoveBindFindUserInfoByUserCodeEntity extends ResponseEntity {
    private JyQLoveDeviceInfo jyQLoveDeviceInfo;

    public ResponseQLoveBindFindUserInfoByUserCodeEntity() {
        super(40997);
    }

    public JyQLoveDeviceInfo getJyQLoveDeviceInfo() {
        return jyQLoveDeviceInfo;
    }

    public void setJyQLoveDeviceInfo(JyQLoveDeviceInfo jyQLoveDeviceInfo) {
        this.jyQLoveDeviceInfo = jyQLoveDeviceInfo;
    }
}

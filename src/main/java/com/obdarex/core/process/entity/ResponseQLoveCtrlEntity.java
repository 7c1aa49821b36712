/*
 * Result holder for code 40982 that wraps a QLoveCtrlEntity together with an id, a uid and an
 * isFromResponse flag; until set, the numbers read 0, the flag false and the wrapped entity null.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.socket.entity.QLoveCtrlEntity;

public class ResponseQLoveCtrlEntity extends ResponseEntity {

    private long id;
    private long mUid;
    private boolean isFromResponse;

    public ResponseQLoveCtrlEntity() {
        super(40982);
    }

    private QLoveCtrlEntity mQLoveCtrlEntity;

    public QLoveCtrlEntity getQLoveCtrlEntity() {
        return mQLoveCtrlEntity;
    }

    public void setQLoveCtrlEntity(QLoveCtrlEntity qLoveCtrlEntity) {
        mQLoveCtrlEntity = qLoveCtrlEntity;
    }

    public long getUid() {
        return mUid;
    }

    public void setUid(long uid) {
        this.mUid = uid;
    }

    public boolean isFromResponse() {
        return isFromResponse;
    }

    /**
     * The setter keeps the is prefix while the getter is isFromResponse, so a rename of one must
     * be matched in the other.
     */
    public void setIsFromResponse(boolean isFromResponse) {
        this.isFromResponse = isFromResponse;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}

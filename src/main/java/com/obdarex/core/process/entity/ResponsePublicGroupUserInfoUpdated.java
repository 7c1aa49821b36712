/*
 * Result object whose event id comes from the constructor argument; it carries a gid and a uid
 * plus a JyGroupUser and a JyUser, each set through its own setter, with no check that the ids
 * match the objects.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyGroupUser;
import com.obdarex.core.process.db.entity.JyUser;

/**
 * 公共群组的群成员信息被更新
 */
public class ResponsePublicGroupUserInfoUpdated extends ResponseEntity {

    private long mGid;

    private long mUid;

    private JyGroupUser mGroupUser;

    private JyUser mUser;

    /**
     * Passes eventId straight to ResponseEntity, so one class can serve several event ids.
     */
    public ResponsePublicGroupUserInfoUpdated(int eventId) {
        super(eventId);
    }

    public long getGid() {
        return mGid;
    }

    public void setGid(long mGid) {
        this.mGid = mGid;
    }

    public long getUid() {
        return mUid;
    }

    public void setUid(long mUid) {
        this.mUid = mUid;
    }

    public JyGroupUser getGroupUser() {
        return mGroupUser;
    }

    public void setGroupUser(JyGroupUser groupUser) {
        this.mGroupUser = groupUser;
    }

    public JyUser getUser() {
        return mUser;
    }

    public void setUser(JyUser mUser) {
        this.mUser = mUser;
    }
}

/*
 * Result holder for code 40991 grouping a qloveUid, a lastAccessTime value and a list of
 * JyQLoveMusic records; the numbers start at 0 and the list at null.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyQLoveMusic;

import java.util.List;

public class ResponseQLoveMusicPullEntity extends ResponseEntity {
    private long qloveUid;
    private long lastAccessTime;
    private List<JyQLoveMusic> mMusicList;

    public ResponseQLoveMusicPullEntity() {
        super(40991);
    }

    public long getQloveUid() {
        return qloveUid;
    }

    public void setQloveUid(long qloveUid) {
        this.qloveUid = qloveUid;
    }

    public long getLastAccessTime() {
        return lastAccessTime;
    }

    public void setLastAccessTime(long lastAccessTime) {
        this.lastAccessTime = lastAccessTime;
    }

    /**
     * These accessor names keep the m prefix of the field, unlike getContactList in the contact
     * holders.
     */
    public List<JyQLoveMusic> getmMusicList() {
        return mMusicList;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setmMusicList(List<JyQLoveMusic> mMusicList) {
        this.mMusicList = mMusicList;
    }
}

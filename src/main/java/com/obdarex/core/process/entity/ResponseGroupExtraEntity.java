/*
 * Pairs a gid with a JyGroup object under the fixed code 4128; the two are set independently and
 * no code here checks them against each other.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyGroup;

public class ResponseGroupExtraEntity extends ResponseEntity {

    private long mGid;

    private JyGroup mGroup;

    public ResponseGroupExtraEntity() {
        super(4128);
    }

    public long getGid() {
        return mGid;
    }

    public void setGid(long mGid) {
        this.mGid = mGid;
    }

    public JyGroup getGroup() {
        return mGroup;
    }

    public void setGroup(JyGroup mGroup) {
        this.mGroup = mGroup;
    }
}

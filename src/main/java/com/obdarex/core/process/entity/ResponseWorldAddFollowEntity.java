/*
 * Result holder for code 36866 pairing a gid with a JyWorldFollow record; gid reads 0 and the
 * follow null until their setters run.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyWorldFollow;

public class ResponseWorldAddFollowEntity extends ResponseEntity{

    private long gid;
    private JyWorldFollow mFollow;

    public ResponseWorldAddFollowEntity() {
        super(36866);
    }

    public long getGid() {
        return gid;
    }

    public void setGid(long gid) {
        this.gid = gid;
    }

    public JyWorldFollow getFollow() {
        return mFollow;
    }

    public void setFollow(JyWorldFollow follow) {
        mFollow = follow;
    }
}

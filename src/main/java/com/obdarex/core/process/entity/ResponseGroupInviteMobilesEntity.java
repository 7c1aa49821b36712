/*
 * Holds a gid and two lists of mobile number strings, one for successes and one for failures,
 * under the fixed code 4109.
 */
package com.obdarex.core.process.entity;

import java.util.ArrayList;
import java.util.List;

public class ResponseGroupInviteMobilesEntity extends ResponseEntity {

    private long mGid;

    private List<String> mSuccMobiles;

    private List<String> mFailMobiles;

    public ResponseGroupInviteMobilesEntity() {
        super(4109);
    }

    public long getGid() {
        return mGid;
    }

    public void setGid(long mGid) {
        this.mGid = mGid;
    }

    public List<String> getSuccMobiles() {
        // Returns null when nothing was set, otherwise a shallow copy, so callers must null-check
        // but cannot alter the stored list through the result; the setter keeps the caller's list
        // by reference.
        return mSuccMobiles == null ? null : new ArrayList<>(mSuccMobiles);
    }

    public void setSuccMobiles(List<String> mSuccMobiles) {
        this.mSuccMobiles = mSuccMobiles;
    }

    public List<String> getFailMobiles() {
        return mFailMobiles == null ? null : new ArrayList<>(mFailMobiles);
    }

    public void setFailMobiles(List<String> mFailMobiles) {
        this.mFailMobiles = mFailMobiles;
    }
}

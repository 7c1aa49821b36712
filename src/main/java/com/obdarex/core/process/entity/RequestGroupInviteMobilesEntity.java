/*
 * Request with id 65540 that keeps a group id and a list of mobiles in plain fields instead of the
 * inherited Bundle.
 */
package com.obdarex.core.process.entity;

import java.util.List;

public class RequestGroupInviteMobilesEntity extends RequestEntity {

    private long mGid;
    private List<String> mMobiles;

    public RequestGroupInviteMobilesEntity() {
        super(65540);
    }

    /**
     * Only setGid changes this value; key_gid in the Bundle is ignored.
     */
    @Override
    public long getGid() {
        return mGid;
    }

    public void setGid(long mGid) {
        this.mGid = mGid;
    }

    public List<String> getMobiles() {
        return mMobiles;
    }

    public void setMobiles(List<String> mobiles) {
        this.mMobiles = mobiles;
    }
}

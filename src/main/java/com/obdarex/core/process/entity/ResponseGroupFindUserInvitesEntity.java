/*
 * Carries two lists, JyGroupInvite rows and JyGroupAudit rows, under the fixed code 4114.
 */
package com.obdarex.core.process.entity;

import com.obdarex.core.process.db.entity.JyGroupAudit;
import com.obdarex.core.process.db.entity.JyGroupInvite;

import java.util.List;

public class ResponseGroupFindUserInvitesEntity extends ResponseEntity {

    /**
     * Each list is stored and returned by reference with no null handling, so either may be null
     * until its setter runs, and caller edits reach this object.
     */
    private List<JyGroupInvite> mGroupInvite;

    private List<JyGroupAudit> mGroupAudit;

    public ResponseGroupFindUserInvitesEntity() {
        super(4114);
    }

    public List<JyGroupInvite> getGroupInvite() {
        return mGroupInvite;
    }

    public void setGroupInvite(List<JyGroupInvite> mGroupInvite) {
        this.mGroupInvite = mGroupInvite;
    }

    public List<JyGroupAudit> getGroupAudit() {
        return mGroupAudit;
    }

    public void setGroupAudit(List<JyGroupAudit> mGroupAudit) {
        this.mGroupAudit = mGroupAudit;
    }
}

/*
 * Holds one int inviteStatus under the fixed code 4115, reading 0 until setInviteStatus runs.
 */
package com.obdarex.core.process.entity;

public class ResponseGroupInviteConfirmEntity extends ResponseEntity {

    private int inviteStatus;

    public ResponseGroupInviteConfirmEntity() {
        super(4115);
    }

    public int getInviteStatus() {
        return inviteStatus;
    }

    public void setInviteStatus(int inviteStatus) {
        this.inviteStatus = inviteStatus;
    }

}

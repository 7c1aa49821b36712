/*
 * Records which group a WeChat invite confirmation concerns, with an int status stored as given
 * and not checked here; both fields read 0 until their setters run.
 */
package com.obdarex.core.process.entity;

/**
 * Response entity with event id 4135 for confirming a WeChat invite.
 */
public class ResponseGroupWeChatInviteConfirmEntity extends ResponseEntity {

    private long mGid;

    private int mInviteStatus;

    public ResponseGroupWeChatInviteConfirmEntity() {
        super(4135);
    }

    public long getGid() {
        return mGid;
    }

    public void setGid(long gid) {
        this.mGid = gid;
    }

    public int getInviteStatus() {
        return mInviteStatus;
    }

    public void setInviteStatus(int inviteStatus) {
        this.mInviteStatus = inviteStatus;
    }
}
